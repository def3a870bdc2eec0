/*
 * Encodes sValThresholds as two 32-bit longs, high first and then low, and decodes them in the
 * same order. Its cached struct TypeCode declares both members with the tIntervalCounter alias
 * type. insert and extract route through the same write and read.
 */
package sellatix.cms.idl.Dwdm;

import sellatix.cms.idl.Common.tIntervalCounterHelper;

import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;

public final class sValThresholdsHelper
{
	private static TypeCode _type = null;

	public static TypeCode type()
	{
		if (_type == null)
		{
			_type = ORB.init().create_struct_tc(id(),"sValThresholds",new StructMember[]{new StructMember("high",tIntervalCounterHelper.type(),null),new StructMember("low",tIntervalCounterHelper.type(),null)});
		}
		return _type;
	}

	public static void insert(org.omg.CORBA.Any any,sValThresholds s)
	{
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, s);
		any.read_value(out.create_input_stream(), type());
	}

	public static sValThresholds extract(org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}

	public static String id()
	{
		return  "IDL:Dwdm/sValThresholds:1.0";
	}

	public static sValThresholds read(org.omg.CORBA.portable.InputStream istream)
	{
		sValThresholds temp = new sValThresholds();
		// Swapping these two reads would silently exchange high and low, because the stream holds
		// only the raw values.
		temp.high = istream.read_long();
		temp.low = istream.read_long();
		return temp;
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,sValThresholds s)
	{
		ostream.write_long(s.high);
		ostream.write_long(s.low);
	}
}
