package sellatix.cms.ui;

import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOSConsoleDisabledException;
import sellatix.cms.model.NetAdminState;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCcatCircuit;
import sellatix.cms.ncp.NetRoll;
import sellatix.cms.ncp.OchncCircuit;
import sellatix.cms.ncp.RollManager;
import sellatix.cms.ui.blsr.RingCreationDialog;
import sellatix.cms.ui.circuits.BulkRollDialog;
import sellatix.cms.ui.circuits.CircuitMergeDialog;
import sellatix.cms.ui.circuits.CircuitRepairDialog;
import sellatix.cms.ui.circuits.CircuitStateDialog;
import sellatix.cms.ui.circuits.CircuitsPane;
import sellatix.cms.ui.circuits.CircuitsTabbedView;
import sellatix.cms.ui.circuits.PathSelectorDialog;
import sellatix.cms.ui.circuits.RollsPane;
import sellatix.cms.ui.helper.ViewHelper;
import sellatix.cms.ui.ohcircuits.IpTunnelRepairDialog;
import sellatix.cms.ui.tl1.TL1ClientPanel;
import sellatix.cms.ui.vlan.VlanSetDialog;
import sellatix.cms.vlan.VlanSetManager;
import sellatix.util.BusEvent;
import sellatix.util.CoreSoftwareUpgradeInstaller;
import sellatix.util.DebugConsole;
import sellatix.util.DebugWindow;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.EventMaskUtil;
import sellatix.util.HelpMgr;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;
import sellatix.util.gui.ActionOrganizer;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.IOSTelnetFrame;
import sellatix.util.gui.StatusBar;
import sellatix.util.gui.UFrame;
import sellatix.util.gui.UToolBar;
import sellatix.util.gui.WindowHelper;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobListener;
import sellatix.util.job.JobController;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.job.JobGroup;
import sellatix.util.job.JobStatus;
import sellatix.util.stats.StatsWindow;
import sellatix.version.NetworkVersionMonitor;

import com.cisco.ctc.CtcApplication;
import com.cisco.ctc.ui.AboutDialog;
import com.cisco.ctc.ui.sot.SoTl1Frame;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.event.MenuEvent;
import javax.swing.event.MenuKeyEvent;
import javax.swing.event.MenuKeyListener;
import javax.swing.event.MenuListener;

import lib.LicenseManager;

/**
 * The UFrame that contains the menubar, toolbar, and main NetworkView.
 */
public class MainPanel extends UFrame implements Observer, ActionListener, MenuKeyListener, IApplicationMenus {

    private static final String PROP_GEN_PATH = "ctc";
    private static final String PROP_WIN = PROP_GEN_PATH + ".window";
    private static final String PROP_SB = "statusbar";
    private static final String PROP_TB = "toolbar";

    private static final String APPLICATION_ICON = "/images/icons/CTC_icon.gif";
    private static final String LOCK_ICON = "/images/icons/securitylock16.gif";
    private static final String EXIT_ICON = "/images/icons/Exit16.gif";
    private static final String EXPORT_ICON = "/images/icons/export16.gif";
    private static final String PRINT_ICON = "/images/icons/print16.gif";
    private static final String TELNET_ICON = "/images/icons/telnet16.gif";
    private static final String IOS_ICON = "/images/icons/IOS16.gif";
    private static final String PREFERENCES_ICON = "/images/icons/preferences16.gif";
    private static final String ADDNODE_ICON = "/images/icons/16x16-addnode.gif";
    private static final String DELNODE_ICON = "/images/icons/16x16-delnode.gif";

    private static Preferences preferences = Preferences.instance();
    private CtcApplication parent = null;
    private NetworkViewController nvc = null;
    private static final SDebug db = new SDebug("MainPanel");

    private Container contentPane;		// the main ui panel
    private Container innerContentPane;	// everything inside the main panel except menu and statusbars
    private UToolBar toolBar;
    private TriggerMenuBar menuBar;
    private JMenu helpMenu;

    private JPanel thePanel;	// this is the Scroller containing the current NetTable or NetworkView
    private StatusBar statusBar = StatusBar.instance();

    private UiToolkit uiToolkit = UiToolkit.instance();
    private AbstractButton prefsIconButton, prefsMenuButton;	// the prefs icon on the toolbar and the menubar

    private boolean checkNeeded = false;			// Whether or not to check for security

    private INodeModel cmsHost;
    private TDMTerminology terms;

    private IJobControl upgradeCtcJob = null;

    // localized UPSR and BLSR terminologies, used in the topology upgrade menu labels.
    private static String BLSR_TERM;
    private static String UPSR_TERM;

    private static final String ACTION_LOCK = "Lock CTC";
    private static final String ACTION_PRINT = "Print...";
    private static final String ACTION_EXPORT = "Export...";
    private static final String ACTION_EXIT = "Exit";
    private static final String ACTION_UPGRADE = "Update CTC";
    private static final String ACTION_CANCEL = "Cancel CTC Update";
    private static final String ACTION_PREF = "Preferences...";
    private static final String ACTION_SOTL1 = "Manage TL1 Tunnels...";
    private static final String ACTION_VLANS = "Manage VLANs...";
    private static final String ACTION_REPAIR_CKT = "Repair Circuits...";
    private static final String ACTION_RECONFIGURE_CKT = "Reconfigure Circuits...";
    private static final String ACTION_IP_TUNNEL_REPAIR = "Repair IP Tunnels...";
    private static final String ACTION_TL1 = "Open TL1 Connection...";
    private static final String ACTION_PATHSEL = "Set Path Selector Attributes...";
    private static final String ACTION_SET_CIRCUIT_STATE = "Set Circuit State...";
    private static final String ACTION_ROLL_CIRCUIT = "Roll Circuit...";
    private static final String ACTION_BULK_ROLL = "Bulk Roll...";
    private static final String ACTION_IOS = "Open IOS Connection...";
    private static final String ACTION_DELETEROLLS = "Delete Rolls...";
    private static final String ACTION_UPGRADE_OCHNC = "Upgrade OCHNC";
    private static String ACTION_UPSR2BLSR;			// set in initialize()
    private static String ACTION_UNPROTECTED2UPSR;	// set in initialize()
    private static final String ACTION_CONTENTS_AND_INDEX = "Contents and Index";
    private static final String ACTION_ABOUT = "About CTC...";
    private static final String ACTION_ADD = "Add Node...";
    private static final String ACTION_DEL = "Delete Selected Node";

    private static final String CIRCUITS_MENU = "Circuits";
    private static final String OH_CIRCUITS_MENU = "Overhead Circuits";
    private static final String TOPO_UPGRADE_MENU = "Topology Upgrade";

    /**
     * This subclass of JMenuBar overrides methods to call provisioning
     * related routines
     */
    public class TriggerMenuBar extends JMenuBar {

        public TriggerMenuBar() {
            super();
        }

        /**
         * Re-checks provisioning rights when the menu selection changes and
         * the security model has reported a change.
         */
        public void menuSelectionChanged(boolean isIncluded) {
            super.menuSelectionChanged(isIncluded);
            // checkNeeded is set by update() when the security model notifies. The rights check is
            // deferred to the next menu selection change so a burst of security notifications
            // costs one check, made just before the user sees the menus.
            if (checkNeeded) {
                updateProvision();
                checkNeeded = false;
            }
        }
    }

