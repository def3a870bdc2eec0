package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Dwdm.eDataRate;
import sellatix.cms.idl.Dwdm.eDwdmFecMode;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Dwdm.eMonitorType;
import sellatix.cms.idl.Dwdm.sFECPmThresholds;
import sellatix.cms.idl.Dwdm.sLaserThresholds;
import sellatix.cms.idl.Dwdm.sOTNThresholds;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.SonetMedia.sLineThresholds;
import sellatix.cms.idl.SonetMedia.sPathThresholds;
import sellatix.cms.idl.SonetMedia.sPhysicalThresholds;
import sellatix.cms.idl.SonetMedia.sSectionThresholds;
import sellatix.cms.idl.SonetMedia.sVtThresholds;
import sellatix.cms.idl.Synchronization.eTimingSystem;
import sellatix.cms.model.Model;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;

import org.omg.CORBA.UserException;

/*
 * Inner value wrappers that read and write network element default settings,
 * such as SD BER levels, sync configs, PM and alarm thresholds, and node flags.
 * Each value takes an Object[] context whose leading entries select the
 * equipment and whose last entry, on set, is the new value.
 */
abstract public class NeDefaultsModel extends Model {
////////////////////////////////NE DEFAULTS VALUES//////////////////////////////
    private class DefDeclareSdBerLevel extends NonCachedValue {

