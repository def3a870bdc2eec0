/*
 * Adapts any UcpNeighborOperations implementation to the UcpNeighborPOA skeleton by delegation, so
 * that implementation need not extend Servant. The skeleton's _invoke decodes each request and
 * calls the matching method here. That method forwards to the delegate and passes its return value
 * and declared exceptions straight back.
 */
package sellatix.cms.idl.Ucp;

import org.omg.PortableServer.POA;

public class UcpNeighborPOATie extends UcpNeighborPOA
{
  /**
   * Must be non-null before the first request, since every operation calls it directly; the setter
   * can swap it while the servant stays active.
   */
  private UcpNeighborOperations _delegate;

  /**
   * Null when the one-argument constructor is used, which makes _default_POA fall back to the
   * Servant default.
   */
  private POA _poa;
  public UcpNeighborPOATie(UcpNeighborOperations delegate)
  {
    this._delegate = delegate;
  }
  public UcpNeighborPOATie(UcpNeighborOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public UcpNeighbor _this()
  {
    return UcpNeighborHelper.narrow(_this_object());
  }
  public UcpNeighbor _this(org.omg.CORBA.ORB orb)
  {
    return UcpNeighborHelper.narrow(_this_object(orb));
  }
  public UcpNeighborOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(UcpNeighborOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * Returns the POA passed at construction if there was one, so activation and _this use that POA
   * instead of the default.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  public sUcpInterface[] getUcpInterfaces (short neighborId) throws xNoSuchNeighbor
  {
    return _delegate.getUcpInterfaces (neighborId);
  } // getUcpInterfaces

  public sIpcc[] getIpccList (short neighborId) throws xNoSuchNeighbor
  {
    return _delegate.getIpccList (neighborId);
  } // getIpccList

  public void setRsvpConfig (short neighborId, sRsvpNeighborConfig config) throws xInvalidParams, xNoSuchNeighbor
  {
    _delegate.setRsvpConfig (neighborId, config);
  } // setRsvpConfig

  public short create (sNeighbor newNeighbor) throws xNoMoreNeighbors, xObjDuplicate, xInvalidParams
  {
    return _delegate.create (newNeighbor);
  } // create

  public void delete (short nbrId) throws xNeighborInUse, xNoSuchNeighbor
  {
    _delegate.delete (nbrId);
  } // delete

  public sNeighbor getByNodeId (int nodeId) throws xNoSuchNeighbor
  {
    return _delegate.getByNodeId (nodeId);
  } // getByNodeId

  public sNeighbor get (short nbrId) throws xNoSuchNeighbor
  {
    return _delegate.get (nbrId);
  } // get

  public void setAdminState (short neighborId, eUcpAdminState adminSt)
  {
    _delegate.setAdminState (neighborId, adminSt);
  } // setAdminState

  public void rename (short neighborId, String newName) throws xNodeNameTooLong, xNoSuchNeighbor
  {
    _delegate.rename (neighborId, newName);
  } // rename

  public sNeighbor[] getNeighbors ()
  {
    return _delegate.getNeighbors ();
  } // getNeighbors

} // class UcpNeighborPOATie
