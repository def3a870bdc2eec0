/*
 * CORBA user exception with no fields; its default message is the helper's repository id.
 */
package sellatix.cms.idl.SonetTopology;

final public class xTapNotConnected
    extends org.omg.CORBA.UserException
{
    public xTapNotConnected()
    {
        super(xTapNotConnectedHelper.id());
    }

    public xTapNotConnected(String __why)
    {
        super(__why);
    }
}
