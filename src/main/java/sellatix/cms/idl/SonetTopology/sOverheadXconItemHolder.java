/*
 * Streamable holder for one sOverheadXconItem passed by reference; _read replaces value with a
 * freshly decoded item, _write marshals value via sOverheadXconItemHelper, and _type reports that
 * helper's cached TypeCode.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOverheadXconItemHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOverheadXconItem value;

	 public sOverheadXconItemHolder(){}
	 public sOverheadXconItemHolder(sOverheadXconItem v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOverheadXconItemHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOverheadXconItemHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOverheadXconItemHelper.write(_out, value);
	}

}
