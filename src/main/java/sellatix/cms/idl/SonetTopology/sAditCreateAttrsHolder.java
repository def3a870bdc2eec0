/*
 * Holds one sAditCreateAttrs for CORBA out and inout arguments. Reading builds a new struct
 * through sAditCreateAttrsHelper and replaces the reference, and writing and typing delegate to
 * the same helper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sAditCreateAttrsHolder implements
		org.omg.CORBA.portable.Streamable {
	public sellatix.cms.idl.SonetTopology.sAditCreateAttrs value;

	public sAditCreateAttrsHolder() {
	}

	public sAditCreateAttrsHolder(sAditCreateAttrs initialValue) {
		value = initialValue;
	}

	public void _read(org.omg.CORBA.portable.InputStream is) {
		value = sAditCreateAttrsHelper.read(is);
	}

	public void _write(org.omg.CORBA.portable.OutputStream os) {
		sAditCreateAttrsHelper.write(os, value);
	}

	public org.omg.CORBA.TypeCode _type() {
		return sAditCreateAttrsHelper.type();
	}
}
