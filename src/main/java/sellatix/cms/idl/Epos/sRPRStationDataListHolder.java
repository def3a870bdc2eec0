/*
 * Carries an sRPRStationData array in a public value field for CORBA out and inout parameters;
 * reading replaces the field with a new array from sRPRStationDataListHelper, and writing sends
 * the current field through the same helper.
 */
package sellatix.cms.idl.Epos;

public final class sRPRStationDataListHolder implements org.omg.CORBA.portable.Streamable
{

  public sellatix.cms.idl.Epos.sRPRStationData[] value;

  public sRPRStationDataListHolder()
  {
  }

  public sRPRStationDataListHolder(sellatix.cms.idl.Epos.sRPRStationData[] initialValue)
  {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Epos.sRPRStationDataListHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in)
  {
    value = sellatix.cms.idl.Epos.sRPRStationDataListHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out)
  {
    sellatix.cms.idl.Epos.sRPRStationDataListHelper.write(_out, value);
  }

}
