package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.util.List;
import java.util.regex.Pattern;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;

/**
 * Handles all functionality related to text action
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

    /**
     * Logger instance
     */
    public static final Logger logger = Logger.getLogger(TextHandler.class);


	/**
	 * Handles select action on the basis of column name
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 */
	public void actionRelationalSelectByCol(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * selection will happen
		 */
		List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
		for (WebElement e : rows) {
			// The break leaves only the inner loop, so when several header rows contain the value,
			// the last one sets idx. contains is a substring test, so "Fund A" also matches "Fund
			// AB".
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					// Here the header text must equal ulObj exactly, including spaces. The
					// relational type and check methods compare with spaces ignored.
					if ((f.getAttribute("textContent").equals(row.getUlObj()))) {
						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));

		/* Select the option based on the column index & trigger blur */
		for (WebElement e : dataContainer) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {

				List<WebElement> lists = WebElementUtil.getAllImmediateSuccessors(e);
				// If no header cell matched, idx is still -1 and get(-1) throws
				// IndexOutOfBoundsException.
				WebElement listBlock = lists.get(idx);
				AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(listBlock));
				Select select = new Select(listBlock.findElement(By.tagName("select")));
				select.selectByVisibleText(row.getValue());
				break;
			}
		}

		// Hovering and clicking the section title after the edit moves focus off the cell, so the
		// blur fires.
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}


	/**
	 * Handles the type action on the basis of Column name as well as 
	 * row number
	 *
	 * @param driver - the webdriver
	 * @param row    - the SC
	 * @throws InterruptedException - may be thrown due to UI 
	 */
	public void actionRelationalTypeMultiByCol(WebDriver driver, DataRow row) throws InterruptedException {
		/*
		 * Read the text in the "UL column" for comparison Get the
		 * corresponding row number for selecting the cell Again separating
		 * the row number from Text
		 */
		int rowNum = Integer.parseInt(row.getValueToAdd().split("\\|")[1]);
		// valueToAdd has the form "label|n". The label picks rows whose preceding element's text
		// contains it, and n is the 1-based position among those rows. Without a "|" the split
		// above throws ArrayIndexOutOfBoundsException, and a non-numeric n throws
		// NumberFormatException.
		String ident = row.getValueToAdd().split("\\|")[0];

		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;

		/*
		 * Fetch the attribute of the column to be matched based on which
		 * text will be typed
		 */
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					// Spaces are stripped from both sides, so a header "Market Value" matches a
					// ulObj of "MarketValue".
					if ((f.getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", "")))) {
						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> tRows = getTabularRows(driver, sectionContainer);

		/* Type the data based on the column index & trigger blur */
		for (WebElement e : tRows) {
			// Each row that doesn't carry the label shifts the target index by one. This makes
			// rowNum - 1 the absolute index of the n-th labelled row. For "A|2" over rows [A, B,
			// A], rowNum goes 2 → 3 at B, so index 2, the second A, is chosen.
			if (!(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident))) {
				rowNum++;
				continue;
			}
			if (tRows.indexOf(e) != rowNum - 1) {
				continue;
			}

			List<WebElement> lists = WebElementUtil.getAllImmediateSuccessors(e);
			WebElement txtBlock = lists.get(idx);
			AutomationUtil.tryClick2(driver, section, tRows, e, txtBlock, idx);
			// The cell's child count decides where the text box sits. With 2 children it is the
			// successor of the first successor; with 3 it is the successor of the middle child.
			// Any other count types nothing, and the loop moves on to later rows.
			if(WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 2) {
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;      
			} else if(WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 3) {
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getAllImmediateSuccessors(txtBlock).get(1));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;
			}
			
		}
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}


	/**
	 * Checks whether data incorporated in the UI is correct or not
	 *
	 * @param driver - the webdriver
	 * @param row    - the SC
	 * @throws DataMatchException - may be thrown when data mismatch occurs
	 * @throws InterruptedException - may be thrown due to UI
	 */
	public void actionRelationalCheckMultiByCol(WebDriver driver, DataRow row)
			throws DataMatchException, InterruptedException {
		int rowNum = Integer.parseInt(row.getValueToAdd().split("\\|")[1]);
		String ident = row.getValueToAdd().split("\\|")[0];

		WebElement section = getSection(driver, row.getObjId());

		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Moves to the section title */
		new Actions(driver).moveToElement(section).build().perform();

		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;

		/*
		 * Fetch the attribute of the column to be matched based on which
		 * data will be checked
		 */
		List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));

		// Some sections mark header rows with qTabularRow instead of questionRow. That class is
		// tried only when no questionRow exists.
		if (rows.isEmpty()) {
			rows = sectionContainer.findElements(By.className("qTabularRow"));
		}

		for (WebElement e : rows) {

			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					// Non-breaking spaces (U+00A0) are removed only from the UI text. The expected
					// ulObj has only ordinary spaces stripped.
					if (f.getAttribute("textContent").replace(" ", "").replace("\u00A0", "")
							.equals(row.getUlObj().replace(" ", ""))) {

						/* Getting the column index */
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		/* Get the row matching the text */
		List<WebElement> tRows = sectionContainer.findElements(By.className("tabularRow"));

		/* Check the cell based on the column index */
		for (WebElement e : tRows) {
			if (!(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident))) {
				rowNum++;
				continue;
			}
			if (tRows.indexOf(e) != rowNum - 1) {
				continue;
			}

			// The text after the first "|" in objId picks the mode: "fxclick" clicks the fx icon
			// in the cell, "threshold" checks the threshold icon, and anything else compares the
			// cell text.
			if (row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("fxclick")) {

				/* Hovers mouse over the header */
				WebElement top = driver.findElement(By.className("sectionHeading"));
				// Fixed half-second pause before hovering over the first sectionHeading on the
				// page.
				Thread.sleep(500);
				new Actions(driver).moveToElement(top).build().perform();

				WebElement fx = WebElementUtil.getAllImmediateSuccessors(e).get(idx)
						.findElement(By.className("tabularFxIconInput"));
                ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);",
                        section);
				AutomationUtil.tryClick(driver, sectionContainer, rows, e, fx, idx);
				// Returns after the click, so no value comparison happens in fx mode.
				return;
			} else if (row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {
				/* Hovers mouse over the header */
				WebElement top = driver.findElement(By.className("sectionHeading"));
				Thread.sleep(500);
				new Actions(driver).moveToElement(top).build().perform();
				
				List<WebElement> thresh = WebElementUtil.getAllImmediateSuccessors(e).get(idx)
						.findElements(By.className("tooltipContainer"));
				// A value of "true" or "false" (any case) checks only whether a tooltipContainer
				// exists in the cell.
				if((row.getValue().equalsIgnoreCase("true") && thresh.size() > 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() == 0)) {
					logger.info("Threshold icon check verified");
					return;
				}else if((row.getValue().equalsIgnoreCase("true") && thresh.size() == 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() > 0)) {
					throw new DataMatchException("Threshold icon presence mismatch");
				}
				else {
						// Reached only when the value is neither "true" nor "false". The icon must
						// then exist and is checked by color or by class and comment.
						if(thresh.size() == 0)
							throw new DataMatchException("The Threshold icon is not present");
						else {
							// A value containing "#" is compared as a hex color string against
							// getHexColor of the first icon.
							if(row.getValue().contains("#")) {
								if(AutomationUtil.getHexColor(thresh.get(0)).equals(row.getValue()))
									logger.info("Threshold icon color verified");
								else
									throw new DataMatchException("Actual threshold icon color is "+AutomationUtil.getHexColor(thresh.get(0)));
							}else {
								// Otherwise the value is "classPart&comment". The icon's class
								// must contain classPart, and thresholdcomment must equal comment
								// with commas ignored, so "1,000" matches "1000". Without "&",
								// split("&")[1] throws ArrayIndexOutOfBoundsException.
								if(thresh.get(0).getAttribute("class").contains(row.getValue().split("&")[0])) {
									if(thresh.get(0).getAttribute("thresholdcomment").replace(",", "").equals(row.getValue().split("&")[1].replace(",", ""))) {
										logger.info("Data Matched");
										return;
									}else
										throw new DataMatchException("The Threshold value is "+thresh.get(0).getAttribute("thresholdcomment")+"instead of "+row.getValue().split("&")[1]);
								}else
									throw new DataMatchException("The Threshold icon is not "+row.getValue().split("&")[0]);
							}
							
						}
				}
			} else {
				WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				// The UI text and the expected value pass through the same
				// getDataWithoutCharacters call, so both are compared in the same form.
				String dataOnUI = getDataWithoutCharacters(txtBlock.getAttribute("textContent"));
				String expectedData = getDataWithoutCharacters(row.getValue());
				new Actions(driver).moveToElement(txtBlock).perform();
				if (dataOnUI.equals(expectedData)) {
					logger.info("Data Matched");
				} else {
					throw new DataMatchException(
							"Data on UI : " + dataOnUI + " does not match with " + expectedData);
				}
			}

			// Only the first qualifying row is checked. If no row qualifies, the loop ends without
			// a comparison and nothing is thrown.
			break;

		}

	}

	/***
	 * Types multiple data in one row across two sections by clicking and then
	 * typing
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 * @throws InterruptedException - may be thrown due to UI
	 */
	public void actionRelationalTypeMulti(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Clicks on the section title */
		new Actions(driver).moveToElement(section).click().perform();
		
		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * selection will happen
		 */
		List<WebElement> attrs = sectionContainer.findElements(By.className("twoLevelDivStyle"));
		// The first twoLevelDivStyle header containing ulObj gives the column index, so an earlier
		// "Price Date" wins over a later "Price".
		for (WebElement a : attrs) {
			if (a.getAttribute("textContent").contains(row.getUlObj())) {
				idx = attrs.indexOf(a);
				break;
			}

		}

		/* Get the row matching the text */
		List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
		// valueToAdd is a 1-based row number: "3" selects index 2. A value of 0, or one beyond the
		// row count, throws IndexOutOfBoundsException.
		WebElement lastRow = rows.get(Integer.parseInt((row.getValueToAdd())) - 1);

		// idx from the header list is reused on this row's cellInfo list. Headers and cells must
		// therefore line up one to one and in the same order.
		List<WebElement> dataBlocks = lastRow.findElements(By.className("cellInfo"));

		/* Type the data based on the column index & trigger blur */
		WebElement dataBlock = dataBlocks.get(idx);
		AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(dataBlock));
		// The input is the successor of the cell's successor. It is looked up again for clear and
		// sendKeys after the click.
		WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(dataBlock)).clear();
		WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(dataBlock)).sendKeys(row.getValue());
		new Actions(driver).moveToElement(section).build().perform();
		section.click();

	}

	/***
	 * Checks the data multiple data in one row across two sections 
	 * 
	 * @param driver -
	 *            the webdriver
	 * @param row -
	 *            the SC
	 * @throws DataMatchException - may be thrown in case of data mis match
	 */
	public void actionRelationalCheckMulti(WebDriver driver, DataRow row) throws DataMatchException {
		WebElement section = getSection(driver, row.getObjId());
		/*
		 * Find section header, then find attribute name to find column
		 * number, then data to match, then select based on that column
		 * number
		 */

		/* Moves to the section title */
		new Actions(driver).moveToElement(section).build().perform();
		/* Get the corresponding section container */
		WebElement parent = WebElementUtil.getPredecessor(section);

		/* Get the section container */
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		/* Get the column number to select */
		int idx = -1;
		/*
		 * Fetch the attribute of the column to be matched based on which
		 * data will be checked
		 */
		List<WebElement> attrs = sectionContainer.findElements(By.className("twoLevelDivStyle"));
		for (WebElement a : attrs) {
			if (a.getAttribute("textContent").contains(row.getUlObj())) {
				idx = attrs.indexOf(a);
				break;
			}

		}

		/* Get the row matching the text */
		List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
		// valueToAdd is a 1-based row number, as in actionRelationalTypeMulti.
		WebElement lastRow = rows.get(Integer.parseInt((row.getValueToAdd())) - 1);

		List<WebElement> dataBlocks = lastRow.findElements(By.className("cellInfo"));

		/* Compare the data in the cell at the column index */
		WebElement dataBlock = dataBlocks.get(idx);
		String dataOnUI = getDataWithoutCharacters(dataBlock.getAttribute("textContent"));
		String expectedData = getDataWithoutCharacters(row.getValue());
		new Actions(driver).moveToElement(dataBlock).perform();
		if (dataOnUI.equals(expectedData)) {
			logger.info("Data Matched");
		} else {
			throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
		}
	}

	public void actionTypeByAttrIndex(WebDriver driver, DataRow row) throws Exception {
		String[] locator = row.getObjId().split("=");
        String attr = locator[0];
        String val = locator[1];
        List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
        logger.info("Total elements identified : "+inputBox.size());
        
        /*If only one box is identified, the text is entered directly*/
        if(inputBox.size() == 1) {
        	
        	// When ulObj contains "JsDisable", the text goes in by clear and sendKeys as real
        	// keystrokes. Otherwise the value is set by script.
        	if(!row.getUlObj().isEmpty() && row.getUlObj().contains("JsDisable")) {	//Js disable case
        		new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
                imm.clear();		//if js enabled, clear function must not be invoked
                imm.sendKeys(row.getValue());
        		
        	} else {
        		new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
                
                // The text goes into the successor of the matched element, not the matched element
                // itself.
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",
                		imm, row.getValue());
        	}
        
        } else if(inputBox.size() > 1) {

            // With several matches and an empty ulObj, valueToAdd is a 1-based index over every
            // match on the page.
            if(row.getUlObj().isEmpty()) {

            int index = Integer.parseInt(row.getValueToAdd())-1;
            new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
            
        } else if(!row.getUlObj().isEmpty() && row.getUlObj().contains("JsDisable")) {

        	if(row.getUlObj().contains("JsDisable")) { //If entire page JS Disabled

           	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
        	    ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
        	    ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
        	    WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
                imm.clear();
                imm.sendKeys(row.getValue());
                
       	    } else if(row.getUlObj().contains("|JsDisable")) {   //If JS Disable for a section

        		WebElement section = getSection(driver, row.getUlObj().split("\\|")[0]);
        		new Actions(driver).moveToElement(section).build().perform();

        		WebElement parent = WebElementUtil.getPredecessor(section);
        		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        		List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        		int index = Integer.parseInt(row.getValueToAdd())-1;
        		new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
        		((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
        		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
        		
        		WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
        		imm.clear();
        		imm.sendKeys(row.getValue());
        	}
            
        } else {

        	// Otherwise ulObj names a section. The relative ".//" XPath limits the search to that
        	// section's container, and valueToAdd indexes matches inside it.
        	WebElement section = getSection(driver, row.getUlObj());
        	new Actions(driver).moveToElement(section).build().perform();

        	WebElement parent = WebElementUtil.getPredecessor(section);
            WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
                ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBoxNew.get(index));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];",
            			imm, row.getValue());
               }
        
        } else {
        		// Reached only when no element matches the attribute XPath.
        		throw new Exception("Unable to find any element with the xpath : " + "//*[(@" + attr + "='" + val + "')]");
        }
        
	}

	/**
	 * Same lookup rules as actionTypeByAttrIndex, except that every branch types with sendKeys on
	 * the successor and never calls clear first.
	 */
	public void actionTypeByAttrIndexNegative(WebDriver driver, DataRow row) throws Exception {
		String[] locator = row.getObjId().split("=");
        String attr = locator[0];
        String val = locator[1];
        List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
        logger.info("Total elements identified : "+inputBox.size());
        
        /*If only one box is identified, the text is entered directly*/
        if(inputBox.size() == 1) {
        	new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(0));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(0));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(0));
            imm.sendKeys(row.getValue());
        
        } else if(inputBox.size() > 1) {

            if(row.getUlObj().isEmpty()) {

            int index = Integer.parseInt(row.getValueToAdd())-1;
            new Actions(driver).moveToElement(inputBox.get(index)).build().perform();
            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", inputBox.get(index));
            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBox.get(index));
            
            WebElement imm = WebElementUtil.getImmediateSuccessor(inputBox.get(index));
            imm.sendKeys(row.getValue());
            
        } else {

        	WebElement section = getSection(driver, row.getUlObj());
        	new Actions(driver).moveToElement(section).build().perform();

        	WebElement parent = WebElementUtil.getPredecessor(section);
            WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                // The relative ".//" XPath keeps the search inside the named section's container.
                // The index is then counted among those matches only.
                List<WebElement> inputBoxNew = sectionContainer.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

        	    int index = Integer.parseInt(row.getValueToAdd())-1;
        	    new Actions(driver).moveToElement(inputBoxNew.get(index)).build().perform();
               (((JavascriptExecutor) driver)).executeScript("arguments[0].click();", inputBoxNew.get(index));
                ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", inputBoxNew.get(index));
                
                WebElement imm = WebElementUtil.getImmediateSuccessor(inputBoxNew.get(index));
                imm.sendKeys(row.getValue());
               }
        
        } else {
        		throw new Exception("Unable to find any element with the xpath : " + "//*[(@" + attr + "='" + val + "')]");
        }
        
	}

}
