/*
 * Swing pane that lists the server trails held by the ServerTrailsDirector in a read-only table,
 * with Create and Delete buttons below it. The UI is built lazily on the first enteringPage call,
 * and director notifications refresh the table only after that. The table model, the renderer and
 * the delete handler all read the shared tableDataList, which refresh replaces with a list copied
 * from the director's current set. Delete collects the selected rows, checks the Network for
 * trails in use to build a warning, asks for confirmation in a modal option dialog, and then
 * deletes each trail through the Network. Column preferences are restored on entry and saved on
 * leaving or destroy through TablePropertyMgr.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.HoServerTrailModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.model.LoServerTrailModel;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.ServerTrailModel;
import sellatix.cms.model.ServerTrailProtection;
import sellatix.cms.model.ServerTrailsDirector;
import sellatix.cms.topo.Network;
import sellatix.cms.topo.ServerTrailException;
import sellatix.util.PluralisationUtil;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.MultiLineLabelUI;
import sellatix.util.gui.ServerTrailUtil;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Set;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * The pane listens to its own buttons, to the table's selection model and to its own table model,
 * so all enablement of the Delete button is decided in this class.
 */
public class ServerTrailPane  extends AbstractPane  implements ActionListener, ListSelectionListener, TableModelListener
{
    public static final String CREATE = "Create...";
    public static final String DELETE = "Delete...";
    /**
     * Director singleton: the source of the table rows and the Observable this pane registers with
     * in the constructor.
     */
    protected ServerTrailsDirector std = ServerTrailsDirector.instance();
    protected ServerTrailTableModel dataModel;
    /**
     * Row data: row index n of the table is element n of this list, and each element is a
     * ServerTrailModel. It is null until init and is replaced, not edited, on each refresh.
     */
    protected ArrayList tableDataList;
    UScrollPane scrollPane;
    private JPanel buttons;
    private JButton createPB;
    private JButton deletePB;
    /**
     * Set at the end of init. The update and destroy methods check it because the table and
     * buttons do not exist before then.
     */
    private boolean inited = false;

    Attribute[] trailProtectionTypes =
    {
        new Attribute( "PREEMPTIBLE", new Integer( 0 ) ),
        new Attribute( "UNPROTECTED", new Integer( 1 ) ),
        new Attribute( "FULLY PROTECTED", new Integer( 2 ) )
    };

    /**
     * Registers as an observer before any UI exists, so update must ignore notifications until
     * init has run.
     */
    public ServerTrailPane( String title, TabbedView parentTV )
    {
        super( title, parentTV.getUiModel(), parentTV );
        std.addObserver( this );

    }

    public boolean isInited()
    {
        return inited;
    }

    /**
     * Steps run in dependency order: the model comes before the table that wraps it,
     * prepareColumns needs the table, and getButtonBar creates deletePB, which
     * setEditDeleteEnabled dereferences on every refresh.
     */
    protected void init()
    {
        tableDataList = new ArrayList();

        dataModel = createTableModel();
        dataModel.addTableModelListener(this);
        table = new UTable( dataModel );
        table.setRowSelectionAllowed( true );
        table.setSelectionMode( ListSelectionModel.MULTIPLE_INTERVAL_SELECTION );
        table.getSelectionModel().addListSelectionListener( this );

        // Columns are looked up by header text, so the column names must stay unique.
        prepareColumns();

        this.setLayout( new BorderLayout() );
        scrollPane = new UScrollPane( table );
        this.add( scrollPane, BorderLayout.CENTER );


        setDefaultPrivilegeLevel( SecurityLevel.PROVISIONING );

        buttons = getButtonBar();
        this.add( buttons, BorderLayout.SOUTH );

        inited = true;
    }

    /**
     *  Override to provide need object.
     */
    protected ServerTrailTableModel createTableModel()
    {
        return new ServerTrailTableModel();
    }

