/*
 * Holds a Pool reference for out and inout parameters; _read, _write and _type all forward to
 * PoolHelper for stream transfer and the TypeCode.
 */
package sellatix.cms.idl.SonetMedia;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class PoolHolder implements Streamable
{

	public Pool value;

	public PoolHolder() 
	{
	}

	public PoolHolder(Pool initialValue) {
		value = initialValue;
	}

	public void _read(InputStream i) {
		value = 
		PoolHelper.read(i);
	}

	public TypeCode _type() {
		return PoolHelper.type();
	}

	public void _write(OutputStream o) {
		PoolHelper.write(o, value);
	}

}
