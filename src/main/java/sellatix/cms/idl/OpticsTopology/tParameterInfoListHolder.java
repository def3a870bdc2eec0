/*
 * Wraps an sParameterInfo array in a mutable Streamable box for CORBA out or inout arguments,
 * passing all work on to tParameterInfoListHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class tParameterInfoListHolder implements org.omg.CORBA.portable.Streamable{
    public sParameterInfo[] value;
    
    /**
     * Leaves value null until it is assigned or filled by _read.
     */
    public tParameterInfoListHolder() {
    }
    
    public tParameterInfoListHolder (final sParameterInfo[] initial) {
        value = initial;
    }
    
    public org.omg.CORBA.TypeCode _type() {
        return tParameterInfoListHelper.type ();
    }
    
    public void _read (final org.omg.CORBA.portable.InputStream inputStream) {
        value = tParameterInfoListHelper.read (inputStream);
    }
    
    public void _write (final org.omg.CORBA.portable.OutputStream outputStream) {
        tParameterInfoListHelper.write (outputStream,value);
    }
}
