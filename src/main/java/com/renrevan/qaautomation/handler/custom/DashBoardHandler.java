package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.util.Iterator;
import java.util.List;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

/**
 * This handler is responsible for exposing methods for testing the Reconciliation Dashboard. These methods call
 * in turn call methods for the low-level element handlers like buttons, links, checkboxes, etc.
 *
 */
public class DashBoardHandler extends AbstractElementHandler {

	/**
	 * This method reads the text from the total records and open breaks columns for a specific reconciliation in the
	 * dashboard grid. If the read values match the expected values, the test case is marked as successful.
	 * Else it is marked as failure.
	 * 
	 * @param driver
	 * @param drow
	 * @throws DataMatchException
	 */
	public void actionReconStatus(WebDriver driver, DataRow drow) throws DataMatchException {

		Boolean match = false;

		String totalRecords = null;
		String openBreaks = null;

		String value = drow.getValue();

		// Value has the form "name,totalRecords,openBreaks". Each part is trimmed and compared as
		// text, so "1,000" and "1000" do not match.
		String[] values = value.split(",");

		String automationNameFromFile = values[0].trim();

		String totalRecordsFromFile = values[1].trim();

		String openBreaksFromFile = values[2].trim();

		List<WebElement> trElementList = WebElementUtil.byText(driver, drow.getObjId(), automationNameFromFile);

		// Only the first row matching the name is checked. An empty result raises
		// IndexOutOfBoundsException.
		WebElement trElement = trElementList.get(0);

		// In the reconciliation row the counts are read from cell indexes 5 and 6.
		WebElement totRecElement = WebElementUtil.byIndex(trElement, 5);
		WebElement openBreaksElement = WebElementUtil.byIndex(trElement, 6);

		totalRecords = totRecElement.getText();
		openBreaks = openBreaksElement.getText();

		LogWriter.writeLog(" totalRecords" + totalRecords);
		LogWriter.writeLog(" totalRecordsFromFile" + totalRecordsFromFile);

		LogWriter.writeLog("openBreaks " + openBreaks);
		LogWriter.writeLog("openBreaksFromFile " + openBreaksFromFile);

		// Both counts must equal the expected text after trimming the screen value. Any difference
		// throws DataMatchException, which marks the step as failed.
		if (totalRecords.trim().equals(totalRecordsFromFile) && openBreaks.trim().equals(openBreaksFromFile)) {
			LogWriter.writeLog("Match ");
			logger.info("Success....\n");

		} else {
			LogWriter.writeLog("MisMatch ");
			throw new DataMatchException();
		}

	}

	/**
	 * This method reads the text from the total records and open breaks columns for a specific asset in the
	 * dashboard grid. If the read values match the expected values, the test case is marked as successful.
	 * Else it is marked as failure.
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionAssetStatus(WebDriver driver, DataRow row) throws DataMatchException {

		Boolean match = false;

		String totalRecords = null;
		String openBreaks = null;

		String ulobj = row.getUlObj();

		// Unlike actionReconStatus, the expected values come from UlObj, in the same
		// name,total,open order.
		String[] values = ulobj.split(",");

		String assetNameFromFile = values[0].trim();

		String totalRecordsFromFile = values[1].trim();

		String openBreaksFromFile = values[2].trim();

		WebElement cellElem = WebElementUtil.getCellByTitle(driver, row);
		WebElement rowElem = null;

		// The row is the parent of the cell. When no cell is found, rowElem stays null and is
		// passed on as it is.
		if (cellElem != null) {
			rowElem = cellElem.findElement(By.xpath(".."));
		}

		// This is a fixed DOM walk to the nested asset table. It takes the first child twice, goes
		// up three parents, takes the second tr, then the first child twice to reach the element
		// whose id names the table.
		WebElement expnadGroup = WebElementUtil.getSuccessor(rowElem).get(0);
		WebElement expnadBtn = WebElementUtil.getSuccessor(expnadGroup).get(0);

		WebElement testElem = WebElementUtil.getPredecessor(WebElementUtil.getPredecessor(WebElementUtil
				.getPredecessor(expnadBtn)));

		List<WebElement> assetTblElementList = WebElementUtil.getTrElem(testElem);
		WebElement assetElement = assetTblElementList.get(1);

		WebElement level1Elem = WebElementUtil.getSuccessor(assetElement).get(0);
		WebElement level2Elem = WebElementUtil.getSuccessor(level1Elem).get(0);

		String tblId = level2Elem.getAttribute("id");

		logger.info("TABLE ID =>  " + tblId);

		List<WebElement> assetRowsList = WebElementUtil.byText(driver, tblId, assetNameFromFile);

		WebElement trElement = assetRowsList.get(0);

		// In the nested asset table the counts sit at indexes 2 and 3, not 5 and 6.
		WebElement totRecElement = WebElementUtil.byIndex(trElement, 2);
		WebElement openBreaksElement = WebElementUtil.byIndex(trElement, 3);

		totalRecords = totRecElement.getText();
		openBreaks = openBreaksElement.getText();

		LogWriter.writeLog(" totalRecords" + totalRecords);
		LogWriter.writeLog(" totalRecordsFromFile" + totalRecordsFromFile);

		LogWriter.writeLog("openBreaks " + openBreaks);
		LogWriter.writeLog("openBreaksFromFile " + openBreaksFromFile);

		if (totalRecords.trim().equals(totalRecordsFromFile) && openBreaks.trim().equals(openBreaksFromFile)) {
			LogWriter.writeLog("Match ");
			logger.info("Success....\n");

		} else {
			LogWriter.writeLog("MisMatch ");
			throw new DataMatchException();
		}

	}

	/**
	 * This method clicks the status input of the reconciliation and then clicks the "Revoke Sign Off" link in
	 * the pop up that opens.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionStatusClick(WebDriver driver, DataRow row) {

		// The title filter is fixed to SeleniumPositionTest3, so the row's data does not choose
		// the reconciliation. The click goes through JavaScript.
		WebElement elem = driver.findElement(By.xpath("//input[contains(@title,\"SeleniumPositionTest3\")]"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info("POP Up Open");

		List<WebElement> links = driver.findElements(By.tagName("a"));
		Iterator<WebElement> itr = links.iterator();

		// Every link whose text is exactly "Revoke Sign Off" is clicked, each after a five second
		// pause. If none match, nothing is clicked and success is still logged.
		while (itr.hasNext()) {
			WebElement element = itr.next();

			if (element.getText().equals("Revoke Sign Off")) {
				logger.info("Going to click on revoke sign off");
				try {
					Thread.sleep(5000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", element);
				logger.info("revoke sign off success");
			}
		}

		logger.info("Success....\n");

	}

	/**
	 * This method contains the code required to expand the nodes in the general or asset for a specific reconciliation
	 * in the dashboard grid.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionExpand(WebDriver driver, DataRow row) {

		WebElement dashboard = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement recon = dashboard.findElement(By.cssSelector("div[title*='" + row.getUlObj() + "']"));
		WebElement img = WebElementUtil.getSibling(recon, 2);
		img.click();

	}

}
