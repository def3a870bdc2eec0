package sellatix.cms.idl.SonetTopology;

/**
* enum eBlsrProtectionOp {
*			BLSR_CMD_CLEAR,
*			BLSR_CMD_LOCK_SPAN,
*			BLSR_CMD_FORCE_SPAN,
*			BLSR_CMD_FORCE_RING,
*			BLSR_CMD_MANUAL_SPAN,
*			BLSR_CMD_MANUAL_RING,
*			BLSR_CMD_EXERCISE_SPAN,
*			BLSR_CMD_EXERCISE_RING,
*			BLSR_CMD_APS_CLEAR
*		};
*
*	defines the list of protection operations names.
*/
public final class eBlsrProtectionOpHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Holder for out and inout parameters; value is null until assigned or read.
	 */
	public eBlsrProtectionOp value;

	public eBlsrProtectionOpHolder ()
	{
	}

	public eBlsrProtectionOpHolder (eBlsrProtectionOp initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return eBlsrProtectionOpHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = eBlsrProtectionOpHelper.read (in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		// Writes value's ordinal, so a null value throws NullPointerException.
		eBlsrProtectionOpHelper.write (out, value);
	}
}
