/*
 * A per-node facade over circuit origins and terminations, with one instance per node delegate
 * held in a named ModelSingletonCollection. Create, lookup and list calls are passed straight to
 * the origin or termination container. init initialises both containers, subscribes to them and
 * announces ADDED; their later notifications are forwarded to this model's observers through
 * update. dispose unsubscribes before disposing the containers.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.model.CircuitIdStillInUse;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.LabelInUse;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoMoreCircuitOrigins;
import sellatix.cms.model.NoMoreCircuitTerminations;
import sellatix.cms.model.NoSuchCircuitOrigin;
import sellatix.cms.model.NoSuchCircuitTermination;
import sellatix.cms.model.NodeModelDelegate;

import java.util.Collection;
import java.util.Iterator;
import java.util.Observable;

public class UcpCircuits extends Model implements IUcpCircuits {
	
	private NodeModelDelegate node;
	
	private UcpCircuitOrigins ucpCircuitOrigins;
	private UcpCircuitTerminations ucpCircuitTerminations;

	/**
	 * Fetched by name on first use, so every UcpCircuits shares the one collection.
	 */
	private static ModelSingletonCollection ucpCircuitsSingletons = null;
	/**
     * Returns a UcpCircuits model for a given node as a singleton.
     * 
     * @param nmd - NodeModelDelegate
     * @return UcpCircuits
     *
     */
	public static synchronized UcpCircuits getInstance (NodeModelDelegate nmd) {
	    // The method is synchronized, so two callers for the same node cannot each create and
	    // register an instance.
	    if (ucpCircuitsSingletons == null) {
	        ucpCircuitsSingletons = ModelSingletonCollection.getMSCInstanceByName("UcpCircuits");
	        }

	    UcpCircuits circuits = (UcpCircuits)ucpCircuitsSingletons.get(nmd);

	    if (circuits == null) {
	        // The new instance is registered but not initialised; callers must still call init.
	        circuits = new UcpCircuits(nmd);
	        ucpCircuitsSingletons.add(nmd, circuits);
	        }
	    return circuits;
	}
	
	private UcpCircuits(NodeModelDelegate nm) {
		super(nm.getChildDebug(UcpCircuits.class));
	this.node = nm;
		// The containers are built here but stay empty until init fills them from the node.
		ucpCircuitOrigins = new UcpCircuitOrigins(nm, this);		
		ucpCircuitTerminations = new UcpCircuitTerminations(nm, this);
	}
    

    public INodeModel getNodeModel() {
        return node;
    }

    public IUcpCircuitOriginModel createCircuitOrigin(ICircuitId circuitId,
			int objIndex, ITnaAddr tnaAddr, int ucpCircuitSize,
			boolean rxCtpProcessing, short rxCtpPort, short rxCtpIndex,
			ILabel label, IEgressLabel egressLabel, short direction, int state) 
			throws CircuitIdStillInUse, LabelInUse, NoMoreCircuitOrigins, InvalidParams {
	    
		// Checked exceptions from the container pass through unchanged.
		return ucpCircuitOrigins.add(circuitId, objIndex, tnaAddr, ucpCircuitSize,
				rxCtpProcessing, rxCtpPort, rxCtpIndex,
				label, egressLabel, direction, state);
	}

	public IUcpCircuitOriginModel getCircuitOriginByIndex(
			int index) throws NoSuchCircuitOrigin {
		return ucpCircuitOrigins.getCircuitOriginByIndex(index);
	}

	public IUcpCircuitOriginModel[] getCircuitOriginList() {
		return ucpCircuitOrigins.getCircuitOriginList();
	}

	public IUcpCircuitTerminationModel createCircuitTermination(ICircuitId circuitId,
			int objIndex, ITnaAddr tnaAddr, int ucpCircuitSize, ILabel label, int state)
			throws CircuitIdStillInUse, LabelInUse, NoMoreCircuitTerminations, InvalidParams {
	    
		// Returns the model already stored under the node-assigned index.
		return ucpCircuitTerminations.add(circuitId, objIndex, tnaAddr, ucpCircuitSize, label, state);
	}

	public IUcpCircuitTerminationModel getCircuitTerminationByIndex(
			int index) throws NoSuchCircuitTermination {
		return ucpCircuitTerminations.getCircuitTerminationByIndex(index);
	}

	public IUcpCircuitTerminationModel[] getCircuitTerminationList() {
		return ucpCircuitTerminations.getCircuitTerminationList();
	}
	
	
	
	public void updateLocal(){
		super.updateLocal();
	}
	
	/**
     * Propagates the update to this model's observers.
     */
	    public void update(Observable o, Object arg) {
	        // Observable drops notifyObservers unless the changed flag is set first.
	        setChanged();
	        notifyObservers(arg);
	    }
	
	public void init() {
		super.init0();
		// The containers are filled before this model subscribes, so their initial population
		// sends nothing up; one ADDED follows instead.
		ucpCircuitOrigins.init();
		ucpCircuitTerminations.init();
		ucpCircuitOrigins.addObserver(this);
		ucpCircuitTerminations.addObserver(this);
		setChanged();
		notifyObservers(ModelUpdateType.ADDED);
	}

	public void destroy() {
		super.destroy();
	}

	private synchronized void destroyCollection(Collection c) {
		for (Iterator j = c.iterator(); j.hasNext();) {
			// Every element must be an AbstractUcpCircuitModel or the cast throws and stops the
			// loop.
			AbstractUcpCircuitModel obj = (AbstractUcpCircuitModel) j.next();
			if (db.on)
				db.println("Destroying " + obj);
			obj.destroy();
		}
	}

	public void dispose() {
		// Unsubscribing first keeps the containers' own disposal from notifying this model while
		// it is being torn down.
		ucpCircuitOrigins.deleteObserver(this);
		ucpCircuitTerminations.deleteObserver(this);
		ucpCircuitOrigins.dispose();
		ucpCircuitTerminations.dispose();
	    super.dispose();
	}

	private synchronized void dispose(Collection c) {
		for (Iterator j = c.iterator(); j.hasNext();) {
			// Each element is destroyed in turn, with the same cast requirement as
			// destroyCollection.
			AbstractUcpCircuitModel obj = (AbstractUcpCircuitModel) j.next();
			if (db.on)
				db.println("Disposing of " + obj);
			obj.destroy();
		}
	}
}
