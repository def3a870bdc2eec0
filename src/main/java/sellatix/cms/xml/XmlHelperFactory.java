package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.ConcurrentReaderMap;
import sellatix.util.KDebug;
import sellatix.util.SDebug;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <p><b>XmlHelperFactory</b></p>
 *
 * The XmlHelperFactory is responsible for determining which Helper to use
 * to wrap a java object which is creating an element node for the DOM
 */
public class XmlHelperFactory {
    /* lazily loaded class objects */
    static Class stringHelperClass;

    /* place holder for No Helper Found */
    private static final Class NO_HELPER = Object.class;


	private static final int ARRAY_CLASS = 1;
	private static final int COLLECTION_CLASS = 2;
	private static final int MAP_CLASS = 3;
	private static final int MODEL_CLASS = 4;
    private static final int ENUM_CLASS = 5;
    private static final int STRUCT_CLASS = 6;
    private static final int BEAN_CLASS = 7;
	private static final int MODEL_ARRAY_CLASS = 8;

	//suffix of every helper class name
	private static final String HELPER = "Helper";

	/*
	 * Helpers for strongly types handlers,
	 * helpers designed to construct a node container composed
	 * of elements for each field or property.
	 */

	private static final String ARRAY_HELPER = "GenericArrayHelper";

    private static final String MODEL_ARRAY_HELPER = "ModelAsIdArrayHelper";

	private static final String COLLECTION_HELPER = "GenericCollectionHelper";

	private static final String MAP_HELPER = "MapHelper";

	private static final String MODEL_HELPER = "ModelAsIdHelper";

	private static final String ENUM_HELPER = "EnumHelper";

	private static final String STRUCT_HELPER = "StructHelper";

	private static final String BEAN_HELPER = "BeanHelper";

	/*
	 * Generic helpers designed to create an element in the container defined
	 * by the strongly typed handler
	 */
	private static final String GENERIC_HELPER = "GenericHelper";

	private static final String MODEL_PKG = "sellatix.cms.model.Model";

    private static ConcurrentReaderMap class2HelperMap = new ConcurrentReaderMap();

    /* the classes whose helper coverage this thread is checking (see canLookupHelpers) */
    private static final ThreadLocal checking = new ThreadLocal() {
        protected Object initialValue() {
            return new HashSet();
        }
    };
    private static XmlHelperFactory instance;

	private static String helperPackage = "sellatix.cms.xml.helper.";

    private static final Debug db = new Debug("XmlHelperFactory");
    public static class Debug extends SDebug {
        Debug(String name) {
            super(name);
        }
        
        public final void lookupHelperClass(String className) {
            try {
                XmlHelperFactory.lookupHelperClass(Class.forName(className), null);
            } catch (Exception e) {
            }
        }

        public final void dumpCache() {
            dump();
        }

        public final void initCache(String file) {
            read(file);
        }
    }



    /**
     * Loads the Helper class named after the given class name.
     * Primitive types and primitive arrays are mapped to their wrapper
     * based names; otherwise the simple name of the class (with inner
     * classes '$' converted to '.') is used. The name is prefixed with the
     * helper package and suffixed with "Helper" if not already present.
     */
    public static Class getXmlHelperClass(String className)
    throws ClassNotFoundException {
        // Primitive names and JVM array descriptors map to wrapper-based names first, so "int"
        // gives IntegerHelper and "[I" gives IntegerArrayHelper.
        String base;
        String candidate = testPrimitiveCases(className);
        if (candidate.length() == 0) {
            /*
             * If not a primitive scenario, make another attempt to
             * find an Xml helper for the classname.
             */
            base = className.replace('$','.');
            // Only the simple name is kept, so "a.b.Outer$Inner" becomes "Inner" and both packages
            // and outer classes are dropped.
            base = base.substring(base.lastIndexOf('.')+1);
        } else {
            base = candidate;
        }
        candidate = helperPackage + base;
        // The suffix is added only when missing, so a class already named like "FooHelper" maps to
        // the same helper name and not to "FooHelperHelper".
        if (!candidate.endsWith(HELPER))
            candidate += HELPER;
        return ReflectionUtil.forName(candidate);
    }

    public static Class getXmlHelperClass(Object obj)
    throws ClassNotFoundException {
    	// A null object gives null rather than throwing.
    	return obj == null ? null : getXmlHelperClass(obj.getClass());
    }

    public static Class getXmlHelperClass(Class clazz)
    throws ClassNotFoundException {
        return getXmlHelperClass(clazz.getName());
    }

