package sellatix.cms.idl.Security;

/** Configuration information used by the Security service to determine if and it's latency
 * for disabling inactive users.
 */
public final class sDisableInactiveUserPolicy
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    /** Whether or not the policy should be enforced. */
    public boolean enforce;
    /** If a user's last login was maxInactive days ago, then the user shall be locked out. */
    public short maxInactiveDays;

    /** constructor */
    public sDisableInactiveUserPolicy()
    {
    }

    /**
     * The values are stored as they are. maxInactiveDays is not checked for range or sign.
     */
    public sDisableInactiveUserPolicy( boolean enforce, short maxInactiveDays)
    {
        // This flag decides whether maxInactiveDays is applied at all.
        this.enforce = enforce;
        this.maxInactiveDays = maxInactiveDays;
    }
}
