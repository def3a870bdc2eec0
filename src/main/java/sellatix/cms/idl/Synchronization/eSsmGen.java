/*
 * Two-valued IDL enum eSsmGen: GENERATION_1 has code 0 and GENERATION_2 has code 1. from_int
 * returns the shared constant for a code and throws BAD_PARAM for any other.
 */
package sellatix.cms.idl.Synchronization;

public final class eSsmGen implements org.omg.CORBA.portable.IDLEntity {
    private int value = (int) -1;
    public static final int _GENERATION_1 = 0;
    public static final eSsmGen GENERATION_1 = new eSsmGen(_GENERATION_1);
    public static final int _GENERATION_2 = 1;
    public static final eSsmGen GENERATION_2 = new eSsmGen(_GENERATION_2);

    public int value() {
        return this.value;
    }

    public static eSsmGen from_int(int value) {
        switch (value) {
            case _GENERATION_1:
                return GENERATION_1;
            case _GENERATION_2:
                return GENERATION_2;
            default:
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eSsmGen(int value) {
        this.value = value;
    }

    /**
     * Keeps deserialization yielding one of the two shared constants, so == stays valid.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
