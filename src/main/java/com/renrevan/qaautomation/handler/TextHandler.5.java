package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.AWTException;
import java.awt.datatransfer.ClipboardOwner;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Handlers that act on relational and identifier-based text, select and check
 * fields inside a section of the page.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {
	public static final Logger logger = Logger.getLogger(TextHandler.class);

	/**
	 * Types row.getValue() into the first field whose label contains ulObj, ignoring spaces ("Net
	 * Value" matches "NetValue"), in the first row whose preceding sibling's text contains
	 * valueToAdd.
	 */
	public void actionRelationalTypeByRow2(WebDriver driver, DataRow row) throws Exception 
	{
		int found = 0;
		WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;
		Boolean flag = false;
		WebElement field = null;
		WebElement attribute = null;
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows)
		{
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) 
			{
		
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) 
				{
					if (f.getAttribute("textContent").replace(" ", "").contains(row.getUlObj().replace(" ", ""))) 
					{
						// The editable cell is the one right after the label cell. A label in the
						// last cell makes this get throw IndexOutOfBoundsException.
						field = fields.get(fields.indexOf(f)+1);
						
						attribute = f;
						flag = true;
						
						WebElement container = field.findElement(By.className("inputText"));
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f)-1);
						
						// The text box is read as the container's first child just below. A
						// container with no children is clicked first so that lookup has something
						// to find.
						if(WebElementUtil.getAllImmediateSuccessors(container).isEmpty())
							container.click();
						
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(row.getValue());
						logger.info("Value Entered");

						// After typing, the click target is chosen so that the row two above
						// exists. Rows 0 and 1 click the section instead. For a row at index 5,
						// the cell in row 3 at the label's index is clicked if row 3 has at least
						// as many cells; otherwise row 3 itself is clicked.
						if(rows.indexOf(e) < 2)
							new Actions(driver).moveToElement(section).click().perform();
						else if(!WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).isEmpty() && fields.size() <= WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).size())
							new Actions(driver).moveToElement((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(fields.indexOf(f))).click().perform();
						else
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e)-2)).click().perform();
						break;
					}
				}
			}
			// Only the first matching row and label are filled; the flag ends the outer loop.
			if(flag) 
			{
				break;
			}
		}
		if(!flag)
			throw new Exception("Unable to identify field to enter data");
	}

	public void actionRelationalTypeByRowSectionUI(WebDriver driver, DataRow row) throws Exception
	{
		int found = 0;
		
		// The first sectionHeading on the page is hovered after a fixed 500 ms pause, before the
		// section is looked up.
		WebElement top = driver.findElement(By.className("sectionHeading"));
		Thread.sleep(500);
		new Actions(driver).moveToElement(top).build().perform();		
		
		WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx = -1;
		Boolean flag = false;
		WebElement field = null;
		WebElement attribute = null;
		List<WebElement> rows = getRows(driver, sectionContainer);
		for (WebElement e : rows) 
		{
			if (WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())) 
			{
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for (WebElement f : fields) 
				{
					// Unlike actionRelationalTypeByRow2, the label cell must also carry a class
					// containing "readonly".
					if (f.getAttribute("textContent").replace(" ", "").contains(row.getUlObj().replace(" ", "")) && f.getAttribute("class").contains("readonly")) 
					{
						field = fields.get(fields.indexOf(f)+1);
						attribute = f;
						flag = true;
						WebElement container = field.findElement(By.className("inputText"));
						AutomationUtil.tryClick(driver, section, rows, e, container, fields.indexOf(f));
						
						if(WebElementUtil.getAllImmediateSuccessors(container).isEmpty())
							container.click();
						
						WebElement txtBox = WebElementUtil.getImmediateSuccessor(container);
						txtBox.clear();
						txtBox.sendKeys(row.getValue());
						logger.info("Value Entered");

						if(rows.indexOf(e) < 2)
							new Actions(driver).moveToElement(section).click().perform();
						else if(!WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).isEmpty() && fields.size() <= WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).size())
							new Actions(driver).moveToElement((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(fields.indexOf(f))).click().perform();
						else 
							new Actions(driver).moveToElement(rows.get(rows.indexOf(e)-2)).click().perform();
						
						break;
					}
				}
			}

			if(flag) 
			{
				break;
			}
		}
		if(!flag)
			throw new Exception("Unable to identify field to enter data");
	}

	public void actionRelationalSelectByIdentifier(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException 
	{
	   	// valueToAdd must have the form "header|value": the part before the bar names the
	   	// identifier column and the part after it is matched in that column. Without a bar, index
	   	// 1 throws ArrayIndexOutOfBoundsException.
	   	String identifierAttr = row.getValueToAdd().split("\\|")[0];
    	String identifierVal = row.getValueToAdd().split("\\|")[1];
    	WebElement list = null;
    	WebElement section = getSection(driver, row.getObjId());
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int identifierIndex = -1, comparor = -1;
    	// There is no break, so if several header cells match, the last one wins. Because of the
    	// else, a header matching identifierAttr is never also taken as the comparor column. An
    	// index left at -1 makes the later get(-1) throw.
    	List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(sectionContainer.findElement(By.className("questionRow")));
    	for(WebElement e : cols)
    	{
    		if(e.getAttribute("textContent").contains(identifierAttr))
    		{
    			identifierIndex = cols.indexOf(e);
    		}
    		else if(e.getAttribute("textContent").contains(row.getUlObj()))
    		{
    			comparor = cols.indexOf(e);
    		}
    	}
    	
    	List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : rows)
    	{
    		// The match here is exact equals on textContent. The type variants below instead strip
    		// spaces and use contains.
    		if(((WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex)).getAttribute("textContent").equals(identifierVal))
    		{
    			list = WebElementUtil.getImmediateSuccessor((WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(comparor));
    			break;
    		}
    	}

    	AutomationUtil.tryClick(driver, list);
		SelectListHandler.NewSelectList(driver, row, list);
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalTypeByIdentifier(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException, AWTException 
	{						
		Boolean flag = false;
	   	String identifierAttr = row.getValueToAdd().split("\\|")[0];
    	String identifierVal = row.getValueToAdd().split("\\|")[1];
    	WebElement txtBlock = null;
    	WebElement section = getSection(driver, row.getObjId());
    	JavascriptExecutor js = (JavascriptExecutor) driver;
    	// With false, scrollIntoView aligns the section's bottom edge with the bottom of the
    	// viewport.
    	js.executeScript("arguments[0].scrollIntoView(false);", section);
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int identifierIndex = -1, comparor = -1;
    	
    	// Sections without questionRow headers fall back to qTabularRow headers.
    	List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
    	if(qRows.isEmpty())
    		qRows = sectionContainer.findElements(By.className("qTabularRow"));
    	
    	// Every header row is scanned, so indices found in later header rows overwrite earlier
    	// ones.
    	for(WebElement qR : qRows)
    	{
	    	List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
	    	for(WebElement e : cols)
	    	{
	    		if(e.getAttribute("textContent").contains(identifierAttr))
	    		{
	    			identifierIndex = cols.indexOf(e);
	    		}
	    		else if(e.getAttribute("textContent").contains(row.getUlObj()))
	    		{
	    			comparor = cols.indexOf(e);
	    		}
	    	}
    	}
    	
    	List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : rows)
    	{
    		if(((WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex)).getAttribute("textContent").replace(" ", "").contains(identifierVal.replace(" ", "")))
    		{
    			txtBlock = (WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
    			List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
    			// A cell with exactly two children uses its first child. Any other count looks for
    			// the child whose class contains "tabularData". In both cases the value is typed
    			// into that child's first child.
    			if(txtBox.size()!=2)
    			{
        			for(WebElement t : txtBox)
        			{
        				if(t.getAttribute("class").contains("tabularData"))
        				{
        					// Rows 0 and 1 always use tryClick. From row 2 on, tryClick2 is used
        					// only when the identifier cell two rows up has children; otherwise no
        					// click is made before typing.
        					if(rows.indexOf(e) < 2)
        						AutomationUtil.tryClick(driver, section, rows, e, t, identifierIndex);
        					else if(!WebElementUtil.getAllImmediateSuccessors((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
        						AutomationUtil.tryClick2(driver, section, rows, e, t, identifierIndex);	
        					
        					WebElementUtil.getImmediateSuccessor(t).clear();
            				WebElementUtil.getImmediateSuccessor(t).sendKeys(row.getValue());
            				flag = true;
            				break;
        				}
        			}
        			if(flag)
        				break;
    			}
    			else
    			{
    				if(rows.indexOf(e) < 2)
						AutomationUtil.tryClick(driver, section, rows, e, txtBox.get(0), identifierIndex);
					else if(!WebElementUtil.getAllImmediateSuccessors((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
						AutomationUtil.tryClick2(driver, section, rows, e, txtBox.get(0), identifierIndex);	
    				
        			WebElementUtil.getImmediateSuccessor(txtBox.get(0)).clear();
    				WebElementUtil.getImmediateSuccessor(txtBox.get(0)).sendKeys(row.getValue());
    				flag = true;
    				break;
    			}
    		}
    	}
    	// The exception is thrown before the closing hover and click on the section.
    	if(!flag)
    		throw new DataMatchException("No Such Field found.");
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalTypeByIdentifierSectionUI(WebDriver driver, DataRow row) throws DataMatchException, InterruptedException, AWTException 
	{
		Boolean flag = false;
		String identifierAttr = row.getValueToAdd().split("\\|")[0];
	    String identifierVal = row.getValueToAdd().split("\\|")[1];
	    WebElement txtBlock = null;
		WebElement top = driver.findElement(By.className("sectionHeading"));
		new Actions(driver).moveToElement(top).build().perform();
	    WebElement section = getSection(driver, row.getObjId());
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
	    int identifierIndex = -1, comparor = -1;
	    
	    List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
	    if(qRows.isEmpty())
	    	qRows = sectionContainer.findElements(By.className("qTabularRow"));
	    
	    for(WebElement qR : qRows)
	    {
		    List<WebElement> cols = WebElementUtil.getAllImmediateSuccessors(qR);
		    for(WebElement e : cols)
		    {
		    	if(e.getAttribute("textContent").contains(identifierAttr))
		    	{
		    		identifierIndex = cols.indexOf(e);
		    	}
		    	else if(e.getAttribute("textContent").contains(row.getUlObj()))
		    	{
		    		comparor = cols.indexOf(e);
		    	}
		    }
	    }
	    
	    List<WebElement> rows = sectionContainer.findElements(By.className("tabularRow"));
	    for(WebElement e : rows)
	    {
	    	if(((WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(identifierIndex)).getAttribute("textContent").replace(" ", "").contains(identifierVal.replace(" ", "")))
	    	{
	    		txtBlock = (WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(comparor);
	    		List<WebElement> txtBox = WebElementUtil.getAllImmediateSuccessors(txtBlock);
	    		if(txtBox.size()!=2)
	    		{
	    			for(WebElement t : txtBox)
	    			{
	    				if(t.getAttribute("class").contains("tabularData"))
	    				{
	    					if(rows.indexOf(e) < 2)
	    						AutomationUtil.tryClick(driver, section, rows, e, t, identifierIndex);
	    					else if(!WebElementUtil.getAllImmediateSuccessors((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
	    						AutomationUtil.tryClick2(driver, section, rows, e, t, identifierIndex);	
	    					
	    					WebElementUtil.getImmediateSuccessor(t).clear();
	    		    		WebElementUtil.getImmediateSuccessor(t).sendKeys(row.getValue());
	    		    		flag = true;
	    		    		break;
	    				}
	    			}
	    			if(flag)
	    				break;
	    		}
	    		else
	    		{
	    			if(rows.indexOf(e) < 2)
						AutomationUtil.tryClick(driver, section, rows, e, txtBox.get(0), identifierIndex);
					else if(!WebElementUtil.getAllImmediateSuccessors((WebElement) WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(e)-2)).get(identifierIndex)).isEmpty())
						AutomationUtil.tryClick2(driver, section, rows, e, txtBox.get(0), identifierIndex);	
	    			
	    			WebElementUtil.getImmediateSuccessor(txtBox.get(0)).clear();
		    		WebElementUtil.getImmediateSuccessor(txtBox.get(0)).sendKeys(row.getValue());
		    		flag = true;
		    		break;
	    		}
	    	}
	    }
	    if(!flag)
	    	throw new DataMatchException("No Such Field found.");
		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}

	public void actionRelationalSelectByRow(WebDriver driver, DataRow row) throws InterruptedException 
	{
    	WebElement section = getSection(driver, row.getObjId());
    	new Actions(driver).moveToElement(section).click().perform();
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int idx=-1;
    	WebElement field = null;
    	List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
    	for(WebElement e : rows)
    	{
    		List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
    		for(WebElement f : fields)
    		{
	    		if(f.getAttribute("textContent").contains(row.getUlObj()))
	    		{
    				field = fields.get(fields.indexOf(f)+1);
    				idx = fields.indexOf(f)+1;
	    			break;
	    		}
    		}
    		// Only the inner loop breaks on a match. A row without the label leaves idx at -1 and
    		// the next row is tried. If no row matches, the method returns without an error.
    		if(idx!=-1)
    		{	
    			WebElement listContainer;
    			// The list is the cell's first child unless that child's class is exactly
    			// "tabularFxIcon". In that case the second child is used.
    			if(!WebElementUtil.getImmediateSuccessor(field).getAttribute("class").equals("tabularFxIcon"))
    				listContainer = WebElementUtil.getImmediateSuccessor(field);
    			else
    				listContainer = (WebElement) WebElementUtil.getAllImmediateSuccessors(field).get(1);
    			
    			AutomationUtil.tryClick(driver, section, rows, e, field, idx);
    			SelectListHandler.NewSelectList(driver, row, listContainer);
    			new Actions(driver).moveToElement(section).build().perform();
    			section.click();
    			return;
    		}
    	}
	}

	public void actionRelationalTypeByCol(WebDriver driver, DataRow row) throws InterruptedException 
	{
    	WebElement section = getSection(driver, row.getObjId());
    	new Actions(driver).moveToElement(section).click().perform();
    	WebElement parent = WebElementUtil.getPredecessor(section);
    	WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
    	int idx=-1;
    	List<WebElement> rows = sectionContainer.findElements(By.className("questionRow"));
    	// There is no outer break and the label match is exact, so idx comes from the last
    	// matching question row.
    	for(WebElement e : rows)
    	{
    		if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
    		{
	    		List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
	    		for(WebElement f : fields)
	    		{
	    			if(f.getAttribute("textContent").equals(row.getUlObj()))
	    			{
	    				idx = fields.indexOf(f);
	    				break;
	    			}
	    		}
    		}
    	}
    	
    	List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
    	for(WebElement e : dataContainer)
    	{
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				WebElement txtBlock = (WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				AutomationUtil.tryClick(driver, section, rows, e, txtBlock, idx);
				// The text box is the first child of the cell's first child.
				WebElement txtBox = WebElementUtil.getImmediateSuccessor(WebElementUtil.getImmediateSuccessor(txtBlock));
				txtBox.clear();
				txtBox.sendKeys(row.getValue());
				break;
			}
    	}
    	new Actions(driver).moveToElement(section).build().perform();
    	section.click();
	}

	public void actionRelationalCheckByCol(WebDriver driver, DataRow row) throws Exception 
	{
		WebElement section = getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		WebElement parent = WebElementUtil.getPredecessor(section);
		WebElement sectionContainer = WebElementUtil.getPredecessor(parent);
		int idx=-1;

		List<WebElement> qRows = sectionContainer.findElements(By.className("questionRow"));
		if(qRows.isEmpty())
			qRows = sectionContainer.findElements(By.className("qTabularRow"));

		for(WebElement e : qRows)
		{
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				List<WebElement> fields = WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f : fields)
				{
					if(f.getAttribute("textContent").contains(row.getUlObj()))
					{
						idx = fields.indexOf(f);
						break;
					}
				}
			}
		}

		List<WebElement> dataContainer = sectionContainer.findElements(By.className("tabularRow"));
		// An empty data table is reported as a mismatch rather than passing silently.
		if(dataContainer.isEmpty())
			throw new DataMatchException("No rows present");

		for(WebElement e : dataContainer)
		{
			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd()))
			{
				// split takes a regular expression, so the bar is quoted; an unquoted "|" would
				// split between every character. Only an objId whose second bar-separated part
				// contains "fxclick" takes this branch, and it clicks the fx input instead of
				// comparing data.
				if(row.getObjId().contains("|") && row.getObjId().split(Pattern.quote("|"))[1].contains("fxclick"))
				{
					WebElement top = driver.findElement(By.className("sectionHeading"));
					Thread.sleep(500);

					new Actions(driver).moveToElement(top).build().perform();
					WebElement fx = ((WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(idx)).findElement(By.className("tabularFxIconInput"));
					JavascriptExecutor js = (JavascriptExecutor) driver;
					js.executeScript("arguments[0].scrollIntoView(false);", section);
					AutomationUtil.tryClick(driver, sectionContainer, dataContainer, e, fx, idx);

					return;
				}

				WebElement txtBlock = (WebElement) WebElementUtil.getAllImmediateSuccessors(e).get(idx);
				// Both sides go through the same getDataWithoutCharacters call, so only what
				// survives it is compared.
				String dataOnUI = getDataWithoutCharacters(txtBlock.getAttribute("textContent"));
				String expectedData = getDataWithoutCharacters(row.getValue());
				new Actions(driver).moveToElement(txtBlock).perform();

				// Only the first data row whose label matches is checked. If no row label matches,
				// the method ends without any comparison or exception.
				if(!dataOnUI.equals(expectedData))
				{
					throw new DataMatchException("Data on UI : " + dataOnUI + " does not match with " + expectedData);
				}
				else
				{
					logger.info("Data Matched");
					break;
				}
			}
		}
	}

}
