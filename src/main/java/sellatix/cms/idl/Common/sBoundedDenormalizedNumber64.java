/*
 * Long-valued counterpart of sBoundedDenormalizedNumber: a long range plus long offset and scale,
 * stored without validation or computation.
 */
package sellatix.cms.idl.Common;

public final class sBoundedDenormalizedNumber64 implements org.omg.CORBA.portable.IDLEntity {
    public sBoundedNumber64 bounds;
    public long offset;
    public long scale;

    public sBoundedDenormalizedNumber64() {}

    public sBoundedDenormalizedNumber64(sBoundedNumber64 _bounds, long _offset, long _scale) {
        this.bounds = _bounds;
        this.offset = _offset;
        this.scale = _scale;
    }
}
