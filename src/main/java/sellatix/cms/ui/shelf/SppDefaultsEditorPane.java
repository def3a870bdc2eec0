/*
 * Edits node defaults in a split view: a defaults tree on the left selects which entries a
 * DefaultsController loads into an editable table on the right. The controller is built on first
 * entry, registered as the data source and handed the table. The import and export buttons end any
 * cell edit and then delegate to the controller. A header shows the defaults' source and retrieval
 * time, or a loading message after it is cleared, and it is updated on the Swing event thread. The
 * divider percentage and column preferences are saved on leaving and restored on entry, under the
 * same preference key as SppAnsNeUpdatePane.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.ObserverProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.nedefaults.DefaultsController;
import sellatix.cms.ui.nedefaults.DefaultsTableCellEditor;
import sellatix.cms.ui.nedefaults.DefaultsTreeCellRenderer;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.IgnorableDialog;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Box;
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
 * This pane maintains the node defaults
 */
public class SppDefaultsEditorPane extends ObserverProvPane
  implements ActionListener,
             TreeSelectionListener,
             ComponentListener,Runnable {
  /**
   * Shared with SppAnsNeUpdatePane, so moving the divider in one pane changes where it is restored
   * in the other.
   */
  private static final String PROP_PREF="ctc.defaults";
  private static final String PROP_DIVIDER="divider";

  /**
   * Set only after init returns without an exception, so a failed init is attempted again on the
   * next entry.
   */
  private boolean inited=false;

  /**
   * Both buttons are created in getExtraButtons, so enableButtons and actionPerformed rely on that
   * method having run first.
   */
  private JButton importButton;
  private JButton exportButton;

  private DefaultsController dfc;

  private TreeSelectionModel tsm;

  private JSplitPane split;
  private JLabel labelSource;
  private JLabel labelDate;
  /**
   * null stands for the loading state, and run shows a placeholder message for it.
   */
  private String labelText;

  private static final SDebug dbg=new SDebug(AbstractShelfProvPane.db,
                          "SppDefaultsEditorPane");

  public SppDefaultsEditorPane(String name,TabbedView tv) {
    super(name,tv);
    setDefaultPrivilegeLevel(SecurityLevel.SUPERUSER);
  }
  
  /**
   * init runs before the superclass hook and the column-preference load so that the controller and
   * the table exist when they run.
   */
  public void enteringPage() throws Exception {
    dbg.fine("enteringPage()");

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
    TablePropertyMgr.getColumnPrefs(table,this.getClass().getName());
  }

  public void leavingPage() throws Exception {
    dbg.fine("leavingPage()");
    // Same percentage as in SppAnsNeUpdatePane: a divider at 300 in a 610-pixel split with a
    // 10-pixel divider stores 300*100/600 + 1 = 51, and the added one keeps a far-left divider
    // from storing 0.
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
    dbg.fine("init()");

    dfc=new DefaultsController(this,(NodeModelDelegate)getUiModel().getNodeModel(),dbg);
    setDataSourceControl(dfc);

    split=new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

    JTree tree=new JTree(dfc.getTreeModel());
    tree.setCellRenderer(new DefaultsTreeCellRenderer());
    tree.setShowsRootHandles(true);
    tree.setScrollsOnExpand(true);

    tree.putClientProperty("JTree.lineStyle","Angled");
    tsm=tree.getSelectionModel();
    tsm.setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    tsm.addTreeSelectionListener(this);
    JScrollPane treeScrollPane=new JScrollPane(tree);
    treeScrollPane.setBorder(BorderFactory.createTitledBorder("Defaults Selector"));
    split.setLeftComponent(treeScrollPane);

    table=new UTable(dfc.getTableModel());
    // The controller receives the table right after it is created, before the cell editor is
    // installed.
    dfc.init(table);
    JScrollPane sp=new JScrollPane(table);
    split.setRightComponent(sp);

    JPanel jp=new JPanel(new BorderLayout());
    jp.add(split);

    JPanel labelPanel = new JPanel(new BorderLayout());
    labelSource = new JLabel();
    labelDate = new JLabel();
    labelSource.setHorizontalAlignment(SwingConstants.LEFT);
    labelPanel.add(labelSource);
    labelPanel.add(labelDate, BorderLayout.EAST);
    // Blends 65 percent white with the label's default background to give a lighter strip behind
    // both header labels.
    Color textBG = getAlphaColor(Color.white, labelSource.getBackground(), (float)0.65);
    labelSource.setBackground(textBG);
    labelDate.setBackground(textBG);
    // JLabels are not opaque by default, so without this the blended background would not be
    // painted.
    labelSource.setOpaque(true);
    labelDate.setOpaque(true);
    Font labelFont = labelSource.getFont();
    // The source label is bold and two points larger than the default font; the date label keeps
    // the default font.
    float size = labelFont.getSize() + 2;
    labelFont = labelFont.deriveFont(Font.BOLD).deriveFont(size);
    labelSource.setFont(labelFont);
    labelSource.setBorder(BorderFactory.createEmptyBorder(1, 5, 1, 0));
    labelDate.setBorder(BorderFactory.createEmptyBorder(1, 0, 1, 5));
    // A 5-pixel strut separates the header from the split below it.
    labelPanel.add(Box.createVerticalStrut(5), BorderLayout.SOUTH);
    jp.add(labelPanel, BorderLayout.NORTH);

    add(jp);

    DefaultsTableCellEditor editor;
    editor=new DefaultsTableCellEditor(this);
    // The editor receives this pane and is installed on column 1 only.
    table.getColumnModel().getColumn(1).setCellEditor(editor);

    split.addComponentListener(this);
  }

  /**
   * Each channel is c1*alpha + c2*(1-alpha), truncated to an int. For example, white (255) blended
   * at 0.65 with a background channel of 238 gives 165.75 + 83.3 = 249.05, which becomes 249.
   */
  private Color getAlphaColor(Color c1, Color c2, float alpha) {
    float beta = 1.0F-alpha;
    return new Color((int)(c1.getRed()*alpha + c2.getRed()*beta),
                     (int)(c1.getGreen()*alpha + c2.getGreen()*beta),
                     (int)(c1.getBlue()*alpha + c2.getBlue()*beta));
  }

  public TreeSelectionModel getTreeSelectionModel() {
    return tsm;
  }

  /**
   * Creates a new pair of buttons on each call and stores them in the fields, so the action
   * handling and enableButtons refer to the last pair returned. Import is passed through
   * enableComponent, while export keeps its default state until enableButtons runs.
   */
  protected AbstractButton[] getExtraButtons() {
    importButton = new JButton("Import...");
    importButton.addActionListener(this);
    exportButton = new JButton("Export...");
    exportButton.addActionListener(this);
    AbstractButton[] theButtons = { importButton, exportButton };
    enableComponent(importButton);
    return theButtons;
  }

  public void actionPerformed(ActionEvent e) {
    Object source=e.getSource();
    // Buttons are matched by identity against the stored fields, and each handler ends any cell
    // edit before calling the controller.
    if (source==importButton) {
      stopTableCellEditing();
      dfc.importDefaults();
    } else if (source==exportButton) {
      stopTableCellEditing();
      dfc.exportDefaults();
    }
  }

  /**
   * Shown after defaults have been applied to the node successfully.
   */
  protected void applyToModelOk() {
    IgnorableDialog.infoDialog(this,"Defaults successfully applied to the node","Apply","defaultsApplyAck","Acknowledge Successful Defaults Application");
  }

  public void updateLabel(String s) {
    setLabel(s);
  }

  public void clearLabel() {
    // null switches run to the loading message and blanks the date.
    setLabel(null);
  }

  private void setLabel(String s) {
    this.labelText=s;
    if (SwingUtilities.isEventDispatchThread()) run();
    else SwingUtilities.invokeLater(this);
  }


  /**
   * Enabling import goes through enableComponent, but disabling sets it off directly; export is
   * toggled directly in both directions.
   */
  public void enableButtons(boolean state) {
    if (state)
      enableComponent(importButton);
    else
      importButton.setEnabled(state);
    exportButton.setEnabled(state);
  }

  public void valueChanged(TreeSelectionEvent e) {
    if (e.getNewLeadSelectionPath()!=null) {
      stopTableCellEditing();
      dfc.setTableContent(e.getNewLeadSelectionPath());
    }
  }

  public void componentResized(ComponentEvent e) {
    // 0 means nothing is saved, and -1 falls back to preferred sizes; a stored 51 becomes 0.51.
    int dl=Preferences.instance().getInt(PROP_PREF,PROP_DIVIDER,0);
    if (dl==0) split.setDividerLocation(-1);
    else split.setDividerLocation(dl/100.0);
    split.removeComponentListener(this);
  }
  public void componentMoved(ComponentEvent e) { }
  public void componentShown(ComponentEvent e) { }
  public void componentHidden(ComponentEvent e) { }

  public void run() {
    if (labelText == null) {
      labelSource.setText("Loading Defaults...");
      labelDate.setText("");
    }
    else {
      labelSource.setText(labelText);
      // The date is taken when run executes, not when the text was set.
      labelDate.setText("Retrieved on "+getFormattedDateTime());
    }
    // Revalidating lets the header layout adjust to the new text widths.
    labelSource.revalidate();
    labelDate.revalidate();
  }
  
  public CSHelpID getHelpID() {
    return CSHelpConst.SppDefaultsEditorPane;
  }
}
