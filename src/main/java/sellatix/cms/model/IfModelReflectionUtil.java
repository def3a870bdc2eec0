package sellatix.cms.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Reflection helpers over the model interfaces (the interfaces that ModelReflectionUtil counts
 * as models) of a model class.
 */
public class IfModelReflectionUtil
{
    /**
     * The model interfaces a class implements, directly, through its superclasses or through
     * other interfaces; for an interface, the interface itself is included.
     */
    public static Class[] superModels(Class cls) {
        // LinkedHashSet keeps interfaces reached by several paths once, in the order first found:
        // the class's own before its superclasses'.
        Set found = new LinkedHashSet();
        // Walks superclasses because getInterfaces returns only the interfaces declared directly
        // on c.
        for (Class c = cls; c != null; c = c.getSuperclass())
            collect(c, found);
        return (Class[]) found.toArray(new Class[found.size()]);
    }

    private static void collect(Class c, Set found) {
        // Non-model interfaces are not added but are still searched, since they may extend model
        // interfaces.
        if (c.isInterface() && ModelReflectionUtil.isModelClass(c))
            found.add(c);
        Class[] intfs = c.getInterfaces();
        for (int i = 0; i < intfs.length; i++)
            collect(intfs[i], found);
    }
}
