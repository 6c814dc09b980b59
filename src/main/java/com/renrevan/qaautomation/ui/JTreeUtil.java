package com.renrevan.qaautomation.ui;

import javax.swing.JTree;

import org.apache.log4j.Logger;

/**
 * Tree helpers for the test option tree.
 */
public class JTreeUtil {

	public static final Logger logger = Logger.getLogger(JTreeUtil.class);

	/**
	 * Expands every row of the tree, including rows that appear as their parents expand.
	 */
	public static void expandAll(JTree tree) {
		for (int i = 0; i < tree.getRowCount(); i++) {
			tree.expandRow(i);
		}
	}
}
