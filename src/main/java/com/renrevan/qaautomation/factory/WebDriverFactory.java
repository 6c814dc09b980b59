/*
 * Builds Selenium WebDriver instances for Internet Explorer, Chrome (normal and incognito), Edge,
 * Firefox and headless HtmlUnit, using driver paths and log files from ConfigFileReader's static
 * fields. The Chrome and Edge methods point their webdriver.*.driver system property at the chosen
 * executable before creating the driver. For Internet Explorer that step lives in
 * loadIEDriverServer, so it should run before getIEDriver. Both Chrome methods choose the 32-bit
 * or 64-bit chromedriver name from the OS bit string and browser version, and both apply the same
 * download and popup preferences.
 */
package com.renrevan.qaautomation.factory;

import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.apache.log4j.Logger;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.chrome.ChromeDriver;
import org.openqa.selenium.chrome.ChromeDriverService;
import org.openqa.selenium.chrome.ChromeOptions;
import org.openqa.selenium.edge.EdgeDriver;
import org.openqa.selenium.edge.EdgeOptions;
import org.openqa.selenium.firefox.FirefoxDriver;
import org.openqa.selenium.htmlunit.HtmlUnitDriver;
import org.openqa.selenium.ie.InternetExplorerDriver;
import org.openqa.selenium.ie.InternetExplorerDriverLogLevel;
import org.openqa.selenium.ie.InternetExplorerDriverService;
import org.openqa.selenium.remote.DesiredCapabilities;

public class WebDriverFactory {

	
	public static final Logger logger = Logger.getLogger(WebDriverFactory.class);
	/**
	 * Set only by getIEDriver, and overwritten on each call; the other getters return their
	 * drivers without storing them here.
	 */
	static WebDriver webDriver;
	static String version;
	
	/**
	 * Builds IE capabilities, then starts the driver through a service that writes TRACE-level
	 * logs to the file named by ConfigFileReader.ieLog.
	 */
	public static WebDriver getIEDriver() {
		// DesiredCapabilities are used to configure WebDriver's browser.
		DesiredCapabilities caps = DesiredCapabilities.internetExplorer();

		// Zoom setting is set to ignore
		caps.setCapability("ignoreZoomSetting", true);

		// set cookies cleaning capability as ie.ensureCleanSession during the browser start.
		caps.setCapability("ie.ensureCleanSession", true);

		// EnableProtectedModeSettings is set to ignore
		caps.setCapability("ignoreProtectedModeSettings", true);

		caps.setCapability("acceptSslCerts", true);
		
		// IEDriverServer service for getting log file
		String ieLog = ConfigFileReader.ieLog;
		logger.info("IE Log :"+ieLog);
		// The service finds the IEDriverServer executable through webdriver.ie.driver, which
		// loadIEDriverServer sets.
		InternetExplorerDriverService service = new InternetExplorerDriverService.Builder()
	
				 .withLogFile(new File(ieLog))
		
				 .withLogLevel(InternetExplorerDriverLogLevel.TRACE)
	
				 .build();

		webDriver = new InternetExplorerDriver(service, caps);
		
		return webDriver;
		
	}
	
