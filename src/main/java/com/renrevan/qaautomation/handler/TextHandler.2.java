package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;
import java.awt.datatransfer.ClipboardOwner;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

/**
 * Handler actions that locate and type into text fields, span elements and tabs,
 * and check the values they hold.
 */
public class TextHandler extends AbstractElementHandler implements ClipboardOwner {

	public static final Logger logger = Logger.getLogger(TextHandler.class);

	/**
	 * 
	 * <p>
	 * Method used for a list of tabs, where you only have access to the class of all tabs.
	 * The class of all tabs is the value in the row, while the ids of elements inside the
	 * tabs can vary, so the element can only be found by its text.
	 * It also types values in the text field related to the span element.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionFindElementInAllTabsTypeFast(WebDriver driver, DataRow row) throws Exception {
		// The container div must have a class attribute equal to value exactly. Its anchors are
		// the tabs, searched in order.
		List<WebElement> tabs = driver.findElements(By.cssSelector("div[class='"+row.getValue()+"']>ul>li>a"));
		logger.info("No of tabs: "+tabs.size());
		
		//flag is true in presence of our required element
		boolean flag = false;
		//till we get .interested. element that is input box we search for the 
		//.interested. text provided[in span element]
		for(WebElement elem : tabs){
			
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", elem);
			
			//flag is false in absence of interested text
			flag = false;
			
			String text = elem.getText();
			// The tab is found again by its visible text. If two tabs share that text, the first
			// of them is clicked.
			WebElement link = driver.findElement(By.linkText(text));
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", link);
			
			// A fixed pause gives the tab content time to render before the spans are collected.
			Thread.sleep(2000);
			
			// All spans on the page are collected after each tab switch, not only those of the
			// active tab. getText returns visible text only, so spans in hidden tabs come back
			// empty and cannot match.
			List<WebElement> attributeUI = driver.findElements(By.cssSelector("span"));
			logger.info(attributeUI.size());
			for(int i = 0; i < attributeUI.size();i++){
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",attributeUI.get(i));
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",attributeUI.get(i));
				// The span text and ulObj are compared ignoring case, unlike the exact XPath text
				// match used elsewhere.
				if(element.toLowerCase().equals(row.getUlObj().toLowerCase())){
					flag = true;
					String Id = findRelationalSpanTitleElem(driver, row, element);
					WebElement elementByIdSpan = driver.findElement(By.id(Id));
					Actions action = new Actions(driver);
					action.moveToElement(elementByIdSpan).perform();
					elementByIdSpan.clear();
					Thread.sleep(500);
					// objId is typed, not value, because value holds the class of the tab
					// container.
					elementByIdSpan.sendKeys(row.getObjId());
					break;
				}
			}
			
			// flag is reset for every tab. The search stops at the first tab holding the span, and
			// if no tab holds it the method throws.
			if(flag)
				break;
		}
		
		if(!flag)
			throw new Exception("Element does not exists");
		
		logger.info("Success");		
	}
	
	/**
	 * 
	 * <p>
	 * Mainly for position text value where total parent child relation is like
	 * <code>
	 * <span>Position</span>
	 * <span>
	 * 		<textbox>.interested. value</textbox>
	 * </span>
	 * </code>
	 * Where there are two span tag inside an item, the first one is the text or name of that 
	 * item and the second span is containing a textbox whose value you want to replace.
	 * The id of the text field is not known, so it is found on the basis of the span text.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception 
	 */
	public void actionRelationalTypeBeforeTypeFast(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside TextField Operation:------------ ");

		// The span text must equal ulObj exactly. This lookup only guards, and the field id is
		// resolved separately below.
		List<WebElement> elem = driver.findElements(By.xpath("//span[(text()='"+row.getUlObj()+"')]"));

		if (!elem.isEmpty()) {
			String Id = findRelationalSpanTextElem(driver, row);
			WebElement elementByIdSpan = driver.findElement(By.id(Id));
			typeTextFast(driver, row, elementByIdSpan);
			logger.info("Success....\n");
		} else {
			// Exception is thrown out if the span having the value same as
			// "<DisplayName>" is not found

			throw new Exception();
		}
	}

