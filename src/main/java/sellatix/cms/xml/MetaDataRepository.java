/*
 * Loads a properties-format metadata file into one shared repository object and answers questions
 * about model attributes and methods from it, backed by a TypeInfoRepository read from a separate
 * type-info source. Loading runs in the constructor: the file is located from the
 * "xml.metadatafile" preference, product-excluded entries are removed, the rest are grouped by the
 * key text before the last dot into metaDataLookup, and then the type-info repository is built.
 * Most lookups ask the type-info repository first and fall back to the grouped properties, walking
 * superclasses when a model key has no entry of its own. Static methods turn both sources into
 * IAttributeCmdClassification arrays describing get/set commands per model, and a nested debug
 * class reloads, dumps and probes the loaded state.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.PersistableCachedValue;
import sellatix.cms.model.PersistableModel;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * Reads in user defined meta data properties from a provided file (by default,
 * classpath+"/schema/CTCMetaData.ini")
 */
public class MetaDataRepository {

    /**
     * Zero-length array used as the toArray type template and as the empty parameter-name list for
     * model-get classifications.
     */
    final static String [] StringArrayTemplate = new String[0];
    /**
     * Zero-length Class array used as the empty parameter-type list for model-get classifications.
     */
    final static Class [] ClassArrayTemplate = new Class[0];

    /**
     * The single repository; set by the constructor before loading and cleared again if that load
     * fails.
     */
    private static MetaDataRepository instance;
    /**
     * Maps a class-name prefix (key text before the first '$') to the list of attribute keys that
     * have a GETArgNames entry; built on first use by getAttributeNames.
     */
    private static HashMap attributeLookup = null;
    /**
     * Maps a property prefix (key text before the last '.') to a HashMap of the full property keys
     * with that prefix and their values; rebuilt on every load and extended by getMetData when a
     * superclass entry is found.
     */
    private static HashMap metaDataLookup = null;

    /**
     * Directory prefix for schema resources; METADATA_FILE below is built from it.
     */
    public static final String SCHEMA_DIR        = "/schema/";
    /**
     * Classpath-relative resource loaded when the preference is empty; it has no leading slash
     * because ClassLoader.getResource takes names without one.
     */
    private static final String METADATA_RES     = "schema/CTCMetaData.ini";
    private static final String METADATA_FILE    = SCHEMA_DIR+"CTCMetaData.ini";
    /**
     * Preference (in the "ctc" group) that names the metadata file as a path or a file:/http: URL.
     */
    private static final String XML_METADATA_FILE_PREF = "xml.metadatafile";
    private static final String XML_PREFER_NCV = "xml.preferncv";
    /**
     * Value of the first GET or SET argument name that marks that side of an attribute as
     * unavailable; such a side gets no classification.
     */
    private static final String NO_PERMISSION = "NO_PERMISSION";


/**
 * Separator for the argument type list given to the debug lookupMethodTypeInfo, e.g.
 * "java.lang.String,int".
 */
private static final String DELIMITER           = ",";
    /**
     * Property-key suffixes; a full key is the attribute key plus one of these, e.g.
     * "com.x.Order$Total.IsAction".
     */
    private static final String GET_ARG_NAMES       = ".GETArgNames";
    private static final String GET_ARG_TYPES       = ".GETArgTypes";
    private static final String GET_ARG_HELPERS     = ".GETArgHelpers";
    private static final String SET_ARG_NAMES       = ".SETArgNames";
    private static final String SET_ARG_TYPES       = ".SETArgTypes";
    private static final String SET_ARG_HELPERS     = ".SETArgHelpers";
    private static final String RETURN_TYPE         = ".ReturnType";
    private static final String RETURN_HELPER       = ".ReturnHelper";
    private static final String IS_ACTION          = ".IsAction";
    private static final String PUB_ARG_NAMES       = ".ArgNames";
    private static final String PUB_ARG_TYPES       = ".ArgTypes";
    private static final String PUB_ARG_HLPRS       = ".ArgHelpers";
    private static final String ENUM                = "Enum";
    private static final String STRUCT              = "Struct";
    private static final String GENERIC             = "Generic";

    /**
     * Zero-length template for converting the combined classification list to an array.
     */
    static IAttributeCmdClassification [] IAttributeCmdClassificationArrayTmpl
        = new IAttributeCmdClassification[0];

    /**
     * URL the current load read from; generateCTCUserException puts it in front of every message.
     */
    private URL metadataUrl = null;
    /**
     * Repository built from the type-info source; consulted before the metadata properties and
     * null when it could not be loaded.
     */
    private TypeInfoRepository typeInfoRepository;

    /**
     * All metadata properties, shared statically; replaced by a fresh Properties on every load so
     * keys from an earlier load do not survive.
     */
    private static Properties metaDataProperties;

    /**
     * Debug channel for this repository; the debug class's reload reports its failures here.
     */
    private SDebug db;

    /** Creates the repository and loads the metadata properties. */
    private MetaDataRepository(boolean debugOn) throws CTCUserException {
        // The instance is published before loading, so a nested getInstance call during the load
        // returns this half-built object instead of recursing. If loading throws, the failed
        // instance is unregistered again.
        instance = this;
        // The debug channel is created before loading because, with debugOn, it is handed to the
        // loader as the channel for its messages.
        db = new MetaDataRepositoryDebug("MetaDataRep");
        // With debugOn false the loader gets null and writes its messages to System.out instead.
        KDebug parentDb = (debugOn)? db : null;
        // Stays false if loadMetaDataProperties throws, which is how the finally block knows to
        // unregister this instance.
        boolean loaded = false;
        try {
            loadMetaDataProperties(parentDb);
            loaded = true;
        } finally {
            if (!loaded && instance == this) instance = null;
        }
    }

