/*
 * Reads and writes the settings and performance data of one LO interface through the SONET
 * reference from getSonetRef, addressing it by this model's index. Persisted settings live in a
 * TdmLoInterfaceAttrs state object and are reached through cached values. Statistics, thresholds,
 * payload codes and the received path trace go through NonCachedValue inner classes: the public
 * methods pack their arguments into Object arrays, and the inner classes unpack them by position
 * before each remote call. Each public method turns CORBA user exceptions into model exceptions. A
 * path trace model and an SF/SD model are built lazily and are released with this model in dispose
 * and destroy.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.sVtAttributes;
import sellatix.cms.idl.SonetMedia.sVtStats;
import sellatix.cms.idl.SonetMedia.sVtStatsHolder;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholdsHolder;
import sellatix.cms.idl.SonetMedia.tPathTraceArrayHolder;
import sellatix.util.PathTraceUtil;

import java.lang.reflect.Field;

import org.omg.CORBA.UserException;

/**
 * CLASS: TdmLoModel
 * Model for LO Interfaces.
 */
public class TdmLoModel extends InterfaceModel implements ITdmLoModel {
	/**
	 * Set on the first call to getLoPathTraceModel, and it may stay null when the port supports
	 * neither J1 nor J2 path trace; dispose and destroy check it for null.
	 */
	private LoPathTraceModel loPathTraceModel;
	/**
	 * Stays null until the first call to getLoSfSdModel.
	 */
	private LoSfSdModel loSfSdModel;

