/*
 * Plain CORBA struct holding an int range; the constructor takes the maximum before the minimum
 * and checks neither.
 */
package sellatix.cms.idl.Common;

public final class sBoundedNumber implements org.omg.CORBA.portable.IDLEntity {
    public int maxValue;
    public int minValue;

    public sBoundedNumber() {}

    public sBoundedNumber(int _maxValue, int _minValue) {
        this.maxValue = _maxValue;
        this.minValue = _minValue;
    }
}
