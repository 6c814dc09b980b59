package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Turns the UI property file into the category tree for the left panel.
 */
public class AutomationTestCategory {
	public static final Logger logger = Logger.getLogger(AutomationTestCategory.class);
	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.UI_CONF);
	static InputStream input = null;

	public AutomationTestCategory() throws IOException {
	}

	public static void populateLeftPanelOptions(Hashtable<String, Object> hashtable) {
		getOptions(hashtable);
	}
	
	/**
	 * The result maps each category to a Hashtable of menu name to String[] submenus. The keys
	 * read are CATEGORY, category+MENU and category_menu+SUBMENU.
	 */
	private static void getOptions(Hashtable<String, Object> hashtable) {
		try {
			CommonPropertyLoader.loadUiPropertyFile();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Values are split on commas without trimming, so "a, b" yields " b", space included, in
		// later key lookups. A missing category or menu key makes getProperty return null, and
		// split then throws NullPointerException; a missing submenu key yields no submenus.
		List<String> category= Arrays.asList(prop.getProperty(QAAutomationConstants.CATEGORY).split(","));
		Iterator<String> itr = category.iterator();
		while(itr.hasNext()) {
			String catgry = itr.next();
			Hashtable<Object, Object> tmp = new Hashtable<>();
			List<String> menuList= Arrays.asList(prop.getProperty(catgry+QAAutomationConstants.MENU).split(","));
			Iterator<String> menuitr = menuList.iterator();
			while(menuitr.hasNext()) {
				String menu = menuitr.next();
				String menuval = prop.getProperty(catgry+"_"+menu+QAAutomationConstants.SUBMENU);
				String[] ary = menuval == null ? new String[0] : menuval.split(",");
				tmp.put(menu,ary);
				
			}
			// A category listed twice replaces its earlier entry.
			hashtable.put(catgry, tmp);
			
		}
		
	}
}
