/*
 * Marshals the sBridgePortList sequence, held as a Java int array, as a length followed by
 * unsigned longs, and builds its alias TypeCode over an unbounded sequence. insert and extract go
 * through write and read, and type() caches its result in a static field.
 */
package sellatix.cms.idl.Epos;

import java.io.IOException;

public final class sBridgePortListHelper
    {
      private static org.omg.CORBA.TypeCode _type = null;
      public static void insert (org.omg.CORBA.Any a, int[] that)
      {
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
      }

      public static int[] extract (org.omg.CORBA.Any a)
      {
        return read (a.create_input_stream ());
      }

      public static org.omg.CORBA.TypeCode type ()
      {
        if (_type == null)
        {
          // A bound of 0 makes the sequence unbounded.
          _type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.Epos.sBridgePortListHelper.id(), "sBridgePortList", org.omg.CORBA.ORB.init().create_sequence_tc(0,sellatix.cms.idl.If.tIndexHelper.type()));
        }
        return _type;
      }

      public static String id()
      {
        return "IDL:Epos/sBridgePortList:1.0";
      }

      public static int[] read (org.omg.CORBA.portable.InputStream istream)
      {
				int value[] = null;
				int _len0 = istream.read_long ();
	 // reject a length larger than the data left in the stream
	 try {
         // The check runs only when available() reports a positive count; a result of 0 or an
         // IOException lets the length through unchecked. For example, with 8 bytes left and a
         // length of 10, MARSHAL is thrown.
         int _available = istream.available();
         if (_available > 0 && _len0 > _available) {
             throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
                 + _available + " available and trying to assign "
                 + _len0);
         }
     } catch (IOException _e) {
     }
				value = new int[_len0];
					  istream.read_ulong_array (value, 0, _len0);
				return value;
      }

      public static void write (org.omg.CORBA.portable.OutputStream ostream, int[] value)
      {
						// value must be non-null; an empty array writes only the length 0.
						ostream.write_long (value.length);
					  ostream.write_ulong_array (value, 0, value.length);
      }

    }
