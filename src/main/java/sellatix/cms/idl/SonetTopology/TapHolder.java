/*
 * Holds one Tap reference for out or inout parameters. Reading, writing and the TypeCode are all
 * handed to TapHelper, and value stays null until it is set.
 */
package sellatix.cms.idl.SonetTopology;

public final class TapHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.Tap value = null;

  public TapHolder ()
  {
  }

  public TapHolder (sellatix.cms.idl.SonetTopology.Tap initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.TapHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.TapHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.TapHelper.type ();
  }

}
