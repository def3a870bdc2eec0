/*
 * Holds an sVtAditItem array for CORBA out and inout parameters. Encoding, decoding and the
 * TypeCode are all delegated to sVtAditItemListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sVtAditItemListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetTopology.sVtAditItem value[] = null;

  public sVtAditItemListHolder ()
  {
  }

  public sVtAditItemListHolder (sellatix.cms.idl.SonetTopology.sVtAditItem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Swaps in a new array on each call. A length larger than the reported bytes surfaces as
    // MARSHAL from the helper.
    value = sellatix.cms.idl.SonetTopology.sVtAditItemListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.sVtAditItemListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.sVtAditItemListHelper.type ();
  }

}
