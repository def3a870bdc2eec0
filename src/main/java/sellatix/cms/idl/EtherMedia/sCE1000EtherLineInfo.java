/*
 * Data record for an admin state, a link flag, a flow control value and an optics type, marshalled
 * by sCE1000EtherLineInfoHelper in declaration order.
 */
package sellatix.cms.idl.EtherMedia;

import sellatix.cms.idl.Common.eAdminState;

import org.omg.CORBA.portable.IDLEntity;

public final class sCE1000EtherLineInfo implements IDLEntity
{

    public eAdminState adminState;
    public boolean linkUp;
    /**
     * Uses the same enum type, and so the same helper, as flowControl in
     * sCE1000EtherLineAdminInfo.
     */
    public eFlowControlNegotiated flowControlStatus;
    public eGigEtherOptics opticsType;

    public sCE1000EtherLineInfo()
    {
    }

    public sCE1000EtherLineInfo(eAdminState _adminState, boolean _linkUp, eFlowControlNegotiated _flowControlStatus, eGigEtherOptics _opticsType)
    {
        adminState = _adminState;
        linkUp = _linkUp;
        flowControlStatus = _flowControlStatus;
        opticsType = _opticsType;
    }
}
