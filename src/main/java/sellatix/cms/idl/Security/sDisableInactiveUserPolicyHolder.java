package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sDisableInactiveUserPolicy
 */
public final class sDisableInactiveUserPolicyHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sDisableInactiveUserPolicy value;


    /** constructors */
    public sDisableInactiveUserPolicyHolder()
    {
    }

    /**
     * The given reference is kept. It is not copied.
     */
    public sDisableInactiveUserPolicyHolder( sDisableInactiveUserPolicy value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This gives the helper's cached type code for the struct.
        return sDisableInactiveUserPolicyHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // This assigns a newly decoded struct. The previous object is left untouched.
        value = sDisableInactiveUserPolicyHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // This delegates to the helper, which needs a non-null value.
        sDisableInactiveUserPolicyHelper.write( os, value );
    }
}
