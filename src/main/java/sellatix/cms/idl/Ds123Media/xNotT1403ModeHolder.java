/*
 * Streamable wrapper that carries an xNotT1403Mode as an out or inout argument, delegating its
 * TypeCode and marshalling to xNotT1403ModeHelper.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotT1403ModeHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until the constructor or _read assigns it.
   */
  public sellatix.cms.idl.Ds123Media.xNotT1403Mode value = null;
  public xNotT1403ModeHolder(){
  }
  public xNotT1403ModeHolder(sellatix.cms.idl.Ds123Media.xNotT1403Mode initialValue){
    value = initialValue;
  }
  public org.omg.CORBA.TypeCode _type(){
    return sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.read(_in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out){
    sellatix.cms.idl.Ds123Media.xNotT1403ModeHelper.write(_out,value);
  }
}
