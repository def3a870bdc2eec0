/*
 * Acts as the controller for the network-level root view. It lazily builds and caches a network
 * map, a tabbed alarm and event view and a vital-stats pane, and lays them out in a panel only
 * while the network is active. The controller is a singleton held in a static field and observes
 * the "ACTIVE_OBJECT" bus topic, enabling the selected-object controls while an active object
 * exists. Node child controllers come from an element factory, and domain child controllers are
 * kept in a map keyed by domain name. It also builds the View menu and toolbar, routes their
 * commands to the base class's history and jump operations, and resyncs their enabled state
 * through setNewView and syncButtons.
 */
package sellatix.cms.ui;

import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.model.event.NetworkEventStore;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.event.EventPanelController;
import sellatix.cms.ui.network.MapPersist;
import sellatix.cms.ui.network.NetworkMap;
import sellatix.cms.ui.network.NetworkTabbedView;
import sellatix.cms.ui.network.NetworkVitalStatsPane;
import sellatix.util.BusEvent;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.IDebugDiag;
import sellatix.util.NEMC;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UFrame;
import sellatix.util.gui.WindowHelper;

import com.cisco.ctc.CtcApplication;
import com.cisco.ctc.util.map.MapDomain;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.TreeSet;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JToolBar;

/**
 * Listens to its own menu items and toolbar buttons as an ActionListener, and to the event bus as
 * an Observer.
 */
