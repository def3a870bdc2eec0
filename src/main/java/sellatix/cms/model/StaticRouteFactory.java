/*
 * Converts static routes between the IDL struct sStaticRoute and the model interface IStaticRoute
 * field by field, with IpAddrFactory converting the address and next hop in each direction; the
 * two array helpers apply the single-route converters element by element.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sStaticRoute;

public class StaticRouteFactory
{
  public static sStaticRoute getStaticRoute(IStaticRoute staticRoute)
  {
    return
      new sStaticRoute(
	  IpAddrFactory.getIpAddr(staticRoute.getIpAddress()),
	  staticRoute.getNetMaskPrefixLength(),
	  IpAddrFactory.getIpAddr(staticRoute.getNextHop()),
	  staticRoute.getCost()
	  );
  }

  public static IStaticRoute getIStaticRoute(sStaticRoute staticRoute)
  {
    return
      new StaticRoute(
	  IpAddrFactory.getIIpAddr(staticRoute.ipAddress),
	  staticRoute.netMaskPrefixLength,
	  IpAddrFactory.getIIpAddr(staticRoute.nextHop),
	  staticRoute.cost
	  );
  }

  public static IStaticRoute[] getIStaticRouteArray(sStaticRoute[] staticRoutes)
  {
    // Index i of the result always corresponds to index i of the input, so order is kept, and an
    // empty input gives an empty array.
    IStaticRoute iStaticRoutes[] = new IStaticRoute[staticRoutes.length];

    for (int i = 0; i < staticRoutes.length; i++)
      iStaticRoutes[i] = getIStaticRoute(staticRoutes[i]);

    return iStaticRoutes;
  }

  public static sStaticRoute[] getStaticRouteArray(IStaticRoute[] iStaticRoutes)
  {
    sStaticRoute staticRoutes[] = new sStaticRoute[iStaticRoutes.length];

    for (int i = 0; i < iStaticRoutes.length; i++)
      staticRoutes[i] = getStaticRoute(iStaticRoutes[i]);

    return staticRoutes;
  }
}
