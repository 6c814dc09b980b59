package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.exception.ElementDisabledException;
import com.renrevan.qaautomation.pojo.DateTime;
import com.renrevan.qaautomation.testcase.TestCaseInitialize;

import java.awt.AWTException;
import java.awt.Robot;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.log4j.Logger;
import org.apache.tools.zip.ZipEntry;
import org.openqa.selenium.By;
import org.openqa.selenium.ElementNotVisibleException;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Keys;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebDriverException;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;

public class AutomationUtil {

	public static final Logger logger = Logger.getLogger(AutomationUtil.class);

	/**
	 * Number of one-second retries the wait helpers make; each loop runs waitTime + 1 times.
	 */
	public static int waitTime;

	private static String currDate;

	public static File snatchScrsht;

	/**
	 * Replaces the last underscore-separated part of idOfObj with Value2 and
	 * returns the changed id. Example: Input idOfObj: extRegnCd_0 Value2: 1
	 * Output: extRegnCd_1
	 */
	public static String findId(String idOfObj, String Value2) {
		// String.split drops trailing empty parts, so "a_b_" splits into [a, b]. An id with no
		// underscore gets Value2 appended instead of replaced: "abc" with "1" gives "abc_1".
		String[] val = idOfObj.split("_");
		String IdOfAddBtn = val[0];
		for (int t = 1; t < val.length - 1; t++) {
			IdOfAddBtn += "_" + val[t];
		}
		IdOfAddBtn += "_" + Value2;
		return IdOfAddBtn;
	}

	/**
	 * Generates Current System Date/time in specific format.
	 * 
	 * @param dtFormat : Expected format of datetime eg-dd/MM/yyyy HH:mm
	 * @return : Datetime
	 */
	public static String currentDateTime(String dtFormat) {
		DateFormat dateFormat = new SimpleDateFormat(dtFormat);
		Calendar cal = Calendar.getInstance();
		// Stores the same Calendar that is formatted, so DateTime holds the exact instant of the
		// returned string.
		DateTime.setCalendar(cal);
		return dateFormat.format(cal.getTime());
	}

	public static String currentDateTime(String dtFormat, int min) {
		DateFormat dateFormat = new SimpleDateFormat(dtFormat);
		Calendar cal = Calendar.getInstance();
		// min may be negative to get a past time, e.g. -30 gives the time half an hour ago.
		cal.add(Calendar.MINUTE, min);
		DateTime.setCalendar(cal);
		return dateFormat.format(cal.getTime());
	}

