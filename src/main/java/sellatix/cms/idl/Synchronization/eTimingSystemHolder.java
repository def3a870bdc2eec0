/*
 * Carries an eTimingSystem by reference for out and inout arguments, delegating streaming and the
 * TypeCode to eTimingSystemHelper.
 */
package sellatix.cms.idl.Synchronization;

/**
 * eTimingSystem enum declares the possible timing systems.
 */
public final class eTimingSystemHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until assigned or read; _write needs it non-null because the helper calls value() on
	 * it.
	 */
	public sellatix.cms.idl.Synchronization.eTimingSystem value = null;
	public eTimingSystemHolder ()
	{
	}

	public eTimingSystemHolder (final sellatix.cms.idl.Synchronization.eTimingSystem initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return eTimingSystemHelper.type ();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = eTimingSystemHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		eTimingSystemHelper.write (out, value);
	}

} // class eTimingSystemHolder
