/*
 * Holds an xActiveOrStandbyTccPortMismatch so it can travel as a CORBA out or inout argument.
 * _type, _read and _write all call xActiveOrStandbyTccPortMismatchHelper; a successful _read
 * overwrites value with the decoded instance.
 */
package sellatix.cms.idl.Node;

public final class xActiveOrStandbyTccPortMismatchHolder
	implements org.omg.CORBA.portable.Streamable
{
	public xActiveOrStandbyTccPortMismatch value;

	public xActiveOrStandbyTccPortMismatchHolder ()
	{
	}

	public xActiveOrStandbyTccPortMismatchHolder(final xActiveOrStandbyTccPortMismatch initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return xActiveOrStandbyTccPortMismatchHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = xActiveOrStandbyTccPortMismatchHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		xActiveOrStandbyTccPortMismatchHelper.write (out,value);
	}

}
