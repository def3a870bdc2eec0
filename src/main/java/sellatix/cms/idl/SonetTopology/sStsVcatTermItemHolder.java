/*
 * Mutable box around one sStsVcatTermItem, as CORBA uses for out and inout parameters. _read
 * replaces value with a freshly decoded struct, _write marshals the current value, and _type
 * reports the struct's TypeCode, all by delegating to sStsVcatTermItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL struct "sStsVcatTermItem".
 */
public final class sStsVcatTermItemHolder
	implements Streamable
{
	/**
	 * Null until it is set by the constructor or by _read; _write hands whatever is here, null
	 * included, to the helper.
	 */
	public sStsVcatTermItem value;

	public sStsVcatTermItemHolder ()
	{
	}

	public sStsVcatTermItemHolder (final sStsVcatTermItem initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sStsVcatTermItemHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sStsVcatTermItemHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sStsVcatTermItemHelper.write (_out,value);
	}
}
