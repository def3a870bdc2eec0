/*
 * Maps IP configuration between the IIpConfig model and the sIpConfig structure of the Node IDL
 * module. Both addresses are converted through IpAddrFactory, and the prefix length and ports are
 * copied unchanged. The array methods fill a new array of the same length, converting element by
 * element.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Node.sIpConfig;

public class IpConfigFactory {
	public static sIpConfig getIpConfig(IIpConfig ipconfig)
	{
		return new sIpConfig(
			IpAddrFactory.getIpAddr(ipconfig.getIpAddress()),
			ipconfig.getNetMaskPrefixLength(),
			IpAddrFactory.getIpAddr(ipconfig.getDefaultRouter()),
			ipconfig.getIiopPort(),
			ipconfig.getSsliopPort()
		);
	}
	
	public static IIpConfig getIIpConfig(sIpConfig ipconfig)
	{
		return new IpConfig(
			IpAddrFactory.getIIpAddr(ipconfig.ipAddress),
			ipconfig.netMaskPrefixLength,
			IpAddrFactory.getIIpAddr(ipconfig.defaultRouter),
			ipconfig.iiopPort,
			ipconfig.ssliopPort
		);
	}
	
	public static IIpConfig[] getIIpConfigArray(sIpConfig[] array)
	{
		IIpConfig[] result = new IIpConfig[array.length];
		for(int n=0;n<array.length;n++)
		{
			result[n] = getIIpConfig(array[n]);
		}
		return result;
	}
	
	public static sIpConfig[] getIpConfigArray(IIpConfig[] array)
	{
		sIpConfig[] result = new sIpConfig[array.length];
		for(int n=0;n<array.length;n++)
		{
			result[n] = getIpConfig(array[n]);
		}
		return result;
	}	
}
