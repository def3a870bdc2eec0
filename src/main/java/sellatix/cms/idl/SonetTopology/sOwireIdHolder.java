/*
 * Streamable holder for one sOwireId passed by reference; _read replaces value with a new decoded
 * id, and _write marshals value via sOwireIdHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOwireIdHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOwireId value;

	 public sOwireIdHolder(){}
	 public sOwireIdHolder(sOwireId v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOwireIdHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOwireIdHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOwireIdHelper.write(_out, value);
	}

}
