/*
 * Maps a DataRow's type to an ElementHandler. The type is looked up in the handler properties to
 * get a class name, that class is built through its public no-argument constructor, and the
 * instance is cached per type in the static cmpHdlrMap. Loading this class first kills any running
 * Selenium browser process. A factory must be constructed before getComponentHandler is called,
 * because the constructor is what creates the map.
 */
package com.renrevan.qaautomation.factory;

import com.renrevan.qaautomation.exception.ElementHandlerNotFoundException;
import com.renrevan.qaautomation.handler.ElementHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ElementHandlerFactory {
	
	public static final Logger logger = Logger.getLogger(ElementHandlerFactory.class);
	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.HDLR_CONF);
	/**
	 * Shared by all callers and replaced by each new factory, which discards every handler cached
	 * so far.
	 */
	public static Map<String,ElementHandler> cmpHdlrMap;
	
	static {
		// removing already opened selenium browser.
		AutomationUtil.remProc(QAAutomationConstants.SEL_PROCESS);;
	}
	
	
	public ElementHandlerFactory() throws IOException{
		cmpHdlrMap = new HashMap<String, ElementHandler>();
		CommonPropertyLoader.loadHdlrPropertyFile();
	}
	
	public static ElementHandler getComponentHandler(DataRow row) throws ElementHandlerNotFoundException{
		// A cache hit returns the same handler instance to every row of that type.
		if(cmpHdlrMap.containsKey(row.getType())){
			return cmpHdlrMap.get(row.getType());
		}
		return instantiateHdlr(row);
	}
	
	private static ElementHandler instantiateHdlr(DataRow row) throws ElementHandlerNotFoundException{
		
		String typClass = prop.getProperty(row.getType());
		// A type with no property entry, or an empty one, fails before any reflection is tried.
		if(typClass==null || typClass.isEmpty()){
			throw new ElementHandlerNotFoundException();
		}
				
		Class<?> typC = null;
		try {
			typC = Class.forName(typClass);
		} catch (ClassNotFoundException e1) {

			// Each reflection failure below prints its trace and throws the no-argument exception
			// without chaining the cause.
			e1.printStackTrace();
			throw new ElementHandlerNotFoundException();
		}
		
		Constructor<?> constructor = null;
		try {
			constructor = typC.getConstructor();
		} catch (NoSuchMethodException | SecurityException e1) {
			e1.printStackTrace();
			throw new ElementHandlerNotFoundException();
		}

		ElementHandler hdlr = null;
		try {
			hdlr = (ElementHandler) constructor.newInstance();
		} catch (InstantiationException | IllegalAccessException
				| IllegalArgumentException | InvocationTargetException e) {
			e.printStackTrace();
			throw new ElementHandlerNotFoundException();
		}
		
		// Only handlers that were built successfully are cached, so a failing type is tried again
		// on each call.
		cmpHdlrMap.put(row.getType(), hdlr );
		
		return hdlr;
	}
	
}
