/*
 * Streamable box around one eOsiMode, used as an out or inout argument. Each method hands off to
 * eOsiModeHelper, and value must be set before _write.
 */
package sellatix.cms.idl.OSI;

public final class eOsiModeHolder implements org.omg.CORBA.portable.Streamable
{
  public eOsiMode value;

  public eOsiModeHolder ()
  {
  }

  public eOsiModeHolder (final eOsiMode initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = eOsiModeHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    eOsiModeHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eOsiModeHelper.type();
  }
}
