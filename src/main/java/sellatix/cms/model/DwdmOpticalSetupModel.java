/*
 * Exposes a node's DWDM optical setup as one model per node delegate. It covers APC state,
 * per-side system type and optical parameters, ring type, OSC and setup ports, and per-side
 * default site parameters, all read and written through the remote DwdmOpticalSetup reference that
 * the delegate's IOR repository returns. Each property is a private inner class extending
 * CachedValue or NonCachedValue whose getValue, setValue or set calls the matching remote
 * operation. The public methods pick the east or west holder and turn the IDL exceptions into the
 * model's own exception types. After getInstance and init, dispatcher events with update type 1
 * refresh the five cached holders and notify this model's observers, and dispose undoes that
 * registration.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Optics.xFeatureUnsupported;
import sellatix.cms.idl.OpticsTopology.DwdmOpticalSetup;
import sellatix.cms.idl.OpticsTopology.eApcAdminStatus;
import sellatix.cms.idl.OpticsTopology.eApcProgressStatus;
import sellatix.cms.idl.OpticsTopology.eDwdmRingType;
import sellatix.cms.idl.OpticsTopology.eNodeSide;
import sellatix.cms.idl.OpticsTopology.eObjectType;
import sellatix.cms.idl.OpticsTopology.eSystemType;
import sellatix.cms.idl.OpticsTopology.sAPCLastModification;
import sellatix.cms.idl.OpticsTopology.sDefaultNodeOpticalParam;
import sellatix.cms.idl.OpticsTopology.sNodeOpticalParam;
import sellatix.cms.idl.OpticsTopology.sNodeSetupPort;
import sellatix.cms.idl.OpticsTopology.sOscPort;
import sellatix.cms.idl.OpticsTopology.xBusy;
import sellatix.cms.idl.OpticsTopology.xCannotPerform;
import sellatix.cms.idl.OpticsTopology.xMissingEquipment;
import sellatix.cms.idl.OpticsTopology.xWrongNodeSide;
import sellatix.cms.model.event.IObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

/**
 * The constructor is private, so instances come only from getInstance, which stores them by
 * delegate in a shared collection.
 */
public class DwdmOpticalSetupModel extends Model 
{
    /**
     * Only the two system types, the two node optical parameter sets and the ring type extend
     * CachedValue; those five are the holders that updateLocal refreshes and dispose releases,
     * while the rest are NonCachedValue holders left alone by both.
     */
    private ApcState apcState;
    private ApcAdminState apcAdminStateRef;
    private ApcProgressStatus apcProgressStatusRef;
    private SystemTypeEast systemTypeEastRef;
    private SystemTypeWest systemTypeWestRef;
    private NodeOpticalParamEast nodeOpticalParamEastRef;
    private NodeOpticalParamWest nodeOpticalParamWestRef;
    private DwdmRingType dwdmRingTypeRef;
    private AnsSetup ansSetupRef;
    private RunApc runApcRef;
    private GetSetupPorts getSetupPortsRef;
    private GetAllAPCLastModif getAllApcLastModif;
    private OscPortList oscPortListRef;
    /**
     * Delegate of the node this model serves; it is the key getInstance stores the model under and
     * the source of the remote reference, the dispatcher and the debug channel.
     */
    private NodeModelDelegate nmd;
    /**
     * Indexed holder: get takes an eNodeSide as its index, and set takes a two-element array of
     * side then parameters, as unpacked in NodeOpticalSiteInfo.setValue.
     */
    private NodeOpticalSiteInfo optParam;
    @SuppressWarnings("unused")
    private boolean isAnsMapInit;

    /**
     * Shared by every node; fetched by name on the first getInstance call and from then on maps
     * each delegate to its model.
     */
    private static ModelSingletonCollection dwdmOpticalSetupModelSingletons;
    /**
     * Kept so dispose removes the observers from the same dispatcher that init registered with; it
     * is null until init and again after dispose.
     */
    private EventDispatcher dispatcher;

