/*
 * Serves the General CORBA interface by delegation instead of inheritance. The class extends the
 * GeneralPOA skeleton, which unmarshals incoming requests and calls the operation methods here.
 * Each operation passes its arguments unchanged to a GeneralOperations delegate, then returns the
 * delegate's result or lets its exception propagate. The only state is the delegate and an
 * optional POA, both set by the constructors; the delegate can be replaced later. Each operation
 * dereferences the delegate without a check, so it must be non-null before any request is
 * dispatched. Every operation is keyed either by eEqType equipment types (defaults) or by an int
 * first argument (per-interface values, or a slot number for getInterfacesOnSlot).
 */
package sellatix.cms.idl.Ds123Media;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eTrafficDirection;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.eLoopback;

import org.omg.PortableServer.POA;

public class GeneralPOATie extends GeneralPOA
{
    /**
     * Leaves _poa null, so _default_POA falls back to the superclass choice. A null delegate is
     * accepted here, but every later operation would then throw NullPointerException.
     */
    public GeneralPOATie(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    
    /**
     * The POA stored here is what _default_POA reports. That is the POA the Servant machinery uses
     * when it activates this servant implicitly through _this.
     */
    public GeneralPOATie(GeneralOperations delegate, POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    
    /**
     * Gets a plain object reference for this servant from Servant._this_object and narrows it with
     * GeneralHelper. Callers therefore receive the typed General interface rather than a bare
     * CORBA object.
     */
    public sellatix.cms.idl.Ds123Media.General _this()
    {
        return sellatix.cms.idl.Ds123Media.GeneralHelper.narrow(_this_object());
    }
    
    /**
     * Same as _this(), except the ORB is handed to _this_object so the reference is created with
     * that ORB.
     */
    public sellatix.cms.idl.Ds123Media.General _this(org.omg.CORBA.ORB orb)
    {
        return sellatix.cms.idl.Ds123Media.GeneralHelper.narrow(_this_object(orb));
    }
    
    /**
     * Returns whatever target is currently receiving forwarded calls, including null if a null
     * delegate was supplied.
     */
    public GeneralOperations _delegate()
    {
        return _delegate;
    }
    
    /**
     * Retargets every operation that starts after this assignment. There is no locking, so a call
     * that has already read the old delegate finishes on it.
     */
    public void _delegate(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    
    /**
     * Returns the POA given to the two-argument constructor. When none was given, _poa is null and
     * the superclass decides.
     */
    public POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    
    /**
     * The default setters take a slot equipment type and an interface equipment type instead of an
     * interface id. The tie adds no checks, so all validation and every declared exception comes
     * from the delegate.
     */
    public void setDefaultE1SaBit(eEqType slotType, eEqType intf_type, eSaBit sabit) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation
    {
        _delegate.setDefaultE1SaBit(slotType, intf_type, sabit);
    }
    
    /**
     * This is one of the few default setters that does not declare Equipment.xNoSuchEquipment; the
     * others in that group are the Ds1AisOnLof, Ds1Mapping and E1SaBit defaults.
     */
    public void setDefaultDs1AisvEnabled(eEqType slotType, eEqType intf_type, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        _delegate.setDefaultDs1AisvEnabled(slotType, intf_type, enable);
    }
    
    /**
     * The sStatsHolder is an out parameter: the caller's holder object is handed to the delegate
     * untouched, and the skeleton marshals back whatever the delegate leaves in its value field.
     * The clear flag and interval_number are not interpreted here.
     */
    public void getStats(int id, boolean clear, eIntervalType current, short interval_number, eStatsType stats_type, sellatix.cms.idl.Ds123Media.sStatsHolder stats) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getStats(id, clear, current, interval_number, stats_type, stats);
    }
    
    /**
     * A single delegate call fills two holders, one per rate. changeDefaultConfigDualRate takes
     * the same pair as plain sConfig values.
     */
    public void getDefaultConfigDualRate(eEqType slotType, eEqType intf_type, sellatix.cms.idl.Ds123Media.sConfigHolder channelized_rate, sellatix.cms.idl.Ds123Media.sConfigHolder unchannelized_rate) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.getDefaultConfigDualRate(slotType, intf_type, channelized_rate, unchannelized_rate);
    }
    
    /**
     * current, threshold_type and thresholds go through as given. The tie neither reads the flag
     * nor checks the thresholds, so a rejection arrives as xConfigError from the delegate.
     */
    public void setDefaultPmPathThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultPmPathThresholds(slotType, intf_type, current, threshold_type, thresholds);
    }
    
