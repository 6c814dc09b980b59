/*
 * Shows a Swing form for editing four keys of a properties file at a fixed path. The constructor
 * lays out label and field rows with a Save button, shows the frame, then loads the file and fills
 * the fields. Loading builds configProps on top of built-in defaults, so the fields show those
 * defaults when the file is missing. Save copies the four field texts into configProps and
 * rewrites the whole file, which relies on configProps having been created by the constructor's
 * load.
 */
package com.renrevan.qaautomation.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * A Java Swing GUI application that provides management for Java application
 * configuration properties file.
 */
public class UserConfigManager extends JFrame {
	/**
	 * Fixed path of the file that is read at startup and overwritten on each save.
	 */
	private File configFile;
	/**
	 * Created in loadProperties with a defaults table. saveProperties writes into the same object,
	 * so keys read from the file but not shown in the form are written back on save.
	 */
	private Properties configProps;
 
	private JLabel labelRaptorUrl = new JLabel("Raptor_Url: ");
	private JLabel labelRaptorHome = new JLabel("Raptor_Home: ");
	private JLabel labelRaptorBaseUrl = new JLabel("Raptor_BaseUrl: ");
	private JLabel labelRaptorUser = new JLabel("Raptor_User: ");
	private JLabel labelRaptorPassword = new JLabel("Raptor_Pwd: ");
	private JLabel labelMailTo  = new JLabel("SendMailTo: ");
	private JLabel labelMailCC  = new JLabel("SendMailCC: ");
	private JLabel labelMailActivate  = new JLabel("Mail_Activate: ");
	private JLabel labelReRun   = new JLabel("SubLevelRerun: ");
	private JLabel labelRetryCount  = new JLabel("RetryCount: ");
	private JLabel labelWaitForElementCount  = new JLabel("WaitForElementCount : ");
	
	private JTextField textRaptorUrl = new JTextField(20);
	private JTextField textRaptorHome = new JTextField(20);
	private JTextField textRaptorBaseUrl = new JTextField(20);
	private JTextField textRaptorUser = new JTextField(20);
	private JTextField textRaptorPassword = new JTextField(20);
	private JTextField textMailTo = new JTextField(20);
	private JTextField textMailCC = new JTextField(20);
	private JTextField textMailActivate = new JTextField(20);
	private JTextField textReRun = new JTextField(20);
	private JTextField textRetryCount = new JTextField(20);
	private JTextField textWaitForElementCount = new JTextField(20);
 
	private JButton buttonSave = new JButton("Save");
	private JButton buttonClose = new JButton("Close");
	
 
	public UserConfigManager() {
		super("Properties Configuration ");
		configFile = new File("E:\\QA_Automation_Selenium\\Config\\appconfig.properties");
		setLayout(new GridBagLayout());
		// One constraints object is reused for every add. GridBagLayout copies it on each call, so
		// changing gridx and gridy afterwards only affects later components.
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.insets = new Insets(10, 10, 5, 10);
		constraints.anchor = GridBagConstraints.WEST;
 
		add(labelRaptorUrl, constraints);
		
		constraints.gridx = 1;
		add(textRaptorUrl, constraints);
		
		constraints.gridy = 1;
		constraints.gridx = 0;
		add(labelRaptorHome, constraints);
		
		constraints.gridx = 1;
		add(textRaptorHome, constraints);
		
		constraints.gridy = 2;
		constraints.gridx = 0;
		add(labelRaptorBaseUrl, constraints);
		
		constraints.gridx = 1;
		add(textRaptorBaseUrl, constraints);
		
		constraints.gridy = 3;
		constraints.gridx = 0;
		add(labelRaptorUser, constraints);
		
		constraints.gridx = 1;
		add(textRaptorUser, constraints);
		
		// Row 4 holds the Save button, spanning both columns and centred. gridwidth and anchor
		// change only here because nothing is added after it.
		constraints.gridy = 4;
		constraints.gridx = 0;
		constraints.gridwidth = 2;
		constraints.anchor = GridBagConstraints.CENTER;
		add(buttonSave, constraints);
 
		buttonSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent event) {
				// An IOException from opening or writing the file is shown in a dialog instead of
				// being thrown, and the frame stays open.
				try {
					saveProperties();
					JOptionPane.showMessageDialog(UserConfigManager.this,
							"Properties were saved successfully!");
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(UserConfigManager.this,
						"Error saving properties file: " + ex.getMessage());
				}
			}
		});
	
 
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		pack();
		setLocationRelativeTo(null);
		setVisible(true);
 
		// The frame is already visible here, so the load and any error dialog appear after it, and
		// the fields stay empty until the lines below run.
		try {
			loadProperties();
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(this,
					"The config.properties file does not exist, default properties loaded.");
		}
 
		// configProps is assigned before the file is opened, so even after a failed load these
		// lookups return the defaults from loadProperties.
		textRaptorUrl.setText(configProps.getProperty("Raptor_Url"));
		textRaptorHome.setText(configProps.getProperty("Raptor_Home"));
		textRaptorBaseUrl.setText(configProps.getProperty("Raptor_BaseUrl"));
		textRaptorUser.setText(configProps.getProperty("Raptor_User"));
	
	}
 
	/**
	 * Load default properties if the properties file does not exist.
	 */
	private void loadProperties() throws IOException {
		Properties defaultProps = new Properties();
		defaultProps.setProperty("Raptor_Url", "www.codejava.net");
		defaultProps.setProperty("Raptor_Home", "3306");
		defaultProps.setProperty("Raptor_BaseUrl", "root");
		defaultProps.setProperty("Raptor_User", "secret");
		
 
		// Passing defaultProps makes getProperty fall back to them for keys missing from the file.
		// store later writes only the keys set on configProps itself.
		configProps = new Properties(defaultProps);
		
		InputStream inputStream = new FileInputStream(configFile);
		try {
			configProps.load(inputStream);
		} finally {
			// Closed in finally, so a malformed file that makes load throw still releases the
			// stream.
			inputStream.close();
		}
	}
 
	/**
	 * Saves properties to the configuration file.
	 */
	private void saveProperties() throws IOException {
		// All four keys are set explicitly, so they are written even when they only had default
		// values before.
		configProps.setProperty("Raptor_Url", textRaptorUrl.getText());
		configProps.setProperty("Raptor_Home", textRaptorHome.getText());
		configProps.setProperty("Raptor_BaseUrl", textRaptorBaseUrl.getText());
		configProps.setProperty("Raptor_User", textRaptorUser.getText());
		
		
		OutputStream outputStream = new FileOutputStream(configFile);
		try {
			configProps.store(outputStream, "host setttings");
		} finally {
			outputStream.close();
		}
	}
 
	public static void main(String[] args) {
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				new UserConfigManager();
				
			}
		});
	
	}
}