    /**
     * Synchronized so only one thread can build the instance; debugOn matters only for the call
     * that creates it and is ignored once an instance exists.
     */
    public static synchronized MetaDataRepository getInstance (boolean debugOn)
        throws CTCUserException
    {
        if (instance == null ) {
            return new MetaDataRepository(debugOn);
        }
        else {
            return instance;
        }
    }

    public static MetaDataRepository getInstance()
        throws CTCUserException
    {
        // The no-argument form asks for debug output on, which only takes effect if this call is
        // the one that creates the instance.
        return getInstance(true);
    }

    public TypeInfoRepository getTypeInfoRepository() { return typeInfoRepository; }

    /**
     * Adds the stream's entries to the current properties and closes the stream; callers replace
     * metaDataProperties first, so this is a merge only when called directly.
     */
    public void load(InputStream inStream) throws  FileNotFoundException, IOException {
        metaDataProperties.load(inStream);
        inStream.close();
    }

    /**
     * Always throws, so code after a call to it runs only when the preceding check passed.
     */
    private void generateCTCUserException(String errStr) throws CTCUserException {
        throw new CTCUserException("("+metadataUrl+") "+errStr);
    }

    public void loadMetaDataProperties(KDebug parentDb) throws CTCUserException {
        /* The preference "xml.metadatafile" names the metadata file (a path,
         * or a file:/http: URL). If the property is left empty then
         * "schema/CTCMetaData.ini" is loaded from the classpath.
         */
        InputStream inStream = null;
        // Cleared only once the stream has opened, so the finally block closes and discards a
        // stream in every failure path.
        boolean failed = true;
        // Read here only for messages; getMetaDataUrl reads the same preference again to build the
        // actual URL.
        String metaDataFilepath = Preferences.instance().getProperty("ctc", XML_METADATA_FILE_PREF, "");
        // Reset so a failure during this load does not leave the previous load's URL in error
        // messages.
        metadataUrl = null;
        try {
            metadataUrl =  getMetaDataUrl();
            inStream = metadataUrl.openStream();
            failed = false;
        } catch (MalformedURLException ex) {
            if (parentDb != null) parentDb.println("malformed metadatafile file: " + metaDataFilepath);
            else System.out.println("malformed metadatafile file: " + metaDataFilepath);
        } catch (IOException ex) {
            if (parentDb != null) parentDb.println("error reading metadatafile file: " + metaDataFilepath);
            else System.out.println("error reading metadatafile file: " + metaDataFilepath);
        } finally {
            // the stream stays open only when it was opened successfully
            if (failed) {
                try { if (inStream != null) inStream.close(); } catch (IOException ex) { }
                inStream = null;
            }
        }

        // Both catch branches above leave inStream null, so any open failure ends here as a
        // CTCUserException naming the configured path.
        if (inStream == null) {
            generateCTCUserException("MetaDataFile Not Found: " + metaDataFilepath);
            }

        // A fresh Properties is made before reading, so a reload through the debug class drops
        // keys that are no longer in the file.
        metaDataProperties = new Properties();
        try {
            // Order matters: the properties must be read before initializeLookup groups them, and
            // the type-info repository is loaded last.
            load(inStream);
            initializeLookup();
            loadMethodTypeInfo(parentDb);
        } catch (Exception ex) {
            ex.printStackTrace(System.out);
            throw new CTCUserException ("Unable to load MetaDataFile:"+metaDataFilepath+" Reason:"+ex.toString());
        } finally {
            // load closes the stream after a successful read; this close covers the case where
            // load threw first.
            try {  if (inStream != null) inStream.close(); } catch (IOException ex) { }
            inStream = null;
        }
    }

    /**
     * Chooses the URL from the preference in three ways: empty or null uses the classpath
     * resource, a value starting with "file:" or "http:" is parsed as a URL, and anything else is
     * a file path with backslashes turned into slashes, so "C:\data\md.ini" becomes file URL path
     * "C:/data/md.ini".
     */
    public static URL getMetaDataUrl() {
        URL ret = null;
        String metaDataFilepath = Preferences.instance().getProperty("ctc", XML_METADATA_FILE_PREF, "");
        try {
            if ((metaDataFilepath == null) || (metaDataFilepath.length() == 0)) {
                // assume file is in classpath (jar way)
                ClassLoader cl = MetaDataRepository.class.getClassLoader();
                // ClassLoader.getResource returns null when the resource is not on the classpath,
                // so ret can be null here.
                ret = cl.getResource(METADATA_RES);
            }
            else if (metaDataFilepath.startsWith("file:") || metaDataFilepath.startsWith("http:")) {
                ret = new URL(metaDataFilepath);
            }
            else {
                // assume file is (unix) path
                ret =  new URL("file", "", metaDataFilepath.replace('\\','/'));
            }
        } catch (MalformedURLException ex) {
            // A malformed value is reported and gives null rather than an exception.
            System.out.println("Malformed URL exception for MetaData.ini file: " + ex);
            return null;
        }

        return ret;
    }

