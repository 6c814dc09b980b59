/*
 * Builds and shows the main window, and puts a confirmation step in front of closing it. The
 * content pane gets a top menu in the north, the product tree panel in the west and a results
 * panel in the center. Clicks on the tree are handled by MouseEventListner. Confirming the close
 * stops the recorder, the application thread and the browser driver, then exits the JVM.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.core.ProductController;
import com.renrevan.qaautomation.intercept.TargetRoadMapRecorder;
import com.renrevan.qaautomation.util.LogWriter;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.Hashtable;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;

import org.apache.log4j.Logger;

	/**
	 * The Class QAAutomationGUI.
	 */
	public class QAAutomationGUI {


		/** The logger. */
		public static final  Logger logger = Logger.getLogger(QAAutomationGUI.class);



		/** The content pane. */
		public static Container contentPane;


		/** The app. */
		public static ApplicationThread app;

		/** The txtarea. */
		public static JTextArea txtarea;

		/** The newline. */
		public static final String newline ="\n";

		/** The theme. */
		public static ColorThemeRenderer theme = new ColorThemeRenderer();

		/**
		 * Render automation gui.
		 */
		public static void renderAutomationGUI(){

			JFrame frame = new JFrame("IVP TestMate");

			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

			//Set up the content pane.
			contentPane = frame.getContentPane();


			// ###############  TOP MENU BAR #######################################
			JPanel topMenu = createTopMenu();
			contentPane.add(topMenu, BorderLayout.NORTH);

			// ################# WEST PANEL #########################################

			JPanel westPan = createLPanel();
			contentPane.add(westPan, BorderLayout.WEST);


			// ################# WEST PANEL DONE #####################################

			// ####################  CENTER PANEL #############################

			JPanel eastPan = createRPanel();
			contentPane.add(eastPan, BorderLayout.CENTER);

			//Display the window.
			setFrameProperties(frame);

			// The icon is images/logo.jpg under AUTOMATION_PATH. A missing file throws
			// nothing here; the frame simply has no icon.
			frame.setIconImage(Toolkit.getDefaultToolkit().getImage(QAAutomationConstants.AUTOMATION_PATH+File.separator + "images" + File.separator + "logo.jpg"));


			// This replaces the EXIT_ON_CLOSE set earlier. Closing therefore goes only through the
			// listener below, and answering No keeps the window open.
			frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

			addWindowListener(frame);

		}
		private static void addWindowListener(JFrame frame){

			frame.addWindowListener( new WindowAdapter() {

				public void windowClosing(WindowEvent windowEvent) {
					// Closing the dialog without answering returns CLOSED_OPTION (-1). That is not
					// YES_OPTION, so it cancels the same way No does.
					int reply = -2;

					reply = JOptionPane.showConfirmDialog(frame, "This action will close all automation thread and browser instance.", "Are you sure to close IVP TestMate?", JOptionPane.YES_NO_OPTION);


					if (reply == JOptionPane.YES_OPTION) {
						frame.setVisible(false);

						if(app!=null){
							// The running recording is closed before the thread is stopped.
							TargetRoadMapRecorder.shutDownRoadMapRecorder();
							app.stop();

							try {
								// Any exception from close or quit is only logged. The log line
								// and System.exit below still run.
								if(ProductController.driver != null){
									ProductController.driver.close();
									ProductController.driver.quit();    							
								}						
							} catch (Exception ee) {
								logger.warn(ee.getMessage());
							}
							LogWriter.writeLog("Application Thread is Killed..\n");
						}else{
							LogWriter.writeLog("No Application Thread found to stop..\n");

						}

						// Reached only on Yes, whether or not an application thread existed.
						System.exit(0);

					} 
				}
			});
		}
		/**
		 * Sets the frame properties.
		 *
		 * @param frame the new frame properties
		 */
		public static void setFrameProperties(JFrame frame) {
			// setVisible runs here, so the icon and close listener added after this call go onto a
			// frame that is already shown. Passing null to setLocationRelativeTo centers it on the
			// screen.
			frame.setSize(1270, 620);
			frame.setVisible(true);
			frame.setResizable(true);
			frame.setLocationRelativeTo(null);
		}

		/**
		 * Creates the top menu.
		 *
		 * @return the j panel
		 */
		private static JPanel createTopMenu() {

			JPanel topPan = new JPanel(new FlowLayout(FlowLayout.LEFT));
			topPan.setName("topPan");
			Border topPanborder = ColorThemeRenderer.setBorderInvisible("Menu");
			topPan.setBorder(topPanborder);

			JMenuBar menuItem = AutomationGUIComponents.createMenuArea();
			topPan.add(menuItem);
			theme.bgColor(topPan);
			return topPan;
		}

		/**
		 * Creates the r panel.
		 *
		 * @return the j panel
		 */
		private static JPanel createRPanel() {
			// A plain JPanel uses FlowLayout, which ignores the BorderLayout constraints passed
			// below. The three panels are placed in the order they are added: buttons, progress
			// bar, text log.
			JPanel eastPan = new JPanel();
			eastPan.setName("eastPan");
			Border eastPanborder = BorderFactory.createTitledBorder("Results" );
			eastPan.setBorder(eastPanborder);

			JPanel btnpanel = AutomationGUIComponents.createBtnArea();
			JPanel pbarPanel = AutomationGUIComponents.createProgressBar();
			JPanel txtpanel = AutomationGUIComponents.createTextLogArea();

			eastPan.add(btnpanel, BorderLayout.PAGE_START);
			eastPan.add(pbarPanel, BorderLayout.CENTER);
			eastPan.add(txtpanel, BorderLayout.PAGE_END);
			theme.bgColor(eastPan);
			return eastPan;

		}

		/**
		 * Creates the l panel.
		 *
		 * @return the j panel
		 */
		private static JPanel createLPanel() {
			JPanel pan = new JPanel(new BorderLayout());


			DefaultMutableTreeNode root = new DefaultMutableTreeNode("PRODUCTS");
			Hashtable<String, Object> hashtable = new Hashtable<>();
			AutomationTestCategory.populateLeftPanelOptions(hashtable);
			// createChildren adds one child per hashtable key. A value that is an array, Vector or
			// Hashtable becomes nested children, and any other value becomes a leaf. This gives
			// the PRODUCTS > product > test shape that MouseEventListner reads, in Hashtable
			// iteration order, not insertion order.
			JTree.DynamicUtilTreeNode.createChildren((DefaultMutableTreeNode)root, hashtable);
			// This is a global UIManager default. It must be set before the JTree is created so
			// the tree's renderer picks it up, and it also affects trees created afterwards.
			UIManager.put("Tree.rendererFillBackground",false);

			JTree tree = new JTree(root);
			theme.txtFont(tree);
			theme.treeBackground(tree);
			JTreeUtil.expandAll(tree);


			JPanel westPan = AutomationGUIComponents.createTestOptions(tree);
			JPanel westPanl = AutomationGUIComponents.createInputBtn(tree);

			MouseEventListner.addMouseEventListners(tree);

			pan.add(westPan, BorderLayout.NORTH);
			pan.add(westPanl, BorderLayout.SOUTH);
			theme.bgColor(pan);
			return pan;
		}

		/**
		 * Creates the l panel1.
		 *
		 * @return the j panel
		 */
		private static JPanel createLPanel1() {
			// Builds the same tree as createLPanel, but without the fill-background default, font
			// or theme. It returns only the test options panel.
			DefaultMutableTreeNode root = new DefaultMutableTreeNode("PRODUCTS");
			Hashtable<String, Object> hashtable = new Hashtable<>();
			AutomationTestCategory.populateLeftPanelOptions(hashtable);
			JTree.DynamicUtilTreeNode.createChildren((DefaultMutableTreeNode)root, hashtable);


			JTree tree = new JTree(root);
			JTreeUtil.expandAll(tree);


			JPanel westPan = AutomationGUIComponents.createTestOptions(tree);

			MouseEventListner.addMouseEventListners(tree);
			return westPan;
		}


	}
