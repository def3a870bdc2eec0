/*
 * Wraps one sRadiusClient for CORBA out and inout parameters, delegating to sRadiusClientHelper;
 * _read replaces value with a new instance.
 */
package sellatix.cms.idl.Node;

public final class sRadiusClientHolder implements org.omg.CORBA.portable.Streamable {

	public sRadiusClient value;
	public sRadiusClientHolder() {}
	public sRadiusClientHolder(sRadiusClient value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sRadiusClientHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sRadiusClientHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sRadiusClientHelper.write(ostream,value);
	}

} // class sRadiusClientHolder
