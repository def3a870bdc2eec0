package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sIdleUserTimeout
 */
public final class sIdleUserTimeoutHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sIdleUserTimeout value;


    /** constructors */
    public sIdleUserTimeoutHolder()
    {
    }

    /**
     * The holder keeps the caller's reference.
     */
    public sIdleUserTimeoutHolder( sIdleUserTimeout value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This is the cached type code from the helper.
        return sIdleUserTimeoutHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // The held value is replaced by a new decoded struct.
        value = sIdleUserTimeoutHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // The helper dereferences the value, so it must be non-null.
        sIdleUserTimeoutHelper.write( os, value );
    }
}
