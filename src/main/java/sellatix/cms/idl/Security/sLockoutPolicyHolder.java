package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sLockoutPolicy
 */
public final class sLockoutPolicyHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sLockoutPolicy value;


    /** constructors */
    public sLockoutPolicyHolder()
    {
    }

    /**
     * The holder keeps the given reference. It does not copy it.
     */
    public sLockoutPolicyHolder( sLockoutPolicy value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the helper's cached type code.
        return sLockoutPolicyHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // A new decoded struct replaces the held reference.
        value = sLockoutPolicyHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // The helper requires a non-null value.
        sLockoutPolicyHelper.write( os, value );
    }
}
