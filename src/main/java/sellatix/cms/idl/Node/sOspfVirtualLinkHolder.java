/*
 * Wraps one sOspfVirtualLink for CORBA out and inout parameters; each Streamable method delegates
 * to sOspfVirtualLinkHelper, and _read replaces value with a new instance.
 */
package sellatix.cms.idl.Node;

public final class sOspfVirtualLinkHolder implements org.omg.CORBA.portable.Streamable {

	public sOspfVirtualLink value;
	public sOspfVirtualLinkHolder() {}
	public sOspfVirtualLinkHolder(sOspfVirtualLink value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sOspfVirtualLinkHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sOspfVirtualLinkHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sOspfVirtualLinkHelper.write(ostream,value);
	}

} // class sOspfVirtualLinkHolder
