/*
 * A field-free CORBA user exception. The no-argument constructor passes
 * xInvalidGreTunnelRouteToInternalNetHelper.id() up as the reason, and the helper's read uses that
 * constructor. The String variant keeps the given text instead.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidGreTunnelRouteToInternalNet"
 */

public final class xInvalidGreTunnelRouteToInternalNet
	extends UserException
{
	public xInvalidGreTunnelRouteToInternalNet()
	{
		super(xInvalidGreTunnelRouteToInternalNetHelper.id());
	}

	public xInvalidGreTunnelRouteToInternalNet(String __why)
	{
		super(__why);
	}
}
