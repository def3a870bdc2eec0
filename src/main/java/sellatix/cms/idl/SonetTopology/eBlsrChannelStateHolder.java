/*
 * Out and inout parameter carrier for eBlsrChannelState. Its Streamable methods delegate the
 * encoding and the TypeCode to eBlsrChannelStateHelper.
 */
package sellatix.cms.idl.SonetTopology;

/**
* enum eBlsrChannelState {
*			BLSR_ACTIVE,
*			BLSR_STANDBY,
*			BLSR_PCA
*		};
*			
*	A list of BLSR Channel states.
*/
public final class eBlsrChannelStateHolder
	implements org.omg.CORBA.portable.Streamable
{
	public eBlsrChannelState value;

	/**
	 * Leaves value null until it is set or _read fills it.
	 */
	public eBlsrChannelStateHolder ()
	{
	}

	public eBlsrChannelStateHolder (eBlsrChannelState initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return eBlsrChannelStateHelper.type ();
	}

	public void _read (org.omg.CORBA.portable.InputStream in)
	{
		value = eBlsrChannelStateHelper.read (in);
	}

	public void _write (org.omg.CORBA.portable.OutputStream out)
	{
		eBlsrChannelStateHelper.write (out, value);
	}
}
