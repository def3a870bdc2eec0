/*
 * Carries one eVtMode for CORBA out and inout arguments, and each Streamable method hands off to
 * eVtModeHelper. Calling _write while the value is still null throws NullPointerException.
 */
package sellatix.cms.idl.SonetTopology;

public final class eVtModeHolder implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.eVtMode value;

	public eVtModeHolder() {
	}

	public eVtModeHolder(eVtMode initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = eVtModeHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		eVtModeHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return eVtModeHelper.type();
	}
}
