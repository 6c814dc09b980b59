/*
 * Runs browser tests described in a spreadsheet workbook. The constructor loads the settings and
 * base URL for the chosen product, and runApplication runs the controller and then closes the
 * browser. processMainSheet reads the MAIN sheet, where each row names a sheet and how to run it.
 * process then hands the sheet to data loading, the login URL, the asset flow, or plain flow
 * execution. executeSheetFlows walks the rows as flows that run from a flow-name row to a FLOW_END
 * row, sending each step through initiateActionOnElement, which retries elementAction. State kept
 * between calls includes the static summary, _tcToRunToEnd and th, plus the instance fields
 * runFromTestCase, blacklist and _runFlowToEnd.
 */
package com.renrevan.qaautomation.core;

import com.renrevan.qaautomation.exception.ElementHandlerNotFoundException;
import com.renrevan.qaautomation.exception.ElementTypeNotDefinedException;
import com.renrevan.qaautomation.exception.IgnoreAndSaveException;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.flow.FlowHandler;
import com.renrevan.qaautomation.flow.FlowHelper;
import com.renrevan.qaautomation.handler.ButtonHandler;
import com.renrevan.qaautomation.handler.CheckBoxHandler;
import com.renrevan.qaautomation.intercept.Interceptor;
import com.renrevan.qaautomation.pojo.Asset;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.ExecutionSummary;
import com.renrevan.qaautomation.pojo.Flow;
import com.renrevan.qaautomation.pojo.Route;
import com.renrevan.qaautomation.pojo.SheetSummary;
import com.renrevan.qaautomation.report.TestExecutionResultReporter;
import com.renrevan.qaautomation.testcase.TestCaseInitialize;
import com.renrevan.qaautomation.testcase.TestCaseThread;
import com.renrevan.qaautomation.testcase.ThreadExecutionWatchDog;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.BrowserUtil;
import com.renrevan.qaautomation.util.CacheBuilder;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.MailService;
import com.renrevan.qaautomation.util.MailThread;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import static com.renrevan.qaautomation.util.QAAutomationConstants.*;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.time.StopWatch;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.exception.ExceptionUtils;
import org.apache.log4j.Logger;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.OutputType;
import org.openqa.selenium.TakesScreenshot;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * Product-specific controller: the product value decides login handling, how an IGNORE result is
 * retried, and which failed steps send the browser back to the home page.
 */
public class ProductController  extends GenericController {

	public static final Logger 	   logger    = Logger.getLogger(ProductController.class);
	public static String xlsFilePath;
	public static String xlsFileName;
	/**
	 * Replaced on each elementAction call with a new wait of 15 seconds on the current driver.
	 */
	public static WebDriverWait wait;
	public static int numOfTestCaseTotal = 0;
	public static int numOfTestCaseExecuted = 0;
	public static int numOfTestCaseFailed  = 0;
	/**
	 * Incremented once for each flow row without a test case ID, so generated IDs are
	 * DEFAULT_TESTCASE_ID followed by 0, then 1, and so on.
	 */
	public static int missingTestCaseId  = 0;
	/**
	 * Set for each MAIN row; when not blank on a sub-level rerun, executeSheetFlows replays up to
	 * that row and resumes there.
	 */
	String         runFromTestCase;
	/**
	 * Copy of the product base URL; after a failed link step, Raptor and Recon navigate back here.
	 */
	public static String HOME_PAGE;
	public static 	String reconUrl;
	public static 	String reconUserName;
	public static 	String reconPassword;

	/**
	 * Counts steps met on a Login URL while Raptor auto-login is on; it is never reset in this
	 * class.
	 */
	int loginCnt = 0;
	
	
	/**
	 * Shared across sheets: each executeSheetFlows call appends one SheetSummary, and
	 * processMainSheet hands the whole object to the reporter after each sheet that runs.
	 */
	public static   ExecutionSummary summary=new ExecutionSummary(); 
	public static Hashtable<Integer,List<String>> totalData;
	/**
	 * Status-writer thread started by initializeThreadToWriteFile; shutDownThreadProcess waits on
	 * it through the watchdog.
	 */
	public static   Thread th;

	public static String testCaseName;
	
