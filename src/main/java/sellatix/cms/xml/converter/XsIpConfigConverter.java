/*
 * Converts IP configuration between the IDL sIpConfig, whose two ports are signed shorts, and
 * XsIpConfig, which keeps them as ints in the unsigned range. Each direction shifts ports across
 * the ranges by 65536.
 */
package sellatix.cms.xml.converter;

import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.sIpConfig;
import sellatix.cms.xml.BaseConverter;

public class XsIpConfigConverter extends BaseConverter
{
	private static final int MAX_SHORT = 32768;
	private static final int CONVERSION_FACTOR = 65536;
	
	public static sIpConfig convert(XsIpConfig ip)
	{
		int iiopPort = ip.iiopPort;
		int ssliopPort = ip.ssliopPort;
		
		// Ports above 32768 are moved into the negative short range: 40000 - 65536 = -25536. 32768
		// itself is not shifted, and the short cast turns it into -32768.
		if (iiopPort > MAX_SHORT)
		{
			iiopPort -= CONVERSION_FACTOR;
		}
		
		if (ssliopPort > MAX_SHORT)
		{
			ssliopPort -= CONVERSION_FACTOR;
		}
		
		return new sIpConfig(ip.ipAddress,
			ip.netMaskPrefixLength,
			ip.defaultRouter,
			(short)iiopPort,
			(short)ssliopPort);
	}

	public static XsIpConfig convert(sIpConfig ip)
	{
		return new XsIpConfig(ip);
	}

	/**
	 * Mutable holder whose ports are ints so they can hold values above the short range.
	 */
	public static class XsIpConfig
	{
		private static final int CONVERSION_FACTOR = 65536;
		
		public XsIpConfig()
		{
		}

		public XsIpConfig(sIpConfig ip)
		{
			this.ipAddress=ip.ipAddress;
			this.netMaskPrefixLength=ip.netMaskPrefixLength;
			this.defaultRouter=ip.defaultRouter;
			this.iiopPort=ip.iiopPort;
			this.ssliopPort=ip.ssliopPort;
			
			// Negative shorts are read back as unsigned: -25536 + 65536 = 40000, so the two
			// conversions undo each other.
			if (this.iiopPort < 0)
			{
				this.iiopPort += CONVERSION_FACTOR;
			}
			
			if (this.ssliopPort < 0)
			{
				this.ssliopPort += CONVERSION_FACTOR;
			}
		}

		/**
		 * Takes the port values as given, with no range adjustment.
		 */
		public XsIpConfig(
			sIpAddr ipAddress,
			short netMaskPrefixLength,
			sIpAddr defaultRouter,
			int iiopPort,
			int ssliopPort)
		{
			this.ipAddress=ipAddress;
			this.netMaskPrefixLength=netMaskPrefixLength;
			this.defaultRouter=defaultRouter;
			this.iiopPort=iiopPort;
			this.ssliopPort=ssliopPort;
		}

		public sIpAddr ipAddress;
		public short netMaskPrefixLength;
		public sIpAddr defaultRouter;
		public int iiopPort;
		public int ssliopPort;
	}
}
