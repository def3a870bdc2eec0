/*
 * Streamable holder for one OchncConnection reference. _read replaces value with the reference
 * read from the stream, and _write marshals the current value through the helper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class OchncConnectionHolder implements Streamable {
	public OchncConnection value;
	public OchncConnectionHolder() {
	}
	public OchncConnectionHolder(OchncConnection initialValue) {
		value = initialValue;
	}
	public TypeCode _type() {
		return OchncConnectionHelper.type();
	}
	public void _read(InputStream input) {
		value =	OchncConnectionHelper.read(input);
	}
	public void _write(OutputStream output) {
		OchncConnectionHelper.write(output, value);
	}
}
