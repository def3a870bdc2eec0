/*
 * Memberless CORBA user exception; without an argument, it takes the helper's repository id as its
 * message.
 */
package sellatix.cms.idl.SonetTopology;

final public class xRollHasValidSignal
    extends org.omg.CORBA.UserException
{
    public xRollHasValidSignal()
    {
        super(xRollHasValidSignalHelper.id());
    }

    public xRollHasValidSignal(String __why)
    {
        super(__why);
    }
}
