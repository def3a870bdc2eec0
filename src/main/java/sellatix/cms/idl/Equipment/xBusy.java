/*
 * CORBA user exception that carries one message string, initialised to empty.
 */
package sellatix.cms.idl.Equipment;

public final class xBusy extends org.omg.CORBA.UserException
{

    public xBusy()
    {
        super(xBusyHelper.id());
    }

    public String message = "";
    public xBusy(String $reason, String _message)
    {
        // The reason is appended directly after the repository ID with no separator.
        super(xBusyHelper.id() + "" + $reason);
        message = _message;
    }

    public xBusy(String _message)
    {
        super(xBusyHelper.id());
        message = _message;
    }

}
