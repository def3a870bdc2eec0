/*
 * Plain data struct whose six fields sIpccRwHelper writes and reads in declaration order, with
 * nested addresses, hello parameters and enums handled by their own helpers.
 */
package sellatix.cms.idl.Ucp;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sIpccRw implements IDLEntity
{
    public sIpAddr localIpcc;
    public sIpAddr remoteIpcc;
    public sLmpHelloRw lmpHelloParams;
    /**
     * Carries an unsigned 16-bit wire value in a signed short, so a value of 40000 reads back as
     * -25536.
     */
    public short mtu;
    public eCrcMode crcMode;
    public eTunnelMode tunnelMode;

    public sIpccRw()
    {
    }

    public sIpccRw(sIpAddr localIpcc, sIpAddr remoteIpcc, sLmpHelloRw lmpHelloParams, short mtu, eCrcMode crcMode, eTunnelMode tunnelMode)
    {
        this.localIpcc = localIpcc;
        this.remoteIpcc = remoteIpcc;
        this.lmpHelloParams = lmpHelloParams;
        this.mtu = mtu;
        this.crcMode = crcMode;
        this.tunnelMode = tunnelMode;
    }

}
