package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.util.HashMap;
import java.util.Observable;
import java.util.Set;

/**
 * This class provides IOhConnectionModels for OhCircuits and
 * OhResources by forwarding to a delegate.
 * Updates are only sent to observers when they are triggered by the delegate.
 **/

public class OhConnectionModels extends NetModelObserver implements IOhConnectionModels, IObserver 
{
    NodeModel node;
    /**
     * Null until setDelegate and again after dispose; getDelegate turns that into
     * NetCmsCommFailException.
     */
    IOhConnectionModels  delegate;

    public OhConnectionModels(NodeModel node) {
	super(node.db.getChildDebug("OhConnectionModels"));
	this.node = node;
	delegate = null;
    }

    public INodeModel getNodeModel() 
    {
	return node;
    }

    public void init() 
    {
	init0();
    }

    public void destroy()
    {
	if (db.on()) db.finer("destroy");
	super.destroy();
    }

    private void destroyDelegate()
    {
	if(db.on()) db.finer("destroyDelegate");
	// Stop relaying the old delegate's events before it is destroyed or replaced.
	delegate.deleteObserver((IObserver) this);
	// Only without NMD_BASED_CM_DESTROY does this class destroy the delegate itself; otherwise the
	// node does it.
	if(! node.provides(Feature.NMD_BASED_CM_DESTROY)) {
	    if(db.on()) db.println("OCMs.destroyDelegate(): NMD_BASED_CM_DESTROY Feature is not provided.");
	    try {
		delegate.destroy();
	    } catch (Exception e) {
		if(db.on()) {
		    db.println("OCMs:destroyDelegate():" + e);
		    db.printStackTrace(e);
		}
	    }
	}
	delegate = null;
    }

    public void dispose()
    {
	if (db.on()) db.finer("dispose");
	// Same lock as setDelegate, so a replace and a dispose cannot destroy one delegate twice.
	synchronized(this) {
	    if(delegate != null) destroyDelegate();
	} 
	super.dispose();
    } 

    public void setDelegate(IOhConnectionModels ohCircuitModels) {
	if (db.on()) db.fine("setDelegate");

	synchronized(this) {
	    if(delegate != null)
		destroyDelegate();
	    delegate = ohCircuitModels;
	    // Passing a null delegate fails here with a NullPointerException while the lock is held,
	    // after any old delegate has been cleared.
	    delegate.addObserver((IObserver)this);
	}

	setChanged();
   	notifyObservers(ModelUpdateType.ADDED);
    }

    
    /**
     * Called internally on an IObservable event. Updates from the delegate
     * are passed on to this object's observers; updates from any other
     * observable are forwarded to the delegate.
     *
     * @param obs the delegate IOhConnectionModels
     * @param obj the updates from IOhConnectionModels
     */
    public void update(IObservable obs, Object obj) 
    {
	// Delegate events are republished; anything else is handed down to the delegate.
	if(obs == delegate) {
	    if (db.on()) db.info("Sending update Message "
                                 + obj);
	    setChanged();
	    notifyObservers(obj);
	} else {
	    if (db.on()) db.fine("update from " 
				 + obs.getClass().toString());
	    // Local copy guards against dispose nulling the field mid-call.
	    IOhConnectionModels d = delegate;
	    if(d != null) {
		d.update((Observable)obs, obj);
	    }
	}

    }

    private IOhConnectionModels getDelegate() 
    {
	IOhConnectionModels d = delegate;
	if(d == null) {
	    throw new NetCmsCommFailException(
		"No delegate for OhConnectionModels");
	}
	return d;
    }


    public IOhTermModel[] getOhTermModels() 
    {
	return getDelegate().getOhTermModels();
    }
    public IOhXconModel[] getOhXconModels() 
    {
	return getDelegate().getOhXconModels();
    }
    
    public IOhIpTunnelTermModel[] getOhIpTunnelTermModels()
    {
	return getDelegate().getOhIpTunnelTermModels();
    }

    public IOhTermModel createOhTerm(ICircuitId id, IOhTerm ohTerm) 
	throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, 
	       InvalidUdcRate, ProvisionError
    {
	// These create and channel methods go through getDelegate, so with no delegate they throw
	// its NetCmsCommFailException.
	return getDelegate().createOhTerm(id, ohTerm);
    }
    
    public IOhXconModel createOhXcon(ICircuitId id, IOhXcon xcon) 
	throws InvalidOhXcon, Busy, OhMaxConnections
    {
	return getDelegate().createOhXcon(id, xcon);
    }

    public IOhIpTunnelTermModel createOhIpTunnelTerm(ICircuitId id, 
						     IOhIpTunnelTerm tt)
	throws InvalidOhTerm, Busy, ResourceInUse, OhMaxConnections, 
	       ProvisionError
    {
	return getDelegate().createOhIpTunnelTerm(id, tt);
    }

    /**
     * Set map of circuit names to IDs.
     */
    public void setCircuitNameMap(HashMap map)
    {
	// Silently does nothing when no delegate is set.
	IOhConnectionModels d = delegate;
	if(d != null) {
	    d.setCircuitNameMap(map);
	}
    }

    public Set getAvailAicPorts(OhCircuitType type) 
    {
	return getDelegate().getAvailAicPorts(type);
    }
    
    public Set getAvailOpticalPorts(OhCircuitType type) 
    	throws AbstractCmsNoSuchEntityException, NoSuchInterface
    {
	return getDelegate().getAvailOpticalPorts(type);
    }

    public boolean isChannelInUse(int portId, OhChannelType channelType) 
    {
	return getDelegate().isChannelInUse(portId, channelType);
    }
    
    public boolean isChannelAvailable(int portId, OhChannelType channelType) 
    {
	return getDelegate().isChannelAvailable(portId, channelType);
    }
}
