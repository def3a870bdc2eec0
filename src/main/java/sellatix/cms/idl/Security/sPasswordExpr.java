package sellatix.cms.idl.Security;

/** Password expiration check input interface.
 */
public final class sPasswordExpr
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    /** Security level of user being checked */
    public eSecurityLevel securityLevel;
    /** Duration of time in days in which the password shall be valid. */
    public short numDaysPasswordValid;
    /** If the CMS will soon expire a password, the user shall be warned during this window. */
    public short numDaysWarningPeriod;

    /** constructors */
    public sPasswordExpr()
    {
    }

    /**
     * The arguments are stored without checks. Nothing here ensures that the warning period is
     * shorter than the validity period.
     */
    public sPasswordExpr( eSecurityLevel securityLevel, short numDaysPasswordValid, short numDaysWarningPeriod )
    {
        // The level identifies which users this entry applies to, and it must be non-null to
        // marshal.
        this.securityLevel = securityLevel;
        this.numDaysPasswordValid = numDaysPasswordValid;
        this.numDaysWarningPeriod = numDaysWarningPeriod;
    }

}
