/*
 * Keeps a local map of circuit-termination models for one node, keyed by object index, in step
 * with the node's own termination list. Two NonCachedValue helpers reach the node through its IOR
 * repository: termsList fetches the full list, and createTermination sends a create request and
 * returns the index the node assigned. init fills itemsByIndex from one fetch and initialises each
 * model. updateStructure later re-fetches and adds or drops models by comparing index sets. add
 * creates on the node, stores the model at once, and sets the inherited createProcessed flag so
 * the next updateStructure still reports a change.
 */
package sellatix.cms.model.ucp;

import sellatix.cms.idl.Circuits.eCircuitSize;
import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Ucp.sTnaAddr;
import sellatix.cms.idl.Ucp.xInvalidParams;
import sellatix.cms.idl.UcpCircuits.eCircuitState;
import sellatix.cms.idl.UcpCircuits.sCircuitTermination;
import sellatix.cms.idl.UcpCircuits.sLabel;
import sellatix.cms.idl.UcpCircuits.xCircuitIdInUse;
import sellatix.cms.idl.UcpCircuits.xLabelInUse;
import sellatix.cms.idl.UcpCircuits.xNoMoreCircuitTerminations;
import sellatix.cms.model.CircuitIdFactory;
import sellatix.cms.model.CircuitIdStillInUse;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.InvalidParams;
import sellatix.cms.model.LabelInUse;
import sellatix.cms.model.NoMoreCircuitTerminations;
import sellatix.cms.model.NoSuchCircuitTermination;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.util.AnnotatedException;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Observer;

import org.omg.CORBA.UserException;

public class UcpCircuitTerminations extends AbstractUcpContainers implements Observer {
	
	/**
	 * Key under which the debug helper registers, so dumps from this container can be switched on
	 * and off together.
	 */
	private final static String MY_DEBUG_KEY = "UcpCircuitTerminations";
	
	/**
	 * Its get() yields an sCircuitTermination[] (cast in getTerminations), or throws the node's
	 * UserException.
	 */
	private TerminationsList termsList;
	/**
	 * Its get(args) expects an Object[] holding the new sCircuitTermination at index 0 and yields
	 * the node-assigned index as an Integer.
	 */
	private CreateTermination createTermination;

	private class TerminationsList extends NonCachedValue{

		public TerminationsList(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * Any UserException from the node passes up to getTerminations, which logs it and turns it
		 * into a null result.
		 */
		protected Object getValue() throws UserException {
	        return node.getIorRepository().
	                    getUcpCircuitTerminationsRef().getCircuitTerminations();
	    }
	
		public Object outer(){
			return UcpCircuitTerminations.this;
		}
		
	}
	
	private class CreateTermination extends NonCachedValue{

		public CreateTermination(NodeModelDelegate node, String name) {
			super(node, name);
		}

		/**
		 * The int from create is boxed because the helper's value is an Object; add unboxes it
		 * again.
		 */
		protected Object getValue(Object args) throws UserException {
			Object[] o = (Object[])args;
	        return new Integer(node.getIorRepository().
	                    getUcpCircuitTerminationsRef().create((sCircuitTermination)o[0]));
	    }
	
		public Object outer(){
			return UcpCircuitTerminations.this;
		}
		
	}

    /**
     *	Debug class for UcpCircuitTerminations for dumping.
     */
    public class UcpCircuitTerminationsDebug extends SDebug {
        UcpCircuitTerminationsDebug(KDebug debug) {
            super(debug, UcpCircuitTerminations.MY_DEBUG_KEY);
        }

        public final void dumpAllUcpCircuitTerminationModels() {
            printUcpCircuitTerminationString(this);
        }
    }
    
	public UcpCircuitTerminations(NodeModelDelegate nm, UcpCircuits ucpCircuits) {
		super(nm, nm.getDebug());
		this.termsList = new TerminationsList(nm, "UcpCircuitTerminations::termsList");
		this.createTermination = new CreateTermination(nm, "UcpCircuitTerminations::createTermination");        		
		// db is assigned last and is used by add, discover and updateStructure, so init or add
		// must not run before construction ends.
		db = new UcpCircuitTerminationsDebug(nm.getDebug());
	}
	
