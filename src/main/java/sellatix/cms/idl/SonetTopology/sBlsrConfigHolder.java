/*
 * Holds one sBlsrConfig for CORBA out and inout arguments. _read, _write and _type delegate to
 * sBlsrConfigHelper, and _read replaces the held reference with a newly built struct.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrConfigHolder implements
		org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.sBlsrConfig value;

	public sBlsrConfigHolder() {
	}

	public sBlsrConfigHolder(sBlsrConfig initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = sBlsrConfigHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		sBlsrConfigHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sBlsrConfigHelper.type();
	}
}
