/*
 * Java form of an IDL enum with four members. Each int code 0 to 3 is bound to a single shared
 * instance built at class load. from_int maps codes back to those instances, and readResolve makes
 * deserialised copies resolve to them too, so identity comparison with == stays valid.
 */
package sellatix.cms.idl.SonetMedia;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eBlsrExtensionByte implements IDLEntity {

    /**
     * The -1 default never survives, because the only constructor assigns the code.
     */
    private int value = -1;
    public static final int _K3_BYTE = 0;
    public static final eBlsrExtensionByte K3_BYTE = new eBlsrExtensionByte(_K3_BYTE);
    public static final int _Z2_BYTE = 1;
    public static final eBlsrExtensionByte Z2_BYTE = new eBlsrExtensionByte(_Z2_BYTE);
    public static final int _E2_BYTE = 2;
    public static final eBlsrExtensionByte E2_BYTE = new eBlsrExtensionByte(_E2_BYTE);
    public static final int _F1_BYTE = 3;
    public static final eBlsrExtensionByte F1_BYTE = new eBlsrExtensionByte(_F1_BYTE);

    public int value() {
        return value;
    }

    public static eBlsrExtensionByte from_int(int value) {
        switch (value) {
            case _K3_BYTE:
                return K3_BYTE;
            case _Z2_BYTE:
                return Z2_BYTE;
            case _E2_BYTE:
                return E2_BYTE;
            case _F1_BYTE:
                return F1_BYTE;
            default:
                // Any code outside 0 to 3, for example 4 or -1, is rejected rather than mapped to
                // a new instance.
                throw new BAD_PARAM();
        }
    }

    /**
     * Protected so that only the four constants above normally exist.
     */
    protected eBlsrExtensionByte(int i) {
        value = i;
    }

    /**
     * Without this, Java deserialisation would create an extra instance, and comparing it with ==
     * against K3_BYTE and the rest would fail.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
