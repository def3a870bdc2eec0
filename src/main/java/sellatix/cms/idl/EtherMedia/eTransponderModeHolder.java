/*
 * Streamable holder carrying one eTransponderMode for out and inout parameters; reading, writing
 * and the type code are delegated to eTransponderModeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class eTransponderModeHolder implements org.omg.CORBA.portable.Streamable
{
  public eTransponderMode value = null;

  public eTransponderModeHolder ()
  {
  }

  public eTransponderModeHolder (eTransponderMode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Overwrites any previous value with the instance read from the stream.
    value = eTransponderModeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eTransponderModeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eTransponderModeHelper.type ();
  }

}
