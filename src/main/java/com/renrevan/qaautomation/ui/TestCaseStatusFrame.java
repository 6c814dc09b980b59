/*
 * Shows a window listing test case execution results from the status cache, one row per ExecStatus
 * with file, sheet, test case id, status and an empty comments cell. Refresh disposes the window
 * and builds a new one, which reads the cache again, so each table is a snapshot taken when it was
 * built.
 */
package com.renrevan.qaautomation.ui;

import com.renrevan.qaautomation.pojo.ExecStatus;
import com.renrevan.qaautomation.util.CacheBuilder;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

import org.apache.log4j.Logger;

public class TestCaseStatusFrame extends JFrame{

	private static final long serialVersionUID = 1L;
	public static final Logger logger = Logger.getLogger(TestCaseStatusFrame.class);

	public TestCaseStatusFrame() {
		JPanel jTestCaseStatusTab = new JPanel();
		List<ExecStatus> list = CacheBuilder.getStatusCache();
		// Each row has five cells to match the five column names. An empty cache gives a table
		// with headers and no rows.
		Object rowData [][] = new Object[list.size()][5];
		Object rowData1 [][] = null;
		for (int i=0; i<list.size(); i++) {
			ExecStatus obj = list.get(i);
			rowData[i] = new Object[] {obj.getFileName(), obj.getSheetName(), obj.getTestCaseId(), obj.getStatus(), ""};
		}
		String[] columnNames= {"File Name", "Sheet name", "Test Case", "Status", "Comments"};
        JTable table = new JTable(rowData, columnNames) {
			@Override
			public Component prepareRenderer(TableCellRenderer renderer,int row, int col) {
                Component comp = super.prepareRenderer(renderer, row, col);
                Object value = getModel().getValueAt(row, col);
                // Rows other than the selected one are painted white.
                if (getSelectedRow() != row) 
                    comp.setBackground(Color.white);
                comp.repaint();
                return comp;
            }

        };
      //Add the table to a scrolling pane
        JScrollPane scrollPane = new JScrollPane(table);
        // The window shown is this new frame, not the TestCaseStatusFrame instance itself.
        JFrame frame= new JFrame("TestCase Execution Status");
        frame.add(scrollPane, BorderLayout.CENTER);
        AbstractButton btn = new JButton("Refresh");
        frame.add(btn, BorderLayout.SOUTH);
        btn.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent evt) {
				frame.dispose();
				new TestCaseStatusFrame();
				
			}
        	
        });
        TableColumn column = null;
        // Only the first three columns get widths: 100 for file name and 50 each for sheet and
        // test case. Status and comments keep the default width.
        for (int i=0; i<3; i++) {
            column = table.getColumnModel().getColumn(i);
            if (i==0) {
            	column.setPreferredWidth(100);
            }else {
	        	column.setPreferredWidth(50);
            }
	    }
        table.repaint();
        table.requestFocus();
        // Selects the first row and column, so a row is highlighted when the window opens.
        table.changeSelection(0, 0, false, false);
        frame.setSize(1000, 300);
        frame.setVisible(true);
        frame.repaint();
    }
	
	
}
