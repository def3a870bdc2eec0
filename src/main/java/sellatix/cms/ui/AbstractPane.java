package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.INodeShelfModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.CEMC;
import sellatix.util.ErrorMsg;
import sellatix.util.IObservableManager;
import sellatix.util.SDebug;

import java.awt.Dimension;
import java.text.DateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Observable;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * this class provides functionality and field for displaying data to users
 */
public abstract class AbstractPane extends Pane
{
	// The Observable of the parent TabbedView, used for line updates.
	protected Observable tvObs;

	public static final String RETRIEVED_LABEL = "Retrieved: ";
    private static DateFormat dateFormat = null;
    
    /**
     * The TabbedView that this pane is in
     */
    protected TabbedView parentTV;
    
    /**
	 * Get the parentTV
	 * @return TabbedView
	 */
	public TabbedView getParentView() {
		return parentTV;
	}
    
    /**
     * path of this pane from the root, built lazily in getFullName()
     */
    protected String fullName = null;
    
    /**
     * flag to indicate if the Pane has had destroy called on it or not.
     */
    private boolean destroyed=false;
    
    /**
     * flag to indicate the state of visibility to the user
     */
    protected boolean showing = false;
    
    /**
     * This is a set of objects which objects set in requesting a refresh of a 
     * this pane.  See below.
     */
    protected Set refreshObjects = Collections.synchronizedSet(new HashSet()); 

    /**
     * This table holds this Panes main data, if this panel has a table on it
     */
    protected JTable table = null;
/**
 * 
 * @return subTabs is the set of tabs which run down the left
 */
    public TabbedView getSubTabs() {
		return subTabs;
	}



	/**
     * subTabs is the set of tabs which run down the left
     */
    protected TabbedView subTabs = null;
    protected IUiToolkit uiToolkit;

	/**
     * @see Pane
     */
    public AbstractPane(String pName, TabbedView parentTV)
    {
        this(pName, null, parentTV);
    }
    
    /**
     * @see Pane
     */
    public AbstractPane(String pName)
    {
        this(pName, null, null);
    }

    /**
     * IModel model has a reference to the data object that this
     * pane is displaying
     */
    protected IModel uiModel;
    /**
     * @see Pane
     */
    public AbstractPane(String pName, IModel uiModel, TabbedView parentTV)
    {
        super();
        setName(pName);
        this.parentTV = parentTV;
        this.uiModel = uiModel;
        // Without an explicit model the pane shares its parent view's model; the toolkit and the
        // tvObs observable are taken only here, so setParentTV later does not change them.
        if (uiModel == null && parentTV != null)
        {
            this.uiModel = parentTV.getUiModel();
        }
        getUiToolkit();
		if (db.on()) db.println("About to set tvObs.  Parent is " + this.parentTV);
        // tvObs stays null without a parent, and registerForLineUpdates then registers nothing.
        tvObs = (this.parentTV == null) ? null : this.parentTV.getObservable();
		if (db.on()) db.println("tvObs = " + tvObs);
    }

    /**
     * Gets the toolkit from the uiModel's nodeModel
     */
    protected void getUiToolkit() {
        if ( uiModel != null && uiModel.getNodeModel() != null ) {
            uiToolkit = uiModel.getNodeModel().getUiToolkit();
        }
    }
   
