/*
 * Struct pairing an sTnaAddr with a coreNetworkId number that is sent as an unsigned short.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sUcpInterfaceRw implements IDLEntity
{
  public sTnaAddr tnaAddr;
  public short coreNetworkId;

  public sUcpInterfaceRw()
  {
  } // ctor

  public sUcpInterfaceRw(sTnaAddr _tnaAddr, short _coreNetworkId)
  {
    tnaAddr = _tnaAddr;
    coreNetworkId = _coreNetworkId;
  } // ctor

} // class sUcpInterfaceRw
