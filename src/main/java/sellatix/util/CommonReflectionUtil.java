/*
 * Binds inherited ReflectionUtil lookups to a static MethodCache and FieldCache shared by every
 * caller, and exposes those two instances as IMethodAccess and IFieldAccess. main prints the bean
 * accessor methods of the class named by its first argument.
 */
package sellatix.util;

import sellatix.util.matcher.AbstractMatcher;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class CommonReflectionUtil extends ReflectionUtil
{

    private static MethodCache methodCache = new MethodCache();
    private static FieldCache fieldCache = new FieldCache();

    public static IMethodAccess getIMethodAccess() {
        return methodCache;
    }

    public static IFieldAccess getIFieldAccess() {
        return fieldCache;
    }

    public static Method[] getBeanAccessorMethods(Class pClass) {
        // Accessor and mutator lookups differ only in the final boolean flag passed to
        // getBeanMethods.
        return getBeanMethods(pClass , methodCache.getMethods(pClass), false, true);
    }

    public static Method[] getBeanMutatorMethods(Class pClass) {
        return getBeanMethods(pClass , methodCache.getMethods(pClass), false, false);
    }

    public static Field[] getMatchingFields(Class pClass , int pFilterIn, int pFilterOut, boolean pRecurse, AbstractMatcher pMatcher) {
        return getMatchingFields(pClass, fieldCache, pFilterIn, pFilterOut, pRecurse, pMatcher, null);
    }

    public static Field[] getMatchingFields(Class pClass, AbstractMatcher pMatcher) {
        // Here Modifier.STATIC is the filter-in value, recursion is on, and the matcher goes in
        // the last argument position with null in the slot the first overload fills.
        return getMatchingFields(pClass, fieldCache, Modifier.STATIC, 0, true, null, pMatcher);
    }

    public static String getNeType() {
        // Passes this class itself as the class argument.
        return getNeType(CommonReflectionUtil.class);
    }

    public static void main(String[] args) {
        try {
            Class theClass = Class.forName(args[0]);
            Method[] methods = getBeanAccessorMethods(theClass);
            for (int i = 0; i < methods.length; i++) {
                Method method = methods[i];
                System.out.println("method " + i + ": " + method);
            }
        } catch (Exception e) {
        }
    }

}
