/*
 * Holds a fixed grid of 12 report sections by five columns. The first column holds section names
 * and the other four hold Boolean flags, all starting false. Every cell is editable, and
 * setValueAt writes into the public data array and notifies listeners. Column types come from the
 * first row, so a JTable shows the four flag columns as check boxes.
 */
package com.renrevan.qaautomation.ui;

import javax.swing.table.AbstractTableModel;

/**  This table model contains both methods and data
 */

/**
 * The Class RunOptionTableModel.
 */
public class RunOptionTableModel extends AbstractTableModel {

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;
	
	/** The columns. */
	public String[] columns;
	
	/** The data. */
	public Object[][] data;
	
	/**
	 * Instantiates a new run option table model.
	 */
	public RunOptionTableModel() {
		super();
		// columns and data stay null until this runs. Every getter below dereferences them, so it
		// must be called from the constructor.
		setTableInfo();
	}
	
	/**
	 * Sets the table info.
	 */
	private void setTableInfo() {

		    // Column Names
		    columns = new String[] {
		      "Section",
		      "Grade I",
		      "Grade II",
		      "Grade III",
		      "Is Netted"
		    };
		    
		//    Pre Defined Data
		    data = new Object[][] {
		      {
		        "Fund and Investment Details",
		        false,
		        false,
		        false,
		        false
		      },
		      {
			        "Equity Exposure",
			        false,
			        false,
			        false,
			        false
			      },
			      {
				        "Sovereign and Int. Rate",
				        false,
				        false,
				        false,
				        false
				      },
				{
			        "Credit(x Convertible Bonds)",
			        false,
			        false,
			        false,
			        false
			      },
			      {
				        "Convertible Bonds Exposure",
				        false,
				        false,
				        false,
				        false
				      },
				      {
					        "Currency Exposure",
					        false,
					        false,
					        false,
					        false
					      },
					      {
						        "vaR",
						        false,
						        false,
						        false,
						        false
						      },
						      {
							        "Senstivity",
							        false,
							        false,
							        false,
							        false
							      },
							      {
								        "Stress Test",
								        false,
								        false,
								        false,
								        false
								      },
								      {
									        "Counterparty",
									        false,
									        false,
									        false,
									        false
									      },
									      {
										        "Other",
										        false,
										        false,
										        false,
										        false
										      },
										      {
											        "Manager Disclaimer",
											        false,
											        false,
											        false,
											        false,
											      },
		    };
		  }
	
     /* (non-Javadoc)
      * @see javax.swing.table.AbstractTableModel#isCellEditable(int, int)
      */
     public boolean isCellEditable(int rowIndex, int columnIndex) {
          // This includes the Section column, so section names can be edited too.
          return true;
        }

        
        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#getColumnName(int)
         */
        public String getColumnName( int idx ) {
          // An idx outside 0 to 4 throws ArrayIndexOutOfBoundsException.
          return columns[idx];
        }
        
        /**
         * Sets the column name.
         *
         * @param idx the idx
         * @param name the name
         */
        public void setColumnName( int idx, String name) {
           // Changes the array only and fires no model event, so listeners are not told of the
           // rename.
           columns[idx] = name;
        }

        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#getRowCount()
         */
        public int getRowCount() {
          // 12 with the predefined data.
          return data.length;
        }

        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#getColumnCount()
         */
        public int getColumnCount() {
          return columns.length;
        }

        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#getValueAt(int, int)
         */
        public Object getValueAt( int rowIndex, int columnIndex ) {
          return data[rowIndex][columnIndex];
        }

        
        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#setValueAt(java.lang.Object, int, int)
         */
        public void setValueAt( Object value, int row, int col ) {
             data[row][col] = value;
             fireTableCellUpdated(row, col);
          }
        
        /* (non-Javadoc)
         * @see javax.swing.table.AbstractTableModel#getColumnClass(int)
         */
        public Class<?> getColumnClass(int columnIndex) {
              // Row 0 gives String for column 0 and, through autoboxing, Boolean for columns 1 to
              // 4. An empty data array, or a null stored in row 0, would make this throw.
              return data[0][columnIndex].getClass();
            }
   }
