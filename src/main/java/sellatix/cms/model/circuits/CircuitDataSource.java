/*
 * Keeps a table-row view of the network circuits in one scope (the whole network, a node, a shelf
 * entity or a card) in step with the circuit manager. Observer callbacks from the manager, from
 * circuits and from observed cards only record pending work in flags and sets. A background timer
 * thread, woken through setVisible, applies that work in updateCircuits every two seconds while
 * visible and waits without timeout while hidden. A full refresh rebuilds the row list and its
 * index maps, while new or changed circuits are appended or updated row by row. When the circuit
 * filter is active, the filtered list and map stand in for the full ones in every row query, and
 * upgrade listeners learn whether the upgradable set is non-empty.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsCommFailException;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NetworkModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.NetCircuitManager;
import sellatix.util.SDebug;
import sellatix.util.gui.row.AbstractRowDataSource;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import javax.swing.event.EventListenerList;

/**
 * Acts both as the row source and as the Observer of the manager and of its circuits; its own run
 * method is the body of the timer thread.
 */
public class CircuitDataSource extends AbstractRowDataSource implements Observer, Runnable
{
	private NetCircuitManager ncm = NetCircuitManager.instance();

	/**
	 * uiModel is the scope currently applied and newScope the one requested; they differ until the
	 * timer thread runs updateCircuits, and null stands for the whole network.
	 */
	private IModel uiModel = null;
	private IModel newScope = null;

	// Row objects(Circuits) to be displayed
	private List    	 			circuits = new ArrayList(0);			 // Ordered list of all circuits
	/**
	 * Must hold each circuit's position in circuits so updateChangedCircuits can address its row;
	 * it is rebuilt whenever circuits is replaced.
	 */
	private HashMap 	 			circuitsMap = new HashMap();	 		 // Key=Circuit value=index
	private List                    filteredCircuits = new ArrayList(0); // Ordered list of filtered circuits
	private HashMap                 filteredCircuitsMap = new HashMap(); // Key=FilteredCircuits, value=index
	/**
	 * update() tests membership here to choose between a single changed row and a full refresh.
	 */
	private Set						displayedCircuits = new HashSet(0);  // unOrdered Set of circuits
	/**
	 * Every circuit this object observes; updateAllCircuits compares it with the manager's current
	 * set to find added and removed circuits.
	 */
	private Set						allCircuits = new HashSet();		 // Set with all circuits of the NCM
	private HashSet					changedCircuits = new HashSet();	 // Set of all updated circuits

	private Thread timerThread = null;
	/**
	 * Monitor used only to wake or park the timer thread; isVisible is changed under it in
	 * setVisible.
	 */
	private Object timer = new Object();
	
	private boolean isVisible = false;
	private boolean isDisposed = false;
	/**
	 * Pending-work flags set by callbacks and cleared by the timer thread once the work is done.
	 */
	private boolean refreshAllCircuits;
	private boolean refreshNewCircuits;
	private boolean filterChange;

	/**
	 * Arguments of manager or card notifications, consumed by updateNewCircuits.
	 */
	private HashSet newCircuitsFromNCM = new HashSet();
	/**
	 * Circuits in scope whose state is 5; only its emptiness is passed on to upgrade listeners.
	 */
	private HashSet upgradableCircuits = new HashSet();
	
	private static final SDebug db = new SDebug("CircuitDataSource");
	/**
	 * Milliseconds between update passes while visible.
	 */
	private static final int UPDATE_FREQUENCY = 2000;
	/**
	 * 1 keeps only optical channel circuit types, 2 removes them, any other value keeps all; used
	 * only for the whole-network scope.
	 */
	private int networkViewLayer;
 
	// Filter circuits
	private CircuitFilter cktFilter = null;	
	
	// Listeners notified when circuit upgrade availability changes
	private EventListenerList circuitUpgradeListenerList = new EventListenerList();	

	/**
	 * uiModel stays null here while newScope holds the request, and refreshAllCircuits starts
	 * true, so the first pass applies the scope through a full refresh.
	 */
	public CircuitDataSource(IModel newScope)
	{			
		super();
		
		// If newScope is Net set it to null 
		if (newScope instanceof NetworkModel)
			newScope = null;
		this.newScope = newScope;

		refreshAllCircuits = true;
		refreshNewCircuits = false;	
		filterChange = false;	
		
		String debugName;
		if (newScope == null)
			debugName = "Network";
		else if (newScope instanceof INodeModel)
			debugName = ((INodeModel)newScope).getName();
		else
			debugName = newScope.getNodeModel().getName()+"_"+newScope.toString();
		
		// Create thread timerThread and starts it
		timerThread = new Thread(this, "TimerThreadToRefreshCircuitsPane");
		// isVisible is still false, so the thread's first loop skips updating and parks in
		// timer.wait() until setVisible(true) or dispose.
		timerThread.start();
		
		// Registered last, after the timer thread and the pending flags are set up.
		ncm.addObserver(this);
	}
	
