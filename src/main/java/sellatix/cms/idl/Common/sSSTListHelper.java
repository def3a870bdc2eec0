/*
 * Marshals an eSST array as a CORBA sequence: a 32-bit count followed by each element through
 * eSSTHelper. type() wraps an unbounded sequence TypeCode in an alias named sSSTList. read checks
 * the count against the bytes the stream reports as available before it allocates.
 */
package sellatix.cms.idl.Common;

public final class sSSTListHelper
{
	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert (final org.omg.CORBA.Any a, final eSST[] that)
	{
		a.type(type());
		final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		write(out,that);
		a.read_value(out.create_input_stream(), type());
	}

	public static eSST[] extract (final org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			// A sequence bound of 0 means unbounded, so the TypeCode puts no limit on the element
			// count.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(sellatix.cms.idl.Common.sSSTListHelper.id(),"sSSTList",
					org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.Common.eSSTHelper.type()));
		}
		return _type;
	}

	public static String id ()	{
		return "IDL:Common/sSSTList:1.0";
	}

	public static eSST[] read (final org.omg.CORBA.portable.InputStream _in)
	{
		// The count comes first on the wire, as written by write below.
		final int length = _in.read_long();
		// reject a sequence length larger than the data left in the stream
		try
		{
			// available() returning 0 skips the check, as does an IOException, which is swallowed.
			// For example, a count of 50 with 20 bytes available throws MARSHAL, while the same
			// count with 0 reported goes on to allocate 50 slots.
			final int available = _in.available();
			if (available > 0 && length > available) throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+available+" available and trying to assign "+length);
		} catch (final java.io.IOException e){}
		// A negative count passes the check above, and this allocation then throws
		// NegativeArraySizeException.
		final eSST[] value = new eSST[length];
		for (int i=0; i < value.length; ++i)
			value[i] = sellatix.cms.idl.Common.eSSTHelper.read(_in);
		return value;
	}

	/**
	 * A null array makes value.length throw NullPointerException. An empty array writes only a
	 * count of zero.
	 */
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final eSST[] value)
	{
		_out.write_long(value.length);
		for (int i=0; i < value.length; ++i)
			sellatix.cms.idl.Common.eSSTHelper.write(_out,value[i]);
	}

}