    /**
     * Builds typeInfoRepository from the stream at getTypeInfoUrl. With a debug channel any
     * failure is rethrown as a CTCUserException naming the URL path; without one the exception is
     * only printed, and the previous typeInfoRepository value is left as it was.
     */
    protected void loadMethodTypeInfo(KDebug parentDb) throws CTCUserException
    {
        InputStream inStream = null;
        URL url = null;
        try {
            url = getTypeInfoUrl();
            inStream = url.openStream();
            typeInfoRepository = TypeInfoRepository.createFromXmlStream(inStream, url, parentDb);
            typeInfoRepository.addSuperMethodsToSubclasses();
        }
        catch (Exception ex) {
            if (parentDb != null) {
                parentDb.printStackTrace(ex);
                throw new CTCUserException ("Unable to load TypeInfoFile:"+((url == null)? "null" : url.getPath())
                    +" Reason:"+ex.toString());
            }

            ex.printStackTrace(System.out);
        }
        finally {
            try {  if ( inStream != null) inStream.close(); } catch (IOException ex) { }
            inStream = null;
        }

    }

    /**
     * The type-info location is decided by TypeInfoRepository, not by this class's preference.
     */
    public static URL getTypeInfoUrl() { return TypeInfoRepository.getTypeInfoUrl(); }

    /**
     * @param className fully-qualified Java class name
     * @param methodName
     * @param argTypes <code>null</code> or a fully-qualified Java class name.
     */
    public boolean isPublicMethod(String className, String methodName, String [] argTypes) throws CTCUserException
    {
        // Answers false when no type info was loaded; otherwise a method counts as public exactly
        // when the name-based lookup finds an entry for it.
        return (typeInfoRepository == null)? false
            : typeInfoRepository.lookupMethodTypeInfo(className, methodName, argTypes, null) != null;
    }

    /**
     * @param className fully-qualified Java class name
     * @param methodName
     * @param argTypes <code>null</code> or a fully-qualified Java class name.
     */
    public boolean isPublicMethodByType(String className, String methodName, String [] argTypes)
    {
        // Same as isPublicMethod but uses the type-based lookup, with argument types given as
        // class names.
        return (typeInfoRepository == null)? false
            : typeInfoRepository.lookupMethodTypeInfoByType(className, methodName, argTypes) != null;
    }

    /**
     * @param className fully-qualified Java class name
     * @param methodName
     */
    public boolean isPublicMethodByType(String className, String methodName, Class [] argClasses)
    {
        // A null array is treated as no arguments.
        int n = (argClasses == null)? 0 : argClasses.length;
        String [] argTypes = new String[n];
        // Class.getName gives the names the type-based lookup expects, e.g. int.class gives "int"
        // and String[].class gives "[Ljava.lang.String;".
        for (int i=0; i < n; i++) argTypes[i] = argClasses[i].getName();
        return isPublicMethodByType(className, methodName, argTypes);
    }

    /**
     * Get a MethodTypeInfo object describing the specified method.
     *
     * @param className fully-qualified Java class name
     * @param methodName
     * @param argTypes <code>null</code> or a fully-qualified Java class name.
     * @return MethodTypeInfo corresponding to the specified method or null
     *         if the specified method is not a public method
     */
    public MethodTypeInfo getInfoForPublicMethod(String className, String methodName, String [] argTypes)
        throws CTCUserException
    {
        // Stays null when no type info is loaded or neither lookup below finds the method.
        MethodTypeInfo mti = null;
        if (typeInfoRepository != null) {
            mti = typeInfoRepository.lookupMethodTypeInfo(className, methodName, argTypes, null, false);
            if (mti == null) {
                // If className isn't fully qualified, look it up - fully qualify it and try again.
                String lastSegment = MethodTypeInfo.getLastSegment(className);
                // Looks up the fully qualified name registered for the last segment of className,
                // e.g. "Order" might resolve to "com.x.Order".
                String fullCl = typeInfoRepository.lookupFullyQualifiedClassName(lastSegment);
                // The second lookup runs only when resolving changed the name, so an already
                // qualified name that failed is not looked up twice.
                if (!className.equals(fullCl)) {
                    mti = typeInfoRepository.lookupMethodTypeInfo(fullCl, methodName, argTypes, null, false);
                }
            }
        }
        return mti;
    }

    /**
     * Builds the lookup key for an object, in this order: a persistable cached value with a model
     * gets the model-based key, a Method gets "declaringClass.methodName", a String is used as
     * given, and anything else gets its class name.
     */
    private static String getKey(Object o) {
        String key = pcvKey(o);
        if (key != null) return key; // quick return if this was a PCV. Simplest case.
        else if (o instanceof Method) key = getKey((Method)o);
        else if (o instanceof String) key = (String)o;
        else key = o.getClass().getName();

        return key;
    }

    /**
     * For a method getTotal declared in com.x.Order this gives "com.x.Order.getTotal".
     */
    private static String getKey(Method m) { return m.getDeclaringClass().getName() + "." + m.getName(); }

    /**
     * Only Method objects have known argument types; for everything else the result is null, which
     * isAction uses to pick the name-based lookup.
     */
    private static String [] getArgTypes(Object o) {
        String [] argTypes = null;
        if (o instanceof Method) argTypes = getArgTypes((Method) o);
        // (we don't know arg types of other things)
        return argTypes;
    }

    private static String [] getArgTypes(Method m) {
        Class [] argClasses = m.getParameterTypes();
        int n = (argClasses == null)? 0 : argClasses.length;
        String [] argTypes = new String[n];
        // Converts each parameter class to its Class.getName form, so a method with no parameters
        // gives an empty array rather than null.
        for (int i=0; i < n; i++) argTypes[i] = argClasses[i].getName();

        return argTypes;
    }

