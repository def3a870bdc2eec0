/*
 * Provides the base for optical line provisioning tables: each row is an AbstractOpticsLineModel
 * shown through an OscmOTSTableModel, with combo and fixed-length editors on editable columns.
 * Building the table waits for the first enteringPage call, when init creates the data model,
 * picks the table class, sets up columns and observes each non-null line model. Edits mark the
 * pane dirty, and applyChangesToModel asks for confirmation when an admin state moves to a form of
 * out-of-service before writing all changes through the data model. A line model's CHANGED
 * notification schedules a refresh of just that row, and column preferences are saved and restored
 * per concrete class.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.FixedLengthField;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.BorderLayout;
import java.util.Arrays;
import java.util.NoSuchElementException;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;
import javax.swing.table.TableModel;

abstract public class AbstractOscmProvPane extends NodeProvPane implements TableModelListener
{

    protected OscmOTSTableModel dataModel;
    protected OpticsModuleModel eqpmtModel;
    protected AbstractOpticsLineModel[] lineModels;
    protected int numLines;
    /**
     * Stays true until init completes; enteringPage checks it so the table is built only once, on
     * first entry.
     */
    private boolean notInited = true;


    /**
     * Only stores the line array; no table, data model or observers exist until init runs.
     */
    public AbstractOscmProvPane( String lbl,
            TabbedView owner,AbstractOpticsLineModel[] lineModels )
    {
        super( lbl, owner );
        this.lineModels = lineModels;
    }

    protected void init()
    {
        eqpmtModel = (OpticsModuleModel) getUiModel();
       

        
        // numLines comes from the array length, so null entries still count as rows.
        numLines = lineModels.length;
        // getDataModel is overridable; by default it wraps the same line array.
        dataModel = getDataModel();
        dataModel.addTableModelListener( this );
        
     
		// Whether the node uses ANSI framing is passed to the custom table class.
		boolean iSanst= 	AdminState.isANSI(getUiModel().getNodeModel ().getFramingType ());
		JTable t = getTable (dataModel, iSanst);
        UScrollPane aScrollPane = new UScrollPane( t );
        table = t;
        
        table.setColumnSelectionAllowed(false);
        table.setRowSelectionAllowed(false);
        table.setCellSelectionEnabled( true );

        // Columns are prepared after table is assigned, because prepareColumns reads it.
        prepareColumns();
        registerWithModel();
        add( aScrollPane, BorderLayout.CENTER );
		TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
		// With auto-resize off, columns keep their preferred and restored widths, and the table
		// scrolls sideways instead of being squeezed to the viewport.
		table.setAutoResizeMode( JTable.AUTO_RESIZE_OFF );		
				// Set last, so if init throws earlier the flag stays true and the next
				// enteringPage tries again.
				notInited = false;
    }
	
	private JTable getTable(TableModel model, boolean iSanst)
	{
        // An equipment type of 127 gets a plain UTable; any other type gets OscmOptLineProvTable
        // with the ANSI flag. Both are built on dataModel.
        if (eqpmtModel.getEqType ()== 127)
        {
			return new UTable (dataModel);
		}
        else
		   return new OscmOptLineProvTable (dataModel,iSanst);
		
	}

	/**
	 * Columns are looked up by header name at fixed indexes 0–4, 6 and 9–13; an index outside
	 * columnNames or a header not in the table throws.
	 */
	protected void prepareColumns()
    {
        
        TableColumn col1 = table.getColumn( dataModel.columnNames[0]);
        col1.setPreferredWidth( 90 );
        col1.setCellRenderer(PORT_CELL_RENDERER );

        TableColumn col2 = table.getColumn( dataModel.columnNames[1] );
        // The second column is edited through a FixedLengthField sized 32.
        col2.setCellEditor( new DefaultCellEditor( new FixedLengthField( 32 ) ) );
        col2.setPreferredWidth( 150 );


        // Admin state choices come from getAdminStatesNoDSBLD for the node's framing type.
        AdminState[] attrs = AdminState.getAdminStatesNoDSBLD(AdminState.
            isANSI(getUiModel().getNodeModel()
                    .getFramingType()));
        		
        JComboBox aCombo = new JComboBox( attrs );
        aCombo.setEditable( false );

        TableColumn col3 = table.getColumn( dataModel.columnNames[2] );
        col3.setCellEditor( new DefaultCellEditor ( aCombo ) );
        // The column is sized to fit, and the fitted width is then kept as its preferred width.
        col3.sizeWidthToFit();
        col3.setPreferredWidth( col3.getWidth() );


        TableColumn col4 = table.getColumn( dataModel.columnNames[3] );
        col4.sizeWidthToFit();
        col4.setPreferredWidth( col4.getWidth() );

	
	    TableColumn col5 = table.getColumn( dataModel.columnNames[4] );
        col5.setCellEditor( new DefaultCellEditor ( getComboBoxForRingDirection() ) );
		col5.setPreferredWidth(100);	
	
	    TableColumn col7 = table.getColumn( dataModel.columnNames[6] );
	   col7.setPreferredWidth(170);	
	
		TableColumn col10 = table.getColumn( dataModel.columnNames[9] );
		col10.setPreferredWidth(170);
	
		
		TableColumn col11 = table.getColumn( dataModel.columnNames[10] );
		col11.setPreferredWidth(170);
		
		TableColumn col12 = table.getColumn( dataModel.columnNames[11] );
		col12.setPreferredWidth(170);
	
		TableColumn col13 = table.getColumn( dataModel.columnNames[12] );
		col13.setPreferredWidth(170);
	
		
		TableColumn col14 = table.getColumn( dataModel.columnNames[13] );
        col14.setMinWidth( 20 );
        
       
    }

    protected void setAttrCellEditor( int colNum, String attrClass )
    {
        setAttrCellEditor( colNum, attrClass, -1 );
    }

    /**
     * A noResize of -1 keeps the fitted width as the preferred width; any other value leaves the
     * preferred width untouched.
     */
    protected void setAttrCellEditor( int colNum, String attrClass, int noResize )
    {
        TableColumn col = table.getColumn( dataModel.columnNames[colNum] );
        try
        {
            Attribute[] attrs = getAttributeArray( attrClass );
            col.setCellEditor( new DefaultCellEditor( getComboBoxFor( attrs ) ) );
            col.sizeWidthToFit();
            if ( noResize == -1 )
                col.setPreferredWidth( col.getWidth() );
        }
        catch ( NoSuchElementException e )
        {
            db.println( "WARNING: cannot find attributes for " + attrClass + 
                    "\nPlease edit ElementDefaults.java" );
            // With no attribute entry for attrClass, the column is taken out of the view rather
            // than left without a choice editor.
            table.removeColumn( col );
        }
    }

    protected void removeColumn( int colNum )
    {
        TableColumn col = table
                .getColumn( dataModel.columnNames[colNum] );
        table.removeColumn( col );
    }

    protected JComboBox getComboBoxFor( Attribute[] attr )
    {
        JComboBox aCombo = new JComboBox( attr );
        aCombo.setEditable( false );
        return ( aCombo );
    }


    protected JComboBox getPJMonitorCombo()
    {
        return ( new JComboBox() );
    }
    
    protected OscmOTSTableModel getDataModel()
    {
        return new OscmOTSTableModel( lineModels);  
    }

    
    
    public Attribute[] getAttributeArray( String attributeClass )
            	throws NoSuchElementException
    {
        // A null lookup is turned into NoSuchElementException, which setAttrCellEditor catches to
        // drop the column.
        Attribute[] retVal = ElementDefaults.getAttributeMap( eqpmtModel )
                .getAttributeArray( attributeClass );
        if ( retVal == null )
        {
            throw ( new NoSuchElementException() );
        }
        return ( retVal );
    }
    

    protected JComboBox getComboBoxForStatus()
    {
        JComboBox aCombo = new JComboBox( dataModel.getStatusStrings() );
        aCombo.setEditable( false );
        return ( aCombo );
    }

    protected JComboBox getComboBoxForWavelength()
    {
        JComboBox aCombo = new JComboBox( dataModel.getWavelengthStrings() );
        aCombo.setEditable( false );
        return ( aCombo );
    }

    protected JComboBox getComboBoxForRingDirection()
    {
        JComboBox aCombo = new JComboBox( dataModel.getringDirectionStrings() );
        aCombo.setEditable( false );
        return ( aCombo );
    }
    
    
    
    protected boolean queryRemainDirty() {
        return true;
    }
    
    public void applyChangesToModel() throws Exception {
        StringBuffer buf = new StringBuffer();
        boolean oosResult = true;
        boolean sevResult = false;
        // The confirmation is shown only when adminStateChangedToFormOfOOS reports a change; the
        // message then joins the base OOS warning, the severity message and getApplyString(false).
        boolean doBasicMsg = AdminState.adminStateChangedToFormOfOOS(dataModel, lineModels);
        if ((doBasicMsg) ) {
            buf.append( AdminState.getBaseOosWarning( this.terms)).append( '\n');
        }
        if ( sevResult || doBasicMsg )
        {
            if  (doBasicMsg) {
                oosResult = false; // default button
                String sevMsg = AdminState.getSevWarningMsg( dataModel, lineModels, sevResult);
                buf.append( sevMsg).append( "\n");
            }
            
            buf.append( "\n");
            buf.append( oosResult ? getApplyString() : getApplyString( oosResult));
    
            // Declining returns with nothing applied and the pane still dirty.
            if (!SellatixDialog.yesNoDialog( this, buf.toString(), "Confirmation Dialog"))
                return;
        }
		
		// Reached directly when no admin state moves to out-of-service, so such changes are
		// applied with no prompt.
		dataModel.applyToModel();
        resetDirty();
    }

    public void tableChanged(TableModelEvent e) 
    { 
        // Dirty state follows the data model's overall flag, not the rows named in the event.
        if (dataModel.isDirty()) setDirty();
        else
            resetDirty();
        
    }
     
    // From Observer Interface: model must only post to this if
    // something we care about has changed
    public void update(Observable obj, Object arg)
    {  
        // Only an Integer equal to ModelUpdateType.CHANGED schedules a refresh, through
        // requestRefresh, for that model.
        if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED))
        {
	        if ( db.on() ) {
	             db.println ("Got an Update Message for " + obj );
	        }
	     	
            requestRefresh( obj,  getRefreshThread( obj ) );
        }
    }
    
	private Runnable getRefreshThread(final Observable ob)
    {
        Runnable retval = new Runnable()
        {
            public void run()
            {
                refreshLine( ob );
            }
            
        };
        return( retval );
    }	
     

    protected void refreshLine(Observable ob)
    { 
		// The row is found by an equals lookup in the line array; an unknown model is logged only
		// when debugging is on.
		int row = Arrays.asList(lineModels).indexOf(ob);
        if (row != -1)
		{
	        if ( db.on() )  db.println ("Refreshing Line " + row);
            dataModel.refreshLineFromModel(row);
        }
         else if ( db.on()) {
	        db.println ("In AbstractOscmProvpane changeMessage cannot find Model " + ob);
        }
    }
     
	  protected void registerWithModel()
    {
        for (int i = 0; i < numLines; i++)
        {
            // Null slots are skipped, so they never get an observer.
            if ( lineModels[i] != null )
            {
                lineModels[i].addObserver(this);
            }
        }
    }
    
    public void destroy ()
    {
        for (int i = 0; i < numLines; i++)
        {
            if ( lineModels[i] != null )
            {
              
              lineModels[i].deleteObserver(this);
             }
 
            // Each slot is nulled after its observer is removed, which clears the array passed to
            // the constructor in place.
            lineModels[i] = null;
        }
        
        TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
        
        super.destroy();
    }
    
    public void refreshFromModel () throws Exception
    {
       
       if ( db.on() ) {
          db.println("refreshing ");
           }
	   	
		dataModel.refreshFromModel();
        resetDirty();
    }

    static protected final SDebug db = new SDebug("AbstractOOscmProvPane");

	public void enteringPage() throws Exception
    {  
      		// init runs only on first entry and before the base enteringPage, so the table exists
      		// when preferences are restored.
      		if (notInited) init();
			super.enteringPage();
            TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
    }

	public void leavingPage() throws Exception
    {  
      	// Column preferences are saved before the base leavingPage runs.
      	TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
        super.leavingPage(); 
    }

     
   
}
