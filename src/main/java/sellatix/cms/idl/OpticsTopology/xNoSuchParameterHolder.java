/*
 * Holds one xNoSuchParameter so it can be passed as an out or inout argument; streaming and the
 * type code are delegated to xNoSuchParameterHelper, and _read replaces value.
 */
package sellatix.cms.idl.OpticsTopology;

public final class xNoSuchParameterHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchParameter value;

  public xNoSuchParameterHolder ()
  {
  }

  public xNoSuchParameterHolder (xNoSuchParameter initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchParameterHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchParameterHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchParameterHelper.write (o, value);
  }
}
