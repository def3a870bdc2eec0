/*
 * Three-field data struct holding port state, port rate and a link-recovery flag, with public
 * fields and no checks. sFCLineAdminInfo_V1Helper handles its encoding.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCLineAdminInfo_V1 implements org.omg.CORBA.portable.IDLEntity
{
  public sellatix.cms.idl.Common.eAdminState portState;
  public sellatix.cms.idl.FCMedia.eFCRateType portRate;
  public boolean portLinkRecovery;

  public sFCLineAdminInfo_V1()
  {
  }

  public sFCLineAdminInfo_V1(sellatix.cms.idl.Common.eAdminState _portState, sellatix.cms.idl.FCMedia.eFCRateType _portRate, boolean _portLinkRecovery)
  {
    portState = _portState;
    portRate = _portRate;
    portLinkRecovery = _portLinkRecovery;
  }

}
