package sellatix.cms.idl.Lmp;

/**
 * Streamable box for an int[] list. Streaming and the TypeCode come from sTELinkListHelper, and
 * _read replaces the array with a new one.
 */
public final class sTELinkListHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * _write needs a non-null array because the helper reads its length.
   */
  public int value[] = null;

  public sTELinkListHolder ()
  {
  }

  public sTELinkListHolder (int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Lmp.sTELinkListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Lmp.sTELinkListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Lmp.sTELinkListHelper.type ();
  }

}
