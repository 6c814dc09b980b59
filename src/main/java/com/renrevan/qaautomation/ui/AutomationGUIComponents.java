/*
 * Builds the Swing parts of the automation window with static factory methods: an action bar with
 * a browser selector, run buttons and total/pass/fail counters, a log area, a progress bar, a
 * test-option tree panel, a file-button panel and a menu bar. Widgets that other code reads or
 * changes later are kept in static fields, including the progress bar, count labels, run and pause
 * buttons, the output and test-case buttons, the scheduler menu and the browser combo. Each
 * factory must run before its fields are read, and calling it again replaces them. Button and
 * menu-item listeners call static handlers on Action, and all styling goes through one shared
 * ColorThemeRenderer.
 */
package com.renrevan.qaautomation.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.border.Border;
import javax.swing.text.DefaultCaret;

import org.apache.log4j.Logger;

public class AutomationGUIComponents extends URLStreamHandler {
	public static final Logger logger = Logger.getLogger(AutomationGUIComponents.class);
	/**
	 * Progress bar made by createProgressBar with range 0 to 100; it stays null until that method
	 * has run.
	 */
	public static JProgressBar pBar;
	private final ClassLoader classLoader = null;
	/**
	 * Created once when the class loads, so every bar built by addLabels reuses these three label
	 * objects; a Swing component can belong to only one container, so building a second bar moves
	 * them.
	 */
	public static JLabel passLbl = new JLabel("  0"); // for Pass status count
	public static JLabel failLbl = new JLabel("  0"); // for Fail status count
	public static JLabel totLbl = new JLabel("  0"); // for Total status count

	/**
	 * Items of the browser combo in this order; a JComboBox built from an array selects its first
	 * entry, so Chrome is the initial choice.
	 */
	static String[] browsers = { "Chrome", "IE", "EDGE", "HEADLESS" };
	static JComboBox<Object> browserList;
	/**
	 * Set by createBtnArea, where Pause starts disabled and visible and Resume starts hidden.
	 */
	public static AbstractButton jButtonPause, jButtonResume;
	/**
	 * Start and Stop buttons from createBtnArea; Stop starts disabled.
	 */
	public static AbstractButton jButton1, jButton2;
	/**
	 * One renderer shared by every factory here; each of its methods sets a fixed color, so the
	 * order of calls does not change the result.
	 */
	static ColorThemeRenderer theme = new ColorThemeRenderer();
	private static String[][] countryList = { { "Chrome", "Chrome.jpg" }, { "IE", "IE.jpg" },
			{ "Mozilla", "Mozilla.jpg" } };
	/**
	 * Scheduler menu, built disabled with a tooltip in createMenuArea; this field is the only way
	 * code outside that method can reach it.
	 */
	static JMenu editMenu;
	/**
	 * Output button from createInputBtn, created disabled.
	 */
	public static AbstractButton jButton7;
	/**
	 * Test Case button from createInputBtn, also created disabled.
	 */
	public static AbstractButton jButton8;

