package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class TextHandler extends AbstractElementHandler implements ClipboardOwner {
    public static final Logger logger = Logger.getLogger(TextHandler.class);

    /**
     * <h1>CHECK ACTION BY ATTRIBUTE INDEX</h1>
     * <p>Checks the text of an element located by one of its attributes.
     * objId holds <b>attribute=value</b> (case-sensitive). Elements with the exact attribute value are
     * searched first, then elements with a partial match.</p>
     * <p>When several elements match, valueToAdd gives the 1-based index of the element. If ulObj is set,
     * the elements are searched inside the section it names.</p>
     * <p>A ulObj of the form <code>section|threshold|column</code> checks the threshold icon of that column
     * instead of the text. The expected value is then "true" or "false" for the presence of the icon,
     * a hex color starting with '#', or <code>class&amp;comment</code>.</p>
     * <p>Throws DataMatchException if the expected and actual data do not match.</p>
     *
     * @param driver {@link WebDriver} Used as an anchor to go around the UI
     * @param row    {@link DataRow} Contains the locator, the index, the section and the expected value
     * @throws Exception if no element is found or the data does not match
     */
    public void actionCheckByAttrIndex(WebDriver driver, DataRow row) throws Exception {
        String[] locator = row.getObjId().split("=");
        final String attr = locator[0];
        final String val = locator[1];
        // The expected value goes through the same normalisation as the UI text, so both sides are
        // compared in one form.
        final String expectedData = getDataWithoutCharacters(row.getValue());
        List<WebElement> inputBox = WebElementUtil.getElementsByAttribute(driver, attr, val);
        String dataOnUI;
        // The partial match is only tried when the exact match finds nothing. Exact matches always
        // win when both exist.
        if (inputBox.isEmpty())
            inputBox = WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
        // With a single match the valueToAdd index and the ulObj section are both ignored.
        if (inputBox.size() == 1) {
            new Actions(driver)
                    .moveToElement(inputBox.get(0))
                    .build()
                    .perform();
            // textContent is read rather than the visible text, so text hidden by styling is
            // included.
            dataOnUI = getDataWithoutCharacters(inputBox.get(0).getAttribute("textContent"));
        } else if (inputBox.size() > 1) {

            if (row.getUlObj().isEmpty()) {
                // valueToAdd is 1-based: "2" gives index 1. A non-numeric value throws
                // NumberFormatException and an index past the list throws
                // IndexOutOfBoundsException.
                final int index = Integer.parseInt(row.getValueToAdd()) - 1;
                new Actions(driver)
                        .moveToElement(inputBox.get(index))
                        .build()
                        .perform();
                dataOnUI = getDataWithoutCharacters(inputBox.get(index).getAttribute("textContent"));

            } else {
                final WebElement section = getSection(driver, row.getUlObj());

                new Actions(driver)
                        .moveToElement(section)
                        .build()
                        .perform();

                // The section element's grandparent is taken as the container that holds the rows
                // of that section.
                final WebElement parent = WebElementUtil.getPredecessor(section);
                final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

                // Inside a section only exact attribute matches are taken, with no partial
                // fallback. The index then refers to this narrower list.
                final List<WebElement> inputBoxNew = sectionContainer
                        .findElements(By.xpath(".//*[(@" + attr + "='" + val + "')]"));

                final int index = Integer.parseInt(row.getValueToAdd()) - 1;
                // A ulObj such as "Summary|threshold|Price" switches to the icon check: the second
                // part must contain "threshold", and the third part, here "Price", names the
                // column whose icons are collected.
                if(row.getUlObj().contains("|") && row.getUlObj().split(Pattern.quote("|"))[1].contains("threshold")){
                    // Scroll to the section heading, then look among the siblings of the element's parent
                    // for the one containing the column name and collect its threshold icons.
                    List<WebElement> thresh = null;
                    // The first element with class sectionHeading on the whole page is used, not
                    // one inside the located section.
                    final WebElement top = driver.findElement(By.className("sectionHeading"));
                    Thread.sleep(500);
                    new Actions(driver)
                            .moveToElement(top)
                            .build()
                            .perform();
                    // Only the siblings of the indexed element's parent are searched, and the
                    // first one whose HTML contains the column name is used.
                    for (WebElement sib : WebElementUtil.getAllSiblings(WebElementUtil.getPredecessor(inputBoxNew.get(index)))) {
                        if (sib.getAttribute("innerHTML").contains(row.getUlObj().split(Pattern.quote("|"))[2])) {
                            thresh = sib.findElements(By.className("tooltipContainer"));
                            break;
                        }
                    }
                    // Expected values "true" and "false" (any case) are fully settled by these two
                    // branches, so the colour and class checks below are only reached for other
                    // expected values.
                    if ((row.getValue().equalsIgnoreCase("true") && thresh.size() > 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() == 0)) {
                        logger.info("Threshold icon check verified");
                        return;
                    } else if ((row.getValue().equalsIgnoreCase("true") && thresh.size() == 0) || (row.getValue().equalsIgnoreCase("false") && thresh.size() > 0)) {
                        throw new DataMatchException("Threshold icon presence mismatch");
                    } else if (thresh.size() == 0) {
                        throw new DataMatchException("The Threshold icon is not present");
                    } else if (row.getValue().contains("#")) {
                        if (AutomationUtil.getHexColor(thresh.get(0)).equals(row.getValue())) {
                            logger.info("Threshold icon color verified");
                            return;
                        } else {
                            throw new DataMatchException("Actual threshold icon color is " + AutomationUtil.getHexColor(thresh.get(0)));
                        }
                    } else if (!(thresh.get(0).getAttribute("class").contains(row.getValue().split("&")[0]))) {
                        throw new DataMatchException("The Threshold icon is not " + row.getValue().split("&")[0]);
                    } else if (!(thresh.get(0).getAttribute("thresholdcomment").replace(",", "")
                            .equals(row.getValue().split("&")[1].replace(",", "")))) {
                        throw new DataMatchException("The Threshold value is " + thresh.get(0).getAttribute("thresholdcomment")
                                + "instead of " + row.getValue().split("&")[1]);
                    }

                    logger.info("Data Matched");
                    return;
                }
                new Actions(driver)
                        .moveToElement(inputBoxNew.get(index))
                        .build()
                        .perform();

                dataOnUI = getDataWithoutCharacters(inputBoxNew.get(index).getAttribute("textContent"));

            }
        } else {
            throw new Exception("Unable to find any element with the xpath : //*[(@" + attr + "='" + val + "')]");
        }

        // The comparison is exact and case-sensitive, unlike the AIFMD row check.
        if (expectedData.equals(dataOnUI))
            logger.info("Data Matched");
        else
            throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);

    }

    /**
     * <p>Finds the tabular row whose first column contains the identifier value (the part of valueToAdd
     * after '|'). In that row, the Decimal cell whose column name equals ulObj is cleared and the value
     * is typed into it.</p>
     *
     * @param driver {@link WebDriver}
     * @param row    {@link com.renrevan.qaautomation.pojo.DataRow}
     */
    public void actionRelationalIdentifierType(WebDriver driver, DataRow row) throws InterruptedException {
        // valueToAdd must contain '|'. Only the part after it is matched against the row; the part
        // before is not used in the matching.
        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        Boolean flag = false;

        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .click()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (final WebElement eachRow : rows) {
            final List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(eachRow);
            // This is a substring test, so an identifier "12" also selects a row whose first
            // column reads "123".
            if (cols.get(0).getAttribute("textContent").contains(identifierVal)) {
                for (final WebElement eachCol : cols) {
                    // The editable cell is the immediate child of each column. It must carry a
                    // columnname equal to ulObj and a datatype of "Decimal".
                    if (WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname") != null && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname")
                            .equals(row.getUlObj()) && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("datatype").equals("Decimal"))
                       {
                        // Click on a point above the row first so the row is brought into view
                        if (rows.indexOf(eachRow) < 2) {
                            new Actions(driver)
                                    .moveToElement(section)
                                    .click()
                                    .perform();
                        } else {
                            // This clicks the row two places above the target row.
                            new Actions(driver)
                                    .moveToElement(WebElementUtil.getImmediateSuccessor(rows.get(rows.indexOf(eachRow) - 2)))
                                    .click()
                                    .perform();
                        }
                        AutomationUtil.tryClick(driver, WebElementUtil.getImmediateSuccessor(eachCol));
                        // The text input is the grandchild of the column element.
                        WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(eachCol)).clear();
                        WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(eachCol)).sendKeys(row.getValue());
                        new Actions(driver)
                                .moveToElement(section)
                                .build()
                                .perform();
                        section.click();
                        flag = true;

                        break;
                    }
                }


            }
            // Only the first matching row is edited. If no row or column matches, the method
            // returns without any error.
            if (flag)
                break;
        }

    }

    /**
     * <p>
     * The row is identified by the identifier value (the part of valueToAdd after '|') in its first column.
     * <br>
     * The cell whose column name equals ulObj is compared with the expected value, as in the default check.
     * </p>
     *
     * @param driver {@link WebDriver}
     * @param row    {@link DataRow}
     */
    public void actionRelationalIdentifierCheck(WebDriver driver, DataRow row) throws DataMatchException {

        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        Boolean flag = false;
        String dataOnUI = null;

        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (WebElement eachRow : rows) {
            List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(eachRow);
            if (cols.get(0).getAttribute("textContent").contains(identifierVal)) {
                for (WebElement eachCol : cols) {
                    if (WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname") != null && WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("columnname")
                            .equals(row.getUlObj())) {
                        dataOnUI = getDataWithoutCharacters(WebElementUtil.getImmediateSuccessor(eachCol).getAttribute("textContent"));
                        new Actions(driver)
                                .moveToElement(WebElementUtil.getImmediateSuccessor(eachCol))
                                .perform();
                        // Every matching row and column is tried until one equals the expected
                        // value, so one matching row among several is enough to pass.
                        if (dataOnUI.equals(getDataWithoutCharacters(row.getValue()))) {
                            flag = true;
                            break;
                        }
                    }
                }
            }
            if (flag)
                break;
        }

        if (flag)
            logger.info("Data Matched");
        else
            throw new DataMatchException("The data on UI : " + dataOnUI + "does not match");

    }

    public void actionTypeByIndex(WebDriver driver, DataRow row) throws Exception {
        final String[] locator = row.getObjId().split("=");
        final String attr = locator[0];
        final String val = locator[1];

        // Only exact attribute matches are used here, with no partial fallback.
        final List<WebElement> inputBoxes = WebElementUtil.getElementsByAttribute(driver, attr, val);
        WebElement box;
        logger.info("Elements found : " + inputBoxes.size());
        if (inputBoxes.size() == 1) {

            box = inputBoxes.get(0);
            new Actions(driver).moveToElement(box).build().perform();
            box.click();
            box.clear();
            box.sendKeys(row.getValue());

        } else if (inputBoxes.size() > 1) {
            // valueToAdd is the 1-based position among the matches and is only read when there is
            // more than one.
            box = inputBoxes.get(Integer.parseInt(row.getValueToAdd()) - 1);
            new Actions(driver).moveToElement(box).build().perform();
            box.click();
            box.clear();
            box.sendKeys(row.getValue());
        } else {
            throw new Exception("Unable to find any element with the xpath : //*[(@" + attr + "='" + val + "')]");
        }
        logger.info("Success");
    }

    public void actionTypeSuccessorTab(WebDriver driver, DataRow row) throws Exception {

        final WebElement ele = WebElementUtil.getElementById(driver, row.getObjId());
        final int idx = Integer.parseInt(row.getValueToAdd()) - 1;

        final List<WebElement> successors = WebElementUtil.getSuccessorByTagName(ele, "input");
        logger.info("Successors with tag 'input' : " + successors.size());
        if (successors.size() == 0) {
            throw new Exception("Unable to find any successors with tag 'input'");
        }

        final WebElement txtBox = successors.get(idx);
        ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", txtBox);
        txtBox.sendKeys(row.getValue());
        // ulObj must be exactly "TAB", case-sensitive, for the tab to be sent.
        if (row.getUlObj().equals("TAB"))
            txtBox.sendKeys(Keys.TAB);
        logger.info("Success");
    }

    public void actionTypeParentSuccessorTab(WebDriver driver, DataRow row) throws Exception {

        // valueToAdd "2|3" selects the second element with the id and then its third input. Both
        // parts are 1-based.
        final int parentIndex = Integer.parseInt(row.getValueToAdd().split("\\|")[0]) - 1;
        final int successorIndex = Integer.parseInt(row.getValueToAdd().split("\\|")[1]) - 1;

        final WebElement ele = WebElementUtil.getElementsById(driver, row.getObjId()).get(parentIndex);
        final List<WebElement> successors = WebElementUtil.getSuccessorByTagName(ele, "input");
        logger.info("Successors with tag 'input' : " + successors.size());
        if (successors.size() == 0) {
            throw new Exception("Unable to find any successors with tag 'input'");
        }

        final WebElement txtBox = successors.get(successorIndex);
        ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", txtBox);
        txtBox.sendKeys(row.getValue());
        // DOWN is sent before TAB when requested. TAB is always sent.
        if (row.getUlObj().equals("DOWN"))
            txtBox.sendKeys(Keys.DOWN);

        txtBox.sendKeys(Keys.TAB);
        logger.info("Success");
    }

    public void actionRelationalCheckByRowAIFMD(WebDriver driver, DataRow row) throws Exception {
        Boolean flag = false;
        final WebElement section = getSection(driver, row.getObjId());
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int idx = -1;
        WebElement field = null;
        final List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
        for (final WebElement e : rows) {
            // A row is chosen when its parent's text contains valueToAdd.
            if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
                final List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
                for (final WebElement f : fields) {
                    // The field holding the data follows the label field
                    if (f.getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", ""))) {
                        field = fields.get(fields.indexOf(f) + 1);
                        flag = true;
                        break;
                    }
                }
            }
            if (flag)
                break;
        }

        final String dataOnUI = getDataWithoutCharacters(field.getAttribute("textContent"));
        final String expectedData = getDataWithoutCharacters(row.getValue());

        // This comparison ignores case, unlike the other checks.
        if (dataOnUI.equalsIgnoreCase(expectedData))
            logger.info("Data Matched");
        else
            throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
    }

    public void actionRelationalTypeByIdentifierAIFMD(WebDriver driver, DataRow row) throws DataMatchException {
        Boolean flag = false;
        final String identifierAttr = row.getValueToAdd().split("\\|")[0];
        final String identifierVal = row.getValueToAdd().split("\\|")[1];
        WebElement txtBlock = null;

        final WebElement section = getSection(driver, row.getObjId());
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
        ((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);
        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);

        int identifierIndex = -1;
        int comparor = -1;

        List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
        // qTabularRow rows are only used when the section has no questionRow rows.
        if (qRows.isEmpty())
            qRows = sectionContainer.findElements(By.className("qTabularRow"));

        // Find the column indexes of the identifier column and of the column to edit from the header rows
        for (final WebElement qR : qRows) {
            final List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
            for (final WebElement e : cols) {
                // A column matching identifierAttr is never taken as the edited column. A later
                // header row overwrites indexes found in an earlier one.
                if (e.getAttribute("textContent").contains(identifierAttr))
                    identifierIndex = cols.indexOf(e);
                else if (e.getAttribute("textContent").contains(row.getUlObj()))
                    comparor = cols.indexOf(e);
            }
        }

        final List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
        for (WebElement e : rows) {
            // Spaces are removed on both sides and the rest must be equal, not merely contained.
            if (WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex).getAttribute("textContent").replace(" ", "").equals(identifierVal.replace(" ", ""))) {
                txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
                final List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
                // A cell with exactly two children uses its first child. Otherwise the child whose
                // class contains tabularData is used.
                if (txtBox.size() != 2) {
                    for (final WebElement t : txtBox) {
                        if (t.getAttribute("class").contains("tabularData")) {
                            new Actions(driver)
                                    .moveToElement(t)
                                    .build()
                                    .perform();
                            ((JavascriptExecutor) driver).executeScript("arguments[0].click();", t);
                            ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", t);
                            WebElement imm = WebElementUtil.getImmediateSuccessor(t);
                            ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
                            flag = true;
                            break;
                        }
                    }
                    if (flag)
                        break;
                } else {
                    WebElement t = txtBox.get(0);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].click();", t);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", t);
                    WebElement imm = WebElementUtil.getImmediateSuccessor(t);
                    ((JavascriptExecutor) driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());

                    flag = true;
                    break;
                }
            }
        }
        // This throws when no row carries the identifier or no suitable child is found in its
        // cell.
        if (!flag)
            throw new DataMatchException("No Such Field found.");
        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        section.click();
    }

    public void actionRelationalTypeByColAIFMD(WebDriver driver, DataRow row) throws Exception {
        final WebElement section = getSection(driver, row.getObjId());
        ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", section);
        ((JavascriptExecutor) driver).executeScript("arguments[0].click();", section);

        final WebElement parent = WebElementUtil.getPredecessor(section);
        final WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
        int idx = -1;

        List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
        if (rows.isEmpty()) {
            rows = sectionContainer.findElements(By.className("qTabularRow"));
        }

        for (final WebElement e : rows) {
            // The inner break only leaves the field loop, so the column index comes from the last
            // matching row.
            if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) {
                final List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
                for (final WebElement f : fields) {
                    if (f.getAttribute("textContent").contains(row.getUlObj())) {
                        idx = fields.indexOf(f);
                        break;
                    }
                }
            }
        }

        final List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
        // The first data row whose cell has two or three children is edited. Rows with other
        // shapes are clicked and then skipped.
        for (final WebElement e : dataContainer) {
            WebElement txtBlock = WebElementUtil.getAllImmediateSuccessors(e).get(idx);
            new Actions(driver)
                    .moveToElement(txtBlock)
                    .build()
                    .perform();
            WebElementUtil.getAllImmediateSuccessors(txtBlock);

            txtBlock.click();

            if (WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 2) {
                // With two children the input is the first child's first child. With three it is
                // the middle child's first child.
                WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
                txtBox.clear();
                txtBox.sendKeys(row.getValue());
                break;
            } else if (WebElementUtil.getAllImmediateSuccessors(txtBlock).size() == 3) {
                WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getAllImmediateSuccessors(txtBlock).get(1));
                txtBox.clear();
                txtBox.sendKeys(row.getValue());
                break;
            }
        }

        new Actions(driver)
                .moveToElement(section)
                .build()
                .perform();
        section.click();
    }

}
