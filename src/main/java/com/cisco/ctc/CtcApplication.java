/*
 * Starts the client and walks it from startup through login to exit. main passes the single
 * node-name argument to the constructor, which initializes the ORB, the network model, the main
 * panel and the idle timer, then loops over login attempts. Each attempt gathers credentials,
 * starts run() on a "Login Thread" and shows the progress dialog. run() reports its outcome
 * through the shared runException, runReason and prdClosedByUser fields, and its finally block
 * hides the dialog so the constructor can continue. After a successful login, update() relays
 * event-bus status codes to the NET and CKT status items. exitCtc() tears down the UI, then waits
 * for a Cleaner thread to release circuit and network objects before it stores preferences and
 * calls System.exit.
 */
package com.cisco.ctc;

import sellatix.cms.CmsControlImpl;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.NodeModel;
import sellatix.cms.model.ProgressManager;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.ForcePasswordChangeDialog;
import sellatix.cms.ui.MainPanel;
import sellatix.cms.ui.NetworkViewController;
import sellatix.cms.ui.PasswordExprWarningDialog;
import sellatix.cms.ui.PrefsNodesPropertyPane;
import sellatix.cms.ui.UiToolkit;
import sellatix.cms.ui.ViewName;
import sellatix.util.BuildInfo;
import sellatix.util.BusEvent;
import sellatix.util.CtcRuntime;
import sellatix.util.DebugManager;
import sellatix.util.DebugWindow;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.HelpMgr;
import sellatix.util.IDebugDiag;
import sellatix.util.JarFileDeleteEvent;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.SocketURLStreamHandler;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.DefaultStatusItem;
import sellatix.util.gui.DialogCache;
import sellatix.util.gui.SubsystemStatus;
import sellatix.util.gui.UFrame;
import sellatix.util.job.JobControllerFactory;
import sellatix.util.orb.AbstractORB;
import sellatix.util.orb.OngORB;
import sellatix.util.stats.StatsWindow;
import sellatix.version.JreProxyInterfaceVersion;
import sellatix.version.JreVersion;
import sellatix.version.NetworkVersionMonitor;

import com.cisco.ctc.ui.LoginDialog;
import com.cisco.ctc.ui.ProgressDialog;
import com.cisco.util.CtcRelauncher;
import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.AWTEvent;
import java.awt.Cursor;
import java.awt.event.AWTEventListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;
import java.util.Properties;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.LookAndFeel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * The main entry point of the CTC GUI application.
 */
