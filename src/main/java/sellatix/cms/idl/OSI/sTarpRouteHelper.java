/*
 * Encodes and decodes sTarpRoute records as a three-member struct of tid, nsap and dynamic, in
 * that order. The type code takes the tid and nsap member types from tTidHelper and NSAPHelper.
 * read and write follow the same order, and NSAPHelper handles the nsap bytes. insert and extract
 * wrap the same routines around an Any.
 */
package sellatix.cms.idl.OSI;

import sellatix.cms.idl.Common.NSAPHelper;
import sellatix.cms.idl.Common.tTidHelper;

import org.omg.CORBA.TypeCode;

final public class sTarpRouteHelper
{
	/**
	 * Struct type code, created on the first type call and reused afterwards.
	 */
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_struct_tc (
          id (), 
          "sTarpRoute", 
          new org.omg.CORBA.StructMember[]
          {
          new org.omg.CORBA.StructMember (
            "tid", 
            tTidHelper.type (), 
            null),
          new org.omg.CORBA.StructMember (
            "nsap", 
            NSAPHelper.type (), 
            null),
          new org.omg.CORBA.StructMember (
            "dynamic", 
            org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean), 
            null)
          }
          );
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, sTarpRoute that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static sTarpRoute extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:OSI/sTarpRoute:1.0";
	}

	public static sTarpRoute read (org.omg.CORBA.portable.InputStream istream)
	{
		sTarpRoute value = new sTarpRoute ();
		// The tid goes on the wire as a plain string, matching write, while its type code member
		// comes from tTidHelper.
		value.tid = istream.read_string ();
		value.nsap = NSAPHelper.read (istream);
		value.dynamic = istream.read_boolean ();
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, sTarpRoute value)
	{
		ostream.write_string (value.tid);
		NSAPHelper.write (ostream, value.nsap);
		ostream.write_boolean (value.dynamic);
	}

}
