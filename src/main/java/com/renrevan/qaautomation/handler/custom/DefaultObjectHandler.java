package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.io.IOException;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * 
 * This class is responsible for exposing methods for various tests conducted on the home page configuration. These
 * methods call in turn call methods for low-level elements like checkboxes, comboboxes, etc.
 *
 */
public class DefaultObjectHandler extends AbstractElementHandler {

	public static final Logger logger = Logger.getLogger(DefaultObjectHandler.class);

	/**
	 * This method is used for expanding datasources in the Custom Extract page.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionExpand(WebDriver driver, DataRow row) {

		WebElement dataSourceObj = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info("Datasource Name: " + dataSourceObj.getText());

		WebElement rowElem = null;
		if (dataSourceObj != null) {
			// The grandparent of the datasource element is the row whose first child holds the
			// expander.
			rowElem = dataSourceObj.findElement(By.xpath("..")).findElement(By.xpath(".."));
		}

		// The expander is focused and then clicked through JavaScript, on the first child of that
		// row.
		List<WebElement> chldList = WebElementUtil.getSuccessor(rowElem);

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", chldList.get(0));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", chldList.get(0));

		logger.info("Success....\n");

	}

	/**
	 * This method contains code to trigger a click on the specified feed. This method is called for the Custom Extract
	 * page.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionRelClick(WebDriver driver, DataRow row) {

		WebElement feedObj = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info("Feed Name: " + feedObj.getText());

		// findId builds the checkbox id from the feed id and ValueToAdd. The feed element itself
		// is only read for logging.
		String Id = AutomationUtil.findId(row.getObjId(), row.getValueToAdd());
		logger.info("Id to click: " + Id);

		AutomationUtil.chkForElementById(driver, Id);

		WebElement chkbox = WebElementUtil.getElementById(driver, Id);

		// CONTROL and the hover bring the checkbox into view and focus before the scripted focus
		// and click.
		chkbox.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(chkbox).perform();
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", chkbox);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", chkbox);

		logger.info("Success....\n");

	}

	/**
	 * This method contains the code to trigger a right click on the given datasource in the tree structure and check
	 * the presence of the context menu.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionCTX(WebDriver driver, DataRow row) {

		WebElement excTable = WebElementUtil.getElementById(driver, row.getObjId());

		WebElement clickableTd = excTable.findElement(By.xpath(".//tbody/tr/td"));

		logger.info(clickableTd.getText());
		logger.info(clickableTd.getTagName());

		DataRow input = new DataRow();
		input.setValue(clickableTd.getText());

		// The original row is passed on, so the right click lands on a cell of the table named by
		// ObjId.
		ctxAgent(driver, row);

	}

	/**
	 * This method performs the actual right click action specified by the methods calling it.
	 * 
	 * @param driver
	 * @param drow
	 */
	private void ctxAgent(WebDriver driver, DataRow drow) {
		logger.info("Inside ctxAgent:");

		// TableHandler.ctxMenu opens and checks the context menu on the cell found below.
		TableHandler ctxAction = new TableHandler();

		WebElement tbl = WebElementUtil.getElementById(driver, drow.getObjId());
		// The first row is found through an XPath id() lookup, so ObjId must not contain a single
		// quote.
		WebElement tr = tbl.findElement(By.xpath("id('" + drow.getObjId() + "')/tbody/tr"));
		WebElement td = tr.findElement(By.xpath(QAAutomationConstants.ATTR_TD));

		logger.info("Text on which right click is performed: " + td.getText());

		ctxAction.ctxMenu(driver, drow, td);
	}

	/**
	 * This method is to enable the driver to use the new page that pops up after the navigate to option was
	 * selected from the context menu.
	 * 
	 * @param driver
	 * @param drow
	 */
	public void actionSwitchTo(WebDriver driver, DataRow drow) {
		try {
			// Value is passed to cloneDriver. An IOException is printed, logged and rethrown so the
			// step fails.
			GenericController.cloneDriver(drow.getValue());
		} catch (IOException e) {
			e.printStackTrace();
			logger.info("IO Exception Occured", e);
			throw new RuntimeException("Switching to the new page failed", e);
		}
	}

	/**
	 * This method is to enable the driver to revert back to the original browser that was in use before the new page was popped up.
	 * 
	 * @param driver
	 * @param drow
	 */
	public void actionRevertBrowser(WebDriver driver, DataRow drow) {
		// GenericController decides which driver is released, and the passed driver and row are
		// not used.
		GenericController.destroyClone();
	}

	/**
	 * This method is to close the original browser in use.
	 *  
	 * @param driver
	 * @param drow
	 */
	public void actionCloseOriginalBrowser(WebDriver driver, DataRow drow) {
		GenericController.destroyOriginal();
	}
}
