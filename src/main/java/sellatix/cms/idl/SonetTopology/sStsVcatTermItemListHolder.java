/*
 * Mutable box around an sStsVcatTermItem array for CORBA out and inout parameters. _read swaps in
 * a newly decoded array, _write marshals the current one, and _type reports the list alias
 * TypeCode, all through sStsVcatTermItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 * Generated from IDL definition of alias "sStsVcatTermItemList".
 */
public final class sStsVcatTermItemListHolder
	implements Streamable
{
	/**
	 * Holds the array reference itself, so changes made through another reference to the same
	 * array show up here.
	 */
	public sStsVcatTermItem[] value;

	public sStsVcatTermItemListHolder ()
	{
	}

	public sStsVcatTermItemListHolder (final sStsVcatTermItem[] initial)
	{
		value = initial;
	}

	public TypeCode _type ()
	{
		return sStsVcatTermItemListHelper.type ();
	}

	public void _read (final InputStream in)
	{
		value = sStsVcatTermItemListHelper.read (in);
	}

	public void _write (final OutputStream _out)
	{
		sStsVcatTermItemListHelper.write (_out,value);
	}
}
