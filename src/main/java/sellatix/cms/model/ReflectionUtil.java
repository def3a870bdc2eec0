package sellatix.cms.model;

import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.matcher.AndMatcher;
import sellatix.util.matcher.NotMatcher;
import sellatix.util.matcher.StringFieldMatcher;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Reflection helpers for the model package, adding platform package lookup and field matchers for
 * persistable and non-cached values on top of ModelReflectionUtil.
 */
public class ReflectionUtil extends ModelReflectionUtil {

    private static final String PLAT_PKG = "com.cisco.ctc";
    private static final String PLAT_DIR = "com/cisco/";
    private static final String PLAT_DIR_END = "/model/";
    private static final ClassLoader LOADER = ReflectionUtil.class.getClassLoader();
    /**
     * Computed once at class load from the class loader's resources; stays null when no platform
     * model directories are found.
     */
    private static final String[] NePkgs = getNePkgs();
    public static final StringFieldMatcher ModelPkgMatcher = new StringFieldMatcher("ModelPkgMatcher", "sellatix.cms.model", 6, true, null, null);
    private static final Class PCV_CLASS = PersistableCachedValue.class;
    private static final Class NCV_CLASS = NonCachedValue.class;
    public static final PersistableCachedValueMatcher pcvMatcher = new PersistableCachedValueMatcher("PCVMatcher");
    public static final NonCachedValueMatcher ncvMatcher = new NonCachedValueMatcher("NCVMatcher");
    public static final AbstractMatcher notPcvMatcher = new NotMatcher("NotPCVMatcher", pcvMatcher);
    public static final AbstractMatcher ncvNotPcvMatcher = new AndMatcher("NCVNotPCVMatcher", new AbstractMatcher [] {ncvMatcher , notPcvMatcher});
    
    // integer identifiers for class categories for use with categorizeClass(.) >= 0
    public static final int UNCLASSIFIABLE_CLASS = -1;
    public static final int UNKNOWN_CLASS        =  0;
    public static final int ARRAY_CLASS          =  1;
    public static final int COLLECTION_CLASS     =  2;
    public static final int MAP_CLASS            =  3;
    public static final int MODEL_CLASS          =  4;
    public static final int ENUM_CLASS           =  5;
    public static final int STRUCT_CLASS         =  6;
    public static final int BEAN_CLASS           =  7;  // java bean
    public static final int MODEL_ARRAY_CLASS    =  8;  // MuxModels, etc.
    
    // integer identifiers for corba Streamable classes
    // for use with determineCorbaStreamableClass(.)
    public static final int IDL_VALUE_CLASS    = 20; // org.omg.* Value class
    public static final int IDL_HOLDER_CLASS   = 21; // org.omg.* Holder class
    public static final int JAVA_PRIM_CLASS    = 22; // java primitive class
    
    // context class used when resolving classes and subclasses by name
    protected static final Class CONTEXT = ReflectionUtil.class;
    
    protected ReflectionUtil() { }
    
    /**
     * Get all the superclasses of the provided class.  The first
     * element of the array will be the superclass and the last
     * element will be Object.
     * 
     * @param c the Class whose superclasses will be retrieved.
     * @return the Class array of increasingly general classes.
     */
    public static Class[] superclasses(Class c) {
        return superclasses(c, false);
    }

    /**
     * Get all the superclasses of the provided class.  The first
     * element of the array will be the superclass and the last
     * element will be Object.
     * 
     * @param className the name of the class whose superclasses will be retrieved.
     * @return the Class array of increasingly general classes.
     */
    public static Class[] superclasses(String className) 
    throws ClassNotFoundException 
    {
        return superclasses(className, false);
    }
    
    /**
     * Loads the named class and returns its superclasses.
     */
    public static Class[] superclasses(String className, boolean includeSelf) 
    throws ClassNotFoundException 
    {
        Class c = Class.forName(className);
        return superclasses(c, includeSelf);
    }
    
    /**
     * Lists the model subclasses of the named class, using this class as context.
     */
    public static List subclasses(String className) {
        return subclasses(CONTEXT, className, ModelPkgMatcher, LikeAModelMatcher);
    }
    
