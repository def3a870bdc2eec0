/*
 * Marshals an array of sSquelchTblVtGroupEntry as an unbounded CORBA sequence: a signed 32-bit
 * count, then each element through sSquelchTblVtGroupEntryHelper. Its TypeCode is an alias that
 * names that sequence and is built on first use. write emits the count before the elements, and
 * read uses the count to size the array it fills.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sSquelchTblVtGroupList"
*/

public final class sSquelchTblVtGroupListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[] extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// A bound of 0 in create_sequence_tc marks the sequence as unbounded.
			_type = orb.create_alias_tc(id(),"sSquelchTblVtGroupList",orb.create_sequence_tc(0,sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.type()));
		}
		return _type;
	}

	private static String _id = "IDL:SonetTopology/sSquelchTblVtGroupList:1.0";

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry [] read (final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry [] _result;
		// The count comes first on the wire and sets the size of the array.
		int _l_result0 = _in.read_long();
		try {
			int avail = _in.available();
			// Rejects a count larger than the bytes the stream still reports; for example, a count
			// of 500 with 40 bytes left throws MARSHAL. When available() returns 0 or throws
			// IOException, no check is made.
			if (avail > 0 && _l_result0 > avail){
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _l_result0);
				}
		} catch (java.io.IOException ee) {
		}
		_result = new sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry[_l_result0];
		for(int _o1=0;_o1<_result.length;++_o1)
		{
			_result[_o1] = sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.read(_in);
		}
		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntry [] _s)
	{
		// Writes the length first so the reader can size its array; an empty array sends only a
		// count of 0.
		_out.write_long(_s.length);
		for(int i=0;i<_s.length;++i)
		{
			sellatix.cms.idl.SonetTopology.sSquelchTblVtGroupEntryHelper.write(_out,_s[i]);
		}
	}

}
