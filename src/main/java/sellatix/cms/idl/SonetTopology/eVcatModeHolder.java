/*
 * Wraps one eVcatMode in a public field for CORBA out and inout parameters, delegating encoding
 * and the TypeCode to eVcatModeHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eVcatMode".
 */
public final class eVcatModeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eVcatMode value;
	/**
	 * value stays null until it is assigned.
	 */
	public eVcatModeHolder() {
	}
	public eVcatModeHolder(eVcatMode __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eVcatModeHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eVcatModeHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eVcatModeHelper.write(out,value);
	}

}
