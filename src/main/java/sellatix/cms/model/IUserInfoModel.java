package sellatix.cms.model;

import java.util.Date;

/**
 * A user of a node.
 */
public interface IUserInfoModel
{
    public int getFailedLoginCount();
    public Date getLastLoginTime();
    public boolean getLockedOut();
    public String getName();
    public int getPermissionLevel();
    public boolean getUserDisabled();
    public boolean getUserForcePasswordChange();
}
