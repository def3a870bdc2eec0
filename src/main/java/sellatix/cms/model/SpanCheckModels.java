/*
 * Keeps one span-check model per node delegate, looked up in a named ModelSingletonCollection, and
 * holds one child SpanCheckModel per span-loss entry that the node's optical setup reference
 * reports. init must run first: it builds the children and subscribes to the node's ANS model.
 * Child updates either drop that child and rebuild, or are passed on as CHANGED. ANS updates 0 to
 * 2 throw away every child and rebuild from a fresh read. dispose undoes init and clears inited,
 * so a later init reloads.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.sSpanLossInfo;
import sellatix.cms.model.ANS.NeANSModel;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class SpanCheckModels extends Model {

	/**
	 * Key of this instance in the singleton collection; also handed to every child and to the
	 * span-loss value reader.
	 */
	private NodeModelDelegate nmd;

	/**
	 * Makes init load and subscribe only once until dispose sets it back to false.
	 */
	private boolean inited = false;

	protected static final SDebug db = new SDebug("SpanCheckModels");

	private static ModelSingletonCollection spanCheckModelsSingletons;

	/**
	 * Child SpanCheckModel objects, matched to span-loss entries by comparing getIdx with the
	 * entry's index.
	 */
	private ArrayList objModels;

	private sSpanLossInfo[] spanLossList;

	/**
	 * Non-cached, so each get in getAllSpanLossInfo asks the node again rather than reusing a
	 * stored array.
	 */
	private SpanLossInfo spanLossInfoRef;

	/**
	 * Set by init; stays null when the ANS manager has no model, and then no ANS updates arrive.
	 */
	private NeANSModel neAnsModel;

	private SpanCheckModels(NodeModelDelegate nmd) {
		super(db);
		this.nmd = nmd;
		// getInstance creates at most one instance per delegate, so the model index is fixed at 0.
		this.index = 0;
		this.spanLossInfoRef = new SpanLossInfo(this.nmd,		"SpanCheckModels::SpanLossInfo");
		objModels = new ArrayList();
	}

	/**
	 * Synchronized so two callers cannot both miss the lookup and register two instances for one
	 * delegate. A new instance is registered without init; callers must call init before children
	 * exist.
	 */
	public static synchronized SpanCheckModels getInstance(NodeModelDelegate nmd) {
				if (spanCheckModelsSingletons == null) {
					spanCheckModelsSingletons = ModelSingletonCollection.getMSCInstanceByName("SpanCheckModels");
						}
					SpanCheckModels scm = (SpanCheckModels) spanCheckModelsSingletons.get(nmd);

					if (scm == null) {
						scm = new SpanCheckModels(nmd);
						spanCheckModelsSingletons.add(nmd, scm);
					}
				return scm;
				}

	protected void updateLocal() {
		super.updateLocal();
	}

	/**
	 * Removes every list entry whose getIdx equals the given child's, then unsubscribes from and
	 * disposes that child.
	 */
	private void delSpanCheckModel(SpanCheckModel spanCheckModel) {
		spanCheckModel.deleteObserver(this);
		for(int i = 0; i < objModels.size(); i++) {
			SpanCheckModel tmpSpanCheckModel = (SpanCheckModel)objModels.get(i);
			if( tmpSpanCheckModel.getIdx() == spanCheckModel.getIdx() )
				objModels.remove(i);
		}
		spanCheckModel.dispose();
	}

	private void delSpanCheckModel() {
		for(int i = 0; i < objModels.size(); i++) {
				SpanCheckModel spanCheckModel = (SpanCheckModel)objModels.get(i);
				spanCheckModel.deleteObserver(this);
				spanCheckModel.dispose();
		}
		// removeAll with the list itself as argument empties it after each child has been
		// disposed.
		objModels.removeAll(objModels);
	}

	/**
	 * arg must be an IObjectMessageInfo or an Integer, or the cast throws. For a child, 0 deletes
	 * it and reloadModel re-adds any entry the node still reports; 1 only forwards CHANGED; other
	 * values are ignored.
	 */
	public synchronized void update(Observable obs, Object arg) {
		if (db.on()) db.println("Got update from " + obs +
				" arg=" + arg);

		if (obs instanceof SpanCheckModel) {
			int update;
			if (arg instanceof IObjectMessageInfo)
				update = ((IObjectMessageInfo) arg).getUpdateType();
			else
				update = ((Integer) arg).intValue();
			switch (update) {
				case 0:
					delSpanCheckModel((SpanCheckModel)obs);
					reloadModel();
					updateLocal();
					setChanged();
					notifyObservers(ModelUpdateType.DELETED);
					break;
				case 1:
					updateLocal();
					setChanged();
					notifyObservers(ModelUpdateType.CHANGED);
					break;
			}
		} else if (obs instanceof NeANSModel) {
		  	int updateType;
	    	if (arg instanceof IObjectMessageInfo)
	        	updateType = ((IObjectMessageInfo)arg).getUpdateType();
	    	else
	        	updateType = ((Integer)arg).intValue();
	    	switch (updateType)
	    	{
	        	// ANS update types 0, 1 and 2 all lead to a full rebuild: every child is disposed
	        	// first, so reloadModel creates all of them fresh.
	        	case 0:
	        	case 1:
	        	case 2:
					delSpanCheckModel();
					reloadModel();
					updateLocal();
					setChanged();
					notifyObservers(ModelUpdateType.CHANGED);
					break;
				default:
					break;
			}

		}

	}

	public void init() {
		// init0 runs on every call; only the first call after construction or dispose reloads and
		// subscribes.
		super.init0();
		if (!inited) {
			reloadModel();
			neAnsModel = nmd.getANSManager().getNeANSModel();
			if (neAnsModel != null) {
				neAnsModel.addObserver(this);
			}
			inited = true;
		}
	}

	public String[] getSpanLoss(int i) {
		// Returns null when no child's adjusted side matches the direction.
		return getSpanLossByDirection( eRingDirection.from_int(i) );
	}

	/**
	 * Returns the span loss of the first child whose adjusted side matches. If none matches, or
	 * there are no children, null is returned. For example, node side
	 * values 0, 1 and 2 map to 0, 0 and 1.
	 */
	private String[] getSpanLossByDirection( eRingDirection side ) {
		SpanCheckModel spanCheckModels = null;
		for(int i = 0; i < objModels.size(); i++) {
			spanCheckModels = (SpanCheckModel)objModels.get(i);
			int tmp = spanCheckModels.getNodeSide().value();
			// node side values above 0 are shifted down by one to match the ring direction
			tmp = ( tmp == 0)? tmp : (tmp -1);
			if ( tmp == side.value() ) return spanCheckModels.getSpanLoss();
		}
		return null;
	}

	public void dispose() {
		if ((objModels != null) && (objModels.size() > 0)) {
			for(int i = 0; i < objModels.size(); i++) {
				SpanCheckModel spanCheckModels = (SpanCheckModel)objModels.get(i);
				spanCheckModels.deleteObserver(this);
				spanCheckModels.dispose();
			}
			objModels.clear();
		}
		if (neAnsModel != null) {
			neAnsModel.deleteObserver(this);
			try {
				neAnsModel.dispose();
			} catch (Exception e) {
				db.println("Unexpected exception occurred " +
						"while trying to dispose " + neAnsModel);
				if (db.on()) db.printStackTrace(e);
			}
		}
		// Lets a later init rebuild the children and subscribe to the ANS model again.
		inited = false;
		super.dispose();
	}

	/**
	 * Destroys the ANS model, logging rather than throwing on failure, then each child. Unlike
	 * dispose, it neither unsubscribes nor empties the list.
	 */
	public void destroy() {
		super.destroy();

		if (neAnsModel != null) {
			try {
				neAnsModel.destroy();
			} catch (Exception e) {
				db.println("Unexpected exception occurred " +
						"while trying to destroy " + neAnsModel);
				if (db.on()) db.printStackTrace(e);
			}
		}

		SpanCheckModel spanCheckModels = null;
			for(int i = 0; i < objModels.size(); i++) {
				spanCheckModels = (SpanCheckModel)objModels.get(i);
				spanCheckModels.destroy();
			}
	}

	public INodeModel getNodeModel(){
		return nmd;
	}

	/**
	 * Returns the live list, so callers see later reloads and removals.
	 */
	public ArrayList getSpanCheckModel(){
		return objModels;
	}

	/**
	 * A child is created for each entry whose index is not yet in the list, initialised before
	 * this model observes it, then appended. Entries already present only get forceUpdate.
	 */
	private void reloadModel() {
 		spanLossList = getAllSpanLossInfo();
   		SpanCheckModel spanCheckModel = null;
 		for(int i = 0; i < spanLossList.length; i++) {
 			if ( !modelExists( spanLossList[i] ) ) {
 				spanCheckModel = new SpanCheckModel(nmd,
 					spanLossList[i].side, spanLossList[i].index );
 				spanCheckModel.init();
 				spanCheckModel.addObserver(this);
 				objModels.add( spanCheckModel );
 			} else {
 				spanCheckModel = (SpanCheckModel)objModels.get(i);
 				spanCheckModel.forceUpdate();
 			}
 		}
 	}

 	/**
 	 * Linear scan by index; an empty list means every entry counts as new.
 	 */
 	private boolean modelExists( sSpanLossInfo spanLossInfo ) {
 		for(int i = 0; i < objModels.size(); i++) {
 			SpanCheckModel tmpSpanCheckModel = (SpanCheckModel)objModels.get(i);
 			if( tmpSpanCheckModel.getIdx() == spanLossInfo.index ) return true;
 		}
 		return false;
 	}

 	    private class SpanLossInfo extends NonCachedValue {
				public SpanLossInfo(NodeModelDelegate nd,
									String desc) {
												super(nd, desc);
				}

		protected Object getValue() throws UserException {
		  	if (db.on()) db.println(getClass() + "::" + "getValue");
            return node.getIorRepository().getDwdmOpticalSetupRef().getSpanLoss();
		}

	    public Object outer() {
			return SpanCheckModels.this;
		}
	}

	/**
	 * A UserException from the node is thrown again as the exception NodeModelDelegate.doUnknown
	 * builds, so callers see no checked exception.
	 */
	private sSpanLossInfo[] getAllSpanLossInfo()  {
	 			try {
	 				return (sSpanLossInfo[]) spanLossInfoRef.get();
	 			} catch (UserException ue) {
	 				throw NodeModelDelegate.doUnknown(db,
	 						"getAllSpanLossInfo", ue);
	 			}
	 		}

	}
