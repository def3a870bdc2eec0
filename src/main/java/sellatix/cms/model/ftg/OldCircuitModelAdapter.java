/*
 * Presents an old circuit through ICircuitModel. Most calls are forwarded to the wrapped circuit,
 * but the circuit ends and drop infos it returns are wrapped in adapters built with the node's
 * framing type and the circuit size. In the other direction, addDrop and delDrop accept either
 * adapters or plain objects and always hand the old circuit an inner, unwrapped object. Id
 * generation, id freeing and the optical direction, channel and VCAT options throw instead of
 * forwarding.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CannotDeleteLastDrop;
import sellatix.cms.model.CouldNotGenerateUniqueId;
import sellatix.cms.model.DeprecatedMethodCalled;
import sellatix.cms.model.ErrorWritingToDb;
import sellatix.cms.model.FeatureNotSupported;
import sellatix.cms.model.ICircuitDropInfo;
import sellatix.cms.model.ICircuitEnd;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVlanModel;
import sellatix.cms.model.IdAlreadyPresent;
import sellatix.cms.model.InvalidCircuitName;
import sellatix.cms.model.OnlyOneDropPerBidirCktAllowed;

public class OldCircuitModelAdapter extends DelegatingModel implements ICircuitModel {

	/**
	 * Copied from the node adapter in the constructor and used by every end and drop adapter the
	 * getters build, so the initial 0 is overwritten before any method runs.
	 */
	private int framingType = 0;

	/**
	 * 
	 * @param oldIModel must be a ICircuitModel
	 */
	public OldCircuitModelAdapter(ICircuitModel oldIModel, OldNodeModelDelegateAdapter nodeAdapter) {
		super(oldIModel, nodeAdapter);
		// framing type is cached once at construction
		framingType = nodeAdapter.getFramingType();
	}
	
	/**
	 * The cast holds because the constructor only accepts an ICircuitModel.
	 */
	ICircuitModel getOldCircuitModel() {
		return (ICircuitModel)getOldIModel();
	}
	
	@Override
	public INodeModel getNodeModel() {
		// Returns the node adapter rather than the old circuit's own node model.
		return nodeAdapter;
	}

	@Override
	public short getProvVersion() throws AbstractCmsIOException {
		return getOldCircuitModel().getProvVersion();
	}

	@Override
	public ICircuitEnd getSrcPoint() throws AbstractCmsIOException {
		ICircuitEnd end = getOldCircuitModel().getSrcPoint();
		// Builds a new adapter on every call, so two calls return distinct objects; the size is
		// read at call time, while the framing type is the cached one.
		return new OldCircuitEndAdapter(end, framingType, getSize());
	}

	@Override
	public ICircuitEnd getSecSrcPoint() throws AbstractCmsIOException {
		ICircuitEnd end = getOldCircuitModel().getSecSrcPoint();
		return new OldCircuitEndAdapter(end, framingType, getSize());
	}

	@Override
	public ICircuitDropInfo[] getDropInfo() throws AbstractCmsIOException {
		ICircuitDropInfo[] drops = getOldCircuitModel().getDropInfo();
		// The array's runtime type is OldCircuitDropInfoAdapter[], so storing any other
		// ICircuitDropInfo into it throws ArrayStoreException; no drops gives an empty array.
		ICircuitDropInfo[] adapted = new OldCircuitDropInfoAdapter[drops.length];
		for(int i = 0; i < drops.length; ++i) {
			// The size is delegated again for each drop, so three drops make three getSize calls.
			adapted[i] = new OldCircuitDropInfoAdapter(drops[i], framingType, getSize());
		}
		return adapted;
	}

	@Override
	public boolean getMonitor() throws AbstractCmsIOException {
		return getOldCircuitModel().getMonitor();
	}

	@Override
	public int getSize() throws AbstractCmsIOException {
		return getOldCircuitModel().getSize();
	}

	@Override
	public Integer getKey() throws AbstractCmsIOException {
		return getOldCircuitModel().getKey();
	}

	@Override
	public int getType() throws AbstractCmsIOException {
		return getOldCircuitModel().getType();
	}

	@Override
	public int getDirection() throws AbstractCmsIOException {
		return getOldCircuitModel().getDirection();
	}

	@Override
	public String getName() throws AbstractCmsIOException {
		return getOldCircuitModel().getName();
	}

	@Override
	public void setName(String s) throws InvalidCircuitName,
			AbstractCmsIOException {
		getOldCircuitModel().setName(s);
	}

	@Override
	public ICircuitId getId() throws AbstractCmsIOException {
		return getOldCircuitModel().getId();
	}

	@Override
	public int getNodeId() throws AbstractCmsIOException {
		return getOldCircuitModel().getNodeId();
	}

	@Override
	public int getUniquePart() throws AbstractCmsIOException {
		return getOldCircuitModel().getUniquePart();
	}

	@Override
	public ICircuitId setId() throws CouldNotGenerateUniqueId,
			IdAlreadyPresent, AbstractCmsIOException {
		throw new DeprecatedMethodCalled("");
	}

	@Override
	public void freeId() throws AbstractCmsIOException {
		throw new DeprecatedMethodCalled("CircuitModel.freeId");
	}

	@Override
	public void addDrop(ICircuitDropInfo aDrop)
			throws OnlyOneDropPerBidirCktAllowed, AbstractCmsIOException {
		ICircuitDropInfo info = null;
		if (aDrop != null){
			// An adapter is passed on as is and any other non-null drop is wrapped first, so the
			// cast below finds an OldCircuitDropInfoAdapter and the old circuit receives the inner
			// drop.
			if (aDrop instanceof OldCircuitDropInfoAdapter){
				info = aDrop;
			} else {
				// Unlike the getters, this reads the framing type from the node at call time
				// instead of using the cached field.
				int nodeFramingType = getNodeModel().getFramingType();
				int size = getSize();
				aDrop.getDropPoint();
				info = new OldCircuitDropInfoAdapter(aDrop, nodeFramingType, size);
			}
		}
		getOldCircuitModel().addDrop(((OldCircuitDropInfoAdapter)info).getOldCircuitDropInfo());
	}

	@Override
	public void delDrop(ICircuitEnd aDrop) throws CannotDeleteLastDrop,
			AbstractCmsIOException {
		ICircuitEnd end = null;
		if (aDrop != null){
			// Follows the same rule as addDrop: an end adapter is used directly, and any other end
			// is wrapped so the old circuit gets the inner end.
			if (aDrop instanceof OldCircuitEndAdapter){
				end = aDrop;
			} else {
				end = new OldCircuitEndAdapter(aDrop, getNodeModel().getFramingType(), getSize());
			}
		}
		getOldCircuitModel().delDrop(((OldCircuitEndAdapter) end).getOldCircuitEnd());
	}

	@Override
	public IVlanModel[] getVlanList() throws AbstractCmsIOException {
		return getOldCircuitModel().getVlanList();
	}

	@Override
	public void addVlan(IVlanModel vlan) throws AbstractCmsIOException {
		getOldCircuitModel().addVlan(vlan);
	}

	@Override
	public void delVlan(IVlanModel vlan) throws AbstractCmsIOException {
		getOldCircuitModel().delVlan(vlan);
	}

	@Override
	public void updateVlanList(IVlanModel[] vlans)
			throws AbstractCmsIOException {
		getOldCircuitModel().updateVlanList(vlans);
	}

	@Override
	public short getSla() {
		return getOldCircuitModel().getSla();
	}

	@Override
	public void setSla(short sla) {
		getOldCircuitModel().setSla(sla);
	}

	@Override
	public int getCktOptDir() {
		// FeatureNotSupported must be unchecked, since these methods declare no exceptions;
		// callers meet it only at run time.
		throw new FeatureNotSupported("getCktOptDir is not supported");
	}

	@Override
	public void setCktOptDir(int dir) {
		throw new FeatureNotSupported("setCktOptDir is not supported");
	}

	@Override
	public int getCktOptChannel() {
		throw new FeatureNotSupported("getCktOptChannel is not supported");
	}

	@Override
	public void setCktOptChannel(int channel) {
		throw new FeatureNotSupported("setCktOptChannel is not supported");
	}

	@Override
	public void delete() throws ErrorWritingToDb, AbstractCmsIOException {
		getOldCircuitModel().delete();
	}

	@Override
	public int getVcatRoutingPref() {
		throw new FeatureNotSupported("getVcatRoutingPref is not supported");
	}

}
