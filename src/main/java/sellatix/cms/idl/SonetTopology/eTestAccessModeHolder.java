/*
 * Wraps one eTestAccessMode in a mutable field so it can serve as a CORBA out or inout argument,
 * delegating stream work and type lookup to eTestAccessModeHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
 * Generated from IDL enum "eTestAccessMode".
 */
public final class eTestAccessModeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eTestAccessMode value;
	public eTestAccessModeHolder() {
	}
	public eTestAccessModeHolder(eTestAccessMode __arg) {
		value = __arg;
	}
	public org.omg.CORBA.TypeCode _type() {
		return eTestAccessModeHelper.type();
	}
	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = eTestAccessModeHelper.read(in);
	}
	public void _write(org.omg.CORBA.portable.OutputStream out) {
		eTestAccessModeHelper.write(out,value);
	}

}