	/**
	 * 
	 * This method is to type value in text field.
	 * The identification of text field is done through text present in span
	 * element corresponding to it.
	 * This method will be used in case where is one textbox inside a span and 
	 * the textbox does not have a button inside it
	 * @param driver
	 * @param row
	 * @throws InterruptedException 
	 */
	public void actionTypeWithEvent(WebDriver driver, DataRow row) throws InterruptedException {
		String Id = findRelationalSpanTextElem(driver, row);
		WebElement elementByIdSpan = WebElementUtil.getElementById(driver, Id);
		Thread.sleep(2000);
		Actions navigator=new Actions(driver);
		logger.info("Actions object created");
	    Thread.sleep(1000); 
	    ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
	    // End, then Shift+Home, selects from the end to the start of the line, and Backspace
	    // deletes the selection. Old text is removed through key events before the new value is
	    // typed.
	    navigator.moveToElement(elementByIdSpan).click()
        .sendKeys(Keys.END)
        .keyDown(Keys.SHIFT)
        .sendKeys(Keys.HOME)
        .keyUp(Keys.SHIFT).sendKeys(Keys.BACK_SPACE).sendKeys(row.getValue()).perform();
	    logger.info("Success....\n");	
		
	}
	
	/**
	 * 
	 * This method is mainly for updating the max amount text field...
	 * This method itself find text field on basis of class name
	 * First send ctrl, then clear the value, then again send ctrl
	 * and set the value..
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionTypeByClass(WebDriver driver, DataRow row) {
		WebElement txt = driver.findElement(By.xpath("//*[@class='" + row.getObjId() + "']"));
		// Sending CONTROL alone presses and releases the key and types no character.
		txt.sendKeys(Keys.CONTROL);
		
		Actions action = new Actions(driver);
		action.moveToElement(txt).perform();

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor)driver).executeScript("arguments[0].value = '';",driver.findElement(By.xpath("//*[@class='"+ row.getObjId() + "']")));
		try {
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		txt.sendKeys(Keys.CONTROL);
		new Actions(driver).moveToElement(txt).perform();

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",driver.findElement(By.xpath("//*[@class='"+ row.getObjId() + "']")), row.getValue());

		logger.info("Success....\n");
	}

	/**
	 * This operation type value to the text field in which text is getting 
	 * clear on click and keyword is searched on entering key.
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionBMSearchType(WebDriver driver, DataRow row) throws DataMatchException {
		AutomationUtil.chkForElementById(driver, row.getObjId());

		WebElement searchBox = WebElementUtil.getElementById(driver, row.getObjId());

		// Using java script executor to clear the default value in the text
		// field of "Search"

		((JavascriptExecutor) driver).executeScript("arguments[0].value = '';", searchBox);

		searchBox.clear();

		searchBox.sendKeys(row.getValue());

		try {
			Thread.sleep(1000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		logger.info(searchBox.getAttribute("value"));

		// This only logs the visible text. The check below decides on the value attribute.
		logger.info("Text: " + searchBox.getText().trim().equals(row.getValue()));

		// Surrounding whitespace in the field is ignored, while the sheet value is compared as
		// given.
		if (!searchBox.getAttribute("value").trim().equals(row.getValue())) {
			throw new DataMatchException();
		}

		logger.info("Success....\n");

	}

	/**
	 * 
	 * Method to check if value exists in a textfield
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */

