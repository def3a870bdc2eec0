/*
 * Four-valued IDL enum with codes 0 to 3, kept as singleton instances so callers can compare them
 * with ==. from_int and readResolve both resolve a code to the shared constant.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eRollFinish
    implements IDLEntity
{
    private int value;
    public static final int _RF_UNDETERMINED = 0;
    public static final eRollFinish RF_UNDETERMINED = new eRollFinish(0);
    public static final int _RF_READY = 1;
    public static final eRollFinish RF_READY = new eRollFinish(1);
    public static final int _RF_CANCEL = 2;
    public static final eRollFinish RF_CANCEL = new eRollFinish(2);
    public static final int _RF_COMPLETE = 3;
    public static final eRollFinish RF_COMPLETE = new eRollFinish(3);

    public int value() {
        return value;
    }

    /**
     * Returns the constant for codes 0 to 3; for example, 2 gives RF_CANCEL. Any other code throws
     * BAD_PARAM.
     */
    public static eRollFinish from_int(int value) {
        switch (value) {
            case 0:
                return RF_UNDETERMINED;

            case 1:
                return RF_READY;

            case 2:
                return RF_CANCEL;

            case 3:
                return RF_COMPLETE;
        }
        throw new BAD_PARAM();
    }

    protected eRollFinish(int value) {
        this.value = -1;
        this.value = value;
    }

    /**
     * Here a deserialized copy is swapped for the canonical constant.
     */
    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