    /**
     * Categories are checked in a fixed order and a class matching two of them becomes
     * UNCLASSIFIABLE_CLASS, with two exceptions: a model that is also an enum stays MODEL_CLASS,
     * and a bean that is also an enum becomes BEAN_CLASS. A bean that is also a struct stays
     * STRUCT_CLASS. A class matching nothing stays UNKNOWN_CLASS.
     */
    public static int categorizeClass(Class c) {
        int catIndex = UNKNOWN_CLASS;
        
        // An array whose component type implements IModel is MODEL_ARRAY_CLASS; any other array is
        // ARRAY_CLASS.
        if (isArrayClass(c)) {
            if (doesImplement(c.getComponentType(), IModel.class)) {
                catIndex = MODEL_ARRAY_CLASS;
            } else {
                catIndex = ARRAY_CLASS;
            }
        }
        if (isCollectionClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    COLLECTION_CLASS : UNCLASSIFIABLE_CLASS);
        }
        if (isMapClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    MAP_CLASS : UNCLASSIFIABLE_CLASS);
        }
        if (isModelClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    MODEL_CLASS : UNCLASSIFIABLE_CLASS);
        }
        if (isEnumClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    ENUM_CLASS :
                        (catIndex == MODEL_CLASS ?
                                catIndex : UNCLASSIFIABLE_CLASS));
        }
        if (isStructClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    STRUCT_CLASS : UNCLASSIFIABLE_CLASS);
        }
        if (isBeanClass(c)) {
            catIndex = (catIndex == UNKNOWN_CLASS ?
                    BEAN_CLASS :
                        (catIndex == ENUM_CLASS ?
                                BEAN_CLASS :
                                    (catIndex == STRUCT_CLASS ?
                                            catIndex : UNCLASSIFIABLE_CLASS)));
        }
        return catIndex;
    }
    
    /**
     * Returns one of the IDL_* or JAVA_PRIM_CLASS codes, ARRAY_CLASS for arrays whose element type
     * is itself streamable, and UNCLASSIFIABLE_CLASS otherwise. Value classes are tested before
     * holder classes, so a class that is both counts as a value class.
     */
    public static int determineCorbaStreamableClass(Class c) {
        int idlClassType = UNCLASSIFIABLE_CLASS;
        if (isIdlValueClass(c)) {
            idlClassType = IDL_VALUE_CLASS;         // is CORBA value class
        } else if (isIdlHolderClass(c)) {
            idlClassType = IDL_HOLDER_CLASS;        // is CORBA Holder class
        } else if (c.equals(String.class) ||
                c.equals(Character.class) ||
                doesExtend(c, Number.class) ||
                c.equals(Boolean.class) ||
                c.isPrimitive()) {
            idlClassType = JAVA_PRIM_CLASS;         // is java primitive class
        } else if (c.isArray()) {
            // "inductive" sub-case
            // if property was an array, then recurse with that type
            // if it was Streamable, then still Streamable
            // if it was not Streamable then neither were array members
            if (determineCorbaStreamableClass(c.getComponentType()) != UNCLASSIFIABLE_CLASS) {
                idlClassType = ARRAY_CLASS;
            }
        }
        return idlClassType;
    }
    
    /**
     * MODEL_CLASS, MAP_CLASS and ENUM_CLASS are not nested categories here.
     */
    public static boolean isNestedTypeCategory(int typeCode) {
        return (typeCode == STRUCT_CLASS ||
                typeCode == ARRAY_CLASS  ||
                typeCode == COLLECTION_CLASS ||
                typeCode == BEAN_CLASS);
    }
    
    /**
     * Loads the named class, using this class as context.
     */
    public static Class forName(String className) 
    throws ClassNotFoundException 
    {
        return forName(CONTEXT, className);
    }
    
    /**
     * Loads the named classes, using this class as context.
     */
    public static Class[] forName(String [] className) 
    throws ClassNotFoundException 
    {
        return forName(CONTEXT, className);
    }
    
    
    // FIELD MATCHING //////////////////////////////////////////////////////////
    public static Field[] getPersistableCVs(Class c) {
        return getMatchingFields(c, pcvMatcher);
    }

    public static Field[] getNCVNotPersistableCVs(Class c) {
        return getMatchingFields(c, ncvNotPcvMatcher);
    }

    public static Field[] getNCVs(Class c) {
        return getMatchingFields(c, ncvMatcher);
    }

    /**
     * Determine the NE platform packages in which a class with the same
     * name below its first package component under com.cisco.ctc can be found.
     *
     * @param clsName The name of the class of interest
     * @return  the platform package names without the com.cisco.ctc prefix,
     *          or null if none
     */    
    public static String[] getWhichPlatforms(String clsName) {
        // quick check for performance
        if (!clsName.startsWith(PLAT_PKG))  return null;
        // A name equal to the prefix alone leaves an empty suffix; a suffix without a further dot
        // is kept whole, because indexOf returns -1 and substring then starts at 0.
        String clsSuffix = clsName.substring(PLAT_PKG.length());
        // drop the first package component after the platform prefix
        clsSuffix = clsSuffix.substring(clsSuffix.indexOf(".", 1)+1);
        
        // The first pass only counts matching packages so the result array can be sized exactly;
        // the second pass repeats the same lookups to fill it.
        if (NePkgs == null) return null;
        int whichCount = 0;
        // find out the number of packages that exist for the class name
        int i;
        for (i=0; i<NePkgs.length; i++) {
            try {
                StringBuffer sb = new StringBuffer(NePkgs[i]);
                sb.append(".");
                sb.append(clsSuffix);
                Class.forName(sb.toString());
                whichCount += 1;
            } catch (ClassNotFoundException cnfe) {}
        }
        // store away the names of the packages and return them
        String[] whichStrArr = null;
        if (whichCount > 0) {
            int count = 0;
            whichStrArr = new String[whichCount];
            for (i=0; i<NePkgs.length; i++) {
                try {
                    StringBuffer sb = new StringBuffer(NePkgs[i]);
                    sb.append(".");
                    sb.append(clsSuffix);
                    Class.forName(sb.toString());
                    // Each name is stored without the prefix, so it keeps its leading dot.
                    whichStrArr[count++] = NePkgs[i].substring(PLAT_PKG.length());
                } catch (ClassNotFoundException cnfe) {}
            }
        }
        return whichStrArr;
    }
    
    
    /*
     * Collects the package names of the platform directories below
     * com/cisco/ that end in a "model" directory, without the "model"
     * suffix.  Returns null if none are found.
     */
    private static String[] getNePkgs() {
        String[] subPlats = null;
        // getResource returns null when the directory is absent; the package list then stays null.
        URL u = LOADER.getResource(PLAT_DIR);
        if (u == null) return subPlats;
        String urlProt = u.getProtocol();
        // Only jar and file resources are scanned; any other protocol leaves the result null.
        if (urlProt.startsWith("jar")) {
            subPlats = getPkgsFromJar(u);
        } else if (urlProt.startsWith("file")) {
            subPlats = getPkgsFromFiles(u);
        }

        // turn the resource paths into package names
        if (subPlats != null) {
            for (int idx=0; idx<subPlats.length; idx++) {
                // Turns a resource path into a package name, e.g. "com/cisco/ctc/x" becomes
                // "com.cisco.ctc.x".
                subPlats[idx] = subPlats[idx].replaceAll("/", ".");
            }
        }
        return subPlats;
    }
    
    private static String[] getPkgsFromJar(URL jarUrl) {
        String[] subPlats = null;
        try {
            JarURLConnection juConn = (JarURLConnection)jarUrl.openConnection();
            JarFile j = juConn.getJarFile();

            // enumerate the entries.  *first* just count the number so that
            // they can be stored in the RESULTS string array
            Enumeration enm = j.entries();
            int count = 0;
            while(enm.hasMoreElements()) {
                String en = ((JarEntry)enm.nextElement()).getName();
            	// A match is a directory entry such as "com/cisco/ctc/x/model/", which keeps
            	// "com/cisco/ctc/x" after the trailing "/model/" is cut off.
            	if (en.startsWith(PLAT_DIR) && en.endsWith(PLAT_DIR_END)) {
                    count++;
            	}
            }
            
            // check for no matching entries. leave the results string equal null
            if (count > 0) {
                subPlats = new String[count];
                // *again* enumerate the entries.
                enm = j.entries();
                int idx = 0;
                while(enm.hasMoreElements()) {
                    String en = ((JarEntry)enm.nextElement()).getName();
                    if (en.startsWith(PLAT_DIR) && en.endsWith(PLAT_DIR_END)) {
                        int diff = en.length() - PLAT_DIR_END.length();
                        subPlats[idx++] = en.substring(0,diff);
                    }
                }
            }                    
        } catch (IOException ioe) {}
        
        return subPlats;
    }
    
    private static String[] getPkgsFromFiles(URL u) {
        String[] subPlats = null;
        
        // get the path for the provided url
        String path = u.getPath();
        
        File f;
        try {
            f = new File(u.toURI());
        } catch (URISyntaxException use) {
            f = new File(path);
        }
        // every directory below f is listed; names are rebuilt as paths from the class path root.
        File[] subPlatDirs = listDirsBelow(f);

        // *first* count the number of entries.  the SUB_PLATS string array
        // will be sized accordingly.
        int count = 0;
        for (int idx=0; idx<subPlatDirs.length; idx++) {
            File dir = subPlatDirs[idx];
            String dirName = relDirName(f, dir);
            // The same start and end tests used on jar entry paths are applied here to directory
            // paths relative to the class path root.
            if (!dirName.startsWith(PLAT_DIR) || !dirName.endsWith(PLAT_DIR_END)) {
                continue;
            }
            
            count += 1;
        }
        
        
        // check for no matching entries at all. leave the SUB_PLATS string equal null.
        if (count > 0) {
            // *again* enumerate the entries.
            subPlats = new String[count];
            int slot = 0;
            for (int idx=0; idx<subPlatDirs.length; idx++) {
                File dir = subPlatDirs[idx];
                String dirName = relDirName(f, dir);
                if (!dirName.startsWith(PLAT_DIR) || !dirName.endsWith(PLAT_DIR_END)) {
                    continue;
                }

                int diff = dirName.length() - PLAT_DIR_END.length();
                // Matches are stored in order at the next free slot.
                subPlats[slot++] = dirName.substring(0,diff);
            }
        }       
        return subPlats;
    }

    
    private static File[] listDirsBelow(File dir) {
        List found = new ArrayList();
        File[] kids = dir.listFiles();
        for (int i = 0; kids != null && i < kids.length; i++) {
            if (kids[i].isDirectory()) {
                found.add(kids[i]);
                found.addAll(Arrays.asList(listDirsBelow(kids[i])));
            }
        }
        return (File[]) found.toArray(new File[found.size()]);
    }

    private static String relDirName(File root, File dir) {
        String rel = dir.getPath().substring(root.getPath().length()).replace(File.separatorChar, '/');
        return PLAT_DIR + (rel.startsWith("/") ? rel.substring(1) : rel) + "/";
    }

    /**
     * Prints the sorted subclasses of sellatix.cms.model.Model to the cmd line.
     * 
     * @param args not used
     */
    public static void main(String[] args) {
        // Runs the model subclass scan from the command line and prints the class names one per
        // line in sorted order.
        List subClasses = subclasses("sellatix.cms.model.Model");
        String[] arr = (String[])subClasses.toArray(StringArrayTemplate);
        Arrays.sort(arr);
        for (int aClass=0; aClass<arr.length; aClass++) {
            System.out.println(arr[aClass]);
        }
    }

    
    // INNER CLASSES ///////////////////////////////////////////////////////////
    private static class PersistableCachedValueMatcher extends SubclassMatcher
    {
        public PersistableCachedValueMatcher(String name) {
            super(name, PCV_CLASS);
        }
    }
    
    private static class NonCachedValueMatcher extends SubclassMatcher
    {
        public NonCachedValueMatcher(String name) {
            super(name, NCV_CLASS);
        }
    }
    
    /**
     * Matches reflected Field objects whose declared type extends the base class; any object that
     * is not a Field never matches.
     */
    private static class SubclassMatcher extends AbstractMatcher
    {
        private Class baseClass;
        
        public SubclassMatcher(String name, Class baseClass) {
            super(name, 0);
            this.baseClass = baseClass;
        }
        
        /**
         * The declared field type is tested, not the runtime value, so a field declared as a
         * supertype does not match.
         */
        public boolean doesMatch(Object o) {
            boolean doesIt = false;
            if (o instanceof Field) {
                Field field = (Field)o;
                doesIt = sellatix.util.ReflectionUtil.doesExtend(field.getType(), baseClass);
            }
            return doesIt;
        }
        
        public Object getCriteria() {
            return null;
        }
        
        public Object[] getMetadata() {
            return null;
        }
    }
}
