/*
 * Converts eDwdmDataError values to and from CORBA streams and Any values, where each error
 * travels as its 32-bit int code, and supplies the enum's TypeCode and repository id. write sends
 * value(), read hands the code read to eDwdmDataError.from_int, and insert and extract reuse those
 * two.
 */
package sellatix.cms.idl.Dwdm;

/** 
 *	Generated from IDL enum "eDwdmDataError".
 */
public final class eDwdmDataErrorHelper
{
		/**
		 * Null until the first type() call, which builds the TypeCode and keeps it for later
		 * calls.
		 */
		private static org.omg.CORBA.TypeCode _type = null;
		public static org.omg.CORBA.TypeCode type ()
		{
				if (_type == null) {
						// The singleton ORB returned by ORB.init() is used here only to build the
						// TypeCode.
						org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init();
						// These forty names must stay in code order; for example, position 4 is
						// LINE_NOT_OOS, code 4.
						_type = orb.create_enum_tc(id(), "eDwdmDataError", new String[] { "USED_AS_CLOCK_SOURCE", "HAS_COMM_CHANNEL", "HAS_PROTECTION", "USED_FOR_TRACE", "LINE_NOT_OOS", "UNSUPPORTED_DATA_RATE", "UNSUPPORTED_TERM_MODE", "UNSUPPORTED_WAVE_LENGTH", "UNSUPPORTED_REGEN_GROUP", "DIFFERENT_EQUIPMENT_TYPE", "DIFFERENT_DATA_RATE", "REQUIRE_TRANSPARENT_MODE", "INVALID_DATA_RATE_CONFIG", "INVALID_TERM_MODE_CONFIG", "INVALID_WAVE_LENGTH_CONFIG", "INVALID_REGEN_GROUP_CONFIG", "INVALID_FEC_CONFIG", "DIFFERENT_OTN_MODE", "DIFFERENT_FEC_MODE", "HAS_PROTECTION_OP", "UNSUPPORTED_LOOPBACK", "INVALID_ADMIN_STATE", "PEER_TRUNK_IS", "PEER_TRUNK_IN_LOOPBACK", "PEER_TRUNK_NOT_OOS_MT", "INVALID_LOOPBACK_CONFIG", "HAS_OVERHEAD_CONN", "UNSUPPORTED_OTN_FEC", "INVALID_ALS_MODE", "INVALID_MAPPING_TYPE", "INVALID_FEC_MODE", "INVALID_AIS_SQUELCH_MODE", "UNSUPPORTED_AIS_SQUELCH_MODE", "INVALID_OTN_MODE", "IN_REGEN_GROUP", "HAS_YCABLE", "PEER_HAS_YCABLE", "PEER_IN_REGEN_GROUP", "UNSUPPORTED", "DATA_LINK_INV_DATA_RATE"  });
				}
				return _type;
		}
		public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Dwdm.eDwdmDataError that)
		{
				a.type(type());
				org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
				write(out, that);
				// The Any gets its TypeCode first, then gets its content by reading back the bytes
				// just written to its own output stream.
				a.read_value(out.create_input_stream(), type());
		}
		public static sellatix.cms.idl.Dwdm.eDwdmDataError extract (org.omg.CORBA.Any a)
		{
				org.omg.CORBA.portable.InputStream in = a.create_input_stream();
				return read(in);
		}
		public static String id ()
		{
				return "IDL:Dwdm/eDwdmDataError:1.0";
		}
		public static sellatix.cms.idl.Dwdm.eDwdmDataError read (org.omg.CORBA.portable.InputStream in)
		{
				// from_int throws BAD_PARAM for a code outside 0 to 39.
				int index = in.read_long();
				return sellatix.cms.idl.Dwdm.eDwdmDataError.from_int(index);
		}
		public static void write (org.omg.CORBA.portable.OutputStream out, sellatix.cms.idl.Dwdm.eDwdmDataError that)
		{
				out.write_long(that.value());
		}
}
