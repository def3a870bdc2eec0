/*
 * Lets any RootOperations implementation serve Root requests. topLevelObjects is forwarded to
 * _delegate, and _default_POA returns the POA given at construction or, if there is none, the
 * superclass default.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.ORB;
import org.omg.PortableServer.POA;

public class RootPOATie extends RootPOA
{
  private RootOperations _delegate;

  private POA _poa;
  public RootPOATie (RootOperations delegate)
  {
    _delegate = delegate;
  }
  public RootPOATie (RootOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public sellatix.cms.idl.Node.Root _this()
  {
    return sellatix.cms.idl.Node.RootHelper.narrow (super._this_object());
  }
  public sellatix.cms.idl.Node.Root _this(ORB orb)
  {
    return sellatix.cms.idl.Node.RootHelper.narrow (super._this_object(orb));
  }
  public RootOperations _delegate()
  {
    return _delegate;
  }
  /**
   * Replaces the target for later topLevelObjects calls; a null delegate makes those calls throw
   * NullPointerException.
   */
  public void _delegate (RootOperations delegate)
  {
    _delegate = delegate;
  }
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }

  public sellatix.cms.idl.Node.sNamedRef[] topLevelObjects ()
  {
    return _delegate.topLevelObjects();
  } // topLevelObjects

} // class RootPOATie
