package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetTopology.eBlsrProtectionOp;
import sellatix.cms.idl.SonetTopology.eElementType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.BlsrModel;
import sellatix.cms.model.Busy;
import sellatix.cms.model.IBlsrLimits;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.SquelchTableDialog;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/**
 * Displays and manages the BLSR rings of a node.
 *
 * SPP Network Level Ring Manager
 *
 * @see AbstractShelfProvPane
 */
public class SppRingPane extends BlsrTablePane implements ActionListener, ListSelectionListener {
  static final String CREATE = "Create...";
  static final String DELETE = "Delete...";
  static final String RINGMAP = "Ring Map...";
  static final String SQUELCHTABLE = "Squelch Table...";
  static final String RIPTABLE = "Rip Table...";
  static final String UPGRADE = "Upgrade...";

  static final String IGNORABLE_CREATE_PREF = "IgnoreBlsrWizardCreateMessage";
  static final String IGNORABLE_DELETE_PREF = "IgnoreBlsrWizardDeleteMessage";
  static final String IGNORABLE_UPGRADE_PREF = "IgnoreBlsrWizardUpgradeMessage";
  static final String IGNORABLE_SUGGEST_DESCR = "Suggest use of wizard for Ring";

  private JButton createPB;

  private JButton deletePB;

  private JButton ringMapPB;

  private JButton squelchTablePB;

  private JButton ripTablePB;

  private JButton upgradePB;

  private int maxRings;

  private boolean userAuthorized;

  private boolean mayCreate4Fiber; // true if max 4f BLSR restriction not exceeded

  private boolean mayUpgradeTo4Fiber; // true if max 4f BLSR restriction not exceeded

  private static final SDebug db = new SDebug(AbstractShelfProvPane.db, "SppRingPane");

  private IBlsrLimits blsrLimits;

  /**
   * Public constructor.
   *
   * @param name The name of this pane
   * @param parent The parent TabbedView
   */
  public SppRingPane(String name, TabbedView parent) {
    super(name, parent, 1);
  }

  // --------------------------------------------------------------------------

  /**
   * Reads the BLSR limits, hides two table columns and creates the button panel.
   */
  private void init() {
    if (db.on()) {
      db.println("init: start");
    }

    // blsrLimits must be set here before createButtonPanel and tableChanged use it.
    blsrLimits = ((IChassisModel) getUiModel()).getElementModels().getBlsrLimits();
    maxRings = blsrLimits.getMaxBlsr();

    // hide columns 7 and 9 from the view
    TableColumnModel colModel = table.getColumnModel();
    TableColumn lineNoCol = colModel.getColumn(7);
    TableColumn lineTypeCol = colModel.getColumn(9);
    colModel.removeColumn(lineNoCol);
    colModel.removeColumn(lineTypeCol);
    table.sizeColumnsToFit(-1);

    // Authorization is read once at initialization, so later changes do not affect the buttons
    // until the pane is rebuilt.
    this.userAuthorized = isUserAuthorized();
    add(createButtonPanel(), BorderLayout.SOUTH);

    if (db.on()) {
      db.println("init: finish");
    }

    // Register ourselves to listen for row selection changes.
    table.getSelectionModel().addListSelectionListener(this);
    table.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
  }

  /**
   * Enables or disables the buttons according to the current row selection.
   *
   * @param e ListSelectionEvent
   */
  public void valueChanged(ListSelectionEvent e) {
    // This is synchronized on the pane, like tableChanged, so button states are not computed from
    // a table that is being recounted at the same time.
    synchronized (this) {
      if (table != null) {
        int selCount = table.getSelectedRowCount();
        boolean rowSelected = (selCount > 0);
        if (db.on)
          db.println("valueChanged: rowSelected = " + rowSelected);

        // Each button is null-checked because selection events can arrive before createButtonPanel
        // has run.
        if (deletePB != null) {
          deletePB.setEnabled(userAuthorized && rowSelected);
        } else {
          if (db.on)
            db.println("error: deletePB is null");
        }
        if (ringMapPB != null) {
          ringMapPB.setEnabled(rowSelected);
        } else {
          if (db.on)
            db.println("error: ringMapPB is null");
        }
        if (squelchTablePB != null) {
          squelchTablePB.setEnabled(rowSelected);
        } else {
          if (db.on)
            db.println("error: squelchTablePB is null");
        }
        if (ripTablePB != null) {
          ripTablePB.setEnabled(rowSelected);
        } else {
          if (db.on)
            db.println("error: ripTablePB is null");
        }
        if (upgradePB != null) {
          // Enabling upgrade needs an authorized user, a selected row, and upgradeAllowed(), which
          // itself depends on the mayUpgradeTo4Fiber flag set in tableChanged.
          upgradePB.setEnabled(userAuthorized && rowSelected && upgradeAllowed());
        } else {
          if (db.on) {
            db.println("error: upgradePB is null");
          }
        }
      }
    }
  }

