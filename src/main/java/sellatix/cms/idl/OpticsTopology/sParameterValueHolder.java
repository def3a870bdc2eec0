/*
 * Wraps one sParameterValue in a mutable Streamable box for CORBA out or inout arguments, passing
 * every stream and type operation on to sParameterValueHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sParameterValueHolder implements org.omg.CORBA.portable.Streamable{
    public sParameterValue value;
    
    /**
     * Leaves value null until a caller assigns it or _read fills it from a stream.
     */
    public sParameterValueHolder() {
    }
    
    public sParameterValueHolder (final sParameterValue initial) {
        value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return sParameterValueHelper.type ();
    }
    
    public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
        value = sParameterValueHelper.read (inputStream);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
        sParameterValueHelper.write (outputStream,value);
    }
}