	/**
	 * Test case ID of the last step that failed while run-to-end was on; setFlowAsFailed compares
	 * it with the flow's ID at FLOW_END.
	 */
	String blacklist;
	/**
	 * True while the current flow's ID is listed in _tcToRunToEnd; a failed step then leaves the
	 * flow status alone, so later steps still run. It is reset at FLOW_END and on a prerequisite
	 * failure.
	 */
	public  boolean _runFlowToEnd = false;
	public  FlowRunBuilder runFlow;
	/**
	 * Test case IDs from FlowRunBuilder that run to the end; null when no FlowRun sheet is found,
	 * which leaves run-to-end off for every flow.
	 */
	public  static List<String> _tcToRunToEnd;

	
	/**
	 * For SECMASTER, RAPTOR or RECON it loads that product's properties and takes its base URL;
	 * any other product value loads nothing here and keeps baseUrl as it was. On a sub-level rerun
	 * it also takes the saved road map, and it prepares the test case file last.
	 */
	public ProductController(String runOption) throws IOException {
		

		super(runOption);
		
		if(product.equals(SECMASTER)){
			ConfigFileReader.loadSecMasterProperties();
			baseUrl = usrprop.getProperty("Secmaster_BaseUrl");
		} else if(product.equals(RAPTOR)){
			ConfigFileReader.loadRaptorProperties();
			baseUrl = usrprop.getProperty("Raptor_BaseUrl");
		} else if(product.equals(RECON)){
			ConfigFileReader.loadReconProperties();
			baseUrl = usrprop.getProperty("Recon_BaseUrl");
		}
		// Kept static so the failure path in initiateActionOnElement can navigate home.
		HOME_PAGE = baseUrl;

		if(subLevelRerun){
			roadMap = deser.getRoadMap();
		}

		TestCaseInitialize tcInit = new TestCaseInitialize();
		tcInit.prepareTestCaseFile();

	}

	
	/**
	 * Builds and runs a controller. A FileNotFoundException from the constructor is rethrown after
	 * quitting any open driver. An IOException from execute is only logged. Thread shutdown and
	 * browser close run in finally, so they happen however execute ends.
	 */
	public static void runApplication(String runOption) throws IOException{

		ProductController controller = null;
		
		try {
			controller = new ProductController(runOption);
		}catch(FileNotFoundException e){
			logger.info(e.getMessage());
			// The constructor may have opened the browser before it failed.
			if (driver != null)
				driver.quit();
			throw e;
		}
		
		try {
			logger.info("executing controller's execute func");
			controller.execute();

		}catch(IOException e){
			logger.info(e.getMessage());
		}finally{
			
			shutDownThreadProcess();
			//Browser is closed after execution.
			logger.info("\t\t\tclosing driver");
			driver.close();
			driver.quit();
			logger.info("\t\t\tdriver closed");
		}
	}

	@Override
	public void processMainSheet() throws IOException {
		int rowNum ;
		// Started before the sheet loop so the status writer runs for the whole MAIN sheet.
		initializeThreadToWriteFile();
		logger.info("Processing MAIN Sheet ");

		String sheetName, msg1, msg2, runFlag;
		Sheet sheet;

		sheet = workbook.getSheet(MAIN_SHEET);
		rowNum = sheet.getLastRowNum();
		
		LogWriter.writeLog("ROW NUM :"+sheet.getLastRowNum());
		logger.info("Get total test cases count");
		// The total is computed, and the summary sheet created, before any sheet runs.
		FlowHelper.numOfTestCaseTotal = getTotalTestCaseCount(sheet, workbook);
		logger.info("FlowHelper.numOfTestCaseTotal : "+FlowHelper.numOfTestCaseTotal);		
		TestExecutionResultReporter.createSummarySheet();
		logger.info("Summary sheet created.");
		// getLastRowNum is zero-based and inclusive, so a header plus 5 data rows gives rowNum 5
		// and the loop visits indexes 1 to 5.
		for(int rowIdx=1; rowIdx<=rowNum; rowIdx++){
			
			Row row;
			row = sheet.getRow(rowIdx); // row 0 is skipped since it contains the columns name
			if(row == null){
				logger.info("Row == null : "+rowIdx);
			} else if(row.equals(null)){
				logger.info("Row equals null: "+rowIdx);
			}

			// Clears the per-row values; sheetnm is still null when the new FlowHelper is built on
			// the next line.
			sheetnm=sheetName=msg1=msg2=runFlag=null;
			data= new FlowHelper(sheetnm,outputFile);
			
			DataRow chkCell = new DataRow();

			sheetName = chkCell.checkCell(row,0);
			// sheetnm is the field the flow methods pass when they set a flow status.
			sheetnm = sheetName;

			msg1 = chkCell.checkCell(row,2);
			msg2 = chkCell.checkCell(row,3);
			runFlag = chkCell.checkCell(row,4);
			System.out.println("subLevelRerun :"+subLevelRerun);
			System.out.println("msg2 :"+msg2);
			System.out.println("msg2 :"+StringUtils.isNotBlank(msg2));
			// On a sub-level rerun a number in column 3 sets the row to resume this sheet from;
			// without one the sheet runs whole.
			runFromTestCase = (subLevelRerun && StringUtils.isNumeric(msg2)) ? msg2 : null;

			logger.info("Processing Sheet ....."+sheetName);		
			// Rows flagged RUN run their sheet and write the summary; DO_NOT_RUN rows are skipped,
			// and any other flag is only logged.
			if(runFlag.equals(RUN)){								
				process(sheetName,  msg1,  msg2);
				TestExecutionResultReporter.writeSummarySheet(summary);
				logger.info("Sheet stat copied to Summary Sheet");
			} else if(runFlag.equals(DO_NOT_RUN)){
				logger.info("Skipping sheet : "+msg1);
			}else{
				logger.info("Undefined Run Flag"+msg1);
			}
		}
	
	}

