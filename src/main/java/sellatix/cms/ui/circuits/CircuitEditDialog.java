/*
 * Shows one editing window per circuit: a vertical split pane with a topology map on top, and
 * tabbed editing pages plus layer check boxes below. instance() hands out windows from a static
 * map keyed by circuit, so a repeat request reuses the open window, and dispose() removes the
 * entry. The dialog observes its circuit and any connection models passed to addObservableObject.
 * update() records deletions and defers runUpdate() to the Swing event thread, which either closes
 * the window or refreshes the title, check boxes, map and tabs. Window bounds and divider position
 * are read from and written to one shared Preferences section.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ICircuitType;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetVcatCircuit;
import sellatix.cms.ui.CSHelpButton;
import sellatix.cms.ui.LeavePageException;
import sellatix.cms.ui.NetworkDefaults;
import sellatix.cms.ui.RevertiveBehaviorRenderer;
import sellatix.cms.ui.TablePrintRegionDialog;
import sellatix.util.ErrorMsg;
import sellatix.util.EventMaskUtil;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.gui.ComponentPrinter;
import sellatix.util.gui.TableModelAdapter;
import sellatix.util.gui.TablePrintPane;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.print.Printable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuListener;
import javax.swing.table.TableModel;

/**
 * Print pane that edits one circuit; it handles its own controls' actions and receives model
 * change notifications as an Observer.
 */
