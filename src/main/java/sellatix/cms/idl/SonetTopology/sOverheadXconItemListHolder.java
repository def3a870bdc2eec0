/*
 * Streamable holder for an sOverheadXconItem array; _read overwrites value with a new decoded
 * array and _write marshals it through sOverheadXconItemListHelper, so value must be non-null
 * before _write.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOverheadXconItemListHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOverheadXconItem[] value;

	 public sOverheadXconItemListHolder(){}
	 public sOverheadXconItemListHolder(sOverheadXconItem[] v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOverheadXconItemListHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOverheadXconItemListHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOverheadXconItemListHelper.write(_out, value);
	}

}
