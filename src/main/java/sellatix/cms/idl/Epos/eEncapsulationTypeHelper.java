/*
 * Marshals eEncapsulationType values for CORBA. write sends the constant's integer as a long, and
 * read turns a long back into the shared constant through from_int. insert and extract carry the
 * same encoding inside an Any.
 */
package sellatix.cms.idl.Epos;

/**
 *	Generated from IDL enum "eEncapsulationType"
 */

public final class eEncapsulationTypeHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		// Cached in _type after the first call. Label order LEX then NONLEX must match the
		// integers from_int accepts.
		if (_type == null)
			 _type = org.omg.CORBA.ORB.init().create_enum_tc(eEncapsulationTypeHelper.id(),"eEncapsulationType",new String[]{"LEX","NONLEX"});

		return _type;
	}

	public static void insert (org.omg.CORBA.Any a, eEncapsulationType t)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, t);
		// Reading the just-written bytes back under type() leaves the Any holding the encoded
		// value tagged with this TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static eEncapsulationType extract (org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static String id()
	{
		return "IDL:Epos/eEncapsulationType:1.0";
	}

	public static eEncapsulationType read (org.omg.CORBA.portable.InputStream in)
	{
		return eEncapsulationType.from_int(in.read_long());
	}

	public static void write (org.omg.CORBA.portable.OutputStream out, eEncapsulationType s)
	{
		out.write_long(s.value());
	}

}
