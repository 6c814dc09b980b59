package com.renrevan.qaautomation.handler.custom;

import au.com.bytecode.opencsv.CSVReader;
import au.com.bytecode.opencsv.CSVWriter;

import com.renrevan.excel.SSDissector;
import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.handler.AbstractElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.DateTime;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.report.fogbugz.FogBugzReportGenerator;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.BrowserUtil;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.FileProcessor;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.MailService;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.WebElementUtil;

import java.awt.AWTException;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.FileUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

/**
 * Each public action method reads its step parameters from the objId, value, ulObj and valueToAdd
 * fields of DataRow, as listed in its own comment.
 */
public class FileHandler extends AbstractElementHandler {

	public final static Logger logger = Logger.getLogger(FileHandler.class);

	public void actionFogBugzReport(WebDriver driver, DataRow row) throws Exception {
		FogBugzReportGenerator.runReport();
	}

	/**
	 * <b>Description of method:</b> This Method is used for generate clone and save report in fogbugz<br>
	 * <b>Description of table:</b><br>
	 * objId = id of clone button<br>
	 * Value = id of save button<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionClone(WebDriver driver, DataRow row) {
		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		AutomationUtil.chkForElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		logger.info("Clone btn clicked");
		AutomationUtil.chkForElementById(driver, row.getValue());
		WebElement elem1 = WebElementUtil.getElementById(driver, row.getValue());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem1);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem1);

		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> This Method is used for File Upload<br>
	 * <b>Description of table:</b><br>
	 * objId = input of file upload<br>
	 * Value = file name to upload<br>
	 * ulObj = id of frame<br>
	 * Valuetoadd=null
	 */
	public void actionFileLoad(WebDriver driver, DataRow row) {
		driver.switchTo().frame(WebElementUtil.getElementById(driver, row.getUlObj()));
		driver.findElement(By.name(row.getObjId())).sendKeys(row.getValue());
		// Switching back to the top document is needed, or later steps would search inside the
		// frame.
		driver.switchTo().defaultContent();
		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> This Method is used for File Upload<br>
	 * <b>Description of table:</b><br>
	 * objId = upload button<br>
	 * Value = <br>
	 * ulObj = id of frame<br>
	 * Valuetoadd=null
	 */
	public void actionFileUpload(WebDriver driver, DataRow row) {
		driver.switchTo().frame(WebElementUtil.getElementById(driver, row.getUlObj()));
		logger.info("switched to frame");

		try { // some time laodings
			Thread.sleep(10000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		logger.info("id is :" + elem.getAttribute("id"));
		try { // some time laodings
			Thread.sleep(10000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);

		logger.info("Upload btn clicked");
		try { // some time laodings
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// The alert is accepted while still inside the frame, before switching back.
		windowEleAction(driver);

		// switch back from the frame
		driver.switchTo().defaultContent();
		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> This Method is for window action like navigation to alert and
	 * clicking ok in alert panel.<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void windowEleAction(WebDriver driver) {
		// alert panel
		try {
			// With no alert open this throws and is only printed, so a missing alert does not fail
			// the step.
			driver.switchTo().alert();
			driver.switchTo().alert().accept();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> Action Div File Load for uploading exe file by OS bit specific for
	 * chrome and IE<br>
	 * <b>Description of table:</b><br>
	 * objId = Button for Upload<br>
	 * Value = Excel to be uploaded<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionDivFileLoad(WebDriver driver, DataRow row) throws AWTException, InterruptedException,
			IOException {
		String osBit = BrowserUtil.getOsBitNum();
		logger.info("OS Bit: " + osBit);

		String title = null;
		String cmd = null;
		String browser = BrowserUtil.browsername;
		logger.info("Browser: " + browser);

		// Chrome is matched by substring and Internet Explorer by exact name. For any other
		// browser title stays null and the text "null" is passed to the program.
		if (browser.contains("chrome"))
			title = ConfigFileReader.ChromeTitle;
		else if ("internet explorer".equalsIgnoreCase(browser))
			title = ConfigFileReader.IETitle;

		WebElement elem = WebElementUtil.getElementById(driver, row.getObjId());
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", elem);
		Thread.sleep(4000);
		elem.click();
		Thread.sleep(4000);

		// value is "64-bit program,32-bit program"; the second entry must exist when running on
		// 32-bit.
		String[] exeFiles = row.getValue().split(",");
		if (osBit.equals(QAAutomationConstants.BIT_SIXTYFOUR))
			cmd = exeFiles[0];
		if (osBit.equals(QAAutomationConstants.BIT_THIRTYTWO))
			cmd = exeFiles[1];

		logger.info("Excel to be uploaded: " + cmd);
		logger.info("Title: " + title);

		// exec splits on whitespace, so a title with spaces reaches the program as several
		// arguments.
		Runtime.getRuntime().exec(cmd + " " + title);
	}

	/**
	 * <b>Description of method:</b> This Method is for autoIT Action<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = Excel to be uploaded<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionAuto(WebDriver driver, DataRow row) throws AWTException, InterruptedException,
			IOException {
		String osBit = BrowserUtil.getOsBitNum();
		logger.info("OS Bit: " + osBit);

		String title = null;
		String cmd = null;
		String browser = BrowserUtil.browsername;
		logger.info("Browser: " + browser);

		if (browser.contains("chrome"))
			title = ConfigFileReader.ChromeTitle;
		else if ("internet explorer".equalsIgnoreCase(browser))
			title = ConfigFileReader.IETitle;

		String[] exeFiles = row.getValue().split(",");
		if (osBit.equals(QAAutomationConstants.BIT_SIXTYFOUR))
			cmd = exeFiles[0];
		if (osBit.equals(QAAutomationConstants.BIT_THIRTYTWO))
			cmd = exeFiles[1];

		Runtime.getRuntime().exec(cmd + " " + title);

		logger.info("Login successfully " + cmd);
		logger.info("Title: " + title);

	}

	/**
	 * <b>Description of method:</b> This Method is used for generate linkText and save file in
	 * downloads folder<br>
	 * <b>Description of table:</b><br>
	 * objId = Id of link<br>
	 * Value = File name to be saved with<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionDownload(WebDriver driver, DataRow row) throws FileNotFoundException {
		logger.info("Inside Link Operation:--------------- ");
		((JavascriptExecutor) driver).executeScript("arguments[0].click();",
				driver.findElement(By.linkText(row.getObjId())));

		try { // some time laodings
			Thread.sleep(5000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		// getting latest downloaded file
		File file = FileProcessor.getLatestFile();
		if (file == null)
			throw new FileNotFoundException("No downloaded file found in : " + FileProcessor.dir);
		// The newest file in the downloads folder is taken to be this download; a relative name
		// resolves against the working directory.
		file.renameTo(new File(row.getValue()));
		logger.info("Success....\n");

	}

	/**
	 * <b>Description of method:</b> This Method archive a file<br>
	 * <b>Description of table:</b><br>
	 * objId = Pick from path<br>
	 * Value = Save to path<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionArchive(WebDriver driver, DataRow row) throws Exception {
		// The slashes, colons and space of this pattern are all replaced inside addTimestamp.
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		String ts = dateFormat.format(date);

		File source;
		if (row.getObjId().isEmpty())
			source = new File(QAAutomationConstants.AUTOMATION_PATH + "/InputFiles/fogbugz");
		else
			source = new File(QAAutomationConstants.AUTOMATION_PATH + "//" + row.getObjId());

		File dest;
		if (row.getValue().isEmpty())
			dest = new File(QAAutomationConstants.AUTOMATION_PATH + "/InputFiles/fogbugz/Archive");
		else
			dest = new File(QAAutomationConstants.AUTOMATION_PATH + "//" + row.getValue());

		// source must be an existing folder, since listFiles returns null otherwise. Every entry,
		// subfolders included, is moved.
		for (final File file : source.listFiles()) {
			String x = source + File.separator + file.getName();
			String y = dest + File.separator + addTimestamp(file.getName(), ts);

			File f1 = new File(x);
			// renameTo fails across volumes or onto an existing name; a failure is only logged and
			// the loop goes on.
			if (f1.renameTo(new File(y)))
				logger.info("moved: " + y);
			else
				logger.info("unable to move: " + y);
		}
	}

	/**
	 * Inserts the timestamp before the last dot, or appends it when there is none. Example:
	 * "report.csv" with a timestamp shaped "yyyy/MM/dd HH:mm:ss" becomes
	 * "report_yyyy_MM_dd_HH_mm_ss.csv" once separators are replaced.
	 */
	private static String addTimestamp(String name, String ts) {
		int lastIndexOf = name.lastIndexOf('.');
		if (lastIndexOf == -1)
			name = name + "_" + ts;
		else
			name = name.substring(0, lastIndexOf) + "_" + ts + name.substring(lastIndexOf);
		// The replacement covers the whole name, so spaces, slashes, colons, * ? " < > and |
		// already in the original name also become underscores; backslashes are kept.
		return name.replaceAll("[\\/:\\*\\?\"<>| ]", "_");
	}

	
	/**
	 * <b>Description of method:</b> This method is used for creating number of users<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = number of users<br>
	 * ulObj = base user name<br>
	 * Valuetoadd=start number
	 */
	public void actionCreateUsers(WebDriver driver, DataRow row) {
		try {
			int start = Integer.parseInt(row.getValueToAdd());
			int totalusers = Integer.parseInt(row.getValue());
			// value is an exclusive end, not a count: start 3 and value 10 create users 3 to 9,
			// seven in all. Any failure stops the loop and fails the step.
			for (int i = start; i < totalusers; i++) {
				create(driver, row, i);
				pause(5);
			}
		} catch (Exception ee) {
			ee.printStackTrace();
			throw new RuntimeException(ee);
		}

	}

	/**
	 * <b>Description of method:</b> This method is used for a break<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void pause(int i) {
		try {
			// i is in seconds; an interrupt is swallowed and the pause ends early.
			Thread.sleep(i * 1000);
		} catch (Exception e) {
		}
	}

	/**
	 * <b>Description of method:</b> This method is used for creating a single user<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = base user name<br>
	 * Valuetoadd=start number
	 */
	private void create(WebDriver driver, DataRow row, int i) {
		AutomationUtil.chkForLinkElement(driver, "User");
		WebElement elem = driver.findElement(By.cssSelector("a[title='User']"));
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", elem);
		pause(5);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_btnAddUserModal");
		WebElement button = driver.findElement(By.id("ctl00_Content_RAD_User_btnAddUserModal"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);
		waitForElement(driver, "ctl00_Content_RAD_User_btnAddUserModal");
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_txtUserName");
		WebElement txt = driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_txtUserName"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = '" + row.getUlObj()+""+i + "';", txt);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_txtUserFirstName");
		txt = driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_txtUserFirstName"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = 'john';", txt);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_txtUserLastName");
		txt = driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_txtUserLastName"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = 'doe';", txt);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_txtUserEmailID");
		txt = driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_txtUserEmailID"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", txt);
		((JavascriptExecutor) driver).executeScript("arguments[0].value = 'jdoe@company.example';", txt);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserAccount");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserAccount");
		Select list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserAccount")));
		list.selectByVisibleText("QA_Account");
		pause(2);
		
		
		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserGroup");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserGroup");
		 list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserGroup")));
		list.selectByVisibleText("QA_Group");
		pause(2);
		
		
		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		 list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserRole")));
		// Select adds to a multi-select list, so these four calls pick four roles; on a
		// single-select list only the last stays chosen.
		list.selectByVisibleText("Operations Analyst");
		pause(2);
		

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		 list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserRole")));
		list.selectByVisibleText("Operations Manager");
		pause(2);
		

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		 list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserRole")));
		list.selectByVisibleText("RAD Operations");
		pause(2);
		

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_lstUserRole");
		 list = new Select(driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_lstUserRole")));
		list.selectByVisibleText("Ref Master");
		pause(2);
		
		// Adduser button
		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_popupUser_btnAddUser");
		button = driver.findElement(By.id("ctl00_Content_RAD_User_popupUser_btnAddUser"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);
		waitForElement(driver, "ctl00_Content_RAD_User_popupUser_btnAddUser");
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);
		pause(2);

		AutomationUtil.chkForElementById(driver, "ctl00_Content_RAD_User_btnPanelAddSuccessCancel");
		button = driver.findElement(By.id("ctl00_Content_RAD_User_btnPanelAddSuccessCancel"));
		((JavascriptExecutor) driver).executeScript("arguments[0].focus();", button);
		waitForElement(driver, "ctl00_Content_RAD_User_btnPanelAddSuccessCancel");
		((JavascriptExecutor) driver).executeScript("arguments[0].click();", button);
		pause(5);

	}

	/**
	 * <b>Description of method:</b> This Method is used for entring value for poppup upload<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void actionTemplateUpload(WebDriver driver, DataRow row) throws InterruptedException {
		// Folder and file name are joined with no separator, so DataDirectory must end with one.
		// The browser takes the file by its absolute path.
		WebElementUtil.getElementById(driver, row.getObjId()).sendKeys(
				new File(ConfigFileReader.DataDirectory + row.getValue()).getAbsolutePath());
		logger.info("Path Entered.");
		pause(2);
		WebElementUtil.getElementById(driver, row.getUlObj()).click();
		logger.info("File Uploaded");
	}

	/**
	 * <b>Description of method:</b> This Method is used for creating foldr for an existing path<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void actionCreateFolder(WebDriver driver, DataRow row) throws Exception {
		String foldername = row.getValue();
		String absolutePath = (ConfigFileReader.DataDirectory + foldername);
		logger.info(absolutePath);
		File folder = new File(absolutePath);
		// if the directory does not exist, create it
		if (!folder.exists()) {
			// mkdir creates one level, so the parent must exist; an existing file with this name
			// also counts as present.
			if (folder.mkdir() == false)
				throw new Exception("Failure creating folder");
			logger.info("Folder created successfully");
		} else {
			logger.info("Folder already exists");
		}
	}

	/**
	 * <b>Description of method:</b> This Method is used for rename and move alrady downloaded file<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = New file name<br>
	 * ulObj = <br>
	 * Valuetoadd=Path to be added
	 */
	public void actionMoveAndRenameFile(WebDriver driver, DataRow row) throws Exception {
		File sourcefilename = getLastModifiedFile();
		logger.info(sourcefilename);
		String absolutepath = (ConfigFileReader.DataDirectory + row.getValueToAdd());
		File newFileName = new File(absolutepath + File.separator + row.getValue());
		// renameTo fails when the target folder is missing or on another volume, and the step then
		// throws.
		if (sourcefilename.renameTo(newFileName)) {
			logger.info("File rename successful.");
		} else {
			throw new Exception("Either Folder doesn't exist or failed to rename file.");
		}
	}

	/**
	 * <b>Description of method:</b> This method returns the last modified file<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public  File getLastModifiedFile() throws Exception {

		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		Calendar cal = Calendar.getInstance();
		String datetimestamp = dateFormat.format(cal.getTime());
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		int onehourbefore = hours - 1;
		int onehourafter = hours + 1;

		logger.info("Hour :" + hours);

		// This is the Downloads folder in the home folder of the account running the JVM.
		String dir = System.getProperty("user.home") + "/Downloads/";

		File file = new File(dir);
		File[] allfiles = file.listFiles();

		if (allfiles == null || allfiles.length == 0)
			throw new FileNotFoundException("Directory is empty, no file exist.");

		File lastmodifiedfile = allfiles[0];

		for (int i = 1; i < allfiles.length; i++) {
			// The strict comparison keeps the earlier-listed file when two share a timestamp.
			if (lastmodifiedfile.lastModified() < allfiles[i].lastModified())
				lastmodifiedfile = allfiles[i];
		}

		String filename = lastmodifiedfile.getName();
		String downloadedfile = filename.toLowerCase();
		// Files that don't match this name pattern are returned with no hour check.
		if (downloadedfile.startsWith("grid-records") && downloadedfile.endsWith(".xlsx")
				&& (downloadedfile.contains(datetimestamp))) {
			// For a grid-records .xlsx file carrying today's date, characters 20 and 21 of the
			// name are read as the hour. A non-digit there throws NumberFormatException.
			int downloadedfilehour = Integer.parseInt(downloadedfile.substring(20, 22));
			// The hour must be within one of the current hour. At 14 the window is 13 to 15; at 0
			// it is -1 to 1, so a file stamped 23 fails.
			if (downloadedfilehour < onehourbefore || downloadedfilehour > onehourafter) {
				logger.info("Failure");
				throw new Exception();
				}
			else
				logger.info("Success");
		}

		return lastmodifiedfile;

	}

	/**
	 * <b>Description of method:</b> This Method is used enter path and file name of Upload File<br>
	 * <b>Description of table:</b><br>
	 * objId = ID of Upload File<br>
	 * Value = Path<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionFormUpload(WebDriver driver, DataRow row) {
		WebElement elem = driver.findElement(By.id(row.getObjId()));
		elem.sendKeys(row.getValue());
		logger.info("Success....\n");
	}
	
	
	public void actionUploadTemplate(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		// The div text must equal ulObj exactly; the icon clicked is the first sibling-level i
		// element whose class contains value.
		WebElement elem = driver.findElement(By.xpath("//div[(text()='" + row.getUlObj() + "')]"));
		WebElement parent = WebElementUtil.getPredecessor(elem);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(parent);
		
		
		for (WebElement child: siblings) {
			flag = false;
			String className = child.getAttribute("class");
			if (child.getTagName().equals("i") && className.contains(row.getValue())) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		
		if (!flag)
			throw new Exception("Element not found...");
		
		
	}
	
	public void actionLinkFileUpload(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		
		List<WebElement> elements = driver.findElements(By.linkText(row.getUlObj()));
		for (WebElement child : elements) {
			flag = false;
			// Every link with this text must carry a templateid attribute, since a missing one is
			// null here; only the first match is used.
			if (!child.getAttribute("templateid").equals(row.getObjId())) {
				continue;
			} else {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				child.click();
				
				String title = null;
				String cmd = null;
				String osBit = BrowserUtil.getOsBitNum();

				logger.info("OS Bit: " + osBit);
				String browser = BrowserUtil.browsername;
				logger.info("Browser: " + browser);

				if (browser.contains("chrome"))
					title = ConfigFileReader.ChromeTitle;
				else if ("internet explorer".equalsIgnoreCase(browser))
					title = ConfigFileReader.IETitle;

				Thread.sleep(2000);
				String[] exeFiles = row.getValue().split(",");

				if (osBit.equals(QAAutomationConstants.BIT_SIXTYFOUR))
					cmd = exeFiles[0];
				if (osBit.equals(QAAutomationConstants.BIT_THIRTYTWO))
					cmd = exeFiles[1];

				logger.info("Excel to be uploaded: " + cmd);
				logger.info("Title: " + title);

				Runtime.getRuntime().exec(cmd + " " + title);
				
				break;
			}
		}
		
		if (!flag)
			throw new Exception("Element not found");
		
	}

	/**
	 * <b>Description of method:</b> This Method is verifying view file type<br>
	 * <b>Description of table:</b><br>
	 * objId = Id of viewing file you want to check<br>
	 * Value = Path from where the file to be checked is downloaded<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionVerifyDownload(WebDriver driver, DataRow row) throws Exception {

		String investorfn = row.getObjId();

		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		Calendar cal = Calendar.getInstance();
		String datetimestamp = dateFormat.format(cal.getTime());
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		int onehourbefore = hours - 1;
		int onehourafter = hours + 1;

		logger.info("Hour :" + hours);

		String dir = row.getValue();
		if (dir.isEmpty())
			dir = System.getProperty("user.home") + "/Downloads/";

		File file = new File(dir);
		File[] allfiles = file.listFiles();

		if (allfiles == null || allfiles.length == 0)
			throw new FileNotFoundException("Directory is empty, no file exist in : " + dir);

		File lastmodifiedfile = allfiles[0];

		for (int i = 1; i < allfiles.length; i++) {
			if (lastmodifiedfile.lastModified() < allfiles[i].lastModified())
				lastmodifiedfile = allfiles[i];
		}

		String filename = lastmodifiedfile.getName();
		// Only the newest file's name is checked; the date and hour values above are only logged.
		if (filename.contains(investorfn))
			logger.info("Success...");
		
		else
			throw new FileNotFoundException("File Not Downloaded...Latest file is : " + filename);
	}

	/**
	 * <b>Description of method:</b> This Method is used for entring value for poppup upload<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void actionUploadTemplateNew(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		// Same as actionUploadTemplate, but the label is a span.
		WebElement elem = driver.findElement(By.xpath("//span[(text()='" + row.getUlObj() + "')]"));
		WebElement parent = WebElementUtil.getPredecessor(elem);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(parent);
		
		
		for (WebElement child: siblings) {
			flag = false;
			String className = child.getAttribute("class");
			if (child.getTagName().equals("i") && className.contains(row.getValue())) {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				((JavascriptExecutor) driver).executeScript("arguments[0].click();", child);
				break;
			}
		}
		
		if (!flag)
			throw new Exception("Element not found...");
		
		
	}
	
	public void actionLinkFileUploadNew(WebDriver driver, DataRow row) throws Exception {
		boolean flag = false;
		
		WebElement templateText = driver.findElement(By.xpath("//*[(@class='"+row.getValueToAdd()+"')]"));
		
		// An XPath starting with .// searches only below the element it is run from, so
		// matches are limited to templateText. @class= needs the full class string.
		List<WebElement> elements = templateText.findElements(By.xpath(".//*[(@class='"+row.getObjId()+"')]"));
		
		for (WebElement child : elements) {
			flag = false;
			if (!child.getText().contains(row.getUlObj())) {
				continue;
			} else {
				flag = true;
				((JavascriptExecutor) driver).executeScript("arguments[0].focus();", child);
				child.click();
				
				String title = null;
				String cmd = null;
				String osBit = BrowserUtil.getOsBitNum();

				logger.info("OS Bit: " + osBit);
				String browser = BrowserUtil.browsername;
				logger.info("Browser: " + browser);

				if (browser.contains("chrome"))
					title = ConfigFileReader.ChromeTitle;
				else if ("internet explorer".equalsIgnoreCase(browser))
					title = ConfigFileReader.IETitle;

				Thread.sleep(2000);
				String[] exeFiles = row.getValue().split(",");

				if (osBit.equals(QAAutomationConstants.BIT_SIXTYFOUR))
					cmd = exeFiles[0];
				if (osBit.equals(QAAutomationConstants.BIT_THIRTYTWO))
					cmd = exeFiles[1];

				logger.info("Excel to be uploaded: " + cmd);
				logger.info("Title: " + title);

				Runtime.getRuntime().exec(cmd + " " + title);
				
				break;
			}
		}
		
		if (!flag)
			throw new Exception("Element not found");
		
	}

	
	/**
	 * <b>Description of method:</b> This Method is used for link text action as id is not working<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=null
	 */
	public void actionFileDownload(WebDriver driver, DataRow row) {
		String linkText = row.getUlObj();

		WebElement elem = driver.findElement(By.xpath("//*[(" + row.getObjId() + "='" + row.getValue() + "')]"));
		WebElement parent = WebElementUtil.getPredecessor(elem);
		List<WebElement> siblings = WebElementUtil.getAllSiblingChildren(parent);
		for (WebElement child : siblings) {
			// If no sibling has the id menu1, the located element itself is clicked.
			if (child.getAttribute("id").equalsIgnoreCase("menu1")) {
				elem = child;
				break;
			}
		}
		((JavascriptExecutor) driver).executeScript("arguments[0].scrollIntoView(true);", elem);
		elem.click();

		// The link is searched for under the parent of the clicked element.
		parent = WebElementUtil.getPredecessor(elem);
		parent.findElement(By.linkText(linkText)).click();

	}
	
	/**
	 * <b>Description of method:</b> This Method is used for run a query<br>
	 * <b>Description of table:</b><br>
	 * objId = host name<br>
	 * Value = path of query<br>
	 * ulObj = user name,password<br>
	 * Valuetoadd=message to verify
	 */
	public void actionRunQuery(WebDriver driver, DataRow row) throws Exception {
		String user = row.getUlObj().split(",")[0];
		String password = row.getUlObj().split(",")[1];
		Boolean isValueUpdated = false;

		String host = AutomationUtil.map(row.getObjId());
		String dbuser = AutomationUtil.map(user);
		String dbpwd = AutomationUtil.map(password);
		String dbscript = row.getValue();

		try {
			// exec splits this string on whitespace and runs no shell, so host, user, password and
			// script path must contain no spaces.
			String cmd = QAAutomationConstants.SQL_CMD+" -S "+host+" -U "+dbuser+" -P "+dbpwd+" -i "+dbscript+" -I";
			// The mask matches because " -i " always follows the password.
			logger.info("running command : "+cmd.replace(" -P "+dbpwd+" ", " -P **** "));
			Process p = Runtime.getRuntime().exec(cmd);
			String line; 
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = input.readLine()) != null) { 
				logger.info(line); 
				// Success rests only on some output line containing valueToAdd; an empty
				// valueToAdd is matched by any line.
				if (line.contains(row.getValueToAdd()))
					isValueUpdated = true;
				LogWriter.writeLog(line);
			}
			input.close();
		} catch (Exception err) {
			logger.error(err);
			err.printStackTrace();
		} finally {
			// The finally block decides the result even after a caught exception, so any failure
			// ends in "The Query Failed To Run".
			if (isValueUpdated)
				logger.info("Query Successfully Run");
			else
				throw new Exception("The Query Failed To Run");
		}

	}
	
	
	
	/**
	 * <b>Description of method:</b> This Method is used for run a MySQL query<br>
	 * <b>Description of table:</b><br>
	 * objId = host name<br>
	 * Value = path of query<br>
	 * ulObj = user name,password<br>
	 * Valuetoadd=message to verify
	 */
	public void actionRunMySQLQuery(WebDriver driver, DataRow row) throws Exception {
		String user = row.getUlObj().split(",")[0];
		String password = row.getUlObj().split(",")[1];
		Boolean isValueUpdated = false;

		String host = AutomationUtil.map(row.getObjId());
		String dbuser = AutomationUtil.map(user);
		String dbpwd = AutomationUtil.map(password);
		String dbscript = row.getValue();

		try {
			String cmd = "mysql -u "+dbuser+" -p"+dbpwd+" -h "+host;
			// The mask matches because " -h " always follows the password.
			logger.info("running command : "+cmd.replace(" -p"+dbpwd+" ", " -p**** ")+" < "+dbscript);
			// No shell runs here, so the script is fed to the client as its standard input.
			Process p = new ProcessBuilder(cmd.split(" ")).redirectInput(new File(dbscript)).start();
			String line; 
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = input.readLine()) != null) { 
				logger.info(line); 
				// As in actionRunQuery, an empty valueToAdd is matched by any output line.
				if (line.contains(row.getValueToAdd()))
					isValueUpdated = true;
				LogWriter.writeLog(line);
			}
			input.close();
		} catch (Exception err) {
			logger.error(err);
			err.printStackTrace();
		} finally {
			if (isValueUpdated)
				logger.info("Query Successfully Run");
			else
				throw new Exception("The Query Failed To Run");
		}

	}
	
	
	/**
	 * <b>Description of method:</b> This Method is for alert type<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=null
	 */
	public void actionAlertType(WebDriver driver, DataRow row) {
		try {
			driver.switchTo().alert();

			driver.switchTo().alert().accept();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> This Method is used to check file is exist in desire folder or not<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = Actual path of file<br>
	 * ulObj = <br>
	 * Valuetoadd=null
	 */
	public void actionIsPresent(WebDriver driver, DataRow row) throws Exception {
		String filePath = QAAutomationConstants.AUTOMATION_PATH + File.separator + row.getValue();
		File fileToCheck = new File(filePath);
		// exists is also true for a folder.
		boolean exists = fileToCheck.exists();
		if (exists)
			logger.info("Success. File is present");
		else
			throw new IOException("File is not available");
	}

	@SuppressWarnings("deprecation")
	/**
	 * <b>Description of method:</b> This Method is used to read the file into a grid<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = file location<br>
	 * ulObj = <br>
	 * Valuetoadd=null
	 */
	public void actionReadFile(WebDriver driver, DataRow row) throws Exception {
		List<String[]> allRows = null;

		String file = QAAutomationConstants.AUTOMATION_PATH + File.separator + row.getValue();
		File myfile = new File(file);

		CSVReader parser;
		FileReader reader = null;

		InputStream is = new FileInputStream(file);
		try {

		reader = new FileReader(myfile);
		// The last argument skips the first line, so the header never enters the grid.
		parser = new CSVReader(reader, ',', '"', 1);
		allRows = parser.readAll();

		for (String[] eachRow : allRows) {
			LinkedHashMap<String, String> fields = new LinkedHashMap<String, String>();

		// Exactly eight columns mark a full record; any other width keeps only column 0, as Count.
		if (eachRow.length == 8) {
				fields.put("Case", eachRow[0]);
				fields.put("Title", eachRow[1]);
				fields.put("Priority", eachRow[2]);
				fields.put("Client", eachRow[3]);
				fields.put("Version", eachRow[4]);
				fields.put("Raised On", eachRow[5]);
				fields.put("Area", eachRow[6]);
				fields.put("Pending At", eachRow[7]);
			} else {
				fields.put("Count", eachRow[0]);
			}
			GridData.setOrderedGridData(fields);
		}
		} finally {
			is.close();
			if (reader != null)
				reader.close();
		}
		
		logger.info("Total " + GridData.getOrderedGridData().size() +" records stored in grid");
	}



	/**
	 * <b>Description of method:</b> This Method is used to check whether file avilable and then
	 * append in file<br>
	 * <b>Description of table:</b><br>
	 * objId = Key to be verified<br>
	 * Value = Path<br>
	 * ulObj = Sheet name/number<br>
	 * Valuetoadd=Column no. to checked
	 */
	public void actionCheckAndWrite(WebDriver driver, DataRow row) throws IOException {
 
		List<LinkedHashMap<String, String>> fields = GridData.getOrderedGridData();
		Boolean dataFound = false;

		String filePath = QAAutomationConstants.AUTOMATION_PATH + File.separator + row.getValue();

		File file = new File(filePath);

		FileInputStream fileInputStream = new FileInputStream(file);

        Workbook workbook;		 
	 
		logger.info("Reading xlsx file.");
		try {
			workbook = new XSSFWorkbook(fileInputStream);
		} finally {
			fileInputStream.close();
		}
	 
		Sheet sheet;
	 
		int rowNum;
		int cellIdx;
		Row dataRow;
		Cell cell;
	 
		// The sheet is looked up by name only; an unknown name gives null.
		sheet = workbook.getSheet(row.getUlObj());

		rowNum = sheet.getLastRowNum();
		
		cellIdx = 0;
		
		// The new row goes just below the last used one and receives the current date in column 0
		// before anything else is written.
		rowNum++;
		
		// Date
		enterDateTime(sheet, rowNum, cellIdx, file, workbook);

		if (fields.size() == 0) 
		{
			// The date row was just created, so its column 1 is empty and it is the row reused.
			// Column 1 of the row above is then copied beside the new date and must hold text.
			if (sheet.getRow(rowNum).getCell(cellIdx + 1) == null) {
				dataRow = sheet.getRow(rowNum);
			} else {
				rowNum++;
				dataRow = sheet.createRow(rowNum);
				dataRow.createCell(cellIdx + 1).setCellValue("");
			}
			dataRow.createCell(cellIdx + 1).setCellValue(sheet.getRow(rowNum-1).getCell(cellIdx + 1).getStringCellValue());
		}		


		for (LinkedHashMap<String, String> item : fields) {
		
			sheet = workbook.getSheet(row.getUlObj());			
			rowNum = sheet.getLastRowNum();
			logger.info(rowNum);
			
			dataFound = false;
			cellIdx = 0;
						
			// Grid rows with more than one field are full records; a one-field row carries only
			// Count.
			if (item.size() != 1) {
				// Row 0 is the header and is skipped. Every row from 1 to the last must exist,
				// since a missing row throws.
				for (int rowIdx = 1; rowIdx <= rowNum; rowIdx++) {
					Row eachRow = sheet.getRow(rowIdx);
				 
					String valueToCheck = "";
					if (eachRow.getCell(Integer.parseInt(row.getValueToAdd())) != null)
						valueToCheck = eachRow.getCell(
								Integer.parseInt(row.getValueToAdd())).getStringCellValue();

					// objId names the grid field and valueToAdd the sheet column index that must
					// hold the same text; the first equal row wins.
					if (item.get(row.getObjId()).equals(valueToCheck)) {
						// For a known record only the Pending At value is rewritten, at cellIdx +
						// 9; an unknown record is appended through addData.
						updateValue(eachRow, item, file, workbook, cellIdx + 9);
						dataFound = true;
						break;
					}
				}
				if (!dataFound) {
					addData(item, file, workbook, sheet, cellIdx + 1);
				} else {
					// The workbook is written after each record and again at the end, overwriting
					// the source file each time.
					writeToFile(file, workbook);
				}
			} else {
				int rowCount = sheet.getLastRowNum();
				logger.info("rowCount :" + rowCount);				

				// The date row just added has no column 1, so the count lands beside the date.
				if (sheet.getRow(rowCount).getCell(cellIdx+1) == null) {
					dataRow = sheet.getRow(rowCount);
				} else {
					rowCount++;
					dataRow = sheet.createRow(rowCount);
					dataRow.createCell(cellIdx + 1).setCellValue("");
				}
		
				//serial no 
				cellIdx++;
				enterSerialNo(sheet, rowCount, dataRow, cellIdx);
				
				//Count
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(item.get("Count"));
				// Only the first Count row is written; the loop stops there.
				break;
			}
		}
		writeToFile(file, workbook);
		workbook.close();
	}


	/**
	 * <b>Description of method:</b> This Method is used to add data from grid to to file if not
	 * available<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void addData(LinkedHashMap<String, String> s2, File file, Workbook workbook, Sheet sheet, int cellIdx)
			throws IOException {
	 
		int rowCount;
		Row dataRow;
		Cell cell;
		
				// The serial number goes in column cellIdx and the eight fields in the next eight
				// columns. With cellIdx 1 they fill columns 2 to 9.
				rowCount = sheet.getLastRowNum();
				logger.info("rowCount :" + rowCount);				

				// If the last row already has a serial number, a new row is started with an empty
				// string one column to the left, where the date sits in other rows.
				if (sheet.getRow(rowCount).getCell(cellIdx) == null) {
					dataRow = sheet.getRow(rowCount);
				} else {
					rowCount++;
					dataRow = sheet.createRow(rowCount);
					dataRow.createCell(cellIdx - 1).setCellValue("");
				}
				
				//serial no
				enterSerialNo(sheet, rowCount, dataRow, cellIdx);
				
				//Case
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Case"));
	 
				//Title
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Title"));

				//Priority
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Priority"));

				//Client
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Client"));
				
				//Version
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Version"));
	 
				//Raised on
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Raised On"));
				 
				//Area
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Area"));
				
				//Pending at
				cellIdx++;
				cell = dataRow.createCell(cellIdx);
				cell.setCellValue(s2.get("Pending At"));
	}


	/**
	 * <b>Description of method:</b> This Method is used to enter the serial no<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void enterSerialNo(Sheet sheet, int rowCount, Row dataRow, int cellIdx) {
		
		// Add Serial no
		String lastSno = (sheet.getRow(rowCount-1).getCell(cellIdx).getStringCellValue());
		// The serial continues from the row above: after the header "S.No" it is "1", after "7" it
		// is "8". The cell above must hold text, since a numeric cell or missing row throws.
		if (lastSno.equals("S.No")) {
			dataRow.createCell(cellIdx).setCellValue("1");
		} else {
			String sNo = Integer.toString(Integer.parseInt(lastSno) + 1);
			dataRow.createCell(cellIdx).setCellValue(sNo);
		}	
	}

	
	/**
	 * <b>Description of method:</b> This Method is used to enter date time<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void enterDateTime(Sheet sheet, int rowCount, int cellIdx, File file, Workbook workbook) throws IOException {
		sheet.createRow(rowCount).createCell(cellIdx).setCellValue(DateTime.getDateTime());
	}


	/**
	 * <b>Description of method:</b> This Method is used to update values field<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void updateValue(Row row, LinkedHashMap<String, String> map, File file,
			Workbook workbook, int cellIdx) {
		String updateValue = map.get("Pending At");
		String originalVal;
		
		if (row.getCell(cellIdx) != null)
			originalVal = row.getCell(cellIdx).getStringCellValue();
		else
			originalVal = "";
		
		logger.info("Actual value : " + originalVal);
		// The cell is rewritten only when its text differs; a missing cell counts as empty.
		if (!originalVal.equals(updateValue)) {
			// createCell replaces any existing cell at this index.
			row.createCell(cellIdx);
			row.getCell(cellIdx).setCellValue(updateValue);
			logger.info("'Pending At' value updated");
		} else {
			logger.info("Correct data present");
		}
	}

	/**
	 * <b>Description of method:</b> This Method is used to write grid value to files<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	private void writeToFile(File file, Workbook workbook) throws IOException {
		 
		FileOutputStream fout;
		
		try {
			// The workbook is written over the file it was read from.
			fout = new FileOutputStream(file);
			workbook.write(fout);	
			fout.close();
		} catch (FileNotFoundException fnf) {
			logger.error(fnf);
			// Only the logged exception keeps the original detail; the rethrown one has no
			// message.
			throw new FileNotFoundException();
		} catch (IOException io) {
			logger.error(io);
			throw new IOException();
		}
	}
	


	/**
	 * <b>Description of method:</b> This Method archive a file<br>
	 * <b>Description of table:</b><br>
	 * objId = Pick from path<br>
	 * Value = Save to path<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	public void actionArchiveFile(WebDriver driver, DataRow row) throws IOException {
		DateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		Date date = new Date();
		String ts = dateFormat.format(date);

		File source;
		if (row.getObjId().isEmpty())
			source = new File(QAAutomationConstants.AUTOMATION_PATH
					+ "/InputFiles/fogbugz");
		else
			source = new File(QAAutomationConstants.AUTOMATION_PATH
					+ "//" + row.getObjId());

		File dest;
		if (row.getValue().isEmpty())
			dest = new File(QAAutomationConstants.AUTOMATION_PATH
					+ "/InputFiles/fogbugz/Archive");
		else
			dest = new File(QAAutomationConstants.AUTOMATION_PATH
					+ "//" + row.getValue());

		// Unlike actionArchive, this moves the source itself, file or folder, and a failed move
		// throws.
		String newPath = dest + File.separator
				+ addTimestamp(source.getName(), ts);

		if (source.renameTo(new File(newPath)))
			logger.info("moved: " + source.getName());
		else
			throw new IOException("unable to move: " + source.getName());
	}
	
	/**
	 * <b>Description of method:</b> This Method move the latest file<br>
	 * <b>Description of table:</b><br>
	 * objId = file type<br>
	 * Value = path<br>
	 * ulObj = null<br>
	 * Valuetoadd=null
	 */
	
	public void actionMoveLatestFile(WebDriver driver, DataRow row) throws FileNotFoundException {
		String filePath = QAAutomationConstants.AUTOMATION_PATH + File.separator + row.getValue();
		
		FilenameFilter textFilter = new FilenameFilter() {
		@Override
		public boolean accept(File dir, String name) {
			String lowercaseName = name.toLowerCase();
			// The name is lower-cased but objId is not, so objId must be lower case: ".xlsx"
			// matches "A.XLSX", while ".XLSX" matches nothing.
			if (lowercaseName.endsWith(row.getObjId())) {
				return true;
			} else {
				return false;
			}
		}
		};
		
		File totFiles = new File(FileProcessor.dir);
		File[] files = totFiles.listFiles(textFilter);
		if (files == null || files.length == 0)
			throw new FileNotFoundException("No file ending with " + row.getObjId() + " in : " + FileProcessor.dir);
		logger.info("File Count : "+files.length);
		// Sorted oldest first, so the last element is the newest file.
		Arrays.sort(files, new Comparator<File>(){
		    @Override
		    public int compare(File f1, File f2)
		    {
		        return Long.valueOf(f1.lastModified()).compareTo(f2.lastModified());
		    } });
		
		files[files.length-1].renameTo(new File(filePath));
		logger.info("Success....\n");
	}

	/**
	 * <b>Description of method:</b> This Method is used for creating foldr for an existing path<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = <br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void actionCreateDynamicFolder(WebDriver driver, DataRow row) throws Exception {
		String foldername = row.getValue();
		String path = row.getUlObj();
		String absolutePath = QAAutomationConstants.AUTOMATION_PATH + File.separator + path + File.separator + foldername;
		logger.info("Creating folder : " + absolutePath);
		
		// The path is stored before creation, so it is kept even if mkdir throws.
		GridData.setFilePath(absolutePath);
		
		File folder = new File(absolutePath);
		// if the directory does not exist, create it
		if (!folder.exists()) {
			if (folder.mkdir() == false)
				throw new Exception("Failure creating folder");
			logger.info("Folder created successfully");
		} else {
			logger.info("Folder already exists");
		}
	}
	
	/**
	 * <b>Description of method:</b> This Method stores the data from an excel
	 * sheet to a list of map in GridData<br>
	 * <b>Description of table:</b><br>
	 * objId = Excel file name in Input Path<br>
	 * Value = Absolute path of Excel File<br>
	 * ulObj = Sheet Number/Name<br>
	 * Valuetoadd /
	 */
	public void actionStoreExcelData(WebDriver driver, DataRow row) throws IOException {
		logger.info("Inside Store Excel Data method");
		
		String absolutePath = row.getObjId();
		// A non-empty objId is taken relative to AUTOMATION_PATH and wins over the absolute path
		// in value.
		if (!absolutePath.isEmpty()) 
			absolutePath = QAAutomationConstants.AUTOMATION_PATH + File.separator + absolutePath;
		else 
			absolutePath = row.getValue();
		
		logger.info("Checking file : " + absolutePath);
		
		if(!(new File(absolutePath)).exists())
			throw new FileNotFoundException("File does not exist at the provided path");
		
		logger.info("File exists, reading file");
		
		SSDissector excelFile = new SSDissector(absolutePath);
		Map<String, List<Map<Integer, Object>>> excelData;
		
		if (!row.getUlObj().isEmpty()) {
			try {
				// Text that parses as an integer is always a sheet index, so a sheet named "2" is
				// reached as index 2, not by that name.
				int index = Integer.parseInt(row.getUlObj());	//if String can be parsed as int
				excelData = excelFile.getExcelData(index);
				
			} catch (NumberFormatException e) {	//if name of sheet is provided, a NumberFormatException is raised
				excelData = excelFile.getExcelData(row.getUlObj());
			}
		} else {
			excelData = excelFile.getExcelData();
		}
		
		// The header map is shared across sheets, and each sheet's first row overwrites it.
		Map<Integer, String> reference = new LinkedHashMap<Integer, String>();
		for (String sheet: excelData.keySet()) {
			for (Map<Integer, Object> eachRow : excelData.get(sheet)) {
				LinkedHashMap<String, String> toStore = new LinkedHashMap<String, String>();
				for (Integer index: eachRow.keySet()) {
					if (excelData.get(sheet).indexOf(eachRow) == 0) {	// For the first row of each sheet, column numbers and columns names are stored
						reference.put(index, eachRow.get(index).toString());
					} else {
						// A column with no header name is stored under a null key.
						toStore.put(reference.get(index), eachRow.get(index).toString());
					}
				}
				// The header row fills only reference, so its empty map is skipped.
				if (!toStore.isEmpty())
					GridData.setOrderedGridData(toStore);
			}
		}
		logger.info("Stored : " + GridData.getOrderedGridData().size() + " rows");
	}	


	/**
	 * <b>Description of method:</b> This Method is used for updating file<br>
	 * <b>Description of table:</b><br>
	 * objId = path of file<br>
	 * Value = word to update it with<br>
	 * ulObj = word to be updated<br>
	 * Valuetoadd=new name of file
	 */
	public void actionUpdateFile(WebDriver driver, DataRow row) throws IOException {
		String filePath = row.getObjId();
		
		File file = new File(filePath);
		String fileData = FileUtils.readFileToString(file,
	            Charset.defaultCharset());
		
		// A plain-text replacement of every occurrence, unlike the regular expression used in
		// actionUpdateFileFromGrid.
		fileData = fileData.replace(row.getUlObj(), row.getValue());
		
		File out;
		// An empty valueToAdd writes the result back over the input file.
		if (row.getValueToAdd().isEmpty()) 
			out = new File(filePath);
		else 
			out = new File(row.getValueToAdd());
		
		FileUtils.write(out, fileData, Charset.defaultCharset());
	}
	
	/**
	 * <b>Description of method:</b> This Method is used for updating a excel file<br>
	 * <b>Description of table:</b><br>
	 * objId = Absolute path of file<br>
	 * Value = Value to replace with<br>
	 * ulObj = Value to replace<br>
	 * Valuetoadd=Output file path
	 */
	public void actionUpdateExcel(WebDriver driver, DataRow row) throws IOException {
		String filePath = row.getObjId();
		File outFile;
		
		if (row.getValueToAdd().isEmpty()) 
			outFile = new File(filePath);
		else 
			outFile = new File(row.getValueToAdd());
		
		FileInputStream fis = new FileInputStream(filePath);
		
		String valueToSet = row.getValue();
		int replaceCount = 0;
		
		Workbook wb;
		// Any path containing "xlsx" uses the XSSF reader; every other path is opened as the older
		// binary format.
		if (filePath.contains("xlsx"))
			wb = new XSSFWorkbook(fis);
		else
			wb = new HSSFWorkbook(fis);
		
		int sheetCount = wb.getNumberOfSheets();
		logger.info("Total Sheets : " + sheetCount);
		
		for (int i = 0; i < sheetCount; i++) {
			Sheet currSheet = wb.getSheetAt(i);
			
			int totalRows = currSheet.getLastRowNum();
			logger.info("Total rows in sheet " + wb.getSheetAt(i).getSheetName() + " : " + totalRows);
			
			for (int j = 0; j <= totalRows; j++) {
				if (currSheet.getRow(j) != null) {
					Row currRow = currSheet.getRow(j);
					
					// getLastCellNum is one past the last index, so k reaches one column beyond
					// the row; getCell gives null there and it is skipped.
					int totalCells = currRow.getLastCellNum();
					
					for (int k = 0; k <= totalCells; k++) {
						try {
							if (currRow.getCell(k) != null) {
								Cell currCell = currRow.getCell(k);
								
								CellType ct = currCell.getCellTypeEnum();
								
								String checkVal;
								
								// Numbers are compared in Double.toString form, so a cell holding
								// 5 reads as "5.0". Searching "5" with replacement "6" writes the
								// text "6.0" and turns the cell into a string cell.
								if (ct.equals (CellType.NUMERIC))
									checkVal = Double.toString(currCell.getNumericCellValue());
								else if (ct.equals (CellType.BOOLEAN))
									checkVal = Boolean.toString(currCell.getBooleanCellValue());
								else if (ct.equals (CellType.BLANK) || ct.equals(CellType.FORMULA))
									continue;
								else
									checkVal = currCell.getStringCellValue();
								
								if (checkVal.contains(row.getUlObj())) {
									currCell.setCellValue(checkVal.replace(row.getUlObj(), valueToSet));
									replaceCount++;
								}
								
							}
						} catch (Exception e) {
							logger.info("Problem in Row : " + currRow.getRowNum() + " Cell : " + k);
							logger.info(e.getMessage());
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		// The workbook is fully loaded from the stream, so closing the input first lets outFile be
		// the same path as the source.
		fis.close();
		FileOutputStream fos = new FileOutputStream(outFile);
		wb.write(fos);
		wb.close();
		fos.close();
		
		logger.info("Total " + replaceCount + " replacements done.");
	}
	


	/**
	 * <b>Description of method:</b> This Method update a file using data from grid<br>
	 * <b>Description of table:</b><br>
	 * objId = Identifier column name (to identify the row in grid whose value is to be updated)<br>
	 * Value = Value to be Identified on column below, to value to be updated<br>
	 * ulObj = Column name to need to be updated<br>
	 * Valuetoadd=Identifier column value
	 */
	public void actionUpdateFileFromGrid(WebDriver driver, DataRow row) throws Exception {
		Boolean flag = false;
		String toReplace = "";
		List<HashMap<String, String>> gridData = GridData.getGridData();
		
		List<HashMap<String, String>> verificationRows = new ArrayList<HashMap<String, String>>();
		
		List<String> icol = new LinkedList<String>();
		List<String> ival = new LinkedList<String>();
		
		for (String colName: row.getObjId().split(","))
			icol.add(colName);
		for (int i=0; i < row.getValueToAdd().split(",").length; i++)
			ival.add(row.getValueToAdd().split(",")[i]);
		// String.split drops trailing empty strings, so "A," yields only ["A"]; the empty value is
		// appended to keep names and values paired.
		if (row.getValueToAdd().endsWith(","))
			ival.add("");
		if (icol.size() != ival.size())
			throw new Exception("The number of identifier column names and values do not match");
		
		for (HashMap<String, String> s2 : gridData) {
			// A grid row matches only when every identifier column equals its value; a missing
			// column counts as no match.
			for (int i = 0; i < icol.size(); i++) {
				if (s2.get(icol.get(i)) != null && s2.get(icol.get(i)).equals(ival.get(i))) {
					flag = true;
				} else {
					flag = false;
					break;
				}
			}
			if (flag) {
				verificationRows.add(s2);
			}
		}
		
		String replaceDetails = row.getValue();
		
		// Exactly one row must match; none or several fail the step.
		if (verificationRows.size() == 0)
			throw new DataMatchException("No Matching Data Exist On Grid");
		else if (verificationRows.size() > 1)
			throw new DataMatchException("Duplicate Data Exists On The Grid");
		else
			toReplace = verificationRows.get(0).get(row.getUlObj());
		
		// value is "path|pattern" or "path|pattern|newName". With two parts the file is
		// overwritten; with three the result goes to newName in the same folder.
		String filePath = replaceDetails.split("\\|")[0];
		
		File file = new File(filePath);
		String fileData = FileUtils.readFileToString(file,
	            Charset.defaultCharset());
		
		// The pattern is a regular expression and toReplace a replacement string, so $ and \ in
		// the grid value are special. With fewer than two parts this line throws before the part
		// count is checked.
		fileData = fileData.replaceAll(replaceDetails.split("\\|")[1], toReplace);
		
		File out;
		
		if (replaceDetails.split("\\|").length == 2)
			out = new File(filePath);
		else if (replaceDetails.split("\\|").length == 3)
			out = new File(filePath.replace(file.getName(), replaceDetails.split("\\|")[2]));
		else
			throw new Exception("Incomplete data");
		
		FileUtils.write(out, fileData, Charset.defaultCharset());
	}
	
	/**
	 * <b>Description of method:</b> This Method compares a golden copy with files of a similar name<br>
	 * <b>Description of table:</b><br>
	 * objId = golden copy<br>
	 * Value = Path and partial name of the files to compare<br>
	 * ulObj = <br>
	 * Valuetoadd=<br>
	 */
	public void actionCompareFiles(WebDriver driver, DataRow row) throws Exception {
		
		File f1 = new File(row.getObjId());
		
		// Candidates are all names in the parent folder of value that contain its last segment, so
		// value must include a folder.
		List<String> filesToCompare = getFileByPartialName(row.getValue());
		if (filesToCompare.isEmpty())
			throw new FileNotFoundException("No files found to compare");
		
		
		
		Boolean isEqual = true;
		

		for (int i=0; i < filesToCompare.size(); i++) {
			isEqual = true;
			BufferedReader br1 = new BufferedReader(new FileReader(f1));
			BufferedReader br2 = new BufferedReader(new FileReader(filesToCompare.get(i)));
			
			logger.info("Comparing golden copy with file " + filesToCompare.get(i));
			
			String l1;
			String l2;
			
			String fileData1 = FileUtils.readFileToString(f1, Charset.defaultCharset());
			String fileData2 = FileUtils.readFileToString(new File(filesToCompare.get(i)), Charset.defaultCharset());
			
			// Identical contents end the search at once; the line walk below only logs where a
			// candidate differs.
			if(fileData1.equals(fileData2)) {
				isEqual = true;
				br1.close();
				br2.close();
				break;
			}
			
			l1 = br1.readLine();
			l2 = br2.readLine();
			
			int lineNo = 0;
			
			while (l1 != null || l2 != null) {
				lineNo++;
				if ((l1 == null) && (l2 != null)) {
					br1.close();
					br2.close();
					logger.info("File 2 has more data than File 1 after line " + lineNo);
					isEqual = false;
					break;
				} else if ((l2 == null) && (l1 != null)) {
					br1.close();
					br2.close();
					logger.info("File 1 has more data than File 2 after line " + lineNo);
					isEqual = false;
					break;
				} else {
					
					// A differing line is logged and the walk continues, so every mismatching line
					// of a candidate is reported.
					if (!l1.equals(l2)) {
						isEqual = false;
						logger.info("Mismatch at line  : " + lineNo);
							
					}
					
					l1 = br1.readLine();
					l2 = br2.readLine();
				}
			}
			
			br1.close();
			br2.close();
			if (isEqual)
				break;		
		}
		// The step passes if any one candidate equals the golden copy.
		if (isEqual)
			logger.info("File matched");
		else
			throw new DataMatchException("None of the files match with the golden copy. Check Log for details");
	}

	/**
	 * <b>Description of method:</b> This Method is used to move a file<br>
	 * <b>Description of table:</b><br>
	 * objId = First name of file to be copied<br>
	 * Value = Path of source folder<br>
	 * ulObj = Path of destination file<br>
	 * Valuetoadd= <br>
	 */


	public void actionMoveDownloaded(WebDriver driver, DataRow row) throws IOException {

		DateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
		Calendar cal = Calendar.getInstance();
		dateFormat.format(cal.getTime());
		int hours = cal.get(Calendar.HOUR_OF_DAY);
		
		int onehourbefore = hours - 1;
		int onehourafter = hours + 1;

		logger.info("Hour :" + hours);

		String dir = row.getValue();
		if (dir.isEmpty())
			dir = System.getProperty("user.home") + "/Downloads/";

		File file = new File(dir);
		File[] allfiles = file.listFiles();

		if (allfiles == null || allfiles.length == 0)
			throw new FileNotFoundException("Directory is empty, no file exist in : " + dir);

		File lastmodifiedfile = allfiles[0];

		for (int i = 1; i < allfiles.length; i++) {
			if (lastmodifiedfile.lastModified() < allfiles[i].lastModified())
				lastmodifiedfile = allfiles[i];
		}

		String filename = lastmodifiedfile.getName();
		
		String newPath = row.getUlObj();
		
		if (filename.contains(row.getObjId())) {
			logger.info("File found. Moving to folder : " + newPath);
			// The file is copied, so the download stays where it is; only the newest file is
			// checked against objId.
			FileUtils.copyFile(lastmodifiedfile, new File(newPath));
			logger.info("File moved");
		}
		else
			throw new FileNotFoundException("File Not Downloaded...Latest file is : " + filename);
	}

	/**
	 * <b>Description of method:</b> This Method is used to copy a file<br>
	 * <b>Description of table:</b><br>
	 * objId = <br>
	 * Value = source file path<br>
	 * ulObj = <br>
	 * Valuetoadd= Destination Path
	 */
	public void actionCopyFile(WebDriver driver, DataRow row) throws Exception {
		logger.info("Source File Path : " + row.getValue());
		logger.info("Destination File Path : " + row.getValueToAdd());
		File source = new File(row.getValue());
		File dest = new File(row.getValueToAdd());
		FileChannel sourceChannel = null;
		FileChannel destChannel = null;
		try {
			sourceChannel = new FileInputStream(source).getChannel();
			// An existing destination is truncated and overwritten.
			destChannel = new FileOutputStream(dest).getChannel();
			destChannel.transferFrom(sourceChannel, 0, sourceChannel.size());
		} finally {
			if (sourceChannel != null)
				sourceChannel.close();
			if (destChannel != null)
				destChannel.close();
		}
	}

	/**
	 * <b>Description of method:</b> This Method is used to unzip a zip file<br>
	 * <b>Description of table:</b><br>
	 * objId = File to unzip<br>
	 * Value = Path where unzipped file will be present<br>
	 * ulObj = <br>
	 * Valuetoadd=
	 */
	public void actionFileUnzip(WebDriver driver, DataRow row) throws IOException {
		File fileToUnzip = new File(row.getObjId());
		String destination = row.getValue();
		
		// Only the last folder level is created.
		if (!new File(destination).exists())
			new File(destination).mkdir();

		if (fileToUnzip.exists()) {
			
			FileInputStream fis = new FileInputStream(fileToUnzip);
			unzipFiles(fis, destination, fileToUnzip.getAbsolutePath());
			fis.close();
			
			logger.info("All files unzipped");
		} else {
			throw new FileNotFoundException("File " + fileToUnzip + " not present");
		}
	}
	
	 /**
	  * Extracts a compressed zip file
	 * @param zipName - filename of the compressed file.
	 * @param fis - File InputStream 
	 * @param destination - path where the file is to be uncompressed
	 * @throws IOException
	 */
	private static void unzipFiles(FileInputStream fis, String destination, String zipName) throws IOException {
		int bufferSize = 1024;
		 ZipInputStream zis = new ZipInputStream(fis);
	      ZipEntry ze = zis.getNextEntry();
	      
	      while(ze!=null) {
	    	  String fileName = ze.getName();
	    	  logger.info("Unzipping : " + fileName);
	    	  // The entry is resolved before any folder is created or byte written, so a refused
	    	  // entry stops the whole extraction with nothing written for it.
	    	  File toUnzip = resolveZipEntry(destination, fileName);
	    	  // Create sub folder if it does not exist
	    	  if (ze.isDirectory()) {
	    		  logger.info("Entry is a directory");
	    		  // mkdir creates one level only, so a nested folder needs its parent from an
	    		  // earlier entry.
	    		  new File(destination + File.separator + fileName).mkdir();
	    		  zis.closeEntry();
	    		  ze = zis.getNextEntry();
	    		  continue;
	    	  } else if (fileName.contains("/")) {
	    		  // For a file inside a folder only the folder directly above it is created, again
	    		  // one level.
	    		  logger.info("Entry is a file within a directory");
	    		  new File(destination + File.separator + 
	    				  fileName.substring(0, fileName.lastIndexOf("/"))).mkdir();
	    	  } else {
	    		  logger.info("Entry is a file");
	    	  }
	    	  
	    	  FileOutputStream fos = new FileOutputStream(toUnzip.getAbsolutePath());
	    	  BufferedOutputStream bos = new BufferedOutputStream(fos);
	    	  
	    	  byte[] bytesIn = new byte[bufferSize];
	    	  int read = 0;
	    	  // read returns -1 at the end of the current entry, not the whole archive, so each
	    	  // output file gets only its own entry's bytes.
	    	  while ((read = zis.read(bytesIn)) != -1) {
	    		  bos.write(bytesIn, 0, read);
	    	  }
	    	  bos.close();
	    	  
	    	  // A nested archive is extracted into the folder that holds it, after it has been
	    	  // fully written; recursion goes as deep as the nesting.
	    	  if (fileName.endsWith(".zip")) {
	    		  FileInputStream nestedFis = new FileInputStream(toUnzip);
	    		  try {
	    			  unzipFiles(nestedFis, toUnzip.getParent(), fileName);
	    		  } finally {
	    			  nestedFis.close();
	    		  }
	    	  }
	    	  
	    	  zis.closeEntry();
	    	  // closeEntry comes before the next getNextEntry; the loop ends when that returns
	    	  // null.
	    	  ze = zis.getNextEntry();
	     }
	}	

	/**
	 * Resolves a zip entry name against the destination folder, rejecting entries
	 * that would be written outside of it
	 */
	private static File resolveZipEntry(String destination, String fileName) throws IOException {
		String basePath = new File(destination + File.separator).getCanonicalPath();
		// The trailing separator keeps a sibling such as "C:\out2" from passing the prefix test
		// for "C:\out".
		if (!basePath.endsWith(File.separator))
			basePath = basePath + File.separator;
		// Both paths are canonical, so ".." segments and symbolic links are resolved before the
		// prefix test. Example: destination "C:\out" with entry "..\x.txt" resolves to "C:\x.txt",
		// which does not start with "C:\out\" and is refused.
		File target = new File(destination + File.separator + fileName).getCanonicalFile();
		if (!target.getPath().startsWith(basePath))
			throw new IOException("Entry is outside of the target folder: " + fileName);
		return target;
	}
	
	/**
	 * Returns a list of files similar to the file searched for
	 * @param fileName - Absolute path of file
	 * @return List of absolute paths of files similar to the file in <code>fileName</code> parameter
	 */
	private List<String> getFileByPartialName(String fileName) {
		File file = new File(fileName);
		
		File folder = file.getParentFile();
		
		List<String> foundFiles = new ArrayList<String>();
		
		if (folder.exists() && folder.isDirectory()) {
			String[] files = folder.list();
			
			for (String name : files) {
				// Matching is by substring, so "rep" picks up both "rep.csv" and "report.csv", and
				// the golden copy too if it sits in that folder.
				if (name.contains(file.getName()))
					foundFiles.add(folder.getAbsolutePath() + File.separator + name);
			}
		}
		
		logger.info("Total " + foundFiles.size() + " files found with similar names");
		
		return foundFiles;
		
	}

	/**
	 * <b>Description of method:</b> This Method is used to check that the golden copy data is present in an xml file<br>
	 * <b>Description of table:</b><br>
	 * objId = xml file name<br>
	 * Value = First Tag name<br>
	 * ulObj = Second tag name inside first tag<br>
	 * Valuetoadd= downloaded file path
	 */
	public void actionXMLCompare(WebDriver driver, DataRow row) throws IOException, DataMatchException {
		File gC = new File(row.getObjId());
		File lC = new File(row.getValueToAdd());
		
		String tag1 = row.getValue();
		String tag2 = row.getUlObj();
		String tag3;
		Boolean foundTag = false;
		int tag1Count;
		
		
		// With both tags empty, the whole golden file must appear verbatim inside the downloaded
		// file.
		if (tag1.isEmpty() && tag2.isEmpty()) {
			String goldenCopy = FileUtils.readFileToString(gC, Charset.defaultCharset());
			String localCopy = FileUtils.readFileToString(lC, Charset.defaultCharset());
			
			if (localCopy.contains(goldenCopy))
				logger.info("Data in file " + gC.getPath() + " is present in downloaded file " + lC.getPath());
			else
				throw new DataMatchException("Data in file " + gC.getPath() + " is not present in downloaded file " + lC.getPath());
		} else {
			String localCopy = FileUtils.readFileToString(lC, Charset.defaultCharset());
			// The closing tag is made by turning every "<" in tag1 into "</", so tag1 should be a
			// bare opening tag such as "<a>".
			tag3 = tag1.replace("<", "</");
			// Occurrences are counted by how much the text shrinks when every tag1 is removed.
			// Example: "<a>x</a><a>y</a>" is 16 characters and 10 without "<a>", so (16 - 10) / 3
			// = 2. tag1 must not be empty here, or this divides by zero.
			tag1Count = (localCopy.length() - localCopy.replace(tag1, "").length()) / tag1.length();
			logger.info("Found " + tag1Count + " occurences of the parent tag");
			
			String part = "";
			
			if (tag1Count == 0)
				throw new DataMatchException("Provided tag not present");
			
			for (int i=0; i< tag1Count; i++) {
				// Each block runs from the first remaining tag1 up to, but not including, its
				// closing tag.
				part = localCopy.substring(localCopy.indexOf(tag1), localCopy.indexOf(tag3, localCopy.indexOf(tag1)));
				
				if (part.contains(tag2)) {
					foundTag = true;
					break;
				} else {
					// Removing the first opening tag makes the next indexOf land on the following
					// block; replaceFirst treats tag1 as a regular expression.
					localCopy = localCopy.replaceFirst(tag1, "");
					logger.info("Tags left to check : "+(tag1Count - i));
				}
				
			}
			
			
			// An empty objId makes the check negative: it passes only when no block contains tag2.
			if (row.getObjId().isEmpty() && !foundTag)
				logger.info("Success. The provided tags were not found");
			else if (row.getObjId().isEmpty() && foundTag)
				throw new DataMatchException("The provided tags are present in the downloaded file");
			else {
				String goldenCopy = FileUtils.readFileToString(gC, Charset.defaultCharset());
				
				// part is the block that held tag2, or the last block examined if none did.
				if (part.contains(goldenCopy))
					logger.info("Verified");
				else
					throw new DataMatchException("Data in Golden Copy does not match with downloaded copy");
				
			}
		}
	}		
	
	/**
	 * <b>Description of method:</b> This Method is used to convert query output text to CSV<br>
	 * <b>Description of table:</b><br>
	 * objId = File of query output to be converted to CSV<br>
	 * Value = File to convert data to<br>
	 * ulObj = <br>
	 * Valuetoadd= 
	 */
	public void actionQueryTextToCSV(WebDriver driver, DataRow row) throws IOException {
		CSVWriter writer = new CSVWriter(new FileWriter(row.getValue() ));
		BufferedReader br = new BufferedReader(new FileReader(row.getObjId()));
		String newLine;
		Map<Integer, Integer> indexes = new LinkedHashMap<Integer, Integer>();	// Mapping the start and end position of substring to be recorded in each row
		String line1 = "";	// Row with longest length is the longest string which is used for creating the column
		
		while ((newLine = br.readLine()) != null) {
			// Only lines at least as long as the longest kept so far are used, and no line
			// containing "---" is. The header is kept first, so every later data line is at least
			// as long as it and the substrings stay in range; shorter lines are dropped.
			if (newLine.length() >= line1.length() && !newLine.contains("---")) {
				line1 = newLine;
				
				if (indexes.isEmpty()) {
					// The header splits on runs of whitespace into column names. Each column spans
					// from just after the previous one to one character before the next name.
					// Example: "ID   Name  Amount" gives spans 0-4, 5-10 and 11-17, so characters
					// 4 and 10 fall between columns.
					String[] split = line1.split("\\s+");
					writer.writeNext(split);
					
					int idx;
					int prevIdx = 0;
					
					for (int i=0; i<split.length; i++) {
						
						if (i != split.length-1)
							idx = (line1.indexOf(split[i+1])-1);
						else
							idx = (line1.length());
						
						indexes.put(prevIdx, idx);
						prevIdx = idx + 1;
					}	
				} else {
					String[] row1 = new String[indexes.size()];
					
					int j = 0;
					for (int key : indexes.keySet()) {
						// Cells are cut at fixed positions and trimmed, so each value must fit
						// inside its header span.
						row1[j] = line1.substring(key, indexes.get(key)).trim();
						j++;
					}
					
					writer.writeNext(row1);
				}
			}

		}
		
		writer.close();
		br.close();
	}
	
	public void actionRunOutQuery(WebDriver driver, DataRow row) throws Exception {
		String user = row.getUlObj().split(",")[0];
		String password = row.getUlObj().split(",")[1];
		Boolean isValueUpdated = false;

		String host = AutomationUtil.map(row.getObjId());
		String dbuser = AutomationUtil.map(user);
		String dbpwd = AutomationUtil.map(password);
		String dbscript = row.getValue().split("\\|")[0];
		// value must hold "script|outfile"; without the bar this index is out of range.
		String outFile = row.getValue().split("\\|")[1];

		try {
			String cmd = QAAutomationConstants.SQL_CMD+" -S "+host+" -U "+dbuser+" -P "+dbpwd+" -i "+dbscript+" -o "+outFile;
			logger.info("running command : "+cmd.replace(" -P "+dbpwd+" ", " -P **** "));
			Process p = Runtime.getRuntime().exec(cmd);
			String line; 
			BufferedReader input = new BufferedReader(new InputStreamReader(p.getInputStream()));
			while ((line = input.readLine()) != null) { 
				logger.info(line); 
				if (line.contains(row.getValueToAdd()))
					isValueUpdated = true;
				LogWriter.writeLog(line);
			}
			input.close();
		} catch (Exception err) {
			logger.error(err);
			err.printStackTrace();
		}
		logger.info("Success");

	}
	
	/**
	 * <b>Description of method:</b> This Method is used to Compare Excel Files<br>
	 * <b>Description of table:</b><br>
	 * objId = Path of the original excel sheet<br>
	 * Value = Index no. of the column which will be compared<br>
	 * ulObj = Path of the downloaded sheet to match<br>
	 * Valuetoadd= Sheet number/name to check
	 */
	public void actionCompareExcel(WebDriver driver, DataRow row) throws IOException, DataMatchException {
		SSDissector excelFile = new SSDissector(row.getObjId());
		// Both workbooks are read from the sheet named in valueToAdd, and the result maps are
		// keyed by that name.
		Map<String, List<Map<Integer, Object>>> goldenCopy = excelFile.getExcelData(row.getValueToAdd());
		excelFile = new SSDissector(row.getUlObj());
		Map<String, List<Map<Integer, Object>>> downloadedCopy = excelFile.getExcelData(row.getValueToAdd());
		
		int columnName = Integer.parseInt(row.getValue());
		
		// Row counts must match before any cell is compared.
		if (goldenCopy.get(row.getValueToAdd()).size() != downloadedCopy.get(row.getValueToAdd()).size())
			throw new DataMatchException("Record count does not match");
		
		for (int i=0; i< goldenCopy.get(row.getValueToAdd()).size(); i++) {
			// Only the column at index value is compared, row by row in order; two missing cells
			// count as equal.
			if (!Objects.equals(goldenCopy.get(row.getValueToAdd()).get(i).get(columnName), downloadedCopy.get(row.getValueToAdd()).get(i).get(columnName)))
				throw new DataMatchException("Data mismatch failed");
		}
		
		logger.info("Data Matched");
	}

	/**
	 * <b>Description of method:</b> This Method is used to check whether data is present in a file<br>
	 * <b>Description of table:</b><br>
	 * objId = True if data is to be present else False<br>
	 * Value = Data to be present<br>
	 * ulObj = <br>
	 * Valuetoadd= Path of the file in which data is to be searched
	 */
	public void actionCheckDataInFile(WebDriver driver, DataRow row) throws IOException, DataMatchException {
		File fileToRead = new File(row.getValueToAdd());
		String fileData = FileUtils.readFileToString(fileToRead, Charset.defaultCharset());
		Boolean isDataPresent = false;
		
		if (fileData.contains(row.getValue()))
			isDataPresent = true;
		
		// Only "true", in any case, means the data must be present; any other text, empty
		// included, means it must be absent.
		Boolean toVerify = Boolean.parseBoolean(row.getObjId());
		
		if (isDataPresent == toVerify)
			logger.info("Verified");
		else
			throw new DataMatchException();
		
	}
	
	/**
	 * <b>Description of method:</b> This Method is used to check that the golden copy data is not present in an xml file<br>
	 * <b>Description of table:</b><br>
	 * objId = xml file name<br>
	 * Value = First Tag name<br>
	 * ulObj = Second tag name inside first tag<br>
	 * Valuetoadd= downloaded file path
	 */
	public void actionNegXMLCompare(WebDriver driver, DataRow row) throws IOException, DataMatchException {
		File gC = new File(row.getObjId());
		File lC = new File(row.getValueToAdd());
		
		String tag1 = row.getValue();
		String tag2 = row.getUlObj();
		String tag3;
		Boolean foundTag = false;
		int tag1Count;
		
		
		if (tag1.isEmpty() && tag2.isEmpty()) {
			String goldenCopy = FileUtils.readFileToString(gC, Charset.defaultCharset());
			String localCopy = FileUtils.readFileToString(lC, Charset.defaultCharset());
			
			// This is the reverse of actionXMLCompare: the step fails when the golden text is
			// found anywhere in the downloaded file.
			if (localCopy.contains(goldenCopy))
				throw new DataMatchException("Data in file " + gC.getPath() + " is present in downloaded file " + lC.getPath());
			else
				logger.info("Data in file " + gC.getPath() + " is not present in downloaded file " + lC.getPath());
		} else {
			String localCopy;
			if (!row.getObjId().isEmpty()) {
				
				localCopy = FileUtils.readFileToString(lC, Charset.defaultCharset());
				tag3 = tag1.replace("<", "</");
				// Same occurrence count as actionXMLCompare, so tag1 must not be empty.
				tag1Count = (localCopy.length() - localCopy.replace(tag1, "").length()) / tag1.length();
				logger.info("Found " + tag1Count + " occurences of the parent tag");
				
				String part = "";
				
				if (tag1Count == 0)
					throw new DataMatchException("Provided tag not present");
				
				for (int i=0; i< tag1Count; i++) {
					part = localCopy.substring(localCopy.indexOf(tag1), localCopy.indexOf(tag3, localCopy.indexOf(tag1)));
					
					if (part.contains(tag2)) {
						foundTag = true;
						break;
					} else {
						localCopy = localCopy.replaceFirst(tag1, "");
						logger.info("Tags left to check : "+((localCopy.length() - localCopy.replace(tag1, "").length()) / tag1.length()));
					}
					
				}
				
				
				if (row.getObjId().isEmpty() && !foundTag)
					logger.info("Success. The provided tags were not found");
				else if (row.getObjId().isEmpty() && foundTag)
					throw new DataMatchException("The provided tags are present in the downloaded file");
				else {
					String goldenCopy = FileUtils.readFileToString(gC, Charset.defaultCharset());
					
					// The step fails when the block holding tag2, or the last block checked,
					// contains the golden text.
					if (part.contains(goldenCopy))
						throw new DataMatchException("Data in Golden Copy matches with downloaded copy");
					else
						logger.info("Verified");
					
				}
			} else {
				localCopy = FileUtils.readFileToString(lC, Charset.defaultCharset());
				tag3 = tag1.replace("<", "</");
				tag1Count = (localCopy.length() - localCopy.replace(tag1, "").length()) / tag1.length();
				
				// With objId empty, any occurrence of tag1 fails the step.
				if (tag1Count != 0)
					throw new DataMatchException("Provided tag is present");
				else
					logger.info("The tag is not present");
				
			}
			
		}
	}
	
	
	/**
	 * <b>Description of method:</b> This Method is used to send a mail<br>
	 * <b>Description of table:</b><br>
	 * objId = List of attachments separated by comma<br>
	 * Value = Body content<br>
	 * ulObj = Subject content<br>
	 * Valuetoadd=
	 */
	public void actionSendMail(WebDriver driver, DataRow row) {
		// An empty objId means no attachments.
		List<String> attachments = row.getObjId().isEmpty() ? new ArrayList<String>() : Arrays.asList(row.getObjId().split(","));
		String subjectContent = row.getUlObj();
		String bodyContent = row.getValue();
		
		new MailService().sendEmail(attachments, subjectContent, bodyContent);
	}
	
	/**
	 * <b>Description of method:</b> Action for storing value from stored grid data based on a keyword<br>
	 * <b>Description of table:</b><br>
	 * objId = Property to store<br>
	 * Value = <br>
	 * ulObj = First / Last / Row number<br>
	 * Valuetoadd= Column to refer to
	 */
	public void actionStoreFromExcelContain(WebDriver driver, DataRow row) {
		List<LinkedHashMap<String, String>> storedData = GridData.getOrderedGridData();
		LinkedHashMap<String, String> map;
		String val = "";
		int idx = -1;
		
		if (!storedData.isEmpty()) {
			if (row.getUlObj().equalsIgnoreCase("Last")) {
				idx = storedData.size()-1;
				
				// Walks back from the last row to the newest non-empty value in the column,
				// storing the empty string if all are empty. Every row visited must have the
				// column, since a missing key gives null.
				do {
					map = storedData.get(idx);
					val = map.get(row.getValueToAdd());
					idx--;
				} while (val.isEmpty() && idx >= 0);
				
				GenericController.usrprop.setProperty(row.getObjId(), val);
				logger.info("Stored property #" + row.getObjId() + " = " + val);
			} else if (row.getUlObj().equalsIgnoreCase("First")) {
				idx = 0;
				
				do {
					map = storedData.get(idx);
					val = map.get(row.getValueToAdd());
					idx++;
				} while (val.isEmpty() && idx < storedData.size());
				
				GenericController.usrprop.setProperty(row.getObjId(), val);
				logger.info("Stored property #" + row.getObjId() + " = " + val);
			} else {
				// A number here is a 0-based index into the stored rows.
				map = storedData.get(Integer.parseInt(row.getUlObj()));
				val = map.get(row.getValueToAdd());
				GenericController.usrprop.setProperty(row.getObjId(), val);
				logger.info("Stored property #" + row.getObjId() + " = " + val);
			}
		} else {
			// 20160 is 14 × 24 × 60, the 14 days named in the log.
			GenericController.usrprop.setProperty(row.getObjId(), AutomationUtil.currentDateTime("dd-MMM-yyyy", -20160));
			logger.info("No records found. Setting query date as 14 days before today.");
			
		}	
	}
	
	/**
	 * Writes the form name to the user properties file
	 */
	public static void actionWriteFormNameToConfig(WebDriver driver, DataRow row) {
		String formName = row.getValue();
		try {
	    	String timeStamp = new SimpleDateFormat("MMM dd yyyy HH:mm:ss").format(Calendar.getInstance().getTime());       	
			Properties configProperty = new Properties();
			File file = new File(QAAutomationConstants.CONF_PATH + File.separator + QAAutomationConstants.USER_CONF_NAME);
			FileInputStream fileIn = new FileInputStream(file);
			try {
				configProperty.load(fileIn);
			} finally {
				fileIn.close();
			}
			configProperty.setProperty(row.getObjId(), formName);
			// Properties.store rewrites the whole file, so comments and key order of the original
			// are not kept; any failure is logged and then rethrown.
			FileOutputStream fileOut = new FileOutputStream(file);
			try {
				configProperty.store(fileOut, "User Properties, File last updated by automation at " + timeStamp);
			} finally {
				fileOut.close();
			}
		  	}
			catch (Exception e) {
				logger.info("Some Exception Occured while writing Form Name to User.Properties file");
				throw new RuntimeException(e);
		}		
				
	}
	
	/**
	 * <b>Description of method:</b> This Method is used to rename a file based on the case/equal sign<br>
	 * <b>Description of table:</b><br>
	 * objId = path of folder where file is exist<br>
	 * Value = Old name of file<br>
	 * ulObj = case/equal sign, if file name to be matched partially add Partial in sign<br>
	 * Valuetoadd=rename file name to be changed to
	 */
	public void actionRenameFile(WebDriver driver, DataRow row) throws Exception {
		
		String dir = row.getObjId();
		String fileToRename = row.getValue();
		// A relative new name resolves against the working directory, not the folder in objId.
		File newFileName = new File(row.getValueToAdd());
		File file = new File(dir);
		File[] allfiles = file.listFiles();

		if (allfiles == null || allfiles.length == 0)
			throw new FileNotFoundException("Directory is empty, no file exist.");

		
		// "Partial" anywhere in ulObj switches to substring matching. Only the first matching file
		// is renamed, and no match leaves everything unchanged.
		if(row.getUlObj().contains("Partial")){
			for (int i = 0; i < allfiles.length; i++) {
				if (allfiles[i].getName().contains(fileToRename)) {
					if (allfiles[i].renameTo(newFileName)) {
						logger.info("File rename successful.");
						break;
					} else {
						throw new Exception("Either Folder doesn't exist or failed to rename file.");
					}
				}
			}
		}else{
			for (int i = 0; i < allfiles.length; i++) {
				if (allfiles[i].getName().equals(fileToRename)) {
					if (allfiles[i].renameTo(newFileName)) {
						logger.info("File rename successful.");
						break;
					} else {
						throw new Exception("Either Folder doesn't exist or failed to rename file.");
					}
				}
			}
		}
	}

}
