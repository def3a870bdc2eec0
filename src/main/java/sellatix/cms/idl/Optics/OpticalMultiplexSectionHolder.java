/*
 * Carries an OpticalMultiplexSection reference for out and inout parameters, marshalling it
 * through OpticalMultiplexSectionHelper.
 */
package sellatix.cms.idl.Optics;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OpticalMultiplexSectionHolder implements Streamable
{
    /**
     * Null after the no-argument constructor until _read or the caller sets it, and _write sends
     * whatever it currently holds.
     */
    public OpticalMultiplexSection value;
    
    public OpticalMultiplexSectionHolder() {
    }
    
    public OpticalMultiplexSectionHolder(final OpticalMultiplexSection initial) {
        this.value = initial;
    }
    
    public TypeCode _type() {
        return OpticalMultiplexSectionHelper.type();
    }
    
    public void _read(final InputStream input) {
        this.value = OpticalMultiplexSectionHelper.read(input);
    }
    
    public void _write(final OutputStream output) {
        OpticalMultiplexSectionHelper.write(output, this.value);
    }
}