public class CircuitEditDialog extends TablePrintPane
        implements ActionListener, Observer {
    /**
     * Open dialogs keyed by circuit; every access synchronizes on the map itself, and entries are
     * removed in dispose().
     */
    private static HashMap allCircuitFrames = new HashMap();
    private static final SDebug db = new SDebug("CircuitEditDialog");
    /**
     * Preference section and key for the detailed-map choice; only the value "1" turns the
     * detailed box on at startup.
     */
    private static final String PREFS_MAP = "ctc.map";
    private static final String PREFS_USEDETAILED = "usedetailed";

    /**
     * Geometry keys live under one section shared by all circuit dialogs, so the last dialog
     * closed sets the defaults for the next one opened.
     */
    private static final String PREF = "ctc.CircuitEditDialog";
    private static final String XPOS = "x";
    private static final String YPOS = "y";
    private static final String WIDTH = "w";
    private static final String HEIGHT = "h";
    /**
     * Used when no width or height is saved, and as the whole size when reading preferences
     * throws.
     */
    private static final Dimension INIT_DIM = new Dimension(800, 600);
    private static final String SPLIT_LOC = "split";
    private static final int INIT_SPLIT_LOC = 300;
    private static final String DETAILED = "Show Detailed Map";
    private static final String SHOW_DWDM = "Show WDM Topology";
    private static final String SHOW_OCHNC = "Show OCHNC Topology";
    /**
     * Tooltip pairs describe what toggling a box would do; updateToolTips picks the text by the
     * box's current selection.
     */
    private static final String selectedLoTip = "If de-selected, logical VT Tunnel links will be replaced by actual links.";
    private static final String unselectedLoTip = "If selected, actual links will be replaced by logical VT Tunnel links where applicable.";
    private static final String selectedDwdmTip = "If de-selected, actual links will be replaced by logical WDM links where applicable.";
    private static final String unselectedDwdmTip = "If selected, logical WDM links will be replaced by actual links.";
    private static final String selectedOchncTip = "If de-selected, OCHNC layer links will not be shown.";
    private static final String unselectedOchncTip = "If selected, OCHNC layer links will be shown.";

    private JCheckBox detailedButton;
    private JCheckBox showLoCB;
    private JCheckBox showDwdmCB;
    private JCheckBox showOchncCB;
    /**
     * Rebuilt by initSubTabs whenever the circuit state changes; set to null in dispose().
     */
    private CircuitEditTabbedView circuitEditTabs;

    private INetCircuit ckt;
    private CircuitMap circuitMap;
    private JSplitPane mainSplitPane;
    private JPanel mainPanel;
    /**
     * Set at the start of dispose() so that runUpdate calls already queued on the event thread
     * return without touching the released circuit.
     */
    private boolean disposed = false;
    /**
     * Set by update() on a DELETED notification and read later by runUpdate on the event thread.
     */
    private boolean deleted = false;

    /**
     * Debug names in use across all open dialogs; kept sorted after every change because
     * initContentPane searches it with binarySearch.
     */
    private static ArrayList cktDebugNameList = new ArrayList();
    private String debugName;
    /**
     * Connection models this dialog has registered with as an observer; each is detached in
     * dispose().
     */
    private ArrayList connList = new ArrayList();
    /**
     * Starts at -1 so the first initSubTabs call builds the tabs, unless the circuit itself
     * reports -1.
     */
    private int oldCircuitState = -1;
    private CSHelpButton helpButton;
    private JMenu toolsMenu;
    private JMenuItem unprotected2UpsrMi;
    private JMenuItem stateChangeMi;

    private static String toolsStr = "Tools";
    private static String unprotected2UpsrStr = "Convert Unprotected to UPSR...";
    private static String stateChangeStr = "Set Circuit State...";

    /**
     * Creation happens inside the lock, so two concurrent callers for the same circuit get the
     * same window. Only a newly created dialog reaches the geometry, listener and title setup
     * below, because an existing one returns early. A saved x of -1 (nothing saved yet) only sizes
     * the window and leaves placement alone; otherwise the saved bounds are applied.
     */
    public static CircuitEditDialog instance(
            INetCircuit ckt)
    {
        CircuitEditDialog ced;
        synchronized (allCircuitFrames) {
            ced = (CircuitEditDialog) allCircuitFrames.get(ckt);
            if (ced != null)          /* have frame already */ {
                return ced;
            }

            /* don't have frame for trail yet */
            ced = new CircuitEditDialog(ckt);

            allCircuitFrames.put(ckt, ced);
        }

        /* setup dialog frame bounds - but first, it needs to be sized */
        try {
            Preferences prefs = Preferences.instance();
            int x = prefs.getInt(PREF, XPOS, -1);
            int y = prefs.getInt(PREF, YPOS, 0);
            int width = prefs.getInt(PREF, WIDTH, INIT_DIM.width);
            int height = prefs.getInt(PREF, HEIGHT, INIT_DIM.height);
            if (x == -1) {
                ced.setSize(new Dimension(width, height));
            } else {
                ced.setBounds(x, y, width, height);
            }
        } catch (Exception e) {
            ced.setSize(INIT_DIM);
        }

        ced.addComponentListener(new MyComponentAdapter(ced));
        ced.setDialogTitle();
        // Relies on mainSplitPane, which the constructor has already built through
        // initContentPane.
        ced.updateSplitPane();
        return ced;
    }

    /**
     * Keeps the window at least 250 pixels high: shrinking it to 180, for example, resizes it back
     * to 250 and moves the divider to the middle.
     */
    static class MyComponentAdapter extends ComponentAdapter {
        CircuitEditDialog dlg;

        MyComponentAdapter(CircuitEditDialog dlg) {
            this.dlg = dlg;
        }

        public void componentResized(ComponentEvent e) {
            if (dlg.getHeight() < 250) {
                dlg.setSize(dlg.getWidth(), 250);
                dlg.mainSplitPane.setDividerLocation(.5);
            }
        }
    }

    /**
     * Does nothing for null or for a circuit without an open window. dispose() may defer itself to
     * the event thread, in which case the map entry is removed later.
     */
    public static void closeCircuitWindow(INetCircuit ckt) {
        if (ckt == null) {
            return;
        }

        CircuitEditDialog ced = null;

        synchronized (allCircuitFrames) {
            ced = (CircuitEditDialog) allCircuitFrames.get(ckt);
            if (ced != null)                  /* have instance */ {
                ced.dispose();
            }
        }
    }

    /**
     * DO_NOTHING_ON_CLOSE sends close requests through windowClosing and disposeByUser, so the
     * current page can veto closing. A Tools menu is added only for VCAT circuits. That type check
     * is what makes the NetVcatCircuit cast safe to perform, and the UPSR conversion item is added
     * only when split routing is enabled.
     */
    private CircuitEditDialog(INetCircuit con) {
        super(null, "Circuit Edit Dialog");
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        ckt = con;
        initContentPane();
        setDialogTitle();

        if (ckt.getCircuitTypeObj().isVcatCircuitType()) {
            stateChangeMi = new JMenuItem(stateChangeStr, KeyEvent.VK_S);
            stateChangeMi.addActionListener(this);
            stateChangeMi.setActionCommand(stateChangeStr);

            unprotected2UpsrMi = new JMenuItem(unprotected2UpsrStr, KeyEvent.VK_P);
            unprotected2UpsrMi.addActionListener(this);
            unprotected2UpsrMi.setActionCommand(unprotected2UpsrStr);

            toolsMenu = new JMenu(toolsStr);
            toolsMenu.setMnemonic(KeyEvent.VK_T);

            toolsMenu.add(stateChangeMi);
            if (((NetVcatCircuit) ckt).isSplitRoutingEnabled()) {
                toolsMenu.add(unprotected2UpsrMi);
            }

            // Re-evaluated each time the menu opens: both items are enabled only while the VCAT
            // members page is the current tab.
            toolsMenu.addMenuListener(new MenuListener() {
                public void menuSelected(MenuEvent event) {
                    stateChangeMi.setEnabled(
                            circuitEditTabs.getCurrentPane() instanceof CedVcatMembersPane);
                    unprotected2UpsrMi.setEnabled(
                            circuitEditTabs.getCurrentPane() instanceof CedVcatMembersPane);
                }

                public void menuDeselected(MenuEvent e) {
                }

                public void menuCanceled(MenuEvent e) {
                }
            });

            getPaneMenuBar().add(toolsMenu);
        }
    }

    /**
     * The order matters. The button panel must create the check boxes before showCircuit reads
     * them, and circuitMap must exist before showCircuit traces into it. The first initSubTabs
     * call builds the tabs, so the one inside getButtonPanel returns early because the state is
     * unchanged.
     */
    protected void initContentPane() {
        Container contentPane = getContentPane();
        mainPanel = new JPanel(new BorderLayout());

        initSubTabs();

        mainPanel.add(getButtonPanel(), BorderLayout.SOUTH);

        if (circuitMap == null) {
            // Makes the map's debug name unique. If "cmapX" is taken, for example, the loop tries
            // "cmapX0", then "cmapX1", and so on until binarySearch finds no match.
            debugName = "cmap" + (ckt != null
                    ? SDebug.getDebugFriendlyName(1,
                            ckt.getCircuitName())
                    : "NULL");
            int count = 0;
            String useName = debugName;
            synchronized (cktDebugNameList) {
                while (Collections.binarySearch(cktDebugNameList, useName) >= 0) {
                    useName = debugName + count++;
                }

                debugName = useName;
                cktDebugNameList.add(debugName);
                Collections.sort(cktDebugNameList);
            }

            circuitMap = new CircuitMap(new SDebug(debugName), this);
            circuitMap.getGraphWindow().setBorder(
                    BorderFactory.createLoweredBevelBorder());
        }

        String sDetailed = Preferences.instance().getProperty(PREFS_MAP,
                PREFS_USEDETAILED, null);

        // The saved detailed preference is honoured only for non-VCAT circuits.
        if (sDetailed != null && sDetailed.equals("1") && allowDetailedButton()) {
            detailedButton.setSelected(true);
        }

        showCircuit();

        // A thin divider separates the map on top from the tabs and buttons below. The minimum
        // sizes keep either side from collapsing entirely.
        mainSplitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT);

        mainSplitPane.setDividerSize(2);
        mainSplitPane.setTopComponent(circuitMap.getGraphWindow());
        mainSplitPane.setBottomComponent(mainPanel);

        circuitMap.getGraphWindow().setMinimumSize(new Dimension(100, 100));
        mainPanel.setMinimumSize(new Dimension(100, 200));

        contentPane.add(mainSplitPane, BorderLayout.CENTER);

        this.pack();
        // Observing starts only after every component exists, because runUpdate touches the map,
        // the buttons and the tabs.
        ckt.addObserver(this);
    }

    /**
     * Rebuilds the tab view only when the circuit state differs from the last build. The title of
     * the selected tab is remembered and reselected in the new view. If that title no longer
     * exists, the new view stays on its default tab and the miss is only logged.
     */
    private void initSubTabs() {
        int state = ckt.getState();
        if (state == oldCircuitState) {
            if (db.on()) {
                db.println(
                        "Asked to init subtabs, but will not since state "
                                + " of circuit is still "
                                + state);
            }
            return;
        }
        oldCircuitState = state;

        if (db.on()) {
            db.println("initSubTabs... state is " + state);
        }

        String currentTabTitle = null;
        if (circuitEditTabs != null) {
            // The old view is taken out of the panel and destroyed before its replacement is added
            // in the same CENTER slot.
            mainPanel.remove(circuitEditTabs);

            currentTabTitle = circuitEditTabs.getSelectedTitle();
            circuitEditTabs.destroy();
        }
        circuitEditTabs = new CircuitEditTabbedView(ckt, this);
        circuitEditTabs.showAndCatchException();
        mainPanel.add(circuitEditTabs, BorderLayout.CENTER);

        // Lays out the newly added tab view right away.
        this.validate();

        // bump up to latest page where user has been
        if (currentTabTitle != null) {
            if (db.on()) {
                db.println("attempting to navigate to subtab= " + currentTabTitle);
            }
            boolean result = circuitEditTabs.gotoTitle(currentTabTitle);

            if (result == false) {
                if (db.on()) {
                    db.println("could not navigate to subtab= " + currentTabTitle);
                }
            }
        }
    }

    /**
     * Creates the four layer boxes. The detailed map starts off, the lower-order and WDM
     * topologies start on, and OCHNC starts off. updateButtons then hides or clears them according
     * to the circuit type. The lower-order box label comes from the host's TDM terminology rather
     * than a fixed string.
     */
    private JComponent getButtonPanel() {
        detailedButton = new JCheckBox(DETAILED);
        detailedButton.addActionListener(this);

        String text = "Show "
                + NetworkDefaults.getCmsHostTDMTerms().getGeneralTerms(1)
                + " Topology";
        showLoCB = new JCheckBox(text, true);
        showLoCB.addActionListener(this);

        showDwdmCB = new JCheckBox(SHOW_DWDM, true);
        showDwdmCB.addActionListener(this);

        showOchncCB = new JCheckBox(SHOW_OCHNC, false);
        showOchncCB.addActionListener(this);

        JPanel buttonPanel = new JPanel(new BorderLayout());
        JPanel lp = new JPanel(new FlowLayout(FlowLayout.CENTER, 5, 5));
        JPanel rp = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 5));

        lp.add(detailedButton);
        lp.add(showLoCB);
        lp.add(showDwdmCB);
        lp.add(showOchncCB);

        rp.add(helpButton = new CSHelpButton(this));

        buttonPanel.add(lp, BorderLayout.CENTER);
        buttonPanel.add(rp, BorderLayout.EAST);

        updateButtons();
        // Returns at once when the tabs were already built for the current circuit state.
        initSubTabs();

        return buttonPanel;
    }

    /**
     * Applies the per-type visibility rules and is rerun on every model refresh. Returns when the
     * circuit is null.
     */
    private void updateButtons() {
        if (ckt == null) {
            return;
        }

        // Visibility of the detailed box is rechecked only while it is unselected, so a selected
        // box stays visible. It shows when the circuit has nodes or sources.
        if (detailedButton.isSelected() == false) {
            List sources = ckt.getSources();
            boolean visible = (ckt.getCircuitNodes().size() > 0)
                    || (sources != null && sources.size() > 0);
            detailedButton.setVisible(visible);
        }

// Decide whether to show to show LO and WDM topologies for a circuit
        ICircuitType ctype = ckt.getCircuitTypeObj();

        if (!ctype.isLoCircuitType()) {
            showLoCB.setSelected(false);
            showLoCB.setVisible(false);
        } else {
            showLoCB.setVisible(true);
        }

        // By default, OCHNC layer topology will be disabled
        showOchncCB.setSelected(false);
        showOchncCB.setVisible(false);

// OCHNC layer topologies should only be shown for OCHNC and OCHCC circuits
        if (ctype.isOchncType()) {
            showDwdmCB.setSelected(false);
            showDwdmCB.setVisible(false);
        } else if (ctype.isOchccCircuitType()) {
            showDwdmCB.setSelected(false);
            showDwdmCB.setVisible(false);
            // For OCHCC circuit, the box will be enabled
            showOchncCB.setVisible(true);
        } else if (ctype.isOchTrailTunnelCircuitType()) {
            showDwdmCB.setSelected(false);
            showDwdmCB.setVisible(false);
        } else {
            // For any other type of circuit
            boolean isVisible = CircuitMap.hasCompositeNetLink(this.ckt);
            // If the layer visibility was changed, then...
            if (showDwdmCB.isVisible() != isVisible) {
                showDwdmCB.setVisible(isVisible);
                if (!isVisible) {
                    showDwdmCB.setSelected(false);
                }
            }
        }

        // Applied last so it overrides the earlier visibility check for VCAT circuits.
        if (allowDetailedButton() == false) {
            detailedButton.setSelected(false);
            detailedButton.setVisible(false);
        }
    }

    // The detailed button is only allowed for a non-VCAT circuit.
    private boolean allowDetailedButton() {
        boolean usedetailed = false;
        if (ckt != null && !ckt.getCircuitTypeObj().isVcatCircuitType()) {
            usedetailed = true;
        }

        return usedetailed;
    }

    /**
     * Called only from the check box branch of actionPerformed, so a box has no tooltip until a
     * layer box is first toggled.
     */
    private void updateToolTips() {
        showLoCB.setToolTipText(
                showLoCB.isSelected()
                        ? selectedLoTip
                        : unselectedLoTip);

        showDwdmCB.setToolTipText(
                showDwdmCB.isSelected()
                        ? selectedDwdmTip
                        : unselectedDwdmTip);

        showOchncCB.setToolTipText(
                showOchncCB.isSelected()
                        ? selectedOchncTip
                        : unselectedOchncTip);
    }

    /**
     * Layer check boxes are matched by source identity; everything else is matched by action
     * command. The state dialog accepts one or more selected VCAT circuits. UPSR conversion needs
     * exactly one: more than one shows an error and none does nothing. Commands not handled here
     * go to the print pane superclass.
     */
    public void actionPerformed(ActionEvent e) {
        Object obj = e.getSource();
        String acs = e.getActionCommand();
        // The Ctrl+Shift state is passed negated to the UPSR conversion dialog.
        boolean isMask = EventMaskUtil.isCtrlShiftPressed(e);

        if (obj == detailedButton || obj == showLoCB
                || obj == showDwdmCB || obj == showOchncCB) {
            updateToolTips();

            showCircuit();
        } else if (acs.equals("Close")) {
            disposeByUser();      // do minimal clean up
        } else if (acs.equals(CSHelpButton.getCaption())) {
            helpButton.launchHelp(circuitEditTabs.getHelpID());
        } else if (acs.equals(stateChangeStr)) {
            INetCircuit[] circuits = circuitEditTabs
                    .getSelectedVcatCircuits();

            int nrSelectedCircuits = circuits.length;

            if (nrSelectedCircuits >= 1) {
                new CircuitStateDialog(this, circuits);
            }
        } else if (acs.equals(unprotected2UpsrStr)) {
            INetCircuit[] circuits = circuitEditTabs
                    .getSelectedVcatCircuits();

            int nrSelectedCircuits = circuits.length;

            if (nrSelectedCircuits == 1) {
                UnprotectedToUpsrDialog toUpsrDialog = new UnprotectedToUpsrDialog(
                        circuits [0], circuitEditTabs, !isMask);

                toUpsrDialog.show();
            } else if (nrSelectedCircuits > 1) {
                ErrorMsg.displayError(this,NEMC.EID_ONE_CIRCUIT_A_TIME);
            }
        } else {
            super.actionPerformed(e);
        }
    }

    public void enableHelp(boolean b) {
        if (helpButton != null) {
            helpButton.setEnabled(b);
        }
    }

    /**
     * Chooses the map trace. A selected detailed box with circuit state 8 uses the bridge-roll
     * trace, which takes no OCHNC flag. A selected detailed box in any other state uses the
     * detailed trace, and an unselected box uses the plain trace. The current box selections are
     * passed as layer flags.
     */
    private void showCircuit() {
        if (detailedButton != null) {
            if (detailedButton.isSelected()) {
                int ns = ckt.getState();
                if (ns == 8) {
                    circuitMap.traceBridgeRollCircuit(ckt,
                            showLoCB.isSelected(),
                            showDwdmCB.isSelected());
                } else {
                    circuitMap.traceDetailedCircuit(ckt,
                            showLoCB.isSelected(),
                            showDwdmCB.isSelected(),
                            showOchncCB.isSelected());
                }
            } else {
                circuitMap.traceCircuit(ckt,
                        showLoCB.isSelected(),
                        showDwdmCB.isSelected(),
                        showOchncCB.isSelected());
            }
        } else {
            db.println("showCircuit(): DetailedButton is null!");
        }
    }

    /**
     * Only IHoConnectionModel instances are accepted; anything else is ignored. No duplicate check
     * is made, so the same model can be listed twice.
     */
    public void addObservableObject(Object observable) {
        if (observable != null && observable instanceof IHoConnectionModel) {
            IHoConnectionModel hcon = (IHoConnectionModel) observable;
            connList.add(hcon);
            hcon.addObserver(this);
        }
    }

    /**
     * When called off the event thread, it requeues itself there and returns. On the event thread
     * it marks the dialog disposed, drops the map entry and debug name, destroys the tabs, and
     * detaches from connections and the circuit. It then disposes the map, saves geometry, and
     * empties the component tree before the superclass dispose.
     */
    public void dispose() {
        if (!SwingUtilities.isEventDispatchThread()) {
            Runnable runner = new Runnable() {
                public void run() {
                    dispose();
                }
            };
            SwingUtilities.invokeLater(runner);
            return;
        }
        if (db.on()) {
            db.println("dispose");
        }
        disposed = true;

        if (allCircuitFrames != null) {
            synchronized (allCircuitFrames) {
                allCircuitFrames.remove(ckt);
            }
        }

        if (cktDebugNameList != null && debugName != null) {
            synchronized (cktDebugNameList) {
                cktDebugNameList.remove(debugName);
                // Re-sorting keeps the list ready for binarySearch in later dialogs.
                Collections.sort(cktDebugNameList);
            }
        }

        if (circuitEditTabs != null) {
            circuitEditTabs.destroy();
            circuitEditTabs = null;
        }

        if (connList != null && connList.size() > 0) {
            IHoConnectionModel conn;

            for (int i = 0; i < connList.size(); ++i) {
                conn = (IHoConnectionModel) connList.get(i);
                if (conn != null) {
                    conn.deleteObserver(this);
                }
            }
        }

        if (ckt != null) {
            ckt.deleteObserver(this);
            ckt = null;
        }

        if (circuitMap != null) {
            circuitMap.dispose();
            circuitMap = null;
        }

        // Stored under the shared section, so the next dialog opened takes this one's bounds and
        // divider position.
        Rectangle bds = getBounds();
        Preferences prefs = Preferences.instance();
        prefs.setProperty(PREF, XPOS, Integer.toString(bds.x));
        prefs.setProperty(PREF, YPOS, Integer.toString(bds.y));
        prefs.setProperty(PREF, WIDTH, Integer.toString(bds.width));
        prefs.setProperty(PREF, HEIGHT, Integer.toString(bds.height));
        prefs.setProperty(PREF, SPLIT_LOC,
                Integer.toString(mainSplitPane.getDividerLocation()));

        getContentPane().removeAll();
        getRootPane().removeAll();
        removeAll();

        super.dispose();
    }

    /**
     * setShowing(false) lets the current page refuse to be left by throwing LeavePageException, in
     * which case the window stays open. Any other exception is logged and closing continues.
     */
    private void disposeByUser() {
        if (circuitEditTabs != null) {
            try {
                circuitEditTabs.setShowing(false);
            } catch (LeavePageException lpe) {
                if (db.on()) {
                    db.println("dispose: canceled by user");
                }
                return;
            } catch (Exception ex) {
                if (db.on()) {
                    db.println("exception in dispose");
                    SDebug.printStackTrace(ex);
                }
            }
        }

        dispose();
    }

    /**
     * May be called on any thread. The deletion flag is recorded immediately, while all UI work is
     * deferred to the event thread.
     */
    public void update(Observable obs, Object arg) {
        if (db.on()) {
            db.println("update " + obs + ", arg " + arg);
        }
        if (arg == ModelUpdateType.DELETED) {
            deleted = true;
        }

        Runnable runner = new Runnable() {
            public void run() {
                runUpdate();
            }
        };

        SwingUtilities.invokeLater(runner);
    }

    /**
     * The disposed check comes first because dispose() nulls the circuit, and the next line would
     * otherwise fail. A deleted or no longer valid circuit closes the window. Otherwise the title,
     * buttons and map are refreshed, and the tabs are rebuilt only if the state changed.
     */
    private void runUpdate() {
        if (disposed) {
            return;
        }
        boolean isValid = ckt.isCircuitRefValid();

        if (deleted || !isValid) {
            if (db.on()) {
                db.println("run: circuit valid? " + isValid);
                db.println("run: circuit deleted? " + deleted);
            }
            dispose();
        } else {
            if (db.on()) {
                db.println("run: circuit still valid and no delete update.");
                db.println("--- straight from the circuit refresh START");
                ckt.prettyPrint(db);
                db.println("--- straight from the circuit refresh END");
            }
            /* object might have changed the title */
            setDialogTitle();
            updateButtons();
            showCircuit();

            initSubTabs();
        }
    }

    /**
     * VCAT members get a different prefix, and the status suffix is omitted when the state is 1.
     * For example, circuit "A" in any other state gets the title "Edit Circuit: A (Status: "
     * followed by that state's text and ")".
     */
    public void setDialogTitle() {
        String title = "Edit Circuit: ";
        if (ckt.isMemberOfVcat()) {
            title = "Edit Member Circuit: ";
        }
        title += ckt.getCircuitName();
        int state = ckt.getState();

        if (state != 1) {
            title += " (Status: ";
            title += NetworkDefaults.circuitStateToString(state);
            title += ")";
        }

        setTitle(title);
    }

    /**
     * Applies the saved divider position in pixels, defaulting to 300.
     */
    public void updateSplitPane() {
        Preferences prefs = Preferences.instance();

        int loc = prefs.getInt(PREF, SPLIT_LOC, INIT_SPLIT_LOC);
        mainSplitPane.setDividerLocation(loc);
    }

    /**
     * Close requests take the same vetoable path as the Close action.
     */
    public void windowClosing(WindowEvent e) {
        disposeByUser();
    }

    public void windowDeiconified(WindowEvent e) {
        if (circuitMap != null) {
        }
    }

    public void windowIconified(WindowEvent e) {
        if (circuitMap != null) {
        }
    }

    /**
     * Lets the user choose what to print. Selection 0 prints the whole dialog, 1 prints the
     * current tab, and any other value prints the table contents. Returns null when the dialog is
     * not confirmed with OK.
     */
    protected Printable getPrintableObject() {
        TablePrintRegionDialog dlg = new TablePrintRegionDialog(null, "PRINT", true,
                true, getTable()); //Dialog parent, String title, boolean print all, boolean print table, JTable table

        dlg.pack();

        int dlgResult = dlg.showDialog();

        if (dlgResult == JOptionPane.OK_OPTION) {
            int selection = dlg.getPrintRegionSelection();

            if (selection == 0) // print dialog
            {
                return new ComponentPrinter(this);
            } else if (selection == 1) // print tab
            {
                return new ComponentPrinter(circuitEditTabs);
            } else    // print table
            {
                return getTableContentPrinter();
            }
        }
        return null;
    }

    /**
     * A null table clears the printable table without creating an adapter.
     */
    public void updatePrintableTable(JTable table) {
        setTable(table);
        if (table != null) {
            initAdapter(table);
        }
    }

    // Sets the print adapter for the table; UPSR tables print the path
    // state next to the working and protect path values.
    protected void initAdapter(JTable aTable) {
        final JTable myTable = aTable;

        if (myTable.getModel() instanceof CedUpsrTableModel) {
            class UpsrTableAdapter extends TableModelAdapter {
                UpsrTableAdapter(TableModel model, JTable table) {
                    super(model, table);
                }

                public String getColumnName(int column) {
                    return myTable.getColumnName(column);
                }

                /**
                 * Cells are read through the JTable rather than the model, so print values follow
                 * the table's column order.
                 */
                public Object getValueAt(int row, int col) {
                    Object o = myTable.getValueAt(row, col);
                    // Null cells print as "<null>".
                    String str = (o != null) ? o.toString() : "<null>";
                    // Revertive behavior values print the renderer's text instead of their
                    // toString.
                    if (o instanceof IRevertiveBehavior) {
                        IRevertiveBehavior rb = (IRevertiveBehavior) o;
                        str = RevertiveBehaviorRenderer.getString(rb);
                    } else {
                        String columnName = myTable.getColumnName(col);
                        // For path columns, the renderer's background color is mapped back to a
                        // state string and appended. For example, a cell showing "P1" prints as
                        // "P1" plus a space and the state text for that color. Non-label renderers
                        // leave the value unchanged.
                        if (columnName.equals("Working Path") || columnName.equals("Protect Path")) {
                            Component comp = myTable.getCellRenderer(row, col).
                                    getTableCellRendererComponent(myTable, o, false, false, row, col);
                            if (comp instanceof JLabel) {
                                JLabel label = (JLabel) comp;
                                Color color = label.getBackground();
                                String cktState = CircuitColumnRenderer.
                                        getStateStringFromColor(color);

                                str = str + " " + cktState;
                            }
                        }
                    }
                    return str;
                }
            }
            TableModel model = myTable.getModel();

            setAdapter(new UpsrTableAdapter(model, myTable));
        } else {
            // Tables without the UPSR model print their values through the plain adapter.
            TableModel model = myTable.getModel();

            setAdapter(new TableModelAdapter(model, myTable));
        }
    }
}
