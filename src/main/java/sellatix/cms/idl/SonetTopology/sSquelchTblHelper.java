/*
 * Moves sSquelchTbl, an array of sSquelchTblEntry, to and from CORBA streams and Any values. The
 * wire form is a long element count followed by that many entries, each encoded by
 * sSquelchTblEntryHelper with its nested parts. insert and extract are built on write and read.
 * type aliases an unbounded sequence of the entry type code under this id.
 */
package sellatix.cms.idl.SonetTopology;

public final class sSquelchTblHelper
{
	private static String _id = "IDL:SonetTopology/sSquelchTbl:1.0";

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Reloads the freshly written bytes into the Any under the alias type code.
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null) {
    // Created once on the first call; bound 0 gives an unbounded sequence.
    __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.sSquelchTblHelper.id (), "sSquelchTbl", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.type ()));
  }
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblEntry value[] = null;
		int _len0 = istream.read_long();

		try {
int _avail = istream.available();
// Guards the array size against the bytes left. For example, a count of 1000 with 64 bytes
// available throws MARSHAL. If available() is 0 or fails, allocation goes ahead unchecked.
if (_avail > 0 && _len0 > _avail)
  throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
    + _avail + " available and trying to assign " + _len0);
}
catch (java.io.IOException ex) {
  // ignore
}
		value = new sellatix.cms.idl.SonetTopology.sSquelchTblEntry[_len0];
		// Entries are decoded one after another, each reading its own nested sequences before the
		// next begins.
		for (int _o1 = 0; _o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sSquelchTblEntry[] value)
	{
		// value must be non-null; an empty table writes only the count 0.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sellatix.cms.idl.SonetTopology.sSquelchTblEntryHelper.write(ostream, value[_i0]);
	}

}
