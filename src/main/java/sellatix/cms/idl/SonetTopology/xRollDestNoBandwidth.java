/*
 * Memberless CORBA user exception whose no-argument constructor uses the helper's repository id as
 * its message.
 */
package sellatix.cms.idl.SonetTopology;

final public class xRollDestNoBandwidth
    extends org.omg.CORBA.UserException
{
    public xRollDestNoBandwidth()
    {
        super(xRollDestNoBandwidthHelper.id());
    }

    public xRollDestNoBandwidth(String __why)
    {
        super(__why);
    }
}