	/**
	 * Picks how to run a sheet from column 3. DATA loads it as data. The login sheet opens the URL
	 * stored under the configuration key built from column 2. FLOW runs the asset flow, and any
	 * other value runs the sheet as plain flows. DATA is checked first, so a login sheet marked
	 * DATA is loaded as data.
	 */
	private void process(String sheetName, String msg1, String msg2) throws IOException {

		if(DATA.equals(msg2)){
			processAsData(sheetName);
		}else
			if(sheetName.equals(SHEET_LOGIN)){
				String URL=usrprop.getProperty(formatConfVar(msg1));
				driver.get(URL);
				BrowserUtil.getActiveBrowser(driver);
			}else if(FLOW.equals(msg2)) {

				processAsFlow(sheetName);
				
			}else {
					processSheet(sheetName);

			}
			

	}

	/**
	 * Only the ConfigureAsset sheet is handled; any other flow sheet does nothing. For each cached
	 * asset name, the ALTER_STR placeholder is replaced with the name. The sheet's flows run, and
	 * the asset's attributes are added, checked and saved. The name is then swapped back to the
	 * placeholder so the next asset can fill it.
	 */
	private void processAsFlow(String sheetName) throws IOException {
		//Names of the assets to be configured
		List<String> assetList=CacheBuilder.getListFromCache(DATA_SHEET_PREFIX+"AssetNames");
		Sheet hashFlowSheet=workbook.getSheet(sheetName);//Asset sheet
		//Flow replacement is done for every asset
		if("ConfigureAsset".equals(sheetName)) {
			for(Iterator<String> itr=assetList.iterator();itr.hasNext();) {
				String prevVal=ALTER_STR;
				String postVal=itr.next();
				hashFlowSheet=FlowHelper.replaceAutoFlowPlaceHolder(hashFlowSheet, prevVal, postVal);
				// Each asset gets its own output sheet, named by the sheet name plus the asset
				// name, for example ConfigureAsset and Bond give ConfigureAssetBond.
				outputFile.createSheet(sheetName+postVal);
				// Prerequisites are read from the sheet after the placeholder replacement, so they
				// hold the current asset's name.
				FlowHandler.extractPreRequisiteInfoFromFile(workbook.getSheet(sheetName), sheetnm);
				executeSheetFlows(sheetName);
				//Get the attribute list for every asset
				logger.info("Asset added : "+postVal);
				List<String> assetAttrList=CacheBuilder.getListFromCache(DATA_SHEET_PREFIX+postVal);
				//Configure the attributes for every asset
				addAttribute(postVal,assetAttrList);
				//Check the attributes for every asset
				chkAttributes(assetAttrList);
				//Save the attributes
				saveAttribute();
				//Flow replacement revert is called
				hashFlowSheet=FlowHelper.replaceAutoFlowPlaceHolder(hashFlowSheet, postVal, prevVal);
			}
			}
	}


