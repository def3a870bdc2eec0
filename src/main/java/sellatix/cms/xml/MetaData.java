package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.KDebug;

/*********************************************
 *  Hold the XML MetaData information for Methods with GETArg*, SETArg*, and Return*
 **********************************************/
public class MetaData extends AbstractMetaData {
    private static final String GET_ARG_NAMES = "GETArgNames";

    private static final String GET_ARG_TYPES = "GETArgTypes";

    private static final String GET_ARG_HLPRS = "GETArgHelpers";

    private static final String SET_ARG_NAMES = "SETArgNames";

    private static final String SET_ARG_TYPES = "SETArgTypes";

    private static final String SET_ARG_HLPRS = "SETArgHelpers";

    /*********************************************************************
Constructor
*********************************************************************/
    public MetaData() {
        // The return TypeInfo is created up front, so return accessors need no null check. The GET
        // and SET arrays stay null until a setter sizes them.
        returnTypeInfo = new TypeInfo();
    }

    /*********************************************************************
Initialize the GET arg names and types of size len.
*********************************************************************/
    private void initGetTypeInfo(int len) {
        // Only the first call sizes the array. A later call with a longer list makes the setter
        // loop index past the end and throw ArrayIndexOutOfBoundsException. A shorter list leaves
        // the trailing entries as they were.
        if (getTypeInfo == null) {
            getTypeInfo = new TypeInfo[len];
            for (int i = 0; i < len; i++) {
                getTypeInfo[i] = new TypeInfo();
            }
        }
    }

    /*********************************************************************
Initialize the SET arg names and types of size len.
*********************************************************************/
    private void initSetTypeInfo(int len) {
        // As with the GET array, the first setter to run fixes the SET length, so all SET lists
        // for one method must have the same count.
        if (setTypeInfo == null) {
            setTypeInfo = new TypeInfo[len];
            for (int i = 0; i < len; i++) {
                setTypeInfo[i] = new TypeInfo();
            }
        }
    }

    /*********************************************************************
Initialize the EXCLUDED products array of size len.
*********************************************************************/
    private void initExcludedProducts(int len) {
        // Entries start as empty strings, so a read never meets null before setExcludedProducts
        // fills them.
        if (excludedProducts == null) {
            excludedProducts = new String[len];
            for (int i = 0; i < len; i++) {
                excludedProducts[i] = "";
            }
        }
    }

    public boolean isForPublicMethod() {
        return false;
    }

    /*****************
Returns true if value is GETAgNames, GETArgTypes, GETArgHelpers,
 	SETAgNames, SETArgTypes, or SETArgHelpers.
*****************/
    public static boolean canHandle(String name) {
        boolean ch = false;
        // The test is a suffix match, so any prefix before the key, such as a qualified path,
        // still matches. ExcludedProducts is not listed here, so it alone never makes a map count
        // as MetaData.
        if (name.endsWith(GET_ARG_NAMES) || name.endsWith(GET_ARG_TYPES) || name.endsWith(GET_ARG_HLPRS) ||
                name.endsWith(SET_ARG_NAMES) || name.endsWith(SET_ARG_TYPES) || name.endsWith(SET_ARG_HLPRS)) {
            ch = true;
        }
        return ch;
    }

    /*****************
If the name is handled by the class, it is processed.  If the setting was
successfully done, true returned and false otherwise.
*****************/
    public boolean setValue(String name, String value) {
        boolean rv = true;
        // Each value is parsed by getMetaDataDef into a list. Keys not handled here fall through
        // to the superclass, whose result decides whether the factory rejects the key.
        if (name.endsWith(GET_ARG_NAMES)) {
            setGETArgNames(getMetaDataDef(value));
        } else if (name.endsWith(GET_ARG_TYPES)) {
            setGETArgTypes(getMetaDataDef(value));
        } else if (name.endsWith(GET_ARG_HLPRS)) {
            setGETArgHelpers(getMetaDataDef(value));
        } else if (name.endsWith(SET_ARG_NAMES)) {
            setSETArgNames(getMetaDataDef(value));
        } else if (name.endsWith(SET_ARG_TYPES)) {
            setSETArgTypes(getMetaDataDef(value));
        } else if (name.endsWith(SET_ARG_HLPRS)) {
            setSETArgHelpers(getMetaDataDef(value));
        } else if (name.endsWith("ExcludedProducts")) {
            setExcludedProducts(getMetaDataDef(value));
        } else {
            rv = super.setValue(name, value);
        }
        return rv;
    }

