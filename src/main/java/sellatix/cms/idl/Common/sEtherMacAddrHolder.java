/*
 * Streamable carrier for sEtherMacAddr; each of _read, _write and _type delegates to
 * sEtherMacAddrHelper.
 */
package sellatix.cms.idl.Common;

public final class sEtherMacAddrHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set through the constructor, by direct assignment or by _read.
   */
  public sEtherMacAddr value = null;

  public sEtherMacAddrHolder ()
  {
  }

  public sEtherMacAddrHolder (sEtherMacAddr initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sEtherMacAddrHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sEtherMacAddrHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sEtherMacAddrHelper.type ();
  }

}
