/*
 * Collects per-sheet summaries plus overall pass and fail totals for a run; the totals are only
 * stored by callers, never computed here.
 */
package com.renrevan.qaautomation.pojo;

import com.renrevan.qaautomation.core.GenericController;

import java.util.ArrayList;
import java.util.List;

public class ExecutionSummary {

	public List<SheetSummary> shtLst = new ArrayList<>();
	public List<String> fname = new ArrayList<>();
	int totPassedCount;
	int totFailedCount;

	public int getTotPassedCount() {
		return totPassedCount;
	}

	public void setTotPassedCount(int totPassedCount) {
		this.totPassedCount = totPassedCount;
	}

	public int getTotFailedCount() {
		return totFailedCount;
	}

	public void setTotFailedCount(int totFailedCount) {
		this.totFailedCount = totFailedCount;
	}

	public List<SheetSummary> getShtLst() {
		// the sheet list is reset whenever the workbook name changes
		fname.add(GenericController.xlsName);
		// Each call appends the current GenericController.xlsName, then keeps only the last two
		// entries: with [a,a], a new b makes [a,a,b], the last two differ, the first entry is
		// dropped and shtLst is emptied; another a trims [a,a,a] back to [a,a].
		if (fname.size() > 1) {
			if (!fname.get(fname.size() - 1).equals(fname.get(fname.size() - 2))) {
				fname.remove(0);
				shtLst.clear();
			} else
				fname.subList(0, fname.size() - 2).clear();
		}
		return shtLst;
	}

	public void setShtLst(List<SheetSummary> shtLst) {
		this.shtLst = shtLst;
	}

}
