/*
 * Container letting an OverheadFactory reference travel as an out or inout argument, marshalled
 * through OverheadFactoryHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class OverheadFactoryHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until set; _read stores the narrowed reference, and _write sends the current value.
   */
  public sellatix.cms.idl.SonetTopology.OverheadFactory value = null;

  public OverheadFactoryHolder ()
  {
  }

  public OverheadFactoryHolder (sellatix.cms.idl.SonetTopology.OverheadFactory initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.OverheadFactoryHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.OverheadFactoryHelper.write (o,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.OverheadFactoryHelper.type ();
  }

}
