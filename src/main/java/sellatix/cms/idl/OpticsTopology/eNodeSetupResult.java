/*
 * Models the setup outcome enum as a fixed set of singleton objects, each pairing a public int
 * code from 0 to 4 with a shared instance. from_int turns a wire integer into the matching
 * instance and rejects other codes with BAD_PARAM. readResolve routes Java deserialization through
 * from_int so identity comparison with == keeps working.
 */
package sellatix.cms.idl.OpticsTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * Generated from IDL enum "eNodeSetupResult".
 */
public final class eNodeSetupResult implements IDLEntity {

    /**
     * The -1 initializer is overwritten by every constructor call, so each constant holds its own
     * code.
     */
    private int               value           = (-1);

    public static final int   _SR_UNCHANGED   = 0;

    public static final eNodeSetupResult SR_UNCHANGED   = new eNodeSetupResult(_SR_UNCHANGED);

    public static final int   _SR_CHANGED     = 1;

    public static final eNodeSetupResult SR_CHANGED     = new eNodeSetupResult(_SR_CHANGED);

    public static final int   _SR_OUTOFRANGE  = 2;

    public static final eNodeSetupResult SR_OUTOFRANGE  = new eNodeSetupResult(_SR_OUTOFRANGE);

    public static final int   _SR_INSERVICE   = 3;

    public static final eNodeSetupResult SR_INSERVICE   = new eNodeSetupResult(_SR_INSERVICE);

    public static final int   _SR_NOTAPPLICABLE  = 4;

    public static final eNodeSetupResult SR_NOTAPPLICABLE  = new eNodeSetupResult(_SR_NOTAPPLICABLE);

    public int value() {
        return this.value;
    }

    /**
     * Example: from_int(2) returns SR_OUTOFRANGE, while from_int(5) or from_int(-1) reaches the
     * default branch.
     */
    public static eNodeSetupResult from_int(int value) {
        switch (value) {
            case _SR_UNCHANGED :
                return SR_UNCHANGED;
            case _SR_CHANGED :
                return SR_CHANGED;
            case _SR_OUTOFRANGE :
                return SR_OUTOFRANGE;
            case _SR_INSERVICE :
                return SR_INSERVICE;
            case _SR_NOTAPPLICABLE :
                return SR_NOTAPPLICABLE;
            default:
                throw new BAD_PARAM();
        }
    }

    protected eNodeSetupResult(int value) {
        this.value = value;
    }

    /**
     * Deserialization would otherwise produce a new object; swapping it for the constant keeps one
     * instance per code.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }

}
