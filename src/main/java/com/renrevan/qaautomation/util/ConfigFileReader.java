/*
 * Copies settings from four Properties sources into public static String fields that other code
 * reads directly. loadCommonProperties loads the general and scheduler files, then fills the
 * application, mail, reference-master and scheduler fields. loadProperties fills the per-module
 * input file names from the general source only. loadDatabaseProperties reads db.properties from
 * the classpath into dbprop and then fills the database fields. Each field keeps the text its
 * loader copied, or null when the key was absent, so a loader must run after its source holds data
 * and before anything reads the field. Apart from splitting the trigger run options, no value is
 * parsed here.
 */
package com.renrevan.qaautomation.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Every member is static, so each loader writes into one process-wide set of fields. Calling a
 * loader again overwrites the earlier values, and a key that has since vanished from its source
 * turns the field back to null.
 */
public class ConfigFileReader {
	/**
	 * Used by loadProperties for progress messages and by loadDBPropertyFile when db.properties is
	 * missing. It is public, so other classes can log under this class's name too.
	 */
	public static final Logger logger = Logger.getLogger(ConfigFileReader.class);

	/*
	 * This class is an utility class for reading the property file and loading all
	 * the property values on it.
	 */

	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.GEN_CONF);
	/**
	 * uprop, schprop and dbprop, like prop above, are fetched once during class initialization,
	 * and the final references never change afterwards. The loaders read whatever entries those
	 * objects hold at the moment they run. uprop feeds test-run, API, database-host and
	 * mail-recipient values; schprop feeds only the scheduler fields; dbprop feeds only
	 * loadDBProperties.
	 */
	private static final Properties uprop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.USER_CONF);
	private static final Properties schprop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.SCH_CONF);
	private static final Properties dbprop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.DB_CONF);
	/**
	 * ReconUrl, ReconUrl2, ReconPwd and ReconUserName are set by loadReconProperties from prop.
	 * They are separate from ReconHost, ReconUser and ReconPassword, which loadDBProperties reads
	 * from dbprop.
	 */
	public static String ReconUrl = null;
	public static String ReconUrl2 = null;
	/**
	 * Filled by loadAutomationApplicationProperties together with the other directory settings,
	 * not by the recon loader.
	 */
	public static String FogbugzInputDirectory = null;
	public static String ReconPwd = null;
	public static String ReconUserName = null;
	/**
	 * Read from the REPORT_HEADER key by loadAutomationApplicationProperties.
	 */
	public static String reportHdr = null;
	/**
	 * Holds the db.properties stream only while loadDBPropertyFile runs. That method closes it in
	 * a finally block but leaves this reference pointing at the closed stream.
	 */
	static InputStream input = null;

	/**
	 * loadReconProperties reads each of these ten names from the prop key that has the same name
	 * as the field.
	 */
	public static String User1InputFile, User2InputFile, User3InputFile, User4InputFile, User5InputFile,
			User6InputFile, User7InputFile, User8InputFile, User9InputFile, User10InputFile;

	/**
	 * Read from prop by loadAutomationApplicationProperties. ieDriverServerName takes the
	 * ieDriverServerName32Bit key, even though the field name has no bit suffix.
	 */
	public static String ieDriverServerPath32Bit, ieDriverServerPath64Bit, ieDriverServerName,
			ieDriverServerName64Bit;
	/**
	 * The Chrome values here and the Edge values below are read from prop keys that match their
	 * field names.
	 */
	public static String chromeDriverServerPath, chromeDriverServerName32Bit, chromeDriverServerName64Bit;
	public static String edgeDriverServerPath, edgeDriverName;

	/**
	 * Among this group, loadAutomationApplicationProperties reads the directory, log and file
	 * names from prop. It reads the test case, build number, API, SOAP, EDM database and RAD
	 * values from uprop.
	 */
	public static String LogFileName, LogDirectory, InputDirectory, OutputDirectory, ImageErrorScreenDirectory,
			DataDirectory, ieLog, chromeLog, RECOVERY_PATH, logFileLocation, logFilename, outputFile, errorImage,
			outputFileLocation, errorImageLocation, testCase, testCaseUpdate, buildNumber, API_URL, APIFilePath,
			SOAP_URL, SOAPAPIFilePath, SOAPAction, EDMHost, EDMUser, EDMPwd, EDMDBName, RADStringCol, RADNumCol,
			RADDateCol, RAD_URL;

	/**
	 * Read from the uprop keys FBZ_DBHost, FBZ_DBUser and FBZ_DBPwd.
	 */
	public static String FBZHost, FBZUser, FBZPwd;

	public static String MultipleTestCaseUpdate;
	/**
	 * Filled by loadReconProperties from prop. The four Smoke...InputFile fields come from keys
	 * named Input...FileName rather than from keys that match the field names. For example,
	 * SmokeCashInputFile comes from InputCashFileName.
	 */
	public static String reconInputFilePath, reconInputFileName, outputReconPerformanceTestFileName,
			inputReconPerformanceTestFileName, inputReconSanityTestFileName, outputReconSanityTestFileName,
			inputDataDictionaryTestFileNameCash, outputDataDictionaryTestFileNameCash,
			inputDataDictionaryTestFileNamePosition, outputDataDictionaryTestFileNamePosition, SmokePositionInputFile,
			OutputPositionFileName, SmokeTradeInputFile, OutputTradeFileName, SmokeCashInputFile, OutputCashFileName,
			SmokeRefMasterInputFile, OutputRefMasterFileName, Input_Positon_Reg_FileName, Output_Position_Reg_FileName,
			Input_Trade_Reg_FileName, Output_Trade_Reg_FileName, Input_Cash_Reg_FileName, Output_Cash_Reg_FileName,
			System_Level_Report_FileName, Month_End_Recon_FileName, Across_Recon_Setup, MasterFeedReportActual,
			MasterFeedReportExpected, AssetFeedReportActual, AssetFeedReportExpected, BreakReportActual,
			BreakReportExpected, ClosedBreakReportActual, ClosedBreakReportExpected, ReconReportActual,
			ReconReportExpected, BlotterReportAcutal, BlotterReportExpected, Database_Directory, Db_Restore_Recon,
			Db_BackUp_Recon, IntraDay_Cash_Recon_ReRun, IntraDay_Position_Recon_ReRun, IntraDay_Trade_Recon_ReRun,
			SmokeLevel_Db_Restore_Recon, SmokeLevel_Db_BackUp_Recon;

	/**
	 * Set by loadReconProperties from the InputToleranceRuleFileName key.
	 */
	public static String ToleranceRuleInputFile = null;
	/**
	 * Most of these are set by loadReconProperties. PriceMaster_v4_10_SmokeInputFile and
	 * PriceMaster_v4009a_SmokeInputFile are set in loadRaptorProperties instead.
	 * SmokeReconLiteInputFile comes from the InputReconLiteFileName key.
	 */
	public static String LinkCheck_v6_5InputFile,FilterRule_v6_5InputFile,PositionSmoke_v6_5InputFile,AccountingCashSmoke_v6_5InputFile,IntradayTradeSmoke_v6_5InputFile,
	PostMappingValidationRule_v6_5InputFile,PostMergingAggr_v6_5InputFile,PostMergingTrans_v6_5InputFile,PostValidationTrans_v6_5InputFile,
	PostMappingDeletion_v6_5InputFile,PostValidationAggr_v6_5InputFile,PostMappingTrans_v6_5InputFile,PostMappingValidation_v6_5InputFile,PreMappingTrans_v6_5InputFile,
	SmokeReconLiteInputFile, ReconDashboardCheck6505InputFile,BMActions_WithoutApprovalInputFile,BMActions_ApprovalInputFile,System_Day1CheckInputFile,System_Day2CheckInputFile,
	BMAction_Day1CheckInputFile,BMAction_Day2CheckInputFile,SuperKey_Suppress1_WithoutApprovalInputFile,SuperKey_Suppress1_WithApprovalInputFile,SuperKey_SuppressMinus1_WithoutApprovalInputFile,
	SuperKey_SuppressMinus1_WithApprovalInputFile,SameSideMatch_v6_5InputFile,SameSideMatchAggr_v6_5InputFile,ReconciledValueTolerance_v6_5InputFile,ReconciledRuleTolerance_v6_5InputFile,
	ReconciledMapTolerance_v6_5InputFile,ThresholdValueTolerance_v6_5InputFile,ThresholdRuleTolerance_v6_5InputFile,ThresholdMapTolerance_v6_5InputFile,SignOff_v6_5InputFile,
	ContinuityReport_v6_5InputFile,UnexplainedReportInputFile,RAD_1019InputFile, LinkCheck_v7_0InputFile,ReconDemoInputFile,UndoTask7_0InputFile,UndoTask7_1InputFile,
	Recon_v8_2_DemoInputFile, PriceMaster_v4_10_SmokeInputFile, PriceMaster_v4009a_SmokeInputFile, Recon_v8_2_AdvanceDemoInputFile,TMP_7_1InputFile,TMP_7_0InputFile,
	LinkCheck_v8_2InputFile,Cash_v8_2InputFile,Position_v8_2InputFile,Trade_v8_2InputFile,RAD_v8_2InputFile,SK_WOA_1_v8_2InputFile,SK_WOA_Minus1_v8_2InputFile,SK_WA_1_v8_2InputFile,
	SK_WA_Minus1_v8_2InputFile,BM_Actions_WA_v8_2InputFile,CancelAmend_System_v8_2InputFile,CancelAmend_BM_v8_2InputFile,Undo_Advance_v8_2InputFile,Undo_v8_2InputFile,TMP_v8_2InputFile,
	Unexplained_v8_2InputFile,Continuity_v8_2InputFile;

	/**
	 * Set only by loadPolarisProperties.
	 */
	public static String PolarisDemoInputFile;

	/**
	 * Set only by loadStratusProperties, from the Stratus_Demo_SmokeFile key.
	 */
	public static String Stratus_Demo_SmokeInputFile;

	/**
	 * Set by loadRADProperties from keys named like the fields without the InputFile suffix.
	 */
	public static String RAD_SmokeInputFile, RAD_SmokeMTenantInputFile, RAD_Regression_GroupingInputFile,
			RAD_Regression_FilteringInputFile, RAD_Regression_SearchingandSortingInputFile;

	/**
	 * Set by loadTreasuryProperties.
	 */
	public static String Treasury_MarginCollateralDemoInputFile, Treasury_MarginCollateralSmokeInputFile;

	/**
	 * Set by loadEDMProperties. Each key carries an EDM_ prefix and a File suffix around the
	 * field's stem, for example EDM_SQL_ReaderFile for SQL_ReaderInputFile.
	 */
	public static String EDM_Smoke_v3_0_0InputFile, EDM_DemoInputFile, TransformationBlockInputFile,
			AggregationBlockInputFile, ModelerBlockInputFile, FileParserBlockInputFile, SQL_ReaderInputFile,
			SQL_InserterInputFile;

	/**
	 * Set only by loadAPIProperties.
	 */
	public static String SecMaster8_0_APIInputFile;

	/**
	 * Set by loadCashMasterProperties. Smoke_v1007InputFile is read from the CashMaster_Smoke_File
	 * key, not from a key matching its name.
	 */
	public static String Smoke_v1007InputFile, Smoke_v1010InputFile, CashMasterDemoInputFile;

	/**
	 * Set by loadSecMasterProperties. IETitle and ChromeTitle are read by the same loader from
	 * keys with the same names.
	 */
	public static String SecmasterSmokeInputFile, InputSecurityMasterRegFileName, MnemonicRuleInputFile,
			UpdateCoreInputFile, SMCalculatedFieldRulesInputFile, ValidationRuleInputFile,
			TriggerFogbugzReportInputFile, IETitle, ChromeTitle, CalculatedRulesInputFile;

	/**
	 * Set in loadSecMasterProperties from the InputInternalVendorFileName key.
	 */
	public static String InternalVendorInputFile = null;
	/**
	 * Set in loadSecMasterProperties. GoldenCopyValidation, SecTypeConfigWizard and
	 * CommonAttribute are the keys, and the toggle file comes from ToggleFileName.
	 */
	public static String GoldenCopyValidationInputFile, SecTypeConfigWizardInputFile, AlertRuleInputFile,
			CommonAttributeInputFile, ToggleInputFile;

	/**
	 * Set in loadSecMasterProperties from the RMValidationRules key.
	 */
	public static String RMValidationRulesInputFile;

	/**
	 * Set in loadSecMasterProperties from the RMSmoke and RAD keys.
	 */
	public static String RMSmokeInputFile, RADInputFile;

	/**
	 * Set in loadSecMasterProperties. The versioned keys follow two patterns. Smoke and RAD keys
	 * match the field stem, such as SecMasterSmoke7_0. Rule files use a _vX_Y infix plus FileName,
	 * such as MnemonicRule_v7_0FileName.
	 */
	public static String SecMasterSmoke5_0InputFile, RefMasterSmoke5_0InputFile, RAD5_5InputFile,
			SecMasterSmoke5_5InputFile, MnemonicRule5_5InputFile, ValidationRule5_5InputFile, AlertRule5_5InputFile,
			SMCalculatedFieldRules5_5InputFile, RAD6_5InputFile, SecMasterSmoke6_5InputFile, MnemonicRule6_5InputFile,
			ValidationRule6_5InputFile, AlertRule6_5InputFile, SMCalculatedFieldRules6_5InputFile,
			UpdateCorePhase1InputFile, UpdateCorePhase2InputFile, RAD7_0InputFile, SecMasterSmoke7_0InputFile,
			MnemonicRule7_0InputFile, ValidationRule7_0InputFile, AlertRule7_0InputFile,
			SMCalculatedFieldRules7_0InputFile, UpdateCorePhase1_7_0InputFile, UpdateCorePhase2_7_0InputFile,
			RAD8_0InputFile, SecMasterSmoke8_0InputFile, MnemonicRule8_0InputFile, ValidationRule8_0InputFile,
			AlertRule8_0InputFile, SMCalculatedFieldRules8_0InputFile, UpdateCorePhase1_8_0InputFile,
			UpdateCorePhase2_8_0InputFile, UpdateCoreCommonLeg_8_0InputFile, UpdateCoreCompositePrimary_8_0InputFile,
			ExceptionManager8_0InputFile, SRM_v8_0_DemoInputFile;

	/**
	 * The first three are set in loadSecMasterProperties. RMSmoke_v1016InputFile is set only by
	 * loadRefMasterProperties, which runs from loadCommonProperties rather than loadProperties.
	 */
	public static String ExceptionGeneration_SingleInputFile, ExceptionGeneration_MultipleInputFile,
			ExceptionManager_SuppressInputFile, RMSmoke_v1016InputFile;

	/**
	 * These three are filled by none of the loaders shown, so they stay null unless other code
	 * assigns them.
	 */
	public static String refmasterHome, refmasterUser, refMasterPasswd;

	/**
	 * Set in loadSecMasterProperties from keys that append FileName to the field stem.
	 */
	public static String CalculatedRules5_5InputFile, RMValidationRules5_5InputFile, RefMasterSmoke5_5InputFile;

	/**
	 * Set in loadSecMasterProperties. PacmanInputFile comes from PacmanFileName, and
	 * BulkCreateUpdate8_0InputFile comes from BulkCreateUpdate8_0FileName.
	 */
	public static String CalculatedRules6_5InputFile, RMValidationRules6_5InputFile, RMAlertRules6_5InputFile,
			RefMasterSmoke6_5InputFile, RefMasterSmoke7_0InputFile, CalculatedRules7_0InputFile,
			RMValidationRules7_0InputFile, RMAlertRules7_0InputFile, PacmanInputFile, RefMasterSmoke8_0InputFile,
			CalculatedRules8_0InputFile, RMValidationRules8_0InputFile, RMAlertRules8_0InputFile,
			BulkCreateUpdate8_0InputFile;

	/**
	 * Set in loadSecMasterProperties. UpdateCoreP1InputFile and UpdateCoreP2InputFile read the
	 * same keys as UpdateCorePhase1InputFile and UpdateCorePhase2InputFile, so each pair holds
	 * equal values after that loader runs.
	 */
	public static String UpdateCoreP1InputFile, UpdateCoreP2InputFile, UpdateEntityInputFile, ResolveExceptionInputFile,
			ExceptionGenerationInputFile, SuppressExceptionInputFile, DeleteExceptionInputFile,
			ResolveSuppressExceptionInputFile;

	/**
	 * Set by loadRaptorProperties. Some keys drop the InputFile suffix, for example AIFMDSectionUI
	 * and AIFMDXMLVerification.
	 */
	public static String AIFMDSmokeInputFile, AIFMDSectionUIInputFile, AIFMDTestDataDeleteInputFile,
			AIFMDTemplateUploadInputFile, Raptor_DemoInputFile, AIFMDXMLVerificationInputFile,
			AIFMDJurisdictionConfigInputFile, AIFMDFormConfigInputFile, AIFMDApprovalWorkflowInputFile,
			AIFMDTD0ValidationsInputFile;

	/**
	 * Set in loadRaptorProperties from the key with the same name.
	 */
	public static String FormCPOSmokeInputFile;
	
	/**
	 * Set at the end of loadRaptorProperties. Raptor_DemoNeoInputFile comes from the
	 * Raptor_DemoNeo key.
	 */
	public static String Raptor_DemoNeoInputFile,Form13FSmokeInputFile,AIFMDValidationsInputFile;

	/**
	 * Set in loadRaptorProperties, not in a loader of its own.
	 */
	public static String PriceMasterDemoInputFile;

	/**
	 * Set by loadRaptorProperties. ApprovalWorkflowInputFile comes from FormPFApprovalWorkflow,
	 * and several others come from keys without the InputFile suffix.
	 */
	public static String FormPFSmokeInputFile, PFDetailedTemplateInputFile, PFSectionUIInputFile,
			ApprovalWorkflowInputFile, PFSummaryTemplateInputFile, FormPFTestDataDeleteInputFile, FormOperaSmokeInputFile,
			OperaNeo2002SmokeInputFile, OperaNeoRegressionInputFile, XMLVerificationInputFile, PFThresholdInputFile, PFExceptionInputFile,TD0ValidationsInputFile,PFValidationAlertUIInputFile,
			PFConfigureFormInputFile;


	/**
	 * Read from the key Smoke_Raptor_v_4.5. The dot in the key becomes an underscore in the field
	 * name.
	 */
	public static String Smoke_Raptor_v_4_5;
	/**
	 * Set by loadRaptorProperties. The two Smoke and Reg fields use dotted version keys, and the
	 * rest use keys equal to their names.
	 */
	public static String Smoke_Raptor_v_5_5, Reg_Raptor_v_5_5, Raptor_Database_Directory, Raptor_Database_Directory_V55,
	Raptor_DB_Restore, Raptor_DB_BackUp, Raptor_Smoke_Level_DB_Restore, Raptor_Smoke_Level_DB_BackUp,Raptor_Insert_User,Raptor_Polaris_Form_LongShortType, Raptor_Polaris_Form_SectionIdentifier;

	/**
	 * Filled by loadMailProperties. To, CC and the trigger time come from uprop, and the other
	 * values come from prop. Port and interval stay as text here, so the code that uses them must
	 * convert them.
	 */
	public static String SendMailTo, SendMailCC, SendMailFrom, SendMailSubject, SendMailBody, SendMailPort,
			SendMailPassword, SendMailHost, SendMailAt, SendMailInterval;

	/**
	 * Set at the end of the path section of loadReconProperties.
	 */
	public static String ReconWebConfigFilePath;

	/**
	 * Filled by loadMailProperties. RecipientfromInputSheet and MailActivate come from uprop, and
	 * the rest come from prop.
	 */
	public static String ImapUrl, ImapPort, ProcessName, KillKeyword, FirstMailSubject, FirstMailBody,
			FrequentMonitorSleepTime, TimeCounter, RecipientfromInputSheet, FirstMailFlag, MailActivate;

	/**
	 * Copied from dbprop by loadDBProperties, so they stay null until loadDatabaseProperties or
	 * loadDBProperties has run. They form four numbered SecMaster sets, with the first unnumbered,
	 * plus one Recon set and one Raptor set.
	 */
	public static String SMDBBackupScript, SMDBRestoreScript, SMHost, SMUser, SMPassword, SMDbBackupFiles,
			SMBaseDBArchive, SMDbRestoreFiles, SMBlankDBFilesSize, SMFilesCount, SMDBArchive, SMEncryptionScript,
			SMDBBackupScript2, SMDBRestoreScript2, SMHost2, SMUser2, SMPassword2, SMDbBackupFiles2, SMBaseDBArchive2,
			SMDbRestoreFiles2, SMBlankDBFilesSize2, SMFilesCount2, SMDBArchive2, SMEncryptionScript2, SMDBBackupScript3,
			SMDBRestoreScript3, SMHost3, SMUser3, SMPassword3, SMDbBackupFiles3, SMBaseDBArchive3, SMDbRestoreFiles3,
			SMBlankDBFilesSize3, SMFilesCount3, SMDBArchive3, SMEncryptionScript3, SMDBBackupScript4, SMDBRestoreScript4,
			SMHost4, SMUser4, SMPassword4, SMDbBackupFiles4, SMBaseDBArchive4, SMDbRestoreFiles4,
			SMBlankDBFilesSize4, SMFilesCount4, SMDBArchive4, SMEncryptionScript4, ReconScriptDBRestore, ReconScriptDBBackup,
			ReconDBBackupScript, ReconDBRestoreScript, ReconHost, ReconUser, ReconPassword, ReconDbBackupFiles,
			ReconBaseDBArchive, ReconDbRestoreFiles, ReconBlankDBFilesSize, ReconFilesCount, ReconDBArchive, RaptorDBBackupScript,
			RaptorDBRestoreScript, RaptorHost, RaptorUser, RaptorPassword, RaptorDbBackupFiles,
			RaptorBaseDBArchive, RaptorDbRestoreFiles, RaptorBlankDBFilesSize, RaptorFilesCount, RaptorDBArchive;

	/**
	 * Read in loadAutomationApplicationProperties from prop keys spelled exactly like the field
	 * names.
	 */
	public static String TEXTFIELD, BUTTON, IMAGE, LINK, SELECTLIST, RADIOBUTTON, CHECKBOX, DIV, SPAN, URL, TABLE, ASSET,
			CHECKADDBUTTON, AUTOTEXTFIELD, DASHBOARD, ENTITY, FILE, GRID;

	/**
	 * Set in loadReconProperties next to SmokeReconLiteInputFile.
	 */
	public static String OutputReconLiteFileName;

	/**
	 * Built in loadAutomationApplicationProperties by Arrays.asList. That list has a fixed size,
	 * so add or remove on it throws UnsupportedOperationException, while set still works.
	 */
	public static List<String> triggerAll_OptLst;
	/**
	 * Filled only by loadSchedulerProperties from schprop. location comes from TaskLocation, and
	 * dbOption comes from DbOption.
	 */
	public static String location, product, runOption, dbOption, browser;

	/**
	 * Both steps share one try block. An IOException while reading the file therefore skips
	 * loadDBProperties, is only printed, and never reaches the caller, and the database fields
	 * keep their previous values. When db.properties is absent, loadDBPropertyFile returns
	 * normally and loadDBProperties still runs. It then copies whatever dbprop holds, giving null
	 * for each key dbprop lacks.
	 */
	public static void loadDatabaseProperties() {
		try {
			loadDBPropertyFile();
			loadDBProperties();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The two file loads run first because every field below copies a value at call time, and
	 * nothing re-reads it later. An IOException from either load is printed and rethrown
	 * unchecked, so the four assignment methods do not run with settings that were not loaded.
	 */
	public static void loadCommonProperties() {
		try {
			CommonPropertyLoader.loadPropertyFile();
			CommonPropertyLoader.loadSchedulerPropFile();
		} catch (IOException e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		// The four steps read disjoint fields and do not depend on one another's results. A
		// missing TriggerAll_RunOptions key makes the first step throw NullPointerException, which
		// stops the three steps after it.
		loadAutomationApplicationProperties();
		loadMailProperties();
		loadRefMasterProperties();
		loadSchedulerProperties();
	}
	
	/**
	 * This method is private and reached only from loadCommonProperties. It sets the one
	 * reference-master field that loadSecMasterProperties does not.
	 */
	private static void loadRefMasterProperties() {
		RMSmoke_v1016InputFile = prop.getProperty("RMSmoke_v1016");
	}

	/**
	 * Runs each per-module loader against prop, one after another. None uses another's output, so
	 * their order affects only which fields are set before a failure. No file is read here, so
	 * prop must already hold the general settings, for example through loadCommonProperties.
	 * Otherwise every field below becomes null.
	 */
	public static void loadProperties() {
		logger.info("Reading config.properties file......");

		// Load FileName for various modules

		loadSecMasterProperties();
		loadReconProperties();
		loadRaptorProperties();
		loadEDMProperties();
		loadAPIProperties();
		loadStratusProperties();
		loadRADProperties();
		loadCashMasterProperties();
		loadPolarisProperties();
		loadTreasuryProperties();

		// Logged only after every module loader has returned without throwing.
		logger.info("Reading config.properties file done.....");

	}

	/**
	 * The file is looked up through the class loader, so the name is relative to the classpath
	 * root and takes no leading slash. When it is not found, this only logs and returns. No
	 * exception is raised, and dbprop keeps whatever it already held.
	 */
	private static void loadDBPropertyFile() throws IOException {
		String filename = "db.properties";
		logger.info("loading db property file");
		// getResourceAsStream signals a missing resource by returning null rather than by
		// throwing, and the check below depends on that.
		input = ConfigFileReader.class.getClassLoader().getResourceAsStream(filename);
		if (input == null) {
			logger.info("Sorry, unable to find " + filename);
			return;
		}

		// load a properties file from class path, inside static method
		try {
			// Properties.load reads the stream as ISO 8859-1 with backslash escapes. It adds new
			// keys and replaces existing ones but keeps keys the file does not mention, so
			// reloading merges into dbprop rather than resetting it.
			dbprop.load(input);
		} finally {
			// Runs even when load throws, so the stream is closed before the IOException travels
			// up to loadDatabaseProperties.
			input.close();
		}

	}

	/**
	 * Reads from both prop and uprop, so both must already hold data when this runs. Any key
	 * absent from its source leaves that field null without a warning, except
	 * TriggerAll_RunOptions, whose absence throws.
	 */
	private static void loadAutomationApplicationProperties() {
		LogFileName = prop.getProperty("LogFileName");
		reportHdr = prop.getProperty("REPORT_HEADER");
		LogDirectory = prop.getProperty("LogDirectory");
		ieLog = prop.getProperty("IELog");
		chromeLog = prop.getProperty("chromeLog");
		InputDirectory = prop.getProperty("InputDirectory");
		FogbugzInputDirectory = prop.getProperty("FogbugzInputDirectory");
		OutputDirectory = prop.getProperty("OutputDirectory");
		ImageErrorScreenDirectory = prop.getProperty("ImageErrorScreenDirectory");
		RECOVERY_PATH = prop.getProperty("RECOVERY_PATH");
		DataDirectory = prop.getProperty("DataDirectory");
		outputFile = prop.getProperty("outputFile");
		errorImage = prop.getProperty("errorImage");

		// The driver paths and names are all looked up in prop. Only the IE 32-bit name uses a key
		// that differs from its field name.
		ieDriverServerPath32Bit = prop.getProperty("ieDriverServerPath32Bit");
		ieDriverServerPath64Bit = prop.getProperty("ieDriverServerPath64Bit");
		ieDriverServerName = prop.getProperty("ieDriverServerName32Bit");
		ieDriverServerName64Bit = prop.getProperty("ieDriverServerName64Bit");
		chromeDriverServerPath = prop.getProperty("chromeDriverServerPath");
		chromeDriverServerName32Bit = prop.getProperty("chromeDriverServerName32Bit");
		chromeDriverServerName64Bit = prop.getProperty("chromeDriverServerName64Bit");
		edgeDriverServerPath = prop.getProperty("edgeDriverServerPath");
		edgeDriverName = prop.getProperty("edgeDriverName");

		// From here through the FBZ values, every lookup uses uprop. The element-type names below
		// switch back to prop.
		testCase = uprop.getProperty("Test_Case");
		testCaseUpdate = uprop.getProperty("TestCaseUpdate");
		buildNumber = uprop.getProperty("BuildNumber");

		API_URL = uprop.getProperty("API_URL");
		APIFilePath = uprop.getProperty("API_File_Path");

		SOAP_URL = uprop.getProperty("SOAP_URL");

		SOAPAPIFilePath = uprop.getProperty("SOAP_API_File_Path");

		SOAPAction = uprop.getProperty("SOAP_Action");

		EDMHost = uprop.getProperty("EDM_DBHost");
		EDMUser = uprop.getProperty("EDM_DBUser");
		EDMPwd = uprop.getProperty("EDM_DBPwd");
		EDMDBName = uprop.getProperty("EDM_DBName");

		RADStringCol = uprop.getProperty("RADStringColumn");
		RADNumCol = uprop.getProperty("RADNumericCol");
		RADDateCol = uprop.getProperty("RADDateCol");
		RAD_URL = uprop.getProperty("RAD_URL");

		FBZHost = uprop.getProperty("FBZ_DBHost");
		FBZUser = uprop.getProperty("FBZ_DBUser");
		FBZPwd = uprop.getProperty("FBZ_DBPwd");

		// These element-type strings are copied as text, and any meaning they carry is up to the
		// classes that compare against them.
		TEXTFIELD = prop.getProperty("TEXTFIELD");
		BUTTON = prop.getProperty("BUTTON");
		IMAGE = prop.getProperty("IMAGE");
		LINK = prop.getProperty("LINK");
		SELECTLIST = prop.getProperty("SELECTLIST");
		RADIOBUTTON = prop.getProperty("RADIOBUTTON");
		CHECKBOX = prop.getProperty("CHECKBOX");
		DIV = prop.getProperty("DIV");
		SPAN = prop.getProperty("SPAN");
		URL = prop.getProperty("URL");
		TABLE = prop.getProperty("TABLE");

		ASSET = prop.getProperty("ASSET");
		CHECKADDBUTTON = prop.getProperty("CHECKADDBUTTON");
		AUTOTEXTFIELD = prop.getProperty("AUTOTEXTFIELD");
		DASHBOARD = prop.getProperty("DASHBOARD");
		ENTITY = prop.getProperty("ENTITY");
		FILE = prop.getProperty("FILE");
		GRID = prop.getProperty("GRID");
		// String.split treats DELIM as a regular expression and drops trailing empty pieces. If
		// DELIM were a comma, the value "A,B,," would give the list [A, B]. A missing key makes
		// getProperty return null, and the split then throws NullPointerException.
		triggerAll_OptLst = Arrays.asList(prop.getProperty("TriggerAll_RunOptions").split(QAAutomationConstants.DELIM));

	}

	/**
	 * Reads only prop, and many keys differ from the field names. For example,
	 * SecmasterSmokeInputFile comes from InputSecurityMasterSmokeFileName, and
	 * MnemonicRuleInputFile comes from MnemonicRuleFileName.
	 */
	public static void loadSecMasterProperties() {
		SecmasterSmokeInputFile = prop.getProperty("InputSecurityMasterSmokeFileName");
		InputSecurityMasterRegFileName = prop.getProperty("InputSecurityMasterRegFileName");
		InternalVendorInputFile = prop.getProperty("InputInternalVendorFileName");
		MnemonicRuleInputFile = prop.getProperty("MnemonicRuleFileName");
		UpdateCoreInputFile = prop.getProperty("UpdateCoreFileName");
		GoldenCopyValidationInputFile = prop.getProperty("GoldenCopyValidation");
		SecTypeConfigWizardInputFile = prop.getProperty("SecTypeConfigWizard");
		SMCalculatedFieldRulesInputFile = prop.getProperty("SMCalculatedFieldRules");
		ValidationRuleInputFile = prop.getProperty("ValidationRuleFileName");
		TriggerFogbugzReportInputFile = prop.getProperty("TriggerFogbugzReportInputFile");
		AlertRuleInputFile = prop.getProperty("AlertRuleFileName");
		CommonAttributeInputFile = prop.getProperty("CommonAttribute");
		IETitle = prop.getProperty("IETitle");
		ChromeTitle = prop.getProperty("ChromeTitle");
		CalculatedRulesInputFile = prop.getProperty("CalculatedRules");
		ToggleInputFile = prop.getProperty("ToggleFileName");
		RMValidationRulesInputFile = prop.getProperty("RMValidationRules");
		RMSmokeInputFile = prop.getProperty("RMSmoke");
		RADInputFile = prop.getProperty("RAD");
		SecMasterSmoke5_0InputFile = prop.getProperty("SecMasterSmoke5_0");
		RefMasterSmoke5_0InputFile = prop.getProperty("RefMasterSmoke5_0");
		RAD5_5InputFile = prop.getProperty("RAD5_5");
		SecMasterSmoke5_5InputFile = prop.getProperty("SecMasterSmoke5_5");
		RefMasterSmoke5_5InputFile = prop.getProperty("RefMasterSmoke5_5");
		MnemonicRule5_5InputFile = prop.getProperty("MnemonicRule_v5_5FileName");
		ValidationRule5_5InputFile = prop.getProperty("ValidationRule_v5_5FileName");
		AlertRule5_5InputFile = prop.getProperty("AlertRule_v5_5FileName");
		SMCalculatedFieldRules5_5InputFile = prop.getProperty("SMCalculatedFieldRules_v5_5FileName");
		CalculatedRules5_5InputFile = prop.getProperty("CalculatedRules5_5FileName");
		RMValidationRules5_5InputFile = prop.getProperty("RMValidationRules5_5FileName");
		RAD6_5InputFile = prop.getProperty("RAD6_5");
		SecMasterSmoke6_5InputFile = prop.getProperty("SecMasterSmoke6_5");
		RefMasterSmoke6_5InputFile = prop.getProperty("RefMasterSmoke6_5");
		MnemonicRule6_5InputFile = prop.getProperty("MnemonicRule_v6_5FileName");
		ValidationRule6_5InputFile = prop.getProperty("ValidationRule_v6_5FileName");
		AlertRule6_5InputFile = prop.getProperty("AlertRule_v6_5FileName");
		SMCalculatedFieldRules6_5InputFile = prop.getProperty("SMCalculatedFieldRules_v6_5FileName");
		CalculatedRules6_5InputFile = prop.getProperty("CalculatedRules6_5FileName");
		RMValidationRules6_5InputFile = prop.getProperty("RMValidationRules6_5FileName");
		RMAlertRules6_5InputFile = prop.getProperty("RMAlertRules6_5FileName");
		// These two keys are read again further down for UpdateCoreP1InputFile and
		// UpdateCoreP2InputFile.
		UpdateCorePhase1InputFile = prop.getProperty("UpdateCorePhase1FileName");
		UpdateCorePhase2InputFile = prop.getProperty("UpdateCorePhase2FileName");
		RAD7_0InputFile = prop.getProperty("RAD7_0");
		SecMasterSmoke7_0InputFile = prop.getProperty("SecMasterSmoke7_0");
		RefMasterSmoke7_0InputFile = prop.getProperty("RefMasterSmoke7_0");
		MnemonicRule7_0InputFile = prop.getProperty("MnemonicRule_v7_0FileName");
		ValidationRule7_0InputFile = prop.getProperty("ValidationRule_v7_0FileName");
		AlertRule7_0InputFile = prop.getProperty("AlertRule_v7_0FileName");
		SMCalculatedFieldRules7_0InputFile = prop.getProperty("SMCalculatedFieldRules_v7_0FileName");
		CalculatedRules7_0InputFile = prop.getProperty("CalculatedRules7_0FileName");
		RMValidationRules7_0InputFile = prop.getProperty("RMValidationRules7_0FileName");
		RMAlertRules7_0InputFile = prop.getProperty("RMAlertRules7_0FileName");
		PacmanInputFile = prop.getProperty("PacmanFileName");
		UpdateCorePhase1_7_0InputFile = prop.getProperty("UpdateCorePhase1_7_0FileName");
		UpdateCorePhase2_7_0InputFile = prop.getProperty("UpdateCorePhase2_7_0FileName");
		// The 8_0 block mirrors the 7_0 block key for key. It adds the common-leg,
		// composite-primary, bulk and exception-manager files.
		RAD8_0InputFile = prop.getProperty("RAD8_0");
		SecMasterSmoke8_0InputFile = prop.getProperty("SecMasterSmoke8_0");
		RefMasterSmoke8_0InputFile = prop.getProperty("RefMasterSmoke8_0");
		MnemonicRule8_0InputFile = prop.getProperty("MnemonicRule_v8_0FileName");
		ValidationRule8_0InputFile = prop.getProperty("ValidationRule_v8_0FileName");
		AlertRule8_0InputFile = prop.getProperty("AlertRule_v8_0FileName");
		SMCalculatedFieldRules8_0InputFile = prop.getProperty("SMCalculatedFieldRules_v8_0FileName");
		CalculatedRules8_0InputFile = prop.getProperty("CalculatedRules8_0FileName");
		RMValidationRules8_0InputFile = prop.getProperty("RMValidationRules8_0FileName");
		RMAlertRules8_0InputFile = prop.getProperty("RMAlertRules8_0FileName");
		UpdateCorePhase1_8_0InputFile = prop.getProperty("UpdateCorePhase1_8_0FileName");
		UpdateCorePhase2_8_0InputFile = prop.getProperty("UpdateCorePhase2_8_0FileName");
		UpdateCoreCommonLeg_8_0InputFile = prop.getProperty("UpdateCoreCommonLeg_8_0FileName");
		UpdateCoreCompositePrimary_8_0InputFile = prop.getProperty("UpdateCoreCompositePrimary_8_0FileName");
		BulkCreateUpdate8_0InputFile = prop.getProperty("BulkCreateUpdate8_0FileName");
		ExceptionManager8_0InputFile = prop.getProperty("ExceptionManager8_0FileName");
		UpdateCoreP1InputFile = prop.getProperty("UpdateCorePhase1FileName");
		UpdateCoreP2InputFile = prop.getProperty("UpdateCorePhase2FileName");
		// The demo file is read from the SM8_0DemoTestFileName key, whose stem differs from the
		// field's SRM_ prefix.
		SRM_v8_0_DemoInputFile = prop.getProperty("SM8_0DemoTestFileName");
		ExceptionGeneration_SingleInputFile = prop.getProperty("ExceptionGeneration_SingleFileName");
		ExceptionGeneration_MultipleInputFile = prop.getProperty("ExceptionGeneration_MultipleFileName");
		ExceptionManager_SuppressInputFile = prop.getProperty("ExceptionManager_SuppressFileName");
		UpdateEntityInputFile = prop.getProperty("UpdateEntityFileName");
		ResolveExceptionInputFile = prop.getProperty("ResolveExceptionFileName");
		ExceptionGenerationInputFile = prop.getProperty("ExceptionGenerationFileName");
		SuppressExceptionInputFile = prop.getProperty("SuppressExceptionFileName");
		DeleteExceptionInputFile = prop.getProperty("DeleteExceptionFileName");
		ResolveSuppressExceptionInputFile = prop.getProperty("ResolveSuppressExceptionFileName");

	}

	/**
	 * Reads only prop. It fills the Recon connection values, user files, sanity and performance
	 * test files, report comparisons, database restore settings and the versioned test inputs.
	 */
	public static void loadReconProperties() {
		ReconUrl = prop.getProperty("Recon_Url");
		ReconUrl2 = prop.getProperty("Recon_Url2");
		ReconPwd = prop.getProperty("Recon_Pwd");
		ReconUserName = prop.getProperty("Recon_User");
		// Each User file key matches its field name exactly, from User1InputFile to
		// User10InputFile.
		User1InputFile = prop.getProperty("User1InputFile");
		User2InputFile = prop.getProperty("User2InputFile");
		User3InputFile = prop.getProperty("User3InputFile");
		User4InputFile = prop.getProperty("User4InputFile");
		User5InputFile = prop.getProperty("User5InputFile");
		User6InputFile = prop.getProperty("User6InputFile");
		User7InputFile = prop.getProperty("User7InputFile");
		User8InputFile = prop.getProperty("User8InputFile");
		User9InputFile = prop.getProperty("User9InputFile");
		User10InputFile = prop.getProperty("User10InputFile");
		reconInputFileName = prop.getProperty("reconInputFileName");
		outputReconPerformanceTestFileName = prop.getProperty("outputReconPerformanceTestFileName");
		inputReconPerformanceTestFileName = prop.getProperty("inputReconPerformanceTestFileName");
		inputReconSanityTestFileName = prop.getProperty("inputReconSanityTestFileName");
		outputReconSanityTestFileName = prop.getProperty("outputReconSanityTestFileName");
		inputDataDictionaryTestFileNameCash = prop.getProperty("inputDataDictionaryTestFileNameCash");
		outputDataDictionaryTestFileNameCash = prop.getProperty("outputDataDictionaryTestFileNameCash");
		inputDataDictionaryTestFileNamePosition = prop.getProperty("inputDataDictionaryTestFileNamePosition");
		outputDataDictionaryTestFileNamePosition = prop.getProperty("outputDataDictionaryTestFileNamePosition");
		// The smoke input fields come from Input...FileName keys, while their output counterparts
		// use keys equal to their own names.
		SmokeRefMasterInputFile = prop.getProperty("InputRefMasterFileName");
		OutputRefMasterFileName = prop.getProperty("OutputRefMasterFileName");
		SmokeReconLiteInputFile = prop.getProperty("InputReconLiteFileName");
		OutputReconLiteFileName = prop.getProperty("OutputReconLiteFileName");
		SmokePositionInputFile = prop.getProperty("InputPositionFileName");
		OutputPositionFileName = prop.getProperty("OutputPositionFileName");
		SmokeTradeInputFile = prop.getProperty("InputTradeFileName");
		OutputTradeFileName = prop.getProperty("OutputTradeFileName");
		SmokeCashInputFile = prop.getProperty("InputCashFileName");
		OutputCashFileName = prop.getProperty("OutputCashFileName");
		// The key Input_Positon_Reg_FileName is spelled as it stands in the properties source, so
		// the lookup must use that exact spelling.
		Input_Positon_Reg_FileName = prop.getProperty("Input_Positon_Reg_FileName");
		Output_Position_Reg_FileName = prop.getProperty("Output_Position_Reg_FileName");
		Input_Trade_Reg_FileName = prop.getProperty("Input_Trade_Reg_FileName");
		Output_Trade_Reg_FileName = prop.getProperty("Output_Trade_Reg_FileName");
		Input_Cash_Reg_FileName = prop.getProperty("Input_Cash_Reg_FileName");
		Output_Cash_Reg_FileName = prop.getProperty("Output_Cash_Reg_FileName");
		System_Level_Report_FileName = prop.getProperty("System_Level_Report_FileName");
		Month_End_Recon_FileName = prop.getProperty("Month_End_Recon_FileName");
		Across_Recon_Setup = prop.getProperty("Across_Recon_Setup");
		MasterFeedReportActual = prop.getProperty("MasterFeedReportActual");
		MasterFeedReportExpected = prop.getProperty("MasterFeedReportExpected");
		AssetFeedReportActual = prop.getProperty("AssetFeedReportActual");
		AssetFeedReportExpected = prop.getProperty("AssetFeedReportExpected");
		BreakReportActual = prop.getProperty("BreakReportActual");
		BreakReportExpected = prop.getProperty("BreakReportExpected");
		ClosedBreakReportActual = prop.getProperty("ClosedBreakReportActual");
		ClosedBreakReportExpected = prop.getProperty("ClosedBreakReportExpected");
		ReconReportActual = prop.getProperty("ReconReportActual");
		ReconReportExpected = prop.getProperty("ReconReportExpected");
		BlotterReportAcutal = prop.getProperty("BlotterReportAcutal");
		BlotterReportExpected = prop.getProperty("BlotterReportExpected");
		Database_Directory = prop.getProperty("Database_Directory");
		Db_Restore_Recon = prop.getProperty("Db_Restore_Recon");
		Db_BackUp_Recon = prop.getProperty("Db_BackUp_Recon");
		IntraDay_Cash_Recon_ReRun = prop.getProperty("IntraDay_Cash_Recon_ReRun");
		IntraDay_Position_Recon_ReRun = prop.getProperty("IntraDay_Position_Recon_ReRun");
		IntraDay_Trade_Recon_ReRun = prop.getProperty("IntraDay_Trade_Recon_ReRun");
		SmokeLevel_Db_Restore_Recon = prop.getProperty("SmokeLevel_Db_Restore_Recon");
		SmokeLevel_Db_BackUp_Recon = prop.getProperty("SmokeLevel_Db_BackUp_Recon");
		ReconWebConfigFilePath = prop.getProperty("ReconWebConfigFilePath");
		ToleranceRuleInputFile = prop.getProperty("InputToleranceRuleFileName");
		// The v6_5 keys in this run carry an inputFile prefix.
		// PostMappingValidationRule_v6_5InputFile is read from inputFileValidationRule_v6_5,
		// without the PostMapping part.
		LinkCheck_v6_5InputFile = prop.getProperty("inputFileLinkCheck_v6_5");
		FilterRule_v6_5InputFile = prop.getProperty("inputFileFilterRule_v6_5");
		PositionSmoke_v6_5InputFile = prop.getProperty("inputFilePositionSmoke_v6_5");
		AccountingCashSmoke_v6_5InputFile = prop.getProperty("inputFileAccountingCashSmoke_v6_5");
		IntradayTradeSmoke_v6_5InputFile = prop.getProperty("inputFileIntradayTradeSmoke_v6_5");
		PostMappingDeletion_v6_5InputFile  = prop.getProperty("inputFilePostMappingDeletion_v6_5");
		PostMappingTrans_v6_5InputFile  = prop.getProperty("inputFilePostMappingTrans_v6_5");
		PostMappingValidation_v6_5InputFile = prop.getProperty("inputFilePostMappingValidation_v6_5");
		PostMappingValidationRule_v6_5InputFile = prop.getProperty("inputFileValidationRule_v6_5");
		PostMergingAggr_v6_5InputFile = prop.getProperty("inputFilePostMergingAggr_v6_5");
		PostMergingTrans_v6_5InputFile = prop.getProperty("inputFilePostMergingTrans_v6_5");
		PostValidationAggr_v6_5InputFile = prop.getProperty("inputFilePostValidationAggr_v6_5");
		PostValidationTrans_v6_5InputFile = prop.getProperty("inputFilePostValidationTrans_v6_5");
		PreMappingTrans_v6_5InputFile = prop.getProperty("inputFilePreMappingTrans_v6_5");
		// From here on, the keys drop the inputFile prefix and mostly equal the field name without
		// InputFile.
		ReconDashboardCheck6505InputFile = prop.getProperty("ReconDashboardCheck6505");
		BMActions_WithoutApprovalInputFile = prop.getProperty("BMActions_WithoutApproval");
		BMActions_ApprovalInputFile = prop.getProperty("BMActions_Approval");
		System_Day1CheckInputFile = prop.getProperty("System_Day1Check");
		System_Day2CheckInputFile = prop.getProperty("System_Day2Check");
		BMAction_Day1CheckInputFile = prop.getProperty("BMAction_Day1Check");
		BMAction_Day2CheckInputFile = prop.getProperty("BMAction_Day2Check");
		SuperKey_Suppress1_WithoutApprovalInputFile = prop.getProperty("SuperKey_Suppress1_WithoutApproval");
		SuperKey_Suppress1_WithApprovalInputFile = prop.getProperty("SuperKey_Suppress1_WithApproval");
		SuperKey_SuppressMinus1_WithoutApprovalInputFile = prop.getProperty("SuperKey_SuppressMinus1_WithoutApproval");
		SuperKey_SuppressMinus1_WithApprovalInputFile = prop.getProperty("SuperKey_SuppressMinus1_WithApproval");
		SameSideMatch_v6_5InputFile = prop.getProperty("SameSideMatch_v6_5");
		SameSideMatchAggr_v6_5InputFile = prop.getProperty("SameSideMatchAggr_v6_5");
		ReconciledValueTolerance_v6_5InputFile = prop.getProperty("ReconciledValueTolerance_v6_5");
		ReconciledRuleTolerance_v6_5InputFile = prop.getProperty("ReconciledRuleTolerance_v6_5");
		ReconciledMapTolerance_v6_5InputFile = prop.getProperty("ReconciledMapTolerance_v6_5");
		ThresholdValueTolerance_v6_5InputFile = prop.getProperty("ThresholdValueTolerance_v6_5");
		ThresholdRuleTolerance_v6_5InputFile = prop.getProperty("ThresholdRuleTolerance_v6_5");
		ThresholdMapTolerance_v6_5InputFile = prop.getProperty("ThresholdMapTolerance_v6_5");
		SignOff_v6_5InputFile = prop.getProperty("SignOff_v6_5");
		ContinuityReport_v6_5InputFile = prop.getProperty("ContinuityReport_v6_5");
		UnexplainedReportInputFile = prop.getProperty("UnexplainedReport");
		RAD_1019InputFile = prop.getProperty("RAD_1019");
		LinkCheck_v7_0InputFile = prop.getProperty("LinkCheck_v7_0");
		ReconDemoInputFile = prop.getProperty("ReconDemoInputFile");
		UndoTask7_0InputFile = prop.getProperty("UndoTask7_0");
		UndoTask7_1InputFile = prop.getProperty("UndoTask7_1");
		// The 8_2 demo keys and the short SK and BM keys below each map to one field with the
		// InputFile suffix added.
		Recon_v8_2_DemoInputFile= prop.getProperty("Recon_v8_2_Demo");
		Recon_v8_2_AdvanceDemoInputFile = prop.getProperty("Recon_v8_2_AdvanceDemo");
		TMP_7_1InputFile = prop.getProperty("TMP_7_1");
		TMP_7_0InputFile = prop.getProperty("TMP_7_0");
		LinkCheck_v8_2InputFile = prop.getProperty("LinkCheck_v8_2");
		Cash_v8_2InputFile = prop.getProperty("Cash_v8_2");
		Position_v8_2InputFile = prop.getProperty("Position_v8_2");
		Trade_v8_2InputFile = prop.getProperty("Trade_v8_2");
		RAD_v8_2InputFile = prop.getProperty("RAD_v8_2");
		SK_WOA_1_v8_2InputFile = prop.getProperty("SK_WOA_1_v8_2");
		SK_WOA_Minus1_v8_2InputFile = prop.getProperty("SK_WOA_Minus1_v8_2");
		SK_WA_1_v8_2InputFile = prop.getProperty("SK_WA_1_v8_2");
		SK_WA_Minus1_v8_2InputFile = prop.getProperty("SK_WA_Minus1_v8_2");
		BM_Actions_WA_v8_2InputFile = prop.getProperty("BM_Actions_WA_v8_2");
		CancelAmend_System_v8_2InputFile = prop.getProperty("CancelAmend_System_v8_2");
		CancelAmend_BM_v8_2InputFile = prop.getProperty("CancelAmend_BM_v8_2");
		Undo_Advance_v8_2InputFile = prop.getProperty("Undo_Advance_v8_2");
		Undo_v8_2InputFile = prop.getProperty("Undo_v8_2");
		TMP_v8_2InputFile = prop.getProperty("TMP_v8_2");
		Unexplained_v8_2InputFile = prop.getProperty("Unexplained_v8_2");
		Continuity_v8_2InputFile = prop.getProperty("Continuity_v8_2");
		

	}

	/**
	 * Reads only prop. Besides the form, AIFMD and Raptor database fields, it also sets the
	 * PriceMaster demo and smoke file names.
	 */
	public static void loadRaptorProperties() {
		AIFMDSmokeInputFile = prop.getProperty("AIFMDSmokeInputFile");
		AIFMDSectionUIInputFile = prop.getProperty("AIFMDSectionUI");
		AIFMDTestDataDeleteInputFile = prop.getProperty("AIFMDTestDataDeleteInputFile");
		FormPFSmokeInputFile = prop.getProperty("FormPFSmokeInputFile");
		FormCPOSmokeInputFile = prop.getProperty("FormCPOSmokeInputFile");
		PFDetailedTemplateInputFile = prop.getProperty("PFDetailedTemplate");
		PFSectionUIInputFile = prop.getProperty("PFSectionUI");
		ApprovalWorkflowInputFile = prop.getProperty("FormPFApprovalWorkflow");
		PFSummaryTemplateInputFile = prop.getProperty("PFSummaryTemplate");
		FormPFTestDataDeleteInputFile = prop.getProperty("FormPFTestDataDeleteInputFile");
		FormOperaSmokeInputFile = prop.getProperty("FormOperaSmoke");
		OperaNeo2002SmokeInputFile = prop.getProperty("OperaNeo2002Smoke");
		OperaNeoRegressionInputFile = prop.getProperty("OperaNeoRegression");
		// Properties keys may contain dots, so these three lookups use the literal dotted version
		// in the key.
		Smoke_Raptor_v_4_5 = prop.getProperty("Smoke_Raptor_v_4.5");
		Smoke_Raptor_v_5_5 = prop.getProperty("Smoke_Raptor_v_5.5");
		Reg_Raptor_v_5_5 = prop.getProperty("Reg_Raptor_v_5.5");
		Raptor_Database_Directory = prop.getProperty("Raptor_Database_Directory");
		Raptor_Database_Directory_V55 = prop.getProperty("Raptor_Database_Directory_V55");
		Raptor_DB_Restore = prop.getProperty("Raptor_DB_Restore");
		Raptor_DB_BackUp = prop.getProperty("Raptor_DB_BackUp");
		Raptor_Smoke_Level_DB_Restore = prop.getProperty("Raptor_Smoke_Level_DB_Restore");
		Raptor_Smoke_Level_DB_BackUp = prop.getProperty("Raptor_Smoke_Level_DB_BackUp");
		Raptor_Insert_User = prop.getProperty("Raptor_Insert_User");
		Raptor_Polaris_Form_LongShortType = prop.getProperty("Raptor_Polaris_Form_LongShortType");
		Raptor_Polaris_Form_SectionIdentifier = prop.getProperty("Raptor_Polaris_Form_SectionIdentifier");

		AIFMDTemplateUploadInputFile = prop.getProperty("AIFMDTemplateUploadInputFile");
		AIFMDXMLVerificationInputFile = prop.getProperty("AIFMDXMLVerification");
		AIFMDJurisdictionConfigInputFile = prop.getProperty("AIFMDJurisdictionConfig");
		AIFMDFormConfigInputFile = prop.getProperty("AIFMDFormConfig");
		AIFMDApprovalWorkflowInputFile = prop.getProperty("AIFMDApprovalWorkflow");
		AIFMDTD0ValidationsInputFile = prop.getProperty("AIFMDTD0Validations");
		XMLVerificationInputFile = prop.getProperty("XMLVerification");
		PFThresholdInputFile = prop.getProperty("PFThresholdInputFile");
		PFExceptionInputFile = prop.getProperty("PFException");
		Raptor_DemoInputFile = prop.getProperty("Raptor_Demo");
		TD0ValidationsInputFile = prop.getProperty("TD0Validations");
		PFValidationAlertUIInputFile = prop.getProperty("PFValidationAlertUI");
		// The PriceMaster values are set here, so they are filled only when loadRaptorProperties
		// runs.
		PriceMasterDemoInputFile=prop.getProperty("PriceMasterDemoInputFile");
		PFConfigureFormInputFile  =prop.getProperty("PFConfigureForm");
		PriceMaster_v4_10_SmokeInputFile = prop.getProperty("PriceMaster_v4_10_Smoke");
		PriceMaster_v4009a_SmokeInputFile = prop.getProperty("PriceMaster_v4009a_Smoke");
		
		Raptor_DemoNeoInputFile = prop.getProperty("Raptor_DemoNeo");
		Form13FSmokeInputFile = prop.getProperty("Form13FSmokeInputFile");
		AIFMDValidationsInputFile = prop.getProperty("AIFMDValidationsInputFile");

	}

	/**
	 * Each EDM key wraps the field stem with an EDM_ prefix and a File suffix.
	 */
	public static void loadEDMProperties() {
		EDM_Smoke_v3_0_0InputFile = prop.getProperty("EDM_Smoke_v3_0_0File");
		EDM_DemoInputFile = prop.getProperty("EDM_DemoFile");
		TransformationBlockInputFile = prop.getProperty("EDM_TransformationBlockFile");
		ModelerBlockInputFile = prop.getProperty("EDM_ModelerBlockFile");
		AggregationBlockInputFile = prop.getProperty("EDM_AggregationBlockFile");
		FileParserBlockInputFile = prop.getProperty("EDM_FileParserBlockFile");
		SQL_InserterInputFile = prop.getProperty("EDM_SQL_InserterFile");
		SQL_ReaderInputFile = prop.getProperty("EDM_SQL_ReaderFile");
	}

	/**
	 * Fills a single field from the SecMaster8_0_APIFile key.
	 */
	public static void loadAPIProperties() {
		SecMaster8_0_APIInputFile = prop.getProperty("SecMaster8_0_APIFile");

	}

	/**
	 * Fills a single field from prop.
	 */
	public static void loadStratusProperties() {
		Stratus_Demo_SmokeInputFile = prop.getProperty("Stratus_Demo_SmokeFile");
	}

	/**
	 * The keys here are the field names without the InputFile suffix.
	 */
	public static void loadRADProperties() {
		RAD_SmokeInputFile = prop.getProperty("RAD_Smoke");
		RAD_SmokeMTenantInputFile = prop.getProperty("RAD_SmokeMTenant");
		RAD_Regression_GroupingInputFile = prop.getProperty("RAD_Regression_Grouping");
		RAD_Regression_FilteringInputFile = prop.getProperty("RAD_Regression_Filtering");
		RAD_Regression_SearchingandSortingInputFile = prop.getProperty("RAD_Regression_SearchingandSorting");

	}
	
	/**
	 * The keys here are the field names without the InputFile suffix.
	 */
	public static void loadTreasuryProperties() {
		Treasury_MarginCollateralDemoInputFile = prop.getProperty("Treasury_MarginCollateralDemo");
		Treasury_MarginCollateralSmokeInputFile = prop.getProperty("Treasury_MarginCollateralSmoke");
	}


	/**
	 * Smoke_v1010InputFile and CashMasterDemoInputFile use keys that follow their field names, but
	 * the v1007 field does not.
	 */
	public static void loadCashMasterProperties() {
		Smoke_v1007InputFile = prop.getProperty("CashMaster_Smoke_File");
		Smoke_v1010InputFile = prop.getProperty("Smoke_v1010");
		CashMasterDemoInputFile = prop.getProperty("CashMasterDemo");
	}
	
	/**
	 * Fills a single field from the PolarisDemoInputFile key.
	 */
	public static void loadPolarisProperties() {
		PolarisDemoInputFile = prop.getProperty("PolarisDemoInputFile");
	}

	/**
	 * This method is private and reached only from loadCommonProperties. Recipients, activation,
	 * trigger time and RecipientfromInputSheet come from uprop, and sender, host, port, password,
	 * bodies and timing values come from prop.
	 */
	private static void loadMailProperties() {

		SendMailTo = uprop.getProperty("Send_Mail_To");
		MailActivate = uprop.getProperty("Mail_Activate");
		SendMailCC = uprop.getProperty("Send_Mail_CC");
		SendMailFrom = prop.getProperty("SendMailFrom");
		SendMailSubject = prop.getProperty("SendMailSubject");
		SendMailBody = prop.getProperty("SendMailBody");
		// Port, interval, sleep time and counter are kept as strings, and nothing here checks that
		// they are numeric.
		SendMailPort = prop.getProperty("SendMailPort");
		SendMailPassword = prop.getProperty("SendMailPassword");
		SendMailHost = prop.getProperty("SendMailHost");
		SendMailAt = uprop.getProperty("TriggerMailAt");
		SendMailInterval = prop.getProperty("SendMailInterval");
		SendMailAt = uprop.getProperty("TriggerMailAt");
		ImapUrl = prop.getProperty("ImapUrl");
		ImapPort = prop.getProperty("ImapPort");
		ProcessName = prop.getProperty("ProcessName");
		KillKeyword = prop.getProperty("KillKeyword");
		FirstMailSubject = prop.getProperty("FirstMailSubject");
		FirstMailBody = prop.getProperty("FirstMailBody");
		FrequentMonitorSleepTime = prop.getProperty("FrequentMonitorSleepTime");
		TimeCounter = prop.getProperty("TimeCounter");
		RecipientfromInputSheet = uprop.getProperty("RecipientfromInputSheet");
		FirstMailFlag = prop.getProperty("FirstMailFlag");
	}

	/**
	 * This method is public, so it can run without loadDBPropertyFile. It then reads whatever
	 * dbprop already holds, and each absent key gives null.
	 */
	public static void loadDBProperties() {

		SMHost = dbprop.getProperty("SecMaster_Host");
		SMUser = dbprop.getProperty("SecMaster_User");
		SMPassword = dbprop.getProperty("SecMaster_Password");
		SMDBBackupScript = dbprop.getProperty("SecMaster_DbBackup_Script");
		SMDBRestoreScript = dbprop.getProperty("SecMaster_DbRestore_Script");
		SMDbBackupFiles = dbprop.getProperty("SecMaster_DbBackupFiles");
		SMBaseDBArchive = dbprop.getProperty("SecMaster_BaseDBArchive");
		SMDbRestoreFiles = dbprop.getProperty("SecMaster_DbRestoreFiles");
		SMDBArchive = dbprop.getProperty("SecMaster_DBArchive");
		SMFilesCount = dbprop.getProperty("SecMasterDBFilesCount");
		SMEncryptionScript = dbprop.getProperty("SecMaster_Encryption_Script");
		
		// The numbered sets put the digit after SecMaster in most keys. The encryption script keys
		// instead put the digit at the end, as in SecMaster_Encryption_Script2.
		SMHost2 = dbprop.getProperty("SecMaster2_Host");
		SMUser2 = dbprop.getProperty("SecMaster2_User");
		SMPassword2 = dbprop.getProperty("SecMaster2_Password");
		SMDBBackupScript2 = dbprop.getProperty("SecMaster2_DbBackup_Script");
		SMDBRestoreScript2 = dbprop.getProperty("SecMaster2_DbRestore_Script");
		SMDbBackupFiles2 = dbprop.getProperty("SecMaster2_DbBackupFiles");
		SMBaseDBArchive2 = dbprop.getProperty("SecMaster2_BaseDBArchive");
		SMDbRestoreFiles2 = dbprop.getProperty("SecMaster2_DbRestoreFiles");
		SMDBArchive2 = dbprop.getProperty("SecMaster2_DBArchive");
		SMFilesCount2 = dbprop.getProperty("SecMaster2DBFilesCount");
		SMEncryptionScript2 = dbprop.getProperty("SecMaster_Encryption_Script2");
		
		SMHost3 = dbprop.getProperty("SecMaster3_Host");
		SMUser3 = dbprop.getProperty("SecMaster3_User");
		SMPassword3 = dbprop.getProperty("SecMaster3_Password");
		SMDBBackupScript3 = dbprop.getProperty("SecMaster3_DbBackup_Script");
		SMDBRestoreScript3 = dbprop.getProperty("SecMaster3_DbRestore_Script");
		SMDbBackupFiles3 = dbprop.getProperty("SecMaster3_DbBackupFiles");
		SMBaseDBArchive3 = dbprop.getProperty("SecMaster3_BaseDBArchive");
		SMDbRestoreFiles3 = dbprop.getProperty("SecMaster3_DbRestoreFiles");
		SMDBArchive3 = dbprop.getProperty("SecMaster3_DBArchive");
		SMFilesCount3 = dbprop.getProperty("SecMaster3DBFilesCount");
		SMEncryptionScript3 = dbprop.getProperty("SecMaster_Encryption_Script3");
		
		SMHost4 = dbprop.getProperty("SecMaster4_Host");
		SMUser4 = dbprop.getProperty("SecMaster4_User");
		SMPassword4 = dbprop.getProperty("SecMaster4_Password");
		SMDBBackupScript4 = dbprop.getProperty("SecMaster4_DbBackup_Script");
		SMDBRestoreScript4 = dbprop.getProperty("SecMaster4_DbRestore_Script");
		SMDbBackupFiles4 = dbprop.getProperty("SecMaster4_DbBackupFiles");
		SMBaseDBArchive4 = dbprop.getProperty("SecMaster4_BaseDBArchive");
		SMDbRestoreFiles4 = dbprop.getProperty("SecMaster4_DbRestoreFiles");
		SMDBArchive4 = dbprop.getProperty("SecMaster4_DBArchive");
		SMFilesCount4 = dbprop.getProperty("SecMaster4DBFilesCount");
		SMEncryptionScript4 = dbprop.getProperty("SecMaster_Encryption_Script4");
		
		// These Recon values come from dbprop and are distinct from the Recon URL and login fields
		// that loadReconProperties reads from prop.
		ReconHost = dbprop.getProperty("Recon_Host");
		ReconUser = dbprop.getProperty("Recon_User");
		ReconPassword = dbprop.getProperty("Recon_Password");
		ReconDBBackupScript = dbprop.getProperty("Recon_DbBackup_Script");
		ReconDBRestoreScript = dbprop.getProperty("Recon_DbRestore_Script");
		ReconDbBackupFiles = dbprop.getProperty("Recon_DbBackupFiles");
		ReconBaseDBArchive = dbprop.getProperty("Recon_BaseDBArchive");
		ReconDbRestoreFiles = dbprop.getProperty("Recon_DbRestoreFiles");
		ReconDBArchive = dbprop.getProperty("Recon_DBArchive");
		ReconFilesCount = dbprop.getProperty("ReconDBFilesCount");

		// The Raptor set uses the same key layout as the Recon set, with a Raptor_ prefix and
		// RaptorDBFilesCount for the count.
		RaptorHost = dbprop.getProperty("Raptor_Host");
		RaptorUser = dbprop.getProperty("Raptor_User");
		RaptorPassword = dbprop.getProperty("Raptor_Password");
		RaptorDBBackupScript = dbprop.getProperty("Raptor_DbBackup_Script");
		RaptorDBRestoreScript = dbprop.getProperty("Raptor_DbRestore_Script");
		RaptorDbBackupFiles = dbprop.getProperty("Raptor_DbBackupFiles");
		RaptorBaseDBArchive = dbprop.getProperty("Raptor_BaseDBArchive");
		RaptorDbRestoreFiles = dbprop.getProperty("Raptor_DbRestoreFiles");
		RaptorDBArchive = dbprop.getProperty("Raptor_DBArchive");
		RaptorFilesCount = dbprop.getProperty("RaptorDBFilesCount");
		
	}
	
	/**
	 * This method is private and runs last in loadCommonProperties, after that method has loaded
	 * the scheduler file. It copies five values from schprop without checking them.
	 */
	private static void loadSchedulerProperties() {
		location = schprop.getProperty("TaskLocation");
		product = schprop.getProperty("Product");
		runOption = schprop.getProperty("RunOption");
		browser = schprop.getProperty("Browser");
		dbOption = schprop.getProperty("DbOption");
	}


}
