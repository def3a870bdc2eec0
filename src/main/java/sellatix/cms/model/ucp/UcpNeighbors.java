/*
 * Keeps one neighbor container per node. It holds a local map, itemsByIndex, from neighbor index
 * to UcpNeighborModel, filled from the node's UCP neighbor reference. getInstance hands out the
 * instance, init does the first fill, and updateStructure later re-fetches the list to add and
 * drop models. create asks the node to create a neighbor, registers the model at once and sets
 * createProcessed, so the next updateStructure reports a change. Both remote calls go through
 * small NonCachedValue wrappers around the neighbor reference.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sNeighbor;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.Ucp.xNoMoreNeighbors;
import sellatix.cms.idl.Ucp.xObjDuplicate;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NoMoreNeighbors;
import sellatix.cms.model.NoSuchNeighbor;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.ObjDuplicate;
import sellatix.util.AnnotatedException;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.omg.CORBA.UserException;

/**
 * Model for UCP neighbors.
 *
 */
public class UcpNeighbors extends AbstractUcpContainers {

	/**
	 * Reads the full sNeighbor array from the node's neighbor reference; discover and
	 * discoverNeighbors both go through getNeighbors to reach it.
	 */
	private NeighborsList neighborsList;
	/**
	 * Remote create wrapper: get takes a one-element Object array holding the sNeighbor and yields
	 * the new index as an Integer.
	 */
	private CreateNeighbor createNeighbor;

	/**
	 * Maps each node delegate to its UcpNeighbors; it is looked up by name on first use in
	 * getInstance.
	 */
	private static ModelSingletonCollection ucpNeighborsSingletons;
	private static final String MY_DEBUG_KEY = "UcpNeighbors";
	private class NeighborsList extends NonCachedValue {
		public NeighborsList(NodeModelDelegate node, String label) {
			super(node, label);
		}

		protected Object getValue() throws UserException {
			return node.getIorRepository().getUcpNeighborsRef().getNeighbors();
		}
		
		public Object outer(){
			return UcpNeighbors.this;
		}
	}

	private class CreateNeighbor extends NonCachedValue {
		public CreateNeighbor(NodeModelDelegate node, String label) {
			super(node, label);
		}

		protected Object getValue(Object param) throws UserException {
			// The parameter must be an Object[] whose first element is an sNeighbor, as create
			// builds it; any other shape fails the cast.
			Object[] _param = (Object[]) param;
			return new Integer(node.getIorRepository().getUcpNeighborsRef().create((sNeighbor) _param[0]));
		}
		
		public Object outer(){
			return UcpNeighbors.this;
		}
	}

	/**
	 * UcpNeighbors singleton accessor
	 */
	public static synchronized UcpNeighbors getInstance(NodeModelDelegate node) {
		// The method is synchronized, so two first calls for the same node cannot both build and
		// register an instance.
		if (UcpNeighbors.ucpNeighborsSingletons == null) {
			UcpNeighbors.ucpNeighborsSingletons = ModelSingletonCollection.getMSCInstanceByName(UcpNeighbors.MY_DEBUG_KEY);
		}
		UcpNeighbors ucpNeighbors = (UcpNeighbors) UcpNeighbors.ucpNeighborsSingletons.get(node);
		if (ucpNeighbors == null) {
			ucpNeighbors = new UcpNeighbors(node);
			UcpNeighbors.ucpNeighborsSingletons.add(node, ucpNeighbors);
		}
		return ucpNeighbors;
	}

	private UcpNeighbors(NodeModelDelegate node) {
		super(node, node.getDebug());
		this.neighborsList = new NeighborsList(node, "Neighbors::neighborsList");
		this.createNeighbor = new CreateNeighbor(node, "Neighbors::createNeighbor");
		// Replaces db with a debugger keyed by MY_DEBUG_KEY under the node's debug, so the db.on()
		// checks below use that key.
		this.db = new UcpNeighborsDebug(node.getDebug());
	}