    /*****************
Validate the attributes.  Throw a CTCUserException if validation fails.
*****************/
    public void validate() throws CTCUserException {
        // The getters read the array length directly. If a group's setter never ran, the array is
        // null, so the names check tests the array itself before calling a getter. Once one
        // setter has run, the other getters of that group return an array of the same length, so
        // null is never seen.
        if (getTypeInfo == null || getGETArgNames() == null) {
            throw new CTCUserException("No GET argument names found for MetaData");
        }
        if (getGETArgTypes() == null) {
            throw new CTCUserException("No GET argument types found for MetaData");
        }
        if (getGETArgHelpers() == null) {
            throw new CTCUserException("No GET argument helpers found for MetaData");
        }
        if (setTypeInfo == null || getSETArgNames() == null) {
            throw new CTCUserException("No SET argument names found for MetaData");
        }
        if (getSETArgTypes() == null) {
            throw new CTCUserException("No SET argument types found for MetaData");
        }
        if (getSETArgHelpers() == null) {
            throw new CTCUserException("No SET argument helpers found for MetaData");
        }
        super.validate();
    }

    /*****************
To determine if a method takes arguments.  (Return true if it does.)
May be used for interface methods.
*****************/
    public boolean takesGETArguments() {
        boolean rv = false;
        // This compares string contents with equals, so an equal string built at runtime counts
        // as taking no arguments. An empty array would throw on index 0.
        if (getTypeInfo != null && !"NO_ARGUMENTS".equals(getTypeInfo[0].getArgName())) {
            rv = true;
        }
        return rv;
    }

    public boolean takesSETArguments() {
        boolean rv = false;
        if (setTypeInfo != null && !"NO_ARGUMENTS".equals(setTypeInfo[0].getArgName())) {
            rv = true;
        }
        return rv;
    }

    /*****************
Returns true if the GET arg names are not marked NO_PERMISSION.
May be used for interface methods.
*****************/
    public boolean hasGETPermission() {
        boolean rv = false;
        // As in takesGETArguments, only the first name is checked, and the check uses equals.
        // A null array gives false, so a method with no GET data reports no permission.
        if (getTypeInfo != null && !"NO_PERMISSION".equals(getTypeInfo[0].getArgName())) {
            rv = true;
        }
        return rv;
    }

    /*****************
Returns true if the SET arg names are not marked NO_PERMISSION.
May be used for interface methods.
*****************/
    public boolean hasSETPermission() {
        boolean rv = false;
        if (setTypeInfo != null && !"NO_PERMISSION".equals(setTypeInfo[0].getArgName())) {
            rv = true;
        }
        return rv;
    }

    /*****************
Return the return type
*****************/
    public String getRealReturnType() {
        return bestEffortRealType(getReturnType(), getReturnHelper());
    }

    /*****************
Return the arrays of GET Arg names.
*****************/
    public String[] getGETArgNames() {
        // Every GET getter returns a new array on each call, so changes to the result do not reach
        // the stored TypeInfo.
        String[] names = new String[getTypeInfo.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = getTypeInfo[i].getArgName();
        }
        return names;
    }

    /*****************
Set the arrays of GET Arg names.
*****************/
    public void setGETArgNames(String[] names) {
        // The names fill entries 0 to length-1 of the shared GET TypeInfo array. Types and helpers
        // land on the same entries by index.
        initGetTypeInfo(names.length);
        for (int i = 0; i < names.length; i++) {
            getTypeInfo[i].setArgName(names[i]);
        }
    }

    /*****************
Return the arrays of GET Arg types.
*****************/
    public String[] getGETArgTypes() {
        String[] types = new String[getTypeInfo.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = getTypeInfo[i].getType();
        }
        return types;
    }

    /*****************
Set the arrays of GET Arg types.
*****************/
    public void setGETArgTypes(String[] types) {
        initGetTypeInfo(types.length);
        for (int i = 0; i < types.length; i++) {
            getTypeInfo[i].setType(types[i]);
        }
    }

    /*****************
Make a family of best guesses as to return type and type (argument type) for
arrays, collections and maps.
*****************/
    public String[] getGETRealArgTypes() {
        // Types and helpers must be the same length, which holds because both come from the one
        // TypeInfo array.
        return bestEffortRealTypes(getGETArgTypes(), getGETArgHelpers());
    }

    /*****************
Return the Map value types for the GET operation.
*****************/
    public String[] getGETArgMapValueTypes() {
        String[] types = new String[getTypeInfo.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = getTypeInfo[i].getMapValueType();
        }
        return types;
    }

    /*****************
Set the arrays of GET Arg Map Value types.
*****************/
    public void setGETArgMapValueTypes(String[] types) {
        initGetTypeInfo(types.length);
        for (int i = 0; i < types.length; i++) {
            getTypeInfo[i].setMapValueType(types[i]);
        }
    }

    /*****************
Return the arrays of GET Arg helpers.
*****************/
    public String[] getGETArgHelpers() {
        String[] hlprs = new String[getTypeInfo.length];
        for (int i = 0; i < hlprs.length; i++) {
            hlprs[i] = getTypeInfo[i].getHelper();
        }
        return hlprs;
    }

    /*****************
Set the arrays of GET Arg helpers.
*****************/
    public void setGETArgHelpers(String[] hlprs) {
        initGetTypeInfo(hlprs.length);
        for (int i = 0; i < hlprs.length; i++) {
            getTypeInfo[i].setHelper(hlprs[i]);
        }
    }

