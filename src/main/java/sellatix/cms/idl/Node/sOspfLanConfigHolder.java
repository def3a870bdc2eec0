/*
 * Wraps one sOspfLanConfig for CORBA out and inout parameters, delegating _type, _read and _write
 * to sOspfLanConfigHelper; _read replaces value with a newly built instance rather than filling
 * the old one.
 */
package sellatix.cms.idl.Node;

public final class sOspfLanConfigHolder implements org.omg.CORBA.portable.Streamable {

	public sOspfLanConfig value;

	public sOspfLanConfigHolder() {}

	public sOspfLanConfigHolder(sOspfLanConfig value) {
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.Node.sOspfLanConfigHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream istream) {
		value = sellatix.cms.idl.Node.sOspfLanConfigHelper.read(istream);
	}

	public void _write(org.omg.CORBA.portable.OutputStream ostream) {
		sellatix.cms.idl.Node.sOspfLanConfigHelper.write(ostream,value);
	}

} // class sOspfLanConfigHolder
