/*
 * Acts as a process-wide scratch store: every field and method is static, so all callers share one
 * set of grid rows, grid elements, a key-to-object map, loose lists, a file path and a response
 * string. Setters for collections append or put rather than replace, and nothing here clears them,
 * so entries pile up across calls until a caller empties the list it gets back.
 */
package com.renrevan.qaautomation.pojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.openqa.selenium.WebElement;

public class GridData {

	static List<HashMap<String, String>> gridData = new ArrayList<HashMap<String, String>>();
	/**
	 * Same kind of row maps as gridData but LinkedHashMap, so each row keeps its keys in insertion
	 * order.
	 */
	static List<LinkedHashMap<String, String>> orderedGridData = new ArrayList<LinkedHashMap<String, String>>();
	static HashMap<String, Object> elementMap = new HashMap<String, Object>();
	static List<Object> listData = new ArrayList<Object>();
	static String filePath;
	static String responseString;
	static List<HashMap<String, WebElement>> gridElements = new ArrayList<>();
	static List<Integer> integerList = new ArrayList<>();

	public static void setGridData(HashMap<String, String> griddata) {
		gridData.add(griddata);
	}

	/**
	 * Returns the live list, not a copy, so a caller's changes are seen by every other user.
	 */
	public static List<HashMap<String, String>> getGridData() {
		return gridData;
	}

	public static HashMap<String, Object> getHashMap() {
		return elementMap;
	}

	/**
	 * A repeated key replaces the earlier value.
	 */
	public static void setHashMap(String key, Object value) {
		elementMap.put(key, value);
	}

	public static List<Object> getList() {
		return listData;
	}

	public static void setList(Object item) {
		listData.add(item);
	}

	public static String getFilePath() {
		return filePath;
	}

	public static void setFilePath(String path) {
		filePath = path;
	}

	public static void setOrderedGridData(LinkedHashMap<String, String> griddata) {
		orderedGridData.add(griddata);
	}

	public static List<LinkedHashMap<String, String>> getOrderedGridData() {
		return orderedGridData;
	}

	public static String getResponseString() {
		return responseString;
	}

	public static void setResponseString(String responsepath) {
		responseString = responsepath;
	}

	public static void setGridElements(HashMap<String, WebElement> gridEle) {
		gridElements.add(gridEle);
	}

	public static List<HashMap<String, WebElement>> getGridElements() {
		return gridElements;
	}
	
	public static void setIntegerList(int elem) {
		integerList.add(elem);
	}

	public static List<Integer> getIntegerList() {
		return integerList;
	}

	
}
