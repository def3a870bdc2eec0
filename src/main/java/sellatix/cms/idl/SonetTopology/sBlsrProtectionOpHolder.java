/*
 * Holds a mutable sBlsrProtectionOp so CORBA out and inout parameters can be filled in place.
 * _read replaces the held object with a newly decoded one, and _write and _type defer to
 * sBlsrProtectionOpHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProtectionOpHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBlsrProtectionOp value;

	public sBlsrProtectionOpHolder() {}

	public sBlsrProtectionOpHolder(sellatix.cms.idl.SonetTopology.sBlsrProtectionOp initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBlsrProtectionOpHelper.type();
	}

}
