/*
 * Lets any DefaultsOperations object serve requests without extending DefaultsPOA. DefaultsPOA's
 * _invoke calls the overrides here, and each one passes its arguments unchanged to the held
 * delegate. The delegate's result or declared exception goes back through the skeleton. The
 * delegate can be replaced at run time, and a POA given at construction overrides the default POA
 * reported for the servant.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.sNamesWithType;
import sellatix.cms.idl.OnsError.xProvisionError;

public class DefaultsPOATie extends DefaultsPOA
{ // begin DefaultsPOATie
    /**
     * Target of every forwarded call; it must be set before requests arrive, since each override
     * dereferences it without a null check.
     */
    private DefaultsOperations _delegate;
    /**
     * Stays null when the one-argument constructor is used, which makes _default_POA fall back to
     * the inherited choice.
     */
    private org.omg.PortableServer.POA _poa;

    //========================================
    public DefaultsPOATie (DefaultsOperations dOp)
    { // begin constructor
        this._delegate = dOp;
    } // end constructor

    //========================================
    public DefaultsPOATie (DefaultsOperations dOp, org.omg.PortableServer.POA poa)
    { // begin constructor
        this._delegate = dOp;
        this._poa = poa;
    } // end constructor

    //========================================
    public Defaults _this()
    { // begin _this
        // Same narrowing as in DefaultsPOA, restated here for the tie.
        return DefaultsHelper.narrow(_this_object());
    } // end _this

    //========================================
    public Defaults _this(org.omg.CORBA.ORB orb)
    { // begin _this
        return DefaultsHelper.narrow(_this_object(orb));
    } // end _this

    //========================================
    public DefaultsOperations _delegate()
    { // begin _delegate
        return _delegate;
    } // end _delegate

    //========================================
    public void _delegate(DefaultsOperations dOp)
    { // begin _delegate
        // Requests that arrive after the swap go to the new delegate; the tie keeps no other
        // per-delegate state.
        this._delegate = dOp;
    } // end _delegate

    //========================================
    public org.omg.PortableServer.POA _default_POA()
    { // begin _default_POA
        // A POA given at construction wins; otherwise the inherited Servant implementation chooses
        // the POA.
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    } // end _default_POA

    //========================================
    public void allowUpsrOverOnePlusOne(boolean allow)
    { // begin allowUpsrOverOnePlusOne
        // Reached through the _set_allowUpsrOverOnePlusOne operation in the skeleton's dispatch
        // table.
        _delegate.allowUpsrOverOnePlusOne(allow);
    } // end allowUpsrOverOnePlusOne

    //========================================
    public void removeClientDefault(java.lang.String varName)  throws xProvisionError,xNoSuchDefault
    { // begin removeClientDefault
        // Declared xProvisionError and xNoSuchDefault from the delegate pass straight through to
        // the skeleton, which marshals them.
        _delegate.removeClientDefault(varName);
    } // end removeClientDefault

    //========================================
    public void setShowLoopbackAlarmsOnPortsUndergoingMaintenance(boolean show)
    { // begin setShowLoopbackAlarmsOnPortsUndergoingMaintenance
        _delegate.setShowLoopbackAlarmsOnPortsUndergoingMaintenance(show);
    } // end setShowLoopbackAlarmsOnPortsUndergoingMaintenance

    //========================================
    public java.lang.String getClientDefault(java.lang.String varName)  throws xProvisionError,xNoSuchDefault
    { // begin getClientDefault
        return _delegate.getClientDefault(varName);
    } // end getClientDefault

    //========================================
    public sNamesWithType[] getClientDefaults()
    { // begin getClientDefaults
        return _delegate.getClientDefaults();
    } // end getClientDefaults

    //========================================
    public boolean getRaiseConditionOnEmptySlot()
    { // begin getRaiseConditionOnEmptySlot
        return _delegate.getRaiseConditionOnEmptySlot();
    } // end getRaiseConditionOnEmptySlot

    //========================================
    public boolean getShowLoopbackAlarmsOnPortsUndergoingMaintenance()
    { // begin getShowLoopbackAlarmsOnPortsUndergoingMaintenance
        return _delegate.getShowLoopbackAlarmsOnPortsUndergoingMaintenance();
    } // end getShowLoopbackAlarmsOnPortsUndergoingMaintenance

    //========================================
    public void setRaiseConditionOnEmptySlot(boolean raise)  throws xInvalidOperation
    { // begin setRaiseConditionOnEmptySlot
        _delegate.setRaiseConditionOnEmptySlot(raise);
    } // end setRaiseConditionOnEmptySlot

    //========================================
    public void setDefaultCircuitAdminState(eAdminState state)  throws xConfigError,xInvalidOperation
    { // begin setDefaultCircuitAdminState
        // Declared exceptions from the delegate propagate unchanged; the skeleton turns them into
        // an exception reply.
        _delegate.setDefaultCircuitAdminState(state);
    } // end setDefaultCircuitAdminState

    //========================================
    public eAdminState getDefaultCircuitAdminState()  throws xConfigError,xInvalidOperation
    { // begin getDefaultCircuitAdminState
        return _delegate.getDefaultCircuitAdminState();
    } // end getDefaultCircuitAdminState

    //========================================
    public boolean allowUpsrOverOnePlusOne()
    { // begin allowUpsrOverOnePlusOne
        // Reached through the _get_allowUpsrOverOnePlusOne operation in the skeleton's dispatch
        // table.
        return _delegate.allowUpsrOverOnePlusOne();
    } // end allowUpsrOverOnePlusOne

    //========================================
    public void setClientDefault(java.lang.String varName, java.lang.String varValue)  throws xProvisionError
    { // begin setClientDefault
        // Arguments keep their order, name first and value second, as read from the request
        // stream.
        _delegate.setClientDefault(varName,varValue);
    } // end setClientDefault

} // end DefaultsPOATie
