/*
 * Shows the settings in user.properties in an editable two-column table and writes edits back to
 * the same file. The constructor loads configFile into configProps, shows each key with its
 * underscores turned into spaces, sorts the rows by that displayed key and builds the window. The
 * Save button commits any open cell edit, turns spaces back into underscores, stores the rows and
 * then calls CommonPropertyLoader.loadUserPropertyFile(). The visible window is a separate JFrame
 * held in a local variable, not this object. The static saveProperties writes a table's rows to
 * the same file and keeps the keys exactly as they appear in the table.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.util.CommonPropertyLoader;
import com.renrevan.qaautomation.util.QAAutomationConstants;
import com.renrevan.qaautomation.util.SortedProperties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Map;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class ConfigFrame extends JFrame {

	private static final long serialVersionUID = 1L;

	/** Logger. */
	public static final Logger logger = Logger.getLogger(TestCaseStatusFrame.class);

	/**
	 * user.properties in CONF_PATH. Load and both save routines read and write this same file.
	 */
	public static File configFile = new File(
			QAAutomationConstants.CONF_PATH +File.separator + "user.properties");

	
	
	/**
	 * Filled only by loadProperties, and left empty when the file cannot be read, which gives a
	 * table with zero rows.
	 */
	private Properties configProps=new Properties();
	@SuppressWarnings("unused")
	public ConfigFrame() {

		JPanel panel = new JPanel();		
		logger.info("Loading config file" + configFile);
		// A missing file raises FileNotFoundException, which is an IOException, so it lands in the
		// first catch and the frame still opens.
		try {
			loadProperties();
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(this,"The config.properties file does not exist, default properties loaded.");
		} catch (Exception e) {
			e.printStackTrace();
		}

		int idx=0;
		
		Object[][] rowData=new Object[configProps.size()][2];
		for(Map.Entry<Object, Object> e:configProps.entrySet()) {
			String key=(String)e.getKey();
			// This is only the display form: db_host is shown as "db host" and saved again as
			// db_host. A key that already held spaces is also saved with underscores.
			if(key.contains("_")) 
				key=key.replace("_", " ");
			if(key.contains(" ")) 
				key=key.replace(" "," " );
			
			rowData[idx++]=new Object[]{key,e.getValue()};
		}
		
		// Rows are ordered by displayed key with String.compareTo, which is case-sensitive, so
		// "Zeta" sorts before "alpha".
		Arrays.sort(rowData, new Comparator<Object[]>() {
		    public int compare(Object[] entry1, Object[] entry2) {
		      String time1 = (String) entry1[0];
		      String time2 = (String) entry2[0];
		   
		      return time1.compareTo(time2);
		    }
		  });
		
		
		String[] columnNames={"Config Name","Value"};
		
		final JTable table = new JTable(rowData,columnNames) {
			private static final long serialVersionUID = 1L;
		    public Component prepareRenderer(TableCellRenderer renderer, int row, int col)
		    {
		        Component comp = super.prepareRenderer(renderer, row, col);
		        Font font = comp.getFont();
		        if(col == 0)
		        {
		            comp.setFont( font.deriveFont( Font.BOLD ) );
		            comp.setForeground( getForeground() );
		        }
		        Object value = getModel().getValueAt(row, col);
		        return comp;
		    }
		    // Only model column 1 (Value) can be edited. Converting the view index keeps this true
		    // if the user drags the columns into another order.
		    public boolean isCellEditable(int row, int column)
		    { 
		    	if(convertColumnIndexToModel(column) != 1)
		    		return false;
		    	else
		    		return true;
		    } 
		};
		   	   
		table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
	
		JScrollPane scrollPane = new JScrollPane( table );
		JFrame frame = new JFrame("Config");
		Container content = frame.getContentPane();

		Border border = BorderFactory.createTitledBorder("Properties");
		scrollPane.setBorder(border);
		content.add(scrollPane, BorderLayout.CENTER);
		// Min and max widths are set equal, so the name column stays 200 pixels wide and the value
		// column 600 pixels.
		TableColumn columnA=table.getColumn("Config Name");
		columnA.setMinWidth(200);
		columnA.setMaxWidth(200);
		table.getTableHeader().setFont(new Font("",Font.BOLD,12));
		TableColumn columnC=table.getColumn("Value");
		columnC.setMinWidth(600);
		columnC.setMaxWidth(600);
	    // A click count of 1 opens the text editor on a single click instead of a double click.
	    // The name column still stays read-only through isCellEditable.
	    DefaultCellEditor singleClick = new DefaultCellEditor(new JTextField());
	      singleClick.setClickCountToStart(1);
	   	 
		table.setDefaultEditor(table.getColumnClass(1), singleClick);
		table.repaint();
		table.requestFocus();
		table.changeSelection(0, 0, false, false);
	    table.setRowHeight(20);
		JPanel panel2 = new JPanel();
		JButton saveButton = new JButton("Save");
		Border borderSave = BorderFactory.createTitledBorder("Save the configuration");
		panel2.setBorder(borderSave);
		panel2.add(saveButton);
		content.add(panel2, BorderLayout.PAGE_END);
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed( ActionEvent ae )
		{
			logger.info("Saving the configuration....");
			// Ends any edit in progress so the text in the open cell reaches the model before the
			// rows are read. Without this, the last edited cell would be saved with its old value.
			if(table.getCellEditor()!=null)
				table.getCellEditor().stopCellEditing();
			SortedProperties sp = new SortedProperties();		 
			for(int i=0; i<table.getRowCount(); i++ ){
				String key=(String)table.getModel().getValueAt(i,0);
				key=key.replace(" " ,"_");
				String val=(String)table.getModel().getValueAt(i,1);
				sp.setProperty(key, val);
			}
		    FileOutputStream fr = null;
		    boolean stored = false;
		   
			try {
				// Opening the stream truncates the file. If it cannot be opened, the user sees a
				// message and nothing else runs, including the reload.
				fr = new FileOutputStream(configFile);
			} catch (FileNotFoundException e) {
				
				e.printStackTrace();
				JOptionPane.showMessageDialog(frame.getComponent( 0 ),"The configuration file could not be written");
				return;
			}
		    try {
				sp.store(fr,"User Properties" );
				// If store fails, stored stays false, so the success dialog is skipped but the
				// stream is still closed.
				stored = true;
			} catch (IOException e) {				
				e.printStackTrace();
			}
		
		    
		    try {
				fr.close();
				if(stored)
					JOptionPane.showMessageDialog(frame.getComponent( 0 ),"Configurations saved successfully..");
			} catch (IOException e) {				
				e.printStackTrace();
			}
		    
			try{
			CommonPropertyLoader.loadUserPropertyFile();
			}
			catch (IOException e1){
				e1.printStackTrace();
			}
			
		}   
	});
		frame.setSize(800,300); 
		frame.setVisible(true); 
		frame.repaint();
		frame.setResizable(false);
		// 0 is DO_NOTHING_ON_CLOSE, so the window closes only through the confirmation listener,
		// which hides it when the user picks Yes.
		frame.setDefaultCloseOperation(0);
		addWindowListener(table, frame);
		

	} 
	
	private void addWindowListener(final JTable table,final JFrame frame) {

		frame.addWindowListener(new WindowAdapter(){
			@Override
			public void windowClosing(WindowEvent windowEvent){
				if(JOptionPane.showConfirmDialog(frame, 
					"Are you sure to close this window?", "Really Closing?", 
					JOptionPane.YES_NO_OPTION,JOptionPane.QUESTION_MESSAGE)
						== JOptionPane.YES_OPTION){
											frame.setVisible(false);
									}
							}
					});
	}
  
