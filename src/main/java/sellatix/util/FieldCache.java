package sellatix.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
* A Cache of reflective field data for performance.
* This $cache$ does $not$ cache (or maintain consistency for) 
* {@link Field #getBoolean getXXX()} or {@link Field #setBoolean setXXX()} locator methods.
* In other words, you can only do work on fields of constant type (other than Object types).
* It assumes users of this cache won't do {@link Field #setAccessible setAccessible(true)}.
*/
public class FieldCache implements IFieldAccess {
    /**
     * Maps a class to its declared-fields array, built once and then shared by every caller.
     */
    private ConcurrentReaderMap map = new ConcurrentReaderMap();

    public FieldCache() {}

    public Field[] addDeclaredFieldsIfNeeded(Class klass) {
        Field[] fields = ((Field[]) map.get(klass));
        // Two threads can both miss and both fill; the later put wins and either array is equal in
        // content.
        if (fields == null) {
            fields = klass.getDeclaredFields();
            map.put(klass, fields);
        }
        return fields;
    }

/**
* ATTENTION: Your job is to treat these Field objects as $readonly$.
* You can only do work on fields of constant type (other than Object types).
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    public Field[] getDeclaredFields(Class klass) { 
        return addDeclaredFieldsIfNeeded(klass);
    }

/**
* ATTENTION: Your job is to treat these Field objects as $read-only$.
* You can only do work on fields of constant type (other than Object types).
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    public Field[] getDeclaredPublicFields(Class klass) {
        Field[] same = getDeclaredFields(klass);
        int pubSize = getPublicFieldCount(same);
        Field[] ret = same;
        // When every declared field is public the cached array itself is returned, not a copy.
        if (pubSize < same.length) {
            ret = new Field[pubSize];
            shallowCopyPublicFields(same, ret, 0);
        }
        return ret;
    }

    protected static int getPublicFieldCount(Field[] fields) {
        int pubSize = 0;
        int numFields = (fields == null ? 0 : fields.length);
        for (int i=0; i < numFields; i++) {
            Field f = fields[i];
            if ((Modifier.PUBLIC & f.getModifiers()) != 0) {
                ++pubSize;
            }
        }
        return pubSize;
    }

    /**
     * Returns how many fields were copied; toArray must have room for them from startAtIndex on.
     */
    protected static int shallowCopyPublicFields(Field[] declaredFields, Field[] toArray, 
                                                 int startAtIndex) {
        int thisPos = 0;
        int numFields = (declaredFields == null ? 0 : declaredFields.length);
        for (int i=0; i < numFields; i++) {
            Field f = declaredFields[i];
            if ((Modifier.PUBLIC & f.getModifiers()) != 0) {
                toArray[startAtIndex + thisPos] = f;
                ++thisPos;
            }
        }
        return thisPos;
    }

/**
* ATTENTION: Your job is to treat this $read-only$.
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    public Field getDeclaredField(Class klass, String fieldName) throws NoSuchFieldException {
        final Field[] myFields = getDeclaredFields(klass);
        Field field = findMatchingField(myFields, fieldName);
        return returnField(field);
    }

/**
* ATTENTION: Your job is to treat this $read-only$.
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    public Field getField(Class klass, String fieldName) throws NoSuchFieldException {
        final Field[] myFields = getFields(klass);
        Field field = findMatchingField(myFields, fieldName);
        return returnField(field);
    }

    protected static Field returnField(Field field) throws NoSuchFieldException {
        if (field == null) {
            // The message does not carry the requested name; it always reads "Field: null".
            throw new NoSuchFieldException("Field: "+ null);
        } else {
            return field;
        }
    }

    protected static Field findMatchingField(Field[] myFields, String fieldName) {
        int numFields = (myFields == null ? 0 : myFields.length);
        for (int i = 0; i < numFields; i++) {
            final Field f = myFields[i];
            if (doesMatch(f, fieldName)) { 
                return f;
            }
        }
        return null;
    }

    protected static boolean doesMatch(Field f, String fieldName) {
        return f.getName().equals(fieldName);
    }

/**
* ATTENTION: Your job is to treat these Field objects as $readonly$.
* You can only do work on fields of constant type (other than Object types).
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    public Field[] getFields(Class klass) {
        // Public fields of the class and each superclass are gathered, Object's excepted; first
        // pass sizes the array, second fills it.
        Class[] supers = getSuperclasses(klass);
        int arrayLength = 0;
        int numSuper = supers.length;
        for (int i = 0; i < numSuper; i++) {
            Class curClass = supers[i];
            if (curClass.equals(Object.class)) {
                continue;
            }
            Field[] declaredFields = getDeclaredFields(curClass);
            arrayLength += getPublicFieldCount(declaredFields);
        }
        Field[] toArray = new Field[arrayLength];
        int thisPos = 0; 
        for (int i = 0; i < numSuper; i++) {
            Class curClass = supers[i];
            if (curClass.equals(Object.class)) {
                continue;
            }
            Field[] fields = getDeclaredPublicFields(curClass);
            // Each filter result is filtered again here, which changes nothing, and the returned
            // count moves the write position forward.
            thisPos += shallowCopyPublicFields(fields, toArray, thisPos); 
        }
        return toArray;
    }

/**
* ATTENTION: Your job is to treat this as $read-only$.
* Users will not do {@link Field #setAccessible setAccessible(true)}.
*/
    protected static Class[] getSuperclasses(Class klass) {
        return ReflectionUtil.superclasses(klass, null);
    }

}
