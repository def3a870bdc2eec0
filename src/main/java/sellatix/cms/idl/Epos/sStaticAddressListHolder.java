/*
 * Wraps an sStaticAddress array in a public value field for CORBA out and inout parameters; _read
 * swaps in a newly decoded array and _write encodes the current one, both through
 * sStaticAddressListHelper.
 */
package sellatix.cms.idl.Epos;

public final class sStaticAddressListHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sStaticAddress[] value;

  public sStaticAddressListHolder()
  {
  }

  public sStaticAddressListHolder(sellatix.cms.idl.Epos.sStaticAddress[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sStaticAddressListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sStaticAddressListHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sStaticAddressListHelper.write(_out, value);
  }

}
