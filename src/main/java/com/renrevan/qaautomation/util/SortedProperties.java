package com.renrevan.qaautomation.util;

import java.util.Collections;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.apache.log4j.Logger;

/**
 * Properties that are stored with their keys in sorted order.
 */
public class SortedProperties extends java.util.Properties {

	public static final Logger logger = Logger.getLogger(SortedProperties.class);

	private static final long serialVersionUID = 1L;

	@Override
	public synchronized Enumeration<Object> keys() {
		return Collections.enumeration(new TreeSet<Object>(super.keySet()));
	}

	/**
	 * Properties.store walks entrySet() on Java 9 and later, so the entries are handed out sorted
	 * by key as well.
	 */
	@Override
	public Set<Map.Entry<Object, Object>> entrySet() {
		Set<Map.Entry<Object, Object>> sorted = new TreeSet<Map.Entry<Object, Object>>(
				new Comparator<Map.Entry<Object, Object>>() {
					public int compare(Map.Entry<Object, Object> a, Map.Entry<Object, Object> b) {
						return a.getKey().toString().compareTo(b.getKey().toString());
					}
				});
		sorted.addAll(super.entrySet());
		return Collections.unmodifiableSet(new LinkedHashSet<Map.Entry<Object, Object>>(sorted));
	}
}
