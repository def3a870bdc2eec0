/*
 * CORBA user exception with no fields; by default its message is the helper's repository id.
 */
package sellatix.cms.idl.SonetTopology;

final public class xTestAccessActive
    extends org.omg.CORBA.UserException
{
    public xTestAccessActive()
    {
        super(xTestAccessActiveHelper.id());
    }

    public xTestAccessActive(String __why)
    {
        super(__why);
    }
}
