/*
 * Carries a ProtectionGroup reference for out and inout parameters, leaving marshalling and type
 * lookup to ProtectionGroupHelper.
 */
package sellatix.cms.idl.Equipment;

public final class ProtectionGroupHolder implements org.omg.CORBA.portable.Streamable{
  /**
   * Null until set by the constructor or by _read.
   */
  public sellatix.cms.idl.Equipment.ProtectionGroup value;
  public ProtectionGroupHolder() {
  }
  public ProtectionGroupHolder(sellatix.cms.idl.Equipment.ProtectionGroup initialValue) {
    value = initialValue;
  }
  public void _read(org.omg.CORBA.portable.InputStream i) {
    value =  sellatix.cms.idl.Equipment.ProtectionGroupHelper.read(i);
  }
  public void _write(org.omg.CORBA.portable.OutputStream o) {
     sellatix.cms.idl.Equipment.ProtectionGroupHelper.write(o,value);
  }
  public org.omg.CORBA.TypeCode _type() {
    return  sellatix.cms.idl.Equipment.ProtectionGroupHelper.type();
  }
}
