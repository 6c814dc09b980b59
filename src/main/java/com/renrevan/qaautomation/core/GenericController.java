/*
 * Runs browser-driven test suites chosen by run option names read from configuration. main sends
 * each option to DBOperations or runHeadlessTask. run instead looks the option up in lists read
 * from the handler properties, then forwards it, or each member of an "All" list, to
 * ProductController.runApplication. A controller's constructor starts a WebDriver and builds the
 * reporter, the handlers and a road-map recorder or replay; execute then reads the input workbook,
 * runs mail threads around processMainSheet and mails the result. Run state lives in static fields
 * shared by every instance and call, so each step reads what the previous one left.
 */
package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.db.DBOperations;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.factory.WebDriverFactory;
import com.renrevan.qaautomation.flow.FlowHandler;
import com.renrevan.qaautomation.flow.FlowHelper;
import com.renrevan.qaautomation.handler.custom.DataHandler;
import com.renrevan.qaautomation.intercept.RoadMapDeserializer;
import com.renrevan.qaautomation.intercept.TargetRoadMapRecorder;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.ExecStatus;
import com.renrevan.qaautomation.pojo.ExecutionSummary;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.report.TestExecutionResultReporter;
import com.renrevan.qaautomation.testcase.FogbugzConfigReader;
import com.renrevan.qaautomation.testcase.ThreadExecutionWatchDog;
import com.renrevan.qaautomation.ui.Action;
import com.renrevan.qaautomation.ui.GUIHelper;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.BrowserUtil;
import com.renrevan.qaautomation.util.CacheBuilder;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.MailInboxReader;
import com.renrevan.qaautomation.util.MailService;
import com.renrevan.qaautomation.util.MailThread;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.RandomGenerator;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileLock;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.openqa.selenium.WebDriver;

