/*
 * CORBA user exception with no data; the default constructor takes the helper's repository id as
 * its message.
 */
package sellatix.cms.idl.SonetTopology;

final public class xRevertiveNotAllowed
    extends org.omg.CORBA.UserException
{
    public xRevertiveNotAllowed()
    {
        super(xRevertiveNotAllowedHelper.id());
    }

    public xRevertiveNotAllowed(String __why)
    {
        super(__why);
    }
}
