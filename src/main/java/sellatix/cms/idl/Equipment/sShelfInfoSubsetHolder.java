/*
 * Streamable wrapper that passes one sShelfInfoSubset as a CORBA out or inout parameter, with the
 * TypeCode, reading and writing all handed to sShelfInfoSubsetHelper.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sShelfInfoSubsetHolder implements Streamable {
	public sShelfInfoSubset  value;

	public sShelfInfoSubsetHolder() {
	}

	public sShelfInfoSubsetHolder(sShelfInfoSubset val) {
		value = val;
	}

	public TypeCode _type() {
		return sShelfInfoSubsetHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sShelfInfoSubsetHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sShelfInfoSubsetHelper.write(out, value);
	}
}
