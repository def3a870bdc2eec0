package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;
import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.route.INetLinkSpan;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLink;
import sellatix.cms.ui.RevertiveBehaviorPanel;
import sellatix.cms.ui.WzDiagDebug;
import sellatix.cms.ui.network.NetMapLink;
import sellatix.util.Preferences;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.OrderedListListener;
import sellatix.util.gui.OrderedListModel;
import sellatix.util.gui.UTable;

import com.cisco.ctc.util.map.MapGraph;
import com.cisco.ctc.util.map.MapLink;
import com.cisco.ctc.util.map.MapNode;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.SortedMap;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.SwingUtilities;
import javax.swing.table.AbstractTableModel;

/**
 * The circuit designer's pane for adding, removing, changing nodes and selecting a span order for the circuit.
 *
 */
public abstract class CcdCircuitDesignPane
  extends WzCcdPane
  implements OrderedListListener {

  /*
   * Class/Interfaces
   */

  /**
   * The height of the pane if not set by user.
   */
  protected static final int DEFAULT_HEIGHT = 550;

  /**
   * The add span button label.
   */
  public static final String ADD_SPAN = "Add Span";

  /**
   * The add button label for when the user adds nodes to the path.
   */
  public static final String ADD = "Add";

  /**
   * The remove span button label for when the user removes a node from the path.
   */
  protected static final String REMOVE = "Remove";

  /**
   * This name is used for Preferences.
   */
  private static final String PREF = "ctc.CircuitDesignPane";

  /**
   * The width x value.
   */
  protected static final String WIDTH = "w";

  /**
   * The height y value.
   */
  protected static final String HEIGHT = "h";

  /**
   * The left panel label.
   */
  protected static String LEFT_BORDER = "Included Spans:";

  /**
   * The right panel label.
   */
  protected static String RIGHT_BORDER = "Selected Circuit Spans:";

  /**
   * The middle panel label.
   */
  protected static String NODE_BORDER = "Selected Node:";

  /*
   * Fields
   */

  /**
   * Display showing the map segment with circuit nodes and spans.
   */
  protected CircuitDesignMap circuitMap;

  /**
   * The pane's dimensions.
   */
  protected Dimension dim;

  /**
   * The top panel that holds the circuit map.
   */
  protected JPanel topPanel;

  /**
   * The panel for the GUI but the circuitMap.
   */
  protected JPanel bottomPanel;

  /**
   * The panel that holds the button panel.
   */
  protected JPanel buttonWrapPanel;

  /**
   * The actionable button panel for Add/Remove.
   */
  protected JPanel buttonPanel;

  /**
   * The node "Info" panel.
   */
  protected JPanel nodePanel;

  /**
   * The link "Info" panel.
   */
  protected JPanel linkPanel;

  /**
   * The panel for both the nodePanel and linkPanel.
   */
  protected JPanel displayPanel;

  /**
   * The left panel (for the span list).
   */
  protected JPanel leftPanel;

  /**
   * The right panel (for the selected display list).
   */
  protected JPanel rightPanel;

  /**
   * An extra panel.
   */
  protected JPanel extraPanel;

  /**
   * The title panel.
   */
  protected JPanel titlePanel;

  /**
   * The panel for the up/down arrows.
   */
  protected JPanel arrowPanel;

  /**
   * Label used to show a selected Node.
   */
  protected JLabel nodeLB;

  /**
   * JButton for adding a node.
   */
  protected JButton addButton;

  /**
   * JButton for adding a node's spans.
   */
  protected JButton addSpanButton;

  /**
   * Button for reordering.
   */
  protected AbstractButton upButton;

  /**
   * Button for reordering.
   */
  protected AbstractButton downButton;

  /**
   * Button for removing a node.
   */
  protected AbstractButton removeButton;

  /**
   * Map of paths.
   */
  protected SortedMap pathMap;

  /**
   * Provides flexible layout for the panel.
   */
  protected GridBagLayout gridbag;

  /**
   * Top and Bottom Split Pane between the map and the selection view.
   */
  protected JSplitPane mainSplitPane;

  /**
   * The list of selected spans to use for the circuit.
   */
  protected DefaultListModel selectedSpanListModel;

  /**
   * The ordered list of spans.
   */
  protected INetLinkSpan[] spanList = null;

  /**
   * The ordered list model of spans.
   */
  protected OrderedListModel olm;

  UTable membersTable;
  MemTableModel membersTableModel;

  String BLSRDRI_NONREVERTIVE_VALUE = "warnNonRevertiveBlsrDri";
  String BLSRDRI_NONREVERTIVE_DESCR = "Warn if BLSR-DRI is non-revertive";

  /**
   * Whether or not table has been added to statusInfo.
   */
  private boolean addedTable = false;

  public static final String memTableTitle = "VCAT Member Table";
  private final int COL0 = 0;
  private final int COL1 = 1;
  private final int COL2 = 2;

  /*
   * Methods
   */

  /**
   * An internal class for the Members Table Model.
   */
  class MemTableModel extends AbstractTableModel {

    final String[] columnNames = {
        "Mem #", "Name", "Protection"
    };

    ArrayList tabData = new ArrayList();

    public MemTableModel() {

    }

    public int getColumnCount() {
      return columnNames.length;
    }

    public int getRowCount() {
      return tabData.size();
    }

    public String getColumnName(int col) {
      return columnNames[col];
    }

    public Object getValueAt(int row, int col) {
      // A null is returned for every cell while the list is empty. Otherwise the list is copied to
      // an array on each cell read.
      if (tabData.size() == 0) {
        return null;
      }
      Object[] data = tabData.toArray();

      // Column numbers outside 0 to 2 give null.
      switch (col) {
        case COL0: {
          return ( ( (VcatMemberTableData) data[row]).memberNumber);
        }
        case COL1: {
          return ( ( (VcatMemberTableData) data[row]).memberName);
        }
        case COL2: {
          return (CcdVcatRoutePane
                  .getProtectionString( ( (VcatMemberTableData) data[row])
                                       .protectionType));
        }

      }
      return null;
    }

    public void setValueAt(Object value, int row, int col) {}

    public boolean isCellEditable(int row, int col) {
      return false;
    }

    /**
     *
     * @param col int
     * @return Class
     */
    public Class getColumnClass(int col) {
      switch (col) {
          // col 0 = Mem #
        case COL0: {
          return Integer.class;
        }
          // col 1 = Name
        case COL1: {
          return String.class;
        }
          // col 2 = Protection
        case COL2: {
          return String.class;
        }

        default: {
          return Object.class;
        }
      }
    }
  }

  /*
   * Methods
   */

  /**
   * Constructor.
   *
   * @param abstractCircuitDialog The AbstractCircuitDialog instance.
   * @param d The WzDiagDebug instance.
   * @param title The title of the pane to display for the user.
   * @param allowReorder If able to reorder list or not.
   */
  public CcdCircuitDesignPane(AbstractCircuitDialog
                              abstractCircuitDialog, WzDiagDebug d,
                              String title,
                              boolean allowReorder) {
    super(abstractCircuitDialog, d, title);

    olm = new OrderedListModel(this, allowReorder);
  }

  /**
   * Resets the pane.
   */
  void reset() {
    if (db.on()) {
      db.println("reset()");
    }

    // Before the first entry there is no map, so reset does nothing.
    if (circuitMap != null) {
      cleanup();
    }
  }

  /**
   * Makes the pane ready for the next circuit of the wizard: the spans chosen for the finished
   * circuit are dropped and the map is reset.
   */
  public void recycle() {
    spanList = null;
    if (selectedSpanListModel != null) {
      selectedSpanListModel.clear();
    }
    reset();
  }

  /**
   * Resets the circuitMap links and markers.
   */
  protected void cleanup() {
    // the following code will only be valid if the circuitMap was already created
    if (circuitMap != null) {
      ICircuitType ct = (ICircuitType) CircuitType.
          getCircuitType(getAbstractCktDlg().getCircuitType());

      boolean active = false;
      // Low order and low order VCAT circuits reset the links with active set to true. Every other
      // circuit type passes false.
      if (ct.isLoCircuitType() || ct.isLoVcatCircuitType()) {
        active = true;
      }
      resetLinks(active, getAbstractCktDlg().isPca());
      // force a reset of makers as numerous items could have changed
      circuitMap.resetMarkers(true);
      circuitMap.updateView();
    }
  }

  /**
   * Resets the links.
   *
   * @param active Whether the circuit is a low-order circuit or not.
   * @param pca Whether the circuit is pca or not.
   */
  protected void resetLinks(boolean active, boolean pca) {
    circuitMap.resetLinks(active, pca);
  }

  // code that checks stuff between steps - should be overwritten in subclass
  public void validatePage() throws Exception {
  }

  /**
   * Revalidates the data in the pane.
   */
  public void revalidateData() {
  }

  /**
   * Checks that the object is not null.
   *
   * @param obj Object to check.
   * @param objName The object's name.
   * @return boolean true if the object was null.
   */
  protected boolean isNull(Object obj, String objName) {
    // check to see if object validates
    if (obj == null) {
      return true;
    }
    else {
      return false;
    }
  }
  /**
   * Overrides the default handleBack(). Handles some cleanup of the new state before going back to
   * the previous page.
   *
   * @return A boolean indication that Back was successful.
   */
  public boolean handleBack() {
    // This restores the size and disables Finish before the status info is popped and the base
    // class navigates back.
    leavingPane();
    if (addedTable) {
      parent.popStatusInfo();
      addedTable = false;
    }
    return super.handleBack();
  }

  /**
   * Overrides the finish call. Does some cleanup. It resets the height of the pane so that it is
   * the user's preference and not the change done to fit the elements on a panes.
   */
  void handleFinish() {
    resetHeight();
    super.handleFinish();
  }

  /**
   * Stores the current size in Preferences and restores the size the dialog had before entering
   * this pane.
   */
  protected void resetHeight() {
    if (parent != null) {
      Dimension d = parent.getSize();

      // if the height is large enough, store it in Preferences
      if (d.height > DEFAULT_HEIGHT) {
        Preferences prefs = Preferences.instance();
        prefs.setProperty(PREF, WIDTH, Integer.toString(d.width));
        prefs.setProperty(PREF, HEIGHT, Integer.toString(d.height));
      }

      // reset the dimension back to the default for the other panes
      parent.setSize(dim);
    }
    else {
      if (db.on()) {
        db.println("tried to resetHeight(), but parent was null.");
      }
    }
  }

  /**
   * Called when the user navigates to the next or previous pane.
   */
  public void leavingPane() {
    resetHeight();

    // disable the finish button as the pane size will be large
    getAbstractCktDlg().setFinishEnabled(false);

    // force a validate so the pane display is corrected.
    revalidate();
    parent.validate();
  }

  /**
   * Invoked to do post validation handling. Removes the VCAT member table and copies the UPSR
   * reversion into the autorange info.
   */
  protected void handlePostValidate() {
    // The member table is popped here as well as in handleBack, because moving forward through
    // validation must also remove it from the status info.
    if (addedTable) {
      parent.popStatusInfo();
      addedTable = false;
    }

    // A null reversion leaves the autorange info's previous UPSR reversion as it was.
    AutorangeInfo ai = getAutorangeInfo();
    if (ai != null) {

      // also need to update the AutoRange Info class if the user modified it
      IRevertiveBehavior reversion = getAbstractCktDlg().getUpsrReversion();

      if (reversion != null) {
        ai.upsrReversion = reversion;
        if (db.on()) {
          db.println("Autorange UPSR Reversion changed to: " + reversion);
        }
      }
    }
  }

  /**
   * Centers the map's view on the source and destination nodes.
   */
  public void setViewToCenter() {
    // run once the map has been realized
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        MapGraph jzMap = circuitMap.getMapGraph();
        MapNode[] nodes =
            new MapNode[] {
            jzMap.getMapNode(getAbstractCktDlg().getSourceNode()),
            jzMap.getMapNode(getAbstractCktDlg().getDestNode())
        };
        // Nothing changes when both end nodes are already visible, so the user's current panning
        // is kept.
        if (circuitMap.isNodesInView(nodes)) {
          // if nodes are already in view, don't bother setting the view.
          return;
        }
        Rectangle2D r = circuitMap.getRect(nodes);
        Rectangle2D viewRect = circuitMap.getViewRect();
        // If the box around source and destination is wider or taller than the view, both cannot
        // be shown at once, so the view centers on the source alone. When the source has no map
        // node, both nodes are still used.
        if (r.getWidth() > viewRect.getWidth() || r.getHeight() > viewRect.getHeight()) {
          MapNode node =
              jzMap.getMapNode(getAbstractCktDlg().getSourceNode());
          if (node != null) {
            nodes = new MapNode[] {
                node};
          }
        }
        circuitMap.centerView(nodes);
      }
    });
  }

  /**
   * Performs setup before the pane is shown.
   */
  public void enteringPane() {
    super.enteringPane();
    // The map is built once and reused on later entries. dispose is the only place that drops it.
    if (circuitMap == null) {
      circuitMap = new CircuitDesignMap(getAbstractCktDlg());
    }

    // always call reInitMap in case the map changed after showing
    circuitMap.reInitMap();
    circuitMap.showCircuitObjects();

    // now that the toopology change has occurred we can add this pane's listener
    // to the display.
    circuitMap.init(this);
    JComponent graphWin = circuitMap.getGraphWindow();
    graphWin.setBorder(BorderFactory.createLoweredBevelBorder());

    topPanel = new JPanel(new BorderLayout());
    topPanel.add(graphWin, "Center");
    mainSplitPane.setTopComponent(topPanel);

    add(mainSplitPane, "Center");

    ICircuitType ct = (ICircuitType) CircuitType.
        getCircuitType(getAbstractCktDlg().getCircuitType());
    if (ct.isVcatCircuitType()) {

      // build the members table only if it is not shown yet
      if (!addedTable) {

        membersTableModel = new MemTableModel();

        membersTable = new UTable(membersTableModel);
        // get the table data and build the table
        membersTableModel.tabData =
            getAbstractCktDlg().getVcatMemberPrefs();

        membersTable.setRowSelectionAllowed(false);
        membersTable.setCellSelectionEnabled(false);
        JPanel showMe = new JPanel();
        showMe.setLayout(new BorderLayout());
        showMe.add(membersTable.getTableHeader(), "North");
        showMe.add(membersTable, "Center");
        parent.pushStatusInfo(showMe, memTableTitle);
        addedTable = true;
      }

      // reset in case last pane left it otherdown
      setVcatProtectionType(0);
    }

    // The dialog size at entry is kept in dim, and resetHeight restores it when leaving. This
    // keeps this pane's enlarged size from carrying over to the other panes.
    dim = parent.getSize();

    // use the remembered width and height if any; the height defaults to
    // no less than DEFAULT_HEIGHT
    Preferences prefs = Preferences.instance();
    // A stored size wins. Without one, the width stays as it is and the height grows to at least
    // DEFAULT_HEIGHT. For example, a 600x400 dialog with no stored size becomes 600x550.
    int width = prefs.getInt(PREF,
                             WIDTH, dim.width);
    int height = prefs.getInt(PREF,
                              HEIGHT, Math.max(dim.height, DEFAULT_HEIGHT));

    parent.setSize(new Dimension(width, height));

    // enable the finish button while this pane is shown
    getAbstractCktDlg().setFinishEnabled(true);

    setViewToCenter();

    revalidate();
    parent.validate();

    // The divider is split in half only after validate, once the split pane has its final size.
    mainSplitPane.setDividerLocation(.5D);
  }

  /**
   * Builds the panels.
   */
  protected void setupBottomPanel() {
    bottomPanel = createHorizontalPanel(null);
    // setup the split pane.
    mainSplitPane.setBottomComponent(bottomPanel);
  }

  /**
   * Initializes the pane with the "Include/Exclude" buttons and JLIST's for each.
   */
  protected void initPane() {

    setLayout(new BorderLayout(1, 1));

    mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

    setupBottomPanel();
    bottomPanel.setLayout(new BorderLayout());

    bottomPanel.add(leftPanel = createVerticalPanel(null),
                    "Center");
    bottomPanel.add(rightPanel = createVerticalPanel(null),
                    "East");

    rightPanel.setLayout(new BorderLayout());

    // take care of the arrow buttons

    rightPanel.add(buttonWrapPanel = createVerticalPanel(null),"West");

    rightPanel.add(displayPanel = createVerticalPanel(null),"Center");

    // set up the UI for including span elements
    // left/include side
    leftPanel.setBorder(BorderFactory.createTitledBorder(LEFT_BORDER));

    JScrollPane sp = new JScrollPane(olm.getJList());
    leftPanel.add(sp);

    // right panel
    // the flow layout can hold the elements in the center of their own row
    // we just want them to stack up vertically
    buttonWrapPanel.setLayout(gridbag = new GridBagLayout());

    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.NONE;
    gbc.anchor = GridBagConstraints.CENTER;
    gridbag.setConstraints(buttonWrapPanel, gbc);

    // add the buttons to manipulate the list
    buttonWrapPanel.add(buttonPanel = createHorizontalPanel(null));

    displayPanel.setLayout(new BorderLayout());

    displayPanel.add(nodePanel =
                     createHorizontalPanel(null), "North");
    displayPanel.add(linkPanel =
                     createHorizontalPanel(null), "Center");

    nodePanel.setBorder(BorderFactory.
                        createTitledBorder(NODE_BORDER));
    JLabel l;
    nodePanel.add(l = new JLabel("Node Name: ", JLabel.LEFT));
    nodePanel.add(nodeLB = new JLabel("  ", JLabel.RIGHT));

    getMoreUIs();
  }

  abstract public void actionPerformed(ActionEvent e);

  /**
   * Implemented by subclasses to add their own UIs.
   */
  abstract void getMoreUIs();

  /**
   * Called when a link is selected or unselected.
   *
   * @param link The MapLink instance.
   * @param selected Whether the link is selected or not.
   */
  abstract void linkSelected(MapLink link, boolean selected);

  /**
   * Called when a node is selected or unselected.
   *
   * @param node The MapNode instance.
   * @param selected Whether the node is selected or not.
   */
  abstract void nodeSelected(MapNode node, boolean selected);

  /**
   * Called when a link was clicked.
   *
   * @param link The MapLink instance.
   */
  abstract void clicked(MapLink link);

  /**
   * Called when a domain node is displayed.
   *
   * @param n The MapNode instance.
   */
  abstract void domainDisplayed(MapNode n);

  /**
   * Sets the node to the selected state.
   *
   * @param n The via MapNode instance.
   * @return boolean true if the node was set.
   */
  abstract boolean setNode(MapNode n);



  /**
   * Sets the link to the selected state.
   *
   * @param l The via NetMapLink instance.
   * @return boolean true the link was set.
   */
  abstract boolean setLink(NetMapLink l);

  /**
   * Unsets the link to the selected state.
   */
  abstract void unSetLink();

  /**
   * Removes the listeners.
   */
  public void removeListeners() {
    // do nothing
  }

  /**
   * Disposes the instance.
   */
  public void dispose() {
    // The map is disposed before the reference is cleared. dispose then ends with the base class.
    if (circuitMap != null) {
      circuitMap.dispose();
      circuitMap = null;
    }
    dim = null;
    selectedSpanListModel = null;
    olm = null;
    membersTable = null;
    membersTableModel = null;

    if (pathMap != null) {
      pathMap.clear();
      pathMap = null;
    }

    super.dispose();
  }

  /**
   * Returns the diagnostic string.
   *
   * @return The diagnostic String.
   */
  public String getDiagString() {
    // Each list section prints its reference first and expands its elements only when it is
    // non-null.
    StringBuffer sb = new StringBuffer(super.getDiagString());
    sb.
        append("OLM (Ordered List Model): " + olm + "\n");
    if (olm != null) {
      sb.
          append("\tSize= " + olm.getSize() + "\n");
      for (int i = 0; i < olm.getSize(); i++) {
        sb.append("\tElement #" +
                  (i + 1) +
                  " " + olm.getElementAt(i) + "\n");
      }
    }
    sb.append("CircuitMap: " + circuitMap + "\n");
    sb.append("Members table model: " + membersTableModel + "\n");
    if (membersTableModel != null) {
      sb.
          append("\tSize= " + membersTableModel.getRowCount() +
                 "\n");
      for (int i = 0; i < membersTableModel.getRowCount(); i++) {
        sb.
            append("\tRow " + (i + 1) + ": ");
        for (int j = 0;
             j < membersTableModel.getColumnCount(); j++) {
          sb.
              append(membersTableModel.getValueAt(i, j) + "\t");
        }
        sb.
            append("\n");
      }
    }
    sb.
        append("SpanList : " + spanList + "\n");
    if (spanList != null) {
      sb.
          append("\tSize= " + spanList.length + "\n");
      for (int i = 0; i < spanList.length; i++) {
        sb.
            append("\tSpan #" +
                   (i + 1) + " " + spanList[i] + "\n");
      }
    }
    return sb.toString();
  }

  /**
   * Sets the PCA and path protection flags from the protection type of a VCAT member.
   *
   * @param pathCount The index into VCAT Members table. 0 to NUM-1
   */
  protected void setVcatProtectionType(int pathCount) {
    // Without a members table (the pane was never entered for a VCAT circuit), the dialog's PCA
    // and path protection flags are left untouched.
    if (membersTableModel == null) {
      return;
    }
    VcatMemberTableData mb;
    try {
      // An index past the member list is logged and ignored. The dialog flags then keep whatever
      // the last successful call set, rather than being cleared.
      mb = (VcatMemberTableData) membersTableModel.tabData.get(pathCount);
    }
    catch (IndexOutOfBoundsException ioobe) {
      if (db.on()) {
        db.printStackTrace(ioobe);
      }
      return;
    }

    // Protection types 6 and 0 both mean path protected and not PCA, 4 means PCA and not path
    // protected, and any other value clears both flags. The two dialog setters are always called
    // as a pair, so neither flag survives from the previous member.
    if (mb.protectionType == 6 ||
        mb.protectionType == 0) {

      // path protected, not PCA
      getAbstractCktDlg().setPathProt(true);
      getAbstractCktDlg().setPca(false);
    }
    else if (mb.protectionType == 4) {

      // PCA, not path protected
      getAbstractCktDlg().setPca(true);
      getAbstractCktDlg().setPathProt(false);
    }
    else {

      // neither PCA nor path protected
      getAbstractCktDlg().setPca(false);
      getAbstractCktDlg().setPathProt(false);
    }
  }

  /**
   * Returns the protection type of the VCAT member with the given number.
   *
   * @param membNum int
   * @return int the protection type, or 3 if no such member exists
   */
  protected int getMemProtectionType(int membNum) {
    if (membersTableModel == null) {
      return 3;
    }
    ArrayList data = membersTableModel.tabData;

    for (Iterator i = data.iterator(); i.hasNext(); ) {
      VcatMemberTableData vm = (VcatMemberTableData) i.next();
      if (vm.memberNumber.intValue() == membNum) {
        return vm.protectionType;
      }
    }
    // A missing model or an unknown member number both yield 3, which callers cannot tell apart
    // from a member whose protection type is 3.
    return 3;
  }

  /**
   * Selects the virtual nodes.
   *
   * @param real The MapNode.
   */
  protected void selectVnodes(MapNode real) {
    if (real == null) {
      return;
    }
    // ensure we have a real node, so call getRealNode.
    if (real.isVirtual()) {
      real = real.getRealNode();
    }

    MapNode vnodes[] = real.getVNodes();
    if (vnodes != null) {
      for (int i = 0; i < vnodes.length; i++) {

        if (db.on()) {
          db.println("select vnode: " + vnodes[i]);
        }
        // Nodes that are already selected are skipped, which avoids repeating a costly selection
        // call.
        if (!vnodes[i].isSelected()) {
          // skip this heavy weight call if it's already selected
          circuitMap.setSelected(vnodes[i], true);
        }
      }
    }
  }

  /**
   * Unselects the virtual nodes.
   *
   * @param real The MapNode.
   */
  protected void unSelectVnodes(MapNode real) {
    if (real == null) {
      return;
    }
    // ensure we have a real node, so call getRealNode.
    if (real.isVirtual()) {
      real = real.getRealNode();
    }

    MapNode vnodes[] = real.getVNodes();
    if (vnodes != null) {
      for (int i = 0; i < vnodes.length; i++) {
        if (db.on()) {
          db.println("unselect vnode: " + vnodes[i]);
        }
        if (vnodes[i].isSelected()) {
          circuitMap.setSelected(vnodes[i], false);
        }
      }
    }
  }

  /**
   * Checks to see if the link belongs to a non-revertive BLSR-DRI and, for a PCA circuit, asks
   * the user whether to continue.
   *
   * @param l The INetLink.
   * @return boolean true if the user may continue.
   */
  protected boolean continueNonRevertive(INetLink l) {
    // The question is asked only for a NetLink on a non-revertive BLSR while the circuit is PCA.
    // Every other case returns true without asking.
    if (l instanceof NetLink && ( (NetLink) l).isNonRevertivePca()) {
      if (getAbstractCktDlg().isPca()) {
        return SellatixDialog.yesNoDialog(this,
                                        "This link is on a non-revertive " + CircuitMapUtil.BLSR_TERM +
                                        "." +
                                        "\nThe circuit may be pre-empted indefinitely.\n\n" +
                                        "OK to continue?", "Non-Revertive " + CircuitMapUtil.BLSR_TERM
                                        );
      }
    }
    return true;
  }

  /**
   * Validation of behavior, with revertive/switch-on-PDIP.
   *
   * @exception Exception if validate should not continue.
   */
  protected void validateUpsrReversion() throws Exception {
    // A missing parent or reversion object ends validation quietly without an exception, so
    // navigation is not blocked.
    if (parent == null) {
      if (db.on()) {
        db.println("validate reversion returned without exception as parent was null.");
      }
      return;
    }

    // The dialog is shown only when the behavior is non-revertive (mode 1). Since doPdip is always
    // false here, the PDI-P text and checkbox never appear.
    boolean doThis = false;
    // switching on PDI-P is not requested here
    boolean doPdip = false;

    IRevertiveBehavior ub = getAbstractCktDlg().getUpsrReversion();
    if (ub == null) {

      // nothing more to do
      if (db.on()) {
        db.println("validate reversion returned without exception as behavior object was null.");
      }
      return;
    }

    if (ub.getReversionMode() == 1) {

      // non-revertive: warn the user and offer the reversion settings
      doThis = true;
    }

    if (doThis || doPdip) {

      // some messages
      String msg = "";
      if (doPdip) {
        msg +=
            "Circuit attributes did not specify switching on PDI-P.\n" +
            "BLSR-DRI circuits must switch on PDI-P.\n \n";
      }

      if (doThis) {
        msg +=
            "This circuit is currently configured as non-revertive.\n" +
            "It is suggested BLSR-DRI circuits initially be revertive.\n \n" +
            "The circuit will use the following reversion settings:";
      }

      JPanel panel = new JPanel();
      JLabel lb = new JLabel(msg);
      lb.setUI(new MultiLineLabelUI());
      RevertiveBehaviorPanel rb = null;
      JCheckBox pdip = null;
      JPanel pdipPanel = null;
      if (doThis) {
        rb =
            new RevertiveBehaviorPanel(null);
      }
      if (doPdip) {
        pdipPanel = new JPanel();
        pdipPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 5, 5));
        pdip =
            new JCheckBox("Switch on PDI-P", true);
        pdip.setEnabled(false);

        pdipPanel.add(pdip);
      }

      panel.setLayout(new BorderLayout());
      panel.add(lb, "North");

      JPanel intentPane = new JPanel();

      if (rb != null && pdipPanel != null) {
        intentPane.setLayout(new GridLayout(2, 1));
        intentPane.add(pdipPanel);
        intentPane.add(rb);
      }
      else if (rb != null) {
        // With a single part present, that part replaces the wrapper panel and receives the border
        // directly. The grid layout is used only when both parts exist.
        intentPane = rb;
      }
      else if (pdipPanel != null) {
        intentPane = pdipPanel;
      }
      intentPane.setBorder(BorderFactory.createLoweredBevelBorder());

      panel.add(intentPane, "Center");

      // The dialog can be suppressed through the BLSRDRI_NONREVERTIVE_VALUE preference. The
      // settings from the panel are read afterwards whether or not the dialog was shown.
      IgnorableDialog.warningDialog(this, panel,
                                    "This Circuit Is Configured As Non-Revertive",
                                    BLSRDRI_NONREVERTIVE_VALUE, BLSRDRI_NONREVERTIVE_DESCR);

      if (rb != null) {

        // record the reversion settings the user chose
        ub = rb.getRevertiveBehavior();
        getAbstractCktDlg().setUpsrReversion(ub);
      }

      if (pdip != null) {
        getAbstractCktDlg().setUpsrSwitchOnPdip(pdip.isSelected());
      }
    }
  }
}
