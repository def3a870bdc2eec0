/*
 * Wraps one sParameterInfo in a mutable Streamable box so it can travel as a CORBA out or inout
 * argument, with every read, write and type lookup passed on to sParameterInfoHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class sParameterInfoHolder implements org.omg.CORBA.portable.Streamable{
    public sParameterInfo value;
    
    /**
     * Leaves value null until a caller assigns it or _read fills it from a stream.
     */
    public sParameterInfoHolder() {
    }
    
    public sParameterInfoHolder (final sParameterInfo initial) {
        value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return sParameterInfoHelper.type ();
    }
    
    public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
        value = sParameterInfoHelper.read (inputStream);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
        sParameterInfoHelper.write (outputStream,value);
    }
}
