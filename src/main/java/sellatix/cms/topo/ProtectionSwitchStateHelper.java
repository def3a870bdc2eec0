package sellatix.cms.topo;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.CmsObservable;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IBlsrModel;
import sellatix.cms.model.IBlsrProtectionOp;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOnePlusOneModel;
import sellatix.cms.model.IProtectionOp;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.VirtualLinksDirector;
import sellatix.util.EnumStrings;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

/**
 * Protection Helper class. Contains state from the ElementModel relating
 * to a given BLSR or 1+1 protection group. This class handles listening to the
 * ElementModel and notifying interested objects if the protection status changes.
 * In this way, a GraphNE in the topology map need only hold a reference to this
 * class and register as an observer, instead of polling the ElementModel
 * directly. This keeps this class isolated from NE-specific information and allows
 * subclasses of GraphNE (that, e.g. display this protection state in different ways)
 * to reuse this helper class.
 */

public class ProtectionSwitchStateHelper extends CmsObservable implements IObserver 
{

	private NetLink nl;
	private INetElement ne;
	private int entIdx;
	private SDebug db;
	private IElementModel eleModel;
	private boolean eleModelObserved;
	private IEntityModel protectEntityModel;
	
	/**
	 * -1 means unknown: no model, unsupported feature, node not inited or a read failure. Starting
	 * at -1 means the first real value read counts as a change and is announced to observers.
	 */
	private int state = -1;
	
	/*** PUBLIC METHODS ***/
	
	public ProtectionSwitchStateHelper(NetLink nl,INetElement ne,int entIdx, SDebug db)
	{
		this.nl = nl;
		this.ne = ne;
		this.entIdx = entIdx;
		this.db = db;
		this.eleModel = null;
		eleModelObserved = false;
		
		if(db.on())
		{
			db.println("ProtectionSwitchStateHelper: creating new helper for NE "+ne.getHostName()+", entIdx "+entIdx);
		}
		registerWithEM();
	}
	
	/**
	 *  Gets current state of the protection group given by this link and entIdx
	 * @return -1 if a model could not be found, or the state read by the
	 * model if one is available.
	 */
	public int getState()
	{
		if(db.on())
		{
			db.println("in getState() : returning state="+state);
		}
		return state;
	}
	
	/**
	 * Gets current state of the protection group as a string.
	 * @return the state as a string.
	 */
	public String getStateAsString()
	{
		if(state != -1)
		{
			if(nl.isBlsr())
			{
				return EnumStrings.getString(IBlsrProtectionOp.class,state);
			}
			else if(nl.isOnePlusOne())
			{
				// The prefix keeps 1+1 names apart from BLSR names, since both are looked up by
				// the same integer state.
				return "OnePlusOne_"+EnumStrings.getString(IProtectionOp.class,state);
			}
		}
		// Also returned when the state is valid but the link is neither BLSR nor 1+1.
		return "UNKNOWN_PROTECTION_STATE:"+state;
	}
	
	/**
	 * Internal method to poll the ElementModel for new information
	 * and update state variables if necessary.
	 */ 
	protected void updateState()
	{
		if(db.on())
		{
			db.println(this+" in updateState()");
		}
		
		int newState = getNewState();

		/** If the state has changed, update anyone who is observing us **/
		if(newState != state){
			if (db.on()) {
                            db.println(" state changed from " + state + "->" + newState);
                        }
			state = newState;
			setChanged();
			notifyObservers(ModelUpdateType.CHANGED);
		}
                else
                    if (db.on())
                            db.println(" state unchanged from " + state);

	}
	
