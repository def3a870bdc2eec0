/*
 * Wraps any value as a shared-risk group whose type is always DEFAULT_SRLG_TYPE. Two instances are
 * equal when their values are equal, and hashCode uses the value's hash (0 for null), so equal
 * instances hash alike.
 */
package sellatix.cms.route;

public class GenericSrg implements ISrg 
{
    private int srlgType;
    private Object value;
    public static final int DEFAULT_SRLG_TYPE = 1;
    
    public GenericSrg(Object val)
    {
        srlgType  = DEFAULT_SRLG_TYPE;
        value = val;
    }
    
    public  Object getValue()
    {
        return value;
    }
    
    public  boolean equals(Object obj)
    {
        // Only the values are compared; srlgType is not consulted, and the constructor gives every
        // instance the same type anyway.
        if (obj instanceof GenericSrg)
        {
            GenericSrg snode = (GenericSrg)obj;
            if (this.getValue().equals(snode.getValue()))
            {
                return true;
            }
        }
        return false;
    }
    
    public int hashCode()
    {
        return (value == null) ? 0 : value.hashCode();
    }
    
    public String prettyString()
    {
        return new StringBuffer()
            .append("Generic SRG / SRLG: ")
            .append("VAL. =")
            .append((String)this.getValue())
            .append("Type = ")
            .append(srlgType)
            .toString();
    }
}
