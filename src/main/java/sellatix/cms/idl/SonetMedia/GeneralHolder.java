/*
 * Carries a General reference for out and inout parameters; _read and _write move value through
 * CORBA streams via GeneralHelper, and _type reports GeneralHelper's TypeCode.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class GeneralHolder implements Streamable
{

	public General value;

	public GeneralHolder() 
	{
	}

	public GeneralHolder(General initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = 
		GeneralHelper.read(i);
	}

	public TypeCode _type() {
		return GeneralHelper.type();
	}

	public void _write(OutputStream o) {
		GeneralHelper.write(o, value);
	}

}
