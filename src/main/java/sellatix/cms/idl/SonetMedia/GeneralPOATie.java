/*
 * Exposes a GeneralOperations implementation as a CORBA servant by composition. The class extends
 * the GeneralPOA skeleton, and each operation calls the same-named method on the held _delegate
 * with identical arguments. It returns that method's result, or lets its declared exceptions
 * propagate unchanged. The only state is the delegate and an optional POA, both set through the
 * constructors, and the delegate can be swapped later. Nothing is checked, copied or converted
 * here, so all validation and every effect on lines, paths and statistics belong to the delegate,
 * which must be set before any operation runs.
 */
package sellatix.cms.idl.SonetMedia;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sStsInfo;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.sLineSyncConfig;
import sellatix.cms.idl.If.xConfigError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Synchronization.eTimingSystem;

import org.omg.PortableServer.POA;

/**
 * In the standard IDL-to-Java tie arrangement, the skeleton inheritance sits in this wrapper, so
 * the class doing the real work only has to implement GeneralOperations and stays free to extend
 * any other class.
 */
public class GeneralPOATie extends GeneralPOA
{
    /**
     * Receives every forwarded call. A tie built with a null delegate, or given one through the
     * setter, throws NullPointerException from whichever operation is invoked next, because each
     * body dereferences this field without a check.
     */
    private GeneralOperations _delegate;

