/*
 * Moves the sRipTbl sequence, an array of sRipTblEntry, to and from CORBA streams and Any values.
 * The wire form is a long count followed by that many entries encoded by sRipTblEntryHelper.
 * insert and extract go through write and read, and type aliases an unbounded sequence of the
 * entry type code under this id.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRipTblHelper
{
	private static String _id = "IDL:SonetTopology/sRipTbl:1.0";

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sRipTblEntry[] that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Copies the written bytes into the Any so that its value matches the type set above.
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sRipTblEntry[] extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null) {
    // Created on the first call and cached; the sequence bound of 0 means no length limit.
    __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.sRipTblHelper.id (), "sRipTbl", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.type ()));
  }
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sRipTblEntry[] read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetTopology.sRipTblEntry value[] = null;
		int _len0 = istream.read_long();

		try {
int _avail = istream.available();
// Throws MARSHAL when the count exceeds the available bytes, for example a count of 100 with 20
// bytes left. The guard is skipped when available() returns 0 or throws.
if (_avail > 0 && _len0 > _avail)
  throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
    + _avail + " available and trying to assign " + _len0);
}
catch (java.io.IOException ex) {
  // ignore
}
		value = new sellatix.cms.idl.SonetTopology.sRipTblEntry[_len0];
		for (int _o1 = 0; _o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sRipTblEntry[] value)
	{
		// value must be non-null; an empty array writes only the count 0.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sellatix.cms.idl.SonetTopology.sRipTblEntryHelper.write(ostream, value[_i0]);
	}

}
