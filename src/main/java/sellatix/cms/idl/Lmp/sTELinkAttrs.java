/*
 * Mutable record with four fields, admin_status, remote_ne, rem_un_id and mux_cap.
 * sTELinkAttrsHelper streams them in that order.
 */
package sellatix.cms.idl.Lmp;

public final class sTELinkAttrs implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.eAdminState admin_status = null;
  public sellatix.cms.idl.Common.sIpAddr remote_ne = null;
  /**
   * Travels as an unsigned 32-bit value, so numbers above 2147483647 show up negative in this Java
   * int.
   */
  public int rem_un_id = (int)0;
  public sellatix.cms.idl.Lmp.eMuxCap mux_cap = null;

  public sTELinkAttrs ()
  {
  } // ctor

  public sTELinkAttrs (sellatix.cms.idl.Common.eAdminState _admin_status, sellatix.cms.idl.Common.sIpAddr _remote_ne, int _rem_un_id, sellatix.cms.idl.Lmp.eMuxCap _mux_cap)
  {
    admin_status = _admin_status;
    remote_ne = _remote_ne;
    rem_un_id = _rem_un_id;
    mux_cap = _mux_cap;
  } // ctor

} // class sTELinkAttrs
