/*
 * Wraps one eLinkType in a Streamable so it can be passed as an out or inout argument. _read,
 * _write and _type all delegate to eLinkTypeHelper.
 */
package sellatix.cms.idl.OSI;

public final class eLinkTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eLinkType value;

  public eLinkTypeHolder ()
  {
  }

  public eLinkTypeHolder (final eLinkType initial)
  {
    value = initial;
  }

  public void _read (final org.omg.CORBA.portable.InputStream in)
  {
    value = eLinkTypeHelper.read(in);
  }

  public void _write (final org.omg.CORBA.portable.OutputStream _out)
  {
    eLinkTypeHelper.write(_out,value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eLinkTypeHelper.type();
  }
}
