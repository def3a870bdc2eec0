/*
 * Carries an sLapdTerm as a CORBA Streamable for out and inout parameters, delegating the type
 * code and stream handling to sLapdTermHelper.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class sLapdTermHolder implements Streamable {
	public sLapdTerm value;

	public sLapdTermHolder() {
	}

	public sLapdTermHolder(sLapdTerm value) {
		this.value = value;
	}

	public TypeCode _type() {
		return sLapdTermHelper.type();
	}

	public void _read(InputStream input) {
		value = sLapdTermHelper.read(input);
	}

	/**
	 * The value field must be set before writing, because the helper reads its fields.
	 */
	public void _write(OutputStream output) {
		sLapdTermHelper.write(output, value);
	}
}