	/**
	 * Walks a sheet's rows as flows. A row with a flow name starts a flow under its test case ID.
	 * The rows after it with an empty flow cell are its steps. A FLOW_END row closes the flow and
	 * adds to the pass or fail count. The elapsed time and the counts go into a SheetSummary,
	 * which is appended to the shared summary.
	 */
	@Override
	public void executeSheetFlows(String sheetName) throws IOException {

		logger.info("Inside executeSheetFlows function : "+sheetName);

		Sheet sheet;
		Row row;
		DataRow dataRow;
		SheetSummary summ;

		StopWatch stopwatch = new StopWatch();
		stopwatch.start();

		String status = "";
		int    startPos = 1;
		// Set to EXECUTE_FLOW when a flow starts and may run, and to SKIP_FLOW when it is skipped;
		// while it is SKIP_FLOW, step and end rows match no branch.
		String subFlowStatus = SKIP_FLOW;
		String flow="";
		String testCaseId="";


		logger.info("Read sheet data of : "+ sheetName);
		sheet = workbook.getSheet(sheetName); // Will select the sheet matching the sheetName parameter.
		summ=new SheetSummary();
		summ.setName(sheetName);
		int rowNum = sheet.getLastRowNum();
		Flow flowObj = null;
		
		// On a sub-level rerun with a resume row, recorded steps are replayed up to it, and the
		// one-based row number becomes POI's zero-based index: 12 becomes 11.
		if(subLevelRerun && !StringUtils.isBlank(runFromTestCase)){
			SubLevelBridge.runUntillTestCase(runFromTestCase, deser, driver);
			startPos = Integer.parseInt(runFromTestCase)-1;
			FlowHandler.extractPreRequisiteInfoFromFile(workbook.getSheet(sheetName), sheetnm, startPos);
			logger.info("To start from line number : "+startPos);
		}

		

		for(int rowIdx=startPos; rowIdx<=rowNum; rowIdx++){
			// Reset for every row, so one row's failure doesn't carry into the next row's final
			// check.
			status = PASSED_STATUS;
			row = sheet.getRow(rowIdx);
			if (row == null)
				continue;
			dataRow = new DataRow(row);
			dataRow.setRowNum(rowIdx);
			boolean runPrivilege;
			LogWriter.writeLog("Step :"+dataRow.getObjName());
			// A blank run flag counts as RUN.
			runPrivilege = dataRow.getRunFlag().equals(RUN) || dataRow.getRunFlag().isEmpty();
			if(!StringUtils.isEmpty(dataRow.getFlow()) && !dataRow.getFlow().equalsIgnoreCase(FLOW_END)){
				flow = dataRow.getFlow();
				testCaseId = dataRow.getTestCaseId();
				
				// A flow without an ID gets a generated one, registered with FlowHandler so later
				// status lookups for it succeed.
				if(testCaseId.equals("")){
					testCaseId = DEFAULT_TESTCASE_ID+(missingTestCaseId++);
					dataRow.setTestCaseId(testCaseId);
					FlowHandler.addDefaultFlowTestCaseId(testCaseId);
				}

				if(runPrivilege){
					subFlowStatus = EXECUTE_FLOW;
					if(_tcToRunToEnd != null && _tcToRunToEnd.contains(testCaseId)){
						logger.info("Run "+testCaseId);
						_runFlowToEnd = true;
					}
					// On PRE_REQ_FAILED_STATUS the flow is marked and counted, and its step rows
					// are skipped because their status check sees that value.
					status = FlowHelper.preFlowExec(flow, testCaseId, status);
					flowObj = FlowHandler.getFlowObject(testCaseId);
					
					if(status.equals(PRE_REQ_FAILED_STATUS)){
						FlowHandler.setCurrentFlowStatus( testCaseId, PRE_REQ_FAILED_STATUS, sheetnm);
						FlowHelper.writeFlowStatusFailedDueToPreRequisite(dataRow, flowObj);
						summ.setPreReqFailCount(summ.getPreReqFailCount()+1);
						_runFlowToEnd = false;
						continue;
					}
					logger.info("Perform element action");
					// The flow-start row is itself a step and runs its own action.
					status = initiateActionOnElement(dataRow, status, testCaseId, flowObj);
					blacklistId(status, testCaseId);
				}else{
					logger.info("Skipping the flow: "+dataRow.getFlow());
					subFlowStatus = SKIP_FLOW;
					// A flow not allowed to run is recorded as not tested, and its step rows run
					// nothing because subFlowStatus is now SKIP_FLOW.
					saveExecStatus(NOT_TESTED_STATUS, testCaseId);
					continue;
				}
			}else if(StringUtils.isEmpty(dataRow.getFlow()) && subFlowStatus.equals(EXECUTE_FLOW)){
				
				// Once the flow is failed or its prerequisite failed, its remaining steps are
				// skipped; in run-to-end mode FAILED is never set per step, so the steps keep
				// running.
				if(FlowHandler.getCurrentFlowStatus(testCaseId).equals(FAILED_STATUS) || FlowHandler.getCurrentFlowStatus(testCaseId).equals(PRE_REQ_FAILED_STATUS)){
					continue;
				}
				logger.info("Perform element action");
				status = initiateActionOnElement(dataRow, status, testCaseId, flowObj);
				blacklistId(status, testCaseId);
			}else if(dataRow.getFlow().equalsIgnoreCase(FLOW_END) && subFlowStatus.equals(EXECUTE_FLOW)){
				
				// A flow run to the end is marked failed here only if blacklistId recorded a
				// failed step with this same ID.
				setFlowAsFailed(flow, testCaseId, summ);
				
				FlowHelper.postFlowExec(dataRow, flowObj);
				
				// Only PASSED and FAILED are counted; any other status adds to neither count.
				if(FlowHandler.getCurrentFlowStatus(testCaseId).equals(PASSED_STATUS)){
					summ.setPassCount(summ.getPassCount()+1);
				}else if(FlowHandler.getCurrentFlowStatus(testCaseId).equals(FAILED_STATUS)){
					summ.setFailCount(summ.getFailCount()+1);
				}
				_runFlowToEnd = false;
				continue;
			}
			
			// Without run-to-end, the first failed step marks the flow failed, which makes its
			// later steps skip.
			if(status.equals(FAILED_STATUS) && !_runFlowToEnd){
				logger.info("Setting the current flow status as failed.....");
				FlowHandler.setCurrentFlowStatus( testCaseId, FAILED_STATUS, sheetnm);
			}

		}
		
		stopwatch.stop();
		
		long time = stopwatch.getTime();
		// StopWatch time is in milliseconds and is stored as whole seconds: 65400 ms gives 65.
		summ.setSheetRunningTime(time/1000);
		summary.getShtLst().add(summ);

	}
	
