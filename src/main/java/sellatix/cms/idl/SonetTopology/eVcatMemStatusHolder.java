/*
 * Provides a mutable slot for one eVcatMemStatus so CORBA calls can return it through out or inout
 * parameters. Reading and writing go through eVcatMemStatusHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVcatMemStatus".
 */
public final class eVcatMemStatusHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eVcatMemStatus value;
	public eVcatMemStatusHolder() {
	}
	public eVcatMemStatusHolder(eVcatMemStatus __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eVcatMemStatusHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eVcatMemStatusHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eVcatMemStatusHelper.write(out,value);
	}

}
