/*
 * Holds one xDccInUse so it can be passed as an out or inout argument; _type, _read and _write
 * hand off to xDccInUseHelper, and _read replaces value with a new instance.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDccInUseHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDccInUse value;
	public xDccInUseHolder() {
	}
	public xDccInUseHolder(
		sellatix.cms.idl.SonetTopology.xDccInUse initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDccInUseHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDccInUseHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDccInUseHelper.write(out,value);
	}
}
