/*
 * Marshals arrays of sOverheadXconItem as a counted sequence: write sends the count and each
 * element via sOverheadXconItemHelper, and read decodes that layout back into an array. insert and
 * extract use the same encoding inside an Any, and type lazily creates and caches an alias
 * TypeCode over an unbounded element sequence.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOverheadXconItemListHelper
{

	private static TypeCode _type = null;

	//sOverheadXconItemList
	public static void insert(org.omg.CORBA.Any any, sOverheadXconItem[] s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOverheadXconItem[] extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	_type = (org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOverheadXconItemList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sOverheadXconItemHelper.type())));
	}
	return _type;
	}

	 public static String id() {
	return "IDL:SonetTopology/sOverheadXconItemList:1.0";
	}

	 public static sOverheadXconItem[] read(org.omg.CORBA.portable.InputStream _is)
	{
	int length = _is.read_long();
	if (length < 0)
	{
	throw new org.omg.CORBA.MARSHAL("Negative sequence length "+length);
	}
	try
	{
	// The count is compared to available bytes only when the stream reports a positive number; 3
	// claimed items with 2 bytes left throws MARSHAL, while an IOException leaves the count
	// unchecked.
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
	java.util.List<sOverheadXconItem> __items = new java.util.ArrayList<sOverheadXconItem>();
	for (int i=0; i<length; i++)
	__items.add(sellatix.cms.idl.SonetTopology.sOverheadXconItemHelper.read(_is));

	return __items.toArray(new sOverheadXconItem[__items.size()]);
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOverheadXconItem[] s)
	{
	_os.write_long(s.length);
	for (int i=0; i<s.length; i++)
	sellatix.cms.idl.SonetTopology.sOverheadXconItemHelper.write(_os, s[i]);
	}

}
