/*
 * Lets an object that only implements UcpInterfaceOperations be served through the UcpInterfacePOA
 * skeleton without inheriting from it. The skeleton's request dispatch calls the operation methods
 * here, and each one hands its arguments to the held delegate and passes the result and any
 * declared exception back unchanged.
 */
package sellatix.cms.idl.Ucp;

import org.omg.PortableServer.POA;

// ******************************************************************
//         UCP Interface
// ******************************************************************
public class UcpInterfacePOATie extends UcpInterfacePOA
{
  /**
   * Receives every forwarded call, so it must be set before requests arrive because the operations
   * use it without a check; the setter can replace it later.
   */
  private UcpInterfaceOperations _delegate;

  private POA _poa;
  public UcpInterfacePOATie(UcpInterfaceOperations delegate)
  {
    this._delegate = delegate;
  }
  public UcpInterfacePOATie(UcpInterfaceOperations delegate, POA poa)
  {
    this._delegate = delegate;
    this._poa = poa;
  }
  public UcpInterface _this()
  {
    return UcpInterfaceHelper.narrow(_this_object());
  }
  public UcpInterface _this(org.omg.CORBA.ORB orb)
  {
    return UcpInterfaceHelper.narrow(_this_object(orb));
  }
  public UcpInterfaceOperations _delegate()
  {
    return this._delegate;
  }
  public void _delegate(UcpInterfaceOperations delegate)
  {
    this._delegate = delegate;
  }
  /**
   * A POA given to the constructor takes precedence; otherwise the Servant default is used.
   */
  public POA _default_POA()
  {
    if (_poa != null)
      return _poa;
    else
      return super._default_POA();
  }
  public sUcpInterface get (int UcpInterfaceId) throws xNoSuchUcpInterface
  {
    return _delegate.get (UcpInterfaceId);
  } // get

  public void create (sUcpInterface newship) throws xObjDuplicate, xInvalidParams, xNoMoreUcpInterfaces
  {
    _delegate.create (newship);
  } // create

  public void setAttributes (int UcpInterfaceId, sUcpInterfaceRw attr) throws xInvalidParams, xNoSuchUcpInterface
  {
    _delegate.setAttributes (UcpInterfaceId, attr);
  } // setAttributes

  public sUcpInterface[] getUcpInterfaces ()
  {
    return _delegate.getUcpInterfaces ();
  } // getUcpInterfaces

  public void delete (int UcpInterfaceId) throws xInterfaceInUse
  {
    _delegate.delete (UcpInterfaceId);
  } // delete

} // class UcpInterfacePOATie