  /**
   * This is true only when four-fiber upgrades are within the limit, a row is selected, that ring
   * is two-fiber, and its west entity's equipment type is not 29. Any exception while reading the
   * west entity leaves the result false, so the upgrade button stays disabled.
   */
  private boolean upgradeAllowed() {
    int selRow = -1;
    boolean upgradeAllowed = false;
    if (mayUpgradeTo4Fiber) {
      selRow = table.getSelectedRow();
      if (selRow > -1) {
        BlsrModel blsrModel = getBlsrModel(selRow);
        try {
          if (blsrModel.getTypeEnum() == eElementType.BLSR_2_WIRE &&
              blsrModel.getWestEntityModel().getEqType() != eEqType._OC12_PORT) {
            upgradeAllowed = true;
          }
        } catch (Exception e) {
          if (db.on)
            db.println("upgradeAllowed: unable to get west entity model from selected BLSR");
        }
      }
    }
    if (db.on)
      db.println("upgradeAllowed: returning " + upgradeAllowed);
    return upgradeAllowed;
  }

// ---------------------------------------------------------------
  /**
   * Returns the BLSR model shown in the given table row.
   */
  private BlsrModel getBlsrModel(int rowNum) {
    return ((BlsrTableModel) table.getModel()).getBlsrModel(rowNum);
  }

// ---------------------------------------------------------------

  /**
   * Checks if the user can create another ring and enables the create button accordingly.  Also recomputes whether 4 fiber rings may be created or upgraded.
   *
   * @param e TableModelEvent
   */
  @Override
  public void tableChanged(TableModelEvent e) {
    short num4fBlsrs = 0;
    synchronized (this) {
      if (table != null) {
        // The create button stays disabled once the row count reaches maxRings, whether or not the
        // user is authorized.
        boolean mayCreate = userAuthorized && (table.getRowCount() < maxRings);
        if (db.on)
          db.println("tableChanged: mayCreate = " + mayCreate);

        if (createPB != null) {
          createPB.setEnabled(mayCreate);
        } else {
          if (db.on)
            db.println("createPB is null");
        }
        mayCreate4Fiber = mayCreate;
        mayUpgradeTo4Fiber = true;
        // Rows whose model is null are skipped and do not count toward num4fBlsrs.
        for (int i = 0; i < table.getRowCount(); i++) {
          if (getBlsrModel(i) != null) {
            if (getBlsrModel(i).getTypeEnum() == eElementType.BLSR_4_WIRE)
              num4fBlsrs++;
          } else {
            if (db.on)
              db.println("blsrModel #" + i + " was null!");
          }
        }
        // This overwrites the value set from mayCreate above, so four-fiber creation depends only
        // on the four-fiber count and not on user authorization or the total ring limit. For
        // example, with getMax4FBlsr() = 1 and one four-fiber ring in the table, both flags become
        // false.
        mayCreate4Fiber = blsrLimits.getMax4FBlsr() > num4fBlsrs; // true if max 4f BLSR restriction not exceeded
        mayUpgradeTo4Fiber = mayCreate4Fiber;
        // A last row of Integer.MAX_VALUE means the whole table changed rather than single rows,
        // so any old selection index may now point at a different ring or at no ring at all.
        // Clearing it makes valueChanged disable the row-dependent buttons.
        if (e.getLastRow() == Integer.MAX_VALUE) {
          table.clearSelection();
        }
      }
    }
    // The flags and button states are updated before the superclass sees the event, so they are
    // current by the time the superclass processes it.
    super.tableChanged(e);
  }

