/*
 * Streamable holder for one sAsapEtherLineAdminInfo, so the struct can travel as an out or inout
 * parameter with all work done by its helper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sAsapEtherLineAdminInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public sAsapEtherLineAdminInfo value = null;

  public sAsapEtherLineAdminInfoHolder ()
  {
  }

  public sAsapEtherLineAdminInfoHolder (sAsapEtherLineAdminInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value with a freshly built struct rather than filling the old one.
    value = sAsapEtherLineAdminInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sAsapEtherLineAdminInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sAsapEtherLineAdminInfoHelper.type ();
  }

}
