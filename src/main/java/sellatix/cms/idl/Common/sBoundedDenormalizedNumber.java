/*
 * Plain CORBA struct pairing an int range with int offset and scale values; it holds data only and
 * applies no arithmetic or range checks.
 */
package sellatix.cms.idl.Common;

public final class sBoundedDenormalizedNumber implements org.omg.CORBA.portable.IDLEntity {
    public sBoundedNumber bounds;
    public int offset;
    public int scale;

    public sBoundedDenormalizedNumber() {}

    public sBoundedDenormalizedNumber(sBoundedNumber _bounds, int _offset, int _scale) {
        this.bounds = _bounds;
        this.offset = _offset;
        this.scale = _scale;
    }
}
