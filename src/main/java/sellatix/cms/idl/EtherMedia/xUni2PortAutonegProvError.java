/*
 * Defines a CORBA user exception with no fields; the no-argument constructor uses the helper's
 * repository ID as the message, and the other uses a reason the caller supplies.
 */
package sellatix.cms.idl.EtherMedia;

import org.omg.CORBA.UserException;

/**
 * Generated from IDL exception "xUni2PortAutonegProvError".
 */

public final class xUni2PortAutonegProvError extends UserException
{
    /**
     * Default constructor
     */
    public xUni2PortAutonegProvError()
    {
        super(xUni2PortAutonegProvErrorHelper.id());
    }
    
    public xUni2PortAutonegProvError(String reason)
    {
        super(reason);
    }
}
