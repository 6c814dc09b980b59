package com.renrevan.qaautomation.handler;

import static org.junit.Assert.fail;

import com.renrevan.qaautomation.Automation;
import com.renrevan.qaautomation.factory.ElementHandlerFactory;
import com.renrevan.qaautomation.factory.WebDriverFactory;

import java.io.File;
import java.util.Arrays;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.rules.TemporaryFolder;
import org.openqa.selenium.By;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.support.ui.Select;

/**
 * Step rows run on src/test/resources/pages/elements.html as the engine runs them
 * (Automation.step). HEADLESS unless a class swaps the driver.
 */
public abstract class StepRows {

	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();

	static final String PAGES = new File("src/test/resources/pages").getAbsoluteFile().toURI().toString();
	static Automation auto;
	static WebDriver driver;

	@BeforeClass
	public static void config() throws Exception {
		auto = new Automation(tmp.getRoot());
		new ElementHandlerFactory();
		driver = WebDriverFactory.getHeadLessDriver();
	}

	@Before
	public void open() {
		driver.get(PAGES + "elements.html");
	}

	@AfterClass
	public static void quit() {
		driver.quit();
	}

	/** Runs a step row of Type, Action, then ObjId, Value, UlObj, ValueToAdd (Sleep blank). */
	static void step(String type, String action, String... cells) throws Exception {
		String[] c = Arrays.copyOf(cells, 4);
		Automation.step(driver, "", c[0], type, action, c[1], c[2], c[3]);
	}

	/** Runs a step row that must fail, and returns the root cause it failed with. */
	static Throwable fails(String type, String action, String... cells) {
		try {
			step(type, action, cells);
		} catch (Exception e) {
			return ExceptionUtils.getRootCause(e);
		}
		fail(type + " " + action + " passed");
		return null;
	}

	/** Runs a row and returns what the page wrote into span log. */
	static String logged(String type, String action, String... cells) throws Exception {
		step(type, action, cells);
		return text("log");
	}

	static String text(String id) {
		return driver.findElement(By.id(id)).getText();
	}

	static String value(String css) {
		return driver.findElement(By.cssSelector(css)).getAttribute("value");
	}

	static String selected(String css) {
		return new Select(driver.findElement(By.cssSelector(css))).getFirstSelectedOption().getText();
	}
}
