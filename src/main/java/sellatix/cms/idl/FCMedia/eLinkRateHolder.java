/*
 * Holds an eLinkRate for out and inout parameters and passes its TypeCode, reading and writing to
 * eLinkRateHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class eLinkRateHolder implements org.omg.CORBA.portable.Streamable {

	public eLinkRate value = null;

	public eLinkRateHolder() {
	}

	public eLinkRateHolder(final eLinkRate initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.FCMedia.eLinkRateHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		// Replaces value with the shared instance for the code read from the stream.
		value = sellatix.cms.idl.FCMedia.eLinkRateHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sellatix.cms.idl.FCMedia.eLinkRateHelper.write(out, value);
	}
}