	/**
	 * Unboxes the Boolean held by the cached value in the attrs state. The two specific CORBA
	 * exceptions become model exceptions, and any other user exception goes to doUnknown with an
	 * operation name; doUnknown's result is what gets thrown. The specific catch clauses must stay
	 * ahead of the UserException clause.
	 */
	public boolean getVtIppmEnabled() throws NoSuchInterface, WrongInterfaceType {
		try {
			return ((Boolean) getIppmEnabledCV().get()).booleanValue();
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (UserException ue) {
			throw doUnknown("getIPPMEnabled", ue);
		}
	}

	/**
	 * Writes a boxed Boolean through the same cached value and maps exceptions the same way as the
	 * getter.
	 */
	public void setVtIppmEnabled(boolean enabled) throws NoSuchInterface, WrongInterfaceType {
		try {
			getIppmEnabledCV().set(new Boolean(enabled));
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (UserException ue) {
			throw doUnknown("setIPPMEnabled", ue);
		}
	}


	/*
	 * Construction *************************************************
	 */

	/**
	 * Creates a TdmLoModel without an interface reference.
	 */
	public TdmLoModel(NodeModelDelegate delegate, int index) {
		// A null reference picks the three-argument constructor, so this chain ends with a slot
		// number of -1.
		this(delegate, index, null);
	}

	/**
	 * Creates a TdmLoModel for the given interface reference and slot number.
	 */
	public TdmLoModel(NodeModelDelegate delegate, int index, sInterface interfaceRef, short muxIndex) {
		// Asks the delegate for a child debug channel keyed by this class and passes it to the
		// superclass along with the reference.
		super(delegate, index, interfaceRef, delegate.getChildDebug(_me()));
		this.index = index;
		this.setSlotNum(muxIndex);

		// Each non-cached value gets the delegate and a name prefixed with this class. They must
		// exist before any operation below runs, because those methods use them without null
		// checks.
		vtTermStats = new VtTermStats(delegate, "TdmLoModel::vtTermStats");
		vtTermPmThresholds = new VtTermPmThresholds(delegate, "TdmLoModel::vtTermPmThresholds");
		vtTermCurrentPayloadLabel = new VtTermCurrentPayloadLabel(delegate, "TdmLoModel::vtTermCurrentPayloadLabel");
		vtTermExpectedPayloadCode = new VtTermExpectedPayloadCode(delegate, "TdmLoModel::vtTermExpectedPayloadCode");
		vtReceivedPathTrace = new VtReceivedPathTrace(delegate, "TdmLoModel::vtReceivedPathTrace");
	}

	/**
	 * Creates a TdmLoModel for the given interface reference without a slot number.
	 */
	public TdmLoModel(NodeModelDelegate delegate, int index, sInterface interfaceRef) {
		// Uses -1 as the slot number when none is given.
		this(delegate, index, interfaceRef, (short) -1);
	}

	/**
	 * Hands the base attributes to the superclass, then stores both BER levels in their cached
	 * values as externally received values, stamped with the same timestamp.
	 */
	public void setAttributes(sVtAttributes attributes, long timeStamp) {
		super.setAttributes(attributes.base, timeStamp);
		getSfBerLevelCV().setValueExternally(new Short(attributes.sfBerLevel), timeStamp);
		getSdBerLevelCV().setValueExternally(new Short(attributes.sdBerLevel), timeStamp);
	}

	public void setAttributes(sVtAttributes attributes) {
		// Passes -1 as the timestamp when the caller has none.
		this.setAttributes(attributes, -1L);
	}

	//disposal of self-contained cached values recursively if any
	public void dispose() {
		// Child models are disposed first, then this class's persisted state for its model type,
		// and the superclass state last.
		if (loPathTraceModel != null) loPathTraceModel.dispose();
		if (loSfSdModel != null) loSfSdModel.dispose();
		dispose(getModelType(_getPersistType()));
		super.dispose();
	}

	public void destroy() {
		// The model type is read before anything is torn down and is used after super.destroy.
		// This class's state is therefore destroyed after the superclass, the reverse of the order
		// in dispose.
		int modelType = this.getModelType(this._getPersistType());
		if (loPathTraceModel != null) loPathTraceModel.destroy();
		if (loSfSdModel != null) loSfSdModel.destroy();
		super.destroy();
		destroy(modelType);
	}

	//object reference
	private VtTermStats vtTermStats;

	private VtTermPmThresholds vtTermPmThresholds;

	//non cached attributes
	private VtTermCurrentPayloadLabel vtTermCurrentPayloadLabel;

	private VtTermExpectedPayloadCode vtTermExpectedPayloadCode;

	private VtReceivedPathTrace vtReceivedPathTrace;

	//operations
	public void clearStats(boolean current, eIntervalType interval) throws NoSuchInterface, WrongInterfaceType,
			InternalCommError {
		// The set path of the stats value clears counters rather than storing a value:
		// VtTermStats.setValue reads the array as [current, interval] and calls clearVtTermStats.
		// An internal communication error is also mapped, to InternalCommError.
		try {
			vtTermStats.set(new Object[]{new Boolean(current), interval});
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (UserException ue) {
			throw doUnknown("clearStats", ue);
		}
	}

	public sVtThresholds getPmThresholds(boolean current, eIntervalType interval) throws NoSuchInterface,
			WrongInterfaceType {
		try {
			// Packs the arguments as [current, interval]; VtTermPmThresholds.getValue unpacks them
			// by these positions.
			return (sVtThresholds) vtTermPmThresholds.get(new Object[]{new Boolean(current), interval});
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (UserException ue) {
			throw doUnknown("getPmThresholds", ue);
		}
	}

	public void setPmThresholds(boolean current, eIntervalType interval, sVtThresholds thresholds) throws
			NoSuchInterface, WrongInterfaceType {
		try {
			// Uses the same order as the getter, with the thresholds added at position 2.
			vtTermPmThresholds.set(new Object[] {new Boolean(current), interval, thresholds});
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (UserException ue) {
			throw doUnknown("setPmThresholds", ue);
		}
	}

	/**
	 * Retrieves the PM statistics for the specified interval.
	 */
	public sVtStats getStats(boolean current, eIntervalType interval, short intervalNum) throws NoSuchInterface,
			WrongInterfaceType, InternalCommError {
		try {
			// Packs [current, interval, intervalNum]. The interval number must be boxed as a Short
			// because getValue casts position 2 to Short.
			return (sVtStats) vtTermStats.get(new Object[]{new Boolean(current), interval, new Short(intervalNum)});
		} catch (xNoSuchInterface xnsi) {
			throw new NoSuchInterface(xnsi);
		} catch (xWrongInterfaceType wit) {
			throw new WrongInterfaceType(wit);
		} catch (xInternalCommError ice) {
			throw new InternalCommError(ice);
		} catch (UserException ue) {
			throw doUnknown("getStats", ue);
		}
	}

	public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType {
		// Each BER level accessor throws FeatureNotSupported whatever its input. That exception
		// needs no throws entry, as getLoPathTraceFormat shows. The levels delivered through
		// setAttributes stay in the cached values returned by getSfBerLevelCV and getSdBerLevelCV.
		throw new FeatureNotSupported("getSfBerLevel() not supported");
	}

	public void setSfBerLevel(short level) throws NoSuchInterface, WrongInterfaceType {
		throw new FeatureNotSupported("setSfBerLevel() not supported");
	}

	public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType {
		throw new FeatureNotSupported("getSdBerLevel() not supported");
	}

	public void setSdBerLevel(short level) throws NoSuchInterface, WrongInterfaceType {
		throw new FeatureNotSupported("setSdBerLevel() not supported");
	}

	/**
	 * Get the path trace model for this LO interface.
	 */
	public synchronized IPathTraceModel getLoPathTraceModel() {
		// The synchronized check-then-create keeps two threads from building two models. While the
		// field stays null, every call runs the whole check again.
		if (loPathTraceModel == null) {
			try {
				// If the highest parent is null or not an ITdmLineModel, the model is built
				// unconditionally. For a line parent, the parent's port must support J1 or J2 path
				// trace.
				InterfaceModel ifModel = getHighestParent();
				if (db.on()) db.println("Highest Parent is: " + ifModel);
				// If not supported, loPathTraceModel should be null
				if (ifModel != null && ifModel instanceof ITdmLineModel) {
					IPortModel portModel = ((ITdmLineModel) ifModel).getPortModel();
					if (db.on()) db.println("Check LoPathTraceModel re port: " + portModel);
					if (PathTraceUtil.supportsJ1PathTrace(portModel) || PathTraceUtil.supportsJ2PathTrace(portModel)) {
						loPathTraceModel = new LoPathTraceModel(this);
					} else {
						if (db.on())
							db.println("Not creating LoPathTraceModel for " + this + "because J1/J2 is not supported.");
					}
				} else {
					loPathTraceModel = new LoPathTraceModel(this);
				}
			} catch (AbstractCmsNoSuchEntityException e) {
				// The exception is only logged and the field stays unset, so this call returns
				// null and the next call tries again.
				db.printStackTrace(e);
			}
		}
		return loPathTraceModel;
	}

	/**
	 * Get the SF/SD model for this LO interface.
	 *
	 */
	public synchronized ISfSdModel getLoSfSdModel() {
		// Built unconditionally, unlike the path trace model, so the result is never null.
		if (loSfSdModel == null)
			loSfSdModel = new LoSfSdModel(this);
		return loSfSdModel;
	}

	protected void updateLocal(long timeStamp) {
		// Refreshes this class's attrs state with the timestamp and flags the model changed before
		// the superclass runs its own update.
		getTdmLoInterfaceAttrs().update(timeStamp);
		setChanged();
		super.updateLocal(timeStamp);
	}

	/**
	 * A get fetches one interval's statistics and a set clears them. Both read the argument array
	 * by position.
	 */
	class VtTermStats extends NonCachedValue {
		public Object outer() {
			return TdmLoModel.this;
		}

		public VtTermStats(NodeModelDelegate delegate, String name) {
			super(delegate, name);
		}

		protected void setValue(Object newVal) throws org.omg.CORBA.UserException {
			Object[] args = (Object[]) newVal;
			// getIndex identifies this interface on the remote side; every remote call in these
			// inner classes uses it.
			TdmLoModel.this.getSonetRef().clearVtTermStats(TdmLoModel.this.getIndex(), ((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1]);
		}

		protected Object getValue(Object params) throws org.omg.CORBA.UserException {
			// The remote call fills the holder as an out parameter, and the holder's value is what
			// the get returns.
			sVtStatsHolder stats = new sVtStatsHolder();
			Object[] args = (Object[]) params;
			TdmLoModel.this.getSonetRef().getVtTermStats(TdmLoModel.this.getIndex(), ((Boolean) args[0]).booleanValue(),
					(eIntervalType) args[1], ((Short) args[2]).shortValue(), stats);
			return stats.value;
		}
	}

	/**
	 * A get takes [current, interval]; a set takes [current, interval, thresholds].
	 */
	class VtTermPmThresholds extends NonCachedValue {
		public Object outer() {
			return TdmLoModel.this;
		}

		public VtTermPmThresholds(NodeModelDelegate delegate, String name) {
			super(delegate, name);
		}

		protected Object getValue(Object params) throws org.omg.CORBA.UserException {
			Object[] args = (Object[]) params;
			sVtThresholdsHolder thresholds = new sVtThresholdsHolder();
			TdmLoModel.this.getSonetRef().getVtTermPmThresholds(TdmLoModel.this.getIndex(),
					((Boolean) args[0]).booleanValue(), (eIntervalType) args[1], thresholds);
			return thresholds.value;
		}

		protected void setValue(Object newVal) throws org.omg.CORBA.UserException {
			Object[] args = (Object[]) newVal;
			TdmLoModel.this.getSonetRef().setVtTermPmThresholds(TdmLoModel.this.getIndex(),
					((Boolean) args[0]).booleanValue(), (eIntervalType) args[1], (sVtThresholds) args[2]);
		}
	}

	/**
	 * Reads the label with no arguments and returns it boxed as a Byte. This class and the two
	 * after it override only the no-argument getValue.
	 */
	class VtTermCurrentPayloadLabel extends NonCachedValue {
		public VtTermCurrentPayloadLabel(NodeModelDelegate delegate, String name) {
			super(delegate, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
			return new Byte(TdmLoModel.this.getSonetRef().getVtTermCurrentPayloadLabel(TdmLoModel.this.getIndex()));
		}
	}

	class VtTermExpectedPayloadCode extends NonCachedValue {
		public VtTermExpectedPayloadCode(NodeModelDelegate delegate, String name) {
			super(delegate, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
			return new Byte(TdmLoModel.this.getSonetRef().getVtTermExpectedPayloadCode(TdmLoModel.this.getIndex()));
		}
	}

	class VtReceivedPathTrace extends NonCachedValue {
		public VtReceivedPathTrace(NodeModelDelegate delegate, String name) {
			super(delegate, name);
		}

		protected Object getValue() throws org.omg.CORBA.UserException {
			// The received trace comes back through the array holder, filled as an out parameter.
			tPathTraceArrayHolder pathTraceArray = new tPathTraceArrayHolder();
			TdmLoModel.this.getSonetRef().getVtReceivedPathTrace(TdmLoModel.this.getIndex(), pathTraceArray);
			return pathTraceArray.value;
		}
	}

	/**
	 * Looks the reference up through the delegate's repository on every call rather than keeping
	 * it in a field.
	 */
	General getSonetRef() {
		return getNodeModelDelegate().getIorRepository().getSonetRef();
	}

	/**
	 * Returns the external mux index computed from this model, or 0 when NoSuchInterface is thrown
	 * inside the try.
	 */
	public int getStartingLoNumber() {
		int loNumber = 0;
		try {
			int index = getInfo().muxIndex;
			loNumber = new SimpleMuxIndex(this).getExternalMuxIndex();
		} catch (NoSuchInterface nse) {
		}
		return loNumber;
	}

	public byte getLoTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		// This accessor and every Lo* accessor after it throw FeatureNotSupported unconditionally.
		// Cached values for path trace and payload settings are exposed by the package-private CV
		// accessors below.
		throw new FeatureNotSupported("getLoTermCurrentPayloadLabel() not supported");
	}

	public byte getLoTermExpectedPayloadCode() throws NoSuchInterface, WrongInterfaceType {
		throw new FeatureNotSupported("getLoTermExpectPayloadLabel() not supported");
	}

	public String getLoSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("getLoSendPathTrace() not supported");
	}

	public void setLoSendPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("setLoSendPathTrace() not supported");
	}

	public char[] getLoExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("getLoExpectedPathTrace() not supported");
	}

	public void setLoExpectedPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType,
			UnsupportedOperation {
		throw new FeatureNotSupported("setLoExpectedPathTrace() not supported");
	}

	public char[] getLoReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("getLoReceivedPathTrace() not supported");
	}

	public int getLoPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("getLoPathTraceMode() not supported");
	}

	public int getLoPayloadMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("getLoPayloadMode() not supported");
	}

	public void setLoPathTraceMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("setLoPathTraceMode() not supported");
	}

