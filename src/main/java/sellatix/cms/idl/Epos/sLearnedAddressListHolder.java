/*
 * Streamable holder for an sLearnedAddress array in out and inout parameters; value is null until
 * set, and all streaming goes through sLearnedAddressListHelper.
 */
package sellatix.cms.idl.Epos;

public final class sLearnedAddressListHolder implements org.omg.CORBA.portable.Streamable
{
  public sLearnedAddress[] value = null;

  public sLearnedAddressListHolder ()
  {
  }

  public sLearnedAddressListHolder (sLearnedAddress[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sLearnedAddressListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sLearnedAddressListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sLearnedAddressListHelper.type ();
  }

}
