package com.renrevan.qaautomation.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;

import org.apache.log4j.Logger;

/**
 * An icon that paints a check box, used to draw the check box in a table header cell.
 */
public class CheckBoxIcon implements Icon {

	public static final Logger logger = Logger.getLogger(CheckBoxIcon.class);

	private final JCheckBox check;

	public CheckBoxIcon(JCheckBox check) {
		this.check = check;
		check.setSize(check.getPreferredSize());
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		Graphics g2 = g.create(x, y, getIconWidth(), getIconHeight());
		check.paint(g2);
		g2.dispose();
	}

	@Override
	public int getIconWidth() {
		return check.getPreferredSize().width;
	}

	@Override
	public int getIconHeight() {
		return check.getPreferredSize().height;
	}
}
