/*
 * A user exception carrying no fields. Its no-argument constructor uses the repository id from
 * xInvalidGreTunnelRouteToLocalNetHelper as the reason, and the helper's read builds instances
 * through it.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToLocalNet"
 */

public final class xInvalidGreTunnelRouteToLocalNet
	extends UserException
{
	public xInvalidGreTunnelRouteToLocalNet()
	{
		super(xInvalidGreTunnelRouteToLocalNetHelper.id());
	}

	public xInvalidGreTunnelRouteToLocalNet(String __why)
	{
		super(__why);
	}
}
