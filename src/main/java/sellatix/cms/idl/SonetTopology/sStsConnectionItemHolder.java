/*
 * Wraps one sStsConnectionItem for out and inout parameters; _read replaces the held item with a
 * fresh decode, and _write and _type delegate to sStsConnectionItemHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsConnectionItemHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sStsConnectionItem value;

  public sStsConnectionItemHolder()
  {
  }

  public sStsConnectionItemHolder(sellatix.cms.idl.SonetTopology.sStsConnectionItem initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStsConnectionItemHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStsConnectionItemHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStsConnectionItemHelper.write(o, value);
  }

}