    static boolean addHelper(Class clazz, Class helper, String caseNum) {
        boolean updatedMap=false;
    	// The first entry for a class wins and later adds are ignored, so a NO_HELPER entry, once
    	// cached, is never replaced by a real helper.
    	if ((helper != null) && (class2HelperMap.get(clazz) == null)) {
    		XmlHelperValue xv = new XmlHelperValue(helper, caseNum);
    		class2HelperMap.put(clazz, xv);
            updatedMap=true;
            if (db.on())
                db.println("cache size now: " + class2HelperMap.size());
    	}
    	return updatedMap;
    }

    static Class getHelper(Class clazz) {
    	Class helper = null;
    	if (clazz != null) {
	    	// The return is null both for an uncached class and for a null class, so callers
	    	// cannot tell those cases apart.
	    	XmlHelperValue xv = (XmlHelperValue)class2HelperMap.get(clazz);
	    	if (xv != null)
	    		helper = xv.helper;
    	}
    	return helper;
    }

    static void dump() {
    	// Each value is looked up again by its key. This relies on the map only growing, because
    	// addHelper never removes an entry.
    	for (Iterator it = class2HelperMap.keySet().iterator(); it.hasNext();) {
    		Class clazz = (Class)it.next();
    		XmlHelperValue xv = (XmlHelperValue)class2HelperMap.get(clazz);
    		String cn = ReflectionUtil.fromJvmClassname(clazz.getName());
    		String ep = ReflectionUtil.fromJvmClassname(xv.helper.getName());
    		String caseNum = xv.caseNum;
    		// Each line is class, helper and case number. read expects the class name, the helper
    		// name and the case number as its first three tokens.
    		db.display(cn+", "+", "+ep+", "+caseNum);
    	}
    }

