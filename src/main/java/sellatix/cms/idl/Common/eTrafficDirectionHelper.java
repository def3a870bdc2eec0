/*
 * Marshals eTrafficDirection values as a single 32-bit integer code and builds its enum TypeCode
 * once, caching it. It moves values into and out of CORBA Any containers through the same read and
 * write methods.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class eTrafficDirectionHelper {
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Label order must match the int codes: position 0 is DIR_RX, 1 is DIR_TX and 2 is
            // DIR_TXRX.
            _type = ORB.init().create_enum_tc (id(), "eTrafficDirection", new String[] {"DIR_RX","DIR_TX","DIR_TXRX"} );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, eTrafficDirection that) {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eTrafficDirection extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    public static String id() {return "IDL:Common/eTrafficDirection:1.0";}

    public static eTrafficDirection read (org.omg.CORBA.portable.InputStream istream) {
        // A code outside 0 to 2 makes from_int throw BAD_PARAM.
        return eTrafficDirection.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, eTrafficDirection value) {
        ostream.write_long (value.value ());
    }
}
