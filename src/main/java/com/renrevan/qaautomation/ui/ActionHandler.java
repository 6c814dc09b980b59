/*
 * Mirrors an incognito checkbox into GenericController.runIncognito: each click sets the flag to
 * the box's new selected state.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.core.GenericController;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;

import org.apache.log4j.Logger;

class ActionHandler implements ActionListener {

	public static final Logger logger = Logger.getLogger(ActionHandler.class);

	@Override
	public void actionPerformed(ActionEvent event) {

		logger.info("Incognito Checkbox Clicked");
		// The cast assumes this listener is registered only on a JCheckBox; any other source
		// throws ClassCastException.
		JCheckBox checkbox1 = (JCheckBox) event.getSource();
		if (checkbox1.isSelected()) {
			logger.info("Run incognito Selected");

			GenericController.runIncognito = true;

		} else {
			logger.info("Run incognito Deselected");

			GenericController.runIncognito = false;

		}
	}

}
