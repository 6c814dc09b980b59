/*
 * Holds the string literals that the automation code shares: UI element type names and the actions
 * each accepts, configuration file names with their lookup keys, browser and driver identifiers,
 * HTML attribute and tag names, placeholder tokens, sheet names, run flags and result statuses.
 * Every member is a public static field and there are no methods, so callers read values directly,
 * as in QAAutomationConstants.TYPE_BUTTON. Only two fields are final, so the others can be
 * reassigned at run time. Any new value then holds for every reader in the JVM. CONF_PATH and
 * AUTOMATION_PATH start null, and the two int fields start at set numbers, so those four act as
 * shared state that callers fill in or update.
 */
package com.renrevan.qaautomation.util;

/**
 * No constructor is declared; all members are static, so no instance is needed to use them.
 */
public class QAAutomationConstants {


	//Action Constants for Text Field
	public static String ACTION_TEXTFIELD_TYPE = "Type";
	public static String ACTION_TEXTFIELD_TYPEFAST = "TypeFast";
	/**
	 * "AddRule", "AddRule1" and "AddRuleNew" are three distinct strings, and an exact comparison
	 * never confuses one with another.
	 */
	public static String ACTION_TEXTFIELD_ADDRULE = "AddRule";
	public static String ACTION_TEXTFIELD_ADDRULE1 = "AddRule1";
	public static String ACTION_TEXTFIELD_TYPEENTER = "TypeEnter";
	public static String ACTION_TEXTFIELD_ADDRULENEW = "AddRuleNew";
	public static String ACTION_TEXTFIELD_MATCH="Match";
	public static String ACTION_TEXTFIELD_MISMATCH="Mismatch";
	public static String TYPE_TEXTFIELD = "TextField";
	public static String ACTION_TEXTFIELD_RELATIONALTYPEBEFORE="RelationalTypeBefore";
	public static String ACTION_TEXTFIELD_RELATIONALCHECKBEFORE="RelationalCheckBefore";
	public static String ACTION_TEXTFIELD_RELATIONALTYPEBYINDEX="RelationalTypeByIndex";
	
	//Action Constants for Select List
	public static String TYPE_SELECTLIST = "SelectList";
	public static String ACTION_SELECTLIST_SELECT = "Select";
	public static String ACTION_SELECTLIST_ALT = "Alt";
	public static String ACTION_SELECTLIST_DALT = "DAlt";
	public static String ACTION_SELECTLIST_RELATIONALSELECT="RelationalSelect";
	/**
	 * The value "IsSorted" is also held by ACTION_TABLE_ISSORTED, so the two compare equal.
	 */
	public static String ACTION_SELECTLIST_ISSORTED = "IsSorted";
	public static String ACTION_SELECTLIST_LOOKUP = "LookUp";

	//Action Constants for Radio Button
	public static String TYPE_RADIOBUTTON = "RadioButton";
	public static String ACTION_RADIOBUTTON_RELATIONALCLICKBOOL="RelationalClickBool";
	/**
	 * "SClick" is repeated as the value of the button, link, checkbox, div and image SEL_CLICK
	 * constants.
	 */
	public static String ACTION_RADIOBUTTON_SEL_CLICK = "SClick";
	/**
	 * "Click" is the value of the click action in the radio button, button, link, checkbox, div,
	 * image and span groups and of ACTION_ASSET_BREAKSTATUS. An action string alone therefore does
	 * not tell the groups apart; it has to be paired with a TYPE_ value.
	 */
	public static String ACTION_RADIOBUTTON_CLICK = "Click";

	//Action Constants for Button
	public static String TYPE_BUTTON = "Button";
	public static String ACTION_BUTTON_CLICK = "Click";
	public static String ACTION_BUTTON_DOUBLECLICK = "DoubleClick";
	public static String ACTION_BUTTON_RELATIONALCLICK  = "RelationalClick";
	public static String ACTION_BUTTON_OKORCANCEL= "OkOrCancel";
	public static String ACTION_BUTTON_ADDORCANCEL= "AddOrCancel";
	/**
	 * "Expand" equals ACTION_TREE_ENTITYTYPE_EXPAND.
	 */
	public static String ACTION_BUTTON_EXPAND = "Expand";
	public static String ACTION_BUTTON_SEL_CLICK = "SClick";
	public static String ACTION_BUTTON_RELATIONALCLICKDS = "RelationalClickDS";
	public static String ACTION_BUTTON_RELATIONALCLICKBEFORE = "RelationalClickBefore";
	