  /**
   * This method creates the button panel that is added to the south of the pane.
   */
  private JPanel createButtonPanel() {
    JPanel buttonPane = createHorizontalPanel(null);
    buttonPane.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
    // Create starts out enabled for authorized users, while the row-dependent buttons start
    // disabled until a row is selected.
    buttonPane.add(createPB = makeActionButton(CREATE, userAuthorized));
    buttonPane.add(deletePB = makeActionButton(DELETE, false));
    buttonPane.add(ringMapPB = makeActionButton(RINGMAP, false));
    buttonPane.add(squelchTablePB = makeActionButton(SQUELCHTABLE, false));
    buttonPane.add(ripTablePB = makeActionButton(RIPTABLE, false));
    // The upgrade button is always created so that valueChanged can update it, but it is shown
    // only when the chassis allows at least one four-fiber ring.
    upgradePB = makeActionButton(UPGRADE, false);
    if (blsrLimits.getMax4FBlsr() > 0)
      buttonPane.add(upgradePB);

    return buttonPane;
  }

  /**
   * Creates a JButton with the given name and registers the button with the action listener.
   *
   * @param name name of button
   * @param enabled true if button should be enabled
   * @return JButton
   */
  private JButton makeActionButton(String name, boolean enabled) {
    JButton button = new JButton(name);
    button.setEnabled(enabled);
    button.addActionListener(this);

    return button;

  }

  /**
   * Checks if there is at least one circuit connected to any TdmPort contained in any of the four TdmLines associated with a BLSR.
   *
   * @param blsrModel model of BLSR to check
   * @return true if circuits exist, false otherwise
   *
   */
  private boolean hasCircuits(BlsrModel blsrModel) {
    IEntityModel model = null;
    TdmLineModel eastLine = null;
    TdmLineModel westLine = null;
    TdmLineModel eastProtectLine = null;
    TdmLineModel westProtectLine = null;

    // Each side is looked up on its own, and a missing entity is only logged. Because model is
    // reused, a failed lookup leaves the previous side's model in place, so the same line can be
    // checked twice. Non-port entities are ignored.
    try {
      model = blsrModel.getEastEntityModel();
    } catch (AbstractCmsNoSuchEntityException e) {
      if (db.on())
        db.println("AbstractCmsNoSuchEntityException caught.");
    }
    if ((model != null) && (model instanceof TdmPortModel))
      eastLine = ((TdmPortModel) model).getTdmLineModel();

    try {
      model = blsrModel.getWestEntityModel();
    } catch (AbstractCmsNoSuchEntityException e) {
      if (db.on())
        db.println("AbstractCmsNoSuchEntityException caught.");
    }
    if ((model != null) && (model instanceof TdmPortModel))
      westLine = ((TdmPortModel) model).getTdmLineModel();

    try {
      model = blsrModel.getEastProtectEntityModel();
    } catch (AbstractCmsNoSuchEntityException e) {
      if (db.on())
        db.println("AbstractCmsNoSuchEntityException caught.");
    }
    if ((model != null) && (model instanceof TdmPortModel))
      eastProtectLine = ((TdmPortModel) model).getTdmLineModel();

    try {
      model = blsrModel.getWestProtectEntityModel();
    } catch (AbstractCmsNoSuchEntityException e) {
      if (db.on())
        db.println("AbstractCmsNoSuchEntityException caught.");
    }
    if ((model != null) && (model instanceof TdmPortModel))
      westProtectLine = ((TdmPortModel) model).getTdmLineModel();

    // The checks stop at the first line that has a connection, and null lines count as having
    // none.
    return (hasConnections(eastLine) || hasConnections(westLine) || hasConnections(eastProtectLine) || hasConnections(westProtectLine));
  }

