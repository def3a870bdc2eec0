/*
 * Holds one node's IP settings: its address, netmask prefix length, default router, and the IIOP
 * and SSLIOP port numbers, read and written through IIpConfig getters and setters. The no-argument
 * constructor leaves both addresses null and the numbers zero. Both addresses must therefore be
 * set before IpConfigFactory.getIpConfig reads their bytes.
 */
package sellatix.cms.model;

public class IpConfig implements IIpConfig {
	protected IIpAddr ipAddress;
	protected short netMaskPrefixLength;
	protected IIpAddr defaultRouter;
	/**
	 * Ports are held as Java short, which is signed, so a port number above 32767 reads back
	 * negative here.
	 */
	protected short iiopPort;
	protected short ssliopPort;

	public IpConfig()
	{
	}
	
	public IpConfig(IIpAddr ipAddress, short netMaskPrefixLength,
			IIpAddr defaultRouter, short iiopPort, short ssliopPort) {
		super();
		this.ipAddress = ipAddress;
		this.netMaskPrefixLength = netMaskPrefixLength;
		this.defaultRouter = defaultRouter;
		this.iiopPort = iiopPort;
		this.ssliopPort = ssliopPort;
	}

	public IIpAddr getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(IIpAddr ipAddress) {
		this.ipAddress = ipAddress;
	}

	public short getNetMaskPrefixLength() {
		return netMaskPrefixLength;
	}

	public void setNetMaskPrefixLength(short netMaskPrefixLength) {
		this.netMaskPrefixLength = netMaskPrefixLength;
	}

	public IIpAddr getDefaultRouter() {
		return defaultRouter;
	}

	public void setDefaultRouter(IIpAddr defaultRouter) {
		this.defaultRouter = defaultRouter;
	}

	public short getIiopPort() {
		return iiopPort;
	}

	public void setIiopPort(short iiopPort) {
		this.iiopPort = iiopPort;
	}

	public short getSsliopPort() {
		return ssliopPort;
	}

	public void setSsliopPort(short ssliopPort) {
		this.ssliopPort = ssliopPort;
	}

}