	//Action Constants for Link
	public static String TYPE_LINK = "Link";
	public static String ACTION_LINK_CLICK = "Click";
	public static String ACTION_LINK_CLICK_ID = "IClick";
	public static String ACTION_LINK_CHECK ="LinkCheck";
	public static String ACTION_LINK_CHECK_BY_ID ="CheckById";
	public static String ACTION_LINK_DIVCLICK = "DivClick";
	public static String ACTION_LINK_TXTCLICK = "TxtClick";
	public static String ACTION_LINK_SEL_CLICK = "SClick";

	//Action Constants for Table
	public static String TYPE_TABLE = "Table";
	public static String ACTION_TABLE_TASKSTATUS = "TaskStatus";
    public static String ACTION_TABLE_TASKSTATUS_SECM = "CommonTaskStatus";
    public static String ACTION_TABLE_TASKSTATUS_SECM_LOG = "Log";
    public static String ACTION_TABLE_TASKSTATUS_REFMASTER = "StatusRef";
	public static String ACTION_TABLE_ISSORTED="IsSorted";
	public static String ACTION_TABLE_DASHBOARDSTATUS="DashBoardStatus";
	public static String ACTION_TABLE_CTX="CTX";
	public static String ACTION_TABLE_ROW_CMP = "RowCmp";
	public static String ACTION_TABLE_BLOTTER_FILTER= "Filter";

	//Action Constants for CheckBox
	public static String TYPE_CHECKBOX="CheckBox";
	public static String ACTION_CHECKBOX_CLICK="Click";
	public static String ACTION_CHECKBOX_RELATIONALCLICK="RelationalClick";
	public static String ACTION_CHECKBOX_SEL_CLICK = "SClick";
	/**
	 * This is a type value, not an action, although it sits in the checkbox group.
	 */
	public static String TYPE_CHECKADDBUTTON="CheckAddButton";

	//Action Constants for DIV
	public static String TYPE_DIV="Div";
	public static String ACTION_DIV_CLICK="Click";
	public static String ACTION_DIV_CHECK="DivCheck";
	/**
	 * "Search" equals ACTION_SPAN_SEARCH.
	 */
	public static String ACTION_DIV_SEARCH="Search";
	public static String ACTION_DIV_SEL_CLICK = "SClick";
	public static String ACTION_DIV_TASKCLICK = "TaskClick";

	//Action Constants for image
	public static String TYPE_IMAGE="Image";
	public static String ACTION_IMAGE_ACTIVATECLICK = "ActivateClick";
	public static String ACTION_IMAGE_MULTIPLERELATIONALCLICK = "MultipleRelationalClick";
	public static String ACTION_IMAGE_RELATIONALCLICKCSS = "RelationalClickCss";
	public static String ACTION_IMAGE_SEL_CLICK = "SClick";
	public static String ACTION_IMAGE_CLICK = "Click";
	public static String ACTION_IMAGE_RELATIONALCLICK="RelationalClick";
	public static String ACTION_IMAGE_TOGGLECLICK="ToggleClick";
	public static String ACTION_IMAGE_TOGGLECHECK="ToggleCheck";
	public static String ACTION_IMAGE_RELATIONALCLICKFILE="RelationalClickFile";
	public static String ACTION_IMAGE_RELATIONALCHECK="RelationalCheck";
	//Action Constants for Span
	public static String TYPE_SPAN="Span";
	public static String ACTION_SPAN_SEARCH="Search";
	public static String ACTION_SPAN_CLASSCLICK="ClassClick";
	public static String ACTION_SPAN_CLICK="Click";
	public static String ACTION_SPAN_TXTCHECK="TextCheck";
	
	//Action Constants for URL
		public static String TYPE_URL = "URL";
		/**
		 * "Goto" and "GoTo" differ only in case. String.equals treats them as different and
		 * equalsIgnoreCase treats them as the same, so both constants exist as separate values.
		 */
		public static String ACTION_URL_Goto = "Goto";
		public static String ACTION_URL_GoTo = "GoTo";
		public static String ACTION_URL_UPDATECLICK = "UpdateClick";
		public static String ACTION_URL_PREVIOUSURL = "PreviousURL";
		
		//Action Constants for File
       public static String TYPE_FILE = "File";
	public static String ACTION_FILE_FILELOAD = "FileLoad";
	public static String ACTION_FILE_FILEUPLOAD="FileUpload";
	
	//Action Constants for Element
	public static String ACTION_ELEMENT_CHECK = "Check";
	public static String ACTION_ELEMENT_ENABLED = "Enabled";
	public static String ACTION_ELEMENT_DISABLED = "Disabled";
	public static String ACTION_ELEMENT_VISIBLE = "Visible";
	public static String ACTION_ELEMENT_HIDDEN = "Hidden";
	public static String ACTION_ELEMENT_RELATIONALCHECKBOX = "RelationalCheckBox";
	
	//Action Constants for Grid
	public static String TYPE_GRID = "Grid";
	public static String ACTION_GRID_CLEAR = "Clear";
	
