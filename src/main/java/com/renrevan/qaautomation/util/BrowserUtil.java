/*
 * Static helpers that start a local browser through Selenium to read its name and version, focus a
 * browser window, and query the Windows machine for its architecture and Internet Explorer
 * version. The version methods point the driver system property at a path built from
 * ConfigFileReader settings and open a driver. They read its capabilities, pass name, full version
 * and platform to a TestExecutionResultReporter, and return only the major version. getOsBitNum
 * returns one of the two constants that getIEBrowserVersion compares osBit against.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.report.TestExecutionResultReporter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.openqa.selenium.Capabilities;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.remote.DesiredCapabilities;
import org.openqa.selenium.remote.RemoteWebDriver;

public class BrowserUtil {
	/**
	 * Set as a side effect by each version lookup. It holds the name reported by the last driver
	 * started.
	 */
	public static String browsername;
	public static final Logger logger = Logger.getLogger(BrowserUtil.class);

	/**
	 * Only logs the number of open window handles and the current URL; it does not switch windows.
	 */
	public static void getActiveBrowser1(WebDriver driver) {		
		logger.info("Inside getActiveBrowser1 function");		
		Set<String> handles = driver.getWindowHandles();		
		logger.info("Window Handles Set Size :" + handles.size());
		logger.info("Page title is: " + driver.getCurrentUrl());
	}

	public static void getActiveBrowser(WebDriver driver) {
		logger.info("Inside getActiveBrowser function");
		try{
		// Waits a fixed 5 s before the first look at the handles, then polls every 2 s until at
		// least one handle exists.
		Thread.sleep(5000);
		}catch(InterruptedException e){
			e.printStackTrace();
		}
		Set<String> handles = driver.getWindowHandles();
		logger.info("Window Handles Set Size :" + handles.size());
		while (handles.size() <= 0) {
			logger.info("Sleeping for 2 sec : " + handles.size());
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			handles = driver.getWindowHandles();

		}

		// Switching to each handle in turn leaves the driver focused on the last handle in the
		// set's iteration order.
		for (String winHandle : driver.getWindowHandles()) {

			driver.switchTo().window(winHandle);
		}
		logger.info("Page title is: " + driver.getCurrentUrl());
	}

	public static String getIEBrowserVersion(String osBit) {
		String browser_version;
		String dr;
		// Any value other than BIT_THIRTYTWO selects the 64-bit driver path.
		if (osBit.equals(QAAutomationConstants.BIT_THIRTYTWO)) {
			dr = ConfigFileReader.ieDriverServerPath32Bit + File.separator
					+ ConfigFileReader.ieDriverServerName;
		} else {
			dr = ConfigFileReader.ieDriverServerPath64Bit + File.separator
					+ ConfigFileReader.ieDriverServerName;
		}
		System.setProperty("webdriver.ie.driver", dr);

		DesiredCapabilities caps = DesiredCapabilities.internetExplorer();
		caps.setCapability("ignoreZoomSetting", true);
		caps.setCapability("ie.ensureCleanSession", true);
		caps.setCapability("ignoreProtectedModeSettings", true);

		WebDriver webDriver = new InternetExplorerDriver(caps);
		String browserversion;
		try {
		Capabilities cap = ((RemoteWebDriver) webDriver).getCapabilities();
		browsername = cap.getBrowserName();
		if ("internet explorer".equalsIgnoreCase(browsername)) {
			JavascriptExecutor js = (JavascriptExecutor) webDriver;
			String uAgent = (String) js.executeScript("return navigator.userAgent;");

			System.out.println(uAgent);
			logger.info(uAgent);

			// Example: for a user agent containing "MSIE 9.0; Windows NT 6.1", the substring
			// starts 5 characters past MSIE and stops 2 before Windows, which drops "; " and gives
			// "9.0". IE 11 has no MSIE token, so the Trident/7.0 check maps it to "11.0". Anything
			// else gives "0.0".
			if (uAgent.contains("MSIE") && uAgent.contains("Windows")) {
				browser_version = uAgent.substring(uAgent.indexOf("MSIE") + 5,
						uAgent.indexOf("Windows") - 2);
			} else if (uAgent.contains("Trident/7.0")) {
				browser_version = "11.0";
			} else
				browser_version = "0.0";

		} else
			browser_version = cap.getVersion();

		// Keeps the text before the first dot, so "11.0" returns "11". A version with no dot makes
		// indexOf return -1, and substring then throws.
		browserversion = browser_version.substring(0,
				browser_version.indexOf("."));
		System.out.println("new browserversion: " + browserversion);

		new TestExecutionResultReporter(
				browsername, browser_version, cap.getPlatform().toString());
		logger.info("Closing driver");
		webDriver.close();
		} finally {
			webDriver.quit();
			logger.info("driver closed");
		}

		return browserversion;
	}

	public static String getChromeBrowserVersion() {
		// The Chrome driver file name comes from the 32-bit setting whatever the OS.
		String dr = ConfigFileReader.chromeDriverServerPath + File.separator
				+ ConfigFileReader.chromeDriverServerName32Bit ;

		System.setProperty("webdriver.chrome.driver", dr);

		WebDriver webDriver = new ChromeDriver();
		String browserversion;
		try {
		String browser_version= null;
		Capabilities cap = ((RemoteWebDriver) webDriver).getCapabilities();
		browsername = cap.getBrowserName();
		logger.info("browsername : " + browsername);

		// Both branches end up with the capabilities' version, so a version such as "75.0.1"
		// returns "75".
		if (browsername.contains("chrome")) {
			browser_version = ((RemoteWebDriver) webDriver).getCapabilities()
					.getVersion();
			logger.info("browserversion : " + browser_version);
		}else
			browser_version = cap.getVersion();
		
		browserversion = browser_version.substring(0,
				browser_version.indexOf("."));

		new TestExecutionResultReporter(
				browsername, browser_version, cap.getPlatform().toString());
		logger.info("Closing driver");
		webDriver.close();
		} finally {
			webDriver.quit();
			logger.info("driver closed");
		}

		return browserversion;
	}

	public static String getMozillaBrowserVersion() {
		return null;
	}

	/**
	 * Runs a registry query for the IE svcVersion value and prints its output lines; nothing is
	 * parsed or returned.
	 */
	public static void getVersion() throws IOException {
		List<String> version = new ArrayList<String>();
		Process p = Runtime
				.getRuntime()
				.exec("reg query \"HKEY_LOCAL_MACHINE\\Software\\Microsoft\\Internet Explorer\" /v svcVersion");
		BufferedReader stdInput = new BufferedReader(new InputStreamReader(
				p.getInputStream()), 8192);
		BufferedReader stdError = new BufferedReader(new InputStreamReader(
				p.getErrorStream()));

		String s = null;
		System.out.println("Here is the standard output of the command:");
		try {
			while ((s = stdInput.readLine()) != null) {
				System.out.println(s);
			}
		} finally {
			stdInput.close();
			stdError.close();
			p.destroy();
		}
	}

	/**
	 * The JVM's own bit width is only logged; the result depends solely on the wmic output.
	 */
	public static String getOsBitNum() throws IOException {
		logger.info("OS --> " + System.getProperty("os.name"));
		logger.info("JRE Architecture --> "
				+ System.getProperty("sun.arch.data.model") + " bit.");

		ProcessBuilder builder = new ProcessBuilder("cmd.exe", "/c",
				"wmic OS get OSArchitecture");
		builder.redirectErrorStream(true);
		Process p = builder.start();
		String result = getStringFromInputStream(p.getInputStream());
		// Any output without the 64-bit marker, including an error message merged in from stderr,
		// yields the 32-bit constant.
		if (result.contains(QAAutomationConstants.BIT_SIXTYFOUR)) {
			logger.info("OS Architecture --> 64 bit");
			return QAAutomationConstants.BIT_SIXTYFOUR;
		} else {
			logger.info("OS Architecture --> 32 bit");
			return QAAutomationConstants.BIT_THIRTYTWO;
		}

	}

	/**
	 * Lines are joined without separators. On a read error the text gathered so far is returned.
	 */
	private static String getStringFromInputStream(InputStream is) {
		BufferedReader br = null;
		StringBuilder sb = new StringBuilder();
		String line;
		try {

			br = new BufferedReader(new InputStreamReader(is));
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return sb.toString();

	}

	/**
	 * Standalone check that prints each line of a registry query for the IE Version value,
	 * prefixed with "Line : ".
	 */
	public static void main(String args[]) {
		System.out.println("Started");
		List<String> version = new ArrayList<String>();
		Process p = null;
		try {
			p = Runtime.getRuntime().exec(
					"reg query \"HKLM\\Software\\Microsoft\\Internet Explorer\" /v Version");
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		BufferedReader stdInput = new BufferedReader(new InputStreamReader(
				p.getInputStream()), 8192);
		BufferedReader stdError = new BufferedReader(new InputStreamReader(
				p.getErrorStream()));

		String s = null;
		try {
			while ((s = stdInput.readLine()) != null) {

				System.out.println("Line : " + s);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
