/*
 * Plain struct with a destination sIpAddr, a mask length, a gateway sIpAddr, an int usage and an
 * interface name string, marshalled field by field by sRouteEntryHelper.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.sIpAddr;

import org.omg.CORBA.portable.IDLEntity;

public final class sRouteEntry implements IDLEntity
{
    public sIpAddr destAddr;
    public short maskLength;
    public sIpAddr gateway;
    public int usage;
    public String ifName = "";

    public sRouteEntry()
    {
    }

    public sRouteEntry(
        sIpAddr _destAddr,
        short _maskLength,
        sIpAddr _gateway,
        int _usage,
        String _ifName)
    {
        destAddr = _destAddr;
        maskLength = _maskLength;
        gateway = _gateway;
        usage = _usage;
        ifName = _ifName;
    }
}
