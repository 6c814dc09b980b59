/*
 * Applies fixed colors and a font to Swing components. Each instance method casts its argument to
 * JComponent, so a non-component throws ClassCastException. Each sets one hard-coded background,
 * for example (197, 224, 235) for buttons and white for panels and logs.
 */
package com.renrevan.qaautomation.ui;

import java.awt.Color;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.border.TitledBorder;

public class ColorThemeRenderer {
	private Color color;

	public void bgColor(Object comp) {
		color = new Color(255, 255, 255);
		((JComponent) comp).setBackground(color);
	}

	public void btnColor(Object btn) {
		color = new Color(197, 224, 235);
		((JComponent) btn).setBackground(color);
	}

	public void logBackground(Object log) {
		color = new Color(255, 255, 255);
		((JComponent) log).setBackground(color);
	}

	public void treeBackground(Object tree) {
		color = new Color(250, 250, 250);
		((JComponent) tree).setBackground(color);
	}

	public void txtFont(Object txt) {
		((JComponent) txt).setFont(new Font("Calibri", Font.PLAIN, 12));
	}

	public void progressBarColor(Object pBar) {
		color = new Color(242, 242, 242);
		((JComponent) pBar).setBackground(color);

	}

	public static Border setBorderVisible(String title) {
		return BorderFactory.createTitledBorder(title);

	}

	public static Border setBorderInvisible(String title) {

		// A zero-inset EmptyBorder under the title means only the title text is drawn, with no
		// line around the component.
		return new TitledBorder(new EmptyBorder(0, 0, 0, 0), title);

	}

}
