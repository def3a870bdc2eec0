/*
 * Marshals the alias tNodeStatusList, a sequence of sOneNodeStatus records, to and from CORBA
 * streams and Any values. write puts an element count first and then each element through
 * sOneNodeStatusHelper, and read consumes them in that same order. insert and extract wrap those
 * two around an Any, and type() builds and caches the alias TypeCode that they share.
 */
package sellatix.cms.idl.Alarm;

import java.io.IOException;

import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;

final public class tNodeStatusListHelper
{
    /**
     * Null until the first type() call, then reused by every later call.
     */
    private static TypeCode _type;

    public static void insert( org.omg.CORBA.Any any, sOneNodeStatus[] that )
    {
        any.type(type());
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        write(out, that);
        // Loads the bytes just written back into the Any under the alias TypeCode, so a later
        // extract reads them from the Any's own stream.
        any.read_value(out.create_input_stream(), type());
    }

    public static sOneNodeStatus[] extract( org.omg.CORBA.Any any )
    {
        return read( any.create_input_stream() );
    }

    public static TypeCode type()
    {
        ORB orb;

        if ( _type == null ) {
            orb = ORB.init();
            // A bound of 0 makes the sequence unbounded, and the alias wraps the element TypeCode
            // taken from sOneNodeStatusHelper.
            _type = orb.create_alias_tc( id(), "tNodeStatusList", orb.create_sequence_tc( 0, sOneNodeStatusHelper.type() ));
        }
        return _type;
    }

    public static String id()
    {
        return "IDL:Alarm/tNodeStatusList:1.0";
    }

    public static sOneNodeStatus[] read( org.omg.CORBA.portable.InputStream stream )
    {
        // The count is read first because it sizes the array before any element is read.
        int size = stream.read_long();
        try {
            int remain = stream.available();
            // Rejects a count larger than the bytes the stream reports as left: a count of 10 with
            // 4 available throws MARSHAL. When available() reports 0, the check is skipped.
            if ( remain > 0 && size > remain ) {
                throw new MARSHAL("Sequence length too large. Only " + remain + " available and trying to assign " + size );
            }
        } catch ( IOException e ) {
        }

        sOneNodeStatus[] temp = new sOneNodeStatus[ size ];
        for( int i = 0; i < temp.length; i++ ) {
            temp[i] = sOneNodeStatusHelper.read( stream );
        }
        return temp;
    }

    public static void write( org.omg.CORBA.portable.OutputStream stream, sOneNodeStatus[] that )
    {
        stream.write_long( that.length );
        for( int i = 0; i < that.length; i++ ) {
            sOneNodeStatusHelper.write( stream, that[i] );
        }
    }
}
