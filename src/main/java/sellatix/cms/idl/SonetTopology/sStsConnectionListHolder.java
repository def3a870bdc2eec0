/*
 * Wraps a StsConnection array for out and inout parameters; _read replaces the array with a fresh
 * decode, while _write and _type forward to sStsConnectionListHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsConnectionListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.StsConnection value[];

  public sStsConnectionListHolder()
  {
  }

  public sStsConnectionListHolder(sellatix.cms.idl.SonetTopology.StsConnection[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStsConnectionListHelper.write(o, value);
  }

}
