/*
 * Holds one eMatLevel in a Streamable for use as an out or inout argument. Reading, writing and
 * the TypeCode all come from eMatLevelHelper.
 */
package sellatix.cms.idl.OSI;

public final class eMatLevelHolder implements org.omg.CORBA.portable.Streamable
{
  public eMatLevel value;

  public eMatLevelHolder ()
  {
  }

  public eMatLevelHolder (final eMatLevel initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = eMatLevelHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    eMatLevelHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eMatLevelHelper.type();
  }
}
