/*
 * Fixed set of three eRef constants, each a shared instance paired with an int code from 0 to 2,
 * used as an IDL enum. from_int turns a code into the shared instance and rejects anything else
 * with BAD_PARAM.
 */
package sellatix.cms.idl.Synchronization;

public final class eRef implements org.omg.CORBA.portable.IDLEntity {
    /**
     * Starts at -1, but the constructor overwrites it with the code passed in.
     */
    private int value = (int) -1;
    public static final int _NE = 0;
    public static final sellatix.cms.idl.Synchronization.eRef NE = new sellatix.cms.idl.Synchronization.eRef(_NE);
    public static final int _EXT_1 = 1;
    public static final sellatix.cms.idl.Synchronization.eRef EXT_1 = new sellatix.cms.idl.Synchronization.eRef(_EXT_1);
    public static final int _EXT_2 = 2;
    public static final sellatix.cms.idl.Synchronization.eRef EXT_2 = new sellatix.cms.idl.Synchronization.eRef(_EXT_2);

    public int value() {
        return this.value;
    }

    public static sellatix.cms.idl.Synchronization.eRef from_int(int value) {
        switch (value) {
            case _NE:
                return NE;
            case _EXT_1:
                return EXT_1;
            case _EXT_2:
                return EXT_2;
            default:
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eRef(int value) {
        this.value = value;
    }

    /**
     * Deserialization swaps the new copy for the shared constant, so comparison with == keeps
     * working. An out-of-range stored code throws BAD_PARAM.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
