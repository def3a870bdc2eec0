/*
 * CORBA user exception that carries a text message. Every constructor passes the repository id
 * from xCircuitIdInUseHelper to the superclass.
 */
package sellatix.cms.idl.UcpCircuits;

public final class xCircuitIdInUse
    extends org.omg.CORBA.UserException
{
    public String message;
    /**
     * message stays null; xCircuitIdInUseHelper.read assigns it afterwards.
     */
    public xCircuitIdInUse()
    {
        super(xCircuitIdInUseHelper.id());
    }
    public xCircuitIdInUse(String __reason, String message)
    {
        // The reason is appended directly to the id to form the exception detail.
        super(xCircuitIdInUseHelper.id() + "" + __reason);
    this.message = message;
    }
    public xCircuitIdInUse(String message)
    {
        super(xCircuitIdInUseHelper.id());
	this.message = message;
    }
}
