/*
 * Forwards UCP circuit origin and termination calls for one node to a delegate that can be swapped
 * at run time. Create and get-by-index calls go through getDelegate, which throws
 * NetCmsCommFailException when no delegate is attached or the node lacks Feature.UCP_UNIC. The
 * list calls return empty arrays in those same cases. setDelegate must run before any forwarded
 * call can succeed. Observers stay registered on this model across delegate swaps, because update
 * re-sends each delegate notification to them.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.model.CircuitIdStillInUse;
import sellatix.cms.model.Feature;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.LabelInUse;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NetCmsCommFailException;
import sellatix.cms.model.NoMoreCircuitOrigins;
import sellatix.cms.model.NoMoreCircuitTerminations;
import sellatix.cms.model.NoSuchCircuitOrigin;
import sellatix.cms.model.NoSuchCircuitTermination;
import sellatix.cms.model.NodeModel;
import sellatix.util.SDebug;

import java.util.Observable;

public class NetUcpCircuits extends Model implements IUcpCircuits {
	private static final SDebug ucpCircuitsDb = new 
		SDebug("NetUcpCircuits");
	
	/**
	 * Null until setDelegate runs, and null again after dispose; this model is registered as an
	 * observer of the delegate only while the field is set.
	 */
	IUcpCircuits delegate;
	/**
	 * Consulted for UCP_UNIC on each forwarded call; the list methods reach it only once a
	 * delegate is present.
	 */
	NodeModel    nodeModel = null;
	
	public NetUcpCircuits(NodeModel nodeModel) {
		super(ucpCircuitsDb);
		this.nodeModel = nodeModel;
	}
	
	/* -------------------- IUcpCircuits -------------------- */
	public INodeModel getNodeModel() {
		return nodeModel;
	}

	public IUcpCircuitOriginModel createCircuitOrigin(ICircuitId id, int type, ITnaAddr addr, 
	                                  int size, boolean contig, short sla, short dir, 
	                                  ILabel label, IEgressLabel elabel, short protection, int serviceId)
	  throws LabelInUse, CircuitIdStillInUse, NoMoreCircuitOrigins, 
	         InvalidParams {
		return getDelegate().createCircuitOrigin(id, type, addr, size, contig, sla, dir,
		                                         label, elabel, protection, serviceId);
	}
	
	public IUcpCircuitOriginModel getCircuitOriginByIndex(int index) 
	  throws NoSuchCircuitOrigin {
		return getDelegate().getCircuitOriginByIndex(index);
    } 
	
	public IUcpCircuitOriginModel[] getCircuitOriginList() {
	    // The && short-circuits, so with no delegate the node's features are not checked and a
	    // fresh zero-length array is returned.
	    return (((delegate != null) && nodeModel.provides(Feature.UCP_UNIC)) ? 
	        delegate.getCircuitOriginList() : new IUcpCircuitOriginModel[0]);
	}

	public IUcpCircuitTerminationModel createCircuitTermination(ICircuitId id, int type, ITnaAddr addr, 
	                                       int size, ILabel elabel, int serviceId)
	  throws LabelInUse, CircuitIdStillInUse, NoMoreCircuitTerminations, 
	         InvalidParams {
		return getDelegate().createCircuitTermination(id, type, addr, size, elabel, serviceId);
	}
	
	public IUcpCircuitTerminationModel getCircuitTerminationByIndex(int index) 
	  throws NoSuchCircuitTermination {
		return getDelegate().getCircuitTerminationByIndex(index);
    } 
	
	public IUcpCircuitTerminationModel[] getCircuitTerminationList() {
	   return (((delegate != null) && nodeModel.provides(Feature.UCP_UNIC)) ? 
	       delegate.getCircuitTerminationList() : new IUcpCircuitTerminationModel[0]);
	}

	/* ------------------- Model ------------------ */
	public void destroy() {
		// Only logs and defers to Model; unlike dispose, it leaves the delegate attached.
		if (db.on())
			db.println("destroy");
		super.destroy();
	}

	private void destroyDelegate() {
		if (db.on())
			db.println("destroyDelegate");
		// Unregistering first keeps the old delegate from calling update on this model after it is
		// replaced or disposed.
		delegate.deleteObserver(this);
		delegate = null;
	}

	public void dispose() {
		if (db.on())
			db.println("dispose");
		if (delegate != null) 
			destroyDelegate(); 
		super.dispose();
	}

	public void setDelegate(IUcpCircuits newDel) {
		if (db.on())
			db.println("setDelegate");
		if (delegate != null) 
			destroyDelegate();
		delegate = newDel;
		// newDel must be non-null, because addObserver is called on it directly after the old
		// delegate has already been detached.
		delegate.addObserver(this);
		setChanged();
		notifyObservers(ModelUpdateType.ADDED);
	}

	/* ------------------------- Observer ------------------------ */

    public void update(Observable o, Object arg) {
        if (o == delegate) {
            if (db.on)
                db.println("Sending update Message " + arg);
            setChanged();
            notifyObservers(arg);
        } else {
            if (db.on())
                db.println("update from " + o.getClass().toString());
            if (delegate != null)
                delegate.update(o, arg);    // tell delegate to notify me
        }
    }


	/* ------------------------- Private ------------------------ */

	private IUcpCircuits getDelegate() {
		IUcpCircuits tmp;
		tmp = delegate;
		// Both checks and the return use the single read held in tmp, so they all see the same
		// delegate object.
		if (tmp == null) 
		    throw new NetCmsCommFailException("No delegate for NetUcpCircuits");
		// The feature is checked on every call, so a delegate stays attached but unusable while
		// the node does not provide UCP_UNIC.
		if (! nodeModel.provides(Feature.UCP_UNIC))
		    throw new NetCmsCommFailException("Delegate does not support UCP_UNIC");
		return tmp;
	}
}
