/*
 * Draws each node of the ANS tree as a label showing the node's name. The icon is an edit-style
 * table icon when the node has unsaved changes and a plain table icon otherwise. Both icons are
 * loaded once from class-path resources and shared by every renderer instance.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.ANS.IANSNode;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Renders the ANS tree cells
 */
public class ANSTreeCellRenderer extends DefaultTreeCellRenderer {

	/**
	 * Icon for nodes
	 */
	private static final String N_FOLDER_ICON = "/images/icons/table16.gif";

	private static final String N_FOLDER_DIRTY_ICON = "/images/icons/table16_edit.gif";

	private static final String N_FOLDER_ERROR_ICON = "/images/icons/error16.gif";

	/**
	 * Folder image 
	 */
	private static final ImageIcon FOLDER_ICON = new ImageIcon(Toolkit
			.getDefaultToolkit().getImage(
					ANSTreeCellRenderer.class.getResource(N_FOLDER_ICON)));

	/**
	 * Folder image for nodes with unsaved changes
	 */
	private static final ImageIcon FOLDER_DIRTY_ICON = new ImageIcon(Toolkit
			.getDefaultToolkit().getImage(
					ANSTreeCellRenderer.class.getResource(N_FOLDER_DIRTY_ICON)));

	public ANSTreeCellRenderer() {

		super();
		setEnabled(true);
	}

	public java.awt.Component getTreeCellRendererComponent(JTree tree,
			Object value, boolean sel, boolean expanded, boolean leaf,
			int row, boolean hasFocus) {

		// The tree must hold DefaultMutableTreeNode cells whose user object is an IANSNode; any
		// other value fails the cast with a ClassCastException.
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) value;
		IANSNode ans_node = (IANSNode) node.getUserObject();

		// hasFocus and selected are fields inherited from DefaultTreeCellRenderer that its
		// painting reads, so they are set directly here.
		this.hasFocus = hasFocus;
		setText(ans_node.getName());

		if (sel)
			setForeground(getTextSelectionColor());
		else
			setForeground(getTextNonSelectionColor());

		if ( ans_node.isDirty() ) {
			setIcon( FOLDER_DIRTY_ICON );
		}
		else {
			setIcon( FOLDER_ICON );
		}
		
		// Need to check tree orientation, to make sure expanded/collapsed
		// state location isn't wrong.

		this.setComponentOrientation(tree.getComponentOrientation());

		selected = sel;

		return this;

	}

}
