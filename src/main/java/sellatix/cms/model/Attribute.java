/*
 * Holds a string key and an Integer value. Equality, hashing and ordering use only the value,
 * while toString returns the key. For example, Attribute("a",5) equals Attribute("b",5) and also
 * equals Integer 5, but the two print as "a" and "b".
 */
package sellatix.cms.model;

import sellatix.util.ComparisonUtil;
import sellatix.util.SDebug;

/**
 * Key and integer value pair, ordered by its value
 */
public class Attribute implements Comparable {
    private String key = null;
    private Integer value = null;
    
    public Attribute(String word, Integer valueNum) {
        if(db.on()) db.println("<init>"); //$NON-NLS-1$
        setKey(word);
        setValue(valueNum);
    }
    
    public Attribute(int val) {
        this("", new Integer(val));
    }
    
    public Attribute(Integer val) {
        this("", val);
    }
    
    public Attribute(String word, int val) {
        this(word, new Integer(val));
    }
    
    public void setKey(String newKey) {
        if(db.on()) db.println("setKey new key is " + newKey); //$NON-NLS-1$
        key = newKey;
    }
    
    public void setValue(Integer newVal) {
        if(db.on()) db.println("setValue new value is " + newVal); //$NON-NLS-1$
        value = newVal;
    }
    
    public void setValue(int newVal) {
        setValue(new Integer(newVal));
    }
    
    public String getKey() {
        return key;
    }
    
    public Integer getValue() {
        return value;
    }
    
    public int getIntValue() {
        // Throws NullPointerException when the value is null, and equals, hashCode and compareTo
        // all go through it or through value directly.
        return value.intValue();
    }
    
    public String toString() {
        return key;
    }
    
    public boolean equals(Object o) {

        if(o instanceof Attribute) {
            return(value.intValue() == ((Attribute)o).getIntValue());
        }
        else if (o instanceof Integer) {
            return(value.equals(o));
        }
        else {
            // For objects that are neither Attribute nor Integer, this falls back to identity
            // comparison.
            return super.equals(o);
        }
    }
    
    public int hashCode() {
        // Consistent with equals: attributes with equal values hash to that same int value.
        return value.intValue();
    }

    private static final SDebug db = new SDebug ("Attribute"); //$NON-NLS-1$

    // Implementation of the Comparable Interface
    public int compareTo(Object obj) {
        if (obj instanceof Attribute) {
            Attribute newObj = (Attribute)obj;
            return sellatix.util.ComparisonUtil.compare(getIntValue(),newObj.getIntValue());
        }
        else
        {
            // Comparing against anything other than an Attribute, including a plain Integer,
            // throws ClassCastException.
            throw new ClassCastException("Cannot Cast to Attribute");
        } 
    }

}
