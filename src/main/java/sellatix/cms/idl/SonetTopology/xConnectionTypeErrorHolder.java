/*
 * Wraps one xConnectionTypeError so it can be passed through the ORB as an out or inout argument;
 * the type code, reading and writing are all handed to xConnectionTypeErrorHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class xConnectionTypeErrorHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xConnectionTypeError value;
	public xConnectionTypeErrorHolder() {
	}
	public xConnectionTypeErrorHolder(
		sellatix.cms.idl.SonetTopology.xConnectionTypeError initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xConnectionTypeErrorHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xConnectionTypeErrorHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xConnectionTypeErrorHelper.write(out,value);
	}
}