    /**
     * Decides whether an object's attribute or method is an action. Objects with known argument
     * types (Methods) use the type-based lookup and others the name-based one; a CTCUserException
     * from the lookup counts as an action, while a lookup that simply finds nothing counts as not
     * an action.
     */
    public boolean isAction(Object pcv) throws CTCUserException {
        String key = getKey(pcv);
        String [] argTypes = getArgTypes(pcv);
        ISimpleMetaData smd = null;
        try {
            smd = (argTypes == null)? getMetData(key, argTypes) : getMetDataByType(key, argTypes);
        }
        catch (CTCUserException cuex) {
            // No metadata found: treat it as an action.
            if (db.on()) db.println("could not find NCV/CV metadata for attribute of type: " +
                                (pcv == null ? "null" : pcv.getClass().getName()));
            return true;
        }
        boolean ret = (smd == null)? false : smd.getIsAction();
        return ret;
    }

    /**
     * Name-only form; passing null argument types to the two-argument version.
     */
    public boolean isAction(String key) throws CTCUserException { return isAction(key, null); }

    /**
     * Takes the type-info answer when there is one; otherwise reads the key's ".IsAction"
     * property, where only "true" in any letter case gives true and a missing property throws a
     * CTCUserException.
     */
    public boolean isAction(String key, String [] argTypes) throws CTCUserException {
        boolean isAction = false;

        if (typeInfoRepository != null) {
            IMethodMetaData mmd = getMetDataFromTypeInfoRepoByType(key, argTypes);
            if (mmd != null) return mmd.getIsAction();
        }

        String actionStr = metaDataProperties.getProperty(key+IS_ACTION);
        // The value is trimmed first, so " true " in the file still counts as true.
        if (actionStr != null) isAction = new Boolean(actionStr.trim()).booleanValue();
        else generateCTCUserException("MetaData not found for "+key+IS_ACTION);
        return isAction;
    }

    /**
     * Returns the shared properties object itself, so changes made by a caller are seen by this
     * repository.
     */
    public static Properties getMetaDataProperties() { return metaDataProperties; }


    /**
     * @param argTypes <code>null</code> or a fully-qualified Java class name.
     */
    protected IMethodMetaData getMetDataFromTypeInfoRepo(String key, String [] argTypes) {
        MethodTypeInfo mti = null;
        if (typeInfoRepository != null) mti = typeInfoRepository.lookupMethodTypeInfo(key, argTypes, null);
        return mti;
    }

    /**
     * @param argTypes <code>null</code> or a fully-qualified Java class name.
     */
    protected IMethodMetaData getMetDataFromTypeInfoRepoByType(String key, String [] argTypes) {
        MethodTypeInfo mti = null;
        if (typeInfoRepository != null) mti = typeInfoRepository.lookupMethodTypeInfoByType(key, argTypes);
        return mti;
    }

    /**
     * Gives a key only for a persistable cached value whose model is not null; all other objects
     * give null.
     */
    private static String pcvKey(Object pcv) {
        String key = null;
        if (pcv instanceof PersistableCachedValue) {
            PersistableModel pm = ((PersistableCachedValue)pcv).getPersistableModel();
            // Combines the model's class name with the value class's name from its first '$', so
            // model "com.x.Order" and value class "com.x.Order$Total" give "com.x.Order$Total".
            if (pm != null) key = generateKey(pm.getClass().getName(), pcv.getClass().getName());
        }
        return key;
    }

    public ISimpleMetaData getMetData(Object o) throws CTCUserException {
        // note: null may return legitimately
        String key = pcvKey(o);
        // Objects that give no model-based key fall back to their class name.
        if (key == null && o != null) key = o.getClass().getName();
        return getMetData(key);
    }

    public ISimpleMetaData getMetData(MethodState state) throws CTCUserException {
        // The key is whatever the state's toString returns.
        return getMetData(state.toString());
    }

    public ISimpleMetaData getMetData(String key) throws CTCUserException { return getMetData(key, null); }

    /**
     * Tries the type-info repository first; if that finds nothing, the grouped properties for the
     * exact key are used, and failing that each class returned by ReflectionUtil.superclasses is
     * tried, in order, with the same instance part. Returns null when none match or when the class
     * cannot be loaded.
     */
    public ISimpleMetaData getMetData(String key, String [] argTypes) throws CTCUserException {
        AbstractMetaData md = null;
        if (typeInfoRepository != null) {
            // Try first against typeInfoRepository
            IMethodMetaData mmd = getMetDataFromTypeInfoRepo(key, argTypes);
            if (mmd != null) return (ISimpleMetaData) mmd;
        }

        HashMap lookup = (HashMap)metaDataLookup.get(key);
        if (lookup != null) {
            md = MetaDataFactory.createMetaData(lookup);
        }
        else { //look with super classes
            // Splits e.g. "com.x.Order$Total" into "com.x.Order" and "$Total", so a superclass key
            // is formed as superclass name plus "$Total".
            String [] keys = parseKey(key);
            String className = keys[0];
            String instName  = keys[1];
            if (className.length() > 0  && instName.length() > 0) {
                try {
                    Class [] supers = ReflectionUtil.superclasses(className);
                    for (int j=0; j < supers.length; j++) {
                        String superKey = supers[j].getName() + instName;
                        lookup = (HashMap)metaDataLookup.get(superKey);
                        if (lookup != null) {
                            md = MetaDataFactory.createMetaData(lookup);
                            // Now add this key into the lookup map
                            metaDataLookup.put(key, lookup);
                            break;
                        }
                    }
                }
                catch (ClassNotFoundException e) { }
            }
        }

        return md;
    }