	/**
	 * Chooses the IEDriverServer path from OS bits and IE version and publishes it through
	 * webdriver.ie.driver. Both arguments must be non-null, since equals is called on them. Only
	 * the 64-bit with IE9 pair uses ieDriverServerPath64Bit; every other pair, listed or not, uses
	 * ieDriverServerPath32Bit, and all of them use ieDriverServerName. For example, 64-bit with
	 * IE11 gives ieDriverServerPath32Bit + separator + ieDriverServerName.
	 */
	public static void loadIEDriverServer(String bitNum, String ieVersion){

		String driver = null;
		
		logger.info("Loading driver for '"+bitNum+"' O.S. And Browser version '"+ieVersion+"' ");
		logger.info("ieDriverServerPath32Bit : "+ConfigFileReader.ieDriverServerPath32Bit);
		logger.info("ieDriverServerPath64Bit : "+ConfigFileReader.ieDriverServerPath64Bit);
		logger.info("ieDriverServerName32Bit : "+ConfigFileReader.ieDriverServerName);
		logger.info("ieDriverServerName64Bit : "+ConfigFileReader.ieDriverServerName64Bit);
		
		//If 32 bit is machine and 8.0 is broswer version
		if(bitNum.equals(QAAutomationConstants.BIT_THIRTYTWO) && ieVersion.equals(QAAutomationConstants.IE_VER_EIGHT)){
				driver = ConfigFileReader.ieDriverServerPath32Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}else if( bitNum.equals(QAAutomationConstants.BIT_THIRTYTWO) && ieVersion.equals(QAAutomationConstants.IE_VER_TEN)){
			driver = ConfigFileReader.ieDriverServerPath32Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}else if( bitNum.equals(QAAutomationConstants.BIT_SIXTYFOUR) && ieVersion.equals(QAAutomationConstants.IE_VER_NINE)){
			driver = ConfigFileReader.ieDriverServerPath64Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}else if( bitNum.equals(QAAutomationConstants.BIT_SIXTYFOUR) && ieVersion.equals(QAAutomationConstants.IE_VER_TEN)){
			driver = ConfigFileReader.ieDriverServerPath32Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}else if( bitNum.equals(QAAutomationConstants.BIT_SIXTYFOUR) && ieVersion.equals(QAAutomationConstants.IE_VER_ELEVEN)){
			driver = ConfigFileReader.ieDriverServerPath32Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}else{
			// Combinations not listed use the 32-bit server, which runs on either system.
			driver = ConfigFileReader.ieDriverServerPath32Bit+File.separator+ConfigFileReader.ieDriverServerName;
		}
		logger.info("Loading driver : "+driver);
		// Must be set before the IE service is built, or that service cannot locate the
		// executable.
		System.setProperty("webdriver.ie.driver",driver);
	}

	/**
	 * Starts Firefox with default settings; no driver path property is set here.
	 */
	public static WebDriver getFirefoxDriver() {
		
		return new FirefoxDriver();
		
	}
	
	// Either you can set system property "webdriver.chrome.driver", "path to chromedriver.exe"
	// OR You can also set it programmatically : System.setProperty("webdriver.chrome.driver", "driverPath");
	public static WebDriver getChromeDriver(String bitNum, String chromeVersion){
		// Only a 32-bit OS with CHROME_VER_EIGHT gets the 32-bit chromedriver name; any other
		// pair, including an unrecognised version, falls through to the 64-bit name.
		logger.info("Loading driver for '"+bitNum+"' O.S. And Browser version '"+chromeVersion+"' ");
		String driver; 
		
		if(bitNum.equals(QAAutomationConstants.BIT_THIRTYTWO) && chromeVersion.equals(QAAutomationConstants.CHROME_VER_EIGHT)){
			 driver = ConfigFileReader.chromeDriverServerPath+File.separator+ConfigFileReader.chromeDriverServerName32Bit;
		}else{
			 driver = ConfigFileReader.chromeDriverServerPath+File.separator+ConfigFileReader.chromeDriverServerName64Bit;
		}
		ChromeOptions option = new ChromeOptions();
		option.addArguments("start-maximized");
		option.setExperimentalOption("prefs", autoDownloadPopupInfo());
		
		// The Chrome options travel inside the capabilities under the goog:chromeOptions key,
		// together with acceptSslCerts.
		DesiredCapabilities caps = DesiredCapabilities.chrome();
		caps.setCapability("acceptSslCerts", true);
		caps.setCapability("goog:chromeOptions", option);
		
		// Setting webdriver.chrome.driver property to hold the driver path.
		System.setProperty("webdriver.chrome.driver", driver);
		String chromeLog = ConfigFileReader.chromeLog;
		logger.info("Chrome Log :"+chromeLog);
		// The builder reads webdriver.chrome.driver when build() runs, so the property has to be
		// set first.
		ChromeDriverService service = new ChromeDriverService.Builder()
				
				.withLogFile(new File(chromeLog))
				.build();
		return new ChromeDriver(service, caps);
		
	}
	
