/*
 * Long-valued range struct; the constructor takes maxValue first, then minValue, and does not
 * check their order.
 */
package sellatix.cms.idl.Common;

public final class sBoundedNumber64 implements org.omg.CORBA.portable.IDLEntity {
    public long maxValue;
    public long minValue;

    public sBoundedNumber64() {}

    public sBoundedNumber64(long _maxValue, long _minValue) {
        this.maxValue = _maxValue;
        this.minValue = _minValue;
    }
}
