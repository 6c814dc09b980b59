/*
 * Drives HTML select lists and list-like widgets in a browser through Selenium. Each public action
 * method takes the WebDriver and a DataRow whose getObjId, getUlObj, getValue and getValueToAdd
 * supply locators, anchor text, the option to choose and an extra id fragment or index. Most
 * actions find an anchor element, walk to a related list through WebElementUtil and AutomationUtil
 * helpers, then choose an option by visible text, value or index, or click it through JavaScript.
 * Checks report failure by throwing DataMatchException, UnsortedDataException or a plain
 * Exception. The static logger is the only shared state, and NewSelectList is the common last step
 * of the tabular-section actions.
 */
package com.renrevan.qaautomation.handler;

import com.google.common.collect.Iterables;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.UnsortedDataException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.Select;

/**
 * waitForElement, used by several actions, is inherited because this class declares no such
 * method.
 */
public class SelectListHandler extends AbstractElementHandler {

	/**
	 * Public and static, so it is shared by every instance and is also reachable from the static
	 * NewSelectList.
	 */
	public static final Logger logger = Logger.getLogger(SelectListHandler.class);

	/**
	 * Ignores the row and reads a fixed element id. It only logs the tag name of each element that
	 * getTdElem returns and changes nothing on the page; a missing element ends the action with
	 * Selenium's NoSuchElementException from findElement.
	 */
	public void actionSelectLookup(WebDriver driver, DataRow row) {
		WebElement elem = driver.findElement(By
				.id("ctl00_cphMain_RefM_DetailsAttributeLookup_gridAttributes_ctl02"));
		List<WebElement> list = WebElementUtil.getTdElem(elem);
		logger.info("List size for TD : " + list.size());
		Iterator<WebElement> itr = list.iterator();
		while (itr.hasNext()) {
			WebElement element = itr.next();
			logger.info(element.getTagName());
		}
		logger.info("Success....\n");
	}

	public void actionIsSorted(WebDriver driver, DataRow row) throws UnsortedDataException {
		// Options are passed in document order, and the ordering rule itself lives in
		// AutomationUtil.checkListForOrder.
		Select dropDown = new Select(WebElementUtil.getElementById(driver, row.getObjId()));

		List<WebElement> options = dropDown.getOptions();
		if (!AutomationUtil.checkListForOrder(options)) {
			throw new UnsortedDataException();
		}

		logger.info("Success....\n");
	}

	public void actionCheckVal(WebDriver driver, DataRow row) throws DataMatchException {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		// Only currently selected options are compared, and the comparison with getValue is exact
		// and case-sensitive.
		List<WebElement> options = sel.getAllSelectedOptions();
		Iterator<WebElement> itr = options.iterator();
		boolean found = false;

		while (itr.hasNext()) {
			// The loop does not stop at a match; found only records whether any selected option
			// matched, so an empty selection leads to the exception below.
			if (row.getValue().equals(itr.next().getText())) {
				found = true;
			}
		}

		if (found == true) {
			logger.info("Option to be checked is found selected");
			logger.info("Success");
			// After a passing check, each selected option whose text matches ignoring case is
			// passed as the script argument to a script built from constants and the literal
			// false. For example, with selected options "Red" and "Blue" and value "Red", only
			// "Red" gets the script.
			options.stream().filter(e -> e.getText().equalsIgnoreCase(row.getValue())).forEach(e -> {
				((JavascriptExecutor) driver).executeScript(QAAutomationConstants.TRGTELMT + QAAutomationConstants.DOT
						+ QAAutomationConstants.ATTR_SEL + QAAutomationConstants.EQUALS + false + ";", e);
			});
		} else {
			throw new DataMatchException("Option given is not selected");
		}

	}

	public void actionPageSelect(WebDriver driver, DataRow row) {
		// The anchor is found by class name, and the first element getSuccessor returns is treated
		// as the select; Select's constructor rejects a non-select tag.
		WebElement ele1 = driver.findElement(By.className(row.getObjId()));
		List<WebElement> ele = WebElementUtil.getSuccessor(ele1);
		logger.info(ele.get(0).getTagName());
		Select sel = new Select(ele.get(0));
		List<WebElement> options = sel.getOptions();
		Iterator<WebElement> itr = options.iterator();
		// Logs each option's tag, value attribute and text so a failed selection on the next line
		// can be traced from the log.
		while (itr.hasNext()) {
			WebElement opt = itr.next();
			logger.info(opt.getTagName());
			logger.info(opt.getAttribute("value"));
			logger.info(opt.getText());
		}
		sel.selectByVisibleText(row.getValue());
		logger.info("Success");
	}

	/**
	 * Scans every option ignoring case and runs the script, ending in false, on each match; with
	 * no match nothing runs but Success is still logged.
	 */
	public void actionDAlt(WebDriver driver, DataRow row) {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getOptions();
		options.stream().filter(e -> e.getText().equalsIgnoreCase(row.getValue())).forEach(e -> {
			((JavascriptExecutor) driver).executeScript(QAAutomationConstants.TRGTELMT + QAAutomationConstants.DOT
					+ QAAutomationConstants.ATTR_SEL + QAAutomationConstants.EQUALS + false + ";", e);
		});
		logger.info("Success");
	}

	/**
	 * Same as actionDAlt except that the literal appended to the script is true.
	 */
	public void actionAlt(WebDriver driver, DataRow row) {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getOptions();
		options.stream().filter(e -> e.getText().equalsIgnoreCase(row.getValue())).forEach(e -> {
			((JavascriptExecutor) driver).executeScript(QAAutomationConstants.TRGTELMT + QAAutomationConstants.DOT
					+ QAAutomationConstants.ATTR_SEL + QAAutomationConstants.EQUALS + true + ";", e);
		});
		logger.info("Success");
	}

