/*
 * Marshals the user exception xSyncSourceAlreadyDefinedForSlot, which has no fields, so its whole
 * wire form is its repository id string. write emits that id and read checks it and builds a fresh
 * exception. insert and extract move the exception through an Any using the same pair.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xSyncSourceAlreadyDefinedForSlotHelper
{

	/**
	 * Filled on the first call to type() and reused afterwards; the exception TypeCode has an
	 * empty member list.
	 */
	private static TypeCode _type = null;
	public static TypeCode type()
	{
		if(_type == null)
		{
			ORB orb = ORB.init();

			_type = orb.create_exception_tc(id(), "xSyncSourceAlreadyDefinedForSlot",
											new StructMember[] {});
		}

		return _type;
	}

	
	public static void insert(Any out, xSyncSourceAlreadyDefinedForSlot that)
	{
		out.type(type());
		OutputStream streams = out.create_output_stream();
		write(streams, that);
		// Reads back what was just written so the Any holds the marshalled value, not only its
		// TypeCode.
		out.read_value(streams.create_input_stream(), type());
	}

	public static xSyncSourceAlreadyDefinedForSlot extract(Any in)
	{
		return read(in.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Synchronization/xSyncSourceAlreadyDefinedForSlot:1.0";
	}

	public static xSyncSourceAlreadyDefinedForSlot read(InputStream streams)
	{
		xSyncSourceAlreadyDefinedForSlot newExcept = new xSyncSourceAlreadyDefinedForSlot();
		// The id must match exactly; any other string means the stream holds another type, so
		// MARSHAL is thrown.
		if(!streams.read_string().equals(id()))
		{
			throw new MARSHAL("wrong id");
		}
		return newExcept;
	}

	public static void write(OutputStream streams, xSyncSourceAlreadyDefinedForSlot s)
	{
		streams.write_string(id());
	}

}