    /**
     *  Override to provide customization of columns.
     */
    protected void prepareColumns()
    {
        // One renderer instance serves every column, because it switches on the model column index
        // itself.
        ServerTrailRenderer stRenderer = new ServerTrailRenderer();
        for(int i = 0; i < dataModel.getColumnCount(); i++ )
            table.getColumn( dataModel.getColumnName( i ) ).setCellRenderer( stRenderer );
    }

    /**
     * The first entry builds the UI, and every entry reloads the rows before saved column
     * preferences are applied. Any exception is only logged, so the tab still opens.
     */
    public void enteringPage()
    {
        if( db.on() )
        {
            db.println( ">>>  enteringPage" );
        }

        try
        {
            if( !inited )
                init();
            refresh();

            TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
        }
        catch( Exception e )
        {
            db.printStackTrace( e );
        }
        if( db.on() )
        {
            db.println( "<<< enteringPage()" );
        }
    }

    public void leavingPage() throws Exception
    {
        if( db.on )
            db.println( ">>> leavingPage()" );
        TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
    }

    /**
     * Only director notifications are handled, and only once the table exists.
     */
    public void update( Observable o, Object arg )
    {
        db.fine( "update(" + o + ", " + arg + ")" );
        if( o instanceof ServerTrailsDirector )
            if( inited )
                refresh();
    }

    public void refresh()
    {
        // Copies the director's current set into a fresh list, so later changes to that set do not
        // alter the rows shown until the next refresh.
        Set set = std.getServerTrails();
        tableDataList = new ArrayList( set );
        refreshTable();
    }

    /**
     * fireTableDataChanged sends an UPDATE event covering all rows, so tableChanged runs
     * synchronously before the selection check below.
     */
    protected void refreshTable()
    {
        //This will do a repaint of the table
        dataModel.fireTableDataChanged();

        int selectedIndex = table.getSelectedRow();

        // With no selected row (-1), delete is disabled and the selection cleared.
        if( selectedIndex < 0 || selectedIndex > dataModel.getRowCount() )
            setEditDeleteEnabled( false );
    }

    /**
     * Authorization overrides the request, so an unauthorized user never gets Delete enabled.
     * Disabling also clears the selection, and Delete is enabled only when allowed and at least
     * one row is selected.
     */
    protected void setEditDeleteEnabled( boolean b )
    {
        if( !isUserAuthorized() )
            b = false;

        if( !b )
        {
            clearTableSelection();
        }

        deletePB.setEnabled( b && (table.getSelectedRowCount() > 0) );
    }

    protected void clearTableSelection()
    {
        if( table != null )
        {
            // removeRowSelectionInterval(0, -1) would be an invalid range, so an empty list is
            // skipped. The list size matches getRowCount.
            if( !tableDataList.isEmpty() )
                table.removeRowSelectionInterval( 0, tableDataList.size() - 1 );
        }
    }

    protected void removeActionListeners()
    {
        createPB.removeActionListener( this );
        deletePB.removeActionListener( this );
    }

    /**
     *  Tidy up the tabs class as we are going.
     */
    public void destroy()
    {
        if( db.on() )
            db.println( ">>>  destroy()" );

        TablePropertyMgr.setColumnPrefs( table, getClass().getName() );

        if( inited )
            removeActionListeners();
        super.destroy();
    }

    /// ********************** EVENT HANDLERS *****************************