    static void read(String csvFileName) {
		BufferedReader in = null;
		try {
			in = new BufferedReader(new FileReader(csvFileName));
			String s = "";
			while ((s = in.readLine()) != null) {
				// Tokens are split on spaces and commas together, so the empty field printed by
				// dump between two commas is skipped.
				StringTokenizer st = new StringTokenizer(s, " ,");
				// A missing class, or a line with fewer than three tokens, ends the whole load.
				// Entries read before that line stay cached.
				Class clazz = ReflectionUtil.forName(st.nextToken());
				Class helper = ReflectionUtil.forName(st.nextToken());
				String caseNum = st.nextToken();
				addHelper(clazz, helper, caseNum);
			}
		} catch (ClassNotFoundException e) {
		} catch (IOException e) {
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException ex) {
					//NO OP
				}
			}
		}
    }
    
    //maps primitive types and primitive arrays to helper base names
    private static String testPrimitiveCases(String classname) {
        String retName = "";
        // The first character picks a branch, which keeps most non-primitive names away from the
        // string compares. An empty name throws StringIndexOutOfBoundsException.
        switch (classname.charAt(0)) {
	        	//1st char match chooser variable
	            case 'b':
	            	if (classname.equals("byte"))
	                	retName = "Byte";
	            	else if (classname.equals("boolean"))
	            		retName = "Boolean";
	                break;
	            case 's':
	            	if (classname.equals("short"))
	            		retName = "Short";
	                break;
	            case 'c':
	            	if (classname.equals("char"))
	            		retName = "Character";
	                break;
	            case 'i':
	            	if (classname.equals("int"))
	            		retName = "Integer";
	                break;
	            case 'l':
	            	if (classname.equals("long"))
	            		retName = "Long";
	                break;
	            case 'f':
	            	if (classname.equals("float"))
	            		retName = "Float";
	                break;
	            case 'd':
	            	if (classname.equals("double"))
	            		retName = "Double";
	                break;
	    		case '[':
                	// Only one-dimensional primitive arrays match here. An object array such as
                	// "[Ljava.lang.String;" or a nested array falls through with an empty result.
                	switch (classname.charAt(1)) {
                    	//2nd char match chooser array variable
    	                case 'Z':
    	                	retName = "BooleanArray";
    	                	break;
    	                case 'B':
    	                	retName = "ByteArray";
    	                	break;
    	                case 'S':
    	                	retName = "ShortArray";
    	                	break;
    	                case 'C':
    	                	retName = "CharacterArray";
    	                	break;
    	        		case 'I':
    	        			retName = "IntegerArray";
    	        			break;
    	        		case 'J':
    	        			retName = "LongArray";
    	        			break;
    	        		case 'F':
    	        			retName = "FloatArray";
    	        			break;
    	        		case 'D':
    	        			retName = "DoubleArray";
    	        	}
                    break;
	            default:
	            	//NO OP, retName will be ""
       	}

        return retName;
    }




    /**
     * This tries to lookup the helper instance
     */
    public static Class lookupHelperClass(Object xdt) throws CTCUserException {
        // A null object gives null instead of a lookup.
        return xdt == null ? null :
        	lookupHelperClass(xdt.getClass());
    }

    private static void println(KDebug kdb, String text) {
        // A null debug channel prints to standard out, which is what main captures. With a
        // channel, text appears only when that channel is on.
        if (kdb == null)
            System.out.println(text);
        else if (kdb.on())
            kdb.println(text);
    }


    /**
     * This tries to lookup the helper instance
     */
    public static Class lookupHelperClass(Class clazz, KDebug kdb)
    throws CTCUserException {
        println(kdb, "In lookupHelperClass " + clazz.getName());
    	Class handler = null;
    	boolean use = true;
        String caseNum = "???", text;
    	int cat;
        // The cache is checked first. A hit returns at once, and a NO_HELPER hit stops the search
        // with null.
        Class helper=getHelper(clazz);
        boolean fromCache = false;
    	
        if (helper !=null) {
        	/*
        	 * If the NO_HELPER place holder object is the
        	 * entry in our cache of class names to helper
        	 * find results, then we have recented looked
        	 * for and not found an existing helper. 
        	 */
            if (helper.equals(NO_HELPER)) {
                text = "no Helper findable  for " + clazz.getName();
                println(kdb, text);
                return null;
            } else {
        		// Case numbers record which path found the helper: 1 is cached, 2 is a helper
        		// named after the class, 3 is a generic helper for the class category, and 4 is
        		// the Date fallback or no helper at all.
        		caseNum="1";
        		text="looked-up Helper " + helper.getName() + " for " + clazz.getName();
        		println(kdb, text);
        		fromCache=true;
        	}
        }

        if (helper == null) {
        	try {
                    /*
                     * Yes, look for a helper
                     */
                    helper = getXmlHelperClass(clazz);
                    caseNum="2";
        	} catch (ClassNotFoundException cnfe) {
                    text="(Case 2) Unable to find Helper for " + clazz.getName();
                    println(kdb, text);
        	}
        }

        if (helper == null) {
            /*
             * Try to get a generic type helper based on the class type
             */
            text = "Trying to use class type to find Helper class";
            println(kdb, text);

            cat = ReflectionUtil.categorizeClass(clazz);
            text = "categorizeClass(" + clazz.getName() + ") returned " + cat;
            println(kdb, text);

            // A category of zero or less means the class fits no generic helper, so only the Date
            // fallback can still apply.
            if (cat > 0) {
                try {
                    helper = getTypeHelperClass(cat);
                } catch (ClassNotFoundException e) {
                    text = e.toString();
                    println(kdb, text);
                    throw new CTCUserException("[XmlHelperFactory] Unable to find a Helper for " + clazz+e.toString());
                }
                if (helper != null) {
                    caseNum="3";
                    // Array, struct and bean helpers are kept only if every element, field or
                    // getter type also has a helper. The other categories need no check.
                    switch (cat) {
                        case ARRAY_CLASS:
                            /*
                             * For array type, the component type must also have
                             * helper coverage: recursive call to lookup.
                             */
                            use = canLookupHelpers(clazz, new Class[]{clazz.getComponentType()}, kdb);
                            break;
                        case STRUCT_CLASS:
                            /*
                             * Struct is less easy: looking at all fields.
                             */
                            use = canLookupHelpers(clazz, ReflectionUtil.getStructFieldTypes(clazz), kdb);
                            break;
                        case BEAN_CLASS:
                            /*
                             * For bean a less precise determine is done. Only getter methods are looked at
                             * so we only look at the return types of discovered methods.
                             */
                            use = canLookupHelpers(clazz, ReflectionUtil.getBeanMethodTypes(clazz), kdb);
                            break;
                    }
                    if (!use) {
                        helper = null;
                        text="[XmlHelperFactory] "+clazz.getName()+" had a subtype with no helper coverage";
                        println(kdb, text);
                    }
                }
            }
        }
        if (helper==null) {
            // java.util.Date gets the string helper when no other helper was found.
            if (clazz.equals(Date.class)) {
                helper = stringHelperClass != null ? stringHelperClass : (stringHelperClass=loadClass("sellatix.cms.xml.helper.StringHelper" ));
            }
            // The case number becomes 4 even when no helper is found, and that value is stored
            // with the NO_HELPER entry.
            caseNum = "4";	
        }


        if (helper != null) {
            text = "found Helper " + helper.getName() + " for " + clazz.getName();
        } else {
            text = "no Helper found  for " + clazz.getName();
        }
        println(kdb, text);

    	// Misses are cached as NO_HELPER, so later lookups of the same class return null without
    	// repeating the reflection work.
    	if (!fromCache) {
            // addHelper skips null helpers, so NO_HELPER is what marks a miss in the cache.
            Class cached = helper != null ? helper : NO_HELPER;
            text = "caching Helper " + cached.getName() + " for " + clazz.getName();
            println(kdb, text);

            if (addHelper(clazz, cached, caseNum)) {
                text = "cached Helper " + cached.getName() + " for " + clazz.getName();
                println(kdb, text);
            }
        }

        /*
         * Returning null if helper not found
         */
    	return helper;
    }
    
    /*
     * Looks up the helper using the factory's debug channel
     */
    public static Class lookupHelperClass(Class clazz) throws CTCUserException {
        return lookupHelperClass(clazz, db);
    }


    /**
     * This method will look at an array of classes and try to lookup a Helper
     * for each class in the array. If any class fails coverage, the condition
     * for coverage fails. For example, if the class is an Array type, then
     * its component type must have coverage. Similarly, for Struct and Bean
     * types, all field or property types must have coverage.
     */
    private static boolean canLookupHelpers(Class clazz, Class[] checks, KDebug kdb) throws CTCUserException {
        boolean retval = true;
        String text;
        // A null or empty list counts as full coverage.
        if (checks != null && checks.length > 0) {
            //make a Set based on the types to remove duplicates
            Set set = new HashSet();
            for (int i=0; i<checks.length; i++)
                set.add(checks[i]);

            // A type whose coverage is being checked already (the class itself, or one that refers
            // back to it) counts as covered: looking it up again would never end.
            Set pending = (Set)checking.get();
            pending.add(clazz);
            try {
                for (Iterator it = set.iterator(); retval && it.hasNext();) {
                    Class type = (Class)it.next();
                    retval = pending.contains(type) || lookupHelperClass(type, kdb) != null;
                }
            } finally {
                pending.remove(clazz);
            }
        }
        text = "canLookupHelpers(" + clazz.getName() + ") returned: " + retval;
        println(kdb, text);
        return retval;
    }

    /**
     * Load the generic Helper class for a class category
     */
    private static Class getTypeHelperClass(int type)
    throws ClassNotFoundException {
        String base;
        switch (type) {
	    case ARRAY_CLASS:
	    	base = ARRAY_HELPER;
	        break;
	    case COLLECTION_CLASS:
	    	base = COLLECTION_HELPER;
	        break;
	    case MAP_CLASS:
	    	base = MAP_HELPER;
	        break;
	    case MODEL_CLASS:
	    	base = MODEL_HELPER;
	        break;
	    case ENUM_CLASS:
	    	base = ENUM_HELPER;
	        break;
	    case STRUCT_CLASS:
	    	base = STRUCT_HELPER;
	        break;
	    case BEAN_CLASS:
	    	base = BEAN_HELPER;
	        break;
	    case MODEL_ARRAY_CLASS:
	    	base = MODEL_ARRAY_HELPER;
	        break;
            // Any unknown category falls back to the generic helper.
            default:
	    	base = GENERIC_HELPER;
	        break;
        }
        return ReflectionUtil.forName(helperPackage + base);
    }
    
   
    public static void main(String args[]) {
    	int len = args == null ? 0 : args.length;
        if (len == 0) {
            System.out.println(
            "usage: sellatix.cms.xml.XmlHelperFactory" +
            " [-d]" +
            " <class to lookup>" +
            " {<optional default helper>}");
            return;
        }

    	PrintStream out = System.out;
	    try {
	    	boolean dualOutput = false;
	    	int i = 0;
	    	// With "-d" the captured lookup trace is printed too. A lone "-d" exits quietly.
	    	String name = args[i++];
	    	if (name.equals("-d")) {
	    		dualOutput = true;
	    		if (len > i)
	    			name = args[i++];
	    		else
	    			return;
	    	}
	    	XmlHelperValue xv=null;
	    	Class clazz = ReflectionUtil.forName(name);
	    	// The optional expected helper argument is read but never compared with the result.
	    	String expect = len <= i ? null : args[i];
	    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    	// Standard out is redirected so the trace printed through the null debug channel can
	    	// be captured. It is restored before the result is printed, and also in the catch
	    	// block.
	    	System.setOut(new PrintStream(baos));
	    	Class lookup = lookupHelperClass(clazz, null);
	    	System.out.flush();
	    	System.setOut(out);
	        if (dualOutput)
	        	System.out.println(baos.toString());
	    	if (lookup != null)
	    		System.out.println("lookup: '"+lookup.getName()+"'");
	    	else
	    		System.out.println("lookup NOT found");
	    } catch (Exception e) {
                System.out.flush();
	    	System.setOut(out);
	        System.out.println(e.getMessage());
	        e.printStackTrace(System.out);
	    }
    }

	 // loads a class by name, reporting a missing class as NoClassDefFoundError
	 static Class loadClass(String name) {
		 try { 
			 return Class.forName(name);
		 } 
		 catch (ClassNotFoundException e) {
			 throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		 }
	 }
}