	/**
	 * Gets new state from NE's ElementModel
	 * via the TdmPort entity to which the link is,
	 * and entity index.
	 * @return new state, or -1 if the protection switch is not
	 * found in the NE's ElementModel.
	 */
	private int getNewState()
	{
		int				retVal = -1;
		IBlsrModel		blsrModel;
		INodeModel     	nodeModel = ne.getNodeModel();
        
        if (db.on())
            db.println("getState (ProtectionSwitch): " + ne.getHostName() + ", " + " EntIdx: " + Integer.toHexString(entIdx));

        /** check that this feature is supported and the node is inited **/
        if (!Feature.provides(nodeModel, Feature.SPAN_PROT_DISPLAY) || !nodeModel.isInited())
        {
            if (db.on())
            	db.println("getState (ProtectionSwitch): Feature.SPAN_PROT_DISPLAY not supported or node not inited: ");
            return retVal;
        }

        try
        {
        	if (eleModel != null)
        	{
        		if (eleModel instanceof IBlsrModel)
        		{
        			blsrModel = (IBlsrModel) eleModel;
        			
        			IEntityModel eastEntityModel = blsrModel.getEastEntityModel();
        			IEntityModel westEntityModel = blsrModel.getWestEntityModel();
        			IEntityModel eastProtectEntityModel = blsrModel.getEastProtectEntityModel();
        			IEntityModel westProtectEntityModel = blsrModel.getWestProtectEntityModel();
        			
        			// A link may sit on either the working or the protect entity of a span, so
        			// both indices select the same side's op. The protect models are null-checked
        			// because a span may have no protect entity.
        			if (entIdx == eastEntityModel.getEntityIndex() ||
        				(eastProtectEntityModel != null && entIdx == eastProtectEntityModel.getEntityIndex()))
        			{
        				return blsrModel.getBlsrEastProtectionOp().getKOp(); 
        			}
        			else if (entIdx == westEntityModel.getEntityIndex() ||
       					(westProtectEntityModel != null && entIdx == westProtectEntityModel.getEntityIndex()))
        			{
        				return blsrModel.getBlsrWestProtectionOp().getKOp();
        			}
        			else
        			{
        				if (db.on())
        					db.println("getState (ProtectionSwitch): EntIdx : " + Integer.toHexString(entIdx) + 
        						" not " + "part of BLSR on " + ne.getHostName());
        				return retVal;
        			}
        		}
        		else if(eleModel instanceof IOnePlusOneModel)
        		{	
        			// For 1+1 there is no east/west split; one protection value covers the whole
        			// group regardless of which entity entIdx names.
        			return ((IOnePlusOneModel)eleModel).getProtection();
        		}
        		else
        		{
        			if (db.on())
        				db.println("getState (ProtectionSwitch): EntIdx : " + Integer.toHexString(entIdx) + 
        							" not part " + "of BLSR or 1+1 on " + ne.getHostName());
        			return retVal;
        		}
        	}
        	else
        	{
        		if (db.on())
        			db.println("getState (ProtectionSwitch): eleModel is null");
        	}
        }
        catch (AbstractCmsNoSuchEntityException ee)
        {
        	if (db.on())
        		db.printStackTrace(ee);
	        db.println("getState (ProtectionSwitch): No such entity for ent idx => " + entIdx);
	        return retVal;
        }
        catch (AbstractCmsIOException ie)
        {
        	if (db.on())
        			db.printStackTrace(ie);
	        db.println("getState (ProtectionSwitch): Comm error attempting to get EM for ent idx => " + entIdx);
	        return retVal;
        }
        
        if (db.on())
        	db.println("getState (ProtectionSwitch): No valid value, returning " + retVal);
        return retVal;
	}
        
        /**
	 * Internal method to set/re-set apropriate objects
	 * being observed to get updates about the state.
	 * Called by the constructor, and by the <code>update</code>
	 * method in response to various NE or entity model events.
	 * If any components are not initialized, will only be
	 * observing the NE object and expecting the NE object
	 * to tell us when to try again via updates to NE object.
	 * If all objects are initialized, will be observing the
	 * BLSR or 1+1 ElementModel and, if present, the protect
	 * entity model, and stops observing the NE object.
	 */
	protected void registerWithEM()
	{
		boolean needToObserveNE = true;
		// This guard keeps registration from running twice. Repeated NE or protect-entity CHANGED
		// events return here without re-adding the observer or re-reading state.
		if(eleModelObserved)
		{
			if (db.on())
				db.println("registerWithEM: Already observing Element Model");
			return;
		}
		
		if (db.on())
			db.println("registerWithEM: attempting to observe Element Model");
		
		INodeModel nodeModel = ne.getNodeModel();
		if (nodeModel.isInited()) 
		{
			try 
			{
				IEntityTableModel entityTable = nodeModel.getEntityTable();
				if(entityTable != null)
				{
					IEntityModel em = entityTable.getEntityModelByIndex(entIdx);
					if(em != null && em instanceof ITdmPortModel)
					{
						if (Feature.provides(nodeModel, Feature.SPAN_PROT_DISPLAY))
						{
							 /** Check for protection. If link is protected,
							  * then add yourself to the list of observers
							  * of the protect entity model **/
							IEntityModel entityModel =
								VirtualLinksDirector.instance().isProtected(em);
							if (entityModel != null)
							{
								if (db.on())
									db.println("registerWithEM: observing protect EntityModel (protection group)");
								if (protectEntityModel != null && protectEntityModel != entityModel)
									protectEntityModel.deleteObserver(this);
								protectEntityModel = entityModel;
								entityModel.addObserver(this);
							}
							
							/** now register ourselves with the 
							* element model of the port model **/
							ITdmPortModel pm = (ITdmPortModel)em;
							eleModel = pm.getElementModel();
							if (eleModel instanceof IBlsrModel ||
								eleModel instanceof IOnePlusOneModel)
							{
								ModelIndirectObservable.instance().addObserver(eleModel, this);
								if (db.on())
									db.println("registerWithEM: observing ElementModel" + ne.getHostName());
								eleModelObserved = true;
								// Once the BLSR or 1+1 model is observed, NE events are no longer
								// needed to trigger retries. Its own CHANGED and DELETED events
								// take over.
								ne.deleteObserver(this);
								needToObserveNE = false;
							}
							else
							{
								/** apparently this link is not protected, so
								 *  we don't have to do anything **/
								needToObserveNE = false;
								if(db.on())
								{
									db.println("registerWithEM: link unprotected, no need to observe ElementModel");
								}
							}
						}
						else
						{
							if (db.on())
								db.println("registerWithEM: Feature.SPAN_PROT_DISPLAY not supported on " + ne.getHostName());
						}
					}
				}
			}
			catch (AbstractCmsNoSuchEntityException ee)
			{
				if (db.on())
					db.printStackTrace(ee);
				db.println("registerWithEM: No such entity for ent idx => " + entIdx);
			}
			catch (AbstractCmsNoSuchElementException ee)
			{
				if (db.on())
					db.printStackTrace(ee);
				db.println("registerWithEM: No such element for ent idx => " + entIdx);
			}
			catch (AbstractCmsObjectNotExistException ee)
			{
				if (db.on())
					db.printStackTrace(ee);
				db.println("registerWithEM: No such object for ent idx => " + entIdx);
			}
			catch (AbstractCmsIOException ie)
			{
				if (db.on())
					db.printStackTrace(ie);
				db.println("registerWithEM: Comm error attempting to get EM for ent idx => " + entIdx);
			}
		}
		
		// This is reached after any failed step: node not inited, no entity table, entity missing
		// or not a TDM port, feature absent, or an exception. The NE is then observed so its next
		// CHANGED event retries registration.
		if (needToObserveNE && !eleModelObserved) 
		{
			if (db.on())
				db.println("registerWithEM: observing NE " + ne.getHostName());
			ne.addObserver(this);
		}
		
		// Whatever registration achieved, state is re-read so observers see the current value, or
		// -1 when no model was attached.
		updateState();
	}