	public UcpNeighborModel create(sNeighbor nbr) throws ObjDuplicate, InvalidParams, NoMoreNeighbors {
		// -1 means no index was obtained. It stays -1 when get throws some other UserException,
		// which is only logged, so create then returns null instead of throwing.
		short index = -1;
		try {
			Object[] param = new Object[1];
			param[0] = nbr;
			index = ((Integer) this.createNeighbor.get(param)).shortValue();
		} catch (xObjDuplicate e) {
			throw new ObjDuplicate(AnnotatedException.getString(e));
		} catch (xInvalidParams e) {
			throw new InvalidParams(AnnotatedException.getString(e));
		} catch (xNoMoreNeighbors e) {
			throw new NoMoreNeighbors(AnnotatedException.getString(e));
		} catch (UserException e) {
			SDebug.printStackTrace(e);
		}
		if (index != -1) {
			if (db.on())
				db.println("UcpNeighborModel created with index = " + index);
			// The assigned index is written back into the caller's sNeighbor struct before the
			// model is built from it.
			nbr.index = index;
			UcpNeighborModel ucpNeighbor = new UcpNeighborModel(node, this, nbr, null);
			ucpNeighbor.init();
			// The model is reachable through getNeighborByIndex at once. createProcessed forces
			// the next updateStructure to return true even when no add or remove is seen.
			itemsByIndex.put(new Integer(index), ucpNeighbor);
			createProcessed = true;
			return ucpNeighbor;
		} else {
			if (db.on())
				db.println("UcpNeighborModel unabled to be created (index == -1)");
			return null;
		}

	}

	public UcpNeighborModel getNeighborByIndex(short nbrIndex) throws NoSuchNeighbor {
		// Purely local lookup with no remote call; an unknown index throws NoSuchNeighbor rather
		// than returning null.
		UcpNeighborModel nbrModel = (UcpNeighborModel) itemsByIndex.get(new Integer(nbrIndex));
		if (nbrModel == null) {
			throw new NoSuchNeighbor("neighbor index = " + nbrIndex + " not found.");
		}
		return nbrModel;
	}

	public UcpNeighborModel[] getNeighborsList() {
		UcpNeighborModel[] nodes = new UcpNeighborModel[itemsByIndex.values().size()];
		return (UcpNeighborModel[]) itemsByIndex.values().toArray(nodes);
	}

	public void init() {
		super.init();
		// discover only fills the map; the loop then calls init on every model in it.
		discover(itemsByIndex);
		for (UcpNeighborModel ucpNbr : (Collection<UcpNeighborModel>)itemsByIndex.values()) {
			ucpNbr.init();
		}
	}

	private void discover(Map itemsByIndex) {
		Object _obj = null;
		// null means the remote read failed; an empty array means the node reported no neighbors.
		sNeighbor[] interf = getNeighbors();
		if (interf == null) {
			db.println("Error in getting UcpNeighbors (null) UcpNeighbors::discover");
			return;
		}
		for (int i = 0; i < interf.length; i++) {
			// Null elements are skipped; when two elements share an index, the later one replaces
			// the earlier in the map.
			if (interf[i] != null)
				itemsByIndex.put(new Integer(interf[i].index), new UcpNeighborModel(node, this, interf[i], null));
		}
	}

	private sNeighbor[] getNeighbors() {
		sNeighbor[] tmpObj = new sNeighbor[0];
		try {
			tmpObj = (sNeighbor[]) this.neighborsList.get();
		} catch (UserException e) {
			SDebug.printStackTrace(e);
			return null;
		}
		return tmpObj;

	}

	private boolean discoverNeighbors(HashMap map) {
		sNeighbor[] nbrs = getNeighbors();
		if (nbrs == null)
			return false;
		for (int i = 0; i < nbrs.length; i++) {
			// Stores the raw structs, not models; updateStructure builds models only for the
			// indexes it adds.
			map.put(new Integer(nbrs[i].index), nbrs[i]);
		}
		return true;
	}

