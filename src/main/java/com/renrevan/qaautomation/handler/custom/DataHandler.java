/*
 * Caches a workbook sheet and reads a list of names from it. It then caches one more sheet for
 * each name, named by DATA_SHEET_PREFIX followed by that name.
 */
package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.util.CacheBuilder;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.List;

import org.apache.poi.ss.usermodel.Workbook;

public class DataHandler {

	public void loadData(String sheetName, Workbook workbook) {

		// The named sheet must be cached first, because the list on the next line is read from the
		// cache.
		CacheBuilder.addToCache(sheetName, workbook);
		List<String> assetList = CacheBuilder.getListFromCache(sheetName);

		for (int j = 0; j < assetList.size(); j++) {
			String shtName = QAAutomationConstants.DATA_SHEET_PREFIX + assetList.get(j);
			CacheBuilder.addToCache(shtName, workbook);
		}
	}

}
