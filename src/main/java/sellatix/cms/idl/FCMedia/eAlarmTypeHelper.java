/*
 * Lets the FCMedia module carry the Rmon alarm enumeration under its own name. Values are the Rmon
 * type's instances, and read and write hand straight to the Rmon helper, so the bytes on the wire
 * match the Rmon type. Only the TypeCode differs: it is an alias that wraps the Rmon TypeCode.
 */
package sellatix.cms.idl.FCMedia;

public final class eAlarmTypeHelper {

	private static org.omg.CORBA.TypeCode _type = null;

	public static void insert(org.omg.CORBA.Any any,
			sellatix.cms.idl.Rmon.eAlarmType value) {
		any.type(type());
		org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		write(out, value);
		// Reading back the bytes just written loads the value into the Any under the alias
		// TypeCode set above.
		any.read_value(out.create_input_stream(), type());
	}

	public static sellatix.cms.idl.Rmon.eAlarmType extract(
			org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	public static org.omg.CORBA.TypeCode type() {
		if (_type == null)
			_type = org.omg.CORBA.ORB
					.init()
					.create_alias_tc(
							id(),
							"eAlarmType",
							sellatix.cms.idl.Rmon.eAlarmTypeHelper.type());
		return _type;
	}

	public static String id() {
		return "IDL:FCMedia/eAlarmType:1.0";
	}

	public static sellatix.cms.idl.Rmon.eAlarmType read(
			org.omg.CORBA.portable.InputStream istream) {
		return sellatix.cms.idl.Rmon.eAlarmTypeHelper.read(istream);
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			sellatix.cms.idl.Rmon.eAlarmType value) {
		sellatix.cms.idl.Rmon.eAlarmTypeHelper.write(ostream, value);
	}
}