    /**
     * Stays null when the one-argument constructor is used; _default_POA reads null as "use the
     * inherited default" rather than as an error.
     */
    private POA _poa;
    /**
     * Leaves _poa null, so activation-related lookups fall back to the POA chosen by the
     * superclass.
     */
    public GeneralPOATie(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Pins the servant to the given POA; passing null here behaves exactly like the one-argument
     * constructor, since _default_POA only tests for null.
     */
    public GeneralPOATie(GeneralOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    /**
     * Obtains the servant's object reference through the inherited _this_object and narrows it
     * with GeneralHelper to the typed General interface, so callers in the same process can hold a
     * remote-style reference to this tie.
     */
    public General _this()
    {
        return GeneralHelper.narrow(_this_object());
    }
    /**
     * Same as the no-argument form, but hands the ORB to _this_object first, which associates the
     * servant with that ORB before the reference is produced; use it when the servant is not yet
     * tied to an ORB.
     */
    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(_this_object(orb));
    }
    /**
     * Returns the held object itself, not a copy, so calls made on the result bypass the tie
     * entirely.
     */
    public GeneralOperations _delegate()
    {
        return _delegate;
    }
    /**
     * Replaces the target for all later calls; a call already running inside the old delegate
     * finishes there. No locking is done, so a swap during concurrent requests has no ordering
     * guarantee from this class.
     */
    public void _delegate(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    /**
     * Example: built with the two-argument constructor and POA p, this returns p; built with one
     * argument, _poa is null and the superclass answer is used instead.
     */
    public POA _default_POA()
    {
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * The code goes in as a short here, while getVtTermExpectedPayloadCode hands back a byte; the
     * tie passes both through untouched, so any range check on the short happens in the delegate.
     */
    public void setVtTermExpectedPayloadCode(int interfaceId, short expectedPayloadCode) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setVtTermExpectedPayloadCode(interfaceId, expectedPayloadCode);
    }
    /**
     * Takes only a line id, with no fph flag, interval type or register selector, unlike
     * clearLineStats; how much is cleared is decided by the delegate.
     */
    public void clearAllStatsForLine(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
_delegate.clearAllStatsForLine(lineId);
    }
    /**
     * The short level reaches the delegate exactly as given; values such as 0 or negative numbers
     * are not screened here, so any rejection arrives as one of the declared exceptions.
     */
    public void setSectionDeclareSdBerLevel(int interfaceId, short level) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setSectionDeclareSdBerLevel(interfaceId, level);
    }
    public short getVtTermDeclareSfBerLevel(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermDeclareSfBerLevel(interfaceId);
    }
    /**
     * The enum reference is returned as the delegate produced it; a null from the delegate would
     * reach the caller as null.
     */
    public eVtPathWidth getVtTermPathWidth(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermPathWidth(interfaceId);
    }
    public void setStsTermDeclareSfBerLevel(int interfaceId, short level) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setStsTermDeclareSfBerLevel(interfaceId, level);
    }
    public short getLineDeclareSfBerLevel(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineDeclareSfBerLevel(lineId);
    }
    /**
     * Default lookups are keyed by two equipment types plus a termination type instead of an
     * interface id, which is why xNoSuchEquipment rather than xNoSuchInterface is declared.
     */
    public sPathThresholds600 getDefaultStsTermPmThresholds600(eEqType parent, eEqType slot, short TerminationType, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultStsTermPmThresholds600(parent, slot, TerminationType, fph, intervalType);
    }
    public void setVtTermDeclareSfBerLevel(int interfaceId, short level) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setVtTermDeclareSfBerLevel(interfaceId, level);
    }
    /**
     * The config object is not copied here; the delegate receives the caller's own instance, and
     * the five key arguments come first in the same order as in the matching getter.
     */
    public void setDefaultStsTermPmThresholds600(eEqType parent, eEqType slot, short TerminationType, boolean fph, eIntervalType intervalType, sPathThresholds600 config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultStsTermPmThresholds600(parent, slot, TerminationType, fph, intervalType, config);
    }
    /**
     * Out-parameter style: the result travels back in the value field of the holder, written by
     * the delegate. If the delegate throws first, the holder keeps whatever it held on entry.
     */
    public void getVtExpectedPathTrace(int interfaceId, tPathTraceArrayHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.getVtExpectedPathTrace(interfaceId, path);
    }
    /**
     * The buildout is a plain int with no unit, range or default applied here; getLineBuildout
     * returns whatever the delegate stored or computed.
     */
    public void setLineBuildout(int lineId, int buildout) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setLineBuildout(lineId, buildout);
    }
    /**
     * The fph flag and intervalType are forwarded separately and unchecked; their meaning and
     * valid combinations live only in the delegate.
     */
    public void setPhysicalPmThresholds(int lineId, boolean fph, eIntervalType intervalType, sPhysicalThresholds config) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setPhysicalPmThresholds(lineId, fph, intervalType, config);
    }
    public void setVtPathTraceFormat(int interfaceId, ePathTraceFormat format) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setVtPathTraceFormat(interfaceId, format);
    }
    /**
     * The first parameter is named interfaceId although the operation is about a line; it is
     * forwarded unchanged. xClearPMStatsError may propagate alongside the configuration errors.
     */
    public void clearLineStats(int interfaceId, boolean fph, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
    {
_delegate.clearLineStats(interfaceId, fph, intervalType);
    }
    /**
     * Declares five exceptions; the delegate decides which applies, and the tie neither catches
     * nor translates any of them.
     */
    public void setSectionTraceMode(int interfaceId, eSectionTraceMode mode) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setSectionTraceMode(interfaceId, mode);
    }
    public void setLineDeclareSfBerLevel(int lineId, short level) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setLineDeclareSfBerLevel(lineId, level);
    }
    /**
     * The status comes back as a raw int; no decoding into flags or an enum happens in this class.
     */
    public int getLineStatus(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineStatus(lineId);
    }
    public eLoopback getLineLoopback(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineLoopback(lineId);
    }
    /**
     * Fills the holder instead of returning a value, matching the other 600-variant getters, which
     * all report through holders.
     */
    public void getStsTermPmThresholds600(int interfaceId, boolean fph, eIntervalType intervalType, sPathThresholds600Holder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getStsTermPmThresholds600(interfaceId, fph, intervalType, config);
    }
    public int getVtTermContainer(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermContainer(interfaceId);
    }
    public short getLineDeclareSdBerLevel(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineDeclareSdBerLevel(lineId);
    }
    /**
     * Read-back of the VT send code is a short, while getVtTermCurrentPayloadLabel returns a byte;
     * the tie keeps each width as declared.
     */
    public short getVtTermSendPayloadCode(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermSendPayloadCode(interfaceId);
    }
    /**
     * Shares the eConsAction type with setStsPayloadMode and the VT payload-mode pair, so a value
     * read here can be passed straight back to either setter.
     */
    public eConsAction getStsPayloadMode(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getStsPayloadMode(interfaceId);
    }
    /**
     * The BLSR protect operations are keyed by an sStsInfo structure rather than an int id. They
     * declare xInternalCommError but neither xNoSuchInterface nor xWrongInterfaceType.
     */
    public void getBlsrProtectStsExpectedPathTrace(sStsInfo blsrProtectStsInfo, tPathTraceArrayHolder path) throws xUnsupportedOperation, xInternalCommError
    {
_delegate.getBlsrProtectStsExpectedPathTrace(blsrProtectStsInfo, path);
    }
    public sVtThresholds getDefaultVtTermPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultVtTermPmThresholds(parent, slot, fph, intervalType);
    }
    /**
     * The paramNames array is handed over by reference. A null or empty array reaches the delegate
     * as is, and what an empty list means is settled there.
     */
    public void clearStsStatsPerParam(int interfaceId, boolean fph, eIntervalType intervalType, String[] paramNames) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
    {
_delegate.clearStsStatsPerParam(interfaceId, fph, intervalType, paramNames);
    }
    /**
     * Default setters take a parent/slot equipment-type pair in place of an interface id, so they
     * address a kind of equipment rather than one provisioned line.
     */
    public void setDefaultLineDeclareSdBerLevel(eEqType parent, eEqType slot, short level) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLineDeclareSdBerLevel(parent, slot, level);
    }
    public sSectionTrace getExpectedSectionTrace(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getExpectedSectionTrace(interfaceId);
    }
    /**
     * The boolean is forwarded as given; getLineUsedForSynchronization reads the value back
     * through the same delegate.
     */
    public void setLineUsedForSynchronization(int interfaceId, boolean used) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setLineUsedForSynchronization(interfaceId, used);
    }
    /**
     * The trace string goes to the delegate without length checks, trimming or padding, and may be
     * null if the caller passes null.
     */
    public void setVtExpectedPathTrace(int interfaceId, String path) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setVtExpectedPathTrace(interfaceId, path);
    }
    public short getLinePointerMonitorStsNumber(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLinePointerMonitorStsNumber(interfaceId);
    }
    public void setVtTermPmThresholds(int interfaceId, boolean fph, eIntervalType intervalType, sVtThresholds config) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setVtTermPmThresholds(interfaceId, fph, intervalType, config);
    }
    /**
     * Returns the delegate's array object directly, so the caller and the delegate share the same
     * array instance.
     */
    public sStsPathTraceInfo[] getStsPathTracesForPort(int lineId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
    {
        return _delegate.getStsPathTracesForPort(lineId);
    }
    public short getVtTermDeclareSdBerLevel(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermDeclareSdBerLevel(interfaceId);
    }
    public sLaserParams getLaserParams(int lineId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return _delegate.getLaserParams(lineId);
    }
    /**
     * The byte is returned unchanged; on the Java side it is signed, so codes above 127 show up as
     * negative numbers.
     */
    public byte getStsTermCurrentPayloadLabel(int interfaceId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return _delegate.getStsTermCurrentPayloadLabel(interfaceId);
    }
    public boolean getDefaultVtTermIPPMEnabled(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultVtTermIPPMEnabled(parent, slot);
    }
    /**
     * registerSetId is an int here, while the stats getters take a short registerSetInst; the tie
     * converts neither, so each arrives at the delegate in its own declared width.
     */
    public void clearStsPathStatsByRegister(int interfaceId, boolean fph, eIntervalType intervalType, int registerSetId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
    {
_delegate.clearStsPathStatsByRegister(interfaceId, fph, intervalType, registerSetId);
    }
    /**
     * The send trace comes back in a plain StringHolder, whereas expected and received traces use
     * tPathTraceArrayHolder.
     */
    public void getVtSendPathTrace(int interfaceId, org.omg.CORBA.StringHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.getVtSendPathTrace(interfaceId, path);
    }
    /**
     * Results arrive through a list holder rather than a single structure. registerSetInst is
     * forwarded unchanged, and a value out of range comes back as xInvalidRange from the delegate.
     */
    public void getStsPathStats600(int interfaceId, boolean fph, eIntervalType intervalType, short registerSetInst, sPathStats600ListHolder stats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface
    {
_delegate.getStsPathStats600(interfaceId, fph, intervalType, registerSetInst, stats);
    }
    public sPathThresholds getDefaultStsTermPmThresholdsCmn(eEqType parent, eEqType slot, short TerminationType, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultStsTermPmThresholdsCmn(parent, slot, TerminationType, fph, intervalType);
    }
    /**
     * PM thresholds take fph and intervalType, while getPhysicalAlmThresholds takes only the line
     * id; the two sets travel through different methods.
     */
    public void getPhysicalPmThresholds(int lineId, boolean fph, eIntervalType intervalType, sPhysicalThresholdsHolder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getPhysicalPmThresholds(lineId, fph, intervalType, config);
    }
    public void setDefaultLineBuildout(eEqType parent, eEqType slot, int buildout) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLineBuildout(parent, slot, buildout);
    }
    public short getLineBerLevel(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineBerLevel(lineId);
    }
    public void getStsTermPmThresholds(int interfaceId, boolean fph, eIntervalType intervalType, sPathThresholdsHolder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getStsTermPmThresholds(interfaceId, fph, intervalType, config);
    }
    public eSectionTraceFormat getSectionTraceFormat(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getSectionTraceFormat(interfaceId);
    }
    /**
     * Unlike setLinePmThresholds, this 600 variant declares no xConfigError, so a delegate
     * rejecting the config can only signal it through the exceptions listed here or an unchecked
     * one.
     */
    public void setLinePmThresholds600(int lineId, boolean fph, eIntervalType intervalType, sLineThresholds600 config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setLinePmThresholds600(lineId, fph, intervalType, config);
    }
    /**
     * The mode enum is forwarded from the delegate unchanged. Like the other BLSR protect calls, a
     * missing interface cannot be reported as xNoSuchInterface.
     */
    public ePathTraceMode getBlsrProtectStsReceivedPathTraceMode(sStsInfo blsrProtectStsInfo) throws xUnsupportedOperation, xInternalCommError
    {
        return _delegate.getBlsrProtectStsReceivedPathTraceMode(blsrProtectStsInfo);
    }
    public boolean getHpMonitor(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getHpMonitor(interfaceId);
    }
    /**
     * Declares only xWrongInterfaceType and xNoSuchInterface, fewer than setStsTermPmThresholds,
     * which also lists xConfigError and xProvisionError.
     */
    public void setStsTermPmThresholds600(int interfaceId, boolean fph, eIntervalType intervalType, sPathThresholds600 config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setStsTermPmThresholds600(interfaceId, fph, intervalType, config);
    }
    /**
     * Declares six exceptions, including xClearPMStatsError, which the register-based
     * clearStsPathStatsByRegister does not list.
     */
    public void clearStsPathStats(int interfaceId, boolean fph, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xClearPMStatsError, xNoSuchInterface
    {
_delegate.clearStsPathStats(interfaceId, fph, intervalType);
    }
    public void setLineBlsrExtensionByte(int lineId, eBlsrExtensionByte bebtype) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setLineBlsrExtensionByte(lineId, bebtype);
    }
    public int getLineBuildout(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineBuildout(lineId);
    }
    /**
     * Keyed by a slot id instead of a line or interface id. It still declares xNoSuchInterface,
     * which the delegate may raise for an unknown slot.
     */
    public void clearAllStatsForCard(int slotId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
_delegate.clearAllStatsForCard(slotId);
    }
    public void setDefaultLinePointerMonStsNumber(eEqType parent, eEqType slot, short stsNumber) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLinePointerMonStsNumber(parent, slot, stsNumber);
    }
    /**
     * Pairs with setStsTermSendPathTrace, whose name differs; both reach the delegate under their
     * own names, so neither can be renamed alone.
     */
    public void getStsSendPathTrace(int interfaceId, org.omg.CORBA.StringHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.getStsSendPathTrace(interfaceId, path);
    }
    public boolean getVtTermIPPMEnabled(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermIPPMEnabled(interfaceId);
    }
    public void setHpMonitor(int interfaceId, boolean monitor) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setHpMonitor(interfaceId, monitor);
    }
    public void setVtSendPathTrace(int interfaceId, String path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setVtSendPathTrace(interfaceId, path);
    }
    /**
     * The threshold structure is written into the holder's value by the delegate; nothing is read
     * from the holder before the call.
     */
    public void getBlsrProtectStsTermPmThresholds(sStsInfo blsrProtectStsInfo, boolean fph, eIntervalType intervalType, sPathThresholdsHolder config) throws xUnsupportedOperation, xInternalCommError
    {
_delegate.getBlsrProtectStsTermPmThresholds(blsrProtectStsInfo, fph, intervalType, config);
    }
    public void setDefaultLineDeclareSfBerLevel(eEqType parent, eEqType slot, short level) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLineDeclareSfBerLevel(parent, slot, level);
    }
    public void setDefaultSectionPmThresholds600(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sSectionThresholds600 config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultSectionPmThresholds600(parent, slot, fph, intervalType, config);
    }
    /**
     * Declares xUnsupportedOperation, which the line-level getLineDeclareSdBerLevel does not, so
     * callers must handle it separately for sections.
     */
    public short getSectionDeclareSdBerLevel(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getSectionDeclareSdBerLevel(interfaceId);
    }
    public byte getVtTermCurrentPayloadLabel(int interfaceId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
        return _delegate.getVtTermCurrentPayloadLabel(interfaceId);
    }
    public int getStsTermStatus(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermStatus(interfaceId);
    }
    public short getStsTermDeclareSfBerLevel(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermDeclareSfBerLevel(interfaceId);
    }
    public void setDefaultLinePmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sLineThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLinePmThresholds(parent, slot, fph, intervalType, config);
    }
    public void setExpectedSectionTrace(int interfaceId, String path) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setExpectedSectionTrace(interfaceId, path);
    }
    /**
     * The int result is passed back untouched. This is one of the few getters that also declares
     * xInternalCommError and xProvisionError.
     */
    public int getPmValidIntervals(int interfaceId, eIntervalType intervalType) throws xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
    {
        return _delegate.getPmValidIntervals(interfaceId, intervalType);
    }
    public void getPhysicalAlmThresholds(int lineId, sPhysicalThresholdsHolder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getPhysicalAlmThresholds(lineId, config);
    }
    public void getVtTermPmThresholds(int interfaceId, boolean fph, eIntervalType intervalType, sVtThresholdsHolder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getVtTermPmThresholds(interfaceId, fph, intervalType, config);
    }
    /**
     * The sLineInfo returned is the delegate's own object, not a copy made here.
     */
    public sLineInfo getLineInfo(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineInfo(lineId);
    }
    /**
     * The parameter of type eMediumType is named lineType; it is forwarded as is to the delegate's
     * setMediumType.
     */
    public void setMediumType(int lineId, eMediumType lineType) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setMediumType(lineId, lineType);
    }
    public ePathTraceMode getStsPathTraceMode(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getStsPathTraceMode(interfaceId);
    }
    /**
     * The BLSR variant of getStsPathStats. It fills an sPathStatsHolder and can report
     * xInvalidRange for registerSetInst.
     */
    public void getBlsrProtectStsPathStats(sStsInfo blsrProtectStsInfo, boolean fph, eIntervalType intervalType, short registerSetInst, sPathStatsHolder stats) throws xUnsupportedOperation, xInternalCommError, xInvalidRange
    {
_delegate.getBlsrProtectStsPathStats(blsrProtectStsInfo, fph, intervalType, registerSetInst, stats);
    }
    public void setDefaultVtTermIPPMEnabled(eEqType parent, eEqType slot, boolean enabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultVtTermIPPMEnabled(parent, slot, enabled);
    }
    /**
     * No arguments and no declared checked exceptions, so only unchecked ones, such as
     * NullPointerException for a null delegate, can escape.
     */
    public eSonetSESThresholdSet getSonetSESThresholdSet()
    {
        return _delegate.getSonetSESThresholdSet();
    }
    public boolean getLineCurrentlyActive(int lineId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineCurrentlyActive(lineId);
    }
    public eStm1eMode getStm1eMode(int lineId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getStm1eMode(lineId);
    }
    public sSectionTrace getSendSectionTrace(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getSendSectionTrace(interfaceId);
    }
    /**
     * getWorkingVtIndex takes the same sVtInfo but additionally declares xWrongInterfaceType; both
     * return the delegate's int unchanged.
     */
    public int getVtIndex(sVtInfo vtInfo) throws xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getVtIndex(vtInfo);
    }
    /**
     * Declares only xNoSuchInterface, while getWorkingStsIndex adds xWrongInterfaceType for the
     * same sStsInfo argument.
     */
    public int getStsIndex(sStsInfo stsInfo) throws xNoSuchInterface
    {
        return _delegate.getStsIndex(stsInfo);
    }
    public sSectionThresholds600 getDefaultSectionPmThresholds600(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultSectionPmThresholds600(parent, slot, fph, intervalType);
    }
    /**
     * One call fills two holders, section and line, in that argument order; the setter
     * setLinePmThresholds takes its two configs in the same order.
     */
    public void getLinePmThresholds(int lineId, boolean fph, eIntervalType intervalType, sSectionThresholdsHolder sectionConfig, sLineThresholdsHolder lineConfig) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getLinePmThresholds(lineId, fph, intervalType, sectionConfig, lineConfig);
    }
    public void setStsExpectedPathTrace(int interfaceId, String path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setStsExpectedPathTrace(interfaceId, path);
    }
    public void setVtTermSendPayloadCode(int interfaceId, short payloadCode) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setVtTermSendPayloadCode(interfaceId, payloadCode);
    }
    public void setStsPathTraceFormat(int interfaceId, ePathTraceFormat format) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setStsPathTraceFormat(interfaceId, format);
    }
    public boolean getAisInsertionPlm(int lineId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getAisInsertionPlm(lineId);
    }
    /**
     * The slot-listing calls declare no checked exceptions; whatever the delegate returns for an
     * empty or unknown slot, possibly an empty array or null, reaches the caller as is.
     */
    public sSonetLineAttributes[] getPosLineInterfacesOnSlot(int slotId)
    {
        return _delegate.getPosLineInterfacesOnSlot(slotId);
    }
    public void setStm1eMode(int lineId, eStm1eMode stm1eMode) throws xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setStm1eMode(lineId, stm1eMode);
    }
    public void setStsTermIPPMEnabled(int interfaceId, boolean enabled) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setStsTermIPPMEnabled(interfaceId, enabled);
    }
    public void getLinePmThresholds600(int lineId, boolean fph, eIntervalType intervalType, sLineThresholds600Holder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getLinePmThresholds600(lineId, fph, intervalType, config);
    }
    public sPhysicalThresholds getDefaultPhysicalAlmThresholds(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultPhysicalAlmThresholds(parent, slot);
    }
    public short getStsTermDeclareSdBerLevel(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermDeclareSdBerLevel(interfaceId);
    }
    /**
     * The register-based clear for lines. It declares xProvisionError but not xClearPMStatsError,
     * unlike clearLineStats.
     */
    public void clearLineStatsByRegister(int lineId, boolean fph, eIntervalType intervalType, int registerSetId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
    {
_delegate.clearLineStatsByRegister(lineId, fph, intervalType, registerSetId);
    }
    public byte getStsTermSendPayloadCode(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermSendPayloadCode(interfaceId);
    }
    /**
     * Adds an eTimingSystem selector after the parent/slot pair, so defaults are kept per sync
     * source. getDefaultLineSyncConfig uses the same three keys in the same order.
     */
    public void setDefaultLineSyncConfig(eEqType parent, eEqType slot, eTimingSystem syncSource, sLineSyncConfig config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLineSyncConfig(parent, slot, syncSource, config);
    }
    /**
     * Declares six exceptions, as getVtTermStats and getLineStats do. A single register set
     * instance is requested per call through the short registerSetInst.
     */
    public void getStsPathStats(int interfaceId, boolean fph, eIntervalType intervalType, short registerSetInst, sPathStatsHolder stats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
    {
_delegate.getStsPathStats(interfaceId, fph, intervalType, registerSetInst, stats);
    }
    public void setStsTermPmThresholds(int interfaceId, boolean fph, eIntervalType intervalType, sPathThresholds config) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setStsTermPmThresholds(interfaceId, fph, intervalType, config);
    }
    public void setStsPathTraceMode(int interfaceId, ePathTraceMode mode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setStsPathTraceMode(interfaceId, mode);
    }
    public void getVtTermStats(int interfaceId, boolean fph, eIntervalType intervalType, short registerSetInst, sVtStatsHolder stats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
    {
_delegate.getVtTermStats(interfaceId, fph, intervalType, registerSetInst, stats);
    }
    public void getStsReceivedPathTrace(int interfaceId, tPathTraceArrayHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
    {
_delegate.getStsReceivedPathTrace(interfaceId, path);
    }
    public void setVtPayloadMode(int interfaceId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setVtPayloadMode(interfaceId, payloadMode);
    }
    /**
     * Takes no arguments and declares no checked exceptions; the delegate's array is returned by
     * reference.
     */
    public sPoolAttributes[] getSonetPools()
    {
        return _delegate.getSonetPools();
    }
    public short getDefaultLinePointerMonStsNumber(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLinePointerMonStsNumber(parent, slot);
    }
    /**
     * Same input type as getStsIndex but a separately named delegate method, so the two may return
     * different indices for the same sStsInfo.
     */
    public int getWorkingStsIndex(sStsInfo stsInfo) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getWorkingStsIndex(stsInfo);
    }
    public void getStsExpectedPathTrace(int interfaceId, tPathTraceArrayHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.getStsExpectedPathTrace(interfaceId, path);
    }
    public sSonetLineAttributes[] getLineInterfacesOnSlot(int slotId)
    {
        return _delegate.getLineInterfacesOnSlot(slotId);
    }
    public void setLineDeclareSdBerLevel(int lineId, short level) throws xConfigError, xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setLineDeclareSdBerLevel(lineId, level);
    }
    /**
     * The STS send code is a byte, whereas setVtTermSendPayloadCode takes a short; callers must
     * pass the width each method declares.
     */
    public void setStsTermSendPayloadCode(int interfaceId, byte payloadCode) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setStsTermSendPayloadCode(interfaceId, payloadCode);
    }
    public boolean getStsTermIPPMEnabled(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermIPPMEnabled(interfaceId);
    }
    /**
     * The statlist array is forwarded by reference, and a null or empty array is not replaced or
     * checked here.
     */
    public void clearLineStatsPerParam(int lineId, boolean fph, eIntervalType intervalType, String[] statlist) throws xWrongInterfaceType, xInternalCommError, xClearPMStatsError, xNoSuchInterface
    {
_delegate.clearLineStatsPerParam(lineId, fph, intervalType, statlist);
    }
    public sSectionThresholds getDefaultSectionPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultSectionPmThresholds(parent, slot, fph, intervalType);
    }
    public void setStsPayloadMode(int interfaceId, eConsAction payloadMode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setStsPayloadMode(interfaceId, payloadMode);
    }
    public sSectionTrace getReceivedSectionTrace(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
    {
        return _delegate.getReceivedSectionTrace(interfaceId);
    }
    public void setStsTermDeclareSdBerLevel(int interfaceId, short level) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setStsTermDeclareSdBerLevel(interfaceId, level);
    }
    public eSectionTraceMode getSectionTraceMode(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getSectionTraceMode(interfaceId);
    }
    public void setDefaultPhysicalPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sPhysicalThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultPhysicalPmThresholds(parent, slot, fph, intervalType, config);
    }
    public ePathTraceFormat getVtPathTraceFormat(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getVtPathTraceFormat(interfaceId);
    }
    /**
     * Fills three holders in the order sectionStats, lineStats, physicalStats. Note that
     * getLineStats600 orders its line and section holders the other way round.
     */
    public void getLineStats(int lineId, boolean fph, eIntervalType intervalType, short registerSetInst, sSectionStatsHolder sectionStats, sLineStatsHolder lineStats, sPhysicalStatsHolder physicalStats) throws xConfigError, xWrongInterfaceType, xInternalCommError, xInvalidRange, xProvisionError, xNoSuchInterface
    {
_delegate.getLineStats(lineId, fph, intervalType, registerSetInst, sectionStats, lineStats, physicalStats);
    }
    public void getBlsrProtectStsReceivedPathTrace(sStsInfo blsrProtectStsInfo, tPathTraceArrayHolder path) throws xUnsupportedOperation, xInternalCommError
    {
_delegate.getBlsrProtectStsReceivedPathTrace(blsrProtectStsInfo, path);
    }
    public void setVtTermDeclareSdBerLevel(int interfaceId, short level) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setVtTermDeclareSdBerLevel(interfaceId, level);
    }
    /**
     * The returned sLineSyncConfig comes from the delegate's lookup for the given parent, slot and
     * sync source, with no fallback applied here.
     */
    public sLineSyncConfig getDefaultLineSyncConfig(eEqType parent, eEqType slot, eTimingSystem syncSource) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLineSyncConfig(parent, slot, syncSource);
    }
    public void setSectionPmThresholds600(int lineId, boolean fph, eIntervalType intervalType, sSectionThresholds600 config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setSectionPmThresholds600(lineId, fph, intervalType, config);
    }
    public byte getStsTermExpectedPayloadCode(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermExpectedPayloadCode(interfaceId);
    }
    public int getVtTermStatus(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermStatus(interfaceId);
    }
    public void setDefaultStsTermIPPMEnabled(eEqType parent, eEqType slot, boolean enabled) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultStsTermIPPMEnabled(parent, slot, enabled);
    }
    public void setDefaultStsTermPmThresholdsCmn(eEqType parent, eEqType slot, short TerminationType, boolean fph, eIntervalType intervalType, sPathThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultStsTermPmThresholdsCmn(parent, slot, TerminationType, fph, intervalType, config);
    }
    public short getDefaultLineDeclareSdBerLevel(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLineDeclareSdBerLevel(parent, slot);
    }
    /**
     * Same listing pattern as the other slot methods, but it returns STS attribute structures; the
     * array is shared with the delegate.
     */
    public sStsAttributes[] getStsInterfacesOnSlot(int slotId)
    {
        return _delegate.getStsInterfacesOnSlot(slotId);
    }
    /**
     * The single stsId is forwarded unchanged. Failures in reaching the hardware side may surface
     * as xInternalCommError.
     */
    public void setOPR(int stsId) throws xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
