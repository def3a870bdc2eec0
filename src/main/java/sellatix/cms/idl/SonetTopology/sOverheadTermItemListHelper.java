/*
 * Marshals arrays of sOverheadTermItem as a counted sequence: write sends the length and each
 * element via sOverheadTermItemHelper, and read consumes the same order into a list and returns it
 * as an array. insert and extract route this through an Any, and type caches an alias TypeCode
 * over an unbounded sequence of the element type.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOverheadTermItemListHelper
{

	private static TypeCode _type = null;

	//sOverheadTermItemList
	public static void insert(org.omg.CORBA.Any any, sOverheadTermItem[] s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOverheadTermItem[] extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	_type = (org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOverheadTermItemList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.type())));
	}
	return _type;
	}

	 public static String id() {
	return "IDL:SonetTopology/sOverheadTermItemList:1.0";
	}

	 public static sOverheadTermItem[] read(org.omg.CORBA.portable.InputStream _is)
	{
	int length = _is.read_long();
	// A negative count, which the signed read_long can yield, throws MARSHAL; a count of 0 returns
	// an empty array.
	if (length < 0)
	{
	throw new org.omg.CORBA.MARSHAL("Negative sequence length "+length);
	}
	try
	{
	int available = _is.available();
	if (available > 0)
	{
	if (length > available)
	{
	throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only "+ available +" available and trying to assign "+length);
	}
	}
	}
	catch (java.io.IOException _e)
	{
	}
	java.util.List<sOverheadTermItem> __items = new java.util.ArrayList<sOverheadTermItem>();
	for (int i=0; i<length; i++)
	__items.add(sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.read(_is));

	return __items.toArray(new sOverheadTermItem[__items.size()]);
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOverheadTermItem[] s)
	{
	// A null array fails here with NullPointerException before any bytes are written.
	_os.write_long(s.length);
	for (int i=0; i<s.length; i++)
	sellatix.cms.idl.SonetTopology.sOverheadTermItemHelper.write(_os, s[i]);
	}

}
