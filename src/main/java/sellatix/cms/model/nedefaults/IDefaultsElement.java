package sellatix.cms.model.nedefaults;

import sellatix.cms.model.ProvisionError;

/**
 *  Interface that all defaults file elements implement. There are
 *  several kinds of defaults elements, each corresponding to a line
 *  type in the defaults file.
 */
public interface IDefaultsElement
        extends IDefaultsNode
{

    /**
     *  <p> Set the element value.  This checks the value but keeps the
     *  value if it's bad, throwing an exception instead of wiping out
     *  the old value.</p>
     */
    public void setValue(String s) throws ProvisionError;


    /**
     *  Presets the element value even if bad.
     */
    public void presetValue(String s);


    /**
     *  <p> Check the proposed value based on the element attributes.
     *  This is a method of the element being checked, rather than being
     *  called e.g. in setValue, because the element applying the check
     *  is sometimes different than the element being set.</p>
     */
    public void checkValue(String proposed) throws ProvisionError;

    /**
     * Variant of checkValue that takes the proposed value's companions from the given accessor
     * instead of from the live tree, so that linked values can be checked together before any of
     * them is stored.
     */
    public void checkValue(String proposed, ValueAccessor forChecking) throws ProvisionError;


    /**
     *  <p> Check the current value of the element.  This is used when
     *  something else changes the value such that it should
     *  be rechecked.</p>
     */
    public void checkValue() throws ProvisionError;

    /**
     *  Whether the element's value constraints are checked independently
     *  when they change.
     */
    public boolean hasIndependentValidity();

    /**
     *  <p> Return whether the element value will be treated as a
     *  number if possible.  Signals that comparison routines can compare
     *  values in enumerations as numbers rather than strings.</p>
     */
    public boolean isNumericallyEnumerated();


    /**
     *  <p> Set the element value directly.  This doesn't recheck
     *  the value but throws an exception if it's bad.</p>
     */
    public void initValue(String s) throws ProvisionError;


    /**
     *  <p> Reset the element value to its native default value from the
     *  defaults file.</p>
     */
    public void resetValue();


    /**
     *  <p> Get the current value of the element as a string.</p>
     */
    public String getValue();


    /**
     *  <p> Get the index of the value within a list of valid enumerated
     *  values. Throws an exception if the element value is not in the
     *  permitted list.</p>
     */
    public int getEnumValue() throws ProvisionError;


    /**
     *  <p> Set the value to the enumeration at the given index. Throws
     *  ProvisionError if not a valid index.</p>
     */
    public void setEnumValue(int i) throws ProvisionError;

    /**
     * Like setEnumValue, but for use when the value is known to be legal.
     **/
    public void initEnumValue(int i)
            throws ProvisionError;


    /**
     *  <p> If there's an enumeration, get it.</p>
     */
    public Object[] getValidEnumValues();


    /**
     * Get any element we may be connected to, probably in another block.
     * Returns null if we aren't linked to another element.
     **/
    public IDefaultsElement getSiblingElement(String id);


    /**
     * Get a string describing the units for this element.
     **/
    public String getUnits();

    /**
     *  <p> Get the edit code.  This is the field that says whether the
     *  defaults value is editable. </p>
     */
    public String getEdit();


    /**
     *  <p> Get the side effect code.  This is the field that says whether
     *  the element value is a system parameter that reprovisions, or
     *  even reboots the system.</p>
     */
    public String getSideEffects();


    /**
     *  <p> Get whether the value has been changed.</p>
     */
    public boolean isDirty();


    /**
     *  <p> Get whether changing the value causes a reboot of the system.</p>
     */
    public boolean causesReboot();


    /**
     *  <p> Get whether changing the value disconnects the management
     *  connection.</p>
     */
    public boolean disconnects();


    /**
     *  <p> Get whether changing the value affects the system configuration</p>
     */
    public boolean reprovisions();


    /**
     *  <p> Get whether the value can never be edited.</p>
     */
    public boolean neverEditable();

    /**
     * Get element name
     */
    public String getName();


    /** Unmarks the node for individual save. */
    public void makeClean();

    /**
     * Gets the type code for this element.
     */
    public int getDefElemClass();

    /**
     * Gets the comment associated with this element, or null if no comment.
     */
    public String getComment();

    /**
     * Sets the comment for this element, or null to remove comment.
     */
    public void setComment(String c);

    /**
     * Handles a value change. Throws an exception to prevent the change.
     */
    public void handleChange(boolean inDialog)
            throws Exception;

    /** STRING Type: String */
    public static final int STRING = 0;

    /** LONG_STRING Type: String */
    public static final int LONG_STRING = 1;

    /** ENUM Type */
    public static final int ENUM = 2;

    /** RANGE_ENUM Type */
    public static final int RANGE_ENUM = 3;

    /** TIME_RANGE_ENUM Type */
    public static final int TIME_RANGE_ENUM = 4;

    /** LONG_STRING_HTML Type: String. Same as LONG_STRING, except not HTML encoded.  */
    public static final int LONG_STRING_HTML = 5;

    /** TIMEZONE_ENUM Type */
    public static final int TIMEZONE_ENUM = 6;

    /** VARIABLE_RANGE_ENUM Type: This is an extension of a RANGE_ENUM, but the range
     * is specified by other default values.
     **/
    public static final int VARIABLE_RANGE_ENUM = 7;

    /** VARIABLE_RANGE Type: This is an extension of a RANGE, but the range
     * is specified by other default values.
     **/
    public static final int VARIABLE_RANGE = 8;

    /** NAMED_ENUM type: An extension of ENUM, but the values are displayed
     * by name rather than value.
     **/
    public static final int NAMED_ENUM = 9;

    /** VARIABLE_NAMED_ENUM_MASTER type: This is similar to a NAMED_ENUM,
     * but the default value can also be pointed to by others.
     **/
    public static final int VARIABLE_NAMED_ENUM_MASTER = 10;

    /** VARIABLE_NAMED_ENUM_SLAVE type: This is a named enum like type that depends
     * on a VARIABLE_NAMED_ENUM_MASTER.
     **/
    public static final int VARIABLE_NAMED_ENUM_SLAVE = 11;

    /** VARIABLE_RANGE_ENUM_SLAVE type: This is a range, like a RANGE_ENUM, but
     * the range and values depend on a VARIABLE_RANGE.
     **/
    public static final int VARIABLE_RANGE_ENUM_SLAVE = 12;

    /**
     * A default with no value of its own that can be edited.
     * Rather like a LONG_STRING, but the content is not part of the node,
     * only the name is.
     */
    public static final int TREELESS_STRING = 13;

    /** Named enum type for data that was not generated strictly from Tree defaults, unlike NAMED_ENUM */
    public static final int TREELESS_NAMED_ENUM = 22;

    /**
     * An IP address.
     */
    public static final int IP_ADDRESS = 25;

    /** STRING Type: String */
    public static final String S_STRING = String.valueOf(STRING);

    /** ENUM Type */
    public static final String S_ENUM = String.valueOf(ENUM);

    /** LONG_STRING Type: String */
    public static final String S_LONG_STRING = String.valueOf(LONG_STRING);

    /** RANGE_ENUM Type */
    public static final String S_RANGE_ENUM = String.valueOf(RANGE_ENUM);

    /** TIME_RANGE_ENUM Type */
    public static final String S_TIME_RANGE_ENUM = String.valueOf(TIME_RANGE_ENUM);

    /** LONG_STRING_HTML Type: String. Same as LONG_STRING, except not HTML encoded.  */
    public static final String S_LONG_STRING_HTML = String.valueOf(LONG_STRING_HTML);

    /** TIMEZONE_ENUM Type */
    public static final String S_TIMEZONE_ENUM = String.valueOf(TIMEZONE_ENUM);

    /** VARIABLE_RANGE_ENUM Type: This is an extension of a RANGE_ENUM, but the range
     * is specified by other default values.
     **/
    public static final String S_VARIABLE_RANGE_ENUM = String.valueOf(VARIABLE_RANGE_ENUM);

    /** VARIABLE_RANGE Type: This is an extension of a RANGE, but the range
     * is specified by other default values.
     **/
    public static final String S_VARIABLE_RANGE = String.valueOf(VARIABLE_RANGE);


    /** NAMED_ENUM type: An enumeration where each value is also associated
     * with a name.
     **/

    public static final String S_NAMED_ENUM = String.valueOf(NAMED_ENUM);

    /** VARIABLE_NAMED_ENUM_MASTER type: This is similar to a NAMED_ENUM,
     * but the default value can also be pointed to by others.
     **/
    public static final String S_VARIABLE_NAMED_ENUM_MASTER = String.valueOf(VARIABLE_NAMED_ENUM_MASTER);

    /** VARIABLE_NAMED_ENUM_SLAVE type: This is a named enum like type that depends
     * on a VARIABLE_NAMED_ENUM_MASTER.
     **/
    public static final String S_VARIABLE_NAMED_ENUM_SLAVE = String.valueOf(VARIABLE_NAMED_ENUM_SLAVE);


    /**
     * String form of VARIABLE_RANGE_ENUM_SLAVE, the type code 12; the S_ constants are the decimal
     * text of the int codes, for matching type fields read as strings.
     */
    public static final String S_VARIABLE_RANGE_ENUM_SLAVE = String.valueOf(VARIABLE_RANGE_ENUM_SLAVE);

    /**
     * A default with no value of its own that can be edited.
     * Rather like a LONG_STRING, but the content is not part of the node,
     * only the name is.
     */
    public static final String S_TREELESS_STRING = String.valueOf(TREELESS_STRING);

    /** Named enum type for data that was not generated strictly from Tree defaults, unlike NAMED_ENUM */
    public static final String S_TREELESS_NAMED_ENUM = String.valueOf(TREELESS_NAMED_ENUM);

    /**
     * An IP address.
     */
    public static final String S_IP_ADDRESS = String.valueOf(IP_ADDRESS);

    /**
     * This default doesn't have side-effects.
     */
    public static final int NO_SIDE_EFFECTS = 0;

    /**
     * This default causes reprovisioning.
     */
    public static final int REPROVISIONS = 1;

    /**
     * This default causes reprovisioning and clears timing references.
     */
    public static final int REPROVISIONS_CLEARS_TIMING_REFERENCES = 2;


    /**
     * This default causes the manager connection to disconnect.
     */
    public static final int DISCONNECTS = 3;


    /**
     * This default causes the system to reboot.
     */
    public static final int REBOOTS = 4;


    /**
     * This default cannot be edited directly, but is sometimes set from outside
     * the defaults system.
     */
    public static final int UNEDITABLE = 5;

    /**
     * This default causes a ctc client to take some action.
     */
     public static final int AFFECTS_CTC_CLIENT = 6;

    /**
     * This default does not itself cause a ctc client to take some action, but the
     * ctc client typically will need to take some action as a result.
     */
    public static final int PSEUDO_AFFECTS_CTC_CLIENT = 7;

    /**
     * This value indicates that ALL active CTC clients will take some action as a result of changing/setting
     * this value.
     */
    public static final int AFFECTS_ALL_CTC_CLIENTS = 8;


    /**
     * This is the number of different categories of side effects.
     */
    public static final int NUMBER_OF_SIDE_EFFECTS_CATEGORIES = 9;


    /**
     * This default does not have side-effects.
     */
    public static final String S_NO_SIDE_EFFECTS = String.valueOf(NO_SIDE_EFFECTS);


    /**
     * This default causes reprovisioning.
     */
    public static final String S_REPROVISIONS = String.valueOf(REPROVISIONS);


    /**
     * This default causes reprovisioning and clears timing references.
     */
    public static final String S_REPROVISIONS_CLEARS_TIMING_REFERENCES = String.valueOf(REPROVISIONS_CLEARS_TIMING_REFERENCES);


    /**
     * This default causes the manager connection to disconnect.
     */
    public static final String S_DISCONNECTS = String.valueOf(DISCONNECTS);



    /**
     * This default causes the system to reboot.
     */
    public static final String S_REBOOTS = String.valueOf(REBOOTS);


    /**
     * This default can never be edited, but sometimes comes from outside
     * the defaults system.
     */
    public static final String S_UNEDITABLE = String.valueOf(UNEDITABLE);


    /**
     * This default causes a ctc client to take some action.
     */
    public static final String S_AFFECTS_CTC_CLIENT = String.valueOf(AFFECTS_CTC_CLIENT);

    /**
     * This default does not itself cause a ctc client to take action, but the
     * ctc client typically will need to take some action as a result.
     */
    public static final String S_PSEUDO_AFFECTS_CTC_CLIENT = String.valueOf(PSEUDO_AFFECTS_CTC_CLIENT);


    /**
     * This value indicates that ALL active CTC clients will take some action as a result of changing/setting
     * this value.
     */
    public static final String S_AFFECTS_ALL_CTC_CLIENTS = String.valueOf(AFFECTS_ALL_CTC_CLIENTS);


}
