/*
 * Tie servant that serves VtConnection requests through any VtConnectionOperations object, not
 * through a VtConnectionPOA subclass. VtConnectionPOA's request dispatching calls the methods
 * here, and each one passes its arguments unchanged to _delegate and returns the delegate's result
 * as is. No argument is checked or altered on the way, so every declared user exception, such as
 * xInvalidRange or xConnectionTypeError, comes from the delegate and passes straight back to the
 * dispatcher. The delegate can be swapped at runtime, and a POA given to the constructor replaces
 * the default POA used for activation.
 */
package sellatix.cms.idl.SonetTopology;

import sellatix.cms.idl.Circuits.sCircuitId;
import sellatix.cms.idl.Circuits.xInvalidCircuitName;
import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eEdAdminStateCmd;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.sPmStat;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.xInvalidRange;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.SonetMedia.eDriNodeType;

import org.omg.PortableServer.POA;

public class VtConnectionPOATie extends VtConnectionPOA
{
    /**
     * Target of every operation. Both constructors set it and nothing checks it for null, so a
     * null delegate makes the next request fail with a NullPointerException.
     */
    private VtConnectionOperations _delegate;

    /**
     * Stays null with the one-argument constructor; _default_POA then falls back to the Servant
     * default.
     */
    private POA _poa;
    public VtConnectionPOATie(VtConnectionOperations delegate)
    {
        this._delegate = delegate;
    }
    public VtConnectionPOATie(VtConnectionOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }
    /**
     * _this_object() returns this servant's reference, activating it on its default POA when that
     * POA's policies allow implicit activation; narrow then types the reference as VtConnection.
     */
    public VtConnection _this()
    {
        return VtConnectionHelper.narrow(_this_object());
    }
    /**
     * Same as _this(), but first associates the servant with the given ORB, so it can be used
     * outside a request call.
     */
    public VtConnection _this(org.omg.CORBA.ORB orb)
    {
        return VtConnectionHelper.narrow(_this_object(orb));
    }
    public VtConnectionOperations _delegate()
    {
        return this._delegate;
    }
    /**
     * The new delegate is used from the next request on; a call already running keeps the delegate
     * it read when it started.
     */
    public void _delegate(VtConnectionOperations delegate)
    {
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        // Example: built with new VtConnectionPOATie(impl), the field is null and Servant's
        // default, the ORB's root POA, is used; built with (impl, poa), that poa is returned.
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * Any int, zero and negative values included, reaches the delegate; range checking and any
     * resulting xInvalidRange are left entirely to it.
     */
    public void setHoldoffTime(int holdoffTime)
        throws xInvalidRange,xConnectionTypeError
    {
        _delegate.setHoldoffTime(holdoffTime);
    }
    /**
     * Null or empty names go through untouched; only the delegate decides when to raise
     * xInvalidCircuitName.
     */
    public void setConnectionName(String connectionName)
        throws xInvalidCircuitName
    {
        _delegate.setConnectionName(connectionName);
    }
    public int getReverseHoldoffTime()
    {
        return _delegate.getReverseHoldoffTime();
    }
    /**
     * interval and rollover are forwarded as given, and the delegate's sPmStat is returned without
     * wrapping; getSwitchCount and clearSwitchCount are the counterparts without Reverse.
     */
    public sPmStat getReverseSwitchCount(eIntervalType interval, short rollover)
        throws xInternalCommError,xConnectionTypeError,xProvisionError
    {
        return _delegate.getReverseSwitchCount(interval, rollover);
    }
    /**
     * upsrSfBerLevel() and upsrSfBerLevel(short) form an attribute-style read/write pair. Neither
     * declares a user exception, so the delegate can report failure only through unchecked
     * exceptions.
     */
    public short upsrSfBerLevel()
    {
        return _delegate.upsrSfBerLevel();
    }
    /**
     * Path-scoped methods like this one take the sVtDef of a single path. The tie never inspects
     * it, so xInvalidPath for an unrecognised path can only come from the delegate.
     */
    public boolean getUpsrSwitchOnPdiPForPath(sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        return _delegate.getUpsrSwitchOnPdiPForPath(path);
    }
    public void setUpsrSdBerLevelForPath(short sdBerLevel, sVtDef path)
        throws xInvalidPath,xConnectionTypeError,xProvisionError
    {
        _delegate.setUpsrSdBerLevelForPath(sdBerLevel, path);
    }
    /**
     * Setter half of the circuitId pair whose getter is circuitId() near the end; no exception is
     * declared.
     */
    public void circuitId(sCircuitId circuitId)
    {
        _delegate.circuitId(circuitId);
    }
    public short upsrSdBerLevel()
    {
        return _delegate.upsrSdBerLevel();
    }
    public ePathType getPathType(sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        return _delegate.getPathType(path);
    }
    public int getHoldoffTime()
    {
        return _delegate.getHoldoffTime();
    }
    public boolean getReverseUpsrSwitchOnPdiP()
        throws xConnectionTypeError
    {
        return _delegate.getReverseUpsrSwitchOnPdiP();
    }
    public short getUpsrSdBerLevelForPath(sVtDef path)
        throws xInvalidPath,xConnectionTypeError,xProvisionError
    {
        return _delegate.getUpsrSdBerLevelForPath(path);
    }
    public void setUpsrSfBerLevelForPath(short sfBerLevel, sVtDef path)
        throws xInvalidPath,xConnectionTypeError,xProvisionError
    {
        _delegate.setUpsrSfBerLevelForPath(sfBerLevel, path);
    }
    public void setReverseUpsrSfBerLevel(short sfBerLevel)
        throws xConnectionTypeError,xProvisionError
    {
        _delegate.setReverseUpsrSfBerLevel(sfBerLevel);
    }
    public void changeIntendedType(eConnectionType newType)
        throws xConnectionInTopologyUpgrade,xConnectionTypeError
    {
        _delegate.changeIntendedType(newType);
    }
    /**
     * Whatever array the delegate returns, including an empty one, reaches the caller as is.
     */
    public eAdminState[] validStates()
    {
        return _delegate.validStates();
    }
    public sPmStat getSwitchCount(eIntervalType interval, short rollover)
        throws xInternalCommError,xConnectionTypeError,xProvisionError
    {
        return _delegate.getSwitchCount(interval, rollover);
    }
    /**
     * removeOutput and addOutput mirror each other, and every exception either one declares is
     * produced by the delegate.
     */
    public void removeOutput(sVtDef path)
        throws xInvalidPath,xDeleteInstead,xConnectionInTopologyUpgrade,xConnectionTypeError
    {
        _delegate.removeOutput(path);
    }
    public sServiceState getServiceState()
    {
        return _delegate.getServiceState();
    }
    public eProtectionOp reverseProtectionOp()
    {
        return _delegate.reverseProtectionOp();
    }
    public void setReverseUpsrSdBerLevel(short sdBerLevel)
        throws xConnectionTypeError,xProvisionError
    {
        _delegate.setReverseUpsrSdBerLevel(sdBerLevel);
    }
    public sVtDef[] activePaths()
    {
        return _delegate.activePaths();
    }
    /**
     * Both arguments go to the delegate in the same order; xTestAccessActive, xInvalidState and
     * xConnectionInRoll are the refusals it may declare.
     */
    public void setAdminState(eAdminState adminState, eEdAdminStateCmd edAdminStateCmd)
        throws xTestAccessActive,xInvalidState,xConnectionInRoll
    {
        _delegate.setAdminState(adminState, edAdminStateCmd);
    }
    public void setUpsrSwitchOnPdiPForPath(boolean switchOnPdiP, sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        _delegate.setUpsrSwitchOnPdiPForPath(switchOnPdiP, path);
    }
    public String getConnectionName()
    {
        return _delegate.getConnectionName();
    }
    public sVtDef[] paths()
    {
        return _delegate.paths();
    }
    public sRevertiveBehavior upsrReversion()
    {
        return _delegate.upsrReversion();
    }
    public void setReverseProtectionOp(eProtectionOp protectionOp)
        throws xInternalCommError,xConnectionTypeError,xInvalidProtectionOp
    {
        _delegate.setReverseProtectionOp(protectionOp);
    }
    public void setProtectionOp(eProtectionOp protectionOp)
        throws xInternalCommError,xConnectionTypeError,xInvalidProtectionOp
    {
        _delegate.setProtectionOp(protectionOp);
    }
    public sRevertiveBehavior getUpsrReversionForPath(sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        return _delegate.getUpsrReversionForPath(path);
    }
    public void setUpsrSwitchOnPdiP(boolean switchOnPdiP)
        throws xConnectionTypeError
    {
        _delegate.setUpsrSwitchOnPdiP(switchOnPdiP);
    }
    public void setHoldoffTimeForPath(int holdoffTime, sVtDef path)
        throws xInvalidPath,xInvalidRange,xConnectionTypeError
    {
        _delegate.setHoldoffTimeForPath(holdoffTime, path);
    }
    public int getHoldoffTimeForPath(sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        return _delegate.getHoldoffTimeForPath(path);
    }
    public short getUpsrSfBerLevelForPath(sVtDef path)
        throws xInvalidPath,xConnectionTypeError,xProvisionError
    {
        return _delegate.getUpsrSfBerLevelForPath(path);
    }
    public void setProtectionOpForPath(eProtectionOp protectionOp, sVtDef path)
        throws xInvalidPath,xInternalCommError,xConnectionTypeError,xInvalidProtectionOp
    {
        _delegate.setProtectionOpForPath(protectionOp, path);
    }
    public boolean isInTopologyUpgrade()
    {
        return _delegate.isInTopologyUpgrade();
    }
    public void addOutput(sVtDef path)
        throws xPathInUse,xInvalidPath,xConnectionInTopologyUpgrade,xPathNotSupported,xConnectionTypeError
    {
        _delegate.addOutput(path);
    }
    /**
     * Only forwards the force flag; this method does not deactivate the tie from its POA.
     */
    public void destroy(boolean force)
        throws xBusy,xConnectionInTopologyUpgrade,xVcatMemberNotOutOfGroup
    {
        _delegate.destroy(force);
    }
    public void setReverseUpsrSwitchOnPdiP(boolean switchOnPdiP)
        throws xConnectionTypeError
    {
        _delegate.setReverseUpsrSwitchOnPdiP(switchOnPdiP);
    }
    public void setUpsrReversionForPath(sRevertiveBehavior revertiveBehavior, sVtDef path)
        throws xInvalidPath,xConnectionTypeError
    {
        _delegate.setUpsrReversionForPath(revertiveBehavior, path);
    }
    public eProtectionOp protectionOp()
    {
        return _delegate.protectionOp();
    }
    public short getReverseUpsrSfBerLevel()
        throws xConnectionTypeError
    {
        return _delegate.getReverseUpsrSfBerLevel();
    }
    public void upsrSfBerLevel(short sfBerLevel)
    {
        _delegate.upsrSfBerLevel(sfBerLevel);
    }
    public sRevertiveBehavior getReverseUpsrReversion()
        throws xConnectionTypeError
    {
        return _delegate.getReverseUpsrReversion();
    }
    public boolean inRoll()
    {
        return _delegate.inRoll();
    }
    public int objIndex()
    {
        return _delegate.objIndex();
    }
    public boolean isPathOnSelector(sVtDef path)
        throws xInvalidPath
    {
        return _delegate.isPathOnSelector(path);
    }
    public void clearSwitchCount(eIntervalType interval)
        throws xInternalCommError,xConnectionTypeError,xProvisionError
    {
        _delegate.clearSwitchCount(interval);
    }
    public void upsrSdBerLevel(short sdBerLevel)
    {
        _delegate.upsrSdBerLevel(sdBerLevel);
    }
    /**
     * Returns the delegate's verdict on newState; this method does not call setAdminState.
     */
    public boolean validateNewState(eAdminState newState)
    {
        return _delegate.validateNewState(newState);
    }
    public eConnectionType connectionType()
    {
        return _delegate.connectionType();
    }
    public eAdminState adminState()
    {
        return _delegate.adminState();
    }
    public void setDriNodeType(eDriNodeType driNodeType)
        throws xConnectionTypeError
    {
        _delegate.setDriNodeType(driNodeType);
    }
    public short getReverseUpsrSdBerLevel()
        throws xConnectionTypeError
    {
        return _delegate.getReverseUpsrSdBerLevel();
    }
    /**
     * Written fully qualified here, but it is the same eDriNodeType imported at the top.
     */
    public sellatix.cms.idl.SonetMedia.eDriNodeType getDriNodeType()
    {
        return _delegate.getDriNodeType();
    }
    public boolean getUpsrSwitchOnPdiP()
        throws xConnectionTypeError
    {
        return _delegate.getUpsrSwitchOnPdiP();
    }
    public void upsrReversion(sRevertiveBehavior revertiveBehavior)
    {
        _delegate.upsrReversion(revertiveBehavior);
    }
    public void setReverseHoldoffTime(int holdoffTime)
        throws xInvalidRange,xConnectionTypeError
    {
        _delegate.setReverseHoldoffTime(holdoffTime);
    }
    public sCircuitId circuitId()
    {
        return _delegate.circuitId();
    }
    public void setReverseUpsrReversion(sRevertiveBehavior revertiveBehavior)
        throws xConnectionTypeError
    {
        _delegate.setReverseUpsrReversion(revertiveBehavior);
    }
}
