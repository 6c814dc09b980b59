/*
 * Drives one XML step row, CreateRecons, against a local page in a headless browser and checks
 * both the rewritten file and what the page records about the upload. The test writes a two-recon
 * XML file into the temporary root and runs the row. It then reads the file back and compares the
 * page's out text, which must embed the file's new content. A second run with a non-numeric object
 * id must fail with the parse message.
 */
package com.renrevan.qaautomation.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.factory.WebDriverFactory;

import java.io.File;

import org.apache.commons.io.FileUtils;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;

/**
 * A step row of type XML under HEADLESS, on a local clone page whose upload frame reads the file
 * it is given.
 */
public class XMLHandlerTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void createReconsRenamesEveryReconOfTheFileAndUploadsIt() throws Exception {
		// The instance is not kept; it is built only so the temporary root is set up before the
		// row runs.
		new Automation(tmp.getRoot());
		File xml = tmp.newFile("recon.xml");
		FileUtils.writeStringToFile(xml, "<Recons><Recon><Name>Cash</Name><reportviewerid>R</reportviewerid></Recon>"
				+ "<Recon><Name>Stock</Name><reportviewerid>S</reportviewerid></Recon></Recons>", "UTF-8");
		WebDriver driver = WebDriverFactory.getHeadLessDriver();
		driver.get(new File("src/test/resources/pages/recon.html").toURI().toString());
		// Both Recon entries get the same name and viewer id: Recon and Viewer are each joined
		// with the row's 7, giving Recon7 and Viewer7, as the next assertion shows.
		Automation.step(driver, "Viewer", "7", "XML", "CreateRecons", xml.getPath(), "Recon", "7");
		String file = FileUtils.readFileToString(xml, "UTF-8");
		// endsWith rather than equals leaves room for whatever the rewrite puts before the root
		// element.
		assertTrue(file.endsWith("<Recons><Recon><Name>Recon7</Name><reportviewerid>Viewer7</reportviewerid></Recon>"
				+ "<Recon><Name>Recon7</Name><reportviewerid>Viewer7</reportviewerid></Recon></Recons>"));
		// The page's out text logs the steps in order, with the file content between template and
		// clone, so the file must already hold the renamed recons when it is uploaded.
		assertEquals("setup;Config Based;template;" + file + ";clone;", driver.findElement(By.id("out")).getText());
		// Same row with x in place of the object id: the number parse fails, and its message is
		// what Automation.failure returns.
		assertEquals("For input string: \"x\"", Automation.failure(driver, "Viewer", "x", "XML", "CreateRecons", xml.getPath(), "Recon", "7"));
		driver.quit();
	}
}
