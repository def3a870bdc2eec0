package sellatix.cms.model;

import java.util.Date;

/**
 * A user of a node; users sort by name (the network's user list is a sorted set of them).
 */
public interface IUserInfoModel extends Comparable
{
    /**
     * Raw Comparable: compareTo takes an Object, so the compiler does not check what is compared.
     */
    public int getFailedLoginCount();
    public Date getLastLoginTime();
    public boolean getLockedOut();
    public String getName();
    public int getPermissionLevel();
    public boolean getUserDisabled();
    public boolean getUserForcePasswordChange();
}
