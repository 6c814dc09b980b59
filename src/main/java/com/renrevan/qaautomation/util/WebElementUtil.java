package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.pojo.DataRow;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;
import org.jsoup.Jsoup;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Point;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;

public class WebElementUtil {
	public static final Logger logger = Logger.getLogger(WebElementUtil.class);

	/**
	 * Function to fetch parent of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static WebElement getPredecessor(WebElement elem) {
		WebElement wElem = null;
		if (elem != null) {
			// A null input returns null. Otherwise findElement throws if no parent is found.
			wElem = elem.findElement(By.xpath(".."));
		}
		return wElem;
	}

	/**
	 * Function to get all descendants as arraylist
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static List<WebElement> getSuccessor(WebElement elem) {
		List<WebElement> chldList = null;
		if (elem != null) {
			chldList = elem.findElements(By.xpath(".//*"));
		}
		return chldList;
	}

	/**
	 * Function to get all descendants by tag name as arraylist
	 * 
	 * @param elem;WebElement
	 * @param tag;String
	 * 
	 */
	public static List<WebElement> getSuccessorByTagName(WebElement elem, String tag) {
		List<WebElement> chldList = null;
		if (elem != null) {
			chldList = elem.findElements(By.tagName(tag));
		}
		return chldList;
	}

	/**
	 * Function to fetch immediate successor of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static WebElement getImmediateSuccessor(WebElement elem) {
		WebElement chldList = null;
		if (elem != null) {
			// Returns the first direct child. findElement throws when there is none, so null is
			// returned only for a null elem.
			chldList = elem.findElement(By.xpath("./*"));
		}
		return chldList;
	}

	/**
	 * Function to fetch the cell based on its title
	 * 
	 * @param driver;WebDriver
	 * @param drow;DataRow
	 * 
	 */
	public static WebElement getCellByTitle(WebDriver driver, DataRow drow) {
		WebElement element = null;

		// The value is placed inside a single-quoted selector string, so it must not contain a
		// single quote. The first cell whose title matches it exactly is returned.
		element = driver.findElement(By.cssSelector("td[title='" + drow.getValue() + "']"));
		return element;
	}

	/**
	 * Function to fetch webelement at idx index of the parent of current element
	 * 
	 * @param elem;WebElement
	 * @param idx;int
	 * 
	 */
	public static WebElement getSibling(WebElement elem, int idx) {
		WebElement element = null;
		element = getPredecessor(elem);
		// getSuccessor returns all descendants in document order, not only direct children, so idx
		// counts nested elements too. A null elem gives a null list and a NullPointerException on
		// get.
		List<WebElement> childList = getSuccessor(element);
		return childList.get(idx);
	}

