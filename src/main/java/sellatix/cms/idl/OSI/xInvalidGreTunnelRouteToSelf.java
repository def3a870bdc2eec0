/*
 * A CORBA user exception with no fields. The no-argument constructor uses
 * xInvalidGreTunnelRouteToSelfHelper.id() as its reason, and the String constructor uses the
 * caller's text.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelf"
 */

public final class xInvalidGreTunnelRouteToSelf
	extends UserException
{
	public xInvalidGreTunnelRouteToSelf()
	{
		super(xInvalidGreTunnelRouteToSelfHelper.id());
	}

	public xInvalidGreTunnelRouteToSelf(String __why)
	{
		super(__why);
	}
}
