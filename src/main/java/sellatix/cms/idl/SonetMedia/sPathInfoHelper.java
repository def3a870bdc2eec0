/*
 * Marshals sPathInfo as two CORBA unsigned shorts, pathWidth then startingSts, with member type
 * codes from tStsPathWidthHelper and tStsNumberHelper. The struct type code is created lazily on
 * the first type() call.
 */
package sellatix.cms.idl.SonetMedia;

public final class sPathInfoHelper
{
	private static org.omg.CORBA.TypeCode _type = null;
	public static org.omg.CORBA.TypeCode type ()
	{
		if (_type == null)
		{
			org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
			_type = orb.create_struct_tc(id(),"sPathInfo",new org.omg.CORBA.StructMember[]{
				new org.omg.CORBA.StructMember(
					"pathWidth",
					tStsPathWidthHelper.type(),
					null),
				new org.omg.CORBA.StructMember(
					"startingSts",
					tStsNumberHelper.type(),
					null)
			});
		}
		return _type;
	}
	public static void insert (final org.omg.CORBA.Any any, final sPathInfo s)
	{
		any.type (type ());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
		write (out,s);
		any.read_value (out.create_input_stream (), type ());
	}
	public static sPathInfo extract (final org.omg.CORBA.Any any)
	{
		return read (any.create_input_stream ());
	}
	public static String id ()
	{
		return "IDL:SonetMedia/sPathInfo:1.0";
	}
	public static sPathInfo read (final org.omg.CORBA.portable.InputStream in)
	{
		sPathInfo result = new sPathInfo ();
		// read_ushort lands in a signed short, so wire values above 32767 appear negative; 65535
		// reads back as -1, and write_ushort sends the same bits back out.
		result.pathWidth=in.read_ushort();
		result.startingSts=in.read_ushort();
		return result;
	}
	public static void write (final org.omg.CORBA.portable.OutputStream _out, final sPathInfo s)
	{
		_out.write_ushort(s.pathWidth);
		_out.write_ushort(s.startingSts);
	}
}
