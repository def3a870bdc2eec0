/*
 * Holds an sVtConnectionItem array for CORBA out and inout parameters. All encoding, decoding and
 * the TypeCode come from sVtConnectionItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtConnectionItemListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sVtConnectionItem value[] = null;

  public sVtConnectionItemListHolder ()
  {
  }

  public sVtConnectionItemListHolder (sellatix.cms.idl.SonetTopology.sVtConnectionItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Assigns a freshly decoded array on each call. Too large a length in the stream surfaces as
    // MARSHAL from the helper.
    value = sellatix.cms.idl.SonetTopology.sVtConnectionItemListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtConnectionItemListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtConnectionItemListHelper.type ();
  }

}
