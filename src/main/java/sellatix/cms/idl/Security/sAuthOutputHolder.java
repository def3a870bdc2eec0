package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sAuthOutput
 */
public final class sAuthOutputHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sAuthOutput value;


    /** constructors */
    public sAuthOutputHolder()
    {
    }

    /**
     * The holder stores the reference and does not copy it.
     */
    public sAuthOutputHolder( sAuthOutput value )
    {
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This returns the helper's cached struct type code.
        return sAuthOutputHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // On _read the held reference is replaced with a new struct.
        value = sAuthOutputHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // A null value fails inside the helper when its first field is accessed.
        sAuthOutputHelper.write( os, value );
    }
}
