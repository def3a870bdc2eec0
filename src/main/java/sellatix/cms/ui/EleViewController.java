package sellatix.cms.ui;

import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.SecurityModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.KDebug;

import java.util.Observable;
import java.util.Observer;

import javax.swing.JPanel;

/**
 * This class defines the common behaviour and data of every element-related
 * View Controller: Node, Slot, or Card.
 *
 */
public abstract class EleViewController extends AbstractViewController implements Observer {
	
	/**
	 * Leaves the current view on a separate thread.
	 */
	class DisconnectThread extends Thread {

		/**
		 * Runs disconnect off the notifying thread, so the LOGOUT notification returns before the
		 * view is left.
		 */
		public void run() {
			disconnect(getViewName());
		}
	}

    protected EleViewController(IViewController parentController, ViewName initialView, IUiToolkit uiToolkit,
	    KDebug debug, NodeModelDelegate nmd, boolean multishelf) {
	this(parentController, initialView, uiToolkit, debug, nmd, multishelf, null);
    }

    /**
     * Creates a new <code>EleViewController</code>.
     * @param parentController The View Controller that created this one. Can be <code>null</code> if
     * this object has no parent.
     * @param initialView The view that caused this View Controller's creation / activation.
     * @param uiToolkit The Toolkit used by the Tabbed view and its children.
     * @param debug The debugging object for this View Controller.
     */
    protected EleViewController(IViewController parentController, ViewName initialView, IUiToolkit uiToolkit,
	    KDebug debug, NodeModelDelegate nmd, boolean multishelf, IChassisModel chassis) {
	super(parentController, initialView, uiToolkit, debug);
	isMultishelf = multishelf;
	this.chassis = chassis;
	this.nmd = nmd;
	// Caches the title name; getName() is abstract, so a subclass override runs here before that
	// subclass's own fields are initialised.
	setName();
    }

    public VitalStatsPane getVitalStatsPane() {
	db.fine("getVitalStatsPane");
	return nvsp;
    }

    public TabbedView getTabbedView() {
	db.fine("getTabbedView");
	return stv;
    }

    /**
     * The method called when a <code>Model</code> changes. This method receives actions from the element, model, security and
     * connection Observables.
     * 
     * @param target The <code>Observable</code> that sent the action.
     * @param action The action that occurred.
     */
    public void update(Observable target, Object action) {
	// Updates are ignored when there is no node delegate.
	if (nmd == null)  {
	    return;
	}
	db.fine("update( " + action + " ) from " + target);
	if (target instanceof SecurityModel) {
	    if (action == ModelUpdateType.LOGOUT) {
		// Disconnects on logout only once the node delegate reports it is no longer initialised.
		if (nmd.isInited() == false) {
		    db.fine("Have LOGOUT update");
		    new DisconnectThread().start();
		}
	    }
	} else if (((Object) target) instanceof NodeModelDelegate.ConnectionNotifier) {
	    if (action == ModelUpdateType.CHANGED) {
		// A connection change keeps the view only while the node is initialised and connected;
		// otherwise the view is left.
		if (nmd.isInited() && nmd.getConnectionState() == true)  {
		    setName();
		} else  {
		    disconnect(viewName);
		}
	    }
	} else if (target instanceof NodeModelDelegate) {
	    if (action == ModelUpdateType.DELETED) {
		db.fine("Got a DELETED event");
		// Detaches from the parent controller before disconnecting from the deleted node.
		if (parentVC != null) {
		    db.fine("Unmounting MSVC");
		    parentVC.removeChild(this);
		}
		disconnect(viewName);
	    } else if (action == ModelUpdateType.CHANGED) {
		setName();
		// The title is refreshed only while one of this element's views is on screen.
		if ((getCurrentView() != null) && viewName.contains(getCurrentView())) {
		    db.fine("View is displayed. Setting title to " + name);
		    setTitleLabel(name);
		}
	    }
	} else if (((Object) target) instanceof IChassisModel) {
	    if (action == ModelUpdateType.DELETED)  {
		db.fine("Received a (fake) DELETED event from the NC Chassis");
		if (parentVC != null) {
		    db.fine("Unmounting VC");
		    parentVC.removeChild(this);
		}
		disconnect(viewName);
	    }
	}
    }

    /**
     * Receives a request to change to a view <code>destView</code>, which might be a sub-view.
     * 
     * @see sellatix.cms.ui.AbstractViewController#localUpdateViewPanel
     */
    protected void localUpdateViewPanel(ViewName destView) throws AbstractInvalidViewException, AbstractLeavePageException {
	db.fine("localUpdateViewPanel destView is " + destView);
	// Refuses the view while the node is not initialised or not connected: a warning is shown and
	// InvalidViewException is thrown with cause 1.
	if (!nmd.isInited() || !nmd.getConnectionState()) {
	    ErrorMsg.displayWarning(getFrame(), EMC.WID_NODE_NOT_INITIALIZED_PARAM_1, name);
	    throwInvalidViewException(name + " not initialized.", 1);
	}

	// Is a tab being changed?
	int tabId = destView.getTabId();
	// Tab id 0 means no tab change; a tab that stv cannot select raises cause 6.
	if (tabId != 0) {
	    if (!(stv.changeTab(tabId))) {
		throwInvalidViewException("View=" + destView, 6);
	    }
	}
    }

