/*
 * Mutable box holding one LapdFactory reference, so it can be passed as a CORBA out or inout
 * argument. _read and _write marshal value through LapdFactoryHelper, and _type reports its
 * TypeCode.
 */
package sellatix.cms.idl.OSI;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class LapdFactoryHolder implements Streamable
{
	public LapdFactory value;

	public LapdFactoryHolder ()
	{
	}

	public LapdFactoryHolder (LapdFactory initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return LapdFactoryHelper.type ();
	}

	public void _read (InputStream i)
	{
		value = LapdFactoryHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		LapdFactoryHelper.write (o, value);
	}

}
