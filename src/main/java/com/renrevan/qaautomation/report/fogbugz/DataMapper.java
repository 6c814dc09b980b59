package com.renrevan.qaautomation.report.fogbugz;

import com.renrevan.qaautomation.pojo.BugInfo;

import java.util.List;

public class DataMapper {

	/**
	 * The mapper method call when CsvParser is used
	 * @param list
	 * @param line
	 */
	public static void mapper(List list, String line)
	{
		BugInfo info = mapBugInfo(line);
		list.add(info);
	}


	/**
	 * The mapper method call when opencsv parser is used
	 * @param list
	 * @param line
	 */
	public static void mapper(List list, String line[])
	{
		BugInfo info =mapBugInfo(line);
		list.add(info);
	}


	/**
	 * String format removes "[" and "]" from bug info
	 * @param str
	 * @return
	 */
	private static String formatStr(String str)
	{
		// This strips the brackets that Arrays.toString adds around a row.
		str = str.replace("[", "");
		str = str.replace("]", "");
		return str;
	}

	/**
	 * when csvparser is used, this method is used for mapping bug info to its members
	 * @param line
	 * @return
	 */
	private static BugInfo mapBugInfo(String line)
	{
		// A plain comma split ignores quotes, so a field containing a comma shifts every later
		// column.
		String arr[] = line.split(",");
		return setBugInfo(arr);
	}

	/**
	 * when opencsv is used, this method is used for mapping bug info to its members
	 * @param arr
	 * @return
	 */
	private static BugInfo mapBugInfo(String arr[])
	{
		return setBugInfo(arr);
	}

	/**
	 * Splits the line on "," and maps it to bug info
	 * @param line
	 * @return
	 */
	private static BugInfo mapBugInfoWorking(String line)
	{
		String arr[] = line.split(",");
		return setBugInfo(arr);
	}

	/**
	 * The column order is fixed: case, status, priority, version, date closed, date opened. Fewer
	 * than six fields throws ArrayIndexOutOfBoundsException, and extra fields are ignored.
	 */
	public static BugInfo setBugInfo(String arr[])
	{
		BugInfo bug =  new BugInfo();
		bug.setCase(arr[0]);
		bug.setStatus(arr[1]);
		bug.setPriority(arr[2]);
		bug.setVersion(arr[3]);
		bug.setDateClose(arr[4]);
		bug.setDateOpen(arr[5]);
		return bug;
	}
}
