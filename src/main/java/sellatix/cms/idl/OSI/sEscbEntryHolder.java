/*
 * Streamable box for one sEscbEntry, letting it serve as an out or inout argument. All three
 * methods delegate to sEscbEntryHelper.
 */
package sellatix.cms.idl.OSI;

public final class sEscbEntryHolder implements org.omg.CORBA.portable.Streamable
{
  public sEscbEntry value;

  public sEscbEntryHolder ()
  {
  }

  public sEscbEntryHolder (final sEscbEntry initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sEscbEntryHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    sEscbEntryHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEscbEntryHelper.type();
  }
}
