/*
 * Wraps one sParameterKey in a mutable Streamable box for use as a CORBA out or inout argument,
 * passing reading, writing and type lookup on to sParameterKeyHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sParameterKeyHolder implements org.omg.CORBA.portable.Streamable{
    public sParameterKey value;
    
    /**
     * Leaves value null until a caller assigns it or _read fills it from a stream.
     */
    public sParameterKeyHolder() {
    }
    
    public sParameterKeyHolder (final sParameterKey initial) {
        value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return sParameterKeyHelper.type ();
    }
    
    public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
        value = sParameterKeyHelper.read (inputStream);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
        sParameterKeyHelper.write (outputStream,value);
    }
}
