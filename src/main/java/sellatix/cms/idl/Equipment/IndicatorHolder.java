/*
 * Wraps a mutable Indicator reference for out and inout arguments. _read, _write and _type all
 * delegate to IndicatorHelper, and value stays null until it is assigned or read.
 */
package sellatix.cms.idl.Equipment;

public final class IndicatorHolder implements org.omg.CORBA.portable.Streamable
{
  public Indicator value = null;

  public IndicatorHolder ()
  {
  }

  public IndicatorHolder (Indicator initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = IndicatorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    IndicatorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return IndicatorHelper.type ();
  }

}
