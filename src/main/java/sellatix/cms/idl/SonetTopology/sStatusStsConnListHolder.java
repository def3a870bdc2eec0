/*
 * Holder for an sStatusStsConn array passed by reference; _type, _read and _write delegate to
 * sStatusStsConnListHelper, which frames the array with a leading count.
 */
package sellatix.cms.idl.SonetTopology;

/**
*	Generated from IDL definition of alias "sStatusStsConnList"
*/

public final class sStatusStsConnListHolder
	implements org.omg.CORBA.portable.Streamable
{
	public sellatix.cms.idl.SonetTopology.sStatusStsConn[] value;

	public sStatusStsConnListHolder()
	{
	}
	public sStatusStsConnListHolder(final sellatix.cms.idl.SonetTopology.sStatusStsConn[] initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return sellatix.cms.idl.SonetTopology.sStatusStsConnListHelper.type();
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces the array with a new one sized by the count read from the stream.
		value = sellatix.cms.idl.SonetTopology.sStatusStsConnListHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		sellatix.cms.idl.SonetTopology.sStatusStsConnListHelper.write(out,value);
	}
}
