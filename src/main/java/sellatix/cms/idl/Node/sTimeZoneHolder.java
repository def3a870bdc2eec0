/*
 * Wraps one sTimeZone in a public, mutable value field for use as a CORBA Streamable, such as an
 * out or inout argument. _read, _write and _type delegate to sTimeZoneHelper, and value stays null
 * until it is set or read.
 */
package sellatix.cms.idl.Node;

public final class sTimeZoneHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Node.sTimeZone value = null;

  public sTimeZoneHolder ()
  {
  }

  public sTimeZoneHolder (sellatix.cms.idl.Node.sTimeZone initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.sTimeZoneHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.sTimeZoneHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.sTimeZoneHelper.type ();
  }

}
