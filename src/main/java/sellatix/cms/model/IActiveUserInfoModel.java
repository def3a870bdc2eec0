package sellatix.cms.model;

import java.util.Date;

public interface IActiveUserInfoModel
{
    public Date getActivityTime();
    public IIpAddr getClientIpAddress();
    public Date getLoginTime();
    public int getSessionTicket();
    public String getSessionType();
    public String getUserId();
}
