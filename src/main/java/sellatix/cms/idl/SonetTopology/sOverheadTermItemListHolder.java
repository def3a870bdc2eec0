/*
 * Streamable holder for an sOverheadTermItem array; _read swaps in a newly decoded array, _write
 * marshals value through sOverheadTermItemListHelper, and a holder built with no argument has a
 * null value that makes _write throw NullPointerException.
 */
package sellatix.cms.idl.SonetTopology;

final public class sOverheadTermItemListHolder implements org.omg.CORBA.portable.Streamable
{
	 public sOverheadTermItem[] value;

	 public sOverheadTermItemListHolder(){}
	 public sOverheadTermItemListHolder(sOverheadTermItem[] v)
	{
	value = v;
	}

	 public org.omg.CORBA.TypeCode _type()
	{
	return sOverheadTermItemListHelper.type();
	}

	 public void _read(org.omg.CORBA.portable.InputStream _in)
	{
	value = sOverheadTermItemListHelper.read(_in);
	}

	 public void _write(org.omg.CORBA.portable.OutputStream _out)
	{
	sOverheadTermItemListHelper.write(_out, value);
	}

}