	//Action Constants for Asset Menu
	public static String TYPE_ASSET = "Asset";
	public static String ACTION_ASSET_ASSETCONFIGURE = "Configure";
	public static String ACTION_ASSET_RELATIONALCLICK = "RelationalClick";
	/**
	 * The value is "Click", the same string as the click actions of the other groups.
	 */
	public static String ACTION_ASSET_BREAKSTATUS = "Click";

	//Action Constants for Tree
	public static String ACTION_TREE_ENTITYTYPE_EXPAND = "Expand";
	/**
	 * "DSMExpand" and "MFExpand" are distinct from the plain "Expand" used by
	 * ACTION_TREE_ENTITYTYPE_EXPAND.
	 */
	public static String ACTION_TREE_DSM_EXPAND = "DSMExpand";
	public static String ACTION_TREE_MF_EXPAND = "MFExpand";

	//Action Constants for Auto Text Field
	public static String TYPE_AUTOTEXTFIELD = "AutoTextField";
	public static String ACTION_AUTOTEXT_TYPEID = "TypeId";
	public static String ACTION_AUTOTEXT_TYPECLASS = "TypeClass";		
	
	//Action Constants for Dash Board
	public static String TYPE_DASHBOARD = "DashBoard";
	public static String ACTION_DASHBOARD_STATUSCLICK = "StatusClick";
	public static String ACTION_DASHBOARD_ASSETSTATUS = "AssetStatus";
	public static String ACTION_DASHBOARD_RECONSTATUS = "ReconStatus";

	//Type Constants for TreeEntry
	public static String TYPE_ENTITY = "Entity";	

	//Configuration Files Name Constants
	public static String GEN_CONF_NAME = "config.properties";	
	public static String HDLR_CONF_NAME = "handler.properties";	
	public static String USER_CONF_NAME = "user.properties";
	public static String UI_CONF_NAME = "ui.properties";
	public static String RECV_CONF_NAME = "recovery.properties";	
	public static String DB_CONF_NAME = "db.properties";
	/**
	 * Only this field and FBZAPI_CONF_NAME are final; every other field in the class can be
	 * reassigned.
	 */
	public static final String FOGBUGZRPT_CONF_NAME = "fogbugz_report.properties";
	public static String SCH_CONF_NAME = "scheduler.properties";
	
	//Configuration file keys
	public static String HDLR_CONF = "handler";
	/**
	 * Each key equals its matching file name with ".properties" removed, for example HDLR_CONF
	 * "handler" for HDLR_CONF_NAME "handler.properties". Keep each pair in step when a file is
	 * renamed.
	 */
	public static String UI_CONF = "ui";
	public static String GEN_CONF = "config";
	public static String DB_CONF = "db";
	public static String USER_CONF = "user";
	public static String SCH_CONF = "scheduler";
	public static String RECV_CONF = "recovery";
	public static String FOGBUGZ_CONF = "fogbugz_report";
	/**
	 * RECOVERY_FILE is a full file name with an extension, not a key, even though it sits among
	 * the keys.
	 */
	public static String RECOVERY_FILE = "recvpath.ser";
	public static String FBZAPI_CONF = "fbapi";
	public static final String FBZAPI_CONF_NAME = "fbapi.properties";
	
	//Configuration Constants
	public static String IE_VER_EIGHT = "8";
	/**
	 * Versions are strings, so compare them with equals rather than by order: "10".compareTo("8")
	 * is negative because the comparison is character by character.
	 */
	public static String IE_VER_NINE = "9";
	public static String IE_VER_TEN = "10";
	public static String IE_VER_ELEVEN = "11";
	/**
	 * CHROME_VER_EIGHT and IE_VER_EIGHT hold the same string "8".
	 */
	public static String CHROME_VER_EIGHT = "8";
	public static String BIT_THIRTYTWO = "32";
	public static String BIT_SIXTYFOUR = "64";
	/**
	 * Driver names are upper case, and an exact equals comparison against "ie" or "Chrome" fails.
	 */
	public static String DRIVER_IE = "IE";
	public static String DRIVER_CHROME = "CHROME";
	public static String DRIVER_MOZILLA = "MOZILLA";
	public static String DRIVER_EDGE = "EDGE";
	public static String DRIVER_HEADLESS = "HEADLESS";
	
	
	//Attribute and tag names
	public static String ATTR_DATE = "datetime";
	public static String ATTR_CHAR = "varchar";
	public static String ATTR_VAL = "value";
	/**
	 * "td" and "tr" are HTML table tag names rather than attributes.
	 */
	public static String ATTR_TD = "td";
	public static String ATTR_ID = "id";
	public static String ATTR_TR = "tr";
	public static String ATTR_TITLE = "title";
	public static String ATTR_ONCLICK = "onclick";
	
