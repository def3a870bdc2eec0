package sellatix.cms.xml;

import sellatix.cms.model.Model;
import sellatix.cms.model.NonCachedValue;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

public class ReflectionUtil extends sellatix.cms.model.ReflectionUtil
{

    public static final String UNKNOWN = "unknown";

    protected ReflectionUtil()
    {
    }
    
    /**
     * A short list of interfaces that are supported.
     */
    static String [] SupportedIfs =
    {
        "sellatix.util.ILoNum",
        "sellatix.util.IHoNum",
        "sellatix.util.IHoLoNum",
    };
    
    protected static boolean isXmlSupportedInterface(Class rclass)
    {
        // Needs an exact class match; a subinterface of a listed interface does not count as
        // supported.
        boolean found = false;
        for (int i = 0; !found && i < SupportedIfs.length; ++i)
        {
            try
            {
                // A listed name that cannot be loaded is skipped, so it counts as not supported
                // rather than raising an error.
                Class supClass = Class.forName(SupportedIfs[i]);
                found = rclass.equals(supClass);
            }
            catch (ClassNotFoundException cnfex)
            {
            }
        }
        return found;
    }

    /**
     * Checks for certain association types that cannot be handled
     * consistently by the XML repository layer.
     *
     * @param rclass the reflected class that will be checked.
     * @return true if the reflected class is a problem type for XML.
     */
    public static boolean isXmlProblemAssociationType(Class rclass)
    {
        // Collections and maps always count as problems, while an array counts only when its
        // component type is one.
        return (rclass != null 
                    && (isCollectionClass(rclass) 
                        || isMapClass(rclass) 
                        || (isArrayClass(rclass) 
                            && isXmlProblemArgType(rclass.getComponentType()))));
                        
    }

    /**
     * Checks for certain types that cannot be handled
     * consistently by the XML repository layer.
     *
     * @param rclass the reflected class that will be checked.
     * @return true if the reflected class is a problem type for XML.
     */
    public static boolean isXmlProblemArgType(Class rclass)
    {
        return isXmlProblemArgType(rclass, 0);
    }
    public static boolean isXmlProblemArgType(Class rclass, int level)
    {
        // level is passed to isBeanClass only. Any interface counts as a problem unless it is
        // listed, a model class or a bean, and Object always counts.
        return (rclass != null 
                && (rclass.equals(Object.class)
                    || (rclass.isInterface()
                        && ! isXmlSupportedInterface(rclass)
                        && ! isModelClass(rclass)
                        && ! isBeanClass(rclass, level))
                    || isXmlProblemAssociationType(rclass)));
    }

    /**
     * Checks to see if the method is problematic for XML, either directly
     * or though nested types.
     *
     * @param rmeth the method to be checked.
     * @return true if the method is analyzed as having a problem.
     */
    public static boolean hasXmlProblemArgType(Method rmeth)
    {
        return (rmeth != null 
                && (isXmlProblemArgType(rmeth.getReturnType()) 
                    || hasXmlProblemArgType(rmeth.getParameterTypes())));
    }
    
    /**
     * Checks to see if the method is problematic for XML, either directly
     * or though nested types.
     *
     * @param types classes representing the arguments of a method.
     * @return true if the method is analyzed as having a problem.
     */
    protected static boolean hasXmlProblemArgType(Class [] types)
    {
        boolean has = false;
        if (types != null)
        {
            for (int i = 0; i < types.length; ++i) 
            {
                if (isXmlProblemArgType(types[i]))
                {
                    has = true;
                    break;
                }
            }
        }
        return has;
    }
    
    public static Method [] getXmlProblemArgTypeMethods(Class rclass)
    {
        List methods = new ArrayList();
        Method [] methArray = rclass.getMethods();
        for (int i = 0; i < methArray.length; ++i)
        {
            Method meth = methArray[i];
            int modifiers = meth.getModifiers();
            // Only public instance methods are checked; static methods are ignored.
            if ((modifiers & Modifier.STATIC) == 0
                && (modifiers & Modifier.PUBLIC) != 0
                && hasXmlProblemArgType(meth))
            {
                methods.add(meth);
            }
        }
        return (Method []) methods.toArray(MethodArrayTemplate);
    }

    /**
     * Node class model type accessor method.
     *
     * @param ao a Model or NonCachedValue.
     * @return NE Type of ao's node model, or UNKNOWN.
     */
    public static String getNeType(Object ao)
    {
        // default value
        ///
        String eleType = UNKNOWN;
        if (ao instanceof Model)
        {
            Model m = (Model) ao;
            eleType = m.getNodeModel().getNeType();
        }
        else if (ao instanceof NonCachedValue)
        {
            eleType = ((NonCachedValue) ao).getNode().getNeType();
        }
        return eleType;
    }

    /**
     * @param filterNeTypes An array of Strings representing excludable Node models
     * @param eleType The String that is tested in its entirety against each excludable Model model
     * @return true if the eleType we're looking for (eleType) has any overlapping string-space with the eleTypes to filter
     */
    public static boolean isProductExcluded(final String [] filterNeTypes, final String eleType)
    {
        boolean found = false;
        if ((filterNeTypes != null) && (filterNeTypes.length > 0))
        {
            for (int i = 0; (i < filterNeTypes.length) && (!found); ++i)
            {
                // This is a substring test, so the filter "15" excludes both "15454" and
                // "ONS15600". A null eleType throws once the filter list is not empty.
                found = (eleType.indexOf(filterNeTypes[i]) >= 0);
            }
        }
        return found;
    }

}
