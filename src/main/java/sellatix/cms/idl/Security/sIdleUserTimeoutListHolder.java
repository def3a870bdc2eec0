/*
 * Lets an sIdleUserTimeout array be passed where CORBA expects a Streamable holder, such as an out
 * or inout argument. _read replaces value with an array newly decoded by
 * sIdleUserTimeoutListHelper, and _write marshals whatever array value currently refers to.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.portable.Streamable;

/** Holder class for : sIdleUserTimeoutList
 */
public final class sIdleUserTimeoutListHolder
    implements Streamable
{
    //instance variables
    public sIdleUserTimeout[] value;


    /** constructors */
    public sIdleUserTimeoutListHolder()
    {
    }

    /** constructor */
    public sIdleUserTimeoutListHolder( sIdleUserTimeout[] value )
    {
        this.value = value;
    }


    /** _type method */
    public org.omg.CORBA.TypeCode _type()
    {
        return sIdleUserTimeoutListHelper.type();
    }


    /** read method */
    public void _read( org.omg.CORBA.portable.InputStream istream )
    {
        // Assigns a new array rather than filling the existing one.
        value = sIdleUserTimeoutListHelper.read( istream );
    }


    /** write method */
    public void _write( org.omg.CORBA.portable.OutputStream ostream )
    {
        sIdleUserTimeoutListHelper.write( ostream, value );
    }
}
