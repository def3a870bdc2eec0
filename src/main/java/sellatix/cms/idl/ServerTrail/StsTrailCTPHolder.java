/*
 * Holds an StsTrailCTP reference for CORBA out and inout parameters; _read narrows the incoming
 * reference through StsTrailCTPHelper.read, and _write writes value as an object reference.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StsTrailCTPHolder 
	implements Streamable {
	public StsTrailCTP value;
	
	public StsTrailCTPHolder() {
	}
	
	public StsTrailCTPHolder(StsTrailCTP initialValue) {
		value = initialValue;
	}
	
	public TypeCode _type() {
		return StsTrailCTPHelper.type();
	}
	
	public void _read(InputStream i) {
		value = StsTrailCTPHelper.read(i);
	}
	
	public void _write(OutputStream o) {
		StsTrailCTPHelper.write(o, value);
	}
}
