/*
 * Marshals sOverheadXcon as two sOverheadChannel encodings back to back, a then b, each with line
 * followed by type. type() caches the struct type code on first use and reuses the nested channel
 * type code for both members.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadXconHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_struct_tc(id(),"sOverheadXcon",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"a",
					sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"b",
					sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.type(),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sOverheadXcon s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sOverheadXcon extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sOverheadXcon:1.0";
	}
	public static sOverheadXcon read (final org.omg.CORBA.portable.InputStream in)
	{
		sOverheadXcon result = new sOverheadXcon ();
		// Both ends share one layout, so swapping these two reads would silently exchange a and b.
		// The order must match write.
		result.a=sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.read(in);
		result.b=sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.read(in);
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sOverheadXcon s)
	{
		sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.write(_out,s.a);
		sellatix.cms.idl.SonetMedia.sOverheadChannelHelper.write(_out,s.b);
	}
}
