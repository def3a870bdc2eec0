/*
 * Lets an object that only implements VtTapOperations serve as a VtTap servant. Every operation
 * forwards unchanged to the held delegate. Any declared exception the delegate throws passes back
 * up to VtTapPOA._invoke, which marshals it. An optional POA given at construction overrides the
 * inherited _default_POA.
 */
package sellatix.cms.idl.SonetTopology;

public class VtTapPOATie 	extends VtTapPOA
{
  //
  // Our Servant Delegate
  //
  private VtTapOperations _delegate;

  /**
   * Null when the one-argument constructor is used; _default_POA then falls back to the inherited
   * choice.
   */
  private org.omg.PortableServer.POA _poa;
  public VtTapPOATie ( VtTapOperations delegate)
  {
    _delegate = delegate;
  }
  public VtTapPOATie ( VtTapOperations delegate, org.omg.PortableServer.POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public VtTap _this ()
  {
    return VtTapHelper.narrow(_this_object());
  }
  public VtTap _this (org.omg.CORBA.ORB orb)
  {
    return VtTapHelper.narrow(_this_object(orb));
  }
  public VtTapOperations _delegate ()
  {
    return _delegate;
  }
  /**
   * Swaps the target used by every later forwarded call; setting null makes the next forwarded
   * call throw NullPointerException.
   */
  public void _delegate (VtTapOperations delegate)
  {
    _delegate = delegate;
  }
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
//
// IDL:SonetTopology/Tap/_get_testAccessMode:1.0
//
  public eTestAccessMode testAccessMode ()
  {
    // Forwarding methods call the delegate directly, with no checks, and add no behaviour of their
    // own.
    return _delegate.testAccessMode();
  }

//
// IDL:SonetTopology/VtTap/_get_tapA:1.0
//
  public sVtDef tapA ()
  {
    return _delegate.tapA();
  }

//
// IDL:SonetTopology/VtTap/_get_tapB:1.0
//
  public sVtDef tapB ()
  {
    return _delegate.tapB();
  }

//
// IDL:SonetTopology/VtTap/_get_pathE:1.0
//
  public sVtDef pathE ()
  {
    return _delegate.pathE();
  }

//
// IDL:SonetTopology/VtTap/setTestAccessMode:1.0
//
  public void setTestAccessMode (eTestAccessMode tap_mode) throws xInvalidTapMode, xConnectionInService, xTapNotConnected
  {
// The three declared exceptions pass straight through to the skeleton, where each becomes its own
// exception reply.
_delegate.setTestAccessMode(tap_mode);
  }

//
// IDL:SonetTopology/Tap/destroy:1.0
//
  public void destroy ()
  {
_delegate.destroy();
  }

//
// IDL:SonetTopology/VtTap/_get_pathF:1.0
//
  public sVtDef pathF ()
  {
    return _delegate.pathF();
  }

//
// IDL:SonetTopology/VtTap/connectTestAccess:1.0
//
  public void connectTestAccess (sVtDef path, eTestAccessMode tap_mode) throws xPathInUse, xInvalidPath, xBusy, xWrongConnectionType, xInvalidTapMode, xConnectionInRoll, xConnectionInService
  {
_delegate.connectTestAccess(path,tap_mode);
  }

//
// IDL:SonetTopology/Tap/_get_tapNumber:1.0
//
  public short tapNumber ()
  {
    return _delegate.tapNumber();
  }

}
