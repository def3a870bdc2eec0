/*
 * Keeps a short array in the public value field so the sSpanningTreeList sequence can be a CORBA
 * out or inout argument; _read and _write go through sSpanningTreeListHelper.
 */
package sellatix.cms.idl.Epos;

public final class sSpanningTreeListHolder implements org.omg.CORBA.portable.Streamable
{

  public short[] value;

  public sSpanningTreeListHolder()
  {
  }

  public sSpanningTreeListHolder(short[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sSpanningTreeListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sSpanningTreeListHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sSpanningTreeListHelper.write(_out, value);
  }

}
