/*
 * Adapts the old table of a node's entities. Lookups by index, by slot and for the chassis return
 * entity adapters, and the availability searches, under their newer Lo and Ho names, call the old
 * VT and STS searches and wrap the results. The old VT and STS method names throw
 * DeprecatedMethodCalled, and several newer searches and checks throw FeatureNotSupported.
 * filterDropEntities unwraps its input for the old model and rewraps the list that the old model
 * filtered.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.IVcatTermAttributes;
import sellatix.util.SDebug;

import java.util.List;

public class OldEntityTableModelAdapter extends DelegatingModel implements IEntityTableModel {
	
	private static final SDebug db = new SDebug("OldEntityTableModelAdapter");

	public OldEntityTableModelAdapter(IEntityTableModel oldIModel,
			OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
	}
	
	IEntityTableModel getOldModel() {
		return (IEntityTableModel)getOldIModel();
	}

	@Override
	public IEntityModel getEntityModelByIndex(int index)
			throws AbstractCmsNoSuchEntityException {
		return EntityModelAdapterFactory.createAdapter(getOldModel().getEntityModelByIndex(index), getNodeModelAdapter());
	}

	@Override
	public Integer[] getElementIndices() {
		// The indices come straight from the old model, with no adapters involved.
		return getOldModel().getElementIndices();
	}

	@Override
	public IEntityModel getEntityModelBySlot(int slotId)
			throws AbstractCmsNoSuchEntityException {
		return EntityModelAdapterFactory.createAdapter(getOldModel().getEntityModelBySlot(slotId), getNodeModelAdapter());
	}

	@Override
	public IEntityModel getEntityModelBySlot(int shelf, int slot)
			throws AbstractCmsNoSuchEntityException {
		throw new FeatureNotSupported("getEntityModelBySlot(shelf,slot) is not supported");
	}

	@Override
	public IEntityModel getChassis() {
		return EntityModelAdapterFactory.createAdapter(getOldModel().getChassis(), getNodeModelAdapter());
	}

	@Override
	public List getAvailEntitiesForLo(int type, boolean forFrc) {
		// The Lo name maps to the old VT search; because the public VT method throws, this private
		// helper is the only path to it.
		return _getAvailEntitiesForVt(type, forFrc);
	}

	private List _getAvailEntitiesForVt(int type, boolean forFrc) {
		List entities = getOldModel().getAvailEntitiesForVt(type, forFrc);
		return EntityModelAdapterFactory.createAdapters(entities, getNodeModelAdapter());
	}

	/**
	 * Callers must use getAvailEntitiesForLo instead.
	 */
	@Override
	public List getAvailEntitiesForVt(int type, boolean forFrc) {
		throw new DeprecatedMethodCalled("FTG deprecated IEntityTableModel.getAvailEntitiesForVt(int, boolean)");
	}

	@Override
	public List getAvailEntitiesForHo(short type, int frcPairType, boolean forFrc) {
		// The Ho name maps to the old STS search, with the short signal type passed through
		// unchanged.
		return _getAvailEntitiesForSts(type, frcPairType, forFrc);
	}

	private List _getAvailEntitiesForSts(short type, int frcPairType,
			boolean forFrc) {
		return EntityModelAdapterFactory.createAdapters(getOldModel().getAvailEntitiesForSts(type, frcPairType, forFrc), getNodeModelAdapter());
	}

	/**
	 * Callers must use getAvailEntitiesForHo instead.
	 */
	@Override
	public List getAvailEntitiesForSts(short type, int frcPairType,
			boolean forFrc) {
		throw new DeprecatedMethodCalled("FTG deprecated IEntityTableModel.getAvailEntitiesForSts(short, int, boolean)");
	}

	@Override
	public void filterDropEntities(List entityModels,
			IEntityModel remoteEntMap, int dropType, int dropCctsType,
			List sourceEntityList) {
		// call original with unwrapped entities
		List models = DelegatingModelHelper.getUnwrappedModels(entityModels);
		// Only entityModels is unwrapped; remoteEntMap and sourceEntityList reach the old model as
		// given, and the code then treats sourceEntityList as the result.
		getOldModel().filterDropEntities(models, remoteEntMap, dropType, dropCctsType, sourceEntityList);
		// filtered sourceEntityList gets wrapped again
		List wrapped = EntityModelAdapterFactory.createAdapters(sourceEntityList, getNodeModelAdapter());
		// The wrapped copy is built before clearing, since clearing first would leave nothing to
		// wrap. Clear and addAll then replace the caller's list contents in place, so
		// sourceEntityList must be modifiable; for example, two filtered old entities end up as
		// two adapters in the same List object.
		sourceEntityList.clear();
		sourceEntityList.addAll(wrapped);
	}

	@Override
	public void lapFilterEntities(List possEntities, List foundEntities) {
		throw new FeatureNotSupported("lapFilterEntities is not supported");
	}

	@Override
	public List getAvailEntitiesForLoVcat(int loSigType, IVcatTermAttributes vcatT,
			boolean thruLoopBack) {
		throw new FeatureNotSupported("getAvailEntitiesForLoVcat is not supported");
	}

	@Override
	public List getAvailEntitiesForHoVcat(short hoSigType, IVcatTermAttributes vcatT,
			boolean thruLoopBack) {
		throw new FeatureNotSupported("getAvailEntitiesForHoVcat is not supported");
	}

	@Override
	public void screenAvailEntities(IEntityModel[] entityModels, List entityList,
			boolean inclIngress) {
		// Like the other unsupported methods here, this throws regardless of its arguments.
		throw new FeatureNotSupported("screenAvailEntities is not supported");
	}

	@Override
	public List getFirstAvailPairPPorts(short sts_SigType) {
		throw new FeatureNotSupported("getFirstAvailPairPPorts is not supported");
	}

	@Override
	public void testEntity(IEntityModel entity) {
		throw new FeatureNotSupported("testEntity is not supported");
	}

}
