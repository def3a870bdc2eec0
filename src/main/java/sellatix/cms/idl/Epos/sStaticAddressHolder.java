/*
 * Carries one sStaticAddress in the public value field for CORBA out and inout arguments; _type,
 * _read and _write each delegate to sStaticAddressHelper.
 */
package sellatix.cms.idl.Epos;

public final class sStaticAddressHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sStaticAddress value;

  public sStaticAddressHolder()
  {
  }

  public sStaticAddressHolder(sellatix.cms.idl.Epos.sStaticAddress initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sStaticAddressHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sStaticAddressHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sStaticAddressHelper.write(_out, value);
  }

}
