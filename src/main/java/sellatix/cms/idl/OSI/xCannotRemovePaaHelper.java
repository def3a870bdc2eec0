/*
 * Marshals the member-less xCannotRemovePaa exception, whose encoding is just its repository id
 * string. write emits the id. read builds a fresh exception, then checks the received string
 * against the id and raises MARSHAL with "wrong id" on a mismatch. insert and extract move it
 * through an Any, and type caches an exception type code with an empty member list.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;

final public class xCannotRemovePaaHelper
{
	private static TypeCode _type = null;
	public static TypeCode type ()
	{
		if (_type == null)
		{
        _type = org.omg.CORBA.ORB.init ().create_exception_tc (
          id (), 
          "xCannotRemovePaa", 
          new org.omg.CORBA.StructMember[]
          {
          }
          );
		}
		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, xCannotRemovePaa that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static xCannotRemovePaa extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	public static String id ()
	{
		return "IDL:OSI/xCannotRemovePaa:1.0";
	}

	public static xCannotRemovePaa read (org.omg.CORBA.portable.InputStream istream)
	{
		xCannotRemovePaa value = new xCannotRemovePaa ();
		String _id = istream.read_string ();
			if (!_id.equals (id ()))
				throw new org.omg.CORBA.MARSHAL ("wrong id");
		return value;
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, xCannotRemovePaa value)
	{
		ostream.write_string (id ());
	}

}
