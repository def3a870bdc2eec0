/*
 * Wraps either a CircuitType or a plain string so it can be listed and sorted with other
 * circuit-type choices. A typed entry shows the protocol-independent type string and keeps the
 * type's enum. A string-only entry shows its string and uses -1 as its enum. Ordering is by enum,
 * with -1 entries placed after every typed entry. equals matches another displayer by its
 * CircuitType, or an Integer by the enum.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.CircuitType;

public class CircuitTypeDisplayer implements Comparable
{
    CircuitType cktType;
    String displayStr =" ";
    int type; 
    
    public CircuitTypeDisplayer(CircuitType cktType )
    {
        this(cktType, null);
    }

    public CircuitTypeDisplayer(String str )
    {
        this(null, str);
    }
    
    private CircuitTypeDisplayer(CircuitType cktType, String str )
    {
        this.cktType = cktType;
        if (cktType != null)
        {
            type = cktType.getEnum();
            displayStr = cktType.getProtocolIndepCktTypeStr();
        }
        else
        {
            // -1 marks a string-only entry, both for compareTo ordering and for equals against an
            // Integer.
            type = -1;
            displayStr = str;
        }  
    }
    
    public String getDisplayString()
    {
        return displayStr;
    }

    public CircuitType getCircuitType()
    {
        return cktType;
    }
    
    public int getCircuitTypeEnum()
    {
        return type;
    }
    
    public int compareTo(Object obj)
    {
        // Example: typed enums 3 and 5 give -1. A typed entry against a -1 entry gives -1, so
        // typed entries sort first. Two string-only entries compare as 0 whatever their text.
        if (obj instanceof CircuitTypeDisplayer)
        {
            int objType = ((CircuitTypeDisplayer)obj).getCircuitTypeEnum();
            if (objType == type)
                return 0;
            else if (objType == -1)
                return -1;
            else if (type == -1)
                return 1;
            else if (type > objType)
                return 1;
            else
                return -1;
        }
        else 
        {
            throw new ClassCastException("Object canot be cast to "
                                           + "CircuitTypeDisplayer");
        }
    }
    
    public String toString()
    {
        return displayStr;
    }   
    
    /**
     * String-only displayers have a null CircuitType, so any two of them are equal regardless of
     * display text. An Integer argument matches when it equals this entry's enum, including -1.
     */
    public boolean equals(Object obj)
    {
        if (obj instanceof CircuitTypeDisplayer)
        {
            CircuitType objCktType = ((CircuitTypeDisplayer)obj).getCircuitType();
            if (objCktType != null)
                return objCktType.equals(cktType);
            else
                return cktType == null;
        }
        else if (obj instanceof Integer)
        {
            return this.getCircuitTypeEnum() == ((Integer)obj).intValue();
        }
        return false;   
    }    
}
