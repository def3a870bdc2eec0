/*
 * Holds one named, typed setting in the node tree: its current value, its prior value, units,
 * class and allowed values. setValue runs checkValue first and only then stores the value. It then
 * marks this element and its parents dirty through ANSNode. initValue loads device values without
 * any check or dirty marking. Sorting uses either the key string (compareTo) or a derived integer
 * (getIntValue).
 */
package sellatix.cms.model.ANS;

import sellatix.cms.model.ProvisionError;

import java.util.ArrayList;

public class ANSElement extends ANSNode implements IANSElement, Comparable
{
    private String myUnits = null;
    private String myValue = null;
    // value before the last setValue, restored by resetValue
    private String oldValue = null;    
    private String mykeyString = null;
    private int myClass = IANSElement.STRING;
    private Object myElemKey = null;
    /**
     * Its meaning depends on myClass. For STRING, exactly two entries are read as inclusive float
     * bounds. For ENUM and VARIABLE_RANGE_ENUM, it is the list of accepted values.
     */
    private ArrayList validEnumValues = null;
    private boolean reprovisions = false; // does value change after provisioning
    private boolean destructive = false;  // causes reboot after provisioning
    private int index = -1; // used in queries to sort data members
    private boolean readOnly = false;


    public ANSElement(String name,
		      Object key,
		      String keystr,
		      int idx,
		      ANSNode parent,
		      String value,
		      String units,
		      int elemClass,
		      ArrayList validEnumValues,
		      boolean reprovisions,
		      boolean destructive
		      )
    {
	super(name, parent);
	myValue = value;
	myElemKey = key;
	mykeyString = keystr;
	index = idx;
	myUnits = units;
	myClass = elemClass;
	this.validEnumValues = validEnumValues;
	this.dirty = false;
	this.reprovisions = reprovisions;
	this.destructive = destructive;
	// A reboot-causing element is always treated as reprovisioning, whatever flag was passed.
	if (this.destructive) this.reprovisions = true;

	// empty units are treated as no units
	if (myUnits != null)
	    if (myUnits.length()==0)
		myUnits = null;

    }
    
    public ANSElement(String name,
		      Object key,
		      String keystr,
		      int idx,
		      String units,
		      int elemClass,
		      ArrayList validEnumValues
		      )
    {
	// The element has no parent and starts with an empty value. It reprovisions but does not cause
	// a reboot.
	this(name, key, keystr, idx, null, "", units, elemClass, validEnumValues, true, false);
    }
    
    /**
     * The order comes from the key strings alone, so passing anything other than an ANSElement
     * throws ClassCastException.
     */
    public int compareTo(Object obj)
    {
	String myName = mykeyString;
	String thatName = ((ANSElement)obj).getKeyStr();
	return myName.compareTo(thatName);
    }

    public void setValue(String s) throws ProvisionError
    {
	checkValue(s);
	// An unchanged value leaves both oldValue and the dirty flags as they were. A null current
	// value always counts as changed.
	if (myValue == null || !myValue.equals(s))
	{
            this.oldValue = this.myValue;
            this.myValue = s;
            // Handle UNKNOWN values for ANSE. Dont set the dirty bit.
            if (!s.equals("UNKNOWN")) {
              setDirty();
            } else {
              // refresh from device and dont apply unrecognized values
    	       makeClean();
    	       // Clearing this element and then recalculating lets the parents drop their dirty
    	       // flag when no other child is dirty.
    	       recalcDirty();
            }
	}
    }

    public boolean reprovisions()
    {
	return reprovisions;
    }

    public boolean causesReboot()
    {
	return destructive;
    }

    /**
     * Only one step of history is kept: calling this twice restores the same oldValue.
     */
    public void resetValue()
    {
	myValue = oldValue;
	recalcDirty();
    }

    // used when initializing values from the device
    public void initValue(String s) throws ProvisionError
    {
	// This skips checkValue and dirty marking, and oldValue keeps whatever it held before.
	myValue = s;
    }

    private IANSElement getSiblingElement(String sibName)
    {
    	IANSElement ret = null;
    	if (sibName == getName())
    		return ret;
    	IANSNode[] kids = getParent().getChildren();
    	for (int i = 0; i< kids.length; i++)
    	{
    	    if (kids[i].getName().equals(sibName))
    	    {
    		if (kids[i] instanceof IANSElement)
    		{
    		    ret = (IANSElement)kids[i];
    		}
    		break;
    	    }
    	}
    	return ret;
    }
    