	public void actionSelect(WebDriver driver, DataRow row) throws InterruptedException {
		// The order is existence check, wait, then a fresh lookup, so the Select wraps an element
		// found after the wait.
		AutomationUtil.chkForElementById(driver, row.getObjId());
		waitForElement(driver, row.getObjId());
		Select select = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		select.selectByVisibleText(row.getValue());
		// Runs after the selection, so the method returns only once the loading-icon check has
		// finished.
		AutomationUtil.checkLoadingIcon(driver);
		logger.info("Success");
	}

	public void actionDeSelect(WebDriver driver, DataRow row) {
		// findElement returns the first option of the select with that id, so the same option is
		// always targeted whatever getValue holds.
		WebElement elem = driver.findElement(By.xpath("//select[@id='" + row.getObjId() + "']/option"));
		Actions navigator = new Actions(driver);
		// Moves to the option, sends a CONTROL key press, then clicks it as one action chain.
		navigator.moveToElement(elem).sendKeys(Keys.CONTROL).click().perform();
		logger.info("Success...");
	}

	public void actionRelationalSelect(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementByXpathSpanText(driver, row.getUlObj());
		// The span's text must equal getUlObj exactly; its id is combined with getValueToAdd by
		// findId to give the id of the target select.
		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]")).getAttribute("id");
		String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		AutomationUtil.chkForElementById(driver, Id);
		waitForElement(driver, Id);
		// Hovers over the select before wrapping it, and the Select is built from a second lookup
		// of the same id.
		new Actions(driver).moveToElement(WebElementUtil.getElementById(driver, Id)).build().perform();
		Select selectlst = new Select(WebElementUtil.getElementById(driver, Id));
		selectlst.selectByVisibleText(row.getValue());
		logger.info("Success....\n");

	}

	public void actionLookUp(WebDriver driver, DataRow row) {
		// The anchor is the cell whose title equals getUlObj; its parent, the enclosing element,
		// is searched by index.
		WebElement elemDispName = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		WebElement elemTd = null;
		if (elemDispName != null) {
			elemTd = elemDispName.findElement(By.xpath(".."));
		}
		// lookUpIndex turns getValueToAdd into an index for byIndex, and the first descendant of
		// the chosen cell is wrapped as the select.
		WebElement elemTdByIndex = WebElementUtil.byIndex(elemTd, (new AutomationUtil().lookUpIndex(row.getValueToAdd())));
		Select selElem = new Select(elemTdByIndex.findElement(By.xpath(".//*")));
		selElem.selectByVisibleText(row.getValue());
		logger.info("Success....\n");
	}

	public void actionLookUpNew(WebDriver driver, DataRow row) throws Exception {
		WebElement elemDispName = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		WebElement elemTd = null;
		if (elemDispName != null) {
			elemTd = elemDispName.findElement(By.xpath(".."));
		}
		// Every select in the anchor cell's parent is collected, so the label choice below picks
		// by position.
		List<WebElement> selectlist = elemTd.findElements(By.tagName("select"));
		// The label is matched ignoring case: "Lookup Entity Type" picks the first select, "Lookup
		// Attribute" the second, and any other label throws. With fewer than two selects, the
		// second label fails with an index error.
		if (row.getValueToAdd().equalsIgnoreCase("Lookup Entity Type")) {
			Select selElem = new Select(selectlist.get(0));
			selElem.selectByVisibleText(row.getValue());
		} else if (row.getValueToAdd().equalsIgnoreCase("Lookup Attribute")) {
			Select selElem = new Select(selectlist.get(1));
			selElem.selectByVisibleText(row.getValue());
		} else {
			throw new Exception();
		}
	}

	public void actionEventSelect(WebDriver driver, DataRow row) {
		AutomationUtil.chkForElementById(driver, row.getObjId());
		waitForElement(driver, row.getObjId());
		Select select = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		select.selectByVisibleText(row.getValue());
		// The element is looked up again for each key press. An UP and then a DOWN key press are
		// sent to the list after the choice, so keyboard events fire on it.
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.UP);
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(Keys.DOWN);
		logger.info("Success");

	}

	public void actionCheckValAndSelect(WebDriver driver, DataRow row) {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getOptions();
		Iterator<WebElement> itr = options.iterator();
		boolean found = false;

		// The presence check ignores case and scans every option, not only the selected ones.
		while (itr.hasNext()) {
			if (row.getValue().equalsIgnoreCase((itr.next().getText()))) {
				found = true;
			}
		}

		if (found == true) {
			new Select(WebElementUtil.getElementById(driver, row.getObjId())).selectByVisibleText(row.getValue());
			// The button is found by the id in getUlObj. It gets a CONTROL key press and a hover,
			// then is focused and clicked through JavaScript.
			WebElement button = WebElementUtil.getElementById(driver, row.getUlObj());
			logger.info("BUTTON : " + button.getAttribute("value"));
			button.sendKeys(Keys.CONTROL);
			new Actions(driver).moveToElement(button).perform();
			((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);
			((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);
			logger.info("success...");
		} else {
			// A missing option is only logged, not thrown, and Success is logged on both paths.
			logger.info("Element not present in the select list");
		}
		logger.info("Success");
	}

	public void actionMisCheckVal(WebDriver driver, DataRow row) throws DataMatchException {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getAllSelectedOptions();
		Iterator<WebElement> itr = options.iterator();
		boolean found = false;

		while (itr.hasNext()) {
			// found is set when any selected option's text differs from getValue. With selected
			// "A" and "B" and value "A", "B" differs and the check passes; with only "A" selected,
			// or nothing selected, it throws.
			if (row.getValue().equals(itr.next().getText()) == false) {
				found = true;
			}
		}
		if (found == true) {
			logger.info("Option to be checked is found selected");
			logger.info("Success");
		} else {
			throw new DataMatchException("Option given is not selected");
		}
	}

	public void actionCheckMultiVal(WebDriver driver, DataRow row) throws DataMatchException {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getAllSelectedOptions();
		Iterator<WebElement> itr = options.iterator();
		boolean found = false;

		// Passes when any selected option equals getValue exactly; unlike actionCheckVal, nothing
		// is run on the page afterwards.
		while (itr.hasNext()) {
			if (row.getValue().equals(itr.next().getText())) {
				found = true;
			}
		}
		if (found == true) {
			logger.info("Option to be checked is found selected");
			logger.info("Success");
		} else {
			throw new DataMatchException("Option given is not selected");
		}

	}

	public void actionRClickLookUp(WebDriver driver, DataRow row) {
		// The select is located by its displayname attribute, which must equal getUlObj exactly.
		Select selectVal = new Select(driver.findElement(By.cssSelector("select[displayname='" + row.getUlObj() + "']")));
		selectVal.selectByVisibleText(row.getValue());
		logger.info("Success");

	}

	public void actionRClickLookUpNew(WebDriver driver, DataRow row) throws InterruptedException {
		// getObjId names the tag of the label element, lowercased, and its text must equal
		// getUlObj.
		String tagnm = row.getObjId().toLowerCase();
		WebElement drp = driver.findElement(By.xpath("//" + tagnm + "[(text()='" + row.getUlObj() + "')]"));
		WebElement pr = WebElementUtil.getPredecessor(drp);
		// From the label's parent, getSibling with 2 gives the container whose first link opens
		// the dropdown.
		WebElement item = WebElementUtil.getSibling(pr, 2);
		WebElement elem = item.findElement(By.tagName("a"));
		elem.click();
		// A fixed one-second pause gives the opened dropdown time to render.
		Thread.sleep(1000);
		// The XPath starts with //, so although it is called on the link it searches the whole
		// document for divs whose text equals getValue.
		List<WebElement> divVal = elem.findElements(By.xpath("//div[(text()='" + row.getValue() + "')]"));
		logger.info("Size : " + divVal.size());
		for (WebElement visibilityChk : divVal) {
			// The first displayed match is clicked; if none is displayed, the method ends without
			// clicking and without an error.
			if (visibilityChk.isDisplayed()) {
				visibilityChk.click();
				break;
			}
		}

	}

	public void actionRCheckLookUpNew(WebDriver driver, DataRow row) throws InterruptedException {
		String tagnm = row.getObjId().toLowerCase();
		WebElement drp = driver.findElement(By.xpath("//" + tagnm + "[(text()='" + row.getUlObj() + "')]"));
		WebElement pr = WebElementUtil.getPredecessor(drp);
		WebElement item = WebElementUtil.getSibling(pr, 2);
		// The check is the lookup itself: a link whose text equals getValue must exist in the
		// container, otherwise NoSuchElementException propagates.
		item.findElement(By.linkText(row.getValue()));
	}

	public void actionRMapping(WebDriver driver, DataRow row) {
		WebElement attr = driver.findElement(By.xpath("//td[(text()='" + row.getUlObj() + "')]"));
		// The cell's id must be an integer, and one less than it is appended to getValueToAdd. For
		// example id "15" with prefix "ddl_" gives "ddl_14"; a non-numeric id throws
		// NumberFormatException.
		int attrId = Integer.parseInt(attr.getAttribute("id")) - 1;
		logger.info("ID : " + attrId);
		String idOfSl = new String(row.getValueToAdd() + attrId);
		logger.info("Id of selectlist : " + idOfSl);
		Select selectVal = new Select(driver.findElement(By.id(idOfSl)));
		// Chooses by the option's value attribute, not by its text.
		selectVal.selectByValue(row.getValue());
	}

	public void actionRCheckLookUp(WebDriver driver, DataRow row) throws Exception {
		// Reads the attribute named by ATTR_VAL from the select found by displayname.
		String attrval = driver.findElement(By.cssSelector("select[displayname='" + row.getUlObj() + "']"))
				.getAttribute(QAAutomationConstants.ATTR_VAL);
		logger.info("Text in textbox is:" + attrval);
		// When the attribute is set, the option with that value is found and its title is compared
		// exactly with getValue; for example, value "3" whose option has title "Active" passes
		// only for sheet value "Active".
		if (!attrval.isEmpty()) {
			WebElement val = driver.findElement(By.cssSelector("select[displayname='" + row.getUlObj() + "']"));
			WebElement column = val.findElement(By.xpath(".//option[@value='" + attrval + "']"));
			String columnText = column.getAttribute("title");
			logger.info("Value is: => " + columnText);
			if (row.getValue().equals(columnText) == false) {
				throw new Exception("The value '" + columnText
						+ "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
			} else {
				logger.info("Match Found ");
			}
		} else if (attrval.isEmpty()) {
			// When the attribute is empty, the check passes only if getValue is empty too.
			if (row.getValue().equals(attrval) == false) {
				throw new Exception("The value '" + attrval
						+ "' in the textfield does not matches with the sheet value '" + row.getValue() + "'");
			} else {
				logger.info("Match Found ");
			}
		}

	}

	public void actionRCheckLookUpMInfo(WebDriver driver, DataRow row) throws Exception {
		WebElement val = driver.findElement(By.cssSelector("select[displayname='" + row.getUlObj() + "']"));
		// Only logs the list's text; nothing is compared or selected.
		String txt = val.getText();
		logger.info(txt);
	}

	public void actionSelDate(WebDriver driver, DataRow row) {
		// Starting with a dot from the driver searches the whole document for a row cell whose
		// text equals getUlObj.
		WebElement attrname = driver.findElement(By.xpath(".//tr/td[text()='" + row.getUlObj() + "']"));
		// ..//select goes up to the cell's parent and takes the first select anywhere below it.
		Select drpVal = new Select(attrname.findElement(By.xpath("..//select")));
		drpVal.selectByVisibleText(row.getValue());
		logger.info("Success");

	}

	public void actionRSelDS(WebDriver driver, DataRow row) {
		String tab = driver.findElement(By.xpath("//span[text()='" + row.getUlObj() + "']")).getAttribute("id");
		// The span id is split on the Ω character and the last piece is kept; for example "aΩbΩc"
		// gives "c", the title of the target row's cell.
		String[] val = tab.split("\u03a9");
		String lastone = val[val.length - 1];

		WebElement txt = driver.findElement(By.xpath("//th[text()='" + row.getObjId() + "']"));
		List<WebElement> elem = txt.findElements(By.xpath("..//*"));
		logger.info("Total number of elements are:" + elem.size());
		for (int i = 0; i < elem.size(); i++) {
			String element = elem.get(i).getText();
			if (element.equals(row.getObjId())) {
				logger.info("Index is:" + i);
				WebElement preid = driver.findElement(By.xpath("//td[@title='" + lastone + "']"));
				// XPath positions start at 1, so index i becomes td[i+1]; with descendants "Name"
				// and "Type" and header "Type", i is 1 and the select in td[2] is used.
				Select selDrp = new Select(preid.findElement(By.xpath("..//td[" + (i + 1) + "]/select")));
				selDrp.selectByVisibleText(row.getValue());
				break;
			}
		}
		// When no descendant matches, nothing is selected but Success is still logged.
		logger.info("Success");
	}

	public void actionSelectType(WebDriver driver, DataRow row) throws Exception {
		// Collects every div whose text equals getValue; an empty list makes Iterables.getLast
		// throw NoSuchElementException.
		List<WebElement> attr = driver.findElements(By.xpath("//div[text()='" + row.getValue() + "']"));
		logger.info(attr.size());
		WebElement lastElem = Iterables.getLast(attr);
		for (WebElement a : attr) {
			// The class attribute must equal getObjId as a whole string. The class test runs
			// before the last-element test, so a matching last element is still clicked; only a
			// non-matching last element throws.
			if (a.getAttribute("class").equals(row.getObjId())) {
				a.click();
				break;
			} else if (a.equals(lastElem)) {
				throw new Exception("Element not found exception");
			}

		}

	}

	public void actionListSelect(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		boolean flag1 = false;
		// The container is the div whose id is getObjId, focused through JavaScript before its
		// children are read.
		WebElement div = driver.findElement(By.xpath("//div[@id='" + row.getObjId() + "']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", div);
		List<WebElement> childElements = WebElementUtil.getSuccessor(div);
		// The first pass clicks the first div among the elements getSuccessor returns, opening the
		// list; with none found, the method throws Element not found.
		for (WebElement child : childElements) {
			flag = false;
			if (child.getTagName().equals("div")) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		if (flag) {
			for (WebElement child : childElements) {
				flag1 = false;

				// The second pass clicks the first li whose text equals getValue ignoring case;
				// without one, it throws Element from select list not found.
				if (child.getText().toLowerCase().equalsIgnoreCase(row.getValue().toLowerCase())
						&& child.getTagName().equals("li")) {
					flag1 = true;
					((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
					break;
				}
			}
			if (flag1) {
				logger.info("Element selected");
			} else {
				throw new Exception("Element from select list not found");
			}
		} else {
			throw new Exception("Element not found");
		}
	}

	public void actionMultipleAlt(WebDriver driver, DataRow row) {
		Select sel = new Select(WebElementUtil.getElementById(driver, row.getObjId()));
		List<WebElement> options = sel.getOptions();
		// getValue is not used. Each option runs the true-script on every option whose text
		// matches its own ignoring case, so with options "A", "B" and "a", both "A" and "a" get it
		// twice and "B" once.
		for (WebElement option : options) {
			options.stream().filter(e -> e.getText().equalsIgnoreCase(option.getText())).forEach(e -> {
				((JavascriptExecutor) driver).executeScript(QAAutomationConstants.TRGTELMT + QAAutomationConstants.DOT
						+ QAAutomationConstants.ATTR_SEL + QAAutomationConstants.EQUALS + true + ";", e);
			});
		}
		logger.info("Success");

	}

	public void actionRelationalSelectWithNbsp(WebDriver driver, DataRow row) {
		// Spaces in getUlObj are turned into non-breaking spaces by spaceToNbsp before the text
		// match.
		String textWithNbsp = AutomationUtil.spaceToNbsp(row.getUlObj());
		String idOfObj = driver.findElement(By.xpath("//span[(text()='" + textWithNbsp + "')]")).getAttribute("id");
		String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		// The first select whose id contains the derived id is used; an empty result fails with an
		// index error.
		List<WebElement> list = driver.findElements(By.xpath("//select[contains(@id, '" + Id + "')]"));
		new Select(list.get(0)).selectByVisibleText(row.getValue());
		logger.info("Success....\n");
	}

	public void actionSelectOption(WebDriver driver, DataRow row) {
		// The anchor's class attribute must equal getUlObj as a whole string.
		WebElement templateText = driver.findElement(By.xpath("//*[(@class='" + row.getUlObj() + "')]"));
		// The leading .// searches only under templateText. Every element
		// whose text contains value is clicked, with no stop after the first.
		List<WebElement> elements = templateText.findElements(By.xpath(".//*[(@class='" + row.getObjId() + "')]"));
		for (WebElement child : elements) {
			// contains is a case-sensitive substring test, so value "Tax" also matches an element
			// with text "Tax Form".
			if (child.getText().contains(row.getValue())) {
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				child.click();
				logger.info("Element Selected");
			}
		}

	}

	public void actionSelectLicense(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement _attribute = null;
		WebElement _dropdown = null;

		// The container is located by the class name in getValueToAdd.
		WebElement table = driver.findElement(By.className(row.getValueToAdd()));
		// This XPath searches only under table. Only the first displayed label is kept.
		List<WebElement> label = table.findElements(By.xpath(".//label[contains(text(),'" + row.getUlObj() + "')]"));
		
	   for(WebElement nm : label) {
		   
		    if (nm.isDisplayed()) {
		   	    _attribute = nm;
		   	    break;
		   	 }
	     }
		 
		// the dropdown is the element right after the visible label
		List<WebElement> successors = WebElementUtil.getSuccessor(table);
		// Finds the visible label's position among the container's successors. If no label was
		// visible, _attribute stays null, nothing matches and _dropdown stays null; a label in the
		// last position makes i+1 fail with an index error.
		for (int i = 0; i < successors.size(); i++) {
			if (successors.get(i).equals(_attribute)) {
				_dropdown = successors.get(i + 1);
				break;
			}
		}
		// The dropdown is opened by focusing and clicking, through JavaScript, the link whose text
		// is getObjId, then given one second to render.
		WebElement selectlst = _dropdown.findElement(By.linkText(row.getObjId()));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", selectlst);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", selectlst);
		Thread.sleep(1000);
		List<WebElement> selectElem = _dropdown.findElements(By.xpath(".//div"));
		for (WebElement sl : selectElem) {
			// textContent is compared ignoring case. A visible match is focused and clicked, a
			// hidden one is scrolled into view before the script click, and the loop stops at the
			// first match either way.
			if (sl.getAttribute("textContent").equalsIgnoreCase(row.getValue())) {
				if (sl.isDisplayed()) {
					((JavascriptExecutor) driver).executeScript("arguments[0].focus();", sl);
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", sl);
				} else {
					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", sl);
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", sl);
				}
				break;
			}
		}
 }

	public void actionSelectDReport(WebDriver driver, DataRow row) {
		WebElement tr = WebElementUtil.getElementById(driver, row.getObjId());
		// The leading .// keeps tr as scope and matches the first td in tr with that text.
		WebElement attribute = tr.findElement(By.xpath(".//td[(text()='" + row.getUlObj() + "')]"));
		// The matched cell's parent is searched, and the first select that getSuccessorByTagName
		// returns is used.
		WebElement par = WebElementUtil.getPredecessor(attribute);
		WebElement actionElem = WebElementUtil.getSuccessorByTagName(par, "select").get(0);
		new Select(actionElem).selectByVisibleText(row.getValue());
	}

	public void actionRelationalSelectMapping(WebDriver driver, DataRow row) {
		WebElement idOfObj = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
		// The id of the titled cell's parent is passed with getValueToAdd to findId, which yields
		// the id of the select.
		String trId = WebElementUtil.getPredecessor(idOfObj).getAttribute("id");
		String Id = AutomationUtil.findId(trId, row.getValueToAdd());
		WebElement selectlst = WebElementUtil.getElementById(driver, Id);
		Select sel1 = new Select(selectlst);
		sel1.selectByVisibleText(row.getValue());
		logger.info("Success....\n");
	}

	public void actionRelationalSiblingSelect(WebDriver driver, DataRow row) throws Exception {
		Boolean found = false;
		// getObjId is an attribute:value pair, for example "data-name:Country", which gives the
		// CSS selector *[data-name]; a value without a colon fails with an index error, and text
		// after a second colon is dropped.
		List<WebElement> elems = driver
				.findElements(By.cssSelector("*[" + row.getObjId().split(":")[0] + "]"));
		logger.info("Elements found : " + elems.size());
		for (WebElement e : elems) {
			// The attribute's value is compared with the part after the colon ignoring case; the
			// first match's parent supplies the select, and the loop stops there.
			if (e.getAttribute(row.getObjId().split(":")[0]).equalsIgnoreCase(row.getObjId().split(":")[1])) {
				logger.info(e.getText());
				WebElement parent = WebElementUtil.getPredecessor(e);
				logger.info(e.getAttribute("id"));
				WebElement list = parent.findElement(By.tagName("select"));
				new Select(list).selectByVisibleText(row.getValue());
				found = true;
				break;
			}
		}
		if (found) {
			logger.info("Success");
		} else {
			throw new Exception("Unable to find any element with given attribute and value");
		}

	}

	public void actionDivLookup(WebDriver driver, DataRow row) throws InterruptedException {
		WebElement element = WebElementUtil.getElementById(driver, row.getObjId());
		WebElement list = element.findElement(By.xpath("./*[contains(@id,'" + row.getValueToAdd() + "')]"));
		WebElement option = list.findElement(By.xpath(".//*[(text()='" + row.getValue() + "')]"));
		// One-second pauses come before the hover and before the click on the option whose text
		// equals getValue.
		Thread.sleep(1000);
		new Actions(driver).moveToElement(option).perform();
		Thread.sleep(1000);
		option.click();
	}

	public void actionAssetMapping(WebDriver driver, DataRow row) throws Exception {
		boolean selected = false;
		WebElement tbl = WebElementUtil.getElementById(driver, row.getObjId());
		// *= in CSS matches when the realname attribute contains getUlObj anywhere.
		WebElement attr = tbl.findElement(By.cssSelector("td[realname*='" + row.getUlObj() + "']"));
		WebElement tr = WebElementUtil.getPredecessor(attr);
		List<WebElement> ch = WebElementUtil.getSuccessor(tr);
		for (WebElement sel : ch) {
			// Takes the first select among the row's successors whose id contains getValueToAdd;
			// with none, a plain Exception is thrown.
			if (sel.getTagName().equals("select") && sel.getAttribute("id").contains(row.getValueToAdd())) {
				new Select(sel).selectByVisibleText(row.getValue());
				selected = true;
				break;
			}
		}
		if (!selected)
			throw new Exception();
	}

	public void actionRClickLookUpNew5_5(WebDriver driver, DataRow row)
			throws InterruptedException, DataMatchException {
		Boolean flag = false;
		String tagnm = row.getObjId().toLowerCase();
		WebElement drp = driver.findElement(By.xpath("//" + tagnm + "[(text()='" + row.getUlObj() + "')]"));
		WebElement pr = WebElementUtil.getPredecessor(drp);
		// Unlike actionRClickLookUpNew, the dropdown lives in the second cell (index 1) that
		// getTdElem returns for the label's grandparent.
		List<WebElement> items = WebElementUtil.getTdElem(WebElementUtil.getPredecessor(pr));
		WebElement item = items.get(1);
		WebElement elem = item.findElement(By.tagName("a"));
		elem.click();
		Thread.sleep(1000);
		List<WebElement> divVal = elem.findElements(By.xpath("//div[(text()='" + row.getValue() + "')]"));
		logger.info("Size : " + divVal.size());
		for (WebElement visibilityChk : divVal) {
			// Each candidate is hovered before its visibility is tested, and DataMatchException is
			// thrown if none is displayed.
			new Actions(driver).moveToElement(visibilityChk).perform();
			if (visibilityChk.isDisplayed()) {
				visibilityChk.click();
				flag = true;
				break;
			}
		}
		if (flag) {
			logger.info("Success");
		} else {
			throw new DataMatchException("The option is not found");
		}
	}

	public void actionRCheckLookUpNew5_5(WebDriver driver, DataRow row) throws InterruptedException {
		String tagnm = row.getObjId().toLowerCase();
		if (tagnm.isEmpty()) {
			tagnm = "*";
		}
		WebElement drp = driver.findElement(By.xpath("//" + tagnm + "[(text()='" + row.getUlObj() + "')]"));
		WebElement pr = WebElementUtil.getPredecessor(drp);
		// The link is searched in the sibling getImmediateSibling returns for offset 1, and a
		// missing link throws NoSuchElementException.
		WebElement item = WebElementUtil.getImmediateSibling(pr, 1);
		item.findElement(By.linkText(row.getValue()));
	}

	public void actionSelectAll(WebDriver driver, DataRow row) {
		WebElement selectList = driver.findElement(By.id(row.getObjId()));
		// The chord holds CONTROL while typing a, sent to the element whose id is getObjId.
		selectList.sendKeys(Keys.chord(Keys.CONTROL, "a"));
		logger.info("Selected All Options");
	}

	public void actionDisplayedRelationalSelect(WebDriver driver, DataRow row) {
		String idOfObj = null;
		List<WebElement> elements = driver.findElements(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		// The loop does not break, so the last displayed span wins; with none displayed, idOfObj
		// stays null when it reaches findId.
		for (WebElement e : elements) {
			if (e.isDisplayed()) {

				idOfObj = e.getAttribute("id");
			}
		}

		String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
		AutomationUtil.chkForElementById(driver, Id);
		waitForElement(driver, Id);
		new Actions(driver).moveToElement(WebElementUtil.getElementById(driver, Id)).build().perform();
		Select selectlst = new Select(WebElementUtil.getElementById(driver, Id));
		selectlst.selectByVisibleText(row.getValue());
		logger.info("Success....\n");
	}
	
	public void actionRelationalSelectID(WebDriver driver, DataRow row) {
        WebElement idOfObj = driver.findElement(By.cssSelector("td[title='" + row.getUlObj() + "']"));
        String trId = WebElementUtil.getPredecessor(idOfObj).getAttribute("id");
        // Same as actionRelationalSelectMapping except that the select id comes from findIdAfter.
        String Id = AutomationUtil.findIdAfter(trId,row.getValueToAdd());
        WebElement selectlst = WebElementUtil.getElementById(driver, Id);
        Select sel1= new Select(selectlst);
        sel1.selectByVisibleText(row.getValue());
        logger.info("Success....\n");
            
    }

	public void actionRelationalSelectMultiByCol(WebDriver driver, DataRow row) throws InterruptedException {
		// getValueToAdd holds identifier|rowNumber, for example "Fund A|2", giving identifier
		// "Fund A" and row number 2.
		int rowNum = Integer.parseInt(row.getValueToAdd().split("\\|")[1]);
		String ident = row.getValueToAdd().split("\\|")[0];
		List<WebElement> rows;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;

		// Header rows use class questionRow, with qTabularRow as the fallback when none exist.
		rows = sectionContainer.findElements(By.className("questionRow"));

		if (rows.isEmpty()) {
			rows = sectionContainer.findElements(By.className("qTabularRow"));
		}

		for (WebElement e : rows) {
			// idx is the position of the header field whose textContent equals getUlObj, taken
			// from header rows whose parent contains the identifier. The outer loop does not
			// break, so the last such row decides, and idx stays -1 without a match.
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").equals(row.getUlObj())) {
						idx = fields.indexOf(f);
						break;
					} else {
						continue;
					}
				}
			}
		}

		// rows not under the identifier shift the target row number
		List<WebElement> tRows = sectionContainer.findElements(By.className("tabularRow"));
		for (WebElement e : tRows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(ident)) {
				if (tRows.indexOf(e) == (rowNum - 1)) {
					WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
					AutomationUtil.tryClick(driver, section, rows, e, txtBlock, idx);
					NewSelectList(driver,row,txtBlock);
				}
			} else {
				rowNum++;
			}
		}
		// Hovering and clicking the section again ends the action on the section heading.
		new Actions(driver).moveToElement(section).build().perform();
		section.click();

	}

	public void actionRelationalSelectByRowAIFMD(WebDriver driver, DataRow row) throws InterruptedException {

		List<WebElement> rows;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		new Actions(driver).moveToElement(section).click().perform();
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		int idx = -1;
		WebElement field = null;

		// Rows are scanned in order, and the first row with a field containing getUlObj decides;
		// the target is the field right after that label.
		rows = sectionContainer.findElements(By.className("questionRow"));
		for (WebElement e : rows) {
			List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
			for (WebElement f : fields) {
				if (f.getAttribute("textContent").contains(row.getUlObj())) {
					// A label that is the row's last field makes get fail with an index error.
					field = fields.get(fields.indexOf(f) + 1);
					idx = fields.indexOf(f) + 1;
					break;
				}
			}
			if (idx != -1) {
				// The list container is the element getImmediateSuccessor returns for the target
				// field.
				WebElement listContainer = WebElementUtil.getImmediateSuccessor(field);

				AutomationUtil.tryClick(driver, section, rows, e, listContainer, idx);
				NewSelectList(driver,row,listContainer);
				new Actions(driver).moveToElement(section).build().perform();
				section.click();
				break;
			}
		}
	}

	public void actionRelationalSelectByColAIFMD(WebDriver driver, DataRow row) throws Exception {
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		int idx = -1;
		List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
		for (WebElement e : rows) {
			// Header rows count only when their parent's textContent contains getValueToAdd; idx
			// is the position of the field containing getUlObj.
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").contains(row.getUlObj())) {
						idx = fields.indexOf(f);
						break;
					} else {
						continue;
					}
				}
			}
		}

		List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
		// Only the first data row is used because the loop breaks after one pass; with no data
		// rows nothing is selected, and idx of -1 fails at get.
		for (WebElement e : dataContainer) {
			WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
			AutomationUtil.tryClick(driver, section, rows, e, txtBlock, idx);
			NewSelectList(driver,row,txtBlock);
			break;
		}
		new Actions(driver).moveToElement(section).build().perform();
		section.click();

	}

	public void actionRelationalSelectByIdentifierAIFMD(WebDriver driver, DataRow row) throws DataMatchException {
		Boolean flag = false;
		// getValueToAdd holds attribute|value, and both parts are required or the split fails with
		// an index error.
		String identifierAttr = row.getValueToAdd().split("\\|")[0];
		String identifierVal = row.getValueToAdd().split("\\|")[1];

		WebElement txtBlock = null;
		WebElement section = TextHandler.getSection(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

		int identifierIndex = -1;
		int comparor = -1;

		List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
		if (qRows.isEmpty()) {
			qRows = sectionContainer.findElements(By.className("qTabularRow"));
		}

		for (WebElement qR : qRows) {
			List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
			for (WebElement e : cols) {
				// A column whose text contains both the identifier and getUlObj counts only as the
				// identifier, because of the else-if. Later header rows overwrite earlier
				// positions.
				if (e.getAttribute("textContent").contains(identifierAttr)) {
					identifierIndex = cols.indexOf(e);
				} else if (e.getAttribute("textContent").contains(row.getUlObj())) {
					comparor = cols.indexOf(e);
				}
			}
		}

		List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
		for (WebElement e : rows) {
			// All plain spaces are removed from both sides before the containment test, so a cell
			// "AB 12 3" matches the value "AB123".
			if (WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent")
					.replace(" ", "").contains(identifierVal.replace(" ", ""))) {
				txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
				List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
				// A target cell with exactly two children uses the first; otherwise the first
				// child whose class contains tabularData is used.
				if (txtBox.size() == 2) {
					((JavascriptExecutor) driver).executeScript("arguments[0].click();", txtBox.get(0));
					NewSelectList(driver,row,txtBox.get(0));
					flag = true;
					break;
				} else {
					for (WebElement t : txtBox) {
						if (t.getAttribute("class").contains("tabularData")) {
							((JavascriptExecutor) driver).executeScript("arguments[0].click();", t);
							NewSelectList(driver,row,t);
							flag = true;
							break;
						}

					}
				}
			}
			if (flag)
				break;
		}

		// Without a match it throws before the section is hovered and clicked again.
		if (!flag) {
			throw new DataMatchException("No Such Field found.");
		}

		new Actions(driver).moveToElement(section).build().perform();
		section.click();

	}

	public void actionSelectByAttrIndex(WebDriver driver, DataRow row) throws Exception {
		String[] locator = row.getObjId().split("=");
		String attr = locator[0];
		String val = locator[1];
		List<WebElement> inputBox = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
		if (inputBox.size() == 1) {
			new Actions(driver).moveToElement(inputBox.get(0)).build().perform();
			AutomationUtil.tryClick(driver, inputBox.get(0));
			NewSelectList(driver,row,inputBox.get(0));
		} else if (inputBox.size() > 1) {
			// getValueToAdd is a 1-based position, so "2" selects index 1. This branch does not
			// hover before clicking.
			int index = Integer.parseInt(row.getValueToAdd()) - 1;
			AutomationUtil.tryClick(driver, inputBox.get(index));
			NewSelectList(driver,row,inputBox.get(index));
		} else {
			throw new Exception("Unable to find any element with the xpath : //*[(@" + attr + "='" + val + "')]");
		}
	}

	public void actionSelectIgnoreCase(WebDriver driver, DataRow row) throws InterruptedException, DataMatchException {
		waitForElement(driver, row.getObjId());
		WebElement selectList = WebElementUtil.getElementById(driver, row.getObjId());

		Select dropDown = new Select(selectList);
		int index = -1;
		boolean found = false;
		logger.info("Option size : " + dropDown.getOptions().size());
		// index counts up before the break, so it ends at the 0-based position of the first match.
		// With options Apple, banana and Cherry and value "BANANA", index becomes 1. textContent
		// is compared without trimming.
		for (WebElement option : dropDown.getOptions()) {
			if (option.getAttribute("textContent").equalsIgnoreCase(row.getValue())) {
				index++;
				found = true;
				break;
			} else {
				index++;
				continue;
			}
		}

		if (!found) {
			throw new DataMatchException("Option not found");
		} else {
			dropDown.selectByIndex(index);
		}
		logger.info("Success");
	}
	
	  /**
	   * Same case-insensitive search by textContent and selection by index as
	   * actionSelectIgnoreCase, applied to a given element; actionRelationalSelectIgnoreCase uses
	   * it.
	   */
	  public void selectIgnoreCase(WebElement selectList, String value) throws DataMatchException {

	        Select dropDown = new Select(selectList);
	        int index = -1;
	        boolean found = false;
	        logger.info("Option size : " + dropDown.getOptions().size());
	        for (WebElement option : dropDown.getOptions()) {
	            if (option.getAttribute("textContent").equalsIgnoreCase(value)) {
	                index++;
	                found = true;
	                break;
	            } else {
	                index++;
	                continue;
	            }
	        }

	        if (!found) {
	            throw new DataMatchException("Option not found");
	        } else {
	            dropDown.selectByIndex(index);
	        }

	    }

	public void actionRelationalSelectIgnoreCase(WebDriver driver, DataRow row) throws Exception {
		String idOfObj = "";
		String text = row.getUlObj();
		// An objId of "nbsp", in any case, turns the spaces in getUlObj into non-breaking spaces
		// before the search.
		if (row.getObjId().equalsIgnoreCase("nbsp"))
			text = AutomationUtil.spaceToNbsp(row.getUlObj());
		List<WebElement> textEles = driver.findElements(By.tagName("span"));
		if (textEles.size() == 0) {
			throw new Exception("No span element found");
		}
		// Every span on the page is scanned, and the first whose textContent equals the text
		// ignoring case supplies the id.
		for (WebElement ele : textEles) {
			if (ele.getAttribute("textContent").equalsIgnoreCase(text)) {
				idOfObj = ele.getAttribute("id");
				break;
			}
		}
		if (!idOfObj.isEmpty()) {
			String Id = AutomationUtil.findId(idOfObj, row.getValueToAdd());
			AutomationUtil.chkForElementById(driver, Id);
			waitForElement(driver, Id);
			// The first select whose id contains the derived id is hovered and then handled by
			// selectIgnoreCase.
			List<WebElement> list = driver.findElements(By.xpath("//select[contains(@id, '" + Id + "')]"));
			new Actions(driver).moveToElement(list.get(0)).build().perform();
			selectIgnoreCase(list.get(0), row.getValue());
			logger.info("Success....\n");
		} else {
			throw new Exception();
		}
	}
	
	  // Clicks the matching list item if the block holds one, otherwise uses the select next to the block
	  public static void NewSelectList(WebDriver driver, DataRow row, WebElement txtBlock) {
	        // li textContent must equal getValue exactly. Every non-matching item logs a line, and
	        // if items exist but none match, the method returns with nothing selected.
	        List<WebElement> value = txtBlock.findElements(By.tagName("li"));
	        if (!value.isEmpty()) {
	            for (WebElement ele : value) {
	                if (ele.getAttribute("textContent").equals(row.getValue())) {
	                    ((JavascriptExecutor) driver).executeScript("arguments[0].click();", ele);
	                    return;
	                } else {
					    logger.info("Value not Selected");
	                }
	            }
	        } else {
	            new Select(WebElementUtil.getImmediateSuccessor(txtBlock)).selectByVisibleText(row.getValue());
	        }
	    }

	public void actionSelectAttr(WebDriver driver, DataRow row) throws InterruptedException {
		// The list is located by passing getObjId and getUlObj to getElementByAttribute, and the
		// loading-icon check runs after the choice.
		WebElement selectList = WebElementUtil.getElementByAttribute(driver, row.getObjId(), row.getUlObj());
		new Select(selectList).selectByVisibleText(row.getValue());
		AutomationUtil.checkLoadingIcon(driver);
		logger.info("Success");
	}

	public void actionRelationalSiblingByTagIdx(WebDriver driver, DataRow row) throws Exception {
		Boolean found = false;
		// getObjId is an attribute:value pair, and only the first matching element's parent is
		// searched for descendants with the tag named by getUlObj.
		List<WebElement> elem = WebElementUtil.getElementsByAttribute(driver, row.getObjId().split(":")[0],
				row.getObjId().split(":")[1]);
		if (elem.size() != 0) {
			logger.info(elem.get(0).getText());
			WebElement parent = WebElementUtil.getPredecessor(elem.get(0));
			logger.info(elem.get(0).getAttribute("id"));
			List<WebElement> list = parent.findElements(By.tagName(row.getUlObj()));
			if (!list.isEmpty()) {
				// An empty getValueToAdd picks the first list; otherwise it is a 0-based index, so
				// "1" picks the second list, unlike the 1-based index of actionSelectByAttrIndex.
				if (row.getValueToAdd().isEmpty()) {
					new Select(list.get(0)).selectByVisibleText(row.getValue());
					logger.info("Selected option in first ddl");
				} else {
					new Select(list.get(Integer.parseInt(row.getValueToAdd()))).selectByVisibleText(row.getValue());
					logger.info("Selected option from ddl " + Integer.parseInt(row.getValueToAdd()));
				}
			} else {
				throw new Exception("No element found with the given tag");
			}
		} else {
			throw new Exception("Unable to find any element with given attribute and value");
		}
	}
}