  /**
   * Checks if there is at least one circuit connected to the given TdmLineModel.
   *
   * @param line TdmLineModel
   * @return true, if a connection is present.  false, otherwise
   */
  private boolean hasConnections(TdmLineModel line) {
    boolean returnVal = false;
    // If the line rejects the query with an IllegalArgumentException, the line is treated as
    // having no connections.
    try {
      if (line != null) {
        List connList = line.getConnectionsList();
        if ((connList != null) && (connList.size() > 0)) {
          returnVal = true;
        }
      }
    } catch (IllegalArgumentException ill) {
      if (db.on) {
        db.println("IllegalArgumentException caught checking for connections on TdmLineModel: " + line);
        db.printStackTrace(ill);
      }
    }
    return returnVal;
  }

  /**
   * Checks to see if there are any protection switches in effect on the East or West side.
   *
   * @param blsrModel model of BLSR to check for protection switch
   * @return TRUE if protection switch in place
   *
   */
  private boolean isProtectionSwitched(BlsrModel blsrModel) {
    // The ring counts as unswitched only when both East and West are in a CLEAR or APS CLEAR
    // state. Any other operation on either side blocks deletion.
    if ((blsrModel.getEastProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_CLEAR ||
        blsrModel.getEastProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_APS_CLEAR) &&
        (blsrModel.getWestProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_CLEAR ||
        blsrModel.getWestProtectionOp().kOp == eBlsrProtectionOp.BLSR_CMD_APS_CLEAR)) {
      return false;
    }
    // some other protection switch in place
    return true;
  }

