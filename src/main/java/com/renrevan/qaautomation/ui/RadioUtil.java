package com.renrevan.qaautomation.ui;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.border.Border;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

/** This is utility class to:
 *  (a) create *JRadioButton* (grouping) options
 *  (b) return currently selected option from the set of *JRadioButton* called grouping
 */

/**
 * The Class RadioUtil.
 */
class RadioUtil  {

	/** The logger. */
	public static final Logger logger = Logger.getLogger(RadioUtil.class);

	/**
	 * Static helpers only, so no instances are created.
	 */
	private RadioUtil() {}

	/**
	 * Gets the selected elements.
	 *
	 * @param container the container
	 * @return the selected elements
	 */
	public static Enumeration getSelectedElements(Container container) {
		// This searches exactly one level down: JPanels directly inside the container, then
		// JRadioButtons directly inside each panel. Buttons placed elsewhere are ignored. It
		// returns button texts, in component order. The enumeration is empty when nothing is
		// selected.
		Vector selections = new Vector();
		Component[] components = container.getComponents();

		for (int i = 0, n = components.length; i < n; i++) {
			if (components[i] instanceof JPanel) {
				JPanel iPanel = (JPanel) components[i];
				for(int j = 0; j < iPanel.getComponentCount(); j++) {
					if (iPanel.getComponent(j) instanceof JRadioButton) {
						JRadioButton button = (JRadioButton) iPanel.getComponent(j);
						if (button.isSelected() == true) {
							selections.addElement(button.getText());
						}  // matched button if 
					}  // if (iPanel.getComponent(j) instanceof JRadioButton)
				} // for (j) 
			}   // if (components[i] instanceof JPanel)
		}   // for (n)

		return selections.elements();
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements) {
		// A null title means no border. A null listener means none is attached.
		return createRadioButtonGrouping(elements, null, null, null, null);
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @param title the title
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements, String title) {
		return createRadioButtonGrouping(elements, title, null, null, null);
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @param title the title
	 * @param itemListener the item listener
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements, String title, ItemListener itemListener) {
		return createRadioButtonGrouping(elements, title, null, itemListener, null);
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @param title the title
	 * @param actionListener the action listener
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements, String title, ActionListener actionListener) {
		return createRadioButtonGrouping(elements, title, actionListener, null, null);
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @param title the title
	 * @param actionListener the action listener
	 * @param itemListener the item listener
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements, String title,
			ActionListener actionListener, ItemListener itemListener) {

		return createRadioButtonGrouping(elements, title, actionListener, itemListener, null);
	}

	/**
	 * Creates the radio button grouping.
	 *
	 * @param elements the elements
	 * @param title the title
	 * @param actionListener the action listener
	 * @param itemListener the item listener
	 * @param changeListener the change listener
	 * @return the j panel
	 */
	public static JPanel createRadioButtonGrouping(String[] elements, String title,
			ActionListener actionListener,ItemListener itemListener,
			ChangeListener changeListener) {
		// Zero rows with one column gives one button per row, for any number of elements.
		JPanel panel = new JPanel(new GridLayout(0, 1));

		if (title != null) {
			Border border = BorderFactory.createTitledBorder(title);
			panel.setBorder(border);
		}
		// One group per panel makes the buttons mutually exclusive. Initially none is selected, so
		// getSelectedElements may return nothing for this panel.
		ButtonGroup group = new ButtonGroup();

		// A null array throws NullPointerException. An empty array yields an empty panel.
		for (int i = 0, n = elements.length; i < n; i++) {
			JRadioButton aRadioButton =
					new JRadioButton(elements[i]);
			panel.add(aRadioButton);
			group.add(aRadioButton);
			// Every button gets this console-printing listener, whether or not the caller supplies
			// one.
			aRadioButton.addActionListener(
					new ActionListener() {
						public void actionPerformed(ActionEvent evt) {
							jRadioButton1ActionPerformed(evt);
						}

						private void jRadioButton1ActionPerformed(ActionEvent evt) {
							System.out.println("Radio Button Clicked ");
						}

					});
			// The same caller listener instance is shared by all buttons. It must tell them apart
			// by event source or action command, which defaults to the button text.
			if(actionListener != null) {
				aRadioButton.addActionListener(actionListener);
			}
			if(itemListener != null) {
				aRadioButton.addItemListener(itemListener);
			}
			if(changeListener != null) {
				aRadioButton.addChangeListener(changeListener);
			}
		}   // for (n)
		return panel;
	}

}  //  CLASS - RadioUtil
