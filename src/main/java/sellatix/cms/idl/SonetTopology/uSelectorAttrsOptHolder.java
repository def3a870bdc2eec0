/*
 * Lets a uSelectorAttrsOpt be passed as an out or inout CORBA argument, handing _read, _write and
 * _type to uSelectorAttrsOptHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class uSelectorAttrsOptHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts as null; _write needs a non-null union because the helper calls discriminator() on it.
   */
  public sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt value = null;

  public uSelectorAttrsOptHolder ()
  {
  }

  public uSelectorAttrsOptHolder (sellatix.cms.idl.SonetTopology.uSelectorAttrsOpt initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.SonetTopology.uSelectorAttrsOptHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetTopology.uSelectorAttrsOptHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetTopology.uSelectorAttrsOptHelper.type ();
  }

}
