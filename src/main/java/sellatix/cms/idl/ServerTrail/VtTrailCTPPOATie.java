/*
 * Lets an object that only implements VtTrailCTPOperations act as a servant. Each operation is
 * forwarded unchanged to the held delegate. An optional POA given at construction replaces the
 * default POA.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.PortableServer.POA;

public class VtTrailCTPPOATie extends VtTrailCTPPOA
{
  /**
   * Must be set before any request arrives; the setter can swap it at run time, and later calls
   * then go to the new object.
   */
  private VtTrailCTPOperations _delegate;
  private POA _poa;

  // C onstru tor es

  public VtTrailCTPPOATie (VtTrailCTPOperations delegate)
  {
    this._delegate = delegate;
  }

  public VtTrailCTPPOATie (VtTrailCTPOperations delegate, org.omg.PortableServer.POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }

  public VtTrailCTP _this ()
  {
    return VtTrailCTPHelper.narrow(super._this_object());
  }

  public VtTrailCTP _this (org.omg.CORBA.ORB orb)
  {
    return VtTrailCTPHelper.narrow(super._this_object(orb));
  }

  public VtTrailCTPOperations _delegate ()
  {
    return this._delegate;
  }

  public void _delegate (VtTrailCTPOperations delegate)
  {
    this._delegate = delegate;
  }

  /**
   * Uses the POA given to the constructor, or falls back to the Servant default when none was
   * given.
   */
  public org.omg.PortableServer.POA _default_POA ()
  {
    if (this._poa != null)
      return this._poa;
    else
      return super._default_POA ();
  }

  /**
   * The forwarding methods add no logic; results and exceptions come straight from the delegate.
   */
  public sellatix.cms.idl.ServerTrail.TrailCTPPackage.sTrailCTPData getTrailCTPData ()
  {
    return _delegate.getTrailCTPData ();
  } // getTrailCTPData

  public sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPEnd ()
  {
    return _delegate.getTrailCTPEnd ();
  } // getTrailCTPEnd

  public void destroyVtTrailCTP ()
  {
    _delegate.destroyVtTrailCTP ();
  } // destroyVtTrailCTP

  public sellatix.cms.idl.SonetTopology.sVtDef getTrailCTPStart ()
  {
    return _delegate.getTrailCTPStart ();
  } // getTrailCTPStart

  public boolean inUse ()
  {
    return _delegate.inUse ();
  } // inUse

} // class VtTrailCTPPOATie
