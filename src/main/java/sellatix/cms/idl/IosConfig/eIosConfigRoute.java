/*
 * Enumeration of five configuration routes, matching CORBA enum ordinals 0 to 4. Each constant is
 * a single shared instance, from_int maps an ordinal back to that instance, and readResolve makes
 * Java deserialization return the same instances, so comparing with == keeps working.
 */
package sellatix.cms.idl.IosConfig;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eIosConfigRoute
        implements IDLEntity {
    /**
     * Starts at -1 but is always overwritten by the constructor.
     */
    private int value = -1;
    public static final int _TL1 = 0;
    public static final eIosConfigRoute TL1 = new eIosConfigRoute(0);
    public static final int _CTC = 1;
    public static final eIosConfigRoute CTC = new eIosConfigRoute(1);
    public static final int _CLI = 2;
    public static final eIosConfigRoute CLI = new eIosConfigRoute(2);
    public static final int _TCC = 3;
    public static final eIosConfigRoute TCC = new eIosConfigRoute(3);
    public static final int _CTM = 4;
    public static final eIosConfigRoute CTM = new eIosConfigRoute(4);


    public int value() {
        return this.value;
    }


    /**
     * Any ordinal outside 0 to 4, such as 5 or -1, raises BAD_PARAM.
     */
    public static eIosConfigRoute from_int(int i) {
        switch (i) {
            case 0:
                return TL1;
            case 1:
                return CTC;
            case 2:
                return CLI;
            case 3:
                return TCC;
            case 4:
                return CTM;
        }
        throw new BAD_PARAM();
    }


    protected eIosConfigRoute(int value) {
        this.value = value;
    }


    /**
     * Replaces a deserialized copy with the matching constant; a stored value outside 0 to 4
     * raises BAD_PARAM.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
