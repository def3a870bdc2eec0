/*
 * Streamable holder for a single ePosFramingType, letting it be passed as an out or inout
 * parameter by delegating to ePosFramingTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class ePosFramingTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public ePosFramingType value = null;

  public ePosFramingTypeHolder ()
  {
  }

  public ePosFramingTypeHolder (ePosFramingType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ePosFramingTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // With value still null, the helper's write throws NullPointerException.
    ePosFramingTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ePosFramingTypeHelper.type ();
  }

}