    /**
     * Uses only the type-info repository; there is no property fallback here, so the result is
     * null when type info is missing or the lookup fails.
     */
    public IMethodMetaData getMetDataByType(String key, String [] argTypes) throws CTCUserException {
        MethodTypeInfo mti = null;
        if (typeInfoRepository != null) mti = typeInfoRepository.lookupMethodTypeInfoByType(key, argTypes);

        return mti;
    }


    /**
     * Splits at the first '$', or at the last '.' when there is none; the second part keeps the
     * separator, so "com.x.Order.getTotal" gives "com.x.Order" and ".getTotal". A null key gives
     * two null parts.
     */
    private static String [] parseKey(String key) {
        String [] keys = new String[2];
        if (key == null) return keys;

        int idx = key.indexOf("$");
        if ( idx < 0 ) idx = key.lastIndexOf(".");

        String className = key.substring(0, idx);
        keys[0] = className;
        String instName = key.substring(idx, key.length());
        keys[1] = instName;

        return keys;
    }

    /**
     * Returns the class name followed by instName from its first '$', or null when instName is
     * null or contains no '$'; e.g. "com.x.Order" with "com.x.Base$Total" gives
     * "com.x.Order$Total".
     */
    private static String generateKey(String className, String instName) {
        int idx ;
        if (instName == null) idx = -1;
        else idx = instName.indexOf("$");

        String key = null;

        if (idx >= 0 ) {
            StringBuffer sb = new StringBuffer(className);
            sb.append(instName.substring(idx));
            key = sb.toString();
        }

        return key;
    }

    /**
     * Returns the shared stored list of attribute keys for a class-name prefix such as
     * "com.x.Order", or null when that prefix has none.
     */
    public LinkedList getAttributeNames(String className) {
        if (attributeLookup == null) initializeAttributeLookup();
        return (LinkedList)attributeLookup.get(className);
    }

    /**
     * Scans every key ending in ".GETArgNames". For key "com.x.Order$Total" the class is
     * "com.x.Order", the model "Order" and the attribute "Total", giving commands "getTotal" and
     * "setTotal". Each side is skipped when its first argument name is NO_PERMISSION. A
     * CTCUserException skips just that entry; any other exception stops the scan and returns what
     * was collected so far.
     */
    public static IAttributeCmdClassification [] getCVNCVAttrCmdClassifications ()
        throws ClassNotFoundException
    {
        // Builds get/set classifications for the CV/NCV attributes in the metadata properties.
        List ret = new LinkedList();
        String key;
        AttributeCmdClassification getAttrCmdclassification, setAttrCmdclassification;
        try {
            MetaData md;
            String modelName, attrName;

            // Creating the instance here passes debugOn false, so if this is the first use,
            // loading writes its messages to System.out.
            getInstance(false).removeExcludedProductProperties();

            Properties metaDataProps = getMetaDataProperties();
            for( Enumeration e = metaDataProps.propertyNames() ; e.hasMoreElements() ; ) {
                key = (String)e.nextElement();
                if (key.endsWith(GET_ARG_NAMES)) {
                    try {
                        // Drops the ".GETArgNames" suffix to get the attribute key that the
                        // grouped properties are stored under.
                        key = key.substring(0, key.lastIndexOf('.'));
                        md  = (MetaData) MetaDataRepository.getInstance().getMetData(key);
                        getAttrCmdclassification = null;
                        setAttrCmdclassification = null;

                        if (!(md.getGETArgNames()[0]).equals(NO_PERMISSION))
                            getAttrCmdclassification = new AttributeCmdClassification();
                        if (!(md.getSETArgNames()[0]).equals(NO_PERMISSION))
                            setAttrCmdclassification = new AttributeCmdClassification();
                        if (getAttrCmdclassification == null && setAttrCmdclassification == null) {
                            // Don't want/need to create an empty classification
                            continue;
                        }

                        // The class part ends at the first '$', and the model name is the text
                        // after the last '.' up to that '$'.
                        int dollar = key.indexOf('$');
                        String className = key.substring(0,dollar);
                        modelName = key.substring(key.lastIndexOf('.')+1,dollar);
                        attrName  = key.substring(key.lastIndexOf('$')+1);

                        if (getAttrCmdclassification != null) {
                            getAttrCmdclassification.setModelName(modelName);
                            getAttrCmdclassification.setAttributeName(attrName);
                            getAttrCmdclassification.setCmdName("get"+attrName);
                            getAttrCmdclassification.setParameterNames(md.getGETArgNames());
                            getAttrCmdclassification.setParameterTypes(
                                ReflectionUtil.forName(md.getGETRealArgTypes()));
                            getAttrCmdclassification.setExcludedProducts(md.getProductExclusions());
                            getAttrCmdclassification.setAction(md.getIsAction());

                            // A getter whose first argument name is "NO_ARGUMENTS" is a plain bean
                            // accessor; a getter that takes arguments is classified as a filter.
                            if (md.getGETArgNames()[0].equals("NO_ARGUMENTS"))
                                getAttrCmdclassification.setCmdClassification(IAttributeCmdClassification.BEAN_ACCESSOR_CLS);
                            else
                                getAttrCmdclassification.setCmdClassification(IAttributeCmdClassification.FILTER_CLS);
                            ret.add(getAttrCmdclassification);
                        }

                        if (setAttrCmdclassification != null) {
                            setAttrCmdclassification.setModelName(modelName);
                            setAttrCmdclassification.setAttributeName(attrName);
                            setAttrCmdclassification.setCmdName("set"+attrName);
                            setAttrCmdclassification.setParameterNames(md.getSETArgNames());
                            setAttrCmdclassification.setParameterTypes(
                                    ReflectionUtil.forName(md.getSETRealArgTypes()));
                            setAttrCmdclassification.setExcludedProducts(md.getProductExclusions());
                            // A setter is a bean mutator only with exactly one real argument; no
                            // arguments or several make it a filter.
                            if (md.getSETArgNames().length == 1 && !(md.getSETArgNames()[0]).equals("NO_ARGUMENTS"))
                                setAttrCmdclassification.setCmdClassification(IAttributeCmdClassification.BEAN_MUTATOR_CLS);
                            else
                                setAttrCmdclassification.setCmdClassification(IAttributeCmdClassification.FILTER_CLS);
                            ret.add(setAttrCmdclassification);
                        }

                        // Linking is one-way: the getter gets the setter as its counterpart, and
                        // only when isBeanPattern accepts the pair.
                        if (getAttrCmdclassification != null && setAttrCmdclassification != null
                            && isBeanPattern(md)) {
                            getAttrCmdclassification.setCounterpart(setAttrCmdclassification);
                        }

                        // Now to take care of subclasses
                        LinkedList subclasses = (LinkedList)ReflectionUtil.subclasses(className);
                        if (subclasses != null && subclasses.size() > 0) {
                            Iterator itr = subclasses.listIterator();
                            while (itr.hasNext()) {
                                String subclass = (String)itr.next();
                                subclass = subclass.substring(subclass.lastIndexOf('.')+1);
                                if (getAttrCmdclassification != null) {
                                    AttributeCmdClassification subClassGetAttrCmdclassification
                                        = (AttributeCmdClassification)getAttrCmdclassification.clone();
                                    subClassGetAttrCmdclassification.setModelName(subclass);
                                    ret.add(subClassGetAttrCmdclassification);
                                }
                                if (setAttrCmdclassification != null) {
                                    AttributeCmdClassification subClassSetAttrCmdclassification
                                        = (AttributeCmdClassification)setAttrCmdclassification.clone();
                                    subClassSetAttrCmdclassification.setModelName(subclass);
                                    ret.add(subClassSetAttrCmdclassification);
                                }
                            }
                        }
                    }
                    catch (CTCUserException ex) {ex.printStackTrace();}
                }
            }
        }
        catch (Exception ex) {ex.printStackTrace();}

        // Converts using the interface's own zero-length array template.
        return (IAttributeCmdClassification[])ret.toArray(IAttributeCmdClassification.ArrayTemplate);
    }

