/*
 * Wraps one sRadiusServer for CORBA out and inout parameters, delegating to sRadiusServerHelper;
 * _read replaces value with a new instance.
 */
package sellatix.cms.idl.Node;

public final class sRadiusServerHolder implements org.omg.CORBA.portable.Streamable {

	public sRadiusServer value;
	public sRadiusServerHolder() {}
	public sRadiusServerHolder(sRadiusServer value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sRadiusServerHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sRadiusServerHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sRadiusServerHelper.write(ostream,value);
	}

} // class sRadiusServerHolder
