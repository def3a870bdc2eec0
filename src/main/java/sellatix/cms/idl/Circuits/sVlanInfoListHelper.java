/*
 * Marshals arrays of sVlanInfo, taken from the Vlan package, as a CORBA sequence: write sends a
 * 32-bit count and then each element through sVlanInfoHelper, and read takes them back in the same
 * order. insert and extract carry this encoding inside an Any. type builds the alias TypeCode on
 * first use and keeps it in a static field.
 */
package sellatix.cms.idl.Circuits;

import sellatix.cms.idl.Vlan.sVlanInfo;
import sellatix.cms.idl.Vlan.sVlanInfoHelper;

import org.omg.CORBA.TypeCode;

public final class sVlanInfoListHelper
{
	/**
	 * Null until type() first runs; it is cached from then on.
	 */
	private static TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any, sVlanInfo[] that)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, that);
		any.read_value(out.create_input_stream(), type());
	}


	public static sVlanInfo[] extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}


	public static TypeCode type()
	{
		if (_type == null)
		{
			// A sequence bound of 0 makes the sequence unbounded.
			_type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sVlanInfoList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.Vlan.sVlanInfoHelper.type()));
		}
		return _type;
	}


	public static String id()
	{
		return "IDL:Circuits/sVlanInfoList:1.0";	}


	public static sVlanInfo[] read(org.omg.CORBA.portable.InputStream $input)
	{
		sVlanInfo value[] = null;
		int $length0 = $input.read_long();
		try {
			int avail = $input.available ();
			// The count is checked against the byte count the stream reports; the check is skipped
			// when available() returns 0 or throws.
			if (avail > 0 && $length0 > avail)
				throw new org.omg.CORBA.MARSHAL ("Sequence length too large. Only " +
							   avail + " available and trying to assign " +
							   $length0);
		} catch (java.io.IOException ex) {
		}
		value = new sVlanInfo[$length0];
		for (int $index1 = 0; $index1 < value.length; ++$index1)
		{
			value[$index1] = sVlanInfoHelper.read($input);
		}
		return value;
	}


	public static void write(org.omg.CORBA.portable.OutputStream $output, sVlanInfo[] value)
	{
		// For three entries, write emits the count 3 followed by the three entries in index order.
		$output.write_long(value.length);
		for (int $index2 = 0; $index2 < value.length; ++$index2)
		{
			sVlanInfoHelper.write($output, value[$index2]);
		}
	}
}
