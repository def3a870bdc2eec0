/*
 * Holds a VtAdit reference array for CORBA out and inout parameters. _read, _write and _type each
 * delegate to sVtAditListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtAditListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.VtAdit value[] = null;

  public sVtAditListHolder ()
  {
  }

  public sVtAditListHolder (sellatix.cms.idl.SonetTopology.VtAdit[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly decoded array on every call.
    value = sellatix.cms.idl.SonetTopology.sVtAditListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtAditListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtAditListHelper.type ();
  }

}