	public UcpCircuitTerminationModel add(ICircuitId id, int objIndex, ITnaAddr tnaAddr, int size, 
			ILabel label, int state) 
		throws LabelInUse, CircuitIdStillInUse, NoMoreCircuitTerminations, InvalidParams {
		// Optional arguments stay null in the IDL structure; only the non-null ones are converted
		// through the factories.
		sCircuitId cid = null;
		if (id != null){
			cid = CircuitIdFactory.getCircuitId(id);
		}
		sTnaAddr addr = null;
		if (tnaAddr != null){
			addr = TnaAddrFactory.getTnaAddr(tnaAddr);	
		}
		sLabel sl = null;
		if (label != null){
			sl = LabelFactory.getLabel(label);
		}
		// from_int rejects a size or state outside its IDL enum with a CORBA BAD_PARAM, which none
		// of the catch clauses below handle.
		sCircuitTermination term = new sCircuitTermination(0, cid, objIndex, addr, 
													 eCircuitSize.from_int(size), sl, 
													 eCircuitState.from_int(state));
		try {
			Object[] o = new Object[1];
			o[0] = term;
			// The node's returned index overwrites objIndex, so model and map key use the node's
			// numbering; e.g. a reply of 7 stores the model under 7.
			term.objIndex =  ((Integer)createTermination.get(o)).intValue();
		} catch (xLabelInUse e) {
			throw new LabelInUse(AnnotatedException.getString(e));
		} catch (xCircuitIdInUse e) {
			throw new CircuitIdStillInUse(AnnotatedException.getString(e));
		} catch (xNoMoreCircuitTerminations e) {
			throw new NoMoreCircuitTerminations(AnnotatedException.getString(e));
		} catch (xInvalidParams e) {
			throw new InvalidParams(AnnotatedException.getString(e));
		} catch (UserException eUser) {
            SDebug.printStackTrace(eUser);
			throw new InvalidParams(AnnotatedException.getString(eUser));
        }
		if (db.on()){
		    db.println("UcpCircuitTermination created with index = " + term.objIndex);
		}
		UcpCircuitTerminationModel uctm = new UcpCircuitTerminationModel (node, this, term, db);
		uctm.init();
		// The model is stored here, so updateStructure will not see this index as new;
		// createProcessed makes it still report a change.
		itemsByIndex.put(new Integer(term.objIndex), uctm);
		createProcessed = true;
		return uctm;
	}
	
	
	public IUcpCircuitTerminationModel getCircuitTerminationByIndex(
			int index) throws NoSuchCircuitTermination {
		UcpCircuitTerminationModel ucpCircuitTerm = (UcpCircuitTerminationModel)itemsByIndex.get(new Integer(index));
		// An unknown index is reported by exception, never by a null return.
		if (ucpCircuitTerm == null) {
			throw new NoSuchCircuitTermination("objIndex =" +index+" not found");
		}
		return ucpCircuitTerm;
	}
	

	public IUcpCircuitTerminationModel[] getCircuitTerminationList() {
		// The array is sized to the map so toArray fills it directly; order follows the map's
		// iteration.
		UcpCircuitTerminationModel[]  ucpCircuitTerms= new  UcpCircuitTerminationModel[itemsByIndex.values().size()];	
		return (IUcpCircuitTerminationModel[])(UcpCircuitTerminationModel[])itemsByIndex.values().toArray(ucpCircuitTerms);
	}
	
	public void init() {
		super.init();
		// discover adds models without initialising them; the loop below does it, iterating over a
		// copy of the values.
		discover(itemsByIndex);
		Object[] arr = itemsByIndex.values().toArray();
		for (int i = 0; i < arr.length; i++) {
			((UcpCircuitTerminationModel) arr[i]).init();	
		}
	}
	
	private void discover(Map terms) {
		sCircuitTermination[] sneighbor = null;		
        sneighbor = getTerminations();
        // On a failed fetch the map is left as it was and init carries on with whatever it already
        // held.
        if (sneighbor == null) {
            db.println("Error in getting UcpNeighbors (null) UcpNeighbors::discover");
            return;
        }
        for (int i = 0; i < sneighbor.length ; ++i) {
            // Null entries are skipped, and an index already in the map has its model replaced.
            if (sneighbor[i] != null)
				terms.put(new Integer(sneighbor[i].objIndex),
						  new UcpCircuitTerminationModel(node, this, sneighbor[i], db));
        }
    }

	private sCircuitTermination [] getTerminations() {
        // A null result means the fetch failed, while an empty array means the node has no
        // terminations; callers rely on this difference.
        sCircuitTermination [] ret = new sCircuitTermination[0];
        try {
            ret = (sCircuitTermination[])termsList.get();
        } catch (UserException eUser) {
            SDebug.printStackTrace(eUser);
            return null;
        }
        return ret;
    }
   
	
	/**
	 * Collects the raw structures rather than models, for diffing in updateStructure(). Returns
	 * false if the fetch failed.
	 */
	private boolean discoverTerminations(HashMap terms) {
		sCircuitTermination[] tempTerms = null;
		tempTerms = getTerminations();

		if (tempTerms == null)
			return false;
		// Each raw structure is keyed by its objIndex; a repeated index keeps the last one.
		for (int i = 0; i<tempTerms.length; i++)
			terms.put(new Integer(tempTerms[i].objIndex), tempTerms[i]);
		return true;

	} 
	
