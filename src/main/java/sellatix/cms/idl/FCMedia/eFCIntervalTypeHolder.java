/*
 * Holds one eFCIntervalType for out and inout parameters and hands its TypeCode, reading and
 * writing to eFCIntervalTypeHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCIntervalTypeHolder implements
		org.omg.CORBA.portable.Streamable {

	public eFCIntervalType value = null;

	public eFCIntervalTypeHolder() {
	}

	public eFCIntervalTypeHolder(final eFCIntervalType initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.FCMedia.eFCIntervalTypeHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sellatix.cms.idl.FCMedia.eFCIntervalTypeHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		// A null value fails here, because the helper calls value() on it.
		sellatix.cms.idl.FCMedia.eFCIntervalTypeHelper.write(out, value);
	}
}
