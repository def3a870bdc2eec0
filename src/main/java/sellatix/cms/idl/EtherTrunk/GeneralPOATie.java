/*
 * Servant that implements General by passing each operation to a separate GeneralOperations
 * object, so an implementation need not extend the skeleton. The delegate can be swapped at run
 * time with the one-argument _delegate method, and each forwarded call uses whichever delegate is
 * set at that moment. When a POA is given at construction, _default_POA returns it instead of the
 * inherited default.
 */
package sellatix.cms.idl.EtherTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

/**
 * Tie servant for General that forwards every operation to a delegate.
 */
public class GeneralPOATie extends GeneralPOA
{
    public GeneralPOATie(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    
    public GeneralPOATie(GeneralOperations delegate, org.omg.PortableServer.POA poa)
    {
        _delegate = delegate;
        _poa = poa;
    }
    
    public General _this()
    {
        return GeneralHelper.narrow(_this_object());
    }
    
    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(_this_object(orb));
    }
    
    public GeneralOperations _delegate()
    {
        return _delegate;
    }
    
    public void _delegate(GeneralOperations delegate)
    {
        _delegate = delegate;
    }
    
    public org.omg.PortableServer.POA _default_POA()
    {
        // The one-argument constructor leaves _poa null, and a null _poa selects the inherited
        // default POA here.
        if (_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    
    public int[] listAllConnections()
    {
        return _delegate.listAllConnections();
    }
    
    public void deleteEtherTrunkConnection(int ConnectionId)
        throws xNoSuchEtherTrunkConnectionId
    {
        _delegate.deleteEtherTrunkConnection(ConnectionId);
    }
    
    public int createEtherTrunkConnection(int TCCchannelA, int TCCchannelZ)
        throws xWrongInterfaceType, 
               xUnsupportEtherTrunkMapping, 
               xNoSuchInterface
    {
        return _delegate.createEtherTrunkConnection(TCCchannelA,TCCchannelZ);
    }
    
    private GeneralOperations _delegate;
    private org.omg.PortableServer.POA _poa;
}
