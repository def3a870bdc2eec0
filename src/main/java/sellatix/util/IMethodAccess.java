package sellatix.util;

import java.lang.reflect.Method;

/**
 * Looks up the methods of classes, possibly from a cache. The Method objects returned are
 * shared: treat them as read-only.
 */
public interface IMethodAccess {
    /**
     * Methods declared by this class alone, of any access, not inherited ones.
     */
    Method[] getDeclaredMethods(Class clazz);

    Method[] getDeclaredPublicMethods(Class clazz);

    /**
     * argumentClasses lists the parameter types in order; throws NoSuchMethodException when the
     * method is absent.
     */
    Method getDeclaredMethod(Class clazz, String name, Class[] argumentClasses) throws NoSuchMethodException;

    /** The public methods of the class and its superclasses. */
    Method[] getMethods(Class clazz);

    Method getMethod(Class clazz, String name, Class[] argumentClasses) throws NoSuchMethodException;
}
