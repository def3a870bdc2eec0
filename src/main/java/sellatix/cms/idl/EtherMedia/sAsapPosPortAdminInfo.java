/*
 * Mutable data struct pairing a POS framing type with a payload check type; both fields start null
 * unless set through the second constructor or directly.
 */
package sellatix.cms.idl.EtherMedia;

public final class sAsapPosPortAdminInfo implements org.omg.CORBA.portable.IDLEntity
{
  public ePosFramingType posFraming = null;
  public eEncapCrcType payloadFCS = null;

  public sAsapPosPortAdminInfo ()
  {
  } // ctor

  public sAsapPosPortAdminInfo (ePosFramingType _posFraming, eEncapCrcType _payloadFCS)
  {
    posFraming = _posFraming;
    payloadFCS = _payloadFCS;
  } // ctor

} // class sAsapPosPortAdminInfo
