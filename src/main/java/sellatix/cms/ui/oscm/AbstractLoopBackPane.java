/*
 * Provides a loopback maintenance table for the TDM lines of an optics module. Each row shows a
 * line's admin state and loopback mode, and both are edited through combo-box cell editors. Edits
 * collect in a TdmLineMaintTableModel, and its dirty rows are written back to the line models only
 * after the user confirms any out-of-service or loopback warnings. The pane registers as an
 * observer of the line models, and a CHANGED notification schedules a refresh of just the matching
 * row through requestRefresh. Column preferences are restored on construction and page entry, and
 * saved on leaving or destroy.
 */
package sellatix.cms.ui.oscm;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.LoopbackActive;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.OpticsModuleModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.sonet.TdmLineMaintTableModel;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.EnumStrings;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.CustomComboBoxModel;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

public abstract class AbstractLoopBackPane extends NodeProvPane implements TableModelListener 
{
	
	
	protected INodeModel node;
	protected TdmLineMaintTableModel dataModel = null;
	/**
	 * Indexed the same as the table rows: row i of dataModel is refreshed from and applied to
	 * lineModels[i].
	 */
	protected TdmLineModel[] lineModels = null;
	protected OpticsModuleModel eqpmtModel = null;
	
	protected Runnable updateThread = null;
	
	/**
	 * Upper bound for every per-row loop in this class: dirty scans, apply, observer registration
	 * and removal.
	 */
	protected int numLines = 0;
	
	
    /**
     * Loopback column editor; it keeps the full list of choices and narrows it per row each time
     * editing starts.
     */
    protected LoopbackSelectionEditor myLoopbackEditor;

    private static final SDebug db = new SDebug("AbstractLoopBackPane");

