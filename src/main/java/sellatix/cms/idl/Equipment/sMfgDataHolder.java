package sellatix.cms.idl.Equipment;

/**
 * Carries one sMfgData for out and inout parameters. _read replaces value with a freshly decoded
 * instance. _write needs a non-null value, because the helper reads every field.
 */
public final class sMfgDataHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sMfgData value = null;

  public sMfgDataHolder ()
  {
  }

  public sMfgDataHolder (sellatix.cms.idl.Equipment.sMfgData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sMfgDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sMfgDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sMfgDataHelper.type ();
  }

}
