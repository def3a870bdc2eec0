/*
 * Converts between the IDL sEtherMacAddr struct and IEtherMacAddr by passing the raw address
 * through.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.sEtherMacAddr;

public class EtherMacAddrFactory
{
	public static sEtherMacAddr getEtherMacAddr(IEtherMacAddr macAddr)
	{
		return new sEtherMacAddr(macAddr.getAddr());
	}

	public static IEtherMacAddr getIEtherMacAddr(sEtherMacAddr mac)
	{
		return new EtherMacAddr(mac.addr);
	}
}
