package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.eGccRate;
import sellatix.cms.idl.OpticsTopology.sOscPort;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * This model keeps track of the OSC terminations of a node and of the OC3 ports
 * that are used by them or are still available for new terminations.
 */
public class OscTermConnectionModel extends AbstractTermConnectionModel {

	private final static OhChannelType OSC_TERM_CHANNEL = OhChannelType.SDCC_OBJ;
	
	// collection of model singletons
	private static ModelSingletonCollection oscTermModelSingletons = null;
	
	private OscTermConnectionModel(NodeModelDelegate md) {
		super(md);
	}
	
	/**
	 * Return a model instance that represents all terminations for a given nodemodel delegate.
	 * There will never be more than one instance that manages a nodes terminations.
	 * @param nm_ nodemodel delegate.
	 * @return OscTermConnectionModel object.
	 */
	public synchronized static OscTermConnectionModel getInstance(NodeModelDelegate nm_) {
		if (oscTermModelSingletons==null)
			oscTermModelSingletons = ModelSingletonCollection.getMSCInstanceByName("OscTermConnectionModel");
		OscTermConnectionModel ecm = (OscTermConnectionModel)oscTermModelSingletons.get(nm_);
		if (ecm == null) {
			ecm = new OscTermConnectionModel(nm_);
			oscTermModelSingletons.add(nm_, ecm);
		}
		return ecm;
	}

	public boolean entityExistsInTerminations(IEntityModel e) {
	    OhConnectionModelsDelegate connModelsDelegate = (OhConnectionModelsDelegate) nmd.getOhConnectionModels();
	    // Checks the optical ports used on the SDCC_OBJ channel across all of the node's overhead
	    // connections, not just this model's terminations.
	    Set usedOptPorts = connModelsDelegate.getUsedOpticalPorts(OSC_TERM_CHANNEL);
	    return usedOptPorts.contains(e);
	}

	public INodeModel getNodeModel() {
		return nmd;
	}
	
	public NodeModelDelegate getNodeModelDelegate() {
		return nmd;
	}
	
	/**
	 * Candidates are all OSC-listed ports minus those already used by terminations. The HashSet
	 * drops duplicates and does not keep any order.
	 */
	public IEntityModel[] getTermCandidates() {
		Set candidates = new HashSet(getAllOC3Ports());
		candidates.removeAll(getUsedOc3Ports());
		return (IEntityModel[])candidates.toArray(new IEntityModel[0]);
	}

	private List getUsedOc3Ports() {
		List result = new ArrayList();
		// Locks on the terms collection while iterating over it.
		synchronized (getTerms()) {
			Iterator it = getTerms().iterator();
			while (it.hasNext()) {
				OhTermModel ohtm = (OhTermModel)it.next();
				result.add(ohtm.getOpticalPortModel());
			}
		}
		return result;
	}
	
	public boolean hasUsedOc3Ports(ModuleModel mod_) {
		boolean found = false;
		synchronized (getTerms()) {
		Iterator it = getTerms().iterator();
		// Stops at the first termination whose port belongs to the module. The module is compared
		// by identity.
		while (it.hasNext() && !found) {
			OhTermModel oh = (OhTermModel)it.next();
			if (oh.getOpticalPortModel().getModuleModel() == mod_	)
				found = true;
		}
		}
		return found;
	}
	
	private List getAllOC3Ports() {
		List list = new ArrayList();
		
		sOscPort[] ports = null;
			
		// If the port list cannot be read, the failure is logged and the result is an empty list,
		// so getTermCandidates returns an empty array.
		try {
			ports = nmd.getDwdmOpticalSetupModel().getOscPortList();
		} catch (FeatureUnsupported fu) {
		    db.info(fu.toString());
		} catch (CannotPerform cp) {
			db.printStackTrace(cp);
		}
		
		
		IEntityModel em = null;
		if (ports != null) {
			for (int i = 0; i<ports.length; i++) {
				try {
					em = nmd.getEntityTableModel().getEntityModelByIndex(ports[i].oscPort);
				} catch (AbstractCmsNoSuchEntityException ex) {
					if (db.on())
						db.printStackTrace(ex);
				}
				
				// Only TdmPortModel entities are kept.
				if (em!=null && em instanceof TdmPortModel) {
					list.add(em);
				}
			}
		}
		return list;
	}

	/*
	 *  @see sellatix.cms.model.AbstractTermConnectionModel#getTypeName()
	 */
	protected String getTypeName() {
		return "OSC";
	}

	/*
	 *  @see sellatix.cms.model.AbstractTermConnectionModel#getChannelType(eGccRate)
	 */
	public OhChannelType getChannelType(eGccRate ignore) {
		return OSC_TERM_CHANNEL;
	}
	/*
	 *  @see sellatix.cms.model.AbstractTermConnectionModel#termQualifies(OhTermModel)
	 */
	protected boolean termQualifies(OhTermModel mod) {
		return isOscTerm(mod);		
	}
	
}
