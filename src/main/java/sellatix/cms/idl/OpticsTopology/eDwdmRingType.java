/*
 * Defines METRO_ACCESS, METRO_CORE and NOT_DWDM as singleton constants with codes 0, 1 and 2.
 * value() exposes the code, from_int looks it up again, and readResolve maps deserialized copies
 * onto the constants.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eDwdmRingType implements org.omg.CORBA.portable.IDLEntity {
  private        int __value = -1;

  public static final int _METRO_ACCESS = 0;
  public static final eDwdmRingType METRO_ACCESS = new eDwdmRingType(_METRO_ACCESS);
  public static final int _METRO_CORE = 1;
  public static final eDwdmRingType METRO_CORE = new eDwdmRingType(_METRO_CORE);
  public static final int _NOT_DWDM = 2;
  public static final eDwdmRingType NOT_DWDM = new eDwdmRingType(_NOT_DWDM);

  public int value() {
    return this.__value;
  }

  /**
   * For example, from_int(1) returns METRO_CORE; any code outside 0..2 throws BAD_PARAM.
   */
  public static eDwdmRingType from_int(final int value) {
    switch (value) {
      case _METRO_ACCESS:
        return sellatix.cms.idl.OpticsTopology.eDwdmRingType.METRO_ACCESS;
      case _METRO_CORE:
        return sellatix.cms.idl.OpticsTopology.eDwdmRingType.METRO_CORE;
      case _NOT_DWDM:
        return sellatix.cms.idl.OpticsTopology.eDwdmRingType.NOT_DWDM;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eDwdmRingType(final int value) {
    this.__value = value;
  }

  /**
   * Keeps identity: after deserialization the caller receives the existing constant, so == still
   * holds.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eDwdmRingType.from_int(this.value());
  }

}
