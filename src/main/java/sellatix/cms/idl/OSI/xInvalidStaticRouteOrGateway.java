/*
 * A CORBA user exception with no fields. Its no-argument constructor passes
 * xInvalidStaticRouteOrGatewayHelper.id() as the reason, and the String constructor passes the
 * caller's text.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.UserException;

/** 
 *	Generated from IDL definition of exception "xInvalidStaticRouteOrGateway"
 */

public final class xInvalidStaticRouteOrGateway
	extends UserException
{
	public xInvalidStaticRouteOrGateway()
	{
		super(xInvalidStaticRouteOrGatewayHelper.id());
	}

	public xInvalidStaticRouteOrGateway(String __why)
	{
		super(__why);
	}
}