	/**
	 * Builds the top action bar and stores Start, Stop, Pause and Resume in the static fields, so
	 * it must run before anything enables or hides them.
	 */
	public static JPanel createBtnArea() {
		JPanel btnpanel = new JPanel(new GridLayout(0, 1));
		Border border = ColorThemeRenderer.setBorderInvisible("Action");
		btnpanel.setBorder(border);
		btnpanel.setName("btnpanel");
		// Replaces the GridLayout passed to the constructor, so the controls sit in one
		// left-to-right row: browser combo, Start, Stop, Status, Config, Pause/Resume, then the
		// counters.
		btnpanel.setLayout(new BoxLayout(btnpanel, BoxLayout.X_AXIS));
		ButtonGroup group = new ButtonGroup();

		// create button
		jButton1 = new JButton("Start");
		customBtn(jButton1);
		jButton2 = new JButton("Stop");
		customBtn(jButton2);
		jButton2.setEnabled(false);
		AbstractButton jButton3 = new JButton("Status");
		customBtn(jButton3);
		AbstractButton jButton4 = new JButton("I/P");
		customBtn(jButton4);
		AbstractButton jButton5 = new JButton("O/P");
		customBtn(jButton5);
		AbstractButton jButton6 = new JButton("Config");
		customBtn(jButton6);
		jButtonPause = new JButton("Pause");
		customBtn(jButtonPause);
		jButtonPause.setEnabled(false);
		jButtonResume = new JButton("Resume");
		customBtn(jButtonResume);
		jButtonResume.setVisible(false);
		jButtonPause.setVisible(true);
		// add buttons
		addBrowserList(btnpanel);
		btnpanel.add(jButton1);
		group.add(jButton1);
		// Fixed 10-pixel gaps keep the buttons apart in the box layout.
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(jButton2);
		group.add(jButton2);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(jButton3);
		group.add(jButton3);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(jButton6);
		group.add(jButton6);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(jButtonPause);
		group.add(jButtonPause);
		// Resume shares Pause's slot with no strut between them; BoxLayout gives a hidden
		// component zero size, so only the visible one of the two takes space.
		btnpanel.add(jButtonResume);
		group.add(jButtonResume);
		btnpanel.add(Box.createHorizontalStrut(30));
		addLabels(btnpanel);
		btnpanel.add(Box.createHorizontalStrut(4));

		// The preferred size of 800 by 50 is what the parent layout uses for this row's height.
		btnpanel.setPreferredSize(new Dimension(800, 50));
		btnpanel.setVisible(true);
		theme.bgColor(btnpanel);
		// Arguments are matched by position in addBtnListners, so changing their order changes
		// which Action handler each button calls.
		addBtnListners(jButton1, jButton2, jButton3, jButton4, jButton5, jButton6, jButtonPause, jButtonResume);
		return btnpanel;
	}

	/**
	 * Appends label and value pairs in the order TOTAL, PASS, FAIL with 10-pixel gaps, using the
	 * shared static count labels.
	 */
	private static void addLabels(JPanel btnpanel) {
		JLabel label0 = new JLabel("TOTAL :");
		btnpanel.add(label0);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(totLbl);
		btnpanel.add(Box.createHorizontalStrut(10));
		JLabel label1 = new JLabel("PASS :");
		btnpanel.add(label1);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(passLbl);
		btnpanel.add(Box.createHorizontalStrut(10));
		JLabel label2 = new JLabel("FAIL :");
		btnpanel.add(label2);
		btnpanel.add(Box.createHorizontalStrut(10));
		btnpanel.add(failLbl);

	}

	/**
	 * The parameter is named like the static Start field and hides it, so only the button passed
	 * in is styled: theme background, black text and no painted border.
	 */
	private static void customBtn(AbstractButton jButton1) {
		theme.btnColor(jButton1);
		jButton1.setForeground(Color.BLACK);
		jButton1.setBorderPainted(false);
	}

	/** Returns an ImageIcon, or null if the path was invalid. */
	protected static ImageIcon createImageIcon(String path) {
		// Resolves path against the working directory. For example, /app and a.png give
		// /app/a.png. If getCanonicalPath throws, path stays relative.
		File currentDirectory = new File(new File(".").getAbsolutePath());
		// Only a MalformedURLException leaves imgURL null and reaches the null branch below;
		// whether the file exists is not checked here.
		try {
			path = currentDirectory.getCanonicalPath() + File.separator + path;
		} catch (IOException e) {
			e.printStackTrace();
		}
		logger.info("path : " + path);
		URL imgURL = null;
		try {
			imgURL = new URL("file://" + path);
		} catch (MalformedURLException e) {
			e.printStackTrace();
		}
		if (imgURL != null) {
			return new ImageIcon(imgURL);
		} else {
			System.err.println("Couldn't find file: " + path);
			logger.info("Couldn't find file: " + path);
			return null;
		}
	}

	/**
	 * Adds the browser combo followed by a 20-pixel gap before the Start button.
	 */
	private static void addBrowserList(JPanel btnpanel) {
		regularJComboBox(btnpanel);
		btnpanel.add(Box.createHorizontalStrut(20));

	}

	// using regular JcomboBox
	private static void regularJComboBox(JPanel btnpanel) {
		// A JComboBox fires action events when the user picks an item, so MouseEventListner
		// receives every browser change.
		browserList = new JComboBox<Object>(browsers);
		Dimension preferredSize = new Dimension(10, 10);
		browserList.setPreferredSize(preferredSize);
		browserList.addActionListener(new MouseEventListner());
		theme.treeBackground(browserList);

		btnpanel.add(browserList);
	}

