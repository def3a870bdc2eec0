/*
 * A user exception without fields. With no argument, its reason is
 * xInvalidGreTunnelRouteToSelfSubnetHelper.id(), which is how that helper's read constructs it.
 * The String form uses the caller's text instead.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToSelfSubnet"
 */

public final class xInvalidGreTunnelRouteToSelfSubnet
	extends UserException
{
	public xInvalidGreTunnelRouteToSelfSubnet()
	{
		super(xInvalidGreTunnelRouteToSelfSubnetHelper.id());
	}

	public xInvalidGreTunnelRouteToSelfSubnet(String __why)
	{
		super(__why);
	}
}
