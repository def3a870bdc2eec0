/*
 * Wraps a uAttributeValue array as a Streamable parameter and hands _read, _write and _type to
 * sAttributeValuesListHelper; _read replaces the array reference instead of filling the old array.
 */
package sellatix.cms.idl.Event;

public final class sAttributeValuesListHolder implements org.omg.CORBA.portable.Streamable
{
  public uAttributeValue value[] = null;

  public sAttributeValuesListHolder ()
  {
  }

  public sAttributeValuesListHolder (uAttributeValue[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sAttributeValuesListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sAttributeValuesListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sAttributeValuesListHelper.type ();
  }

}
