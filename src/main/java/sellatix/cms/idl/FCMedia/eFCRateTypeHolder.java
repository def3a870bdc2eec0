/*
 * Wraps an eFCRateType so it can be passed as an out or inout parameter; marshalling is forwarded
 * to eFCRateTypeHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCRateTypeHolder implements org.omg.CORBA.portable.Streamable {

	public eFCRateType value = null;

	public eFCRateTypeHolder() {
	}

	public eFCRateTypeHolder(final eFCRateType initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.FCMedia.eFCRateTypeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		// Overwrites value, but a code other than 0 or 1 throws before anything is assigned.
		value = sellatix.cms.idl.FCMedia.eFCRateTypeHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sellatix.cms.idl.FCMedia.eFCRateTypeHelper.write(out, value);
	}

}
