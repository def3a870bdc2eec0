/*
 * Marshals an array of sDemandData as a CORBA sequence: a long element count followed by each
 * element encoded by sDemandDataHelper. type() wraps a sequence TypeCode with bound 0, which CORBA
 * treats as unbounded, in an alias named sDemandReportList. insert and extract pass an Any through
 * write and read.
 */
package sellatix.cms.idl.Synchronization;

/**
 * A list of demand reports, one entry per report.
 */
public final class sDemandReportListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Synchronization.sDemandData[] that)
	{
		a.type (type ());
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static sellatix.cms.idl.Synchronization.sDemandData[] extract (final org.omg.CORBA.Any a)
	{
		org.omg.CORBA.portable.InputStream in = a.create_input_stream ();
		return read (in);
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null) {
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_alias_tc (sellatix.cms.idl.Synchronization.sDemandReportListHelper.id (), "sDemandReportList", orb.create_sequence_tc (0, sellatix.cms.idl.Synchronization.sDemandDataHelper.type ()));
		}
		return _type;
	}

	public static String id ()
	{
		return "IDL:Synchronization/sDemandReportList:1.0";
	}

	public static sellatix.cms.idl.Synchronization.sDemandData[] read (final org.omg.CORBA.portable.InputStream istream)
	{
		sellatix.cms.idl.Synchronization.sDemandData[] value = null;
		int _len0 = istream.read_long ();
		int avail = 0;
		try {
			// The check runs only when available() reports a positive byte count; if it throws or
			// returns 0, the length is used as read. It compares elements to bytes: with 40 bytes
			// left, a length of 100 raises MARSHAL, while 30 passes.
			avail = istream.available(); // length should be <= bytes available
		} catch(java.io.IOException ex) {
		}
		if (avail > 0 && _len0 > avail) {
			throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " + avail + " available and trying to assign " + _len0);
		}
		// A negative length makes this allocation throw NegativeArraySizeException.
		value = new sellatix.cms.idl.Synchronization.sDemandData[_len0];
		for (int _o1 = 0;_o1 < value.length; ++_o1)
			value[_o1] = sellatix.cms.idl.Synchronization.sDemandDataHelper.read (istream);
		return value;
	}

	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final sellatix.cms.idl.Synchronization.sDemandData[] value)
	{
		ostream.write_long (value.length);
		for (int _i0 = 0;_i0 < value.length; ++_i0)
			sellatix.cms.idl.Synchronization.sDemandDataHelper.write (ostream, value[_i0]);
	}

} // class sDemandReportListHelper
