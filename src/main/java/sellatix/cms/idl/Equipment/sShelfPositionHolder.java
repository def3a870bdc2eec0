/*
 * Streamable wrapper for one sShelfPosition as a CORBA out or inout parameter; _read replaces
 * value and _write marshals it through sShelfPositionHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sShelfPositionHolder implements Streamable {
	public sShelfPosition  value;

	public sShelfPositionHolder() {
	}

	public sShelfPositionHolder(sShelfPosition val) {
		value = val;
	}

	public TypeCode _type() {
		return sShelfPositionHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sShelfPositionHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sShelfPositionHelper.write(out, value);
	}
}
