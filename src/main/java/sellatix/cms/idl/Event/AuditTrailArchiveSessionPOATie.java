/*
 * Lets a class that only implements the session operations act as a servant, by forwarding each
 * call to a delegate. It can optionally fix the POA that _default_POA returns.
 */
package sellatix.cms.idl.Event;

import org.omg.PortableServer.POA;

public class AuditTrailArchiveSessionPOATie
  extends AuditTrailArchiveSessionPOA
{
  private AuditTrailArchiveSessionOperations _delegate;
  /**
   * Stays null with the one-argument constructor, so _default_POA falls back to the superclass.
   */
  private POA _poa;
  public AuditTrailArchiveSessionPOATie(AuditTrailArchiveSessionOperations delegate)
  {
    _delegate = delegate;
  }
  public AuditTrailArchiveSessionPOATie(AuditTrailArchiveSessionOperations delegate, POA poa)
  {
    _delegate = delegate;
    _poa = poa;
  }
  public AuditTrailArchiveSession _this()
  {
    return AuditTrailArchiveSessionHelper.narrow(_this_object());
  }
  public AuditTrailArchiveSession _this(org.omg.CORBA.ORB orb)
  {
    return AuditTrailArchiveSessionHelper.narrow(_this_object(orb));
  }
  public AuditTrailArchiveSessionOperations _delegate()
  {
    return _delegate;
  }
  public void _delegate(AuditTrailArchiveSessionOperations delegate)
  {
    _delegate = delegate;
  }
  public POA _default_POA()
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
  public void complete(boolean doArchive)
    {
    // With no delegate set, this throws NullPointerException.
    _delegate.complete(doArchive);
  } // complete

}
