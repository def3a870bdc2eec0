/*
 * Represents three creation kinds as singleton constants with codes 0, 1 and 2. from_int turns a
 * code back into its constant, value() returns the code, and readResolve makes deserialization
 * yield those same singletons.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eCreationType implements org.omg.CORBA.portable.IDLEntity {
  private        int __value = -1;

  public static final int _CT_UNKNOWN = 0;
  public static final eCreationType CT_UNKNOWN = new eCreationType(_CT_UNKNOWN);
  public static final int _PROVISIONED = 1;
  public static final eCreationType PROVISIONED = new eCreationType(_PROVISIONED);
  public static final int _AUTOMATIC = 2;
  public static final eCreationType AUTOMATIC = new eCreationType(_AUTOMATIC);

  public int value() {
    return this.__value;
  }

  /**
   * For example, from_int(2) returns AUTOMATIC, while -1 or 3 throws BAD_PARAM.
   */
  public static eCreationType from_int(final int value) {
    switch (value) {
      case _CT_UNKNOWN:
        return sellatix.cms.idl.OpticsTopology.eCreationType.CT_UNKNOWN;
      case _PROVISIONED:
        return sellatix.cms.idl.OpticsTopology.eCreationType.PROVISIONED;
      case _AUTOMATIC:
        return sellatix.cms.idl.OpticsTopology.eCreationType.AUTOMATIC;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eCreationType(final int value) {
    this.__value = value;
  }

  /**
   * Replaces a deserialized copy with the constant that has the same code, so == comparisons keep
   * working.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eCreationType.from_int(this.value());
  }

}