	/**
	 * Marks the flow failed at its end when run-to-end was on and a step with the same test case
	 * ID failed.
	 */
	private void setFlowAsFailed(String flow, String testCaseId, SheetSummary summ){
		{
			
			if(testCaseId.equals(blacklist) && _runFlowToEnd == true){
				logger.info("Setting the current flow status as failed [FLOWRUN].....");
				FlowHandler.setCurrentFlowStatus( testCaseId, FAILED_STATUS, sheetnm);
			}
		}
	}
	
	/**
	 * Records an ID only in run-to-end mode; a later failure in another flow replaces it.
	 */
	private void blacklistId(String status, String testCaseId){
		if(status.equals(FAILED_STATUS) && _runFlowToEnd){
			blacklist = testCaseId;
		}
	}
	
	
	/**
	 * Prepares the row (POM lookup, configuration variables, appended text) and records its route,
	 * except on a sub-level rerun. It then tries the action up to retryCount times. On failure it
	 * writes the failure description and a result row to the output.
	 */
	@Override
	public String initiateActionOnElement(DataRow row, String status,String testCaseId, Flow flow){
		
		implementPOM(row);
		chkConfVar(row);
		chkAppendText(row);
		
		// A failure to record the route is only logged, and the step still runs.
		if(!subLevelRerun){
			try {
				Route route=getRouteObj(row, flow);
				Interceptor.run(recorder, route);
			} catch (IOException e1) {
				logger.error("Failed in recording path steps needed for rerun");
			}
		}

		// With retryCount 3, a step that fails twice and then passes takes three tries and two
		// 2-second pauses. A pause also follows the last failed try. If retryCount is below 1, the
		// incoming status is returned unchanged.
		for (int i = 1; i <= retryCount; i++) {

			LogWriter.writeLog("COUNT-RETRY => InitiateActionOnElement : " + i);
			logger.info("COUNT-RETRY => InitiateActionOnElement :  " + i);
			status = elementAction(row, status, testCaseId, flow);
			// For Raptor an IGNORE result stops the retries and becomes FAILED; for other products
			// IGNORE is retried like any other failure.
			if(product.equals(RAPTOR) && status.equals(IGNORE_STATUS)){
				logger.info("IGNORE_STATUS found");
				status = FAILED_STATUS;
				break;
			}else if (status.equals(PASSED_STATUS)) {
				break;
			}else{
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}


		}
		
			if (status.equals(FAILED_STATUS)){
				
				// After a failed link step on Raptor or Recon, the browser returns to the home
				// page before the result is written.
				if((product.equals(RAPTOR) || product.equals(RECON)) && row.getAction().equals(TYPE_LINK)){
		
					driver.get(HOME_PAGE);
				}
					try{
		
						TestExecutionResultReporter.writeFailedDescription(flow,row);				
						flow.setExecTime(FlowHelper.stopwatch.toString());
						// The row number is written one-based, so POI row 11 shows as Row 12.
						outputFile.writeTestCaseExecutionResult(flow, row,FAILED_STATUS.concat(" - Row ").concat(String.valueOf(row.getRowNum()+1)));
		
					}catch (IOException e) {
						logger.error(e);
						e.printStackTrace();
					}
			}

		logger.info("#################################  STATUS  : " + " " + status);

		return status;

	}
	
	/**
	 * Starts the TestCaseStatusWriter thread only when testCaseUpdate is "true", in any letter
	 * case; otherwise th keeps its old value.
	 */
	public void initializeThreadToWriteFile() {

		if (ConfigFileReader.testCaseUpdate.equalsIgnoreCase("true")) {
			th = new Thread(new TestCaseThread());
			th.setName("TestCaseStatusWriter");
			th.start();
			logger.info("Thread created with name : "+th.getName());
			logger.info("Thread count : "+Thread.activeCount());

		}

	}
	
