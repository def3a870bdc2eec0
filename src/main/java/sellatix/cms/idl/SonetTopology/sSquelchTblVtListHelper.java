/*
 * Marshals an array of sSquelchTblVtEntry as an unbounded sequence: a 32-bit length, then each
 * entry's two unsigned shorts through sSquelchTblVtEntryHelper. The alias TypeCode is built once
 * and cached. sSquelchTblVtGroupEntryHelper uses this class for its nested list.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sSquelchTblVtList"
*/

public final class sSquelchTblVtListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static void insert(final org.omg.CORBA.Any any, final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry[] s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry[] extract(final org.omg.CORBA.Any any)
	{
		org.omg.CORBA.portable.InputStream in = any.create_input_stream();
		return read(in);
	}

	public static org.omg.CORBA.TypeCode type()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// The alias wraps an unbounded sequence, since bound 0 means no limit, of the entry
			// struct's TypeCode.
			_type = orb.create_alias_tc(id(),"sSquelchTblVtList",orb.create_sequence_tc(0,sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.type()));
		}
		return _type;
	}

	private static String _id = "IDL:SonetTopology/sSquelchTblVtList:1.0";

	public static String id()
	{
		return _id;
	}

	public static sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry [] read (final org.omg.CORBA.portable.InputStream _in)
	{
		sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry [] _result;
		int _l_result0 = _in.read_long();
		try {
			int avail = _in.available();
			// Fails with MARSHAL when the count exceeds the bytes reported left; for example, a
			// count of 10 with 8 bytes available is rejected. A zero result from available() or an
			// IOException skips the check.
			if (avail > 0 && _l_result0 > avail){
				throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + _l_result0);
				}
		} catch (java.io.IOException ee) {
		}
		// The array is sized straight from the count; a count of 0 gives an empty array and the
		// loop does not run.
		_result = new sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry[_l_result0];
		for(int _o1=0;_o1<_result.length;++_o1)
		{
			_result[_o1] = sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.read(_in);
		}
		return _result;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sellatix.cms.idl.SonetTopology.sSquelchTblVtEntry [] _s)
	{
		// The count is written first, followed by each entry, and each entry must have at least
		// two node ids.
		_out.write_long(_s.length);
		for(int i=0;i<_s.length;++i)
		{
			sellatix.cms.idl.SonetTopology.sSquelchTblVtEntryHelper.write(_out,_s[i]);
		}
	}

}