	public void actionValueExist(WebDriver driver, DataRow row) throws Exception {
		// to check the presence of value in the text field
		// Corresponding to the display name of a span tag is found

		String Id = findRelationalSpanTextElem(driver, row);

		WebElement elem = WebElementUtil.getElementById(driver, Id);

		// A value made only of whitespace counts as empty.
		if(elem.getAttribute("value").trim().isEmpty())
		{
			logger.info("Value is empty.");
			throw new Exception("Value is empty!");
		}
	}
	/**
	 * This method is to check if value exists in a textfield [to check for multileg parent] {modal update population}
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionMultiLegValueExist(WebDriver driver, DataRow row) throws Exception {
		// The header div's text must equal ulObj exactly, and its id must end in "_" followed by a
		// number.
		String idOfObj = driver.findElement(By.xpath("//div[(text() = '"+row.getUlObj()+"')]")).getAttribute("id");
		logger.info("Id: " + idOfObj);
		
		WebElement rowValues = WebElementUtil.getElementById(driver, row.getObjId());
		
		List<WebElement> childElement = null;
		String[] val = idOfObj.split("_");
		int length = val.length;
		// The position comes from the last underscore-separated part of the header div id. An id
		// ending in "_3" gives i = 3 and index = 2, because the cell list below is zero-based. A
		// non-numeric last part throws NumberFormatException.
		int i = Integer.parseInt(val[length - 1]);
		int index = i - 1;
		logger.info("i: " + i);
		logger.info("index: " + index);

		if (rowValues != null) {
			// Cells from every nested table row are flattened into one list, so index counts
			// across all of them.
			childElement = rowValues.findElements(By.xpath(".//td/table/tbody/tr/td"));
		}
		
		logger.info("Total Child Element: " + childElement.size());
		String element = childElement.get(index).getText();
		
		if (element.trim().equals(row.getValue()))
			logger.info("The value '" + element + "' in the textfield matches with the sheet value '" + row.getValue()+ "'");
		else {
			throw new Exception("The value '" + element + "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
		}
	}

	/**
	 * 
	 * This method is to type value in a modal information
	 * This operation is just like Relational type, but in this case the coupling id is used;
	 * the new id [replacedwith] is only looked up when the element has gone stale.
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionRTypeFastMInfo(WebDriver driver, DataRow row) {
		logger.info("Inside TextField Operation:------------ ");

		//To find the coupling id of particular modal
		String idOfObj = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
		
		//split through id
		  	String Id = new AutomationUtil().findIdPreMulti(idOfObj,row.getValueToAdd());
		  logger.info("Id = "+Id);
		  WebElement elementByIdSpan = driver.findElement(By.id(Id));
		  ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",elementByIdSpan);
		  ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
		  
		  
    try {
     
    	((JavascriptExecutor)driver).executeScript("arguments[0].value ='';",elementByIdSpan);
     Thread.sleep(1000);
        
    }
    catch (InterruptedException  e) {
    
     e.printStackTrace();
    }catch(StaleElementReferenceException see)
    {
     // Only the clearing script and the pause are covered here. On a stale reference, the field is
     // found again by its replacedwith attribute holding the old id, and that element receives the
     // value below.
     elementByIdSpan = driver.findElement(By.xpath("//*[@replacedwith='" + Id+ "']"));
    
    }
    ((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",elementByIdSpan, row.getValue());
    ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",elementByIdSpan);
    
  
    logger.info("Success....\n");
  } 
	
	
	/**
	 * 
	 * This method is to type value in textbox having id and the new coupling id{here name is replacedwith}.. 
	 * The replacedwith id will change on refresh..hence the identification of text
	 * box will be from it coupling id.
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	
	public void actionRTypeFastDTMInfo(WebDriver driver, DataRow row) throws Exception{
        logger.info("Inside TextField Operation:------------ ");
        //To find the coupling id of particular modal
  String idOfObj = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
        //split through id
  
    String Id = new AutomationUtil().findIdPreMulti(idOfObj,row.getValueToAdd());

     logger.info("Id = "+Id);
  WebElement elementByIdSpan = driver.findElement(By.id(Id));
  ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",elementByIdSpan);
  ((JavascriptExecutor)driver).executeScript("arguments[0].focus();", elementByIdSpan);
     // The value is written to the input whose replacedwith attribute equals Id. The element found
     // by Id itself is only scrolled and focused.
     WebElement newId=driver.findElement(By.cssSelector("input[replacedwith='" + Id + "']"));
     logger.info("new id for textbox" + newId);
     try
     {
         Thread.sleep(2000);
     }
     catch (InterruptedException  e) {
     
               e.printStackTrace();
     }
     
     ((JavascriptExecutor)driver).executeScript("arguments[0].value = arguments[1];",newId, row.getValue());
     ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",newId);
     
    
      
}
	
	/**
	 * Method to check the value in the row found by the given primary value and primary attribute.
	 * 
	 * @param driver the driver
	 * @param row the row
	 * @throws Exception the exception
	 */
	public void actionMatchMInfoVal(WebDriver driver, DataRow row) throws Exception {
		logger.info("Inside RowValueMatch");
		String pNode = null;
		List<WebElement> textSpanTag=new ArrayList<WebElement>();
		List<WebElement>tr_collection = driver.findElements(By.cssSelector("*[class^='"+row.getObjId() + "']>tbody>tr"));
		
		logger.info("tr_collection size : " + tr_collection.size());
		
		// valueToAdd is expected as "primaryValue|primaryAttribute". The pipe is escaped because
		// split takes a regular expression. Without a pipe, value[1] throws
		// ArrayIndexOutOfBoundsException.
		String value[] = row.getValueToAdd().split("\\|");
		
		String pAttr = value[1];
		
		String pValue =value[0];
		
		String pAttrId = driver.findElement(By.xpath("//div[(text() = '"+pAttr+"')]")).getAttribute("id");
		String[] pId = pAttrId.split("_");
		
		int len = pId.length;
		// j goes straight into the XPath td[j], which counts from 1, so it is not reduced by one
		// like index below. For example, a header id ending in "_4" selects the fourth cell of
		// each row.
		int j = Integer.parseInt(pId[len - 1]);
		logger.info("index of primary node:" + j);
		
		for (WebElement trElement : tr_collection) {
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", trElement);
			WebElement column =trElement.findElement(By.xpath(".//td["+j+"]"));
			
			String columnText = column.getAttribute("title");
			logger.info("Checking for " + pValue + " => "+columnText);
			
			if (pValue.equals(columnText)) {
				logger.info("Match Found ");			
				// The id of the row holding the matching cell is kept. The scan stops at the first
				// row whose cell title equals the primary value.
				pNode =column.findElement(By.xpath("..")).getAttribute("id");
		    logger.info("Primary attribute is found in row"+pNode);
				break;
			}
		}
		
		String idOfObj = driver.findElement(By.xpath("//div[(text() = '"+row.getUlObj()+"')]")).getAttribute("id");
		logger.info("Id: " + idOfObj);
		
		String[] val = idOfObj.split("_");
		int length = val.length;
		int i = Integer.parseInt(val[length - 1]);
		int index = i - 1;
		logger.info("i: " + i);
		logger.info("index: " + index);
		
		WebElement rowId=driver.findElement(By.id(pNode));
		logger.info("Id exist"+rowId);
		
		List<WebElement> childElement = null;
		
		if (pNode != null) {
			// index picks one of this row's descendant rows, counted in document order.
			childElement = rowId.findElements(By.xpath(".//tr"));
			logger.info("Total Child Element: " + childElement.size());
		}
				String element = childElement.get(index).getText();

				if (element.trim().equals(row.getValue())) {
					logger.info("The value '" + element
							+ "' in the textfield matches with the sheet value '" + row.getValue() + "'");
					logger.info("Success....\n");
				} else {
					throw new Exception("The value '" + element	+ "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
				}
	}
	
	/**
	 * This method is to match the value in textbox and data mentioned in excel sheet
	 * This operation in just like data match {match to text attribute property}, but in this the coupling id is used ..
	 * 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionMInfoMatch(WebDriver driver, DataRow row) throws DataMatchException {
		logger.info("Inside TextField Operation:------------ ");
		//To find the coupling id of particular modal
		String attrHeaderId = driver.findElement(By.xpath("//div[(text()='"+row.getUlObj()+"')]")).getAttribute("id");
		
		//split through id
		
		 String Id = new AutomationUtil().findIdPreMulti(attrHeaderId,row.getValueToAdd());
				 logger.info("Id = "+Id);
				 
  WebElement elem = WebElementUtil.getElementById(driver, Id);
  ((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
      logger.info("Value in textbox : "+elem.getAttribute(QAAutomationConstants.ATTR_VAL));
      logger.info("Value in Sheet : "+ row.getValue() );
      // The comparison is exact with no trimming, unlike the other value checks in this class.
      if(elem.getAttribute(QAAutomationConstants.ATTR_VAL).equals(row.getValue())){
      logger.info("Value Matched.");
      }
      else{
    	  throw new DataMatchException("Data "+elem.getAttribute(QAAutomationConstants.ATTR_VAL)+" does not match with "+row.getValue()); 
      }
      
    logger.info("Success....\n");	
}
	
	
	/**
	 * 
	 * This method is called to just expand all 3 level
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionRType(WebDriver driver, DataRow row) {
		// The last segment of a ">" path is searched. "A>B>C" searches "C" and "A>B" searches "B".
		// Any other count, including four segments, searches the first one.
		String[] grade = row.getValue().split(">");
		int idx = 0;
		if (grade.length == 3)
			idx = 2;
		else if (grade.length == 2)
			idx = 1;
		logger.info("search for : " + grade[idx]);
		List<WebElement> elem = driver.findElements(By.xpath("//td[(text()='" + grade[idx] + "')]"));
		logger.info("List size : " + elem.size());
		Iterator<WebElement> itr = elem.iterator();
		boolean flag = false;
		while (itr.hasNext()) {
			WebElement elem2 = itr.next();
			WebElement grade1 = elem2.findElement(By.xpath(".."));
			WebElement parent = WebElementUtil.getPrevSib(grade1);
			List<WebElement> chList = WebElementUtil.getSuccessor(parent);
			// Only the first child of the row before the matching cell's row is clicked. Every
			// matching cell is handled, not just the first.
			WebElement expand = chList.get(0);
			logger.info("expandTag : " + expand.getTagName());
			expand.click();
		}

	

	}
	
	/**
	 * This method finds the text box by its displayname attribute and sends the value
	 * @param driver
	 * @param row
	 */
	
	public void actionTypeByName(WebDriver driver, DataRow row){
		logger.info("Inside TextField Operation:------------ ");
		// The input is matched on the exact displayname attribute, and clear() runs before typing
		// so the old value is not kept.
		WebElement dispName=driver.findElement(By.cssSelector("input[displayname='"+row.getUlObj()+"']"));
		dispName.clear();
		dispName.sendKeys(row.getValue());	
		logger.info("Success....\n");
	}
	
	/**
	 * This method is to match the value in textbox and data mentioned in excel sheet..
	 * The text box is searched in all tabs, identified by the text of the span related to it.
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionFindElementInAllTabsCheckBefore(WebDriver driver, DataRow row) throws Exception {
		List<WebElement> tabs = driver.findElements(By.cssSelector("div[class='"+row.getValue()+"']>ul>li>a"));
		logger.info("No of tabs: "+tabs.size());
	
		
		//flag is true in presence of our required element
		boolean flag = false;
	
		for(WebElement elem : tabs){
			
			((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);", elem);
			
			//flag is false in absence of interested text
			flag = false;
			
			String text = elem.getText();
			WebElement link = driver.findElement(By.linkText(text));
			((JavascriptExecutor)driver).executeScript("arguments[0].click();", link);
			
			Thread.sleep(2000);
			
			List<WebElement> attributeUI = driver.findElements(By.cssSelector("span"));
		
			for(int i = 0; i < attributeUI.size();i++){
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(true);",attributeUI.get(i));
				String element = attributeUI.get(i).getText();
				((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",attributeUI.get(i));
				if(element.toLowerCase().equals(row.getUlObj().toLowerCase())){
					flag = true;
					String Id = findRelationalSpanTitleElem(driver, row, element);
					//checking for the value..
					WebElement elementByIdSpan = driver.findElement(By.id(Id));
					
					((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elementByIdSpan);
					
					String txtVal = elementByIdSpan.getAttribute("value");
                    ((JavascriptExecutor)driver).executeScript("arguments[0].scrollIntoView(false);",elementByIdSpan);
					// Only the field value is trimmed before comparing it with objId.
					if(txtVal.trim().equals(row.getObjId()))
						logger.info("Value checked in TextField...");
					else{
						throw new Exception("The value '" + txtVal + "' in the textfield does not matches with the sheet value '"+ row.getObjId() + "'");
					}
		    		// A mismatch throws at once, so later tabs are never checked once a matching
		    		// span is found.
		    		break;
				}				
			}
			
			if(flag){
				break;
			}
		}
		
		if(!flag)
			throw new Exception("Element does not exists");
		
		logger.info("Success");		

	}

	/**
	 * This method is to match value in a textfield with the
	 * value that is provided in excel sheet. The text field is identified
	 * by the display name in the displayname attribute of the input tag;
	 * {@code <input displayname="<DisplayName>" >} shall be
	 * given in the column U of the XLS sheet
	 * 
	 * @param driver
	 * 
	 * @param row
	 * @throws Exception
	 */
	public void actionRCheckByName(WebDriver driver, DataRow row) throws Exception {
		
		logger.info("Inside TextField Operation:------------ ");
		// The value attribute reflects what the field currently holds, and it is trimmed before
		// comparison.
		String val = driver.findElement(By.cssSelector("input[displayname='" + row.getUlObj() + "']")).getAttribute("value");
		logger.info("Text in textbox is:" + val);
		if(val.trim().equals(row.getValue()))
			logger.info("Value matched");
		else{
			throw new Exception("The value '" + val + "' in the textfield does not matches with the sheet value '"+ row.getValue() + "'");
		}	  
	}

	/**
	 * This method is to match value in label tag , by checking for substring 
	 * provided . Identification of label is through coupling id {like : validationMessage}
	 * throwing an exception if the substring does not exist in the text of the found label 
	 * @param driver
	 * @param row
	 * @throws DataMatchException
	 */
	public void actionValidationCheck(WebDriver driver, DataRow row) throws DataMatchException
	{
		// The id only has to contain objId, and the first such label in the document is used.
		WebElement emptyNote = driver.findElement(By.cssSelector("label[id*='" + row.getObjId() + "']"));
		String elem = emptyNote.getText();
		logger.info(elem);

		// The check is a case-sensitive substring test, so an empty sheet value always passes.
		if (!elem.contains(row.getValue())) {
			throw new DataMatchException("The data : " + elem + " does not contain " + row.getValue());
		}

	}

	/**
	 * Method to type a textfield value by using relational feature..
	 * This method identifies the td having the text of the provided name
	 * Inside its parent row, using xpath, it locates the input of the third cell
	 * Clears it and sends the provided value
	 * 
	 * @param driver
	 * @param row
	 */

	public void actionRTypeDecVal(WebDriver driver, DataRow row) {
		
		WebElement attrname = driver.findElement(By.xpath("//tr/td[text()='" + row.getUlObj() + "']"));
		// Starting from the matching cell's row, this takes the input in the row's third cell.
		WebElement val = attrname.findElement(By.xpath("..//td[3]/input"));
		val.clear();
		val.sendKeys(row.getValue());
		logger.info("Success..");
	}

}
