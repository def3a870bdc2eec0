/*
 * Streamable holder for one sOverheadTermItem passed by reference; value starts null with the
 * no-argument constructor, and _read overwrites it with a new decoded item while _write marshals
 * it via sOverheadTermItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOverheadTermItemHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOverheadTermItem value;

	 public sOverheadTermItemHolder(){}
	 public sOverheadTermItemHolder(sOverheadTermItem v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOverheadTermItemHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOverheadTermItemHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOverheadTermItemHelper.write(_out, value);
	}

}
