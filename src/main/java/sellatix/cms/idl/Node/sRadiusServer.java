/*
 * Holds a server address, two unsigned ports, a secret byte array and a length count as an IDL
 * struct; sRadiusServerHelper requires secret to hold at least 128 bytes when writing.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

public final class sRadiusServer implements org.omg.CORBA.portable.IDLEntity {

	public sIpAddr serverIp;
	public short authPort;
	public short acctPort;
	public byte[] secret;
	public short secretLen;

	public sRadiusServer() {}


	public sRadiusServer(sIpAddr serverIp, short authPort, short acctPort, byte[] secret, short secretLen) {
		this.serverIp = serverIp;
		this.authPort = authPort;
		this.acctPort = acctPort;
		this.secret = secret;
		this.secretLen = secretLen;
	}

} // class sRadiusServer
