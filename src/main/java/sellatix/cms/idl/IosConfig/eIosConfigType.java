/*
 * Enumeration of three configuration kinds, matching CORBA enum ordinals 0 to 2. Each constant is
 * a shared instance, from_int maps an ordinal back to it, and readResolve makes deserialization
 * return those same instances.
 */
package sellatix.cms.idl.IosConfig;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eIosConfigType
        implements IDLEntity {
    /**
     * Starts at -1 but is always overwritten by the constructor.
     */
    private int value = -1;
    public static final int _STARTUP_CONFIG = 0;
    public static final eIosConfigType STARTUP_CONFIG = new eIosConfigType(0);
    public static final int _RUNNING_CONFIG = 1;
    public static final eIosConfigType RUNNING_CONFIG = new eIosConfigType(1);
    public static final int _NETWORK_CONFIG = 2;
    public static final eIosConfigType NETWORK_CONFIG = new eIosConfigType(2);


    public int value() {
        return this.value;
    }


    /**
     * Ordinal 1 gives RUNNING_CONFIG; 3 or any negative value raises BAD_PARAM.
     */
    public static eIosConfigType from_int(int i) {
        switch (i) {
            case 0:
                return STARTUP_CONFIG;
            case 1:
                return RUNNING_CONFIG;
            case 2:
                return NETWORK_CONFIG;
        }
        throw new BAD_PARAM();
    }


    protected eIosConfigType(int value) {
        this.value = value;
    }


    /**
     * Swaps a deserialized copy for the matching constant so == comparisons stay valid.
     */
    Object readResolve() throws ObjectStreamException {
        return from_int(value());
    }
}
