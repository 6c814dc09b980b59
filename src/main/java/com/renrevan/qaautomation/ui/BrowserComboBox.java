/*
 * Combo box that keeps its own DefaultComboBoxModel; addItems appends each String array row as one
 * item, and BrowserRenderer draws it.
 */
package com.renrevan.qaautomation.ui;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

public class BrowserComboBox extends JComboBox{
	private DefaultComboBoxModel model;

	public BrowserComboBox() {
		super();
		model = new DefaultComboBoxModel();
		setModel(model);
		setRenderer(new BrowserRenderer());
	}
	public void addItems(String[][] items) {
		for (String[] anItem : items) {
			model.addElement(anItem);
		}
	}

}
