package sellatix.cms.model;

import java.util.Date;

/**
 * A user session active on a node: who, from where, since when and of what kind.
 */
public interface IActiveUserInfoModel
{
    public Date getActivityTime();
    public IIpAddr getClientIpAddress();
    public Date getLoginTime();
    public int getSessionTicket();
    /**
     * The session type is free text, not a numbered constant.
     */
    public String getSessionType();
    public String getUserId();
}
