/*
 * Holds an identity as two parallel arrays, part names and part values, copied when the identity
 * is built. Lookup, equality, hashing and toString all walk both arrays by the same index, so the
 * two arrays must have the same length. The class compares as a value, so instances work as map
 * keys.
 */
package sellatix.util.id;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Identity of a model made of named parts; two identities are equal when all their parts are.
 */
public abstract class AbstractModelIdentity implements Serializable {

    private final String[] ids;
    private final IIdentity[] values;

    protected AbstractModelIdentity(String[] ids, IIdentity[] values) {
        // The arrays are shallow copies, so later changes to the caller's arrays do not alter this
        // identity.
        this.ids = ids.clone();
        this.values = values.clone();
    }

    /** The part of the given name, or null. */
    public IIdentity getId(String id) {
        for (int i = 0; i < ids.length; i++) {
            // When a name appears twice, its first entry is returned. A null entry in ids would
            // throw here.
            if (ids[i].equals(id)) return values[i];
        }
        return null;
    }

    public abstract String getModelType();

    public abstract int getIndex();

    public boolean equals(Object o) {
        // The classes must match exactly, so instances of two different subclasses are never
        // equal, even when their parts are.
        if (o == null || o.getClass() != getClass()) return false;
        AbstractModelIdentity other = (AbstractModelIdentity) o;
        return Arrays.equals(ids, other.ids) && Arrays.equals(values, other.values);
    }

    public int hashCode() {
        // Built from the same two arrays that equals compares, so equal identities give equal hash
        // codes.
        return Arrays.hashCode(ids) * 31 + Arrays.hashCode(values);
    }

    public String toString() {
        StringBuffer sb = new StringBuffer("[");
        for (int i = 0; i < ids.length; i++) {
            if (i > 0) sb.append(", ");
            sb.append(ids[i]).append('=').append(values[i]);
        }
        return sb.append(']').toString();
    }
}
