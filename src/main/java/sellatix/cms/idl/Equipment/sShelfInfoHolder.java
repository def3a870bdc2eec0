/*
 * Streamable wrapper for one sShelfInfo as a CORBA out or inout parameter; _read overwrites value
 * with a new object, and _write marshals the current one through sShelfInfoHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sShelfInfoHolder implements Streamable {
	public sShelfInfo  value;

	public sShelfInfoHolder() {
	}

	public sShelfInfoHolder(sShelfInfo val) {
		value = val;
	}

	public TypeCode _type() {
		return sShelfInfoHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sShelfInfoHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sShelfInfoHelper.write(out, value);
	}
}
