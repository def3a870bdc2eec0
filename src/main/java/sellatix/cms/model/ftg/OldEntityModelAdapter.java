/*
 * Wraps an old entity so that every step through the equipment tree (module, parent, children,
 * ancestors, descendants and connections) yields an adapter tied to the same node adapter. Plain
 * attributes such as slot, port, labels, types and alarm settings are forwarded unchanged.
 * getMaxLo converts the old maximum VT into an ILoNum using the node's framing type. The public
 * getMaxVt is blocked, so the old value is reached only through the protected _getMaxVt, and
 * several newer queries throw FeatureNotSupported.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.InvalidUpperBound;
import sellatix.util.HoLoFactory;
import sellatix.util.ILoNum;

import java.util.Arrays;
import java.util.List;

public class OldEntityModelAdapter extends DelegatingModel implements
		IEntityModel {

	public OldEntityModelAdapter(IEntityModel oldIModel,
			OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
	}
	
	/**
	 * Unlike the other adapters' getters, this one is public, so code outside the package can
	 * reach the wrapped entity.
	 */
	public IEntityModel getOldEntityModel() {
		return (IEntityModel)getOldIModel();
	}

	@Override
	public int getEntityIndex() {
		return getOldEntityModel().getEntityIndex();
	}

	@Override
	public int getIndex() {
		return getOldEntityModel().getIndex();
	}

	@Override
	public IModuleModel getModuleModel() {
		return EntityModelAdapterFactory.createAdapter(getOldEntityModel()
				.getModuleModel(), getNodeModelAdapter());
	}

	@Override
	public int getSlot() {
		return getOldEntityModel().getSlot();
	}

	@Override
	public int getPort() {
		return getOldEntityModel().getPort();
	}

	@Override
	public String getEqLabel() {
		return getOldEntityModel().getEqLabel();
	}

	@Override
	public void setEqLabel(String newName) {
		getOldEntityModel().setEqLabel(newName);
	}

	@Override
	public int getEqType() {
		return getOldEntityModel().getEqType();
	}

	@Override
	public String getEqTypeName() {
		return getOldEntityModel().getEqTypeName();
	}

	@Override
	public IEntityModel getParent() {
		return adapt(getOldEntityModel().getParent());
	}

	@Override
	public int getPositionInParent() {
		return getOldEntityModel().getPositionInParent();
	}

	@Override
	public List getChildren() {
		return adapt(getOldEntityModel().getChildren());
	}

	@Override
	public List getMfgEntities() {
		// TODO Is this the same as getChildren?
		return adapt(getOldEntityModel().getChildren());
	}

	@Override
	public List getDescendantsOfClassType(int genClass) {
		return adapt(getOldEntityModel().getDescendantsOfClassType(genClass));
	}

	@Override
	public List getDescendantsOfEqType(int equip) {
		return adapt(getOldEntityModel().getDescendantsOfEqType(equip));
	}

	@Override
	public IEntityModel getAncestorOfClassType(int genClass) {
		return adapt(getOldEntityModel().getAncestorOfClassType(genClass));
	}

	@Override
	public IEntityModel getAncestorOfEqType(int equip) {
		return adapt(getOldEntityModel().getAncestorOfEqType(equip));
	}

	@Override
	public String toString() {
		return getOldEntityModel().toString();
	}

	@Override
	public String toShortString() {
		return getOldEntityModel().toShortString();
	}

	@Override
	public int getGenericClass() {
		return getOldEntityModel().getGenericClass();
	}

	@Override
	public int getMediumType() {
		return getOldEntityModel().getMediumType();
	}

	@Override
	public int getPayloadType() {
		return getOldEntityModel().getPayloadType();
	}

	/**
	 * A maximum VT of 0 leaves tu null, so the method returns null. Otherwise a node adapter
	 * framing type of 1 selects the pre-FTG SDH conversion and any other value selects
	 * idlVt2LoNum; both conversions receive the same framingType, sts and vt.
	 */
	@Override
	public ILoNum getMaxLo(int sts) {
		ILoNum tu = null;
		//TODO optimize to avoid call to adapter
		int framingType = getNodeModel().getFramingType();
		int vt = _getMaxVt();
		if (vt != 0) {
			// framing type 1 selects the pre-FTG SDH conversion
			if (getNodeModelAdapter().getFramingType() == 1)
				tu = HoLoFactory.preFTGSdhIdlVt2LoNum(framingType, sts, vt);
			else
				tu = HoLoFactory.idlVt2LoNum(framingType, sts, vt);
		}
		return tu;
	}
	
	/**
	 * Protected hook that still reaches the old getMaxVt, because this class's public getMaxVt
	 * throws; getMaxLo relies on it, and a subclass can override it.
	 */
	protected int _getMaxVt() {
		return getOldEntityModel().getMaxVt();
	}

	@Override
	public int getMaxVt() {
		// Callers must use getMaxLo instead.
		throw new DeprecatedMethodCalled("FTG deprecated EntityModel.getMaxVt()");
	}

	@Override
	public List getConnectionsList() {
		// Connections are wrapped by their own factory, with the same node adapter.
		return ConnectionModelAdapterFactory.createAdapters(
				getOldEntityModel().getConnectionsList(), getNodeModelAdapter());
	}

	@Override
	public String getAlarmProfileName() {
		return getOldEntityModel().getAlarmProfileName();
	}

	@Override
	public void setAlarmProfileName(String profileName)
			throws InvalidUpperBound {
		getOldEntityModel().setAlarmProfileName(profileName);
	}

	@Override
	public boolean getSuppressAlarms() {
		return getOldEntityModel().getSuppressAlarms();
	}

	@Override
	public void setSuppressAlarms(boolean b) {
		getOldEntityModel().setSuppressAlarms(b);
	}

	/**
	 * Single-entity form used for the parent and for ancestors; passing the node adapter ties
	 * every wrapped entity to it.
	 */
	protected IEntityModel adapt(IEntityModel model) {
		return EntityModelAdapterFactory.createAdapter(model,
				getNodeModelAdapter());
	}

	/**
	 * Copies the list into an IEntityModel array, so any other element makes toArray throw
	 * ArrayStoreException. Arrays.asList returns a fixed-size list: add and remove throw
	 * UnsupportedOperationException, but set works. An empty list gives an empty result.
	 */
	protected List adapt(List models) {
		return Arrays.asList(EntityModelAdapterFactory.createAdapters(
				(IEntityModel[]) models.toArray(new IEntityModel[0]),
				getNodeModelAdapter()));
	}

	@Override
	public boolean isCompatiblePGEntity(IEntityModel entity) {
		// The argument is forwarded as given and is not unwrapped.
		return getOldEntityModel().isCompatiblePGEntity(entity);
	}

	@Override
	public boolean onPortlessPort() {
		throw new FeatureNotSupported("onPortlessPort is not supported");
	}

	@Override
	public boolean onPairPortlessPorts(IEntityModel other) {
		throw new FeatureNotSupported("onPairPortlessPorts is not supported");
	}

	@Override
	public boolean conditionExist(String condition) {
		throw new FeatureNotSupported("conditionExist is not supported");
	}

	@Override
	public int getShelfId() {
		throw new FeatureNotSupported("getShelfId");
	}

	@Override
	public IEntityModel isProtected() {
		throw new FeatureNotSupported("isProtected");
	}

	@Override
	public IEntityModel isYCableProtected() {
		throw new FeatureNotSupported("isYCableProtected");
	}

	@Override
	public boolean inRPRMode() {
		throw new FeatureNotSupported("inRPRMode is not supported");
	}
}