	/**
	 * Function to fetch all sibling of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static List<WebElement> getAllSiblingChildren(WebElement elem) {
		WebElement predecessor = getPredecessor(elem);
		return getSuccessor(predecessor);
	}

	/**
	 * Function to fetch next sibling of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static WebElement getNxtSib(WebElement elem) {
		WebElement element = null;
		element = getPredecessor(elem);
		List<WebElement> childList = getAllImmediateSuccessors(element);
		// If elem is not in the list, indexOf gives -1 and the parent's first child is
		// returned. Only direct children are listed, so the next entry is elem's next sibling.
		int currIdx = childList.indexOf(elem);
		return childList.get(currIdx + 1);
	}

	/**
	 * Function to fetch previous sibling of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static WebElement getPrevSib(WebElement elem) {
		WebElement element = null;
		element = getPredecessor(elem);
		logger.info("element :" + element.getTagName());
		List<WebElement> childList = getAllImmediateSuccessors(element);
		logger.info("Size : " + childList.size());
		// For the first child currIdx is 0, so get(-1) throws IndexOutOfBoundsException.
		int currIdx = childList.indexOf(elem);
		logger.info("currIdx : " + currIdx);
		return childList.get(currIdx - 1);
	}

	/**
	 * Function to get all td element of a table
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static List<WebElement> getTdElem(WebElement elem) {
		List<WebElement> chldList = null;
		if (elem != null) {
			chldList = elem.findElements(By.tagName(QAAutomationConstants.ATTR_TD));
		}
		return chldList;
	}

	/**
	 * Function to get all tr element of a table
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static List<WebElement> getTrElem(WebElement elem) {
		List<WebElement> chldList = null;
		if (elem != null) {
			chldList = elem.findElements(By.tagName(QAAutomationConstants.ATTR_TR));
		}
		return chldList;
	}

	/**
	 * Function to collect the "Break Type" values of the rows containing a cell
	 * whose title equals the input text.
	 * 
	 * @param driver;WebDriver
	 * @param objId;String
	 * @param txt;String
	 * 
	 */
	public static String getBreakTyp(WebDriver driver, String objId, String txt) {
		WebElement table_element = driver.findElement(By.id(objId));
		// Only rows directly under the table's tbody are visited, so rows of nested tables are
		// skipped.
		List<WebElement> tr_collection = table_element.findElements(By.xpath("id('" + objId + "')/tbody/tr"));
		String record = "";
		for (WebElement trElement : tr_collection) {

			List<WebElement> td_collection = trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
			String rowBrkTyp = "";
			int matchCount = 0;
			for (WebElement tdElement : td_collection) {
				// The whole row is read before the Break Type value is appended, so its cell may
				// come before or after the matching cell in the row.
				if ("Break Type".equals(tdElement.getAttribute(QAAutomationConstants.ATTR_COL)))
					rowBrkTyp = tdElement.getAttribute(QAAutomationConstants.ATTR_TITLE);
				// Each matching cell appends its row's value with no separator, and rowBrkTyp
				// resets per row. Two matches in one row give the value twice.
				if (txt.equals(tdElement.getAttribute(QAAutomationConstants.ATTR_TITLE)))
					matchCount++;
			}
			for (int i = 0; i < matchCount; i++)
				record = record + rowBrkTyp;
		}
		return record;
	}

	/**
	 * Function to fetch an html element based on input text.
	 * 
	 * @param driver;WebDriver
	 * @param objId;String
	 * @param txt;String
	 * 
	 */
	public static List<WebElement> byText1(WebDriver driver, String objId, String txt) {
		logger.info("byText : Searching for : " + txt);
		WebElement tbl = driver.findElement(By.id(objId));
		logger.info("Table : " + tbl);
		List<WebElement> list = new ArrayList<WebElement>();
		List<WebElement> tr_collection = tbl.findElements(By.xpath("id('" + objId + "')/tbody/tr"));
		tr_collection.forEach(e -> addEleToList(txt, list, e));
		return list;
	}

	private static void addEleToList(String txt, List<WebElement> list, WebElement trElement) {
		List<WebElement> td_collection = trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
		// Unlike byText, this collects the matching td cells, so one row can add several entries.
		td_collection.stream().filter(e -> txt.equals(e.getText())).forEach(e -> list.add(e));
	}

