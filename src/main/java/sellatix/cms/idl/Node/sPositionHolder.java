/*
 * Wraps one sPosition for CORBA out and inout parameters, delegating to sPositionHelper; _read
 * replaces value with a fresh instance.
 */
package sellatix.cms.idl.Node;

public final class sPositionHolder implements org.omg.CORBA.portable.Streamable {

	public sPosition value;
	public sPositionHolder() {}
	public sPositionHolder(sPosition value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sPositionHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sPositionHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sPositionHelper.write(ostream,value);
	}

} // class sPositionHolder
