/*
 * Holds an xDropsExceedMax for out and inout argument passing; xDropsExceedMaxHelper does the
 * reading, writing and type lookup, and _read replaces value with a new decoded instance.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDropsExceedMaxHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDropsExceedMax value;
	public xDropsExceedMaxHolder() {
	}
	public xDropsExceedMaxHolder(
		sellatix.cms.idl.SonetTopology.xDropsExceedMax initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDropsExceedMaxHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDropsExceedMaxHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDropsExceedMaxHelper.write(out,value);
	}
}
