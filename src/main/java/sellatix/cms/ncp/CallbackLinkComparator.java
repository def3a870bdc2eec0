/*
 * Ranks links in two tiers and breaks ties with NetLinkComparator. For example, an LO tunnel
 * compared against a plain link yields -1, so the tunnel sorts first; two tunnels, or two plain
 * links, are ordered by linkComp.
 */
package sellatix.cms.ncp;

import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.NetLinkComparator;

import java.util.Comparator;


/**
 * A Comparator to sort links for callback. Prefers LO tunnels, LAPs and
 * OCh trail tunnels.
 */

class CallbackLinkComparator implements Comparator {
	NetLinkComparator linkComp = new NetLinkComparator();

	
	public int compare(Object obj1, Object obj2)  {
		// Both arguments must be INetLink; anything else throws ClassCastException here.
		INetLink linki = (INetLink)obj1;
		INetLink linkj = (INetLink)obj2;

		int isLOTT1 = 0;
		int isLOTT2 = 0;

		if (linki.isLOTunnel() || linki.isLAP() || linki.isOchTrailTunnel()) {
		  isLOTT1 = 1;
		}
		if (linkj.isLOTunnel() || linkj.isLAP() || linkj.isOchTrailTunnel()) {
		  isLOTT2 = 1;
		}

		if (isLOTT1 != 0 && isLOTT2 == 0) {
		  return -1;
		} else if (isLOTT1 == 0 && isLOTT2 != 0) {
		  return 1;
		} else {
		  return linkComp.compare(obj1, obj2);
		}
	}

	
	
}
