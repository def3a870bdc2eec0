/*
 * Lets any OchncCircuitsOperations implementation serve CORBA requests without extending the POA
 * class. The inherited _invoke reads each request and calls the operation methods here. Each of
 * them forwards to the delegate object and returns its result, or lets its exception pass back to
 * _invoke. An optional POA given at construction overrides the default POA this servant reports.
 * The delegate can be read or replaced at any time through the _delegate accessor pair.
 */
package sellatix.cms.idl.OpticsTopology;

public class OchncCircuitsPOATie extends OchncCircuitsPOA {

    /**
     * Leaves _poa null, so _default_POA falls back to the inherited default.
     */
    public OchncCircuitsPOATie(OchncCircuitsOperations delegate)
    {
        _delegate = delegate;
    }
    public OchncCircuitsPOATie(OchncCircuitsOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    public sellatix.cms.idl.OpticsTopology.OchncCircuits _this()
    {
        return OchncCircuitsHelper.narrow(_this_object());
    }
    public sellatix.cms.idl.OpticsTopology.OchncCircuits _this(org.omg.CORBA.ORB orb)
    {
        return OchncCircuitsHelper.narrow(_this_object(orb));
    }
    public OchncCircuitsOperations _delegate() {
        return _delegate;
    }
    /**
     * Replacing the delegate changes which implementation handles later requests. No null check is
     * made, and a null delegate makes each forwarded call throw NullPointerException.
     */
    public void _delegate(OchncCircuitsOperations delegate){
        _delegate = delegate;
    }
    /**
     * Uses the POA given to the two-argument constructor when there is one; otherwise the
     * superclass decides.
     */
    public org.omg.PortableServer.POA _default_POA()
    {
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    /**
     * Each operation from here on passes its arguments through unchanged and returns the
     * delegate's result. Declared exceptions propagate so the dispatcher can turn them into
     * exception replies.
     */
    public sOchPath getAllOchListFromPort(int port) throws sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getAllOchListFromPort(port);
    }
    public int[] getAvailEntitiesForOchTrail(sellatix.cms.idl.Common.eWavelength wl, sellatix.cms.idl.Equipment.eEqType eqt) throws sellatix.cms.idl.OpticsTopology.xAlreadyInUse {
        return _delegate.getAvailEntitiesForOchTrail(wl,eqt);
    }
    public int[] getAvailOchncPathEntities(sellatix.cms.idl.Common.eWavelength wl, int trunkPort) throws sellatix.cms.idl.OpticsTopology.xAlreadyInUse, sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getAvailOchncPathEntities(wl,trunkPort);
    }
    public sellatix.cms.idl.SonetTopology.OchncConnection[] getAllOchncConnectionListFromPort(int port) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getAllOchncConnectionListFromPort(port);
    }
    public int[] getAddPortsForOchnc() {
        return _delegate.getAddPortsForOchnc();
    }
    public int[] getClientPorts() {
        return _delegate.getClientPorts();
    }
    public int[] getOchTrailTrunkPort(int portIndex) throws sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getOchTrailTrunkPort(portIndex);
    }
    public sellatix.cms.idl.SonetTopology.OchncConnection getOchncConnection(sOchncDef ochncDef) throws sellatix.cms.idl.Optics.xFeatureUnsupported {
        return _delegate.getOchncConnection(ochncDef);
    }
    public int getEntityForOchncPath(sOchncDef ochncDef) throws sellatix.cms.idl.Optics.xFeatureUnsupported {
    	return _delegate.getEntityForOchncPath(ochncDef);
    }
    public int[] getOchncLineReverseEntitiesPair(int shelf, int card) throws sellatix.cms.idl.OpticsTopology.xWrongPathType, sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getOchncLineReverseEntitiesPair(shelf,card);
    }
    public int[] getAvailEntitiesForOchnc(sellatix.cms.idl.Common.eWavelength wl, eOchncPathType ochncPath) throws sellatix.cms.idl.OpticsTopology.xAlreadyInUse, sellatix.cms.idl.OpticsTopology.xWrongPathType {
        return _delegate.getAvailEntitiesForOchnc(wl,ochncPath);
    }
    public sellatix.cms.idl.SonetTopology.OchTrailConnection[] getAllOchTrailConnectionListFromPort(int port) throws sellatix.cms.idl.SonetTopology.xNoSuchConnection, sellatix.cms.idl.Equipment.xNoSuchEquipment {
        return _delegate.getAllOchTrailConnectionListFromPort(port);
    }
    public boolean getOchncPathAvailability(sOchncDef ochncDef) throws sellatix.cms.idl.Optics.xFeatureUnsupported {
        return _delegate.getOchncPathAvailability(ochncDef);
    }
    /**
     * Set by the constructors or the setter and used by every forwarding method.
     */
    private OchncCircuitsOperations _delegate;
    private org.omg.PortableServer.POA _poa;

}
