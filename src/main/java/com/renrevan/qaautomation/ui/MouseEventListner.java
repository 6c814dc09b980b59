/*
 * Turns presses on the product tree into selections and runs, and records the browser picked in a
 * combo box. Each press first stores the product from the clicked path. A single click on a leaf
 * stores its text as the run option and enables the edit menu, and a double click on a leaf starts
 * a run. The static isLeafNode carries the single click's result into the double click.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.core.GenericController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.apache.log4j.Logger;

	/** 
	 * The Class MouseEventListner.
	 *
	 */
	public class MouseEventListner implements ActionListener {


		/** The logger. */
		public static final Logger logger = Logger.getLogger(MouseEventListner.class);


		/** The is leaf node. */
		public static boolean isLeafNode = false;

		/** The product. */
		public static Object product = null;

		/**
		 * Adds the click handling for product and test selection to the tree.
		 *
		 * @param tree the tree
		 */
		public static void addMouseEventListners(JTree tree) {

			MouseListener ml = new MouseAdapter() {

				public void mousePressed(MouseEvent e) {
					// On empty space below or beside the rows these give -1 and null, so the click
					// steps further down are skipped.
					int selRow = tree.getRowForLocation(e.getX(), e.getY());
					TreePath selPath = tree.getPathForLocation(e.getX(), e.getY());

					try{
						// Index 1 is the node under the root, so for PRODUCTS > product > test
						// this is the product. A null path throws NullPointerException, and a
						// root-only path throws IllegalArgumentException; either way product keeps
						// its previous value.
						product = selPath.getPathComponent(1);   
						logger.info("Product :"+ product.toString());

					} catch(NullPointerException | IllegalArgumentException npe){
						logger.warn("Nothing to select on existing space. Please select the valid option from the tree.");
					}
					if (selRow != -1) {
						// A double click arrives as two presses: count 1 runs the single-click
						// step, then count 2 runs this one.
						if (e.getClickCount() == 1) {
							mySingleClick(selRow, selPath);
						} else if (e.getClickCount() == 2) {
							myDoubleClick(selRow, selPath);
						}
					}
				}

				private void mySingleClick(int selRow, TreePath selPath) {
					Object obj = selPath.getLastPathComponent();
					TreeNode node = null;
					node = (TreeNode)obj;
					isLeafNode = node.isLeaf();
					System.out.println("STR :: "+obj.toString());

					if(isLeafNode){
						// Clicking a non-leaf node leaves runOption and the edit menu as they
						// were.
						ApplicationThread.runOption = obj.toString();
						AutomationGUIComponents.editMenu.setEnabled(true);
					}

				}

				private void myDoubleClick(int selRow, TreePath selPath) {

					Object obj = selPath.getLastPathComponent();
					System.out.println("Double Click STR :: "+obj.toString());
					if(isLeafNode){
						// The first press picked the leaf; the run starts as Start starts it.
						Action.jButtonStartActionPerformed(null);
					}
				}
			};
			tree.addMouseListener(ml);
		}
		/*
		 * (non-Javadoc)
		 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
		 */
		public void actionPerformed(ActionEvent e) {

			// The cast means this listener must be registered only on a JComboBox whose items are
			// Strings.
			JComboBox cb = (JComboBox)e.getSource();
			String brw = (String)cb.getSelectedItem();
			GenericController.browser = brw;
			logger.info("Run in : "+brw);

		}



	}