_delegate.setOPR(stsId);
    }
    public boolean getDefaultStsTermIPPMEnabled(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultStsTermIPPMEnabled(parent, slot);
    }
    public byte getVtTermExpectedPayloadCode(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getVtTermExpectedPayloadCode(interfaceId);
    }
    /**
     * Declares seven exceptions, more than any other operation here, and is the only one listing
     * xRollsOnPort, xLoopbackActive and xInvalidState; all pass through uncaught.
     */
    public void setLineLoopback(int lineId, eLoopback mode) throws xWrongInterfaceType, xUnsupportedOperation, xRollsOnPort, xLoopbackActive, xInvalidState, xProvisionError, xNoSuchInterface
    {
_delegate.setLineLoopback(lineId, mode);
    }
    public void setAisInsertionPlm(int lineId, boolean enabled) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setAisInsertionPlm(lineId, enabled);
    }
    public sLineThresholds600 getDefaultLinePmThresholds600(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLinePmThresholds600(parent, slot, fph, intervalType);
    }
    public void setDefaultVtTermPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sVtThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultVtTermPmThresholds(parent, slot, fph, intervalType, config);
    }
    public ePathTraceMode getVtPathTraceMode(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getVtPathTraceMode(interfaceId);
    }
    /**
     * Alarm thresholds take no fph or interval arguments, unlike setPhysicalPmThresholds, which
     * uses the same sPhysicalThresholds type.
     */
    public void setPhysicalAlmThresholds(int lineId, sPhysicalThresholds config) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setPhysicalAlmThresholds(lineId, config);
    }
    public eBlsrExtensionByte getLineBlsrExtensionByte(int lineId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getLineBlsrExtensionByte(lineId);
    }
    public sStsPathDef getStsTermPathDef(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getStsTermPathDef(interfaceId);
    }
    public void setStsTermExpectedPayloadCode(int interfaceId, byte payloadCode) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setStsTermExpectedPayloadCode(interfaceId, payloadCode);
    }
    /**
     * Section and line configs are forwarded together in one call, matching the holder order in
     * getLinePmThresholds.
     */
    public void setLinePmThresholds(int lineId, boolean fph, eIntervalType intervalType, sSectionThresholds sectionConfig, sLineThresholds lineConfig) throws xConfigError, xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setLinePmThresholds(lineId, fph, intervalType, sectionConfig, lineConfig);
    }
    public sPhysicalThresholds getDefaultPhysicalPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultPhysicalPmThresholds(parent, slot, fph, intervalType);
    }
    public void setSectionTraceFormat(int interfaceId, eSectionTraceFormat format) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setSectionTraceFormat(interfaceId, format);
    }
    public void setVtTermIPPMEnabled(int interfaceId, boolean enabled) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.setVtTermIPPMEnabled(interfaceId, enabled);
    }
    public void setVtPathTraceMode(int interfaceId, ePathTraceMode mode) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setVtPathTraceMode(interfaceId, mode);
    }
    public int getDefaultLineBuildout(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLineBuildout(parent, slot);
    }
    /**
     * Write side of getStsSendPathTrace. The String is forwarded without validation, and the
     * read-back arrives through a StringHolder.
     */
    public void setStsTermSendPathTrace(int interfaceId, String path) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
