package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sPasswordExprPolicy
 */
public final class sPasswordExprPolicyHolder
    implements Streamable
{
    //instance variables
    //internal storage for struct member value
    public sPasswordExprPolicy value;


    /** constructors */
    public sPasswordExprPolicyHolder()
    {
    }

    /**
     * The holder keeps the caller's reference.
     */
    public sPasswordExprPolicyHolder( sPasswordExprPolicy value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the helper's cached type code.
        return sPasswordExprPolicyHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // The held reference is replaced by a newly decoded policy.
        value = sPasswordExprPolicyHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // The helper dereferences value, so it must be non-null.
        sPasswordExprPolicyHelper.write( os, value );
    }
}
