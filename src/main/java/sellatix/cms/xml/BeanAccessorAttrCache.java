/*
 * Maps a reflected Method to its attribute name by stripping a leading "get", so getPrice becomes
 * Price; other names stay unchanged, and non-Method input gives null.
 */
package sellatix.cms.xml;

import sellatix.util.AbstractTransformedObjectCache;

import java.lang.reflect.Method;

public class BeanAccessorAttrCache extends AbstractTransformedObjectCache
{
	public Object transform (Object objectIn)
	{
		String attribute = null;
		if (objectIn instanceof Method)
		{
			Method m = (Method)objectIn;
			attribute = m.getName();
			if (attribute.startsWith("get"))
			{
				attribute = attribute.substring (3,attribute.length());
			}
		}
		return attribute;
	}

}