	public void run()
	{
		// The loop ends only after dispose sets isDisposed and notifies timer.
		while (isDisposed == false)
		{
			try 
			{
				// Runs without holding timer, so setVisible is not blocked by the pass; dispose
				// still waits on this object.
				if (isVisible == true)
					updateCircuits();
				synchronized(timer)
				{
					// Re-read under the lock: a setVisible(true) made during the pass leaves the
					// flag true, so the thread takes the timed wait instead of parking.
					if (isVisible == true)
					{
						try 
						{
							// A notify from setVisible or dispose ends the wait early; otherwise
							// the next pass starts after 2000 ms.
							timer.wait(UPDATE_FREQUENCY);
						}
						catch(InterruptedException ex)
						{
							if (db.on()) db.println("InterruptedException: TimerThread Interrupted");
						}					
					}
					else
					{
						try 
						{
							// Hidden: no passes run until setVisible(true) or dispose notifies.
							timer.wait();
						}
						catch(InterruptedException ex)
						{
							if (db.on()) db.println("InterruptedException: TimerThread Interrupted");
						}							
					}
				}
			} 
			catch (Exception ex) 
			{
				// Any exception from a pass is only logged and the loop goes on, so one failing
				// pass does not stop later updates.
				if (db.on()) 
				{
					db.println("Exception in "+timerThread.getName());
					db.printStackTrace(ex);
				}
			}
		}
		if (db.on()) db.println(timerThread.getName()+" getting disposed.");
	}

	/**
	 * true wakes the timer thread at once; false only clears the flag, and the thread parks after
	 * its current wait ends.
	 */
	private void setVisible(boolean flag)
	{
		if (db.on()) db.println("Setting isVisible="+flag);

		synchronized(timer)
		{
			if (flag == true)
			{
				isVisible = true;
				timer.notify();
			}
			else
			{
				isVisible = false;
			}
		}		
	} 

	/**
	 * Synchronized like updateCircuits, so it cannot interleave with a pass; it unregisters from
	 * the manager, the card scope and every observed circuit.
	 */
	public synchronized void dispose()
	{
		if (db.on()) db.println("in dispose()");

		isDisposed = true;
		
		synchronized(timer)
		{
			timer.notify();
		}

		ncm.deleteObserver(this);
		// Only Ethernet and Fibre Channel card scopes were registered in updateCircuits, so the
		// same test decides the removal.
		if (isEthernetCard(uiModel) ||  isFibreChannelCard(uiModel)) uiModel.deleteObserver(this);
		for (Iterator i = allCircuits.iterator(); i.hasNext(); )
		{
			((INetCircuit)i.next()).deleteObserver(this);  // Circuit 
		} 
		if (cktFilter != null) cktFilter.dispose();
		
		uiModel = null;
	}

