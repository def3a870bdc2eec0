/*
 * Streamable holder for one eMauType, used for out and inout parameters; _read, _write and _type
 * all delegate to eMauTypeHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class eMauTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public eMauType value = null;

  public eMauTypeHolder ()
  {
  }

  public eMauTypeHolder (eMauType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with the shared instance read from the stream.
    value = eMauTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    eMauTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eMauTypeHelper.type ();
  }

}
