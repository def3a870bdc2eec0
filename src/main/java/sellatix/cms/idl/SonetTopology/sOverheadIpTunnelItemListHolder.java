/*
 * Streamable wrapper for an sOverheadIpTunnelItem array passed by reference in CORBA calls; _read
 * replaces value with a freshly decoded array and _write marshals the current one through
 * sOverheadIpTunnelItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOverheadIpTunnelItemListHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOverheadIpTunnelItem[] value;

	 public sOverheadIpTunnelItemListHolder(){}
	 public sOverheadIpTunnelItemListHolder(sOverheadIpTunnelItem[] v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOverheadIpTunnelItemListHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOverheadIpTunnelItemListHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOverheadIpTunnelItemListHelper.write(_out, value);
	}

}
