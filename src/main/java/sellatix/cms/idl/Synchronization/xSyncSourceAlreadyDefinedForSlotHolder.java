/*
 * Wraps one xSyncSourceAlreadyDefinedForSlot in a public value field so it can be passed as an out
 * or inout argument. _read and _write hand the stream to the helper, and _type returns the
 * helper's cached TypeCode.
 */
package sellatix.cms.idl.Synchronization;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class xSyncSourceAlreadyDefinedForSlotHolder implements Streamable
{

	public xSyncSourceAlreadyDefinedForSlot value;

	public xSyncSourceAlreadyDefinedForSlotHolder()
	{
	}

	public xSyncSourceAlreadyDefinedForSlotHolder(xSyncSourceAlreadyDefinedForSlot value)
	{
		this.value = value;
	}

	public TypeCode _type()
	{
		return xSyncSourceAlreadyDefinedForSlotHelper.type();
	}

	public void _read(InputStream streams)
	{
		value = xSyncSourceAlreadyDefinedForSlotHelper.read(streams);
	}

	public void _write(OutputStream streams)
	{
		xSyncSourceAlreadyDefinedForSlotHelper.write(streams, value);
	}

}
