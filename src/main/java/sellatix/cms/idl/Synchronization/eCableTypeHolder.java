/*
 * Holds an eCableType for out and inout parameters, reading and writing it through
 * eCableTypeHelper; _write needs value set, since the helper calls value() on it.
 */
package sellatix.cms.idl.Synchronization;

public final class eCableTypeHolder implements org.omg.CORBA.portable.Streamable {
	public eCableType value;
	
	public eCableTypeHolder() {
	}
	
	public eCableTypeHolder(eCableType _value) {
		value = _value;
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return eCableTypeHelper.type();
	}
	
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = eCableTypeHelper.read(_in);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		eCableTypeHelper.write(_out, value);
	}

}