    /**
     * Disposes of current state.  Called by the superclass. This method disposes of particular
     * settings that are valid only for the current view. This disposal might be delayed.
     */
    protected void localDispose() {
	db.fine(getViewName() + " localDispose");
	if (sv != null) {
	    sv = null;
	}

	if (stv != null) {
	    // Remembers the selected tab before the tabbed view is destroyed, so localEnterView can
	    // restore it.
	    curTabIndex = stv.getSelectedIndex();
	    try  {
		// Each finally nulls the field even if destroy or dispose throws, so a second dispose
		// skips that object.
		stv.destroy();
	    } finally {
		stv = null;
	    }
	}
	if (nvsp != null) {
	    try  {
		nvsp.dispose();
	    } finally  {
		nvsp = null;
	    }
	}

	if (svcl != null) {
	    try  {
		svcl.destroy();
	    } finally  {
		svcl = null;
	    }
	}
    }

    /**
     * Disposes of everything.  Called by the superclass.
     * Stops observing the models and then disposes of the current state.
     */
    protected void localDestroy() {
	// Observers are removed first so no update arrives while the state is being disposed.
	try {
	    if (cn != null)  {
		cn.deleteObserver(this);
	    }
	    if (nmd != null)  {
		nmd.deleteObserver(this);
	    }
	} catch (Exception e) {
	    db.printStackTrace(e);
	}
	localDispose();
	db.fine(getViewName() + " localDestroy");
    }

    /**
     * Enters a view and selects the last selected tab.  Called by the superclass.
     */
    protected void localEnterView(ViewName destView) {
	db.fine("localEnterView destView is " + destView);
	setTitleLabel(name);
	try {
	    // Assumes stv and svcl have been rebuilt since the last localDispose; svcl is used outside
	    // the try, so a null svcl throws.
	    stv.setSelectedIndex(curTabIndex);
	    stv.setShowing(true);
	} catch (Exception e) {
	    db.printStackTrace(e);
	}
	svcl.updateSplitPanes();
	setActiveObject(null);
    }

    /**
     * Leave a view. Called by the superclass.  Saves the splitter positions and the selected tab,
     * and hides the tabbed view.
     */
    protected void localExitView(ViewName srcView, ViewName destView) throws AbstractLeavePageException {
	db.fine("localExitView srcView is " + srcView + " destView is " + destView);
	// Saves splitter positions to preferences before the view is hidden.
	if (svcl != null) {
	    svcl.dispose();
	}
	try {
	    if (stv != null) {
		curTabIndex = stv.getSelectedIndex();
		stv.setShowing(false);
	    }
	} catch (AbstractLeavePageException e) {
	    throw e;
	} catch (Exception e) {
	    db.printStackTrace(e);
	}
    }

    protected void throwInvalidViewException(String msg, int cause) throws AbstractInvalidViewException {
	throw new InvalidViewException(msg, cause);
    }

    protected void throwInvalidViewException(String msg) throws AbstractInvalidViewException {
	throw new InvalidViewException(msg, 1);
    }

    /**
     * Gets the name identifying this element. This name is used in the title bar.
     */
    protected abstract String getName();

    /**
     * Sets the name identifying this element. This name is used in the title bar.
     */
    protected synchronized void setName() {
	name = getName();
    }

    /**
     * The <code>NodeModelDelegate</code> of the node to which this <code>Element</code> belongs.
     */
    protected NodeModelDelegate nmd = null;
    
    /**
     * Notifies us when the connection to the node changes.
     */
    protected INodeModel.AbstractConnectionNotifier cn = null;
    
    /**
     * This element's UI.
     */
    protected JPanel sv = null;
    
    /**
     * The tabbed view controller for this element.
     */
    protected MainTabbedView stv = null;
    
    /**
     * The vital status pane for this element.
     */
    protected VitalStatsPane nvsp = null;
    
    /**
     * The element's View Controller layout.
     */
    protected DefaultViewControllerLayout svcl = null;
    
    /**
     * The index of the tab that was selected when this element
     * view controller was last used.
     */
    protected int curTabIndex;

    /**
     * The name of the <code>Element</code>.
     */
    protected String name;

    /**
     * Indicates whether the underlying node is multishelf.
     */
    protected boolean isMultishelf;
    
    /**
     * The chassis model.
     */
    protected IChassisModel chassis;
}
