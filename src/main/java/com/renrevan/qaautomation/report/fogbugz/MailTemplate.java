/*
 * Turns per-priority issue counts for one product into a list of maps and renders them through a
 * Velocity template into a string buffer. setTemplateData builds the rows from the counts, the
 * product keys in the bug-stats properties and totals read from DataFilter's static fields.
 * setTemplate merges that list into the template under the name petList.
 */
package com.renrevan.qaautomation.report.fogbugz;

import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;

public class MailTemplate {

	private static final Properties prop = CommonPropertyLoader
			.getPropertyLoader(QAAutomationConstants.FOGBUGZ_CONF);

	// ****************************CREATE TEMPLATE FOR EMAIL*********************

	public static StringWriter setTemplate(List<Map> lst) throws Exception,
			IOException {
		VelocityEngine ve = new VelocityEngine();

		ve.setProperty("resource.loader", "classpath");
		ve.setProperty("classpath.resource.loader.class",
				"org.apache.velocity.runtime.resource.loader.ClasspathResourceLoader");

		Properties p = new Properties();
		// The file loader path is taken from root_folder; ve.init(p) applies it, and the engine
		// has to be initialised before getTemplate can load anything.
		p.setProperty("file.resource.loader.path",
				prop.getProperty("root_folder"));
		ve.init(p);

		// load the template file
		Template t = ve.getTemplate("./Template/bugstatstemplate.vm");

		VelocityContext context = new VelocityContext();

		context.put("petList", lst);

		StringWriter writer = new StringWriter();
		t.merge(context, writer);

		return writer;

	}

	// ****************************SET DATA FOR TEMPLATE*********************

	static List<Map> setTemplateData(Map<String, Long> stats, String productname) {

		// list of maps, each map must have the attributes set below
		List<java.util.Map> lst = new ArrayList<java.util.Map>();

		// One map is built per stats entry, in the map's iteration order, so an empty stats map
		// yields an empty list; Total, NewIssues and ClosedIssues are read from DataFilter at call
		// time and are the same in every row.
		for (Map.Entry<String, Long> entry : stats.entrySet()) {

			Map map = new HashMap();

			map.put("Total", DataFilter.totalIssues);
			map.put("Priority", entry.getKey());
			map.put("Count", entry.getValue());
			// Keys are productname plus a suffix, e.g. productname alpha reads alpha_product,
			// alpha_prod and alpha_uat; a missing key stores null.
			map.put("Product",
					prop.getProperty(productname + "_" + "product"));
			map.put("ClientProd", prop.getProperty(productname
					+ "_" + "prod"));
			map.put("ClientUat", prop.getProperty(productname + "_"
					+ "uat"));
			map.put("BuggiestFeature",
					prop.getProperty(productname + "_" + "buggiestfeature"));
			map.put("LastRelease",
					prop.getProperty(productname + "_" + "lastrelease"));
			map.put("NewIssues", DataFilter.newIssues);
			map.put("ClosedIssues", DataFilter.closedIssues);

			lst.add(map);

		}

		return lst;
	}
}