	protected ObjectType getObjectType() {
		return ObjectType.ObjectUcpTerminationList;
	}
	
	 
	/**
	 * Compares the node's current list against itemsByIndex. New indices get a model that is
	 * initialised right away, and indices missing from the node are dropped. Returns true if
	 * anything was added or removed, or a local create happened since the last call.
	 */
	protected boolean updateStructure() {
		if (db.on())
			db.println("Entry::UcpCircuitTerminations::updateUcpCircuitTerminationsStructure()");

		HashMap norTerms = new HashMap();
		boolean change = false;

		// If the fetch fails the known terminations are left as they are.
		if (!discoverTerminations(norTerms))
			return false;

		// Example: node holds {1,2,5} and the map {1,2,3}; index 5 is added here and 3 dropped
		// below, and the method returns true.
		Collection colTermNew = getAddedObjects(norTerms.keySet(), itemsByIndex.keySet());
		Iterator it = colTermNew.iterator();
		if (colTermNew.size() > 0) {
			while (it.hasNext()) {
				Integer objIndex = (Integer) it.next();
				if (db.on()) {
					db.println("New term found # " + colTermNew.size());
					db.println(" Termination # " + objIndex);
				}
				sCircuitTermination sTerm = (sCircuitTermination)norTerms.get(objIndex);
				UcpCircuitTerminationModel nTerm = new UcpCircuitTerminationModel(node, this, sTerm, db);
				itemsByIndex.put(objIndex, nTerm);
				// Unlike discover's entries, each newly found model is initialised straight after
				// being stored.
				nTerm.init();
			}
			change = true;
		}
		
		// The flag is cleared once reported, so a single local create yields exactly one change.
		if (createProcessed){
			change = true;
			createProcessed = false;
		}
		
		Collection terminationsToBeDeleted = getDeletedObjects(norTerms.keySet(), itemsByIndex.keySet());
		it = terminationsToBeDeleted.iterator();
		if (terminationsToBeDeleted.size() > 0) {
			while (it.hasNext()) {
				Integer objIndex = (Integer) it.next();
				if (db.on()) {
					db.println("Deleted term found # " + terminationsToBeDeleted.size());
					db.println("Deleted term index " + objIndex);
				}

				UcpCircuitTerminationModel oldTerm = (UcpCircuitTerminationModel) itemsByIndex.get(objIndex);
				// Only the map entry goes; the model itself is not disposed here.
				if (oldTerm != null)
					itemsByIndex.remove(objIndex);
			}
			change = true;
		}

		if (db.on())
			db.println("Exit::UcpCircuitTerminations::updateUcpCircuitTerminationsStructure()");
		return change;
	}

	public void remove(UcpCircuitTerminationModel circuit){
		// The key is the model's own index, boxed to match how add and discover store it.
		itemsByIndex.remove(new Integer(circuit.getIndex()));
	}

	protected void disposeItems(ArrayList oldObjList) {
		 Iterator it = oldObjList.iterator();
	        while (it.hasNext()) {
	        	// The cast sits inside the try, so a wrong element type or a failing dispose is
	        	// logged and the loop moves on to the rest.
	        	try {
		        	UcpCircuitTerminationModel ucpTermi = (UcpCircuitTerminationModel)it.next();
	                ucpTermi.dispose(); 
	            } catch (Exception e) {
	            	db.println("Exception caught while deleting circuit " + e); 					  
	            	SDebug.printStackTrace(e);
	            }
	        }
	}
	
    protected void printUcpCircuitTerminationString(SDebug localdebug) {
        // A null or empty map gives one message instead of the listing.
        if ((itemsByIndex == null) || (itemsByIndex.size() == 0)) {
            localdebug.println("No UcpCircuitTerminationModel's contained in UcpCircuitTerminations");
            return;
            }
        localdebug.println("UCPCIRCUITTERMINATIONS total size: " + itemsByIndex.values().size());
        Iterator ucpTermIt = itemsByIndex.values().iterator();
        while (ucpTermIt.hasNext()) {
            // Each model prints on its own; an exception from one is logged and the dump
            // continues.
            try {
                UcpCircuitTerminationModel uct = (UcpCircuitTerminationModel) ucpTermIt.next();
                localdebug.println("===============================================\n");
                uct.printString(localdebug);
            } catch (Exception e) {
            	localdebug.println("Got Exception " + e);
            	SDebug.printStackTrace(e);
            }
        }
    }

}
