package sellatix.util;

import java.lang.reflect.Field;

/**
 * Looks up the fields of classes, possibly from a cache. The Field objects returned are shared:
 * treat them as read-only.
 */
public interface IFieldAccess {
    /**
     * Fields declared by this class alone, of any access, not inherited ones.
     */
    Field[] getDeclaredFields(Class klass);

    Field[] getDeclaredPublicFields(Class klass);

    /**
     * Throws NoSuchFieldException when the class declares no such field.
     */
    Field getDeclaredField(Class klass, String fieldName) throws NoSuchFieldException;

    /** The public fields of the class and its superclasses. */
    Field[] getFields(Class klass);

    Field getField(Class klass, String fieldName) throws NoSuchFieldException;
}
