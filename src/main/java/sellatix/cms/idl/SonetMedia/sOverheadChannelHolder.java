/*
 * Streamable wrapper for an sOverheadChannel. The ORB calls _read to replace value with a freshly
 * decoded object and _write to encode it, both through sOverheadChannelHelper.
 */
package sellatix.cms.idl.SonetMedia;

public final class sOverheadChannelHolder implements org.omg.CORBA.portable.Streamable
{
	public sOverheadChannel value;

	public sOverheadChannelHolder ()
	{
	}
	public sOverheadChannelHolder (final sOverheadChannel initial)
	{
		value = initial;
	}
	public org.omg.CORBA.TypeCode _type ()
	{
		return sOverheadChannelHelper.type ();
	}
	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		value = sOverheadChannelHelper.read (in);
	}
	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		sOverheadChannelHelper.write (out,value);
	}
}
