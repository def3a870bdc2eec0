/*
 * Holds an address as a byte array, storing the caller's array reference without copying it.
 */
package sellatix.cms.idl.Common;

public final class sClassBSubnetAddr implements org.omg.CORBA.portable.IDLEntity {
    public byte[] addr;

    public sClassBSubnetAddr() {}

    public sClassBSubnetAddr(byte[] _addr) {
        this.addr = _addr;
    }
}
