/*
 * Carries an eFCStatsId for out and inout parameters, handing its TypeCode, reading and writing to
 * eFCStatsIdHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class eFCStatsIdHolder implements org.omg.CORBA.portable.Streamable {

	public eFCStatsId value = null;

	public eFCStatsIdHolder() {
	}

	public eFCStatsIdHolder(final eFCStatsId initial) {
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type() {
		return sellatix.cms.idl.FCMedia.eFCStatsIdHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sellatix.cms.idl.FCMedia.eFCStatsIdHelper.read(in);
	}

	public void _write(final org.omg.CORBA.portable.OutputStream out) {
		// Writes the held value's code, so value must be set first; a null has no code.
		sellatix.cms.idl.FCMedia.eFCStatsIdHelper.write(out, value);
	}
}
