/*
 * Watches a carrier module's PIM slots, PPM slots, PIM models and PPM models through an
 * ObservableManager and keeps lists of the PPM slots, PIM models and PPM models. update sends add
 * notifications to addModel and remove notifications to removeModel, and each PimUpdate or
 * PpmUpdate they return is passed to observers of this view's own observable. Updates are sent
 * only after getObservable has created that observable. The constructor runs init before showTabs,
 * so the lists are filled before the tabs are shown, and destroy resets the manager and clears the
 * lists and the interface container map.
 */
package sellatix.cms.ui;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.IPluggableCarrierModel;
import sellatix.cms.model.IPortContainer;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.ModuleModelUpdate;
import sellatix.cms.model.PimModel;
import sellatix.cms.model.PimUpdate;
import sellatix.cms.model.PluggableSlotModel;
import sellatix.cms.model.PpmModel;
import sellatix.cms.model.PpmUpdate;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.cms.ui.event.IEventPanelController;
import sellatix.util.ObservableManager;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * This is a base class for TabbedViews that contain Pluggable Cards (either PIMs or PPMs).
 *
 * 	Sends update of Pim/Ppm model according to active pim and
 * ppm slots status.
 */
public abstract class PluggableCardTabbedView extends CardTabbedView implements Observer {
	/**
	 * Created on the first getObservable call; while it is null, update does its bookkeeping but
	 * sends nothing.
	 */
	private LineObservable _myObs = null;
	private ObservableManager _obsMgr = null;
	private ArrayList _pimModelsList = new ArrayList();
	private ArrayList _ppmSlotsList = new ArrayList();
	private ArrayList _ppmModelsList = new ArrayList();
	/**
	 * Stays null unless assigned elsewhere; while it is null the container-map methods do nothing.
	 */
	protected Map _interfaceContainers = null;

	/**
 	 * Constructor.
 	 */
    public PluggableCardTabbedView (ModuleModel uiModel,
									IEventPanelController evPanelController,
									IUiToolkit uiToolkit) {
    	super(uiModel, evPanelController, uiToolkit);
       	init();
    	showTabs();
    }

	/**
	 * Exposes setChanged, which Observable keeps protected, because notifyObservers only reaches
	 * observers after setChanged has been called.
	 */
	private class LineObservable extends UObservable {
		public void changed() {
			setChanged();
		}
	}

	public Observable getObservable() {
		if(_myObs == null) {
			_myObs = new LineObservable();
		}
		return _myObs;
	}

	protected ObservableManager getOM() {
		if(_obsMgr == null) {
			_obsMgr = new ObservableManager(this, false);
		}
		return _obsMgr;
	}

	protected void init() {
		IPluggableCarrierModel module = (IPluggableCarrierModel) getUiModel();

		PluggableSlotModel[] pimSlots = module.getPimSlots();
		// PIM slots are observed so that their add notifications reach addModel, but they are not
		// stored in a list.
		getOM().addObservable(pimSlots);

		PluggableSlotModel[] ppmSlots = module.getPpmSlots();
		_ppmSlotsList = new ArrayList( Arrays.asList(ppmSlots) );
		getOM().addObservable(ppmSlots);

		PimModel[] pims = module.getPimModels();
		_pimModelsList = new ArrayList( Arrays.asList(pims) );
		getOM().addObservable(pims);

		PpmModel[] ppms = module.getPpmModels();
		_ppmModelsList = new ArrayList( Arrays.asList(ppms) );
		getOM().addObservable(ppms);

		// The manager is activated and set to pass notifications only after every array has been
		// registered.
		getOM().setActive(true);
		getOM().setPassing(true);
	}

	/**
	 * Each call returns a new array made from the current list.
	 */
	protected PimModel[] getPimModelsArray() {
		return (PimModel[]) _pimModelsList.toArray(
				new PimModel[_pimModelsList.size()] );
	}

	protected PluggableSlotModel[] getPpmSlotsArray() {
		return (PluggableSlotModel[]) _ppmSlotsList.toArray(
				new PluggableSlotModel[_ppmSlotsList.size()] );
	}

	protected PpmModel[] getPpmModelsArray() {
		return (PpmModel[]) _ppmModelsList.toArray(
				new PpmModel[_ppmModelsList.size()] );
	}