	// to Create customCombobox panel
	private static void customComboBox(JPanel btnpanel) {
		// Each row of countryList is a String array holding a display name and an image file name,
		// and BrowserRenderer draws each row.
		BrowserComboBox customCombobox = new BrowserComboBox();
		customCombobox.setPreferredSize(new Dimension(320, 20));
		customCombobox.setEditable(true);
		customCombobox.addItems(countryList);
		customCombobox.addActionListener(new MouseEventListner());
		btnpanel.add(customCombobox);
	}

	// to Create test log Text area panel
	public static JPanel createTextLogArea() {
		// Builds the log panel; the text area is written to the static QAAutomationGUI.txtarea, so
		// any code that appends log text reaches this same area.
		JPanel txtpanel = new JPanel();
		Border txtborder = ColorThemeRenderer.setBorderInvisible("Log");
		txtpanel.setBorder(txtborder);
		txtpanel.setName("txtpanel");
		QAAutomationGUI.txtarea = new JTextArea(24, 85);
		DefaultCaret caret = (DefaultCaret) QAAutomationGUI.txtarea.getCaret();
		// With ALWAYS_UPDATE the caret moves to the end on every document change, even when text
		// is added off the event thread, so the scroll pane follows new log lines.
		caret.setUpdatePolicy(DefaultCaret.ALWAYS_UPDATE);
		JScrollPane scrollPane = new JScrollPane(QAAutomationGUI.txtarea);
		QAAutomationGUI.txtarea.setFont(new Font("Aerial", Font.PLAIN, 10));
		txtpanel.add(scrollPane);
		txtpanel.setName("txtpanel");
		// Read-only for the user; log text can still be added in code.
		QAAutomationGUI.txtarea.setEditable(false);
		theme.logBackground(QAAutomationGUI.txtarea);
		txtpanel.setPreferredSize(new Dimension(800, 383));
		txtpanel.setVisible(true);
		theme.bgColor(txtpanel);
		return txtpanel;
	}

	// to Create Progress Bar Area
	public static JPanel createProgressBar() {
		// GridLayout with one column makes the bar fill the panel's width.
		JPanel pbarPanel = new JPanel(new GridLayout(0, 1));
		Border pbarBorder = ColorThemeRenderer.setBorderInvisible("Progress");
		pbarPanel.setBorder(pbarBorder);
		pbarPanel.setName("btnpanel");

		// With a range of 0 to 100 the value is a percentage, and setStringPainted shows it as
		// text such as 42%.
		pBar = new JProgressBar(0, 100);
		pBar.setSize(200, 8);
		pBar.setValue(0);
		pBar.setStringPainted(true);
		theme.progressBarColor(pBar);
		// The fill uses (197, 224, 235), the same color btnColor gives buttons, over the light
		// gray (242, 242, 242) background set just above.
		pBar.setForeground(new Color(197, 224, 235));
		pbarPanel.add(pBar);
		pbarPanel.setPreferredSize(new Dimension(800, 45));
		pbarPanel.setVisible(true);
		theme.bgColor(pbarPanel);
		return pbarPanel;
	}

	/**
	 * Returns an empty panel with a "Footer" titled border; nothing is added to it here.
	 */
	public static JPanel createFooterArea() {
		JPanel pbarPanel = new JPanel(new GridLayout(0, 1));
		Border pbarBorder = BorderFactory.createTitledBorder("Footer");
		pbarPanel.setBorder(pbarBorder);
		pbarPanel.setName("btnpanel");

		return pbarPanel;
	}