	/**
	 * Runs a step once. For Raptor with auto-login on, it first handles the login page. It then
	 * runs the handler the factory matches to the row. The result is PASSED on success,
	 * IGNORE_STATUS when an IgnoreAndSaveException reaches here, and FAILED otherwise, with the
	 * reason stored in the flow's comments.
	 */
	@Override
	public String elementAction(DataRow row, String status, String testCaseId, Flow flow) {
		
		
		if(product.equals(RAPTOR)){
			
			String flag = usrprop.getProperty("Raptor_AutoLogin");
			
			if(flag.equalsIgnoreCase("true")){
				
				// The first four steps met on a Login URL only raise loginCnt. From the fifth, or
				// on any step whose URL lacks Login, checkForLoginPage runs. A login error fails
				// the step without trying the action.
				if (loginCnt <=3 && driver.getCurrentUrl().contains("Login")){
					
					loginCnt++;
					logger.info("Login count incremented. Count : "+loginCnt);
					
				}else{
					
					try{
						
						checkForLoginPage();
						
					}catch(Exception e){
						logger.error("Automatic login failed", e);
						flow.setComments(ExceptionUtils.getRootCauseMessage(e));
						return FAILED_STATUS;
					}
				}
			}
		}
		

		
		wait = new WebDriverWait(driver, 15);
		
		try {
			
					// A row with no type fails with ElementTypeNotDefinedException; a type equal
					// to STR_NULL runs nothing and keeps the incoming status.
					if (StringUtils.isEmpty(row.getType())) {
						throw new ElementTypeNotDefinedException();
					} else if (product.equals(RAPTOR)) {
						if (!row.getType().equals(STR_NULL)) {
							
							try {
								
								ElementHandlerFactory.getComponentHandler(row).elementAction(driver, row);
								
								
							} catch (ElementHandlerNotFoundException w) {
								
								throw new ElementHandlerNotFoundException();
								
							} catch (Exception w) {
								
								// For Raptor, other handler errors are reduced to their root cause
								// message. A message naming IgnoreAndSaveException becomes
								// IGNORE_STATUS; anything else is rethrown with that message and
								// ends as FAILED.
								String rootcause = ExceptionUtils.getRootCauseMessage(w);
								
								logger.info("LOG IGNR EXP : "+rootcause);
								if(rootcause.contains("IgnoreAndSaveException")){
									throw new IgnoreAndSaveException();
								}else{
									throw new Exception(rootcause);
								}
							}
							status = PASSED_STATUS;
						}
					} else {
						if (!row.getType().equals(STR_NULL)) {
							ElementHandlerFactory.getComponentHandler(row).elementAction(driver, row);
							
							status = PASSED_STATUS;
						}
					}
			
			
		} catch (IgnoreAndSaveException e) {
			
				status = IGNORE_STATUS;
				logger.info("ignore status : "+status);
			    flow.setComments(e.getMessage());
				e.printStackTrace();
				
		} catch (ElementTypeNotDefinedException | ElementHandlerNotFoundException e) {
			status = FAILED_STATUS;
			flow.setComments(e.getMessage());
			logger.error(e);
			e.printStackTrace();

		} catch (Exception e) {
			logger.info("driver= "+driver);
			status = FAILED_STATUS;
			String rootcause = ExceptionUtils.getRootCauseMessage(e);
			logger.error("rootcause : "+rootcause);
			// A root cause mentioning Timeout also calls the mail service with the output file and
			// a time-out alert.
			if (rootcause.contains("Timeout")) {
				MailService msl = new MailService();
				msl.sendEmail(ConfigFileReader.OutputDirectory + OUT_FILE_PREFIX, outputFileName, runOption, "Request Time-Out Encountered", "The application is in in-progress state for long duration. Please check urgently.");
			}
			flow.setComments(rootcause);
			logger.error(e);
			e.printStackTrace();

		}finally {
			
			// Save a screenshot of the failed or ignored step, where the browser can take one
			if ((status.equals(FAILED_STATUS) || status.equals(IGNORE_STATUS))
					&& (driver instanceof TakesScreenshot || AutomationUtil.snatchScrsht != null)) {
				File failScrsht = null;
				// A screenshot already held in AutomationUtil.snatchScrsht is used in place of a
				// new capture.
				if(AutomationUtil.snatchScrsht == null){
					failScrsht = ((TakesScreenshot)driver).getScreenshotAs(OutputType.FILE);
				}else{
					failScrsht = AutomationUtil.snatchScrsht;
				}
				try {

					// The path is the error directory, the current date folder and Err_ plus the
					// test case ID and .jpg, so a later failure in the same test case on the same
					// date overwrites the earlier file.
					String errorImage = ConfigFileReader.ImageErrorScreenDirectory + currDate + File.separator + "Err_" + testCaseId + ".jpg";
					logger.info("errorImage : "+errorImage);
					FileUtils.copyFile(failScrsht, new File(errorImage));
					flow.setErrorImage(errorImage);
				} catch (IOException e) {
					logger.error(e);
					e.printStackTrace();
				}
			}
					
			
		}
		
		return status;
	}
	