public class NetworkViewController extends AbstractViewController implements
        ActionListener, Observer {

    // Public Methods

    protected NetworkViewController(IUiToolkit uiToolkit) {
        // The static db logger is created when the class loads, so it is already set when it is
        // handed to the base class here.
        super(uiToolkit, db);

        if (db.on()) {
            db.println("<init>");
        }

        // Only one controller may exist at a time, so a second construction throws. localDestroy
        // clears the field, which allows a new controller to be built after a destroy.
        if (instance != null) {
            throw new RuntimeException(
                    "Multiple NetworkViewControllers instantiated!");
        }
        instance = this;
        // Events on this topic arrive in update(), which toggles the selected-object menu item and
        // button.
        EventBus.instance().addObserver(this, "ACTIVE_OBJECT");
        // Seeds nodeChangedTime with the construction time, using the host node model reported as
        // connected.
        nodeConnectionStateChanged(NetworkModel.instance().getCmsHostModel(),
                true);
    }

    public static NetworkViewController instance() {
        return instance;
    }

    public synchronized IVitalStatsPane getVitalStatsPane() {
        // Synchronized, so concurrent first callers share one pane instead of each building their
        // own.
        db.fine("getVitalStatsPane");
        if (nvsp == null) {
            nvsp = new NetworkVitalStatsPane();
            nvsp.setPreferredSize(NetworkVitalStatsPane.NETWORK_VITALSTATS_DIM);
        }
        return nvsp;
    }

    public synchronized NetworkMap getNetworkMap() {
        db.fine("getNetworkMap");
        // The map is built on first use and handed this controller; localDestroy nulls the field
        // so a later call builds a new one.
        if (nmap == null) {
            nmap = new NetworkMap(this);
        }
        return nmap;
    }

    public TabbedView getTabbedView() {
        db.fine("getTabbedView");
        // On first use, builds the tabbed view from the alarm and event store singletons and a new
        // EventPanelController owned by this controller.
        if (ntv == null) {
            ntv = new NetworkTabbedView(NetworkAlarmStore.instance(),
                    NetworkEventStore.instance(), new EventPanelController(
                            this));
            ntv.setPreferredSize(TabbedView.TABBED_VIEW_DIM);
        }
        return ntv;
    }

    /*
     * View Controller Methods These methods are the implementations of the
     * controller interface
     */

    public void nodeConnectionStateChanged(INodeModel nm, boolean conn) {

        if (db.on()) {

            db.println("nodeConnectionStateChanged for node "
                    + Integer.toHexString(nm.getNodeId()) + " to "
                    + (conn ? "connected" : "disconnected"));
        }
        // Only the timestamp changes here; conn and the node id are used only for the debug line,
        // and getConnectionStatusChangeTime returns this value.
        nodeChangedTime = System.currentTimeMillis();
    }

    public AbstractViewController createChildContainerVC(ViewName viewName)
            throws AbstractInvalidViewException {
        // throwInvalidViewException always throws, so each failed check below ends the method. For
        // example, a view name with node id 0 fails with "Invalid node ID:".
        int nodeId = viewName.getNodeId();
        if (nodeId == 0) {
            throwInvalidViewException("Invalid node ID:" + viewName);
        }
        INodeModel nm = getNodeModel(nodeId);
        if (nm == null) {
            throwInvalidViewException("NodeModel null for:" + viewName);
        }
        if (!nm.isInited()) {
            throwInvalidViewException("Node is not ready yet:" + viewName);
        }

        // The factory chosen for the node model builds the child controller. Only an
        // AbstractViewController result is returned; any other result, including null, is reported
        // as an invalid view.
        IViewController svc = ElementFactoryFinder.getElementFactory(nm)
                .createSVC(this, nm, uiToolkit);
        if (svc instanceof AbstractViewController) {
            return (AbstractViewController) svc;
        }
        throwInvalidViewException("Creating SVC for " + viewName + " returned "
                + svc);
        // Never reached, because the call above throws; the statement only satisfies the compiler.
        return null;
    }

    public long getConnectionStatusChangeTime() {
        return nodeChangedTime;
    }

    // Protected Methods
    protected INodeModel getNodeModel(int nodeId) {
        // Resolves the id through the Network singleton and returns null when no element has that
        // id.
        INetElement tmpNet = Network.instance().findNetElem(nodeId);
        if (tmpNet != null) {
            return tmpNet.getNodeModel();
        }
        return null;
    }

    protected String getUserFriendlyViewName(final ViewName newView) {
        // The base class text is kept unless the node is known. With slot 3 on a node named A the
        // result is "the card view at slot #3 of node A"; a slot of 0 or less yields the shelf
        // wording.
        String str = super.getUserFriendlyViewName(newView);
        INodeModel nm = getNodeModel(newView.getNodeId());
        if (nm != null) {
            int slot = newView.getSlotId();
            if (slot > 0) {
                str = "the card view at slot #" + slot + " of node "
                        + nm.getName();
            } else {
                str = "the shelf view of node " + nm.getName();
            }
        }
        return str;
    }

    /**
     * Helper method which removes a managed domain
     * 
     * @param d
     *            Corresponding MapDomain
     * @see sellatix.cms.ui.DomainViewController
     */
    public synchronized void removeDomain(MapDomain d) {
        if (db.on()) {
            db.println("removeDomain( " + d.getName() + " )");
        }
        DomainViewController dvc;
	// The domain must already be registered under its current name by createDomain or
	// domainNameChange, because the result is dereferenced without a check.
	dvc = (DomainViewController) domainMap.get(d.getName());

        // The domain's view is pruned from history before the child is removed, so back and
        // forward cannot lead to it afterwards.
        pruneHistory(dvc.getViewName());
        removeChild(dvc);
        domainMap.remove(d.getName());

        //If we are removing the current view, then go to root view
        if (currentView != null && currentView.equals(dvc.getViewName())) {
            try {
                // Jump failures are only logged, so the domain is still removed and the buttons
                // are still resynced.
                jumpView(ViewName.ROOT_VIEW, false);
            } catch (AbstractLeavePageException aex) {
            	db.printStackTrace(aex);
            } catch (AbstractInvalidViewException aive) {
            	db.printStackTrace(aive);
            } catch (Exception ex) {
            	db.printStackTrace(ex);
            }
        }
        // Resyncs the navigation controls with whichever view is current after the removal,
        // whether or not the jump happened.
        syncButtons(getCurrentView());
    }

    /**
     * Helper method which prepares a managed domain
     * 
     * @param d
     *            Corresponding MapDomain
     * @see sellatix.cms.ui.DomainViewController
     */
    public synchronized void createDomain(MapDomain d) {
        if (db.on()) {
            db.println("createDomain( " + d.getName() + " )");
        }

        // A second call with the same name replaces the map entry, while addChild is called again
        // for the new controller.
        DomainViewController dvc = new DomainViewController(this, d, uiToolkit);
	domainMap.put(d.getName(), dvc);
        addChild(dvc);
    }

    /**
     * Helper method which processes a domain name change
     * 
     * @param d
     *            Corresponding MapDomain
     * @see sellatix.cms.ui.DomainViewController
     */
    public synchronized void domainNameChange(MapDomain d, String old,
            String name) {
        if (db.on()) {
            db.println("domainNameChanged( " + d.getName() + " )");
        }

	// The controller is re-keyed from the old name to d's current name, so d must already carry
	// the new name. old must be present in the map, since the result is used without a check.
	DomainViewController dvc = (DomainViewController) domainMap.get(old);
	domainMap.remove(old);
	domainMap.put(d.getName(), dvc);
	dvc.nameChanged(name);
    }

    /**
     * Flushes the cached view panel of the current view, unless it is the
     * root view.
     */
    protected void cache(final ViewName curView, final ViewName newView) {
        if (db.on()) {
            db.println("cache curView is " + curView + " newView is " + newView);
        }
        // Non-root panels are flushed on leave, while the root panel holding the map and tabs is
        // kept. An invalid-view failure is logged at finer level and ignored.
        if (!curView.isRootView()) {
            try {
                flushViewPanel(curView);
            } catch (sellatix.cms.ui.AbstractInvalidViewException ive){
		db.finer("AbstractInvalidViewException in cache(), viewName=" + curView + ", newView= " + newView);
            }
        }
    }

    /**
     * Retrieve the selected ViewName under the current view. At the root
     * view, this will be the map's selected view.
     */
    protected ViewName localGetSelectedView(final ViewName destView) {

        if (db.on()) {
            db.println("localGetSelectedView destView is " + destView);
        }

        // destView is used only for logging. The answer is the map's selection, or null before the
        // map is built or after localDestroy.
        if (nmap != null) {
            return nmap.getSelectedView();
        }
        return null;
    }

    /**
     * Switches the tabbed view to the tab named by the destination view.
     */
    protected void localUpdateViewPanel(final ViewName destView)
            throws AbstractInvalidViewException, AbstractLeavePageException {

        if (db.on()) {
            db.println("localUpdateViewPanel destView is " + destView);
        }

        // A tab id of 0 leaves the current tab alone. Any other id must be accepted by the tabbed
        // view, or the view is rejected; the tabbed view must already exist, as createPanel builds
        // it.
        if (destView.getTabId() != 0) {
            if (!ntv.changeTab(destView.getTabId())) {
                throw new InvalidViewException(
                        "View=" + destView,
                        6);
            }
        }
    }

    /**
     * This method cleans up anything that was set aside for garbage
     * collection
     */
    protected void localDispose() {
        // Dispose and destroy perform the same cleanup.
        localDestroy();
    }

    /**
     * This method cleans up anything that was set aside for garbage
     * collection
     */
    protected void localDestroy() {

        if (db.on()) {
            db.println("localDestroy");
        }

        // Each component is released and its field nulled, so the lazy getters build fresh ones if
        // the view is shown again.
        if (ntv != null) {
            ntv.destroy();
            ntv = null;
        }
        if (nmap != null) {
            nmap.dispose();
            nmap = null;
        }
        if (nvsp != null) {
            nvsp.dispose();
            nvsp = null;
        }
        // After this, the static accessor returns null and RvcDebug methods that dereference the
        // instance cannot be used.
        instance = null;
    }

    /**
     * This is where any extra steps should be taken to enter a view
     */
    protected void localEnterView(final ViewName destView) {

        if (db.on()) {
            db.println("localEnterView destView is " + destView);
        }

        // The panels are shown only while the network is active; otherwise only a severe log entry
        // is written.
        if (Network.instance().isActive()) {
            setTitleLabel(null);

            //Make sure the map and tabbed view
            //gets the word we are in the root view
            getNetworkMap().setVisible(true);
            // Passing null tells the map that no domain is displayed, which matches the root view.
            getNetworkMap().domainDisplayed(null);
            try {
                // A failure here is logged at finer level, so the split panes are still updated.
                ntv.setShowing(true);
            } catch (Exception ex) {
                db.finer("Exception in localEnterView(), dView = " + destView +
                        " " + ex);
            }
            // dvcl is set by createPanel, so this relies on the panel having been built while the
            // network was active.
            dvcl.updateSplitPanes();
        } else {
            db
                    .severe("ERROR: Attempt to transition "
                            + "to Network view while Network is being"
                            + " destroyed!");
        }

    }

    /**
     * This is where any extra steps should be taken to exit a view
     */
    protected void localExitView(final ViewName srcView,
                                 final ViewName destView)
            throws AbstractLeavePageException {
        if (db.on()) {
            db.println("localExitView srcView is " + srcView
                    + " destView is " + destView);
        }

        // The layout is disposed first; createPanel makes a new one the next time the panel is
        // built.
        if (dvcl != null) {
            dvcl.dispose();
        }

        // A leave-page exception is rethrown so the caller can cancel leaving the view; any other
        // failure is logged at finest level and exit continues.
        try {
            nmap.setVisible(false);
            ntv.setShowing(false);
        } catch (AbstractLeavePageException aex) {
            throw aex;
        } catch (Exception ex) {
            db.finest("Exception in localExitView(), src= " + srcView +
                        " ,dst=" + destView + " " + ex);
        }
    }

    /**
     * This is where the JPanel for the view gets created
     */
    protected JPanel createPanel(final ViewName destView)
            throws AbstractInvalidViewException {
        db.fine("createPanel destView is " + destView);

        // Use empty panel, if any exception occurs below, then return this
        // panel.
        final JPanel np = new JPanel();

        // If the network is inactive or any step throws, the empty panel is returned without a
        // layout.
        try {
            if (Network.instance().isActive()) {
                // A new layout wraps np on each call, replacing the one kept in dvcl.
                dvcl = new DefaultViewControllerLayout(np);

                // These calls are made for their side effect of creating nmap, ntv and nvsp, which
                // the next statement reads directly.
                getVitalStatsPane();
                getTabbedView();
                getNetworkMap();

                dvcl.setComponents(nmap.getGraphWindow(), ntv, nvsp);
                db.fine("createPanel successful, returning " + np);
            }
        } catch (Exception ex) {
            db.printStackTrace(ex);
        }
        return np;
    }

    protected void throwInvalidViewException(String msg)
            throws AbstractInvalidViewException {
        // Always throws; callers such as createChildContainerVC rely on this to stop at a failed
        // check.
        throw new InvalidViewException(msg, 1);
    }

    // Public Diag Utilties
    public static class RvcDebug extends SDebug implements IDebugDiag {
        /**
         * Diagnostic helper registered under the label "RVC". It also serves as the controller's
         * db logger, and its commands act on the static singleton.
         */
        public RvcDebug() {
            super("RVC");
        }

        public final void back() {
            // Only moves when a current view exists and history offers an entry in that direction.
            if (instance.getCurrentView() != null) {
                ViewName newView = instance.getBackView();
                if (newView != null) {
                    instance.tryJumpView(newView);
                }
            }
        }

        public final void forward() {
            if (instance.getCurrentView() != null) {
                ViewName newView = instance.getForwardView();
                if (newView != null) {
                    instance.tryJumpView(newView);
                }
            }
        }

        public final void dumpHistory() {
            if (instance != null) {
                // Locking the instance keeps its synchronized methods from running during the
                // walk. The entry at the cursor is marked: with three entries and cursor 1, the
                // output is [0], then -->[1], then [2].
                synchronized (instance) {
                    int cnt = 0;
                    Iterator it = instance.getHistory().iterator();
                    while (it.hasNext()) {
                        ViewName vn = (ViewName) it.next();
                        if (instance.getHistCursor() == cnt) {
                            print("-->");
                        }
                        println("[" + cnt + "] " + vn.toString());
                        cnt++;
                    }
                }
            }
        }

        public final void destroy() {
            println("destroying " + instance.viewName);
            instance.destroy();
        }

        public final void dumpDiag() {
            // Prints the node mapping, then the history, then the view hierarchy, followed by the
            // diagnostic buffer when one is set.
            dumpMapping();
            dumpHistory();
            dumpHierarchy();
            if (ddBuffer != null) {
                println("");
                println(ddBuffer.toString());
            }
        }

        public final void dumpHierarchy() {
            NetworkViewController.instance.dumpHierarchy(this, null);
        }

        public final void dumpMapping() {
            INodeModel nm;
            INetElement tmpNet;

            Iterator i = Network.instance().getElements().iterator();
            while (i.hasNext()) {
                tmpNet = (INetElement) i.next();
                nm = tmpNet.getNodeModel();
                // Each node prints its id in hex and its name separated by a tab; an id of 26
                // prints as "nodeId=1a".
                println("nodeId="
                        + Integer.toHexString(nm.getNodeId()) + "\t"
                        + nm.getName());
            }
        }

        public final void printCurTabs() {
            String[][] tree = NetworkViewController.instance.getCurTabHierarchy();
            if (tree.length == 0) {
                println("zero length tab hierarchy retrieved");
            } else {
                // Each row is printed as a slash-joined path, so a row {"A","B"} prints "/A/B".
                for (int i = 0; i < tree.length; i++) {
                    for (int j = 0; j < tree[i].length; j++) {
                        print("/" + tree[i][j]);
                    }
                    println(" ");
                }
            }
        }
    }

    // Private methods

    /**
     * @return @see #histCursor
     */
    private int getHistCursor() {
        // Read by RvcDebug.dumpHistory to mark the current history entry.
        return histCursor;
    }

    /**
     * @return @see #history
     */
    private List getHistory() {
        return history;
    }

    /**
     * This method will pull a sorted list of node names from the network.
     */
    public String[] getNodeNames() {
        INetElement tmpNet;
        // The TreeSet sorts the names and drops duplicates; names b, a, b come back as [a, b].
        TreeSet strSet = new TreeSet();
        Iterator i = Network.instance().getElements().iterator();
        while (i.hasNext()) {
            tmpNet = (INetElement) i.next();
            strSet.add(tmpNet.getNodeModel().getName());
        }

        return (String[]) strSet.toArray(new String[0]);
    }

    /**
     * Get the NodeModel for name
     * 
     * @return NodeModel of node
     */
    public INodeModel getNodeModel(String nodeName) {
        INetElement tmpNet;
        // A null name yields null without scanning. Otherwise the first element with an equal name
        // wins.
        if (null == nodeName) {
            return null;
        }
        
        Iterator ii = Network.instance().getElements().iterator();
        while (ii.hasNext()) {
            tmpNet = (INetElement) ii.next();            
            if (nodeName.equals(tmpNet.getNodeModel().getName())) {
                return tmpNet.getNodeModel();
            }
        }

        return null;
    }

    /**
     * This method will get the node name given the node id.
     */
    public String getNodeName(int nodeId) {
        INetElement tmpNet;
        
        // Linear scan that returns null when no node has the id, including id 0.
        Iterator i = Network.instance().getElements().iterator();        
        while (i.hasNext()) {
            tmpNet = (INetElement) i.next();            
            if (nodeId == tmpNet.getNodeModel().getNodeId()) {
                return tmpNet.getNodeModel().getName();
            }
        }
        return null;
    }

    /**
     * This method will find the parent with respect to the Map / Node.
     */
    public ViewName findParentView(ViewName destView) {
        ViewName pView = destView.getParentView();
        // Only views whose parent is the root are remapped. If the node is initialized and belongs
        // to a map domain, "up" leads to that domain's view instead of the network view; an empty
        // domain name keeps the root as parent.
        if (pView != null && pView.isRootView()) {
            INodeModel nm;
            nm = Network.instance().getNodeModel(destView.getNodeId());
            if (nm != null && nm.isInited()) {
                String domName = MapPersist.getNodeDomain(nm);
                if (domName.length() > 0) {
                    pView = new ViewName(domName);
                }
            }
        }
        return pView;
    }

    /**
     * This method assumes currentView is only active when called and it should
     * be the only one to determine this.
     */
    public String getSelectedNodeName() {
        // currentView must be set. Node id 0 means the current view is not a node view, so the
        // selection under it is used instead; when nothing resolves, getNodeName(0) returns null.
        int nodeId = currentView.getNodeId();
        if (0 == nodeId) {

            try {
                ViewName dest = getSelectedView(currentView);
                if (null != dest) {
                    nodeId = dest.getNodeId();
                }
            } catch (sellatix.cms.ui.AbstractInvalidViewException ive) {
                db.finer("AbstractInvalidViewException in getSelectedNodeName() " + ive);
            }
        }

        return getNodeName(nodeId);
    }

    public DomainViewController nodeToDomain(MapDomain d) {
        // Returns null for a domain that was never registered or has since been removed.
        return (DomainViewController) domainMap.get(d.getName());
    }

    private void exitCTC() {

        if (logoutNotified) {
            return;
        }
        logoutNotified = true;

        String ccmMsg = "You were logged out because the time allotted\n" +
		"for your session expired or an administrator\n" +
		"logged you out.\n\nClick OK to exit CTC.";

        MainPanel ctcUI = CtcApplication.instance().getMainPanel();
        if (UFrame.isWindowsPlatform()) {
            ctcUI.setMinimizeStateForAll();
        } else {
            ctcUI.setVisibleStateForAll(false);
        }

        SellatixDialog.infoDialog(null, ccmMsg, "Logged out");
        CtcApplication.instance().exitCtc(false);

    }

    // Toolbar and menu support
    public JMenu createViewsMenu(boolean isStatusBarOn, boolean isToolBarOn) {
        // Create the View menu item

        JMenu menu = new JMenu("View");
        // Alt+V opens the menu, and each item below gets its own mnemonic key.
        menu.setMnemonic(KeyEvent.VK_V);
        // Create and add the menu items

        backMenuItem = addMenu(menu, BACK_ICON, ACTION_BACK, KeyEvent.VK_B);
        // The created items are stored in static fields that syncButtons and update later enable
        // or disable, so this must run before any view change is synced.
        forwardMenuItem = addMenu(menu, FORWARD_ICON, ACTION_FORWARD,
                KeyEvent.VK_F);
        parentMenuItem = addMenu(menu, PARENT_ICON, ACTION_PARENT, KeyEvent.VK_U);
        selectedMenuItem = addMenu(menu, SELECTED_ICON, ACTION_SELECTED, KeyEvent.VK_S);
        homeMenuItem = addMenu(menu, HOME_ICON, ACTION_HOME, KeyEvent.VK_H);
        networkMenuItem = addMenu(menu, NETWORK_ICON, ACTION_NETWORK, KeyEvent.VK_N);
        otherMenuItem = addMenu(menu, OTHER_ICON, ACTION_OTHER, KeyEvent.VK_O);

        menu.addSeparator();

        // The check-box items are shared static instances whose commands are handled in
        // actionPerformed; their check state starts from the caller's current settings.
        cbStatusBarMenuItem.addActionListener(this);
        cbStatusBarMenuItem.setActionCommand(ACTION_SHOW_SB);
        menu.add(cbStatusBarMenuItem);
        cbStatusBarMenuItem.setSelected(isStatusBarOn);

        cbToolBarMenuItem.addActionListener(this);
        cbToolBarMenuItem.setActionCommand(ACTION_SHOW_TB);
        menu.add(cbToolBarMenuItem);
        cbToolBarMenuItem.setSelected(isToolBarOn);
        return menu;
    }

    private JMenuItem addMenu(final JMenu menu, final String iconFileName,
                              final String name, final int keyCode) {
        JMenuItem item;
        // The label doubles as the action command, which is how actionPerformed tells the items
        // apart.
        item = new JMenuItem(name, keyCode);
        // An item is given an icon only when a resource path is supplied.
        if (iconFileName != null) {
            item.setIcon(new ImageIcon(getClass()
                    .getResource(iconFileName)));
        }
        item.addActionListener(this);
        item.setActionCommand(name);
        menu.add(item);
        return item;
    }

    public void initToolbar(final JToolBar tb) {
        // The toolbar must be stored first, because addToolbar adds each button to it; the call
        // order sets the button order.
        toolbar = tb;
        backButton = addToolbar(this, BACK_ICON, ACTION_BACK);
        forwardButton = addToolbar(this, FORWARD_ICON, ACTION_FORWARD);
        parentButton = addToolbar(this, PARENT_ICON, ACTION_PARENT);
        selectedButton = addToolbar(this, SELECTED_ICON, ACTION_SELECTED);
        homeButton = addToolbar(this, HOME_ICON, ACTION_HOME);
        networkButton = addToolbar(this, NETWORK_ICON, ACTION_NETWORK);
        otherButton = addToolbar(this, OTHER_ICON, ACTION_OTHER);
    }

    public JButton addToolbar(final ActionListener al, final String iconFileName, final String name) {
        return addToolbar(al, iconFileName, name, null);
    }

    public JButton addToolbar(final ActionListener al,
                              final String iconFileName, final String name,
                              final Object constraints) {
        // Unlike addMenu, the icon path is used without a null check. The name serves as both
        // tooltip and action command, and each button is fixed at 25 by 25 pixels with 2-pixel
        // margins.
        final JButton btn = new JButton(new ImageIcon(getClass().getResource(
                iconFileName)));
        btn.addActionListener(al);
        btn.setToolTipText(name);
        btn.setMargin(TB_MARGIN);
        btn.setMinimumSize(TB_DIM);
        btn.setMaximumSize(TB_DIM);
        btn.setActionCommand(name);
        toolbar.add(btn, constraints);
        return btn;
    }

    public JToolBar getToolBar() {
        return toolbar;
    }

    private void syncButtons(final ViewName destView) {
        if (db.on()) {
            db.println("syncButtons newView is " + destView);
        }
        // rootView is true when destView is not the root view, which enables the parent and
        // network controls. homeView is true only when a home view is set and differs from
        // destView.
        boolean rootView = !destView.isRootView();
        boolean homeView = NetworkViewController.this.homeView == null
                ? false : !NetworkViewController.this.homeView.equals(destView);
        boolean nodeView = !destView.isCardView();
        
        parentMenuItem.setEnabled(rootView);
        networkMenuItem.setEnabled(rootView);
        backMenuItem.setEnabled(hasBackView());
        forwardMenuItem.setEnabled(hasForwardView());
        homeMenuItem.setEnabled(homeView);

        backButton.setEnabled(hasBackView());
        forwardButton.setEnabled(hasForwardView());
        networkButton.setEnabled(rootView);
        parentButton.setEnabled(rootView);
        homeButton.setEnabled(homeView);

        // The map's own toolbar is refreshed only when destView is the root view.
        if (!rootView && nmap != null) {
            nmap.updateToolbar();
        }

        if (db.on()) {
            db.println("Sync: dst=" + destView + " notRoot=" + rootView
                    + " notHome=" + homeView);
        }
    }

    public void setHomeView(ViewName view) {
        homeView = view;
    }

    /**
     * Sets the new current view and updates the navigation controls
     */
    protected void setNewView(ViewName newView) {
        // The base class runs first so that hasBackView and hasForwardView reflect the new view
        // when the buttons are synced.
        super.setNewView(newView);
        syncButtons(newView);
    }

    /**
     * Action handler for the view controls
     */
    public void actionPerformed(ActionEvent e) {
        String cmd = e.getActionCommand();

        // Commands are matched against the label strings assigned in addMenu, addToolbar and
        // createViewsMenu.
        if (cmd.equals(ACTION_NETWORK)) {
            if (db.on()) {
                db.println("Attempting to switch to network view");
            }
            tryJumpView(ViewName.ROOT_VIEW);
        } else if (cmd.equals(ACTION_HOME)) {
            if (db.on()) {
                db.println("Attempting to switch to home view");
            }
            tryJumpView(homeView);
        } else if (cmd.equals(ACTION_PARENT)) {
            if (db.on()) {
                db.println("Attempting to switch to parent view");
            }
            
            // Climbs toward the root until a jump succeeds. If the domain parent fails with an
            // ordinary exception, the root is tried next; a leave-page refusal stops the climb at
            // once.
            ViewName pView = findParentView(currentView);
            while (pView != null) {
                try {
                    jumpView(pView, true);
                    return;
                } catch (AbstractLeavePageException lpe) {
                    return;
                } catch (Exception ex) {
            	    db.printStackTrace(ex);
                    pView = pView.getParentView();
                }
            }
        } else if (cmd.equals(ACTION_BACK)) {

            ViewName newView = getBackView();

            if (db.on()) {
                db.println("Attempting to switch to "
                        + "go back a view: " + newView);
            }

            if (newView != null) {
                //Try to change views
                tryJumpView(newView);

                //If we weren't able to switch to a previous view,
                //refresh the history to hist/prune the destination view
                if (!newView.equals(getCurrentView())) {
                    getForwardView();
                }
            }
        } else if (cmd.equals(ACTION_FORWARD)) {

            ViewName newView = getForwardView();

            if (db.on()) {
                db.println("Attempting to switch to "
                        + "go forward a view: " + newView);
            }

            if (newView != null) {
                //Try to change views
                tryJumpView(newView);

                //If we weren't able to switch to a next view, refresh
                //the history to hist/prune the destination view
                if (!newView.equals(getCurrentView())) {
                    getBackView();
                }
            }
        } else if (cmd.equals(ACTION_SELECTED)) {
            if (db.on()) {
                db.println("Attempting to switch to open selected object.");
            }
            openSelectedObject();
        } else if (cmd.equals(ACTION_OTHER)) {
            showOtherShelfChooser();
        } else if (cmd.equals(ACTION_SHOW_TB)) {
            uiToolkit.showToolBar(cbToolBarMenuItem.getState());
        } else if (cmd.equals(ACTION_SHOW_SB)) {
            uiToolkit.showStatusBar(cbStatusBarMenuItem.getState());
        }
    }

    private void openSelectedObject() {

        // Nothing happens without a current view. Failures to resolve or jump to the selection are
        // only logged.
        if (currentView != null) {

            try {
                ViewName dest = getSelectedView(currentView);

                if (db.on()) {
                    db.println("openSelectedObject, dest is " + dest);
                }

                if (dest != null) {
                    tryJumpView(dest);
                }
            } catch (Exception ex) {
        	db.printStackTrace(ex);
            }
        }
    }

    private void showOtherShelfChooser() {
        // Offers the sorted node names, with the currently selected node as the default choice.
        Object selected = SellatixDialog.inputDialog(getFrame(),
                "Select Node to Go to", "Select Node", getNodeNames(),
                getSelectedNodeName());

        if (selected != null && selected instanceof String) {
            INodeModel nm = getNodeModel((String) selected);

            // Refreshes the connection-change timestamp before deciding whether to jump.
            nodeConnectionStateChanged(nm, nm.getConnectionState());
            // Only an initialized and connected node is opened; otherwise a warning names the
            // node, and a failed jump shows an error.
            if (nm.isInited() && nm.getConnectionState()) {
                try {
                    jumpView(new ViewName(nm.getNodeId()), true);
                } catch (Exception ex) {
                    ErrorMsg.displayError(uiToolkit.getApplicationFrame(),
                            NEMC.EID_UNABLE_TO_SWITCH_TO_NODE_PARAM_1, nm
                                    .getName());
                }
            } else {
                ErrorMsg.displayWarning(null,
                        NEMC.WID_NODE_NOT_INITIALIZED_PARAM_1, nm.getName());
            }
        }
    }

    // Observers
    
    public void update(Observable o, Object arg) {
        // Only bus events from the "ACTIVE_OBJECT" source are handled. A non-null event payload
        // enables the selected-object controls, and a null payload disables them.
        if (arg instanceof BusEvent) {
            BusEvent ev = (BusEvent) arg;
            if (ev.getSource() == "ACTIVE_OBJECT") {
                if (ev.getEvent() != null) {
                    WindowHelper.setEnabled(new JComponent[] {selectedMenuItem, selectedButton}, true);                
                } else {
                    WindowHelper.setEnabled(new JComponent[] {selectedMenuItem, selectedButton}, false);                
                }                
            }            
        } 
    }
    
    /**
     * Lazily built components, null until their getters or createPanel run, and nulled again by
     * localDestroy.
     */
    private NetworkMap nmap = null;
    private NetworkTabbedView ntv = null;
    private NetworkVitalStatsPane nvsp = null;
    /**
     * Replaced on each createPanel and disposed in localExitView.
     */
    private DefaultViewControllerLayout dvcl = null;
    private ViewName homeView = null;
    private JToolBar toolbar = null;
    private long nodeChangedTime = 0;
    /**
     * Maps each domain name to its DomainViewController; it is kept in step by createDomain,
     * removeDomain and domainNameChange.
     */
    private HashMap domainMap = new HashMap();
    private static NetworkViewController instance = null;
    private boolean logoutNotified = false;

    /**
     * Static and final, so the logger exists before any constructor runs and can be passed to the
     * superclass.
     */
    private static final SDebug db = new RvcDebug();
    private static StringBuffer ddBuffer = null;

    private static final String SELECTED_ICON = "/images/icons/arrowdown16.gif";
    private static final String BACK_ICON = "/images/icons/arrowleft16.gif";
    private static final String FORWARD_ICON = "/images/icons/arrowright16.gif";
    private static final String PARENT_ICON = "/images/icons/arrowup16.gif";
    private static final String NETWORK_ICON = "/images/icons/network16.gif";
    private static final String HOME_ICON = "/images/icons/home16.gif";
    private static final String OTHER_ICON = "/images/icons/misc/16x16-Optical_blue.gif";
    private static final String REFRESH_ICON = "/images/icons/reload16.gif";

    /**
     * Fixed toolbar button size used as both minimum and maximum.
     */
    private static final Dimension TB_DIM = new Dimension(25, 25);
    private static final Insets TB_MARGIN = new Insets(2, 2, 2, 2);

    // Toolbar / menu
    private static final String ACTION_BACK = "Go To Previous View";
    /**
     * Each string is at once the menu label, the toolbar tooltip and the action command that
     * actionPerformed matches.
     */
    private static final String ACTION_FORWARD = "Go To Next View";
    private static final String ACTION_NETWORK = "Go To Network View";
    private static final String ACTION_PARENT = "Go To Parent View";
    private static final String ACTION_HOME = "Go To Home View";
    private static final String ACTION_SELECTED = "Go To Selected Object View";
    private static final String ACTION_OTHER = "Go To Other Node...";
    private static final String ACTION_SHOW_SB = "Show Status Bar";
    private static final String ACTION_SHOW_TB = "Show Tool Bar";

    /**
     * Static, so menu items are shared across instances; syncButtons and update dereference them
     * without a null check.
     */
    private static JMenuItem homeMenuItem = null;
    private static JMenuItem parentMenuItem = null;
    private static JMenuItem networkMenuItem = null;
    private static JMenuItem backMenuItem = null;
    private static JMenuItem forwardMenuItem = null;
    private static JMenuItem selectedMenuItem = null;
    private static JMenuItem otherMenuItem = null;

    private static final JCheckBoxMenuItem cbToolBarMenuItem = new JCheckBoxMenuItem(
            ACTION_SHOW_TB);
    private static final JCheckBoxMenuItem cbStatusBarMenuItem = new JCheckBoxMenuItem(
            ACTION_SHOW_SB);

    /**
     * Per-instance toolbar buttons set by initToolbar and enabled or disabled by syncButtons and
     * update.
     */
    private JButton parentButton = null;
    private JButton homeButton = null;
    private JButton backButton = null;
    private JButton forwardButton = null;
    private JButton selectedButton = null;
    private JButton previousButton = null;
    private JButton networkButton = null;
    private JButton otherButton = null;
}
