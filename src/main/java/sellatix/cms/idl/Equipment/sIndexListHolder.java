package sellatix.cms.idl.Equipment;

/**
 * Carries an int index array for out and inout parameters. _read replaces value with a new array.
 * _write needs value to be non-null, because its length is written first.
 */
public final class sIndexListHolder implements org.omg.CORBA.portable.Streamable
{
  public int[] value = null;

  public sIndexListHolder ()
  {
  }

  public sIndexListHolder ( int[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sIndexListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sIndexListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sIndexListHelper.type ();
  }

}
