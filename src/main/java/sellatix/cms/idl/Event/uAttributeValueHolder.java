package sellatix.cms.idl.Event;

public final class uAttributeValueHolder implements org.omg.CORBA.portable.Streamable
{
  public uAttributeValue value = null;

  public uAttributeValueHolder ()
  {
  }

  public uAttributeValueHolder (uAttributeValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = uAttributeValueHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    uAttributeValueHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return uAttributeValueHelper.type ();
  }

}
