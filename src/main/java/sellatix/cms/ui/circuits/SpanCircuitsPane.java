/*
 * Table pane listing the circuits on one span, with controls that apply a protection switch to
 * every UPSR-protected span shown. SpanDataSource feeds a RowTableModel, and showUpsrObjects()
 * swaps the renderer set and shows or hides the switch controls. Picking an operation in the combo
 * box runs the Apply enable check. Apply asks for confirmation, collects the UPSR spans and passes
 * them to NetCircuitManager with this pane as the async observer; asyncUpdate() then shows the
 * result. Double-clicking a row opens its circuit editor, preference changes reload the colours,
 * and destroy() saves column preferences and releases the model and source.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.SpanDataSource;
import sellatix.cms.model.circuits.SpanRow;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitSpan;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.ncp.ProtectionSwitchError;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.NetCSHelpConst;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.ErrorMsg;
import sellatix.util.IAsyncObserver;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DetailedDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowTableModel;
import sellatix.util.job.JobStatus;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class SpanCircuitsPane extends AbstractPane implements ActionListener,
                                                              MouseListener,
                                                              PropertyChangeListener,
                                                              IAsyncObserver {

  /**
   * Ring term read from the host node's terminology in the constructor; it goes into the switch
   * label and every confirmation and error message.
   */
  public String UPSR_TERM;
  public String SWITCH;
  public static final String APPLY = "Apply";

  /**
   * Owned by this pane: both are created in the constructor and released and nulled by destroy().
   */
  RowTableModel model;
  SpanDataSource source;

  private JComboBox          swTypeCB;
  private JButton            applyPB;
  private JPanel             switchPanel;

  ImageIcon INFO_ICON = new ImageIcon(SellatixDialog.class.getResource("/images/icons/informational32.gif"));

  /**
   * Two renderer sets built once; showUpsrObjects() picks between them.
   */
  private ColumnRenderer[] upsrRenderers;
  private ColumnRenderer[] nonUpsrRenderers;

  private static final SDebug db = new SDebug("SpanCircuitsPane");

  public SpanCircuitsPane() {
    super("SpanCircuitsPane", NetworkModel.instance().getCmsHostModel(), null);
    setDefaultPrivilegeLevel(SecurityLevel.MAINTENANCE);
    Preferences.instance().addPropertyChangeListener(this);
    // Colours are loaded here and reloaded on every preference change in propertyChange().
    CircuitColumnRenderer.loadColors();

    INodeModel nodeModel = NetworkModel.instance().getCmsHostModel().getNodeModel();
    int framingType = nodeModel.getFramingType();
    // Read before SWITCH, which embeds it, and before initPane(), whose button bar puts SWITCH
    // into a label.
    UPSR_TERM = nodeModel.getTDMTerminology().getRingTerms(0); 
    SWITCH = "Perform " + UPSR_TERM + " span switching: ";

    upsrRenderers = SpanColumnRenderer.createTableRenderers(0, framingType, true);
    nonUpsrRenderers = SpanColumnRenderer.createTableRenderers(0, framingType, false);

    source = new SpanDataSource(this);
    // Starts with the non-UPSR renderers, matching the switch panel that initPane() hides.
    model  = new RowTableModel(source, nonUpsrRenderers);
    table = new UTable(model);
    model.initTable(table);

    initPane();

    // double-click opens the circuit editor
    table.addMouseListener(this);

    // widen the pane for non-SONET framing
    if (!(FramingType.getFramingType(framingType).isSonet())) {
      setSize(getWidth() + 100, getHeight());
    }

    // Restores the column layout that destroy() saves under the runtime class name, so a subclass
    // keeps its own settings.
    TablePropertyMgr.getColumnPrefs(table,getClass().getName());
  }

  /** For initializing the pane widgets.*/
  protected void initPane() {
    // Scroll pane displaying the span circuits table.
    setLayout(new BorderLayout(5, 5));
    add(new UScrollPane(table), BorderLayout.CENTER);
    JPanel southPanel = new JPanel(new BorderLayout());
    JPanel westPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
    JPanel eastPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

    JPanel pnl = getButtonBar();
    switchPanel = pnl;
    westPanel.add(pnl);
    // Hidden until showUpsrObjects(true) is called.
    switchPanel.setVisible(false);

    // Help button.
    CSHelpButton csHelpButton = new CSHelpButton(NetCSHelpConst.SpanCircuitsPane);
    eastPanel.add(csHelpButton);

    // Add both button panels below the scroll pane.
    southPanel.add(westPanel, BorderLayout.CENTER);
    southPanel.add(eastPanel, BorderLayout.EAST);
    add(southPanel, BorderLayout.SOUTH);
  }

  /** Set the link whose state is being displayed.*/
  public void setLink(INetLink netLink) {
    source.setNetLink(netLink);
  }

  /** Show the button bar for performing span switching iff
   * hasSpanObjects is true. */
  public void showUpsrObjects(boolean hasSpanObjects) {
    switchPanel.setVisible(hasSpanObjects);
    if (hasSpanObjects)
      model.setColumnRenderers(upsrRenderers);
    else
      model.setColumnRenderers(nonUpsrRenderers);
  }

  /** Enable or disable Apply button appropriately.*/
  protected void setApplyButtonEnabled(int selectedOp) {
    // find the strongest protection operation
    // of any circuit's span displayed on this pane.
    // Smaller op == stronger op
    int strongestOp = 4;
    // Lowers strongestOp to the smallest protection op of any UPSR span in the rows, starting at
    // 4; e.g. spans with ops 3 and 4 give 3, and no UPSR span at all leaves 4.
    int nRows = source.getRowCount();
    for (int i = 0; i < nRows; i++) {
      SpanRow row = (SpanRow)source.getObjectAtRow(i);
      INetCircuitSpan span = row.span;
      if ((span != null) && span.isUpsr()) {
        int t = span.getProtectionOp();
        if (t < strongestOp) {
          strongestOp = t;
        }
      }
    }

    // Disabled when strongest is 1 and the pick is 1; when strongest is 3 and the pick is 1 or 3;
    // or when strongest is 4 and the pick is anything but 0. E.g. with strongest 3, picking 0, 2
    // or 4 enables Apply.
    if ((strongestOp == 1) &&
        (selectedOp == 1)) {
      applyPB.setEnabled(false);
    }
    else if ((strongestOp == 3) &&
             ((selectedOp == 1) ||
              (selectedOp == 3))) {
      applyPB.setEnabled(false);
    }
    else if ((strongestOp == 4) &&
             (selectedOp != 0)) {
      applyPB.setEnabled(false);
    }
    else {
      applyPB.setEnabled(true);
    }
  }

  /** Asks the user to confirm the switch and returns true if Yes.*/
  private boolean displaySwitchDialog(int op) {
    String switchNoOp = "Traffic may not switch away from this span.  Verify\n" +
                        "proper switch of traffic prior to performing potential\n" +
                        "service affecting work on this span.\n\nOK to continue?\n";

    String lockoutWarn = "Lockout of protection does not switch traffic off \n" +
                         "this span.  It disables " + UPSR_TERM + " protection \n" +
                         "and should be applied for a limited time only.\n\n" +
                         "OK to continue?\n";

    // Op 4 gets the lockout warning, op 0 a plain "Are you sure?", and every other op the warning
    // that traffic may not move off the span.
    if (op == 0 || op == 4) {
      if (op == 4) { // lockout
      	if (SellatixDialog.yesNoDialog(this,lockoutWarn,"Confirm "+ UPSR_TERM + " switch")) {
      	  return true;
      	}
      }
      else {
      	if (SellatixDialog.yesNoDialog(this, "Are you sure?\n", "Confirm "+ UPSR_TERM + " switch")) {
      	  return true;
      	}
      }
    }
    else {
        if (SellatixDialog.yesNoDialog(this,switchNoOp,"Confirm "+ UPSR_TERM + " switch")) {
          return true;
        }
    }

    return false;
  }

  public void actionPerformed(ActionEvent e) {
    int protOp = -1;

    Object srcObj = e.getSource();
    Attribute attr = (Attribute)swTypeCB.getSelectedItem();

    // A null selection, as getButtonBar() sets and Apply leaves behind, makes both combo and Apply
    // events do nothing.
    if (attr != null) {
      protOp = attr.getValue();

      if (srcObj == swTypeCB) {
        setApplyButtonEnabled(protOp);
      }
      else if (srcObj == applyPB) {
        if (displaySwitchDialog(protOp)) {
          // Switches over a copy of the source's rows; only a confirmed dialog gets this far.
          switchCircuits(new ArrayList(source.getAllObjects()), protOp);
          // Null out the combo box selection so they know it needs to
          // be rechecked;
          swTypeCB.setSelectedItem(null);
        }
      }
    }
  }

  /** Apply the given protection operation 'op' to each UPSR span in
   * the 'spanRows' list.*/
  private void switchCircuits(List  /*SpanRow*/ spanRows, int op) {
    // Only rows with both a circuit and a UPSR span are switched; all other rows are skipped.
    String opStr = NetworkDefaults.spanProtectionOPToString(op);

    String selectedTarget = "";
    String errMsg = "";
    int nSucessfullySwitched = 0;
    LinkedList /*INetCircuitSpan*/ upsrSpanList = new LinkedList();
    for (Iterator it = spanRows.iterator(); it.hasNext(); ) {
      SpanRow row = (SpanRow)it.next();
      if ((row.circuit != null) && (row.span != null) && row.span.isUpsr())
        upsrSpanList.add(row.span);
    }

    // Only switch if there are UPSR spans.
    if (upsrSpanList.size() > 0) {
      INetCircuitSpan[] spans = (INetCircuitSpan[])upsrSpanList.toArray(new INetCircuitSpan[0]);
      try {
        // Passes this pane, an IAsyncObserver, to performProtectionOp.
        NetCircuitManager.instance().performProtectionOp(spans, op, opStr, this);
      }
      catch (ProtectionSwitchError e) {
        // Only ProtectionSwitchError is caught and shown in the error dialog; any other exception
        // propagates to the caller.
        errMsg = "Failed to apply " + opStr + " request.";
        db.printStackTrace(e);
        ErrorMsg.displayError(this,
                              NEMC.EID_FAILED_TO_APPLY_UPSR_REQUEST_PARAM_2,
                              UPSR_TERM, errMsg);
      }
    }
    else {// No upsr spans found;
      // With no UPSR spans nothing is sent and the user is told no request was applied.
      SellatixDialog.infoDialog(this, "No " + 
          UPSR_TERM +
          "-protected circuits on this span",
          "No " + opStr+ " request applied");
    }
  }

  /** Gets notified of job finishing (or failing).*/
  public void asyncUpdate(Object results, final JobStatus jobStatus) {
    // Both the results and the job's result must be Strings or these casts throw.
    final String resultMsg = (String)results;
    final String displayMsg = (String)jobStatus.getResult();

    // The result dialog is built on the Swing event thread whatever thread calls asyncUpdate().
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        DetailedDialog dlg = DetailedDialog.instance(new JFrame(), "Protection Switch Result");
        dlg.setText(resultMsg, INFO_ICON);
        dlg.append(displayMsg);
        dlg.show();
      }
    });
  }

  /** Frees the resources used by an instance of this dialog.*/
  public void destroy() {
    // Column preferences are saved before the model goes, and the preference listener is removed
    // so propertyChange() no longer repaints a released table.
    TablePropertyMgr.setColumnPrefs(table,getClass().getName());
    Preferences.instance().removePropertyChangeListener(this);
    model.release();
    model = null;
    source.dispose();
    source = null;
    super.destroy();
  }

  public void enteringPage() throws Exception{}
  public void leavingPage() throws Exception {}
  public void refresh() {}

  private JPanel getButtonBar() {
    // Entries come from the "spanProtectionOp" attribute list; the box starts empty and Apply
    // starts disabled until a pick enables it.
    swTypeCB = new JComboBox(NetworkDefaults.getAttributeMap().getAttributeArray(
                                                     "spanProtectionOp"));
    swTypeCB.setSelectedItem(null);
    swTypeCB.addActionListener(this);
    enableComponent(swTypeCB);

    applyPB = new JButton(APPLY);
    applyPB.addActionListener(this);
    applyPB.setAlignmentY(Component.CENTER_ALIGNMENT);
    applyPB.setEnabled(false);

    JPanel pnl = createHorizontalPanel(null);
    pnl.add(new JLabel(SWITCH));
    pnl.add(swTypeCB);

    pnl.add(Box.createHorizontalStrut(5));
    pnl.add(applyPB);

    return pnl;
  }


  public void mouseClicked(MouseEvent e) {
    if (e.getClickCount() == 2) {
      // rowAtPoint() returns -1 for a click below the last row, which is ignored.
      int selectedRow = table.rowAtPoint(e.getPoint());
      if (selectedRow != -1) {
        SpanRow row = (SpanRow)source.getObjectAtRow(selectedRow);
        INetCircuit circuit = row.circuit;
        if (circuit != null) {
          CircuitEditDialog.instance(circuit).show();
        }
      }
    }
  }

  public void mousePressed(MouseEvent ev) {}

  public void mouseReleased(MouseEvent ev) {}

  public void mouseEntered(MouseEvent ev) {}

  public void mouseExited(MouseEvent ev) {}

  public void propertyChange(PropertyChangeEvent ev) {
    // Reacts to any preference change, not just colour settings, by reloading colours and
    // repainting.
    CircuitColumnRenderer.loadColors();
    table.repaint();
  }

}
