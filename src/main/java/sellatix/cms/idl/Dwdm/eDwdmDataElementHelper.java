/*
 * Converts eDwdmDataElement to and from CORBA streams and Any values as its 32-bit int code, and
 * supplies the enum's TypeCode and repository id. read and write carry the code, and insert and
 * extract go through them.
 */
package sellatix.cms.idl.Dwdm;

/** 
 *	Generated from IDL enum "eDwdmDataElement".
 */
public final class eDwdmDataElementHelper
{
		/**
		 * Null until the first type() call builds the TypeCode; later calls return the same
		 * object.
		 */
		private static org.omg.CORBA.TypeCode _type = null;
		public static org.omg.CORBA.TypeCode type ()
		{
				if (_type == null) {
						org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
						// The name order must follow the int codes, since position i names the
						// member written as code i; for example, position 2 is DATA_RATE, code 2.
						_type = orb.create_enum_tc(id(), "eDwdmDataElement", new String[] { "UNKNOWN_ELEMENT", "TX_POWER", "DATA_RATE", "TERM_MODE", "WAVE_LENGTH", "REGEN_GROUP", "LASER_BIAS_PM", "TX_POWER_PM", "RX_POWER_PM", "LOOPBACK_ELEM", "ES_OTN_PM", "SES_OTN_PM", "UAS_OTN_PM", "FC_OTN_PM", "BBE_OTN_PM"  });
				}
				return _type;
		}
		public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.eDwdmDataElement that)
		{
				a.type(type());
				org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
				write(out, that);
				// The value is first written to a stream made by the Any, then read back into the
				// Any together with the TypeCode, which stores it as the Any's content.
				a.read_value(out.create_input_stream(), type());
		}
		public static sellatix.cms.idl.Dwdm.eDwdmDataElement extract (org.omg.CORBA.Any a)
		{
				org.omg.CORBA.portable.InputStream in = a.create_input_stream();
				return read(in);
		}
		public static String id ()
		{
				return "IDL:Dwdm/eDwdmDataElement:1.0";
		}
		public static sellatix.cms.idl.Dwdm.eDwdmDataElement read (org.omg.CORBA.portable.InputStream in)
		{
				// from_int throws BAD_PARAM if the code read is not 0 to 14.
				int index = in.read_long();
				return sellatix.cms.idl.Dwdm.eDwdmDataElement.from_int(index);
		}
		public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Dwdm.eDwdmDataElement that)
		{
				out.write_long(that.value());
		}
}
