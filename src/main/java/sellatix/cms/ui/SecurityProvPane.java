/*
 * Hosts the security sub-tabs in a SubTabbedView at fixed indices, choosing real or no-privilege
 * panes for Active Logins and Policy from the user's super-user status. Its ObservableMgr
 * registers NetSecurityModel on refreshFromModel(-1); when that model reports CHANGED, update
 * compares the current status with the cached one and, only on a change, replaces both tabs in
 * place. The pane has no data of its own to show, so refresh and displayErrorDialog do nothing.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;

import java.awt.GridLayout;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JTabbedPane;

// Tabbed pane holding the Users, Active Logins and Policy security tabs; the latter two
// are replaced by no-privilege panes when the user is not a super user.
public class SecurityProvPane extends ObserverPane implements Observer
{
    /**
     * Positions in subTabs: the constructor adds tabs in this order and update replaces them by
     * the same indices, so they must stay 0, 1 and 2 in add order.
     */
    private final int USER_TAB = 0;
    private final int ACTIVE_TAB = 1;
    private final int POLICY_TAB = 2;
	private static final SDebug db = new SDebug( "SecurityProvPane" );
	TabbedView parentView = null;
    /**
     * Cached status that update compares against; it is recomputed in the constructor and changed
     * only when update sees a different value.
     */
    boolean isSuperUser = isUserAuthorized( SecurityLevel.SUPERUSER );
	private ObservableMgr _omgr;

	public SecurityProvPane( String name, TabbedView parentView )
	{
		super( name, parentView );
		this.parentView = parentView;
		subTabs = new SubTabbedView( parentView.getUiModel(), parentView );
		_omgr = new ObservableMgr();
		setDataSourceControl( _omgr );

		subTabs.setTabPlacement( JTabbedPane.TOP );
        subTabs.add( new SecurityUsersPane( "Users", parentView.getUiModel(), subTabs ), USER_TAB );

        // check: if user is not super user, show no privilege instead
        isSuperUser = isUserAuthorized( SecurityLevel.SUPERUSER );

        if( isSuperUser )
        {
        	subTabs.add( new SecurityActivePane( "Active Logins", parentView.getUiModel(), subTabs ), ACTIVE_TAB );
        	subTabs.add( new SecurityPolicyPane( "Policy", parentView.getUiModel(), subTabs ), POLICY_TAB );
        }
        else
        {
        	subTabs.add( new NoPrivilegePane( "Active Logins", parentView ), ACTIVE_TAB );
        	subTabs.add( new NoPrivilegePane( "Policy", parentView ), POLICY_TAB );
        }

		setLayout( new GridLayout( 1,1 ));
		add( subTabs );
	}

	public void update( Observable from, Object hint )
	{
		if( db.on ) db.println( "update:enter: from: " + from.toString() );

		boolean isSuperUser2 = isUserAuthorized( SecurityLevel.SUPERUSER );
		// Other observables and other hints are ignored. For a user demoted from super user, the
		// cached true differs from the new false, so both privileged tabs are swapped for
		// NoPrivilegePane; an unchanged status leaves the tabs as they are.
		if( from instanceof NetSecurityModel && hint == ModelUpdateType.CHANGED )
		{
			if( isSuperUser != isSuperUser2 )
			{
				isSuperUser = isSuperUser2;
				if( isSuperUser )
				{
					if( db.on ) db.println( "update: super user" );

					// create the Active tab
					SecurityActivePane sap = new SecurityActivePane( "Active Logins", parentView.getUiModel(), subTabs );
					subTabs.setComponentAt( ACTIVE_TAB, sap );
					try
					{
						// A new pane gets enteringPage only when its tab is currently showing; an
						// exception there is only logged, and the pane stays in the tab.
						if( subTabs.getComponentAt( ACTIVE_TAB ).isShowing() )
							sap.enteringPage();
					}
					catch( Exception e )
					{
						if( db.on ) db.println( "update: exception in update ACTIVE_TAB" );
					}

					// create the Policy tab
					SecurityPolicyPane spp = new SecurityPolicyPane( "Policy", parentView.getUiModel(), subTabs );
					subTabs.setComponentAt( POLICY_TAB, spp );
					try
					{
						if( subTabs.getComponentAt( POLICY_TAB ).isShowing() )
							spp.enteringPage();
					}
					catch( Exception e )
					{
						if( db.on ) db.println( "update: exception in update POLICY_TAB" );
					}
				}
				else
				{
					if( db.on ) db.println( "update: non-super user" );
					subTabs.setComponentAt( ACTIVE_TAB, new NoPrivilegePane( "Active Logins", parentView ) );
					subTabs.setComponentAt( POLICY_TAB, new NoPrivilegePane( "Policy", parentView ) );
				}
			}
		}
		if( db.on ) db.println( "update:exit" );
	}

	public void refresh()
	{
	    // no ops
	}
	
	public void enteringPage() throws Exception
	{
	    super.enteringPage();
	}
	
	public void leavingPage() throws Exception
	{
	    super.leavingPage();
	}

    protected void displayErrorDialog( Pane parentOfDlg, Exception e, String msg )
	{
	    // no ops
	}

	@SuppressWarnings("serial")
	private class ObservableMgr extends AbstractDataSourceControl
	{
	    private NetSecurityModel		_secuModel;
	    private ObservableManager		_om;

	    ObservableMgr()
	    {
	        _secuModel = null;	// created on the first refresh.
	        _om = new ObservableManager( SecurityProvPane.this, true );
	    }

	    /**
	     * Only -1 acts: it fetches the NetSecurityModel singleton and registers it with _om; every
	     * other id is ignored.
	     */
	    public void refreshFromModel( int objectId ) throws Exception
	    {
	        if( objectId == -1 )
	        {
	            _secuModel = NetSecurityModel.instance();
	            _om.addObservable( _secuModel );
	        }
	    }

	    public synchronized void refreshFromModel() throws Exception { }
	    public void applyToModel() { }

	    public IObservableManager getObservableManager()
	    {
	        return _om;
	    }

	    public void disposeDataSource()
	    {
	        _om.removeObservable( _secuModel );
	    }
	}

}
