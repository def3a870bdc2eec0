/*
 * Converts an unsigned 32-bit index between a Java int, CORBA streams and an Any. insert and
 * extract delegate to write and read, and type() builds an alias TypeCode under id() and caches
 * it.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;

/**
 * IDL definition of "tIndex".
 * Alias of unsigned long
 *
 */
public final class tIndexHelper {
        /**
         * Null until type() first runs.
         */
        private static org.omg.CORBA.TypeCode _type = null;

        public static void insert(org.omg.CORBA.Any anys, int i)
        {
                anys.type(type());
                org.omg.CORBA.portable.OutputStream out = anys.create_output_stream();
                write(out, i);
                anys.read_value(out.create_input_stream(), type());
        }

        public static int extract(org.omg.CORBA.Any anys)
        {
                return read(anys.create_input_stream());
        }

        public static org.omg.CORBA.TypeCode type()
        {
                if (_type == null) {
                    ORB orb = ORB.init();
                    _type = orb.create_alias_tc(
                        id(), "tIndex", orb.get_primitive_tc(TCKind.from_int(5)));
                }
                return _type;
        }

        /* Returns the id of tIndex */
        public static String id()
        {
            return "IDL:Common/tIndex:1.0";
        }

        public static int read(org.omg.CORBA.portable.InputStream is)
        {
                // Java int is signed, so indexes above 2147483647 read as negative: 3000000000
                // arrives as -1294967296, and Integer.toUnsignedLong restores the original value.
                return is.read_ulong();
        }

        public static void write(org.omg.CORBA.portable.OutputStream os, int i)
        {
                // Negative ints go out as their unsigned bit pattern, so -1 is sent as 4294967295.
                os.write_ulong(i);
        }

}
