/*
 * Shows one edit window per overhead circuit, with a graph of the circuit above a tabbed property
 * editor and a button row below. A static map keyed by circuit makes getInstance reuse an open
 * window, and dispose removes the entry. Window bounds and the divider position are saved to
 * preferences on dispose and restored when a window is created. The dialog observes its circuit.
 * Each change is handed to the Swing thread, which either closes the window when the circuit is
 * deleted or invalid, or refreshes the title, the map markers and the tabs. Closing through the
 * window or a Close command first lets the tabs commit, and the user can cancel the close there.
 */
package sellatix.cms.ui.ohcircuits;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.TablePrintRegionDialog;
import sellatix.cms.ui.UiToolkit;
import sellatix.util.ErrorMsg;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.ComponentPrinter;
import sellatix.util.gui.TablePrintPane;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Dialog window for editing network circuits.
 */
public class OhCircuitEditDialog extends TablePrintPane
                                 implements ActionListener,Observer {

  private static final String APPLICATION_ICON =
    "/images/icons/CTC_icon.gif";
  /**
   * Maps each circuit to its open dialog; every read and write synchronizes on the map itself,
   * because getInstance, closeCircuitWindow and dispose may run on different threads.
   */
  private static HashMap allCircuitFrames = new HashMap();
  private static final SDebug db = 
        new SDebug("OhCircuitEditDialog");
  /**
   * Set once dispose runs on the Swing thread, so a runUpdate queued earlier does nothing
   * afterwards.
   */
  private boolean disposed = false;
  private static final String PREF = "ctc.OhCircuitEditDialog";
  private static final String XPOS   = "x";
  private static final String YPOS   = "y";
  private static final String WIDTH  = "w";
  private static final String HEIGHT = "h";
  private static final java.awt.Dimension INIT_DIM =
      new java.awt.Dimension(800, 600);
  private static final String SPLIT_LOC = "split";
  /** The initial location of the divider split panel. */
  private static final int INIT_SPLIT_LOC = 300;
  private static OhCircuitEditDialog editDialog; // circuit edit dialog
  private OhCircuit circuit;
  private OhCircuitMap circuitMap;
  private static final String CLOSE = "Close";
  /** The title of this dialog window. */
  public static final String TITLE = "Edit Overhead Circuit";
  private static final UiToolkit uiToolkit=UiToolkit.instance();
  private JButton mergeButton;
  private JComboBox changeCB;
  /** circuit name text field */
  private JTextField nameTF;
  private JComboBox pcmCB;
  /** is the circuit name changed by the user */
  private boolean nameChanged;
  /** is the PCM changed by the user */
  private boolean pcmChanged;
  private JPanel mainPanel;
  private JSplitPane mainSplitPane;
  public static final String CHANGE_IP = "IP Tunnel";
  public static final String CHANGE_TRADITIONAL = "Traditional tunnel";
  private CSHelpButton helpButton;

  /**
   * Gets the dialog window for the specified circuit, creating it if needed.
   *
   * @param circuit the circuit which is going to be edited
   * @return the dialog window of the circuit
   */
  public static OhCircuitEditDialog getInstance(OhCircuit circuit) {
    OhCircuitEditDialog ccd = null;
    synchronized(allCircuitFrames) {
      // An existing window is returned without re-reading its bounds or title, so the user's
      // current size and position stay as they are.
      ccd = (OhCircuitEditDialog)allCircuitFrames.get(circuit);
      if(ccd != null) {
        return ccd;
      }
      // The dialog is created and registered inside the lock, so two concurrent callers for the
      // same circuit cannot both create a window.
      ccd = new OhCircuitEditDialog(circuit);
      allCircuitFrames.put(circuit, ccd);
    }
    //------------------------------------------------
    // Maintain the dialog sae/restore functionality.
    //------------------------------------------------
    try {
      Preferences prefs = Preferences.instance();
      String pref = "ctc.OhCircuitEditDialog";
      // A stored x of -1, which is also the default when nothing was saved, means no position is
      // known, so only the size is applied and the window placement is left alone; with no saved
      // values this gives an 800x600 window.
      int x = prefs.getInt(pref, XPOS, -1);
      int y = prefs.getInt(pref, YPOS,  0);
      int w = prefs.getInt(pref, WIDTH,  INIT_DIM.width);
      int h = prefs.getInt(pref, HEIGHT, INIT_DIM.height);
      if(x == -1) {
        ccd.setSize(new java.awt.Dimension(w, h));
      } else {
        ccd.setBounds(x, y, w, h);
      }
    }
    catch(Exception e) {
      // Any failure while reading preferences falls back to the 800x600 default size.
      ccd.setSize(INIT_DIM);
    }
    //---------------------------------------------
    ccd.setDialogTitle();
    ccd.updateSplitPane();
    return ccd;
  }

  /**
   * Closes the edit dialog of the specified circuit.
   *
   * @param circuit the circuit whose edit dialog will be closed
   */
  public static void closeCircuitWindow(OhCircuit circuit) {
    if(circuit == null) return;
    synchronized(allCircuitFrames) {
      OhCircuitEditDialog ccd =
          (OhCircuitEditDialog)allCircuitFrames.get(circuit);
      // dispose also removes the map entry. It takes the same lock again, which Java's reentrant
      // monitors allow, or it runs later on the Swing thread when called from elsewhere.
      if(ccd != null) ccd.dispose();
    }
  }

  /**
   * Creates a new GUI object.
   *
   * @param circ the circuit that is going to be edited
   */
  private OhCircuitEditDialog(OhCircuit circ) {
    super(null, "Overhead Circuit Edit Dialog");
    super.setTable(null);
    // The window's close button does nothing by default; windowClosing routes it through
    // disposeByUser so pending edits can be committed or the close cancelled.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    setCircuit(circ);
    // getInstance later sets the size or bounds again from preferences.
    setSize(new Dimension(600,600));
  }

  /**
   * Sets the object circuit to the specified circuit argument.
   * It also initializes the content pane for the dialog.
   */
  private void setCircuit(OhCircuit circ) {
    circuit = circ;
    initContentPane();
    setTitle("Edit Overhead Circuit: " 
              +circuit.getCircuitName()); 
  }

  /**
   * This is for constructing the GUI of the content pane.
   */
  protected void initContentPane() {
    Container cpane = getContentPane();
    mainPanel = new JPanel(new BorderLayout());
    // The tabs are built before the button panel, whose own initSubTabs call then returns early
    // because the circuit state has not changed.
    initSubTabs();
    mainPanel.add(getButtonPanel(), BorderLayout.SOUTH);

    // The circuit map is created only the first time. On a later call the same map is kept and is
    // only pointed at a different circuit.
    if(circuitMap == null) {
      circuitMap = new OhCircuitMap(circuit);
      circuitMap .getGraphWindow().setBorder(
             BorderFactory.createLoweredBevelBorder());
    } else {
      // reuse the existing OCM, but set a new circuit
      if(!circuit.equals(circuitMap.getOhCircuit())) 
         circuitMap.setOhCircuit(circuit);
    }
    // The graph window goes into the content pane here and is then placed into the split pane as
    // its top component. A Swing component has only one parent, so the split pane takes it.
    cpane.add(circuitMap .getGraphWindow());
    circuitMap.showCircuitObjects();
    circuitMap.setViewToCenter();
    mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);
    mainSplitPane.setDividerSize(2);
    mainSplitPane.setTopComponent(circuitMap.getGraphWindow());
    mainSplitPane.setBottomComponent(mainPanel);
    cpane.add(mainSplitPane, BorderLayout.CENTER);
    pack();
    // Registering as an observer is the last step, so update callbacks cannot reach a half-built
    // dialog.
    circuit.addObserver(this);
  }

  /**
   * Holds the circuit state the current tabs were built for; -1 means none yet, so the first call
   * always builds them.
   */
  private int oldCircuitState = -1;
  private OhCircuitEditTabbedView circuitEditTabs;

  /**
   * constructs the sub-tab panes and adds the panes to the panel
   */
  private void initSubTabs() {

      int newCircuitState = circuit.getState();
      // Tabs are rebuilt only when the state changes, and never for state 4. Example: a refresh
      // that leaves the state at 1 keeps the existing tabs and whatever the user typed into them.
      if ((newCircuitState == oldCircuitState) || 
          (newCircuitState == 4)) {
          if(db.on())
             db.println("Asked to init subtabs, but will not" + 
             " since state  of circuit is still " + newCircuitState);
        return;
      }

      oldCircuitState = newCircuitState;
      if(db.on())
        db.println("initSubTabs... state is " + newCircuitState);
      if(circuitEditTabs != null) {
        mainPanel.remove(circuitEditTabs);
        // The old tab view is removed and destroyed before its replacement is created, so only one
        // view is ever attached to the panel.
        circuitEditTabs.destroy();
      }
      circuitEditTabs = new OhCircuitEditTabbedView(circuit, this);
      circuitEditTabs.showAndCatchException();
      mainPanel.add(circuitEditTabs, java.awt.BorderLayout.CENTER);
      validate();
  }

  /**
   * Collects the node model of each element in the set, in the set's iteration order; an empty set
   * gives an empty list.
   */
  private java.util.List getNodeModels(java.util.Set elements){
    java.util.List l = new ArrayList();
    Iterator nnEltItr = elements.iterator();
    INetElement netElem = null;
    while(nnEltItr.hasNext()){
      netElem = (INetElement)nnEltItr.next();
      l.add(netElem.getNodeModel());
    }
    return l;
  }

  /**
   * Gets the button panel.
   */
  private JPanel getButtonPanel() {
    JPanel bpanel = new JPanel(new BorderLayout());
    JPanel centerPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
    JPanel eastPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));
    // The Merge button appears only when the source port is not optical and the first destination
    // port is; otherwise mergeButton stays null.
    if(!circuit.getSource().isPortOptical()
         && circuit.getFirstDestination().isPortOptical())
      centerPanel.add(mergeButton = makeActionButton("Merge"));
    eastPanel.add(helpButton = new CSHelpButton(this));
    bpanel.add(centerPanel, BorderLayout.CENTER);
    bpanel.add(eastPanel, BorderLayout.EAST);

    // Calling this again is harmless, because the state check in initSubTabs stops a second build.
    initSubTabs();
    return bpanel;
  }

  /**
   * Makes up command button.
   */
  private JButton makeActionButton(String title) {
    JButton b = new JButton(title);
    b.addActionListener(this);
    return b;
  }

  public void actionPerformed(ActionEvent ae) {
    Object src = ae.getSource();
    String cmd = ae.getActionCommand();

    // The Merge button is matched by identity rather than by caption; a null mergeButton never
    // matches a real event source.
    if(src == mergeButton) {
      merge();
    }
    else if(cmd.equals(CLOSE)) {
      disposeByUser();
    } else if(cmd.equals(CSHelpButton.getCaption())) {
      // The help topic follows whichever tab is currently selected.
      helpButton.launchHelp(circuitEditTabs.getHelpID());
    }
    else
      super.actionPerformed(ae);
  } 

  public void enableHelp(boolean b) {
     if (helpButton != null)
       helpButton.setEnabled(b);
  }

  /**
   * The entry point for the disposal of this dialog
   */
  public void dispose() {
    // Calls from other threads are re-posted to the Swing thread, so the teardown and the
    // preference writes always happen there.
    if (!SwingUtilities.isEventDispatchThread()) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
            dispose();
        }
      });
      return;
    }

    if(db.on())
       db.println("dispose");
    disposed = true;
    if (allCircuitFrames != null) {
      synchronized (allCircuitFrames) {
        // Removing the entry first means getInstance creates a fresh window for this circuit
        // instead of returning the one being torn down.
        allCircuitFrames.remove(circuit);
      }
    }
    if (circuitEditTabs != null) {
        circuitEditTabs.destroy();
        circuitEditTabs = null;
    }

    if(circuit != null) {
      // Stops further observer callbacks before the circuit reference is cleared. Callbacks
      // already queued see the disposed flag and stop.
      circuit.deleteObserver(this);
      circuit = null;
    }
    if(circuitMap != null) {
       circuitMap.dispose();
       circuitMap = null;
    }

    //------------------------------------------------
    // Maintain the dialog sae/restore functionality.
    //------------------------------------------------
    java.awt.Rectangle rect    = getBounds();
    Preferences        prefs   = Preferences.instance();
    prefs.setProperty(PREF, XPOS,   Integer.toString(rect.x));
    prefs.setProperty(PREF, YPOS,   Integer.toString(rect.y));
    prefs.setProperty(PREF, WIDTH,  Integer.toString(rect.width));
    prefs.setProperty(PREF, HEIGHT, Integer.toString(rect.height));
    prefs.setProperty(PREF, SPLIT_LOC, Integer.toString(mainSplitPane.
                                                 getDividerLocation()));
    getContentPane().removeAll();
    getRootPane().removeAll();
    this.removeAll();
    super.dispose();
  }

  // call this when a user uses the window command bar to
  // close this dialog window
  private void disposeByUser() {
    // With no tab view there are no edits to commit, so the dialog closes at once.
    if(circuitEditTabs != null) {
      try {
        // Hiding the tabs commits their pending changes. A LeavePageException means the user chose
        // to keep the window open. Any other exception is only logged, and the window still
        // closes.
        circuitEditTabs.setShowing(false); // try to commit transaction
        // throws LeavePageException if user cancels dispose since
        // currupt data about to be lost
      } catch(LeavePageException lpex) {
        if(db.on()) db.println("dispose: canceled by user");
        return;
      } catch(Exception ex) {
        if(db.on()) { // print info for debugging purposes
           db.println("exception in dispose");
           db.printStackTrace(ex);
        }
      }
    }
    dispose();
  }

  public void merge() {
    if(SellatixDialog.yesNoDialog(this,
    "Will merge some UDC and Orderwire circuits that can fom a \n" +
    "termination-to-termination path which starts from this circuit.\n" +
    "Such a path is formed by one termination-to-xconnection \n" +
    "circuit, zero or more xconnection-to-xconnection circuits \n" +
    "and one xconnection-to-termination circuit, and they are \n" +
    "connected by existing netLinks.\nWant to continue?",
    "Merge Circuit")) {
      try {
        boolean success = OhCircuitManager.instance().mergeCircuit(circuit);
         SellatixDialog.infoDialog(this,
             (success? "Successfully merged":"Can't find the path to merge"),
             (success? "Circuit Merge Succeeded":"Circuit Merge Failed"));
         // The window closes only after a successful merge. A failed search leaves it open, and a
         // thrown exception is reported through the error dialog.
         if(success) dispose();
       }
       catch(Exception ex) {
         SDebug.printStackTrace(ex);
         ErrorMsg.displayError(this, NEMC.EID_ERROR_MERGE_CIRCUITS_PARAM_1, 
              ex.getMessage());
       }
    }
  }

  private boolean deleted = false;
  public void update(Observable o, Object arg){
    if (db.on())
       db.println("update " + o + ", arg " + arg);
    // The deleted flag is recorded at once and is never reset, so one DELETED update closes the
    // window even if a later update arrives before the queued refresh runs.
    if(arg == ModelUpdateType.DELETED) {
        deleted = true;
    }
    // Observer callbacks may come from any thread, so all UI work is queued onto the Swing thread.
    SwingUtilities.invokeLater( new Runnable() {
      public void run() { runUpdate(); }
    });
  }

  /*
   * run update on the swing event thread for all panels still
   * alive in this collection
   */
  private void runUpdate() {
    // With no tab view left there is nothing to refresh, so the window is closed.
    if(circuitEditTabs != null) {
      // While an upgrade is in progress, updates are ignored. Ending the upgrade through
      // setUpgradeInProgress(false) closes the window.
      if(!circuitEditTabs.getUpgradeInProgress()) {
        if(disposed) return;

        boolean circuitRefValid = circuit.isCircuitRefValid();
        // A deleted circuit or one whose reference is no longer valid closes the window instead of
        // being redrawn.
        if(deleted || !circuitRefValid) {
           if (db.on()) {
              db.println("run: circuit valid? " + circuitRefValid);
              db.println("run: circuit deleted? " + deleted);
           }
           dispose();
           return;
        }
        if (db.on())  {
           db.println("run: circuit still valid and no delete update.");
           db.println("--- straight from the circuit refresh START");
            circuit.prettyPrint(db);
           db.println("--- straight from the circuit refresh END");
        }
              setDialogTitle();
              // The markers are cleared before they are added again so they are not duplicated,
              // and then the circuit path is traced once more.
              circuitMap.clearNodeMarkers();
              circuitMap.addNodeMarkers();
              circuitMap.traceCircuit();
              // Tabs are rebuilt only if the circuit state changed since the last build.
              initSubTabs();
      } else {
        if(db.on())
           db.println("run: delete update when change in progress");
      }
    } else {
      if(db.on())
        db.println("run: delete update when tabbed view alreday disposed");
      dispose();
    }
  }

  /**
   * Set the dialog title
   */
  public void setDialogTitle() {
    String ttl = "Edit circuit: " + circuit.getCircuitName();
    int state = circuit.getState();
    // State 1 gives a plain title, state 5 adds an empty status suffix, and any other state is
    // marked as not editable. Example: circuit "A" in state 3 is titled "Edit circuit: A (Status:
    // , Not editable)".
    if(state != 1) {
       String s = ttl + " (Status: ";
       if(state == 5) {
          s = s + ")";
       } else {
          s = s + ", Not editable)";
       }
       ttl = s;
    }
    setTitle(ttl);
  }

  public void updateSplitPane() {
     // Without a saved value the divider is placed at 300 pixels.
     int pos = Preferences.instance().getInt(PREF, SPLIT_LOC, 
                                             INIT_SPLIT_LOC);
     mainSplitPane.setDividerLocation(pos);
  }

  // WindowListener interface
  public void windowClosing(WindowEvent e) { disposeByUser(); }
  public void windowDeiconified(WindowEvent e) { 
    if(circuitMap != null) {
    }
  }
  public void windowIconified(WindowEvent e)   { 
    if(circuitMap != null) {
    }
  }

  protected Printable getPrintableObject() {
     TablePrintRegionDialog dialog =
        new TablePrintRegionDialog(null,
                                   "PRINT",
                                   true,
                                   false,
                                   getTable());
      dialog.pack();
      int code = dialog.showDialog();
      // A nonzero result from the region dialog means nothing is printed. Selection 0 prints the
      // whole window, and any other selection prints the table contents.
      if(code != 0)
          return null;
      int select = dialog.getPrintRegionSelection();
      return select == 0 ?
                    new ComponentPrinter(this) : 
                    getTableContentPrinter();
  }

}
