package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Dwdm.eAisSquelchMode;
import sellatix.cms.idl.Dwdm.eMappingType;
import sellatix.cms.idl.Dwdm.eTermMode;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.ePortToVtMappingMode;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.cms.idl.If.eALSMode;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xAlsConfigError;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInvalidSoakTime;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.eChassisVoltageType;
import sellatix.cms.idl.Node.sPwrMonVoltage;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xPwrMonInvalidHi;
import sellatix.cms.idl.Node.xPwrMonInvalidInc;
import sellatix.cms.idl.Node.xPwrMonInvalidLo;
import sellatix.cms.idl.Node.xPwrMonOrderError;
import sellatix.cms.idl.Node.xPwrMonSavLimits;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;

import org.omg.CORBA.UserException;

/**
 * Base for the node-defaults model. Each inner NonCachedValue subclass forwards a get or set to a
 * remote node reference on every call, so nothing is cached here. Setters take either a bare value
 * or an Object[] whose slot order must match the remote call's parameter order.
 */
public abstract class NeDefaultsModel extends Model {

	// annotated wrapper for a boolean value
	private class AnnotatedBoolean extends AnnotatedType {
		/**
		 * Wraps the flag together with a label and annotation text. The boolean is boxed so it can
		 * sit in the shared value field of AnnotatedType.
		 */
		AnnotatedBoolean(String a, boolean b, String ann) {
			super(a, new Boolean(b), ann);
		}

		/**
		 * With no annotation given, the annotation is the empty string rather than null.
		 */
		AnnotatedBoolean(String a, boolean b) {
			this(a, b, "");
		}

		/**
		 * The cast holds because both constructors store a Boolean in value.
		 */
		public boolean booleanValue() {
			return ((Boolean) value).booleanValue();
		}
	}

	// annotated wrapper for a short value
	private class AnnotatedShort extends AnnotatedType {
		/**
		 * Same pattern as AnnotatedBoolean, but the boxed value is a Short.
		 */
		AnnotatedShort(String a, short b, String ann) {
			super(a, new Short(b), ann);
		}

		AnnotatedShort(String a, short b) {
			this(a, b, "");
		}

		/**
		 * The cast holds because both constructors store a Short in value.
		 */
		public short shortValue() {
			return ((Short) value).shortValue();
		}
	}

	// class used to get/set the default circuit admin state for the node
	class DefCircuitAdminState extends NonCachedValue {
		public DefCircuitAdminState(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * The argument is a bare eAdminState, not an Object[]. A wrong type fails with
		 * ClassCastException before any remote call is made.
		 */
		protected void setValue(Object o) throws sellatix.cms.idl.Node.xConfigError, xInvalidOperation, UserException {
			getNodeDefaultsRef().setDefaultCircuitAdminState((eAdminState) o);
		}

		protected Object getValue() throws xInvalidOperation, UserException {
			return getNodeDefaultsRef().getDefaultCircuitAdminState();
		}
	}

	// class used to get/set the default 1+1 bidirectional protection mode
	private class DefOnePlusOneBidir extends NonCachedValue {
		public DefOnePlusOneBidir(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * The primitive result is boxed so callers receive an Object, as for every other getter
		 * here.
		 */
		protected Object getValue() throws UserException {
			return new Boolean(getSonetFactoryRef().defaultOnePlusOneBidirectional());
		}

		protected void setValue(Object o) throws UserException {
			// Only slot 0 is read, and it must be an AnnotatedBoolean, not a plain Boolean. Any
			// extra slots are ignored.
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultOnePlusOneBidirectional(((AnnotatedBoolean) obj[0]).booleanValue());
		}
	}

	// class used to get/set the default 1+1 reversion mode
	private class DefOnePlusOneRev extends NonCachedValue {
		public DefOnePlusOneRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultOnePlusOneReversion();
		}

