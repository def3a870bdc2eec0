/*
 * Tie servant that runs a separate GeneralOperations object through the GeneralPOA skeleton. Each
 * operation forwards to that delegate, so the implementation does not have to extend the skeleton.
 * The delegate can be replaced at runtime with _delegate(GeneralOperations).
 */
package sellatix.cms.idl.FCTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

public class GeneralPOATie extends GeneralPOA
{
    private GeneralOperations _delegate;

    /**
     * Optional POA set only by the two-argument constructor; when it is null, _default_POA falls
     * back to the inherited default.
     */
    private org.omg.PortableServer.POA _poa;
    public GeneralPOATie(GeneralOperations delegate)
    {
        this._delegate = delegate;
    }

    public GeneralPOATie(GeneralOperations delegate, org.omg.PortableServer.POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }

    public General _this()
    {
        return GeneralHelper.narrow(super._this_object());
    }

    public General _this(org.omg.CORBA.ORB orb)
    {
        return GeneralHelper.narrow(super._this_object(orb));
    }

    public GeneralOperations _delegate()
    {
        return this._delegate;
    }

    public void _delegate(GeneralOperations delegate)
    {
        this._delegate = delegate;
    }

    public org.omg.PortableServer.POA _default_POA()
    {
        if (_poa != null)
        {
            return _poa;
        }
        else
        {
            return super._default_POA();
        }
    }


    public int[] listAllConnections()
    {
                return _delegate.listAllConnections();
    }


    public void deleteFCTrunkConnection(int iFCTrunkConnectionId) throws xNoSuchFCTrunkConnectionId
    {
                // Exceptions from the delegate pass through unchanged to GeneralPOA._invoke, which
                // writes the declared ones into an exception reply.
                _delegate.deleteFCTrunkConnection(iFCTrunkConnectionId);
    }


    public int createFCTrunkConnection(int iFCTrunkInterfaceID, int iRemoteSwitchID) throws xWrongInterfaceType, xUnsupportFCTrunkMapping, xNoSuchInterface
    {
                return _delegate.createFCTrunkConnection(iFCTrunkInterfaceID, iRemoteSwitchID);
    }

} // class GeneralPOATie