	protected List addModel(Observable observable){
	    IPluggableCarrierModel module = (IPluggableCarrierModel) getUiModel();
		List updates = new ArrayList();

	 	// Only slot notifications trigger a rescan; additions are found by comparing the module's
	 	// current array lengths with the list sizes.
	 	if( observable instanceof PluggableSlotModel){
	 		PimModel[] pimModelArrayCopy = module.getPimModels();
 			PpmModel[] ppmModelArrayCopy = module.getPpmModels();

 			// With one PIM in the list and two in the module, the list is replaced by both models,
 			// the whole array is registered, and a PimUpdate carrying both is queued.
 			if( pimModelArrayCopy.length > _pimModelsList.size()){
            db.fine("PIM added.");

 				_pimModelsList = new ArrayList( Arrays.asList(pimModelArrayCopy) );
 				getOM().addObservable(pimModelArrayCopy);

            db.fine("PPM slots added.");

 				// A PIM addition also reloads the PPM slot list from the module and registers
 				// those slots.
 				PluggableSlotModel[] ppmSlotArrayCopy = module.getPpmSlots();
 				_ppmSlotsList = new ArrayList( Arrays.asList(ppmSlotArrayCopy) );
 			    getOM().addObservable( ppmSlotArrayCopy);
        
 				updates.add(new PimUpdate(pimModelArrayCopy));
 			}

 			if( ppmModelArrayCopy.length > _ppmModelsList.size()){
            db.fine("PPM added, PPM update queued.");

 				_ppmModelsList = new ArrayList( Arrays.asList(ppmModelArrayCopy) );
 				getOM().addObservable(ppmModelArrayCopy);

 				updates.add(new PpmUpdate(ppmModelArrayCopy));
 			}
		}

		return updates;
	}

	protected List removeModel(Observable observable){
		// The object is unregistered first; an update is produced only when it was also found in
		// the matching list.
		getOM().removeObservable(observable);

		List updates = new ArrayList();
		if(observable instanceof PimModel && _pimModelsList.remove(observable)){
            db.fine("PIM removed.");

				// Removing a PIM also unregisters its PPM slots and drops them from the slot list
				// before a PimUpdate with the remaining PIMs is queued.
				PluggableSlotModel[] slots = ((PimModel)observable).getPpmSlots();
				getOM().removeObservable(slots);

				for(int i=0; i<slots.length; i++){
					_ppmSlotsList.remove( slots[i] );
				}

				updates.add(new PimUpdate(getPimModelsArray()));
		}else if(observable instanceof PluggableSlotModel && _ppmSlotsList.remove(observable)){
            db.fine("PPM slot removed");
		}else if(observable instanceof PpmModel && _ppmModelsList.remove(observable)){
            db.fine("PPM removed, PPM update queued.");

				updates.add(new PpmUpdate(getPpmModelsArray()));
		}

		return updates;
    }

	protected Object removeContainerMap(IInterfaceModel intfModel){
		Object retVal = null;
		// Returns null when there is no map or the interface is not in it; otherwise the removed
		// container.
		if(_interfaceContainers == null) return retVal;

		if(_interfaceContainers.containsKey(intfModel)){
			retVal = _interfaceContainers.remove(intfModel);
        db.fine("Removed " + intfModel.toString() + " from container map");
		}

		return retVal;
	}

	protected void addContainerMap(IInterfaceModel intfModel, IPortContainer port) {
		if(_interfaceContainers == null) return;

		_interfaceContainers.put(intfModel, port);
    db.fine("Added " + intfModel.toString() + " to container map");
	}

	protected void addContainerMap(IInterfaceModel intfModel){
		try{
            // The container is the parent of the interface's port model; if that lookup throws
            // NoSuchEntity, it is logged and nothing is added.
            addContainerMap(intfModel, (IPortContainer)intfModel.getPortModel().getParent());
		}catch(AbstractCmsNoSuchEntityException nsee ){
        db.println("Caught NoSuchEntity in init!");
        if (db.on()) SDebug.printStackTrace(nsee);
		}
	}

	// handles add/remove updates of the pim/ppm slot/ppm models and forwards
	// the resulting model updates to this view's observers

	public void update(Observable o, Object arg) {
    int msgType;
    if(arg instanceof IObjectMessageInfo) {
   		msgType = ((IObjectMessageInfo)arg).getUpdateType();
    } else {
   		// Any arg that is not an IObjectMessageInfo is cast to Integer to read the update type.
   		msgType = ((Integer)arg).intValue();
    }
    if (db.on()) db.println("PluggableCardTabbedView received an update for " +
			      o + " type: " + arg);
    List updates = null;
   	// Type 2 adds and type 0 removes; other types are ignored.
   	switch (msgType) {
      case 2:
					if (db.on()) db.println("Adding a model...");
					updates = addModel(o);
      	break;

      case 0:
					if (db.on()) db.println("Removing a model...");
					updates = removeModel(o);
      	break;

		default:
      	break;
		}

		if(_myObs != null && updates != null && updates.size() > 0){
        if (db.on()) db.println("Models changed.  Sending " + updates.size() +
				  " update(s) of type: " + updates);

				Iterator it = updates.iterator();
				while(it.hasNext()){
					// setChanged is called before each notify because Observable clears the
					// changed flag after notifying, so each queued update is sent separately.
					_myObs.changed();
					_myObs.notifyObservers((ModuleModelUpdate) it.next());
				}
		 }
	}

	public void destroy(){
		if(_obsMgr != null){
			_obsMgr.reset();
		}
		// The lists are cleared after the manager is reset, and the container map is cleared only
		// when it exists.
		_pimModelsList.clear();
		_ppmSlotsList.clear();
		_ppmModelsList.clear();
		if(_interfaceContainers != null) _interfaceContainers.clear();
		super.destroy();
	}

}
