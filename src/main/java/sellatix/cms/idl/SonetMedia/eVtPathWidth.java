/*
 * Models eight width constants as singleton objects holding ints 0 through 7. Each constructor
 * call records the instance in a shared table by its int. from_int uses that table to map a number
 * back to the constant, and readResolve uses it so deserialized copies are replaced by that same
 * instance.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eVtPathWidth
    implements IDLEntity
{
    private        int value = -1;
    private static int __size = 8;
    /**
     * Declared before the constants because their constructors write into it during static
     * initialization; if it were declared after them, it would still be null at that point.
     */
    private static eVtPathWidth[] __array = new eVtPathWidth [__size];

    public static final int _VT1_5 = 0;
    public static final eVtPathWidth VT1_5 = new eVtPathWidth(_VT1_5);
    public static final int _VT2 = 1;
    public static final eVtPathWidth VT2 = new eVtPathWidth(_VT2);
    public static final int _VT3 = 2;
    public static final eVtPathWidth VT3 = new eVtPathWidth(_VT3);
    public static final int _VT6 = 3;
    public static final eVtPathWidth VT6 = new eVtPathWidth(_VT6);
    public static final int _VT_WIDTH_UNDEFINED = 4;
    public static final eVtPathWidth VT_WIDTH_UNDEFINED = new eVtPathWidth(_VT_WIDTH_UNDEFINED);
    public static final int _VC11 = 5;
    public static final eVtPathWidth VC11 = new eVtPathWidth(_VC11);
    public static final int _VC12 = 6;
    public static final eVtPathWidth VC12 = new eVtPathWidth(_VC12);
    public static final int _VC3 = 7;
    public static final eVtPathWidth VC3 = new eVtPathWidth(_VC3);

    public int value() {
        return value;
    }

    /**
     * For example, from_int(3) returns VT6, while 8 or -1 raises BAD_PARAM.
     */
    public static eVtPathWidth from_int(int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        } else {
            throw new BAD_PARAM();
        }
    }

    protected eVtPathWidth(int value) {
        this.value = value;
        __array[this.value] = this;
    }
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
} // class eVtPathWidth
