/*
 * Declares a cell renderer identical to DefaultTableCellRenderer, adding no behaviour.
 */
package Util;

import javax.swing.table.DefaultTableCellRenderer;

public class RenderGenerico extends DefaultTableCellRenderer {
}
