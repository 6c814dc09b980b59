/*
 * Loads the framework's configuration files from QAAutomationConstants.CONF_PATH into shared
 * static Properties objects, one per file, and hands them out by handle. Each load method builds a
 * path, opens it through readConf and loads it into its own Properties object. Loading again into
 * the same object adds and overwrites keys but keeps keys absent from the new file.
 * getPropertyLoader returns an object even before its file is loaded, in which case the object is
 * empty.
 */
package com.renrevan.qaautomation.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

public class CommonPropertyLoader {
	public static final Logger logger = Logger.getLogger(CommonPropertyLoader.class);
	static InputStream input = null;
	/**
	 * Holds the most recently opened stream. It stays open after load and is closed only when the
	 * next readConf call replaces it.
	 */
	public static FileInputStream fis;
	/**
	 * Each Properties object is created once and shared. Loads change it in place, so references
	 * handed out earlier see the new values.
	 */
	public static Properties userProp = new Properties();
	public static Properties hdlrProp = new Properties();
	public static Properties uiProp = new Properties();
	public static Properties recvProp = new Properties();
	public static Properties dbProp =  new Properties();
	public static Properties prop = new Properties();
	public static Properties fogbugzrptProp = new Properties();
	public static Properties schedulerProp = new Properties();
	public static Properties fbapiProp = new Properties();
	public static Properties POMProp = new Properties();
	
	/**
	 * If opening fails, the exception is printed and thrown on, so the caller's load fails.
	 */
	private static FileInputStream readConf(String filename) throws IOException{
		try{
			logger.info("Reading file : "+filename);
			// The new stream is opened before the old one is closed, so a failed open leaves the
			// previous stream in fis.
			FileInputStream next = new FileInputStream(filename);
			if(fis != null){
				fis.close();
			}
			fis = next;
		}catch(IOException eta){
			eta.printStackTrace();
			throw eta;
		}
		return fis;
	}
	
	public static void loadUserPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.USER_CONF_NAME;
		logger.info("loading prop : "+filename);
		userProp.load(readConf(filename));
	}
	
	public static void loadHdlrPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.HDLR_CONF_NAME;
		logger.info("loading prop : "+filename);
		hdlrProp.load(readConf(filename));
	}
	
	public static void loadUiPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.UI_CONF_NAME;
		logger.info("loading prop : "+filename);
		uiProp.load(readConf(filename));
	}
	public static void loadPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.GEN_CONF_NAME;
		logger.info("loading prop : "+filename);
		prop.load(readConf(filename));
	}

	public static void loadRecvPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.RECV_CONF_NAME;
		logger.info("loading prop : "+filename);
		recvProp.load(readConf(filename));
	}
	public static void loadDbPropertyFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.DB_CONF_NAME;
		logger.info("loading prop : "+filename);
		dbProp.load(readConf(filename));
	}
	public static void loadFogbugzRptPropFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+"fogbugz_report.properties";
		logger.info("loading prop : "+filename);
		fogbugzrptProp.load(readConf(filename));
	}
	
	public static void loadFogbugzApiPropFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+"fbapi.properties";
		logger.info("loading prop : "+filename);
		fbapiProp.load(readConf(filename));
	}
	
	public static void loadSchedulerPropFile() throws IOException{
		String filename = QAAutomationConstants.CONF_PATH+File.separator+QAAutomationConstants.SCH_CONF_NAME;
		logger.info("loading prop : "+filename);
		schedulerProp.load(readConf(filename));
	}
	
	/**
	 * Loads the first file in CONF_PATH whose name is product.properties ignoring case, e.g. "Web"
	 * matches web.properties. With no match, POMProp is returned unchanged and may still hold keys
	 * from an earlier product.
	 */
	public static Properties loadPOMPropertyFile(String product) throws IOException{
		File confDir = new File(QAAutomationConstants.CONF_PATH);
		
		// listFiles returns null when CONF_PATH is not a readable directory, so the directory must
		// exist.
		for(File file: confDir.listFiles()) {
			
			if (file.getName().equalsIgnoreCase(product+".properties")) {
				logger.info("loading prop : "+file);
				POMProp.load(readConf(file.getAbsolutePath()));
				break;
			}
		}
		return POMProp;
	}
	
	/**
	 * Uses an exact, case-sensitive match on the handle constants. An unknown handle gives null,
	 * and POMProp is not reachable here.
	 */
	public static Properties getPropertyLoader(String handle){
		if(handle.equals(QAAutomationConstants.HDLR_CONF)){
			return hdlrProp;
		}else if(handle.equals(QAAutomationConstants.USER_CONF)){
			return userProp;
		}else if(handle.equals(QAAutomationConstants.UI_CONF)){
			return uiProp;
		}else if(handle.equals(QAAutomationConstants.RECV_CONF)){
			return recvProp;
		}else if(handle.equals(QAAutomationConstants.GEN_CONF)){
			return prop;
		}else if(handle.equals(QAAutomationConstants.DB_CONF)){
			return dbProp;
		}else if(handle.equals(QAAutomationConstants.FOGBUGZ_CONF)){
			return fogbugzrptProp;
		}else if(handle.equals(QAAutomationConstants.SCH_CONF)){
			return schedulerProp;
		}else if(handle.equals(QAAutomationConstants.FBZAPI_CONF)){
			return fbapiProp;
		}
		
		return null;
	}
	
}
