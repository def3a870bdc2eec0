/*
 * Streamable wrapper that carries a Client reference as an out or inout argument, marshalled
 * through ClientHelper as an object reference.
 */
package sellatix.cms.idl.Dwdm;

public final class ClientHolder
    implements org.omg.CORBA.portable.Streamable {

  /**
   * Null until the constructor or _read sets it, and a null reference is written as is.
   */
  public sellatix.cms.idl.Dwdm.Client value = null;

  public ClientHolder() {}

  public ClientHolder(sellatix.cms.idl.Dwdm.Client initialValue) {
    value = initialValue;
  }

  public org.omg.CORBA.TypeCode _type() {
    return sellatix.cms.idl.Dwdm.ClientHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _in) {
    value = sellatix.cms.idl.Dwdm.ClientHelper.read(_in);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _out) {
    sellatix.cms.idl.Dwdm.ClientHelper.write(_out, value);
  }
}
