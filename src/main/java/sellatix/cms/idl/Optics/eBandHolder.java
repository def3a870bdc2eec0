/*
 * Keeps one eBand in a public mutable field so CORBA streams can fill or send it, forwarding
 * reading, writing and the TypeCode to eBandHelper.
 */
package sellatix.cms.idl.Optics;

public final class eBandHolder implements org.omg.CORBA.portable.Streamable
{
  public eBand value = null;

  public eBandHolder ()
  {
  }

  public eBandHolder (eBand initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = eBandHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eBandHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eBandHelper.type ();
  }

}
