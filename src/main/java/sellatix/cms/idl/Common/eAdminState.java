/*
 * Represents the administrative state as a fixed set of shared instances, each carrying an int
 * code from 0 to 4 that is sent on the wire. from_int turns a code back into its shared instance
 * and rejects every other code. readResolve applies the same mapping after Java deserialization,
 * so comparing instances with == keeps working.
 */
package sellatix.cms.idl.Common;

/**
 * Administrative state.
 */
public final class eAdminState implements org.omg.CORBA.portable.IDLEntity {
    private int value = (-1);
    public static final int _ADMIN_IS = 0;
    public static final eAdminState ADMIN_IS = new eAdminState(_ADMIN_IS);
    public static final int _ADMIN_OOS_DSBLD = 1;
    public static final eAdminState ADMIN_OOS_DSBLD =
        new eAdminState(_ADMIN_OOS_DSBLD);
    public static final int _ADMIN_OOS_MT = 2;
    public static final eAdminState ADMIN_OOS_MT = new eAdminState(_ADMIN_OOS_MT);
    public static final int _ADMIN_IS_AINS = 3;
    public static final eAdminState ADMIN_IS_AINS =
        new eAdminState(_ADMIN_IS_AINS);
    public static final int _ADMIN_OOS_OOG = 4;
    public static final eAdminState ADMIN_OOS_OOG =
        new eAdminState(_ADMIN_OOS_OOG);


    public int value() {
        return value;
    }

    /**
     * Maps a code to its constant: for example, 3 gives ADMIN_IS_AINS, while 5 or -1 throws
     * BAD_PARAM.
     */
    public static eAdminState from_int(int value) {
        switch (value) {
        case _ADMIN_IS:
            return ADMIN_IS;
        case _ADMIN_OOS_DSBLD:
            return ADMIN_OOS_DSBLD;
        case _ADMIN_OOS_MT:
            return ADMIN_OOS_MT;
        case _ADMIN_IS_AINS:
            return ADMIN_IS_AINS;
        case _ADMIN_OOS_OOG:
            return ADMIN_OOS_OOG;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Protected, so from_int never returns an instance created outside this class.
     */
    protected eAdminState(int _value) {
        value = _value;
    }

    Object readResolve() throws java.io.ObjectStreamException {
        return eAdminState.from_int(value());
    }

}