/**
 * An open failure goes to the caller before any stream exists. After that, the finally block
 * closes the stream even if load throws.
 */
private void loadProperties() throws IOException {

	InputStream inputStream = null;
		
		inputStream = new FileInputStream(
				configFile);
	
	try {
		configProps.load(inputStream);
	} finally {
		inputStream.close();
	}
	
}

/**
 * Commits any open edit, then writes each row of table1 with its key exactly as shown in column 0,
 * so keys shown with spaces are stored with spaces. The stream is closed on both the success and
 * failure paths, and the IOException is rethrown.
 */
public static void saveProperties(final JTable table1) throws IOException{
	
	Object[] rowData= new Object[table1.getColumnCount()]; 
	
	
	 System.out.println("COLUMN : "+table1.getColumnCount());
	 System.out.println("ROW : "+table1.getRowCount());
	 if(table1.getCellEditor()!=null)
		 table1.getCellEditor().stopCellEditing();
	 SortedProperties sp = new SortedProperties();		 
	for(int i=0; i<table1.getRowCount(); i++ ){ 
    	String key=(String)table1.getModel().getValueAt(i,0); 
    	String val=(String)table1.getModel().getValueAt(i,1);
    	sp.setProperty(key, val);
	}
    FileOutputStream fr = new FileOutputStream(configFile);
    try {
    	sp.store(fr,"User Properties" );
    } catch (IOException e) {
    	fr.close();
    	throw e;
    }
    
    fr.close(); 	
}
}
