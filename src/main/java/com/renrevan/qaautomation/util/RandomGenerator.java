/*
 * Fills test-data fields that contain ~...~ patterns with random text. Two static maps remember
 * the results, so the same pattern or text resolves the same way on later rows.
 * setRandomValueInSheet checks four fields of a DataRow and sends each one holding two or more '~'
 * through replaceValuesFromMap. That method reuses cached results first and only then calls
 * replacePatternWithRandomValue, which draws from the four generators and records each value in
 * patternValuesMap. actionPutValuesInMap later copies one of those values into GridData.
 */
package com.renrevan.qaautomation.util;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.report.TestExecutionResultReporter;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import org.apache.log4j.Logger;
import org.openqa.selenium.WebDriver;

public class RandomGenerator {
	
	public static final Logger logger = Logger.getLogger(RandomGenerator.class);
	/**
	 * Maps a pattern, ~ delimiters included, such as "~nnnn~", to the random value last generated
	 * for it.
	 */
	public static Map<String, String> patternValuesMap = new HashMap<>();
	/**
	 * Maps a field's original text to its resolved text. An entry is added only the first time
	 * that text is seen.
	 */
	public static Map<String, String> patternMap = new HashMap<>();
	static String randomValue;
	static String valueWithAppends;
	static Random r = new Random();
	static char[] stringChoices = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	static char[] numberChoices = "0123456789".toCharArray();
	static char[] specCharChoices = "!@#$%^&*()_+".toCharArray();
	/**
	 * Gives 36 choices: upper-case letters and digits only. The letter set above gives 52 and the
	 * special set 12.
	 */
	static char[] mixedChoices = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789".toCharArray();