	/******************************************************************************************
 	 Constructor
	 ******************************************************************************************/
	public AbstractLoopBackPane(String lbl, TabbedView owner) 
    {	

		super(lbl, owner);


		// The UI model must be an OpticsModuleModel, or the cast throws ClassCastException; the
		// line models and node are read from it before the table model is built on them.
		eqpmtModel = (OpticsModuleModel)getUiModel();
		lineModels = ((OpticsModuleModel)getUiModel()).getTdmLineModels ();
		node = eqpmtModel.getNodeModel ();
		
		dataModel = new TdmLineMaintTableModel (node,lineModels);
        // Listening to the table model lets tableChanged set or clear this pane's dirty flag after
        // each edit.
        dataModel.addTableModelListener( this );
        	
		table= new UTable(dataModel);		
		UScrollPane aScrollPane = new UScrollPane(table);
		aScrollPane.setPreferredSize(new Dimension(200, 150));
		
		
		table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.LINENUMBER_INDEX]).setPreferredWidth(150);
		
		TableColumn adminStateCol = table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.ADMIN_STATE_INDEX]);
		// Admin state choices come from the attribute map entry found by getAttributeArray for the
		// eAdminState class.
		adminStateCol.setCellEditor( new DefaultCellEditor( getComboBoxFor(getAttributeArray(eAdminState.class) ) ) );
		
		
		TableColumn loopbackCol = table.getColumn(TdmLineMaintTableModel.columnNames[TdmLineMaintTableModel.LOOPBACK_INDEX]);
		CustomComboBoxModel myModel = new CustomComboBoxModel();
		// The loopback choices are captured once here from the loopback attribute map's values;
		// the editor keeps this full list as its starting set for every row.
		myModel.setElements (pci.getLoopbackAttributeMap().values().toArray() );
		myLoopbackEditor = new LoopbackSelectionEditor(myModel);
		loopbackCol.setCellEditor(myLoopbackEditor);
		loopbackCol.sizeWidthToFit();
	
		// Registration reads lineModels, so it must follow the model lookups above.
		registerWithLines();
		
		add( aScrollPane );
        
        // Preferences are keyed by the concrete class name, so each subclass keeps its own column
        // layout.
        TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
    }
    
    private JComboBox getComboBoxFor(Attribute[] attr)
	{
        JComboBox aCombo = new JComboBox (attr);
        aCombo.setEditable (false);
        return(aCombo);
    }
    
    /**
     * Builds the lookup key by prefixing the name returned by Class.getName() with "SONET.".
     */
    protected Attribute[] getAttributeArray(Class clas )
	{
        Attribute[] retVal = dataModel.getAttributeMap().getAttributeArray(
                        new StringBuffer("SONET.")
                        .append( clas.getName() )
                        .toString() );
        return( retVal );
    }
	
	
	protected String [] getLoopbackStrings()
	{
		return EnumStrings.getStrings(eLoopback.class);
	}
	
	
	protected boolean queryRemainDirty()  {
		return true;
	}
	
	
	// Asks the user to confirm when any dirty row goes out of service or enters a loopback;
	// scanning stops once all three kinds of warning have been found.
	private boolean verifyApplyChangesToModel ()  throws Exception 
	{
	  
      // Each flag marks one kind of warning; once all three are set the loop breaks, because no
      // further row can change the message.
      boolean lineLpbkSet = false;
      boolean facilityLpbkSet = false;
      boolean resetAdminState = false;
      boolean resultcode = true;

      for (int i = 0; i < numLines; i++) {
        if (! dataModel.isRowDirty(i)) {
          continue;
        }

        // Only a move into an out-of-service state from the line's current state counts; the check
        // is skipped once the flag is already set.
        if ( !resetAdminState && AdminState.isTransitionToOOS(dataModel.getAdminStateFor(i),lineModels[i].getAdminStateEnum()) )
        {
           resetAdminState = true;
           if ( lineLpbkSet && facilityLpbkSet  )
		     break;
        }	

        // A row warns about line loopback only when it newly enters LINE_LOOPBACK; rows already in
        // it add nothing.
        if ( dataModel.getLoopbackValFor(i) == eLoopback.LINE_LOOPBACK )
        {
           if (lineModels[i].getLoopback() != eLoopback.LINE_LOOPBACK )
           {
             lineLpbkSet = true;
             if ( resetAdminState &&  facilityLpbkSet )
	           break;
           }
           
          
	   	}
	    else if ( dataModel.getLoopbackValFor(i) != eLoopback.NO_LOOPBACK  )
        {
		   // Any other non-NO_LOOPBACK choice counts as terminal loopback, but only when the line
		   // now has no loopback at all, so switching from line loopback to another kind gives no
		   // warning.
		   if (  lineModels[i].getLoopback().equals(eLoopback.NO_LOOPBACK)  )
           {
             facilityLpbkSet = true;
             if ( resetAdminState && lineLpbkSet )
	           break;
           }
            
	   	}
      }
       
      // With no flag set, resultcode stays true and no dialog is shown.
      if (resetAdminState || lineLpbkSet || facilityLpbkSet ) 
      {
           
		   boolean confirmed;
           String msg =  AdminState.getBaseOosWarning(terms)+"\n";
           
		   // The message joins only the warnings that apply, followed by getApplyString(); a No
		   // answer makes the method return false, so nothing is applied.
		   confirmed =  SellatixDialog.yesNoDialog( this,
			(resetAdminState?msg:"")+
			(lineLpbkSet?"Some lines are being placed in Facility (Line) loopback.\nChanging to Facility (Line) loopback may cause a timing loop\nif line is used as timing reference by far-end node\n":"")+
			(facilityLpbkSet?"Some lines are being placed in Terminal (Inward) loopback.\n":"")+"\n"+getApplyString(),
			 "Confirmation Dialog");
            
		   resultcode=confirmed;
	  }

	  return resultcode;
	  
	}
    
    
    
    /**
     * The order of the two setters depends on which admin state admits loopback. If the new state
     * does, the state is set first, so the loopback is written under a state that allows it. If
     * only the current state does, the loopback is written while it is still allowed, and then the
     * state changes. If neither does, only the admin state is written and the requested loopback
     * is not sent.
     */
    protected void applyInterdependentChangesToModel (int row) throws Exception 
	{
        if ( db.on() )
		   db.println( "Setting Loopback for "+(row+1)+" To " + dataModel.getLoopbackValFor(row).value()  );
		
		if ( AdminState.admitsLoopback(dataModel.getAdminStateFor(row)) )
		{		
		   lineModels[row].setAdminState(dataModel.getAdminStateFor(row));
		   lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
		}
		else if (AdminState.admitsLoopback(lineModels[row].getAdminStateEnum())) 
		{
			lineModels[row].setLoopback(dataModel.getLoopbackValFor(row));
			lineModels[row].setAdminState(dataModel.getAdminStateFor(row )); 	 
		}
		else {	  
			lineModels[row].setAdminState(dataModel.getAdminStateFor(row));
		}
	  
	}
	
	
	
	
	public void applyChangesToModel () throws Exception 
	{  
	  	// i is declared outside the try so the catch blocks can name the failing row, shown
	  	// one-based: index 2 is reported as "row 3".
	  	int i=0;
		try {
                        
		boolean result = verifyApplyChangesToModel ();
		// When the user declines, the method returns without applying anything or clearing dirty
		// state.
		if (result == false)
			return;

		for (i = 0; i < numLines; i++)
		{
			if( ! dataModel.isRowDirty(i) )			continue;
                    
			applyInterdependentChangesToModel ( i );
		} 
                    
		// Dirty bits are cleared only after every dirty row has been applied; if a row throws,
		// earlier rows stay written to the line models while the table stays dirty.
		dataModel.resetDirtyBits();
		setDirty(false);
		}
		catch (LoopbackActive e ) {
			// LoopbackActive is caught before the general Exception so it gets its own
			// cross-connect message; both handlers wrap the cause in AnnotatedException.
			throw new AnnotatedException("Error applying changes to row "+(i+1)+".\nA cross connect loopback already exists.",e);
		}
	
		catch (Exception e) {
			throw new	AnnotatedException("Error applying changes to row "+(i+1),e);
		}
	  
	}
	
	/**
	 * Only the rows the event covers are scanned; the first dirty one marks the pane dirty, and if
	 * none is dirty the pane is reset to clean.
	 */
	public void tableChanged( TableModelEvent e )
	{
		
		
		if ( lineModels == null )
		   return;
		
		int firstrow =0;
		int lastrow = numLines-1;
		if ( firstrow != -1 )
		{
		  // A negative first row, such as a header event, is clamped to 0, and a last row past
		  // numLines is cut back, so a whole-table event with last row Integer.MAX_VALUE becomes
		  // numLines-1.
		  firstrow = e.getFirstRow() < 0 ? 0 : e.getFirstRow();
		  lastrow =  e.getLastRow() > numLines ? numLines-1 : e.getLastRow();
		}
		db.info("tableChanged: first/last row are " + firstrow +"/"+lastrow);
		for (int i=firstrow;i<=lastrow;i++) 
		{
			if (dataModel.isRowDirty(i) ) {
			  db.info(" rows are dirty");
			  setDirty();
			   return;
			}
		}
		resetDirty ();
	}
	
	
    /**************************************************************************************************************************************************
    * <BR><B>Used To:</B> <ol><li>Update text (strings) in control when switching between views within a tabbed pane.</ol>
    **************************************************************************************************************************************************/
    public void enteringPage()
	{
        // A refresh failure is logged and shown in an error dialog rather than thrown, so column
        // preferences are still restored afterwards.
        try 
        { 
            refreshFromModel();
        } 
        catch (Exception e) 
        { 
            SDebug.printStackTrace(e); 
            ErrorMsg.displayError( this, EMC.EID_FAIL_REFRESH );
        }
        
	
		TablePropertyMgr.getColumnPrefs( table, getClass().getName() );
    }
	
	private void registerWithLines()
	{
		if ( lineModels != null )
		{
			for ( int i = 0; i < numLines; i++ )
			{
				lineModels[i].addObserver(this);
			}
		}
	}
	
	
	
	public void destroy ()
	{
		// Observers are removed and column preferences saved before the base destroy runs.
		for ( int i = 0; i < numLines; i++ )
		{
		  lineModels[i].deleteObserver(this);
		 
		} 
		
		TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
		
		super.destroy();
	}
	
	
	// From Observer Interface: model must only post to this if
    // something we care about has changed
    public void update(Observable obj, Object arg)
    {  
        // Only an Integer equal to ModelUpdateType.CHANGED triggers a refresh; other notifications
        // are ignored.
        if (arg instanceof Integer && ((Integer)arg).equals(ModelUpdateType.CHANGED))
        {
	        if ( db.on() ) {
	             db.println ("Got an Update Message for " + obj );
	        }
	     	
            // The refresh is not run here; it is handed to requestRefresh as a Runnable tied to
            // the changed model.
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
		// The row is found by an equals lookup in the line array; a model not in it gives -1 and
		// is only logged.
		int row = Arrays.asList(lineModels).indexOf(ob);
        if (row != -1)
        {
	        if ( db.on() )  db.println ("Refreshing Line " + row);
            dataModel.refreshLineFromModel(row);
        }
        else {
	        db.println ("changeMessage cannot find Model " + ob);
        }
    }
    
    /******************************************************************************************
    * <BR><B>Used To:</B> <ol><li>Refresh the data from the model</ol>
    ******************************************************************************************/   
    public void refreshFromModel() throws Exception 
	{  
	   if ( db.on() ) {
          db.println("refreshing ");
          }
        
	   // With no line models, nothing is refreshed and the dirty flag is left as it is.
	   if ( lineModels != null )
	   {	
	      dataModel.refreshFromModel();
          resetDirty ();
	   }
	}

	public void leavingPage() throws Exception
    {  
		TablePropertyMgr.setColumnPrefs( table, getClass().getName() );
        super.leavingPage(); 
    }
    
    /**
     * By default every loopback state is kept; subclasses can override this to narrow the list for
     * a given port.
     */
    protected List filterLoopbackStates(TdmPortModel model, List currentStates) {
    	return currentStates;
    }
    
    /**
     * One combo model is shared across rows and refilled from the initial list on each edit, so
     * filtering done for one row never carries into the next.
     */
    protected class LoopbackSelectionEditor extends DefaultCellEditor
    {
    	private CustomComboBoxModel myComboModel;
    	private List myInitialLoopbackStates;
    	public LoopbackSelectionEditor(CustomComboBoxModel model) {
    		super(new JComboBox(model));
    		myComboModel = model;
    		myInitialLoopbackStates = model.getElements();
    	}
    	
    	public Component getTableCellEditorComponent (JTable table,
                               				   	Object value,
                               						boolean isSelected,
                               						int row,
                               						int column) 
    	{
    		// The row index selects the matching entry of getOC3Children(), so that array must be
    		// in table-row order; a row past its end throws ArrayIndexOutOfBoundsException.
    		List filteredLoopbackStates = filterLoopbackStates(eqpmtModel.getOC3Children()[row],myInitialLoopbackStates);
    		myComboModel.setElements(filteredLoopbackStates);
    		// The value is set after the model is refilled, so the cell's current value is
    		// selected in the narrowed list.
    		delegate.setValue( value );
    		    		
    		return editorComponent;
    	}
    }
}
