/*
 * Moves the sRingMap sequence, an array of sRingMapEntry, to and from CORBA streams and Any
 * values. read and write share one layout: a long element count, then each entry encoded by
 * sRingMapEntryHelper. insert and extract are built on that pair. type wraps an unbounded sequence
 * of the entry type in an alias that carries this id.
 */
package sellatix.cms.idl.SonetTopology;

public final class sRingMapHelper
{
	private static String _id = "IDL:SonetTopology/sRingMap:1.0";

	public static void insert(org.omg.CORBA.Any a, sellatix.cms.idl.SonetTopology.sRingMapEntry[] that)
	{
		a.type(type());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out, that);
		// Loads the bytes just written back into the Any, so it holds the value under the alias
		// type code.
		a.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sRingMapEntry[] extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	public static org.omg.CORBA.TypeCode type()
	{
		if (__typeCode == null) {
    // Built on the first call and then reused; a bound of 0 makes the sequence unbounded.
    __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (sellatix.cms.idl.SonetTopology.sRingMapHelper.id (), "sRingMap", org.omg.CORBA.ORB.init ().create_sequence_tc (0, sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.type ()));
  }
		return __typeCode;
	}

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sRingMapEntry[] read(org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.SonetTopology.sRingMapEntry value[] = null;
		int _len0 = istream.read_long();

		try {
int _avail = istream.available();
// Compares the element count with the bytes still available. For example, a count of 500 with 40
// bytes left throws MARSHAL. If available() reports 0 or throws IOException, the check is skipped.
if (_avail > 0 && _len0 > _avail)
  throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only "
    + _avail + " available and trying to assign " + _len0);
}
catch (java.io.IOException ex) {
  // ignore
}
		value = new sellatix.cms.idl.SonetTopology.sRingMapEntry[_len0];
		for (int _o1 = 0; _o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.read(istream);
		return value;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.SonetTopology.sRingMapEntry[] value)
	{
		// value must be non-null, since its length is read first; three entries go out as the long
		// 3 followed by three encoded entries.
		ostream.write_long(value.length);
		for (int _i0 = 0; _i0 < value.length; ++_i0)
			sellatix.cms.idl.SonetTopology.sRingMapEntryHelper.write(ostream, value[_i0]);
	}

}
