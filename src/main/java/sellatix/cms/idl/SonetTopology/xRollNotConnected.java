/*
 * CORBA user exception with no data; by default its message is the helper's repository id.
 */
package sellatix.cms.idl.SonetTopology;

final public class xRollNotConnected
    extends org.omg.CORBA.UserException
{
    public xRollNotConnected()
    {
        super(xRollNotConnectedHelper.id());
    }

    public xRollNotConnected(String __why)
    {
        super(__why);
    }
}
