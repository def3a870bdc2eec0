/*
 * Marshals arrays of sOverheadIpTunnelItem as a counted sequence: write emits the count and then
 * each element through sOverheadIpTunnelItemHelper, and read consumes them in the same order.
 * insert and extract carry that encoding through a CORBA Any, and type lazily builds an alias
 * TypeCode over an unbounded sequence.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;

final public class sOverheadIpTunnelItemListHelper
{

	private static TypeCode _type = null;

	//sOverheadIpTunnelItemList
	public static void insert(org.omg.CORBA.Any any, sOverheadIpTunnelItem[] s)
	{
	any.type(type());
	org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
	write(out, s);
	// Copies the bytes just written back into the Any together with the alias TypeCode, so the Any
	// holds the marshalled value.
	any.read_value(out.create_input_stream(), type());
	}

	 public static sOverheadIpTunnelItem[] extract(org.omg.CORBA.Any any)
	{
	return read(any.create_input_stream());
	}

	 public static org.omg.CORBA.TypeCode type()
	{
	if (_type== null)
	{
	_type = (org.omg.CORBA.ORB.init().create_alias_tc(id(), "sOverheadIpTunnelItemList", org.omg.CORBA.ORB.init().create_sequence_tc(0, sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.type())));
	}
	return _type;
	}

	 public static String id() {
	return "IDL:SonetTopology/sOverheadIpTunnelItemList:1.0";
	}

	 public static sOverheadIpTunnelItem[] read(org.omg.CORBA.portable.InputStream _is)
	{
	int length = _is.read_long();
	if (length < 0)
	{
	throw new org.omg.CORBA.MARSHAL("Negative sequence length "+length);
	}
	try
	{
	// Bytes, not elements, are compared with the count: 10 claimed items with 4 bytes left throws
	// MARSHAL, while a reported 0 or an IOException skips the check.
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
	java.util.List<sOverheadIpTunnelItem> __items = new java.util.ArrayList<sOverheadIpTunnelItem>();
	for (int i=0; i<length; i++)
	__items.add(sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.read(_is));

	return __items.toArray(new sOverheadIpTunnelItem[__items.size()]);
	}

	 public static void write(org.omg.CORBA.portable.OutputStream _os, sOverheadIpTunnelItem[] s)
	{
	_os.write_long(s.length);
	for (int i=0; i<s.length; i++)
	sellatix.cms.idl.SonetTopology.sOverheadIpTunnelItemHelper.write(_os, s[i]);
	}

}