    /**
     * Accepts a get/set pair as a bean property when the getter takes no arguments, the setter
     * takes one, and the return helper equals the setter's first helper. If a return type is given
     * it must also equal the setter's first type, e.g. "java.lang.String" on both sides; an empty
     * return type skips that check.
     */
    private static boolean isBeanPattern(MetaData md) {
        boolean isBeanPattern = false;
        if (md.getGETArgNames().length == 1 && md.getGETArgNames()[0].equals("NO_ARGUMENTS") &&
            md.getSETArgNames().length == 1 && md.getReturnHelper().equals(md.getSETArgHelpers()[0])) {
            if (md.getReturnType().length() > 0) {
                // If get has a return type, that return type must agree with set's arg type
                if (md.getReturnType().equals(md.getSETArgTypes()[0])) isBeanPattern=true;
            }
            else isBeanPattern=true;
        }

        return isBeanPattern;
    }

    /**
     * Removes every property whose prefix (text before the last '.') has an "ExcludedProducts"
     * value that AbstractSimpleMetaData reports as excluded. This also removes the
     * ExcludedProducts entry itself, since it shares the prefix.
     */
    private void removeExcludedProductProperties()
    {
        Enumeration el = metaDataProperties.propertyNames();
        String key;
        // Keys are collected first and removed only after the enumeration ends, so the property
        // set is not changed while it is being walked.
        ArrayList el2 = new ArrayList(); // collect matches in list for removal later

        while (el.hasMoreElements()) {
            key = (String)el.nextElement();
            String nco = key.substring(0, key.lastIndexOf('.')); // class $modelnames $cvncvs
            String dm_key = nco + "." + "ExcludedProducts";
            String dm_val = metaDataProperties.getProperty(dm_key);
            if (AbstractSimpleMetaData.isProductExcluded(AbstractSimpleMetaData.getMetaDataDef(dm_val))) {
                // marked for removal in the next removal loop
                el2.add(key);
            }

        }
        int n = el2.size();
        for (int i=0; i < n; i++) {
            metaDataProperties.remove(el2.get(i));
        }
    }

    /**
     * Groups every remaining property under its prefix, e.g. "com.x.Order$Total.IsAction=true"
     * goes into the map stored under "com.x.Order$Total". Getting a MetaData object then only
     * needs one map lookup.
     */
    private void initializeLookup() {

        // Run first so product-excluded entries never reach the lookup map.
        removeExcludedProductProperties(); // make this call if it isn't already

        metaDataLookup = new HashMap();
        Enumeration el = metaDataProperties.propertyNames();

        while (el.hasMoreElements()) {
            String key = (String)el.nextElement();
            StringBuffer sb = new StringBuffer(key);
            int idx = key.lastIndexOf('.');
            // Keys with no '.' or with '.' as the first character are left out of the lookup.
            if (idx > 0) {
                String prefix = sb.substring(0, idx);
                String value = metaDataProperties.getProperty(key);

                if (!metaDataLookup.containsKey(prefix)) {
                    HashMap hm = new HashMap();
                    hm.put(key, value);
                    metaDataLookup.put(prefix, hm);
                }
                else {
                    HashMap hm = (HashMap)metaDataLookup.get(prefix);
                    hm.put(key, value);
                }
            }
        }
    }