    private DwdmOpticalSetupModel(NodeModelDelegate nmd)
    {
        // The debug channel handed to the base class here is replaced at the end of the
        // constructor by a child channel taken from the delegate's own debug.
        super(nmd.getChildDebug(DwdmOpticalSetupModel.class));
        this.nmd = nmd;
        this.index = 0;
        
        // Each holder receives the delegate and a property name; being inner classes, they can
        // also use this model's db and getDwdmOpticalSetupRef.
        this.apcState = new ApcState(this.nmd, "dwdmOpticalSetupModel::ApcState");
        this.apcAdminStateRef = new ApcAdminState(this.nmd, "dwdmOpticalSetupModel::ApcAdminState");
        this.apcProgressStatusRef = new ApcProgressStatus(this.nmd, "dwdmOpticalSetupModel::ApcProgressStatus");
    	this.systemTypeEastRef = new SystemTypeEast(this.nmd, "dwdmOpticalSetupModel::SystemTypeEast");
    	this.systemTypeWestRef = new SystemTypeWest(this.nmd, "dwdmOpticalSetupModel::SystemTypeWest");
    	this.nodeOpticalParamEastRef = new NodeOpticalParamEast(this.nmd, "dwdmOpticalSetupModel::NodeOpticalParamEast");
    	this.nodeOpticalParamWestRef = new NodeOpticalParamWest(this.nmd, "dwdmOpticalSetupModel::NodeOpticalParamWest");
    	this.dwdmRingTypeRef = new DwdmRingType(this.nmd, "dwdmOpticalSetupModel::DwdmRingType");
    	this.ansSetupRef = new AnsSetup(this.nmd, "dwdmOpticalSetupModel::AnsSetup");
    	this.runApcRef = new RunApc(this.nmd, "dwdmOpticalSetupModel::RunApc");
    	this.getSetupPortsRef = new GetSetupPorts(this.nmd, "dwdmOpticalSetupModel::GetSetupPorts");
    	this.getAllApcLastModif = new GetAllAPCLastModif(this.nmd, "dwdmOpticalSetupModel::GetAllApcLastModif");
    	this.oscPortListRef = new OscPortList(this.nmd, "dwdmOpticalSetupModel::OscPortList");
    	this.optParam = new NodeOpticalSiteInfo(this.nmd, "NeANSModel.NodeOpticalParam");
        this.isAnsMapInit = false;
    	// No dispatcher is attached here, so a freshly built model receives no events until init
    	// runs.
    	this.dispatcher = null;
    	this.db = nmd.getDebug().getChildDebug("DwdmOpticalSetupModel");
    }
    
