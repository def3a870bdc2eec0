/*
 * Copies one user's security record from the IDL userInfo into a read-only model and turns the
 * node's broken-down last login time into a Date. Equality uses the name and permission level,
 * while hashing and ordering use only the name.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Security.eSecurityLevel;
import sellatix.cms.idl.Security.userInfo;
import sellatix.util.SDebug;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;


public class UserInfoModel implements IUserInfoModel {
  private static final SimpleDateFormat sdf =
    new SimpleDateFormat("MM/dd/yyyy HH:mm:ss z");
  
  private String name;
  private eSecurityLevel securityLevel;
  private boolean lockedOut;
  private int failedLoginCount;
  private Date lastLoginTime;
  private boolean userDisabled;
  private boolean forcePasswordChange;

  public UserInfoModel(NodeModelDelegate nmd, userInfo userInfo) {
    this.name = userInfo.name;
    this.securityLevel = eSecurityLevel.from_int(userInfo.securityLevel.value());
    this.lockedOut = userInfo.lockedOut;
    this.failedLoginCount = userInfo.failedLoginCount;
    this.userDisabled = userInfo.disabled;
    this.forcePasswordChange = userInfo.forcePasswordChange;
    
     // A zero year marks no recorded login and leaves lastLoginTime null. Otherwise the fields are
     // joined unpadded (hour 9, minute 5, second 0 becomes 9:5:0, which the numeric pattern still
     // accepts), followed by the daylight or standard zone abbreviation that dstInEffect selects.
     if(userInfo.lastLoginTime.year != 0){
      CtcTimeZone ctcTimeZone = nmd.getCtcTimeZone();
      String strDate = ""
            + userInfo.lastLoginTime.month + "/"
            + userInfo.lastLoginTime.day + "/"
            + userInfo.lastLoginTime.year + " "
            + userInfo.lastLoginTime.hour + ":"
            + userInfo.lastLoginTime.minute + ":"
            + userInfo.lastLoginTime.second + " "            
            + ((userInfo.lastLoginTime.dstInEffect) ?
                ctcTimeZone.getDstTzAbbreviation() :
                ctcTimeZone.getStandTzAbbreviation());
      try{
         this.lastLoginTime = sdf.parse(strDate);
      } catch (ParseException pe){
            db.info("failed to parse date(" + strDate + "): ");
      }
    }
  }
  
  public String getName() { return name; }
  public int getPermissionLevel() { return securityLevel.value(); }
    
  public eSecurityLevel getSecurityLevel(){ return securityLevel; }
  public boolean getLockedOut(){ return lockedOut; }
  public int getFailedLoginCount(){ return failedLoginCount; }
  public Date getLastLoginTime(){ return lastLoginTime; }
  public boolean getUserDisabled(){ return userDisabled; }
  public boolean getUserForcePasswordChange(){ return forcePasswordChange; }

    
  public String toString() { return name; }

  public boolean equals(Object o) {
    if(o instanceof UserInfoModel) {
        UserInfoModel u = (UserInfoModel) o;
        return (u.getName().equals(name) &&
                u.getPermissionLevel() == getPermissionLevel())
            ;
    } 
    else
      return false;
  }

   /**
    * Hashes only the name, which stays consistent with equals because equal models share a name.
    */
   public int hashCode(){
      return name.hashCode();
   }

   /**
    * Orders by name against any IUserInfoModel; for any other object it returns -1.
    */
   public int compareTo(Object o){
      if(o instanceof IUserInfoModel){
         IUserInfoModel u = (IUserInfoModel)o;
         return name.compareTo(u.getName());
      }else
         return -1;
   }
   
  private static final SDebug db = new SDebug("UserInfoModel");

}
