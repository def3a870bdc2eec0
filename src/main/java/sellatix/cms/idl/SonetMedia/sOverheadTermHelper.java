/*
 * Marshals sOverheadTerm by first delegating the nested channel to sOverheadChannelHelper and then
 * writing port as an unsigned long. The encoding is therefore line, channel type, port, in that
 * order.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadTermHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			// port's type code comes from the Equipment package's tIndexHelper, while the
			// channel's line uses If.tIndexHelper.
			_type = orb.create_struct_tc(id(),"sOverheadTerm",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"channel",
					sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"port",
					sellatix.cms.idl.Equipment.tIndexHelper.type(),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sOverheadTerm s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sOverheadTerm extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sOverheadTerm:1.0";
	}
	public static sOverheadTerm read (final org.omg.CORBA.portable.InputStream in)
	{
		sOverheadTerm result = new sOverheadTerm ();
		// The nested read must come first, so that line and channel type are consumed before the
		// port value.
		result.channel=sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.read(in);
		result.port=in.read_ulong();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sOverheadTerm s)
	{
		// A null channel is passed on to sOverheadChannelHelper.write, which dereferences it.
		sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.write(_out,s.channel);
		_out.write_ulong(s.port);
	}
}
