package sellatix.cms.ui.rmon;

import sellatix.cms.idl.Rmon.sAlarmAdminInfo;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.DuplicateAlarm;
import sellatix.cms.model.InvalidAlarmInterval;
import sellatix.cms.model.InvalidAlarmThresholds;
import sellatix.cms.model.InvalidAlarmType;
import sellatix.cms.model.InvalidSampleType;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.NoMoreAlarms;
import sellatix.cms.model.NoSuchAlarm;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NoSuchStatsId;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RmonThresholdManager;
import sellatix.cms.model.RmonThresholdModel;
import sellatix.cms.model.UnsupportedAlarm;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.util.AnnotatedException;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;
import java.util.Observer;

/**
 * Row source for the RMON threshold table, holding one node's thresholds and, while filtered, only
 * those whose interface maps to this module's slot.
 */
public class RmonThresholdDataSource extends AbstractRowDataSource implements Observer
{
	/**
	 * so we can delete and create alarms
	 */
	private RmonThresholdManager mgr;
	
	/**
	 * current list of rmon thresholds
	 */
	private RmonThresholdModel[] rmonThresholdList = new RmonThresholdModel[0];
	/**
	 * Slot of the module this source was built for; it is compared with each threshold's slot
	 * while filtering is on.
	 */
	private int filterSlotNumber = -1;
	/**
	 * Filtering starts on, so a new source lists only this module's slot until setFiltered(false)
	 * is called.
	 */
	private boolean isFiltered = true;
	

	
	public RmonThresholdDataSource(ModuleModel moduleModel)
	{
		this.filterSlotNumber = moduleModel.getSlot();
		// The manager is looked up per node, so every data source on the same node shares one
		// manager and its observer list.
		mgr = RmonThresholdManager.getInstance((NodeModelDelegate)moduleModel.getNodeModel());
		
		// register this so we get new alarms
		mgr.addObserver(this);
	}
	
	
	/**
	 * create a new RMON alarm
	 * @throws AnnotatedException if we hit an error 
	 */
	public void createThreshold(sAlarmAdminInfo info) throws AnnotatedException, NoSuchStatsId, DuplicateAlarm
	{
		// ask the alarm manager to create a new RMON alarm
		try
		{
			// Each create failure listed below is wrapped in one AnnotatedException; an
			// AbstractCmsIOException is logged and also wrapped, so the caller sees the error.
			Exception annotatedException = null;
			try
			{
				mgr.createThreshold(info);
			}
			catch(NoMoreAlarms e)
			{
				annotatedException=e;
			}
			catch ( InvalidAlarmThresholds e)
			{
				annotatedException=e;
			}
			catch( InvalidAlarmType e)
			{
				annotatedException=e;
			}
			catch( InvalidAlarmInterval e)
			{
				annotatedException=e;
			}
			catch( WrongInterfaceType e)
			{
				annotatedException=e;
			}
			catch( InvalidSampleType e)
			{
				annotatedException=e;
			}
			catch( UnsupportedAlarm e)
			{
				annotatedException=e;
			}
			catch( NoSuchInterface e)
			{
				annotatedException=e;
			}
			
			if ( annotatedException!=null)
			{
				throw new AnnotatedException( "Unable to create RMON Threshold", 
						annotatedException );
			}
		}
		catch (AbstractCmsIOException e)
		{
			db.finest("Exception in createThreshold() "+e);
			throw new AnnotatedException( "Unable to create RMON Threshold", e );
		}
	}
	
	/**
	 * delete the RMOM alarms in selected rows from uiTable.
	 * This method is called from RmonThresholdTableModel
	 */
	public void deleteThreshold(RmonThresholdTableModel tableModel, 
			int [] selectedRows)
	{
		// An empty selection returns early and makes no manager calls.
		if (selectedRows.length == 0)
			return;
		
		// fill up this list with THRESHOLD objects for deleting
		ArrayList deleteList = new ArrayList();
		
		// collect the threshold objects first, since deleting one
		// may change the table rows while we are still iterating
		for (int i=0; i<selectedRows.length; i++)
		{
			// get proxy
			deleteList.add( (RmonThresholdModel)tableModel.getValueAt( selectedRows[i], 0 ));
		}
		
		Iterator deleteIt = deleteList.iterator();
		while (deleteIt.hasNext())
		{
			try
			{
				RmonThresholdModel proxy = (RmonThresholdModel)deleteIt.next();
				// A NoSuchAlarm on one threshold is logged and the loop goes on with the rest of
				// the list.
				mgr.deleteThreshold( proxy.getThresholdIndex() );
			}
			catch(NoSuchAlarm e)
			{
				if (db.on())
				{
					db.println("deleteThreshold failed: "+e);
				}
				SDebug.printStackTrace(e);
			}
		}
	}
	

