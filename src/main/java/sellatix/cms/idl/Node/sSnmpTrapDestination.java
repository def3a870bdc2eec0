/*
 * Plain data carrier for one trap destination that sSnmpTrapDestinationHelper streams member by
 * member in declaration order. The Holder and list helper wrap it for parameters and sequences.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

public final class sSnmpTrapDestination implements org.omg.CORBA.portable.IDLEntity
{
	public sIpAddr ipAddress;
	public String communityName;
	public short udpSocketNumber;
	public short version;
	public short trapsPerSecond;
	public sIpAddr proxyIpAddress;
	public String proxyCommunity;

	/**
	 * Only proxyCommunity gets a value here; the other references stay null until read or assigned
	 * by the caller.
	 */
	public sSnmpTrapDestination() {
		proxyCommunity="";
	}

	public sSnmpTrapDestination(
		sIpAddr ipAddress,
		String communityName,
		short udpSocketNumber,
		short version,
		short trapsPerSecond,
		sIpAddr proxyIpAddress,
		String proxyCommunity )
	{
		this.ipAddress = ipAddress;
		this.communityName = communityName;
		this.udpSocketNumber = udpSocketNumber;
		this.version = version;
		this.trapsPerSecond = trapsPerSecond;
		this.proxyIpAddress = proxyIpAddress;
		this.proxyCommunity = proxyCommunity;
	}
}
