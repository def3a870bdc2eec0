/*
 * Plain data carrier that pairs a product configuration's attrs with its operational_status.
 * sProductConfigRespHelper reads and writes the two fields in declaration order.
 */
package sellatix.cms.idl.Lmp;

public final class sProductConfigResp implements org.omg.CORBA.portable.IDLEntity
{

  /**
   * Both fields start null and must be filled before the value is written.
   */
  public sellatix.cms.idl.Lmp.sProductConfigAttrs attrs = null;
  public sellatix.cms.idl.Lmp.eProductConfigOperationalState operational_status = null;

  public sProductConfigResp ()
  {
  } // ctor

  public sProductConfigResp (sellatix.cms.idl.Lmp.sProductConfigAttrs _attrs, sellatix.cms.idl.Lmp.eProductConfigOperationalState _operational_status)
  {
    attrs = _attrs;
    operational_status = _operational_status;
  } // ctor

} // class sProductConfigResp
