/*
 * Carries an xDeleteInstead through out and inout parameters; every Streamable method delegates to
 * xDeleteInsteadHelper, and _read replaces value with a freshly decoded instance rather than
 * updating it.
 */
package sellatix.cms.idl.SonetTopology;

public final class xDeleteInsteadHolder
	implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.xDeleteInstead value;
	public xDeleteInsteadHolder() {
	}
	public xDeleteInsteadHolder(
		sellatix.cms.idl.SonetTopology.xDeleteInstead initialValue) {
		value = initialValue;
	}
	public org.omg.CORBA.TypeCode _type() {
		return xDeleteInsteadHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = xDeleteInsteadHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		xDeleteInsteadHelper.write(out,value);
	}
}