	protected ObjectType getObjectType() {
		return ObjectType.ObjectUcpNeighborList;
	}

	/**
	 * Returns true if any neighbor was added or removed, or a create() succeeded since the last
	 * call.
	 */
	protected boolean updateStructure() {
		java.util.HashMap ifIndexMap = new java.util.HashMap();
		boolean updated = false;
		// If the fetch fails the known neighbors are left as they are.
		if (!discoverNeighbors(ifIndexMap))
			return false;
		// Each index in this collection is looked up in ifIndexMap for its struct, so it has to be
		// a key of the freshly fetched map.
		Collection setToAdd = getAddedObjects(ifIndexMap.keySet(), itemsByIndex.keySet());
		Iterator itr = setToAdd.iterator();
		if (setToAdd.size() > 0) {
			while (itr.hasNext()) {
				Integer nbrIndex = (Integer) itr.next();
				sNeighbor nbr = (sNeighbor) ifIndexMap.get(nbrIndex);
				UcpNeighborModel ucpNbr = new UcpNeighborModel(node, this, nbr, null);
				itemsByIndex.put(nbrIndex, ucpNbr);
				ucpNbr.init();
			}
			updated = true;
		}
		// The flag is cleared here, so one successful create makes only one updateStructure call
		// report a change.
		if (createProcessed) {
			updated = true;
			createProcessed = false;
		}

		// Entries are only removed from itemsByIndex here; the removed models are not disposed in
		// this method.
		Collection setToRemove = getDeletedObjects(ifIndexMap.keySet(), itemsByIndex.keySet());
		if (setToRemove.size() > 0) {
			for (Integer ucpNbrIndex : (Collection<Integer>)setToRemove) {
				UcpNeighborModel ucpNbr = (UcpNeighborModel) itemsByIndex.get(ucpNbrIndex);
				if (ucpNbr != null)
					itemsByIndex.remove(ucpNbrIndex);
			}
			updated = true;
		}
		return updated;
	}

	public void remove(UcpNeighborModel nbrModel) {
		// Drops the map entry only; the model itself is not disposed.
		itemsByIndex.remove(new Integer(nbrModel.getNbrIndex()));
	}

	protected void disposeItems(ArrayList orphans) {
		Iterator objectModel = orphans.iterator();
		while (objectModel.hasNext()) {
			// Exceptions are swallowed per item, so one failing dispose does not stop the rest of
			// the orphans.
			try {
				UcpNeighborModel om = (UcpNeighborModel) objectModel.next();
				om.dispose();
			} catch (Exception e) {
			}
		}
	}

	protected void printUcpNeighborString(SDebug debug) {
		UcpNeighborModel ucpNeighborModel;
		// we should synchronize here!
		if (itemsByIndex == null || itemsByIndex.size() == 0) {
			debug.println("No UcpNeighborModel's contained in UcpNeighbors");
			return;
		}

		// Each model's printString output follows a separator line; an exception is logged and the
		// loop goes on.
		debug.println("UCPNEIGHBORS total size: " + itemsByIndex.values().size());
		for (Iterator iter = itemsByIndex.values().iterator(); iter.hasNext();) {
			try {
				ucpNeighborModel = (UcpNeighborModel) iter.next();
				debug.println("===============================================");
				ucpNeighborModel.printString(debug);
			} catch (Exception e) {
				debug.println("Got Exception " + e);
				SDebug.printStackTrace(e);
			}
		}
	}


	/** UcpNeighbors specific class-level debugger. */
	public class UcpNeighborsDebug extends SDebug {
		UcpNeighborsDebug(KDebug parentDebug) {
			super(parentDebug, UcpNeighbors.MY_DEBUG_KEY);
		}

		public final void dumpAllUcpNeighborModels() {
			// Prints through this debugger, so the output carries the UcpNeighbors key.
			UcpNeighbors.this.printUcpNeighborString(this);
		}
	}
}
