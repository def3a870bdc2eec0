package sellatix.cms.idl.Security;

/** Configuration information used by the Security service to define the password expiration policy.
 */
public final class sPasswordExprPolicy
    implements org.omg.CORBA.portable.IDLEntity
{
    //instance variables
    /** Whether or not the policy should be enforced. */
    public boolean enforce;
    /** Password expiration policy. */
    public sPasswordExpr[] pwExprList;

    /** constructors */
    public sPasswordExprPolicy()
    {
    }

    /**
     * The array is stored by reference. Later changes to it show in this policy.
     */
    public sPasswordExprPolicy( boolean enforce, sPasswordExpr[] pwExprList)
    {
        // When enforce is false the list is still carried and sent.
        this.enforce = enforce;
        this.pwExprList = pwExprList;
    }
}
