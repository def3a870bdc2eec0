/*
 * Carries an eFCMediaType for out and inout parameters; _type, _read and _write all forward to
 * eFCMediaTypeHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCMediaTypeHolder implements org.omg.CORBA.portable.Streamable {

	public eFCMediaType value = null;

	public eFCMediaTypeHolder() {
	}

	public eFCMediaTypeHolder(final eFCMediaType initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		// Replaces value with the instance that from_int returns for the code read from the
		// stream.
		value = sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sellatix.cms.idl.FCMedia.eFCMediaTypeHelper.write(out, value);
	}
}
