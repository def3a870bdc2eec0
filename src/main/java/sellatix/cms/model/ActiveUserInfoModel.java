/*
 * Holds a snapshot of one logged-in session, built once from an sActiveUserInfo record: user,
 * security level, client address, session type, login and last-activity times, and ticket. Times
 * become Date values using the node's time zone abbreviations from the NodeModelDelegate. The
 * getters only hand back the stored fields. Equality uses user, level and client address, while
 * ordering and hashing use the user id alone.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sTime;
import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.eSessionType;
import sellatix.cms.idl.Security.sActiveUserInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

/**
 * Implements IActiveUserInfoModel.
 */
public class ActiveUserInfoModel implements IActiveUserInfoModel {

    private static final SDebug db = new SDebug("ActiveUserInfoModel");

    /**
     * The pattern matches the text getDate assembles. Numeric fields are parsed without needing
     * zero padding, and the last field is a zone abbreviation. One formatter is shared by every
     * instance.
     */
    private static final SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z");

    private String userId;
    private eSecurityLevel securityLevel;
    private IIpAddr clientIp;
    private eSessionType sessionType;
    private Date loginTime;
    private Date activityTime;
    private int ticket;

    public ActiveUserInfoModel(NodeModelDelegate model, sActiveUserInfo userInfo) {

        this.userId = userInfo.userId;
        this.securityLevel = eSecurityLevel.from_int(userInfo.securityLevel.value());
        this.clientIp = IpAddrFactory.getIIpAddr(userInfo.clientIpAddress);
        this.sessionType = eSessionType.from_int(userInfo.sessionType.value());

        // A year of zero marks an unset time, so the field stays null instead of being parsed; the
        // same check applies to activityTime below.
        if (userInfo.loginTime.year != 0) {
            loginTime = getDate(model, userInfo.loginTime);
        }
        if (userInfo.activityTime.year != 0) {
            activityTime = getDate(model, userInfo.activityTime);
        }

        this.ticket = userInfo.ticket;
    }

    /**
     * Builds "month/day/year hour:minute:second zone" from the sTime fields and parses it with
     * sdf. It takes the daylight abbreviation when dstInEffect is set and the standard one
     * otherwise. On a parse failure it logs the text and returns null.
     */
    private Date getDate(NodeModelDelegate model, sTime time) {

        Date d = null;
        CtcTimeZone ttz;
        ttz = model.getCtcTimeZone();
        String str;
        str = "" + time.month + "/" + time.day + "/" + time.year
                + " " + time.hour + ":" + time.minute + ":" + time.second
                + " " + (time.dstInEffect ? ttz.getDstTzAbbreviation()
                                          : ttz.getStandTzAbbreviation());
        try {
            d = sdf.parse(str);
        } catch (ParseException pe) {
            db.info("failed to parse date(" + str + "): ");
        }
        return d;
    }

    public String getUserId() {
        return this.userId;
    }

    public int getPermissionLevel() {
        return securityLevel.value();
    }

    public eSecurityLevel getSecurityLevel() {
        return securityLevel;
    }

    public IIpAddr getClientIpAddress() {
        return clientIp;
    }

    public String getSessionType() {
	// Returns the label EnumStrings keeps for the session type's integer value.
	return EnumStrings.getString(eSessionType.class, sessionType.value());
    }

    public Date getLoginTime() {
        return loginTime;
    }

    public Date getActivityTime() {
        return activityTime;
    }

    public int getSessionTicket() {
        return ticket;
    }

    public String toString() {
	return userId;
    }

    public boolean equals(Object other) {
	// the other must be an ActiveUserInfoModel with the same user, permission level and IP address.
	if (other instanceof ActiveUserInfoModel) {
	    ActiveUserInfoModel aom = (ActiveUserInfoModel)other;
	    byte[] thisIp = this.clientIp.getAddr();
	    byte[] otherIp = aom.getClientIpAddress().getAddr();
	    return ((aom.getUserId().equals(this.userId)) &&
			(aom.getPermissionLevel() == this.getPermissionLevel()) &&
			Arrays.equals(thisIp,otherIp));
	}
	return false;
    }

    /**
     * Orders by user id only; an argument that is not an IActiveUserInfoModel gives -1.
     */
    public int compareTo(Object other) {
	if (other instanceof IActiveUserInfoModel) {
	    IActiveUserInfoModel ai = (IActiveUserInfoModel)other;
	    return userId.compareTo(ai.getUserId());
	}
	return -1;
    }

    /**
     * Hashes the user id only. equals also requires the user ids to match, so equal objects always
     * share a hash code.
     */
    public int hashCode() {
	return this.userId.hashCode();
    }
}
