/*
 * Data carrier for one static route, streamed by sStaticRouteHelper in field order. The
 * no-argument constructor leaves both addresses null until they are read or assigned.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

public final class sStaticRoute implements org.omg.CORBA.portable.IDLEntity
{
	public sIpAddr ipAddress;
	public short netMaskPrefixLength;
	public sIpAddr nextHop;
	public short cost;

	public sStaticRoute() {}

	public sStaticRoute(
		sIpAddr ipAddress,
		short netMaskPrefixLength,
		sIpAddr nextHop,
		short cost )
	{
		this.ipAddress = ipAddress;
		this.netMaskPrefixLength = netMaskPrefixLength;
		this.nextHop = nextHop;
		this.cost = cost;
	}
}
