/*
 * Tie servant that lets any VtRollOperations object serve VtRoll requests. The inherited _invoke
 * calls these methods, and each passes straight to _delegate, returning its result and letting its
 * declared exceptions reach the skeleton's catch blocks. A POA given to the constructor overrides
 * the default POA used for activation.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.PortableServer.POA;

public class VtRollPOATie extends VtRollPOA
{
    /**
     * Replaceable through _delegate(VtRollOperations) and never checked for null, so a null
     * delegate fails the next request with a NullPointerException.
     */
    private VtRollOperations _delegate;
    private POA _poa;
    public VtRollPOATie(VtRollOperations delegate)
    {
        this._delegate = delegate;
    }
    public VtRollPOATie(VtRollOperations delegate, POA poa)
    {
        this._delegate = delegate;
        this._poa = poa;
    }
    public VtRoll _this()
    {
        return VtRollHelper.narrow(_this_object());
    }
    public VtRoll _this(org.omg.CORBA.ORB orb)
    {
        return VtRollHelper.narrow(_this_object(orb));
    }
    public VtRollOperations _delegate()
    {
        return this._delegate;
    }
    public void _delegate(VtRollOperations delegate)
    {
        this._delegate = delegate;
    }
    public POA _default_POA()
    {
        // With no POA supplied, the ORB's root POA from Servant is used.
        if(_poa != null)
            return _poa;
        else
            return super._default_POA();
    }
    public sVtDef rollToPath()
    {
        return _delegate.rollToPath();
    }
    public void rollCancel()
        throws xRollNotConnected
    {
        _delegate.rollCancel();
    }
    public sVtDef rollFromPath()
    {
        return _delegate.rollFromPath();
    }
    public sVtDef rollPath()
    {
        return _delegate.rollPath();
    }
    public void destroyRoll()
        throws xConnectionInRoll
    {
        _delegate.destroyRoll();
    }
    public int connectionIndex()
    {
        return _delegate.connectionIndex();
    }
    public void rollComplete()
        throws xNoRollCondition,xNoRollValidSignal,xInvalidRollMode,xRollNotConnected
    {
        _delegate.rollComplete();
    }
    public boolean setRollControlled()
    {
        return _delegate.setRollControlled();
    }
}
