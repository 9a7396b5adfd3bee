/*
 * Table model whose cells can never be edited from the JTable.
 */
package Util;

import javax.swing.table.DefaultTableModel;

public class TableModel extends DefaultTableModel {

    @Override
    public boolean isCellEditable(int row, int column) {
        return false;
    }
}
