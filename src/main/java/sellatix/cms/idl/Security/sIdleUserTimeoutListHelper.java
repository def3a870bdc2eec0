/*
 * Converts an sIdleUserTimeoutList, an aliased unbounded sequence of sIdleUserTimeout, to and from
 * CORBA streams and Any values. The encoded form is a signed element count followed by each
 * element, marshalled by sIdleUserTimeoutHelper. read rejects a negative count, and also a count
 * larger than the bytes the stream reports as available, before decoding any element.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.TypeCode;

/** Helper class for : sIdleUserTimeoutList
 */
public final class sIdleUserTimeoutListHelper
{
    // instance variables
    // type
    private static TypeCode _type = null;


    /** insert method */
    public static void insert( Any a, sIdleUserTimeout[] that )
    {
        // Sets the alias TypeCode on the Any, marshals the array, then loads the bytes back into
        // the Any.
        a.type( type() );
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        write( out, that );
        a.read_value(out.create_input_stream(), type());
    }


    /** extract method */
    public static sIdleUserTimeout[] extract( Any a )
    {
        return read( a.create_input_stream() );
    }


    /** type method */
    public static TypeCode type()
    {
        // Built on the first call and cached; it depends on sIdleUserTimeoutHelper.type() for the
        // element TypeCode.
        if ( _type == null )
        {
            // A bound of 0 in create_sequence_tc means the sequence is unbounded.
            _type = org.omg.CORBA.ORB.init().create_alias_tc( sIdleUserTimeoutListHelper.id(),
                                                              "sIdleUserTimeoutList",
                                                              org.omg.CORBA.ORB.init().create_sequence_tc( 0,
                                                                                                           sIdleUserTimeoutHelper.type() ) );
        }
        return _type;
    }


    /** id method */
    public static String id()
    {
        return "IDL:Security/sIdleUserTimeoutList:1.0";
    }


    /** read method */
    public static sIdleUserTimeout[] read( org.omg.CORBA.portable.InputStream istream )
    {
        // The element count is read as a signed 32-bit value.
        int len0 = istream.read_long();
        // For example, a count of -1 throws MARSHAL before any element is read.
        if ( len0 < 0 )
        {
            throw new org.omg.CORBA.MARSHAL( "Sequence length negative: " + len0 );
        }

        try
        {
            // If the count is 10 but available() reports 4, MARSHAL is thrown; if available()
            // reports 0, the check is skipped.
            int maxRead0 = istream.available();
            if ( ( maxRead0 > 0 ) && ( len0 > maxRead0 ) )
            {
                throw new org.omg.CORBA.MARSHAL( "Sequence length too large. Only " + maxRead0
                                                 + " available and trying to assign " + len0 );
            }
        }
        catch ( java.io.IOException ioexc0 )
        {
            // the length check is skipped when the stream cannot report its size
        }

        // A count of 0 produces a zero-length array, not null.
        java.util.ArrayList list0 = new java.util.ArrayList();
        for ( int i0 = 0; i0 < len0; i0++ )
        {
            list0.add( sIdleUserTimeoutHelper.read( istream ) );
        }
        sIdleUserTimeout[] value = new sIdleUserTimeout[list0.size()];
        list0.toArray( value );
        return value;
    }


    /** write method */
    public static void write( org.omg.CORBA.portable.OutputStream ostream, sIdleUserTimeout[] value )
    {
        // The count is written first and then each element in array order, which is the layout
        // read expects.
        ostream.write_long( value.length );
        for ( int i0 = 0; i0 < value.length; i0++ )
        {
            sIdleUserTimeoutHelper.write( ostream, value[i0] );
        }
    }
}
