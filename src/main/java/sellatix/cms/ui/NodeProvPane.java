/*
 * Provides the shared base for node provisioning panes. The constructor pulls the node platform
 * and terminology from the UI model's node model, and leaves both null when no UI model is
 * available. The class also supplies the leave-page exception, a label-and-component row builder
 * and the confirmation text shown before changes are applied.
 */
package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/** Base class of node provisioning panes.
 */

public abstract class NodeProvPane extends AbstractProvPane implements ITabName
{

  protected static final int PORT_NUM_WIDTH = 90;
  protected static final int PORT_NAME_WIDTH = 150;
  protected static final int ADMIN_STATE_WIDTH = 100;
  protected static final int SERVICE_STATE_WIDTH = 130;
  protected static final int LINK_STATE_WIDTH = 75;
  protected static final int REACH_WIDTH = 90;
  protected static final int WAVELENGTH_WIDTH = 100;

  /**
   * One renderer instance is shared by every subclass, and each constructor sets its alignment to
   * left again.
   */
  protected static final DefaultTableCellRenderer PORT_CELL_RENDERER
                                          = new DefaultTableCellRenderer();

  protected IPlatform pci;
  protected TDMTerminology terms;

  public NodeProvPane(String tabName, TabbedView parentView )
  {
    // Uses the parent view's UI model, so the platform lookup depends on what that view holds.
    this ( tabName, parentView.getUiModel(), parentView );
  }

  public NodeProvPane(String tabName, IModel uiModel,
                      TabbedView parentView )
  {
    super(tabName, uiModel, parentView );
    PORT_CELL_RENDERER.setHorizontalAlignment(SwingConstants.LEFT);
    // The static db field is initialised when the class loads, so it can be used here even though
    // it is declared at the end.
    if (db.on()) db.println("<init>");
    IModel im = getUiModel();
    if (null != im)
    {
      // The cast requires the node model to be a NodeModelDelegate, and a ClassCastException is
      // thrown otherwise.
      pci = ((NodeModelDelegate)im.getNodeModel()).getPlatform();
      terms = ((NodeModelDelegate)im.getNodeModel()).getTDMTerminology();
    }
  }

  protected AbstractLeavePageException createLeavePageException(
                                                      final String tabId )
  {
    if (db.on()) db.println("createLeavePageException");
    return new LeavePageException(tabId);
  }

  public static final JPanel getPropertyPanel(
                          final String labelStr, final JComponent c )
  {
    // Zero rows with two columns lets the grid grow by rows, so the label and the component sit
    // side by side.
    JPanel rc = new JPanel(new GridLayout(0, 2));
    JPanel lp = new JPanel(new FlowLayout());
    lp.add(new JLabel(labelStr, JLabel.RIGHT));
    rc.add(lp);

    // Overwrites any preferred size the caller set, so every row's component comes out 200 by 21.
    c.setPreferredSize(new Dimension(200,21));
    JPanel cp = new JPanel(new FlowLayout());
    cp.add(c);
    rc.add(cp);
    return rc;
  }

  /**
   * Uses pci, which is only set when the constructor found a UI model; the service warning is
   * dropped for 600 platforms.
   */
  protected String getApplyString()
  {
    String applyString = "Service may be affected.\n\nApply changes?";
    if (pci.is600())
    {
      applyString = "Apply changes?";
    }
    return applyString;
  }

  /**
   * The caller decides whether the service warning is added: true gives the two-paragraph prompt,
   * false gives the plain question.
   */
  protected String getApplyString(boolean serviceAffects)
  {
    String applyString = "Apply changes?";
    if (serviceAffects)
    {
      applyString = "Service may be affected.\n\nApply changes?";
    }
    return applyString;
  }

  protected static final SDebug db = new SDebug("NodeProvPane");

}
