package sellatix.cms.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The number of constants of an enum-like class whose constants are its own instances numbered
 * from 0 without gaps. It is read from the declared fields, without initialising the class, so
 * the class can size its table from it before its constants are built.
 */
public class EnumRange
{
    private final int numTypes;

    public EnumRange(Class enumClass) {
        int n = 0;
        Field[] fields = enumClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            int m = fields[i].getModifiers();
            // Only public static final fields of the class's own type or a subtype count, so
            // tables, counters and other statics are skipped.
            if (Modifier.isStatic(m) && Modifier.isFinal(m) && Modifier.isPublic(m)
                && enumClass.isAssignableFrom(fields[i].getType()))
                n++;
        }
        // A class with no such constants gives 0.
        numTypes = n;
    }

    public int getNumTypes() {
        return numTypes;
    }
}
