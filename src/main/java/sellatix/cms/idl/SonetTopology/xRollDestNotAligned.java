/*
 * CORBA user exception with no fields; the default constructor's message is the helper's
 * repository id.
 */
package sellatix.cms.idl.SonetTopology;

final public class xRollDestNotAligned
    extends org.omg.CORBA.UserException
{
    public xRollDestNotAligned()
    {
        super(xRollDestNotAlignedHelper.id());
    }

    public xRollDestNotAligned(String __why)
    {
        super(__why);
    }
}
