/*
 * Renders circuit nodes in lists and tables by their underlying node models, so they look the same
 * as plain nodes drawn by NodeCellRenderer.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.ncp.INetCircuitNode;
import sellatix.cms.ui.NodeCellRenderer;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;

public class NetCircuitNodeCellRenderer extends NodeCellRenderer {

    public Component getListCellRendererComponent(JList list,
		Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
	    // Unwraps a circuit node to its node model before delegating; any other value, including
	    // null, passes through unchanged.
	    if (value instanceof INetCircuitNode) {
		value = ((INetCircuitNode)value).getNodeModel();
	    }
	    return super.getListCellRendererComponent(
		    list, value, index, isSelected, cellHasFocus
		);
        }

    public Component getTableCellRendererComponent(JTable table,
		Object value, boolean isSelected, boolean hasFocus,
		int row, int column)
    {
	    if (value instanceof INetCircuitNode) {
		value = ((INetCircuitNode)value).getNodeModel();
	    }
	    return super.getTableCellRendererComponent(
		    table,value, isSelected, hasFocus,row, column
		);
    }
}