	public void setLoPayloadMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		throw new FeatureNotSupported("setLoPayloadMode() not supported");
	}

	public int getLoPathTraceFormat() {
		throw new FeatureNotSupported("getLoPathTraceFormat() not supported");
	}

	public void setLoPathTraceFormat(int pathTraceFormat) {
		throw new FeatureNotSupported("setLoPathTraceFormat() not supported");
	}

	private TdmLoInterfaceAttrs getTdmLoInterfaceAttrs() {
		// Looks up this class's state by the model type derived from its persist cookie and casts
		// it. Every CV accessor below goes through here on each call, so none of them keeps its
		// own reference to the state.
		int persistType = _getPersistType();
		return (TdmLoInterfaceAttrs) retrieveAttrs(getModelType(persistType), persistType);
	}

	CachedValue getSfBerLevelCV() {
		return getTdmLoInterfaceAttrs().getSfBerLevel();
	}

	CachedValue getSdBerLevelCV() {
		return getTdmLoInterfaceAttrs().getSdBerLevel();
	}

	CachedValue getVtTermSendPathTraceCV() {
		return getTdmLoInterfaceAttrs().getVtTermSendPathTrace();
	}

	CachedValue getVtExpectedPathTraceCV() {
		return getTdmLoInterfaceAttrs().getVtExpectedPathTrace();
	}

	CachedValue getVtPathTraceModeCV() {
		return getTdmLoInterfaceAttrs().getVtPathTraceMode();
	}

	CachedValue getVtPayloadModeCV() {
		return getTdmLoInterfaceAttrs().getVtPayloadMode();
	}

	CachedValue getVtPathTraceFormatCV() {
		return getTdmLoInterfaceAttrs().getVtPathTraceFormat();
	}

	private CachedValue getIppmEnabledCV() {
		return getTdmLoInterfaceAttrs().getIppmEnabled();
	}


	// AbstractPersistableModelState methods
	//-------------------------------------------------------------------------

	protected Class state(int modelType) {
		// For this class's persist cookie the state class is TdmLoInterfaceAttrs; the superclass
		// answers every other model type.
		return (modelType == _getPersistType()) ? _state() : super.state(modelType);
	}

	private static Class _state() {
		return
			TdmLoInterfaceAttrs.class;
	}

	private static Class _me() {
		return TdmLoModel.class;
	}

	public static Field[] getAttrFields(Class clazz) {
		// Collects the attribute fields of the given class, using this model class and its state
		// class.
		return getAttrsFields(clazz, _me(), _state());
	}

	private int _getPersistType() {
		// Comes from a static call on the attrs class, so it does not depend on the instance.
		return TdmLoInterfaceAttrs.getCookie();
	}

	protected AbstractPersistableModelState createInitialStateValue(int modelType) {
		// A request with -1 also builds TdmLoInterfaceAttrs here, instead of reaching the
		// superclass.
		return ((modelType == -1) || (modelType == _getPersistType()))
			? createInitialStateValue(_state())
			: super.createInitialStateValue(modelType);
	}

	protected AbstractPersistableModelState getAttrsField(int modelType) {
		return (modelType == _getPersistType()) ? attrs : super.getAttrsField(modelType);
	}

	public int getAttrFieldsInMemory(int modelTypesMask) {
		// Sets the bit for this class's persist type when attrs is loaded, then ORs in the
		// superclass result; the superclass receives the already-updated mask. For example, with
		// persist type 3 and input mask 1, a loaded attrs gives 1 | 8 = 9 before the superclass
		// adds its bits.
		boolean inMemory = (attrs != null);
		if (inMemory) modelTypesMask = modelTypesMask | (1 << _getPersistType());
		return modelTypesMask | super.getAttrFieldsInMemory(modelTypesMask);
	}

	protected void setAttrsField(AbstractPersistableModelState newAttrs, int setAttrsType) {
		// A matching type, or any TdmLoInterfaceAttrs instance, is stored here alone. A type of -1
		// with null clears every level: the old state is unlinked from this model and the
		// superclass then clears its own. Every other combination, including -1 with a non-null
		// state of another class, goes to the superclass.
		if ((setAttrsType == _getPersistType()) || (newAttrs instanceof TdmLoInterfaceAttrs)) {
			attrs = newAttrs;
		} else if ((setAttrsType == -1) && (newAttrs == null)) {
			if (attrs != null) attrs.linkModel(null);
			attrs = newAttrs;
			super.setAttrsField(newAttrs, setAttrsType);
		} else {
			super.setAttrsField(newAttrs, setAttrsType);
		}
	}


	void allAttributesIndicateWriteAccess(long timeStamp) {
		// Marks write access on this class's state first, then on the superclass's.
		getTdmLoInterfaceAttrs().indicateWriteAccess(timeStamp);
		super.allAttributesIndicateWriteAccess(timeStamp);
	}

	/**
	 * Holds this class's TdmLoInterfaceAttrs state; getAttrFieldsInMemory treats null as not in
	 * memory.
	 */
	private AbstractPersistableModelState attrs;

	public IInterfaceModel getLineInterfaceModel() throws NoSuchInterface {
		// For port types other than eEqType._DS3_TRANS_MUX, the port's own interface model is
		// returned. Any exception, including a failed cast, is logged when debugging is on and
		// ends in NoSuchInterface. A null port and an empty lower-layer list end the same way.
		try {
			IPortModel parent = getPortModel();
			if (parent != null) {
				// equipment type 33 is looked up through the lower layer models
				if (parent.getEqType() != eEqType._DS3_TRANS_MUX) {
					return parent.getInterfaceModel();
				}
				InterfaceModel[] parents = getLowerLayerModels();
				if (parents.length > 0) {
					return (IInterfaceModel) parents[0];
				}
			}
		} catch (Exception e) {
			if (db.on()) db.printStackTrace(e);
		}
		throw new NoSuchInterface("No Line InterfaceModel.");
	}

}
