/*
 * Draws each table header cell with a check-box icon and turns header clicks into bulk updates of
 * Boolean columns 1 to 4 across every model row. Five private check boxes hold the header state:
 * grade1chk, grade2chk and grade3chk for columns 1 to 3, isNetted for column 4, and check, which
 * only supplies the drawn icon. A click toggles its column's flag and writes the new value down
 * that column. For columns 2 and 3 it also writes the lower grade columns.
 */
package com.renrevan.qaautomation.ui;

import java.awt.Component;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class TableHeaderRenderer implements TableCellRenderer {
    /**
     * This one box backs the icon of every header, and no click handler changes it, so all headers
     * show the same state.
     */
    private final JCheckBox check = new JCheckBox();
    private final JCheckBox grade1chk = new JCheckBox();
    private final JCheckBox grade2chk = new JCheckBox();
    private final JCheckBox grade3chk = new JCheckBox();
    private final JCheckBox isNetted = new JCheckBox();

    public TableHeaderRenderer(JTableHeader header) {
        check.setOpaque(false);
        check.setFont(header.getFont());
        grade1chk.setOpaque(false);
        grade1chk.setFont(header.getFont());
        grade2chk.setOpaque(false);
        grade2chk.setFont(header.getFont());
        grade3chk.setOpaque(false);
        grade3chk.setFont(header.getFont());
        isNetted.setOpaque(false);
        isNetted.setFont(header.getFont());
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
            	JTable table = ((JTableHeader) e.getSource()).getTable();
                TableColumnModel columnModel = table.getColumnModel();
                // The click position is mapped to a view column and then to a model column, so the
                // rules follow model indexes even after columns are reordered. A click past the
                // last column gives -1, which matches no branch.
                int viewColumn = columnModel.getColumnIndexAtX(e.getX());
                int modelColumn = table.convertColumnIndexToModel(viewColumn);
                if(modelColumn == 1) {
                	// Column 1 clicks have no effect while grades 2 and 3 are both on.
                	if(grade2chk.isSelected() && grade3chk.isSelected()) {
                		return;
                	}
                	grade1chk.setSelected(!grade1chk.isSelected());
                	TableModel m = table.getModel();
                    Boolean f = grade1chk.isSelected();
                    for (int i = 0; i < m.getRowCount(); i++) {
                        m.setValueAt(f, i, 1);
                    }
                	((JTableHeader) e.getSource()).repaint();
                	return;
                }
                if(modelColumn == 2) {
                	grade2chk.setSelected(!grade2chk.isSelected());
                	TableModel m = table.getModel();
                    Boolean f = grade2chk.isSelected();
                    // While grade3chk is on, grade2chk still flips, but no row changes and nothing
                    // is repainted here.
                    if(!grade3chk.isSelected()) {
	                    for (int i = 0; i < m.getRowCount(); i++) {
	                    	m.setValueAt(f, i, 2);
                    		m.setValueAt(f, i, 1);
	                    }
                    
                	((JTableHeader) e.getSource()).repaint();
                	return;
                }
                }
                if(modelColumn == 3) {
                	grade3chk.setSelected(!grade3chk.isSelected());
                	TableModel m = table.getModel();
                    Boolean f = grade3chk.isSelected();
                    for (int i = 0; i < m.getRowCount(); i++) {
                    	// For example, turning grade 3 on sets columns 3, 2 and 1 to true in every
                    	// row.
                    	m.setValueAt(f, i, 3);
                    	m.setValueAt(f, i, 2);
                		m.setValueAt(f, i, 1);
                    }
                	((JTableHeader) e.getSource()).repaint();
                	return;
                }
                if(modelColumn == 4) {
                	// The netted flag toggles only while at least one grade flag is on; otherwise
                	// the click is ignored.
                	if(grade1chk.isSelected() || grade2chk.isSelected() || grade3chk.isSelected()) {
                	isNetted.setSelected(!isNetted.isSelected());
                	TableModel m = table.getModel();
                    Boolean f = isNetted.isSelected();
                    for (int i = 0; i < m.getRowCount(); i++) {
                    	m.setValueAt(f, i, 4);
                    }
                	((JTableHeader) e.getSource()).repaint();
                	return;
                } else {
                	return;
                }
                }
                if(modelColumn == 0) {
                	// grade3chk flips and every other flag takes its new state. All four data
                	// columns then receive grade3chk's new state.
                	grade3chk.setSelected(!grade3chk.isSelected());
                	grade1chk.setSelected(grade3chk.isSelected());
                	grade2chk.setSelected(grade3chk.isSelected());
                	isNetted.setSelected(grade3chk.isSelected());
                	TableModel m = table.getModel();
                    Boolean f = grade3chk.isSelected();
                    for (int i = 0; i < m.getRowCount(); i++) {
                    	m.setValueAt(f, i, 4);
                    	m.setValueAt(f, i, 3);
                    	m.setValueAt(f, i, 2);
                		m.setValueAt(f, i, 1);
                    }
                	((JTableHeader) e.getSource()).repaint();
                	return;
                }
            }
        });
    }
    @Override
    public Component getTableCellRendererComponent(
    	JTable table, Object value, boolean isSelected, boolean hasFocus,int row, int column) {
    	// Uses the header's default renderer for its usual look and then adds the icon. The cast
    	// requires that renderer's component to be a JLabel, and a new icon is created on every
    	// paint.
    	TableCellRenderer r = table.getTableHeader().getDefaultRenderer();
    	JLabel l = (JLabel) r.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	    l.setIcon(new CheckBoxIcon(this.check));
    	return l;
    }
}
