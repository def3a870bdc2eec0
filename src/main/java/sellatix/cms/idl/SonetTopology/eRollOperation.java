/*
 * IDL enum of four roll operations coded 0 to 3, kept as singletons so that == can compare them.
 * from_int is the lookup that stream reads use. readResolve uses from_int to replace deserialized
 * copies with the canonical constants.
 */
package sellatix.cms.idl.SonetTopology;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eRollOperation
    implements IDLEntity
{
    private int value;
    public static final int _ROLL_COMPLETE = 0;
    public static final eRollOperation ROLL_COMPLETE = new eRollOperation(0);
    public static final int _ROLL_FINISH = 1;
    public static final eRollOperation ROLL_FINISH = new eRollOperation(1);
    public static final int _ROLL_CANCEL = 2;
    public static final eRollOperation ROLL_CANCEL = new eRollOperation(2);
    public static final int _ROLL_FORCE = 3;
    public static final eRollOperation ROLL_FORCE = new eRollOperation(3);

    public int value() {
        return value;
    }

    /**
     * A code of 3 returns ROLL_FORCE, and codes outside 0 to 3 fall through to BAD_PARAM instead
     * of giving null.
     */
    public static eRollOperation from_int(int value) {
        switch (value) {
            case 0:
                return ROLL_COMPLETE;

            case 1:
                return ROLL_FINISH;

            case 2:
                return ROLL_CANCEL;

            case 3:
                return ROLL_FORCE;
        }
        throw new BAD_PARAM();
    }

    /**
     * Protected in a final class, which limits construction to this package.
     */
    protected eRollOperation(int value) {
        this.value = -1;
        this.value = value;
    }

    Object readResolve()
        throws ObjectStreamException
    {
        return from_int(value());
    }
}