	//Replace String
	public static String ATTR_COL = "columnname";
	/**
	 * ALTER_STR "#REPLACE" is a prefix of "#REPLACE1". Text holding "#REPLACE1" therefore contains
	 * both ALTER_STR and ALT_STR1, and the order in which these tokens are replaced changes the
	 * result.
	 */
	public static String ALT_STR1 = "REPLACE1";
	public static String ALT_STR2 = "REPLACE2";
	public static String ALT_STR3 = "REPLACE3";
	/**
	 * "selected" is the HTML attribute name marking a chosen option.
	 */
	public static String ATTR_SEL = "selected";
	public static String ALTER_STR = "#REPLACE";
	 
	//String value of sheet name
	public static String SHEET_LOGIN = "LoginURL";

	
	/**
	 * This is the four-letter text "NULL", not a Java null reference, and it matches only in upper
	 * case.
	 */
	public static String STR_NULL = "NULL";
	/**
	 * Intended to be prepended, so "Output_" + name produces the output name; DATA_SHEET_PREFIX
	 * "Data_" works the same way.
	 */
	public static String OUT_FILE_PREFIX = "Output_";
	public static String MAIN_SHEET = "Main";

	
	public static String DEFAULT_TESTCASE_ID = "MissingTestCaseId";
	/**
	 * RUN and DO_NOT_RUN are strings, so a cell read as "1.0" or " 1" does not equal RUN.
	 */
	public static String RUN = "1";
	public static String FLOW = "flow";

	public static String DATA = "data";
	public static String DO_NOT_RUN = "0";

	/**
	 * Statuses are upper case with no spaces or separators, for example PRE_REQ_FAILED_STATUS is
	 * "PREREQFAILED".
	 */
	public static String PASSED_STATUS = "PASSED";
	public static String FAILED_STATUS = "FAILED";
	public static String INPROGRESS_STATUS = "INPROGRESS";
	public static String IGNORE_STATUS = "IGNORE";
	public static String PRE_REQ_FAILED_STATUS = "PREREQFAILED";
	public static String NOT_TESTED_STATUS = "NOTTESTED";
	
	public static String DATA_SHEET_PREFIX = "Data_";

	//FLOW Sheet Keys
	public static String EXECUTE_FLOW = "Execute";
	public static String SKIP_FLOW = "Skip";
	public static String FLOW_END ="End";
	
	//Dependency Types
	public static String SECMASTER = "SECMASTER";
	public static String RAPTOR = "RAPTOR";
	public static String RECON = "RECON";
	
	//Methods
	public static String CONFIG_NONDT = "ConfigureNonDtAttributes";
	public static String CONFIG_DT = "ConfigureDtAttributes";	

	public static String SQL_CMD = "sqlcmd.exe";
	/**
	 * Holds the same string as ATTR_TITLE.
	 */
	public static String ELEM_TITLE ="title";

	public static String DELIM = ",";
	/**
	 * Used as a regular expression, for example in String.split, "." matches any character and
	 * must be quoted there.
	 */
	public static String DOT = ".";
	public static String SEL_PROCESS = "IEDriverServer";

	public static String CATEGORY = "CATEGORY";
	/**
	 * The leading underscore lets these be appended to a base name, so CATEGORY + MENU gives
	 * "CATEGORY_MENU".
	 */
	public static String MENU = "_MENU";
	public static String SUBMENU = "_SUBMENU";	

	public static String EQUALS = "=";
	/**
	 * Only a line feed, not the platform line separator.
	 */
	public static String NEW_LINE = "\n";

	/**
	 * Null until some caller assigns it; reading it before that gives null.
	 */
	public static String CONF_PATH;

	/**
	 * Also starts null and is set only by assignment from outside this class.
	 */
	public static String AUTOMATION_PATH;

	/**
	 * The trailing space lets a process name be appended directly, so TASK_KILL + SEL_PROCESS
	 * gives "taskkill /F /IM IEDriverServer".
	 */
	public static String TASK_KILL = "taskkill /F /IM ";

	/**
	 * In a Selenium executeScript call, arguments[0] refers to the first extra argument passed
	 * after the script.
	 */
	public static String TRGTELMT = "arguments[0]";
	
    public static String ACTION = "action";
	
	/**
	 * A date pattern with the day first. MM is month and mm is minutes, and HH is the 24-hour
	 * clock.
	 */
	public static String DATETIME_FORMAT = "dd-MM-yyyy HH:mm:ss";
	
	/**
	 * Static and not final, starting at 20; any assignment changes it for every reader.
	 */
	public static int Timer_Count=20;
	
	/**
	 * Starts at 0 and, being static and not final, holds one value shared across the JVM.
	 */
	public static int TotalCount=0;	

}
