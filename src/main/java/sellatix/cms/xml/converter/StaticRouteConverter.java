/*
 * Turns model static routes into IDL sStaticRoute values, converting the destination and next-hop
 * addresses to sIpAddr on the way.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.sStaticRoute;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.IIpAddr;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IStaticRoute;
import sellatix.cms.xml.BaseConverter;

public class StaticRouteConverter extends BaseConverter
{
	/**
	 * Wraps the value from getAddr in a new sIpAddr; this overload is chosen for IIpAddr
	 * arguments.
	 */
	protected static sIpAddr convert(IIpAddr ip, INodeModel node)
	{
		return new sIpAddr( ip.getAddr() );
	}

	public static sStaticRoute convert(IStaticRoute route, INodeModel node)
		throws CTCUserException
	{
		// Argument order is destination address, prefix length, next hop, then cost.
		return new sStaticRoute(convert(route.getIpAddress(),node),
			route.getNetMaskPrefixLength(),
			convert(route.getNextHop(), node), route.getCost());
	}

	/**
	 * Produces an array of the same length, converting each route in order.
	 */
	public static sStaticRoute[] convert(IStaticRoute[] routes, INodeModel node)
		throws CTCUserException
	{
		int len = routes.length;
		sStaticRoute[] ret = new sStaticRoute[len];
		for (int i=0; i<len; i++)
		{
			ret[i] = convert(routes[i], node);
		}
		return ret;
	}

}