	/**
	 * Chooses the source by the type of uiModel: node, module connections, entity shelf, or
	 * otherwise the whole network with the view-layer filter. Example: with networkViewLayer 2 an
	 * OCh trail tunnel circuit is dropped; with 1 a circuit with none of the three optical types
	 * is dropped.
	 */
	private Collection getCircuitsWithinScope()
	{
		Collection circuitsWithinScope;
		
		if (uiModel instanceof INodeModel)
		{
			circuitsWithinScope = ncm.getCircuits( (INodeModel)uiModel );
		}
		else if (uiModel instanceof IModuleModel)
		{
			IModuleModel moduleModel = (IModuleModel)uiModel;
			// The HashSet copy lets callers use it directly for fast contains tests.
			circuitsWithinScope = new HashSet(ncm.getCircuits( moduleModel.getConnectionsList() ));
		}
		else if (uiModel instanceof IEntityModel)
		{
	        IEntityModel entityModel = (IEntityModel)uiModel;
			circuitsWithinScope = new HashSet(ncm.getCircuits( entityModel.getNodeModel(), entityModel.getShelfId() ));
		}
		else
		{
			circuitsWithinScope = ncm.getCircuits();
			
            // Apply the selected network view layer
			ArrayList removableCircuits = new ArrayList();
			
			for(Iterator iter=circuitsWithinScope.iterator(); iter.hasNext();)
			{
				INetCircuit circuit = (INetCircuit)iter.next();
				
				// Keep only optical channel circuit types for DWDM layer
				if(networkViewLayer==1)
				{    
			    	if(circuit.getCircuitTypeObj().isOchncType()==false &&
			    	   !circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType() &&
			    	   circuit.getCircuitTypeObj().isOchccCircuitType()==false)
					{
			    		removableCircuits.add(circuit);	    		
					}
				}    		
				// Exclude optical channel circuit types for TDM layer
				else if(networkViewLayer==2)
				{
					if(circuit.getCircuitTypeObj().isOchncType()==true || 
					   circuit.getCircuitTypeObj().isOchTrailTunnelCircuitType() ||
					   circuit.getCircuitTypeObj().isOchccCircuitType()==true)    
						removableCircuits.add(circuit);
				}
			}
			// Removals are collected in the loop and applied afterwards, since removing from the
			// collection while iterating it would break the iterator.
			if(removableCircuits.size()>0)
			{
				circuitsWithinScope.removeAll(removableCircuits);
				if (db.on()) db.println("Network View Layer filter applyed for "+
						(networkViewLayer==1?"DWDM":"TDM"));
			} 
		}
		if (db.on())
          if(uiModel==null)
		    db.println("Circuits in scope NET="+circuitsWithinScope.size());
          else
              db.println("Circuits in scope "+ uiModel.getClass().getName()+"="+circuitsWithinScope.size());
		return circuitsWithinScope;
	}

	/**
	 * Appends only circuits that were not observed before and are in scope, so existing rows keep
	 * their indices. Example: with 10 rows and 2 new in-scope circuits, rows 10 to 11 are reported
	 * as added.
	 */
	private void updateNewCircuits()
	{
		if (db.on()) db.println("updateNewCircuits");

		boolean shouldUpdate = false;
		Collection foundCircuits = getCircuitsWithinScope();
		HashSet foundCircuitsHashSet;
		if (foundCircuits instanceof HashSet)
		    foundCircuitsHashSet = (HashSet)foundCircuits;
		else
		    foundCircuitsHashSet = new HashSet(foundCircuits);

		int firstRowIndex = circuits.size();
		int firstFilteredRowIndex = filteredCircuits.size();
		for (Iterator iter = newCircuitsFromNCM.iterator(); iter.hasNext(); )
		{
		    INetCircuit circuit = (INetCircuit) iter.next();
		    
		    circuit.addObserver(this);
		    // add returns false for an already known circuit, so a repeated notification adds no
		    // second row.
		    if (allCircuits.add(circuit) == true)
		    {
		    	if (foundCircuitsHashSet.contains(circuit))
		    	{
		            // The index is recorded before the add, so it equals the circuit's position in
		            // the list.
		            circuitsMap.put(circuit,new Integer(circuits.size()));
				    circuits.add(circuit);
				    displayedCircuits.add(circuit);
				    
				    if (filtering())
				    {
					    if (cktFilter.doesMatch(circuit))
					    {
					    	filteredCircuitsMap.put(circuit,new Integer(filteredCircuits.size()));
							filteredCircuits.add(circuit);
					    }
				    }
		        
				    if (circuit.getState() == 5)
				        upgradableCircuits.add(circuit);				    			    
				    shouldUpdate = true;					
		    	}
		    }
		}	
		refreshNewCircuits = false;
		newCircuitsFromNCM.clear();
		
		if (shouldUpdate == true)
		{
			// The added range is taken from the list actually shown; with an active filter it may
			// be empty when no new circuit matched.
			if (filtering())
				fireRowsAdded(firstFilteredRowIndex, filteredCircuits.size()-1);
			else
		        fireRowsAdded(firstRowIndex, circuits.size()-1);
		}
		fireCircuitUpgradeChanged();		
	}

