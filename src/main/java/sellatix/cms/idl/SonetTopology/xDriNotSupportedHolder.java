/*
 * Lets an xDriNotSupported travel as an out or inout argument; the ORB calls _read and _write,
 * which delegate to xDriNotSupportedHelper, and _type returns that helper's cached type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDriNotSupportedHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDriNotSupported value;
	public xDriNotSupportedHolder() {
	}
	public xDriNotSupportedHolder(
		sellatix.cms.idl.SonetTopology.xDriNotSupported initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDriNotSupportedHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDriNotSupportedHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDriNotSupportedHelper.write(out,value);
	}
}
