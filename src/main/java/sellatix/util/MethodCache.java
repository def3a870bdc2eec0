/*
 * Looks up reflected methods, caching each class's getDeclaredMethods array in a
 * ConcurrentReaderMap keyed by Class. Public-only views, hierarchy-wide lists and lookups by name
 * plus exact parameter types are all derived from that cached array by testing the PUBLIC modifier
 * bit; getMethods concatenates the public declared methods of every class
 * ReflectionUtil.superclasses returns.
 */
package sellatix.util;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Cache for methods
 *
 */
public class MethodCache implements sellatix.util.IMethodAccess {

  private ConcurrentReaderMap map = new ConcurrentReaderMap();

  public Method[] addDeclaredMethodsIfNeeded(final Class clazz) {
		Method[] methods = (Method[]) map.get(clazz);
		// Reflection runs only on a miss; later calls return the stored array.
		if (methods == null) {
	  	map.put(clazz, methods = clazz.getDeclaredMethods());
		}
		return (methods);
  }

  public Method[] getDeclaredMethods(final Class clazz) {
		return(addDeclaredMethodsIfNeeded(clazz));
  }


  public Method[] getDeclaredPublicMethods(final Class clazz) {
		Method[] methods = getDeclaredMethods(clazz);
		int publicCount = getPublicMethodCount(methods);
		// When every declared method is public, the cached array itself is returned instead of a
		// filtered copy.
		if (publicCount < methods.length) {
	  	Method[] publicMethods = new Method[publicCount];
	  	shallowCopyPublicMethods(methods, publicMethods, 0);
	  	methods = publicMethods;
		}
		return(methods);
  }

  static protected int getPublicMethodCount(final Method[] methods) {
		int ret = 0;
		for (int i = 0, max = ((methods == null) ? 0 : methods.length); i < max; i++) {
	  	if ((methods[i].getModifiers() & Modifier.PUBLIC) != 0) {
				ret++;
	  	}
		}
		return(ret);
  }

  static protected int shallowCopyPublicMethods(final Method[] srcMethods, final Method[] dstMethods, final int dstIndex) {
		int publicCount = 0;
		for (int i = 0, srcCount = ((srcMethods == null) ? 0 : srcMethods.length); i < srcCount; i++) {
	  	Method method = srcMethods[i];
	  	if ((method.getModifiers() & Modifier.PUBLIC) != 0) {
				// Writes start at dstIndex so several sources can be appended to one array; the
				// returned count is what callers add to their offset.
				dstMethods[dstIndex + (publicCount++)] = method;
	  	}
		}
		return(publicCount);
  }

  public Method getDeclaredMethod(final Class clazz, final String name, final Class[] argumentClasses)
    throws NoSuchMethodException {
		Method[] methods = getDeclaredMethods(clazz);
		return(returnMethod(findMatchingMethod(methods, name, argumentClasses)));
  }

  public Method getMethod(final Class clazz, final String name, final Class[] argumentClasses)
    throws NoSuchMethodException {
		Method[] methods = getMethods(clazz);
		return(returnMethod(findMatchingMethod(methods, name, argumentClasses)));
  }

  static protected Method returnMethod(final Method method) throws NoSuchMethodException {
		if (method == null) {
	  	throw(new NoSuchMethodException("Method: " + method));
		}
		return(method);
  }

  static protected Method findMatchingMethod(final Method[] methods, final String name, final Class[] argumentClasses) {
		Method ret = null;
		// The loop stops at the first method, in array order, whose name matches and whose
		// parameter types equal the given classes exactly; no subtype matching is done.
		for (int i = 0, max = ((methods == null) ? 0 : methods.length); (ret == null) && (i < max); i++) {
	  	Method trial = methods[i];
	  	if (doesMatch(trial, name, argumentClasses)) {
				ret = trial;
	  	}
		}
		return(ret);
  }

  static protected boolean doesMatch(final Method method, final String name, final Class[] argumentClasses) {
		return(method.getName().equals(name) && doesMatch(method.getParameterTypes(), argumentClasses));
  }

  static protected boolean doesMatch(final Class[] types1, final Class[] types2) {
		// Two nulls match and a single null does not; because getParameterTypes never returns
		// null, a no-argument method is found only with an empty array, not null.
		if ((types1 == null) && (types2 == null)) {
	  	return true;
		}
		if ((types1 == null) ^ (types2 == null)) {
	  	return false;
		}
		boolean ret = types1.length == types2.length;
		if (ret) {
	  	for (int i = 0, max = types1.length; i < max; i++) {
				ret &= types1[i].equals(types2[i]);
	  	}
		}
		return(ret);
  }


  public Method[] getMethods(final Class clazz) {
		Class[] superclasses = getSuperclasses(clazz);
		int max = superclasses.length;
		int methodCount = 0;
		// The first pass counts public methods per class to size the result, so the second pass
		// can copy straight into a fixed-length array.
		for (int i = 0; i < max; i++) {
	  	methodCount += getPublicMethodCount(getDeclaredMethods(superclasses[i]));
		}
		Method[] ret = new Method[methodCount];
		int offset = 0;
		for (int i = 0; i < max; i++) {
	  	offset += shallowCopyPublicMethods(getDeclaredPublicMethods(superclasses[i]), ret, offset);
		}
		return(ret);
  }

  static protected Class[] getSuperclasses(final Class clazz) {
		return(ReflectionUtil.superclasses(clazz, null));
  }
}
