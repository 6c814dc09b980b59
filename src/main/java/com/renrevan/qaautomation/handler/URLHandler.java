/*
 * Carries out row-driven browser and API test steps: it opens URLs, moves focus between windows by
 * index or URL text, closes windows, answers alerts, sends REST and SOAP requests and checks what
 * comes back. Every public action takes the WebDriver and a DataRow, whose ObjId, UlObj, Value and
 * ValueToAdd fields carry URLs, keys, expected values and file names. actionUpdateClick or
 * actionUpdateClickBkp stores the focused window in parentWindow, and actionPreviousURL switches
 * back to it later on the same instance. actionRESTAPIRequest saves the response body in GridData,
 * and the actionRESTAPIResponse checks read it back, so the request row must come first.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.core.GenericController;
import com.renrevan.qaautomation.exception.DataMatchException;
import com.renrevan.qaautomation.exception.ElementInvisibleException;
import com.renrevan.qaautomation.exception.ProductException;
import com.renrevan.qaautomation.handler.custom.FileHandler;
import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.pojo.GridData;
import com.renrevan.qaautomation.util.ConfigFileReader;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.xml.soap.MessageFactory;
import javax.xml.soap.MimeHeaders;
import javax.xml.soap.SOAPBody;
import javax.xml.soap.SOAPConnection;
import javax.xml.soap.SOAPConnectionFactory;
import javax.xml.soap.SOAPException;
import javax.xml.soap.SOAPMessage;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.openqa.selenium.Alert;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.NoAlertPresentException;
import org.openqa.selenium.WebDriver;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class URLHandler extends AbstractElementHandler {
	/**
	 * Calling log4j to display logs
	 */
	public static final Logger logger = Logger.getLogger(URLHandler.class);
	/**
	 * Window that had focus when actionUpdateClick or actionUpdateClickBkp last ran on this
	 * instance; actionPreviousURL switches back to it, so one of those must run first.
	 */
	private String parentWindow;
	/**
	 * The open windows in the order they were opened, as far as the URL rows have seen them:
	 * HtmlUnit hands its window handles back in no fixed order, Chrome in the order of opening.
	 */
	private static List<String> windows = new ArrayList<String>();

	/**
	 * This method will open the url/navigate to webpage
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will switch to required webpage/url
	 * @throws ProductException
	 */
	public void actionGoTo(WebDriver driver, DataRow row) throws ProductException {
		logger.info("Inside URL Operation:----------" + " ");
		// ObjId holds the full URL to load.
		driver.get(row.getObjId());
		try {
			// Fixed five-second pause before the page source is checked; an interrupt is only
			// printed and the check still runs.
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		logger.info("Check for exception/error on page");
		// Case-insensitive substring search over the whole page source; any match fails the step
		// with ProductException.
		if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(driver.getPageSource(), "exception occured")) {
			logger.info("Exception occured on page : " + driver.getPageSource());
			throw new ProductException("Product Side Exception/Error found on current URL");
		}
		logger.info("Do Nothing....\n");
		logger.info("Success....\n");
	}

	/**
	 * This method will open new tab
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will switch to url in specified tab
	 */
	public void actionGoToNewTab(WebDriver driver, DataRow row) {
		logger.info("Inside URL Operation:----------" + " ");
		// The index in Value is zero-based, in the order the windows were opened.
		// Non-numeric text throws NumberFormatException, and an index at or past the tab count
		// throws IndexOutOfBoundsException.
		List<String> tabs = openBlankWindow(driver);
		// The list ends with the new blank window, so with one window already open, Value "1"
		// loads the URL in the new tab and "0" loads it in the original window, leaving the blank
		// tab open.
		driver.switchTo().window(tabs.get(Integer.parseInt(row.getValue())));
		driver.get(row.getObjId());

		logger.info("Success....\n");
	}

	/**
	 * This method will open url/navigate to webpage
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will provide url and make switch to browser
	 */
	public void actionGoto(WebDriver driver, DataRow row) {
		logger.info("Inside URL Operation:----------" + " ");
		driver.get(row.getObjId());
		logger.info("Success....\n");
		// Switches to each handle in turn, so focus ends on whichever handle the set yields last,
		// and that order depends on the driver.
		Set<String> AllWindowHandles = driver.getWindowHandles();
		for (String handle : AllWindowHandles) {
			driver.switchTo().window(handle);
		}
		logger.info("Success....\n");
	}

	/**
	 * This will click url
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will click particular url
	 */
	public void actionUpdateClick(WebDriver driver, DataRow row) {
		// Static base URL from GenericController; the match below looks for it with Value
		// appended.
		String baseUrls = GenericController.baseUrl;

		// Saved before the loop moves focus, so actionPreviousURL can come back to this window.
		parentWindow = driver.getWindowHandle().toString();

		Set<String> AllWindowHandles = driver.getWindowHandles();
		for (String handle : AllWindowHandles) {
			driver.switchTo().window(handle);
			String currentURL = driver.getCurrentUrl();
			// Substring match, e.g. base "B" and Value "/x" match any window whose URL contains
			// "B/x".
			boolean subStringMatch = currentURL.contains(baseUrls + row.getValue());
			logger.info("Status: " + subStringMatch);
			// The break leaves focus on the matching window; with no match, focus stays on the
			// last window tried and no error is raised.
			if (subStringMatch) {
				logger.info("Inside if condition......");
				break;
			}
		}
		logger.info("Success....\n");
	}

	/**
	 * this will click url
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionUpdateClickBkp(WebDriver driver, DataRow row) {

		// Same search as actionUpdateClick, but Value alone is matched without the base URL in
		// front.
		parentWindow = driver.getWindowHandle().toString();

		Set<String> AllWindowHandles = driver.getWindowHandles();
		for (String handle : AllWindowHandles) {
			driver.switchTo().window(handle);
			String currentURL = driver.getCurrentUrl();
			boolean subStringMatch = currentURL.contains(row.getValue());
			logger.info("Status: " + subStringMatch);
			if (subStringMatch) {
				logger.info("Inside if condition......");
				break;
			}
		}
		logger.info("Success....\n");
	}

	/**
	 * This will close the currentURL
	 * 
	 * @param driver
	 * @param row
	 */
	public void actionPreviousURL(WebDriver driver, DataRow row) {
		String baseUrl = GenericController.baseUrl;
		logger.info("Inside URL Operation:----------" + " ");
		logger.info("URLBrowser:----------" + " " + driver.getCurrentUrl());
		logger.info("URLExcel:----------" + " " + row.getValue());
		// A prefix test, stricter than the contains test in actionUpdateClick, so a window is
		// closed only when its URL begins with base URL plus Value.
		if (driver.getCurrentUrl().startsWith(baseUrl + row.getValue())) {
			// Any failure from close is swallowed, and the switch below still runs.
			try {
				driver.close();
				logger.info("Closed current window,moving to the base window");
			} catch (Exception e) {

			}
		}
		// Runs whether or not a window was closed, using the handle saved by an earlier
		// actionUpdateClick.
		driver.switchTo().window(parentWindow);
		logger.info("Success....\n");
	}

	/**
	 * This will go to the given url and accept a alert
	 * 
	 * @param driver
	 * @param row
	 * @throws ProductException
	 */
	public void actionGoToAlert(WebDriver driver, DataRow row) throws ProductException {
		logger.info("Inside URL Operation:----------" + " ");
		driver.get(row.getObjId());
		try {
			Thread.sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// Runs FileHandler's window action after the wait and before the page is checked for an
		// error text.
		new FileHandler().windowEleAction(driver);
		logger.info("Check for exception/error on page");
		if (org.apache.commons.lang3.StringUtils.containsIgnoreCase(driver.getPageSource(), "exception occured")) {
			logger.info("Exception occured on page : " + driver.getPageSource());
			throw new ProductException("Product Side Exception/Error found on current URL");
		}

		logger.info("Do Nothing....\n");
		logger.info("Success....\n");
	}

	/**
	 * This will first convert the url in required web address then switches to
	 * the particular window on that basis of "URL column"
	 * 
	 * @param driver
	 * @param row
	 * @throws ElementInvisibleException
	 * @throws DataMatchException
	 */
	public void actionSwitchToURL(WebDriver driver, DataRow row) throws ElementInvisibleException, DataMatchException {
		Boolean flag = false;
		Set<String> allWindowHandles = driver.getWindowHandles();
		// The first window whose lower-cased URL contains the lower-cased UlObj keeps focus; the
		// order follows the driver's handle set.
		for (String handle : allWindowHandles) {
			driver.switchTo().window(handle);
			String currentURL = driver.getCurrentUrl().toLowerCase();
			logger.info(currentURL);
			if (currentURL.contains(row.getUlObj().toLowerCase())) {
				flag = true;
				break;
			}
		}
		// With no match, focus is left on the last window tried before the exception is thrown.
		if (flag)
			logger.info("Focused to tab with the specified URL");
		else
			throw new DataMatchException("No tab/window has the specified URL");
	}

	/**
	 * This method will pass URI to an REST endpoint and gather response
	 * 
	 * @throws DataMatchException
	 * @throws NoSuchAlgorithmException
	 * @throws KeyManagementException
	 */
	public void actionRESTAPIRequest(WebDriver driver, DataRow row)
			throws IOException, JSONException, DataMatchException, NoSuchAlgorithmException, KeyManagementException {
		JSONObject obj = new JSONObject();
		JSONArray JSONarray = new JSONArray();
		// The request URL is the configured API base plus UlObj, and ObjId supplies the HTTP
		// method name.
		URL url = new URL(ConfigFileReader.API_URL + row.getUlObj());
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setDoOutput(true);
		conn.setRequestMethod(row.getObjId());
		conn.setRequestProperty("Content-Type", "application/json");

		// A non-empty Value names a JSON file under APIFilePath. It is parsed as a JSONObject
		// before anything is written, so a file that holds an array or invalid JSON throws
		// JSONException and no body is sent.
		if (!row.getValue().isEmpty()) {
			File f = new File(ConfigFileReader.APIFilePath + row.getValue());
			InputStream is = new FileInputStream(f);
			String jsonTxt;
			try {
				jsonTxt = IOUtils.toString(is, "UTF-8");
			} finally {
				is.close();
			}
			obj = new JSONObject(jsonTxt);
			OutputStreamWriter os = new OutputStreamWriter(conn.getOutputStream());
			os.write(obj.toString());
			os.flush();
		}
		// Reading the status code is what sends the request and waits for the reply.
		int HttpResult = conn.getResponseCode();
		logger.info("Response Code : " + HttpResult);
		// ValueToAdd holds the expected status, e.g. "200"; non-numeric text throws
		// NumberFormatException, and any other status fails with the server's reason phrase.
		if (HttpResult == Integer.parseInt(row.getValueToAdd())) {

			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
			String inputLine;
			StringBuffer response = new StringBuffer();

			// Lines are joined without separators, so the stored body loses its line breaks.
			while ((inputLine = in.readLine()) != null) {
				response.append(inputLine);
			}
			in.close();
			String responsePath = response.toString();
			// Shared with the actionRESTAPIResponse checks, which read this string rather than
			// calling the API again.
			GridData.setResponseString(responsePath);
		} else {
			throw new DataMatchException("The Response Returned Was : " + conn.getResponseMessage());
		}
	}

	/**
	 * This method will read data returned from RESTAPIRequest(WebDriver driver,
	 * DataRow row)
	 * 
	 * @throws IOException
	 * @throws JSONException
	 * @throws DataMatchException
	 */
	public void actionRESTAPIResponse(WebDriver driver, DataRow row) throws IOException, JSONException, DataMatchException {

		String responseData = GridData.getResponseString();
		// Branches are tried in order: ObjId markers first, then UlObj markers. "[{" is tested
		// before "{" because "[{" also contains "{", and the same holds for "[{" and "[" in UlObj.
		if (row.getObjId().contains("[{")) {
			// ObjId "[{Name": the response must be a top-level array, and some element's Name
			// field must equal Value.
			String Key = row.getObjId().replace("[{", "");
			int flag = 0;
			JSONArray json_arr1 = new JSONArray(responseData);

			for (int i = 0; i < json_arr1.length(); i++) {
				JSONObject obj = (JSONObject) (json_arr1.get(i));
				// getString throws JSONException as soon as an element lacks the key, even if a
				// later element would match.
				String JsonKey = obj.getString(Key);
				// The key SecurityID is handled apart: the first element decides, passing when the
				// raw text contains "SecurityID" and throwing otherwise.
				if (!Key.equals("SecurityID")) {
					if (JsonKey.equals(row.getValue())) {
						flag = 1;
						logger.info("Success....");
						break;
					}
				} else {
					if (responseData.contains("SecurityID")) {
						logger.info("Success....");
						flag = 1;
						break;
					} else {
						throw new DataMatchException("Response does not contain SecurityID");
					}
				}
			}
			if (flag == 0)
				throw new DataMatchException("Value in sheet does not match the response");
		} else if (row.getObjId().contains("{")) {
			// ObjId "{Name": the response is one object whose Name field must equal Value; for
			// SessionId it only has to be present, since getString still throws when it is
			// missing.
			String Key = row.getObjId().replace("{", "");
			JSONObject obj = new JSONObject(responseData);
			JSONArray jsonarr_1 = new JSONArray();
			String JsonKey = obj.getString(Key);
			if (JsonKey.equals(row.getValue()) || Key.equals("SessionId")) {
				logger.info("Success....");
			} else {
				throw new DataMatchException("Value in sheet does not match the response");
			}
		} else if (row.getUlObj().contains("[{")) {
			String NestedKey = row.getUlObj().replace("[{", "");
			// UlObj "[{a|b" becomes "a|b" and splits to two names, a two-level path; "[{a" gives
			// one name.
			String[] valueArray = NestedKey.split("\\|");
			int flag = 0;
			int arraySize = valueArray.length;
			if (arraySize == 1) {
				JSONArray json_arr3 = new JSONArray(responseData);

				for (int j = 0; j < json_arr3.length(); j++) {
					JSONObject obj = (JSONObject) (json_arr3.get(j));
					// Elements whose field named by ValueToAdd is JSON null are skipped; a missing
					// field throws JSONException instead.
					if (obj.get(row.getValueToAdd()).equals(null)) {
						continue;
					}
					// Each remaining element must hold an array of objects under the name, and
					// each object's field named by ObjId is compared with Value.
					JSONArray jsonarr_1 = (JSONArray) obj.get(NestedKey);
					for (int i = 0; i < jsonarr_1.length(); i++) {
						JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
						{
							String str_data1 = (String) jsonobj_1.get(row.getObjId());
							System.out.println(str_data1);
							if (str_data1.equals(row.getValue())) {
								flag = 1;
								logger.info("Success");
								return;
							} else if (str_data1.equalsIgnoreCase("Underlying Security Id")) {
								String UnderlyingSecurityID = (String) jsonobj_1.get(row.getValue());
								if (!UnderlyingSecurityID.isEmpty() && !UnderlyingSecurityID.equals(null)) {
									flag = 1;
									logger.info("Success");
									return;
								} else {
									throw new DataMatchException("Underlier did not get created");
								}
							}
						}
					}
				}
				if (flag == 0) {
					throw new DataMatchException("The value in sheet did not match the response");
				}
			} else if (arraySize == 2) {
				JSONArray json_arr3 = new JSONArray(responseData);

				for (int j = 0; j < json_arr3.length(); j++) {
					JSONObject obj = (JSONObject) (json_arr3.get(j));
					if (obj.get(row.getValueToAdd()).equals(null)) {
						continue;
					}
					// Two names give a path: the first names an array of objects, and each of
					// those holds an array of objects under the second name.
					JSONArray jsonarr_1 = (JSONArray) obj.get(valueArray[0]);
					for (int i = 0; i < jsonarr_1.length(); i++) {
						JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
						{
							JSONArray jsonarr_2 = (JSONArray) jsonobj_1.get(valueArray[1]);
							for (int k = 0; k < jsonarr_2.length(); k++) {
								JSONObject jsonobj_2 = (JSONObject) (jsonarr_2.get(k));
								String str_data1 = (String) jsonobj_2.get(row.getObjId());
								System.out.println(str_data1);
								if (str_data1.equals(row.getValue())) {
									logger.info("Success....");
									return;
								}
							}
						}
					}
				}
				if (flag == 0) {
					throw new DataMatchException("The value in sheet did not match the response");
				}
			}
		} else if (row.getUlObj().contains("[")) {
			// UlObj "[Name": the response is an object holding an array of objects under Name.
			String NestedKey = row.getUlObj().replace("[", "");
			JSONObject obj = new JSONObject(responseData);
			int flag = 0;
			// ObjId "k1|k2" with Value "v1|v2" requires one element whose k1 is v1 and whose k2 is
			// v2; if Value has fewer parts, it throws ArrayIndexOutOfBoundsException.
			String[] keyArray = row.getObjId().split("\\|");
			if (keyArray.length == 2) {
				String[] valueArray = row.getValue().split("\\|");
				String key1 = keyArray[0];
				String key2 = keyArray[1];
				String value1 = valueArray[0];
				String value2 = valueArray[1];
				JSONArray jsonarr_1 = (JSONArray) obj.get(NestedKey);
				for (int i = 0; i < jsonarr_1.length(); i++) {
					JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
					{
						// Both fields are read before comparing, so every element up to the match
						// needs both keys.
						String str_data1 = (String) jsonobj_1.get(key1);
						System.out.println(str_data1);
						String str_data2 = (String) jsonobj_1.get(key2);
						System.out.println(str_data2);
						if (str_data1.equals(value1)) {
							logger.info(key1 + "found");
							if (str_data2.equals(value2)) {
								flag = 1;
								logger.info("Success....");
								break;
							} else {
								logger.info(key2 + "not found");
							}
						}
					}

				}
				if (flag == 0) {
					throw new DataMatchException("The value in sheet did not match the response");
				}
			} else if (keyArray.length == 1) {
				// With one key, the field named by ObjId is compared with Value in each element.
				JSONArray jsonarr_1 = (JSONArray) obj.get(NestedKey);
				for (int i = 0; i < jsonarr_1.length(); i++) {
					JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
					{
						String str_data1 = (String) jsonobj_1.get(row.getObjId());
						System.out.println(str_data1);
						if (str_data1.equals(row.getValue())) {
							flag = 1;
							logger.info("Success....");
							break;
						}
					}

				}
				if (flag == 0) {
					throw new DataMatchException("The value in sheet did not match the response");
				}
			}
		} else {
			// With no marker in ObjId or UlObj, ObjId only has to appear somewhere in the raw
			// response text.
			if (responseData.contains(row.getObjId())) {
				logger.info("Success....");
			} else {
				throw new DataMatchException("The value in sheet did not match the response");
			}
		}
	}

	/**
	 * This method will read data returned from RESTAPIRequest(WebDriver
	 * driver, DataRow row)
	 * 
	 * @throws IOException
	 * @throws JSONException
	 * @throws DataMatchException
	 */

	public void actionRESTAPIResponseTwoLevelNesting(WebDriver driver, DataRow row)
			throws IOException, JSONException, DataMatchException {

		String responseData = GridData.getResponseString();
		// UlObj "[[[a|b": the response is an array, and only its first element is searched. Its
		// array a holds objects, each of whose b is an array of arrays of objects, and the pair in
		// ObjId and Value must match within one of those objects.
		if (row.getUlObj().contains("[[[")) {
			String keyExtract = row.getUlObj().replace("[[[", "");
			String[] extractedKey = keyExtract.split("\\|");
			String extractedKey1 = extractedKey[0];
			String extractedKey2 = extractedKey[1];
			JSONArray json_arr3 = new JSONArray(responseData);

			JSONObject obj = (JSONObject) (json_arr3.get(0));

			String[] keyArray = row.getObjId().split("\\|");
			String[] valueArray = row.getValue().split("\\|");
			String key1 = keyArray[0];
			String key2 = keyArray[1];
			String value1 = valueArray[0];
			String value2 = valueArray[1];
			int flag = 0;

			JSONArray jsonarr_1 = (JSONArray) obj.get(extractedKey1);
			for (int i = 0; i < jsonarr_1.length(); i++) {
				JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
				JSONArray jsonarr_2 = (JSONArray) jsonobj_1.get(extractedKey2);
				for (int j = 0; j < jsonarr_2.length(); j++) {
					// getJSONArray throws JSONException when an entry of b is not itself an array.
					JSONArray arrayOfarray = jsonarr_2.getJSONArray(j);
					for (int q = 0; q < arrayOfarray.length();q++ ) {
						JSONObject jsonobj_2 = (JSONObject)(arrayOfarray.get(q));
						String str_data1 = (String) jsonobj_2.get(key1);
						System.out.println(str_data1);
						if (str_data1.equals(value1)) {
							// key2 is read only after key1 matches, so objects without key2 are
							// passed over when their key1 differs.
							String str_data2 = (String) jsonobj_2.get(key2);
							System.out.println(str_data2);
							if (str_data2.equals(value2)) {
								flag = 1;
								logger.info("Success....");
								return;
							}
						}
					}
				}
			}
			if (flag == 0) {
				throw new DataMatchException("The value in sheet did not match the response");
			}

		} else if (row.getUlObj().contains("[{[")) {
			int flag = 0;
			// UlObj "[{[a|b": like the branch above, but b holds objects directly rather than
			// arrays of them.
			String nestedKey = row.getUlObj().replace("[{[", "");
			String[] extractedKey = nestedKey.split("\\|");
			String extractedKey1 = extractedKey[0];
			String extractedKey2 = extractedKey[1];
			JSONArray extractedArray = new JSONArray(responseData);
			JSONObject obj = (JSONObject) (extractedArray.get(0));
			String[] keyArray = row.getObjId().split("\\|");
			String[] valueArray = row.getValue().split("\\|");
			String key1 = keyArray[0];
			String key2 = keyArray[1];
			String value1 = valueArray[0];
			String value2 = valueArray[1];

			JSONArray jsonarr_1 = (JSONArray) obj.get(extractedKey1);
			for (int i = 0; i < jsonarr_1.length(); i++) {
				JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
				JSONArray jsonarr_2 = (JSONArray) jsonobj_1.get(extractedKey2);
				for (int j = 0; j < jsonarr_2.length(); j++) {
					JSONObject jsonobj_2 = (JSONObject) (jsonarr_2.get(j));
					String str_data1 = (String) jsonobj_2.get(key1);
					System.out.println(str_data1);
					// Unlike the "[[[" branch, both keys are read before comparing, so every
					// object visited must have key1 and key2.
					String str_data2 = (String) jsonobj_2.get(key2);
					System.out.println(str_data2);
					if (str_data1.equals(value1)) {
						logger.info(key1 + " found");
						if (str_data2.equals(value2)) {
							flag = 1;
							logger.info("Success....");
							return;
						} else {
							logger.info(key2 + " not found");
						}
					}
				}
			}
			if (flag == 0) {
				throw new DataMatchException("The value in sheet did not match the response");
			}

		} else {
			if (row.getUlObj().contains("[")) {
				int flag = 0;
				// UlObj "[a|b": the response is an object rather than an array, then searched
				// along the same a then b path with both keys required.
				String nestedKey = row.getUlObj().replace("[", "");
				String[] extractedKey = nestedKey.split("\\|");
				String extractedKey1 = extractedKey[0];
				String extractedKey2 = extractedKey[1];
				JSONObject obj = new JSONObject(responseData);

				String[] keyArray = row.getObjId().split("\\|");
				String[] valueArray = row.getValue().split("\\|");
				String key1 = keyArray[0];
				String key2 = keyArray[1];
				String value1 = valueArray[0];
				String value2 = valueArray[1];
				JSONArray jsonarr_1 = (JSONArray) obj.get(extractedKey1);
				for (int i = 0; i < jsonarr_1.length(); i++) {
					JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
					JSONArray jsonarr_2 = (JSONArray) jsonobj_1.get(extractedKey2);
					for (int j = 0; j < jsonarr_2.length(); j++) {
						JSONObject jsonobj_2 = (JSONObject) (jsonarr_2.get(j));
						String str_data1 = (String) jsonobj_2.get(key1);
						System.out.println(str_data1);
						String str_data2 = (String) jsonobj_2.get(key2);
						System.out.println(str_data2);
						if (str_data1.equals(value1)) {
							logger.info(key1 + " found");
							if (str_data2.equals(value2)) {
								flag = 1;
								logger.info("Success....");
								return;
							}
						}
					}
				}
				if (flag == 0) {
					throw new DataMatchException("The value in sheet did not match the response");
				}
			}

			else {
				// A UlObj with no bracket marker always fails this check.
				throw new DataMatchException("The value in sheet did not match the response");
			}
		}
	}

	/**
	 * This method will read data returned from RESTAPIRequest(WebDriver
	 * driver, DataRow row)
	 * 
	 * @throws IOException
	 * @throws JSONException
	 * @throws DataMatchException
	 */

	public void actionRESTAPIResponseThreeLevelNesting(WebDriver driver, DataRow row)
			throws IOException, JSONException, DataMatchException {

		String responseData = GridData.getResponseString();

		// UlObj is a plain "a|b|c" path with no marker; the response must be an object, a names an
		// array of objects, each with array b of objects, each with array c of arrays of objects.
		String[] extractedKey = row.getUlObj().split("\\|");
		String extractedKey1 = extractedKey[0];
		String extractedKey2 = extractedKey[1];

		int flag = 0;
		JSONObject obj = new JSONObject(responseData);

		JSONArray jsonarr_1 = (JSONArray) obj.get(extractedKey1);
		for (int i = 0; i < jsonarr_1.length(); i++) {
			JSONObject jsonobj_1 = (JSONObject) (jsonarr_1.get(i));
			JSONArray jsonarr_2 = (JSONArray) jsonobj_1.get(extractedKey2);
			String[] keyArray;
			String[] valueArray;
			// isNull(0) is true for an empty array or a null first entry, so those elements are
			// skipped without reading the third key or the row values.
			if (!jsonarr_2.isNull(0)) {
				String extractedKey3 = extractedKey[2];
				keyArray = row.getObjId().split("\\|");
				valueArray = row.getValue().split("\\|");
				String key1 = keyArray[0];
				String key2 = keyArray[1];
				String value1 = valueArray[0];
				String value2 = valueArray[1];
				for (int j = 0; j < jsonarr_2.length(); j++) {
					JSONObject jsonobj_2 = (JSONObject) (jsonarr_2.get(j));
					JSONArray jsonarr_3 = (JSONArray) jsonobj_2.get(extractedKey3);
					int Array3 = jsonarr_3.length();
					System.out.println(Array3);
					for (int k = 0; k < jsonarr_3.length(); k++) {
						JSONArray arrayOfarray = jsonarr_3.getJSONArray(k);
						for (int p = 0; p < arrayOfarray.length();p++ ) {
							JSONObject jsonobj_3 = (JSONObject)(arrayOfarray.get(p));
							String str_data1 = (String) jsonobj_3.get(key1);
							System.out.println(str_data1);
							if (str_data1.equals(value1)) {
								// key2 is read only after key1 matches, and the first object
								// matching both pairs ends the method.
								String str_data2 = (String) jsonobj_3.get(key2);
								System.out.println(str_data2);
								if (str_data2.equals(value2)) {
									flag = 1;
									logger.info("Success....");
									return;
								}
							}
						}
					}
				}
			}
		}
		if (flag == 0) {
			throw new DataMatchException("The value in sheet did not match the response");
		}

	}

	/**
	 * This method will post request of soap application xml working with one
	 * action through out the file
	 * 
	 * @param driver
	 * @param row
	 * @throws Exception
	 */
	public void actionSOAPAPIRequest(WebDriver driver, DataRow row) throws Exception {
		String soapEndpointUrl = ConfigFileReader.SOAP_URL;
		// The SOAPAction header is the configured prefix plus UlObj, and Value names the request
		// file under SOAPAPIFilePath.
		String soapAction = ConfigFileReader.SOAPAction + row.getUlObj();
		String filePath = ConfigFileReader.SOAPAPIFilePath + row.getValue();
		SOAPConnectionFactory soapConnectionFactory = SOAPConnectionFactory.newInstance();
		SOAPConnection soapConnection = soapConnectionFactory.createConnection();
		SOAPMessage soapResponse;
		try {
			// The connection is closed in finally, so it is released even when the call throws.
			soapResponse = soapConnection.call(createSOAPRequest(soapAction, filePath), soapEndpointUrl);
		} finally {
			soapConnection.close();
		}

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		soapResponse.writeTo(stream);
		// The whole response envelope is serialized and decoded as UTF-8 for logging and the text
		// check below.
		String message = new String(stream.toByteArray(), "utf-8");
		logger.info(message);
		// Prints any failure message; its result is not used, so the step is decided only by the
		// check below.
		SOAPVerifyResponse(soapResponse);
		// ValueToAdd is split on "|" and its second part must appear in the response, e.g. "x|OK"
		// looks for "OK"; without a "|", it throws ArrayIndexOutOfBoundsException.
		if (message.contains(row.getValueToAdd().split("\\|")[1])) {
			logger.info("Success !!");
		} else {
			throw new DataMatchException("The value in sheet did not match the response");
		}

	}

	/**
	 * Adds the SOAPAction and Content-Type headers to the first message's MIME headers, then
	 * passes them into createSoapEnvelope, so the message parsed from the file carries them; that
	 * empty first message is replaced.
	 */
	private static SOAPMessage createSOAPRequest(String soapAction, String filePath) throws Exception {// This
																										// method
																										// will
																										// create
																										// the
																										// soap
																										// request
																										// from
																										// the
																										// passed
																										// xml
																										// file
		MessageFactory messageFactory = MessageFactory.newInstance();
		SOAPMessage soapMessage = messageFactory.createMessage();

		MimeHeaders headers = soapMessage.getMimeHeaders();
		headers.addHeader("SOAPAction", soapAction);
		headers.addHeader("Content-Type", "text/xml");
		soapMessage = createSoapEnvelope(soapMessage, messageFactory, headers, filePath);
		return soapMessage;
	}

	/**
	 * The file must hold a complete SOAP envelope, which is parsed as is with the given headers;
	 * the stream is closed in finally, even when parsing fails.
	 */
	private static SOAPMessage createSoapEnvelope(SOAPMessage soapMessage, MessageFactory messageFactory,
			MimeHeaders headers, String filePath) throws SOAPException, IOException {

		FileInputStream fis = new FileInputStream(filePath);
		try {
			soapMessage = messageFactory.createMessage(headers, fis);
		} finally {
			fis.close();
		}

		return soapMessage;
	}

	/**
	 * getElementsByTagName matches the qualified name, so only the first element written with the
	 * prefix "a" is found, and an empty string is printed when there is none.
	 */
	private static boolean SOAPVerifyResponse(SOAPMessage soapResponse) throws SOAPException, IOException {// This
																											// method
																											// will
																											// read
																											// and
																											// print
																											// the
																											// string
																											// from
																											// tag
																											// 'FailureMessage'
																											// that
																											// is
																											// embedded
																											// between
																											// the
																											// xml
		SOAPBody soapBody = soapResponse.getSOAPBody();
		NodeList nodes = soapBody.getElementsByTagName("a:FailureMessage");
		Node node = nodes.item(0);
		String someMsgContent = null;
		if (node == null)
			someMsgContent = "";
		else
			someMsgContent = node.getTextContent();
		System.out.println(someMsgContent);
		return true;
	}

	/**
	 * This will close all the tabs except the first one
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 */
	public void actionCloseTab(WebDriver driver, DataRow row) {
		// Counted from the same open set that windowsInOrder reads, so the list below has exactly
		// this many entries.
		int totalTabs = driver.getWindowHandles().size();
		logger.info("Open tabs : " + totalTabs);
		// Closes from the last opened window down to the second, leaving the first open.
		// Afterwards focus points at a closed window until the next switchTo.
		List<String> tabs = windowsInOrder(driver);
		// With windows [w0, w1, w2], w2 and then w1 are closed, and w0 stays open.
		for (int i = (totalTabs - 1); i > 0; i--) {
			String winHandle = tabs.get(i);
			driver.switchTo().window(winHandle);
			driver.close();
			logger.info("Closed Tab " + winHandle);
		}
	}

	/**
	 * This will close the single tab on the basis of URL column
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will switch to url on that basis of "URL column" then
	 *            close that tab
	 * @throws DataMatchException
	 */
	public void actionCloseSingleTab(WebDriver driver, DataRow row) throws DataMatchException {
		Boolean flag = false;
		Set<String> allWindowHandles = driver.getWindowHandles();
		for (String handle : allWindowHandles) {
			driver.switchTo().window(handle);
			String currentURL = driver.getCurrentUrl().toLowerCase();
			logger.info(currentURL);
			// Only the first matching window is closed. Focus is left on the closed window, and
			// the next step must switch before using the driver.
			if (currentURL.contains(row.getUlObj().toLowerCase())) {
				driver.close();
				flag = true;
				break;
			}
		}
		if (flag)
			logger.info("Closed the tab with the specified URL");
		else
			throw new DataMatchException("No tab/window has the specified URL");
	}

	/**
	 * This action currently performs no operation
	 * 
	 * @param driver
	 * @param row
	 */

	public void actionGetCaseList(WebDriver driver, DataRow row) {

	}

	/**
	 * Performs alert accept operation
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            Switches to alert/pop-up
	 */
	public void actionAcceptAlert(WebDriver driver, DataRow row) {
		Alert alert = null;
		try {
			alert = driver.switchTo().alert();
			String alertText = driver.switchTo().alert().getText();
			// ObjId must appear in the alert text; if it does not, the alert is still accepted
			// before failing.
			if (!(alertText.contains(row.getObjId()))) {
				alert.accept();
				throw new NoAlertPresentException("Alert present with different text");
			}
			// "Accept" and "Reject" are matched in any case; any other Value is typed into the
			// prompt and then accepted.
			if (row.getValue().equalsIgnoreCase("Accept")) {
				alert.accept();
			} else if (row.getValue().equalsIgnoreCase("Reject")) {
				alert.dismiss();
			} else {
				alert.sendKeys(row.getValue());
				alert.accept();
			}
		} catch (Exception ee) {
			// Every failure, including the text mismatch and a missing alert, is rethrown as a
			// NoAlertPresentException without the original message or cause.
			throw new NoAlertPresentException();
		}
		logger.info("Success...\n");
	}

	/**
	 * This method will open the particular url/navigate to url from previous
	 * open urls
	 * 
	 * @param driver
	 *            This will open the browser
	 * @param row
	 *            This will switch to particular urls
	 */

	public void actionGoToURL(WebDriver driver, DataRow row) {
		int index = 0;
		// The index is parsed before the blank window opens, so non-numeric Value fails without
		// opening a tab, unlike actionGoToNewTab.
		index = Integer.parseInt(row.getValue());
		List<String> tabs = openBlankWindow(driver);
		driver.switchTo().window(tabs.get(index));

		driver.get(row.getObjId());

	}

	/** The open windows: those seen before, in their order, then the others. */
	private static List<String> windowsInOrder(WebDriver driver) {
		Set<String> open = driver.getWindowHandles();
		// retainAll drops handles that have closed; unseen handles are then appended in the set's
		// iteration order. The static list is shared by every instance.
		windows.retainAll(open);
		for (String handle : open)
			if (!windows.contains(handle))
				windows.add(handle);
		// A copy is returned, so callers can index it without changing the shared order.
		return new ArrayList<String>(windows);
	}

	/** Opens a blank window; returns the windows held before it, then the new one. */
	private static List<String> openBlankWindow(WebDriver driver) {
		// This first call records the existing windows, so after the open the blank window is the
		// only unseen handle and lands at the end.
		windowsInOrder(driver);
		((JavascriptExecutor) driver).executeScript("window.open('about:blank');");
		return windowsInOrder(driver);
	}

}
