/*
 * Shows a table of security policies and lets an authorized user edit the selected one. A
 * SecurityPolicyControl builds the table and button row when its refreshFromModel receives -1,
 * registers NetSecurityModel with its observable manager, and reloads rows on a worker thread;
 * update turns every notification into another refresh request. The Edit button opens
 * SecurityPolicyEditDialog, applies the result through NetSecurityModel to the chosen nodes, and
 * reports unsupported features and failures in one deferred dialog. Column preferences are
 * restored on entering the page and saved on leaving or destruction.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IModel;
import sellatix.cms.model.ISecurityPolicy;
import sellatix.cms.model.NetSecurityModel;
import sellatix.cms.model.NodeModel;
import sellatix.util.IObservableManager;
import sellatix.util.ObservableManager;
import sellatix.util.gui.TextAreaDialog;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

@SuppressWarnings("serial")
public class SecurityPolicyPane extends ObserverPane implements Observer
{
    private static final String EDIT    = "Edit...";
    private JButton  changeButton;
    /**
     * Hold the parent frame, title and message for the Runnable queued by displayStatusMessage,
     * which reads them when it runs on the event thread, not when it is queued.
     */
    private Frame    parentFrame;
    private String   dlgTitle;
    private String   dlgErrMsg;
    /**
     * Both are created in initUi: the south panel holding the Edit and help buttons, and the
     * scroll pane around the policy table.
     */
    private JPanel   buttonRow;
    private UScrollPane policySP;
    private SecurityPolicyControl _dsc;

    /**
     * Only creates the control; the table and buttons are built later, when the control's
     * refreshFromModel receives -1.
     */
    public SecurityPolicyPane( String name, IModel model, TabbedView parentView )
    {
        super( name, parentView );
        _dsc = new SecurityPolicyControl( model );
        setDataSourceControl( _dsc );
    }

    @Override
    public void destroy()
    {
        // Preferences are stored under the class name, the same key enteringPage reads them back
        // from.
        TablePropertyMgr.setColumnPrefs( getTable(), getClass().getName() );
        super.destroy();
    }

    @Override
    public void enteringPage() throws Exception
    {
        super.enteringPage();
        TablePropertyMgr.getColumnPrefs( getTable(), getClass().getName() );
    }
    @Override
    public void leavingPage() throws Exception
    {
        TablePropertyMgr.setColumnPrefs( getTable(), getClass().getName() );
        super.leavingPage();
    }

    private void setTable( JTable table )
    {
        this.table = table;
    }

    @Override
    public void update( Observable obj, Object arg )
    {
        // Every notification requests a refresh whatever its argument; the hint is dropped and
        // null passed instead.
        requestRefresh( obj, null );
    }

    private void displayStatusMessage( String title, String msg )
    {
    	parentFrame = JOptionPane.getFrameForComponent( this );
        dlgTitle = title;
        dlgErrMsg = msg;

        // This will get invoked in the EventDispatchThread.
        SwingUtilities.invokeLater( new Runnable()
        {
            public void run()
            {
                new TextAreaDialog( parentFrame, dlgTitle, dlgErrMsg, 600, 250 );
            }
        });
    }

    /**
     * Runs from the Edit button, which is enabled only while a row is selected, so getSelected is
     * expected to be non-null here. Warnings about unsupported nodes do not stop the change: the
     * policy is still sent to every selected node, and the warnings, then any per-node failures,
     * go into one message.
     */
    private void changeSecurityPolicy()
    {
    	// put in the the potential selected set of the PolicyInfo object.
    	SecurityPolicyEditDialog dlg = SecurityPolicyEditDialog.instance( this, _dsc.getNodes(),
    			_dsc.getSelected().getSecurityPolicy() );
    	dlg.show();
    	// do nothing if user cancelled
    	if( dlg.ok() == false || (dlg.ok() == true && dlg.isDirty() == false) )
    	    return;

    	// sb stays empty when the dialog raises no feature warning and no node fails, and then no
    	// dialog is shown.
    	StringBuffer sb = new StringBuffer();

    	List nodes = dlg.getSelectedList();
    	ISecurityPolicy sp = dlg.getSecurityPolicy();

        // Nodes lacking SEC_PASSWD_AGING are reported only when at least one of these four
        // settings is enabled in the new policy, whether or not that setting was changed.
        if( sp.getForcePasswordChange() ||
        		sp.getPasswordFlippingPolicyEnabled() ||
        		sp.isPasswordExprPolicyEnabled() ||
        		sp.getDisableInactiveUserPolicyEnabled() )
        {
        	String nameList = getFeatureNotSupportedNodes( nodes, Feature.SEC_PASSWD_AGING );
        	if( nameList.length() > 0 )
        	{
        		sb.append( nameList );
        		sb.append( " - do not support the following operations.\n" );
        		sb.append( "  - Force Password Change\n" );
        		sb.append( "  - Minimum Days Before Password Change\n" );
        		sb.append( "  - Password Aging\n" );
        		sb.append( "  - Disable Inactive User\n" );
        		sb.append( "\n" );
        	}
        }

        String nameList = getFeatureNotSupportedNodes( nodes, Feature.SECURITY_VERSIONING );
        // Unlike the aging check, this warning depends on whether the minimum-difference field was
        // edited, not on its value.
        if( nameList.length() > 0 && dlg.isMinChangedCharsInPwdDirty() )
        {
        	sb.append( nameList );
        	sb.append( " - do not support the following operation.\n" );
        	sb.append( "  - Minimum Password Difference\n" );
        	sb.append( "\n" );
        }

    	NetSecurityModel ns = NetSecurityModel.instance();
        // A non-empty map means some nodes failed; formatFailedMap appends its entries after a
        // heading in the same message.
        Map failedList = ns.setSecurityPolicy( sp, nodes );
        // if any failure.
        if( failedList.size() != 0 )
        {
        	sb.append( "Security Policy Change:\n" );
            NetSecurityModel.formatFailedMap( sb, failedList );
        }
        // only bring up dialog if there's something to display.
    	if( sb.length() > 0 )
    		displayStatusMessage( "Security Policy Change Results", sb.toString() );
    }

    /**
     * Joins with ", " the names, in list order, of nodes that do not provide featureType. For
     * nodes A (provides it), B and C the result is "B, C"; if every node provides it, or the list
     * is empty, it is "", which callers treat as nothing to report.
     */
    private String getFeatureNotSupportedNodes( List nodes, Feature featureType )
    {
    	StringBuffer sb = new StringBuffer();
    	boolean firstNode = true;
    	for( Iterator it = nodes.iterator(); it.hasNext(); )
    	{
    		NodeModel nm = (NodeModel) it.next();
    		if( nm.provides( featureType ) )
    			continue;
    		if( firstNode )
    		{
                sb.append( nm.getName() );
    			firstNode = false;
    		}
    		else
    			sb.append( ", " ).append( nm.getName() );
    	}
    	return sb.toString();
    }

    // this pane is initialized upon first entry. Add button management method here
    // for potential enable/disable use.
    private void manageButtons()
    {
    	// Right after initUi builds the table no row is selected, so getSelected returns null and
    	// the button starts disabled.
    	boolean enable = this.isUserAuthorized() && _dsc.getSelected() != null;
    	changeButton.setEnabled( enable );
    }

    @SuppressWarnings("serial")
    private class SecurityPolicyControl extends AbstractDataSourceControl
    {
        private IModel                  _model;
        private NetSecurityModel       _secuModel;
        private ObservableManager       _om;
        private SecurityPolicyDataSource _ds;
        private SortableRowTableModel   _tm;
        /**
         * _updater is the running worker or null and _needsUpdate a pending request; both are read
         * and written only under the control's lock.
         */
        private Thread                  _updater;
        private boolean                 _needsUpdate;

        SecurityPolicyControl( IModel model )
    	{
    		_model = model;
            _secuModel = null;
            _om = new ObservableManager( SecurityPolicyPane.this, true );
            _ds = null;
            _tm = null;
            _updater = null;
            _needsUpdate = false;
    	}

        /**
         * Reads and clears the flag under the control's lock, so a refresh requested during
         * doUpdate makes the worker loop run once more. With no request left, the worker is
         * released under the same lock, so the next refresh starts a new one.
         */
        private synchronized boolean needsUpdate()
        {
            if( _needsUpdate )
            {
                if( db.on() )
                    db.println( "updater starting update" );
                _needsUpdate = false;
                return true;
            }
            _updater = null;
            return false;
        }

        private void doUpdate()
        {
            // errors while loading the rows are ignored.
            try
            {
                _ds.refreshFromModel( _tm );
            } catch( Exception e ) {}
        }

        /**
         * Never waits for a load: it marks a request and starts a worker only if none is running.
         * Calls made while a load runs collapse into one more pass; three calls during one
         * doUpdate cause exactly one further doUpdate, since each just sets the flag to true
         * again.
         */
        public synchronized void refreshFromModel() throws Exception
        {
            if( db.on() )
                db.println( "refreshFromModel()" );

            _needsUpdate = true;
            if( _updater == null )
            {
                _updater = new Thread( new Runnable()
                            {
                                public void run() {
                                    // The status text brackets the whole loop, so it stays set
                                    // across several passes and is cleared only when the worker
                                    // exits.
                                    uiToolkit.setSBText( "Loading policies..." );
                                    while( needsUpdate() )
                                        doUpdate();
                                    uiToolkit.setSBText( "" );
                                    if( db.on() )
                                        db.println( "updater done" );
                                }
                            } );
                if( db.on() )
                    db.println( "updater created" );
                _updater.start();
            }
        }

        /**
         * -1 first builds the layout, table, data source and table model; the no-arg refresh uses
         * _ds and _tm created there, so -1 has to come before any other id.
         */
        public void refreshFromModel( int oid ) throws Exception
        {
            if( oid == -1 )
                initUi();
            refreshFromModel();
        }

        public void applyToModel() { }

        //----------------------
        // ObservableMgr stuff.
        //----------------------

        public IObservableManager getObservableManager()
        {
            return _om;
        }

        public void disposeDataSource()
        {
            // _secuModel is set only in initTable, so before initUi has run it is still null here.
            _om.removeObservable( _secuModel );
        }

        //------------------
        // ActualModel stuff.
        //------------------

        SecurityPolicyDataSource.PolicyInfo getSelected()
        {
            final JTable table = getTable();
            int row = table.getSelectedRow();

            // Column 0 holds the PolicyInfo row object; the bounds check turns no selection (-1)
            // into null.
            if( row >= 0 && row < table.getRowCount() )
                return (SecurityPolicyDataSource.PolicyInfo) _tm.getValueAt( row, 0 );
            else
                return null;
        }

        /**
         * For passing the node selection list to the edit dialog.
         * @return a list of NodeModel
         */
        List getNodes()
        {
        	return _ds.getNodes();
        }

        /**
         * Registers NetSecurityModel with _om, which was created for this pane. Single selection
         * keeps getSelected to one policy.
         */
        UScrollPane initTable()
        {
            _secuModel = NetSecurityModel.instance();
            _om.addObservable( _secuModel );
            _ds = new SecurityPolicyDataSource( _model );
            _tm = new SortableRowTableModel( _ds, _ds.getRenderers(), _ds.getRowObjectClass() );
            setTable( new UTable( _tm ) );
            _tm.initTable( getTable() );
            ListSelectionModel selModel = getTable().getSelectionModel();
            selModel.setSelectionMode( ListSelectionModel.SINGLE_SELECTION );
            selModel.addListSelectionListener( new ListSelectionListener() {
            	public void valueChanged( ListSelectionEvent e )
                {
            		// avoid duplicated call when mouse click over the table.
            		if( e.getValueIsAdjusting() == false )
            			manageButtons();
                }
            });

            return new UScrollPane( getTable() );
        }

        void initUi()
        {
            setLayout( new BorderLayout() );

            buttonRow = createHorizontalPanel( null );
            buttonRow.setLayout( new BorderLayout() );

            policySP = initTable();

            changeButton = new JButton( EDIT );
            changeButton.addActionListener(new ActionListener() {
                public void actionPerformed( ActionEvent e )
                {
                	changeSecurityPolicy();
                }
            });

             // Called only after the button exists and initTable has set _tm and the table, since
             // manageButtons uses both.
             manageButtons();
             JPanel pnlButtons = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );
             JPanel pnlHelp = new JPanel( new FlowLayout( FlowLayout.LEFT, 5, 5 ) );

                pnlButtons.add( changeButton );
                pnlHelp.add( new CSHelpButton( NetCSHelpConst.SecurityPolicyPane ) );

            buttonRow.add( pnlButtons, BorderLayout.CENTER );
            buttonRow.add( pnlHelp, BorderLayout.EAST );

            add( policySP, BorderLayout.CENTER );
            add( buttonRow, BorderLayout.SOUTH );
        }
    }
}
