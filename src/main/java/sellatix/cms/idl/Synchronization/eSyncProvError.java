/*
 * IDL enum eSyncProvError with fourteen shared constants coded 0 through 13, from INVALID_FORMAT
 * to SYNC_ALREADY_DEFINED_FOR_PROTGRP, each a distinct error code. The int code is what
 * eSyncProvErrorHelper sends as an IDL long. from_int maps a code back to the single shared
 * constant, and readResolve keeps deserialized values on those same constants so identity
 * comparison is reliable.
 */
package sellatix.cms.idl.Synchronization;

public final class eSyncProvError implements org.omg.CORBA.portable.IDLEntity {
    /**
     * The default of -1 never survives construction; the constructor stores the code it is given.
     */
    private int value = (int) -1;
    /**
     * Codes are contiguous from 0, and the helper's TypeCode lists names in this same order. A new
     * constant therefore needs the next code, a from_int case and a matching position in that
     * list.
     */
    public static final int _INVALID_FORMAT = 0;
    public static final eSyncProvError INVALID_FORMAT = new eSyncProvError(_INVALID_FORMAT);
    public static final int _INVALID_CODING = 1;
    public static final eSyncProvError INVALID_CODING = new eSyncProvError(_INVALID_CODING);
    public static final int _INVALID_AISTHRESHOLD = 2;
    public static final eSyncProvError INVALID_AISTHRESHOLD = new eSyncProvError(_INVALID_AISTHRESHOLD);
    public static final int _INVALID_FACILITY = 3;
    public static final eSyncProvError INVALID_FACILITY = new eSyncProvError(_INVALID_FACILITY);
    public static final int _INVALID_REFSRC = 4;
    public static final eSyncProvError INVALID_REFSRC = new eSyncProvError(_INVALID_REFSRC);
    public static final int _INVALID_REFSRC_EXT = 5;
    public static final eSyncProvError INVALID_REFSRC_EXT = new eSyncProvError(_INVALID_REFSRC_EXT);
    public static final int _INVALID_REFSRC_MAX_COMBO = 6;
    public static final eSyncProvError INVALID_REFSRC_MAX_COMBO = new eSyncProvError(_INVALID_REFSRC_MAX_COMBO);
    public static final int _INVALID_REFSRC_DUP = 7;
    public static final eSyncProvError INVALID_REFSRC_DUP = new eSyncProvError(_INVALID_REFSRC_DUP);
    public static final int _INVALID_TIMING_MODE = 8;
    public static final eSyncProvError INVALID_TIMING_MODE = new eSyncProvError(_INVALID_TIMING_MODE);
    public static final int _INVALID_SABIT = 9;
    public static final eSyncProvError INVALID_SABIT = new eSyncProvError(_INVALID_SABIT);
    public static final int _CODING_NOTAPPLICABLE = 10;
    public static final eSyncProvError CODING_NOTAPPLICABLE = new eSyncProvError(_CODING_NOTAPPLICABLE);
    public static final int _FORMAT_NOTAPPLICABLE = 11;
    public static final eSyncProvError FORMAT_NOTAPPLICABLE = new eSyncProvError(_FORMAT_NOTAPPLICABLE);
    public static final int _SABIT_NOTAPPLICABLE = 12;
    public static final eSyncProvError SABIT_NOTAPPLICABLE = new eSyncProvError(_SABIT_NOTAPPLICABLE);
    public static final int _SYNC_ALREADY_DEFINED_FOR_PROTGRP = 13;
    public static final eSyncProvError SYNC_ALREADY_DEFINED_FOR_PROTGRP =
            new eSyncProvError(_SYNC_ALREADY_DEFINED_FOR_PROTGRP);

    /**
     * Returns the int code, for example 7 for INVALID_REFSRC_DUP.
     */
    public int value() {
        return this.value;
    }

    /**
     * Example: a stream carrying 10 yields CODING_NOTAPPLICABLE, while 14 or any negative number
     * reaches default and throws BAD_PARAM.
     */
    public static eSyncProvError from_int(int value) {
        switch (value) {
            case _INVALID_FORMAT:
                return INVALID_FORMAT;
            case _INVALID_CODING:
                return INVALID_CODING;
            case _INVALID_AISTHRESHOLD:
                return INVALID_AISTHRESHOLD;
            case _INVALID_FACILITY:
                return INVALID_FACILITY;
            case _INVALID_REFSRC:
                return INVALID_REFSRC;
            case _INVALID_REFSRC_EXT:
                return INVALID_REFSRC_EXT;
            case _INVALID_REFSRC_MAX_COMBO:
                return INVALID_REFSRC_MAX_COMBO;
            case _INVALID_REFSRC_DUP:
                return INVALID_REFSRC_DUP;
            case _INVALID_TIMING_MODE:
                return INVALID_TIMING_MODE;
            case _INVALID_SABIT:
                return INVALID_SABIT;
            case _CODING_NOTAPPLICABLE:
                return CODING_NOTAPPLICABLE;
            case _FORMAT_NOTAPPLICABLE:
                return FORMAT_NOTAPPLICABLE;
            case _SABIT_NOTAPPLICABLE:
                return SABIT_NOTAPPLICABLE;
            case _SYNC_ALREADY_DEFINED_FOR_PROTGRP:
                return SYNC_ALREADY_DEFINED_FOR_PROTGRP;
            default:
                // BAD_PARAM is unchecked, so it propagates out of read and _read without a
                // declared throws clause.
                throw new org.omg.CORBA.BAD_PARAM();
        }
    }

    /**
     * The static fields create one instance per code; from_int and readResolve hand back those
     * instances rather than new ones.
     */
    protected eSyncProvError(int value) {
        this.value = value;
    }

    /**
     * Java serialization calls this after reading. It replaces the new copy with the shared
     * constant, or throws BAD_PARAM for an unknown stored code.
     */
    Object readResolve() throws java.io.ObjectStreamException {
        return from_int(value());
    }
}
