/*
 * Wraps a single eTarpTimer in a Streamable for out and inout arguments. _read, _write and _type
 * forward to eTarpTimerHelper.
 */
package sellatix.cms.idl.OSI;

public final class eTarpTimerHolder implements org.omg.CORBA.portable.Streamable {
  public eTarpTimer value;

  public eTarpTimerHolder ()
  {
  }

  public eTarpTimerHolder (final eTarpTimer initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = eTarpTimerHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    eTarpTimerHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eTarpTimerHelper.type();
  }
}
