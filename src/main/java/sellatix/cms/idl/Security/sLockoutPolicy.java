package sellatix.cms.idl.Security;

/** Lockout policy data structure.
 */
public final class sLockoutPolicy
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    /** Maximum number of bad logins allowed in a logon session before the account will be locked out. */
    public short maxBadLogins;
    /** Whether lockouts last forever. */
    public boolean durationForever;
    /** Number of seconds that an account shall be locked out for following a lockout caused
     * from too many bad logins.
     * */
    public short lockoutSeconds;

    /** constructors */
    public sLockoutPolicy()
    {
    }

    /**
     * The values are stored as given. Nothing ties lockoutSeconds to durationForever here.
     */
    public sLockoutPolicy( short maxBadLogins, boolean durationForever, short lockoutSeconds )
    {
        // This is sent as an unsigned short, so values above 32767 read back as negative.
        this.maxBadLogins = maxBadLogins;
        this.durationForever = durationForever;
        // This is also unsigned on the wire. For example, 60000 seconds reads back as -5536.
        this.lockoutSeconds = lockoutSeconds;
    }

}
