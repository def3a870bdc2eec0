/*
 * Holder that lets the exception be passed where a Streamable is required, such as an out
 * parameter. Reading installs a new exception from the helper, and writing emits the repository id
 * through the helper.
 */
package sellatix.cms.idl.Epos;


public final class xNoSuchStaticAddressHolder implements org.omg.CORBA.portable.Streamable
{
  public xNoSuchStaticAddress value = null;

  public xNoSuchStaticAddressHolder ()
  {
  }

  public xNoSuchStaticAddressHolder (xNoSuchStaticAddress initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchStaticAddressHelper.type ();
  }


  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xNoSuchStaticAddressHelper.read (i);
  }


  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xNoSuchStaticAddressHelper.write (o, value);
  }

}
