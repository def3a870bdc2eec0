package sellatix.cms.model.ANS;

import sellatix.cms.model.ProvisionError;

import java.util.ArrayList;

public interface IANSElement extends IANSNode
{
    // element classes
    static final int STRING               = 0;
    /**
     * These codes are not all distinct. VARIABLE_RANGE and VARIABLE_RANGE_ENUM share 7, so a class
     * test for one also matches the other.
     */
    static final int LONG_STRING          = 1;
    static final int ENUM                 = 2;
    static final int RANGE_ENUM           = 3;
    static final int TIME_RANGE_ENUM      = 4;
    static final int LONG_STRING_HTML     = 5;
    static final int TIMEZONE_ENUM        = 6;
    static final int VARIABLE_RANGE       = 7;
    static final int VARIABLE_RANGE_ENUM  = 7;

    /**
     * These are string forms of the class codes, for use where codes travel as text.
     */
    static final String S_STRING               = String.valueOf(STRING);
    static final String S_ENUM                 = String.valueOf(ENUM);
    static final String S_LONG_STRING          = String.valueOf(LONG_STRING);
    static final String S_RANGE_ENUM           = String.valueOf(RANGE_ENUM);
    static final String S_TIME_RANGE_ENUM      = String.valueOf(TIME_RANGE_ENUM);
    static final String S_LONG_STRING_HTML     = String.valueOf(LONG_STRING_HTML);
    static final String S_TIMEZONE_ENUM        = String.valueOf(TIMEZONE_ENUM);
    static final String S_VARIABLE_RANGE       = String.valueOf(VARIABLE_RANGE);
    static final String S_VARIABLE_RANGE_ENUM  = String.valueOf(VARIABLE_RANGE_ENUM);

    // get and set the value
    void setValue(String val) throws ProvisionError;
    void checkValue(String val) throws ProvisionError;
    void initValue(String val) throws ProvisionError;// used when initializing values from device
    /**
     * Only one step back is kept.
     */
    void resetValue(); // restores the value held before the last setValue
    String getValue();
    String getUnits();

    boolean isDirty();

    boolean isReadOnly();
    // remember that causesReboot usually implies reprovisions!!
    boolean causesReboot(); // does it cause a reboot after setting?
    boolean reprovisions(); // does its value change after setting?
    void makeClean();

    int getDefElemClass();
	
	
    // functions that deal with setting and getting valid enum ranges
    String[] getValidEnumValues();
	
    /**
     * The list replaces the current one by reference. For ranged STRING elements, two entries mean
     * min and max.
     */
    void setValidEnumValues(ArrayList newValid);

    /**
     * This empties the current list in place.
     */
    void clearValidEnumValues();
	
	
    int getIndex(); // used in queries to sort data members
    void setIndex(int idx);
    
    void setReadOnly(boolean b);
  
}