    /**
     * Only ".GETArgNames" keys are indexed, so only attributes with a get side definition are
     * listed. A key like "com.x.Order$Total.GETArgNames" adds "com.x.Order$Total" to the list for
     * "com.x.Order".
     */
    private void initializeAttributeLookup() {

        removeExcludedProductProperties(); // make this call if it isn't already

        attributeLookup = new HashMap();
        Enumeration el = metaDataProperties.propertyNames();

        while (el.hasMoreElements()) {
            String key = (String)el.nextElement();
            if (!key.endsWith(GET_ARG_NAMES))
                continue;
            StringBuffer sb = new StringBuffer(key);

            int ndx = key.indexOf('$');
            int idx = key.lastIndexOf('.');
            // Both a '$' and a '.' past the first character are required, otherwise the key is
            // skipped.
            if (ndx > 0 && idx > 0) {
                String prefix = sb.substring(0, ndx);
                key = sb.substring(0, idx);
                if (!attributeLookup.containsKey(prefix)) {
                    LinkedList list = new LinkedList();
                    list.add(key);
                    attributeLookup.put(prefix, list);
                }
                else {
                    LinkedList list = (LinkedList)attributeLookup.get(prefix);
                    list.add(key);
                }
            }
        }
    }

    /**
     *
     * @param modelClassName model class name, possibly fully qualified;
     * <code>null</code> for all models.
     */
    public static IAttributeCmdClassification [] getAttrCmdClassifications(String modelClassName)
        throws CTCUserException, ClassNotFoundException
    {
        // Combines the metadata-property classifications with those from public methods (inherited
        // ones included), keeps only those for the given model, then appends one model-get
        // classification for each model left in the list.
        List ret = new LinkedList();

        addAttrCmdClassifications(ret, getCVNCVAttrCmdClassifications(), modelClassName);
        addAttrCmdClassifications(ret, getPublicMethodAttrCmdClassifications(true), modelClassName);
        addModelGetCmdClassifications(ret); // get for each model

        return (IAttributeCmdClassification[])
            ret.toArray(IAttributeCmdClassificationArrayTmpl);
    }

    /**
     * modelClassName may be fully qualified.
     */
    static void addAttrCmdClassifications(List targetList, IAttributeCmdClassification [] acArr,
        String modelClassName)
    {
        // Only the last segment is compared, so "com.x.Order" and "Order" select the same
        // classifications.
        if (modelClassName != null) {
            modelClassName = MethodTypeInfo.getLastSegment(modelClassName);
        }

        if (acArr != null) {
            for (IAttributeCmdClassification attrClassification : acArr) {
                if (modelClassName == null || modelClassName.equals(attrClassification.getModelName())) {
                    targetList.add(attrClassification);
                }
            }
        }
    }

    /**
     * Adds get method for each unique model
     */
    static void addModelGetCmdClassifications(List list) {
        // Model names are gathered into a set before anything is appended, so each model gets one
        // entry and the list is not changed while it is being iterated. The added entries follow
        // the set's iteration order, which HashSet does not fix.
        HashSet hs = new HashSet();
        Iterator modelIter;
        for (Iterator attrCmdClassIter = list.iterator(); attrCmdClassIter.hasNext();) {
            IAttributeCmdClassification ac = (IAttributeCmdClassification) attrCmdClassIter.next();
            hs.add(ac.getModelName());
        }
        modelIter = hs.iterator();

        while (modelIter.hasNext()) {
            String modelName = (String)modelIter.next();
            list.add(createModelAttributeClassification(modelName));
        }

    }

    /**
     * Builds a classification that uses the model name as both model and attribute name, with
     * command "get" plus the model name, no parameters, and the MODEL_GET_CLS classification.
     */
    static IAttributeCmdClassification createModelAttributeClassification(String modelName) {
        return new AttributeCmdClassification(modelName, modelName, "get" + modelName,
            StringArrayTemplate, ClassArrayTemplate,
            IAttributeCmdClassification.MODEL_GET_CLS, false, null, null, true);
    }

    public static IAttributeCmdClassification [] getPublicMethodAttrCmdClassifications(boolean includeInherited)
        throws CTCUserException
    {
        // Asks the type-info repository of the shared instance; creating it here passes debugOn
        // false.
        return getInstance(false).
            typeInfoRepository.getAttrCmdClassifications(includeInherited);
    }

    /**
     * Returns the class names known to the type-info repository plus the class part (before the
     * first '$') of every metadata lookup key, either fully qualified or as last segments. When no
     * type info was loaded it returns an empty set, even if metadata keys exist.
     */
    static Set getModelClassnames(boolean fullyQualified) throws CTCUserException {
        MetaDataRepository mdRepo = getInstance(false);
        TypeInfoRepository tRepo = mdRepo.typeInfoRepository;
        if (tRepo == null) return new HashSet();
        Set s = tRepo.getClassNames(fullyQualified);
        Set keys = metaDataLookup.keySet();

        for (Iterator iter = keys.iterator(); iter.hasNext();) {
            String key = (String)iter.next();
            String className = key.substring (0, key.indexOf("$"));
            s.add(fullyQualified? className : MethodTypeInfo.getLastSegment(className));
        }

        return s;
    }

