/*
 * One instance per node delegate, kept in a named singleton collection, fronts the node's
 * DwdmRingParamsModel for OSC ring settings. init fetches the params model and observes it; each
 * update from it is forwarded unchanged to this object's own observers, and dispose stops
 * observing. The ring create, delete and list calls go straight to the params model, so they need
 * a successful init first. getOscOC3Ports filters the node's OSC port list by ring direction,
 * keeping only entities that are TDM port models.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Optics.eRingDirection;
import sellatix.cms.idl.OpticsTopology.sOscPort;
import sellatix.cms.idl.OpticsTopology.sOscRingParams;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Observable;

public class DwdmRingModelDelegate extends Model {
	private NodeModelDelegate nmd;
	private static ModelSingletonCollection dwdmRingModelSingletons;
	private DwdmRingParamsModel paramsModel;

	/** 
	* Constructor is private since we're using the singleton pattern
	* This class supports the dwdmRingModelDelegate. The parameters are maintained
	* in the DwdmRingParamsModel class.
	*/
	private DwdmRingModelDelegate(NodeModelDelegate nmd) {
		super(nmd.getChildDebug(DwdmRingModelDelegate.class));

		this.nmd = nmd;
		index = 0; //no multi indexes on the one object to handle
		paramsModel = null;
	}
	
 	/**
  	* Returns the single instance kept for the given node model delegate
  	*/
	public static synchronized DwdmRingModelDelegate getInstance(NodeModelDelegate nmd) {
		if (dwdmRingModelSingletons == null) {
			dwdmRingModelSingletons = ModelSingletonCollection.getMSCInstanceByName("dwdmRingModel");
		}
		// Keyed by the delegate, so each node gets its own ring model and repeated calls return
		// the same one.
		DwdmRingModelDelegate dwdmRingModel = (DwdmRingModelDelegate)dwdmRingModelSingletons.get(nmd);
		if (dwdmRingModel == null) {
			dwdmRingModel = new DwdmRingModelDelegate(nmd);
			dwdmRingModelSingletons.add(nmd, dwdmRingModel);
		}
		return dwdmRingModel;
	}

	public void init() {
		//Call the super-class init0 
		super.init0();
		paramsModel = nmd.getDwdmRingParamsModel();
		if (paramsModel != null) {
			// Without a params model nothing is observed, and the later parameter calls would
			// dereference null.
			paramsModel.addObserver(this);
		}
	}
	
  	/**
  	* Access to embedded node model reference
  	*/
	public INodeModel getNodeModel() {
		return nmd;
	}
	
	/**
	 * Access to embedded node model delegate reference
	 * @return NodeModelDelegate
	 */
	public NodeModelDelegate getNodeModelDelegate() {
		return nmd;
	}
	
	public void update(Observable obs, Object evt_) {
		if (db.on()) {
			db.info("update: src = " + obs + ", evt = " + evt_);
		}

		// Updates from any other observable are ignored.
		if (obs instanceof DwdmRingParamsModel) {
			setChanged();
			notifyObservers(evt_);
		} 
	}
		
	public void dispose() {
		if (db.on()) {
			db.println("dispose(): " + this);
		}
		
		if (paramsModel != null) {
			paramsModel.deleteObserver(this);
		}
		super.dispose();
	}
	
	public sOscRingParams[] getAllParameters() throws FeatureUnsupported, CannotPerform {
		return paramsModel.getRingParameters();
	}
		
	/**
	 * The first port becomes the east port and the second the west port of the new ring.
	 */
	public void createRingId(String ringId_, int oscport1_, int oscport2_) throws FeatureUnsupported, CannotPerform {
		sOscRingParams params = new sOscRingParams();
		
		params.ringName = ringId_;
		params.eastPort = oscport1_;
		params.westPort = oscport2_;
		
		paramsModel.setRingParameters(params);
	}
	
	public void deleteRingId(sOscRingParams params_) throws FeatureUnsupported, CannotPerform {
		paramsModel.delRingParameters(params_);
	}
	
	public ArrayList getOscOC3Ports(eRingDirection direction_) throws FeatureUnsupported, CannotPerform {
		ArrayList tempList = new ArrayList();
		
		sOscPort[] oscList = nmd.getDwdmOpticalSetupModel().getOscPortList();
		
		// Entries whose port index has no entity are logged and skipped, so the returned raw list
		// may be empty or shorter than the OSC port list.
		for (int i = 0; i < oscList.length; i++) {
			try {
				IEntityModel eModel = nmd.getEntityTableModel().getEntityModelByIndex(oscList[i].oscPort);
				if (eModel instanceof TdmPortModel && direction_ == oscList[i].direction) {
					tempList.add(eModel);
				}
			} catch (AbstractCmsNoSuchEntityException ex) {
				db.println("Caught exception in getOscOC3Ports!");
				if (db.on()) {
					SDebug.printStackTrace(ex);
				}
			}
		}
		
		return tempList;
	}
}
