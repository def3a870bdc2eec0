/*
 * Wraps an xDccNotConnected for out and inout argument passing; _read overwrites value with what
 * xDccNotConnectedHelper decodes, _write encodes the current value, and _type returns the helper's
 * type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccNotConnectedHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDccNotConnected value;
	public xDccNotConnectedHolder() {
	}
	public xDccNotConnectedHolder(
		sellatix.cms.idl.SonetTopology.xDccNotConnected initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDccNotConnectedHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDccNotConnectedHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDccNotConnectedHelper.write(out,value);
	}
}