    /**
     * create and return an 'empty' panel with a horizontal box layout, and optional border title
     * which has been initialized with the specified title.  Leave 'title' null if this panel will no have a border with title.
     */
    public static JPanel createHorizontalPanel(String title)
    {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.X_AXIS));
		if (title != null)
			p.setBorder(BorderFactory.createTitledBorder(title));
		return p;
    }

    /**
     * create and return an 'empty' panel with a vertical box layout, and optional border title
     * which has been initialized with the specified title.  Leave 'title' null if this panel will no have a border with title.
     */
    public static JPanel createVerticalPanel(String title)
    {
		JPanel p = new JPanel();
		p.setLayout(new BoxLayout(p, BoxLayout.Y_AXIS));
		if (title != null)
			p.setBorder(BorderFactory.createTitledBorder(title));
		return p;
    }

    /**
     * parentTV may have been null as it is constructed
     * if the parent sets it later this is a
     * convenience.
     */
    public void setParentTV(TabbedView parentTV)
    {
        this.parentTV = parentTV;
    }
    /**
	 * Get the uiModel
	 * @return IModel
	 */
	public IModel getUiModel() {
		return uiModel;
	}
	/**
	 * access to this panes main table
	 * should be null if table is null
	 * @return JTable
	 */
	public JTable getTable() {
		return table;
	}

	/**
	 * is this page showing to the user?
	 * @param showing -- show now?
	 */
	public void setShowing(boolean showing) throws Exception
	{
		// Repeated calls with the current state are ignored, so enteringPage and leavingPage run
		// only on a real transition.
		if (this.showing == showing)
		{
			if (db.on()) db.println("showing==isShowing: "+this);
			return;
		}
		if (subTabs!=null)
		{
			try
			{
				if (db.on()) db.println("subTabs.setShowing("+showing+"): "+this);
				subTabs.setShowing(showing);
			}
			catch (Exception e)
			{
				// If the sub-tabs cannot change state, this pane is marked showing regardless of
				// the requested direction and neither enteringPage nor leavingPage runs.
				this.showing = true;
				if (db.on()) db.println("setShowing exception on subTabs:"+e.getMessage()+"\n"+
					"final showing state="+this.showing);
				throw e;
			}
		}
		else
		{
			if (db.on()) db.println("no subtabs: "+this);
		}
		try
		{
			if (showing)
			{
				if (db.on()) db.println("enteringPage: "+this);
				enteringPage();
			}
			else
			{
				if (db.on()) db.println("leavingPage: "+this);
				leavingPage();
			}
			this.showing = showing;
		}
		catch (AbstractCmsIOException e)
		{
			if (db.on()) db.println("caught "+e+" in Pane.setShowing");
		}
		catch (Exception e)
		{
			// Only a failure while hiding rolls back: the pane and its sub-tabs are forced back to
			// showing and the exception is rethrown, so the caller sees the pane still visible. A
			// failure while showing is only reported, and showing stays at its old value.
			if (!showing)
			{
				//throw exception but mark this pane as showing
				this.showing = true;
				try
				{
					if (subTabs!=null)
						subTabs.setShowing(true);
				}
				catch (Exception ee)
				{
					db.finest("Exception in subTabs.setShowing() "+ee);
				}
				if (db.on()) db.println("setShowing:"+e.getMessage());
				throw e;
			}
			db.printStackTrace(e);
			ErrorMsg.displayError(this,CEMC.EID_FAIL_REFRESH_PANE);
		}
	}
    /**
     * free up any resources in use 
     * subclasses must override this function
     */
    public abstract void leavingPage() throws Exception;

    /**
     * do these when this page is made visible
     * subclasses must override this function
     */
    public abstract void enteringPage() throws Exception;

    /**
     * maintain up to date information display 
     * subclasses must override this function
     */
    public abstract void refresh() throws Exception;
    
    protected void registerWithModel()
    {
    	IObservableManager omgr = getObservableManager();
    	if (uiModel instanceof Observable)
    	{
	    	// With a manager, registration goes through it; the manager, not this pane, is then
	    	// the observer, and destroy() does not undo it.
	    	if (omgr!=null)
	    	{
				omgr.addObservable((Observable)uiModel);
	    	}
	    	else
	    	{
		    	((Observable)uiModel).addObserver(this);
	    	}
	    	// A shelf model that is not itself a node model also has its node model observed, so
	    	// node-level changes reach this pane as well.
	    	if (uiModel instanceof INodeShelfModel &&
	    		!(uiModel instanceof INodeModel))
	    	{
	    		INodeShelfModel nsm = (INodeShelfModel)uiModel;
	    		if (omgr!=null)
	    			omgr.addObservable((Observable)nsm.getNodeModel());
	    		else
	    			nsm.getNodeModel().addObserver(this);
	    	}
    	}
    	registerForLineUpdates();
    }

    /**
     * Override this to register the models with an observable manager.
     * @return null
     */
    protected IObservableManager getObservableManager()
    {
    	return null;
    }

    /**
     * Override this to get added to the line updates.
     */
    protected void registerForLineUpdates()
    {
	    if ( tvObs != null ) {
			if (db.on()) db.println( "Register "+this+" for updates from "+tvObs );
		    tvObs.addObserver( this );
	    }
    }

    /**
     * no longer reference uiModel
     */
    public void destroy()
    {
    	// destroy() is idempotent; the flag also makes pending PaneRefreshers and their errors
    	// no-ops.
    	if (destroyed)
    		return;
		destroyed=true;

		if (uiModel != null)
		{
            if ( uiModel instanceof Observable )
            {
                ( ( Observable ) uiModel ).deleteObserver( this );
                if ( uiModel instanceof INodeShelfModel &&
                     !( uiModel instanceof INodeModel ) &&
                     ( ( INodeShelfModel ) uiModel ).getNodeModel() != null )
                {
                    ( ( Observable ) ( ( INodeShelfModel ) uiModel ).getNodeModel() ).deleteObserver( this );
                }
            }
		}
	    if ( tvObs != null )
	    {
		    tvObs.deleteObserver( this );
	    }
	    // dispose() runs after observers are removed, so subclass cleanup cannot be interrupted by
	    // a model update, and before children are removed.
	    dispose();
	    if (subTabs!=null)
	    	subTabs.destroy();
	    removeAll();
	    parentTV = null;
    }
    
    public void dispose() {
    }


    //-- override this if you need something to be invoked when
    //-- an entity changes
    public void update(Observable obs, Object obj)
    {
        // Notifications from the parent TabbedView's observable are line updates and never reach
        // the ModelUpdateType dispatch below.
        if (obs != null && obs.equals(tvObs))
        {
            if (db.on()) db.println("Calling refreshMyLines on " + this);
            refreshMyLines(obj);
            return;
        }

        if (obj instanceof Integer)
        
        {
			Integer i = (Integer)obj;
			// System time changes are passed on only when the node model provides the feature;
			// this dereferences uiModel, so an Integer update must not arrive while uiModel is
			// null.
			if (i.equals(ModelUpdateType.SYSTEM_TIME_CHANGED) &&
				uiModel.getNodeModel().provides(Feature.SYSTEM_TIME))
			{
				changeMessage(obs,obj);
			}
			else if (i.equals(ModelUpdateType.CHANGED))
				changeMessage(obs,obj);
			else if (i.equals(ModelUpdateType.DELETED))
				deleteMessage(obs,obj);
			else if (i.equals(ModelUpdateType.ADDED))
				structureChangeMessage(obs,obj);
		}
	}

	/**
	 * subclasses override this to provide behaviour
	 */
    protected void changeMessage(Observable obs, Object obj)
    {
    	if (db.on()) db.println("update: got CHANGED from "+obs.getClass());
    	if (getUiModel()!=null)
			requestRefresh(this, null);
    }
	
	/**
	 * This method sets up a worker method request and puts it in the Swing 
	 * event queue.  Clients provide a reason and an
	 * optional runnable.  The reason is used to test for refresh requests
	 * in the queue.  If the below method is called multiple times all with 
	 * the same reason before refresh has been processed, only one refresh
	 * will occur.
	 * @param reason -- an object identifying the reason for the refresh
	 * @param refresherRunnable -- optional runnable doing the refresh
	 */
	protected void requestRefresh(Object reason, Runnable refresherRunnable)
	{
		// Coalesces refreshes: a reason already in refreshObjects means a PaneRefresher for it is
		// still queued, so no second one is posted. The reason is added in the PaneRefresher
		// constructor, before invokeLater, so a second call racing with this one can still post
		// twice.
		if (isRefreshRequested(reason))
		{
			if (db.on()) db.println("requestRefresh: refresh already requested");
		}
		else
			SwingUtilities.invokeLater(new PaneRefresher(this, reason, refresherRunnable));
	}
	
	/**
	 * Answer the question "Has my parent Pane been told to refresh?"
	 * @param reason -- the reason to test
	 * @return boolean TRUE if refresh is already requested
	 */
	protected boolean isRefreshRequested(Object reason)
	{
		return refreshObjects.contains(reason);
	}

	/**
	 * Set whether we are in the queue or not
	 * @param refreshRequested -- set flag
	 */
	protected void setRefreshRequested(Object reason, boolean refreshRequested)
	{
		// Removing a reason that is not present has no effect; reasons are matched with equals, so
		// equal objects share one pending refresh.
		if (refreshRequested)	
			refreshObjects.add(reason);
		else
		{
			refreshObjects.remove(reason);
			reason = null;
		}
	}
	
	/**	
	 * is this pane destroy()'ed?
	 */
	protected boolean isDestroyed()
	{
		return destroyed;
	}
	
	/**
	 * This method/class runs in the Swing Event Dispatch Thread.
	 */
	public static class PaneRefresher implements Runnable
	{
		/**
		 * The parent AbstractPane
		 */
		private AbstractPane _ap;
	
		/**
		 * The optional reason object.
		 */
		private Object obj;
		
		/**
		 * The optional runnable doing the refresh.
		 */
		private Runnable refresher;
		
		/**
		 * Construct a runnable onbject to refresh a Pane
		 * @param ap -- the AbstractPane to initiate a refresh on
		 * @param reason -- object passed into 'request refresh' (can be null)
		 * @param refresher -- overriding refresh runnable
		 */
		public PaneRefresher(AbstractPane ap, Object reason, Runnable refresher)
		{
			this.obj 		= reason;
			this.refresher 	= refresher;
			this._ap 	 	= ap;
			_ap.setRefreshRequested(reason, true);
		}
		
		/**
		 * Refresh the linked Objects
		 */
		public void run()
		{
			try
			{
				// A pane destroyed after the request was queued is skipped; its reason stays in
				// refreshObjects.
				if (_ap.isDestroyed())
					return;
				// The reason is cleared before the refresh runs, so a change arriving during
				// refresh() queues a new refresh instead of being lost.
				_ap.setRefreshRequested(obj, false);
				if (_ap.getUiModel() != null)
				{
					if (refresher != null)
					{
						if (db.on()) db.println("PaneRefresher.run: running a refresher");
						refresher.run();
					}
					else
					{
						if (db.on()) db.println("PaneRefresher.run: calling refresh()");
						_ap.refresh();
					}
				}
				else
				{
					if (db.on()) db.println("PaneRefresher.run: uiModel is null, NOP");
				}
			}
			catch (Exception ex)
			{
				// errors of a pane destroyed meanwhile are not reported
				if (!_ap.isDestroyed())
				{
					db.printStackTrace( ex );
					ErrorMsg.displayError(_ap,CEMC.EID_FAIL_REFRESH_PANE);
				}
			}			
			finally
			{
				// References are dropped after one run so a queued or retained refresher does not
				// keep the pane alive; run() must not be called twice, since _ap is then null.
				obj = null;
				refresher = null;
				_ap = null;
			}
		}
	}

	/**
	 * Set the cursor shape.  The cursor shape
	 * can be changed on the main application window.
	 * @param cursorType
	 */
	protected void setCursor(int cursorType){
        // The toolkit may have been unavailable at construction; it is looked up again and quietly
        // skipped if still missing.
        if ( uiToolkit == null ) {
            getUiToolkit();
        }

        if ( uiToolkit != null ) {
            uiToolkit.setCursor(cursorType);
        }
    }
	
	/**	
	 * delete messages from models
	 * @param obs
	 * @param obj
	 */
	protected void deleteMessage(Observable obs, Object obj)
	{
	}
	
    public Dimension getMinimumSize()
    {
        // Every pane reports a fixed minimum of 500 by 200 pixels, whatever its content.
        return new Dimension(500, 200);

    }

	/**	
	 * structure change messages from models
	 * @param obs
	 * @param obj
	 */
	protected void structureChangeMessage(Observable obs, Object obj)
	{
	}
	
	/**
	 * By default controls need the highest privilege level to be enabled, so a subclass must lower
	 * it to let other users use them.
	 */
	private SecurityLevel defaultSecurityLevel = SecurityLevel.SUPERUSER;

	/**
	 * enable button based on privileges of login and associated uiModel object
	 */
	public void enableComponent( JComponent component)
	{
		// With no model, the component is always disabled.
		if ( uiModel == null ) {
			component.setEnabled(false);
		} else {
			enableComponent(component, uiModel);
		}
	}
	/**
	 * enable button based on privileges of login and associated uiModel object
	 */
	protected void enableComponent( JComponent component, IModel uiModel)
	{
		enableComponent(component, uiModel, defaultSecurityLevel);
	}
	/**
	 * enable button based on privileges of login and associated uiModel object
	 */
	protected void enableComponent( JComponent component, IModel uiModel, SecurityLevel privilegeLevelRequired)
	{
		component.setEnabled(isUserAuthorized(uiModel, privilegeLevelRequired));
	}
	/**
	 * set the privilege level to be used when none is specified 
	 * @param defaultSecurityLevel
	 */
	protected void setDefaultPrivilegeLevel(SecurityLevel defaultSecurityLevel)
	{
		// A null level is ignored, so the default is never null.
		if (defaultSecurityLevel!=null)
			this.defaultSecurityLevel = defaultSecurityLevel;
	}
	
	/**
	 * get the concrete default security level used in this Pane.
	 * @return
	 */
	protected SecurityLevel getDefaultPrivilegeLevel()
	{
		return defaultSecurityLevel;
	}

	/**
	 * Is the user authorized for the Pane's Model privileged according to defaultSecurityLevel
	 * @return
	 */
	public boolean isUserAuthorized()
	{
		return isUserAuthorized(uiModel);
	}

	/**
	 * Is the user authorized for the Pane's Model privileged according to the param pl
	 * @param pl
	 * @return
	 */
	protected boolean isUserAuthorized(SecurityLevel pl)
	{
		return isUserAuthorized(uiModel,pl);
	}
	/**
	 * Is the user authorized for the specified model privileged according to defaultSecurityLevel
	 * @param uiModel
	 * @return
	 */
	protected boolean isUserAuthorized(IModel uiModel)
	{
	    return isUserAuthorized(uiModel, defaultSecurityLevel);
	}

	/**
	 * Is the user authorized for the specified model privileged according to given param pl
	 * @param uiModel
	 * @param pl
	 * @return
	 */
	public static boolean isUserAuthorized(IModel uiModel, SecurityLevel pl)
	{
		if ( uiModel != null ) {
			INodeModel nodeModel = uiModel.getNodeModel();
			// A model without a node model denies access, since there is no user level to compare.
			if ( nodeModel == null ) {
				return false;
			}
			if ( isPrivilegeSufficent( nodeModel.getSecurityLevel(), pl) )
				return true;
		}
		else
		{
				if (db.on()) db.println("Access denied: null Model");
		}
		return false;
	}

	/**
	 * if the user has sufficient privilege for the specified model privilege level, the below returns TRUE 
	 * @param userLevel
	 * @param modelLevel
	 * @return boolean 
	 */
	private static final boolean isPrivilegeSufficent(
		SecurityLevel userLevel, 
		SecurityLevel modelLevel)
	{
		//-- the highest level (3) always wins...
		if ( userLevel.value() == 3 )
		{
			return true;
		}

		boolean rc = false;
		// Levels compare only against 0, 1, 2 and 3 (3 is handled above); a model level of 0
		// admits every user, 1 admits users at 1 or 2, 2 admits only users at 2, and any other
		// value denies access. For example, user 1 against model 2 is false, and user 3 against
		// anything is true.
		switch (modelLevel.value())
		{
			case 0:
			{
				rc = true;
				break;
			}
			case 1:
			{
				rc = 	( userLevel.value() == 1) ||
						( userLevel.value() == 2 );
				break;
			}
			case 2:
			{
				rc = 	( userLevel.value() == 2 );
				break;
			}
			default:
			{
				rc = false;
				break;
			}
		}
		if (!rc)
			if (db.on()) db.println("Access denied : insuf priv (required="+modelLevel.value()+", curr="+userLevel.value()+")");
		return rc;
	}

	/**
	 * @return the help id of this pane, null by default
	 */
	public CSHelpID getHelpID() {
		return null;
	}

	/**
	 *  For concrete classes to provide updates of the lines.
	 *  Override this in your Pane to handle updates from the parent TabbedView.
	 */
	protected void refreshMyLines( Object obj ) {
		// default implementation doesn't do anything.
	}
	
	/**
	 * Get the fullName
	 * @return String
	 */
	public String getFullName() {
	    // The name is cached on first use; a parent set or renamed later does not change it.
	    // Nested panes give paths such as "/Outer/Inner".
	    if ( fullName == null ) {
	        if (parentTV!=null && parentTV.getParent() instanceof AbstractPane) {
	            String parentName = ((AbstractPane)parentTV.getParent()).getFullName();
	            fullName = parentName + "/" + this.getName();
	        } else {
	            fullName = "/"+this.getName();
	        }
	    }
	    
		return fullName;
	}
	
	/**
	 * stop in progress cell editing for an editable table in this pane (eg for the node status pane)
	 */
	protected void stopTableCellEditing()
	{
		if (table!=null && table.getCellEditor()!=null)
		{
			try
			{
				// If stopping fails, for example because the value does not validate, the edit is
				// cancelled so the table does not stay in edit mode.
				table.getCellEditor().stopCellEditing();
			}
			catch (Exception e)
			{
				table.getCellEditor().cancelCellEditing();
			}
		}
	}
	
	/**
	 * abort in progress cell editing for an editable table in this pane (eg for the node status pane)
	 */
	protected void cancelTableCellEditing()
	{
		if (table!=null && table.getCellEditor()!=null)
		{
			table.getCellEditor().cancelCellEditing();
		}
	}
		
	protected void printStackTrace(Exception e)
	{
		db.printStackTrace(e);
	}
	
	protected static final SDebug db = new SDebug( "AbstractPane" );
	/**
	 * Get a nice format of the supplied date
	 * @param d
	 * @return Formated date
	 */
	protected static String getFormattedDateTime(Date d) {
	    // A single formatter is shared without locking; DateFormat is not thread-safe, so this is
	    // meant for the event thread only. It uses the default locale and the LONG style for both
	    // date and time.
	    if ( dateFormat == null ) {
		    dateFormat = DateFormat.getDateTimeInstance	(
			    DateFormat.LONG, DateFormat.LONG
			    );
	    }
	    return dateFormat.format(d);
	}
	/**
	 * Convenience call to getFormattedDateTime() which takes
	 * an date but uses the current date/time for you.
	 * @pre none
	 * @post See getFormattedDateTime()
	 * @return String
	 */
	protected static String getFormattedDateTime() {
		return getFormattedDateTime(new Date());
	}
}
