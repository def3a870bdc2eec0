/*
 * CORBA user exception carrying a message. The superclass always receives the
 * xInvalidCircuitIdHelper repository id, with a reason appended in the two-argument form.
 */
package sellatix.cms.idl.UcpCircuits;

// user exception
public final class xInvalidCircuitId
    extends org.omg.CORBA.UserException
{
    public String message;
    /**
     * Builds an instance with a null message, which xInvalidCircuitIdHelper.read then fills.
     */
    public xInvalidCircuitId()
    {
        super(xInvalidCircuitIdHelper.id());
    }
    public xInvalidCircuitId(String __reason, String message)
    {
        super(xInvalidCircuitIdHelper.id() + "" + __reason);
    this.message = message;
    }
    public xInvalidCircuitId(String message)
    {
        super(xInvalidCircuitIdHelper.id());
	this.message = message;
    }
}
