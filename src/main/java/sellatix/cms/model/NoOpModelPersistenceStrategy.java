package sellatix.cms.model;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * A no-op IModelPersistenceStrategy. Every call made through the proxy returned
 * by newInstance() does nothing and returns a default value (false, 0, null or "").
 *
 * Models can use it in place of a real strategy instead of testing a
 * reference for null before every call.
 */
public class
NoOpModelPersistenceStrategy implements InvocationHandler {
	/**
	 * Boxed zeros are shared so each call does not allocate.
	 */
	private final static Integer ZeroInt = new Integer(0);
	private final static Long ZeroLong = new Long(0);
	/**
	 * Built at class load, so the interface must be loadable or class init fails with
	 * NoClassDefFoundError.
	 */
	private final static Class [] NewInstanceArgTypes = 
		{ IModelPersistenceStrategy.class };

	/**
	 * Any return type not listed throws IllegalArgumentException at call time, not at proxy
	 * creation.
	 */
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		Object returnObject = null;
		Class returnType = method.getReturnType();
		// void methods get null; void.class is neither a primitive type listed nor assignable
		// to Object, so it is skipped here.
		if (returnType != null && !returnType.equals(void.class)) {
			if (returnType.equals(boolean.class))
				returnObject = Boolean.FALSE;
			else if (returnType.equals(int.class))
				returnObject = ZeroInt;
			else if (returnType.equals(long.class))
				returnObject = ZeroLong;
			else if (Object.class.isAssignableFrom(returnType))
				returnObject = null;
			else if (returnType.equals(String.class))
				returnObject = "";
			else 
				throw new IllegalArgumentException("return type " + returnType.getName() +  " is not currently supported\n" +
						"Please modify NoOpModelPersistenceStrategy to stub out this return type");
		}
		
		return returnObject;
	}
	
	/**
	 * Private so instances come only through newInstance().
	 */
	private NoOpModelPersistenceStrategy() {}

	/**
	 * Each call makes a new proxy; there is no shared instance.
	 */
	public static IModelPersistenceStrategy newInstance() {
		return (IModelPersistenceStrategy)
			Proxy.newProxyInstance(
				NoOpModelPersistenceStrategy.class.getClassLoader(),
				NewInstanceArgTypes,
				new NoOpModelPersistenceStrategy());
	}

}
