/*
 * Streamable holder carrying one sAsapEtherLineInfo for out and inout parameters, delegating
 * reading, writing and its type code to sAsapEtherLineInfoHelper.
 */
package sellatix.cms.idl.EtherMedia;

public final class sAsapEtherLineInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public sAsapEtherLineInfo value = null;

  public sAsapEtherLineInfoHolder ()
  {
  }

  public sAsapEtherLineInfoHolder (sAsapEtherLineInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sAsapEtherLineInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // A null value makes the helper's write throw NullPointerException.
    sAsapEtherLineInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sAsapEtherLineInfoHelper.type ();
  }

}
