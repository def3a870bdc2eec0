/*
 * Plain data record of an IP subnet, an nsap byte array and a signed 32-bit ospfMetric, marshaled
 * in that order by sGreTunnelHelper.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.sIpSubnet;

import org.omg.CORBA.portable.IDLEntity;

public final class sGreTunnel implements IDLEntity {
	public sIpSubnet ip;
	public byte[] nsap;
	public int ospfMetric;

	public sGreTunnel() {
	}

	public sGreTunnel(sIpSubnet ip, byte[] nsap, int ospfMetric) {
		this.ip = ip;
		this.nsap = nsap;
		this.ospfMetric = ospfMetric;
	}
}
