/*
 * Memberless CORBA user exception; the no-argument constructor uses its helper's repository id as
 * the message.
 */
package sellatix.cms.idl.SonetTopology;

final public class xPathWidthNotsupported
    extends org.omg.CORBA.UserException
{
    public xPathWidthNotsupported()
    {
        super(xPathWidthNotsupportedHelper.id());
    }

    public xPathWidthNotsupported(String __why)
    {
        super(__why);
    }
}
