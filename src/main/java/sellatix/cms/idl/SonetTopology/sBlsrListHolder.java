/*
 * Holds a mutable sBlsrItem array for CORBA out and inout parameters. _read replaces the array
 * with a freshly decoded one, and _write and _type go to sBlsrListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrListHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBlsrItem[] value;

	public sBlsrListHolder() {}

	public sBlsrListHolder(sellatix.cms.idl.SonetTopology.sBlsrItem[] initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBlsrListHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBlsrListHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBlsrListHelper.type();
	}

}
