/*
 * Models six status constants as singleton objects holding ints 0 through 5, each entered into a
 * shared table by its constructor. from_int reads that table, and readResolve returns the
 * registered constant so deserialized copies compare equal with ==.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class mVtStatus
    implements IDLEntity
{
    private        int value = -1;
    private static int __size = 6;
    /**
     * Declared ahead of the constants, which fill it as the class initializes.
     */
    private static mVtStatus[] __array = new mVtStatus [__size];

    public static final int _VT_LOP = 0;
    public static final mVtStatus VT_LOP = new mVtStatus(_VT_LOP);
    public static final int _VT_AIS = 1;
    public static final mVtStatus VT_AIS = new mVtStatus(_VT_AIS);
    public static final int _VT_RDI = 2;
    public static final mVtStatus VT_RDI = new mVtStatus(_VT_RDI);
    public static final int _VT_RFI = 3;
    public static final mVtStatus VT_RFI = new mVtStatus(_VT_RFI);
    public static final int _VT_UNEQ = 4;
    public static final mVtStatus VT_UNEQ = new mVtStatus(_VT_UNEQ);
    public static final int _VT_PLM = 5;
    public static final mVtStatus VT_PLM = new mVtStatus(_VT_PLM);

    public int value() {
        return value;
    }

    /**
     * For example, from_int(5) returns VT_PLM and from_int(6) raises BAD_PARAM.
     */
    public static mVtStatus from_int(int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        } else {
            throw new BAD_PARAM();
        }
    }

    protected mVtStatus(int value) {
        this.value = value;
        __array[this.value] = this;
    }
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
} // class mVtStatus