	public static Date getCurrentDateTime() {
		SimpleDateFormat formatter = new SimpleDateFormat(
				"yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DAY_OF_MONTH, -14);
		date = cal.getTime();
		return date;
	}

	/**
	 * This method will check if element is available on page or not based on id
	 * attribute. Also, it waits up to waitTime seconds for the element
	 * to be available.
	 * 
	 * @param id
	 * @return true if the element is displayed and enabled, false otherwise
	 */
	public static Boolean chkForElementById(WebDriver driver, String id) {
		By criteria = By.id(id);
		return isDisplayedOrEnabled(driver,criteria);
	}

	/**
	 * This method will check if element is available on page or not based on
	 * text present within it. Also, it waits up to waitTime seconds
	 * for element to be available.
	 * 
	 * @param id
	 */
	public static void chkForElementByXpathSpanText(WebDriver driver, String id) {
		By criteria = By.xpath(new StringBuilder().append("//span[(text()='")
				.append(id).append("')]").toString());
		isDisplayedOrEnabled(driver,criteria);
	}

	/**
	 * This method will check if element is available on page or not based on
	 * title value within it. Also, it waits up to waitTime seconds
	 * for element to be available.
	 * 
	 * @param id
	 */
	public static void chkForElementByXpathATitle(WebDriver driver, String id) {
		By criteria = By.xpath(new StringBuilder()
				.append("//a[@title='").append(id).append("']").toString());
		isDisplayedOrEnabled(driver,criteria);
	}

	/**
	 * This method will check if element is available on page or not based on
	 * the id of a div. Also, it waits up to waitTime seconds
	 * for element to be available.
	 * 
	 * @param id
	 */
	public static void chkForElementByXpathDivId(WebDriver driver, String id) {
		By criteria = By.xpath(new StringBuilder().append("//div[@id='")
				.append(id).append("']").toString());
		isDisplayedOrEnabled(driver,criteria);
	}

	/**
	 * This method will check if a link is enabled on page or not based on
	 * title value within it. Also, it waits up to waitTime seconds
	 * for element to be available.
	 * 
	 * @param id
	 */
	public static void chkForLinkElement(WebDriver driver, String id) {
		By criteria = By.cssSelector(new StringBuilder().append("a[title='")
				.append(id).append("']").toString());
		// Checks only that the link is enabled, not that it is displayed.
		isEnabled(driver,criteria);
	}

	public static void waitForElement(WebElement ele) {

		logger.info("ReconUtil-waitForElement"
				+ "    :   Waiting for element");
		// Up to waitTime + 1 checks. An exception is logged and that pass ends without sleeping.
		for (int i = 0; i <= waitTime; i++) {
			logger.info("Inside for loop waiting for time :" + waitTime);
			try {
				if (ele.isDisplayed() && ele.isEnabled()) {
					logger.info("ReconUtil-waitForElement"
							+ "    :   Element found ");
					break;
				} else {
					logger.info("ReconUtil-waitForElement"
							+ "    :   Element not found ..sleepin");
					Thread.sleep(1000);// sleep 1 seconds
				}
			} catch (Exception exp) {
				logger.info(exp.getMessage());
				exp.printStackTrace();
			}
		}
	}

	/**
	 * Creates a timestamped directory for error screenshots if it does not exist.
	 * 
	 * @return the timestamp used as directory name
	 */
	public static String checkErrImageDir() {
		String DATE_FORMAT = "yyyyMMddHHmmss";
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
		Calendar c1 = Calendar.getInstance(); // today
		// One directory per second: two calls in the same second share a name. The value is also
		// kept in currDate.
		currDate = sdf.format(c1.getTime());
		String IMAGE_DIR = ConfigFileReader.ImageErrorScreenDirectory;
		// The configured directory is concatenated directly, so it must end with a separator.
		// mkdir creates only the last level, so its parent must already exist.
		File file = new File(IMAGE_DIR + currDate);
		if (file.exists()) {

		} else {
			if (file.mkdir()) {
				logger.info("Image Directory is created!");
			} else {
				logger.info("Failed to create image directory!");
			}
		}
		return currDate;
	}

	/**
	 * This method will check if element is available on page or not based on
	 * Name attribute. Also, it waits up to waitTime seconds for the
	 * element to be available.
	 * 
	 * @param objId
	 * @return true if the element is displayed and enabled, false otherwise
	 */
	public static Boolean chkForElementByName(WebDriver driver, String objId) {
		By criteria = By.name(objId);
		return isDisplayedOrEnabled(driver,criteria);
	}

	/**
	 * 
	 * @param options
	 * @return whether the texts of the option elements are in sorted order
	 * 
	 */
	public static boolean checkListForOrder(List<WebElement> options) {
		List<String> actuallst = getListOfOptions(options);
		// Order is natural String order, so "B" sorts before "a"; repeated texts keep their place.
		List<String> modlist = new ArrayList<String>(actuallst);
		modlist.sort(null);
		return modlist.toString().equals(actuallst.toString());
	}

	/**
	 * 
	 * @param options
	 * @return Returns list of values within DropDown
	 * 
	 */
	private static List<String> getListOfOptions(List<WebElement> options) {
		List<String> lst = new ArrayList<String>();
		for (WebElement option : options)
			lst.add(option.getText());
		return lst;
	}

	/**
	 * Drops the first underscore-separated part of idOfObj and prefixes
	 * Value2 to the rest, unless Value2 is blank. Example:
	 * Input idOfObj: fld_0_extRegnCd Value2: new Output: new_0_extRegnCd
	 * 
	 */
	public String findIdPre(String idOfObj, String Value2) {
		String[] val = idOfObj.split("_");
		// idOfObj must contain at least one underscore, or val[1] throws
		// ArrayIndexOutOfBoundsException.
		String newId = val[1];
		for (int t = 2; t < val.length; t++) {
			newId += "_" + val[t];
		}
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId = Value2 + "_" + newId;
		logger.info("newId: " + newId);
		return newId;
	}

	/**
	 * Keeps the underscore-separated parts of idOfObj from position index
	 * onwards and prefixes Value2 to them.
	 * Example: Input idOfObj: caMstSgProp_0_state Value2: fld index: 1
	 * Output: fld_0_state
	 * 
	 */
	public String findIdByIndex(String idOfObj, String Value2,String index) {
		String[] val = idOfObj.split("_");
		int idx = Integer.parseInt(index);
		// index counts from 0 and must be below the number of parts, or val[idx] throws.
		String newId = val[idx];
		for (int t = idx+1; t < val.length; t++) {
			newId += "_" + val[t];
		}
		newId = Value2 + "_" + newId;
		logger.info("OriginalId: " + newId);
		return newId;
	}
	/**
	 * Replaces the last underscore-separated part of idOfObj with uObj
	 * followed by index + 1. Example:
	 * Input idOfObj: caMstSgProp_0_state uObj: select index: 0
	 * Output: caMstSgProp_0_select1
	 * 
	 */
	public String findIdIndex(String idOfObj, String uObj, int index) {
		String[] val = idOfObj.split("_");
		String newId = val[0];
		for (int t = 1; t < val.length - 1; t++) {
			newId += "_" + val[t];
		}
		index = index + 1;
		newId += "_" + uObj + index;
		logger.info("newId:" + newId);
		return newId;
	}
	public static String remProc(String command) {
		logger.info("Removing unused driver processes");
		// The command is prefixed with QAAutomationConstants.TASK_KILL. The output is read only
		// after the process ends, and any error returns whatever was collected, possibly "".
		command = QAAutomationConstants.TASK_KILL + command;
		StringBuffer output = new StringBuffer();
		try {
			logger.info("Executing command : " + command);
			Process p = Runtime.getRuntime().exec(command);
			p.waitFor();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					p.getInputStream()));
			String line = "";
			while ((line = reader.readLine()) != null) {
				output.append(line + QAAutomationConstants.NEW_LINE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return output.toString();
	}
	/**
	 * Index to be searched in source html file, not the one in excel sheet
	 * @param indx: index in the excel sheet
	 * @return index in the source html
	 */
	public int lookUpIndex(String indx) {
		int numToAdd = 9;
		int index = Integer.parseInt(indx);
		logger.info("Index in sheet: " + indx);
		// Source html index is the sheet index plus 9, e.g. sheet "2" gives 11.
		int coreIndex = index + numToAdd;
		logger.info("Index to be searched in source html: " + coreIndex);
		return coreIndex;
	}

	public static Boolean isDisplayedOrEnabled(WebDriver driver ,By criteria){
		boolean flag = false;
		// Runs waitTime + 1 times, one second apart, so waitTime 5 gives up to six lookups (about
		// six seconds plus lookup time) and waitTime 0 gives one. Returns false when no try finds
		// the element both displayed and enabled.
		for (int i = 0; i <= waitTime; i++) {
			try {
				WebElement ele = driver.findElement(criteria);
				LogWriter.writeLog("Element found ");
				if (ele.isDisplayed() && ele.isEnabled()) {
					flag = true;
					logger.info("Element is visible ..quit waiting..");
					break;
				} else {
					flag = false;
					logger.info("Element is either disabled or not-visible");
					// The check throws on purpose so the catch block runs, which is the only path
					// that sleeps; without the throw a hidden or disabled element would be polled
					// again with no pause between tries.
					if (!ele.isDisplayed())
						throw new ElementNotVisibleException("Element is not displayed");
					else if (!ele.isEnabled())
						throw new ElementDisabledException("Element is not enabled");
				}
			} catch (Exception ee) {

				flag = false;
				logger.info("Element not found ..sleepin");
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		return flag;
	}
	private static Boolean isEnabled(WebDriver driver ,By criteria){
		 
		boolean flag = false;
		for (int i = 0; i <= waitTime; i++) {
			try {
				WebElement ele = driver.findElement(criteria);
				LogWriter.writeLog("Element found ");
				if (ele.isEnabled()) {
					flag = true;
					logger.info("Element is visible ..quit waiting..");
					break;
				} else {
					flag = false;
					logger.info("Element is either disabled or not-visible");
					if (!ele.isEnabled())
						throw new ElementDisabledException("Element is not enabled");
				}
			} catch (Exception ee) {

				flag = false;
				logger.info("Element not found ..sleepin");
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
				}
			}
		}
		return flag;
	}
	private static Boolean isDisplayed(WebDriver driver ,By criteria){
		 
		boolean flag = false;
		for (int i = 0; i <= waitTime; i++) {
			try {
				WebElement ele = driver.findElement(criteria);
				LogWriter.writeLog("Element found ");
				if (ele.isDisplayed()) {
					flag = true;
					logger.info("lement is visible ..quit waiting..");
					break;
				} else {
					flag = false;
					logger.info("Element is either disabled or not-visible");
					if (!ele.isDisplayed())
						throw new ElementNotVisibleException("Element is not displayed");
				}
			} catch (Exception ee) {

				flag = false;
				logger.info("Element not found ..sleepin");
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					e.printStackTrace();
				}
			}
		}
		return flag;
	}

	/**
	 * context clicks on a row or an element
	 * @param driver
	 * @param tdElement
	 */
	public static void ctxMenu1(WebDriver driver, WebElement tdElement) {
		logger.info("In ctxMenu function");
		Actions oAction = new Actions(driver);
		logger.info("Moving to cell");
		oAction.moveToElement(tdElement);
		logger.info("context clicking..");
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].focus();", tdElement);
		oAction.contextClick().build().perform();
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public static void ctxMenu(WebDriver driver, WebElement tdElement) {
		Actions oAction = new Actions(driver);
		oAction.moveToElement(tdElement).contextClick().build().perform();
		try {
			// A 2 s pause lets the context menu open before the caller uses it.
			Thread.sleep(2000);
		} catch (InterruptedException e) {
			
			e.printStackTrace();
		}
	}
	
	/**
	 * This method reads the ConfigFileReader field with the given name
	 * via reflection and returns its value
	 * @param runOption : name of the field
	 * @return : value stored in config file
	 */
	public static String map(String runOption) {
		Class<?> cls = new ConfigFileReader().getClass();
		Field fld = null;
		try {
			fld = cls.getDeclaredField(runOption);
		} catch (NoSuchFieldException | SecurityException e) {
			e.printStackTrace();
			return null;
		}
		String value = null;
		try {
			// Only a String field works, since the value is cast to String. A field this class
			// cannot access leaves the value null.
			value = (String) fld.get(new ConfigFileReader());
		} catch (IllegalArgumentException | IllegalAccessException e) {
			e.printStackTrace();
		}
		return value;
	}
	
	/**
	 * This method will move out the cursor, thereby losing focus on the current location
	 * @throws AWTException
	 */
	public static void loseFocus(WebDriver driver) throws AWTException {
		int h = driver.manage().window().getSize().getHeight();
		int l = 0;
		Robot robot = new Robot();
		robot.mouseMove(h, l);
	}
	
	
	/**
	 * Drops the first underscore-separated part of idOfObj, joins the rest
	 * with "_0_" and prefixes Value2, unless Value2 is blank. Example:
	 * Input idOfObj: fld_0_extRegnCd Value2: new Output: new_0_0_extRegnCd
	 * 
	 */
	public String findIdPreMulti(String idOfObj, String Value2) {
		String[] val = idOfObj.split("_");
		String newId = val[1];
		for (int t = 2; t < val.length; t++) {
			newId += "_0_" + val[t];
		}
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId = Value2 + "_" + newId;
		logger.info("newId: " + newId);
		return newId;
	}
	
	public String findMInfoId(String idOfObj, String Value2) {
		String[] val = idOfObj.split("_");
		// Keeps only the second part. Example: "fld_name_0" with "new" gives "new_name".
		String newId = val[1];
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId = Value2 + "_" + newId;
		logger.info("newId: " + newId);
		return newId;
	}
	
	/**
	 * This method returns the characters before the first character with
	 * a code between 35 and 47
	 * @param string
	 * @return : leading characters
	 */
	public static String getSpecialCharacters(String string) {
		String array = "";
		char[] ch = string.toCharArray();
		for (int i = 0; i < ch.length; i++) {
			int ascii = ch[i];
			String chr = Character.toString(ch[i]);
			// Stops at the first character with a code from 35 to 47, e.g. "ab#c" gives "ab". A
			// string without one is returned whole.
			if ((ascii > 34) && (ascii < 48))
				break;							
			array = array + chr;
		}
		System.out.println(array);
		return array;
	}
	
	/**
	 * This method will store screenshot as temporary file
	 * @param driver
	 */
	public static void snatchScreenShot(WebDriver driver) {
		// Overwrites the previous screenshot kept in snatchScrsht.
		snatchScrsht = ((TakesScreenshot) driver)
				.getScreenshotAs(OutputType.FILE);		
	}
	
	/**
	 * This method will replace last index with current value, skipping parts
	 * equal to name; for example "roleCode_0" becomes "roleCode_1"
	 * @param idOfObj id to change
	 * @param name part to leave out
	 * @param value replacement of last index ex."1" 
	 * @return: changed id string 
	 */
	public static String findIdNum(String idOfObj, String name, String value) {
		String[] id = idOfObj.split("_");
		String newId = "";
		// The last part is always dropped and any part equal to name is left out. Example:
		// "role_code_0", name "code", value "1" gives "role_1". If every other part equals name,
		// the result starts with "_".
		for (int i = 0; i < id.length - 1; i++) {
			if (id[i].equals(name))
				continue;
			else{
				if(newId.isEmpty())
					newId = id[i];
				else
					newId += "_" + id[i];
			}
		}
		newId += "_" + value;
		return newId;
	}
	
	/**
	 * This method returns the first index underscore-separated parts of the id
	 * @param idOfObj id to cut
	 * @param index number of parts to keep
	 * @return: shortened id string 
	 */
	public static String findIdToIndex(String idOfObj, String index) {
		String[] id = idOfObj.split("_");
		int idx = Integer.parseInt(index);
		// An index of 0 or 1 keeps only the first part. An index larger than the number of parts
		// throws ArrayIndexOutOfBoundsException.
		String newId = id[0];
		for (int i = 1; i < idx; i++) 
			newId +=  "_" + id[i]; 
		return newId;
	}
	
	
	/**
	 * This method builds the id like findIdNum, then increments its fourth
	 * underscore-separated part by 1 and returns the id
	 * @param idOfObj
	 * @return 
	 */
	public static String findIncId(String idOfObj, String name, String value) {
		String[] id = idOfObj.split("_");
		String newId = "";
		for (int i = 0; i < id.length - 1; i++) {
			if (id[i].equals(name))
				continue;
			else{
				if(newId.isEmpty())
					newId = id[i];
				else
					newId += "_" + id[i];
			}
		}
		newId += "_" + value;
		String[] incId = newId.split("_");
		String Id = incId[0];
		// The fourth part (index 3) of the rebuilt id must be a number, and the id needs at least
		// four parts. Example: "a_b_c_2_0", name "x", value "5" gives "a_b_c_2_5" and then
		// "a_b_c_3_5".
		int valueOfIndex = Integer.parseInt(incId[3]);
		valueOfIndex++;
		incId[3] = Integer.toString(valueOfIndex);
		for (int i = 1; i < incId.length; i++) 
			Id += "_" + incId[i]; 
		return Id;
	}
	
	/**
	 * This method will replace spaces with non-breaking spaces
	 * @param text
	 * @return 
	 */
	public static String spaceToNbsp(String text) {
		// The page renders &nbsp; as U+00A0, so plain spaces are turned into that character, which
		// lets the text match what the page shows.
		String objId = text.replaceAll(" ", "&nbsp;");
		return StringEscapeUtils.unescapeHtml(objId);
	}
	
	/**
	 * This method returns time difference in seconds
	 */
	public static int getTimeDifferenceinSeconds(Calendar calendar1, Calendar calendar2){
		// calendar1 minus calendar2, truncated toward zero: 1500 ms gives 1 and -1500 ms gives -1.
		return (int) ((calendar1.getTimeInMillis() - calendar2.getTimeInMillis())/1000);
	}
		
	public String findIdPreMultiByRow(String idOfObj, String Value2, String rowNum) {
		String[] val = idOfObj.split("_");
		String newId = val[1];
		for (int t = 2; t < val.length; t++) {
			// rowNum goes between every pair of remaining parts. Example: "fld_a_b", "new", "3"
			// gives "new_a_3_b".
			newId += "_"+rowNum+"_" + val[t];
		}
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId = Value2 + "_" + newId;
		logger.info("newId: " + newId);
		return newId;
	}
	
	public static Boolean isDisplayedAndEnabled(WebDriver driver ,By criteria){
		 
		boolean flag = false;
		try {
			// A single check with no waiting. Not found, hidden and disabled all give false.
			WebElement ele = driver.findElement(criteria);
			LogWriter.writeLog("Element found ");
			if (ele.isDisplayed() && ele.isEnabled()) {
				flag = true;
				logger.info("Element is visible");
			} else {
				flag = false;
				logger.info("Element is either disabled or not-visible");
				if (!ele.isDisplayed())
					throw new ElementNotVisibleException("Element is not displayed");
				else if (!ele.isEnabled())
					throw new ElementDisabledException("Element is not enabled");
			}
		} 
		catch (Exception ee){
			flag = false;
			logger.info("Element not found..");
		}
		return flag;
	}

	public static void checkLoadingIcon(WebDriver driver) throws InterruptedException{
		Boolean isLoading = null;
		int retry = 0;
		Thread.sleep(2000);
		// Waits 2 s first, then polls once a second for up to 600 tries (about ten minutes) while
		// the loading image stays displayed and enabled. Throws TimeoutException if it never goes
		// away, and returns at once if it is not shown on the first check.
		isLoading = isDisplayedAndEnabled(driver, By.id("loadingImg"));
		if(isLoading){
			do{
				if(!isLoading)
					return;
				logger.info("Waiting for 1 seconds...");
				Thread.sleep(1000);
				isLoading = isDisplayedAndEnabled(driver, By.id("loadingImg"));
			}while(++retry!=600);
			throw new TimeoutException();
		}
	}
	
	public static String findIdPost(String idOfObj, String Value2) {
		String[] val = idOfObj.split("_");
		// Drops the first part and appends Value2. Example: "fld_0_x" with "1" gives "0_x_1".
		String newId = val[1];
		for (int t = 2; t < val.length; t++) {
			newId += "_" + val[t];
		}
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId += "_" + Value2;
		logger.info("newId: " + newId);
		return newId;
	}
	
	public static String findIdAfter(String idOfObj, String Value2) {
		String[] val = idOfObj.split("_");
		// Rejoins every part, so the id comes back unchanged except for trailing underscores, then
		// Value2 is appended. Example: "a_b" with "c" gives "a_b_c".
		String newId = val[0];
		for (int t = 1; t < val.length; t++) {
			newId += "_" + val[t];
		}
		if(Value2.trim().isEmpty()){
			logger.info("newId: " + newId);
			return newId;
		}		
		newId += "_" + Value2;
		logger.info("newId: " + newId);
		return newId;
	}
	
	public static int getMonthDiff(Date d1, Date d2) {
	    Calendar startCal = new GregorianCalendar();
	    startCal.setTime(d1);
	    Calendar endCal = new GregorianCalendar();
	    endCal.setTime(d2);
	    int diffYear = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR);
	    // Counts calendar months only and ignores the day, so Jan 31 to Feb 1 gives 1.
	    return diffYear * 12 + endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH);
	}
	