    // run this function to determine if what the user is setting is in the correct syntax
    public void checkValue(String val) throws ProvisionError
    {
	if (myClass == IANSElement.STRING)
	    {
		if (validEnumValues != null)
		{
		    // With any other list size, a STRING value is accepted without any check.
		    if (validEnumValues.size() == 2)
		    {
			float min = Float.NEGATIVE_INFINITY;
			float max = Float.POSITIVE_INFINITY;
			try
			{
			    min = (Float.parseFloat((String)(validEnumValues.get(0))));
			    max = (Float.parseFloat((String)(validEnumValues.get(1))));
			}
			catch (NumberFormatException e)
			{
			    // this should never happen
			    throw new ProvisionError("range " +
				(String)(validEnumValues.get(0)) + "-" +
				(String)(validEnumValues.get(1)) +
				" must be integral");
			}
			try
			{
			    float newValue = Float.parseFloat(val);
			    // For example, with bounds "0" and "10", the value "12" fails here and "10" passes
			    // because both bounds are inclusive.
			    if ((newValue < min) || (newValue > max))
			    {
				throw new ProvisionError("value \"" + val +
							"\" out of range [" +
							min + ".." + max +
							"]");
			    }
			    else //truncation check 
			    {
			    	// This allows at most one decimal place. "5.5" gives 55.0 % 55 = 0 and passes,
			    	// while "5.25" gives 52.5 % 52 = 0.5 and fails.
			    	if (!checkdecimalNum(newValue))//only one decimal place allowed!!
				    throw new ProvisionError("value \"" + val +
				    		"\" has too many decimal points " +"\" [xx.0 .. xx.9]");
			    }
			}
			catch (NumberFormatException e)
			{
			    // Only a value that fails to parse reaches this point. The range and decimal
			    // errors above are ProvisionErrors, so they pass through this catch.
			    throw new ProvisionError("value \"" + val +
						"\" must be an integer "+
						"[" + min + ".." + max + "]");
			}			
		    }
		}
	    }
	else if ((myClass == IANSElement.VARIABLE_RANGE_ENUM) ||
		 (myClass == IANSElement.ENUM)
		 )
	{
    	// The match uses equals on the list entries, so case and spacing must match exactly.
    	// Element classes other than STRING and these two enum classes are not checked at all.
    	if (getCurrentlyValidEnumValues().indexOf(val) > -1)
        {
    	    // value to set is valid
        }
    	else // value to set is invalid or outside to range allowed
        {
    	    throw new ProvisionError("\"" +
    				     val +
				     "\" is not a valid " +
				     "enum value"
				     );
        }
	}
    }
    
    private boolean checkdecimalNum(float val)
    {
    	if ((val < 0)||(val>0))
    	{
    		float floatIntVal = val * 10;
    		// The cast drops the fraction after scaling by ten, so any remainder shows a second
    		// decimal digit.
    		int intVal = (int)(val * 10);//cast
    		if(floatIntVal % intVal != 0f)
    			return false;
    	}
    	return true;
    }
    
    public String getValue()
    {
	return myValue;
    }

    // return some value to use for sort comparisons
    public int getIntValue()
    {
	int ret = -1;
    
	if (myClass == IANSElement.STRING)
	{
	    // For example, "2.5" becomes 25. A value that is not numeric throws NumberFormatException
	    // here.
	    ret = (int)(Float.parseFloat(getValue()) * 10);
	}
	else if (myClass == IANSElement.ENUM)
	{
	    // The result is -1 when the value is not in the list, and also for classes other than
	    // STRING and ENUM.
	    ret = getCurrentlyValidEnumValues().indexOf(getValue());
	}

	return ret;
    }

    public Object getKey()
    {
	return myElemKey;
    }

    public String getKeyStr()
    {
	return mykeyString;
    }
    
    public String getUnits()
    {
	return myUnits;
    }

    public int getDefElemClass()
    {
	return myClass;
    }

    public void clearValidEnumValues()
    {
	validEnumValues.clear();
    }

    public void setValidEnumValues(ArrayList newValid)
    {
	validEnumValues = newValid;
    }

    private ArrayList getCurrentlyValidEnumValues()
    {
	// This returns the live list, so setValidEnumValues and clearValidEnumValues change what later
	// checks accept.
	ArrayList ret = validEnumValues;

	return ret;
    }

    public String[] getValidEnumValues()
    {
	return (String[])(getCurrentlyValidEnumValues().toArray(new String[]{}));
    }

    public void applyToNode()
    {
	dirty = false;
    }

    /**
     * This overrides ANSNode, which joins parent names. Here the stored name is returned
     * unchanged.
     */
    public String getFullName()
    {
	return name;
    }

    public String getName()
    {
	if (name == null)
	{
	    return "";
	}
	// For "a.b.c" this returns "c". With no period, lastIndexOf gives -1, so the whole name is
	// returned.
	int lastPeriodIndex = name.lastIndexOf(".");
	return name.substring(lastPeriodIndex + 1);
    }

    public void makeClean()
    {
	dirty = false;
    }

    public int getIndex()
    {
	return index;
    }

    public void setIndex(int idx)
    {
	index = idx;
    }

    public boolean isReadOnly()
    {
	return readOnly;
    }

    public void setReadOnly(boolean b)
    {
	readOnly = b;
    }
}