    public void actionPerformed( ActionEvent evt )
    {
        Object source = evt.getSource();

        if( source == createPB )
        {
            // Constructs a ServerTrailDialog owned by the frame that contains parentTV.
            new ServerTrailDialog( JOptionPane.getFrameForComponent( parentTV ) );
        } else if( source == deletePB )
        {
            // Selected indexes are used directly as positions in tableDataList.
            int[] selectedinds = table.getSelectedRows();
            ServerTrailModel []strailsToDelete = new ServerTrailModel[selectedinds.length];
            boolean isInUse = false;
            for( int i=0; i<selectedinds.length; ++i )
            {
                int index = selectedinds[i];
                // Guards against a selection index beyond the current list, which can happen if
                // the list was replaced after the selection was made.
                if( index < tableDataList.size() )
                {
                    strailsToDelete[i] = (ServerTrailModel)tableDataList.get( index );
                    // A single selected trail that is in use is enough to trigger the warning.
                    if( Network.instance().isServerTrailInUse( strailsToDelete[i].getServerTrailLinkId() ) )
                    {
                        isInUse = true;
                    }

                }
            }
            String inUseString = null;
            if( isInUse )
            {
                // The wording depends on how many rows are selected, not on how many are in use.
                // For example, with 3 selected and 1 in use, the plural "Some server trails are in
                // use" text is shown.
                if( selectedinds.length == 1)
                    inUseString = "The server trail is in use.  Deleting the server trail will cause\n" +
                                "circuits provisioned over the server trail to go into PARTIAL state.";
                else
                    inUseString = "Some server trails are in use.  Deleting the server trails will cause\n" +
                                "circuits provisioned over the server trails to go into PARTIAL state.";

            }
            ServerTrailDeletionConfirmDialog delDialog = new ServerTrailDeletionConfirmDialog( strailsToDelete, inUseString );
            delDialog.show();
            // isOk is true only if the user chose Yes in the modal dialog, so a No or a closed
            // window deletes nothing.
            if( delDialog.isOk() )
            {
                deleteServerTrail( strailsToDelete );
            }
        }
    }

    /**
     * Each trail is deleted independently: a ServerTrailException is logged with the node name and
     * id, and the loop continues, so a partial deletion is possible.
     */
    private void deleteServerTrail(ServerTrailModel[] strailsToDelete)
    {
        ServerTrailModel strailmodel = null;
        for( int i=0; i<strailsToDelete.length; ++i )
        {
            strailmodel = strailsToDelete[i];

            try
            {
                Network.instance().deleteServerTrail( strailmodel.getServerTrailLinkId() );
            }
            catch( ServerTrailException ste )
            {
                db.println("ServerTrailPane: unable to delete server trail on node "
                        + strailmodel.getSrcNode().getName()
                        + " with id " + strailmodel.getServerTrailLinkId().getUniqueId() );
            }
        }

    }


    /// ********************** BUTTONS *****************************

    protected JPanel getButtonBar()
    {
        // Both buttons are created here, which is why init must call this before refresh enables
        // or disables deletePB.
        createPB = makeActionButton( CREATE );
        deletePB = makeActionButton( DELETE );

        JPanel platt = createHorizontalPanel( null );
        CSHelpButtonPane helpBP = new CSHelpButtonPane( getHelpID() );
        helpBP.addLeft( createPB );
        helpBP.addLeft( deletePB );
        platt.add( helpBP );

        return platt;
    }


    /**
     * Every action button reports to this pane's actionPerformed and passes through the
     * superclass's enableComponent before being returned.
     */
    protected JButton makeActionButton( String title )
    {
        JButton jb = new JButton( title );
        jb.addActionListener( this );
        jb.setFocusPainted( false );

        enableComponent( jb );

        return jb;
    }


    /// ********************** TABLE HANDLER *****************************


    public void tableChanged( TableModelEvent evt )
    {
        // Only UPDATE events, which include the one from fireTableDataChanged, change the button
        // state. DELETE and INSERT are ignored.
        switch( evt.getType() )
        {
            case TableModelEvent.DELETE:
            {
                break;
            }
            case TableModelEvent.UPDATE:
            {
                try
                {
                    int numRows = dataModel.getRowCount();
                    // editEnabled is true when the table is empty or no valid row is selected.
                    // Example: with 5 rows and row 2 selected it is false, so the selection is
                    // cleared and Delete disabled. With 0 rows it is true, but Delete still stays
                    // off because nothing is selected.
                    boolean editEnabled = (numRows == 0);
                    int selectedIndex = table.getSelectedRow();
                    if( selectedIndex < 0 || selectedIndex >= numRows )
                        editEnabled = true;

                    setEditDeleteEnabled( editEnabled );
                }
                catch( Exception e )
                {
                    // Any failure while checking falls back to disabling Delete and clearing the
                    // selection.
                    setEditDeleteEnabled( false );
                }
                break;
            }
            case TableModelEvent.INSERT:
            {
                break;
            }
        }
    }


