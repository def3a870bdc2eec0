/*
 * Marshals sOverheadChannel: line goes first as a CORBA unsigned long, then the channel type
 * through eOverheadChannelTypeHelper. The type code is built lazily once and cached in _type.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadChannelHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// line takes its member type code from the If package's tIndexHelper, not from
			// Equipment.
			_type = orb.create_struct_tc(id(),"sOverheadChannel",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"line",
					sellatix.cms.idl.If.tIndexHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"type",
					sellatix.cms.idl.SonetMedia.eOverheadChannelTypeHelper.type(),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sOverheadChannel s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sOverheadChannel extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sOverheadChannel:1.0";
	}
	public static sOverheadChannel read (final org.omg.CORBA.portable.InputStream in)
	{
		sOverheadChannel result = new sOverheadChannel ();
		// read_ulong fills a signed Java int, so wire values above 2147483647 appear negative; for
		// example, 4294967295 reads as -1.
		result.line=in.read_ulong();
		// type must be read after line because write emits them in that order.
		result.type=sellatix.cms.idl.SonetMedia.eOverheadChannelTypeHelper.read(in);
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sOverheadChannel s)
	{
		// write_ulong sends the int's bits unchanged, so -1 goes out as 4294967295 and round-trips
		// through read.
		_out.write_ulong(s.line);
		sellatix.cms.idl.SonetMedia.eOverheadChannelTypeHelper.write(_out,s.type);
	}
}
