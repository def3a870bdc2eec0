/*
 * Mutable Streamable wrapper carrying an xBusy as an out or inout argument; its TypeCode, reading
 * and writing all go through xBusyHelper.
 */
package sellatix.cms.idl.Ds123Media;

public final class xBusyHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Stays null until the constructor or _read sets it.
   */
  public sellatix.cms.idl.Ds123Media.xBusy value = null;
  public xBusyHolder(){
  }
  public xBusyHolder(sellatix.cms.idl.Ds123Media.xBusy initialValue){
    value = initialValue;
  }
  public org.omg.CORBA.TypeCode _type(){
    return sellatix.cms.idl.Ds123Media.xBusyHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = sellatix.cms.idl.Ds123Media.xBusyHelper.read(_in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out){
    sellatix.cms.idl.Ds123Media.xBusyHelper.write(_out,value);
  }
}
