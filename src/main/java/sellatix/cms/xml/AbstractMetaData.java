/*
 * Holds the return-type and action settings parsed from meta data key/value pairs, on top of the
 * superclass's excluded-product handling. setValue routes each key by its suffix to a setter that
 * writes into returnTypeInfo. validate then checks that the return description is complete, and
 * print writes it after the superclass output. returnTypeInfo starts as null, so a subclass has to
 * assign it before setValue, validate or any return accessor is called, since each of them
 * dereferences it.
 */
package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.KDebug;

public abstract class AbstractMetaData extends AbstractSimpleMetaData
{
	/*
	 * Constructor
	 */
	protected AbstractMetaData()
	{
	}
	
	/*
	 * Constants.
	 */
	public final static String RETURN = "Return";
	final private static String RETURN_HELPER = ".ReturnHelper";
	final private static String RETURN_TYPE = ".ReturnType";
	final private static String MAP_VALUE_TYPE = ".ReturnValueType";
	final private static String IS_ACTION = ".IsAction";
	
	final private static String ENUM = "Enum";
	final private static String STRUCT = "Struct";
	final private static String GENERIC = "Generic";
	final private static String MAP = "Map";
	
	public final static String NO_ARGUMENTS = "NO_ARGUMENTS";
	public final static String NO_PERMISSION = "NO_PERMISSION";

    protected TypeInfo getTypeInfo[] = null;
    protected TypeInfo setTypeInfo[] = null;
    protected TypeInfo returnTypeInfo = null;
    protected boolean isAction = false;

	/**
	 * @return true, if this represents a public method.
	 */
	public abstract boolean isForPublicMethod();
	
	/**
	 * Sets the value for the given meta data notation.
	 * @param key Meta data notation.
	 * @param value Value of the meta data notation.
	 * @return <code>true</code>, if a meta data notation is recognized and handled. <code>false</code>, otherwise.
	 */
	public boolean setValue(String key, String value)
	{
		// Keys are matched by suffix only, so any key ending in ".ReturnType" reaches
		// setReturnType whatever comes before it. A ".ReturnValueType" key does not match
		// ".ReturnType", because there the dot must come directly before "Return".
		boolean retval = true;
		if (key.endsWith(RETURN_HELPER)) {
			setReturnHelper(value);
		} else if (key.endsWith(RETURN_TYPE)) {
			setReturnType(value);
		} else if (key.endsWith(MAP_VALUE_TYPE)) {
			setMapValueType(value);
		} else if (key.endsWith(IS_ACTION)) {
			// Boolean parsing gives true only for "true" in any letter case after trimming; any
			// other text, such as "yes" or "1", sets false.
			setIsAction(new Boolean(value.trim()).booleanValue());
		} else {
			// false tells the caller that this key is not a return or action notation, so it can
			// be handled elsewhere.
			retval = false;
		}
		return retval;
	}
	
	public void validate() throws CTCUserException
	{
		// Checks run in order and the first failure throws. An empty helper fails first. Enum and
		// Struct must match exactly and need a type. Generic and Map are prefixes, so a helper
		// such as "MapOfLists" also needs both a map key type and a map value type.
		if (returnTypeInfo.getHelper().length() == 0)
			throw new CTCUserException("No return type for meta data");

		if (returnTypeInfo.getHelper().equals(ENUM) && returnTypeInfo.getType().length() == 0)
			throw new CTCUserException("No ReturnType defined for ReturnHelper=Enum");
		if (returnTypeInfo.getHelper().equals(STRUCT) && returnTypeInfo.getType().length() == 0)
			throw new CTCUserException("No ReturnType defined for ReturnHelper=Struct");

		if (returnTypeInfo.getHelper().startsWith(GENERIC) && returnTypeInfo.getType().length() == 0)
			throw new CTCUserException("No ReturnType defined for generic return type");
		if (returnTypeInfo.getHelper().startsWith(MAP) && (returnTypeInfo.getMapKeyType().length() == 0 || returnTypeInfo.getMapValueType().length() == 0))
			throw new CTCUserException("Either no ReturnType or ReturnValueType defined for Map return type");
	}
	
    /**
	 * @return the returnHelper
	 */
	public String getReturnHelper() {
		return returnTypeInfo.getHelper();
	}

	/**
	 * @param returnHelper the returnHelper to set
	 */
	public void setReturnHelper(String returnHelper) {
		returnTypeInfo.setHelper(returnHelper);
	}

	/**
     * @return the returnType
     */
    public String getReturnType() {
        return returnTypeInfo.getType();
    }
    
    /**
     * @param returnType the returnType to set
     */
    public void setReturnType(String returnType) {
    	returnTypeInfo.setType(returnType);
    }
    
    /**
     * @return the returnValueType
     */
    public String getMapValueType() {
        return returnTypeInfo.getMapValueType();
    }

    /**
     * @param returnMapValueType the returnValueType to set
     */
    public void setMapValueType(String returnMapValueType) {
    	returnTypeInfo.setMapValueType(returnMapValueType);
    }
    
    public String getMapKeyType() {
	    return returnTypeInfo.getMapKeyType();
    }
    
    public boolean getIsAction() {
    	return isAction;
    }
    
    public void setIsAction(boolean isAction) {
    	this.isAction = isAction;
    }
    
	@Override
	public void print(KDebug db)
    {
		// The superclass output, the excluded product list, is written first, then the return
		// helper and action lines, each in the form name = "value" ;.
		super.print(db);
		db.println("ReturnHelper = " + "\"" + returnTypeInfo.getHelper() + "\"" + " ;");
		db.println("IsAction = " + "\"" + isAction + "\"" + " ;");
    }
}
