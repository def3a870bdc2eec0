/*
 * Two-valued IDL enum with codes 0 and 1, held as singletons. from_int maps codes back to
 * instances, and readResolve keeps deserialized copies identical to the constants.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eRollMode
    implements IDLEntity
{
    private int value;
    public static final int _AUTO_ROLL = 0;
    public static final eRollMode AUTO_ROLL = new eRollMode(0);
    public static final int _MANUAL_ROLL = 1;
    public static final eRollMode MANUAL_ROLL = new eRollMode(1);

    public int value() {
        return value;
    }

    /**
     * Returns AUTO_ROLL for 0 and MANUAL_ROLL for 1; for example, a stream value of 2 throws
     * BAD_PARAM.
     */
    public static eRollMode from_int(int value) {
        switch (value) {
            case 0:
                return AUTO_ROLL;

            case 1:
                return MANUAL_ROLL;
        }
        throw new BAD_PARAM();
    }

    protected eRollMode(int value) {
        this.value = -1;
        this.value = value;
    }

    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
