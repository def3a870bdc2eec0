/*
 * Forwards link listing for one node to a replaceable delegate, returning an empty array whenever
 * no delegate is set or the node lacks UCP_UNIC. setDelegate swaps in and observes the new
 * delegate, then announces ADDED. update relays the delegate's notifications to this model's
 * observers and passes other notifications to the delegate. dispose detaches the delegate.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModel;
import sellatix.util.SDebug;

import java.util.Observable;

public class UcpLinks extends Model implements IUcpLinks {
	private static final SDebug ucpLinksDb = new SDebug("UcpLinks");
	IUcpLinks delegate;
	NodeModel  nodeModel = null;
	
	public UcpLinks(NodeModel nodeModel) {
		super(ucpLinksDb);
		this.nodeModel = nodeModel;
	}

	/* ------------------------- IUcpLinks ------------------------- */
	public INodeModel getNodeModel() {
		return nodeModel;
	}

	public IUcpLinkModel[] getLinks() throws AbstractCmsIOException {
		return ((delegate != null && nodeModel.provides(Feature.UCP_UNIC)) ? 
		    delegate.getLinks() : new IUcpLinkModel[0]);
	}

    /* ------------------- Model ------------------ */
	public void destroy() {
		if (db.on())
			db.println("destroy");
		super.destroy();
	}

	private void destroyDelegate() {
		if (db.on())
			db.println("destroyDelegate");
		// Removing this observer before clearing the field stops the old delegate's notifications
		// from reaching update.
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

    public void setDelegate(IUcpLinks newDel) {
		if (db.on())
			db.println("setDelegate");
		if (delegate != null) 
			destroyDelegate();
		delegate = newDel;
		// newDel must be non-null, since it is dereferenced here after any previous delegate has
		// already been dropped.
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


}
