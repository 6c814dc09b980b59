package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

	public final static Logger logger = Logger.getLogger(TextHandler.class);

	public void actionRelationalCheckBeforeTag(WebDriver driver, DataRow data) throws Exception {
		logger.info("Inside TextField Operation:------------ ");
		// A link whose text equals getValue is tried first, then a span. The target's id is
		// derived from the matched element's id by findIdPre.
		if (!driver.findElements(By.xpath("//a[(text()='" + data.getValue() + "')]")).isEmpty()) {
			String idOfObj = driver.findElement(By.xpath("//a[(text()='" + data.getValue() + "')]"))
					.getAttribute("id");
			logger.info("idOfObj::" + idOfObj);
			String Id = new AutomationUtil().findIdPre(idOfObj, data.getValueToAdd());
			logger.info("Id = " + Id);
			// The link path reads the "Text" attribute and the span path reads "value". Either
			// way, the trimmed result must equal getUlObj exactly.
			String txtVal = driver.findElement(By.id(Id)).getAttribute("Text");
			if (!txtVal.trim().equals(data.getUlObj())) {
				throw new Exception("The value '" + txtVal
						+ "' in the textfield does not matches with the sheet value '" + data.getUlObj() + "'");
			} else
				logger.info("Value checked in TextField...");

		} // end of if
		else if (!driver.findElements(By.xpath("//span[(text()='" + data.getValue() + "')]")).isEmpty()) {
			String idOfObj = driver.findElement(By.xpath("//span[(text()='" + data.getValue() + "')]"))
					.getAttribute("id");
			logger.info("idOfObj::" + idOfObj);
			String Id = new AutomationUtil().findIdPre(idOfObj, data.getValueToAdd());
			logger.info("Id = " + Id);
			String txtVal = driver.findElement(By.id(Id)).getAttribute("value");
			if (!txtVal.trim().equals(data.getUlObj())) {
				throw new Exception("The value '" + txtVal
						+ "' in the textfield does not matches with the sheet value '" + data.getUlObj() + "'");
			} else
				logger.info("Value checked in TextField...");
		} else {
			throw new Exception("Element not found");
		}
		logger.info("Success....\n");
	}

	public static WebElement getSection(WebDriver driver, String sectionName) {
		// sectionName may be "heading|mode". The mode part picks Previous, fxclick or threshold
		// handling, and only the heading part is matched. A heading matches when it contains that
		// part, case-insensitive and with spaces removed. For example, "Net Assets|threshold"
		// matches a heading "NET ASSETS (USD)".
		if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("Previous")) {
			List<WebElement> heading;
			heading = driver.findElements(By.className("questionHeading"));
			for (WebElement f : heading) {
				if (f.getAttribute("textContent").toLowerCase().replace(" ", "").contains(
						sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					// The old value sits three levels above the heading, inside the compare arrow
					// box. This path returns that oldText element instead of the heading.
					WebElement parent = WebElementUtil.getPredecessor(f);
					WebElement grandParent = WebElementUtil.getPredecessor(parent);
					WebElement sectionScope = WebElementUtil.getPredecessor(grandParent);
					return sectionScope.findElement(By.xpath(".//*[contains(@class,'questionSupport arrow_box compareArrow')]")).findElement(By.className("oldText"));
				}
			}
		} else if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("fxclick")) {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;
				}
			}
		} else if (sectionName.contains("|")
				&& sectionName.split(Pattern.quote("|"))[1].contains("threshold")) {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.split(Pattern.quote("|"))[0].toLowerCase().replace(" ", ""))) {

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;
				}
			}
		} else {
			List<WebElement> headings;
			headings = driver.findElements(By.className("questionHeading"));
			for (WebElement e : headings) {
				if (e.getAttribute("textContent").toLowerCase().replace(" ", "")
						.contains(sectionName.toLowerCase().replace(" ", ""))) {
					// While an Approve Changes button is on the page, the heading is not scrolled
					// into view.
					if (driver.findElements(By.cssSelector("input[value='Approve Changes']")).size() == 0)
						((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", e);

					return e;

				}
			}
		}
		// Returns null when no heading matches; callers in this class pass the result straight to
		// Actions and getPredecessor.
		return null;
	}

	public static List<WebElement> getRows(WebDriver driver, WebElement rowContainer) {
		List<WebElement> rowsTemp, rows;
		rowsTemp = rowContainer.findElements(By.className("questionRow"));
		// Sections without questionRow elements use qTabularRow for their rows.
		if (rowsTemp.isEmpty()) {
			rowsTemp = rowContainer.findElements(By.className("qTabularRow"));
		}
		rows = new ArrayList<WebElement>();
		for (WebElement e : rowsTemp) {
			// Rows with no child elements are dropped.
			if (!WebElementUtil.getAllImmediateSuccessors(e).isEmpty())
				rows.add(e);
		}
		return rows;
	}

	public static List<WebElement> getTabularRows(WebDriver driver, WebElement rowContainer) {
		List<WebElement> rowsTemp, rows;
		rowsTemp = rowContainer.findElements(By.className("tabularRow"));
		rows = new ArrayList<WebElement>();
		for (WebElement e : rowsTemp) {
			// Hidden tabular rows are skipped as well as empty ones.
			if (!WebElementUtil.getAllImmediateSuccessors(e).isEmpty() && !e.getAttribute("class").contains("tabularRow hidden"))
				rows.add(e);
		}
		return rows;
	}

	/**
	 * For "1,234.5 %" this gives "1234.5". Both the UI value and the sheet value go through it
	 * before comparing.
	 */
	public static String getDataWithoutCharacters(String dataOnUI){
		return (dataOnUI.replace("%","").replace(",","").replace(" ",""));
	}

	public static void clickAlertIcon(WebDriver driver,String sectionName){
		List<WebElement> headings;
		headings = driver.findElements(By.className("questionHeading"));
		for (WebElement e : headings) {
			// Heading text must equal sectionName exactly after trimming. Only the first displayed
			// Glossary icon is clicked; hidden ones are passed over.
			if (e.getAttribute("textContent").trim().equals(sectionName)) {
				WebElement alertIcon = WebElementUtil.getGrandParent(e).findElement(By.xpath(".//*[@title='Glossary']"));
				if (alertIcon.isDisplayed()){
					alertIcon.click();
					break;
				}
			}
		}
	}

	public void actionRelationalCheckByIdentifier(WebDriver driver, DataRow data) throws Exception {

		WebElement section, parent, sectionContainer, top, fx;
		List<WebElement> cols, rows, qRows;
		Boolean verified = false;
		String identifierAttr, identifierVal;
		// getValueToAdd must hold "attribute|value". For example, "Fund|Alpha" gives
		// identifierAttr "Fund" and identifierVal "Alpha". Without a pipe, the second split index
		// throws.
		identifierAttr = data.getValueToAdd().split("\\|")[0];
		identifierVal = data.getValueToAdd().split("\\|")[1];
		WebElement txtBlock = null;
		section = getSection(driver, data.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int identifierIndex = -1, comparor = -1, colCount = 0;
		qRows = sectionContainer.findElements(By.className("questionRow"));
		if (qRows.isEmpty()) {
			qRows = sectionContainer.findElements(By.className("qTabularRow"));
		}
		for (WebElement qR : qRows) {
			cols = WebElementUtil.getAllImmediateSuccessors(qR);
			colCount = cols.size();
			for (WebElement e : cols) {
				// A header cell that matches identifierAttr is never also taken as the compared
				// column, because the getUlObj check sits in the else branch.
				if (e.getAttribute("textContent").contains(identifierAttr)) {
					identifierIndex = cols.indexOf(e);
				} else if (e.getAttribute("textContent").contains(data.getUlObj())) {
					comparor = cols.indexOf(e);
				}
			}
		}
		rows = sectionContainer.findElements(By.className("tabularRow"));

		for (WebElement e : rows) {

			// identifierIndex and comparor come from the last header row scanned. The first data
			// row whose identifier cell contains identifierVal, ignoring spaces, decides the
			// result, and later rows are not checked.
			if ((WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex)).getAttribute("textContent")
					.replace(" ", "").contains(identifierVal.replace(" ", ""))) {

				// fxclick mode clicks the row's fx icon instead of checking a value, and returns
				// without comparing.
				if (data.getObjId().contains("|") && data.getObjId().split(Pattern.quote("|"))[1].contains("fxclick")) {

					top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);
					new Actions(driver).moveToElement(top).build().perform();

					// A data row whose cell count differs from the header row is taken to carry
					// one extra leading cell, so the fx icon is looked up one column to the right.
					if (WebElementUtil.getAllImmediateSuccessors(e).size() == colCount) {
						fx = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor))
								.findElement(By.className("tabularFxIconInput"));
					} else {
						fx = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor + 1))
								.findElement(By.className("tabularFxIconInput"));
					}

					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(false);", section);
					AutomationUtil.tryClick(driver, sectionContainer, rows, e, fx, identifierIndex);
					return;
				} else if (data.getObjId().contains("|")
						&& data.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {

					top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);
					new Actions(driver).moveToElement(top).build().perform();

					List<WebElement> thresh = (WebElementUtil.getAllImmediateSuccessors(e).get(comparor))
							.findElements(By.className("tooltipContainer"));
					// "true" and "false", in any case, only test whether a tooltipContainer
					// exists. Any other value needs at least one icon. A value containing "#" is
					// compared with the icon's hex colour, and anything else is read as
					// "class&comment".
					if ((data.getValue().equalsIgnoreCase("true") && thresh.size() > 0)
							|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() == 0)) {
						logger.info("Threshold icon check verified");
						return;
					} else if ((data.getValue().equalsIgnoreCase("true") && thresh.size() == 0)
							|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() > 0)) {
						throw new DataMatchException("Threshold icon presence mismatch");
					} else if (thresh.size() == 0) {
						throw new DataMatchException("The Threshold icon is not present");
					} else if (data.getValue().contains("#")) {
						if (AutomationUtil.getHexColor(thresh.get(0)).equals(data.getValue())) {
							logger.info("Threshold icon color verified");
							return;
						} else {
							throw new DataMatchException(
									"Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
						}
					} else {
						// For "warn&1,000", the icon class must contain "warn" and its
						// thresholdcomment must equal "1000" once commas are dropped on both
						// sides.
						if (thresh.get(0).getAttribute("class").contains(data.getValue().split("&")[0])) {
							if (thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
									.equals(data.getValue().split("&")[1].replace(",", ""))) {
								logger.info("Data Matched");
							} else {
								throw new DataMatchException(
										"The Threshold value is " + thresh.get(0).getAttribute("thresholdcomment")
												+ "instead of " + data.getValue().split("&")[1]);
							}
						} else {
							throw new DataMatchException(
									"The Threshold icon is not " + data.getValue().split("&")[0]);
						}
					}
					return;
				} else {
					String dataOnUI = getDataWithoutCharacters
							((WebElementUtil.getAllImmediateSuccessors(e).get(comparor)).getAttribute("textContent"));
					String expectedData = getDataWithoutCharacters(data.getValue());
					if (driver.findElements(By.cssSelector("input[value='Approve Changes']")).size() == 0)
						new Actions(driver)
								.moveToElement((WebElementUtil.getAllImmediateSuccessors(e).get(comparor))).perform();

					// A mismatch throws at once, so verified stays false only when no data row
					// matched the identifier.
					if (dataOnUI.equals(expectedData)) {
						verified = true;
						break;
					} else {
						throw new DataMatchException("Data on UI : "+dataOnUI+" does not match with "+expectedData);
					}
				}
			}
		}

		if (verified) {
			logger.info("Data Matched");
		} else {
			throw new Exception("Problem encountered");
		}
	}

	public void actionRelationalCheckByRow(WebDriver driver, DataRow data) throws Exception {

		WebElement section, parent, sectionContainer;
		Boolean flag = false;
		section = getSection(driver, data.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;

		List<WebElement> rows, fields;
		WebElement field = null;
		rows = sectionContainer.findElements(By.className("questionRow"));
		for (WebElement e : rows) {
			// A row is chosen when its parent's text contains getValueToAdd. Within that row, the
			// field is the cell right after the cell whose text contains getUlObj, with spaces
			// ignored.
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(data.getValueToAdd())) {
				fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").replace(" ", "").contains(data.getUlObj().replace(" ", ""))) {
						field = fields.get(fields.indexOf(f) + 1);
						flag = true;
						break;
					}
				}
			}
			if (flag)
				break;
		}
		new Actions(driver).moveToElement(field).perform();
		if (data.getObjId().contains("|")
				&& data.getObjId().split(Pattern.quote("|"))[1].contains("threshold")) {

			WebElement top = driver.findElement(By.className("sectionHeading"));
			Thread.sleep(500);
			new Actions(driver).moveToElement(top).build().perform();

			List<WebElement> thresh = (field).findElements(By.className("tooltipContainer"));
			if ((data.getValue().equalsIgnoreCase("true") && thresh.size() > 0)
					|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() == 0)) {
				logger.info("Threshold icon check verified");
				return;
			} else if ((data.getValue().equalsIgnoreCase("true") && thresh.size() == 0)
					|| ((data.getValue().equalsIgnoreCase("false")) && thresh.size() > 0)) {
				throw new DataMatchException("Threshold icon presence mismatch");
			} else if (thresh.size() == 0) {
				throw new DataMatchException("The Threshold icon is not present");
			} else if (data.getValue().contains("#")) {
				if (AutomationUtil.getHexColor(thresh.get(0)).equals(data.getValue())) {
					logger.info("Threshold icon color verified");
					return;
				} else {
					throw new DataMatchException(
							"Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
				}
			} else {
				if (thresh.get(0).getAttribute("class").contains(data.getValue().split("&")[0])) {
					if (thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
							.equals(data.getValue().split("&")[1].replace(",", ""))) {
						logger.info("Data Matched");
					} else {
						throw new DataMatchException("The Threshold value is "
								+ thresh.get(0).getAttribute("thresholdcomment") + "instead of "
								+ data.getValue().split("&")[1]);
					}
				} else {
					throw new DataMatchException("The Threshold icon is not " + data.getValue().split("&")[0]);
				}
			}
			return;
		} else {
			String dataOnUI = getDataWithoutCharacters(field.getAttribute("textContent"));
			String expectedData = getDataWithoutCharacters(data.getValue());
			// Unlike the identifier check, this comparison ignores case.
			if (dataOnUI.equalsIgnoreCase(expectedData)) {
				logger.info("Data Matched");
			} else {
				throw new DataMatchException("Data on UI : "+dataOnUI+" does not match with "+expectedData);
			}
		}
	}

	public void actionRelationalTypeByRow(WebDriver driver, DataRow data) throws Exception {

		int found = 0;
		WebElement section, parent, sectionContainer;
		section = getSection(driver, data.getObjId());
		parent = WebElementUtil.getPredecessor(section);
		sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;

		Boolean flag = false;
		List<WebElement> rows, fields;

		WebElement field = null, attribute = null;
		rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) {
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(data.getValueToAdd())) {
				fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) {
					if (f.getAttribute("textContent").replace(" ", "").contains(data.getUlObj().replace(" ", ""))) {
						field = fields.get(fields.indexOf(f) + 1);
						attribute = f;
						flag = true;
						// The editable box is the child of the inputText container. The container
						// is clicked only when it has no child yet, so the box exists before it is
						// read.
						WebElement container = field.findElement(By.className("inputText"));
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f));
						if (WebElementUtil.getAllImmediateSuccessors(container).isEmpty()) {
							container.click();
						}
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(data.getValue());
						logger.info("Value Entered");
						// After typing, a click elsewhere moves focus off the box. For the first
						// two rows it clicks the section. Otherwise it clicks the row two above,
						// or that row's cell in the same column when the row has at least as many
						// cells.
						if (rows.indexOf(e) < 2) {
							new Actions(driver).moveToElement(section).click().perform();
						} else if (WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2)).isEmpty()
								|| fields.size() > WebElementUtil
								.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2)).size()) {
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e) - 2)).click().perform();
						} else {
							new Actions(driver).moveToElement(
									WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e) - 2))
											.get(fields.indexOf(f)))
									.click().perform();
						}
						break;
					}
				}
			}
			if (flag) {
				break;
			}
		}
		// Thrown when no row and label pair matched, so nothing was typed.
		if (!flag) {
			throw new Exception("Unable to identify field to enter data");
		}
	}
}
