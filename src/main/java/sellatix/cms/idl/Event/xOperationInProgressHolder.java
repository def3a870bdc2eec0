/*
 * Streamable wrapper that carries an xOperationInProgress as an out or inout argument; each method
 * delegates to xOperationInProgressHelper, and value stays null until the constructor or _read
 * sets it.
 */
package sellatix.cms.idl.Event;

final public class xOperationInProgressHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xOperationInProgress value;

	public xOperationInProgressHolder()
	{
	}

	public xOperationInProgressHolder(xOperationInProgress value)
	{
		this.value = value;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return xOperationInProgressHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream in)
	{
		value = xOperationInProgressHelper.read(in);
	}

	public void _write(org.omg.CORBA.portable.OutputStream out)
	{
		xOperationInProgressHelper.write(out, value);
	}
} // class xOperationInProgressHolder
