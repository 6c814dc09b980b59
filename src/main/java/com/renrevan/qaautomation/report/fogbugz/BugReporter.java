package com.renrevan.qaautomation.report.fogbugz;

import au.com.bytecode.opencsv.CSVReader;

import com.renrevan.qaautomation.pojo.BugInfo;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.ConfigFileReader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.sfm.csv.CsvParser;

public class BugReporter 
{
	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.FOGBUGZ_CONF);
	public static List<String> products = new ArrayList<String>();
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy HH:mm");

	/**
	 * Loading of required property files
	 * @throws IOException
	 */
	public BugReporter() throws IOException {
		ConfigFileReader.loadCommonProperties();
		CommonPropertyLoader.loadUserPropertyFile();
		CommonPropertyLoader.loadFogbugzRptPropFile();
		// Names are split on commas without trimming, so a space after a comma becomes part of the
		// product name used in property keys.
		products = Arrays.asList(prop.getProperty("products").split(","));
	}

	/**
	 * Opens the CSV bug report configured for the product
	 * @param productname
	 * @return reader on the report file, or null if it was not found
	 * @throws IOException
	 */
	static FileReader readBugCsvReport(String productname) throws IOException
	{
		System.out.println("Inside method readBugCsvReport");

		// The file is the input directory plus the "<product>_bugs_rpt" value. The directory must
		// end with a separator.
		String file = ConfigFileReader.FogbugzInputDirectory+prop.getProperty(productname+"_"+"bugs_rpt");
		System.out.println("Process file : " +file);
		File myfile = new File(file);
		FileReader reader = null;

		try {
			new FileInputStream(file).close();
		} catch (FileNotFoundException e1) 
		{
			System.out.println("file not found  : " +file);
		}

		try {
			reader = new FileReader(myfile);
		} catch (FileNotFoundException e) 
		{
			System.out.println("file not found  : " +myfile);
		}

		// This is null when the file was not found, so callers must handle a null reader.
		return reader;
	}

	/**
	 * This method reads a CSV file and generates bug object
	 * @param list
	 * @param reader
	 * @return
	 * @throws IOException
	 */
	static List<BugInfo>  parse(List list, FileReader reader, String productname) throws IOException
	{
		// The first line is skipped as the header. Fields are separated by commas and quoted with
		// double quotes.
		CSVReader parser = new CSVReader(reader, ',', '"', 1);
		// The whole report is read into memory before mapping.
		List<String[]> allRows;
		try {
			allRows = parser.readAll();
		} finally {
			parser.close();
		}

		for(String str[] : allRows)
		{
			DataMapper.mapper(list, str);
		}

		return list;
	}

	/**
	 * Alternative parsing using CsvParser
	 * @param list
	 * @param reader
	 * @return
	 */
	static List<BugInfo>  parseWorking(List list, FileReader reader)
	{
		try
		{
			// Two lines are skipped. Each row is turned into text like "[a, b, c]", so the mapped
			// fields carry brackets and leading spaces.
			CsvParser
			.skip(2)
			.stream(reader).map(Arrays :: toString)
			.forEach((line) -> DataMapper.mapper(list, line));
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		return list;
	}
	
	static List<BugInfo> parse1(List list, FileReader reader)
	{
		try
		{
			CsvParser
			.skip(2)
			.stream(reader).map(Arrays :: toString)
			.forEach((line) -> DataMapper.mapper(list, line));
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * List printing
	 * @param list
	 */
	static void printBugsInfo(List list)
	{
		Iterator<BugInfo> itr = list.iterator();
		while(itr.hasNext())
		{
			BugInfo info = itr.next();
			System.out.println(info.getCase());
		}
	}
}