_delegate.setStsTermSendPathTrace(interfaceId, path);
    }
    public sLineThresholds getDefaultLinePmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLinePmThresholds(parent, slot, fph, intervalType);
    }
    public void setSendSectionTrace(int interfaceId, String path) throws xConfigError, xWrongInterfaceType, xUnsupportedOperation, xProvisionError, xNoSuchInterface
    {
_delegate.setSendSectionTrace(interfaceId, path);
    }
    /**
     * Returns the delegate's VT attribute array directly; nothing is filtered or sorted here.
     */
    public sVtAttributes[] getVtInterfacesOnSlot(int slotId)
    {
        return _delegate.getVtInterfacesOnSlot(slotId);
    }
    public void setDefaultLinePmThresholds600(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sLineThresholds600 config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultLinePmThresholds600(parent, slot, fph, intervalType, config);
    }
    public ePathTraceFormat getStsPathTraceFormat(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getStsPathTraceFormat(interfaceId);
    }
    /**
     * The label comes back as a signed Java byte, as with getStsTermCurrentPayloadLabel, but it is
     * selected by sStsInfo rather than by interface id.
     */
    public byte getBlsrProtectStsTermCurrentPayloadLabel(sStsInfo blsrProtectStsInfo) throws xUnsupportedOperation, xInternalCommError
    {
        return _delegate.getBlsrProtectStsTermCurrentPayloadLabel(blsrProtectStsInfo);
    }
    public boolean getLineUsedForSynchronization(int interfaceId) throws xWrongInterfaceType, xNoSuchInterface
    {
        return _delegate.getLineUsedForSynchronization(interfaceId);
    }
    /**
     * Declares xUnsupportedOperation as well as xWrongInterfaceType, unlike getWorkingStsIndex.
     */
    public int getWorkingVtIndex(sVtInfo vtInfo) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getWorkingVtIndex(vtInfo);
    }
    public void clearVtTermStats(int interfaceId, boolean fph, eIntervalType intervalType) throws xConfigError, xWrongInterfaceType, xInternalCommError, xProvisionError, xNoSuchInterface
    {
_delegate.clearVtTermStats(interfaceId, fph, intervalType);
    }
    public void getVtReceivedPathTrace(int interfaceId, tPathTraceArrayHolder path) throws xWrongInterfaceType, xUnsupportedOperation, xInternalCommError, xNoSuchInterface
    {
_delegate.getVtReceivedPathTrace(interfaceId, path);
    }
    public short getDefaultLineDeclareSfBerLevel(eEqType parent, eEqType slot) throws xUnsupportedOperation, xNoSuchEquipment
    {
        return _delegate.getDefaultLineDeclareSfBerLevel(parent, slot);
    }
    public eConsAction getVtPayloadMode(int interfaceId) throws xWrongInterfaceType, xUnsupportedOperation, xNoSuchInterface
    {
        return _delegate.getVtPayloadMode(interfaceId);
    }
    public void getSectionPmThresholds600(int interfaceId, boolean fph, eIntervalType intervalType, sSectionThresholds600Holder config) throws xWrongInterfaceType, xNoSuchInterface
    {
_delegate.getSectionPmThresholds600(interfaceId, fph, intervalType, config);
    }
    /**
     * Holder order here is lineStats, sectionStats, physicalStats, which differs from
     * getLineStats; swapping arguments compiles only if the holder types match, so keep each in
     * its declared slot.
     */
    public void getLineStats600(int interfaceId, boolean fph, eIntervalType intervalType, short registerSetInst, sLineStats600ListHolder lineStats, sSectionStats600ListHolder sectionStats, sPhysicalStats600ListHolder physicalStats) throws xWrongInterfaceType, xInternalCommError, xInvalidRange, xNoSuchInterface
    {
_delegate.getLineStats600(interfaceId, fph, intervalType, registerSetInst, lineStats, sectionStats, physicalStats);
    }
    public void setDefaultSectionPmThresholds(eEqType parent, eEqType slot, boolean fph, eIntervalType intervalType, sSectionThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultSectionPmThresholds(parent, slot, fph, intervalType, config);
    }
    public void setDefaultPhysicalAlmThresholds(eEqType parent, eEqType slot, sPhysicalThresholds config) throws xConfigError, xUnsupportedOperation, xNoSuchEquipment
    {
_delegate.setDefaultPhysicalAlmThresholds(parent, slot, config);
    }
    /**
     * Setter name uses PointerMonitor, while the default setter uses PointerMon; each forwards to
     * the identically named delegate method.
     */
    public void setLinePointerMonitorStsNumber(int interfaceId, short stsNum) throws xWrongInterfaceType, xProvisionError, xNoSuchInterface
    {
_delegate.setLinePointerMonitorStsNumber(interfaceId, stsNum);
    }
    /**
     * Register-based clear for VT terminations. It declares xConfigError but, unlike
     * clearStsPathStatsByRegister, no xProvisionError.
     */
    public void clearVtTermStatsByRegister(int interfaceId, boolean fph, eIntervalType intervalType, int registerSetId) throws xConfigError, xWrongInterfaceType, xInternalCommError, xNoSuchInterface
    {
_delegate.clearVtTermStatsByRegister(interfaceId, fph, intervalType, registerSetId);
    }
}
