package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.util.ArrayList;
import java.util.List;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Text-related action handlers, which locate fields, type or clear values, and verify text,
 * counts, statuses and validations on the page.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {
	public static final Logger logger	= Logger.getLogger(TextHandler.class);

	public void actionRelationalTypeByColIdentifierAIFMD(WebDriver driver, DataRow row)throws Exception 
	{
		Boolean flag=false;
		WebElement section=getSection(driver,row.getObjId());
		((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",section);
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",section);

		// Questions container
		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		// Question Row to get field
		int idx=-1;
		List<WebElement> rows=sectionContainer.findElements(By.className("questionRow"));
		l1:for(WebElement e:rows){

			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())){
				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					if(f.getAttribute("textContent").contains(row.getUlObj())){
						idx=fields.indexOf(f);
						// Jumps to the next question row, so a later matching row overwrites idx
						// and the last match wins.
						continue l1;
					}
				}
			}
		}

		// Text box container
		List<WebElement> dataContainer=sectionContainer.findElements(By.className("tabularRow"));		
		for(WebElement e:dataContainer){
			if(e.getAttribute("textContent").contains(row.getValueToAdd())){
				// idx is the column position found in the question header rows and reused in each
				// data row, so both kinds of row must list their cells in the same order. If no
				// header matched, idx stays -1 and get throws IndexOutOfBoundsException, not
				// DataMatchException.
				WebElement txtBlock=WebElementUtil.getAllImmediateSuccessors(e).get(idx);

				new Actions(driver).moveToElement(txtBlock).build().perform();
				txtBlock.click();

				List<WebElement> txtBox=WebElementUtil.getAllImmediateSuccessors(txtBlock);
				// A block with exactly two children is handled by clearing the first and writing
				// to its sibling. Any other size looks for a child whose class contains
				// tabularData.
				if(txtBox.size()!=2){
					for(WebElement t:txtBox){
						if(t.getAttribute("class").contains("tabularData")){
							new Actions(driver).moveToElement(t).build().perform();
							((JavascriptExecutor)driver).executeScript("arguments[0].click();",t);
							((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",t);

							// The cleared element is not the one written to; the value goes into
							// its next sibling.
							WebElement imm=WebElementUtil.getImmediateSuccessor(t);
							((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());

							flag=true;
							break;
						}
					}
					if(flag)break;
				}else{
					((JavascriptExecutor)driver).executeScript("arguments[0].click();",txtBox.get(0));
					((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",txtBox.get(0));

					WebElement imm=WebElementUtil.getImmediateSuccessor(txtBox.get(0));

					((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];", imm, row.getValue());
					flag=true;
					break;
				}
			}
		}

		if(!flag){
			throw new DataMatchException("No Such Field found.");
		}

		new Actions(driver).moveToElement(section).build().perform();
		section.click();
	}
	
	public void actionfxClick(WebDriver driver, DataRow row)throws Exception {
		
		Boolean flag=false;
		
		WebElement top=driver.findElement(By.className("sectionHeading"));
		Thread.sleep(500);
		new Actions(driver).moveToElement(top).build().perform();

		WebElement section=getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		WebElementUtil.getImmediateSibling(sectionContainer, 1);

		int idx=-1;
		WebElement field=null;
		List<WebElement> rows=sectionContainer.findElements(By.className("questionRow"));
		l1:for(WebElement e:rows){

			if(WebElementUtil.getPredecessor(e).getAttribute("textContent").contains(row.getValueToAdd())){
				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					// Both sides are lowercased with spaces removed and must then be equal, so
					// "Net Value" matches "netvalue". This is stricter than the contains check in
					// the other section methods.
					if(f.getAttribute("textContent").toLowerCase().replace(" ", "").equals(row.getUlObj().toLowerCase().replace(" ", ""))){						
						
						// The field is the element right after the matching label. A label in the
						// last position throws IndexOutOfBoundsException.
						field = fields.get(fields.indexOf(f)+1);
						WebElement fx = WebElementUtil.getImmediateSuccessor(field);
						
						AutomationUtil.tryClick(driver, section, rows, e, fx, fields.indexOf(f));						
						
						flag=true;
						// Scanning continues, so tryClick can run once for each matching question
						// row.
						continue l1;
					}
				}
			}
		}

		if(flag){
			logger.info("Fx icon clicked");
		}
		else{
			throw new Exception("Fx icon not found");
		}
	}
	
	public void actionCalculationTreeVerification(WebDriver driver, DataRow row) throws Exception 
	{		
		Boolean flag=false;
		Boolean found=false;
		// The expected value and the UI text both pass through getDataWithoutCharacters so they
		// are compared in the same form. Only the UI side is trimmed.
		String data=getDataWithoutCharacters(row.getValue());

		WebElement section=getSection(driver, row.getObjId());

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		WebElement calcTreeContainer=WebElementUtil.getImmediateSibling(sectionContainer, 1);

		List<WebElement> rows=calcTreeContainer.findElements(By.className("row"));
		
		String val=null;
		for(WebElement e:rows){
			if(e.getAttribute("textContent").toLowerCase().replace(" ", "").contains(row.getUlObj().toLowerCase().replace(" ", ""))){
				found=true;

				List<WebElement> fields=WebElementUtil.getAllImmediateSuccessors(e);
				for(WebElement f:fields){
					val=getDataWithoutCharacters(f.getAttribute("textContent")).trim();
					if(val.equalsIgnoreCase(data)){
						flag=true;
						break;
					}
				}

				// The first row containing ulObj that also holds a matching field ends the search.
				// Rows with the label but no match are passed over.
				if(flag)break;
			}
		}

		if(found && flag){
			logger.info("Data Matched");
		}else if(found && !flag){
			// val holds only the last field checked, not every value seen.
			throw new DataMatchException("Data on UI is "+val+" and expected is "+data);
		}else throw new DataMatchException("Attribute not found");
	}
	
	public void actionCheckEditable(WebDriver driver, DataRow row)throws Exception 
	{
		Boolean editable =	false;
		// Any value other than "true", ignoring case, means not editable is expected.
		Boolean check	 =	Boolean.parseBoolean(row.getValue());
		
		// objId moves into ulObj and objId is blanked so the DivHandler expand action can locate
		// the section by name first.
		DataRow row1=new DataRow();
		row1.setObjId("");
		row1.setUlObj(row.getObjId());
		row1.setValueToAdd(row.getValueToAdd());
		
		new DivHandler().actionCheckAndExpandClick(driver, row1);
		
		WebElement section=getSection(driver,row.getObjId());

		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);

		List<WebElement> fields=sectionContainer.findElements(By.xpath(".//*[contains(@class,'tabularData') or contains(@class,'inputText')]"));

		List<WebElement> visibleFields	=	new ArrayList<WebElement>();
		
		for(WebElement e: fields){
			if(e.isDisplayed()){
				visibleFields.add(e);
			}			
			// A field marked readonly in onclick is dropped even when it is displayed; removing a
			// field that was never added leaves the list unchanged.
			if(e.getAttribute("onclick")!=null && e.getAttribute("onclick").toLowerCase().contains("readonly")){
				visibleFields.remove(e);
			}
		}
		
		logger.info("Visible Fields : "+visibleFields.size());
		for(WebElement e: visibleFields){
			((JavascriptExecutor)driver).executeScript("arguments[0].click();",e);
			
			if(WebElementUtil.getSuccessorByTagName(e, "div").size() != 0 || WebElementUtil.getSuccessorByTagName(e, "input").size() != 0)
				editable	=	true;

			// An empty visibleFields list runs no comparison and the method returns without error.
			if(editable != check){
				throw new DataMatchException("Editability is "+editable+" instead of "+check);
			}else
			{
				logger.info("Status Matched");
			}
		}
	}

	public void actionCheckStatus(WebDriver driver, DataRow row) throws Exception {
		
		String value="";
		
		// valueToAdd must be "attr=value". The value part cannot contain '=', and without '=' the
		// [1] index throws.
		WebElement cont=WebElementUtil.getElementByAttribute(driver, row.getValueToAdd().split("=")[0], row.getValueToAdd().split("=")[1]);
		
		//fetching progress bar
		WebElement progressBar;
		
		// ulObj in the form "class|text" first finds the element with that exact text inside the
		// container, then the progress bar class beneath it.
		if(row.getUlObj().contains("|")){
			//nested
			WebElement txt = cont.findElement(By.xpath(".//*[text()='"+row.getUlObj().split("\\|")[1]+"']"));
			progressBar = txt.findElement(By.className(row.getUlObj().split("\\|")[0]));
		}
		else{
			progressBar=cont.findElement(By.className(row.getUlObj()));
		}

		WebElement ele=progressBar.findElement(By.id(row.getObjId()));

		// Takes everything after the first style=" in the markup. The width is read from the first
		// declaration containing "width:", so a min-width or max-width listed earlier would be
		// read instead. style="width: 45.5%;" gives "45.5".
		String style=ele.getAttribute("outerHTML").split("style=\"")[1];

		for(String prop:style.split(";")){
			if(prop.contains("width:")){
				value=prop.split("width:")[1].replace("%", "").trim();
				break;
			}
		}

		String valToCheck=row.getValue();
		// An expected value with a decimal point is matched as a substring, so "45.5" matches a
		// width of "45.57".
		if(valToCheck.contains(".")){
			if(value.contains(valToCheck)){
				logger.info("Value matched");
			}else
				throw new DataMatchException("Value "+value+" is not similar to "+valToCheck);
		}
		else{
			// Without a decimal point only the integer part is compared, truncated rather than
			// rounded: "45.9" becomes "45".
			value=value.split("\\.")[0];
			if(value.equalsIgnoreCase(valToCheck)){
				logger.info("Value matched");
			}else{
				throw new DataMatchException("Value "+value+" does not match with "+valToCheck);
			}
		}
	}

	public void actionUnderlyingDataCountCheck(WebDriver driver, DataRow row) throws Exception, InterruptedException 
	{
		
		int countSheet = Integer.valueOf(row.getValue());
		String numberOfRecords = null;
		int countUI=0;
		
		WebElement underlyingData = driver.findElement(By.className("calcViewUnderlying"));
		new Actions(driver).moveToElement(underlyingData).click().build().perform();
		
		// A fixed three-second wait lets the record count load after the click.
		Thread.sleep(3000);
		
		numberOfRecords = driver.findElement(By.xpath("//*[contains(text(),'Number Of Records :')]")).getAttribute("textContent");

		if(numberOfRecords != null)
		{
			// Parses the text after the first colon: "Number Of Records : 25" gives 25.
			countUI = Integer.parseInt(numberOfRecords.split(":")[1].trim());
			if(countSheet == countUI)
			{
				logger.info("Underlying Data Count Matched : "+countUI);
				LogWriter.writeLog("Underlying Data Count Matched : "+countUI);
			}
			else
			{
				throw new DataMatchException("Underlying Data Count Mismatch, Expected: "+countSheet+" Actual: "+countUI);
			}
		}
		else
			throw new Exception("Underlying Data count not found on UI");
	}

	public void actionClear(WebDriver driver, DataRow row) throws Exception {
		
		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		
		// attr and val go into the XPath as they are, so val must not contain a single quote.
		WebElement inputBox=driver.findElement(By.xpath("//*[(@"+attr+"='"+val+"')]"));
		new Actions(driver).moveToElement(inputBox).build().perform();

		inputBox.clear();
		
	}

	public void actionValidationCount(WebDriver driver, DataRow row) throws DataMatchException 
	{
		int validationCount	=	0;
		
		WebElement validation=driver.findElement(By.className(row.getObjId()));
		
		if(validation != null)
		{
			// The attribute named by ulObj must hold an integer, or parseInt throws
			// NumberFormatException.
			validationCount	=	Integer.parseInt(validation.getAttribute(row.getUlObj()));
		}
		
		if(validationCount == Integer.parseInt(row.getValue()))
			logger.info("Validation count matched");
		else
		{
			throw new DataMatchException("Validation count on UI "+validationCount+" does not match with "+row.getValue());
		}

	}

	public void actionVerifyValidations(WebDriver driver, DataRow row) throws DataMatchException {
		boolean flag	=	true;
		WebElement message, column, fund;

		List<WebElement> validations=driver.findElements(By.className("validationUnit"));		
		if(!validations.isEmpty())
		{
			for(WebElement validationRow : validations)
			{

				fund	=	validationRow.findElement(By.className("validationFund"));
				// flag is cleared on a fund match alone. The message and column checks only decide
				// whether the success line is logged and the loop stops early.
				if(fund.getAttribute("textContent").equals(row.getObjId()))
				{
					flag	=	false;
					logger.info("Found validation for "+row.getObjId());
					message	=	validationRow.findElement(By.className("validationMessage"));
					column	=	validationRow.findElement(By.className("validationColumn"));
					if(message.getAttribute("textContent").toLowerCase().contains(row.getValue().toLowerCase()))
					{
						if(column.getAttribute("textContent").equals(row.getUlObj()))
						{
							logger.info("Validation Check Successful");
							break;
						}
					}
				}
			}

			if(flag)
				throw new DataMatchException("No validations exist for Fund "+row.getObjId());
		}
		else throw new DataMatchException("No validations are avaialable");
	}

	public void actionVerifySummary(WebDriver driver, DataRow row) throws DataMatchException 
	{
		Boolean flag	=	true;
		WebElement summary=driver.findElement(By.id("ContentPlaceHolderMainBody_divFundsUploaded"));

		// A '|' in objId selects the table layout; otherwise the paragraph layout is used and
		// objId is the text searched for.
		if (row.getObjId().contains("|")){
			List<WebElement> rows=summary.findElements(By.tagName("tr"));
			if(!rows.isEmpty()){
				for (WebElement e:rows){
					// The first row whose fund equals value decides the result. A wrong section or
					// structure throws at once without checking later rows. A tr without a
					// summaryFunds cell makes findElement throw.
					if(e.findElement(By.className("summaryFunds")).getAttribute("textContent").equals(row.getValue())){
						flag=false;

						if(e.findElement(By.className("summarySections")).getAttribute("textContent").replace(" ", "").equals(row.getUlObj().replace(" ", ""))){
							if(e.findElement(By.className("summaryFundStructure")).getAttribute("textContent").equals(row.getValueToAdd())){
								logger.info("Data Matched");
								break;
							}else throw new DataMatchException("Fund Structure does not match");
						}else throw new DataMatchException("Sections do not match");					
					}
				}

				if(flag)
					throw new DataMatchException("Fund Name does not exist");
			}
			else
				throw new DataMatchException("No Data Found");
		}
		else{
			List<WebElement> rows=summary.findElements(By.tagName("p"));

			for(WebElement e:rows){
				
				if(rows.isEmpty())
					continue;				
				else{
					
					// The paragraph is matched case-insensitively by containment, but its span
					// text must equal value exactly.
					if(e.getAttribute("textContent").toLowerCase().contains(row.getObjId().toLowerCase())){
						flag=false;

						WebElement f=e.findElement(By.tagName("span"));
						if(f.getAttribute("textContent").equals(row.getValue())){
							logger.info("Data Matched");
							break;
						}
						else throw new DataMatchException("Data on UI "+f.getAttribute("textContent")+"does not match with "+row.getValue());							
					}
				}
			}

			if(flag)
				throw new DataMatchException("Fund Name does not exist");
		}
	}

	public void actionTypeSiblingText(WebDriver driver, DataRow row)throws Exception { 
		boolean flag = false;

		WebElement elem=WebElementUtil.getElementByPartialAttribute(driver, row.getObjId().split("=")[0], row.getObjId().split("=")[1]);
		WebElement parent=WebElementUtil.getPredecessor(elem);
		List<WebElement> successors=WebElementUtil.getSuccessor(parent);

		if(!successors.isEmpty())
		{
			for(WebElement child:successors){

				// Children that lack the attribute are skipped, not compared.
				if(child.getAttribute(row.getUlObj())==null)
					continue;
				else{

					if(child.getAttribute(row.getUlObj()).equals(row.getValueToAdd())){

						new Actions(driver).moveToElement(child).perform();

						if(!child.isDisplayed()) {
							throw new Exception("Element not visible");
						}

						//click
						new Actions(driver).moveToElement(child).perform();
						child.click();

						//clear
						child.clear();

						//sendkeys
						child.sendKeys(row.getValue());
						flag = true;
						break;
					}
				}
			}

			if(flag){
				logger.info("Success");

			}
			else {
				throw new  Exception("Element not found");
			}
		}
		else
		{
			throw new  Exception("Successors list empty");
		}
	}

	public void actionTypePartialByIndex(WebDriver driver, DataRow row) throws Exception  {

		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		
		List<WebElement> inputBoxes=WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
		
		logger.info("Elements found : "+inputBoxes.size());
		if (inputBoxes.size()==1){

			WebElement box=inputBoxes.get(0);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else if (inputBoxes.size()>1){
			
			
			// valueToAdd is a 1-based index and is read only when more than one element matches. A
			// single match ignores it.
			WebElement box=inputBoxes.get(Integer.parseInt(row.getValueToAdd())-1);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else{
			throw new Exception("Unable to find any element with the xpath : //*[(@"+attr+"='"+val+"')]");
		}
		logger.info("Success");
	}

	public void actionTypePartialByLastIndex(WebDriver driver, DataRow row) throws Exception  {

		String[] locator=row.getObjId().split("=");
		String attr=locator[0];
		String val=locator[1];
		List<WebElement> inputBoxes=WebElementUtil.getElementsByPartialAttribute(driver, attr, val);
		logger.info("Elements found : "+inputBoxes.size());
		
		int temp=inputBoxes.size();
		
		if (inputBoxes.size()==1){

			WebElement box=inputBoxes.get(0);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else if (inputBoxes.size()>1){
			
			// With several matches the last one in document order is used.
			WebElement box=inputBoxes.get(temp-1);
			new Actions(driver).moveToElement(box).build().perform();

			box.click();
			box.clear();
			box.sendKeys(row.getValue());
		}
		else{
			throw new Exception("Unable to find any element with the xpath : //*[(@"+attr+"='"+val+"')]");
		}
		logger.info("Success");
	}

	public void actionTextClickMod(WebDriver driver, DataRow row)throws Exception  {
		
		String className=row.getObjId();
			
		List<WebElement> texts=WebElementUtil.getElementsByPartialAttribute(driver, row.getValue().split("=")[0], row.getValue().split("=")[1]);

		if(!texts.isEmpty()){
			for(WebElement text:texts) {
				// The whole class attribute must equal className after lowercasing and trimming,
				// so an element with extra classes is skipped. If nothing matches, the method
				// returns without error.
				if(text.getAttribute("class").toLowerCase().trim().equals(className.toLowerCase().trim()) 
						&& text.isDisplayed()){
					new Actions(driver).moveToElement(text).click().build().perform();
					break;
				}
			}
		}
		else throw new Exception("No elements found");		
	}

	public void actionCheckValueExist(WebDriver driver, DataRow row) throws Exception {

		WebElement field=null;

		List<WebElement> elem=WebElementUtil.getElementsByPartialAttribute(driver, row.getObjId().split("=")[0],row.getObjId().split("=")[1]);

		// An empty valueToAdd selects the first element; otherwise it is a 1-based index.
		if(!row.getValueToAdd().isEmpty()) {
			int index=Integer.parseInt(row.getValueToAdd())-1;
			field=elem.get(index);
		} else field=elem.get(0);

		// Only a missing attribute fails; an empty string counts as present.
		if(field.getAttribute(row.getUlObj())==null){
			logger.info("Value is empty.");
			throw new Exception("Value is empty!");
		} else logger.info("The field has value: "+field.getAttribute(row.getUlObj()));

	}
	
	public void actionClickByAttrIndexRaptor(WebDriver driver, DataRow row) throws Exception
	{
		WebElement section=getSection(driver, row.getObjId());
		new Actions(driver).moveToElement(section).build().perform();
		
		WebElement parent=WebElementUtil.getPredecessor(section);
		WebElement sectionContainer=WebElementUtil.getPredecessor(parent);
		
		// valueToAdd is 1-based, so 1 selects the first element.
		int index = Integer.parseInt(row.getValueToAdd())-1;
		
		List<WebElement> elements = WebElementUtil.getElementsByAttribute(sectionContainer,row.getUlObj().split("=")[0], row.getUlObj().split("=")[1]);
		
		((JavascriptExecutor)driver).executeScript("arguments[0].click();",elements.get(index));
		
		logger.info("Click Performed");
	}
}
