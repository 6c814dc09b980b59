/*
 * Builds one mailed bug summary across all products listed in the comma-separated products
 * property. For each product it reads that product's CSV report, parses and filters the bugs,
 * counts them per priority and turns the counts into template data. It then renders every
 * product's data into one mail body and sends it. main first sets the configuration path from its
 * first argument or a default and loads properties, while runReport does the same work but relies
 * on that setup already being done. A failure for one product is printed and skipped, so the mail
 * still goes out for the rest.
 */
package com.renrevan.qaautomation.report.fogbugz;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.pojo.BugInfo;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.MailService;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.FileReader;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class FogBugzReportGenerator {

	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.FOGBUGZ_CONF);
	/**
	 * Shared across products; getReportData clears and refills it for each one.
	 */
	private static List<BugInfo> list = new ArrayList<BugInfo>();
	static List<Map> lst;

	public static void runReport() throws Exception {

		System.out.println("CHECK conf path = " +QAAutomationConstants.CONF_PATH);
		// Building BugReporter loads the common, user and report property files that the
		// per-product steps read.
		BugReporter rpt = new BugReporter();
		System.out.println("MAIN method");

		String productname =null;
		String str = prop.getProperty("products");
		// Names are not trimmed, so each one becomes part of the property keys exactly as written.
		String [] arr = str.split(",");
		List<String> lt= Arrays.asList(arr);
		System.out.println("Product list size => "+ lt.size());
		List lst = new ArrayList();

		Iterator<String> itr = lt.iterator();
		while(itr.hasNext())
		{
			productname =itr.next();
			System.out.println("Product Name => "+ productname);
			try{
				List tlist = getReportData(productname, rpt);
				lst.addAll(tlist);
			}
			catch(Exception ee)
			{
				System.out.println("Unable to write data");
			}
		}

		StringWriter writer = MailTemplate.setTemplate(lst);
		MailService.sendEmail(writer);
	}

	/**
	 * Builds the bug report for each configured product and mails it
	 * @param args
	 * @throws Exception
	 */
	public static void main(String []args) throws Exception
	{	
		if(args.length>0 && args[0]!=null && !args[0].isEmpty())
		{
			QAAutomationConstants.CONF_PATH = args[0];
		}
		else
		{
			QAAutomationConstants.CONF_PATH = "C:/QA_Automation_Selenium/Config";
		}

		GenericController.loadProperties();
		System.out.println("Config path = " +QAAutomationConstants.CONF_PATH);
		BugReporter rpt = new BugReporter();
		System.out.println("MAIN method");

		String productname =null;
		String str = prop.getProperty("products");
		String [] arr = str.split(",");
		List<String> lt= Arrays.asList(arr);
		System.out.println("Product list size => "+ lt.size());
		List list = new ArrayList();

		Iterator<String> itr = lt.iterator();
		while(itr.hasNext())
		{
			productname =itr.next();
			System.out.println("Product Name => "+ productname);
			System.out.println("Productname=>"+productname);
			try{
				List tlist = getReportData(productname, rpt);
				list.addAll(tlist);
			}
			catch(Exception e)
			{
				System.out.println("Unable to write data for product " + productname + ": " + e);
			}
		}

		StringWriter writer = MailTemplate.setTemplate(list);
		MailService.sendEmail(writer);
	}

	@SuppressWarnings("unchecked")
	private static List getReportData(String productname, BugReporter rpt) throws IOException 
	{
		System.out.println("Inside method getReportData");
		FileReader reader = BugReporter.readBugCsvReport(productname);
		list.clear();
		list = BugReporter.parse(list, reader, productname);
		DataFilter filter = new DataFilter(productname);
		list = filter.filterBugsList(list);
		DataProcessor processor = new DataProcessor();
		Map<String, Long> stats = processor.getStats(list);
		processor.printStats(stats);
		List<Map> l = new ArrayList<Map>();
		l.add(stats);
		// lst is the static field and is replaced on each call, so callers copy its contents with
		// addAll before the next product overwrites it.
		lst=   MailTemplate.setTemplateData(stats, productname);
		return lst;
	}
}