	/**
	 * gets the RMON thresholds from the RmonThresholdManager object
	 */
	public void getRmonThresholdList()
	{
		
		try {
			// The full list from the manager is replaced below by the filtered list, so the rows
			// never hold entries that fail the checks.
			this.rmonThresholdList = mgr.getRmonThresholdList();

			ArrayList filteredList = new ArrayList();
		
			for (int i=0; i<this.rmonThresholdList.length; i++)
			{
				RmonThresholdModel proxy = this.rmonThresholdList[i];
				
				// check for valid slot and port
				//
				if(! validSlotPort( proxy ) )
					continue;
				
				// if there is no slot filtering
				// then pass all records
				//
				if ( !this.isFiltered )
				{	
					// Each kept proxy gets this as an observer so that changes to a single
					// threshold also reload the list.
					proxy.addObserver(this);
					filteredList.add(proxy);
				}
				
				else  // isFiltered
				{
					// check for only matching slot
					//
					if (passesFilter(proxy))
					{
						proxy.addObserver(this);
						filteredList.add(proxy);
					}
				}
				
			}
			
			// now place it back into the array
			this.rmonThresholdList = (RmonThresholdModel[])
				filteredList.toArray( new RmonThresholdModel[0]);
		}
		catch (AbstractCmsIOException e)
		{
			db.finest("Exception in getRmonThresholdList() "+e);
		}
		finally
		{
			// Listeners are notified even when the fetch fails, so the table redraws with whatever
			// list is held at that point.
			fireDataSourceChanged();
		}
	}
	

	/**
	 * This gets turned into a reload of the threshold list
	 */
	public void update(Observable o, Object arg)
	{
		// The cast assumes every notification argument is an Integer; any other non-null type
		// throws ClassCastException here.
		Integer requestId = (Integer)arg;
		
		if(arg.equals(ModelUpdateType.CHANGED))
		{
			if (db.on) db.println("Receiving ModelUpdateType.CHANGE");
		}
		else if(arg.equals(ModelUpdateType.ADDED))
		{
			if (db.on) db.println("Receiving ModelUpdateType.ADDED");
		}
		else if(arg.equals(ModelUpdateType.DELETED))
		{
			// A DELETED notice from the manager is ignored; only a DELETED notice from a threshold
			// proxy reloads the list.
			if (o instanceof RmonThresholdManager) return;
			if (db.on) db.println("Receiving ModelUpdateType.DELETED");
		}
		
		// Every other notice, including unrecognised ones, reloads and refilters the whole list.
		getRmonThresholdList();
	}
	
	
    public int getRowCount()
    {
    	return rmonThresholdList.length;
    }

    public Object getObjectAtRow(int row)
    {
    	return rmonThresholdList[row];
    }

    public Collection getAllObjects()
    {
    	return Arrays.asList(rmonThresholdList);
    }
        
    public void dispose()
    {
    	if (db.on)
    	{
    		db.println("Disposing RmonThresholdDataSource");
    	}
    	try
    	{
    		// Observers are removed from the manager and from each current proxy; any exception is
    		// logged and the rest of the loop is skipped.
    		mgr.deleteObserver(this);
    		for (int ii=0; ii<rmonThresholdList.length; ii++)
    			rmonThresholdList[ii].deleteObserver(this);
		}
		catch (Exception e)
		{
			db.finest("Exception in dispose() "+e);
		}
	}
	

	/** 
	 * check for valid slot and port
	 * 
	 * @param rmonProxy the threshold proxy
	 * @return true if valid port and slot obtained from the modules
	 */
	private boolean validSlotPort( RmonThresholdModel rmonProxy )
	{
		// A value of -1 means the lookup failed; the threshold is then dropped even when filtering
		// is off.
		int slotInt = -1;
		int portInt = -1;
		
		// attempt to get the port, it may come back with an exception
		try
		{
			NodeModelDelegate nmd =
				(NodeModelDelegate) rmonProxy.getNodeModel();
			
			int ifIndex = rmonProxy.getAlarmAdminInfo().ifIndex;
			
			slotInt = RmonThresholdColumnRenderer.getSlotInt( nmd, ifIndex );
			portInt = RmonThresholdColumnRenderer.getPortInt( nmd, ifIndex );

			// if we get to here its valid
		}
		catch( Exception e )
		{
			if( db.on() )
			{
				db.println( "validSlotPort encountered exception for " + rmonProxy );
				db.printStackTrace( e );
			}
		}
		
		// return results - even if we were not filtering
		// no data is better than invalid data
		//
		return (slotInt != -1 && portInt != -1 );
		
	}
	
	
	/**
	 * check if the alarm passes the filter
	 * 
	 * @param proxy the threshold proxy
	 */
	private boolean passesFilter( RmonThresholdModel proxy )
	{
		boolean passesFilter = false;
		
		// check for filtering
		//
		if ( isFiltered )
		{
			// attempt to get the slot, it may come back with an exception
			int slotInt = -1;
			// If the slot lookup throws, slotInt stays -1 and never matches a real slot, so the
			// threshold is left out.
			try
			{
				NodeModelDelegate nmd = (NodeModelDelegate) proxy.getNodeModel();
				int ifIndex = proxy.getAlarmAdminInfo().ifIndex;
				slotInt = RmonThresholdColumnRenderer.getSlotInt( nmd, ifIndex );
			}
			catch( Exception e )
			{
				if( db.on() )
				{
					db.println( "passesFilter encountered exception for " + proxy );
					db.printStackTrace( e );
				}
			}			
			
			// see if filter slot is the same as the alarm's slot
			//
			if ( slotInt == this.filterSlotNumber )
			{ 				
				passesFilter = true;
			}
		}
		
		else // is not filtered
		{
			// everything passes when not filtering
			//
			passesFilter = true;
		}
		
		return passesFilter;
	}




	public void setFiltered(boolean isFiltered)
	{
		this.isFiltered = isFiltered;
		
		// Observers are removed from the old list first, since the reload adds them again only to
		// the proxies it keeps.
		for ( int i=0; i < this.rmonThresholdList.length; i++ )
			this.rmonThresholdList[i].deleteObserver(this);

		getRmonThresholdList();
	}	
	
	
	private static final SDebug db = new SDebug( "RmonThresholdDataSource" );
}