	/**
	 * The local allCircuits shadows the field and is a snapshot of the manager's full set; the
	 * field is replaced by it at the end.
	 */
	public void updateAllCircuits()
	{
		if (db.on()) db.println("updateAllCircuits started");

		boolean shouldUpdate = false;
		Collection foundCircuits = getCircuitsWithinScope();
		HashSet allCircuits = new HashSet( ncm.getCircuits() );
		HashSet foundCircuitsHashSet;
		if (foundCircuits instanceof HashSet)
		    foundCircuitsHashSet = (HashSet)foundCircuits;
		else
		    foundCircuitsHashSet = new HashSet(foundCircuits);

		// Circuits that left the manager are no longer observed; if one was shown, the rows must
		// be rebuilt.
		for (Iterator iter = this.allCircuits.iterator(); iter.hasNext(); )
		{
			INetCircuit circuit = (INetCircuit) iter.next();
			if (allCircuits.contains(circuit) == false)
			{
				circuit.deleteObserver(this);
				if (displayedCircuits.contains(circuit) == true)
				{
				    upgradableCircuits.remove(circuit);
					shouldUpdate = true;
					if (db.on()) db.println("delete displayed ckt "+circuit.getCircuitName());
				}
			}
		}
		// Each circuit is new, or known but with a changed scope membership, or unchanged.
		for (Iterator iter = allCircuits.iterator(); iter.hasNext(); )
		{
			INetCircuit circuit = (INetCircuit) iter.next();
			if (this.allCircuits.contains(circuit) == false)
			{
				circuit.addObserver(this);
				if (foundCircuitsHashSet.contains(circuit))
				{
				    if (circuit.getState() == 5)
					    upgradableCircuits.add(circuit);
					shouldUpdate = true;
					if (db.on()) db.println("add new displayed ckt "+circuit.getCircuitName());
				}
				else
				{
				    if (db.on()) db.println("new non displayed ckt "+circuit.getCircuitName());
				}
			}
			else if (displayedCircuits.contains(circuit)&&(!foundCircuitsHashSet.contains(circuit))||
					(!displayedCircuits.contains(circuit))&&foundCircuitsHashSet.contains(circuit))
			{
				// Reached when exactly one of displayed and in scope holds, i.e. the circuit moved
				// into or out of the scope.
				if (db.on()) db.println("ckt "+circuit.getCircuitName()+" changed scope");
				if (circuit.getState() == 5)
				{
					if (foundCircuitsHashSet.contains(circuit))
						upgradableCircuits.add(circuit);
					else if (displayedCircuits.contains(circuit))
						upgradableCircuits.remove(circuit); 
				}
				shouldUpdate = true;
			}
		}

		if (shouldUpdate == true)
		{
		    // Rows are rebuilt from a HashSet, so row order follows hash iteration and may differ
		    // between rebuilds.
		    circuits = new ArrayList(foundCircuitsHashSet);
		    circuitsMap.clear();
		    for (int i = 0, ne = circuits.size(); i < ne; ++i)
		        circuitsMap.put(circuits.get(i),new Integer(i));
		    displayedCircuits = foundCircuitsHashSet;
		    // Pending row changes are dropped because the data-source-changed event below covers
		    // all rows.
		    changedCircuits.clear();
				
		    if (filtering())
		    {
		    	buildFilterArray();
		    }
		    fireDataSourceChanged();
		}
		else if (changedCircuits.isEmpty() == false)
		{
			// No structural change, so only the rows of pending changed circuits are updated.
			updateChangedCircuits();
		}
		refreshAllCircuits = false;
		this.allCircuits = allCircuits;
		fireCircuitUpgradeChanged();
		if (db.on()) db.println("updateAllCircuits done");
	}
	
	/**
	 * Requests a new scope, which the timer thread applies on its next update.
	 * @param newScope is the scope of the circuits to be shown, null (or a NetworkModel) for the whole network
	*/
	public synchronized void setCircuitScope(IModel newScope)
	{
		if (newScope instanceof NetworkModel)
			newScope = null;

		if (uiModel != newScope)
		{
			this.newScope = newScope;
			setVisible(true);
		}
	}
		
	/**
	 * Order matters: a scope switch first forces a full refresh, then either the full refresh or
	 * the incremental steps run, and the filter is rebuilt last so it sees the current circuits
	 * list.
	 */
	private synchronized void updateCircuits()
	{
		if (db.on()) db.println(timerThread.getName()+" in updateCircuits(): " +
		                                              "Time = "+System.currentTimeMillis());
		if (isDisposed == true)
			return;
		
		if (newScope != uiModel)
		{
			// The old card scope is unregistered and the new card scope is registered.
			if (isEthernetCard(uiModel) == true ||  isFibreChannelCard(uiModel) == true)
				uiModel.deleteObserver(this);
			if (isEthernetCard(newScope) == true ||  isFibreChannelCard(newScope) == true)
				newScope.addObserver(this);
			uiModel = newScope;
			refreshAllCircuits = true;
		}
		if (refreshAllCircuits == true)
		{
			// A full refresh already picks up new circuits, so the pending new-circuit queue is
			// discarded.
			refreshNewCircuits = false;
			newCircuitsFromNCM.clear();
			updateAllCircuits();
		}
		else
		{
			if (refreshNewCircuits == true)
				updateNewCircuits();
			if (changedCircuits.isEmpty() == false)
				updateChangedCircuits();
		}

		if (filterChange)
		{
			buildNewFilter();
			filterChange = false;
		}
	}

