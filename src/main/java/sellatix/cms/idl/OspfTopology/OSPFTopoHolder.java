/*
 * Carries an OSPFTopo reference as a Streamable for out or inout arguments, delegating marshalling
 * and the TypeCode to OSPFTopoHelper.
 */
package sellatix.cms.idl.OspfTopology;

public final class OSPFTopoHolder	implements org.omg.CORBA.portable.Streamable
{
	 public OSPFTopo value;

	public OSPFTopoHolder ()
	{
	}

	public OSPFTopoHolder (OSPFTopo initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = OSPFTopoHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		OSPFTopoHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return OSPFTopoHelper.type ();
	}

}
