/*
 * Wraps a sEscbEntry array in a Streamable so the list can be passed as an out or inout argument.
 * Each method delegates to sEscbEntryListHelper, and value must be non-null before _write.
 */
package sellatix.cms.idl.OSI;

public final class sEscbEntryListHolder implements org.omg.CORBA.portable.Streamable
{
  public sEscbEntry[] value;

  public sEscbEntryListHolder ()
  {
  }

  public sEscbEntryListHolder (final sEscbEntry[] initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sEscbEntryListHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    sEscbEntryListHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEscbEntryListHelper.type();
  }
}