        public DefDeclareSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType}, and the short result is boxed so callers receive an
         * Object.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short ber = getSonetRef().
                    getDefaultLineDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(ber);
        }

        /**
         * The set context is {eqType, eqType, AnnotatedShort}. The new level must be wrapped in
         * AnnotatedShort, because a plain Short fails the cast with ClassCastException.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLineDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue());
        }
    }

    private class DefDeclareDSnSdBerLevel extends NonCachedValue {

        public DefDeclareDSnSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return new Short(getDs123Ref().
                    getDefaultDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1]));
        }

        /**
         * The set context is {eqType, eqType, AnnotatedShort}, and the value goes to the DS1/DS3
         * interface rather than the SONET one.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDs123Ref().setDefaultDeclareSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).shortValue());
        }
    }

    private class DefLineSdBerLevel extends NonCachedValue {

        public DefLineSdBerLevel(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The level is read from the DWDM trunk interface, not the SONET one. The context is
         * {eqType, eqType}.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short ber = getDwdmTrkRef().
                    getDefaultLineSdBerLevel((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(ber);
        }

        /**
         * The set context is {eqType, eqType, AnnotatedShort}.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultLineSdBerLevel((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).shortValue());
        }
    }

    private class DefLineSyncConfig extends NonCachedValue {

        public DefLineSyncConfig(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, eTimingSystem}, and the timing system selects which sync
         * config is read.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultLineSyncConfig((eEqType)cont[0], (eEqType)cont[1], (eTimingSystem)cont[2]);
        }

        /**
         * The set context is {eqType, eqType, eTimingSystem, sLineSyncConfig}.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLineSyncConfig((eEqType)cont[0], (eEqType)cont[1], (eTimingSystem)cont[2],
                    (sLineSyncConfig)cont[3]);
        }
    }

    private class DefPointerSts extends NonCachedValue {

        public DefPointerSts(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            short sts = getSonetRef().getDefaultLinePointerMonStsNumber((eEqType)cont[0], (eEqType)cont[1]);
            return new Short(sts);
        }

        /**
         * The set context is {eqType, eqType, AnnotatedShort}, where the short is the STS number
         * to monitor.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultLinePointerMonStsNumber((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue());
        }
    }

    private class DefLineThr extends NonCachedValue {

        public DefLineThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The type of cont[2] picks the backend and the context layout. An AnnotatedBoolean means
         * a SONET lookup shaped {eqType, eqType, flag, interval}. An eDataRate or eDwdmLineType
         * means a DWDM lookup, where the flag moves to cont[3] and the interval to cont[4]. Any
         * other type is logged and null is returned, so callers must handle a null result.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            if (cont[2] instanceof AnnotatedBoolean) {
                return getSonetRef().getDefaultLinePmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3]);
            } else if (cont[2] instanceof eDataRate) {
                return getDwdmGenRef().getDefaultLinePmThresholdsByPayloadDataType((eEqType)cont[0], (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else if (cont[2] instanceof eDwdmLineType) {
                return getDwdmGenRef().getDefaultLinePmThresholdsByLineType((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
                return null;
            }
        }

        /**
         * The set context follows the same three layouts as getValue, with the new sLineThresholds
         * appended last. That is cont[4] for the SONET form and cont[5] for both DWDM forms. An
         * unrecognised cont[2] type is only logged and nothing is written, so a wrong layout fails
         * silently rather than throwing.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            if (cont[2] instanceof AnnotatedBoolean) {
                getSonetRef().setDefaultLinePmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3], (sLineThresholds)cont[4]);
            } else if (cont[2] instanceof eDataRate) {
                getDwdmGenRef().setDefaultLinePmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sLineThresholds)cont[5]);
            } else if (cont[2] instanceof eDwdmLineType) {
                getDwdmGenRef().setDefaultLinePmThresholdsByLineType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sLineThresholds)cont[5]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
            }
        }
    }

    private class DefSectionThr extends NonCachedValue {

        public DefSectionThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The dispatch matches DefLineThr.getValue: an AnnotatedBoolean in cont[2] selects SONET,
         * while eDataRate or eDwdmLineType selects DWDM with the flag and interval shifted one
         * slot right. An unknown type is logged and yields null.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            if (cont[2] instanceof AnnotatedBoolean) {
                return getSonetRef().getDefaultSectionPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3]);
            } else if (cont[2] instanceof eDataRate) {
                return getDwdmGenRef().getDefaultSectionPmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else if (cont[2] instanceof eDwdmLineType) {
                return getDwdmGenRef().getDefaultSectionPmThresholdsByLineType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
                return null;
            }
        }

        /**
         * The new sSectionThresholds sits at cont[4] for the SONET form and cont[5] for the DWDM
         * forms. An unrecognised cont[2] type is logged and nothing is written.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            if (cont[2] instanceof AnnotatedBoolean) {
                getSonetRef().setDefaultSectionPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                        booleanValue(), (eIntervalType)cont[3], (sSectionThresholds)cont[4]);
            } else if (cont[2] instanceof eDataRate) {
                getDwdmGenRef().setDefaultSectionPmThresholdsByPayloadDataType((eEqType)cont[0],
                        (eEqType)cont[1],
                        (eDataRate)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sSectionThresholds)cont[5]);
            } else if (cont[2] instanceof eDwdmLineType) {
                getDwdmGenRef().setDefaultSectionPmThresholdsByLineType((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                        ((AnnotatedBoolean)cont[3]).booleanValue(),
                        (eIntervalType)cont[4],
                        (sSectionThresholds)cont[5]);
            } else {
                db.severe("Unexpected arg 2 type of " + cont[2].getClass().getName());
            }
        }
    }

    private class DefPathThrCmn extends NonCachedValue {

        public DefPathThrCmn(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, AnnotatedShort, AnnotatedBoolean, interval}. Both
         * wrapped values must be the annotated types or the cast fails.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultStsTermPmThresholdsCmn((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedShort)cont[2]).
                    shortValue(), ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eIntervalType)cont[4]);
        }

        /**
         * The new sPathThresholds is appended at cont[5], after the same five selectors used by
         * getValue.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultStsTermPmThresholdsCmn((eEqType)cont[0],
                    (eEqType)cont[1],
                    ((AnnotatedShort)cont[2]).shortValue(),
                    ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eIntervalType)cont[4],
                    (sPathThresholds)cont[5]);
        }
    }

    private class DefVtThr extends NonCachedValue {

        public DefVtThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, AnnotatedBoolean, interval}.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultVtTermPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3]);
        }

        /**
         * The new sVtThresholds goes at cont[4].
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultVtTermPmThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3], (sVtThresholds)cont[4]);
        }
    }

    private class DefOtnThr extends NonCachedValue {

        public DefOtnThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, AnnotatedBoolean, interval, eMonitorType}.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmTrkRef().getDefaultOTNThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3],
                    (eMonitorType)cont[4]);
        }

        /**
         * The new sOTNThresholds goes at cont[5], after the monitor type.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultOTNThresholds((eEqType)cont[0], (eEqType)cont[1], ((AnnotatedBoolean)cont[2]).
                    booleanValue(), (eIntervalType)cont[3],
                    (eMonitorType)cont[4], (sOTNThresholds)cont[5]);
        }
    }

    private class DefFecThr extends NonCachedValue {

        public DefFecThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, interval, eDwdmFecMode}, with no boolean flag, unlike
         * the other PM values.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmTrkRef().getDefaultFECThresholds((eEqType)cont[0], (eEqType)cont[1], (eIntervalType)cont[2],
                    (eDwdmFecMode)cont[3]);
        }

        /**
         * The new sFECPmThresholds goes at cont[4].
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultFECThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    (eIntervalType)cont[2],
                    (eDwdmFecMode)cont[3],
                    (sFECPmThresholds)cont[4]);
        }
    }

    private class DefG709OTN extends NonCachedValue {

        public DefG709OTN(NodeModelDelegate delegate) {
            super(delegate);
        }

        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return new Boolean(getDwdmTrkRef().getDefaultG709OTN((eEqType)cont[0]));
        }

        /**
         * The set context has a different shape from the get context. Get reads only cont[0],
         * while set expects {eqType, eqType, eqType, AnnotatedBoolean, eDwdmFecMode} and passes
         * them to setDefaultDwdmPluggableType.
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmTrkRef().setDefaultDwdmPluggableType((eEqType)cont[0], (eEqType)cont[1], (eEqType)cont[2],
                    ((AnnotatedBoolean)cont[3]).booleanValue(),
                    (eDwdmFecMode)cont[4]);
        }
    }

    private class DefOpticsThr extends NonCachedValue {

        public DefOpticsThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType, eDwdmLineType, interval}.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmGenRef().getDefaultOpticsTCAThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (eIntervalType)cont[3]);
        }

        /**
         * The new sLaserThresholds goes at cont[4].
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmGenRef().setDefaultOpticsTCAThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (eIntervalType)cont[3], (sLaserThresholds)cont[4]);
        }
    }

    private class DefOpticsAlmThr extends NonCachedValue {

        public DefOpticsAlmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The alarm thresholds come from the DWDM client interface and take no interval. The
         * context is {eqType, eqType, eDwdmLineType}.
         */
        protected Object getValue(Object context) throws xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])context;
            return getDwdmCliRef().getDefaultOpticsAlmThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2]);
        }

        /**
         * The new sLaserThresholds goes at cont[3].
         */
        protected void setValue(Object value) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment {
            Object[] cont = (Object[])value;
            getDwdmCliRef().setDefaultOpticsAlmThresholds((eEqType)cont[0], (eEqType)cont[1], (eDwdmLineType)cont[2],
                    (sLaserThresholds)cont[3]);
        }
    }

    private class DefPhysicalPmThr extends NonCachedValue {

        public DefPhysicalPmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The boolean argument is always true here, so callers cannot choose it. The context is
         * {eqType, eqType, interval}.
         */
        protected Object getValue(Object context) throws UserException {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultPhysicalPmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    true,
                    (eIntervalType)cont[2]);
        }

        /**
         * The boolean argument is always true, matching getValue. The context is {eqType, eqType,
         * interval, sPhysicalThresholds}.
         */
        protected void setValue(Object value) throws UserException {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultPhysicalPmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    true,
                    (eIntervalType)cont[2],
                    (sPhysicalThresholds)cont[3]);
        }
    }

    private class DefPhysicalAlmThr extends NonCachedValue {

        public DefPhysicalAlmThr(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The context is {eqType, eqType}, with no interval and no boolean flag.
         */
        protected Object getValue(Object context) throws UserException, xUnsupportedOperation {
            Object[] cont = (Object[])context;
            return getSonetRef().getDefaultPhysicalAlmThresholds((eEqType)cont[0],
                    (eEqType)cont[1]);
        }

        /**
         * The new sPhysicalThresholds goes at cont[2].
         */
        protected void setValue(Object value) throws UserException {
            Object[] cont = (Object[])value;
            getSonetRef().setDefaultPhysicalAlmThresholds((eEqType)cont[0],
                    (eEqType)cont[1],
                    (sPhysicalThresholds)cont[2]);
        }
    }

////////////////////////////////NODE DEFAULTS VALUES////////////////////////////
    class DefRaiseConditionOnEmptySlot extends NonCachedValue {

        public DefRaiseConditionOnEmptySlot(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The value is the bare Boolean, not an Object[] context, because node-level defaults
         * select no equipment. Unboxing a null value throws NullPointerException.
         */
        protected void setValue(Object value) throws xInvalidOperation, UserException {
            boolean v = (Boolean)value;
            getNodeDefaultsRef().setRaiseConditionOnEmptySlot(v);
        }

        /**
         * This takes no context, unlike the NE default values above, since the setting applies to
         * the whole node.
         */
        protected Object getValue() throws UserException {
            return new Boolean(getNodeDefaultsRef().getRaiseConditionOnEmptySlot());
        }
    }

    class DefShowLoopbackAlarmsOnPortsUndergoingMaintenance extends NonCachedValue {

        public DefShowLoopbackAlarmsOnPortsUndergoingMaintenance(NodeModelDelegate delegate) {
            super(delegate);
        }

        /**
         * The value is the bare Boolean, and unboxing a null value throws NullPointerException.
         */
        protected void setValue(Object value) throws UserException {
            boolean v = (Boolean)value;
            getNodeDefaultsRef().setShowLoopbackAlarmsOnPortsUndergoingMaintenance(v);
        }

        protected Object getValue() throws UserException {
            return new Boolean(getNodeDefaultsRef().
                    getShowLoopbackAlarmsOnPortsUndergoingMaintenance());
        }
    }

    /**
     * This wraps a boolean with a name and an annotation. Context arrays carry flags in this type,
     * and the values above cast to it directly.
     */
    private class AnnotatedBoolean extends AnnotatedType {

        AnnotatedBoolean(String name, boolean val, String ann) {
            super(name, new Boolean(val), ann);
        }

        /**
         * The annotation defaults to the empty string.
         */
        AnnotatedBoolean(String name, boolean val) {
            this(name, val, "");
        }

        public boolean booleanValue() {
            return (((Boolean)value).booleanValue());
        }
    }

    /**
     * This wraps a short with a name and an annotation. The values above require this type for
     * short arguments in both get and set contexts.
     */
    private class AnnotatedShort extends AnnotatedType {

        AnnotatedShort(String name, short val, String ann) {
            super(name, new Short(val), ann);
        }

        /**
         * The annotation defaults to the empty string.
         */
        AnnotatedShort(String name, short val) {
            this(name, val, "");
        }

        public short shortValue() {
            return (((Short)value).shortValue());
        }
    }
}