    /*****************
Return the arrays of SET Arg names.
*****************/
    public String[] getSETArgNames() {
        String[] names = new String[setTypeInfo.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = setTypeInfo[i].getArgName();
        }
        return names;
    }

    /*****************
Set the arrays of SET Arg names.
*****************/
    public void setSETArgNames(String[] names) {
        initSetTypeInfo(names.length);
        for (int i = 0; i < names.length; i++) {
            setTypeInfo[i].setArgName(names[i]);
        }
    }

    public String[] getSETArgTypes() {
        String[] types = new String[setTypeInfo.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = setTypeInfo[i].getType();
        }
        return types;
    }

    public void setSETArgTypes(String[] types) {
        initSetTypeInfo(types.length);
        for (int i = 0; i < types.length; i++) {
            setTypeInfo[i].setType(types[i]);
        }
    }

    /*****************
Make a family of best guesses as to return type and type (argument type) for
arrays, collections and maps.
*****************/
    public String[] getSETRealArgTypes() {
        return bestEffortRealTypes(getSETArgTypes(), getSETArgHelpers());
    }

    public String[] getSETArgMapValueTypes() {
        String[] types = new String[setTypeInfo.length];
        for (int i = 0; i < types.length; i++) {
            types[i] = setTypeInfo[i].getMapValueType();
        }
        return types;
    }

    public void setSETArgMapValueTypes(String[] types) {
        initSetTypeInfo(types.length);
        for (int i = 0; i < types.length; i++) {
            setTypeInfo[i].setMapValueType(types[i]);
        }
    }

    /*****************
Return the arrays of SET Arg helpers.
*****************/
    public String[] getSETArgHelpers() {
        String[] hlprs = new String[setTypeInfo.length];
        for (int i = 0; i < hlprs.length; i++) {
            hlprs[i] = setTypeInfo[i].getHelper();
        }
        return hlprs;
    }

    /*****************
Set the arrays of SET Arg helpers.
*****************/
    public void setSETArgHelpers(String[] hlprs) {
        initSetTypeInfo(hlprs.length);
        for (int i = 0; i < hlprs.length; i++) {
            setTypeInfo[i].setHelper(hlprs[i]);
        }
    }

    /*****************
Set the excluded product array.
*****************/
    public void setExcludedProducts(String[] vals) {
        int len = vals.length;
        initExcludedProducts(len);
        for (int i = 0; i < len; i++) {
            excludedProducts[i] = vals[i];
        }
    }

    /*****************
Debug print.
*****************/
    public void print(KDebug debug) {
        String QUOTE = "\"";
        String SPACE = " ";
        String SEMICOLON = ";";
        debug.print("GETArgNames = ");
        for (int i = 0; i < getTypeInfo.length; i++)
            debug.print(QUOTE + getTypeInfo[i].getArgName() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        debug.print("GETArgTypes = ");
        for (int i = 0; i < getTypeInfo.length; i++)
            debug.print(QUOTE + getTypeInfo[i].getType() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        debug.print("GETArgHelpers = ");
        for (int i = 0; i < getTypeInfo.length; i++)
            debug.print(QUOTE + getTypeInfo[i].getHelper() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        debug.print("SETArgNames = ");
        for (int i = 0; i < setTypeInfo.length; i++)
            debug.print(QUOTE + setTypeInfo[i].getArgName() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        debug.print("SETArgTypes = ");
        for (int i = 0; i < setTypeInfo.length; i++)
            debug.print(QUOTE + setTypeInfo[i].getType() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        debug.print("SETArgHelpers = ");
        for (int i = 0; i < setTypeInfo.length; i++)
            debug.print(QUOTE + setTypeInfo[i].getHelper() + QUOTE + SPACE);
        debug.println(SEMICOLON);
        super.print(debug);
    }

    /**
     * A first type of NO_ARGUMENTS gives the shared StringArrayTemplate in place of one real type
     * per argument. This test uses equals, like the checks in takesGETArguments.
     */
    private static String[] bestEffortRealTypes(String[] types, String[] helpers) {
        int len = types.length;
        String[] realTypes;
        if (len > 0 && types[0].equals("NO_ARGUMENTS")) {
            realTypes = StringArrayTemplate;
        } else {
            realTypes = new String[len];
            for (int i = 0; i < len; i++) {
                realTypes[i] = bestEffortRealType(types[i], helpers[i]);
            }
        }
        return realTypes;
    }

    /**
     * A helper ending in Array adds brackets: type int with helper IntArray gives int[].
     * GenericCollection and Map replace the type with the java.util interface. A null or other
     * helper leaves the type as it was.
     */
    private static String bestEffortRealType(String type, String helper) {
        String realType = type;
        if (helper != null) {
            if (helper.endsWith("Array")) {
                realType = type + "[]";
            } else if (helper.equals("GenericCollection")) {
                realType = "java.util.Collection";
            } else if (helper.equals("Map")) {
                realType = "java.util.Map";
            }
        }
        return realType;
    }
}
