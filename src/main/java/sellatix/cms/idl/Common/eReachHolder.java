/*
 * Holds one eReach in a public field for CORBA out and inout arguments, with _read, _write and
 * _type passed on to eReachHelper. value is null by default and must be set before _write.
 */
package sellatix.cms.idl.Common;

public final class eReachHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Common.eReach value = null;

  public eReachHolder ()
  {
  }

  public eReachHolder (sellatix.cms.idl.Common.eReach initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Common.eReachHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Common.eReachHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Common.eReachHelper.type ();
  }

}