	/**
	 * If the URL contains login or Login, it fills txtUserName and txtPassword from Raptor_User
	 * and Raptor_Pwd and clicks btnLogin. It pauses 2 seconds before each field, before the click
	 * and after it. Other URLs are only logged. Lookup errors propagate to elementAction, which
	 * fails the step.
	 */
	private void checkForLoginPage() {
		
		String currUrl = driver.getCurrentUrl();
		
		logger.info("Current URL : "+currUrl);
		
		if(currUrl.contains("login") || currUrl.contains("Login")){
			
			logger.info("Login page found");
			
			try {
				Thread.sleep(2000);
			} catch (InterruptedException e) {
				e.printStackTrace();
				}
			
				JavascriptExecutor js = (JavascriptExecutor) driver;
				// Clears the field by script first, because sendKeys adds to any text already in
				// the field.
				js.executeScript("arguments[0].focus();",driver.findElement(By.id("txtUserName")));
				js.executeScript("arguments[0].value = '';",driver.findElement(By.id("txtUserName")));
				driver.findElement(By.id("txtUserName")).sendKeys(usrprop.getProperty("Raptor_User"));
			
				try {
					Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
			
				js.executeScript("arguments[0].focus();",driver.findElement(By.id("txtPassword")));
				js.executeScript("arguments[0].value = '';",driver.findElement(By.id("txtPassword")));
				driver.findElement(By.id("txtPassword")).sendKeys(usrprop.getProperty("Raptor_Pwd"));
				
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					}
				
				driver.findElement(By.id("btnLogin")).click();
				
				try {
					Thread.sleep(2000);
				} catch (InterruptedException e) {
					e.printStackTrace();
					}
				
				logger.info("Temp Login Success");
		}
		
		else{
			logger.info("Login page not found");
		}
		
	}

	/**
	 * Each cached entry is a comma-separated line: name, description, type, then one or two length
	 * fields. Date attributes fill the CONFIG_DT sheet's placeholders, and others fill
	 * CONFIG_NONDT. That sheet's flows then run, and the placeholders are restored so the next
	 * attribute can fill them.
	 */
	private void addAttribute(String postVal,List<String> assetAttrList) throws IOException {

		logger.info("Data Sheet Size : "+assetAttrList.size());
		Iterator<String> assetItr=assetAttrList.iterator();
		
		Sheet hashFlowSheetAssetAttr=workbook.getSheet(QAAutomationConstants.CONFIG_NONDT);
		Sheet hashFlowSheetAssetAttrDt=workbook.getSheet(QAAutomationConstants.CONFIG_DT);
		while (assetItr.hasNext()) {

			String attrrow = assetItr.next();
			logger.info(attrrow);
			Asset assetAtr=new Asset();
			String[] attrs=attrrow.split(",");
			assetAtr.setAttrName(attrs[0]);
			assetAtr.setAttrDesc(attrs[1]);
			assetAtr.setAttrTyp(attrs[2]);
			logger.info("Executing hash flow for asset attr : "+attrs[0]);
			assetAtr.setAssetName(postVal);
			if(assetAtr.getAttrTyp().equals(QAAutomationConstants.ATTR_DATE)) {

				hashFlowSheetAssetAttrDt=FlowHelper.replaceAutoFlowPlaceHolder(hashFlowSheetAssetAttrDt, assetAtr);
				FlowHandler.extractPreRequisiteInfoFromFile(workbook.getSheet(QAAutomationConstants.CONFIG_DT), QAAutomationConstants.CONFIG_DT);
				executeSheetFlows(QAAutomationConstants.CONFIG_DT);
				hashFlowSheetAssetAttrDt=FlowHelper.replaceAutoFlowPlaceHolderRev(hashFlowSheetAssetAttrDt, assetAtr);
			}else {
				if(assetAtr.getAttrTyp().equals(QAAutomationConstants.ATTR_CHAR)){
						// Character attributes keep only the first length field without its
						// decimal part: "20.0" gives "20".
						assetAtr.setAttrLen(attrs[3].split("\\.")[0]);
				}else {
					// Joins two fields without their decimal part, so "18.0" and "4.0" give "18,4".
					assetAtr.setAttrLen(attrs[3].split("\\.")[0]+","+attrs[4].split("\\.")[0]);
				}
				hashFlowSheetAssetAttr=FlowHelper.replaceAutoFlowPlaceHolder(hashFlowSheetAssetAttr, assetAtr);
				FlowHandler.extractPreRequisiteInfoFromFile(workbook.getSheet(QAAutomationConstants.CONFIG_NONDT), QAAutomationConstants.CONFIG_NONDT);
				executeSheetFlows(QAAutomationConstants.CONFIG_NONDT);
				hashFlowSheetAssetAttr=FlowHelper.replaceAutoFlowPlaceHolderRev(hashFlowSheetAssetAttr, assetAtr);

			}

		}

	}
	
