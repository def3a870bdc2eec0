package sellatix.cms.idl.Equipment;

/**
 * Holds an sEntityListElem array for out and inout parameters. _read replaces value with a newly
 * allocated array. _write needs value to be non-null, because the helper reads its length first.
 */
public final class sEntityListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Equipment.sEntityListElem[] value = null;

  public sEntityListHolder ()
  {
  }

  public sEntityListHolder ( sellatix.cms.idl.Equipment.sEntityListElem[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEntityListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEntityListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEntityListHelper.type ();
  }

}
