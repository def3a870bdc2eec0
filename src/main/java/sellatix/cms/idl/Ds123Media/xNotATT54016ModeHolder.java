/*
 * Streamable wrapper for passing an xNotATT54016Mode as an out or inout argument, with marshalling
 * left to xNotATT54016ModeHelper.
 */
package sellatix.cms.idl.Ds123Media;

public final class xNotATT54016ModeHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until set by the constructor or filled in by _read.
   */
  public sellatix.cms.idl.Ds123Media.xNotATT54016Mode value = null;
  public xNotATT54016ModeHolder(){
  }
  public xNotATT54016ModeHolder(sellatix.cms.idl.Ds123Media.xNotATT54016Mode initialValue){
    value = initialValue;
  }
  public org.omg.CORBA.TypeCode _type(){
    return sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _in){
    value = sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.read(_in);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _out){
    sellatix.cms.idl.Ds123Media.xNotATT54016ModeHelper.write(_out,value);
  }
}
