/*
 * Holds an xPortInUse for CORBA out and inout parameters; _read replaces value with a freshly read
 * exception, and _write sends its id through xPortInUseHelper.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xPortInUseHolder 
	implements Streamable {
	public xPortInUse value;
	
	public xPortInUseHolder() {
	}
	
	public xPortInUseHolder(xPortInUse initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return xPortInUseHelper.type();
	}
	
	public void _read(InputStream i) {
		value = xPortInUseHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		xPortInUseHelper.write(o, value);
	}
}
