/*
 * Holds one parameter's read-only flag, its current signed 32-bit value and an sRange, which
 * sParameterValueHelper marshals in that order.
 */
package sellatix.cms.idl.OpticsTopology;

import sellatix.cms.idl.Optics.sRange;

public final class sParameterValue implements org.omg.CORBA.portable.IDLEntity{
    public boolean isReadOnly = false;
    public int currentValue = 0;
    public sRange range = null;
    
    public sParameterValue() { } // ctor
    
    public sParameterValue (
        final boolean isReadOnly_,
        final int currentValue_,
        final sRange range_
        ) {
        isReadOnly = isReadOnly_;
        currentValue = currentValue_;
        range = range_;
    } // ctor
    
} // sParameterValue