	/**
	 * True only for the two EPOS line card types; a communication failure counts as not a card, so
	 * no observer is registered for it.
	 */
	private boolean isEthernetCard(IModel uiModel)
	{

	  try
	  {
	    if (uiModel instanceof IModuleModel)
	    {
		    int eqType = ((IModuleModel)uiModel).getEqType();
		    if (eqType == eEqType._EPOS_1000_LINE_CARD || eqType == eEqType._EPOS_100_LINE_CARD)
			    return true;
		    else
			    return false;
	    } 
	    else 
	    {
	    	return false;
	    }
	  } 
	  catch (AbstractCmsCommFailException e) 
	  {
		  if (db.on()) db.printStackTrace(e);
		  
	      return false;
	  }
	}
	
	/**
	 * True only for the FCMR line card type, with a communication failure treated as false.
	 */
	private boolean isFibreChannelCard(IModel uiModel) 
	{
		try 
		{
			if (uiModel instanceof IModuleModel) 
			{
				int eqType = ((IModuleModel) uiModel).getEqType();
				if (eqType == eEqType._FCMR_LINE_CARD) 
				{
					return true;
				} 
				else 
				{
					return false;
				}
			} 
			else 
			{
				return false;
			}
		} 
		catch (AbstractCmsCommFailException e)
		{
			if (db.on()) db.printStackTrace(e);
			
			return false;
		}
	}

	/**
	 * Runs on the notifier's thread and only records what changed. Once a full refresh is pending,
	 * further notifications add nothing except changes of displayed circuits.
	 */
	public synchronized void update(Observable o,Object arg)
	{
		// While a full refresh is pending, only changes of displayed circuits are still recorded.
		if (refreshAllCircuits == true && !(o instanceof INetCircuit && displayedCircuits.contains(o)))
		{
			if (db.on()) db.println("update from "+o+": refresh all already requested");
			return;
		}
		
		if (o instanceof INetCircuit)
		{
			INetCircuit circuit = (INetCircuit)o;
			if (db.on()) db.println("update ckt="+ circuit.getCircuitName());
			
			// An invalid circuit reference is treated as a deletion, which needs the full refresh.
			if (circuit.isCircuitRefValid())
			{
				// The scope collection is recomputed on every circuit notification to confirm the
				// circuit is still in scope.
				if (displayedCircuits.contains(circuit) && getCircuitsWithinScope().contains(circuit))
				{
					if (db.on()) db.println("adding ckt to changed list");
					changedCircuits.add(circuit);
				}
				else
				{
					if (db.on()) db.println("ckt not displayed: refresh all requested");
					refreshAllCircuits = true;
				}
			}
			else
			{
				if (db.on()) db.println("ckt deleted: refresh all requested");
				refreshAllCircuits = true;
			}
		}
		else
		{
			// Any non-circuit observable, the manager or a card scope, is taken to announce a new
			// circuit passed as arg.
			newCircuitsFromNCM.add(arg);			
			refreshNewCircuits = true;
			if (db.on()) db.println("update: refresh all requested:ncm/ethercard");
		}
	}

	/**
	 * Uses the index map of the list currently shown, so a circuit without a row there (for
	 * example filtered out) is skipped, along with its upgrade state.
	 */
	private void updateChangedCircuits()
	{
		if (db.on()) db.println("updateChangedCircuits started");
		
		for (Iterator iter = changedCircuits.iterator(); iter.hasNext(); )
		{
			INetCircuit circuit = (INetCircuit) iter.next();

			Object rowIndexObject = null;
			if (filtering())
				rowIndexObject = filteredCircuitsMap.get(circuit);
			else
				rowIndexObject = circuitsMap.get(circuit);
			if (rowIndexObject != null)
			{
				fireBulkRowUpdated( (Integer)rowIndexObject, circuit, circuit );
				if (circuit.getState() == 5)
				    upgradableCircuits.add(circuit);
				else
				    upgradableCircuits.remove(circuit);					
			}
		}

		// Cleared after the loop so every recorded change gets one row update.
		changedCircuits.clear();
		fireBulkUpdateView();
		fireCircuitUpgradeChanged();
		if (db.on()) db.println("updateChangedCircuits done");
	}

