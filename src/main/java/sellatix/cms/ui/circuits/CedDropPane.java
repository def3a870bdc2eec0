/*
 * Lists a circuit's port drops, sorted by their displayed text, with buttons to create a drop
 * through a dialog and to delete the selected drops. An Ethernet circuit that has no port drops
 * and no Ethernet add-drop nodes gets only an explanatory text instead; in that case dropList and
 * the buttons are never created, and refresh checks for this. The pane observes the circuit, and
 * each change requests a refresh through update. enteringPage refreshes only while needsRefresh is
 * still set. Deletion keeps at least one drop on non-Ethernet circuits, and creation is limited to
 * fewer than two drops on Ethernet circuits.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitDropInfo;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.IncorrectCircuitState;
import sellatix.cms.ui.AbstractPane;
import sellatix.cms.ui.TabbedView;
import sellatix.util.ErrorMsg;
import sellatix.util.EventMaskUtil;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UScrollPane;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class CedDropPane extends AbstractPane implements ActionListener, ListSelectionListener {
  public static final String CREATE = "Create...";
  public static final String DELETE = "Delete...";

  private INetCircuit ckt;
  private DefaultListModel dropListModel;
  private JList dropList;

  private JButton createPB;
  private JButton deletePB;
  /**
   * Starts true so that the first enteringPage fills the list; enteringPage clears it before
   * refreshing.
   */
  private boolean needsRefresh = true;

  /**
   * Constructor
   * 
   * @param title String name
   * @param view TabbedView
   */
  public CedDropPane(String title, TabbedView view) {
    super(title, view);
    if (db.on())
      db.println("<init>: start");

    setDefaultPrivilegeLevel(SecurityLevel.PROVISIONING);
    ckt = ((NetCircuitModel) view.getUiModel()).getNetCircuit();
    ckt.addObserver(this);
    setLayout(new BorderLayout(5, 5));

    // The choice between the ring text and the drop list is made once here; the layout is not
    // rebuilt if the circuit gains drops later.
    if (isEtherRingCircuit()) {
      add(getRingWorkaroundText(), BorderLayout.CENTER);
    }
    else {
      dropListModel = new DefaultListModel();
      dropList = new JList(dropListModel);
      dropList.setCellRenderer(new CircuitEndCellRenderer());
      dropList.setVisibleRowCount(6);
      dropList.addListSelectionListener(this);
      add(new UScrollPane(dropList), BorderLayout.CENTER);
      add(getButtonBar(), BorderLayout.SOUTH);
    }

    if (db.on())
      db.println("<init>: finish");
  }

  /** Unsubscribe from the circuit. */
  public void destroy() {
    if (db.on())
      db.println("destroy");

    ckt.deleteObserver(this);
    
    super.destroy();
  }

  /**
   * An observed object has changed.
   * 
   * @param o Observable
   * @param arg Object
   */
  public void update(Observable o, Object arg) {
    requestRefresh(this, null);
  }

  private boolean isEtherRingCircuit() {
    boolean retval = false;
    // If any of these calls throws IncorrectCircuitState, the result stays false and the normal
    // drop list is shown.
    try {
      retval = ckt.getCircuitTypeObj().isEthernetCircuitType()
          && CircuitMapUtil.getPortDrops(ckt).size() == 0
          && ckt.getEtherAddDropCircuitNodes().size() == 0;
    }
    catch (IncorrectCircuitState e) {
    }
    return retval;
  }

  private boolean isEthernetCkt() {
    boolean retval = false;
    // Returns false when the circuit has been cleared or its reference is no longer valid, which
    // makes the delete checks fall back to the non-Ethernet rule.
    if (ckt != null && ckt.isCircuitRefValid()) {
      retval = ckt.getCircuitTypeObj().isEthernetCircuitType();
    }
    return retval;
  }

  private JComponent getRingWorkaroundText() {
    JTextArea text = new JTextArea("Drops may not be added to a shared packet ring.\nInstead, create a second Ethernet circuit\nat the node where you want to add the drop,\ncarrying the same VLANs as this circuit,\nand add a drop to that circuit.");
    text.setEditable(false);
    return text;
  }

  /** Enable disable delete button. */
  public void valueChanged(ListSelectionEvent e) {
    // Because && binds tighter than ||, Delete is enabled when the user is authorized, something
    // is selected, and either there is more than one drop or the circuit is Ethernet with at least
    // one. For example, a single drop can be deleted on an Ethernet circuit but not on any other
    // type.
    if (!e.getValueIsAdjusting())
      deletePB.setEnabled(isUserAuthorized() && !dropList.getSelectionModel().isSelectionEmpty()
          && (dropList.getModel().getSize() > 1 || isEthernetCkt()
              && dropList.getModel().getSize() > 0));
  }

  /**
   * Perform action specified by event.
   * 
   * @param e ActionEvent
   */
  public void actionPerformed(ActionEvent e) {
    // Ctrl+Shift held during the click is passed to the creation dialog as keepOpen.
    boolean keepOpen = EventMaskUtil.isCtrlShiftPressed(e);
    Object src = e.getSource();
    if (src == createPB) {
      if (isDestroyed()) {
        db.printStackTrace(new Exception("Destroyed"));
        return;
      }
      CircuitDropCreationDialog dialog = new CircuitDropCreationDialog(this, ckt, keepOpen);
      dialog.show();

    }
    else if (src == deletePB) {
      Object[] sels = dropList.getSelectedValues();
      // Deletion is refused only for a non-Ethernet circuit whose whole list is selected. For
      // example, selecting all 3 of 3 drops shows the info dialog, while selecting 2 of 3 asks for
      // confirmation.
      if (isEthernetCkt() || sels.length != dropList.getModel().getSize()) {
        if (SellatixDialog.yesNoDialog(this,
                                     "Really delete selected drops?",
                                     "Delete Circuit Drops")) {
          try {
            // Each drop leaves the list only after the circuit accepts its deletion, so an
            // exception stops the loop with earlier drops already deleted and the rest still
            // listed.
            for (int i = 0; i < sels.length; i++) {
              ckt.deleteDrop((INetCircuitDropInfo) sels[i]);
              dropListModel.removeElement(sels[i]);
            }
          }
          catch (Exception ex) {
            db.printStackTrace(ex);
            ErrorMsg.displayError(this, NEMC.EID_ERROR_DELETING_CKT_DROP);
          }
        }
      }
      else {
        SellatixDialog.infoDialog(this,
                                "A circuit must have at least 1 drop.",
                                "Delete Circuit Drops");
      }
    }
  }

  private JPanel getButtonBar() {
    createPB = new JButton("Create...");
    enableComponent(createPB);
    createPB.addActionListener(this);
    deletePB = new JButton("Delete...");
    deletePB.addActionListener(this);
    // Starts disabled because nothing is selected yet; valueChanged and refresh enable it.
    deletePB.setEnabled(false);

    JPanel buttonBar = createHorizontalPanel(null);
    buttonBar.setLayout(new FlowLayout(FlowLayout.CENTER, 5, 5));
    buttonBar.add(createPB);
    buttonBar.add(deletePB);
    return buttonBar;
  }

  // //////////////////////////////////////////////////////////////////
  // Pane refresh methods
  // //////////////////////////////////////////////////////////////////
  /** Nothing to apply when leaving the page. */
  public void leavingPage() throws Exception {
  }

  /**
   * Refresh from model if needed.
   * 
   * @throws Exception
   */
  public void enteringPage() throws Exception {
    if (db.on())
      db.println("enteringPage");

    if (needsRefresh) {
      needsRefresh = false;
      refresh();
    }
  }

  /** Refresh data model from network. */
  public void refresh() {
    if (db.on())
      db.println("refresh: start");

    // A null dropList means the ring-text layout was built, so there is no list or buttons to
    // update.
    if (isDestroyed() || dropList == null) {
      if (db.on())
        db.println("refresh: nothing to do for ether ring");
      return;
    }
    List ends = CircuitMapUtil.getPortDrops(ckt);
    // Sorting by the same comma-separated text the renderer shows keeps the list in its displayed
    // order.
    Collections.sort(ends, new Comparator() {
      public int compare(Object o1, Object o2) {
        return CircuitEndCellRenderer.asCommaSeparatedString((INetCircuitEnd) o1, false)
            .compareTo(CircuitEndCellRenderer.asCommaSeparatedString((INetCircuitEnd) o2, false));
      }
    });

    ICircuitType ctyp = ckt.getCircuitTypeObj();
    // Ethernet circuits can gain a drop only while they have fewer than two, so 2 existing ends
    // disable Create; other types have no limit here.
    createPB.setEnabled(isUserAuthorized() && (!ctyp.isEthernetCircuitType() || ends.size() < 2));
    // The list is resized to the new count, padded or truncated, and then every slot is
    // overwritten, so it ends up holding exactly the sorted ends.
    dropListModel.setSize(ends.size());
    Iterator it = ends.iterator();
    int i = 0;
    while (it.hasNext())
      dropListModel.setElementAt(it.next(), i++);
    // Applies the same rule as valueChanged again, because the list size may have changed without
    // any selection event.
    deletePB.setEnabled(isUserAuthorized() && !dropList.getSelectionModel().isSelectionEmpty()
        && (dropList.getModel().getSize() > 1 || isEthernetCkt()
            && dropList.getModel().getSize() > 0));

    if (db.on())
      db.println("refresh: finish");
  }

  private static final SDebug db = new SDebug("CedDropPane");
}
