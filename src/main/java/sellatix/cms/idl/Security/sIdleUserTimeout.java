package sellatix.cms.idl.Security;

/** Security policy data type that defines how many minutes a 
 * session of a given security level may be idle before it is 
 * forced to log out.  A session is considered to be idle if 
 * no user interaction has taken place within the period specified.
 */
public final class sIdleUserTimeout
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    public eSecurityLevel securityLevel;
    /**
     * This is sent as an unsigned short, so 32768 to 65535 minutes show up here as negative.
     */
    public short timeoutMinutes;

    /** constructors */
    public sIdleUserTimeout()
    {
    }

    /**
     * The values are stored without range checks.
     */
    public sIdleUserTimeout( eSecurityLevel securityLevel, short timeoutMinutes )
    {
        // The level is marshalled by eSecurityLevelHelper and must not be null when written.
        this.securityLevel = securityLevel;
        this.timeoutMinutes = timeoutMinutes;
    }

}