	/**
	 * Each argument gets one listener that passes its ActionEvent to a fixed Action method.
	 * Listeners are added, not replaced, so calling this twice for the same buttons makes each
	 * click run its handler twice.
	 */
	public static void addBtnListners(AbstractButton jButton1, AbstractButton jButton2, AbstractButton jButton3,
			AbstractButton jButton4, AbstractButton jButton5, AbstractButton jButton6, AbstractButton jButtonPause,
			AbstractButton jButtonResume) {

		jButton1.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonStartActionPerformed(evt);
			}
		});

		jButton2.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonStopActionPerformed(evt);
			}
		});

		jButton3.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonStatusActionPerformed(evt);
			}
		});

		jButton4.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButton4ActionPerformed(evt);
			}
		});

		jButton5.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButton5ActionPerformed(evt);
			}
		});

		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonConfActionPerformed(evt);
			}
		});
		jButtonPause.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonPausePerformed(evt);
			}
		});

		jButtonResume.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonResumePerformed(evt);
			}
		});

	}

	/**
	 * Wraps the given tree in a scroll pane inside a panel titled TEST OPTIONS; JPanel's default
	 * FlowLayout ignores the BorderLayout.CENTER constraint and gives the scroll pane its
	 * preferred size.
	 */
	static JPanel createTestOptions(JTree tree) {
		JScrollPane scrollPane1 = new JScrollPane(tree);

		JPanel westPan = new JPanel();
		westPan.setName("westPan");
		Border westPanborder = BorderFactory.createTitledBorder("TEST OPTIONS");
		westPan.setBorder(westPanborder);
		westPan.add(scrollPane1, BorderLayout.CENTER);
		westPan.add(scrollPane1);
		westPan.setSize(500, 750);
		westPan.setVisible(true);
		theme.bgColor(westPan);
		return westPan;
	}

	/**
	 * Builds a row of Input, Output and Test Case buttons plus a Run Incognito check box. Output
	 * and Test Case start disabled and are kept in static fields so other code can enable them.
	 */
	static JPanel createInputBtn(JTree tree) {
		ButtonGroup group = new ButtonGroup();
		JPanel westPan = new JPanel(new FlowLayout());
		westPan.setName("westPan1");
		Border westPanborder = ColorThemeRenderer.setBorderInvisible("Files");
		westPan.setBorder(westPanborder);
		westPan.setSize(100, 50);
		westPan.setVisible(true);
		westPan.add(Box.createHorizontalStrut(4));
		AbstractButton jButton6 = new JButton("Input");
		customBtn(jButton6);
		westPan.add(jButton6);
		group.add(jButton6);
		westPan.add(Box.createHorizontalStrut(4));
		jButton7 = new JButton("Output");
		jButton7.setEnabled(false);
		customBtn(jButton7);
		westPan.add(jButton7);
		theme.bgColor(westPan);
		group.add(jButton7);
		westPan.add(Box.createHorizontalStrut(4));
		jButton8 = new JButton("Test Case");
		jButton8.setEnabled(false);
		customBtn(jButton8);
		westPan.add(jButton8);
		group.add(jButton8);

		addBtnListner(jButton6, jButton7, jButton8);

		westPan.add(Box.createHorizontalStrut(30));
		JCheckBox checkbox1 = new JCheckBox("Run Incognito");
		checkbox1.setMnemonic(KeyEvent.VK_R);
		// The check box starts checked and toggles with Alt+R; its changes go to an ActionHandler
		// instance.
		checkbox1.setSelected(true);
		theme.bgColor(checkbox1);
		ActionListener actionListener = new ActionHandler();
		checkbox1.addActionListener(actionListener);
		westPan.add(checkbox1);
		return westPan;
	}

	/**
	 * Wires Input, Output and Test Case to their Action handlers by position, the same way
	 * addBtnListners does for the action bar.
	 */
	public static void addBtnListner(AbstractButton jButton6, AbstractButton jButton7, AbstractButton jButton8) {
		jButton6.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonInputActionPerformed(evt);
			}
		});

		jButton7.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonOutputActionPerformed(evt);
			}
		});
		
		jButton8.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonTestCaseActionPerformed(evt);
			}});

	}

	@Override
	protected URLConnection openConnection(URL u) throws IOException {
		return null;
	}

	// MENU AREA
	static JMenuBar createMenuArea() {
		// Builds the menu bar with File, Scheduler, Setting, Run and Help in that order. Run's
		// items reuse the same Action handlers as the Start, Stop, Pause and Resume buttons, and
		// Config reuses the Config button's handler.
		JMenuBar menuBar = new JMenuBar();
		theme.bgColor(menuBar);

		// Build the first menu.
		JMenu fileMenu = new JMenu("File");
		fileMenu.setMnemonic(KeyEvent.VK_F);
		theme.bgColor(fileMenu);

		// Edit menu
		editMenu = new JMenu("Scheduler");
		editMenu.setMnemonic(KeyEvent.VK_E);
		editMenu.setEnabled(false);
		editMenu.setToolTipText("Select a trigger point first");
		theme.bgColor(editMenu);

		JMenuItem createScheduler = new JMenuItem("Create");
		theme.bgColor(createScheduler);

		JMenuItem updateScheduler = new JMenuItem("Update");
		theme.bgColor(updateScheduler);

		JMenuItem deleteScheduler = new JMenuItem("Delete");
		theme.bgColor(deleteScheduler);
		JMenu settingMenu = new JMenu("Setting");
		settingMenu.setMnemonic(KeyEvent.VK_S);
		theme.bgColor(settingMenu);
		// Build Run menu.
		JMenu runMenu = new JMenu("Run");
		runMenu.setMnemonic(KeyEvent.VK_R);
		theme.bgColor(runMenu);
		JMenuItem runMenuItem = new JMenuItem("Run");
		theme.bgColor(runMenuItem);
		JMenuItem stopMenuItem = new JMenuItem("Terminate");
		theme.bgColor(stopMenuItem);
		JMenuItem suspendMenuItem = new JMenuItem("Suspend");
		theme.bgColor(suspendMenuItem);
		JMenuItem resumeMenuItem = new JMenuItem("Resume");
		theme.bgColor(resumeMenuItem);

		JMenu helpMenu = new JMenu("Help");
		helpMenu.setMnemonic(KeyEvent.VK_H);
		// Build first menu in the menu bar.
		JMenuItem newMenuItem = new JMenuItem("New");
		theme.bgColor(newMenuItem);
		// New, Open and Exit get action commands, but this method attaches no listener to them.
		newMenuItem.setActionCommand("New");

		JMenuItem openMenuItem = new JMenuItem("Open");
		theme.bgColor(openMenuItem);
		openMenuItem.setActionCommand("Open");

		JMenuItem exitMenuItem = new JMenuItem("Exit");
		theme.bgColor(exitMenuItem);
		exitMenuItem.setActionCommand("Exit");

		fileMenu.add(newMenuItem);
		fileMenu.add(openMenuItem);
		fileMenu.add(exitMenuItem);

		// Run menu
		runMenu.add(runMenuItem);
		runMenu.add(stopMenuItem);
		runMenu.add(suspendMenuItem);
		runMenu.add(resumeMenuItem);

		JMenuItem about = new JMenuItem("About");
		theme.bgColor(about);
		// Setting menu
		JMenuItem schedulerMenuItem = new JMenuItem("Opera Option");
		theme.bgColor(schedulerMenuItem);
		JMenuItem configMenuItem = new JMenuItem("Config");
		theme.bgColor(configMenuItem);
		JMenuItem bugConfig = new JMenuItem("Bug Option");
		theme.bgColor(bugConfig);
		// Alt+B picks Bug Option while the Setting menu is open.
		bugConfig.setMnemonic(KeyEvent.VK_B);
		// adding action handlers for all menu items

		runMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Action.jButtonStartActionPerformed(e);
			}
		});

		stopMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Action.jButtonStopActionPerformed(e);
			}
		});
		suspendMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Action.jButtonPausePerformed(e);
			}
		});
		resumeMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Action.jButtonResumePerformed(e);
			}
		});

		about.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent e) {
				Action.aboutActionPerformed(e);
			}
		});

		schedulerMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.schedulerActionPerformed(evt);
			}
		});

		configMenuItem.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jButtonConfActionPerformed(evt);
			}
		});

		bugConfig.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.bugConfigActionPerformed(evt);
			}
		});
		createScheduler.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jMenuItemCreateSchedulerActionPerformed(evt);
			}
		});

		updateScheduler.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jMenuItemUpdateSchedulerActionPerformed(evt);
			}
		});

		deleteScheduler.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				Action.jMenuItemDeleteSchedulerActionPerformed(evt);
			}
		});
		settingMenu.add(schedulerMenuItem);
		settingMenu.add(configMenuItem);
		settingMenu.add(bugConfig);
		editMenu.add(createScheduler);
		editMenu.add(updateScheduler);
		editMenu.add(deleteScheduler);

		helpMenu.add(about);
		// Add the menu to the menu bar.
		menuBar.add(fileMenu);
		menuBar.add(editMenu);
		menuBar.add(settingMenu);
		menuBar.add(runMenu);
		menuBar.add(helpMenu);

		return menuBar;
	}

}