  /**
   * Handles the action events generated by the buttons.
   *
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {

    Object source = e.getSource();
    if (source == createPB) {
      String sugMsg = "The network level provisioning panel allows you to create\n" + "a " + blsrTerm + " on multiple nodes at the same time and makes it much easier\n";
      sugMsg += "to get the East/West orientation setup correctly.  It is advisable\n";
      sugMsg += "to use this facility instead of provisioning the rings one node at a time.\n";
      IgnorableDialog.infoDialog(this, sugMsg, "Suggestion", IGNORABLE_CREATE_PREF, IGNORABLE_SUGGEST_DESCR);

      if (db.on)
        db.println("showing BlsrCreationDialog...");
      // The dialog gets 0 when the four-fiber limit allows another four-fiber ring and 1
      // otherwise.
      BlsrCreationDialog creationDialog = BlsrCreationDialog.instance(this, mayCreate4Fiber ? 0 : 1);
      creationDialog.show();
    } else {
      int selRow = table.getSelectedRow();
      // The create path is handled above because it needs no selected row; every other button
      // works on the selected ring.
      if (selRow == -1) {
        ErrorMsg.displayError(this, EMC.EID_BLSR_NOT_SELECTED_PARAM_1, blsrTerm);
        return;
      }
      BlsrModel blsrModel = getBlsrModel(selRow);
      String ringName = blsrModel.getProvision().ringName;

      if (source == deletePB) {
        hasCircuits(blsrModel);
        String cnfMsg = "The network level provisioning panel allows you to delete\n" + "all nodes in the " + blsrTerm + " at the same time.\n";
        cnfMsg += "It is advisable to use this facility instead of deleting them one node at a time.\n";
        IgnorableDialog.infoDialog(this, cnfMsg, "Suggestion", IGNORABLE_DELETE_PREF, IGNORABLE_SUGGEST_DESCR);

        // The protection-switch check comes after the suggestion dialog but before the
        // confirmation, so a switched ring is refused without asking.
        if (isProtectionSwitched(blsrModel)) {
          // display Error Msg and return
          ErrorMsg.displayError(null, EMC.EID_BLSR_FAIL_DELETE_PROT_OP);
          return;
        }

        cnfMsg = "Really delete " + blsrTerm + " named " + ringName + "?\n";
        boolean specialWarnings = false;
        if (blsrModel.hasDriConnections()) {
          cnfMsg += ("\nNOTE: There is at least one DRI connection on this " + blsrTerm + ".\n");
          specialWarnings = true;
        }
        // The PCA warning is added only for rings whose type is 3.
        if (blsrModel.hasPCAConnections() && (blsrModel.getType() == eElementType._BLSR_4_WIRE)) {
          cnfMsg += ("\nNOTE: There are PCA circuits which will become PARTIAL.\n" + "if you delete this " + blsrTerm + ".  " + "All PCA traffic on this " +
              blsrTerm + " will be lost.\n");
          specialWarnings = true;
        }
        if (specialWarnings) {
          cnfMsg = cnfMsg + "\nAre you sure you want to continue? ";
        }
        boolean ok = SellatixDialog.yesNoDialog(this, cnfMsg, "Confirm " + blsrTerm + " Deletion");
        if (ok) {
          if (db.on)
            db.println("deleting ring " + ringName);
          try {
            blsrModel.delete();
          } catch (Busy b) {
            ErrorMsg.displayError(this, EMC.EID_BLSR_FAIL_DELETE_BUSY_PARAM_2, blsrTerm, hasCircuits(blsrModel) ? "currently carrying traffic" : "in use");
          }
        }
      } else if (source == ringMapPB) {
        if (db.on)
          db.println("displaying ring map for ring " + ringName);
        BlsrRingMapDialog ringMapDialog = BlsrRingMapDialog.instance(this, blsrModel);
        ringMapDialog.show();

      } else if (source == squelchTablePB) {
        if (db.on)
          db.println("displaying squelch table for ring " + ringName);
        boolean framingType = false;
        // framingType is true only when the node reports framing type 0. If the model is null, it
        // stays false.
        if (blsrModel != null) {
          framingType = (blsrModel.getNodeModel().getFramingType() == 0);
        }

        EntityCellRenderer cellRenderer = new EntityCellRenderer("slot ");
        new SquelchTableDialog(this, cellRenderer, blsrModel, framingType).show();

      } else if (source == ripTablePB) {
        if (db.on)
          db.println("displaying rip table for ring " + ringName);
        BlsrRipTblDialog ripTblDialog = BlsrRipTblDialog.instance(this, db, blsrModel);
        ripTblDialog.show();
      } else if (source == upgradePB) {
        if (db.on)
          db.println("upgrading 2F ring " + ringName);
        String msg = "The network level provisioning panel allows you to upgrade\n" + "all nodes in a " + blsrTerm + " at the same time.\n";
        msg += "It is advisable to use this facility instead of upgrading them one node at a time\n";
        IgnorableDialog.infoDialog(this, msg, "Suggestion", IGNORABLE_UPGRADE_PREF, IGNORABLE_SUGGEST_DESCR);
        // The dialog is opened with mode 2 and seeded with the selected two-fiber ring.
        BlsrCreationDialog blsrUpgradeDialog = BlsrCreationDialog.instance(this, 2);
        blsrUpgradeDialog.setBlsrModel(blsrModel);
        blsrUpgradeDialog.show();
      }
    }
  }

  /**
   * Initializes the pane on first entry and applies the column preferences.
   */
  public void enteringPage() throws Exception {
    try {
      if (uiToolkit != null)
        uiToolkit.setCursor(Frame.WAIT_CURSOR);

      // The buttons are null only before init has run, so init runs once, on the first entry into
      // the page.
      if (createPB == null && deletePB == null) {
        //If the buttons have not been created yet, the pane must be initialized.
        init();
      }

      // Column preferences are applied after the superclass has entered the page, so they act on
      // the columns left after init removed two.
      super.enteringPage();

      // Apply column preferences to table on page entry.
      TablePropertyMgr.getColumnPrefs(table, this.getClass().getName());
    } finally {
      if (uiToolkit != null)
        uiToolkit.setCursor(Frame.DEFAULT_CURSOR);
    }
  }

  /**
   * Saves column preferences for this table.
   */
  public void leavingPage() throws Exception {
    // Preferences are saved under the class name, the same key that enteringPage reads back.
    TablePropertyMgr.setColumnPrefs(table, this.getClass().getName());
    super.leavingPage();
  }

// ========================================================================
  /**
   * Returns the Help ID of the page in order to contact the right page in the help system.
   *
   */
  public CSHelpID getHelpID() {
    return CSHelpConst.SppRingPane;
  }

}
