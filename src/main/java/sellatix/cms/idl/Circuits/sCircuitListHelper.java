/*
 * Marshals arrays of sCircuitInfoItem as a CORBA sequence: write sends a 32-bit count and then
 * each element through sCircuitInfoItemHelper, and read takes them back in the same order. insert
 * and extract carry this same encoding inside an Any. type builds the alias TypeCode on first use
 * and keeps it in a static field shared by all callers.
 */
package sellatix.cms.idl.Circuits;

import org.omg.CORBA.TypeCode;

public final class sCircuitListHelper
{
	/**
	 * Stays null until the first call to type(), which fills it and returns it from then on.
	 */
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, sCircuitInfoItem[] that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static sCircuitInfoItem[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}


	public static TypeCode type()
	{
		if (_type == null)
		{
			// A sequence bound of 0 marks the sequence as unbounded, so any element count is
			// allowed.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sCircuitList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.Circuits.sCircuitInfoItemHelper.type()));
		}
		return _type;
	}


	public static String id()
	{
		return "IDL:Circuits/sCircuitList:1.0";	}


	public static sCircuitInfoItem[] read(org.omg.CORBA.portable.InputStream $input)
	{
		sCircuitInfoItem value[] = null;
		int $length0 = $input.read_long();
		try {
			int avail = $input.available ();
			// The count is compared against the byte count the stream reports. If available()
			// returns 0 or throws IOException, the check is skipped and the array is sized from
			// the count alone.
			if (avail > 0 && $length0 > avail)
				throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " +
							   avail + " available and trying to assign " +
							   $length0);
		} catch (java.io.IOException ex) {
		}
		value = new sCircuitInfoItem[$length0];
		for (int $index1 = 0; $index1 < value.length; ++$index1)
		{
			value[$index1] = sCircuitInfoItemHelper.read($input);
		}
		return value;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, sCircuitInfoItem[] value)
	{
		// For a two-item array, write emits the count 2 and then both items in index order, which
		// is the order read expects.
		$output.write_long(value.length);
		for (int $index2 = 0; $index2 < value.length; ++$index2)
		{
			sCircuitInfoItemHelper.write($output, value[$index2]);
		}
	}
}
