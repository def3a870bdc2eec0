/*
 * CORBA user exception with no members; the no-argument constructor uses its repository id as the
 * message.
 */
package sellatix.cms.idl.Ds123Media;

import org.omg.CORBA.UserException;

public final class xBusy extends UserException
{

    public xBusy()
    {
        super(xBusyHelper.id());
    }

    public xBusy(String s)
    {
        super(s);
    }
}
