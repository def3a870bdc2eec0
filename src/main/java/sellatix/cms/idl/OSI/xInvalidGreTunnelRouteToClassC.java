/*
 * A CORBA user exception with no fields. The no-argument constructor uses
 * xInvalidGreTunnelRouteToClassCHelper.id() as its reason, and the String constructor uses the
 * caller's text instead.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassC"
 */

public final class xInvalidGreTunnelRouteToClassC
	extends UserException
{
	public xInvalidGreTunnelRouteToClassC()
	{
		super(xInvalidGreTunnelRouteToClassCHelper.id());
	}

	public xInvalidGreTunnelRouteToClassC(String __why)
	{
		super(__why);
	}
}
