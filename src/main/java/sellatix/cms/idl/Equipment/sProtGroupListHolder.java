/*
 * Streamable wrapper for a sProtGroupListElem array used as a CORBA out or inout parameter; _type,
 * _read and _write all go to sProtGroupListHelper, so the count-prefixed sequence format stays the
 * same.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sProtGroupListHolder implements Streamable {
	public sProtGroupListElem  value[];

	public sProtGroupListHolder() {
	}

	public sProtGroupListHolder(sProtGroupListElem[] val) {
		value = val;
	}

	public TypeCode _type() {
		return sProtGroupListHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sProtGroupListHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sProtGroupListHelper.write(out, value);
	}
}
