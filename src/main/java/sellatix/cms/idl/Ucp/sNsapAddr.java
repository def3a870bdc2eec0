/*
 * Wraps a raw byte array, which its helper always encodes as exactly 20 octets.
 */
package sellatix.cms.idl.Ucp;

import org.omg.CORBA.portable.IDLEntity;

public final class sNsapAddr implements IDLEntity
{
    public byte addr[];

    public sNsapAddr()
    {
    }

    public sNsapAddr(byte[] addr)
    {
        this.addr = addr;
    }

}
