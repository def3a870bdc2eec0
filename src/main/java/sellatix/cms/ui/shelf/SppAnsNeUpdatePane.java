/*
 * Shows a split view with a selection tree on the left and an editable table on the right; both
 * come from an ANSController that is built the first time the page is entered. Selecting a tree
 * node ends any cell edit and asks the controller to fill the table for that path. The controller
 * is also registered as the pane's data source. The divider position is saved as a percentage when
 * the page is left, and it is restored once, on the split pane's first resize. A right-aligned
 * label below the split shows when and from which address data was retrieved, and it is always
 * written on the Swing event thread.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.ans.ANSController;
import sellatix.cms.ui.ans.ANSTableCellEditor;
import sellatix.cms.ui.ans.ANSTableCellRenderer;
import sellatix.cms.ui.ans.ANSTreeCellRenderer;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.SystemTime;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreeSelectionModel;

/**
 * This pane maintains provisioned service details
 */
public class SppAnsNeUpdatePane extends ObserverProvPane
  implements TreeSelectionListener,
             ComponentListener,Runnable {
  /**
   * Preference group and key for the saved divider percentage; SppDefaultsEditorPane uses the same
   * pair, so the two panes share one saved divider position.
   */
  private static final String PROP_PREF="ctc.defaults";
  private static final String PROP_DIVIDER="divider";
  
  /**
   * Shared by every instance of this pane; updateLabel sets the node's time zone on it right
   * before each format call.
   */
  static final SimpleDateFormat timeFmt=new SimpleDateFormat("MMMMM d,yyyy H:mm:ss a,z");

  /**
   * Set only after init returns without an exception, so a failed init is attempted again on the
   * next entry.
   */
  private boolean inited=false;

  private JButton exportButton;

  private ANSController dfc;

  private TreeSelectionModel tsm;

  private JSplitPane split;
  private JLabel label;
  private String labelText;

  /**
   * Resolved through the UI model when the pane is constructed; updateLabel reads the node's
   * system time and time zone from it.
   */
  private NodeModelDelegate nodeModel=
        (NodeModelDelegate)getUiModel().getNodeModel();

  private static final SDebug dbg=new SDebug("SppAnsNeUpdatePane");

  public SppAnsNeUpdatePane(String name,TabbedView tv) {
    super(name,tv);
    setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
  }
  
  /**
   * init runs before the superclass hook and the column-preference load so that the controller and
   * the table it creates exist when they run.
   */
  public void enteringPage() throws Exception {
    // Build the components lazily on first entry
    if (!inited) {
      try {
        init();
        inited=true;
      } catch(Exception e) {
        dbg.printStackTrace(e);
      }
    }
    super.enteringPage();
    // Restores the column layout saved under this class name; leavingPage writes it under the same
    // key.
    TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
  }

  public void leavingPage() throws Exception {
    // Divider location as a percentage of the usable width, plus one. For example, a divider at
    // 300 in a 610-pixel split with a 10-pixel divider gives 300*100/600 + 1 = 51. Integer
    // division truncates, and the added one keeps a divider at the far left from storing 0, which
    // componentResized reads as no saved value.
    int dl=(split.getDividerLocation()*100/
                (split.getWidth()-split.getDividerSize()))+1;
    Preferences.instance().setInt(PROP_PREF,PROP_DIVIDER,dl);
    TablePropertyMgr.setColumnPrefs(table,this.getClass().getName());
    super.leavingPage();
  }

  /** Perform initialisation of the tabbed view to allow
   * interaction with the model.
   */
  private void init() {
    // The controller receives this pane, the node model and the debug channel, and it supplies
    // both the tree model and the table model used below.
    dfc=new ANSController(this,(NodeModelDelegate)getUiModel().getNodeModel(),dbg);
    setDataSourceControl(dfc);

    split=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

    JTree tree=new JTree(dfc.getTreeModel());
    tree.setCellRenderer(new ANSTreeCellRenderer());
    tree.setShowsRootHandles(true);
    tree.setScrollsOnExpand(true);

    // Swing client property that asks the Metal look and feel to draw angled connector lines
    // between nodes.
    tree.putClientProperty("JTree.lineStyle","Angled");
    tsm=tree.getSelectionModel();
    // Single selection means valueChanged only ever deals with one lead path.
    tsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tsm.addTreeSelectionListener(this);
    JScrollPane treeScrollPane=new JScrollPane(tree);
    treeScrollPane.setBorder(BorderFactory.createTitledBorder("Selector"));
    split.setLeftComponent(treeScrollPane);

    // Assigns the inherited table field, which enteringPage and leavingPage use for the column
    // preferences.
    table=new UTable(dfc.getTableModel());
    JScrollPane sp=new JScrollPane(table);
    split.setRightComponent(sp);

    JPanel jp=new JPanel(new BorderLayout());
    jp.add(split);

    // A single space instead of empty text keeps the label's height when no status is shown;
    // clearLabel uses the same value.
    label=new JLabel(" ");
    label.setHorizontalAlignment(SwingConstants.RIGHT);
    jp.add(label,BorderLayout.SOUTH);

    add(jp);
    
    ANSTableCellEditor editor;
    editor=new ANSTableCellEditor();
    // Column 1 gets the custom editor, and columns 0 and 1 share one renderer instance, so the
    // controller's table model must already have at least two columns here.
    table.getColumnModel().getColumn(1).setCellEditor(editor);
    
    ANSTableCellRenderer abstr = new ANSTableCellRenderer();
    table.getColumnModel().getColumn(0).setCellRenderer(abstr);
    table.getColumnModel().getColumn(1).setCellRenderer(abstr);
    

    // componentResized removes this listener, so the saved divider is applied once, when the split
    // first gets a real width.
    split.addComponentListener(this);
  }

  public TreeSelectionModel getTreeSelectionModel() {
    return tsm;
  }

  /**
   * Builds text such as "Retrieved: <time> from <ip>" from the node's system calendar rather than
   * the local clock, formatted in the node's time zone.
   */
  public void updateLabel(String ip) {
    SystemTime st=nodeModel.getSystemTime();
    timeFmt.setTimeZone(nodeModel.getCtcTimeZone());
    Date d=st.getSystemCalendar().getTime();
    setLabel("Retrieved: "+timeFmt.format(d)+" from "+ip);
  }

  public void clearLabel() {
    setLabel(" ");
  }

  /**
   * Stores the text, then updates the label on the event thread: directly if already there,
   * otherwise by queueing this Runnable. Because run reads the field when it executes, a queued
   * update shows the latest text set.
   */
  private void setLabel(String s) {
    labelText=s;
    if (SwingUtilities.isEventDispatchThread()) run();
    else SwingUtilities.invokeLater(this);
  }

  public void valueChanged(TreeSelectionEvent e) {
    // A null lead path means the selection was cleared, and the table is left as it is. Any open
    // cell edit is ended before the controller replaces the table content.
    if (e.getNewLeadSelectionPath()!=null) {
      stopTableCellEditing();
      dfc.setTableContent(e.getNewLeadSelectionPath());
    }
  }

  public void componentResized(ComponentEvent e) {
    // 0 means nothing is saved, and -1 lets the split fall back to its components' preferred
    // sizes. A stored 51 becomes the proportional location 0.51.
    int dl=Preferences.instance().getInt(PROP_PREF,PROP_DIVIDER,0);
    if (dl==0) split.setDividerLocation(-1);
    else split.setDividerLocation(dl/100.0);
    split.removeComponentListener(this);
  }
  public void componentMoved(ComponentEvent e) { }
  public void componentShown(ComponentEvent e) { }
  public void componentHidden(ComponentEvent e) { }

  /**
   * Executed on the event thread through setLabel.
   */
  public void run() {
    label.setText(labelText);
  }
  
  public CSHelpID getHelpID() {
    return CSHelpConst.SppAnsNeUpdatePane;
  }
}
