/*
 * Interface record holding three numeric keys, index, neighborIndex and ccId, together with a
 * nested sDataLink and an sUcpInterfaceRw.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sUcpInterface implements IDLEntity
{
  public int index;
  /**
   * Travels as an unsigned 16-bit value, so values above 32767 appear negative.
   */
  public short neighborIndex;
  public int ccId;
  public sDataLink dataLink;
  public sUcpInterfaceRw rwAttributes;

  public sUcpInterface()
  {
  } // ctor

  public sUcpInterface(int _index, short _neighborIndex, int _ccId, sDataLink _dataLink, sUcpInterfaceRw _rwAttributes)
  {
    index = _index;
    neighborIndex = _neighborIndex;
    ccId = _ccId;
    dataLink = _dataLink;
    rwAttributes = _rwAttributes;
  } // ctor

} // class sUcpInterface
