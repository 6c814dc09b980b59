/*
 * Opens a "Bug Option" window that lists failed test cases with a Raise Bug box on each row. When
 * Run is pressed, it passes the checked cases to RecordedDataParser. The constructor builds the
 * table from a FogbugzTableModel over the same recData map and shows the frame at once. setRecData
 * then pairs table rows with map entries by position. actionPerformed changes the frame so that
 * closing it asks for confirmation and, on Yes, ends the JVM.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.testcase.CacheFailedDetail;
import com.renrevan.qaautomation.testcase.KeyValueGenerator;
import com.renrevan.qaautomation.testcase.RecordedDataParser;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;

import org.apache.log4j.Logger;

public class FogbugzOptionListener implements ActionListener{

	
	private static final long serialVersionUID = 1L;
	public static Container contentPane;
    JPanel sch;
    final JPopupMenu popup = new JPopupMenu();
    QAAutomationGUI ui = new QAAutomationGUI();
    public static ColorThemeRenderer theme=new ColorThemeRenderer();
    public static final Logger logger = Logger.getLogger(MenuActionListener.class);
    JLabel text;JTextField t1;
    JButton apply;
    HashMap<KeyValueGenerator, CacheFailedDetail> recData;
    
	JFrame frame = new JFrame("Bug Option"); 
	Container content = frame.getContentPane();
	public FogbugzOptionListener(HashMap<KeyValueGenerator, CacheFailedDetail> recData ){
	this.recData=recData;
	//  Create the TableModel
	FogbugzTableModel tblModel= new FogbugzTableModel(recData);
	JTable table = new JTable(tblModel);
	
	JPanel panel2 = new JPanel();
	JButton saveButton = new JButton("Run");
	Border borderSave = BorderFactory.createTitledBorder("Save and raise bug");
	panel2.setBorder(borderSave);
	panel2.add(saveButton);
	theme.bgColor(panel2);
	content.add(panel2, BorderLayout.PAGE_END);
	frame.add(new JScrollPane(table),BorderLayout.CENTER);
	// Until actionPerformed runs, closing this window only hides it.
	frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	frame.pack();
	frame.setVisible(true);
	
	frame.setIconImage(Toolkit.getDefaultToolkit().getImage(QAAutomationConstants.AUTOMATION_PATH + File.separator + "images" + File.separator + "logo.jpg"));
	saveButton.addActionListener(new ActionListener()
	{
		public void actionPerformed( ActionEvent ae )
		{
		logger.info("Saving the changes.");
		FogbugzOptionListener.this.setRecData(table);
		}   
	});
	}
	
   public void setRecData(JTable table)
   {
	   // keep only the test cases marked for raising a bug
	   logger.info("No. of failed TC : " + recData.size());
		
		HashMap<KeyValueGenerator, CacheFailedDetail> activeData =null;;
		activeData= new LinkedHashMap<KeyValueGenerator, CacheFailedDetail>();
		int count=0;
		// Pairing by counter depends on FogbugzTableModel having filled its rows in this same
		// entrySet order from the same map, so the nth entry is row n. The map must not change
		// between building the table and pressing Run.
		for (Map.Entry<KeyValueGenerator, CacheFailedDetail> ent : recData.entrySet()) {
		    logger.info(table.getValueAt(count, 3));
		    // Column 3 is Raise Bug, and only rows whose value prints as "true" are kept.
		    // LinkedHashMap keeps them in table order. If no box is checked, an empty map is
		    // passed on.
		    if (table.getModel().getValueAt(count, 3).toString().equals("true")){
		        activeData.put(ent.getKey(), ent.getValue());	
		    }
			count++;
		}
		RecordedDataParser activeDt = null;
		// If the parser cannot be created, the user gets an error dialog and no test case is
		// passed on.
		try {
			activeDt = new RecordedDataParser();
		} catch (IOException e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Could not raise bugs: " + e1.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
			return;
		}
		activeDt.setRecorededData(activeData);	
		try {
			activeDt.parseRecordedData();
		} catch (Exception e) {
			e.printStackTrace();
			JOptionPane.showMessageDialog(frame, "Could not raise bugs: " + e.getMessage(), "Error", JOptionPane.ERROR_MESSAGE);
		}
   }
	
   public void actionPerformed(ActionEvent e) 
   { 
	   // After this call, closing the window asks for confirmation, and Yes ends the whole JVM
	   // with status 1, not just this window.
	   frame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		contentPane = frame.getContentPane();
		addWindowListener(frame);
	    System.out.println("Selected: " + e.getActionCommand());
   }

   private void showPopup(java.awt.event.MouseEvent e) {
	       // Shows the popup at the pointer only when the event is the platform's popup trigger.
	       if (e.isPopupTrigger()) {
	           popup.show(e.getComponent(), e.getX(), e.getY());
	       }
	   }
   public void mouseClicked(java.awt.event.MouseEvent e) {
	       showPopup(e);
	
   }



private static void addWindowListener(final JFrame frame) {

	frame.addWindowListener(new WindowAdapter(){
		@Override
		public void windowClosing(final WindowEvent windowEvent){
			final int reply = JOptionPane.showConfirmDialog(frame, "Are you sure to close this window?",
					"Really Closing?", JOptionPane.YES_NO_OPTION);
			if (reply == 0) {
				frame.setVisible(false);
				System.exit(1);
			}
		}
	});
}
}
