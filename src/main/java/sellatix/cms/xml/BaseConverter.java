package sellatix.cms.xml;

import sellatix.util.SDebug;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

/**
 * Registers the public convert () methods of the instantiated class
 * with the ConverterFactory.
 */
public class BaseConverter
{
	public BaseConverter ()
	{
		// Runs for each subclass, registering that subclass's convert methods as a side effect of
		// construction.
		Class c = this.getClass();
		Method[] m = c.getMethods ();
		String cn = null;
		for (int i = 0; i < m.length; i++)
		{
			Method method = m[i];
			Class[] params = method.getParameterTypes();
			
			//Account for a convert ({a.b.c} value, String) method
			if (params.length > 2 || params.length < 1) continue;
			
			// getMethods already returns only public methods, including inherited ones.
			if (method.getName().equals(CONVERT) &&
			    Modifier.isPublic(method.getModifiers()))
			{
				/*register this method in the convertion factory*/
				try
				{
					cn = params[0].getName();
					if (db.on()) db.println("[BaseConverter] parameter class: " + cn + " method: " + method.getName());
					// Reloads by name, so array or primitive parameter types fail here and are
					// only logged.
					c = Class.forName(cn); // parameter class, value to be converted
					cn = method.getReturnType().getName();
					Class to = Class.forName(cn); // return class
					// One converter per source and target class pair is registered through the
					// factory.
					ConverterFactory.getInstance().register(c,to,method);
					
				}
				catch (ClassNotFoundException cnfe)
				{
					if (db.on()) db.println("BaseConverter ClassNotFoundException for class: " + cn + " exception: " + cnfe);
				}
			}
		}
	}
	
	private static final String CONVERT = "convert";
	static SDebug db = new SDebug ("BaseConverter");
}
