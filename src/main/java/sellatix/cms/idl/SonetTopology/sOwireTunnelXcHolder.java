/*
 * Streamable holder for one sOwireTunnelXc passed by reference; _read swaps in a newly decoded
 * value, and _write marshals value via sOwireTunnelXcHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOwireTunnelXcHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOwireTunnelXc value;

	 public sOwireTunnelXcHolder(){}
	 public sOwireTunnelXcHolder(sOwireTunnelXc v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOwireTunnelXcHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOwireTunnelXcHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOwireTunnelXcHelper.write(_out, value);
	}

}
