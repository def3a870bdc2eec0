/*
 * Represents equipment administrative commands as five shared instances with codes 0 to 4.
 * from_int converts a code back to its instance and rejects every other code. readResolve swaps a
 * deserialized copy for the shared instance, so == comparisons keep working.
 */
package sellatix.cms.idl.Common;

/**
 * Define equipment administrative command states
 */
public final class eEdAdminStateCmd implements org.omg.CORBA.portable.IDLEntity {
    private int value = (-1);
    public static final int _EDSTATE_NA = 0;
    public static final eEdAdminStateCmd EDSTATE_NA =
        new eEdAdminStateCmd(_EDSTATE_NA);
    public static final int _EDSTATE_ED = 1;
    public static final eEdAdminStateCmd EDSTATE_ED =
        new eEdAdminStateCmd(_EDSTATE_ED);
    public static final int _EDSTATE_RST = 2;
    public static final eEdAdminStateCmd EDSTATE_RST =
        new eEdAdminStateCmd(_EDSTATE_RST);
    public static final int _EDSTATE_RMV = 3;
    public static final eEdAdminStateCmd EDSTATE_RMV =
        new eEdAdminStateCmd(_EDSTATE_RMV);
    public static final int _EDSTATE_AINS = 4;
    public static final eEdAdminStateCmd EDSTATE_AINS =
        new eEdAdminStateCmd(_EDSTATE_AINS);


    public int value() {
        return value;
    }

    /**
     * For example, 2 returns EDSTATE_RST and 4 returns EDSTATE_AINS, while 5 throws BAD_PARAM.
     */
    public static eEdAdminStateCmd from_int(int value) {
        switch (value) {
        case _EDSTATE_NA:
            return EDSTATE_NA;
        case _EDSTATE_ED:
            return EDSTATE_ED;
        case _EDSTATE_RST:
            return EDSTATE_RST;
        case _EDSTATE_RMV:
            return EDSTATE_RMV;
        case _EDSTATE_AINS:
            return EDSTATE_AINS;
        default:
            throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * Protected, so from_int never returns an instance created outside this class.
     */
    protected eEdAdminStateCmd(int _value) {
        value = _value;
    }

    Object readResolve() throws java.io.ObjectStreamException {
        return eEdAdminStateCmd.from_int(value());
    }

}