	public static int getDayDiff(Date d1, Date d2) {
	    Calendar startCal = new GregorianCalendar();
	    startCal.setTime(d1);
	    Calendar endCal = new GregorianCalendar();
	    endCal.setTime(d2);
	    return (int) Math.round((endCal.getTimeInMillis() - startCal.getTimeInMillis()) / (24.0 * 60 * 60 * 1000));
	}
	
	public static void takeScreenshot(WebDriver driver, String scrshtFilePath) throws IOException{
		// Taken where the browser can take one; HtmlUnit takes none.
		if (!(driver instanceof TakesScreenshot))
			return;
		File sFile = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);                                    
        // ".jpg" is appended, so scrshtFilePath should have no extension.
        FileUtils.copyFile(sFile, new File(scrshtFilePath + ".jpg"));
	}
	
	public static void tryClick(WebDriver driver,WebElement section,List<WebElement> rows, WebElement currentRow,WebElement ele,int index) throws InterruptedException {
		new Actions(driver).moveToElement(ele).build().perform();
		try {
			ele.click();
		} catch (WebDriverException e1) {
			// Only a "not clickable" error triggers the fallback. Any other WebDriverException is
			// passed on to the caller.
			if(e1.getMessage() != null && e1.getMessage().contains("is not clickable")){
				// For the first two rows the boxRange inside the section's predecessor is clicked.
				// Otherwise a cell of the row two above is clicked: the one at index, or its
				// second to last cell when index is out of range.
				if(rows.indexOf(currentRow)<2){
					WebElement temp = WebElementUtil.getPredecessor(section).findElement(By.className("boxRange"));
					new Actions(driver).moveToElement(temp).click().build().perform();
				}
				else{
					if(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).size() > index){
						new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(index)).click().perform();
					}else{
						new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).size()-2)).click().perform();
					}
				}
				logger.info("Element is overlapped, scrolling up...");
				for(int i=0;i<3;i++){
					// Three DOWN keys, each followed by a pause, move the page before the second
					// click. That second click is not guarded and can throw.
					new Actions(driver).sendKeys(Keys.DOWN).perform();
					Thread.sleep(500);
				}
				ele.click();
			} else {
				throw e1;
			}
		}
	}
	
	public static void tryClick2(WebDriver driver,WebElement section,List<WebElement> rows, WebElement currentRow,WebElement ele,int index) throws InterruptedException {
		new Actions(driver).moveToElement(ele).build().perform();
		try {
			ele.click();
		} catch (WebDriverException e1) {
			if(e1.getMessage() != null && e1.getMessage().contains("is not clickable")){
				if(rows.indexOf(currentRow)<2){
					new Actions(driver).moveToElement(section).click().build().perform();
				}
				else{
					if(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).size() > index){
						// Clicks child 1 of the chosen cell when it has exactly two children,
						// otherwise child 2. The double click() sends two clicks.
						if(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(index)).size()==2){
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(index)).get(1)).click().click().perform();
						}else{
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(index)).get(2)).click().click().perform();
						}
					}else{
						if(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(index)).size()==2){
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).size()-2)).get(1)).click().click().perform();		
						}else{
							new Actions(driver).moveToElement(WebElementUtil.getAllImmediateSuccessors(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).get(WebElementUtil.getAllImmediateSuccessors(rows.get(rows.indexOf(currentRow)-2)).size()-2)).get(2)).click().click().perform();
						}
					}
				}
				logger.info("Element is overlapped, scrolling up...");
				for(int i=0;i<3;i++){
					new Actions(driver).sendKeys(Keys.DOWN).perform();
					Thread.sleep(500);
				}
				ele.click();
			} else {
				throw e1;
			}
		}
	}
	
	public static void tryClick(WebDriver driver,WebElement ele) throws InterruptedException {
		new Actions(driver).moveToElement(ele).build().perform();
		try {
			((JavascriptExecutor) driver).executeScript("arguments[0].click();",ele);
		} catch (WebDriverException e1) {
			if(e1.getMessage() != null && e1.getMessage().contains("is not clickable")){
				logger.info("Element is overlapped, scrolling up...");
				for(int i=0;i<3;i++){
					new Actions(driver).sendKeys(Keys.DOWN).perform();
					Thread.sleep(200);
				}
				ele.click();
			} else {
				throw e1;
			}
		}
	}

	public static String userdetails(){
		logger.info("Username:"+System.getProperty("user.name"));
		return System.getProperty("user.name");
	}
	 
	public static String ipdetails(){
		 try {
			 InetAddress IP=InetAddress.getLocalHost();
	            logger.info("IP Address:"+ IP.getHostAddress());
	            return IP.getHostAddress();
		 } catch (Exception e) {
			 logger.info("Couldn't identify IP");
			 // Callers get the text "Not Found" rather than an exception when the host address
			 // cannot be resolved.
			 return "Not Found";
		 }
	}
		
	public static File createZipFile(){
		File file = new File(TestCaseInitialize.newTestCaseFile);
		String zipName = TestCaseInitialize.newTestCaseFile.replace(FilenameUtils.getExtension(TestCaseInitialize.newTestCaseFile),"zip");
		FileInputStream inputStream = null;ZipOutputStream zipOutputStream = null;
		try{
			// Integer division means only files of at least 4 MiB are zipped, e.g. 3.9 MiB gives
			// 3, which is not greater than 3. Smaller or missing files are returned unchanged.
			if(file.exists() && file.isFile() && (file.length()/1024/1024)>3){
				zipOutputStream = new ZipOutputStream(new FileOutputStream(zipName));
				zipOutputStream.putNextEntry(new ZipEntry(file.getName()));		    
				inputStream   = new FileInputStream(file);		    
				byte[] buffer = new byte[1024];
				int length;
				while ((length = inputStream.read(buffer)) >= 0) {
					zipOutputStream.write(buffer, 0, length);
				}		    
				// The returned File points at the zip only when zipping got this far; on an
				// exception the original file is returned.
				file = new File(zipName);
				zipOutputStream.close();		    
				inputStream.close();
			}
		}catch(Exception e){
			logger.info(e.getMessage());
			e.printStackTrace();
		}finally{
			IOUtils.closeQuietly(zipOutputStream);
			IOUtils.closeQuietly(inputStream);
		}
		return file;
	}

	public static void WaitForElementInvisibility(WebDriver driver,String attr) throws InterruptedException{
		Boolean isLoading = null;
	    int retry = 0;
	    Thread.sleep(2000);
	    // attr has the form "name=value", or contains "text()" with the text after the "=". Only
	    // the first two "=" parts are used, so a value that itself contains "=" is cut off.
	    if(attr.contains("text()"))
	    	isLoading = isDisplayedAndEnabled(driver, By.xpath("//*[text()='"+attr.split("=")[1]+"']"));
	    else
	    	isLoading = isDisplayedAndEnabled(driver, By.xpath("//*[(@"+attr.split("=")[0]+"='"+attr.split("=")[1]+"')]"));
		// Polls once a second for up to 120 tries (about two minutes after the first 2 s wait),
		// then throws TimeoutException.
		if (isLoading){
			do{
	            if (!isLoading)
	                return;
	            System.out.println("Waiting for 1 seconds...");
	            Thread.sleep(1000);
	            if(attr.contains("text()"))
	            	isLoading = isDisplayedAndEnabled(driver, By.xpath("//*[text()='"+attr.split("=")[1]+"']"));
	            else
	            	isLoading = isDisplayedAndEnabled(driver, By.xpath("//*[(@"+attr.split("=")[0]+"='"+attr.split("=")[1]+"')]"));
	        }while (++retry != 120);
	        throw new TimeoutException();
		}
	}
	
	public static Date textToDate(String text,String format)throws ParseException{
		DateFormat dateFormat = new SimpleDateFormat(format);  			
		return dateFormat.parse(text);
	}
	
	public static Boolean isDisplayedAndEnabled(WebDriver driver ,WebElement element){
		 
		boolean flag = false;
		try {
			LogWriter.writeLog("Element found ");
			// Same single check as the By version, for an element already located.
			if (element.isDisplayed() && element.isEnabled()) {
				flag = true;
				logger.info("Element is visible");
			} else {
				flag = false;
				logger.info("Element is either disabled or not-visible");
				if (!element.isDisplayed())
					throw new ElementNotVisibleException("Element is not displayed");
				else if (!element.isEnabled())
					throw new ElementDisabledException("Element is not enabled");
			}
		} 
		catch (Exception ee){
			flag = false;
			logger.info("Element not found..");
		}
		return flag;
	}
	
	public static String getHexColor(WebElement element){
		String color = element.getCssValue("color");
		// Expects "rgba(r, g, b, a)" and drops the alpha. Example: "rgba(255, 0, 0, 1)" gives
		// "#ff0000". Text not in this form makes parseInt throw NumberFormatException.
		String[] hexValue = color.replace("rgba(", "")
			.replace(")", "").split(",");

		int hexValue1=Integer.parseInt(hexValue[0].trim());
		int hexValue2=Integer.parseInt(hexValue[1].trim());
		int hexValue3=Integer.parseInt(hexValue[2].trim());

		return String.format("#%02x%02x%02x",hexValue1, hexValue2, hexValue3);
	}
	
	public static String getColor(String rgba){
		// Same conversion as getHexColor, for a string already in hand.
		String[] hexValue = rgba.replace("rgba(", "")
			.replace(")", "").split(",");
		int hexValue1=Integer.parseInt(hexValue[0].trim());
		int hexValue2=Integer.parseInt(hexValue[1].trim());
		int hexValue3=Integer.parseInt(hexValue[2].trim());

		return String.format("#%02x%02x%02x",hexValue1, hexValue2, hexValue3);
	}
}
