/*
 * Memberless CORBA user exception; the no-argument constructor uses the helper's repository id as
 * the exception message.
 */
package sellatix.cms.idl.SonetTopology;

final public class xStateTransitionNotAllowed
    extends org.omg.CORBA.UserException
{
    public xStateTransitionNotAllowed()
    {
        super(xStateTransitionNotAllowedHelper.id());
    }

    public xStateTransitionNotAllowed(String __why)
    {
        super(__why);
    }
}
