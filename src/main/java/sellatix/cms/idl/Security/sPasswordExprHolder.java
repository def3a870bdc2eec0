package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sPasswordExpr
 */
public final class sPasswordExprHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sPasswordExpr value;


    /** constructors */
    public sPasswordExprHolder()
    {
    }

    /**
     * The given reference is stored. It is not copied.
     */
    public sPasswordExprHolder( sPasswordExpr value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This gives the cached struct type code.
        return sPasswordExprHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // The held value is replaced with a fresh decode.
        value = sPasswordExprHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // The value must be non-null for the helper.
        sPasswordExprHelper.write( os, value );
    }
}
