package com.renrevan.qaautomation.handler.custom;

import com.renrevan.qaautomation.exception.ElementHandlerNotFoundException;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

/**
 * This class is responsible for exposing methods for the various tests conducted on the Asset Tab. These
 * methods call in turn call the methods for the low-level components like checkboxes, textboxes, calendars, etc.
 */
public class AssetHandler extends AbstractElementHandler {
	public static final Logger logger = Logger.getLogger(AssetHandler.class);

	/**
	 * This method contains the code required to trigger a click action on the radio button in the asset config
	 * grid or the assign button in the grid table.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionConfigure(WebDriver driver, DataRow row) {
		// UlObj holds the radio button id and Value the assign button id. The radio button is used
		// whenever it is present, and the assign button is the fallback.
		String rdoBtnId = row.getUlObj();
		String asgnBtnId = row.getValue();

		logger.info("Checking for radio button");
		boolean flag = AutomationUtil.chkForElementById(driver, rdoBtnId);

		if (flag) {
			logger.info("radio button found");

			DataRow drow = new DataRow();

			drow.setType("RadioButton");

			drow.setAction("Click");

			drow.setObjId(rdoBtnId);

			// A failed handler lookup or click is rethrown, so the step fails instead of
			// logging success.
			try {
				ElementHandlerFactory.getComponentHandler(drow).elementAction(driver, drow);

			} catch (ElementHandlerNotFoundException e) {
				throw new RuntimeException(e);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}

		} else

		{
			logger.info("radio button not found, checking for assign button");

			DataRow drow = new DataRow();
			drow.setType("Button");
			drow.setAction("Click");
			drow.setObjId(asgnBtnId);

			try {
				// The result of this check is not used, and the assign button click is attempted
				// either way.
				AutomationUtil.chkForElementById(driver, asgnBtnId);

				ElementHandlerFactory.getComponentHandler(drow).elementAction(driver, drow);

			} catch (ElementHandlerNotFoundException e) {
				throw new RuntimeException(e);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		logger.info("Success....\n");
	}

	public void actionRelationalClick(WebDriver driver, DataRow row) {

	}

	/**
	 * This method splits the comma separated value of the row into its three column ids; no click is
	 * performed yet.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionClick(WebDriver driver, DataRow row) {

		String rdbuttonvalues = row.getValue();
		// Value must hold at least three comma separated ids. Fewer parts raise
		// ArrayIndexOutOfBoundsException, and a null value raises NullPointerException.
		String[] values = rdbuttonvalues.split(",");

		String assetClasscolumndId = values[0].trim();
		String checkboxclasscolumndId = values[1].trim();
		String radiobuttonclasscolumndId = values[2].trim();

		logger.info("Success....\n");
	}
}