    /**
     * Any non-empty selection asks for Delete to be enabled, subject to authorization in
     * setEditDeleteEnabled.
     */
    public void valueChanged( ListSelectionEvent e )
    {
        ListSelectionModel sl = (( javax.swing.ListSelectionModel )e.getSource());
        setEditDeleteEnabled( !sl.isSelectionEmpty() );
    }

    /// ********************** TABLE MODEL *****************************

    protected class ServerTrailTableModel extends AbstractTableModel
    {

        /**
         * These indexes must match the order of columnNames, because getValueAt and the renderer
         * both switch on them.
         */
        public static final int ID_INDEX = 0;
        public static final int SRC_INDEX = 1;
        public static final int DST_INDEX = 2;
        public static final int SIZE_INDEX = 3;
        public static final int NUM_TRAILS_INDEX = 4;
        public static final int PROT_INDEX = 5;
        public static final int SRLG_INDEX = 6;
        
        public final String[] columnNames = {
            "ID", "Source", "Destination", "Size", "# of Trails", "Protection", "SRLG" };

        public int getColumnCount()
        {
            return columnNames.length;
        }

        public String getColumnName( int column )
        {
            return columnNames[column];
        }

        public int getRowCount()
        {
            // Reads the list directly. The table only exists after init has created the list.
            return tableDataList.size();
        }

        public Object getValueAt( int row, int col )
        {
            // A row past the end of the list yields null, which the renderer shows as "Could not
            // retrieve" in the ID, source and destination columns.
            if( tableDataList == null || row >= tableDataList.size() )
                return null;

            ServerTrailModel serverTrail = ( ServerTrailModel )tableDataList.get( row );
        	
            switch( col )
            {
                case ID_INDEX:

                    // Builds text such as "Node: A ID: 7" from the source node name and the link's
                    // unique id, or null when there is no source node.
                    if( serverTrail.getSrcNode() != null )
                        return "Node: " + serverTrail.getSrcNode().getName() + " ID: " + serverTrail.getServerTrailLinkId().getUniqueId();
                    else
                        return null;

                case SRC_INDEX:

                	// Any row that is not an HoServerTrailModel is cast to LoServerTrailModel, so
                	// every row must be one of these two types.
                	if( serverTrail instanceof HoServerTrailModel )
						return ((HoServerTrailModel)serverTrail).getSrcTrailStart();
					else
						return ((LoServerTrailModel)serverTrail).getSrcTrailStart();
                    
                case DST_INDEX:

                	if( serverTrail instanceof HoServerTrailModel )
						return ((HoServerTrailModel)serverTrail).getDstTrailStart();
					else
						return ((LoServerTrailModel)serverTrail).getDstTrailStart();
                
                case SIZE_INDEX:
                    // Size, trail count and protection are returned as raw Integer codes. The
                    // renderer turns size and protection into display values.
                    return new Integer( serverTrail.getTrailSize() );

                case NUM_TRAILS_INDEX:
                    return new Integer( serverTrail.getNumberOfTrails() );

                case PROT_INDEX:
                    return new Integer( serverTrail.getProtectionType() );

                case SRLG_INDEX:
                    // Passed through unchanged and shown by the default renderer using toString.
                    return serverTrail.getSharedRiskLinkGroup();
                    
                default:
                    return "";
            }

        }

        public boolean isCellEditable( int row, int col )
        {
            return false;
        }
    }

    /// ********************** CELL RENDERER *****************************

