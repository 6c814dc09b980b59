/*
 * Counts bugs per priority value and prints each priority with its count to standard output.
 */
package com.renrevan.qaautomation.report.fogbugz;

import com.renrevan.qaautomation.pojo.BugInfo;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class DataProcessor {
	
	public Map<String, Long> getStats(List<BugInfo> list)
	{
		// groupingBy rejects a null key, so every bug must have a priority; the order of the
		// resulting map is not defined.
		return list.stream().collect(Collectors.groupingBy(BugInfo::getPriority, Collectors.counting()));
	}
	
	public void printStats(Map<String, Long> bugsStats)
	{
		int size = bugsStats.size();
		Set<Map.Entry<String, Long>> set = bugsStats.entrySet();

        for(Map.Entry<String, Long> entry:set)
        {
        	 System.out.println("Key : "+entry.getKey()+" Value : "+entry.getValue());
        }
		return;
	}
}
