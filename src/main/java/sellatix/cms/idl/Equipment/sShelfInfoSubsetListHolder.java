/*
 * Streamable wrapper for a sShelfInfoSubset array used as a CORBA out or inout parameter; it
 * relies on sShelfInfoSubsetListHelper for the count-prefixed sequence format and for its
 * TypeCode.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sShelfInfoSubsetListHolder implements Streamable {
	public sShelfInfoSubset  value[];

	public sShelfInfoSubsetListHolder() {
	}

	public sShelfInfoSubsetListHolder(sShelfInfoSubset[] val) {
		value = val;
	}

	public TypeCode _type() {
		return sShelfInfoSubsetListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sShelfInfoSubsetListHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sShelfInfoSubsetListHelper.write(out, value);
	}
}
