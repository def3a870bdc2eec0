package sellatix.cms.idl.SonetTopology;

/**
 * Interface definition : OchTrailAdit
**/

public class OchTrailAditPOATie extends OchTrailAditPOA
{
    // Constructors
    public OchTrailAditPOATie(OchTrailAditOperations delegate) {
        // With no POA given, _poa stays null and _default_POA falls back to the superclass.
        _delegate = delegate;
    }
    /**
     * Passing a POA here makes _this() and activation use that POA in place of the root default.
     */
    public OchTrailAditPOATie(OchTrailAditOperations delegate, org.omg.PortableServer.POA poa) {
        _delegate = delegate;
        _poa = poa;
    }
    public sellatix.cms.idl.SonetTopology.OchTrailAdit _this()
    {
        // Narrowing fails unless the servant is active or can be activated implicitly on its POA.
        return sellatix.cms.idl.SonetTopology.OchTrailAditHelper.narrow(_this_object());
    }
    public sellatix.cms.idl.SonetTopology.OchTrailAdit _this(org.omg.CORBA.ORB orb)
    {
        return sellatix.cms.idl.SonetTopology.OchTrailAditHelper.narrow(_this_object(orb));
    }
    public OchTrailAditOperations _delegate() {
        // The servant keeps no state of its own; every operation goes to this delegate.
        return _delegate;
    }
    public void _delegate(OchTrailAditOperations delegate) {
        // Swapping the delegate takes effect for later calls only; a call already running keeps
        // the object it started with.
        _delegate = delegate;
    }
    public org.omg.PortableServer.POA _default_POA()
    {
        if (_poa != null) {
            // An explicit POA wins over the superclass default.
            return _poa;
        }
        else {
            return super._default_POA();
        }
    }
    /**
     * Operation connectionType
     *
     * @return a eConnectionType
    **/
    public sellatix.cms.idl.SonetTopology.eConnectionType connectionType()
    {
        // A null delegate makes this and every other operation fail with NullPointerException.
        return _delegate.connectionType();
    }
    /**
     * Operation getConnectionName
     *
     * @return a java.lang.String
    **/
    public java.lang.String getConnectionName()
    {
        return _delegate.getConnectionName();
    }
    /**
     * Operation adminState
     *
     * @return a eAdminState
    **/
    public sellatix.cms.idl.Common.eAdminState adminState()
    {
        return _delegate.adminState();
    }
    /**
     * Operation setConnectionName - raises ( xInvalidCircuitName )
     *
     * @param _connectionName - a java.lang.String
     * @return a void
    **/
    public void setConnectionName(java.lang.String _connectionName)
        throws sellatix.cms.idl.Circuits.xInvalidCircuitName
    {
        // xInvalidCircuitName from the delegate goes up to the skeleton, which turns it into an
        // exception reply.
        _delegate.setConnectionName(_connectionName);
    }
    /**
     * Operation circuitId
     *
     * @return a sCircuitId
    **/
    public sellatix.cms.idl.Circuits.sCircuitId circuitId()
    {
        return _delegate.circuitId();
    }
    /**
     * Operation inUse
     *
     * @return a boolean
    **/
    public boolean inUse()
    {
        return _delegate.inUse();
    }
    /**
     * Operation getServiceState
     *
     * @return a sServiceState
    **/
    public sellatix.cms.idl.Common.sServiceState getServiceState()
    {
        return _delegate.getServiceState();
    }
    /**
     * Operation circuitId
     *
     * @param _circuitId - a sCircuitId
     * @return a void
    **/
    public void circuitId(sellatix.cms.idl.Circuits.sCircuitId _circuitId)
    {
        // This is the attribute setter; it shares its name with the getter above and differs only
        // in its argument.
        _delegate.circuitId(_circuitId);
    }
    /**
     * Operation paths
     *
     * @return a sOchncPathDef[]
    **/
    public sellatix.cms.idl.SonetTopology.sOchncPathDef[] paths()
    {
        return _delegate.paths();
    }
    /**
     * Operation setAdminState - raises ( xTestAccessActive, xInvalidState )
     *
     * @param state - a eAdminState
     * @param stateCommand - a eEdAdminStateCmd
     * @return a void
    **/
    public void setAdminState(sellatix.cms.idl.Common.eAdminState state, sellatix.cms.idl.Common.eEdAdminStateCmd stateCommand)
        throws sellatix.cms.idl.SonetTopology.xTestAccessActive, sellatix.cms.idl.If.xInvalidState
    {
        // Both checked exceptions go up unchanged so the skeleton can marshal them as user
        // exceptions.
        _delegate.setAdminState(state, stateCommand);
    }
    /**
     * Operation destroy - raises ( xBusy )
     *
     * @return a void
    **/
    public void destroy()
        throws sellatix.cms.idl.SonetTopology.xBusy
    {
        // xBusy goes back to the client as an exception reply.
        _delegate.destroy();
    }
    /**
     * Operation objIndex
     *
     * @return a int
    **/
    public int objIndex()
    {
        // The skeleton writes this as an IDL unsigned long, so a negative int reaches clients as a
        // large value.
        return _delegate.objIndex();
    }
    // Data Members
    private OchTrailAditOperations _delegate;
    /**
     * This is null unless the two-argument constructor was used.
     */
    private org.omg.PortableServer.POA _poa;
} // class OchTrailAditPOATie
