/*
 * Holds one sBlsrItem for CORBA out and inout arguments. All three Streamable methods delegate to
 * sBlsrItemHelper, and _read swaps in a newly built struct.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrItemHolder implements
		org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.sBlsrItem value;

	public sBlsrItemHolder() {
	}

	public sBlsrItemHolder(sBlsrItem initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = sBlsrItemHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		sBlsrItemHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sBlsrItemHelper.type();
	}
}
