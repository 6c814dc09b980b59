/*
 * Table model that shows failed test case details as rows of ID, title, priority and a Raise Bug
 * flag. The constructor copies values from recData into a fixed-size array in the map's iteration
 * order. Every getter and setValueAt then works only on that array, so later changes to recData do
 * not appear in the table.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.testcase.CacheFailedDetail;
import com.renrevan.qaautomation.testcase.KeyValueGenerator;

import java.util.HashMap;
import java.util.Map;

import javax.swing.table.AbstractTableModel;

public class FogbugzTableModel extends AbstractTableModel {

	
	private static final long serialVersionUID = 1L;
	
	String[] columns;
	public HashMap<KeyValueGenerator, CacheFailedDetail> recData;
	
	public  Object[][] data;
	
	/**
	 * Parameterized constructor.
	 * 
	 * @param recData
	 *            - Failed test case details, one row each.
	 */
	public FogbugzTableModel(HashMap<KeyValueGenerator, CacheFailedDetail> recData) {
		// Initializing data
		this.recData = recData;
		// Four columns per entry, and the row count is fixed when the model is built.
		data = new Object[recData.size()][4];
		// Initializing column names
		columns = new String[]{"Test Case ID" , "Title" ,"Priority" , "Raise Bug"};
		setTableData();
	}
	
	public void setTableData()
	{			
		int count=0;
		
		for (Map.Entry<KeyValueGenerator, CacheFailedDetail> ent : recData.entrySet()) {
			data[count][0]= ent.getValue().getTestCaseId();
			data[count][1]= ent.getValue().getTestCaseTitle();
			data[count][2]= ent.getValue().getPriority();
			// Every row starts unchecked. This Boolean value is what makes getColumnClass report
			// Boolean for column 3, so JTable draws a check box there.
			data[count][3]= false;
			count++;
		}
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	 public boolean isCellEditable(int rowIndex, int columnIndex) {
	    // All cells can be edited, including ID, title and priority, not only the check box.
	    return true;
	 }
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	public String getColumnName(int idx) {
		return columns[idx];
	}
	
	public void setColumnName(int idx,String name) {
		 columns[idx]=name;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	public int getRowCount() {
		return data.length;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	public int getColumnCount() {
		return columns.length;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		return data[rowIndex][columnIndex];
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see javax.swing.table.AbstractTableModel
	 */
	@Override
	public void setValueAt(Object ob, int row, int col) {
		data[row][col] = ob;
	}
	
	@Override
	 public Class<?> getColumnClass(int columnIndex) {
	    // The column type comes from row 0, so with no failed test cases this throws
	    // ArrayIndexOutOfBoundsException.
	    return data[0][columnIndex].getClass();
		
	 }
	 
	
}
