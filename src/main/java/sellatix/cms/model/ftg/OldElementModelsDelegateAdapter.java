/*
 * Adapts the old collection of protection elements on a node. BLSR and 1+1 element sets and
 * BLSR-available entity sets are copied into new HashSets of adapters, while creation of BLSR and
 * 1+1 groups is forwarded with its arguments unchanged. BLSR limits, 1+1 compatible entities and
 * element lookup by entity throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.Busy;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IBlsrLimits;
import sellatix.cms.model.IBlsrProvision;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IElementModels;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IRevertiveBehavior;
import sellatix.cms.model.ProvisionError;

import java.util.HashSet;
import java.util.Set;

public class OldElementModelsDelegateAdapter extends DelegatingModel implements
		IElementModels {

	public OldElementModelsDelegateAdapter(IElementModels oldIModel,
			OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
	}
	
	IElementModels getOldModel() {
		return (IElementModels) getOldIModel();
	}

	@Override
	public boolean equals(Object o) {
		// Returns true when o equals the old model itself, and not only when it equals this
		// adapter; hashCode then uses the old model's hash.
		return getOldModel().equals(o) || super.equals(o);
	}

	@Override
	public int hashCode() {
		return getOldModel().hashCode();
	}

	@Override
	public void dispose() {
		getOldModel().dispose();
	}

	@Override
	public Set getBlsrElements() {
		// The raw set is cast without a check, so a member that is not an IElementModel fails with
		// ClassCastException in the loop. The returned HashSet is a new copy, so adding to or
		// removing from it leaves the old model untouched.
		Set set = new HashSet();
		for (IElementModel m : (Set<IElementModel>) getOldModel()
				.getBlsrElements()) {
			set.add(ElementModelAdapterFactory.createAdapter(m,
					getNodeModelAdapter()));
		}
		return set;
	}

	@Override
	public Set getBlsrAvailableEntities(int index) {
		Set set = new HashSet();
		// Works the same way as the element sets, but wraps entities through the entity factory;
		// index is forwarded unchanged.
		for (IEntityModel m : (Set<IEntityModel>) getOldModel()
				.getBlsrAvailableEntities(index)) {
			set.add(EntityModelAdapterFactory.createAdapter(m,
					getNodeModelAdapter()));
		}
		return set;
	}

	@Override
	public IBlsrLimits getBlsrLimits() {
		throw new FeatureNotSupported("ElementModels.getBlsrLimits not supported");
	}

	@Override
	public void createBlsr(IBlsrProvision blsrProvision, int blsrType,
			String blsrName) throws Busy, ProvisionError {
		// The provisioning object, type and name reach the old model as given, with no unwrapping.
		getOldModel().createBlsr(blsrProvision, blsrType, blsrName);
	}

	@Override
	public boolean createOnePlusOne(int workingEntityIndx, int protectEntityIndx,
			IRevertiveBehavior revBehavior, boolean postpone, String protName) {
		return getOldModel().createOnePlusOne(workingEntityIndx,
				protectEntityIndx, revBehavior, postpone, protName);
	}

	@Override
	public Set getOnePlusOneElements() {
		// Like the BLSR sets, these elements come back wrapped in adapters.
		Set set = new HashSet();
		for (IElementModel m : (Set<IElementModel>) getOldModel()
				.getOnePlusOneElements()) {
			set.add(ElementModelAdapterFactory.createAdapter(m,
					getNodeModelAdapter()));
		}
		return set;
	}

	@Override
	public Set getOnePlusOneCompatibleEntities(IElementModel elem) {
		throw new FeatureNotSupported("getOnePlusOneCompatibleEntities(IElementModel)");
	}

	@Override
	public IElementModel getIElementModel(IEntityModel eEnt)
			throws AbstractCmsNoSuchElementException {
		throw new FeatureNotSupported("getIElementModel(IEntityModel)");
	}

}
