/*
 * Wraps one sRPRStationData in a mutable value field so it can be passed as a CORBA out or inout
 * argument; _type, _read and _write all delegate to sRPRStationDataHelper and act on that field.
 */
package sellatix.cms.idl.Epos;

public final class sRPRStationDataHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sRPRStationData value;

  public sRPRStationDataHolder()
  {
  }

  public sRPRStationDataHolder(sellatix.cms.idl.Epos.sRPRStationData initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sRPRStationDataHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sRPRStationDataHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sRPRStationDataHelper.write(_out, value);
  }

}
