package sellatix.cms.ui.ether;

import sellatix.cms.idl.Epos.xVlanHardwareViolation;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EtherPortModel;
import sellatix.cms.model.IEtherBridgeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.ui.CSHelpConst;
import sellatix.cms.ui.CSHelpID;
import sellatix.cms.ui.NodeProvPane;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.TablePropertyMgr;
import sellatix.cms.ui.VlanInfoCellRenderer;
import sellatix.util.AnnotatedException;
import sellatix.util.EID;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.SellatixDialog;
import sellatix.util.gui.UComboBox;
import sellatix.util.gui.UScrollPane;
import sellatix.util.gui.UTable;

import java.util.Arrays;
import java.util.Observable;

import javax.swing.DefaultCellEditor;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableColumn;

/**
 * Table pane that edits VLAN membership for a set of Ethernet ports at once. Column 0 lists the
 * VLANs and column i (1..numPorts) is port portModels[i-1]. Edits stay in the table model until
 * apply, and observer updates from ports, the bridge and each VLAN trigger refreshes.
 */
public class EtherVlanProvPane
    extends NodeProvPane
    implements TableModelListener
{

  //** private stuff
  private EtherVlanTableModel dataModel = null;
  private EtherPortModel[]    portModels = null;
  private IVlanModel[]        allVlans = null;
  private IEtherBridgeModel   bridgeModel = null;
  private int                 numPorts = 0;
  private boolean             dialogDisplayed = false;

  public CSHelpID getHelpID ()
  {
    return CSHelpConst.EtherVlanProvPane;
  }

  /**
   * Constructor
   * @param lbl String
   * @param c TabbedView
   * @param portModels PortModel[]
   */
  public EtherVlanProvPane(String lbl, TabbedView c, EtherPortModel[] portModels)
  {
    super(lbl, c);
    UScrollPane sp = null;
    dataModel = null;

    if ( portModels == null )
      {
      if(db.on())
        db.println("No Ports found in EtherVlanProvPane");
      return;
      }

    this.portModels = portModels;
    //this gives us a bridge model associated to all of these ports.
    this.bridgeModel = portModels[0].
	getChassis().getEtherBridgeModel();
    dataModel = new EtherVlanTableModel(this.portModels);
    dataModel.addTableModelListener(this);
    table = new UTable(dataModel);
    sp = new UScrollPane(table);
    dataModel.addTableModelListener(this);

    // set up row selection stuff
    table.getSelectionModel().setSelectionMode(
      ListSelectionModel.SINGLE_SELECTION);

    // set up vlan cell renderer
    table.getColumn(dataModel.getColumnName(EtherVlanTableModel.VLAN_INDEX))
       .setCellRenderer(new VlanInfoCellRenderer());

    numPorts = portModels.length;

    // set up all column information for the values
    for (int i=1; i<numPorts+1; i++)
      {
      TableColumn c2 = table.getColumn(dataModel.getColumnName(i));
      c2.setHeaderRenderer(new EtherPortTableHeaderRenderer());
      c2.setHeaderValue(portModels[i-1]);
      // Each port column gets its own combo box, built from the "ETHER.Vlan" attribute set, so the
      // editor offers only the values the table model expects.
      c2.setCellEditor(new DefaultCellEditor(getVlanComboBox()));
      }

    // Turn off the default autocreating of columns.
    table.setAutoCreateColumnsFromModel(false);
    table.setRowSelectionAllowed(false);
    registerForUpdates();
    add(sp);
    // The preference key includes the port count, so cards with different port counts keep
    // separate column layouts.
    TablePropertyMgr.getColumnPrefs(table, getClass().getName() + numPorts);
  }

  private UComboBox getVlanComboBox()
  {
    UComboBox vlanBox = new UComboBox(getVlanAttributeArray());
    vlanBox.setEditable(false);
    return vlanBox;
  }

  private Attribute[] getVlanAttributeArray()
  {
    return ElementDefaults.getAttributeMap(portModels[0].getNodeModel())
	.getAttributeArray("ETHER.Vlan");
  }


////////////////////////////////////////////////////////////////////////////////

  private static final SDebug db = new SDebug("VlanProvPane");


  //////////////////////Observer updates stuff//////////////////
  private void registerForUpdates()
  {
    registerForPortUpdates();
    registerForVlanUpdates();
  }

  private void registerForPortUpdates()
  {
    if (portModels == null)
      return;
    for (int i = 0; i<portModels.length; i++) {
	portModels[i].addObserver(this);
    }
  }

  /**
   * The VLAN list is fetched again on every call, so re-registering after a bridge change also
   * picks up new VLANs. If the fetch fails, the previous allVlans stays and only the bridge is
   * observed.
   */
  private void registerForVlanUpdates()
  {
      bridgeModel.addObserver(this);
      try {
	  allVlans = bridgeModel.getVlanList();
      } catch (AbstractCmsIOException e) {
	  db.finer("Exception in getAllVlans() " + e);
      }
      if (allVlans != null) {
	  for (int i=0; i<allVlans.length; i++) {
	      if (allVlans[i] != null) {
		  allVlans[i].addObserver(this);
	      }
	  }
      } 
  }

  private void unregisterForVlanUpdates()
  {
    bridgeModel.deleteObserver(this);
    if (allVlans == null)
      return;
    for (int i = 0; i<allVlans.length; i++) {
	if (allVlans[i] != null)
	    allVlans[i].deleteObserver(this);
    }
  }

  /**
   * Preferences are saved before portModels is cleared, because the key depends on numPorts and
   * the table. Observers are then removed so that model updates stop reaching a discarded pane.
   */
  public void destroy()
  {
    //save the column preferences of this view
    TablePropertyMgr.setColumnPrefs(table, getClass().getName() + numPorts);

    //destroy portModels
    if (portModels != null)
      {
      db.fine("Destroying EtherVlanProvPane: "+ portModels.length+ " PortModels");
      for (int i=0; i<portModels.length; i++)
        {
	db.fine("Destroying PortModels["+i+"]");
        if (portModels[i] != null)
          portModels[i].deleteObserver(this);
        else
	  db.fine("PortModels["+i+"] is null!");
        }
      portModels = null;
      }
    //destroy models
    unregisterForVlanUpdates();
    bridgeModel = null;
    allVlans = null;

    //destroy tablemodel
    if (dataModel != null)
      {
	db.fine("Destroying EtherVlanProvPane: DataModel");
        dataModel.removeTableModelListener(this);
        dataModel = null;
      }
    if(db.on())
      db.println("Destroying EtherVlanProvPane: super");
    super.destroy();
  }

  /**
   * Returns the attributes for the specified class
   * @param mc Class
   * @return Attribute[]
   */
  protected Attribute[] getAttributeArray(Class mc)
  {
    return ElementDefaults.getAttributeMap(
	portModels[0].getNodeModel()).getAttributeArray("ETHER." + mc.getName());

  }

/////////////////////////end of Obser///////////////////

/////////////////////////NodeProvPane stuff/////////////////////////////////////

  /**
   * Validates the current state of all portModels.  This will
   * make sure that all dirty lines have exactly one untagged vlan.
   */
  public boolean onValidate()
  {
    boolean ok = true;
    String dirtyLines = "";
    for (int i=0; i<portModels.length; i++)
      {
      if ((dataModel.isColumnDirty(i)) &&
	    (dataModel.getNumberOfUntagged(i) != 1))
        {
        dirtyLines = dirtyLines+(i+1)+" ,";
        }
      }
    if (!dirtyLines.equals(""))
      {
      dirtyLines = dirtyLines.substring(0,dirtyLines.length()-1);
      ErrorMsg.displayError(this,EMC.EID_EXACTLY_ONE_UNMARKED_VLAN_PARAM_1,
				dirtyLines);
      ok = false;
      }
    return ok;
  }

  /**
   * The new membership is written first and the untagged VLAN second, and only for dirty columns.
   * The dirty flags are cleared before finalizePortProvisioning, so if finalizing throws, the
   * table no longer shows those edits as pending. An AbstractCmsIOException is printed to debug
   * output and rethrown to the caller.
   */
  public void applyChangesToModel()
      throws Exception
  {
    int i = 0;
    try
    {
    // Loop through all portModels checking for columns that are dirty
    // When a line is dirty invoke setValue in the model
    for (i=0; i<portModels.length; i++)
      {
        if (dataModel.isColumnDirty(i))
        {
          if (db.on())
            db.println("Setting for line "+i+" ,Untagged is "+dataModel.getUntaggedVlanForPort(i));
          if (db.on())
            db.println("Size of Vlan Array "+dataModel.getVlanArrayForPort(i).length);
          portModels[i].setPortVlansNoProv(dataModel.getVlanArrayForPort(i));
          portModels[i].setPortVlanTaggingNoProv(dataModel.getUntaggedVlanForPort(i));
        }
      }
      dataModel.resetColumnDirty();
      portModels[0].getNodeModelDelegate().getEtherBridgeModel().finalizePortProvisioning();
    }
    // Intercept xVlanHardwareViolation to present a
    // meaningful error explanation
    catch(xVlanHardwareViolation e)
    {
      throw new AnnotatedException("This card does not allow more than one\n"
      + "enabled port to be a member of the same VLAN.\n\n"
      + "(This condition may occur only temporarily,\nduring the Apply "
      + "operation.  If so, work around\n"
      + "it by disabling one of the ports before changing\n"
      + "VLANs, and enabling it afterward.)\n", e);
    } catch(xVlanSpanningTreeViolation e) {
      throw e;
    } catch(AbstractCmsIOException e) {
       if(db.on) SDebug.printStackTrace(e);
       throw e;
    } catch (Exception e) {
       // The variable i still holds the index of the port being written when the failure happened,
       // so the message names that 1-based port. Failures from finalizing report numPorts+1.
       throw new AnnotatedException("Error applying changes to port "+(i+1), e);
    }
  }

  protected void displayErrorDialog(Pane p, Exception e, EID eid)
  {
    if (e instanceof xVlanSpanningTreeViolation) {
      EtherPortProvPane.
	displayVlanStpError(bridgeModel.getNodeModel(), p, EMC.EID_PORT_VLAN_FAILED);
    } else {
	super.displayErrorDialog(p, e, eid);
    }
  }

  // callback from dataModel when a cell in the table changes
  public void tableChanged(TableModelEvent e)
  {
    for (int i=0; i<portModels.length; i++)
      {
      if(dataModel.isColumnDirty(i))
        {
	if ( db.on )
	  db.println( "tableChanged: column " + i + " is DIRTY" );
        setDirty();
        return;
        }
      }
    if( db.on )
      db.println( "tableChanged: CLEAN" );
    resetDirty();
  }

  public void refreshFromModel()
      throws Exception
  {
    if( db.on )
      db.println( " refreshFromModel()" );
    if (dataModel != null)
      {
      dataModel.resetColumnDirty();
      dataModel.refresh();
      }
    else
      if(db.on())
	db.println("refreshFromModel:  dataModel is null!!");
  }

  /**
   * This refreshes all lines with IEtherPort Updates if there are no changes to 
   * be saved.  If there are changes to be saved, it first prompts for saving
   * things BEFORE refreshing the pane.  
   * @param o the updated port model
   */
  public void refreshEtherPortFromUpdates(Observable o)
  {
    synchronized( this )
      {
      if ( dialogDisplayed )
        return;

      // The pending edit is committed first so that the dirty check below sees it.
      stopTableCellEditing();// stop the cell editing by putting the selected cell value into model

      int i = Arrays.asList(portModels).indexOf(o);
      if (i == -1)
	{
	if(db.on())
	  {
	  db.println("EtherVlanProvPane: changeMessage cannot find Model "
		       + o);
	  }
	return;
	}

      if (dataModel.isColumnDirty(i))
        {
        dialogDisplayed = true;
	int answer = SellatixDialog.
	    questionDialog(this, "New update(s) have arrived.  Apply changes before updating?",
	    "New Updates", JOptionPane.YES_NO_OPTION);
	switch(answer)
	  {
	  // There is no break, so after apply() the code falls through and also re-registers and
	  // refreshes, as it does for No.
	  case JOptionPane.YES_OPTION:
	    apply();
	  case JOptionPane.NO_OPTION:
	  case JOptionPane.CANCEL_OPTION:
	    //refresh from Bridge
	    unregisterForVlanUpdates();
	    registerForVlanUpdates();
	    refresh();
	  }
        dialogDisplayed = false;
        }
      else
        {
       	// The port index and the table line index are the same, so only this port's cached cells
       	// are dropped.
       	dataModel.refreshLineFromModel(i); //maps 1-1!!!!!
        }
      }//sync
  }

  /**
   * This refreshes if there are no changes to be saved.  If there are changes
   * to be saved, it first prompts for saving things BEFORE refreshing the pane.
   * @param o the updated bridge or vlan model
   */
  public void refreshVlanFromUpdates(Observable o)
  {
    synchronized( this )
      {
      if ( dialogDisplayed )
        return;

      // need to stop any control in the table from editing.
      stopTableCellEditing();

      // This checks every port column, not only the one involved, because a VLAN add or delete
      // changes the rows for all ports.
      if (isPaneDirty())
        {
        dialogDisplayed = true;
	int answer = SellatixDialog.
	    questionDialog(this, "New update(s) have arrived.  Apply changes before updating?",
	    "New Updates");
	switch(answer)
	  {
	  case JOptionPane.YES_OPTION:
	    apply();
	    break;
	  case JOptionPane.NO_OPTION:
	  case JOptionPane.CANCEL_OPTION:
	    //refresh from Bridge
	    unregisterForVlanUpdates();
	    registerForVlanUpdates();
	    refresh();
	    break;
	  }
        dialogDisplayed = false;
        }
      else
        {
	unregisterForVlanUpdates();
        registerForVlanUpdates();
        refresh();
        }
      }
  }

  private boolean isPaneDirty()
  {
    for (int i=0; i<portModels.length; i++)
      {
      if ( dataModel.isColumnDirty(i))
          return true;
      }
    return false;
  }

  /**
   * Only these events cause a refresh: port CHANGED, bridge ADDED (a new VLAN) and VLAN DELETED.
   * All other update types are ignored.
   */
  public void update(Observable o, Object arg)
  {
    if(o instanceof EtherPortModel)
      {
      if(arg instanceof Integer)
        {
        if (((Integer)arg).equals(ModelUpdateType.CHANGED))
          {
          requestRefresh(o, getEtherPortUpdateThread(o) );
          }
        }
      }
      else
        if (o instanceof IEtherBridgeModel)
	  {
	  if(arg instanceof Integer)
	    {
	    if( ((Integer)arg).equals(ModelUpdateType.ADDED) )
	      requestRefresh(o, getVlanUpdateThread(o) );
	    }
	  }
	else
	  if (o instanceof IVlanModel)
	    {
	    if(arg instanceof Integer)
	      {
	      if( ((Integer)arg).equals(ModelUpdateType.DELETED) )
		requestRefresh( o, getVlanUpdateThread(o) );
	      }
	    }
  }


  /**
   * The Runnable handed to requestRefresh. Exceptions are logged rather than thrown, so a failed
   * refresh does not reach the caller.
   */
  private Runnable getEtherPortUpdateThread(final Observable model)
  {
    return new Runnable()
      {
      public void run()
        {
        try
	  {
          refreshEtherPortFromUpdates(model);
	  }
	catch (Exception e)
	  {
	  db.fine("Caught " + e + " in Refreshing EtherVlanProvPane");
	  }
        }
      };
  }

  private Runnable getVlanUpdateThread(final Observable model)
  {
    return new Runnable()
      {
      public void run()
        {
        try
	  {
          refreshVlanFromUpdates(model);
	  }
	catch (Exception e)
	  {
	  db.fine("Caught " + e + " in Refreshing EtherVlanProvPane");
	  }
        }
      };
  }

  // restore the column preferences when the page becomes visible
  public void enteringPage()
      throws Exception
  {
    super.enteringPage();
    TablePropertyMgr.getColumnPrefs(table, getClass().getName() + numPorts);
  }

  // save the column preferences when the page is replaced.
  public void leavingPage()
        throws Exception
  {
    TablePropertyMgr.setColumnPrefs(table, getClass().getName() + numPorts );
    super.leavingPage();
  }

}