	// generate random String
	public static String getString(int len) {
		// A negative len makes the StringBuilder constructor throw NegativeArraySizeException, and
		// zero gives an empty string; the same holds for the three generators below.
		StringBuilder salt = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			salt.append(stringChoices[r.nextInt(stringChoices.length)]);
		}
		return salt.toString();
	}

	// Generate Random number
	public static String getNumber(int len) {
		StringBuilder salt = new StringBuilder(len);
		// The digits stay as text, so a leading zero survives, for example len 4 may give "0371".
		for (int i = 0; i < len; i++) {
			salt.append(numberChoices[r.nextInt(numberChoices.length)]);
		}
		return salt.toString();
	}

	// Generate Random Special character
	public static String getSpecialChar(int len) {
		StringBuilder salt = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			salt.append(specCharChoices[r.nextInt(specCharChoices.length)]);
		}
		return salt.toString();
	}

	// Generate Random uppercase letter and number combination
	public static String getStringNumCombination(int len) {
		StringBuilder salt = new StringBuilder(len);
		for (int i = 0; i < len; i++) {
			salt.append(mixedChoices[r.nextInt(mixedChoices.length)]);
		}
		return salt.toString();
	}

	public void setRandomValueInSheet(DataRow row) {
		// indexOf differing from lastIndexOf means at least two '~', so "ID~nn~" qualifies and
		// "a~b" is left as it is. The same test guards the three fields below.
		if (row.getObjId().contains("~")&& (row.getObjId().indexOf("~") != row.getObjId().lastIndexOf("~"))) {
			valueWithAppends = replaceValuesFromMap(row.getObjId());
			if (!patternMap.containsKey(row.getObjId())) {
				patternMap.put(row.getObjId(), valueWithAppends);
				// This runs before setObjId, so the row still holds this field's unresolved text.
				// For the later fields, the fields handled above them already hold their resolved
				// text.
				TestExecutionResultReporter.writeTestDataSheet(row.getObjId(),
						row);
			}
			row.setObjId(valueWithAppends);
		}
		if (row.getValue().contains("~")&&(row.getValue().indexOf("~") != row.getValue().lastIndexOf("~"))) {
			valueWithAppends = replaceValuesFromMap(row.getValue());
			if (!patternMap.containsKey(row.getValue())) {
				patternMap.put(row.getValue(), valueWithAppends);
				TestExecutionResultReporter.writeTestDataSheet(
						row.getValue(), row);
			}
			row.setValue(valueWithAppends);
		}
		if (row.getUlObj().contains("~")&&(row.getUlObj().indexOf("~") != row.getUlObj().lastIndexOf("~"))) {
			valueWithAppends = replaceValuesFromMap(row.getUlObj());
			if (!patternMap.containsKey(row.getUlObj())) {
				patternMap.put(row.getUlObj(), valueWithAppends);
				TestExecutionResultReporter.writeTestDataSheet(row.getUlObj(),
						row);
			}
			row.setUlObj(valueWithAppends);
		}
		if (row.getValueToAdd().contains("~")&&(row.getValueToAdd().indexOf("~") != row.getValueToAdd().lastIndexOf("~"))) {
			valueWithAppends = replaceValuesFromMap(row.getValueToAdd());
			if (!patternMap.containsKey(row.getValueToAdd())) {
				patternMap.put(row.getValueToAdd(), valueWithAppends);
				TestExecutionResultReporter.writeTestDataSheet(
						row.getValueToAdd(), row);
			}
			row.setValueToAdd(valueWithAppends);
		}
	}

	public String replaceValuesFromMap(String value) {
		for (String patternMapKey : patternMap.keySet()) {
			// If the whole text matches one seen before, it takes the earlier result, so the same
			// random values repeat across rows.
			if (patternMapKey.equals(value)) {
				value = patternMap.get(patternMapKey);
				break;
			}
		}
		// Any earlier text embedded in this one is then swapped for its result. HashMap iteration
		// order is unspecified, so overlapping keys may be applied in any order.
		for (String patternMapKey : patternMap.keySet()) {
			if (value.contains(patternMapKey)) {
				value = value.replace(patternMapKey,patternMap.get(patternMapKey));
			}
		}
		if (value.contains("~")) {
			// Takes the first pattern, from the first '~' through the second inclusive, for
			// example "~nnnn~" from "ID_~nnnn~".
			String randomPattern = value.substring(value.indexOf("~"),value.indexOf("~",(value.indexOf("~")+1))+1);
			// Only this first pattern is looked up. If it has a stored value, every occurrence
			// takes that value, so "ID_~nnnn~" with "~nnnn~" mapped to "4821" becomes "ID_4821".
			for(String patternValuesKey : patternValuesMap.keySet()){		
				if (patternValuesKey.equals(randomPattern)&&(value.contains(patternValuesKey))) {
						value = value.replace(randomPattern,patternValuesMap.get(randomPattern));
				}
			}
		}
		if (value.contains("~")) {					
				value = replacePatternWithRandomValue(value);
		}
		return value;
	}

	// Replaces each ~...~ pattern with a random value of the same length; the first letter picks the kind
	public String replacePatternWithRandomValue(String valueWithAppends) {
						String StringWithPattern = valueWithAppends;
						while ((!StringWithPattern.equals("")) & (StringWithPattern.contains("~"))) {							
							// Each '~' needs a closing partner. A lone one leaves indexOf
							// returning -1, and the substring calls here or below then throw.
							String patternToReplace = StringWithPattern.substring(StringWithPattern.indexOf("~"),StringWithPattern.indexOf("~",StringWithPattern.indexOf("~")+1)+ 1);	
							// The inner text sets the output length, so "~nnn~" gives three
							// digits. The inner text must not be empty, because substring(0, 1) on
							// "" throws.
							String setOfCharacters = patternToReplace.substring(patternToReplace.indexOf("~")+ 1,patternToReplace.lastIndexOf("~"));
							String firstletter = setOfCharacters.substring(0, 1);
							String randomValue;
							// replace() has already swapped every occurrence of a repeated
							// pattern, so a later copy maps to "" and is skipped, and all copies
							// share one value. A first letter other than a, n, c or x also matches
							// no case, and that pattern stays as written.
							switch (valueWithAppends.contains(patternToReplace) ? firstletter : "") {
							case "a":
								randomValue = getString(setOfCharacters.length());
								valueWithAppends = valueWithAppends.replace(patternToReplace, randomValue);
								// Overwrites any value stored earlier for the same pattern.
								patternValuesMap.put(patternToReplace, randomValue);
								break;
							case "n":
								randomValue = getNumber(setOfCharacters.length());
								valueWithAppends = valueWithAppends.replace(patternToReplace, randomValue);
								patternValuesMap.put(patternToReplace, randomValue);
								break;
							case "c":
								randomValue = getSpecialChar(setOfCharacters.length());
								valueWithAppends = valueWithAppends.replace(patternToReplace, randomValue);
								patternValuesMap.put(patternToReplace, randomValue);
								break;
							case "x":
								randomValue = getStringNumCombination(setOfCharacters.length());
								valueWithAppends = valueWithAppends.replace(patternToReplace, randomValue);
								patternValuesMap.put(patternToReplace, randomValue);
								break;

							}
								StringWithPattern=StringWithPattern.substring(StringWithPattern.indexOf("~",StringWithPattern.indexOf("~")+ 1)+ 1,StringWithPattern.length());
		}
		return valueWithAppends;
	}

	public void actionPutValuesInMap(WebDriver driver, DataRow row) {
		// Stores, under the row's objId, the value generated earlier for the pattern written in
		// the row's value. It passes null if no value is stored for that pattern.
		GridData.setHashMap(row.getObjId(),patternValuesMap.get(row.getValue()));
	}

}