	public Collection getAllObjects()
	{
		if (filtering())
			return filteredCircuits;
		else
			return circuits;
	}

	/**
	 * A row beyond the current list yields null rather than an exception.
	 */
	public Object getObjectAtRow(int row)
	{
		try
		{
			if (filtering())
				return filteredCircuits.get(row);
			else
				return circuits.get(row);		    
		}
		catch (IndexOutOfBoundsException e)
		{
			return null;
		}		
	}

	public int getRowCount()
	{
		if (filtering())
			return filteredCircuits.size();
		else
			return circuits.size();
	}
	
	private boolean filtering()
	{
		return ((cktFilter != null) && cktFilter.isActive());
	}

	/**
	 * The new listener is told the current upgrade state at once, without waiting for the next
	 * change.
	 */
	public void addCircuitUpgradeListener(CircuitUpgradeListener listener)
	{
		if (db.on()) db.println("addCircuitUpgradeListener "+listener);		
		circuitUpgradeListenerList.add(CircuitUpgradeListener.class, listener);
		listener.setCircuitsUpgradable(upgradableCircuits.isEmpty() == false);		
	}

	public void removeCircuitUpgradeListener(CircuitUpgradeListener listener)
	{
		if (db.on()) db.println("removeCircuitUpgradeListener "+listener);		
		circuitUpgradeListenerList.remove(CircuitUpgradeListener.class, listener);
	}

	private void fireCircuitUpgradeChanged()
	{
		if (db.on()) db.println("fireCircuitUpgradeChanged: upgrade ckts="+
				!(upgradableCircuits.isEmpty()));

		Object[] list = circuitUpgradeListenerList.getListenerList();
		boolean isEmpty = upgradableCircuits.isEmpty();  
		// The list of listeners is read last to first
		for (int i = list.length - 2; i >= 0; i -= 2)
		{
			if (list[i] == CircuitUpgradeListener.class)
			{
				((CircuitUpgradeListener)list[i+1]).setCircuitsUpgradable(!isEmpty);
			}		    
		}		
	}

	public void setEnabled(boolean flag)
	{
		if (db.on())
		{
        	db.println("Enabled="+flag);        	
        	db.println("timerThread="+timerThread);
		    if (timerThread != null)
        		db.println("timerThread.isAlive() = "+timerThread.isAlive());
		}
		
		if (flag)
            setVisible(true);
		else
            setVisible(false);
	}

	/**
	 * Created lazily; this data source is added as a listener of the filter it creates.
	 */
	public CircuitFilter getCircuitFilter()
	{
		if (cktFilter == null)
		{
			cktFilter = new CircuitFilter();
			cktFilter.addListener(this);
		}
		return cktFilter;
	}

	public void removeCircuitFilterListener()
	{
		if (cktFilter != null)
		    cktFilter.removeListener(this);
	}

	/**
	 * Neither registers a listener nor rebuilds the filtered list; that happens on the next full
	 * refresh with a change, or the next filter change.
	 */
	public void setCircuitFilter(CircuitFilter cktFilter)
	{
		this.cktFilter = cktFilter;
	}

	/**
	 * The rebuild itself runs on the timer thread; waking it also turns updates on.
	 */
	public void filterChanged()
	{
		filterChange = true;
	    setVisible(true);
	}

	private void buildNewFilter()
	{
		if (buildFilterArray())
		    fireDataSourceChanged();
	}
	
	/**
	 * Rebuilds the filtered list from circuits in order, with map indices matching positions;
	 * returns false only when no filter exists, even if the filter is inactive.
	 */
	private boolean buildFilterArray()
	{
		if (cktFilter == null)
			return false;
		
		filteredCircuits.clear();
		filteredCircuitsMap.clear();
				
		for (Iterator iter = circuits.iterator(); iter.hasNext();)
		{
			INetCircuit ckt = (INetCircuit)iter.next();
			if (cktFilter.doesMatch(ckt))
			{
				filteredCircuitsMap.put(ckt,new Integer(filteredCircuits.size()));
				filteredCircuits.add(ckt);
			}
		}
		
		return true;
	}
	
	/**
	 * Forces a full refresh and wakes the thread, so the new layer is applied on the next pass.
	 */
	public void setNetworkViewLayerFilter(int viewFilter)
	{
	    // Set the filter	
		networkViewLayer = viewFilter;
		refreshAllCircuits = true;
		setVisible(true);
	}
}