    /**
     * This is the per-interface counterpart of setDefaultPmPathThresholds: the int id replaces the
     * two equipment types. xNoSuchInterface and xWrongInterfaceType come from the delegate's
     * lookup of that id.
     */
    public void setPmPathThresholds(int id, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setPmPathThresholds(id, current, threshold_type, thresholds);
    }
    
    public void setE1SaBit(int id, eSaBit sabit) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setE1SaBit(id, sabit);
    }
    
    /**
     * Declares no checked exceptions, so a failing delegate can surface only as an unchecked
     * exception. The array is returned exactly as the delegate built it.
     */
    public sDs123Attributes[] getInterfacesOnSlot(int smid)
    {
        return _delegate.getInterfacesOnSlot(smid);
    }
    
    public void setDefaultInhibitLpbk(eEqType slotType, eEqType intf_type, boolean inhibit) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultInhibitLpbk(slotType, intf_type, inhibit);
    }
    
    /**
     * The short ber value is forwarded without conversion. Any range limit is enforced by the
     * delegate, which may raise xConfigError.
     */
    public void setDefaultDeclareSfBerLevel(eEqType slotType, eEqType intf_type, short ber) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultDeclareSfBerLevel(slotType, intf_type, ber);
    }
    
    /**
     * Like getDeclareSfBerLevel, this read declares only the id-lookup exceptions, not
     * xUnsupportedOperation.
     */
    public short getDeclareSdBerLevel(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDeclareSdBerLevel(id);
    }
    
    public eRaiSource getDefaultCbitRaiSource(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultCbitRaiSource(slotType, intf_type);
    }
    
    /**
     * Its exceptions differ from the other per-interface setters: it declares
     * OnsError.xProvisionError, and it declares neither xNoSuchInterface nor xWrongInterfaceType.
     */
    public void setInhibitLpbk(int id, boolean inhibit) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.OnsError.xProvisionError
    {
        _delegate.setInhibitLpbk(id, inhibit);
    }
    
    public sInfo getInfo(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getInfo(id);
    }
    
    /**
     * Keyed by slot type alone, with no interface type. getDefaultNetworkPmPathThresholds uses the
     * same single key.
     */
    public void setDefaultNetworkPmPathThresholds(eEqType slotType, eThresholdType threshold_type, sNetworkPmPathThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultNetworkPmPathThresholds(slotType, threshold_type, thresholds);
    }
    
    public void setDefaultDs1AisOnLofEnabled(eEqType slotType, eEqType intf_type, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        _delegate.setDefaultDs1AisOnLofEnabled(slotType, intf_type, enable);
    }
    
    /**
     * xBusy is not imported, so it resolves to the type in this package. Callers must catch it
     * alongside the If exceptions; setDs1RetimingEnabled and setSendCode also declare it.
     */
    public void setLoopback(int id, eLoopback loopback_type) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, xBusy, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setLoopback(id, loopback_type);
    }
    
    public void setDs1RetimingEnabled(int id, boolean enable) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, xBusy, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDs1RetimingEnabled(id, enable);
    }
    
    public void setNetworkPmPathThresholds(int id, eThresholdType threshold_type, sNetworkPmPathThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setNetworkPmPathThresholds(id, threshold_type, thresholds);
    }
    
    /**
     * Returns void; the thresholds reach the caller only through the holder the delegate fills.
     */
    public void getPmCPBitThresholds(int id, boolean current, eThresholdType threshold_type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresholds) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getPmCPBitThresholds(id, current, threshold_type, thresholds);
    }
    
    /**
     * Unlike the per-interface getter, which fills a holder, this returns the sThresholds value
     * directly.
     */
    public sThresholds getDefaultPmCPBitThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultPmCPBitThresholds(slotType, intf_type, current, threshold_type);
    }
    
    public void setPmCPBitThresholds(int id, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setPmCPBitThresholds(id, current, threshold_type, thresholds);
    }
    
    public boolean getDs1AisOnLofEnabled(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDs1AisOnLofEnabled(id);
    }
    
    /**
     * The long is passed back unchanged; the tie attaches no unit or conversion to it.
     */
    public long getLineStatusLastChange(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getLineStatusLastChange(id);
    }
    
    public void setDefaultDs1Mapping(eEqType slotType, eEqType intf_type, eDs1Mapping mapping) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation
    {
        _delegate.setDefaultDs1Mapping(slotType, intf_type, mapping);
    }
    
    /**
     * The getters for path, CPBit and plain PM thresholds all follow the same holder pattern. Here
     * only the id lookup can fail.
     */
    public void getPmPathThresholds(int id, boolean current, eThresholdType threshold_type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresholds) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getPmPathThresholds(id, current, threshold_type, thresholds);
    }
    
    public void setDefaultCbitRaiSource(eEqType slotType, eEqType intf_type, eRaiSource source) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultCbitRaiSource(slotType, intf_type, source);
    }
    
    public sThresholds getDefaultPmThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultPmThresholds(slotType, intf_type, current, threshold_type);
    }
    
    /**
     * Takes the same arguments as clearStats plus reg, and forwards all of them unchanged.
     */
    public void clearStatsByRegister(int id, boolean clear, eIntervalType current, eTrafficDirection direction, int reg) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.clearStatsByRegister(id, clear, current, direction, reg);
    }
    
    public boolean getDefaultDs1RetimingEnabled(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultDs1RetimingEnabled(slotType, intf_type);
    }
    
    public boolean getDefaultDs1AisvEnabled(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        return _delegate.getDefaultDs1AisvEnabled(slotType, intf_type);
    }
    
    public boolean getDefaultInhibitLpbk(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultInhibitLpbk(slotType, intf_type);
    }
    
    public void setDefaultDeclareSdBerLevel(eEqType slotType, eEqType intf_type, short ber) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultDeclareSdBerLevel(slotType, intf_type, ber);
    }
    
    /**
     * The unqualified xConfigError here resolves to the Ds123Media type, because it is not
     * imported. That makes it a different class from the If.xConfigError declared by the
     * neighbouring setters.
     */
    public void setCbitRaiSource(int id, eRaiSource source) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, xConfigError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setCbitRaiSource(id, source);
    }
    
    public void setDefaultPmCPBitThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultPmCPBitThresholds(slotType, intf_type, current, threshold_type, thresholds);
    }
    
    public void setDs1AisOnLofEnabled(int id, boolean enable) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDs1AisOnLofEnabled(id, enable);
    }
    
    public short getDefaultDeclareSfBerLevel(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultDeclareSfBerLevel(slotType, intf_type);
    }
    
    /**
     * Declares only xUnsupportedOperation; there is no equipment lookup exception.
     */
    public eDs1Mapping getDefaultDs1Mapping(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        return _delegate.getDefaultDs1Mapping(slotType, intf_type);
    }
    
    /**
     * The sNetworkPmPathThresholdsHolder is filled by the delegate, so the result travels only
     * through the holder.
     */
    public void getNetworkPmPathThresholds(int id, eThresholdType threshold_type, sellatix.cms.idl.Ds123Media.sNetworkPmPathThresholdsHolder thresholds) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getNetworkPmPathThresholds(id, threshold_type, thresholds);
    }
    
    /**
     * Declares no checked exceptions, even though the matching setter declares several.
     */
    public eSendCode getSendCode(int id)
    {
        return _delegate.getSendCode(id);
    }
    
    public void clearStats(int id, boolean clear, eIntervalType current, eTrafficDirection direction) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.clearStats(id, clear, current, direction);
    }
    
    public void setDs1AisvEnabled(int id, boolean enable) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDs1AisvEnabled(id, enable);
    }
    
    /**
     * Two holders come back from one call, defaults and ranges. setDefaultPmPathThresholdsDS3XM
     * takes the same pair as plain values.
     */
    public void getDefaultPmPathThresholdsDS3XM(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type, sellatix.cms.idl.Ds123Media.sThresholdsHolder defaults, sellatix.cms.idl.Ds123Media.sThresholdsHolder ranges) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.getDefaultPmPathThresholdsDS3XM(slotType, intf_type, current, threshold_type, defaults, ranges);
    }
    
    public void setPmThresholds(int id, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setPmThresholds(id, current, threshold_type, thresholds);
    }
    
    /**
     * The int is returned as the delegate computes it; the fast flag and interval type are passed
     * through unchanged.
     */
    public int getPmValidIntervals(int id, eIntervalType current, boolean fast) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getPmValidIntervals(id, current, fast);
    }
    
    public eRaiSource getCbitRaiSource(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getCbitRaiSource(id);
    }
    
    public void clearNetworkPmPathStatsByRegister(int id, eIntervalType current, int reg) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.clearNetworkPmPathStatsByRegister(id, current, reg);
    }
    
    /**
     * historical_interval_number is forwarded as a short with no range check here.
     */
    public void getNetworkPmPathStats(int id, eIntervalType current, short historical_interval_number, sellatix.cms.idl.Ds123Media.sNetworkPmPathStatsHolder stats) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.OnsError.xProvisionError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getNetworkPmPathStats(id, current, historical_interval_number, stats);
    }
    
    /**
     * As in setCbitRaiSource, the unqualified xConfigError is the Ds123Media type.
     */
    public void changeConfig(int id, sConfig config) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, xConfigError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.changeConfig(id, config);
    }
    
    public void getPmThresholds(int id, boolean current, eThresholdType threshold_type, sellatix.cms.idl.Ds123Media.sThresholdsHolder thresholds) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.getPmThresholds(id, current, threshold_type, thresholds);
    }
    
    public void setDefaultDs1RetimingEnabled(eEqType slotType, eEqType intf_type, boolean enable) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultDs1RetimingEnabled(slotType, intf_type, enable);
    }
    
    public sThresholds getDefaultPmPathThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultPmPathThresholds(slotType, intf_type, current, threshold_type);
    }
    
    public sConfig getConfig(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getConfig(id);
    }
    
    public void changeDefaultConfig(eEqType slotType, eEqType intf_type, sConfig config) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.changeDefaultConfig(slotType, intf_type, config);
    }
    
    public eSaBit getDefaultE1SaBit(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        return _delegate.getDefaultE1SaBit(slotType, intf_type);
    }
    
    public eSaBit getE1SaBit(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getE1SaBit(id);
    }
    
    /**
     * The status is a raw int from the delegate; the tie does not decode it.
     */
    public int getStatus(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getStatus(id);
    }
    
    public boolean getDs1AisvEnabled(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDs1AisvEnabled(id);
    }
    
    public boolean getDefaultDs1AisOnLofEnabled(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation
    {
        return _delegate.getDefaultDs1AisOnLofEnabled(slotType, intf_type);
    }
    
    /**
     * Declares no checked exceptions, so an unknown id can only be signalled by an unchecked
     * exception.
     */
    public boolean getInhibitLpbk(int id)
    {
        return _delegate.getInhibitLpbk(id);
    }
    
    /**
     * This declares the widest set of failures among the setters, including xInvalidState,
     * xProvisionError and the package-local xBusy.
     */
    public void setSendCode(int id, eSendCode code) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInvalidState, sellatix.cms.idl.OnsError.xProvisionError, xBusy, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setSendCode(id, code);
    }
    
    /**
     * stats_type is one of the five eAttRequestType constants, and the delegate fills the
     * sStatsListHolder. xNotATT54016Mode is a Ds123Media type, because it is not imported.
     */
    public void get54016Stats(int id, eAttRequestType stats_type, sellatix.cms.idl.Ds123Media.sStatsListHolder stats) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, xNotATT54016Mode, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.get54016Stats(id, stats_type, stats);
    }
    
    /**
     * Both sConfig values reach the delegate in one call, so it sees the channelized and
     * unchannelized defaults together.
     */
    public void changeDefaultConfigDualRate(eEqType slotType, eEqType intf_type, sConfig channelized_rate, sConfig unchannelized_rate) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.changeDefaultConfigDualRate(slotType, intf_type, channelized_rate, unchannelized_rate);
    }
    
    public void clearNetworkPmPathStats(int id, eIntervalType current) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xInternalCommError, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.clearNetworkPmPathStats(id, current);
    }
    
    public short getDeclareSfBerLevel(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDeclareSfBerLevel(id);
    }
    
    public boolean getDs1RetimingEnabled(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDs1RetimingEnabled(id);
    }
    
    public sConfig getDefaultConfig(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultConfig(slotType, intf_type);
    }
    
    public void setDs1Mapping(int id, eDs1Mapping mapping) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDs1Mapping(id, mapping);
    }
    
    /**
     * The per-interface BER setters declare no xConfigError, unlike their default counterparts.
     */
    public void setDeclareSdBerLevel(int id, short ber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDeclareSdBerLevel(id, ber);
    }
    
    public eDs1Mapping getDs1Mapping(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getDs1Mapping(id);
    }
    
    public short getDefaultDeclareSdBerLevel(eEqType slotType, eEqType intf_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultDeclareSdBerLevel(slotType, intf_type);
    }
    
    public void setDefaultPmThresholds(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type, sThresholds thresholds) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultPmThresholds(slotType, intf_type, current, threshold_type, thresholds);
    }
    
    public void setDeclareSfBerLevel(int id, short ber) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        _delegate.setDeclareSfBerLevel(id, ber);
    }
    
    /**
     * Returns the defaults directly, while the per-interface getter fills a holder.
     */
    public sNetworkPmPathThresholds getDefaultNetworkPmPathThresholds(eEqType slotType, eThresholdType threshold_type) throws sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        return _delegate.getDefaultNetworkPmPathThresholds(slotType, threshold_type);
    }
    
    public eLineType getReceivedFrameFormat(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getReceivedFrameFormat(id);
    }
    
    public eLoopback getLoopback(int id) throws sellatix.cms.idl.If.xWrongInterfaceType, sellatix.cms.idl.If.xNoSuchInterface
    {
        return _delegate.getLoopback(id);
    }
    
    /**
     * This takes defaults and ranges as plain sThresholds values, the mirror image of the
     * holder-based getter.
     */
    public void setDefaultPmPathThresholdsDS3XM(eEqType slotType, eEqType intf_type, boolean current, eThresholdType threshold_type, sThresholds defaults, sThresholds ranges) throws sellatix.cms.idl.If.xConfigError, sellatix.cms.idl.If.xUnsupportedOperation, sellatix.cms.idl.Equipment.xNoSuchEquipment
    {
        _delegate.setDefaultPmPathThresholdsDS3XM(slotType, intf_type, current, threshold_type, defaults, ranges);
    }
    
    /**
     * Target of every forwarded operation. Set by either constructor or by
     * _delegate(GeneralOperations), and never null-checked.
     */
    private GeneralOperations _delegate;
    
    /**
     * Optional override for _default_POA; stays null unless the two-argument constructor is used.
     */
    private POA _poa;
    }
