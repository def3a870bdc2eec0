package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;

import java.util.Observable;

/**
 * This class provides access to an IOhCircuitFactoryModel.
 * The interface is delegated to another class. 
 * Updates are only sent to observers when they are triggered by the delegate.
 */
public class OhCircuitFactoryModel
    extends NetModelObserver
    implements IOhCircuitFactoryModel, IObserver
{
    /**
     * Null until setDelegate runs; reads copy it to a local first so a concurrent dispose cannot
     * null it between the check and the call.
     */
    IOhCircuitFactoryModel delegate;

    NodeModel nodeModel = null; 

    /**
     * Construct the instance
     */
    public OhCircuitFactoryModel(NodeModel nodeModel)
    {
	super(nodeModel.db.getChildDebug("OhCircuitFactoryModel"));

	this.nodeModel = nodeModel;
    } 

    // INodeModel method
    public INodeModel getNodeModel()
    {
	return nodeModel;
    } 

    // IOhCircuitFactoryModel methods
    public IOhCircuitModel[] getOhCircuits()
    {
	return getDelegate() .getOhCircuits();
    } 
    public IOhCircuitModel createOhCircuit(IOhCircuitInfo circuitInfo)
	throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId,
	       AbstractCmsIOException, IdAlreadyPresent
    {
	return getDelegate() .createOhCircuit(circuitInfo);
    } 

    /////////////////////////////////////////////////////////////////////
    //
    // NetModelObserver methods
    //
    /////////////////////////////////////////////////////////////////////
    public void init()
    {
	if (db.on()) db.finer("init");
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
	// Detach first so the old delegate's late notifications are not relayed as this model's
	// updates.
	delegate.deleteObserver((IObserver) this);
	// The delegate is destroyed here only when the node lacks NMD_BASED_CM_DESTROY; otherwise it
	// is left for the node to destroy.
	if(! nodeModel.provides(Feature.NMD_BASED_CM_DESTROY)) {
	    if(db.on()) db.println("OCFM.destroyDelegate(): NMD_BASED_CM_DESTROY Feature is not provided.");
	    try {
		delegate.destroy();
	    } catch (Exception e) {
		if(db.on()) {
		    db.println("OCFM.destroyDelegate(): " + e);
		    db.printStackTrace(e);
		}
	    }
	}
	delegate = null;
    } 

    public void dispose()
    {
	if (db.on()) db.finer("dispose");

	// Held with setDelegate so a delegate swap and a dispose cannot both destroy the same
	// delegate.
	synchronized(this) {
	    if(delegate != null) destroyDelegate();
	}
	super.dispose();
    } 

    /**
     * Called internally on an IObservable event from the delegate. This method
     * sends this object's changed message to its observers.
     *
     * @param obs the delegate IOhCircuitFactoryModel
     * @param obj the updates from IOhCircuitFactoryModel
     */
    public void update(IObservable obs, Object obj)
    {
	// Only the delegate's own events reach this model's observers; events from other observables
	// go to the delegate instead.
	if(obs == delegate) {
	    if (db.on()) db.info("Sending update Message "+
				 obj);
	    setChanged();
	    notifyObservers(obj);
	} else {
	    if (db.on()) db.println("update from " 
				    + obs.getClass().toString());
	    // Local copy so a concurrent dispose cannot null the delegate between the check and the
	    // call.
	    IOhCircuitFactoryModel d = delegate;
            if(d != null) {
                d.update((Observable)obs, obj);
	    }
	} 
    } 

    public void setDelegate(IOhCircuitFactoryModel delegate)
    {
	if (db.on()) db.fine("setDelegate");
	synchronized(this) {
	    // A previous delegate is unhooked and possibly destroyed before the new one is attached,
	    // so only one delegate ever feeds this model.
	    if(this.delegate != null)
		destroyDelegate();
	    this.delegate = delegate;
	    this.delegate .addObserver((IObserver) this);
	}
	// Observers are told ADDED outside the lock, so their callbacks cannot block a concurrent
	// dispose.
	setChanged();
	notifyObservers(ModelUpdateType.ADDED);
    } 

    private IOhCircuitFactoryModel getDelegate()
    {
	IOhCircuitFactoryModel d = delegate;
	// Every delegated query fails with NetCmsCommFailException before setDelegate and after
	// dispose.
	if(d == null) {
	    throw new NetCmsCommFailException(
		"No delegate for OhCircuitFactoryModel");
	}
	return d;
    }

}
