/*
 * Constructing the object queues an HTML about text onto the Swing event thread, which shows it in
 * a plain message dialog. Each construction also builds a JFrame and a QAAutomationGUI through its
 * field initializers.
 */
package com.renrevan.qaautomation.ui;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

public class AboutActionListener {
	public static Container contentPane;
	JFrame frame = new JFrame("About TestMate");
	JLabel lbl;
	QAAutomationGUI ui = new QAAutomationGUI();

	final JPopupMenu popup = new JPopupMenu();

	public AboutActionListener() {
		Runnable r = new Runnable() {
			public void run() {
				final String pt1 = "<html><body width='";
				final String pt2 = "'><h1>NWP TestMate</h1>"
						+ "<p>Version :&emsp;v1.3.0<p>"
						+ "Author :&emsp;NWP team<p>"
						+ "Developer :&emsp;Jane Doe (<a href=mailto:jdoe@mail.example>jdoe@mail.example</a>)<p>"
						+ "Home Page :&emsp;<a href=www.company.example>www.company.example</a><br><br>"
						+ "<p>Copyright © 2016 Northwind Partners. All rights reserved."
						+ "</body></html>";

				JPanel contentPane = new JPanel(new BorderLayout());
				int width = 375;
				// The width goes between pt1 and pt2, so the body tag ends up with width '375' and
				// the HTML label wraps its text at that width.
				String s = pt1 + width + pt2;
				JOptionPane.showMessageDialog(null, s);
			}
		};

		// The constructor returns at once; the dialog appears later, when the event thread runs
		// the Runnable.
		SwingUtilities.invokeLater(r);

	}

}
