/*
 * Represents the recovery guard timer IDL enum as a fixed set of singleton instances. Each
 * instance carries an int code from 0 to 13, and that code is its wire form. from_int turns a code
 * back into the shared instance. readResolve sends Java deserialization through from_int, so
 * comparing with == still works after a round trip.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eRecoveryGuardTimer
    implements IDLEntity
{
    /**
     * Wire code of this instance. It is set by the constructor and not changed afterward.
     */
    private int value;
    /**
     * Each int with a leading underscore equals the code of the instance declared right after it.
     * This lets it serve as a case label when switching on value().
     */
    public static final int _RGT_0SEC = 0;
    public static final eRecoveryGuardTimer RGT_0SEC = new eRecoveryGuardTimer(0);
    public static final int _RGT_50MSEC = 1;
    public static final eRecoveryGuardTimer RGT_50MSEC = new eRecoveryGuardTimer(1);
    public static final int _RGT_100MSEC = 2;
    public static final eRecoveryGuardTimer RGT_100MSEC = new eRecoveryGuardTimer(2);
    public static final int _RGT_500MSEC = 3;
    public static final eRecoveryGuardTimer RGT_500MSEC = new eRecoveryGuardTimer(3);
    public static final int _RGT_1SEC = 4;
    public static final eRecoveryGuardTimer RGT_1SEC = new eRecoveryGuardTimer(4);
    public static final int _RGT_2SEC = 5;
    public static final eRecoveryGuardTimer RGT_2SEC = new eRecoveryGuardTimer(5);
    public static final int _RGT_3SEC = 6;
    public static final eRecoveryGuardTimer RGT_3SEC = new eRecoveryGuardTimer(6);
    public static final int _RGT_4SEC = 7;
    public static final eRecoveryGuardTimer RGT_4SEC = new eRecoveryGuardTimer(7);
    public static final int _RGT_5SEC = 8;
    public static final eRecoveryGuardTimer RGT_5SEC = new eRecoveryGuardTimer(8);
    public static final int _RGT_6SEC = 9;
    public static final eRecoveryGuardTimer RGT_6SEC = new eRecoveryGuardTimer(9);
    public static final int _RGT_7SEC = 10;
    public static final eRecoveryGuardTimer RGT_7SEC = new eRecoveryGuardTimer(10);
    public static final int _RGT_8SEC = 11;
    public static final eRecoveryGuardTimer RGT_8SEC = new eRecoveryGuardTimer(11);
    public static final int _RGT_9SEC = 12;
    public static final eRecoveryGuardTimer RGT_9SEC = new eRecoveryGuardTimer(12);
    public static final int _RGT_10SEC = 13;
    public static final eRecoveryGuardTimer RGT_10SEC = new eRecoveryGuardTimer(13);

    public int value() {
        return value;
    }

    /**
     * Finds the shared instance with a switch over codes 0 to 13; for example, 3 returns
     * RGT_500MSEC. Any other code, including negatives, drops out of the switch and throws
     * BAD_PARAM instead of returning null.
     */
    public static eRecoveryGuardTimer from_int(int value) {
        switch (value) {
            case 0:
                return RGT_0SEC;

            case 1:
                return RGT_50MSEC;

            case 2:
                return RGT_100MSEC;

            case 3:
                return RGT_500MSEC;

            case 4:
                return RGT_1SEC;

            case 5:
                return RGT_2SEC;

            case 6:
                return RGT_3SEC;

            case 7:
                return RGT_4SEC;

            case 8:
                return RGT_5SEC;

            case 9:
                return RGT_6SEC;

            case 10:
                return RGT_7SEC;

            case 11:
                return RGT_8SEC;

            case 12:
                return RGT_9SEC;

            case 13:
                return RGT_10SEC;
        }
        throw new BAD_PARAM();
    }

    /**
     * Protected in a final class, so only code in this package can create instances beyond the
     * constants.
     */
    protected eRecoveryGuardTimer(int value) {
        this.value = -1;
        this.value = value;
    }

    /**
     * Java serialization calls this after reading a copy, and returning from_int(value()) puts the
     * canonical constant in its place.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