	/**
	 * Ticks each attribute's checkbox in the field grid through CheckBoxHandler, using only the
	 * name from each entry. A failure on one attribute is logged, and the rest are still checked.
	 */
	private void chkAttributes(List<String> assetAttrList) {
		
		Iterator<String> assetIter=assetAttrList.iterator();
		DataRow drow;
		

		
		while(assetIter.hasNext()){
			String attrrow=assetIter.next();
			logger.info(attrrow);
			Asset assetAtr=new Asset();
			String[] attrs=attrrow.split(",");
			assetAtr.setAttrName(attrs[0]);
			logger.info("Check attribute : "+assetAtr.getAttrName());
			drow = getAttrDataRow(assetAtr);
			logger.info("logger.info:::::::"+drow.getUlObj());
			try {
				new CheckBoxHandler().elementAction(driver, drow);
			} catch (Exception e) {
				logger.info(e.getMessage());
				e.printStackTrace();
			}
			
		}

		
	}
	
	/**
	 * Builds a step row in code: a RelationalClick on the CheckBox in the asset field grid, with
	 * the attribute name as the related object, chkAttribute as the value and a sleep of 4.
	 */
	private DataRow getAttrDataRow(Asset assetAtr) {

		logger.info("Check attribute : "+assetAtr.getAttrName());
		
		DataRow drow = new DataRow();
		drow.setObjId("ctl00_Content_AssetClassManager_gridFieldCollection");
		drow.setType("CheckBox");
		drow.setAction("RelationalClick");
		logger.info("assetAtr.getAttrName()::::::"+assetAtr.getAttrName());
		drow.setUlObj(assetAtr.getAttrName());
		drow.setValueToAdd("chkAttribute");
		drow.setSleep("4");
		return drow;
	}
	
	/**
	 * Clicks the save-selected-fields button once. Errors are logged, not thrown, so processAsFlow
	 * still restores the placeholder afterwards.
	 */
	private void saveAttribute() {

		DataRow btnRw = getSvBtnDataRow();
		try {
			new ButtonHandler().elementAction(driver, btnRw);
		} catch (Exception e) {
			logger.info(e.getMessage());
			e.printStackTrace();
		}
	}

	/**
	 * Button step row for that save action, with a sleep of 4.
	 */
	private DataRow getSvBtnDataRow() {
		DataRow drow = new DataRow();
		drow.setObjId("ctl00_Content_AssetClassManager_btnSaveSelectedFields");
		drow.setType("Button");
		drow.setAction("Click");
		drow.setSleep("4");
		return drow;
	
	}
	
	/**
	 * Creates the output sheet, reads the sheet's prerequisites, loads the run-to-end IDs and then
	 * runs the flows. _tcToRunToEnd is replaced on every call, so it always holds the set for the
	 * sheet being run.
	 */
	private void processSheet(String sheetName) throws IOException {
		outputFile.createSheet(sheetName);
		FlowHandler.extractPreRequisiteInfoFromFile(workbook.getSheet(sheetName), sheetnm);
		runFlow = new FlowRunBuilder();
		_tcToRunToEnd = runFlow.tcIdsWithFlowRunEnabled();
		if(_tcToRunToEnd == null){
			logger.info("Either Worksheet or sheet with name \"FlowRun\" doesn't exist.");
		}
		executeSheetFlows(sheetName);

	}
	
	/**
	 * Stops the mail thread and, when testCaseUpdate is "true", waits on the status-writer thread
	 * through the watchdog. It uses the same check as initializeThreadToWriteFile, so it waits on
	 * th only under the setting that starts it.
	 */
	private static void shutDownThreadProcess(){
		MailThread.stopMailThread();
		
		if (ConfigFileReader.testCaseUpdate.equalsIgnoreCase("true"))
		{
			ThreadExecutionWatchDog tewd = new ThreadExecutionWatchDog(th);
			tewd.waitForOther();
		}
	}



}
