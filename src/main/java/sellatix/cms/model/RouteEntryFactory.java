/*
 * Converts route entries between the IRouteEntry interface and the sRouteEntry IDL struct field by
 * field, converting addresses through IpAddrFactory. The array forms convert each element in order
 * into a new array of the same length.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sRouteEntry;

public class RouteEntryFactory {

    public static sRouteEntry getRouteEntry(IRouteEntry r) {
	return new sRouteEntry(
	    IpAddrFactory.getIpAddr(r.getDestAddr()),
	    r.getMaskLength(),
	    IpAddrFactory.getIpAddr(r.getGateway()),
	    r.getUsage(),
	    r.getIfName());
    }

    public static IRouteEntry getIRouteEntry(sRouteEntry r) {
	return new RouteEntry(
	    IpAddrFactory.getIIpAddr(r.destAddr),
	    r.maskLength,
	    IpAddrFactory.getIIpAddr(r.gateway),
	    r.usage,
	    r.ifName);
    }    

    public static IRouteEntry[] getIRouteEntryArray(sRouteEntry[] e) {
	IRouteEntry[] entries = new IRouteEntry[e.length];
	for (int i = 0; i < e.length; i++) {
	    entries[i] = getIRouteEntry(e[i]);
	}
	return entries;
    }

    public static sRouteEntry[] getRouteEntryArray(IRouteEntry[] e) {
	sRouteEntry[] entries = new sRouteEntry[e.length];
	for (int i = 0; i < e.length; i++) {
	    entries[i] = getRouteEntry(e[i]);
	}
	return entries;
    }    
}