	protected void deregisterWithEM()
	{
		if(!eleModelObserved)
		{
			if(db.on())
			{
				db.println("deregisterWithEM: Not observing Element Model on NE " + ne.getHostName());
			}
			return;
		}
		// Observation of the element model goes through the shared indirect observable, so removal
		// must use the same model reference that was registered.
		ModelIndirectObservable.instance().deleteObserver(eleModel, this);
		if(db.on())
		{
			db.println("deregisterWithEM: deleted ElementModel observation on NE " + ne.getHostName());
		}
		
		 /** clean up **/
		 eleModelObserved = false;
		 // Clearing the model makes getNewState return -1 until registration succeeds again.
		 eleModel = null;
	}

    public void dispose()
    {
        if (db.on())
            db.println("dispose: disposing ProtectionSwitchStateHelper");
		// Observation is torn down before observers are told DELETED, so no model event can reach
		// a helper whose observers have already let go.
		deregisterWithEM();
        ne.deleteObserver(this);
        if (protectEntityModel != null)
        {
            protectEntityModel.deleteObserver(this);
            protectEntityModel = null;
        }
        setChanged();
        notifyObservers(ModelUpdateType.DELETED);
    }
    
	public void update(IObservable observable, Object arg)
	{
		if (observable instanceof IElementModel)
		{
			IElementModel em = (IElementModel)observable;
			
			if (arg.equals(ModelUpdateType.CHANGED))
			{
				if (db.on())
					db.println("ProtectionSwitchHelper.update: received CHANGED event from ElementModel " + observable);
				// A CHANGED event from the element model only re-reads state; it does not redo
				// registration.
				updateState();
			}
			else if (arg.equals(ModelUpdateType.DELETED))
			{
				if (db.on())
					db.println("ProtectionSwitchHelper.update: received DELETED event from ElementModel");
				// When the element model is deleted, the helper drops it and goes back to watching
				// the NE. A later NE CHANGED event then attaches to whatever model replaces it.
				deregisterWithEM();
				ne.addObserver(this);
				if (db.on())
					db.println("ProtectionSwitchHelper.update: observing NE " + ne.getHostName());
			}
		}
		else if (observable instanceof IEntityModel)  // assume it's IEntityModel with protection information
		{
			IEntityModel em = (IEntityModel) observable;
			
			if (arg.equals(ModelUpdateType.CHANGED))
			{
				if (db.on())
					db.println("ProtectionSwitchHelper.update: received CHANGED event from protect entity model");
				
				// A change in the protect entity may mean the link became protected. Registration
				// is retried, and it is a no-op if the element model is already observed.
				registerWithEM();
			} 
		}
		else if (observable instanceof INetElement)
		{
			// This local shadows the field; the observed object is logged, and the field is used
			// by the retry and dispose calls.
			INetElement ne = (INetElement) observable;
			if (arg.equals(ModelUpdateType.CHANGED))
			{
				if (db.on())
					db.println("ProtectionSwitchHelper.update: received CHANGED event from NE " + ne.getHostName());
				// NE changes such as finishing initialization give registration another chance;
				// this is the retry path for all earlier failures.
				registerWithEM();
			}
			else if (arg.equals(ModelUpdateType.DELETED))
			{
				if (db.on())
					db.println("ProtectionSwitchHelper.update: received DELETED event from NE " + ne.getHostName());
				// Deleting the NE ends this helper. Observers receive DELETED through dispose.
				dispose();
			}
		}
	}
	
	public String toString()
	{
		StringBuffer s = new StringBuffer();
		s.append("PSSH[" + ne.getName() + "(");
		s.append(Integer.toHexString(entIdx) + ")] : " + nl.toString());
		return s.toString();
	}
}
