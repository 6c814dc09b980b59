/*
 * Creates a series of clone setups through a web page, rewriting a local XML file before each
 * upload. actionCreateRecons loops over a numeric suffix range. For each suffix, actionUpdate
 * rewrites every Recon entry's Name and reportviewerid in the file named by the row's value. Then
 * create opens the clone setup, picks the config-based source, uploads that same file through a
 * frame and triggers the clone. The file on disk is the state the rewrite and upload share, so
 * each update must finish before its upload; waits are mostly fixed sleeps.
 */
package com.renrevan.qaautomation.handler;

import com.renrevan.qaautomation.pojo.DataRow;
import com.renrevan.qaautomation.util.AutomationUtil;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class XMLHandler extends AbstractElementHandler {

	/**
	 * Standalone run that rewrites the fixed file once with suffix 1, with no browser; a parse
	 * failure is printed and ends the run before anything is written.
	 */
	public static void main(String[] args) {

		String filepath = "E:\\JMeterGraphs\\ReconConfig 1000 Record 30 AttributeCash.xml";

		File xmlFile = new File(filepath);
		DocumentBuilderFactory docFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder;

		try {
			// Do not resolve external entities
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setXIncludeAware(false);
			docFactory.setExpandEntityReferences(false);
			docBuilder = docFactory.newDocumentBuilder();
			Document doc = null;
			try {
				doc = docBuilder.parse(xmlFile);
			} catch (SAXException | IOException e) {
				e.printStackTrace();
				return;
			}

			// Normalize the XML Structure
			doc.getDocumentElement().normalize();

			// Same field roles as in actionCreateRecons: value is the file, ulObj the Name prefix,
			// objName the reportviewerid prefix.
			DataRow row = new DataRow();
			row.setObjName("User");
			row.setValue(filepath);
			row.setUlObj("Accounting Cash Shal");
			row.setValueToAdd("1");

			updateAttributeValue(doc, row, 1);

			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(new File(filepath));
			transformer.transform(source, result);

			System.out.println("Done");

		} catch (ParserConfigurationException | TransformerException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sleeps for whole seconds; any exception, interruption included, is swallowed and the caller
	 * continues early.
	 */
	private void pause(int seconds) {
		try {
			Thread.sleep(seconds * 1000);
		} catch (Exception e) {

		}
	}

	public void actionCreateRecons(WebDriver driver, DataRow row) {

		try {

			// The range is inclusive, from valueToAdd to objId. For example, "3" and "5" clone
			// three times, with suffixes 3, 4 and 5. If the start exceeds the end, nothing runs.
			// Any exception stops the remaining iterations and fails the step.
			for (int suffix = Integer.parseInt(row.getValueToAdd()); suffix <= Integer.parseInt(row.getObjId()); suffix++) {

				// The file is rewritten for this suffix before create uploads it.
				actionUpdate(driver, row, suffix);
				logger.info("XML updated");
				pause(5);

				create(driver, row, suffix);

				pause(5);
			}

		} catch (Exception ee) {
			ee.printStackTrace();
			throw ee;
		}
	}

	/**
	 * Order matters: the link opens the setup page, and the source must be Config Based before the
	 * upload template option is chosen. The file is then placed in the input, uploaded, and only
	 * then cloned.
	 */
	private void create(WebDriver driver, DataRow row, int suffix) {

		AutomationUtil.chkForLinkElement(driver, "Recon Clone Setup");

		WebElement elem = driver.findElement(By
				.cssSelector("a[title='Recon Clone Setup']"));

		((JavascriptExecutor) driver)
				.executeScript("arguments[0].click();", elem);

		pause(5);

		AutomationUtil.chkForElementById(driver,
				"ctl00_Content_ReconCloneSetup_ddlSources");

		// Both the AutomationUtil check and the inherited waitForElement run before the element is
		// wrapped in Select, which throws if it is not a select.
		waitForElement(driver, "ctl00_Content_ReconCloneSetup_ddlSources");

		Select selectElement = new Select(driver.findElement(By
				.id("ctl00_Content_ReconCloneSetup_ddlSources")));
		selectElement.selectByVisibleText("Config Based");

		pause(2);

		AutomationUtil.chkForElementById(driver,
				"ctl00_Content_ReconCloneSetup_rdUploadTemplate");

		// The button is focused before the wait and clicked by script after it.
		WebElement button = driver.findElement(By
				.id("ctl00_Content_ReconCloneSetup_rdUploadTemplate"));
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].focus();", button);

		waitForElement(driver, "ctl00_Content_ReconCloneSetup_rdUploadTemplate");

		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", button);

		pause(2);

		actionFileLoad(driver, row);
		pause(2);
		actionFileUpload(driver, row);

		pause(2);
		actionClone(driver, row);

		pause(2);

	}

	/**
	 * Clicks the clone button by script, then holds for a fixed fifty seconds, so the next loop
	 * pass starts only after that wait.
	 */
	public void actionClone(WebDriver driver, DataRow row) {

		AutomationUtil.chkForElementById(driver,
				"ctl00_Content_ReconCloneSetup_btnUploadConfigTemplate");

		WebElement elem1 = driver.findElement(By
				.id("ctl00_Content_ReconCloneSetup_btnUploadConfigTemplate"));

		((JavascriptExecutor) driver).executeScript(
				"arguments[0].focus();", elem1);
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", elem1);

		logger.info("Clone btn clicked");

		pause(50);
		logger.info("Success....\n");
	}

	public void actionFileLoad(WebDriver driver, DataRow row) {
		// The file input sits inside the upload frame, and sendKeys places the path from value in
		// it. Switching back to the top document is needed before create looks up page ids again.
		driver.switchTo().frame(
				driver.findElement(By.id("fileUploadTemplate_iframeContainer")));

		WebElement elem = driver.findElement(By.name("fileUpload"));

		elem.sendKeys(row.getValue());

		driver.switchTo().defaultContent();

		logger.info("Success....\n");
	}

	public void actionFileUpload(WebDriver driver, DataRow row) {
		// Enters the same upload frame again, since actionFileLoad left it.
		driver.switchTo().frame(
				driver.findElement(By.id("fileUploadTemplate_iframeContainer")));

		logger.info("switched to frame");
		try {
			Thread.sleep(3000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}

		WebElement elem = driver.findElement(By.id("btnUploadFile"));
		logger.info("id is :" + elem.getAttribute("id"));

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		((JavascriptExecutor) driver).executeScript(
				"arguments[0].focus();", elem);
		((JavascriptExecutor) driver).executeScript(
				"arguments[0].click();", elem);
		logger.info("Upload btn clicked");

		try {
			Thread.sleep(3000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}

		// The alert is accepted while still inside the frame; the switch back follows it.
		windowEleAction(driver);

		driver.switchTo().defaultContent();

		logger.info("Success....\n");
	}

	public void windowEleAction(WebDriver driver) {

		// If no alert is open, the exception is printed and the step still reports success.
		try {
			/* Handle window for alert */
			driver.switchTo().alert().accept();

		} catch (Exception ee) {
			ee.printStackTrace();

		}

		logger.info("Success....\n");

	}

	public void actionUpdate(WebDriver driver, DataRow row, int suffix) {

		// value is both the file read here and the file written back below, so each pass replaces
		// the previous pass's names.
		String filepath = row.getValue();

		File xmlFile = new File(filepath);
		DocumentBuilderFactory docFactory = DocumentBuilderFactory
				.newInstance();
		DocumentBuilder docBuilder;

		try {
			// Do not resolve external entities
			docFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			docFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			docFactory.setXIncludeAware(false);
			docFactory.setExpandEntityReferences(false);
			docBuilder = docFactory.newDocumentBuilder();
			Document doc = null;
			// A parse failure becomes a RuntimeException that ends the calling loop. Parser or
			// transformer setup failures below are only printed, so the file stays as it was and
			// the loop goes on.
			try {
				doc = docBuilder.parse(xmlFile);
			} catch (SAXException | IOException e) {
				throw new RuntimeException(e);
			}

			// Normalize the XML Structure
			doc.getDocumentElement().normalize();

			updateAttributeValue(doc, row, suffix);

			TransformerFactory transformerFactory = TransformerFactory
					.newInstance();
			Transformer transformer = transformerFactory.newTransformer();
			DOMSource source = new DOMSource(doc);
			StreamResult result = new StreamResult(new File(filepath));
			transformer.transform(source, result);

			System.out.println("Done");

		} catch (ParserConfigurationException | TransformerException e) {
			e.printStackTrace();
		}
	}

	// Method to update value for a attribute
	private static void updateAttributeValue(Document doc, DataRow row,
			int suffix) {
		// Every Recon element is rewritten, not just the first. Name becomes ulObj plus suffix and
		// reportviewerid becomes objName plus suffix, so ulObj "Cash" with suffix 3 gives "Cash3".
		// Each Recon must hold both tags with a text first child, or a NullPointerException stops
		// the update. Old and new values are printed for each entry.
		NodeList recAttr = doc.getElementsByTagName("Recon");

		Element rec = null;

		for (int index = 0; index < recAttr.getLength(); index++) {

			rec = (Element) recAttr.item(index);
			String recname = rec.getElementsByTagName("Name").item(0)
					.getFirstChild().getNodeValue();
			System.out.println(recname);

			String rptId = rec.getElementsByTagName("reportviewerid").item(0)
					.getFirstChild().getNodeValue();
			System.out.println(rptId);

			rec.getElementsByTagName("Name").item(0).getFirstChild()
					.setNodeValue(row.getUlObj() + (suffix));

			rec.getElementsByTagName("reportviewerid").item(0).getFirstChild()
					.setNodeValue(row.getObjName() + (suffix));

			recname = rec.getElementsByTagName("Name").item(0).getFirstChild()
					.getNodeValue();
			System.out.println(recname);

			rptId = rec.getElementsByTagName("reportviewerid").item(0)
					.getFirstChild().getNodeValue();
			System.out.println(rptId);

		}
	}

}