public class CtcApplication implements Runnable, ActionListener, 
                                       AWTEventListener, Observer {
                                          
    /**
     * Loaded lazily through classForName on first use, by either the constructor or update(); its
     * toString() form is the event-bus key for circuit status events.
     */
    static Class netCircuitManagerClass;
    /**
     * Loaded lazily like netCircuitManagerClass; its toString() form is the bus key whose Integer
     * events drive the NET status item.
     */
    static Class topologyClass;
    
    /**
     * Holds the names of operations registered through addProtectedOperation; exitCtc lists each
     * one in its exit warning, and an empty set adds no warning.
     */
    private HashSet protectedOperations = new HashSet();
    
    /**
     * Static so the static CtcAppDebug handle can show it in dumpDiag; the constructor sets it
     * before the relaunch check.
     */
    private static long startTime;
    /**
     * Flag to indicate whether dynamic discovery is disabled.
     */ 
    private boolean excludeDynamic = false;
    /**
     * Always the inverse of the circuit management mode; setCktMgtMode rewrites it on every call,
     * so getCktMgtMode and checkCktMgtMode read it as "off".
     */
    private boolean cktMgtDisabled = false;
    /**
     * Starts as "(None)" and is replaced only by the login dialog's choice; dumpDiag looks up this
     * group's members to print them.
     */
    private String additionalNodeGroup;
    
    /**
     * One shared store, read for the login flags and the JRE check, written with the node list,
     * and saved by exitCtc before the process ends.
     */
    private static Preferences preferences = Preferences.instance();
    
    //-------------- idle timeout info --------------------
    private static AbstractORB orb;
    /**
     * Built in the constructor after the main panel exists; the lock, AWT event and debug-handle
     * methods all forward to it, so none of them may run before construction reaches that point.
     */
    private CtcIdleTimer timer;
    
    /** One hour */
    public static final int MAINTENANCE_SESSION_TIMEOUT = 1000 * 60 * 60;
    /**
     * 1000 * 60 * 30 = 1,800,000 ms, thirty minutes.
     */
    public static final int PROVISIONING_SESSION_TIMEOUT = 1000 * 60 * 30;
    /**
     * 1000 * 60 * 15 = 900,000 ms, fifteen minutes.
     */
    public static final int SUPERUSER_SESSION_TIMEOUT = 1000 * 60 * 15;
    
    // system properties for the CORBA servant URL and the login credentials
    private static final String PROP_CORBA_URL = "ctc.corba.url";
    /**
     * Read by getUsernameAndPassword; a null value falls back to the old key.
     */
    private static final String PROP_USER      = "ctc.user";
    /**
     * Paired with PROP_USER; the dialog is skipped on the first attempt only when both values are
     * present.
     */
    private static final String PROP_PASSWD    = "ctc.password";
    // older property keys, checked as fallbacks
    private static final String OLD_PROP_CORBA_URL = "cms.corba.url";
    /**
     * Consulted only when PROP_USER is unset.
     */
    private static final String OLD_PROP_USER      = "cms.user";
    /**
     * Consulted only when PROP_PASSWD is unset.
     */
    private static final String OLD_PROP_PASSWD    = "cms.password";
    
    /**
     * Asked only when neither the jobs question nor the protected operations question was shown.
     */
    private static final String EXIT_QUERY = "Really exit CTC?";
    /**
     * Shown when JobControllerFactory reports that some job is not disposable.
     */
    private static final String EXIT_QUERY_WITH_JOBS =
        "Background tasks are still running, exit anyway?";
                                              
    /**
     * Preference path of the saved login node list; the login dialog writes it and the constructor
     * reads it back after login to add each host.
     */
    public static final String PREFS_PATH = "ctc.network";
    /**
     * Key under PREFS_PATH holding the node list as a string array.
     */
    public static final String PREFS_NODES = "nodes";
    
    /**
     * Built in the static block before any instance exists; it is also the CtcAppDebug diagnostic
     * handle whose suspend() controls exitCtc.
     */
    private static final SDebug                    db;
    /**
     * IdleTimerDebug handle; it is passed to the CtcIdleTimer so the timer logs through it.
     */
    private static final SDebug	                idleTimerdb;

    /**
     * Starts as args[0]; the login dialog may replace it. run() uses it as the host of the login
     * node element.
     */
    private String nodeName = null;
    /**
     * Non-null only when a servant URL property was given; it then supplies the credentials and
     * receives the login outcome through loginCompleted.
     */
    private CmsControlImpl cmsControl;
    private MainPanel mainPanel = null;
    /**
     * Outcome of the login thread: null means success. The constructor loop repeats until an
     * attempt leaves it null.
     */
    private Exception runException;
    /**
     * Passed with runException to the servant and appended to the login error text when it is
     * non-empty; run() resets it to null at the start of each attempt.
     */
    private String runReason;
    /**
     * Set true by the constructor before show() and cleared by run()'s finally block, so after
     * show() returns it tells whether the login thread finished.
     */
    private boolean prdClosedByUser;
    /**
     * Created once before the login loop and reused on every attempt; disposed and set to null
     * after a successful login.
     */
    private ProgressDialog prd;
    private HashSet protectedThreads = new HashSet();
    /**
     * Registered with SubsystemStatus only in the dialog and property login path; update() sets
     * its status from topology events.
     */
    private DefaultStatusItem netStatusItem =
        new DefaultStatusItem(new JLabel("NET"));
    /**
     * Registered on every setCktMgtMode call; update() sets its status from circuit manager
     * events.
     */
    private DefaultStatusItem cktStatusItem =
        new DefaultStatusItem(new JLabel("CKT"));

    /**
     * Set first thing in the constructor so that the static debug handles and instance() can reach
     * this object; Cleaner sets it back to null during exit.
     */
    private static CtcApplication instance;
    /**
     * Changed only through CtcAppDebug.suspend. While true, exitCtc keeps polling once a second
     * instead of making its single bounded wait.
     */
    private static boolean exitSuspended;
    
    static {
        // Both debug handles are created when the class loads, before main runs, so the
        // constructor can log from its first step.
        db = new CtcAppDebug("CtcApplication");
    	idleTimerdb = new IdleTimerDebug("IdleTimer");
    	exitSuspended = false;
    }

    /**
     * Initializes OngORB with the command-line arguments and empty properties, then loads the ORB
     * through this class's loader. Any Error or Exception shows the fatal CORBA error and exits
     * with status 1.
     */
    private static void InitOrb(String[] args) {
        try {
            OngORB.init(args, new Properties());
            orb = AbstractORB.loadORB(CtcApplication.class.getClassLoader());
        }
        catch (Error e) {
            new Exception(e.getMessage());
            // An Error such as a missing ORB class ends up here; its stack trace is always
            // printed, whatever the debug switch.
            db.printStackTrace(e);
            ErrorMsg.displayError(null, NEMC.EID_CORBA_FATAL_ERROR);
            System.exit(1);
        }
        catch (Exception e) {
            db.println(e.getMessage());
            db.println("ORB initialization failed - exiting");
            ErrorMsg.displayError(null, NEMC.EID_CORBA_FATAL_ERROR);
            System.exit(1);
        }
    }

    /**
     * Passes the arguments to the network model. A failure prints its message and stack trace to
     * stderr and exits with status 1, because nothing that follows can work without the model.
     */
    private static void InitNetwork(String[] args) {
        try {
            NetworkModel.instance().init(args);
        }
        catch (Exception e) {
            System.err.println("Network Model initialization failed:"
                                     + e.getMessage());
            e.printStackTrace();
            System.exit(1);
        }
    }

    /**
     * Initializes the ORB, then registers the node through CreateNetElement and returns whatever
     * that returns.
     */
    private static Object InitUnitTestApplicationNoInit(
        String nodeName, String user,
        String password, String[] args) throws Exception {
            
        InitOrb(args);
        INetElement ele = CreateNetElement(nodeName, user, password);
        return ele;
    }

    /**
     * Builds on InitUnitTestApplicationNoInit by initializing the element's node model and
     * creating the topology from it.
     */
    private static Object InitUnitTestApplication(
        String nodeName, String user,
        String password, String[] args) throws Exception {
            
        INetElement ele = (INetElement) InitUnitTestApplicationNoInit(nodeName, user, password, args);
        ele.getNodeModel().init();
        Network.instance().createTopology(ele);
        return ele;
    }

    /**
     * Runs the whole startup on the calling thread. The order matters: mainPanel must exist before
     * the servant and the progress dialog, both of which take it, and the timer must exist before
     * run() starts it.
     */
    private CtcApplication (String[] args){
        instance = this;
        
        // save CTC start time for the diagnostic dump
        startTime = System.currentTimeMillis();
        
        this.excludeDynamic = false;
        this.cktMgtDisabled = false;
        this.additionalNodeGroup = "(None)";
        // When the launcher check fails, the debug window is hidden and the application is
        // relaunched with the same arguments. The constructor returns with nothing else
        // initialized, so timer and mainPanel stay null.
        if (!CtcRelauncher.checkLauncher()) {
            if (DebugWindow.instance() != null) {
                DebugWindow.instance().hide();
            }
            CtcRelauncher.reLaunch(args);
            return;
        }
        
        // Runs before mainPanel exists, so any JRE warning it raises has no parent panel.
        checkVersion(); //see if the JVM version is acceptable
        InitOrb(args);
        
        printBuildInfo();
        
        InitNetwork(args);
        // load MainPanel
        ErrorMsg.getString(NEMC.EID_INVALID_ID);
        // Passing this lets the panel call back into the application, for example to exit or to
        // check the circuit management mode.
        mainPanel = new MainPanel(this);
        
        timer = new CtcIdleTimer(idleTimerdb);
       
        // main guarantees exactly one argument, so index 0 is always present.
        nodeName = args[0];

        // does a system property contain a servant URL?
        String url = System.getProperty(PROP_CORBA_URL);
                
        // The new key takes precedence; the old key is read only when the new one is unset.
        if (url == null) {
            // check for the old property key
           url = System.getProperty(OLD_PROP_CORBA_URL);
        }
        
        // Creating the servant sets cmsControl, which switches credential gathering from the
        // dialog to the controller and makes the loop report each login result back to it.
        if (url != null) {
            // yes; create the CORBA servant
            initializeCORBAServant(url);
        }

        setLookandFeel();

        // Make the StatsWindow 
        StatsWindow.instance().init();

        // One dialog serves every login attempt; run() waits until it is visible before doing any
        // work.
        prd = ProgressDialog.instance(mainPanel, "Initializing CTC");

        // obtain username/password info; the login thread
        // uses them; retry until a login succeeds
        for (int i = 0; ; i++) {
            // The attempt index controls the dialog: on attempt 0 the property credentials may
            // bypass it, and any later attempt, which follows a failure, forces it unless a
            // servant is present.
            getUsernameAndPassword(i);

            // Each pass starts a fresh login thread running run() on this object.
            if (db.on()) {
                db.println("Starting login thread ...");
            }

            // kick off login thread
            new Thread(this, "Login Thread").start();
            
            // make progress dialog visible
            prdClosedByUser = true;
            // show() must return before the loop can read the login outcome. run() clears
            // prdClosedByUser just before hiding the dialog, so a flag still true here means the
            // dialog was closed some other way.
            prd.show();
            
            // user shut down exit dialog manually
            if (prdClosedByUser) {
                // The login thread did not finish, so the process exits with status 0 without
                // retrying.
                System.exit(0);
            }

            // if we are coming in from the CORBA servant ...
            if (cmsControl != null) {

                // signal that the login is completed;
                // pass in exception, if any was thrown
                if (db.on())
                    db.println("unblocking CTC controller");

                // The servant is told the result of every attempt, failures included, before the
                // loop decides whether to retry.
                cmsControl.loginCompleted(runException /*null for success*/,
                                          runReason);
            }
            
            // A failed attempt loops again with the next index, which brings up the login dialog
            // in the non-servant path.
            if (runException == null) {
                break;
            }
        }
        
        // dispose of the progress dialog.
        if (prd != null) {
            // Setting prd to null after disposing releases the dialog; run() is no longer running
            // at this point.
            prd.dispose();
            prd = null;
        }

        // show CTC panel
        mainPanel.display();

        // These are the values that succeeded in the last attempt, reused to log in to every saved
        // host.
        String userName = NetSecurityModel.instance().getUserName();
        String password = NetSecurityModel.instance().getPassword();

        // A missing node list is treated as empty. A failure on one host is logged and the loop
        // goes on to the next one, so a single bad entry does not stop the others.
        String[] hosts =
            preferences.getPropertyArray(PREFS_PATH, PREFS_NODES, null);
        for (int i = 0; hosts != null && i < hosts.length; i++) {
            try {
                NetworkModel.instance().addNetElement(hosts[i],
                                                      userName,
                                                      password);
            }
            catch (Exception e) {
                db.println("Warning cannot load topo host:" + hosts[i]
                                 + ":" + e.getMessage());
            }
        }

        // The bus key is the Class.toString() form ("class sellatix.cms.ncp.NetCircuitManager").
        // update() compares sources against the same string, so both places must build the key the
        // same way.
        EventBus.instance().addObserver(this, 
           (netCircuitManagerClass == null ?
           netCircuitManagerClass = classForName("sellatix.cms.ncp.NetCircuitManager"): 
           netCircuitManagerClass)
           .toString());
           
        // Built the same way as the circuit manager key above, so update() matches topology events
        // by the same string.
        EventBus.instance().addObserver(this, 
           (topologyClass == null ? topologyClass = classForName("sellatix.cms.topo.Topology") : topologyClass).toString());
        // This literal key must match the "JAR_DELETED" comparison in update().
        EventBus.instance().addObserver(this, "JAR_DELETED");
        
        // Display Password Expiration warning on
        // login if necessary
        PasswordExprWarningDialog.instance(mainPanel, userName);
        // Created only after the main panel is displayed, so both dialogs have a visible owner and
        // are based on the user who logged in.
        ForcePasswordChangeDialog.instance(mainPanel, userName);
    }
    
    /**
     * Tries the Windows look and feel first and falls back to Metal when it is unsupported. When
     * the mrj.version property is present, no look and feel is installed; only the screen menu bar
     * property is set. Any exception is logged and startup continues with the current look and
     * feel.
     */
    private void setLookandFeel() {
        try {
            LookAndFeel theLAF = new WindowsLookAndFeel();
            if (!theLAF.isSupportedLookAndFeel())
                theLAF = new MetalLookAndFeel();
            String macInfo = System.getProperty("mrj.version");
            // No MRJ, linux and solaris attempt using Windows LAF.
            if (macInfo == null) {
                if (db.on()) db.println("Setting " + theLAF.getDescription());
                UIManager.setLookAndFeel(theLAF);
            }
            else {
                if (db.on()) db.println("Setting MacLookAndFeel");
                System.setProperty("com.apple.macos.useScreenMenuBar", "true");
            }
        }
        catch (Exception e) {
            if (db.on()) db.println(
                "Exception received while setting up platform " + e);
            db.printStackTrace(e);
        }
    }
    
    /**
     * Fills NetSecurityModel with this attempt's credentials and refreshes the discovery and
     * circuit flags. There are three cases: the servant supplies everything; on attempt 0 with
     * both properties set, the properties are used; otherwise the login dialog is shown. On
     * attempt 0 with exactly one property set, neither branch matches and the values are stored as
     * they are, including the null, with no dialog.
     */
    private void getUsernameAndPassword(int attempt) {
        if (db.on()) db.println("obtainUserPass");

        // get the default username/password from system properties
        String username = System.getProperty(PROP_USER);
        if (username == null) {
            username = System.getProperty(OLD_PROP_USER);
        }
        
        String password = System.getProperty(PROP_PASSWD);
        if (password == null) {
            password = System.getProperty(OLD_PROP_PASSWD);
        }
        
        // In the servant case the flags come only from preferences, and the NET status item is not
        // registered here.
        if (cmsControl != null) {
            if (db.on()) {
                db.println("Attempting login via CTC controller ...");
            }
                
            username = cmsControl.getUserName();
            password = cmsControl.getPassword();
            applyPreferences();
        }
         else {
             if (db.on()) {
                 db.println("Attempting login via LoginDialog ...");
             }
             
             //We should not popup the dialog if
             //1. We have user name and password AND
             //2. It is the first pass through the login dialog.
             //Both user name and password must be set for the
             //properties to be used.
            if (attempt == 0 && username != null && password != null) { // no dialog
                // The flags come from the "ctc.recent" preferences, as in the servant case.
                this.applyPreferences();
            }
            else if (attempt > 0 || (username == null && password == null)) {
                if (db.on()) {
                    db.println("Creating Login Dialog ...");
                }
                
                // create an initialize Login Dialog
                LoginDialog dlg =
                    new LoginDialog(this, nodeName);
                
                if (db.on()) {
                    db.println("Showing Login Dialog ...");
                }
                
                // The dialog was created with this object. The thread then blocks on this object's
                // monitor, and the code after the wait reads the dialog's result as soon as the
                // wait ends.
                dlg.displayAtCenter();

                // wait until the Login Dialog notifies this thread
                synchronized (this){
                    try{
                        wait();
                    } catch (Exception eWait){
                        db.printStackTrace(eWait);
                    }
                }

                // user did not choose to login
                if (! dlg.isLogin()) {
                    if (db.on()) {
                        db.println("Graceful exit ...");
                    }
                    
                    // Declining to log in ends the process with status 0 before any credentials
                    // are stored.
                    System.exit(0);
                }
                
                // otherwise, get the account data from the dialog
                username = dlg.getUserName();
                password = dlg.getPassword();
                nodeName = dlg.getNodeName();
                this.excludeDynamic = dlg.getExcludeDynMode();
                this.cktMgtDisabled = dlg.getCktMgtMode();
                // The dialog gives the disabled flag, so it is inverted here. setCktMgtMode also
                // writes cktMgtDisabled, which leaves it equal to the value just read.
                setCktMgtMode(!this.cktMgtDisabled);
                this.additionalNodeGroup = dlg.getAdditionalNodeGroup();

                // This is the list the constructor reads back from PREFS_PATH and PREFS_NODES
                // after login.
                preferences.setPropertyArray(PREFS_PATH, PREFS_NODES,
                                             dlg.getNodes());
                // If we get here this dialog is not canceled.
            }
            // Runs for both the dialog and the property path; the status is 0 when dynamic
            // discovery is excluded and 2 otherwise.
            SubsystemStatus.addItem(netStatusItem);
            if (excludeDynamic) {
                SubsystemStatus.setStatus(netStatusItem, 0);
            }
            else {
                SubsystemStatus.setStatus(netStatusItem, 2);
            }
        }
        
        // set the credentials
        NetSecurityModel sm = NetSecurityModel.instance();
        // run() reads these values back on the login thread, so they must be set before the
        // constructor starts that thread.
        sm.setUserName(username);
        sm.setPassword(password);
        
    }

    /**
     * Reads "exclude_dyn" and "ckt_mgt" under "ctc.recent", both defaulting to false. "ckt_mgt" is
     * taken as the disabled flag. For example, an absent key gives false, then
     * setCktMgtMode(true), which turns circuit discovery on and sets CKT status 1.
     */
    private void applyPreferences() {
        this.excludeDynamic = preferences.getBoolean(
            "ctc.recent",
            "exclude_dyn", false);
            
        boolean defaultCkt = 
            preferences.getBoolean(
                "ctc.recent",
                "ckt_mgt", false);
                
        this.cktMgtDisabled = defaultCkt;
        setCktMgtMode(!this.cktMgtDisabled);
        
    }
    
    /**
     * Forwards to the idle timer, which exists only once the constructor has passed the relaunch
     * check.
     */
    public void lockCtc() {
        timer.lockCtc();
    }

    public boolean isLocked() {
        return timer.isLocked();
    }

    public void unlockCtc() {
        timer.unlockCtc();
    }

    /**
     * Registers the node with the network model and always returns null; the element is not looked
     * up.
     */
    private static INetElement CreateNetElement(
        String nodeName, String user, String passWd)
            throws UnknownHostException {
            
        NetworkModel.instance().addNetElement(nodeName, user,passWd);
        return null;
    }

    private static INodeModel CreateNode(
        String nodeName, String user, String passWd)
            throws UnknownHostException {
        INetElement netEle = CreateNetElement(nodeName, user,passWd);
        return netEle.getNodeModel();
    }

    /**
     * Body of the login thread, run once per attempt. It creates and initializes the login node,
     * builds the topology, starts the idle timer and opens the shelf view. Its finally block
     * always clears prdClosedByUser, reports any failure and hides the dialog.
     */
    public void run(){

        // wait for the progress dialog to "paint"
        while (!prd.isVisible()) {
            try {
                Thread.sleep(100);
            } catch (Exception e) {
                db.finest(
                    "Exception in run()/Thread.sleep(100) " + e);
            }
        }

        if (db.on()) {
            db.println("init thread started");
        }

        // Resets the outcome left by the previous attempt, so the constructor sees only this
        // attempt's result.
        runException = null;
        runReason = null;
        
        ProgressManager pm = ProgressManager.instance();
        String userName = null;
        try{
            prd.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            userName = NetSecurityModel.instance().getUserName();
            String password = NetSecurityModel.instance().getPassword();

            // Read from preferences, not from the excludeDynamic field that the login dialog sets.
            boolean excludeDyn =
                Preferences.instance().getBoolean("ctc.recent",
                                                  "exclude_dyn",
                                                  false);

            NetworkVersionMonitor.instance().initialize();

            NetworkModel.instance().setExcludeDyn(excludeDyn);
            
            // create login node element
            INetElement netEle =
                NetworkModel.instance().addNetElementBlocking(nodeName,
                                                              userName,
                                                              password, false);
            // addNetElementBlocking can throw UnknownHostException, which the outer catch turns
            // into a "Cannot locate host" failure.
            INodeModel nmdLoginNode = netEle.getNodeModel();

            pm.startStep("Session Initialization");

            // enable the login node and wait for its first init
            try{
                if (db.on()){
                    db.println("Waiting NMD init to complete...");
                }
                // The node is enabled only if needed. firstInit() reports failure through
                // getInitFailureException rather than by throwing, so the result is read right
                // after it.
                if (!((NodeModel) nmdLoginNode).isEnabled()) {
                    ((NodeModel) nmdLoginNode).setEnabled(true);
                }
                ((NodeModel) nmdLoginNode).firstInit();

                runException = nmdLoginNode.getInitFailureException();

                if (db.on()){
                    db.println("NMD init to complete result="
                               + runException);
                }

                // Everything below runs only when the node initialized; otherwise runException is
                // already set and the finally block reports it.
                if (runException == null) {
                    Network.instance().createTopology(netEle);

                    // The idle timer starts only after a successful first init, so a failed login
                    // never arms it.
                    timer.start(mainPanel);
                    pm.startStep("Main Panel Initialization");
                    // set the help platform from the active TDM terminology
                    if(NetworkModel.instance().getTDMTerminology() instanceof SONETTDMTerminology) {
                        HelpMgr.setCSHPlatform(1);
                    } else {
                        HelpMgr.setCSHPlatform(2);
                    }
                    mainPanel.initialize();

                    // now jump to shelf view of active node
                    int nodeId = 0;
                    boolean inited = false;
                    int retry = 0;
                    try{
                        // wait 20*500ms (10s) at most for the node to be created and
                        // inited
                        while (retry < 20)
                        {
                            // The node id is read again on each pass, since it may change while
                            // the node initializes. If none of the 20 passes succeeds, the last id
                            // read is still used for the view.
                            nodeId = nmdLoginNode.getNodeId();
                            if (Network.instance().getNodeModel(nodeId) != null && nmdLoginNode.isInited())
                            {
                                if (db.on()) db.println(
                                    "NodeModel with NodeId " + nodeId +
                                    " found in Network && inited");
                                inited = true;
                                // go to shelf
                                break;
                            }
                            else
                            {
                                try
                                {
                                    Thread.sleep(500);
                                }
                                catch (Exception e)
                                {
                                    db.finest(
                                        "Exception in run()/Thread.sleep(200) " + e);
                                }
                            }
                            retry++;
                        } // while
                        // A node that was not found is only logged; the view jump is still
                        // attempted with the last id.
                        if (!inited)
                        {
                            db.println("NodeModel with NodeId " + nodeId +
                                                     " not found in Network");
                        }

                        NetworkViewController nvc =
                        	mainPanel.getNetworkViewController();
                        
                        // The same view becomes both the home view and the current view.
                        ViewName newView = new ViewName(nodeId);
                        nvc.setHomeView(newView);
                        nvc.jumpView(newView, false);
                    }
                    catch (Exception eJumpView)
                    {
                        db.printStackTrace(eJumpView);
                        
                        // If the shelf cannot be shown, the root view is tried and an error naming
                        // "Shelf" is displayed; login still counts as a success.
                        mainPanel.getNetworkViewController().tryJumpView(ViewName.ROOT_VIEW);
                        ErrorMsg.displayError(mainPanel,
                                              NEMC.EID_FAIL_JUMP_TO_VIEW_PARAM_1,
                                              "Shelf");
                    }

                    // Reached only on the success path, closing the progress steps.
                    pm.allCompleted(null);
                }

            } catch (Exception ex){
                db.println(
                    "run: setEnabled(false):"+ex);
                if (db.on()){
                    db.printStackTrace(ex);
                }

                // disable the node again and record the exception
                ((NodeModel) nmdLoginNode).setEnabled(false);
                // The login node is disabled again, and the exception becomes this attempt's
                // outcome so the constructor retries.
                runException = ex;
            }
        } catch (UnknownHostException uhe){
            // The original exception is kept as the cause. The return still runs the finally
            // block, so this failure is reported like the others.
            runException = new Exception (
                "Cannot locate host " + nodeName, uhe);
            return;
        }finally{
            // Cleared before the dialog is hidden, which tells the constructor that this thread
            // ended the dialog.
            prdClosedByUser = false;
            prd.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            // if the node could not be started for any reason,
            // release and display the status (if UI is available)
            if (runException != null){
                // unhandled exception
                db.printStackTrace(runException);
                // Any failure tears down the host created for this attempt before the next one.
                NetworkModel.instance().destroyCmsHost();

                // With a servant, the failure goes back through loginCompleted in the constructor
                // instead of a dialog.
                if (cmsControl == null) {
                    // no corba connection
                    prd.showDetails();
                    // The buffer starts with "\n", so a length over 1 means an exception message
                    // is already present. For example, a message "timeout" with no reason gives
                    // "\nException = timeout", and a null message with reason "x" gives "\nReason
                    // = x".
                    StringBuffer buffer = new StringBuffer();
                    String peMessage = runException.getMessage();
                    buffer.append("\n");
                    
                    if (peMessage != null){
                        buffer.append("Exception = ");
                        buffer.append(peMessage);
                    }
                    if (runReason != null && runReason.length() > 0){
                        if (buffer.length() > 1){
                            buffer.append("; ");
                        }
                        buffer.append("Reason = ");
                        buffer.append(runReason);
                    }

                    ErrorMsg.displayError(mainPanel,
                                          NEMC.EID_LOGIN_ERROR_PARAM_2,
                                          nodeName,
                                          buffer.toString());

                }
            }
            pm.addStepInfo("");
            // The hide is posted to the event dispatch thread rather than called from this worker
            // thread.
            SwingUtilities.invokeLater(new Runnable() {
		public void run() {
			prd.hide();
		}});
        }
    }


    /**
     * Creates the control servant for the main panel and writes its IOR as one line to the given
     * URL, also printing it to stdout. A malformed URL exits with status 1 and a write failure
     * with status 2, each after a 2 s pause.
     */
    protected void initializeCORBAServant(String ctcServantURL) {
        // create the servant
	cmsControl = new CmsControlImpl(mainPanel);

        String cmsIOR = cmsControl.getIor();
        
        PrintWriter out = null;
        
        // write the IOR to the given URL (a property that was passed in)
        try {
            if (db.on()) {
                db.println("URL = " + ctcServantURL);
            }
            
            SocketURLStreamHandler ssh = new SocketURLStreamHandler();
            // Passing the handler makes the URL use SocketURLStreamHandler for this connection
            // instead of the handler the scheme would normally select.
            URL url = new URL(null, ctcServantURL, ssh);
            URLConnection uconn = url.openConnection();

            out = new PrintWriter(uconn.getOutputStream());
            out.println(cmsIOR);
            System.out.println("CTC Control CORBA Servant Ready");
            System.out.println(cmsIOR);
            
        } catch (MalformedURLException mue) {
            if (db.on()) {
                db.println(
                    "ERROR: Invalid URL:" + mue);
            }
            db.printStackTrace(mue);
            
            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                db.finest(
                    "Exception in initializeCorbaServant()/Thread.sleep(2k) " + e);
            }
            
            System.exit(1);
            
        } catch (IOException ioe) {
            if (db.on()) {
                db.println(
                    "ERROR: Cannot write into user's URL:" + ioe);
            }
            db.printStackTrace(ioe);

            try {
                Thread.sleep(2000);
            } catch (Exception e) {
                db.finest(
                    "Exception in initializeCorbaServant()/Thread.sleep(2k) " +
                    e);
            }

            System.exit(2);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
    
    /**
     * Prints the sanitized version and the build date to stdout.
     */
    private void printBuildInfo() {
        System.out.println(
          "Version " + BuildInfo.sanitize(BuildInfo.version) +
          ", built " + BuildInfo.date);        
    }
    
    /**
     * Prints the JVM version and reads the "ctc" "check.jre" preference, which defaults to true.
     * The host check runs before the early return, so exception output to stdout is set whether or
     * not the JRE check is enabled. A warning appears only when the host check passes and the
     * user's JRE is unsupported.
     */
    private void checkVersion() {
        final String JRE_DISPLAY_LEADER = "*** CTC should run with Java version ";
        final String JRE_DISPLAY_TRAILER = " ***";

        String jvmVersion = System.getProperty("java.version");
        System.out.println("JVM " + jvmVersion);
        boolean jreCheckFlag = preferences.getBoolean("ctc",
            "check.jre",
            true);

        boolean isCisco = CtcRuntime.isCiscoHost();
        if (isCisco) {
            DebugManager.instance().setExcToSysOut(true);
        }

        if (jreCheckFlag == false) {
            return;
        }

        if (isCisco && (!JreProxyInterfaceVersion.isSupportedJre(JreVersion.USER_VERSION))) {
            System.err.println(JRE_DISPLAY_LEADER + JreVersion.RECOMMENDED_VERSION + JRE_DISPLAY_TRAILER);
            ErrorMsg.displayWarning(mainPanel,
                                 NEMC.WID_JRE_VERSION_NOT_RECOMMENDED_PARAM_2,
                                 JreVersion.USER_VERSION,
                                 JreVersion.RECOMMENDED_VERSION);
        }
    }
    
    /**
     * Synchronized on this object, together with removeProtectedOperation.
     */
    public synchronized void addProtectedOperation(String operation) {
        protectedOperations.add(operation);
    }
    
    public synchronized void removeProtectedOperation(String operation) {
        protectedOperations.remove(operation);
    }

    /**
     * Exits CTC after releasing the UI, circuit and network objects.<br>
     * @param queryUser if <code>true</code>, have a dialog to confirm whether
     *                  or not to exit program.
     */
    public void exitCtc(boolean queryUser) {
        // Asks up to three questions in order: running jobs, protected operations, then a plain
        // confirmation that appears only when neither earlier question was asked. A "no" to any of
        // them cancels the exit. An exception from any dialog is logged and the exit goes ahead.
        if (db.on()) db.println(
                "exitCtc; checkThreads is " + queryUser);
        
        // if user wants, ask to exit
        try {
            if (queryUser) {
                // plain confirmation is only needed if no other
                // question was asked
                boolean askConfirm = true;
                
                // is every job disposable?
                if (!JobControllerFactory.isDisposable()) {
                    askConfirm = false;
                    if (!SellatixDialog.yesNoDialog(
                            mainPanel, EXIT_QUERY_WITH_JOBS, "Exit CTC")) {
                        return;
                    }
                }

                if (protectedOperations.size() > 0) {                    
                	askConfirm = false;
                    StringBuffer sb = new StringBuffer();                    
                    // For example, with two entries "A" and "B" the text reads "The following
                    // operations ...", then "       - A" and "       - B" on their own lines,
                    // ending with "Exit anyway?".
                    String operation = ((protectedOperations.size() == 1) ?
                                        "operation" : "operations");
                    sb.append("The following " + operation + " may still be active " +
                               "and may be interrupted if you exit CTC.\n");
                    for (Iterator itr = protectedOperations.iterator();
                         itr.hasNext();) {
                        sb.append("       - ").append(
                            (String)itr.next()).append("\n");
                    }
                    sb.append("\nExit anyway?");
                    if (!SellatixDialog.yesNoDialog(
                                mainPanel, sb.toString(), "Exit CTC")) {
                        return;
                    }
                }               
                
                if (askConfirm &&
                    !SellatixDialog.yesNoDialog
                    (mainPanel, EXIT_QUERY, "Confirm Exit")) {
                    return;
                }
            }
        } catch (Exception ex) {
            db.severe("Dialog exception on exit; exiting anyhow");
            if (db.on()) {
                db.printStackTrace(ex);
            }
        }
        
        if (db.on()) {
            db.println("Disposing network and element UI objects");
        }
        // If disposal throws partway through, the panel is hidden instead, and the exit continues
        // in either case.
        try {
            // clear the main frame used as the default dialog owner
            UFrame.setMainFrame(null);
            
            // stop the idle timer so it doesn't fire when exiting is in
            // progress
            timer.stop();
            
            // Runs after the timer is stopped, so the timer cannot fire against UI objects that
            // are being destroyed.
            UiToolkit.destroy();
            
            // remove the subsystem status items
            SubsystemStatus.deleteItem(netStatusItem);
            SubsystemStatus.deleteItem(cktStatusItem);
            
            mainPanel.dispose();
        } catch (Exception ex) {
            if (db.on()) {
                db.println("Caught exception - ");
                db.println("       UI object destroy may be incomplete");
                db.printStackTrace(ex);
            }

            mainPanel.hide();
        }
        // From here on getMainPanel() returns null.
        mainPanel = null;
        
        // use a throw away Thread to release pieces of CTC context
        
        Cleaner cleaner = new Cleaner(Thread.currentThread());
        // The cleaner receives this thread so that it can interrupt the wait below once its work
        // is done.
        new Thread(cleaner, "cleaner").start();
        
        // wait while exit is suspended, otherwise until the cleaner
        // interrupts this thread or 20s have passed
        
        if (exitSuspended) {
            // While suspended, the cleaner's interrupt only ends the current sleep. Polling goes
            // on every second until suspend(false) is called.
            while (exitSuspended) {
                try{
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    db.finest(
                        "InterruptedException in exitCtc()/Thread.Sleep(1k) "+e);
                }
            }
        }
        else{
            try {
                // Waits at most 20 s; the cleaner's interrupt normally ends the wait early.
                Thread.sleep(20000);
            } catch (InterruptedException e) {
                db.finest(
                    "InterruptedException in exitCtc()/Thread.Sleep(20k) "+e);
            }
        }
        
        if (db.on()) {
            db.println("Storing preferences");
        }
        
        // store preferences *before* System.exit()
        try {
            // retry while the store gets interrupted
            while (true) {
                // An interrupted store is retried until it completes. Any other IOException is
                // logged, and the exit goes on without saved preferences.
                try {
                    preferences.store();
                    break;
                } catch (InterruptedIOException e) {
                    if (db.on()) {
                        db.println("caught InterruptedIOException, trying again...");
                    }
                }
            }
        } catch (FileNotFoundException e) {
            if (db.on()) {
                db.println(
                    "exitCtc(): FileNotFoundException\n" + e);
                db.printStackTrace(e);
            }
        } catch (IOException e) {
            if (db.on()) {
                db.println(
                    "exitCtc(): IOException\n" + e);
                db.printStackTrace(e);
            }
        }

        if (db.on()) {
            db.println("Calling System.exit(0)");
        }
        
        // Reached on every path through this method once no dialog has cancelled the exit.
        System.exit(0);
    }

    /**
     * Requires exactly one argument, the node name; otherwise it prints usage and exits with
     * status 1.
     */
    public static void main(String[] args)
    {
        if (args.length != 1)
        {
            System.err.println("usage: CtcApplication <node name>");
            System.exit(1);
        }


        // The constructor performs the whole startup and login, so main returns once it completes.
        new CtcApplication(args);
    }

    /** @return the main panel */
    public MainPanel getMainPanel(){
        return mainPanel;
    }
    
    /**
     * Static and set by InitOrb; it is null until the constructor has initialized the ORB.
     */
    public Object getOrb() {
        return orb; 
    }
    
    public String getAdditionalNodeGroup() {
        return this.additionalNodeGroup;
    }
    
    /**
     * @return the instance of the CtcApplication
     */ 
    public static CtcApplication instance() {
        // Null before construction starts and again after the exit Cleaner runs.
        return instance;
    }
    
    /** Start the IdleTimer */
    protected void startIdleTimer() { 
        // Uses the current main panel; it needs the timer created by the constructor.
        timer.start(mainPanel); 
    }

    /** Restart (a started) IdleTimer */
    protected void restartIdleTimer() { 
        // Forwards to the timer, which restarts only if it was started.
        timer.restart(); 
    }

    /** Stop the IdleTimer */
    protected void stopIdleTimer() { timer.stop(); }

    /** Fire a started IdleTimer */
    public void fireIdleTimer() { timer.fire(); }
    

    /** 
     * Respond to AWT timer events 
     */
    public void actionPerformed(ActionEvent awtEvent) {
        // Timer events delivered to this listener are passed straight to the idle timer.
        timer.actionPerformed(awtEvent);
    }

    /**
     * Passes dispatched AWT events on to the idle timer.
     * @see AWTEvent
     */
    public void eventDispatched (AWTEvent e) {
        // Every dispatched AWT event goes to the timer, which uses it to track user activity.
        timer.eventDispatched(e);
    }

    //-------------------------------------------------------------------
    
    public void setCktMgtMode(boolean state) {
        // Turns network circuit discovery on or off, registers the CKT status item and sets it to
        // 1 when on or 0 when off, then keeps cktMgtDisabled as the inverse of state.
        NetworkModel.instance().setEnableCircuitDiscovery(state);
        SubsystemStatus.addItem(cktStatusItem);
        if (state) {
            SubsystemStatus.setStatus(cktStatusItem, 1);
        }
        else {
            SubsystemStatus.setStatus(cktStatusItem, 0);
        }
        
        this.cktMgtDisabled = !state;
    }

    /**
     * Derived from cktMgtDisabled, so it always agrees with the last setCktMgtMode call.
     */
    public boolean getCktMgtMode() {
        return !cktMgtDisabled;
    }

    /**
     * Returns true at once when circuit management is on. Otherwise it asks the user; a yes
     * enables circuit management and returns true, and a no returns false with the mode unchanged.
     */
    public boolean checkCktMgtMode() {
        
        if (!cktMgtDisabled) {
            return true;
        }
        
        boolean enableCktMgt =
            SellatixDialog.yesNoDialog(
              getMainPanel(),
              "Circuit operations require Circuit Management to be enabled.\n"+
              "Do you want to enable circuit management?",
              "Enable Circuit Management", 0);
        
        if (enableCktMgt) {
            this.setCktMgtMode(true);
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Handles status and jar deletion events from the event bus.
     */
    public void update(Observable observable, Object busevent) {
        // Ignores anything that is not a BusEvent. The source is cast to String, and events with a
        // null source or a null payload are dropped after a debug message.
        if (busevent instanceof BusEvent) {
            BusEvent busEvent = (BusEvent) busevent;
            String busSource = ((String) busEvent.getSource() );
            Object  busContent = busEvent.getEvent();
            
            if (busSource == null || busContent == null){
                if (db.on()){
                    db.println("busEvent source or event is null");
                }
                return;
            }

            // otherwise, handle the JAR_DELETED event
            if (busSource.equals("JAR_DELETED")) {
                // The payload is cast to JarFileDeleteEvent. Processing then continues into the
                // Integer test below, which such a payload fails, so it ends in the "Unknown
                // event" log.
                handleJarDelete((JarFileDeleteEvent) ((BusEvent) busevent).getEvent());
            }
            else if (db.on()) {
                db.println(
                    "busEvent source=" + busSource + ", event=" + busContent);
            }
            
            if (busContent instanceof Integer){
                // Matches the same Class.toString() keys that the constructor subscribed with. For
                // example, source "class sellatix.cms.topo.Topology" with payload 2 sets the NET
                // item's status to 2.
                if (busSource.equals((netCircuitManagerClass == 
                        null ? netCircuitManagerClass =
                        classForName("sellatix.cms.ncp.NetCircuitManager"): 
                        netCircuitManagerClass).toString())){  
                    if (db.on()) {
                        db.println("NCP new status is " +
                                                 busContent);
                    }
                    SubsystemStatus.setStatus(cktStatusItem, (Integer)busContent);
                }
                else if (busSource.equals((topologyClass == null ? topologyClass = 
                    classForName("sellatix.cms.topo.Topology"): topologyClass).toString())) {
                     if (db.on()) {
                        db.println("NET new status is " +
                                                 busContent);
                     }
                     SubsystemStatus.setStatus(netStatusItem, (Integer)busContent);
                }
            }
            else if (db.on()) {
                db.println("Unknown event " + busContent);
            }
        }
    }

    /**
     * Logs the deletion at severe level. A type starting with "ELE" only shows an error. Any other
     * type asks the user to exit; a yes calls exitCtc(false), which skips the confirmation
     * questions.
     */
    private void handleJarDelete(JarFileDeleteEvent jfde) {
        db.severe("Jar file deleted: " + jfde.toString());
        
        // If deleted file was a session file, just issue a warning.  Otherwise,
        // prompt the user to exit the application.
        String type = jfde.getJarType();
        if (type.startsWith("ELE"))  {
            ErrorMsg.displayError(getMainPanel(), NEMC.EID_SESSION_FILES_DELETED);
        }
        else {
            String msg = "CTC has detected a jar file deletion.\n" +
                         "The jar file was part of the core CTC\n" +
                         "application. It is recommended that you\n" +
                         "exit this CTC session and start a new one.\n" +
                         "If you choose to continue, unexpected\n" +
                         "results are likely to occur.\n\n" +
                         "Exit now?";
            if (SellatixDialog.yesNoDialog(
                getMainPanel(), msg, "Jar File Deleted", 0))
            {
                this.exitCtc(false);
            }
        }
    }
    
    // -- time out diagnostics
    
    /**
     * Debug handle to start, stop and fire the idle timer.
     */
    public static class IdleTimerDebug extends SDebug {
        
        /**
         * Help text for this handle's start, stop and fire actions.
         */
        public final static String Hstart = "Start the IdleTimer";
        public final static String Hstop = "Stop the IdleTimer";
        public final static String Hfire = "Fire the IdleTimer";
        
        public IdleTimerDebug(String key) {
            super(key);   
        }
        
        /**
         * Marks the timer active before starting it, acting on the static instance, which must be
         * non-null.
         */
        public final void start() { 
            instance.timer.setActive(true);
            instance.startIdleTimer(); 
            println("Idle timer enabled");
        }

        /**
         * Marks the timer inactive and stops it.
         */
        public final void stop() {
            instance.timer.setActive(false);
            instance.stopIdleTimer(); 
            println("Idle timer disabled");
        }
        
        /**
         * Fires the idle timer at once through the application.
         */
        public final void fire() {
            instance.fireIdleTimer(); 
            println("fired idle timer");
        }
        
    }
    
    /**
     * Debug handle providing the general diagnostic dump.
     */
    public static class CtcAppDebug extends SDebug implements IDebugDiag {
        
        public CtcAppDebug(String key) {
            super (key);
        }
        
        /**
         * Sets the static flag that switches exitCtc between bounded waiting and open-ended
         * polling.
         */
        public final void suspend(boolean state) {
            exitSuspended = state;
        }
        
        /**
         * Shows the version, build and start times, host, login user, node, node group with each
         * of its members, and the two login flags. A failed host lookup prints a stack trace and
         * the rest of the dump continues.
         */
        public final void dumpDiag() {
            display("Recommended JVM:" +
                JreVersion.RECOMMENDED_VERSION);
            display("CTC (NET) Version:" +
                BuildInfo.sanitize(BuildInfo.version));
            display("Built:" + BuildInfo.date);
            display("Started:" + 
                DateFormat.getDateTimeInstance().format(new Date(startTime)));
            display("Dump time:" +
                DateFormat.getDateTimeInstance().format(new Date()));
            
            try {
                final String hostname = 
                    InetAddress.getLocalHost().getHostName();
                display("Host:" + hostname);
            } catch (UnknownHostException uhe) {
                printStackTrace(uhe);
            }
            
            display("Login user name:" + 
                NetSecurityModel.instance().getUserName());
            display("Login node:" + 
                instance.nodeName);
            display("Additional login node group:" +
                instance.additionalNodeGroup);
            
            // Each member of the additional node group is shown on its own indented line.
            String[] members = PrefsNodesPropertyPane.getGroupMembers(
                instance.additionalNodeGroup);
            for (int i = 0; i < members.length; i++) {
                display("    " + members[i]);
            }
            display("Disable Network Discovery:" + 
                instance.excludeDynamic);
            display("Disable Circuit Management:" + 
                instance.cktMgtDisabled);
        }
        
        /**
         * Label under which this handle's diagnostics are grouped.
         */
        public final String getDiagLabel() { 
            return "General"; 
        }
    }
    
    /**
     * Runs on a separate thread during exit. It disposes the circuit manager, jobs, dialog cache
     * and network model, clears this application's shared fields, then interrupts the exiting
     * thread. Only the circuit manager and network model steps catch exceptions; if another step
     * throws, the thread ends before the interrupt, and exitCtc finishes its 20 s wait instead.
     */
    private class Cleaner implements Runnable {
        private Thread caller;
        
        Cleaner(Thread caller) {
            this.caller = caller;
        }
        
        public void run() {
            try {
                if (db.on()) {
                    db.println("Disposing ncp objects");
                }
                NetCircuitManager.instance().dispose();
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Caught exception - ");
                    db.println("       ncp object destroy may be incomplete");
                    db.printStackTrace(e);
                }
            }
            
            JobControllerFactory.dispose();
            
            if (db.on()) db.println("Checking Preferences listeners");
            Vector vPrefListen = preferences.getListeners();
            if (vPrefListen != null) 
                CmsObservable.listObservers (this, vPrefListen);  
            
            DialogCache.destroy();
        
            try {
                NetworkModel.instance().destroy();
            } catch (Exception e) {
                if (db.on()) {
                    db.println("Caught exception - ");
                    db.println("       Network Model destroy may be incomplete");
                    db.printStackTrace(e);
                }
            }
        
            // Clears the shared login state; after this, instance() and the static debug handles
            // can no longer reach the application.
            cmsControl = null;
            instance = null;
            nodeName = null;
            prd = null;
            protectedThreads = null;
        
            runException = null;
            runReason = null;
            
            // wake up the exiting thread
            caller.interrupt();
        }
    }

    /**
     * Wraps ClassNotFoundException in a NoClassDefFoundError that keeps the cause, so the
     * constructor and update() can build their bus keys without handling a checked exception.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e) {
            NoClassDefFoundError error =
                new NoClassDefFoundError();
            error.initCause(e);
            throw error;
        }
    }
}
