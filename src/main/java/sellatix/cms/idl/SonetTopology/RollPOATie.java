/*
 * Serves Roll requests by forwarding each RollOperations call to a replaceable delegate, so the
 * implementation need not extend RollPOA. An optional POA overrides the inherited default.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.PortableServer.POA;

public class RollPOATie extends RollPOA
{
  private RollOperations _delegate;

  private POA _poa;
  /**
   * The delegate must be non-null before requests arrive, since every operation dereferences it.
   */
  public RollPOATie (RollOperations delegate)
  {
    this._delegate = delegate;
  }
  public RollPOATie (RollOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public sellatix.cms.idl.SonetTopology.Roll _this()
  {
    return sellatix.cms.idl.SonetTopology.RollHelper.narrow(super._this_object());
  }
  public sellatix.cms.idl.SonetTopology.Roll _this(org.omg.CORBA.ORB orb)
  {
    return sellatix.cms.idl.SonetTopology.RollHelper.narrow(super._this_object(orb));
  }
  public RollOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(RollOperations delegate)
  {
    this._delegate = delegate;
  }
  public POA _default_POA()
  {
    // The POA is null when the tie is built with the one-argument constructor, in which case the
    // inherited default POA is used.
    if (_poa != null)
    {
      return _poa;
    }
    else
    {
      return super._default_POA();
    }
  }
  public void rollCancel() throws sellatix.cms.idl.SonetTopology.xRollNotConnected
  {
    _delegate.rollCancel();
  }

  public void destroyRoll() throws sellatix.cms.idl.SonetTopology.xConnectionInRoll
  {
    _delegate.destroyRoll();
  }

  public int connectionIndex()
  {
    return _delegate.connectionIndex();
  }

  public void rollComplete() throws sellatix.cms.idl.SonetTopology.xNoRollCondition, sellatix.cms.idl.SonetTopology.xNoRollValidSignal, sellatix.cms.idl.SonetTopology.xInvalidRollMode, sellatix.cms.idl.SonetTopology.xRollNotConnected
  {
    // Any of the four declared exceptions from the delegate passes through unchanged, and _invoke
    // turns it into an exception reply.
    _delegate.rollComplete();
  }

  public boolean setRollControlled()
  {
    return _delegate.setRollControlled();
  }

}
