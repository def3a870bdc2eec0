package sellatix.cms.ui.shelf;

import sellatix.cms.idl.Node.sSnmpTrapDestination;
import sellatix.cms.model.IpAddrFactory;
import sellatix.util.InetUtil;

/**
 * Comparator for comparing two traps receivers by their Ip Addresses. 
 */
public class SnmpComparator implements java.util.Comparator
{
	public int compare( Object trapRcvr1, Object trapRcvr2)
	{
		return (getName(trapRcvr1).compareTo(getName(trapRcvr2)));
	}

	private String getName(Object trapRcvr) 
	 {
		sSnmpTrapDestination dest = (sSnmpTrapDestination) trapRcvr;
		return InetUtil.makeDottedString(IpAddrFactory.getIIpAddr(dest.ipAddress));
	}
}
