/*
 * Shows INodeModel values in Swing lists and tables by node name. It reuses one default renderer
 * of each kind for colours and selection look, and other values keep the default text.
 */
package sellatix.cms.ui;

import sellatix.cms.model.INodeModel;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

public class NodeCellRenderer implements ListCellRenderer, TableCellRenderer
{
	private DefaultListCellRenderer dlcr = new DefaultListCellRenderer();
	private DefaultTableCellRenderer dtcr = new DefaultTableCellRenderer();

	public NodeCellRenderer()
	{
	}

	public Component getListCellRendererComponent(JList list,
		Object value, int index, boolean isSelected, boolean cellHasFocus)
	{
		// The default renderer runs first so the node name replaces only the text it set. The same
		// component instance is returned for every cell.
		dlcr.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof INodeModel)
			dlcr.setText(getName((INodeModel) value));
		return dlcr;
	}


	public Component getTableCellRendererComponent(JTable table, Object value,
		boolean isSelected, boolean hasFocus, int row, int column)
	{
		dtcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof INodeModel)
			dtcr.setText(getName((INodeModel) value));
		return dtcr;
	}

	public static String getName(INodeModel n)
	{
		// Shows "<null node>" for null. The renderers never pass null here, because instanceof
		// fails on null.
		return (n == null ? "<null node>" : n.getName());
	}
}