    public static Set getModelClassnamesSet() throws CTCUserException { return getModelClassnames(false); }
    public static String [] getModelClassnames() throws CTCUserException {
        // Converts the short-name set to an array using the shared zero-length String template.
        return (String [])getModelClassnames(false).toArray(ISimpleMetaData.StringArrayTemplate);
    }
    public static String [] getFullyQualifiedModelClassnames() throws CTCUserException {
        return (String [])getModelClassnames(true).toArray(ISimpleMetaData.StringArrayTemplate);
    }


    /**
     * Inner debug class; being non-static, it reads the enclosing repository's db and the shared
     * properties directly.
     */
    public final class MetaDataRepositoryDebug extends SDebug {
        MetaDataRepositoryDebug(String clName) { super(clName); }

        public final void reload() {
            // Reloads the metadata into the shared instance with this object as the debug channel,
            // so type-info failures are rethrown and reported instead of being silently printed.
            try { MetaDataRepository.getInstance().loadMetaDataProperties(this); }
            catch (CTCUserException ex) { db.println(ex.toString()); }
        }

        public final void dumpSysOut() {
            println("Printing to System.out:");
            // Writes the properties with Properties.list, which shortens long values.
            metaDataProperties.list(System.out);
        }

         public final void dump() {
            dumpGeneral();
            // Keys are copied into a TreeSet so the dump comes out in sorted key order.
            TreeSet ts = new TreeSet();

            for( Enumeration e = metaDataProperties.propertyNames();
                 e.hasMoreElements();  ) ts.add(e.nextElement());
            for( Iterator itr = ts.iterator(); itr.hasNext(); ) {
                String k = (String)itr.next();
                Object v = metaDataProperties.getProperty(k);
                db.println(k+"="+v);
            }
        }

        public final void dumpTypeInfo() {
            dumpGeneral();
            try {
                println("*****************");
                TypeInfoRepository tir = MetaDataRepository.getInstance().typeInfoRepository;
                if (tir == null) println("typeInfoRepository is null");
                else {
                    tir.dump(this);
                    tir.print(this, true, false);
                }
            } catch (Exception e) { println("dump encountered exception: " +e.getMessage()); }
        }

        /**
         * Prints the loader NE type value held by AbstractSimpleMetaData.
         */
        void dumpGeneral() { println("Loader NE type: " + AbstractSimpleMetaData.LoaderNeType); }

        /** @param methodArgTypes '-' if no arguments */
        public final void lookupMethodTypeInfo(String methClassname, String methodArgTypes) {
            try {
                TypeInfoRepository tir;
                MetaDataRepository mdr = MetaDataRepository.getInstance();
                tir = mdr.typeInfoRepository;
                if (tir == null) println("typeInfoRepository is null");
                else {
                    ArrayList args = new ArrayList();
                    // "-" means no arguments; otherwise the types are split on commas, so
                    // "java.lang.String,int" gives two argument types.
                    if (!methodArgTypes.equals("-")) {
                        StringTokenizer st = new StringTokenizer(methodArgTypes, DELIMITER);
                        while (st.hasMoreTokens()) args.add(st.nextToken());
                    }
                    String [] argsArr = (String[]) args.toArray(StringArrayTemplate);
                    // Uses the name-based lookup, with methClassname as the full method name, e.g.
                    // "com.x.Order.getTotal".
                    MethodTypeInfo mti = tir.lookupMethodTypeInfo(methClassname, argsArr, null);
                    if (mti == null) println("lookup result: null");
                    else {
                        println("lookup result: "+mti.signatureString(true, false));
                        println("action: "+mti.getIsAction());
                    }
                }
            } catch (Exception e) { println("lookupMethodTypeInfo encountered exception: " +e.getMessage()); }
        }


        public final void getAttrCmdClassifications() {
            IAttributeCmdClassification [] all;
            AttributeCmdClassification.Comparator theComp = AttributeCmdClassification.comparator;
            String prefixString   = null;
            try {
                // Makes sure the instance exists, with debug on, before the static method below
                // creates it with debug off.
                MetaDataRepository.getInstance(); // A kluge
                // A null model name selects the classifications of every model.
                all = MetaDataRepository.getAttrCmdClassifications(prefixString);
                // Sorted with the classification class's comparator so the printed order is stable
                // between runs.
                Arrays.sort(all, theComp);
                for (int i = 0; i < all.length; i++) {
                    if (all[i] == null) System.out.println("null at " + i);
                    System.out.println(all[i].toString());
                }
            }
            catch (Exception ex) {
                System.out.println("getAttrCmdClassifications failed");
                ex.printStackTrace();
            }
        }

        public final void printValues(String key) {
            // Prints the eight get, set, return and action values for one attribute key; a missing
            // property shows as "null".
            println(key+GET_ARG_NAMES+"="+metaDataProperties.getProperty(key+GET_ARG_NAMES));
            println(key+GET_ARG_TYPES+"="+metaDataProperties.getProperty(key+GET_ARG_TYPES));
            println(key+GET_ARG_HELPERS+"="+metaDataProperties.getProperty(key+GET_ARG_HELPERS));
            println(key+SET_ARG_NAMES+"="+metaDataProperties.getProperty(key+SET_ARG_NAMES));
            println(key+SET_ARG_TYPES+"="+metaDataProperties.getProperty(key+SET_ARG_TYPES));
            println(key+SET_ARG_HELPERS+"="+metaDataProperties.getProperty(key+SET_ARG_HELPERS));
            println(key+RETURN_HELPER+"="+metaDataProperties.getProperty(key+RETURN_HELPER));
            println(key+IS_ACTION+"="+metaDataProperties.getProperty(key+IS_ACTION));
        }
    }
}
