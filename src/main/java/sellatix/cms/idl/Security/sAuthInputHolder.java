package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sAuthInput
 */
public final class sAuthInputHolder
    implements Streamable
{
    //instance variables
    /** internal storage for struct member value */
    public sAuthInput value;


    /** constructors */
    public sAuthInputHolder()
    {
    }

    public sAuthInputHolder( sAuthInput value )
    {
        // The holder keeps the given reference as it is. Later changes to that struct show through
        // the holder.
        this.value = value;
    }



    //Streamable methods
    public org.omg.CORBA.TypeCode _type()
    {
        // This is the type code that the helper builds and caches on first use.
        return sAuthInputHelper.type();
    }


    /** Read this streamable object from the input stream
     * */
    public void _read( org.omg.CORBA.portable.InputStream is )
    {
        // This replaces the held reference with a freshly decoded struct. A struct set before is
        // not filled in.
        value = sAuthInputHelper.read( is );
    }


    /** Write this streamable object to the output stream
     * */
    public void _write( org.omg.CORBA.portable.OutputStream os )
    {
        // The helper writes the fields in order, so a null value fails when its first field is
        // read.
        sAuthInputHelper.write( os, value );
    }
}
