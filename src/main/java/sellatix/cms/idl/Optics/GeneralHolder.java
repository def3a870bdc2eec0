/*
 * Carries a General reference for CORBA out and inout parameters, reading and writing it through
 * GeneralHelper. value starts null unless a reference is passed to the constructor.
 */
package sellatix.cms.idl.Optics;

public final class GeneralHolder implements org.omg.CORBA.portable.Streamable {
    public General value = null;

    public GeneralHolder() {
    }

    public GeneralHolder(General initial) {
	value = initial;
    }

    /**
     * Replaces value with the reference read from the stream, narrowed by the helper.
     */
    public void _read(org.omg.CORBA.portable.InputStream i) {
	value = GeneralHelper.read(i);
    }

    public void _write(org.omg.CORBA.portable.OutputStream o) {
	GeneralHelper.write(o, value);
    }

    public org.omg.CORBA.TypeCode _type() {
	return GeneralHelper.type();
    }
}
