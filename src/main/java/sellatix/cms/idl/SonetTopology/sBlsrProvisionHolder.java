/*
 * Gives sBlsrProvision a mutable slot for CORBA out and inout parameters. _read swaps in a freshly
 * decoded object, while _write and _type delegate to sBlsrProvisionHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sBlsrProvisionHolder implements org.omg.CORBA.portable.Streamable {

	public sellatix.cms.idl.SonetTopology.sBlsrProvision value;

	public sBlsrProvisionHolder() {}

	public sBlsrProvisionHolder(sellatix.cms.idl.SonetTopology.sBlsrProvision initial) {
		value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.SonetTopology.sBlsrProvisionHelper.type();
	}

}
