/*
 * Mutable data struct with a link-up flag, an admin state and a negotiated flow-control value,
 * read and written by sAsapEtherLineInfoHelper in declaration order.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Common.eAdminState;

public final class sAsapEtherLineInfo implements org.omg.CORBA.portable.IDLEntity
{
  public boolean linkUp = false;
  public eAdminState adminState = null;
  public eFlowControlNegotiated flowControl = null;

  public sAsapEtherLineInfo ()
  {
  } // ctor

  public sAsapEtherLineInfo (boolean _linkUp, eAdminState _adminState, eFlowControlNegotiated _flowControl)
  {
    linkUp = _linkUp;
    adminState = _adminState;
    flowControl = _flowControl;
  } // ctor

} // class sAsapEtherLineInfo
