package sellatix.cms.model;

public class RadiusServer {
	private IIpAddr ipAddress;
	/**
	 * Ports arrive as signed 16-bit values; a negative one gets 65536 added, e.g. -1 becomes
	 * 65535.
	 */
	private int authPort; //saved as an int as java does not have an unsigned type
	private int acctPort; //saved as an int as java does not have an unsigned type
	private byte secret[];

	public RadiusServer(IIpAddr ipAddr, int aPort, int acPort, byte secret[]) {
		ipAddress = ipAddr;
		if(aPort < 0)
		 authPort = 65536+ aPort;
		else
		 authPort = aPort;
		if(acPort < 0)
			acctPort = 65536 + acPort;
		else 
         acctPort = acPort;
		this.secret = secret;
	}
	
	public IIpAddr getIpAddr() {
		return ipAddress;
	}	
	
	public int getAuthPort() {
		return authPort;
	}	

	public int getAcctPort() {
		return acctPort;
	}	
	
	public byte[] getSecret() {
		return secret;
	}

	/**
	 * Throws NullPointerException when secret is null.
	 */
	public short getSecretLength() {
		return (short) secret.length;
	}	
}
