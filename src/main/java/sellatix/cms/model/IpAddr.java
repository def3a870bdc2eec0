/*
 * Holds a raw address byte array and orders it against any IIpAddr by comparing the arrays with
 * ComparisonUtil.
 */
package sellatix.cms.model;

import sellatix.util.ComparisonUtil;

public class IpAddr implements IIpAddr {

    /**
     * The array is stored as given, not copied, so later changes by the caller show through.
     */
    private byte[] addr;

    public IpAddr() {
    }

    public IpAddr(byte[] addr) {
        this.addr = addr;
    }

    public byte[] getAddr() {
        return addr;
    }

    public void setAddr(byte[] addr) {
        this.addr = addr;
    }

    public int compareTo(Object rhs) {
        if (rhs instanceof IIpAddr) {
            IIpAddr ipRhs = (IIpAddr) rhs;
            return ComparisonUtil.compare(getAddr(), ipRhs.getAddr());
        }
        // A null rhs fails the instanceof test and then throws NullPointerException at
        // rhs.getClass().
        throw new ClassCastException("Unable to coerce " + rhs.getClass() + " to IIpAddr.");
    }
}
