/*
 * Models four line status constants as singleton objects holding ints 0 through 3. Their
 * constructors register them in a shared table, which from_int reads and readResolve uses to swap
 * deserialized copies for the registered instance.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class mLineStatus
    implements IDLEntity
{
    private        int value = -1;
    private static int __size = 4;
    /**
     * Must stay above the constants, whose constructors fill it while the class initializes.
     */
    private static mLineStatus[] __array = new mLineStatus [__size];

    public static final int _SECTION_LOS = 0;
    public static final mLineStatus SECTION_LOS = new mLineStatus(_SECTION_LOS);
    public static final int _SECTION_LOF = 1;
    public static final mLineStatus SECTION_LOF = new mLineStatus(_SECTION_LOF);
    public static final int _LINE_AIS = 2;
    public static final mLineStatus LINE_AIS = new mLineStatus(_LINE_AIS);
    public static final int _LINE_RFI = 3;
    public static final mLineStatus LINE_RFI = new mLineStatus(_LINE_RFI);

    public int value() {
        return value;
    }

    /**
     * For example, from_int(2) returns LINE_AIS and from_int(4) raises BAD_PARAM.
     */
    public static mLineStatus from_int(int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        } else {
            throw new BAD_PARAM();
        }
    }

    protected mLineStatus(int value) {
        this.value = value;
        __array[this.value] = this;
    }
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
} // class mLineStatus