    /**
     * Must be called after getInstance for events to arrive, since getInstance never calls it. It
     * registers this model for nine event subtypes of the optical setup object, and that list has
     * to stay identical to the one in dispose so that every registration is removed again.
     */
    public void init()
    {
        super.init0();
        
        if(this.db.on()) this.db.println("DwdmOpticalSetupModel::init()");
        dispatcher = this.nmd.getDispatcher();
        // Without a dispatcher the model still serves direct reads and writes but never sees
        // update events, so the cached holders are not refreshed by events.
        if(dispatcher != null)
        {
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.SYSTEMTYPE.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.RINGTYPE.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.OPTPOWER.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.NODETYPE.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.BANDCONFIG.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCADMINSTATUS.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCSTATUS.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCMODIFIEDLIST.value(), this);
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCPROGRESSSTATUS.value(), this);
        }
    }

    /**
     * Removes the nine registrations made in init, then disposes only the five CachedValue holders
     * before letting the base class dispose itself.
     */
    public void dispose()
    { 
        if(db.on())
            db.println("dispose DwdmOpticalSetupModel");
        
    	if(this.dispatcher != null)
        {
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.SYSTEMTYPE.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.RINGTYPE.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.OPTPOWER.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.NODETYPE.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.BANDCONFIG.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCADMINSTATUS.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCSTATUS.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCMODIFIEDLIST.value(), this);
    		(this.dispatcher).deleteObserver(ObjectType.ObjectDwdmOpticalSetup, eObjectType.APCPROGRESSSTATUS.value(), this);
            // Cleared so that a second dispose call skips the observer removal.
            this.dispatcher = null;
        }
    	
        (this.systemTypeEastRef).dispose(); 
        (this.systemTypeWestRef).dispose();
        (this.nodeOpticalParamEastRef).dispose();
        (this.nodeOpticalParamWestRef).dispose();
        (this.dwdmRingTypeRef).dispose();
        
        super.dispose();
    }

    public void destroy()
    {
        super.destroy();
    }

    /**
     * Synchronized on the class, so two threads asking for the same delegate at once share the
     * model created by whichever arrives first. The returned model has not had init called on it.
     */
    public synchronized static DwdmOpticalSetupModel getInstance(NodeModelDelegate nmd)
    {
        if(dwdmOpticalSetupModelSingletons == null)
            dwdmOpticalSetupModelSingletons = ModelSingletonCollection.getMSCInstanceByName("dwdmOpticalSetupModel");
        DwdmOpticalSetupModel model = (DwdmOpticalSetupModel)dwdmOpticalSetupModelSingletons.get(nmd);
        if(model == null)
        {
            model = new DwdmOpticalSetupModel(nmd);
            dwdmOpticalSetupModelSingletons.add(nmd, model);
        }
        return model;
    }

    public INodeModel getNodeModel()
    {
        return this.nmd;
    }
    
    /**
     * Called by the dispatcher; message must implement IObjectMessageInfo or the cast throws
     * ClassCastException. Only update type 1 is acted on, and every other type is ignored.
     */
    public void update(Observable observable, Object message)
    {
        if(db.on)
            db.println((new StringBuilder()).append(getClass()).append("::update").toString());
        
        int updateType = ((IObjectMessageInfo)message).getUpdateType();
        int index = ((IObjectMessageInfo)message).getIndex();
        
        if(updateType == 1)
        {
            this.updateLocal();
            this.setChanged();
            
            // An index of 10 is passed on to observers as Integer 10; any other index becomes
            // ModelUpdateType.CHANGED. For example, an event with type 1 and index 3 refreshes the
            // cached holders and notifies CHANGED.
            if(index == 10)
                this.notifyObservers(new Integer(10));
            else
                this.notifyObservers(ModelUpdateType.CHANGED);
        }
    }
    
    /**
     * Refreshes only the cached holders; the NonCachedValue holders are not touched here.
     */
    protected void updateLocal()
    {
    	this.systemTypeEastRef.update();
    	this.systemTypeWestRef.update();
        this.nodeOpticalParamEastRef.update();
        this.nodeOpticalParamWestRef.update();
        this.dwdmRingTypeRef.update();
        
        // Marks this model changed before the base class's updateLocal runs.
        this.setChanged();
        super.updateLocal();
    }
    
    /**
     * Returns the int code of the remote APC state enum, unboxed from the Integer that
     * ApcState.getValue builds. A UserException is replaced by the exception doUnknown returns,
     * which must be unchecked because this method declares none.
     */
    public int getApcState() 
    {
    	try 
    	{
    		return  ((Integer)this.apcState.get()).intValue();
    	} 
    	catch (UserException e) 
    	{
    		throw NodeModelDelegate.doUnknown(db, "getApcState", e);
    	}
    }
    
    /**
     * Returns the remote enum as the holder yields it; any UserException goes through doUnknown,
     * as in getApcState.
     */
    public eApcAdminStatus getApcAdminState() 
    {
    	try 
    	{
    		return (eApcAdminStatus)this.apcAdminStateRef.get();
    	} 
    	catch (UserException e) 
    	{
    		throw NodeModelDelegate.doUnknown(db, "getApcAdminState", e);
    	}
    }
    
    /**
     * Same pattern as getApcAdminState; ApcProgressStatus.getValue itself declares no checked
     * exception.
     */
    public eApcProgressStatus getApcProgressState() 
    {
    	try 
    	{
    		return (eApcProgressStatus)this.apcProgressStatusRef.get();
    	} 
    	catch (UserException e) 
    	{
    		throw NodeModelDelegate.doUnknown(db, "getApcProgressState", e);
    	}
    }
		
    /**
     * Any side other than SIDE_EAST, including null, reads the west holder. xWrongNodeSide is
     * caught before the general UserException so it becomes WrongNodeSide, and it must stay first
     * because a catch for a subclass may not follow one for its superclass.
     */
    public eSystemType getSystemType(eNodeSide side) throws WrongNodeSide
    {
    	try 
    	{
    		if( side == eNodeSide.SIDE_EAST)
    			return (eSystemType)this.systemTypeEastRef.get();
    		else
    			return (eSystemType)this.systemTypeWestRef.get();
    		
    	} catch(xWrongNodeSide ex) 
    	{
    		throw new WrongNodeSide(ex);
    	} catch (UserException e) 
    	{
    		throw NodeModelDelegate.doUnknown(db, "getSystemType", e);
    	}
    }
    
    /**
     * Writes through the east or west holder's set, which calls setSystemType on the remote
     * reference for that side; as with the getter, a non-east side goes west.
     */
    public void setSystemType(eNodeSide side, eSystemType type) throws WrongNodeSide
    {
    	try 
    	{
    		if( side == eNodeSide.SIDE_EAST) 
    			this.systemTypeEastRef.set(type);
    		else 
    			this.systemTypeWestRef.set(type);
    	} 
    	catch(xWrongNodeSide ex) 
    	{
    		throw new WrongNodeSide(ex);
    	} catch (UserException e) 
    	{
    		throw NodeModelDelegate.doUnknown(db, "setSystemType", e);
    	}
    }
    
    /**
     * Unlike the other setters this one catches nothing, because ApcAdminState.set declares no
     * checked exception.
     */
    public void setApcAdminState(eApcAdminStatus adminApcState)
	{
		this.apcAdminStateRef.set(adminApcState);
	}
    
    /**
     * Three IDL exceptions map one to one onto the model's FeatureUnsupported, CannotPerform and
     * WrongNodeSide; any other UserException goes to doUnknown. Side selection works as in
     * getSystemType.
     */
    public sNodeOpticalParam getNodeOpticalParam(eNodeSide side) throws FeatureUnsupported, CannotPerform, WrongNodeSide
    {
        try
        {
            if(side == eNodeSide.SIDE_EAST)
                return (sNodeOpticalParam)this.nodeOpticalParamEastRef.get();
            else
                return (sNodeOpticalParam)this.nodeOpticalParamWestRef.get();
        }
        catch (xFeatureUnsupported featureUnsupport) 
        { 
            throw new FeatureUnsupported(featureUnsupport); 
        }
        catch (xCannotPerform cannotPerform) 
        { 
            throw new CannotPerform(cannotPerform); 
        }
        catch(xWrongNodeSide x)
        {
            throw new WrongNodeSide(x);
        }
        catch (UserException e) 
        {
            throw NodeModelDelegate.doUnknown(this.db, "getNodeOpticalParam", e);
        }
    }
    
    /**
     * Mirrors getNodeOpticalParam: the value goes to the remote setNodeOpticalParamBySide for the
     * chosen side, and the exceptions are mapped the same way.
     */
    public void setNodeOpticalParam(eNodeSide side, sNodeOpticalParam value) throws FeatureUnsupported, CannotPerform, WrongNodeSide
    {
        try
        {
            if(side == eNodeSide.SIDE_EAST)
                this.nodeOpticalParamEastRef.set(value);
            else
                this.nodeOpticalParamWestRef.set(value);
        }
        catch (xFeatureUnsupported featureUnsupport) 
        { 
            throw new FeatureUnsupported(featureUnsupport); 
        }
        catch (xCannotPerform cannotPerform) 
        { 
            throw new CannotPerform(cannotPerform); 
        }
        catch(xWrongNodeSide x)
        {
            throw new WrongNodeSide(x);
        }
        catch (UserException e) 
        {
            throw NodeModelDelegate.doUnknown(this.db, "setNodeOpticalParam", e);
        }
    }

    /**
     * The ring type is node-wide, so there is no side choice; only xFeatureUnsupported has its own
     * mapping.
     */
    public eDwdmRingType getDwdmRingType() throws FeatureUnsupported
	{
		try {
			return (eDwdmRingType)this.dwdmRingTypeRef.get();
		} catch (xFeatureUnsupported featureUnsupport) {
			throw new FeatureUnsupported(featureUnsupport);
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(this.db, "getDwdmRingType", e);
		}
	}
    
    public void setDwdmRingType(eDwdmRingType type) throws FeatureUnsupported
	{
		try {
			// Passes the enum to DwdmRingType.set, which sends it to the remote setDwdmRingType.
			this.dwdmRingTypeRef.set(type);
		} catch (xFeatureUnsupported featureUnsupport) {
			throw new FeatureUnsupported(featureUnsupport);
		} catch (UserException e) {
			throw NodeModelDelegate.doUnknown(this.db, "setDwdmRingType", e);
		}
	}
    
    /**
     * Returns the array produced by the non-cached OscPortList holder; feature and perform
     * failures map to the model exceptions, and the rest go to doUnknown.
     */
    public sOscPort[] getOscPortList() throws FeatureUnsupported, CannotPerform
	{
        try {
        	return (sOscPort[])this.oscPortListRef.get();
        } catch (xFeatureUnsupported featureUnsupport) {
            throw new FeatureUnsupported(featureUnsupport);
        } catch (xCannotPerform cannotPerform) {
            throw new CannotPerform(cannotPerform);
        } catch (UserException e) {
			throw NodeModelDelegate.doUnknown(this.db, "getOscPortList", e);
		}
	}
    
    /**
     * Starts the remote ANS setup through the holder's no-argument set; AnsSetup.setValue is where
     * the remote ansSetUp is called, and each of the four IDL exceptions it declares maps to the
     * model exception of the same name.
     */
    public void ansSetUp() throws MissingEquipment, FeatureUnsupported, Busy, CannotPerform
	{
        try
        {
            this.ansSetupRef.set();
        } catch (xMissingEquipment missingEquipment) {
            throw new MissingEquipment(missingEquipment);
        } catch (xFeatureUnsupported featureUnsupport) {
            throw new FeatureUnsupported(featureUnsupport);
        } catch (xBusy busy) {
            throw new Busy(busy);
        } catch (xCannotPerform cannotPerform) {
            throw new CannotPerform(cannotPerform);
        } catch (UserException e) {
			throw NodeModelDelegate.doUnknown(this.db, "ansSetUp", e);
		}
	}
    
    /**
     * Runs APC on the node through RunApc, whose setValue calls the remote runAPC; busy and
     * cannot-perform failures map to model exceptions.
     */
    public void runApc() throws Busy, CannotPerform {
    	try 
		{
    		this.runApcRef.set();
		} 
		catch (xBusy busy) 
		{
			throw new Busy(busy);
		} 
		catch (xCannotPerform cannotPerform) 
		{
			throw new CannotPerform(cannotPerform);
		} 
		catch (UserException e) 
		{
			throw NodeModelDelegate.doUnknown(this.db, "runApc", e);
		}
    }

    /**
     * Returns the node's setup ports from the non-cached GetSetupPorts holder; only xCannotPerform
     * has its own mapping.
     */
    public sNodeSetupPort[] getNodeSetupPorts() throws CannotPerform
	{
		try 
		{
			return (sNodeSetupPort[])this.getSetupPortsRef.get();
		} 
		catch (xCannotPerform cannotPerform)
		{
			throw new CannotPerform(cannotPerform);
		} 
		catch (UserException e) 
		{
			throw NodeModelDelegate.doUnknown(this.db, "getNodeSetupPorts", e);
		}
	}
    
    /**
     * Calls AnsSetup.getValue directly instead of get, which works because the holder is an inner
     * class of this model. That getValue declares no checked exception and returns the node's last
     * setup regulation boxed in a Long, which is unboxed here.
     */
    public long getAnsLastTimeStamp() {
        Long timeStamp = (Long)(this.ansSetupRef.getValue());
        return timeStamp.longValue();
    }
    
    /**
     * The holder's getValue declares no checked exception, so any UserException reaching this
     * catch comes from the holder's get path and goes to doUnknown.
     */
    public sAPCLastModification[] getAllApcLastModif()
	{
    	try 
        {
    		return (sAPCLastModification[])this.getAllApcLastModif.get();
		} 
		catch (UserException e) 
		{
			throw NodeModelDelegate.doUnknown(this.db, "getAllApcLastModif", e);
		}
	}

    /**
     * The side is passed as the index of an indexed get, which reaches
     * NodeOpticalSiteInfo.getValue(Object) and the remote getDefaultOpticalParamBySide. A
     * UserException is rethrown as a plain Exception whose message is that exception's string
     * form.
     */
    public sDefaultNodeOpticalParam getDwdmSiteInfo(eNodeSide siteId) throws Exception {
        try {
            return (sDefaultNodeOpticalParam)(this.optParam.get((Object)siteId));
        }
        catch (UserException ex) {
            throw new Exception("" + ex);
        }
    }

    /**
     * The parameters come first in this method's signature, but the array must hold the side at
     * index 0 and the parameters at index 1, because that is the order
     * NodeOpticalSiteInfo.setValue reads.
     */
    public void setDwdmSiteInfo(sDefaultNodeOpticalParam value, eNodeSide siteId) throws Exception {
        try {
            this.optParam.set((Object)new Object[]{siteId, value});
        }
        catch (UserException e) {
            throw new Exception("" + e);
        }
    }
    
    /**
     * Boxes the remote APC state enum's int code so that getApcState can unbox it.
     */
    private class ApcState extends NonCachedValue
    {
        public ApcState(NodeModelDelegate node, String propName)
        {
            super(node, propName);
        }
        
        protected Object getValue() throws UserException
        {
            return new Integer(node.getIorRepository().getDwdmOpticalSetupRef().getApcState().value());
        }
        
        /**
         * Each holder returns its enclosing model from outer.
         */
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    private class ApcAdminState extends NonCachedValue
    {
        public ApcAdminState(NodeModelDelegate node, String propName)
        {
            super(node, propName);
        }
        
        protected Object getValue() throws UserException 
        {
            return node.getIorRepository().getDwdmOpticalSetupRef().getApcAdminState();
        }
        
        /**
         * Overrides set itself rather than setValue and writes straight to the remote reference,
         * so no checked exception can reach setApcAdminState.
         */
        public void set(Object value)
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::setValue").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            eApcAdminStatus val = (eApcAdminStatus)value;
            ref.setApcAdminState(val);
        }
    	
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    private class ApcProgressStatus extends NonCachedValue
    {
        public ApcProgressStatus(NodeModelDelegate node, String propName)
        {
            super(node, propName);
        }
        
        protected Object getValue()
        {
            return node.getIorRepository().getDwdmOpticalSetupRef().getApcProgressState();
        }
        
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Cached holder for the east system type: getValue fetches it from the node, and set writes it
     * back for SIDE_EAST.
     */
    private class SystemTypeEast extends CachedValue
    {
        public SystemTypeEast(NodeModelDelegate nmd, String propName)
        {
            super(nmd, propName);
        }

        protected Object getValue() throws xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            return ref.getSystemType(eNodeSide.SIDE_EAST);
        }

        /**
         * Hands out an enum rebuilt through from_int from the cached value's int code instead of
         * the cached reference; a cached value with code 2, for example, yields
         * eSystemType.from_int(2).
         */
        protected Object cloneValue()
        {
            eSystemType value = (eSystemType)this.value;
            return sellatix.cms.idl.OpticsTopology.eSystemType.from_int(value.value());
        }

        public void set(Object arg) throws xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::setValue").toString());
            eSystemType val = (eSystemType)arg;
            // Uses the model's getDwdmOpticalSetupRef helper, which makes the same repository call
            // that getValue spells out inline.
            DwdmOpticalSetupModel.this.getDwdmOpticalSetupRef().setSystemType(eNodeSide.SIDE_EAST, val);
        }
    	
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Mirrors SystemTypeEast, with SIDE_WEST used for both the read and the write.
     */
    private class SystemTypeWest extends CachedValue
    {
        public SystemTypeWest(NodeModelDelegate nmd, String propName)
        {
            super(nmd, propName);
        }

        protected Object getValue() throws xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            return ref.getSystemType(eNodeSide.SIDE_WEST);
        }

        protected Object cloneValue()
        {
            eSystemType value = (eSystemType)this.value;
            return sellatix.cms.idl.OpticsTopology.eSystemType.from_int(value.value());
        }

        public void set(Object arg) throws xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::setValue").toString());
            eSystemType val = (eSystemType)arg;
            DwdmOpticalSetupModel.this.getDwdmOpticalSetupRef().setSystemType(eNodeSide.SIDE_WEST, val);
        }
    	
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Cached holder for the east side's optical parameters, read with getNodeOpticalParamBySide
     * and written with setNodeOpticalParamBySide for SIDE_EAST.
     */
    private class NodeOpticalParamEast extends CachedValue
    {
        public NodeOpticalParamEast(NodeModelDelegate nmd, String propName)
        {
            super(nmd, propName);
        }
        
        public Object getValue() throws xFeatureUnsupported, xCannotPerform, xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::get").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            return ref.getNodeOpticalParamBySide(eNodeSide.SIDE_EAST);
        }
        
        /**
         * Builds a new sNodeOpticalParam from the cached struct's four fields, so the caller gets
         * a separate struct object; the field values themselves are passed as they are.
         */
        protected Object cloneValue()
        {
            sNodeOpticalParam s = (sNodeOpticalParam)this.value;   
            return new sNodeOpticalParam(s.powerIn, s.powerOut, s.powerExp, s.bandPower);
        }
        
        public void set(Object s) throws xFeatureUnsupported, xCannotPerform, xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::set").toString());
            sNodeOpticalParam val = (sNodeOpticalParam)s;
		    node.getIorRepository().getDwdmOpticalSetupRef().setNodeOpticalParamBySide(eNodeSide.SIDE_EAST, val);
        }
        
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Mirrors NodeOpticalParamEast with SIDE_WEST; its cloneValue copies the same four fields.
     */
    private class NodeOpticalParamWest extends CachedValue
    {
        public NodeOpticalParamWest(NodeModelDelegate nmd, String propName)
        {
            super(nmd, propName);
        }

        public Object getValue() throws xFeatureUnsupported, xCannotPerform, xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::get").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            return ref.getNodeOpticalParamBySide(eNodeSide.SIDE_WEST);
        }

        protected Object cloneValue()
        {
            sNodeOpticalParam s = (sNodeOpticalParam)this.value;
            return new sNodeOpticalParam(s.powerIn, s.powerOut, s.powerExp, s.bandPower);
        }
        
        public void set(Object s) throws xFeatureUnsupported, xCannotPerform, xWrongNodeSide
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::set").toString());
            sNodeOpticalParam val = (sNodeOpticalParam)s;
		    node.getIorRepository().getDwdmOpticalSetupRef().setNodeOpticalParamBySide(eNodeSide.SIDE_WEST, val);
        }
        
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Cached holder for the node-wide ring type; cloneValue rebuilds the enum from its int code,
     * as the system type holders do.
     */
    private class DwdmRingType extends CachedValue
    {
        public DwdmRingType(NodeModelDelegate nmd, String propName)
        {
            super(nmd, propName);
        }
        public Object getValue() throws xFeatureUnsupported
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::get").toString());
            DwdmOpticalSetup ref = node.getIorRepository().getDwdmOpticalSetupRef();
            return ref.getDwdmRingType();
        }

        protected Object cloneValue()
        {
            eDwdmRingType value = (eDwdmRingType)this.value;
            return sellatix.cms.idl.OpticsTopology.eDwdmRingType.from_int(value.value());
        }
        public void set(Object arg) throws xFeatureUnsupported
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::set").toString());
            eDwdmRingType val = (eDwdmRingType)arg;
            node.getIorRepository().getDwdmOpticalSetupRef().setDwdmRingType(val);
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
	
    /**
     * Non-cached holder for the OSC port list; it defines no setter, so it is only read.
     */
    private class OscPortList extends NonCachedValue                                       
    {                                                                              
        public OscPortList(NodeModelDelegate node, String propName)
        {                               
            super(node, propName);              
        }                                                                          
        protected Object getValue() throws xFeatureUnsupported, xCannotPerform
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            return node.getIorRepository().getDwdmOpticalSetupRef().getOscPortList();
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * One holder with two unrelated roles: getValue returns the time of the node's last setup
     * regulation, and setValue starts a new ANS setup, so its get and set are not a read and write
     * of the same value.
     */
    private class AnsSetup extends NonCachedValue                                       
    {                                                                              
        public AnsSetup(NodeModelDelegate node, String propName)
        {                               
            super(node, propName);              
        }                                                                          
        protected Object getValue()
        {
            if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            return (Object)(new Long(node.getIorRepository().getDwdmOpticalSetupRef().getNodeSetupLastRegulation()));
        }
        protected void setValue() throws xCannotPerform, xMissingEquipment, xFeatureUnsupported, xBusy
        {
        	if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::setValue").toString());
            node.getIorRepository().getDwdmOpticalSetupRef().ansSetUp();
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    } 

    /**
     * Defines only setValue, which runs APC on the node; it has no value to read.
     */
    private class RunApc extends NonCachedValue                                       
    {                                                                              
        public RunApc(NodeModelDelegate node, String propName)
        {                               
            super(node, propName);              
        }                                                                          
        protected void setValue() throws xBusy, xCannotPerform
        {
        	if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::setValue").toString());
            node.getIorRepository().getDwdmOpticalSetupRef().runAPC();
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    } 
    
    /**
     * Read-only holder for the node setup ports; it can fail only with xCannotPerform.
     */
    private class GetSetupPorts extends NonCachedValue                                       
    {                                                                              
        public GetSetupPorts(NodeModelDelegate node, String propName)
        {                               
            super(node, propName);              
        }                                                                          
        protected Object getValue() throws xCannotPerform
        {
        	if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            return node.getIorRepository().getDwdmOpticalSetupRef().getNodeSetupPorts();
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    } 
    
    /**
     * Read-only holder returning the remote list of APC last modifications.
     */
    private class GetAllAPCLastModif extends NonCachedValue                                       
    {                                                                              
        public GetAllAPCLastModif(NodeModelDelegate node, String propName)
        {                               
            super(node, propName);              
        }                                                                          
        protected Object getValue()
        {
        	if(DwdmOpticalSetupModel.this.db.on) DwdmOpticalSetupModel.this.db.println((new StringBuilder()).append(this.getClass()).append("::getValue").toString());
            return node.getIorRepository().getDwdmOpticalSetupRef().getAllAPCLastModif();
        }
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    } 
    
    /**
     * Side-indexed holder for default optical parameters. getValue takes the side as its index and
     * setValue takes a side and parameters pair; both reach the remote reference through the
     * enclosing model's nmd, which is the same delegate passed to this constructor.
     */
    private class NodeOpticalSiteInfo extends NonCachedValue
    {

        public NodeOpticalSiteInfo(NodeModelDelegate nodeModel, String propName)
        {
            super(nodeModel, propName);
        }

        protected Object getValue(Object index)
            throws UserException
        {
            // A non-eNodeSide index fails this cast with ClassCastException.
            eNodeSide siteId = (eNodeSide)index;
            DwdmOpticalSetup ref = DwdmOpticalSetupModel.this.nmd.getIorRepository().getDwdmOpticalSetupRef();
            sDefaultNodeOpticalParam param = ref.getDefaultOpticalParamBySide(siteId);
            return ((Object) (param));
        }

        // expects {eNodeSide, sDefaultNodeOpticalParam}
        protected void setValue(Object newValue)
            throws UserException
        {
            // A non-array argument throws ClassCastException here, and an array shorter than two
            // throws ArrayIndexOutOfBoundsException below.
            Object args[] = (Object[])newValue;
            DwdmOpticalSetup ref = DwdmOpticalSetupModel.this.nmd.getIorRepository().getDwdmOpticalSetupRef();
            eNodeSide siteId = (eNodeSide)args[0];
            sDefaultNodeOpticalParam opt = (sDefaultNodeOpticalParam)args[1];
            ref.setDefaultOpticalParamBySide(siteId, opt);
        }
    	
        public Object outer()
    	{
    		return DwdmOpticalSetupModel.this;
    	}
    }
    
    /**
     * Looks the remote reference up in the repository on every call rather than storing it.
     */
    private DwdmOpticalSetup getDwdmOpticalSetupRef()
    {
        return this.nmd.getIorRepository().getDwdmOpticalSetupRef();
    }
}
