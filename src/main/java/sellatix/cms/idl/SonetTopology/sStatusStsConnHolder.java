/*
 * Holder for one sStatusStsConn passed by reference; _type, _read and _write forward to
 * sStatusStsConnHelper, which handles the object reference and the three other members in order.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of struct "sStatusStsConn"
*/

public final class sStatusStsConnHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sStatusStsConn value;

	public sStatusStsConnHolder()
	{
	}
	public sStatusStsConnHolder (final sellatix.cms.idl.SonetTopology.sStatusStsConn initial)
	{
		value = initial;
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.type();
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Stores a newly read struct in place of the old one.
		value = sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.read(in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sStatusStsConnHelper.write(out,value);
	}
}
