/*
 * Carries an eBits for out and inout parameters, delegating marshalling to eBitsHelper; value
 * starts null and must be set before _write.
 */
package sellatix.cms.idl.Synchronization;

public final class eBitsHolder implements org.omg.CORBA.portable.Streamable {
	public eBits value;
	
	public eBitsHolder() {
	}
	
	public eBitsHolder(eBits _value) {
		value = _value;
	}
	
	public org.omg.CORBA.TypeCode _type() {
		return eBitsHelper.type();
	}
	
	public void _read(org.omg.CORBA.portable.InputStream _in) {
		value = eBitsHelper.read(_in);
	}
	
	public void _write(org.omg.CORBA.portable.OutputStream _out) {
		eBitsHelper.write(_out, value);
	}

}