		protected void setValue(Object o) throws UserException {
			// Slot 0 must already be an sRevertiveBehavior. The same one-slot layout is used by
			// the other reversion and guard-timer setters below.
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultOnePlusOneReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default recovery guard timer
	private class DefRecoveryGuardTimer extends NonCachedValue {
		public DefRecoveryGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultRecoveryGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultRecoveryGuardTimer((eRecoveryGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default verify guard timer
	private class DefVerifyGuardTimer extends NonCachedValue {
		public DefVerifyGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultVerifyGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultVerifyGuardTimer((eVerifyGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default detection guard timer
	private class DefDetectionGuardTimer extends NonCachedValue {
		public DefDetectionGuardTimer(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultDetectionGuardTimer();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultDetectionGuardTimer((eDetectionGuardTimer) obj[0]);
		}
	}

	// class used to get/set the default Y-Cable bidirectional protection mode
	private class DefYCableBidir extends NonCachedValue {
		public DefYCableBidir(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return new Boolean(getSonetFactoryRef().defaultYCableBidirectional());
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultYCableBidirectional(((AnnotatedBoolean) obj[0]).booleanValue());
		}
	}

	// class used to get/set the default Y-Cable reversion mode
	private class DefYCableRev extends NonCachedValue {
		public DefYCableRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultYCableReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultYCableReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default Splitter reversion mode
	private class DefSplittRev extends NonCachedValue {
		public DefSplittRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultSplitterReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultSplitterReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default BLSR ring reversion mode
	private class DefBlsrRingRev extends NonCachedValue {
		public DefBlsrRingRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultBlsrRingReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultBlsrRingReversion((sRevertiveBehavior) obj[0]);
		}
	}

	// class used to get/set the default BLSR span reversion mode
	private class DefBlsrSpanRev extends NonCachedValue {
		public DefBlsrSpanRev(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue() throws UserException {
			return getSonetFactoryRef().defaultBlsrSpanReversion();
		}

		protected void setValue(Object o) throws UserException {
			Object[] obj = (Object[]) o;
			getSonetFactoryRef().defaultBlsrSpanReversion((sRevertiveBehavior) obj[0]);
		}
	}

	/** Class used to set default DWDM card configuration data */
	private class DefDwdmCardConfigData extends NonCachedValue {
		public DefDwdmCardConfigData(NodeModelDelegate node) {
			super(node);
		}

		protected void setValue(Object arg) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			// The layout is { eEqType card, eTermMode, eAisSquelchMode }, and all three are sent
			// in one remote call. This class supplies no getter of its own.
			Object[] o = (Object[]) arg;
			getDwdmGenRef().setDefaultDwdmConfigData((eEqType) o[0], (eTermMode) o[1], (eAisSquelchMode) o[2]);
		}
	}

	/** Class used to get the default terminal mode for a card */
	private class DefTermMode extends NonCachedValue {
		public DefTermMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * This getter takes an argument. The layout is { eEqType card }, and the result is the
		 * default terminal mode for that card type.
		 */
		protected Object getValue(Object arg) throws UserException {
			Object[] o = (Object[]) arg;
			return getDwdmGenRef().getDefaultTermMode((eEqType) o[0]);
		}
	}

	/** Class that either gets or sets the default administrative state */
	private class DefAdminState extends NonCachedValue {
		public DefAdminState(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * The layout is { eEqType, eEqType }. Both equipment types are passed to the remote lookup
		 * in this same order.
		 */
		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			return getIfRef().getDefaultAdminState((eEqType) o[0], (eEqType) o[1]);
		}

		/**
		 * The setter extends the getter layout with a third slot, giving { eEqType, eEqType,
		 * eAdminState }.
		 */
		protected void setValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			getIfRef().setDefaultAdminState((eEqType) o[0], (eEqType) o[1], (eAdminState) o[2]);
		}
	}

	/**
	 * Class to get/set the default Ainsoak time for an interface
	 */
	private class DefAinsSoakTime extends NonCachedValue {
		public DefAinsSoakTime(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// The short is boxed, so callers receive a Short.
			return new Short(getIfRef().getDefaultAinsSoakTime((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// Slot 2 must be an AnnotatedShort, so the setter layout differs from what the getter
			// returns. For example, a getter result of Short 8 must be rewrapped as an
			// AnnotatedShort before it can be set.
			getIfRef().setDefaultAinsSoakTime((eEqType) o[0], (eEqType) o[1], ((AnnotatedShort) o[2]).shortValue());
		}
	}

	/**
	 * Class to manage the default AIS squelch mode.
	 */
	private class DefAisSquelchMode extends NonCachedValue {
		public DefAisSquelchMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Get only. The layout is { eEqType card }.
		 */
		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmGenRef().getDefaultAisSquelchMode((eEqType) o[0]);
		}
	}

	/**
	 * Class to manage the default FEC mode for a card
	 */
	private class DefFecMode extends NonCachedValue {
		public DefFecMode(NodeModelDelegate node) {
			super(node);
		}

		/**
		 * Get only. The layout is { eEqType card }, and the value comes from the trunk reference
		 * rather than the general DWDM reference.
		 */
		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmTrkRef().getDefaultFECMode((eEqType) o[0]);
		}
	}

	/**
	 * Class to manage the default mapping type.
	 */
	private class DefMappingType extends NonCachedValue {
		public DefMappingType(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			return getDwdmTrkRef().getDefaultMappingType((eEqType) o[0]);
		}

		protected void setValue(Object type) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The layout is { eEqType card, eMappingType }.
			getDwdmTrkRef().setDefaultMappingType((eEqType) o[0], (eMappingType) o[1]);
		}
	}

	/**
	 * Class to manage the default ALS mode.
	 */
	private class DefAlsMode extends NonCachedValue {
		public DefAlsMode(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The layout is { eEqType, eEqType }, the same pair used by the other per-interface
			// defaults.
			return getIfRef().getDefaultALSMode((eEqType) o[0], (eEqType) o[1]);
		}

		protected void setValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// Slot 2 must be an eALSMode.
			getIfRef().setDefaultALSMode((eEqType) o[0], (eEqType) o[1], (eALSMode) o[2]);
		}
	}

	/**
	 * Class to manage the default ALS recovery interval.
	 */
	private class DefAlsRecoveryInterval extends NonCachedValue {
		public DefAlsRecoveryInterval(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The short is boxed to a Short. The matching setter expects an AnnotatedShort in slot
			// 2.
			return new Short(getIfRef().getDefaultALSRecoveryInterval((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object type) throws xAlsConfigError, xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			getIfRef().setDefaultALSRecoveryInterval((eEqType) o[0], (eEqType) o[1], ((AnnotatedShort) o[2])
					.shortValue());
		}
	}

	/**
	 * Class to manage the default ALS recovery pulse width.
	 */
	private class DefAlsRecoveryPulseWidth extends NonCachedValue {
		public DefAlsRecoveryPulseWidth(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The short is boxed to a Short. The matching setter expects an AnnotatedShort in slot
			// 2.
			return new Short(getIfRef().getDefaultALSRecoveryPulseWidth((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object type) throws xInvalidSoakTime, xUnsupportedOperation, xAlsConfigError,
				xNoSuchEquipment {
			Object[] o = (Object[]) type;
			getIfRef().setDefaultALSRecoveryPulseWidth((eEqType) o[0], (eEqType) o[1], ((AnnotatedShort) o[2])
					.shortValue());
		}
	}

	/**
	 * Class to manage the default loopback AIS mode.
	 */
	private class DefLoopbackAis extends NonCachedValue {
		public DefLoopbackAis(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws xUnsupportedOperation, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The getter needs the loopback kind in slot 2, so the key is { eEqType, eEqType,
			// eLoopback }.
			return new Boolean(getIfRef().getDefaultLoopbackAIS((eEqType) o[0], (eEqType) o[1], (eLoopback) o[2]));
		}

		protected void setValue(Object type) throws xUnsupportedOperation, xConfigError, xNoSuchEquipment {
			Object[] o = (Object[]) type;
			// The boolean sits in slot 3, after the three key slots, and must be an
			// AnnotatedBoolean.
			getIfRef().setDefaultLoopbackAIS((eEqType) o[0], (eEqType) o[1], (eLoopback) o[2],
					((AnnotatedBoolean) o[3]).booleanValue());
		}
	}

	/** Class used to get/set power monitor limits */
	private class DefPowerMonitor extends NonCachedValue {
		public DefPowerMonitor(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object o) throws UserException {
			Object[] arg = (Object[]) o;
			// The getter is keyed by voltage type in slot 0.
			return getChassisRef().getDefaultPwrMonValues((eChassisVoltageType) arg[0]);
		}

		protected void setValue(Object o) throws xPwrMonSavLimits, xPwrMonOrderError, xPwrMonInvalidHi,
				xPwrMonInvalidLo, xPwrMonInvalidInc, UserException {
			Object[] arg = (Object[]) o;
			// The setter takes a whole sPwrMonVoltage in slot 0 instead of the getter's key. The
			// remote side reports limit, ordering and increment problems through the declared
			// exceptions.
			getChassisRef().setDefaultPwrMonValues((sPwrMonVoltage) arg[0]);
		}
	}

	/**
	 * Class to get/set the node-wide default AIS-V on SD-P.
	 */
	class DefAisvOnSdp extends NonCachedValue {
		public DefAisvOnSdp(NodeModelDelegate node) {
			super(node);
		}

		protected void setValue(Object val) throws UserException {
			// The argument is a bare AnnotatedBoolean, not an Object[]. This differs from most
			// setters in this class.
			getNodeRef().setDefaultAisvOnSdp(((AnnotatedBoolean) val).booleanValue());
		}

		protected Object getValue() throws UserException {
			return new Boolean(getNodeRef().getDefaultAisvOnSdp());
		}
	}

	/**
	 * Class to get/set the node-wide default AIS-V on SD-P BER level.
	 */
	class DefAisvOnSdpBerLevel extends NonCachedValue {
		public DefAisvOnSdpBerLevel(NodeModelDelegate node) {
			super(node);
		}

		protected void setValue(Object val) throws UserException {
			// The argument is a bare AnnotatedShort, not an Object[].
			getNodeRef().setDefaultAisvOnSdpBerLevel(((AnnotatedShort) val).shortValue());
		}

		protected Object getValue() throws UserException {
			return new Short(getNodeRef().getDefaultAisvOnSdpBerLevel());
		}
	}

	/**
	 * Class used to get/set the default FC line info (for an FCMR card).
	 */
	class DefFcmrConfig extends NonCachedValue {
		public DefFcmrConfig(NodeModelDelegate node) {
			super(node);
		}

		protected void setValue(Object o) throws xProvisionError, xNoSuchEquipment, xInvalidState {
			Object[] args = (Object[]) o;
			// The layout is { eEqType, eEqType, eCardOperMode, sFCLineAdminInfo }. The operating
			// mode is used only when setting.
			getFCMediaRef().setDefaultFCLineAdminInfo((eEqType) args[0], (eEqType) args[1], (eCardOperMode) args[2],
					(sFCLineAdminInfo) args[3]);
		}

		protected Object getValue(Object o) throws xNoSuchEquipment {
			Object[] args = (Object[]) o;
			// The getter uses only the first two slots. It takes no operating mode.
			return getFCMediaRef().getDefaultFCLineAdminInfo((eEqType) args[0], (eEqType) args[1]);
		}
	}

	/**
	 * Class to manage the default card operation mode.
	 */
	private class DefCardOperMode extends NonCachedValue {
		public DefCardOperMode(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			// The getter takes a bare eEqType, while the setter takes an Object[]. Passing an
			// array here fails with ClassCastException.
			return getEntityTableRef().getDefaultCardOperMode((eEqType) type);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			// The layout is { eEqType card, eCardOperMode }.
			getEntityTableRef().setDefaultCardOperMode((eEqType) o[0], (eCardOperMode) o[1]);
		}
	}

	/**
	 * Class to manage the default port to vt mapping mode.
	 */
	private class DefPortToVtMappingMode extends NonCachedValue {
		public DefPortToVtMappingMode(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			// The getter takes a bare eEqType, while the setter takes an Object[].
			return getEntityTableRef().getDefaultPortToVtMappingMode((eEqType) type);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			// The layout is { eEqType card, ePortToVtMappingMode }.
			getEntityTableRef().setDefaultPortToVtMappingMode((eEqType) o[0], (ePortToVtMappingMode) o[1]);
		}
	}

	/**
	 * Class to manage the default pluggable module type for an equipment
	 * interface.
	 */
	private class DefPluggableEqType extends NonCachedValue {
		public DefPluggableEqType(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			return getEntityTableRef().getDefaultPluggableType((eEqType) o[0], (eEqType) o[1]);
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			// The layout is { eEqType, eEqType, eEqType }. The third slot is the pluggable type to
			// store for the key formed by the first two.
			getEntityTableRef().setDefaultPluggableType((eEqType) o[0], (eEqType) o[1], (eEqType) o[2]);
		}
	}

	/**
	 * Class to manage the DS1 retiming default.
	 */
	private class DefDs1RetimingEnabled extends NonCachedValue {
		public DefDs1RetimingEnabled(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// The boolean is boxed. The matching setter expects an AnnotatedBoolean in slot 2.
			return new Boolean(getDs123Ref().getDefaultDs1RetimingEnabled((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			// The layout is { eEqType, eEqType, AnnotatedBoolean }.
			getDs123Ref().setDefaultDs1RetimingEnabled((eEqType) o[0], (eEqType) o[1], ((AnnotatedBoolean) o[2])
					.booleanValue());
		}
	}

	/**
	 * Class to manage the DS1 AIS on LOF default.
	 */
	private class DefDs1AisOnLofEnabled extends NonCachedValue {
		public DefDs1AisOnLofEnabled(NodeModelDelegate node) {
			super(node);
		}

		protected Object getValue(Object type) throws UserException {
			Object[] o = (Object[]) type;
			// The boolean is boxed. The matching setter expects an AnnotatedBoolean in slot 2.
			return new Boolean(getDs123Ref().getDefaultDs1AisOnLofEnabled((eEqType) o[0], (eEqType) o[1]));
		}

		protected void setValue(Object val) throws UserException {
			Object[] o = (Object[]) val;
			getDs123Ref().setDefaultDs1AisOnLofEnabled((eEqType) o[0], (eEqType) o[1], ((AnnotatedBoolean) o[2])
					.booleanValue());
		}
	}
}
