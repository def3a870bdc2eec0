/*
 * Superuser pane for RADIUS settings: three checkboxes (authentication, accounting, node as final
 * authenticator) above an embedded server list pane. The pane observes the RADIUS server model,
 * and each notification requests a refresh in which refreshFromModel copies the model flags into
 * the checkboxes. Components are built on the first enteringPage, and refreshFromModel does
 * nothing until then. applyChangesToModel writes the checkboxes back. Accounting and final
 * authenticator stay enabled only while authentication is selected.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RadiusServerModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.SDebug;
import sellatix.util.gui.UScrollPane;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SppRadiusServerPane
    extends NodeProvPane implements ActionListener {
  /**
   * Debug channel derived from AbstractShelfProvPane's channel.
   */
  protected static final SDebug db =
      new SDebug(AbstractShelfProvPane.db, "SppRadiusRadiusPane");

  /**
   * False until init creates the checkboxes; it keeps refreshFromModel from using them before they
   * exist.
   */
  private boolean bInit;
  private JCheckBox authCB;
  private JCheckBox acctCB;
  private JCheckBox nodeAuthCB;

  /**
   * Field initializers run after the superclass constructor and before the constructor body, so
   * radiusServerModel is set when addObserver is called.
   */
  private NodeModelDelegate nodeModel = (NodeModelDelegate)getUiModel().
      getNodeModel();
  private RadiusServerModel radiusServerModel = nodeModel.getRadiusServerModel();

  private RadiusServerInfoPane radiusInfoPane;

  public SppRadiusServerPane(String paneName, TabbedView parentView) {
    super(paneName, parentView);

    // Removed again in destroy.
    radiusServerModel.addObserver(this);

    setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);

  }

  public void destroy() {
    if (radiusServerModel != null) {
      radiusServerModel.deleteObserver(this);
    }
    super.destroy();
  }

  public boolean hasSubTabs() {
    return false;
  }

  /**
   * Authentication is written only when it differs from the model. With authentication off,
   * accounting is forced false and the local database flag is left untouched. Example:
   * authentication unchecked, accounting checked gives model accounting false.
   */
  public void applyChangesToModel() throws Exception {
    boolean authFlag = authCB.isSelected();
    boolean modelFlag = radiusServerModel.getAAAServerAuthentication();
    if (modelFlag != authFlag) {
      radiusServerModel.setAAAServerAuthentication(authFlag);
    }

    if (authFlag) {
      radiusServerModel.setAAAServerAccounting(acctCB.isSelected());
      radiusServerModel.setUseLocalDatabase(nodeAuthCB.isSelected());
    }
    else {
      radiusServerModel.setAAAServerAccounting(false);
    }
  }

  public void refreshFromModel() throws Exception {

    if (db.on()) {
      db.println("refreshFromModel: start");
    }

    if (bInit) {
      //you cannot enable authentication without any server
      if (radiusServerModel.getRadiusServerList().length == 0) {
        authCB.setEnabled(false);
      }
      else {
        authCB.setEnabled(true);
      }
      // toggleCB runs after the model values are loaded; with authentication unselected it clears
      // the accounting checkbox even if the model has accounting on.
      authCB.setSelected(radiusServerModel.getAAAServerAuthentication());
      acctCB.setSelected(radiusServerModel.getAAAServerAccounting());
      nodeAuthCB.setSelected(radiusServerModel.getUseLocalDatabase());
      //accounting and final authenticator depend on authentication
      toggleCB(authCB.isSelected());

    }
  }

  /**
   * Each model notification only requests a refresh; refreshFromModel does the actual reload.
   */
  public void update(Observable observable, Object o) {
    if (db.on()) {
      db.println("update: start");
    }
    requestRefresh(this, null);
  }

  public void enteringPage() throws Exception {
    if (!bInit) {
      // init must come first because radiusInfoPane is created there.
      init();
    }
    radiusInfoPane.enteringPage();
    super.enteringPage();
  }

  public CSHelpID getHelpID() {
    return CSHelpConst.SppRadiusServerPane;
  }

  /**
   * Any of the three checkboxes marks the pane dirty; only the authentication box changes which
   * others are enabled.
   */
  public void actionPerformed(ActionEvent ae) {
    if (ae.getSource() == authCB) {
      //accounting and final authenticator depend on authentication
      toggleCB(authCB.isSelected());
    }
    setDirty();
  }

  /**
   * Unchecking authentication clears accounting but only disables the final-authenticator box,
   * keeping its selection.
   */
  private void toggleCB(boolean authSelected) {
    if (authSelected) {
      acctCB.setEnabled(true);
      nodeAuthCB.setEnabled(true);
    }
    else {
      acctCB.setSelected(false);
      acctCB.setEnabled(false);
      nodeAuthCB.setEnabled(false);
    }
  }

  private void init() {
    JPanel vpanel = createVerticalPanel(null);
    add(new UScrollPane(vpanel));

    authCB = new JCheckBox("Enable RADIUS Authentication");
    vpanel.add(getCheckboxPane(authCB));

    acctCB = new JCheckBox("Enable RADIUS Accounting");
    vpanel.add(getCheckboxPane(acctCB));

    nodeAuthCB = new JCheckBox(
        "Enable node as Final Authenticator when no RADIUS Server is reachable");
    vpanel.add(getCheckboxPane(nodeAuthCB));

    vpanel.add(javax.swing.Box.createVerticalStrut(5));

    vpanel.add(getRadiusInfoPane());
    vpanel.add(javax.swing.Box.createVerticalStrut(5));

    enableComponent(authCB);
    enableComponent(acctCB);
    enableComponent(nodeAuthCB);

    bInit = true;
  }

  /**
   * Registers this pane as the box's action listener. authCB is assigned before its own call, so
   * the comparison identifies it; the other boxes are indented by a label of spaces.
   */
  private JPanel getCheckboxPane(JCheckBox cb) {
    cb.addActionListener(this);

    JPanel vpanel = createVerticalPanel(null);
    JPanel hpanel = createHorizontalPanel(null);
    if (cb != authCB) {
      hpanel.add(new JLabel("     "));
      hpanel.add(cb);
    }
    else {
      hpanel.add(cb);
    }

    hpanel.add(Box.createHorizontalGlue());
    vpanel.add(hpanel);

    return vpanel;
  }

  /**
   * Titled horizontal panel, preferred size 300×150, holding a server info pane that shares this
   * pane's node model.
   */
  private JPanel getRadiusInfoPane() {
    JPanel ipp = createHorizontalPanel("RADIUS Servers in Order of Authentication");
    ipp.setPreferredSize(new Dimension(300, 150));
    radiusInfoPane = new RadiusServerInfoPane("", getParentView(), nodeModel);
    ipp.add(radiusInfoPane);
    return ipp;
  }
}
