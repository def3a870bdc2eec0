/*
 * Models eleven path status constants as singleton objects holding ints 0 through 10. Each
 * constructor stores its instance in a shared table at its int, so from_int can turn a number back
 * into the constant. readResolve returns the registered instance, so deserialized copies do not
 * become distinct objects.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class mPathStatus
    implements IDLEntity
{
    /**
     * Starts at -1, but the protected constructor always overwrites it, so every constructed
     * instance holds its own index.
     */
    private        int value = -1;
    private static int __size = 11;
    /**
     * Sized by __size and declared before the constants, since their constructors write into it
     * during class initialization.
     */
    private static mPathStatus[] __array = new mPathStatus [__size];

    public static final int _PATH_AIS = 0;
    public static final mPathStatus PATH_AIS = new mPathStatus(_PATH_AIS);
    public static final int _PATH_LOP = 1;
    public static final mPathStatus PATH_LOP = new mPathStatus(_PATH_LOP);
    public static final int _PATH_CE = 2;
    public static final mPathStatus PATH_CE = new mPathStatus(_PATH_CE);
    public static final int _PATH_SF = 3;
    public static final mPathStatus PATH_SF = new mPathStatus(_PATH_SF);
    public static final int _PATH_SD = 4;
    public static final mPathStatus PATH_SD = new mPathStatus(_PATH_SD);
    public static final int _PATH_PDI = 5;
    public static final mPathStatus PATH_PDI = new mPathStatus(_PATH_PDI);
    public static final int _PATH_RFI = 6;
    public static final mPathStatus PATH_RFI = new mPathStatus(_PATH_RFI);
    public static final int _PATH_UNEQ = 7;
    public static final mPathStatus PATH_UNEQ = new mPathStatus(_PATH_UNEQ);
    public static final int _PATH_PLM = 8;
    public static final mPathStatus PATH_PLM = new mPathStatus(_PATH_PLM);
    public static final int _PATH_ENCAP_MISMATCH = 9;
    public static final mPathStatus PATH_ENCAP_MISMATCH = new mPathStatus(_PATH_ENCAP_MISMATCH);
    public static final int _PATH_LOM = 10;
    public static final mPathStatus PATH_LOM = new mPathStatus(_PATH_LOM);

    public int value() {
        return value;
    }

    /**
     * For example, from_int(9) returns PATH_ENCAP_MISMATCH and from_int(11) raises BAD_PARAM.
     */
    public static mPathStatus from_int(int value) {
        if (value >= 0 && value < __size) {
            return __array[value];
        } else {
            throw new BAD_PARAM();
        }
    }

    protected mPathStatus(int value) {
        this.value = value;
        __array[this.value] = this;
    }
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
} // class mPathStatus