public abstract class GenericController implements IController {
	/**
	 * Loaded once, while the class is initialized, and that happens before the first line of main
	 * runs. getRunOptions reads every option list from it, so each key it asks for must be present
	 * here.
	 */
	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.HDLR_CONF);
	/**
	 * Source of RetryCount, SubLevelRerun, WaitForElementCount and Mail_Activate, and of the
	 * values that chkConfVar puts in place of #key and #...(key) placeholders.
	 */
	public static final Properties usrprop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.USER_CONF);
	/**
	 * Replaced with the product's POM property file on each run or headless task. getValueFromPOM
	 * reads it to resolve ^name^ pairs, so a pair looked up before the first load finds no
	 * property and stays as written.
	 */
	public static Properties POMprop = new Properties();
	/**
	 * Report directory plus file prefix, built in loadProperties. initialize uses it as the
	 * reporter's location and execute as the mail attachment path, so loadProperties must run
	 * before a controller is built.
	 */
	private static String RPT_PATH;
	public static final Logger logger = Logger.getLogger(GenericController.class);
	/**
	 * The browser session every step uses. The constructor sets it through loadDriver, and
	 * cloneDriver and destroyClone swap it.
	 */
	public static WebDriver driver;
	/**
	 * Holds the session that cloneDriver set aside, so destroyClone can make it active again.
	 */
	public static WebDriver clonedDriver;
	/**
	 * The result reporter for the current controller, created in initialize at RPT_PATH under
	 * outputFileName. getTotalTestCaseCount hands it to each FlowHelper it creates.
	 */
	public static TestExecutionResultReporter outputFile;
	/**
	 * Timestamped name of this run's result file. execute passes it to the result mail.
	 */
	public static String outputFileName;
	/**
	 * The value returned by AutomationUtil.checkErrImageDir, set once per controller in
	 * initialize.
	 */
	public static String currDate;
	/**
	 * Written both by initializeWorkbook and by gettotalcount. During an "All" run they therefore
	 * name the last workbook counted until the real run reads its own.
	 */
	public static String xlsPath;
	public static String xlsName;
	public static String baseUrl;
	/**
	 * Parsed with Integer.parseInt by run and runHeadlessTask, so a missing or non-numeric
	 * RetryCount throws NumberFormatException before anything runs.
	 */
	public static int retryCount;
	public static int waitForElementCount;
	/**
	 * The most recently read input workbook. readXSheet and readHSheet assign it only after the
	 * workbook has been built, and processAsData and gettotalcount read it from here.
	 */
	public static Workbook workbook;
	public static int sheetCount;
	/**
	 * Sheet name stamped onto each Route and ExecStatus at the moment they are built.
	 * getTotalTestCaseCount assigns null to it for every row it scans.
	 */
	public static String sheetnm;
	/**
	 * Replaced by a new FlowHelper for every row that getTotalTestCaseCount scans, so after
	 * counting it holds the one built for the last row.
	 */
	public static FlowHelper data;
	/**
	 * The option the most recent constructor received. execute uses it to pick the input workbook
	 * and to name the run in the result mail.
	 */
	public static String runOption;
	/**
	 * Decides, in initialize, whether a recorded road map is replayed (deser.run) or a new
	 * TargetRoadMapRecorder is created. execute shuts the recorder down only when this is false.
	 * It must not change between construction and execute, or execute would use a recorder that
	 * was never created. Read from the user.properties switch SubLevelRerun with RetryCount.
	 */
	public static Boolean subLevelRerun = new Boolean(false);
	/**
	 * Read by both loadDriver methods to choose between the incognito and the plain Chrome factory
	 * call. The other browsers ignore it.
	 */
	public static Boolean runIncognito = new Boolean(true);
	/**
	 * Matched ignoring case against the driver constants. main overwrites the default with
	 * ConfigFileReader.browser before any controller is built.
	 */
	public static String browser = "Chrome";
	/**
	 * Set by main from ConfigFileReader.product. run and runHeadlessTask call toLowerCase on it to
	 * name the POM file, so it must be non-null before either runs.
	 */
	public static String product;
	
	/**
	 * getRunOptions fills this and every list below it, and only run calls getRunOptions. Until
	 * then they are null, and runHeadlessTask never reads them.
	 */
	public static List<String> recOptLst_v4_9;
	public static List<String> recOptLst_v6_5;
	public static List<String> recAllOptLst_v4_9;
	public static List<String> recAllOptLst_v6_5;
	public static List<String> recRuleOptLst_v6_5;
	public static List<String> recAllRuleOptLst_v6_5;
	public static List<String> reconActions;
	public static List<String> recCancelAmendOptLst_v6_5;
	public static List<String> recAllCancelAmendOptLst_v6_5;
	public static List<String> recSuperKeyOptLst_v6_5;
	public static List<String> recAssetRuleOptLst_v6_5;
	public static List<String> recAssetAllRuleOptLst_v6_5;
	public static List<String> RegressionOptLst_v6_5;
	public static List<String> SmokeOptLst_v7_0;
	public static List<String> recOptlst_v7_0;
	public static List<String> aifmdOptLst;
	public static List<String> aifmdregOptLst;
	public static List<String> formpfOptLst;
	public static List<String> formpfregOptLst;
	public static List<String> formpfregAllOptLst;
	public static List<String> operaOptList;
	public static List<String> raptorOptLst;
	public static List<String> recDemoOptlst;
	public static List<String> RecSmoke_v8_2Optlst;
	public static List<String> RecSmokeCore_v8_2Optlst;
	public static List<String> secOptLst;
	public static List<String> secRulesOptLst;
	public static List<String> secAllRulesOptLst;
	public static List<String> secAll5_0;
	public static List<String> secAll5_5;
	public static List<String> secAll6_5;
	public static List<String> secAll7_0;
	public static List<String> secRules5_5OptLst;
	public static List<String> secAllRules5_5OptLst;
	public static List<String> secRules6_5OptLst;
	public static List<String> secAllRules6_5OptLst;
	public static List<String> secRules7_0OptLst;
	public static List<String> secAllRules7_0OptLst;
	public static List<String> secMasterSmoke5_0;
	public static List<String> secMasterSmoke5_5;
	public static List<String> secMasterSmoke6_5;
	public static List<String> secMasterSmoke7_0;
	public static List<String> secUpdateCore6_5OptLst;
	public static List<String> secAllUpdateCore6_5OptLst;
	public static List<String> pacman;
	public static List<String> secAllUpdateCore7_0OptLst;
	public static List<String> secUpdateCore7_0OptLst;
	public static List<String> secAll8_0;
	public static List<String> secMasterSmoke8_0;
	public static List<String> secAllRules8_0OptLst;
	public static List<String> secRules8_0OptLst;
	public static List<String> secAllUpdateCore8_0OptLst;
	public static List<String> secUpdateCore8_0OptLst;
	public static List<String> secExceptionManager8_0OptLst;
	public static List<String> secDemo8_0OptLst;
	public static List<String> refAllRules5_5OptLst;
	public static List<String> refAllRules6_5OptLst;
	public static List<String> refAllRules7_0OptLst;
	public static List<String> refMRuleList;
	public static List<String> rmSmoke_v1016;
	public static List<String> refRules5_5OptLst;
	public static List<String> refRules6_5OptLst;
	public static List<String> refRules7_0OptLst;
	public static List<String> refAllRules8_0OptLst;
	public static List<String> refRules8_0OptLst;
	public static List<String> refBulk8_0OptLst;
	public static List<String> refUpdateCoreOptLst;
	public static List<String> ExceptionManagerOptLst;
	public static List<String> refmaster3_0OptLst;
	public static List<String> dbOptLst;
	public static List<String> fogbugzOptLst;
	public static List<String> loadTestReconRunOptionsLst;
	public static List<String> triggerList;
	public static List<String> dbList;
	public static List<String> EDMOptLst;
	public static List<String> EDMRegOptLst;
	public static List<String> APIOptLst;
	public static List<String> stratusSmokeOptLst;
	public static List<String> RADSmokeOptLst;
	public static List<String> CashMasterSmokeOptLst;
	public static List<String> polarisSmokeOptLst;
	public static List<String> PriceMasterOptLst;
	public static List<String> PolarisDemoOptLst;
	public static List<String> CashMasterDemoOptLst;
	public static List<String> UndoTaskOptLst;
	public static List<String> aifmdregAllOptLst;
	public static List<String> smokeAllOptLst;
	public static List<String> smokeOptLst;
	public static List<String> formcpoOptLst;
	public static List<String> RADRegressionOptLst;
	public static List<String> form13FOptLst;
	public static List<String> TreasuryDemoOptLst;
	public static List<String> TreasurySmokeOptLst;
	
	/**
	 * lock is released by releaseLock, so it must hold a FileLock before that call.
	 */
	public static File file;
	public static FileLock lock;
	
	/**
	 * Per-instance handlers built in initialize. processAsData loads sheet data through dataHdlr
	 * from the shared workbook.
	 */
	public DataHandler dataHdlr;
	public ElementHandlerFactory hdlrFactory;
	/**
	 * Only one of these is created, depending on subLevelRerun: deser when replaying, recorder
	 * otherwise.
	 */
	TargetRoadMapRecorder recorder;
	RoadMapDeserializer deser;
	List<Route> roadMap;
	
	/**
	 * Static so that it outlives a single controller. The next execute interrupts and joins it
	 * before starting a new one, so at most one of these threads is started by execute at a time.
	 */
	public static Thread mailThread;
	
	/**
	 * chkAppendText uses it to put random values into a row before ~Date is handled.
	 */
	RandomGenerator rg = new RandomGenerator();
	/**
	 * Total flow count of the workbook counted last. getTotalTestCaseCount sets it to zero and
	 * then adds each counted sheet's flows.
	 */
	public static int allCount;
	
	/**
	 * Order matters: runOption is stored first, the driver is started before initialize, and
	 * initialize needs RPT_PATH and subLevelRerun. loadProperties and the SubLevelRerun read must
	 * therefore have happened before construction.
	 */
	public GenericController(String runOption) throws IOException {
		GenericController.runOption = runOption;
		logger.info("Loading driver");
		loadDriver();
		logger.info("Initializing options");
		initialize(runOption);
	}
	
	/**
	 * args[0], when present and non-empty, is the config directory; otherwise a fixed default path
	 * is used. AUTOMATION_PATH is its parent, found by the last separator, so "/auto/Config"
	 * gives "/auto".
	 */
	public static void main(String args[]) throws IOException {
		
		// An argument that is missing, null or empty all fall back to the fixed default.
		if(args.length > 0 && args[0] != null && !args[0].isEmpty())
			QAAutomationConstants.CONF_PATH = args[0];
		else
			QAAutomationConstants.CONF_PATH = "C:\\QA_Automation_Selenium\\Config";
		
		logger.info("Config path = " + QAAutomationConstants.CONF_PATH);
		
		QAAutomationApplication.setAutomationPath(args);
		
		try {
			// A failure here is only logged. browser, product and the option lists below are then
			// taken from whatever ConfigFileReader already holds.
			loadProperties();
		} catch (IOException e1) {
			logger.error(e1);
			e1.printStackTrace();
		}
		
		// Set before any controller exists, because the constructor's loadDriver reads the static
		// browser.
		browser = ConfigFileReader.browser;
		product = ConfigFileReader.product;
		// split treats DELIM as a regular expression and keeps surrounding spaces, so a name only
		// matches dbList or a configured option when it is written exactly alike.
		triggerList = Arrays.asList(ConfigFileReader.runOption.split(QAAutomationConstants.DELIM));
		dbList = Arrays.asList(ConfigFileReader.dbOption.split(QAAutomationConstants.DELIM));
		
		// Each trigger runs in order. With triggers A then B and dbList holding B, A goes to
		// runHeadlessTask and B to DBOperations. Only IOException and InterruptedException are
		// caught here, so another runtime exception, such as a bad RetryCount, ends main and skips
		// the remaining triggers.
		for(String trp : triggerList){
			try {
				// DBOperations failures are caught and logged inside, so the 5000 ms pause still
				// follows. An IOException from runHeadlessTask skips the pause and moves on to the
				// next trigger.
				if(dbList.contains(trp))
					try{
						new DBOperations().run(trp);
					} catch (Exception e) {
						logger.error(e.getMessage());
						e.printStackTrace();
					}
				else
					runHeadlessTask(trp);
				
				// The pause also follows the last trigger, adding five seconds before main
				// returns.
				logger.info("Waiting for another task to run.");
				Thread.sleep(5000);
			} catch(IOException e){
				e.printStackTrace();
				logger.error("Property file doesn't exist.", e);
			} catch (InterruptedException e) {
				logger.error(e);
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Unlike run, this looks the option up in no list and forwards any name to
	 * ProductController.runApplication. The mail flags are cleared only when that call returns
	 * normally, since nothing here wraps it in finally.
	 */
	public static void runHeadlessTask(String runOption) throws IOException {
			
		logger.info("Loading properties");

		// Properties are reloaded for every trigger, so edits between triggers take effect, and
		// RPT_PATH is rebuilt before the controller is made.
		loadProperties();	
		logger.info("get run command");
		logger.info(runOption);
		
		String rtrCnt = usrprop.getProperty("RetryCount");
		logger.info("retryCount : " + rtrCnt);
		retryCount = Integer.parseInt(rtrCnt);
		// Boolean.valueOf returns true only for "true" ignoring case, so a missing or misspelled
		// SubLevelRerun means record rather than replay.
		subLevelRerun = Boolean.valueOf(usrprop.getProperty("SubLevelRerun"));
		
		waitForElementCount = Integer.parseInt(usrprop.getProperty("WaitForElementCount"));
		AutomationUtil.waitTime = waitForElementCount;
		// Must follow loadProperties, since the POM file name comes from the lowercased product;
		// "ABC" reads the file for "abc".
		POMprop = CommonPropertyLoader.loadPOMPropertyFile(product.toLowerCase());
		// Clears counters and the summary before the option runs, so totals from a previous
		// trigger are not added in.
		resetRunCounters();
		
		ProductController.runApplication(runOption);
		MailInboxReader.stopMailReading = false;
		MailInboxReader.firstMailSent = false;
	}
	
	public static void runScheduledTask() {
	}
	
	private void initialize(String runOption) throws FileNotFoundException, IOException {
		// The output name is derived before the reporter is built, because the reporter is created
		// under that name at RPT_PATH.
		outputFileName = getOutputFile(runOption);
		outputFile = new TestExecutionResultReporter(RPT_PATH, outputFileName);
		hdlrFactory = new ElementHandlerFactory();
		// Kept in a static, so every controller overwrites the value left by the one before it.
		currDate = AutomationUtil.checkErrImageDir();
		dataHdlr = new DataHandler();
		System.setProperty("jdk.map.althashing.threshold", "0");
		deser = new RoadMapDeserializer();
		logger.info("subLevelRerun : " + subLevelRerun);
		// The two tests split on the same flag, so exactly one of deser.run and the recorder
		// happens. execute relies on that when it shuts the recorder down.
		if(subLevelRerun)
			deser.run();
		if(!subLevelRerun)
			recorder = new TargetRoadMapRecorder();
	}

	private void loadDriver() throws IOException {
		// The Summary names this run's browser; the IE and Chrome paths add its version and OS.
		new TestExecutionResultReporter(browser, null, null);
		// Computed for every browser, but only the IE, Chrome and Mozilla paths pass it on.
		String osBit = BrowserUtil.getOsBitNum();
		String browserVer = null;
		// The IE path must load the driver server for this bitness and version before asking for
		// the driver.
		if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_IE)) {
			browserVer = BrowserUtil.getIEBrowserVersion(osBit);
			WebDriverFactory.loadIEDriverServer(osBit, browserVer);
			driver = WebDriverFactory.getIEDriver();
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_CHROME)) {
			logger.info("osBit : " + osBit);
			browserVer = BrowserUtil.getChromeBrowserVersion();
			logger.info("browserVer : " + browserVer);
			if(runIncognito)
				driver = WebDriverFactory.getIncognitoChromeDriver(osBit, browserVer);
			else
			driver = WebDriverFactory.getChromeDriver(osBit, browserVer);
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_MOZILLA)) {
			logger.info("osBit : " + osBit);
			browserVer = BrowserUtil.getMozillaBrowserVersion();
			logger.info("browserVer : " + browserVer);
			driver = WebDriverFactory.getMozillaDriver(osBit, browserVer);
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_EDGE)) {
			// Edge and headless take no bitness or version. A browser name matching none of the
			// five leaves driver unchanged, holding the previous session or null.
			driver = WebDriverFactory.getEdgeDriver();
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_HEADLESS)) {
			driver = WebDriverFactory.getHeadLessDriver();
		}
	}
	
	/**
	 * user.properties is loaded first, as the common configuration copies values from it; then the
	 * common configuration before the specific files. RPT_PATH is built only after
	 * ConfigFileReader has loaded OutputDirectory, by plain concatenation with OUT_FILE_PREFIX and
	 * no separator added.
	 */
	public static void loadProperties() throws IOException {
		CommonPropertyLoader.loadUserPropertyFile();
		ConfigFileReader.loadCommonProperties();
		ConfigFileReader.loadProperties();
		CommonPropertyLoader.loadHdlrPropertyFile();
		CommonPropertyLoader.loadRecvPropertyFile();
		// Reader settings are loaded before RPT_PATH is built.
		FogbugzConfigReader fbconf = new FogbugzConfigReader();
		fbconf.readfbapiProp();
		RPT_PATH = ConfigFileReader.OutputDirectory + QAAutomationConstants.OUT_FILE_PREFIX;
		// The database property file is loaded before ConfigFileReader reads the DB properties
		// from it.
		CommonPropertyLoader.loadDbPropertyFile();
		ConfigFileReader.loadDBProperties();
		
	}
	
	/**
	 * Routes one option and returns once it and any member options have finished. The lists are
	 * rebuilt from the handler properties on every call, before the first contains test, and
	 * counters are reset so an "All" total starts at zero. Any exception is printed and swallowed,
	 * and the finally block always clears the mail flags.
	 */
	public static void run(String runOption) throws IOException {
		logger.info("Loading properties");
		loadProperties();		
		logger.info("Setting POM property file");
		POMprop = CommonPropertyLoader.loadPOMPropertyFile(product.toLowerCase());
		logger.info("get run command");	
		// Must come before the lookups below, or every contains call would hit a null list.
		getRunOptions();
		logger.info("Running Trigger Point : " + runOption);
	    String rtrCnt = usrprop.getProperty("RetryCount");
		logger.info("retryCount : " + rtrCnt);
		retryCount = Integer.parseInt(rtrCnt);
		subLevelRerun = Boolean.valueOf(usrprop.getProperty("SubLevelRerun"));
		waitForElementCount = Integer.parseInt(usrprop.getProperty("WaitForElementCount"));
		AutomationUtil.waitTime = waitForElementCount;
		resetRunCounters();

		try {
			// Single options are forwarded unchanged. The branches differ only in which list they
			// test, so order matters only when one name appears in several lists; it is then
			// routed by the first list that holds it.
			if(recOptLst_v4_9.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secOptLst.contains(runOption)){ 
				ProductController.runApplication(runOption);
			}else if(aifmdOptLst.contains(runOption)){ 
				ProductController.runApplication(runOption);
			}else if(aifmdregOptLst.contains(runOption)){ 
				ProductController.runApplication(runOption);
			}else if(smokeOptLst.contains(runOption)){ 
				ProductController.runApplication(runOption);
			}else if(formpfOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(raptorOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(loadTestReconRunOptionsLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(fogbugzOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secRulesOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refMRuleList.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(rmSmoke_v1016.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(operaOptList.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recRuleOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secMasterSmoke5_0.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secMasterSmoke5_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secRules5_5OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refRules5_5OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secMasterSmoke6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secMasterSmoke7_0.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(pacman.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secRules6_5OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secRules7_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refRules6_5OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(reconActions.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(EDMOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(APIOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secUpdateCore6_5OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recCancelAmendOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recSuperKeyOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(stratusSmokeOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(formpfregOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recAssetRuleOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(RADSmokeOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secUpdateCore7_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(CashMasterSmokeOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(EDMRegOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refRules7_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secMasterSmoke8_0.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secRules8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refRules8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secUpdateCore8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refBulk8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(RegressionOptLst_v6_5.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secExceptionManager8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refUpdateCoreOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(secDemo8_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(SmokeOptLst_v7_0.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recOptlst_v7_0.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(PriceMasterOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(PolarisDemoOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(refmaster3_0OptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(CashMasterDemoOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(ExceptionManagerOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(UndoTaskOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(RADRegressionOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(formcpoOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(recDemoOptlst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(form13FOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(RecSmoke_v8_2Optlst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(RecSmokeCore_v8_2Optlst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(TreasuryDemoOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}else if(TreasurySmokeOptLst.contains(runOption)){
				ProductController.runApplication(runOption);
			}
			
			// "All" options: count the test cases of every member option first, then run each in turn
			else if(recAssetAllRuleOptLst_v6_5.contains(runOption)){
				// This "All" option runs the members of recAssetRuleOptLst_v6_5. Each member name
				// is also accepted by that list's single branch, so both routes run the same
				// member.
				Iterator<String> itr = recAssetRuleOptLst_v6_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count   " + QAAutomationConstants.TotalCount);
				}
				// The label shows the summed count before any member has run.
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info(" Total test case count of all Input Sheet in sequence   " + QAAutomationConstants.TotalCount);
				// A fresh iterator restarts at the first member. The counting pass has consumed
				// the first one.
				itr = recAssetRuleOptLst_v6_5.iterator();
	               while (itr.hasNext()) {  
	            	   // Per-member summary counts start at zero for each member, while TotalCount
	            	   // keeps the combined figure shown on the label.
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   // An interrupt here leaves the branch through the outer catch, so the
	            	   // remaining members do not run.
	            	   Thread.sleep(5000);
	               }
			}else if(recAllOptLst_v4_9.contains(runOption)){
				// "All" pattern: TotalCount, reset when the run starts, adds up the counts of every
				// member, which the label shows as one total. Counting reopens each
				// member's workbook, which overwrites the static workbook, xlsName and xlsPath
				// before the real runs begin.
				Iterator<String> itr = recOptLst_v4_9.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count   " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info(" Total test case count of all Input Sheet in sequence   " + QAAutomationConstants.TotalCount);
				itr = recOptLst_v4_9.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(recAllOptLst_v6_5.contains(runOption)){
				// Same count-then-run pattern over recOptLst_v6_5. If counting a member throws,
				// for example because its workbook is missing, no member runs.
				Iterator<String> itr = recOptLst_v6_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count   " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount));
				logger.info(" Total test case count of all Input Sheet in sequence   " + QAAutomationConstants.TotalCount);
				itr = recOptLst_v6_5.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(recAllRuleOptLst_v6_5.contains(runOption)){
				Iterator<String> itr = recRuleOptLst_v6_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count   " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info(" Total test case count of all Input Sheet in sequence   " + QAAutomationConstants.TotalCount);
				itr = recRuleOptLst_v6_5.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllRulesOptLst.contains(runOption)){
				Iterator<String> itr = secRulesOptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secRulesOptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAll5_0.contains(runOption)){
				// A member list with duplicate names is counted and run once per occurrence.
				Iterator<String> itr = secMasterSmoke5_0.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secMasterSmoke5_0.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAll5_5.contains(runOption)){
				Iterator<String> itr = secMasterSmoke5_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secMasterSmoke5_5.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllRules5_5OptLst.contains(runOption)){
				Iterator<String> itr = secRules5_5OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secRules5_5OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(refAllRules5_5OptLst.contains(runOption)){
				Iterator<String> itr = refRules5_5OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = refRules5_5OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAll6_5.contains(runOption)){
				Iterator<String> itr = secMasterSmoke6_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secMasterSmoke6_5.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAll7_0.contains(runOption)){
				Iterator<String> itr = secMasterSmoke7_0.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secMasterSmoke7_0.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllRules6_5OptLst.contains(runOption)){
				Iterator<String> itr = secRules6_5OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secRules6_5OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllRules7_0OptLst.contains(runOption)){
				Iterator<String> itr = secRules7_0OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secRules7_0OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(refAllRules6_5OptLst.contains(runOption)){
				Iterator<String> itr = refRules6_5OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = refRules6_5OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllUpdateCore6_5OptLst.contains(runOption)){
				Iterator<String> itr = secUpdateCore6_5OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secUpdateCore6_5OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(recAllCancelAmendOptLst_v6_5.contains(runOption)){
				Iterator<String> itr = recCancelAmendOptLst_v6_5.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = recCancelAmendOptLst_v6_5.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(secAllUpdateCore7_0OptLst.contains(runOption)){
				Iterator<String> itr = secUpdateCore7_0OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secUpdateCore7_0OptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}
			else if(secAll8_0.contains(runOption)){
				Iterator<String> itr = secMasterSmoke8_0.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secMasterSmoke8_0.iterator();
				while (itr.hasNext()) {  
					FlowHelper.resetSummaryTestCaseCount();
					ProductController.runApplication(itr.next());
					Thread.sleep(5000);
				}
			}
			else if(secAllRules8_0OptLst.contains(runOption)){
				Iterator<String> itr = secRules8_0OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secRules8_0OptLst.iterator();
				while (itr.hasNext()) {  
					FlowHelper.resetSummaryTestCaseCount();
					ProductController.runApplication(itr.next());
					Thread.sleep(5000);
				}
			}
			else if(secAllUpdateCore8_0OptLst.contains(runOption)){
				Iterator<String> itr = secUpdateCore8_0OptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = secUpdateCore8_0OptLst.iterator();
				while (itr.hasNext()) {  
					FlowHelper.resetSummaryTestCaseCount();
					ProductController.runApplication(itr.next());
					Thread.sleep(5000);
				}
			}
			else if(formpfregAllOptLst.contains(runOption)){
					// Members come from formpfregOptLst, whose names also match the single-option
					// branch tested earlier in this chain.
					Iterator<String> itr = formpfregOptLst.iterator();
					while (itr.hasNext()) {  
						QAAutomationConstants.TotalCount += gettotalcount(itr.next());
						logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
					}
					GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
					logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
					itr = formpfregOptLst.iterator();
		               while (itr.hasNext()) {  
		            	   FlowHelper.resetSummaryTestCaseCount();
		            	   ProductController.runApplication(itr.next());
		            	   Thread.sleep(5000);
		               }
			}else if(aifmdregAllOptLst.contains(runOption)){
				Iterator<String> itr = aifmdregOptLst.iterator();
				while (itr.hasNext()) {
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = aifmdregOptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(smokeAllOptLst.contains(runOption)){
				Iterator<String> itr = smokeOptLst.iterator();
				while (itr.hasNext()) {  
					QAAutomationConstants.TotalCount += gettotalcount(itr.next());
					logger.info("Total Test case count " + QAAutomationConstants.TotalCount);
				}
				GUIHelper.setTotLbl(Integer.toString(QAAutomationConstants.TotalCount)); 
				logger.info("Total test case count of all Input Sheet in sequence  " + QAAutomationConstants.TotalCount);
				itr = smokeOptLst.iterator();
	               while (itr.hasNext()) {  
	            	   FlowHelper.resetSummaryTestCaseCount();
	            	   ProductController.runApplication(itr.next());
	            	   Thread.sleep(5000);
	               }
			}else if(dbOptLst.contains(runOption)){
				// Database options are tested after every product list, so a name that is also
				// listed for a product runs as a product option.
				new DBOperations().run(runOption);
			}else {
				// Counters were already reset, so an unknown option still clears the previous
				// totals.
				LogWriter.writeLog("Option Selected Is Not Enabled !!!!\n");
			}
		} catch (Exception e) {
			// Any failure, whether from counting, a member run or the pause, is printed here and
			// not logged through logger; run then returns normally.
			e.printStackTrace();
		} finally {
			// The next run sends the first mail and watches the inbox again.
			MailInboxReader.stopMailReading = false;
			MailInboxReader.firstMailSent = false;
		}

	}

	/**
	 * Starts the counters, totals and sheet summary of a new run from zero.
	 */
	private static void resetRunCounters() {
		FlowHelper.resetTestCaseCount();
		FlowHelper.resetSummaryTestCaseCount();
		FlowHelper.numOfTestCaseTotal = 0;
		FlowHelper.numOfTestCaseExecuted = 0;
		FlowHelper.numOfTestCaseFailed = 0;
		QAAutomationConstants.TotalCount = 0;
		// A fresh summary replaces the old one, so results of an earlier option are not carried
		// into this one.
		ProductController.summary = new ExecutionSummary();
	}

	/**
	 * If reading fails, the exception is printed and rethrown, so no earlier workbook is used in
	 * its place.
	 */
	public void initializeWorkbook(String runOption) throws IOException {
		// Joined to xlsName with no separator, so InputDirectory must end with one: "/in/" and
		// "a.xlsx" give "/in/a.xlsx".
		xlsPath = ConfigFileReader.InputDirectory;
		xlsName = getInputFile(runOption);
		logger.info("Processing file "+xlsPath+xlsName);
		try {
			readInputSheet(xlsPath + xlsName);
		} catch (IOException e1) {
			e1.printStackTrace();
			throw e1;
		}
		// Taken from the workbook just read, which readInputSheet has assigned to the static
		// field.
		sheetCount = workbook.getNumberOfSheets();
	}
	
	/**
	 * ".xlsx" is tested first because it also contains ".xls". The test is case-sensitive and
	 * finds the suffix anywhere, so "a.XLSX" is rejected and "a.xls.bak" is read as an xls
	 * workbook.
	 */
	public static void readInputSheet(String file) throws IOException {
		  if(file.contains(".xlsx")){
			  readXSheet(file);
		  }else if(file.contains(".xls")){
			  readHSheet(file);
		  }else 
			  throw new IOException("The file format is other than excel.");
		 }
	
	 public static void readXSheet(String file) throws IOException{
		logger.info("Reading xlsx file.") ;
		 File tc = new File(file);
		 // The stream is closed once the workbook is built or fails. On failure the previous
		 // workbook stays in the static field.
		 try (FileInputStream fileInputStream = new FileInputStream(tc)) {
			 workbook = new XSSFWorkbook(fileInputStream);
		 }
	 }
	 
	 public static void readHSheet(String file) throws IOException{
		logger.info("Reading xls file.") ;
		 File tc = new File(file);
		 try (FileInputStream fileInputStream = new FileInputStream(tc)) {
			 workbook = new HSSFWorkbook(fileInputStream);
		 }
	 }

	 	/**
	 	 * Row 0 is a header and is skipped, and rows 1..lastRowNum are scanned inclusive. Column 0
	 	 * holds a sheet name and column 4 a run flag. Only rows flagged RUN whose sheet is not
	 	 * "LoginURL" and not marked DATA add to the returned count. allCount is set to the number
	 	 * of flows of this workbook, whose statuses the test-case writer waits for. The static data
	 	 * field is replaced on every row.
	 	 */
	 	static int getTotalTestCaseCount(Sheet sheet, Workbook workbook){
			// getLastRowNum is the zero-based index of the last row, so a sheet with rows 0 to 5
			// gives 5, and the loop scans rows 1 to 5.
			int rowNum = sheet.getLastRowNum();
			int testCaseCount = 0;
			allCount = 0;
			for (int rowIdx = 1; rowIdx <= rowNum; rowIdx++) {
				
				// POI returns null for a row that was never written. The null is logged, and the
				// same row still goes to checkCell below.
				Row row = sheet.getRow(rowIdx);
				if(row == null)
				{
					logger.info(sheet.getSheetName());
					logger.info("Row == null : "+rowIdx);
				}
				
				else if (row.equals(null)) {
					logger.info("Row equals null: " + rowIdx);
				}
				// sheetnm is set from the null sheetName, before column 0 is read.
				String sheetName = null, runFlag = null;
				sheetnm = sheetName;
				data = new FlowHelper(sheetnm, outputFile);
				DataRow chkCell = new DataRow();
				// Column 0 gives the flow sheet to count. Columns 3 and 4 of the same row decide
				// whether it is counted.
				sheetName = chkCell.checkCell(row, 0);
				runFlag = chkCell.checkCell(row, 4);
				Sheet sheet1 = workbook.getSheet(sheetName);
				// RUN is compared case-sensitively. DATA is compared with the constant first, so
				// an empty column 3 counts as not DATA.
				if (runFlag.equals(QAAutomationConstants.RUN) && !sheetName.equals("LoginURL")
						&& !QAAutomationConstants.DATA.equals(chkCell.checkCell(row, 3))) {
					
					// Counts add across rows: two RUN rows whose sheets hold 3 and 4 test cases
					// give 7.
					testCaseCount += FlowHandler.getTestCaseCount(sheet1, sheetName);
					allCount = allCount + FlowHandler.getAllCount(sheet1);
				}	
			}
			return testCaseCount;
			
		}
	
	/**
	 * Steps run in a fixed order: workbook, optional inbox wait, mail thread, sheet processing,
	 * then stopping the mail thread, waiting for the writer, the result mail and the recorder
	 * shutdown. An IOException from initializeWorkbook leaves before any thread starts.
	 */
	public void execute() throws IOException  {
		logger.info("initialize workbook");
		initializeWorkbook(runOption);
		logger.info("start procesing main sheet");
		
		// toLowerCase().equals("true") accepts any casing of true. The start time is recorded
		// before the reader starts.
		if (ConfigFileReader.MailActivate.toLowerCase().equals("true")){
			Action.startTime = AutomationUtil.currentDateTime(QAAutomationConstants.DATETIME_FORMAT);
			logger.info("mailActivator is true");
			// The inbox reader must finish before any sheet is processed, because join blocks
			// until it ends.
			MailInboxReader object = new MailInboxReader();
			System.out.println("before object.start()"); 
			object.start();
			// Blocks until MailInboxReader has ended. An interrupt is printed and execution
			// continues as if the reader had finished.
			synchronized (object) {  
				try {
					logger.info("Waiting for MailInboxReader to complete...");
					object.join();  
				} catch (InterruptedException e) {  
					e.printStackTrace();  
				}
			}
		}
		
		// The last run's mail thread, already told to stop, is woken and waited for before the
		// stop flag is cleared for this run's thread.
		if (mailThread != null) {
			mailThread.interrupt();
			try {
				mailThread.join();
			} catch (InterruptedException e) {
				logger.error(e);
			}
		}
		// Cleared only after the old thread has ended, because stopMailThread below sets the same
		// static flag that the new thread reads.
		MailThread.stopMailThread = false;
		// Started before processMainSheet, so the mail thread runs alongside the sheets.
		mailThread = new Thread(new MailThread());
		mailThread.start();
		
		// Reads the workbook that initializeWorkbook left in the static field.
		processMainSheet();	
		
		// Only signals the thread. It is not joined here; the next execute joins it.
		MailThread.stopMailThread();
		// The result mail attaches the output workbook and the marked copy once the writer is done.
		if (ConfigFileReader.testCaseUpdate.equalsIgnoreCase("true"))
			new ThreadExecutionWatchDog(ProductController.th).waitForOther();
		
		// This is a different switch from ConfigFileReader.MailActivate above. new Boolean returns
		// false for a missing Mail_Activate, so no result mail is sent.
		if (new Boolean(usrprop.getProperty("Mail_Activate"))) {
			logger.info("Mailing output file : " + outputFileName);			
			new MailService().sendEmail(RPT_PATH, outputFileName,runOption,"Completed");
			}
		logger.info("Shtting down map recorder");
		if(!subLevelRerun)
			recorder.shutDownRoadMapRecorder();
	}
	
	
	/**
	 * The file name is looked up with the key runOption plus "InputFile": "Smoke" reads
	 * "SmokeInputFile".
	 */
	public static String getInputFile(String runOption) {
		String xlsName;
		xlsName = AutomationUtil.map(runOption+"InputFile");
		return xlsName;
	}
	
	/**
	 * Uses the same key as getInputFile, so the output name is the input name with a timestamp
	 * added: "Results.xlsx" becomes "Results_" plus yyyyMMddHHmmss plus ".xlsx".
	 */
	public static String getOutputFile(String runOption) {
		String outFileName;
		outFileName = AutomationUtil.map(runOption+"InputFile");
		// The regex split keeps only the parts before the first and second dots, so "a.b.xlsx"
		// yields "a_<stamp>.b". A name with no dot makes file[1] throw
		// ArrayIndexOutOfBoundsException.
		String[] file = outFileName.split("\\.");
		String datSuffix = AutomationUtil.currentDateTime("yyyyMMddHHmmss");
		outFileName = file[0] + "_" + datSuffix + "." + file[1];
		logger.info("outFileName:" + outFileName);
		return outFileName;
	}
	
	
	/**
	 * Every key must exist in the handler properties: getProperty returns null for a missing key,
	 * and split then throws NullPointerException. An empty value gives a one-element list holding
	 * "".
	 */
	private static void getRunOptions() {
		// Arrays.asList gives a fixed-size view, and contains matches exact case and spacing.
		recOptLst_v4_9 = Arrays.asList(prop.getProperty("ReconRunOptions_v4_9").split(QAAutomationConstants.DELIM));
		recAllOptLst_v4_9 = Arrays.asList(prop.getProperty("ReconRunOptionAll_v4_9").split(QAAutomationConstants.DELIM));
		recOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		recAllOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconRunOptionsAll_v6_5").split(QAAutomationConstants.DELIM));
		recRuleOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconRuleRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		recAllRuleOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconRuleRunOptionsAll_v6_5").split(QAAutomationConstants.DELIM));
		recAssetRuleOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconAssetRuleRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		recAssetAllRuleOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconAssetRuleRunOptionsAll_v6_5").split(QAAutomationConstants.DELIM));
		SmokeOptLst_v7_0 = Arrays.asList(prop.getProperty("SmokeRunOptions_v7_0").split(QAAutomationConstants.DELIM));
		recCancelAmendOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconCancelAmendRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		recAllCancelAmendOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconCancelAmendRunOptionsAll_v6_5").split(QAAutomationConstants.DELIM));
		recSuperKeyOptLst_v6_5 = Arrays.asList(prop.getProperty("ReconSuperKeyRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		secOptLst = Arrays.asList(prop.getProperty("SecMasterRunOptions").split(QAAutomationConstants.DELIM));
		dbOptLst = Arrays.asList(prop.getProperty("DatabaseRunOptions").split(QAAutomationConstants.DELIM));
		aifmdOptLst = Arrays.asList(prop.getProperty("AifmdRunOptions").split(QAAutomationConstants.DELIM));
		aifmdregOptLst = Arrays.asList(prop.getProperty("AifmdRegRunOptions").split(QAAutomationConstants.DELIM));
		formpfOptLst = Arrays.asList(prop.getProperty("FormpfRunOptions").split(QAAutomationConstants.DELIM));
		formpfregOptLst = Arrays.asList(prop.getProperty("FormPFRegRunOptions").split(QAAutomationConstants.DELIM));
		formpfregAllOptLst = Arrays.asList(prop.getProperty("FormPFRegRunOptionsAll").split(QAAutomationConstants.DELIM));
		recOptlst_v7_0 = Arrays.asList(prop.getProperty("ReconRunOptions_v7_0").split(QAAutomationConstants.DELIM));
		recDemoOptlst = Arrays.asList(prop.getProperty("ReconDemoRunOptions").split(QAAutomationConstants.DELIM));
		aifmdregAllOptLst = Arrays.asList(prop.getProperty("AIFMDRegRunOptionsAll").split(QAAutomationConstants.DELIM));
		smokeAllOptLst = Arrays.asList(prop.getProperty("SmokeRegRunOptionsAll").split(QAAutomationConstants.DELIM));
		smokeOptLst = Arrays.asList(prop.getProperty("SmokeRunOptions").split(QAAutomationConstants.DELIM));
		formcpoOptLst = Arrays.asList(prop.getProperty("FormCPORunOptions").split(QAAutomationConstants.DELIM));
		raptorOptLst = Arrays.asList(prop.getProperty("RaptorRunOptions").split(QAAutomationConstants.DELIM));
		loadTestReconRunOptionsLst = Arrays.asList(prop.getProperty("LoadTestReconRunOptions").split(QAAutomationConstants.DELIM));
		fogbugzOptLst = Arrays.asList(prop.getProperty("FogbugzRunOptions").split(QAAutomationConstants.DELIM));
		
		secRulesOptLst = Arrays.asList(prop.getProperty("SecMasterRulesRunOptions").split(QAAutomationConstants.DELIM));
		secAllRulesOptLst = Arrays.asList(prop.getProperty("SecMasterRulesRunOptionsAll").split(QAAutomationConstants.DELIM));

		operaOptList = Arrays.asList(prop.getProperty("OperaRunOptions").split(QAAutomationConstants.DELIM));
		refMRuleList = Arrays.asList(prop.getProperty("RefMasterRulesRunOptions").split(QAAutomationConstants.DELIM));
		rmSmoke_v1016 = Arrays.asList(prop.getProperty("RefMasterSmokeRunOptions").split(QAAutomationConstants.DELIM));
		secMasterSmoke5_0 = Arrays.asList(prop.getProperty("SecMasterSmoke5_0RunOptions").split(QAAutomationConstants.DELIM));
		secAll5_0 = Arrays.asList(prop.getProperty("SecMaster5_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		secMasterSmoke5_5 = Arrays.asList(prop.getProperty("SecMasterSmoke5_5RunOptions").split(QAAutomationConstants.DELIM));
		secAll5_5 = Arrays.asList(prop.getProperty("SecMaster5_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		secRules5_5OptLst = Arrays.asList(prop.getProperty("SecMasterRules5_5RunOptions").split(QAAutomationConstants.DELIM));
		refRules5_5OptLst = Arrays.asList(prop.getProperty("RefMasterRules5_5RunOptions").split(QAAutomationConstants.DELIM));
		secAllRules5_5OptLst = Arrays.asList(prop.getProperty("SecMasterRules5_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		refAllRules5_5OptLst = Arrays.asList(prop.getProperty("RefMasterRules5_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		
		reconActions = Arrays.asList(prop.getProperty("ReconActionsRunOptions_v6_5").split(QAAutomationConstants.DELIM));

		EDMOptLst = Arrays.asList(prop.getProperty("EDMRunOptions").split(QAAutomationConstants.DELIM));
		
		APIOptLst = Arrays.asList(prop.getProperty("APISmokeRunOptions").split(QAAutomationConstants.DELIM));
		
		secMasterSmoke6_5 = Arrays.asList(prop.getProperty("SecMasterSmoke6_5RunOptions").split(QAAutomationConstants.DELIM));
		secAll6_5 = Arrays.asList(prop.getProperty("SecMaster6_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		secRules6_5OptLst = Arrays.asList(prop.getProperty("SecMasterRules6_5RunOptions").split(QAAutomationConstants.DELIM));
		refRules6_5OptLst = Arrays.asList(prop.getProperty("RefMasterRules6_5RunOptions").split(QAAutomationConstants.DELIM));
		secAllRules6_5OptLst = Arrays.asList(prop.getProperty("SecMasterRules6_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		refAllRules6_5OptLst = Arrays.asList(prop.getProperty("RefMasterRules6_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		
		secAllUpdateCore6_5OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore6_5RunOptionsAll").split(QAAutomationConstants.DELIM));
		secUpdateCore6_5OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore6_5RunOptions").split(QAAutomationConstants.DELIM));

		secMasterSmoke7_0 = Arrays.asList(prop.getProperty("SecMasterSmoke7_0RunOptions").split(QAAutomationConstants.DELIM));
		secAll7_0 = Arrays.asList(prop.getProperty("SecMaster7_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		secRules7_0OptLst = Arrays.asList(prop.getProperty("SecMasterRules7_0RunOptions").split(QAAutomationConstants.DELIM));
		refRules7_0OptLst = Arrays.asList(prop.getProperty("RefMasterRules7_0RunOptions").split(QAAutomationConstants.DELIM));
		secAllRules7_0OptLst = Arrays.asList(prop.getProperty("SecMasterRules7_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		refAllRules7_0OptLst = Arrays.asList(prop.getProperty("RefMasterRules7_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		
		stratusSmokeOptLst = Arrays.asList(prop.getProperty("StratusSmokeRunOptions").split(QAAutomationConstants.DELIM));
		
		pacman = Arrays.asList(prop.getProperty("PacmanRunOptions").split(QAAutomationConstants.DELIM));

		RADSmokeOptLst = Arrays.asList(prop.getProperty("RADSmokeRunOptions").split(QAAutomationConstants.DELIM));
		
		secAllUpdateCore7_0OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore7_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		secUpdateCore7_0OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore7_0RunOptions").split(QAAutomationConstants.DELIM));
		
		CashMasterSmokeOptLst = Arrays.asList(prop.getProperty("CashMasterSmokeRunOptions").split(QAAutomationConstants.DELIM));
		EDMRegOptLst = Arrays.asList(prop.getProperty("EDMRegressionRunOptions").split(QAAutomationConstants.DELIM));

		secMasterSmoke8_0 = Arrays.asList(prop.getProperty("SecMasterSmoke8_0RunOptions").split(QAAutomationConstants.DELIM));
		secAll8_0 = Arrays.asList(prop.getProperty("SecMaster8_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		secRules8_0OptLst = Arrays.asList(prop.getProperty("SecMasterRules8_0RunOptions").split(QAAutomationConstants.DELIM));
		refRules8_0OptLst = Arrays.asList(prop.getProperty("RefMasterRules8_0RunOptions").split(QAAutomationConstants.DELIM));
		secAllRules8_0OptLst = Arrays.asList(prop.getProperty("SecMasterRules8_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		refAllRules8_0OptLst = Arrays.asList(prop.getProperty("RefMasterRules8_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		
		secAllUpdateCore8_0OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore8_0RunOptionsAll").split(QAAutomationConstants.DELIM));
		secUpdateCore8_0OptLst = Arrays.asList(prop.getProperty("SecMasterUpdateCore8_0RunOptions").split(QAAutomationConstants.DELIM));
		refBulk8_0OptLst = Arrays.asList(prop.getProperty("RefMasterBulkCreateUpdate8_0RunOptions").split(QAAutomationConstants.DELIM));
		RegressionOptLst_v6_5 = Arrays.asList(prop.getProperty("RegressionRunOptions_v6_5").split(QAAutomationConstants.DELIM));
		secExceptionManager8_0OptLst = Arrays.asList(prop.getProperty("SecMasterExceptionManager8_0RunOptions").split(QAAutomationConstants.DELIM));
		secDemo8_0OptLst = Arrays.asList(prop.getProperty("SMDemoTest8_0RunOptions").split(QAAutomationConstants.DELIM));
		refUpdateCoreOptLst = Arrays.asList(prop.getProperty("RefMasterUpdateCoreRunOptions").split(QAAutomationConstants.DELIM));
		
		PriceMasterOptLst = Arrays.asList(prop.getProperty("PriceMasterRunOptions").split(QAAutomationConstants.DELIM));
		PolarisDemoOptLst = Arrays.asList(prop.getProperty("PolarisDemoRunOptions").split(QAAutomationConstants.DELIM));
		refmaster3_0OptLst = Arrays.asList(prop.getProperty("RefMaster3.0RunOptions").split(QAAutomationConstants.DELIM));
		CashMasterDemoOptLst = Arrays.asList(prop.getProperty("CashMasterDemoRunOptions").split(QAAutomationConstants.DELIM));
		ExceptionManagerOptLst = Arrays.asList(prop.getProperty("ExceptionManagerRunOptions").split(QAAutomationConstants.DELIM));
		UndoTaskOptLst = Arrays.asList(prop.getProperty("UndoTaskRunOptions_v7_0").split(QAAutomationConstants.DELIM));
		
		RADRegressionOptLst = Arrays.asList(prop.getProperty("RADRegressionRunOptions").split(QAAutomationConstants.DELIM));
		
		form13FOptLst = Arrays.asList(prop.getProperty("Form13FRunOptions").split(QAAutomationConstants.DELIM));
		
		RecSmoke_v8_2Optlst = Arrays.asList(prop.getProperty("RecSmoke_v8_2RunOptions").split(QAAutomationConstants.DELIM));
		
		RecSmokeCore_v8_2Optlst = Arrays.asList(prop.getProperty("RecSmokeCore_v8_2RunOptions").split(QAAutomationConstants.DELIM));
		TreasuryDemoOptLst = Arrays.asList(prop.getProperty("TreasuryDemoRunOptions").split(QAAutomationConstants.DELIM));
		TreasurySmokeOptLst = Arrays.asList(prop.getProperty("TreasurySmokeRunOptions").split(QAAutomationConstants.DELIM));

	}
	
	
	/**
	 * Field-for-field copy of the row. The sheet name is the static sheetnm at call time, not a
	 * value stored in the row.
	 */
	protected Route getRouteObj(DataRow row, Flow flow) {
		Route route = new Route();		
		route.setTestCaseId(flow.getTestCaseId());
		route.setAction(row.getAction());
		route.setObjId(row.getObjId());
		route.setObjName(row.getObjName());
		route.setType(row.getType());
		route.setUlObj(row.getUlObj());
		route.setValue(row.getValue());
		route.setValueToAdd(row.getValueToAdd());
		route.setSleep(row.getSleep());
		route.setRowNum(row.getRowNum());
		// The Route carries whatever sheetnm holds when it is built.
		route.setSheetName(sheetnm);
		return route;
	}
	
	
	/**
	 * Removes every '#', so "#user#" and "user#" both become the key "user".
	 */
	protected String formatConfVar(String conf) {
		return conf.replace("#", "");
		}
	
	/**
	 * Removes every "$DATE:" occurrence, leaving the date format: "$DATE:yyyyMMdd" gives
	 * "yyyyMMdd".
	 */
	protected String formatConfVar2(String conf) {
		return conf.replace("$DATE:", "");
		}
	
	/**
	 * objId and ulObj are replaced whole, and only when the key left after removing '#' exists.
	 * value is handled first in the chain that follows. The $DATE: branches run only when value
	 * has no '#', and ulObj's $DATE: only when value has neither '#' nor "$DATE:".
	 */
	protected void chkConfVar(DataRow row) {
		   // "#loginId" with loginId=bob in user properties becomes "bob". A key that is absent
		   // leaves the text as written.
		   if (row.getObjId().contains("#") && (usrprop.getProperty(formatConfVar(row.getObjId())) != null)) {
		    row.setObjId(usrprop.getProperty(formatConfVar(row.getObjId())));
		   }
		   if (row.getUlObj().contains("#") && (usrprop.getProperty(formatConfVar(row.getUlObj())) != null)) {
		    row.setUlObj(usrprop.getProperty(formatConfVar(row.getUlObj())));
		   }
		   // Parentheses decide between fragment replacement and whole-value lookup.
		   if (row.getValue().contains("#")) {
		        String value = row.getValue();
		        if (value.contains("(") && value.contains(")")) {
		            // each "#...(key)" fragment is replaced by the user property named by key
		            int loop = StringUtils.countMatches(value, "#");
		            for (int i = 0; i < loop; i++) {
		             // The fragment runs from the first '#' to the first ')' after it. In
		             // "id=#u(name)", part is "#u(name)".
		             String part = value.substring(value.indexOf("#"),
		               value.indexOf(")", value.indexOf("#")) + 1);
		             String partToReplace = part.substring(part.indexOf("(") + 1,
		               part.indexOf(")"));
		             // The key between the parentheses must exist in user properties, because
		             // String.replace with a null replacement throws NullPointerException. With
		             // name=bob, "id=#u(name)" becomes "id=bob".
		             value = value.replace(part, usrprop.getProperty(partToReplace));
		            }
		            if (value != null) {
		             row.setValue(value);
		            }
		        } else if (usrprop.getProperty(formatConfVar(row.getValue())) != null) {
		            row.setValue(usrprop.getProperty(formatConfVar(row.getValue())));
		        } else {        
		         row.setValue(value);
		        }
	    } else if (row.getValue().contains("$DATE:")) {
	    // "$DATE:format|minutes" yields the current time shifted by the given minutes
	    String format = formatConfVar2(row.getValue().split("\\|")[0]);
	    DateFormat dateFormat = new SimpleDateFormat(format);
	    Calendar cal = Calendar.getInstance();
	    // The part after '|' is signed minutes, parsed with Integer.parseInt. "$DATE:HH:mm|30" at
	    // 10:45 gives "11:15". A value without '|' throws ArrayIndexOutOfBoundsException.
	    int interval = Integer.parseInt(row.getValue().split("\\|")[1]);
	    cal.add(Calendar.MINUTE, interval);  
	    String calString = dateFormat.format(cal.getTime());
	    row.setValue(calString);
	   } else if (row.getUlObj().contains("$DATE:")) {
	    // Same format-and-minutes rule as for value, applied to ulObj.
	    String format = formatConfVar2(row.getUlObj().split("\\|")[0]);
	    DateFormat dateFormat = new SimpleDateFormat(format);
	    Calendar cal = Calendar.getInstance();
	    int interval = Integer.parseInt(row.getUlObj().split("\\|")[1]);
	    cal.add(Calendar.MINUTE, interval);  
	    String calString = dateFormat.format(cal.getTime());
	    row.setUlObj(calString);
	   }
	}
	
	/**
	 * Random values are applied first. Then only the first field containing "~Date", checked in
	 * the order objId, value, ulObj, valueToAdd, is replaced, and the whole field becomes the
	 * timestamp: "ACC~Date" becomes twelve digits with no "ACC".
	 */
	protected void chkAppendText(DataRow row){
		rg.setRandomValueInSheet(row);
		
		if(row.getObjId().contains("~Date")){
			row.setObjId(replaceWithCurrentDateTime());
		}else if(row.getValue().contains("~Date")){
			row.setValue(replaceWithCurrentDateTime());
		}else if(row.getUlObj().contains("~Date")){
			row.setUlObj(replaceWithCurrentDateTime());
		}else if(row.getValueToAdd().contains("~Date")){
			row.setValueToAdd(replaceWithCurrentDateTime());
		}
	}

	private String replaceWithCurrentDateTime() {
		// "HH" is the 24-hour clock, so 01:05:09 and 13:05:09 on the same day give different
		// suffixes.
		DateFormat dateFormat = new SimpleDateFormat("yyMMddHHmmss");
		Calendar cal = Calendar.getInstance();
		return dateFormat.format(cal.getTime());
	}
	
	
	/**
	 * The four fields are checked independently, so every field containing '^' is resolved, unlike
	 * the single field chkAppendText changes.
	 */
	protected void implementPOM(DataRow row) {
		if (row.getObjId().contains("^")) {
		   row.setObjId(getPOMProperty(row.getObjId()));
		  }
		if (row.getValue().contains("^")) {
		   row.setValue(getPOMProperty(row.getValue()));
		  }
		if (row.getUlObj().contains("^")) {
		   row.setUlObj(getPOMProperty(row.getUlObj()));
		  }
		if (row.getValueToAdd().contains("^")) {
		   row.setValueToAdd(getPOMProperty(row.getValueToAdd()));
		  }
		 }
	

	
	// Replaces each "^name^" pair with the matching POM property
	private String getPOMProperty(String id) {
		String value = id;
		// The loop runs count/2 times, so "^a^-^b^" with four carets resolves two pairs, and a
		// stray third caret adds no pass.
		int loop = StringUtils.countMatches(value, "^");
			// Each pass resolves the first remaining pair: with a=x and b=y, pass one turns
			// "^a^-^b^" into "x-^b^" and pass two gives "x-y".
			for (int i = 0; i < loop / 2; i++) {
					String part = value.substring(value.indexOf("^") + 1, value.indexOf("^", value.indexOf("^") + 1));
					String partToReplace = value.substring(value.indexOf("^"), value.indexOf("^", value.indexOf("^") + 1) + 1);
					value = getValueFromPOM(value, partToReplace, part);
				}
			if (value != null) 
				return value;
			
			return id;
	}


	private String getValueFromPOM(String origVal, String replaceTxt, String property) {
		
		// '#' is also stripped from the pair's name, so "^#btn^" reads the key "btn". A missing
		// key leaves the text, carets included.
		if (POMprop.getProperty(formatConfVar(property)) != null)
			origVal = origVal.replace(replaceTxt, POMprop.getProperty(formatConfVar(property)));
		
		return origVal;
	}
	
	/**
	 * Reads the named sheet from the shared workbook, so initializeWorkbook must have run first.
	 */
	protected void processAsData(String sheetName) {
		dataHdlr.loadData(sheetName, workbook);
	}
	
	/**
	 * The sheet and file names come from the statics at call time, so a status saved after another
	 * workbook has been read names that workbook.
	 */
	public static void saveExecStatus(String status, String testCaseId) {
		ExecStatus obj = new ExecStatus();
		obj.setTestCaseId(testCaseId);
		obj.setStatus(status);
		obj.setSheetName(sheetnm);
		obj.setFileName(xlsName);
		CacheBuilder.addExecStatusToCache(obj);
	}
	
	/**
	 * An IOException from release is printed and not rethrown.
	 */
	public void releaseLock() {
		try {
			lock.release();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the option's workbook only to count it. xlsName, xlsPath, workbook and sheetCount are
	 * overwritten, and allCount is set as a side effect.
	 */
	public static int gettotalcount(String runOption) throws IOException {
		xlsName = getInputFile(runOption);
		logger.info("Input File Being Read : " + xlsName);
		xlsPath = ConfigFileReader.InputDirectory;
		readInputSheet(xlsPath + xlsName);
		sheetCount = workbook.getNumberOfSheets();
		// getSheet returns null when the workbook has no sheet named MAIN_SHEET, and that null is
		// what getTotalTestCaseCount receives.
		Sheet sheet = workbook.getSheet(QAAutomationConstants.MAIN_SHEET);
		return getTotalTestCaseCount(sheet, workbook);
	}

	/**
	 * Unlike the instance loadDriver, this overload maximizes the window. The local driver
	 * shadows the static one, and only cloneDriver assigns the result.
	 */
	private static WebDriver loadDriver(String browser) throws IOException {
		WebDriver driver = null;
		String osBit = BrowserUtil.getOsBitNum();
		String browserVer = null;
		if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_IE)) {
			browserVer = BrowserUtil.getIEBrowserVersion(osBit);
			WebDriverFactory.loadIEDriverServer(osBit, browserVer);
			driver = WebDriverFactory.getIEDriver();
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_CHROME)) {
			logger.info("osBit : " + osBit);
			browserVer = BrowserUtil.getChromeBrowserVersion();
			logger.info("browserVer : " + browserVer);
			if(runIncognito)
				driver = WebDriverFactory.getIncognitoChromeDriver(osBit, browserVer);
			else
			driver = WebDriverFactory.getChromeDriver(osBit, browserVer);
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_MOZILLA)) {
			logger.info("osBit : " + osBit);
			browserVer = BrowserUtil.getMozillaBrowserVersion();
			logger.info("browserVer : " + browserVer);
			driver = WebDriverFactory.getMozillaDriver(osBit, browserVer);
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_EDGE)) {
			driver = WebDriverFactory.getEdgeDriver();
		} else if(browser.equalsIgnoreCase(QAAutomationConstants.DRIVER_HEADLESS)) {
			driver = WebDriverFactory.getHeadLessDriver();
		} 
		
		// browser must match one of the five names; with no match, driver is still null here and
		// maximize throws NullPointerException.
		driver.manage().window().maximize();
		return driver;
	}
	
	/**
	 * The active session is set aside before the new one starts. If loadDriver throws, driver and
	 * clonedDriver both still refer to the old session.
	 */
	public static void cloneDriver(String browser) throws IOException {
		clonedDriver = driver;
		driver = loadDriver(browser);
	}
	
	/**
	 * Ends the session cloneDriver started and makes the saved one active again. Calling it
	 * without a preceding cloneDriver leaves driver set to whatever clonedDriver holds.
	 */
	public static void destroyClone() {
		driver.close();
		driver.quit();
		driver = clonedDriver;
	}
	
	/**
	 * Ends the saved session and keeps the new one active. A later destroyClone would then make
	 * the ended session active, so use one of the two per clone.
	 */
	public static void destroyOriginal() {
		clonedDriver.close();
		clonedDriver.quit();
	}
}
