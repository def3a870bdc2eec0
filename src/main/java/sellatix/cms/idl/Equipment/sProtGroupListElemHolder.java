/*
 * Streamable wrapper that lets a single sProtGroupListElem be passed as a CORBA out or inout
 * parameter; _read replaces value with a new object from sProtGroupListElemHelper, and _write
 * serializes whatever value holds now.
 */
package sellatix.cms.idl.Equipment;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class sProtGroupListElemHolder implements Streamable {
	public sProtGroupListElem  value;

	public sProtGroupListElemHolder() {
	}

	public sProtGroupListElemHolder(sProtGroupListElem val) {
		value = val;
	}

	public TypeCode _type() {
		return sProtGroupListElemHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in) {
		value = sProtGroupListElemHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out) {
		sProtGroupListElemHelper.write(out, value);
	}
}
