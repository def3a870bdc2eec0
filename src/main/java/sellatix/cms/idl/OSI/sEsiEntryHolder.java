/*
 * Holds one sEsiEntry in a Streamable for out or inout use. Reading, writing and the TypeCode are
 * all taken from sEsiEntryHelper.
 */
package sellatix.cms.idl.OSI;

public final class sEsiEntryHolder implements org.omg.CORBA.portable.Streamable
{
  public sEsiEntry value;

  public sEsiEntryHolder ()
  {
  }

  public sEsiEntryHolder (final sEsiEntry initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = sEsiEntryHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    sEsiEntryHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEsiEntryHelper.type();
  }
}
