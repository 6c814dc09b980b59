package com.renrevan.qaautomation.ui;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JLabel;
import javax.swing.JList;

import org.apache.log4j.Logger;

/**
 * Draws a BrowserComboBox element, a String[] row of display name and image file name, as the
 * name with the image as its icon.
 */
public class BrowserRenderer extends DefaultListCellRenderer {

	public static final Logger logger = Logger.getLogger(BrowserRenderer.class);

	private static final long serialVersionUID = 1L;

	@Override
	public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected,
			boolean cellHasFocus) {
		JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof String[]) {
			String[] row = (String[]) value;
			label.setText(row[0]);
			label.setIcon(AutomationGUIComponents.createImageIcon(row[1]));
		}
		return label;
	}
}
