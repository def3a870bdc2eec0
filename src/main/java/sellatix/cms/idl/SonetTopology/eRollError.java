/*
 * Represents the roll error IDL enum as sixteen singleton instances, and their int codes 0 to 15
 * are what crosses the wire. from_int maps a code to its instance and rejects codes it does not
 * know. readResolve passes deserialized copies through from_int, so each code stays tied to one
 * object and == works as equality.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eRollError
    implements IDLEntity
{
    /**
     * Code fixed at construction, exposed by value() and written by the helper.
     */
    private int value;
    /**
     * Paired constants: the int with a leading underscore equals the code given to the instance
     * below it. For example, _ROLL_MAXDROPS and ROLL_MAXDROPS both stand for 2.
     */
    public static final int _ROLL_NOERROR = 0;
    public static final eRollError ROLL_NOERROR = new eRollError(0);
    public static final int _ROLL_PATHINUSE = 1;
    public static final eRollError ROLL_PATHINUSE = new eRollError(1);
    public static final int _ROLL_MAXDROPS = 2;
    public static final eRollError ROLL_MAXDROPS = new eRollError(2);
    public static final int _ROLL_INVALIDMODE = 3;
    public static final eRollError ROLL_INVALIDMODE = new eRollError(3);
    public static final int _ROLL_INVALIDPATH = 4;
    public static final eRollError ROLL_INVALIDPATH = new eRollError(4);
    public static final int _ROLL_CONNINLPK = 5;
    public static final eRollError ROLL_CONNINLPK = new eRollError(5);
    public static final int _ROLL_CONNINTAP = 6;
    public static final eRollError ROLL_CONNINTAP = new eRollError(6);
    public static final int _ROLL_CONNINROLL = 7;
    public static final eRollError ROLL_CONNINROLL = new eRollError(7);
    public static final int _ROLL_CONNTYPEERROR = 8;
    public static final eRollError ROLL_CONNTYPEERROR = new eRollError(8);
    public static final int _ROLL_HASVALIDSIGNAL = 9;
    public static final eRollError ROLL_HASVALIDSIGNAL = new eRollError(9);
    public static final int _ROLL_NOVALIDSIGNAL = 10;
    public static final eRollError ROLL_NOVALIDSIGNAL = new eRollError(10);
    public static final int _ROLL_NOTINROLL = 11;
    public static final eRollError ROLL_NOTINROLL = new eRollError(11);
    public static final int _ROLL_NOTINCONN = 12;
    public static final eRollError ROLL_NOTINCONN = new eRollError(12);
    public static final int _ROLL_INVALIDFORCE = 13;
    public static final eRollError ROLL_INVALIDFORCE = new eRollError(13);
    public static final int _ROLL_PORTGROUPCIRCUIT = 14;
    public static final eRollError ROLL_PORTGROUPCIRCUIT = new eRollError(14);
    public static final int _ROLL_SELFCONNECTED = 15;
    public static final eRollError ROLL_SELFCONNECTED = new eRollError(15);

    public int value() {
        return value;
    }

    /**
     * Switches on the code and returns the matching constant; for example, 8 gives
     * ROLL_CONNTYPEERROR and 15 gives ROLL_SELFCONNECTED. 16, -1 or any other unlisted code drops
     * past the switch to BAD_PARAM, which is what the helper's read raises on an unknown value.
     */
    public static eRollError from_int(int value) {
        switch (value) {
            case 0:
                return ROLL_NOERROR;

            case 1:
                return ROLL_PATHINUSE;

            case 2:
                return ROLL_MAXDROPS;

            case 3:
                return ROLL_INVALIDMODE;

            case 4:
                return ROLL_INVALIDPATH;

            case 5:
                return ROLL_CONNINLPK;

            case 6:
                return ROLL_CONNINTAP;

            case 7:
                return ROLL_CONNINROLL;

            case 8:
                return ROLL_CONNTYPEERROR;

            case 9:
                return ROLL_HASVALIDSIGNAL;

            case 10:
                return ROLL_NOVALIDSIGNAL;

            case 11:
                return ROLL_NOTINROLL;

            case 12:
                return ROLL_NOTINCONN;

            case 13:
                return ROLL_INVALIDFORCE;

            case 14:
                return ROLL_PORTGROUPCIRCUIT;

            case 15:
                return ROLL_SELFCONNECTED;
        }
        throw new BAD_PARAM();
    }

    /**
     * Protected in a final class, so new instances can come only from this package, and the static
     * constants are the ones from_int returns.
     */
    protected eRollError(int value) {
        this.value = -1;
        this.value = value;
    }

    /**
     * Serialization hook that replaces the newly read object with the canonical constant for its
     * code.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
