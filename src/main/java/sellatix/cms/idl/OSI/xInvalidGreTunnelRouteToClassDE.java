/*
 * A user exception without fields. With no argument, its reason is the repository id from
 * xInvalidGreTunnelRouteToClassDEHelper, and that helper's read creates instances this way.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToClassDE"
 */

public final class xInvalidGreTunnelRouteToClassDE
	extends UserException
{
	public xInvalidGreTunnelRouteToClassDE()
	{
		super(xInvalidGreTunnelRouteToClassDEHelper.id());
	}

	public xInvalidGreTunnelRouteToClassDE(String __why)
	{
		super(__why);
	}
}
