/*
 * Encodes and decodes sTarpConfig records for CORBA streams and Any values. type describes a
 * struct of four shorts followed by a fixed four-element short array. read and write walk the
 * fields in that same order so the bytes match the type code. insert and extract reuse read and
 * write through the Any's own streams.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;

final public class sTarpConfigHelper
{
	/**
	 * Struct type code, built on the first call to type and then reused.
	 */
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_struct_tc (
          id (), 
          "sTarpConfig", 
          new org.omg.CORBA.StructMember[]
          {
          new org.omg.CORBA.StructMember (
            "tarpFu", 
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short), 
            null),
          new org.omg.CORBA.StructMember (
            "ldbEntryTimer", 
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short), 
            null),
          new org.omg.CORBA.StructMember (
            "ldbFlushTimer", 
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short), 
            null),
          new org.omg.CORBA.StructMember (
            "type4PduOnStartup", 
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short), 
            null),
          new org.omg.CORBA.StructMember (
            "timers", 
            org.omg.CORBA.ORB.init ().create_array_tc (4, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short)), 
            null)
          }
          );
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, sTarpConfig that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		// Reads the just-written bytes back into the Any so it carries the encoded record under
		// this type code.
		a.read_value (out.create_input_stream (), type ());
	}

	public static sTarpConfig extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:OSI/sTarpConfig:1.0";
	}

	public static sTarpConfig read (org.omg.CORBA.portable.InputStream istream)
	{
		sTarpConfig value = new sTarpConfig ();
		value.tarpFu = istream.read_short ();
		value.ldbEntryTimer = istream.read_short ();
		value.ldbFlushTimer = istream.read_short ();
		value.type4PduOnStartup = istream.read_short ();
		// A new four-element array is allocated on every read, so a decoded record has exactly
		// four timers.
		value.timers = new short[4];
		istream.read_short_array (value.timers, 0, 4);
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sTarpConfig value)
	{
		ostream.write_short (value.tarpFu);
		ostream.write_short (value.ldbEntryTimer);
		ostream.write_short (value.ldbFlushTimer);
		ostream.write_short (value.type4PduOnStartup);
		// An array with fewer than four timers raises MARSHAL, and nothing from it reaches the
		// stream. A longer array has only its first four entries sent, so a length-6 array drops
		// entries 4 and 5.
		if (value.timers.length < 4)
			throw new org.omg.CORBA.MARSHAL("Incorrect array size " + value.timers.length + ", expecting 4");
		ostream.write_short_array (value.timers, 0, 4);
	}

}
