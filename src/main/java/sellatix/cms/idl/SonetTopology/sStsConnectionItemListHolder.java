/*
 * Holds an sStsConnectionItem array for out and inout arguments; _read swaps in a newly decoded
 * array, and _write and _type use sStsConnectionItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

final public class sStsConnectionItemListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sStsConnectionItem value[];

  public sStsConnectionItemListHolder()
  {
  }

  public sStsConnectionItemListHolder(sellatix.cms.idl.SonetTopology.sStsConnectionItem[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.SonetTopology.sStsConnectionItemListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.sStsConnectionItemListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sStsConnectionItemListHelper.write(o, value);
  }

}
