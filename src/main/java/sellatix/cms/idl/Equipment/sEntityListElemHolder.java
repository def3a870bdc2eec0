package sellatix.cms.idl.Equipment;

/**
 * Carries one sEntityListElem for out and inout parameters. _read replaces value with a freshly
 * decoded element, and _write encodes the current one. value must be non-null before _write,
 * because the helper reads its fields.
 */
public final class sEntityListElemHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sEntityListElem value = null;

  public sEntityListElemHolder ()
  {
  }

  public sEntityListElemHolder (sellatix.cms.idl.Equipment.sEntityListElem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEntityListElemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEntityListElemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEntityListElemHelper.type ();
  }

}
