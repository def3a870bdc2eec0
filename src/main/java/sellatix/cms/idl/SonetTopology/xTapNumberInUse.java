/*
 * Memberless CORBA user exception; the default constructor's message is the helper's repository
 * id.
 */
package sellatix.cms.idl.SonetTopology;

final public class xTapNumberInUse
    extends org.omg.CORBA.UserException
{
    public xTapNumberInUse()
    {
        super(xTapNumberInUseHelper.id());
    }

    public xTapNumberInUse(String __why)
    {
        super(__why);
    }
}