    /**
     * Constructor
     */
    public MainPanel(CtcApplication parent) {
        // The frame is created before this class registers as an observer, so update() cannot run
        // against a half-built frame. nvc stays null until initialize().
        super(null, "Cisco Transport Controller", true, APPLICATION_ICON);

        new LicenseManager().register();

        contentPane = this.getContentPane();
        contentPane.setLayout(new BorderLayout());

        // Only the toolbar and statusbar are in the contentPane, everything else goes in here
        innerContentPane = new JPanel();
        innerContentPane.setLayout(new BorderLayout());

        // Add innerContentPane in the center of the contentPane (toolbar goes north, statusbar goes south)
        contentPane.add(innerContentPane, BorderLayout.CENTER);

        // Closing the window does nothing by itself; windowClosing routes the close through the
        // same exit path as the Exit menu item.
        setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);

        SellatixDialog.init();
        ViewHelper.init(UiToolkit.instance());

        this.parent = parent;

        // revalidate the toolbar whenever the frame is resized
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent e) {
                if (toolBar != null) {
                    toolBar.revalidate();
                }
            }
        });

        EventBus.instance().addObserver(this, "ACTIVE_OBJECT");

    }

    protected boolean updateProvision() {
        return allowProvision();
    }

    /**
     * Returns true if the current user is authorized for provisioning
     * @return true if user is provisioner
     */
    private boolean allowProvision() {
        // Any failure during the check, or no CMS host being loaded, leaves the result false, so
        // provisioning actions are disabled rather than enabled.
        boolean authorized = false;
        try {
            INodeModel node = NetworkModel.instance().getCmsHostModel();
            if (node != null) {
                authorized = AbstractPane.isUserAuthorized(node, SecurityLevel.PROVISIONING);
                if (db.on()) {
                    db.println("user authorized on " + node.getName() + " =" + authorized);
                }
            }
        }
        catch (Exception e) {
            SDebug.printStackTrace(e);
        }
        return authorized;
    }

    /**
     * Complete initialization of the MainPanel. This needs to be done after
     * the loading of the initial network.
     */
    public void initialize() {
        // nvc must exist before the menu bar and toolbar are built, because createMenuBar asks it
        // for the View menu and createToolBar adds its buttons.
        nvc = new NetworkViewController(uiToolkit);
        // A missing preference defaults to "true", so both bars are shown on first start.
        // Boolean.valueOf treats any text other than "true", ignoring case, as false.
        String sbStr = preferences.getProperty(PROP_GEN_PATH, PROP_SB, "true");
        String tbStr = preferences.getProperty(PROP_GEN_PATH, PROP_TB, "true");
        boolean sbVisible = Boolean.valueOf(sbStr).booleanValue();
        boolean tbVisible = Boolean.valueOf(tbStr).booleanValue();

        cmsHost = NetworkModel.instance().getCmsHostModel();
        // This fails if no CMS host model is loaded yet, which is why initialize() must run after
        // the initial network is loaded.
        terms = cmsHost.getTDMTerminology();
        BLSR_TERM = terms.getRingTerms(1);
        UPSR_TERM = terms.getRingTerms(0);
        // These labels are built before myMenus registers any item, because menu items are looked
        // up by label. With ring terms "UPSR" and "BLSR" the label reads "Convert UPSR to
        // BLSR...".
        ACTION_UPSR2BLSR = "Convert " + UPSR_TERM + " to " + BLSR_TERM + "...";
        ACTION_UNPROTECTED2UPSR = "Convert Unprotected to " + UPSR_TERM + "...";

        // The action organizer must exist before createMenuBar and createToolBar, which register
        // every item through it.
        myMenus = new ActionOrganizer(this);

        menuBar = createMenuBar(sbVisible, tbVisible);
        setJMenuBar(menuBar);

        toolBar = createToolBar();
        toolBar.setName("CTC ToolBar");

        // Show the toolbar and status bar
        showStatusBar(sbVisible);
        showToolBar(tbVisible);

        // Update provisioning and add to the security observer list
        updateProvision();
        NetSecurityModel.instance().addObserver(this);

        nvc.addObserver(this);

        // Lay out the whole frame
        validate();
    }

    /**
     * This method is responsible for changing the panel being viewed This
     * exists so that it can be called from within the Swing event Dispatch
     * thread.
     */
    private void awtSetView(JPanel panel) {
        if (panel != null) {
            // Installing the same panel again is skipped, so no remove and re-add happens; the
            // frame is still brought to the front below.
            if (thePanel != panel) {
                if (thePanel != null) {
                    innerContentPane.remove(thePanel);
                }
                innerContentPane.add(panel, BorderLayout.CENTER);
                validate();
                panel.revalidate();
                panel.repaint();
                thePanel = panel;
            }
        }

        // If we are visible, bring the frame and dialogs to the front.
        if (isVisible()) {
            show();
            SellatixDialog.toFront();
        }
    }

    /**
     * Sets the panel being viewed.
     * @param panel the panel to be viewed
     */
    private void setView(JPanel panel) {
        // Swing components must be changed on the event dispatch thread. Off that thread the
        // change is queued with invokeLater rather than applied directly.
        if (SwingUtilities.isEventDispatchThread()) { // only run on Swing event dispatch thread
            awtSetView(panel);
        }
        else {
            SwingUtilities.invokeLater(new SetViewJob(panel));
        }
    }

    /**
     * Update is called to the observer. Handles notifications from the
     * security model, the view controller (arg is the JPanel to install as
     * the view) and the event bus.
     */
    public void update(Observable o, Object arg) {
        if (db.on()) {
            db.println("received notify msg from " + o);
        }
        if (o instanceof NetSecurityModel) {
            // Only a flag is set here; TriggerMenuBar.menuSelectionChanged does the re-check the
            // next time the menu selection changes.
            checkNeeded = true;
        }
        else if (o instanceof NetworkViewController) {
            if (db.on()) {
                db.println("installing new JPanel");
            }
            setView((JPanel)arg);
        }
        else if (arg instanceof BusEvent) {
            BusEvent be = (BusEvent)arg;
            // The source is compared by reference, so it matches only when the bus passes this
            // same literal string and not an equal copy built elsewhere.
            if (be.getSource() == "ACTIVE_OBJECT") {
                // A non-null event means something is selected, and only then is Delete Selected
                // Node enabled.
                if (be.getEvent() != null) {
                    myMenus.setEnabled(ACTION_DEL, true);
                }
                else {
                    myMenus.setEnabled(ACTION_DEL, false);
                }
            }
        }
    }

    /**
     * Returns the menu bar used by the application
     * @return the menubar
     */
    public JMenuBar getJMenuBar() {
        return menuBar;
    }

    /**
     * Returns the tool bar
     * @return the toolbar
     */
    public JToolBar getJToolBar() {
        return toolBar;
    }

    /**
     * Turns the tool bar on or off and saves the visibility preference.
     * @param state true if the toolbar is to be visible
     */
    public void showToolBar(boolean state) {
        // The layout change is always queued, even when already on the event dispatch thread, so
        // it runs after the current event finishes. The preference is saved right away, before the
        // toolbar actually changes.
        SwingUtilities.invokeLater(new SetViewJob(TOOLBAR, state));
        preferences.setProperty(PROP_GEN_PATH, PROP_TB, Boolean.valueOf(state).toString());
    }

    /**
     * Turns the status bar on or off and saves the visibility preference.
     * @param state true if the status bar is to be visible
     */
    public void showStatusBar(boolean state) {
        // As with the toolbar, the change is queued and the preference is stored immediately.
        SwingUtilities.invokeLater(new SetViewJob(STATUSBAR, state));
        preferences.setProperty(PROP_GEN_PATH, PROP_SB, Boolean.valueOf(state).toString());
    }

    /**
     * Sets the status bar text.
     * @param t new status bar text
     */
    public void setStatusBar(String t) {
        statusBar.setText(t);
    }

    /**
     *  To be executed on the Swing event dispatch thread for the UI updates
     */
    private class SetViewJob implements Runnable {

        private JPanel panel = null;
        private boolean sbVisible;	// used to see whether toolbar or statusBar will be visible
        private int type;			// used to set whether toolbar or statusBar will be visible

        /**
         * Constructor for status or toolbar
         * @param theType STATUSBAR or TOOLBAR
         * @param theSbVisible is true if component is set to visible
         */
        SetViewJob(int theType, boolean theSbVisible) {
            // A null panel tells run() to apply the STATUSBAR or TOOLBAR change instead of
            // swapping the center view.
            panel = null;
            type = theType;
            sbVisible = theSbVisible;
        }

        /**
         * Constructor for the center panel
         * @param newPanel is the new panel. if toolbar and statusbar are to be
         * set then it is null
         */
        SetViewJob(JPanel newPanel) {
            // This constructor leaves type at 0, which equals STATUSBAR. run() never reads type
            // here only because it tests panel first.
            this.panel = newPanel;
        }

        public void run() {
            if (panel != null) { // only set the center panel if not null
                awtSetView(panel);
            }
            else { // else set the toolbar and statusBar

                if (type == STATUSBAR) {
                    if (sbVisible) {
                        // The status bar goes into innerContentPane, while the toolbar goes into
                        // the outer contentPane. Hiding one therefore never touches the other's
                        // container.
                        innerContentPane.add(statusBar, BorderLayout.SOUTH);
                    }
                    else {
                        innerContentPane.remove(statusBar);
                    }
                }
                else { // =toolbar
                    if (sbVisible) {
                        contentPane.add(toolBar, BorderLayout.NORTH);
                    }
                    else {
                        contentPane.remove(toolBar);
                    }
                }
                // Both containers are invalidated before either is validated, so the outer layout
                // accounts for the inner pane's changed size.
                innerContentPane.invalidate();
                contentPane.invalidate();
                innerContentPane.validate();
                contentPane.validate();
            }
        }
    }

    // ------------------------------------------------------------------------
    // The following are all methods to initialize the UI used by CTC,
    // as well as their listeners
    // ------------------------------------------------------------------------

    /**
     * Create the toolbar
     */
    private UToolBar createToolBar() {
        UToolBar toolBar = new UToolBar();

        toolBar.setFloatable(false);

        // Add node buttons
        myMenus.addToolbar(toolBar, ADDNODE_ICON, ACTION_ADD);
        myMenus.addToolbar(toolBar, DELNODE_ICON, ACTION_DEL);
        toolBar.addSeparator();

        // Lock button
        myMenus.addToolbar(toolBar, LOCK_ICON, ACTION_LOCK);
        toolBar.addSeparator();

        // Print and Export buttons
        myMenus.addToolbar(toolBar, PRINT_ICON, ACTION_PRINT);
        myMenus.addToolbar(toolBar, EXPORT_ICON, ACTION_EXPORT);
        toolBar.addSeparator();
        // Options button
        prefsIconButton = myMenus.addToolbar(toolBar, PREFERENCES_ICON, ACTION_PREF);
        toolBar.addSeparator();

		// Network view buttons
        nvc.initToolbar(toolBar);
        toolBar.addSeparator();
        // TL1 button
        myMenus.addToolbar(toolBar, TELNET_ICON, ACTION_TL1);
        myMenus.setEnabled(ACTION_TL1, true);
        toolBar.addSeparator();
		
		// IOS telnet button
        myMenus.addToolbar(toolBar, IOS_ICON, ACTION_IOS);
        // The IOS button starts enabled only for provisioners. The Tools menu listener
        // re-evaluates this each time that menu opens.
        myMenus.setEnabled(ACTION_IOS, allowProvision());

        toolBar.add(new ErrorReportButton(), UToolBar.RIGHT_SYSTEM_AREA);

        return toolBar;
    }

    /**
     * Setup all menus
     */
    private TriggerMenuBar createMenuBar(boolean sbVisible, boolean tbVisible) {
        TriggerMenuBar menu = new TriggerMenuBar();
        // File
        JMenu fileMenu = new JMenu("File");
        fileMenu.setMnemonic(KeyEvent.VK_F);
        myMenus.addMenuItem(menu, fileMenu, null, "File");

        // Add node item
        myMenus.addMenuItem(fileMenu, ADDNODE_ICON, ACTION_ADD, KeyEvent.VK_A);
        // Delete node item
        myMenus.addMenuItem(fileMenu, DELNODE_ICON, ACTION_DEL, KeyEvent.VK_D);
        fileMenu.addSeparator();
        // Lock
        myMenus.addMenuItem(fileMenu, LOCK_ICON, ACTION_LOCK, KeyEvent.VK_L);
        fileMenu.addSeparator();
        // Print export
        myMenus.addMenuItem(fileMenu, PRINT_ICON, ACTION_PRINT, KeyEvent.VK_P);
        myMenus.addMenuItem(fileMenu, EXPORT_ICON, ACTION_EXPORT, KeyEvent.VK_O);
        fileMenu.addSeparator();
        // Exit
        myMenus.addMenuItem(fileMenu, EXIT_ICON, ACTION_EXIT, KeyEvent.VK_Q);

        fileMenu.addMenuListener(new MenuListener() {

            public void menuSelected(MenuEvent e) {
                // determine if the current view supports export
                JTable table = HandlerUtils.getDisplayedTable(nvc);
                String html = HandlerUtils.getDisplayedHtmlReport(nvc);
                boolean exportable = (table != null) || !(html == null);
                myMenus.getMenuItem(ACTION_EXPORT).setEnabled(exportable);
            }

            public void menuCanceled(MenuEvent e) {
            }

            public void menuDeselected(MenuEvent e) {
            }
        });

        // Edit
        JMenu editMenu = new JMenu("Edit");
        editMenu.setMnemonic(KeyEvent.VK_E);
        myMenus.addMenuItem(menu, editMenu, null, "Edit");
        prefsMenuButton = myMenus.addMenuItem(editMenu, PREFERENCES_ICON, ACTION_PREF, KeyEvent.VK_R);

        // View
        JMenu viewMenu = nvc.createViewsMenu(sbVisible, tbVisible);
        myMenus.addMenuItem(menu, viewMenu, null, "View");

        // Tools
        JMenu toolsMenu = new JMenu("Tools");
        toolsMenu.setMnemonic(KeyEvent.VK_T);
        JMenu circuitsMenu = new JMenu("Circuits");
        circuitsMenu.setMnemonic(KeyEvent.VK_C);
        JMenu ohCktMenu = new JMenu("Overhead Circuits");
        ohCktMenu.setMnemonic(KeyEvent.VK_O);
        JMenu topoUpgradeMenu = new JMenu("Topology Upgrade");
        topoUpgradeMenu.setMnemonic(KeyEvent.VK_T);

        toolsMenu.add(circuitsMenu);
        toolsMenu.add(ohCktMenu);
        toolsMenu.add(topoUpgradeMenu);

        toolsMenu.addMenuListener(new MenuListener() {

            public void menuSelected(MenuEvent e) {
                // determine whether a concrete circuit pane currently is active.
                CircuitsPane pane = getCircuitPane();
                boolean paneFound = (pane != null);
                boolean circuitSelected = paneFound && pane.isCircuitSelected();
                boolean authorized = allowProvision();

                myMenus.setEnabled(ACTION_VLANS, authorized && VlanSetManager.instance().isVlanEnabledNetwork());
                myMenus.setEnabled(ACTION_REPAIR_CKT, authorized && !RollManager.instance().hasRollsInNetwork());
                myMenus.setEnabled(ACTION_RECONFIGURE_CKT, authorized && paneFound && circuitSelected);
                myMenus.setEnabled(ACTION_PATHSEL, authorized && paneFound);
                myMenus.setEnabled(ACTION_SET_CIRCUIT_STATE, authorized && paneFound);
                myMenus.setEnabled(ACTION_ROLL_CIRCUIT, authorized && paneFound && RollManager.instance().isRollEnabledNetwork());
                myMenus.setEnabled(ACTION_DELETEROLLS, authorized && paneFound && RollManager.instance().isRollEnabledNetwork());
                // circuitSelected already requires a non-null pane, so the upgradeability checks
                // never receive null.
                myMenus.setEnabled(ACTION_UPGRADE_OCHNC, authorized && circuitSelected && isSelectedCircuitOchncUpgradeable(pane));
                myMenus.setEnabled(ACTION_UNPROTECTED2UPSR, authorized && circuitSelected && isSelectedCircuitUpgradeable(pane));
                myMenus.setEnabled(ACTION_UPSR2BLSR, authorized);
                myMenus.setEnabled(ACTION_IOS, authorized);
                myMenus.setEnabled(ACTION_IP_TUNNEL_REPAIR, authorized);

                // toggle the update item between "Update CTC" and "Cancel CTC Update"
                if (NetworkVersionMonitor.instance().isVersionMonitoringSupported()) {
                    boolean isSoftInstlleUnderWay = CoreSoftwareUpgradeInstaller.instance().isUpgradeInProgress();
                    AbstractButton item;
                    if (isSoftInstlleUnderWay) {
                        // One menu item serves both Update and Cancel. Its command is rewritten
                        // here, so it may be registered under either label; whichever lookup
                        // succeeds is reused.
                        item = myMenus.getMenuItem(ACTION_CANCEL);
                        if (item == null) {
                            item = myMenus.getMenuItem(ACTION_UPGRADE);
                        }
                        item.setText(ACTION_CANCEL);
                        item.setActionCommand(ACTION_CANCEL);
                        item.setMnemonic(KeyEvent.VK_U);
                        item.setEnabled(true);
                    }
                    else {
                        // The isSoftInstlleUnderWay term is always false in this branch, so
                        // availability depends only on whether a later version exists.
                        boolean isAvailable = NetworkVersionMonitor.instance().isLaterVersionAvailable() && !isSoftInstlleUnderWay;
                        item = myMenus.getMenuItem(ACTION_UPGRADE);
                        if (item == null) {
                            item = myMenus.getMenuItem(ACTION_CANCEL);
                        }
                        item.setText(ACTION_UPGRADE);
                        item.setActionCommand(ACTION_UPGRADE);
                        item.setMnemonic(KeyEvent.VK_U);
                        item.setEnabled(isAvailable);
                    }
                }
            }

            public void menuCanceled(MenuEvent e) {
            }

            public void menuDeselected(MenuEvent e) {
            }
        });


        myMenus.addMenuItem(menu, toolsMenu, null, "Tools");

        myMenus.addMenuItem(toolsMenu, null, ACTION_VLANS, KeyEvent.VK_V);
        myMenus.addMenuItem(toolsMenu, null, ACTION_SOTL1, KeyEvent.VK_T);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_REPAIR_CKT, KeyEvent.VK_R);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_RECONFIGURE_CKT, KeyEvent.VK_C);
        myMenus.addMenuItem(toolsMenu, TELNET_ICON, ACTION_TL1, KeyEvent.VK_L);
        myMenus.addMenuItem(toolsMenu, IOS_ICON, ACTION_IOS, KeyEvent.VK_I);
        
        if (NetworkVersionMonitor.instance().isVersionMonitoringSupported()) {
            toolsMenu.addSeparator();
            myMenus.addMenuItem(toolsMenu, null, ACTION_UPGRADE, KeyEvent.VK_U);
        }
        
        myMenus.setEnabled(ACTION_TL1, true);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_PATHSEL, KeyEvent.VK_P);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_SET_CIRCUIT_STATE, KeyEvent.VK_S);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_ROLL_CIRCUIT, KeyEvent.VK_O);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_DELETEROLLS, KeyEvent.VK_D);
        myMenus.addMenuItem(circuitsMenu, null, ACTION_UPGRADE_OCHNC, KeyEvent.VK_U);

        myMenus.addMenuItem(ohCktMenu, null, ACTION_IP_TUNNEL_REPAIR, KeyEvent.VK_R);
        myMenus.addMenuItem(topoUpgradeMenu, null, ACTION_UPSR2BLSR, KeyEvent.VK_U);
        myMenus.addMenuItem(topoUpgradeMenu, null, ACTION_UNPROTECTED2UPSR, KeyEvent.VK_P);

        // Help
        helpMenu = new JMenu("Help");
        helpMenu.setMnemonic(KeyEvent.VK_H);

        helpMenu.addMenuListener(new MenuListener() {

            public void menuSelected(MenuEvent e) {
                // The Contents and User Manuals items are rebuilt each time Help opens, so the
                // help entries reflect the current help state.
                addHelpRelatedMenuItems(helpMenu);
            }

            public void menuCanceled(MenuEvent e) {
            }

            public void menuDeselected(MenuEvent e) {
            }
        });

        myMenus.addMenuItem(menu, helpMenu, null, "Help");

        // The help items are also added once at build time so the menu is filled before its first
        // opening. The separator and About item go after them.
        addHelpRelatedMenuItems(helpMenu);

        helpMenu.addSeparator();

        myMenus.addMenuItem(helpMenu, null, ACTION_ABOUT, KeyEvent.VK_A);
        ((JMenuItem)myMenus.getAbstractButton(ACTION_ABOUT)).addMenuKeyListener(this);

        return menu;
    }

    /**
     * Remove the Help menu items that automatically the MenuListener adds. Update
     * the Help menu with the new help menu items.
     */
    private void addHelpRelatedMenuItems(JMenu helpMenu) {
        if (helpMenu == null) {
            return;
        }

        // remove any previously added 'Contents and Index' and 'User Manuals' items
        int itemCount = helpMenu.getItemCount();
        // After a removal the index is stepped back and the count lowered, because later items
        // shift down by one. This prevents items from being skipped.
        for (int i = 0; i < itemCount; i++) {
            try {
                JMenuItem item = helpMenu.getItem(i);
                // getActionCommand falls back to the item text when no command is set; an item
                // with neither throws, and the catch below skips it.
                if (item != null && (item.getActionCommand().equals("Contents and Index") || item.getActionCommand().equals("User Manuals"))) {
                    helpMenu.remove(i);
                    i--;
                    itemCount--;
                }
            }
            catch (Exception e) {
                if (db.on()) {
                    SDebug.printStackTrace(e);
                }
            }
        }

        // add 'Contents and Index' and 'User Manuals' menu items to the help menu
        CSHelpMenuItem csItem = new CSHelpMenuItem(ACTION_CONTENTS_AND_INDEX, NetCSHelpConst.Introduction);
        csItem.setMnemonic(KeyEvent.VK_C);
        // Index 0 and 1 put these items ahead of the separator and About item.
        helpMenu.insert(csItem, 0);
        helpMenu.insert(HelpMgr.getHelpMenu(), 1);
    }

    /**
     * Reconfigure those circuit(s) that the user has selected.
     */
    private void reconfigureSelectedCircuits() {
        CircuitsPane pane = getCircuitPane();
        // pane is not null-checked here; this relies on the Reconfigure item being enabled only
        // when a circuit pane with a selection is active.
        INetCircuit[] circuits = pane.getSelectedCircuits("Reconfigure", false);
        String q = "CTC will reconfigure " + circuits.length + " selected circuit" + (circuits.length > 1 ? "s" : "") + " into one " + "or more circuits." + "\nTraffic will not be affected." + "\n\nOK to continue?";
        if (SellatixDialog.yesNoDialog(this, q, "Reconfigure Circuits")) {
            // Whole selections are handed to the merge dialog; the 2 passed is a mode value whose
            // meaning is defined by CircuitMergeDialog.
            new CircuitMergeDialog(this, Arrays.asList(circuits), 2);
        }
    }

    private void deleteRolls() {
        Pane pane = getNetworkViewController().getCurrentTabbedView().getCurrentPane();
        RollsPane rp = null;

        // for a circuits tabbed view, use the pane of its current sub-tab
        if (pane instanceof CircuitsTabbedView) {
            CircuitsTabbedView cv = (CircuitsTabbedView)pane;
            pane = cv.getSubTabs().getCurrentPane();
        }
        if (pane instanceof RollsPane) {
            rp = (RollsPane)pane;
        }

        if (rp == null) {
            ErrorMsg.displayError(this, NEMC.EID_NO_ROLLS_SELECTED_PARAM_1, "");
            return;
        }
        NetRoll[] rolls = rp.getSelectedRolls("All");
        if ((rolls.length > 0) && SellatixDialog.yesNoDialog(this, ErrorMsg.getString(NEMC.WID_DELETE_ROLL), "Delete rolls")) {
            // Each roll is deleted independently. A failure reports an error and moves on to the
            // next roll instead of stopping the batch.
            for (int i = 0; i < rolls.length; i++) {
                try {
                    rolls[i].rollDelete();
                }
                catch (ConnectionInRoll e) {
                    SDebug.printStackTrace(e);
                    ErrorMsg.displayError(this, NEMC.EID_ROLLS_CANT_DELETE);
                }
                catch (Exception p) {
                    SDebug.printStackTrace(p);
                    ErrorMsg.displayError(this, NEMC.EID_ERROR_DELETING_ROLL_PARAM_1, p.getMessage());
                }
            }
        }
    }

    /**
     * Software upgrade
     */
    private void upgradeCtc() {
        // Each upgrade gets its own job controller. finishJob disposes of it once it goes idle.
        JobController jc = JobControllerFactory.createJC(1);
        upgradeCtcJob = CoreSoftwareUpgradeInstaller.instance().createCoreSoftwareUpgradeJob();

        UpgradeCtcJobListener jl = new UpgradeCtcJobListener();
        jc.submitJob(new JobGroup(upgradeCtcJob, jl, jc));
    }

    /**
     * Cancel Software upgrade
     */
    private void cancelCtcUpgrade() {
        // This is reached only through the Cancel item, which exists only while an upgrade is in
        // progress. The handle is dropped after the abort is requested.
        upgradeCtcJob.abortJob();
        upgradeCtcJob = null;
    }

    private void finishJob(JobStatus js, JobController jc) {
        // The status numbers follow the comments beside them: 3 means cancelled, 2 means failed, 4
        // means complete.
        if (js.value() == 3) { // cancelled
            SellatixDialog.infoDialog(this, "CTC software upgrade cancelled.", "Cancelled");
        }
        else if (js.value() == 2) { // failed
            Exception ex = (Exception)js.getResult();
            // The failure line is printed without the db.on() check, unlike the stack trace below
            // it.
            db.println("Software Upgrade JobStatus.FAILED");
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }
        else if (js.value() == 4) { // complete
            if (db.on()) {
                db.println("JobStatus.COMPLETE Software Upgrade");
            }
        }
        if (jc != null) {
            if (jc.isIdle()) {
                JobControllerFactory.disposeJC(jc);
            }
        }
    }

    protected class UpgradeCtcJobListener implements IJobListener {

        public void jobWaiting(JobGroup jobGroup, IJobControl jobControl, JobStatus js, Object data) {
        }

        public void jobRunning(JobGroup jobGroup, IJobControl jobControl, JobStatus js, Object data) {
        }

        public void jobFinished(JobGroup jobGroup, IJobControl jobControl, JobStatus js, final Object data) {
            // Job callbacks arrive off the event dispatch thread, so the dialogs and disposal in
            // finishJob are queued onto it. data is expected to be the owning JobController.
            SwingUtilities.invokeLater(new Runnable() {

                public void run() {
                    finishJob(js, (JobController)data);
                }
            });
        }
    }

    /**
     * Start UPSR to BLSR conversion wizard
     */
    private void startUpsrToBlsrConversionWizard() {
        RingCreationDialog.instance(this, cmsHost, 1, terms).show();
        if (db.on()) {
            db.println("<<< startUpsrToBlsrConversionWizard()");
        }
    }

    /**
     * Checks if the selected circuit could be converted from UNPROTECTED to
     * UPSR. This capability is not supported for LAP over Ethernet-- therefore,
     * the selected circuit is not upgradable in the case of LAP.
     */
    private boolean isSelectedCircuitUpgradeable(CircuitsPane myPane) {
        boolean isUpgradeable = false;
        INetCircuit[] circuits = myPane.getSelectedCircuits("TopoUpgrade", false);
        // Only a single selected concatenated circuit can qualify, and LAP circuit types are
        // excluded.
        if (circuits.length == 1) {
            if (circuits[0] instanceof NetCcatCircuit) {
                isUpgradeable = !((NetCcatCircuit)circuits[0]).getCircuitTypeObj().isLAPCircuitType();
            }
        }
        return isUpgradeable;
    }

    /**
     * Checks if exactly one OCHNC circuit is selected for upgrade.
     * If it has a circuit id, return true
     * otherwise return false.
     */
    private boolean isSelectedCircuitOchncUpgradeable(CircuitsPane myPane) {
        boolean isUpgradeable = false;
        INetCircuit[] circuits = myPane.getSelectedCircuits("TopoUpgrade", false);
        if (circuits.length == 1) {
            // The circuit must be an OCHNC type and have a circuit id.
            isUpgradeable = circuits[0].getCircuitTypeObj().isOchncType() && !circuits[0].hasNullCircuitId();
        }
        return isUpgradeable;
    }

    /**
     * Start UNPROTECTED to UPSR conversion wizard
     */
    private void startUnprotectedToUPSRConversion(boolean isCsPressed) {
        CircuitsPane pane = getCircuitPane();
        if (pane == null) {
            return;
        }
        INetCircuit[] circuits = pane.getSelectedCircuits("TopoUpgrade", false);
        if (circuits.length == 0) {
            return;
        }
        else {
            if (circuits.length > 1) {
                ErrorMsg.displayError(this, NEMC.EID_ONE_CIRCUIT_A_TIME);
            }
            else {
                pane.upgradeCircuit(circuits[0], isCsPressed);
            }
        }
    }

    /**
     * Upgrade Ochnc.
     * @param isCsPressed
     */
    private void startUpgradeOchnc(boolean isCsPressed) {
        CircuitsPane pane = getCircuitPane();
        if (pane == null) {
            return;
        }
        INetCircuit[] circuits = pane.getSelectedCircuits("TopoUpgrade", false);
        if (circuits.length == 0) {
            return;
        }
        else {
            if (circuits.length > 1) {
                ErrorMsg.displayError(this, NEMC.EID_ONE_CIRCUIT_A_TIME);
            }
            else {
                // check if the circuit is bidirectional (e.g., it has a source and sink)
                OchncCircuit selected = (OchncCircuit)circuits[0];
                if (selected.isBidirectional() == false) {
                    ErrorMsg.displayError(this, NEMC.EID_ERROR_UPGRADE_OCHNC_BIDI);
                }
                else {
                    pane.upgradeOchncCircuit(selected, isCsPressed);
                }
            }
        }
    }

    /**
     * Prompts for selection of a node and creates and shows the associated TL1
     * panel.
     */
    private void createTL1Panel() {

        String nodeName = getNetworkViewController().getSelectedNodeName(); // current node
        String[] nodeNames = getNetworkViewController().getNodeNames();
        // An empty node list ends here with a notice, before the selection dialog opens.
        if (nodeNames.length <= 0) {
            SellatixDialog.infoDialog(uiToolkit.getApplicationFrame(), "There are no nodes which support TL1", "Select Node");
            return;
        }

        String selectedNode = (String)SellatixDialog.inputDialog(
                uiToolkit.getApplicationFrame(),
                "Select Node for TL1 session",
                "Select Node",
                nodeNames,
                nodeName);

        if (selectedNode == null) { // if canceled dialog
            return;
        }

        INodeModel nm = getNetworkViewController().getNodeModel(selectedNode);
        if (nm != null) {
            String name = nm.getName();
            // A session is opened only to a node that is initialized and connected; otherwise a
            // warning names the node.
            if (nm.isInited() && nm.getConnectionState()) {
                String tl1TCPHost = nm.getHostName();
                int tl1TCPPort = nm.getTl1TcpPort();
                TL1ClientPanel tcp = new TL1ClientPanel(tl1TCPHost, tl1TCPPort, nm.doesTl1UseSsh());

                UFrame parentFrame = new UFrame(tcp, name + " - TL1", false) {

                    protected java.awt.Rectangle getDefaultBounds() {
                        // Position -1,-1 with a size of 750 by 575 is the default bounds for the
                        // TL1 frame.
                        return new Rectangle(-1, -1, 750, 575);
                    }
                };

                // The frame is shown before connect() so the panel is visible while connecting. A
                // connect failure is only logged.
                parentFrame.addWindowListener(tcp);
                parentFrame.display();
                try {
                    tcp.connect();
                }
                catch (IOException ioe) {
                    if (db.on()) {
                        db.println("createTL1Panel: tcp.connect() raised " + ioe.toString());
                    }
                }
            }
            else {
                ErrorMsg.displayWarning(this, NEMC.WID_NODE_NOT_INITIALIZED_PARAM_1, name);
            }
        }
    }

    /**
     * Open up the configuration dialog for the IOS module
     */
    private void openIOSSession() {
        NetworkViewController nvc = getNetworkViewController();
        INodeModel node = nvc.getNodeModel(nvc.getSelectedNodeName());

        IosSlotSelDialog selDialog = new IosSlotSelDialog(this, node);

        // Nothing happens if the slot dialog is cancelled; an OK with no module selected shows an
        // error.
        if (selDialog.isOk()) {
            IModuleModel moduleModel = selDialog.getModuleModel();
            if (moduleModel != null) {
                try {
                    IOSTelnetFrame iosFrame = IOSTelnetFrame.instance(moduleModel);
                    iosFrame.pack();
                    iosFrame.setVisible(true);
                }
                catch (IOSConsoleDisabledException iosDisabled) {
                    ErrorMsg.displayError(this, NEMC.EID_IOS_CONSOLE_DISABLED, new Integer(moduleModel.getSlot()));
                }
            }
            else {
                ErrorMsg.displayError(this, NEMC.EID_NO_IOS_SLOT_SELECTED);
            }
        }
    }

    /**
     * Destroys objects owned by this MainPanel. This must be called on going
     * away.
     */
    public void dispose() {
        if (db.on()) {
            db.println("destroying network view");
        }
        
        // Observers are removed before nvc is destroyed, so no notification reaches this frame
        // while it is being torn down.
        NetSecurityModel.instance().deleteObserver(this);
        nvc.deleteObserver(this);
        nvc.destroy();
        if (db.on()) {
            db.println("saving window positions");
        }
        // Bounds are saved under PROP_WIN, the key getDefaultBounds reads at the next start.
        WindowHelper.persistBounds(this, PROP_WIN);
        DetailedLogCollector.instance().dispose();
        EventBus.instance().deleteObserver(this, "ACTIVE_OBJECT");
        super.dispose();
    }

    /**
     * Gets the default bounds of this frame.
     * @return the default bounds
     */
    protected java.awt.Rectangle getDefaultBounds() {
        // This falls back to 900 by 700 at position -1,-1 when no bounds were saved.
        return WindowHelper.getPersistedBounds(PROP_WIN, new Rectangle(-1, -1, 900, 700));
    }

    /**
     * Adds the current thread to the set of threads protected by this window.
     */
    public synchronized void addProtectedThread() {
        // The set is guarded only through these synchronized methods on this frame.
        protectedThreads.add(Thread.currentThread());
    }

    /**
     * Removes the current thread from the set of threads protected by this
     * window.
     */
    public synchronized void removeProtectedThread() {
        protectedThreads.remove(Thread.currentThread());
    }

    /**
     * Handle menu item actions
     * @param e is the event
     */
    public void actionPerformed(ActionEvent e) {
        // Check whether Ctrl+Shift was held.
        boolean isCsPressed = EventMaskUtil.isCtrlShiftPressed(e);
        if (db.on()) {
            db.println("actionPerformed, cs_pressed=" + isCsPressed);
        }

        // About CTC
        String action = e.getActionCommand();
        if (action.equals(ACTION_ABOUT)) {
            // modifiers holds only the Shift and Ctrl bits recorded by menuKeyPressed, so the
            // three cases are exact matches: Ctrl+Shift opens the debug window, Shift alone opens
            // the stats window, and Ctrl alone starts the debug console unless system output is
            // blocking. Any other combination shows the About dialog.
            if (modifiers == (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK)) {
                DebugWindow.instance().display();
            }
            else if (modifiers == InputEvent.SHIFT_MASK) {
                StatsWindow.instance().display();
            }
            else if (modifiers == InputEvent.CTRL_MASK && !uiToolkit.isSysOutBlocking()) {
                DebugConsole.startInstance();
            }
            else {
                (AboutDialog.instance(this, "About CTC")).show();
            }

            // The recorded modifiers are cleared after use so a stale Shift or Ctrl from this
            // selection cannot redirect the next About selection.
            modifiers = 0;

            // Exit
        }
        else if (action.equals(ACTION_EXIT)) {
            try {
                parent.exitCtc(true);
            }
            catch (Exception ex) {
                if (db.on()) {
                    SDebug.printStackTrace(ex);
                }
            }
            // Lock CTC
        }
        else if (action.equals(ACTION_LOCK)) {
            parent.lockCtc();
            // Software Upgrade
        }
        else if (action.equals(ACTION_UPGRADE)) {
            upgradeCtc();
            // Cancel Software Update
        }
        else if (action.equals(ACTION_CANCEL)) {
            cancelCtcUpgrade();
            // Preferences
        }
        else if (action.equals(ACTION_PREF)) {
            new PreferencesDialog(this);
        }
        else if (action.equals(ACTION_TL1)) {
            createTL1Panel();
        }
        else if (action.equals(ACTION_IOS)) {
            openIOSSession();
        }
        else if (action.equals(ACTION_PRINT)) {
            (new PrintHandler(nvc)).print();
        }
        else if (action.equals(ACTION_EXPORT)) {
            (new ExportHandler(nvc)).export();
        }
        // Open VLAN dialog
        else if (action.equals(ACTION_VLANS)) {
            (VlanSetDialog.instance(this)).show();
        }
        else if (action.equals(ACTION_REPAIR_CKT)) {
            // Repair, path selector, circuit state and roll actions all stop here when circuit
            // management mode refuses, before any dialog is opened.
            if (!parent.checkCktMgtMode()) {
                return;
            }
            new CircuitRepairDialog(this).show();
        }
        else if (action.equals(ACTION_RECONFIGURE_CKT)) {
            reconfigureSelectedCircuits();
        }
        // Open IP tunnel repair dialog
        else if (action.equals(ACTION_IP_TUNNEL_REPAIR)) {
            (new IpTunnelRepairDialog(this)).show();
        }
        // Open VLAN dialog
        else if (action.equals(ACTION_VLANS)) {
            (VlanSetDialog.instance(this)).show();
        }
        else if (action.equals(ACTION_SOTL1)) {
            (SoTl1Frame.instance(this)).setVisible(true);
        }
        else if (action.equals(ACTION_PATHSEL)) {
            if (!parent.checkCktMgtMode()) {
                return;
            }
            doSetPathSelectorAttrs();
        }
        else if (action.equals(ACTION_SET_CIRCUIT_STATE)) {
            if (!parent.checkCktMgtMode()) {
                return;
            }
            doSetCircuitState();
        }
        else if (action.equals(ACTION_ROLL_CIRCUIT)) {
            if (!parent.checkCktMgtMode()) {
                return;
            }
            doRollCircuit(isCsPressed);
        }
        else if (action.equals(ACTION_BULK_ROLL)) {
            (BulkRollDialog.instance(this)).show();
        }
        else if (action.equals(ACTION_ADD)) {
            (AddNodeDialog.instance(this)).show();
        }
        else if (action.equals(ACTION_DEL)) {
            nvc.getNetworkMap().deleteSelectedNetElement();
        }
        else if (action.equals(ACTION_DELETEROLLS)) {
            deleteRolls();
        }
        else if (action.equals(ACTION_UPGRADE_OCHNC)) {
            startUpgradeOchnc(isCsPressed);
        }
        else if (action.equals(ACTION_UPSR2BLSR)) {
            startUpsrToBlsrConversionWizard();
        }
        else if (action.equals(ACTION_UNPROTECTED2UPSR)) {
            startUnprotectedToUPSRConversion(isCsPressed);
        }
    }

    // edit types for getCircuitsForEdit
    private static int EDIT_PATH_SELECTORS = 1;
    private static int EDIT_CIRCUIT_STATES = 2;
    private int modifiers;	// modifier keys held while the About menu item is selected

    /**
     * Initiate edit of path selector attributes.
     */
    private void doSetPathSelectorAttrs() {
        INetCircuit[] circuits = getCircuitsForEdit(EDIT_PATH_SELECTORS);
        if (circuits.length > 0) {
            PathSelectorDialog.instance(this, circuits).show();
        }
    }

    /**
     * Initiate edit of user-selectable circuit states.
     */
    private void doSetCircuitState() {
        INetCircuit[] circuits = getCircuitsForEdit(EDIT_CIRCUIT_STATES);
        if (circuits.length > 0) {
            new CircuitStateDialog(this, circuits);
        }
    }

    /**
     * Roll circuit from one source to another.
     */
    private void doRollCircuit(boolean isCsPressed) {
        CircuitsPane pane = getCircuitPane();
        if (pane == null) {
            return;
        }
        INetCircuit[] circuits = pane.getSelectedCircuits("Roll", false);
        if (circuits.length > 0) {
            pane.rollSelectedCircuits(circuits, isCsPressed);
        }
    }

    /**
     * Returns whatever circuit pane is currently in the MainPanel tab view.
     */
    private CircuitsPane getCircuitPane() {
        CircuitsPane pane = null;
        try {
            // Any failure, including a current pane of another type making the cast below throw,
            // results in null.
            Pane p = getNetworkViewController().getCurrentTabbedView().getCurrentPane();
            if (p instanceof CircuitsTabbedView) {
                pane = ((CircuitsTabbedView)p).getCircuitsPane();
            }
            else {
                pane = (CircuitsPane)p;
            }
        }
        catch (Exception ex) {
            pane = null;
            if (db.on()) {
                SDebug.printStackTrace(ex);
            }
        }
        return pane;
    }

    /**
     * Returns array of circuits whose status is ok.
     * @param whichDialog EDIT_PATH_SELECTORS or EDIT_CIRCUIT_STATES
     */
    private INetCircuit[] getCircuitsForEdit(int whichDialog) {

        CircuitsPane pane = getCircuitPane();
        if (pane == null) {
            return new INetCircuit[]{};
        }

        String okStatus, dialogTitle, prefix;
        int[] okStatusCodes;
        if (whichDialog == EDIT_PATH_SELECTORS) {
            okStatusCodes = PathSelectorDialog.circuitStatusesAllowPathSelectorEdit();
            prefix = "Circuit status must be " + getCircuitStatusesString(okStatusCodes);
            dialogTitle = "Edit Path Selector Attributes";
            okStatus = prefix + "\nto edit path selectors.";
        }
        else if (whichDialog == EDIT_CIRCUIT_STATES) {
            okStatusCodes = NetAdminState.circuitStatusesAllowsAdminStateEdit();
            prefix = "Circuit status must be " + getCircuitStatusesString(okStatusCodes);
            dialogTitle = "Edit Circuit State";
            okStatus = prefix + "\nto edit circuit state.";
        }
        else {
            // unanticipated
            throw new IllegalArgumentException("Unanticipated editType: " + whichDialog);
        }

        // Gets the circuit(s) they have selected.
        INetCircuit[] circuits = pane.getSelectedCircuits(dialogTitle, false);

        // Insure all selected circuits are ok for the requested operation.
        // If any circuit is not OK for this operation, tell the user and avoid the dialog.
        Arrays.sort(okStatusCodes);	// have to sort first

        for (int i = 0; i < circuits.length; i++) {
            int circuitState = circuits[i].getState();
            int idx = Arrays.binarySearch(okStatusCodes, circuitState);
            // A single circuit in a disallowed state rejects the whole selection and returns an
            // empty array, so no dialog opens.
            if (idx < 0) {	// value not found
                ErrorMsg.displayError(this, NEMC.EID_ERROR_EDITING_CKTS_PARAM_2, dialogTitle, okStatus);
                return new INetCircuit[0];	// empty array
            }
        }

        return circuits;
    }

    /**
     * Returns comma-delimited String of names of specified circuit status
     * values.
     */
    private String getCircuitStatusesString(int[] statuses) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < statuses.length; i++) {
            if (i > 0) {
                // Lists are joined with commas and end with "or". For example, three states give
                // "A, B or C", and two give "A or B".
                sb.append(i < statuses.length - 1 ? ", " : " or ");
            }
            sb.append(NetworkDefaults.circuitStateToString(statuses[i]));
        }
        return sb.toString();
    }

    /**
     * Captures the windowClosing event and performs the same exit action as
     * the exit menu item.
     * @param we is the Window Event
     */
    public void windowClosing(java.awt.event.WindowEvent we) {
        try {
            parent.exitCtc(true);
        }
        catch (Exception e) {
            db.finer("Exception in windowClosing, windowEvent=" + we + " " + e);
        }
    }

    /**
     * Returns the NetworkViewController associated with this main panel.
     * @return the NetworkViewController
     */
    public NetworkViewController getNetworkViewController() {
        return nvc;
    }

    // ------------------------------------------------------------------------
    // MenuKeyListener Interface implemented for detecting modifier key state
    // ------------------------------------------------------------------------
    /**
     * No implementation needed
     */
    public void menuKeyTyped(MenuKeyEvent e) {
    }

    /**
     * Records the Shift and Ctrl modifier state.
     */
    public void menuKeyPressed(MenuKeyEvent e) {
        // Only Shift and Ctrl are kept, so holding Alt or Meta as well does not break the exact
        // comparisons made when About is selected.
        modifiers = (e.getModifiers() & (InputEvent.SHIFT_MASK | InputEvent.CTRL_MASK));
    }

    /**
     * Clears the recorded modifier state.
     */
    public void menuKeyReleased(MenuKeyEvent e) {
        modifiers = 0;
    }

     // ------------------------------------------------------------------------
    // IApplicationMenus Interface
    // ------------------------------------------------------------------------
    /**
     * Add a menu Item to the application. This method adds a menu Item to the
     * application. The menu is inserted after the last menu Item. The menu Item
     * will have no toolbar button nor short key.
     * @param named the name of the menu the item is added to
     * @param item the item itself no action performed on !
     * @param andtheName the name assigned to the appended menu Item
     * @exception NoSuchItemException if the named item is unknown in this
     * window
     * @exception DuplicateItemException if another item has the same name
     */
    public void addMenuItem(String named, JMenuItem item, String andtheName) throws NoSuchItemException, DuplicateItemException {
        // Names must be unique across all items. named must be an existing menu; an unknown name
        // reaches the organizer as null.
        if (myMenus.getAbstractButton(andtheName) == null) {
            myMenus.addMenuItem(myMenus.getAbstractButton(named), item, null, andtheName);
        }
        else {
            throw new DuplicateItemException("Item with this \"name\" already exists");
        }
    }

    /**
     * Adding toolbar buttons is not supported; always throws.
     * @param button the button added
     * @param name the name assigned to this button
     * @exception DuplicateItemException always
     */
    public void addToolbarButton(javax.swing.JButton button, String name) throws DuplicateItemException {
        throw new DuplicateItemException("Operation not implemented");
    }

    /**
     * Remove a menu item. This method removes a menu item.
     * @param parentName the name of the menu containing the item
     * @param itemName the name that was assigned to this menu item when added
     * @exception NoSuchItemException if the menu item can't be found
     */
    public void removeMenuItem(String parentName, String itemName) throws NoSuchItemException {
        AbstractButton item = myMenus.getAbstractButton(itemName);
        if (item == null) {
            throw new NoSuchItemException("No item " + itemName + " found");
        }
        // The cast assumes parentName names a menu or menu item. An unknown name passes null to
        // the organizer.
        JMenuItem parent = (JMenuItem)myMenus.getAbstractButton(parentName);

        myMenus.removeMenuItem(parent, itemName);
    }

    /**
     * Removing toolbar buttons is not supported; always throws.
     * @param itemName the name that was assigned to this toolbar icon
     * @exception NoSuchItemException always
     */
    public void removeToolbarButton(String itemName) throws NoSuchItemException {
        throw new NoSuchItemException("Operation not implemented");
    }

    /**
     * Get the IApplicationMenus interface.
     * This method retrieves the single interface through which all operations
     * relative to the modification of the toolbar and menu items is performed
     * on a frame.
     */
    public IApplicationMenus getApplicationMenus() {
        return this;
    }

    /**
     * set of threads registered as protected by this window.
     */
    private HashSet protectedThreads = new HashSet();

    private ActionOrganizer myMenus = null;

    private static final int STATUSBAR = 0;
    private static final int TOOLBAR = 1;

} // MainPanel
