/*
 * Shows a run-option table in which each row is a report section and columns 1 to 4 hold check box
 * values, then turns those choices into a per-section map for RunConfig. Each mouse click on the
 * table reapplies setCheckBoxDependencies, and the Save button calls getCheckBoxDependencies,
 * which builds the map. The visible window is the separate frame field, not this JFrame.
 * actionPerformed only prepares a Job Scheduler frame whose close handler exits after
 * confirmation.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.pojo.RunConfig;
import com.renrevan.qaautomation.util.QAAutomationConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.HashMap;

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
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class MenuActionListener extends JFrame implements ActionListener{

	
	private static final long serialVersionUID = 1L;
	public static Container contentPane;
    JPanel sch;
    final JPopupMenu popup = new JPopupMenu();
    QAAutomationGUI ui = new QAAutomationGUI();
    public static final Logger logger = Logger.getLogger(MenuActionListener.class);
    JFrame frame = new JFrame("Opera Run Option"); 
	Container content = frame.getContentPane();
    public static ColorThemeRenderer theme=new ColorThemeRenderer();
    /**
     * This map is static, so all instances write into the same one. A save replaces the entry for
     * each section key it reaches.
     */
    public  static HashMap<Object, Object> selection= new HashMap<Object, Object>();
    JLabel text;JTextField t1;
    JButton apply;
	public MenuActionListener(){
	//  Create the TableModel
	RunOptionTableModel model= new RunOptionTableModel();
	JTable table = new JTable(model);
	// Columns 1 to 4 get a TableHeaderRenderer, while column 0 keeps the default header.
	TableColumn tc1=table.getColumnModel().getColumn(1); 
	tc1.setHeaderRenderer(new TableHeaderRenderer(table.getTableHeader()));
	TableColumn tc2=table.getColumnModel().getColumn(2); 
	tc2.setHeaderRenderer(new TableHeaderRenderer(table.getTableHeader()));
	TableColumn tc3=table.getColumnModel().getColumn(3); 
	tc3.setHeaderRenderer(new TableHeaderRenderer(table.getTableHeader()));
	TableColumn tc4=table.getColumnModel().getColumn(4); 
	tc4.setHeaderRenderer(new TableHeaderRenderer(table.getTableHeader()));
	JTableHeader header = table.getTableHeader(); 
	header.setPreferredSize(new Dimension(100,25));
	header.setFont(new Font("Dialog",Font.BOLD,12));
	header.setBackground(Color.LIGHT_GRAY);
	JPanel panel2 = new JPanel();
	JButton saveButton = new JButton("Save");
	Border borderSave = BorderFactory.createTitledBorder("Save the settings.");
	panel2.setBorder(borderSave);
	panel2.add(saveButton);
	theme.bgColor(panel2);
	content.add(panel2, BorderLayout.PAGE_END);
	frame.add(new JScrollPane(table),BorderLayout.CENTER);
	// Closing this frame hides it without a prompt.
	frame.setDefaultCloseOperation(JFrame.HIDE_ON_CLOSE);
	frame.pack();
	frame.setVisible(true);
	
	frame.setIconImage(Toolkit.getDefaultToolkit().getImage(QAAutomationConstants.AUTOMATION_PATH + File.separator + "images" + File.separator + "logo.jpg"));
	saveButton.addActionListener(new ActionListener()
	{
		public void actionPerformed( ActionEvent ae )
		{
		logger.info("Saving the changes.");
		MenuActionListener.this.getCheckBoxDependencies(table);
		
		}   
	});
	// keeps the dependent check boxes consistent after each click
	table.addMouseListener(new MouseAdapter() {
		
		public void mouseClicked(MouseEvent e) {
			logger.info("Saving the changes.");
			setCheckBoxDependencies(table);
			
		}
	});
	}
	
   /**
    * Rules: a checked column 2 forces column 1 on, and a checked column 3 forces columns 1 and 2
    * on. For example, a row with only column 3 checked ends with 1, 2 and 3 all checked. The loop
    * expects exactly 12 rows, and fewer throw. Values are read from and written to the model by
    * the same index.
    */
   public void setCheckBoxDependencies(JTable table){
        for(int i=0;i<12;i++){
        if(table.getModel().getValueAt(i, 2).toString().equals("true")){
        	table.getModel().setValueAt(true, i, 1);
        }
        if(table.getModel().getValueAt(i, 2).toString().equals("false")){
        	table.getModel().setValueAt(false, i, 2);
        }
        if(table.getModel().getValueAt(i, 3).toString().equals("true")){
        	table.getModel().setValueAt(true, i, 1);
        	table.getModel().setValueAt(true, i, 2);
        }
        if(table.getModel().getValueAt(i, 3).toString().equals("false")){
        	table.getModel().setValueAt(false, i, 3);
        }
      }
              table.repaint();
              frame.repaint();
   }
   public void actionPerformed(ActionEvent e) 
   { 
	   // The Job Scheduler frame is never made visible here. Its content pane is published through
	   // the static contentPane, and closing it with Yes ends the JVM.
	   JFrame schedulerFrame = new JFrame("Job Scheduler");
		schedulerFrame.setDefaultCloseOperation(javax.swing.JFrame.DO_NOTHING_ON_CLOSE);
		contentPane = schedulerFrame.getContentPane();
		addWindowListener(schedulerFrame);
	    System.out.println("Selected: " + e.getActionCommand());
   }

   private void showPopup(java.awt.event.MouseEvent e) {
	       if (e.isPopupTrigger()) {
	           popup.show(e.getComponent(), e.getX(), e.getY());
	       }
	   }
   public void mouseClicked(java.awt.event.MouseEvent e) {
	       showPopup(e);
	
   }


/**
 * Adds a prompt on close. Yes (reply 0) hides the frame and ends the JVM with status 1, and No
 * leaves the frame open.
 */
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

public boolean isCellEditable(int row,int column)
{ 
     return false;
       }

/**
 * Maps each of the first 12 rows to a section key by the label in column 0 and stores columns 1 to
 * 4 joined by commas, for example "true,true,false,false" for Section2. A table with fewer than 12
 * rows throws.
 */
public void  getCheckBoxDependencies(JTable table){
	
	String section=null;
	for(int i=0;i<12;i++){

		// A label that matches no case leaves section unchanged, so that row overwrites the
		// previous row's entry, or is stored under a null key on row 0.
		switch (table.getModel().getValueAt(i, 0).toString())
		{		 
		case "Fund and Investment Details":section ="Section1";
			break;
		case "Equity Exposure":section ="Section2";
		break;
		case "Sovereign and Int. Rate":section ="Section3";
			break;
		case "Credit(x Convertible Bonds)":section ="Section4";
			break;
		case "Convertible Bonds Exposure":section ="Section5";
			break;
		case "Currency Exposure":section ="Section6";
			break;
		case "vaR":section ="Section7";
			break;
		case "Senstivity":section ="Section8";
			break;
		case "Stress Test":section ="Section9";
			break;
		case "Counterparty":section ="Section10";
			break;
		case "Other":section ="Section11";
			break;
		case "Manager Disclaimer":section ="Section12";
			break;
		}
		
		selection.put(section, table.getModel().getValueAt(i, 1) +","+table.getModel().getValueAt(i, 2)+","+table.getModel().getValueAt(i, 3)+","+table.getModel().getValueAt(i, 4));
	
	}
	
	// Hands RunConfig the same static map once all 12 rows have been stored.
	RunConfig.setSelection(selection);
}

}
