/*
 * Wraps a circuit factory delegate that can be swapped at runtime and forwards circuit creation
 * and lookup to it. setDelegate drops any old delegate, registers this model as the new one's
 * observer through ModelIndirectObservable and announces ADDED. update() passes on notifications
 * that come from the delegate and hands all others to the delegate. dispose() tears the delegate
 * down under the same lock that setDelegate uses, then releases the debug handle.
 */
package sellatix.cms.model;

import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.Observable;

public class CircuitFactoryModel  extends NetModelObserver implements
		ICircuitFactoryModel, IObserver {

	/**
	 * Written under the object lock, but getDelegate reads it without one, so it copies the field
	 * into a local before testing it.
	 */
	ICircuitFactoryModel delegate;
	NodeModel nodeModel = null;

	public CircuitFactoryModel(NodeModel nodeModel) {
		super(null);
		// Replaces the inherited debug handle with one chained to the node model's channel, so the
		// node model must be non-null.
		db  = new CircuitFactoryDebug(nodeModel.db, "CircuitFactoryModel");
		this.nodeModel = nodeModel;
	}
	
	public INodeModel getNodeModel() {
		return nodeModel;
	}
	
	/**
	 * Ignores the delegate and returns null for every id.
	 */
	public ICircuitModel getCircuitModelById(ICircuitId circuitId) {
		return null;
	}

	public ICircuitModel createCircuit(ICircuitInfo circuitInfo)
		throws InvalidCircuitInfoParameters, CouldNotGenerateUniqueId,
		AbstractCmsIOException,
		IdAlreadyPresent,
		InvalidCircuitName 
	{
		// Throws NetCmsCommFailException from getDelegate when no delegate has been set yet.
		return getDelegate().createCircuit(circuitInfo);
	}

	public ICircuitModel[] getCircuits() {
		return getDelegate().getCircuits();
	}

	
	public void init() {
		if (db.on()) db.println("init");
		super.init0();		
	}
	
	public void destroy() {
		if (db.on()) db.println("destroy");
		super.destroy();
	}
	
	/**
	 * Callers hold the lock and have checked that the delegate is non-null. Unregistering comes
	 * first, so the old delegate's updates stop reaching update(). destroy() runs only when the
	 * node lacks NMD_BASED_CM_DESTROY. Exceptions are logged and swallowed, so the field is always
	 * cleared.
	 */
	private void destroyDelegate() {
		if (db.on()) db.println("destroyDelegate");
		ModelIndirectObservable.instance().deleteObserver((IObservable) delegate, (IObserver) this);
		
		if (!nodeModel.provides(Feature.NMD_BASED_CM_DESTROY)) {
			
			if (db.on()) db.println("CFM.destroyDelegate(): NMD_BASED_CM_DESTROY Feature is not provided.");
    		try {
    			
    			// 15454 nodes destroy the delegate only when they provide HTTP_DATA_TRANSFER;
    			// all other node types always destroy it.
    			if (nodeModel.getNeType().indexOf("15454") != -1) {
    				//This only applies to 15454 transport nodes
    				if (nodeModel.provides(Feature.HTTP_DATA_TRANSFER) ) {
    		 			if (db.on()) db.println("CFM.destroyDelegate(): destroyed CFMD for 15454 node");		 	
    		 				delegate.destroy();
    		 	    }
    			}
    			else {            	
    				if (db.on()) db.println("CFM.destroyDelegate(): destroyed CFMD for non-15454 node");		 	
    				delegate.destroy();
    			}
			}
			catch(Exception ex) {
				if (db.on()) db.println("CFM.destroyDelegate() "+ex);
				if (db.on()) db.printStackTrace(ex);
			}
		}
    			
		delegate = null;
	}
	
	
	public void dispose() {
		if (db.on()) db.println("dispose");
		
		synchronized(this){
			if (delegate != null)
				destroyDelegate();
		}
        // Runs after the delegate is torn down, because destroyDelegate still logs through db.
        db.dispose();
		
        super.dispose();
	}
	
	public void setDelegate(ICircuitFactoryModel circuitFactoryModel) {
		
		if (db.on()) db.println("setDelegate");
		
		synchronized(this){
			if (delegate != null)
				destroyDelegate();
					
			this.delegate = circuitFactoryModel;

			
			ModelIndirectObservable.instance().addObserver((IObservable) delegate, (IObserver) this);
		}	
		// Fires outside the lock, so observers see the new delegate already registered.
		setChanged();
		notifyObservers(ModelUpdateType.ADDED);
	}
	
	public void update(IObservable update, Object info) {
		
		// Matches by identity or by equals. Either match republishes the info to this model's
		// observers.
		if ( update == delegate ||
			 (delegate != null && delegate.equals(update))) {
			if (db.on()) db.println("Sending update Message " + info);
			setChanged();
			notifyObservers(info);
			return;
		}
	
		if (db.on()) db.println("update from " + update.getClass().toString());
		if (delegate != null) {
			// The cast needs a java.util.Observable subclass. Any other source fails with
			// ClassCastException.
			delegate.update((Observable)update, info); 
		}
	}

	private ICircuitFactoryModel getDelegate() {
		ICircuitFactoryModel tmp = delegate;
		if (tmp == null)
			throw new NetCmsCommFailException("No delegate for CircuitFactoryModel");
		return tmp;
	}
	
	private void notifyAdded() {
		setChanged();
		notifyObservers(ModelUpdateType.ADDED);
	}
	
    /**
     * Lets code holding only the debug handle trigger an ADDED notification on the enclosing
     * model.
     */
    public class CircuitFactoryDebug extends SDebug {
        
        public CircuitFactoryDebug(KDebug db, String objectUid) {
            super(db, objectUid);
        }

        public final void sendAddedUpdate() {
            CircuitFactoryModel.this.notifyAdded();
        }
        
        public void dispose() {
            super.dispose();
        }
    }	
}
