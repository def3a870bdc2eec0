/*
 * Wraps one sBlsrLimits value so it can be passed by reference through CORBA streams. Reading,
 * writing and type lookup all go to sBlsrLimitsHelper, so the wire format is defined there.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrLimitsHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBlsrLimits value;

	public sBlsrLimitsHolder() {}

	public sBlsrLimitsHolder(sellatix.cms.idl.SonetTopology.sBlsrLimits initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBlsrLimitsHelper.type();
	}

}
