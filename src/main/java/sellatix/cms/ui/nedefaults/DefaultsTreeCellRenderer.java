/*
 * Draws each node of the defaults tree from its IDefaultsNode user object: the node name as text,
 * selection-aware colors, and a dirty or plain table icon. It configures and returns itself
 * instead of calling the superclass method, so it sets the focus and selection fields itself.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.model.nedefaults.IDefaultsNode;

import java.awt.Component;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

public class DefaultsTreeCellRenderer extends DefaultTreeCellRenderer
{
  private final static String N_FOLDER_ICON       = "/images/icons/table16.gif";
  private final static String N_FOLDER_DIRTY_ICON = "/images/icons/table16_edit.gif";
  private final static String N_FOLDER_ERROR_ICON = "/images/icons/error16.gif";

  private final static ImageIcon FOLDER_ICON = 
      new ImageIcon(Toolkit.getDefaultToolkit().getImage(DefaultsTreeCellRenderer.class.getResource(N_FOLDER_ICON)));

  private final static ImageIcon FOLDER_DIRTY_ICON = 
      new ImageIcon(Toolkit.getDefaultToolkit().getImage(DefaultsTreeCellRenderer.class.getResource(N_FOLDER_DIRTY_ICON)));

  public DefaultsTreeCellRenderer()
  {
    setEnabled(true);
  }

  public Component getTreeCellRendererComponent(JTree tree, Object value,
                                                boolean sel, boolean expanded,
                                                boolean leaf, int row,
                                                boolean hasFocus)
  {
    // value must be a DefaultMutableTreeNode holding an IDefaultsNode, or a ClassCastException is
    // thrown.
    IDefaultsNode node = (IDefaultsNode) ((DefaultMutableTreeNode) value).getUserObject();

    // hasFocus and selected are fields of DefaultTreeCellRenderer read at paint time to draw the
    // focus border and selection background.
    this.hasFocus = hasFocus;
    setText(node.getName());
    if (sel) {
      setForeground(getTextSelectionColor());
    } else {
      setForeground(getTextNonSelectionColor());
    }
    if (node.isDirty()) {
      setIcon(FOLDER_DIRTY_ICON);
    } else {
      setIcon(FOLDER_ICON);
    }

    // use the tree's component orientation
    setComponentOrientation(tree.getComponentOrientation());

    // Set the class member so that painting knows whether
    // or not to paint the selection background.
    selected = sel;
    // The same instance is returned for every node, so the tree paints it before asking for the
    // next one.
    return this;
  }
}
