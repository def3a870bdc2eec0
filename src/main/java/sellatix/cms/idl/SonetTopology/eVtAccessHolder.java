/*
 * Wraps one eVtAccess value so it can be passed as a CORBA out or inout argument. _read, _write
 * and _type all delegate to eVtAccessHelper, and _read replaces whatever value was held before.
 */
package sellatix.cms.idl.SonetTopology;

public final class eVtAccessHolder implements org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.eVtAccess value;

	public eVtAccessHolder() {
	}

	public eVtAccessHolder(eVtAccess initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = eVtAccessHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		eVtAccessHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return eVtAccessHelper.type();
	}
}
