package sellatix.cms.idl.SonetTopology;

/**
 * Lets an sOnePlusOneItem array travel as an out or inout argument; the three Streamable methods
 * forward to sOnePlusOneListHelper.
 */
public final class sOnePlusOneListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sOnePlusOneItem value[] = null;

  public sOnePlusOneListHolder ()
  {
  }

  public sOnePlusOneListHolder (sellatix.cms.idl.SonetTopology.sOnePlusOneItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Decodes a count and then that many items; an empty sequence yields a zero-length array, not
    // null.
    value = sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sOnePlusOneListHelper.type ();
  }

}
