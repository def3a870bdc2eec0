/*
 * Enumerates four values, S, I, B and F, as shared instances with codes 0 to 3. from_int returns
 * the matching instance, and readResolve uses from_int to restore that identity after Java
 * deserialization.
 */
package sellatix.cms.idl.Common;

public final class eDataType implements org.omg.CORBA.portable.IDLEntity {
    private int value = (-1);
    public static final int _S = 0;
    public static final eDataType S = new eDataType(_S);
    public static final int _I = 1;
    public static final eDataType I = new eDataType(_I);
    public static final int _B = 2;
    public static final eDataType B = new eDataType(_B);
    public static final int _F = 3;
    public static final eDataType F = new eDataType(_F);


    public int value() {
        return value;
    }

    /**
     * Any code other than 0 to 3, such as 4, throws BAD_PARAM.
     */
    public static eDataType from_int(int value) {
        switch (value) {
        case _S:
            return S;
        case _I:
            return I;
        case _B:
            return B;
        case _F:
            return F;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    protected eDataType(int _value) {
        value = _value;
    }

    Object readResolve() throws java.io.ObjectStreamException {
        return eDataType.from_int(value());
    }

}
