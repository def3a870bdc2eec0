/*
 * Models one overhead termination on a node by wrapping a remote OverheadTermination reference.
 * Each attribute is an inner CachedValue or NonCachedValue subclass whose getValue and setValue
 * methods call through that reference. The public accessors go through get() and set() and turn
 * IDL user exceptions into model exceptions, or into unchecked ones via
 * NodeModelDelegate.doUnknown. init, updateLocal and dispose pass the same lifecycle step to each
 * cached value. description holds the string built by toString and is cleared whenever the values
 * may change.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Equipment.ePCMCoding;
import sellatix.cms.idl.If.eUdcRate;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xDuplicateDcc;
import sellatix.cms.idl.SonetMedia.sOverheadTerm;
import sellatix.cms.idl.SonetTopology.OverheadTermination;
import sellatix.cms.idl.SonetTopology.sOverheadTermItem;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.cms.idl.SonetTopology.xNoLanAccess;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class OhTermModel extends ConnectionModel implements IOhTermModel {
	/**
	 * Holds the far-end-is-foreign flag boxed as a Boolean. The no-argument getValue reads it and
	 * the one-argument setValue writes it; the other two overloads throw.
	 */
	private class FarEndForeign extends CachedValue {
		FarEndForeign(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.FarEndForeign");
		}

		protected Object getValue(Object obj) {
			throw new UnsupportedOperationException();
		}

		protected void setValue(Object foreign) {
			getOhTerminationRef().setFarEndIsForeign(((Boolean) foreign).booleanValue());
		}

		protected java.lang.Object getValue() {
			return new Boolean(getOhTerminationRef().isFarEndForeign());
		}

		protected void setValue() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Holds the far end's IP address. A write can raise xConfigError, which setFarEndIpAddress
	 * rethrows as ConfigError.
	 */
	private class FarEndIpAddress extends CachedValue {
		FarEndIpAddress(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.FarEndIpAddress");
		}

		protected Object getValue(Object obj) {
			throw new UnsupportedOperationException();
		}

		protected void setValue(Object ipAddr) throws xConfigError {
			getOhTerminationRef().setFarEndIpAddress((sIpAddr) ipAddr);
		}

		protected java.lang.Object getValue() {
			return getOhTerminationRef().getFarEndIpAddress();
		}

		protected void setValue() {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * Holds the OSPF flag as a Boolean. A write can raise xDuplicateDcc, which setOspfEnable
	 * reports as an unsupported operation.
	 */
	private class OspfEnable extends CachedValue {
		public OspfEnable(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.ospfEnable");
		}

		protected void setValue(Object obj) throws xUnsupportedOperation, xDuplicateDcc {
			if (db.on())
				db.finer("Making CORBA call for setting OspfEnable");

			getOhTerminationRef().setOspfEnable(((Boolean) obj).booleanValue());
		}

		protected java.lang.Object getValue() throws xUnsupportedOperation {
			if (db.on())
				db.finer("Making CORBA call for getting OspfEnable");

			return new Boolean(getOhTerminationRef().isOspfEnable());
		}
	}

	/**
	 * No value is kept here; setValue() only destroys the remote termination when localDestroy
	 * runs it.
	 */
	private class Destroy extends NonCachedValue {
		public Destroy(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.destroy");
		}

		protected void setValue() throws xBusy, xNoLanAccess {
			getOhTerminationRef().destroy();
		}
	}

	/**
	 * Holds the orderwire PCM coding as an ePCMCoding enum, while the public accessors pass its
	 * int value.
	 */
	private class OwPCMCoding extends CachedValue {
		public OwPCMCoding(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.owPCMCoding");
		}

		protected void setValue(Object obj) throws xUnsupportedOperation {
			if (db.on())
				db.finer("Making CORBA call for setting PCM coding");

			getOhTerminationRef().setOrderwireTermPCMCoding((ePCMCoding) obj);
		}

		protected java.lang.Object getValue() throws xUnsupportedOperation {
			if (db.on())
				db.finer("Making CORBA call for getting PCM coding");

			return getOhTerminationRef().getOrderwireTermPCMCoding();
		}
	}

	/**
	 * The one-argument circuitId overload on the reference writes the ID and the no-argument one
	 * reads it.
	 */
	protected class CircuitId extends CachedValue {
		public CircuitId(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.circuitId");
		}

		protected void setValue(Object obj) {
			getOhTerminationRef().circuitId((sCircuitId) obj);
		}

		protected java.lang.Object getValue() {
			if (db.on())
				db.finer("Making CORBA call for circuitId");

			return getOhTerminationRef().circuitId();
		}
	}

	/**
	 * Read-only: only getValue is overridden, so the rate is never written through this model.
	 */
	private class UdcDataRate extends CachedValue {
		public UdcDataRate(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.udcDataRate");
		}

		protected java.lang.Object getValue() throws xUnsupportedOperation {
			if (db.on())
				db.finer("Making CORBA call for getting Udc Rate");

			return getOhTerminationRef().getUdcRate();
		}
	}

	/**
	 * Writes are rejected; the value is either seeded by setAttributes or read from the reference.
	 */
	protected class ObjIndex extends CachedValue {

		public ObjIndex(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.objIndex");
		}

		protected void setValue(Object obj) {
			throw new IllegalStateException("Should not be called");
		}

		protected java.lang.Object getValue() {
			return new Integer(getOhTerminationRef().objIndex());
		}
	}

	/**
	 * Like ObjIndex, this value can be seeded or read but never set through setValue.
	 */
	protected class OhTerm extends CachedValue {
		public OhTerm(NodeModelDelegate nmd1) {
			super(nmd1, "OhTermModel.ohTerm");
		}

		protected void setValue(Object obj) {
			throw new IllegalStateException("Should not be called");
		}

		protected java.lang.Object getValue() {
			if (db.on())
				db.finer("Making CORBA call for overhead termination");

			return getOhTerminationRef().term();
		}
	}

	protected ObjIndex objIndex = null;

	protected CircuitId circuitId = null;

	protected OhTerm ohTerm = null;

	/**
	 * Every cached value calls through this remote reference. It is assigned once in the
	 * constructor.
	 */
	private OverheadTermination ohTerminationRef = null;

	private OwPCMCoding owPCMCoding = null;

	private OspfEnable ospfEnable = null;

	private FarEndForeign farEndForeign = null;

	private FarEndIpAddress farEndIpAddress = null;

	// cached result of toString()
	protected String description = null;

	private UdcDataRate udcDataRate = null;

	private Destroy destroy = null;

	public OverheadTermination getOhTerminationRef() {
		return ohTerminationRef;
	}

	/**
	 * Delegates to the reference constructor, then seeds objIndex, circuitId and ohTerm from the
	 * item's fields.
	 */
	public OhTermModel(NodeModelDelegate nmd1, sOverheadTermItem item,
		Connections parent1) {
		this(nmd1, item.termination, parent1);
		setAttributes(item);
	}

	public OhTermModel(NodeModelDelegate nmd1, OverheadTermination ohTermRef,
		Connections parent1) {
		// The reference must be stored before any cached value is read, because each one calls
		// getOhTerminationRef.
		super(nmd1, parent1, nmd1.getChildDebug(OhTermModel.class));

		ohTerminationRef = ohTermRef;
		objIndex = new ObjIndex(nmd1);
		circuitId = new CircuitId(nmd1);
		ohTerm = new OhTerm(nmd1);
		owPCMCoding = new OwPCMCoding(nmd1);
		ospfEnable = new OspfEnable(nmd1);
		farEndForeign = new FarEndForeign(nmd1);
		farEndIpAddress = new FarEndIpAddress(nmd1);
		destroy = new Destroy(nmd1);
		udcDataRate = new UdcDataRate(nmd1);
	}

	/**
	 * Resets every cached value and the description. destroy is not reset here, as it holds no
	 * value.
	 */
	public void init() {
		super.init();
		description = null;
		objIndex.init();
		circuitId.init();
		ohTerm.init();
		owPCMCoding.init();
		ospfEnable.init();
		farEndForeign.init();
		farEndIpAddress.init();
		udcDataRate.init();
	}

	protected ObjectType getObjectType() {
		return ObjectType.ObjectOverheadTerm;
	}

	/**
	 * Marks each value for update and clears the description so toString rebuilds it. setChanged
	 * runs before super.updateLocal.
	 */
	protected void updateLocal() {
		description = null;
		objIndex.update();
		circuitId.update();
		ohTerm.update();
		owPCMCoding.update();
		ospfEnable.update();
		farEndForeign.update();
		farEndIpAddress.update();
		udcDataRate.update();

		setChanged();

		super.updateLocal();

	}

	/**
	 * Disposes every cached value except destroy, then the base model.
	 */
	public void dispose() {
		objIndex.dispose();
		circuitId.dispose();
		ohTerm.dispose();
		owPCMCoding.dispose();
		ospfEnable.dispose();
		farEndForeign.dispose();
		farEndIpAddress.dispose();
		udcDataRate.dispose();
		super.dispose();
	}

	/**
	 * The description is cleared so a later toString does not show the old text.
	 */
	public void destroy() {
		super.destroy();
		description = null;
	}

	/**
	 * Unboxes the cached Integer. Any user exception becomes an unchecked one through doUnknown.
	 */
	public int getObjIndex() {
		try {
			return ((Integer) objIndex.get()).intValue();
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getObjIndex", e);
		}
	}

	public ICircuitId getCircuitId() {
		try {
			return CircuitIdFactory.getICircuitId((sCircuitId) circuitId.get());
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getCircuitId", e);
		}
	}

	public void setCircuitId(ICircuitId circuitId1) {
		try {
			circuitId.set(CircuitIdFactory.getCircuitId(circuitId1));
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setCircuitId", e);
		}
	}

	/**
	 * Returns null instead of throwing when the termination no longer exists on the node.
	 */
	public IOhTerm getOhTerm() {
		try {
			return OhTermFactory.getIOhTerm((sOverheadTerm) ohTerm.get());
		}
		catch (CmsObjectNotExistException e) {
			if (db.on())
				db.printStackTrace(e);
			return null;
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getOhTerm", e);
		}
	}

	public void setOhTerm(IOhTerm term) {
		try {
			ohTerm.set(OhTermFactory.getOhTerm(term));
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setOhTerm", e);
		}
	}

	/**
	 * xUnsupportedOperation becomes an unchecked UnsupportedOperationException, which toString
	 * catches. The specific catch must come before UserException because it extends UserException.
	 */
	public int getOwTermPCMCoding() {
		try {
			return ((ePCMCoding) owPCMCoding.get()).value();
		}
		catch (xUnsupportedOperation e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getOwTermPCMCoding", e);
		}
	}

	/**
	 * Only coding 1 has a condition: it needs an AIC port model whose parent is an
	 * AiciModuleModel. If the port is missing, or its parent is another module type, the result is
	 * false. Every other value, including 2 and 3, returns true.
	 */
	public boolean supportOwTermPCMCoding(int coding) {
		switch (coding) {
		case 1:
			IEntityModel pm = this.getAicPortModel();
			return (pm == null) ? false :
				(pm.getParent() instanceof AiciModuleModel);
		case 2:
		case 3:
		default:
			return true;
		}
	}

	/**
	 * An unsupported coding is rejected before any remote call is made.
	 */
	public void setOwTermPCMCoding(int coding) {
		if (!supportOwTermPCMCoding(coding))
			throw new IllegalArgumentException("Unsupported coding = " + coding);

		try {
			owPCMCoding.set(ePCMCoding.from_int(coding));
		}
		catch (xUnsupportedOperation e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setOwTermPCMCoding", e);
		}
	}

	public boolean isOspfEnable() {
		try {
			return ((Boolean) ospfEnable.get()).booleanValue();
		}
		catch (xUnsupportedOperation e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "isOspfEnable", e);
		}
	}

	/**
	 * xDuplicateDcc is reported with a fixed message. Both specific catches extend UserException,
	 * so they must come first or the code will not compile.
	 */
	public void setOspfEnable(boolean enable) {
		try {
			ospfEnable.set(new Boolean(enable));
		}
		catch (xUnsupportedOperation e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
		catch (xDuplicateDcc e) {
			throw new UnsupportedOperationException("Duplicate DCC");
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setOspfEnable", e);
		}
	}

	public void setFarEndIsForeign(boolean foreign) {
		try {
			farEndForeign.set(new Boolean(foreign));
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setFarEndIsForeign", e);
		}
	}

	public boolean isFarEndForeign() {
		try {
			return ((Boolean) farEndForeign.get()).booleanValue();
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "isFarEndForeign", e);
		}
	}

	/**
	 * A rejected configuration comes back as the checked ConfigError, so callers can handle it.
	 * Other user exceptions become unchecked.
	 */
	public void setFarEndIpAddress(sIpAddr ipAddr) throws ConfigError {
		try {
			farEndIpAddress.set(ipAddr);
		}
		catch (xConfigError e) {
			throw new ConfigError(e);
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "setFarEndIpAddress", e);
		}
	}

	public sIpAddr getFarEndIpAddress() {
		try {
			return (sIpAddr) farEndIpAddress.get();
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getFarEndIpAddress", e);
		}
	}

	/**
	 * The remote destroy runs first, and the model leaves its parent by index only if that
	 * succeeds. A Busy or NoLanAccess failure leaves the model in place.
	 */
	public void localDestroy() throws Busy, NoLanAccess {
		try {
			destroy.set();
			parent.remove(getIndex());
		}
		catch (xBusy ex) {
			throw new Busy(ex);
		}
		catch (xNoLanAccess ex) {
			throw new NoLanAccess(ex);
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "localDestroy", e);
		}
	}

	/**
	 * Returns the int value of the eUdcRate enum.
	 */
	public int getUdcRate() {
		try {
			return ((eUdcRate) udcDataRate.get()).value();
		}
		catch (xUnsupportedOperation e) {
			throw new UnsupportedOperationException(e.getMessage());
		}
		catch (UserException e) {
			throw NodeModelDelegate.doUnknown(db, "getUdcRate", e);
		}
	}

	/**
	 * Seeds only objIndex, circuitId and ohTerm from the item. The other values are still loaded
	 * from the reference.
	 */
	public void setAttributes(sOverheadTermItem item) {
		objIndex.setValueExternally(new Integer(item.objIndex));
		circuitId.setValueExternally(item.circuitId);
		ohTerm.setValueExternally(item.term);
	}

	/**
	 * Looks up the circuit name from this termination's circuit ID through the node's overhead
	 * connection models.
	 */
	public String getName() {
		return ((OhConnectionModelsDelegate) nmd.getOhConnectionModels())
			.getCircuitName(getCircuitId());
	}

	protected void printString(SDebug db1) {
		db1.fine("OhTerm : " + getOhTerm());
		db1.fine("index: " + getIndex());
		db1.fine("Circuit Name " + getName());

		db1.fine("Observers are :");
		printObservers();
	}

	/**
	 * Builds the text once and caches it. A node ID of 26 prints as NodeId=1a. PCMCoding appears
	 * only for circuit types 2 or 3, and OspfEnable only for channel types 0 or 4. When the coding
	 * is unsupported, " PCMCoding=" is already in the buffer before the call throws, so the output
	 * reads " PCMCoding=n/a". A deleted termination returns "DELETED" and caches nothing.
	 */
	public String toString() {
		try {
			if (description == null) {
				StringBuffer sb = new StringBuffer();
				sb.append("Overhead Termination: NodeId=").append(
					Integer.toHexString(getNodeModel().getNodeId()));
				sb.append(" OhTerm=").append(getOhTerm());
				sb.append(" CircuitName=").append(getName());

				if (getCircuitType() == 2 || getCircuitType() == 3)
					try {
						sb.append(" PCMCoding=").append(getOwTermPCMCoding());
					}
					catch (UnsupportedOperationException e) {
						sb.append("n/a");
					}

				if (getChannelType() == 0 || getChannelType() == 4)
					sb.append(" OspfEnable=").append(isOspfEnable());
				description = sb.toString();
			}
			return description;
		}
		catch (CmsObjectNotExistException e) {
			if (db.on())
				db.printStackTrace(e);
			return "DELETED";
		}
	}

	/**
	 * Two models are equal when they have the same node model and the same index within it.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof OhTermModel)) {
			return false;
		}
		OhTermModel model = (OhTermModel) obj;
		return getNodeModel().equals(model.getNodeModel())
			&& getIndex() == model.getIndex();

	}

	/**
	 * Maps the channel type to its OhChannelType, then returns the index of that type's
	 * corresponding circuit type.
	 */
	public int getCircuitType() {
		OhChannelType channelType =
			OhChannelType.getOhChannelTypeObj(getChannelType());
		return channelType.getCorrespondingCircuitType().getIndex();
	}

	public int getChannelType() {
		return getOhTerm().getChannel().getType();
	}

	public int getOpticalPortIndex() {
		return getOhTerm().getChannel().getPortIndex();
	}

	/**
	 * Resolves the AIC port index through the node's entity table. If no such entity exists, it
	 * returns null.
	 */
	public IEntityModel getAicPortModel() {
		try {
			return getNodeModel().getEntityTable().getEntityModelByIndex(
				getAicPortIndex());
		}
		catch (AbstractCmsNoSuchEntityException e) {
			if (db.on())
				db.printStackTrace(e);
			return null;
		}
	}

	public IEntityModel getOpticalPortModel() {
		try {
			return getNodeModel().getEntityTable().getEntityModelByIndex(
				getOpticalPortIndex());
		}
		catch (AbstractCmsNoSuchEntityException e) {
			if (db.on())
				db.printStackTrace(e);
			return null;
		}
	}

	public int getAicPortIndex() {
		return this.getOhTerm().getPortIndex();
	}

	/**
	 * True when the index matches either the channel's optical port or the AIC port.
	 */
	public boolean usingEntity(int entityIndex) {
		return (getOpticalPortIndex() == entityIndex) ||
			(getAicPortIndex() == entityIndex);
	}

	/**
	 * A missing node model, or a model for a different node ID, gives false before any port is
	 * checked.
	 */
	public boolean usingEntity(int nodeId, int entityIndex) {
		INodeModel model = getNodeModel();
		if (model == null || model.getNodeId() != nodeId)
			return false;
		return usingEntity(entityIndex);
	}

	public int[] getUsedOpticalPorts() {
		return new int[] {getOpticalPortIndex()};
	}

	/**
	 * Returns null rather than an empty array when the channel type differs.
	 */
	public int[] getUsedOpticalPorts(OhChannelType channelType) {
		if (getChannelType() == channelType.getIndex())
			return new int[] {getOpticalPortIndex()};
		return null;
	}

	public boolean usedChannel(int portIndex, OhChannelType channelType) {
		return (getChannelType() == channelType.getIndex()) &&
			usingEntity(portIndex);
	}

	public boolean inRoll() {
		return false;
	}

	public int getConnectionType() {
		return -1;
	}

	/**
	 * The AIC port model comes first and the optical port model second. Ports that cannot be found
	 * are skipped, so the list can be empty.
	 */
	public java.util.List getPortModels() {
		java.util.List result = new java.util.ArrayList();
		IEntityModel model = getAicPortModel();
		if (model != null)
			result.add(model);

		model = getOpticalPortModel();
		if (model != null)
			result.add(model);

		return result;
	}

	/**
	 * Uses the AIC port's shelf if there is one, then the optical port's, and 1 when neither port
	 * is found.
	 */
	public int getShelfId() {
		IEntityModel model = getAicPortModel();
		if (model != null)
			return model.getShelfId();

		model = getOpticalPortModel();
		if (model != null)
			return model.getShelfId();

		return 1;
	}

	/**
	 * Removes this model from the SDCC, LDCC and GCC connection singletons. The OSC singleton is
	 * included only when the platform is not is600. The base delete runs last.
	 */
	protected void delete() {
		SdccTermConnectionModel.getInstance(nmd).deleteModel(this);
		LdccTermConnectionModel.getInstance(nmd).deleteModel(this);
		GccTermConnectionModel.getInstance(nmd).deleteModel(this);
		if (!(nmd.getPlatform().is600()))
			OscTermConnectionModel.getInstance(nmd).deleteModel(this);
		super.delete();
	}

	/**
	 * New admin states are always rejected. The state is fixed at ADMIN_IS, and setAdminState does
	 * nothing.
	 */
	public boolean validateNewAdminState(int newState) {
		return false;
	};

	public eAdminState getAdminStateEnum() {
		return eAdminState.ADMIN_IS;
	}

	public void setAdminState(eAdminState newState) {};
}
