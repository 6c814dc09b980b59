/*
 * Narrows a product's parsed bug list to configured versions, statuses and priorities, and counts
 * new, closed and total issues in static fields. The constructor reads the product's
 * comma-separated lists from the configuration and resets the counters. filterBugsList then runs
 * the steps in a fixed order: the version, status and priority steps remove bugs, and the two date
 * steps only count. Because the lists and counters are static, creating a DataFilter for the next
 * product replaces them, so counts must be read before that.
 */
package com.renrevan.qaautomation.report.fogbugz;

import com.renrevan.qaautomation.pojo.BugInfo;
import com.renrevan.qaautomation.util.AutomationUtil;
import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class DataFilter {

	public static int totalIssues;
	public static int newIssues;
	public static int closedIssues;
	public static List<String> statusLst = new ArrayList<String>();
	public static List<String> priorityLst = new ArrayList<String>();
	public static List<String> versionLst = new ArrayList<String>();
	private static final Properties prop = CommonPropertyLoader.getPropertyLoader(QAAutomationConstants.FOGBUGZ_CONF);

	public DataFilter(String productname)
	{
		// Keys are the product name plus _status, _priority and _version, and each must exist,
		// since getProperty returns null for a missing key and split would then fail. Entries are
		// not trimmed, so a space after a comma becomes part of the value matched.
		statusLst = Arrays.asList(prop.getProperty(productname+"_"+"status").split(","));
		priorityLst = Arrays.asList(prop.getProperty(productname+"_"+"priority").split(","));
		versionLst = Arrays.asList(prop.getProperty(productname+"_"+"version").split(","));
		totalIssues = 0;
		newIssues =0;
		closedIssues =0;
	}

	public List<BugInfo> filterBugsList(List<BugInfo> list)
	{
		System.out.println("Before : " +list.size());
		list = filterVersion(list);
		System.out.println("Version filtered : " +list.size());
		// The date counts run after version filtering but before status filtering, so newIssues
		// and closedIssues include bugs that the status step later drops.
		list = filterOpenDate(list);
		System.out.println("Open Date filtered : " +list.size());
		list = filterClosedDate(list);
		System.out.println("Closed Date filtered : " +list.size());
		list = filterStatus(list);
		System.out.println("Status filtered : " +list.size());
		// totalIssues is taken after the status filter but before the priority filter, so it can
		// be larger than the size of the returned list.
		totalIssues = list.size();
		list = filterPriority(list);
		System.out.println("Priority filtered : " +list.size());
		return list;
	}

	/**
	 * Nothing is removed here. This only counts bugs closed in the last 14 days (at or after
	 * getCurrentDateTime) whose status contains "Closed".
	 */
	private List<BugInfo> filterClosedDate(List<BugInfo> list) {
		Iterator<BugInfo> bugItr = list.iterator();
		System.out.println("filterDate size >= " +list.size());

		int cnt =0;
		while (bugItr.hasNext())
		{
			BugInfo bug = bugItr.next();
			
			// The cutoff, 14 days before now, is read once per bug, so comparisons in one pass can
			// use slightly different instants.
			Date currdt = AutomationUtil.getCurrentDateTime();
			
			if (bug.getDateClose() != null)
			{
				int comp = bug.getDateClose().compareTo(currdt);
				System.out.println("comp="+comp);
				if (comp >=0 )
				{
					if (bug.getStatus().contains("Closed"))
					{
						closedIssues++;
					}
				}
			}
		}

		return list;
	}

	/**
	 * Nothing is removed here. This only counts bugs opened in the last 14 days (at or after
	 * getCurrentDateTime).
	 */
	private List<BugInfo> filterOpenDate(List<BugInfo> list) {
		Iterator<BugInfo> bugItr = list.iterator();
		System.out.println("filterDate size >= " +list.size());

		int cnt =0;
		while (bugItr.hasNext())
		{
			BugInfo bug = bugItr.next();
			Date currdt = AutomationUtil.getCurrentDateTime();
			if (bug.getDateOpen() != null)
			{
				int comp = bug.getDateOpen().compareTo(currdt);
				if (comp >=0 )
				{
					newIssues++;
				}
			}
		}

		return list;
	}

	private List<BugInfo> filterVersion(List<BugInfo> list) {
		Iterator<BugInfo> bugItr = list.iterator();

		while (bugItr.hasNext())
		{
			BugInfo bug = bugItr.next();
			Iterator<String> itr = versionLst.iterator();

			boolean flag = false;
			while (itr.hasNext())
			{
				String status = itr.next();
				// Matching is by substring, so a configured version 1.2 also keeps a bug whose
				// version is 1.20.
				if (bug.getVersion().contains(status))
				{
					flag = true;
					break;
				}
			}

			if (flag == false)
			{
				bugItr.remove();
			}
		}

		return list;
	}

	private List<BugInfo> filterPriority(List<BugInfo> list) {
		Iterator<BugInfo> bugItr = list.iterator();

		while (bugItr.hasNext()) {
			BugInfo bug = bugItr.next();
			Iterator<String> itr = priorityLst.iterator();

			boolean flag = false;
			while (itr.hasNext()) {
				String priority = itr.next();
				if (bug.getPriority().contains(priority)) {
					// The priority is replaced by the first configured entry it contains. For
					// example, with the list 1,2 a bug priority of 2 - Must Fix becomes 2, which
					// is the value DataProcessor later groups by, so list order decides which
					// entry wins.
					bug.setPriority(priority);
					flag = true;
					break;
				}
			}

			if (flag == false) {
				bugItr.remove();
			}
		}

		return list;
	}

	private List<BugInfo> filterStatus(List<BugInfo> list) {
		Iterator<BugInfo> bugItr = list.iterator();

		while (bugItr.hasNext())
		{
			BugInfo bug = bugItr.next();
			Iterator<String> itr = statusLst.iterator();

			boolean flag = false;
			while (itr.hasNext())
			{
				String status = itr.next();
				if (bug.getStatus().contains(status))
				{
					flag = true;
					break;
				}
			}

			if (flag == false)
			{
				bugItr.remove();
			}
		}

		return list;
	}

}