	/**
	 * Function to fetch an html element based on input text.
	 * 
	 * @param driver;WebDriver
	 * @param objId;String
	 * @param txt;String
	 * 
	 */
	public static List<WebElement> byText(WebDriver driver, String objId, String txt) {
		List<WebElement> list = new ArrayList<WebElement>();

		logger.info("byText : Searching for : " + txt);
		WebElement row = null;
		WebElement tbl = driver.findElement(By.id(objId));
		logger.info("Table : " + tbl);
		List<WebElement> tr_collection = tbl.findElements(By.xpath("id('" + objId + "')/tbody/tr"));
		logger.info("tr_collection size : " + tr_collection.size());

		for (WebElement trElement : tr_collection) {
			((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", trElement);
			List<WebElement> td_collection = trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
			logger.info("td_collection size : " + td_collection.size());
			for (WebElement tdElement : td_collection) {
				((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", tdElement);
				logger.info("Checking for " + txt + " => " + tdElement.getText());
				// The row, not the cell, is collected. The break keeps each row in the list at
				// most once, even if several of its cells match.
				if (txt.equals(tdElement.getText())) {
					logger.info("Match Found ");
					row = trElement;
					list.add(row);
					break;
				}

			}
		}
		logger.info("Returning list with size : " + list.size());
		return list;
	}

	/**
	 * Function to fetch column at index idx for a current row.
	 * 
	 * @param trElement;WebElement
	 * @param idx;int
	 * 
	 */
	public static WebElement byIndex(WebElement trElement, int idx) {
		WebElement cellElem = null;
		List<WebElement> td_collection = trElement.findElements(By.xpath(QAAutomationConstants.ATTR_TD));
		// idx is zero-based over the td cells the row's XPath finds. An index out of range throws.
		cellElem = td_collection.get(idx);
		return cellElem;
	}

	/* Fetch an html element based on its id */
	public static WebElement getElementById(WebDriver driver, String id) {
		WebElement element = null;
		element = driver.findElement(By.id(id));
		return element;
	}

	public static List<WebElement> getElementsById(WebDriver driver, String id) {
		List<WebElement> elements = null;
		elements = driver.findElements(By.id(id));
		return elements;
	}

	public static WebElement getDivTextMatch(WebElement elem, String text, String id, String attribute) {
		// The leading .// searches only below elem. contains() only narrows the candidates, and
		// the exact comparison follows.
		List<WebElement> elements = elem.findElements(By.xpath(".//div[contains(text(),'" + text + "')]"));
		WebElement divElement = null;
		for (WebElement child : elements) {
			String textChild = child.getText().trim();
			// Both sides go through Jsoup, so markup and entities in either text are reduced to
			// plain text before the exact comparison.
			if (Jsoup.parse(textChild).text().equals(Jsoup.parse(text).text())) {
				if (child.getAttribute(attribute).startsWith(id)) {
					divElement = child;
					break;
				}
			}
		}
		return divElement;
	}

	public static WebElement divText(WebDriver driver, String text) {
		List<WebElement> elements = driver.findElements(By.xpath("//div[contains(text(),'" + text + "')]"));
		WebElement divElement = null;
		for (WebElement child : elements) {
			String textChild = child.getText().trim();
			// Only the element's text is passed through Jsoup here, and it is compared with the
			// raw input text.
			if (Jsoup.parse(textChild).text().equals(text)) {
				divElement = child;
				break;
			}
		}
		return divElement;
	}

	/**
	 * Function to fetch grandparent element of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static WebElement getGrandParent(WebElement elem) {
		WebElement wElem = null;
		if (elem != null) {
			wElem = elem.findElement(By.xpath("../.."));
			logger.info("Id: " + wElem.getAttribute("id"));
		}
		return wElem;
	}

	/**
	 * Function to get coordinates of current element
	 * 
	 * @param elem;WebElement
	 * 
	 */
	public static List<Integer> getCordinates(WebElement elem) {
		// The location is relative to the page's top-left corner. The list holds x at index 0 and
		// y at index 1.
		Point point = elem.getLocation();

		int xcord = point.getX();
		int ycord = point.getY();
		logger.info("Element Cordinates: (" + xcord + "," + ycord + ")");
		List<Integer> cord = new ArrayList<Integer>();
		cord.add(xcord);
		cord.add(ycord);
		return cord;
	}

	public static WebElement getElementByPartialId(WebDriver driver, String id) {
		WebElement element = null;
		element = driver.findElement(By.xpath("//*[contains(@id,'" + id + "')]"));
		return element;
	}

	public static WebElement getElementByPartialattr(WebDriver driver, String id, String attr) {
		WebElement element = null;
		element = driver.findElement(By.xpath("//*[contains(@" + attr + ",'" + id + "')]"));
		return element;
	}

	public static List<WebElement> getAllImmediateSuccessors(WebElement elem) {
		List<WebElement> chldList = null;
		if (elem != null) {
			chldList = elem.findElements(By.xpath("./*"));
		}
		return chldList;
	}

	public static WebElement getImmediateSibling(WebElement elem, int idx) {
		WebElement element = null;
		element = getPredecessor(elem);
		// Unlike getSibling, idx counts only the parent's direct children.
		List<WebElement> childList = getAllImmediateSuccessors(element);
		return childList.get(idx);
	}

	public static List<WebElement> getElementsByPartialId(WebDriver driver, String id) {
		List<WebElement> element = null;
		element = driver.findElements(By.xpath("//*[contains(@id,'" + id + "')]"));
		return element;
	}

	public static WebElement getElementByAttribute(WebDriver driver, String attr, String val) {
		WebElement element = null;
		// The special value "text()" matches an element's own text node instead of an attribute.
		// The value must not contain a single quote, because it sits inside a single-quoted XPath
		// literal.
		if (attr.equals("text()")) {
			element = driver.findElement(By.xpath("//*[(text()='" + val + "')]"));
		}
		else {
			element = driver.findElement(By.xpath("//*[(@" + attr + "='" + val + "')]"));
		}
		return element;
	}

	public static WebElement getElementByPartialAttribute(WebDriver driver, String attr, String val) {
		WebElement element = null;
		if (attr.equals("text()")) {
			element = driver.findElement(By.xpath("//*[contains(text(),'" + val + "')]"));
		}
		else {
			element = driver.findElement(By.xpath("//*[contains(@" + attr + ",'" + val + "')]"));
		}
		return element;
	}

	public static List<WebElement> getElementsByAttribute(WebDriver driver, String attr, String val) {
		List<WebElement> elements = null;
		if (attr.equals("text()")) {
			elements = driver.findElements(By.xpath("//*[(text()='" + val + "')]"));
		}
		else {
			elements = driver.findElements(By.xpath("//*[(@" + attr + "='" + val + "')]"));
		}
		return elements;
	}

	public static WebElement getChildElementByAttribute(WebElement parent, String attr, String val) {
		WebElement element = null;
		if (attr.equals("text()")) {
			element = parent.findElement(By.xpath(".//*[(text()='" + val + "')]"));
		}
		else {
			element = parent.findElement(By.xpath(".//*[(@" + attr + "='" + val + "')]"));
		}
		return element;
	}

	public static List<WebElement> getElementsByPartialAttribute(WebDriver driver, String attr, String val) {
		List<WebElement> elements = null;
		if (attr.equals("text()")) {
			elements = driver.findElements(By.xpath("//*[contains(text(),'" + val + "')]"));
		}
		else {
			elements = driver.findElements(By.xpath("//*[contains(@" + attr + ",'" + val + "')]"));
		}
		return elements;
	}

	public static WebElement getElementByAttribute(WebElement element, String attr, String val) {
		WebElement ele = null;
		if (attr.equals("text()")) {
			ele = element.findElement(By.xpath(".//*[(text()='" + val + "')]"));
		}
		else {
			ele = element.findElement(By.xpath(".//*[(@" + attr + "='" + val + "')]"));
		}
		return ele;
	}

	public static List<WebElement> getElementsByAttribute(WebElement element, String attr, String val) {
		List<WebElement> ele = null;
		if (attr.equals("text()")) {
			ele = element.findElements(By.xpath(".//*[(text()='" + val + "')]"));
		}
		else {
			ele = element.findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));
		}
		return ele;
	}

	public static List<WebElement> getAllSiblings(WebElement elem) {
		WebElement predecessor = getPredecessor(elem);
		return getAllImmediateSuccessors(predecessor);
	}

	/**
	 * Method to get ancestor of the current element
	 * @param element
	 * @param attr
	 * @param val
	 * @return WebElement
	 */
	public static WebElement getAncestor(WebElement element, String attr, String val) {
		WebElement ele = null;
		if (attr.equals("text()")) {
			// Only true ancestors qualify, and [1] on the reverse ancestor axis picks the nearest
			// matching one.
			ele = element.findElement(By.xpath("ancestor::*[(text()='" + val + "')][1]"));
		}
		else {
			ele = element.findElement(By.xpath("ancestor::*[(@" + attr + "='" + val + "')][1]"));
		}
		return ele;
	}
}