    protected class ServerTrailRenderer extends DefaultTableCellRenderer
    {
        // Constructor
        public ServerTrailRenderer()
        {
        }

        /**
         *  Change the data object to a string of some sort
         */
        public Component getTableCellRendererComponent( JTable table, Object value,
                                                        boolean isSelected, boolean hasFocus,
                                                        int row, int column )
        {

            // The switch uses the model index, so formatting follows the data even if the user
            // drags columns into a different order.
            switch( table.convertColumnIndexToModel( column ) )
            {
                case ServerTrailTableModel.ID_INDEX:

                    if( value == null )
                        value = "Could not retrieve";

                    break;

                case ServerTrailTableModel.SRC_INDEX:                    
                case ServerTrailTableModel.DST_INDEX:
                	// The value is cast to IPathDefModel, so both trail-start getters must return
                	// that type.
                	if( value == null )
                		value = "Could not retrieve";
                	else
                		value = ServerTrailUtil.getEndpointString( ( IPathDefModel )value );                        
                    break;

                case ServerTrailTableModel.SIZE_INDEX:
                    
                	if( value != null )
                    	value = CircuitSize.getCircuitSize( ( Integer )value ).getCircuitSizeString();

                    break;

                case ServerTrailTableModel.PROT_INDEX:

                    if( value != null )
                        value = ServerTrailProtection.getServerTrailProtection( ( Integer )value );

                    break;                    
            }

            // Columns not handled above, such as the trail count and SRLG, reach the default
            // renderer unchanged.
            return super.getTableCellRendererComponent( table, value,
                    isSelected, hasFocus, row, column );
        }
    }

    public CSHelpID getHelpID()
    {
        return NetCSHelpConst.ServerTrailPane;
    }
    
    /**
     * Not a Swing component itself: it wraps a JOptionPane and records whether the user confirmed.
     */
    protected class ServerTrailDeletionConfirmDialog
    {
        protected boolean ok = false;
        protected Object[] strailsToDelete;
        protected String extraWarnings = null;

        /**
         * Stores the trails to delete and an optional warning. A null warning means no in-use text
         * is shown.
         */
        public ServerTrailDeletionConfirmDialog(Object[]strailsToDelete, String extraWarnings)
        {
            this.strailsToDelete = strailsToDelete;
            this.extraWarnings = extraWarnings;
        }

        public boolean isOk() { return ok; }

        public void show()
        {
            // Builds the question from PluralisationUtil.s applied to the word and the number of
            // selected trails.
            String msg = "Really delete the selected server " +
                PluralisationUtil.s( "trail", strailsToDelete.length ) + "?";
            if( extraWarnings != null )
            {
                // Any warning goes first, separated from the question by a line containing only a
                // space.
                msg = extraWarnings + "\n \n" + msg;
            }

            JLabel msgLabel = new JLabel( msg );
            // MultiLineLabelUI is set on the label so the newlines in the message are rendered.
            msgLabel.setUI( new MultiLineLabelUI() );

            // The array is passed as the JOptionPane message, so the label is the displayed
            // content, while YES_NO_OPTION supplies the buttons.
            Object[] options = { msgLabel };

            JOptionPane jo = new JOptionPane(
                options,
                JOptionPane.QUESTION_MESSAGE,
                JOptionPane.YES_NO_OPTION,
                SellatixDialog.QUESTION_ICON);

            String title = "Delete Server " +
                PluralisationUtil.s( "Trail", strailsToDelete.length );
            // createDialog returns a modal dialog, so show blocks until the user answers or closes
            // the window.
            JDialog dial = jo.createDialog(ServerTrailPane.this, title);
            dial.show();

            // The value is null when the window is closed without a choice. Otherwise it is an
            // Integer, where 0 is YES_OPTION.
            if( jo.getValue() != null )
            {
                if ( ( ( Integer )jo.getValue() ).intValue() == 0 )
                {
                    ok = true;
                }
            }
        }
    }    
}
