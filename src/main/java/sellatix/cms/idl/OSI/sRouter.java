/*
 * Plain data struct for a router: an enabled flag, a router number, system id bytes and a list of
 * area address byte arrays.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.portable.IDLEntity;

public final class sRouter
    implements IDLEntity
{

    public boolean enabled;
    public short routerNumber;
    public byte sysId[];
    public byte addrList[][];

    public sRouter() {}

    public sRouter(boolean _enabled, short _routerNumber, byte _sysId[], byte _addrList[][])
    {
        enabled = _enabled;
        routerNumber = _routerNumber;
        sysId = _sysId;
        // Both arrays are kept by reference.
        addrList = _addrList;
    }
}