	/**
	 * Same driver selection as getChromeDriver, but the options are passed directly, without the
	 * acceptSslCerts capability, and add an incognito flag.
	 */
	public static WebDriver getIncognitoChromeDriver(String bitNum, String chromeVersion) {
		
		logger.info("Loading driver for '"+bitNum+"' O.S. And Browser version '"+chromeVersion+"' ");
		logger.info("ieDriverServerName32Bit : "+ConfigFileReader.ieDriverServerName);
	
		String driver; 
		
		if(bitNum.equals(QAAutomationConstants.BIT_THIRTYTWO) && chromeVersion.equals(QAAutomationConstants.CHROME_VER_EIGHT)){
			 driver = ConfigFileReader.chromeDriverServerPath+File.separator+ConfigFileReader.chromeDriverServerName32Bit;
		}else{
			 driver = ConfigFileReader.chromeDriverServerPath+File.separator+ConfigFileReader.chromeDriverServerName64Bit;
		}
		
		logger.info("Chrome running under Incognito Mode.");
		
		ChromeOptions option = new ChromeOptions();
		option.addArguments("ssl.error_override_allowed");
		option.addArguments("start-maximized");
	
		// start chrome in incognito mode
		option.addArguments("--incognito");
		// added arguments for auto download chrome pop-info
		option.setExperimentalOption("prefs", autoDownloadPopupInfo());
		
		System.setProperty("webdriver.chrome.driver", driver);
		
		String chromeLog = ConfigFileReader.chromeLog;
		logger.info("Chrome Log :"+chromeLog);
		

		ChromeDriverService service = new ChromeDriverService.Builder()
				
				.withLogFile(new File(chromeLog))
				.build();
		
		// This local variable hides the static webDriver field, so the incognito driver is not
		// stored there.
		WebDriver webDriver =  new ChromeDriver(service, option);
		
		// Instance EnableAutomationExtension
		WebDriverFactory wf = new WebDriverFactory();
		
		// Any failure while enabling the extension is logged at info level only, and the started
		// driver is still returned.
		try{
			wf.enableAutomationExtension(webDriver);
		}catch(Exception e){
			logger.info(e.getMessage());
		}
		
		return webDriver;
	}

	/**
	 * Builds the path from edgeDriverServerPath and edgeDriverName, then starts Edge with default
	 * options.
	 */
	public static WebDriver getEdgeDriver() {
		
		String driver = ConfigFileReader.edgeDriverServerPath+File.separator+ConfigFileReader.edgeDriverName;
		System.setProperty("webdriver.edge.driver", driver);
		EdgeOptions option = new EdgeOptions();
			return new EdgeDriver(option);
	}
	
	/**
	 * Silences the HtmlUnit and Apache HTTP java.util.logging output, then starts an HtmlUnit
	 * driver; the true argument turns JavaScript on.
	 */
	public static WebDriver getHeadLessDriver()
	  {
	    // disable HtmlUnit complaints
	    java.util.logging.Logger
	        .getLogger("com.gargoylesoftware.htmlunit").setLevel(Level.OFF);
	    java.util.logging.Logger.getLogger("org.apache.http").setLevel(
	        Level.OFF);

	    return new HtmlUnitDriver(true);
	  }
	
	public static WebDriver getMozillaDriver(String osBit, String browserVer){
		// TODO change this method when we define for Moz.
		return null;
	}
	
	/**
	 * Opens the Chrome extensions frame in the given driver and ticks the incognito-control
	 * checkbox. If the element is missing, findElement throws, which getIncognitoChromeDriver
	 * catches.
	 */
	public void enableAutomationExtension(WebDriver driver){
		// Navigating to extension area
		driver.get("chrome://extensions-frame");
		WebElement checkbox = driver
				.findElement(By.xpath("//input[@type='checkbox']/ancestor::label[@class='incognito-control']"));
		// If checkbox is not checked yet then only check it.
		if (!checkbox.findElement(By.xpath(".//input[@type='checkbox']")).isSelected()) {
			// Clicking only when the box is unchecked keeps a repeated call from switching the
			// setting back off.
			checkbox.click();
		}
	}
	
	
	/**
	 * Content-setting keys take integers, the download prompt flag is a boolean, and the safe
	 * browsing flag is passed as the string "true".
	 */
	private static Map<String, Object> autoDownloadPopupInfo() {
		// A new map is built on each call, so every Chrome driver gets its own preference map.
		Map<String, Object> prefs = new HashMap<String, Object>();
		prefs.put("profile.default_content_setting_values.automatic_downloads", 1);
		prefs.put("profile.default_content_settings.popups", 0);
		prefs.put("download.prompt_for_download", false);
		prefs.put("safebrowsing.enabled", "true");

		return prefs;
	}
}
