/*
 * Writes and reads eDwdmFecMode as its 32-bit code on CORBA streams, wraps it into and out of Any
 * values, and supplies its TypeCode and repository id.
 */
package sellatix.cms.idl.Dwdm;

/** 
 *	Generated from IDL enum "eDwdmFecMode".
 */
public final class eDwdmFecModeHelper
{
		private static org.omg.CORBA.TypeCode _type = null;
		public static org.omg.CORBA.TypeCode type ()
		{
				if (_type == null) {
						org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
						// Built only on the first call; names are listed by code, so DISABLE_FEC
						// at position 0 matches code 0.
						_type = orb.create_enum_tc(id(), "eDwdmFecMode", new String[] { "DISABLE_FEC", "STANDARD_FEC", "ENHANCED_FEC"  });
				}
				return _type;
		}
		public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.eDwdmFecMode that)
		{
				a.type(type());
				org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
				write(out, that);
				// Reading the just-written bytes back with the TypeCode stores the value as the
				// Any's content.
				a.read_value(out.create_input_stream(), type());
		}
		public static sellatix.cms.idl.Dwdm.eDwdmFecMode extract (org.omg.CORBA.Any a)
		{
				org.omg.CORBA.portable.InputStream in = a.create_input_stream();
				return read(in);
		}
		public static String id ()
		{
				return "IDL:Dwdm/eDwdmFecMode:1.0";
		}
		public static sellatix.cms.idl.Dwdm.eDwdmFecMode read (org.omg.CORBA.portable.InputStream in)
		{
				// Codes other than 0, 1 or 2 throw BAD_PARAM through from_int.
				int index = in.read_long();
				return sellatix.cms.idl.Dwdm.eDwdmFecMode.from_int(index);
		}
		public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Dwdm.eDwdmFecMode that)
		{
				out.write_long(that.value());
		}
}
