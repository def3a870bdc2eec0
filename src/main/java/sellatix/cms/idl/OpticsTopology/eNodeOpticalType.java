/*
 * Defines thirteen node kinds as singleton constants, each tied to an int code from 0 to 12 in
 * declaration order. value() gives the code that goes on the wire, from_int turns a received code
 * back into its constant, and readResolve makes Java deserialization return those same constants.
 * Because each code has exactly one instance, callers can compare constants with == or switch on
 * value().
 */
package sellatix.cms.idl.OpticsTopology;

public final class eNodeOpticalType implements org.omg.CORBA.portable.IDLEntity {
  /**
   * Starts at -1, but the constructor always sets it, so each constant holds its own code.
   */
  private        int __value = -1;

  /**
   * Codes run consecutively from 0. A new constant needs its own code, a from_int case, and a name
   * at the matching position in eNodeOpticalTypeHelper.
   */
  public static final int _NODE_TYPE_UNKNOWN = 0;
  public static final eNodeOpticalType NODE_TYPE_UNKNOWN = new eNodeOpticalType(_NODE_TYPE_UNKNOWN);
  public static final int _TERMINAL_OLD = 1;
  public static final eNodeOpticalType TERMINAL_OLD = new eNodeOpticalType(_TERMINAL_OLD);
  public static final int _HUB = 2;
  public static final eNodeOpticalType HUB = new eNodeOpticalType(_HUB);
  public static final int _ACTIVE_LINE_SITE = 3;
  public static final eNodeOpticalType ACTIVE_LINE_SITE = new eNodeOpticalType(_ACTIVE_LINE_SITE);
  public static final int _OADM = 4;
  public static final eNodeOpticalType OADM = new eNodeOpticalType(_OADM);
  public static final int _TERMINAL_HUB_EAST = 5;
  public static final eNodeOpticalType TERMINAL_HUB_EAST = new eNodeOpticalType(_TERMINAL_HUB_EAST);
  public static final int _TERMINAL_HUB_WEST = 6;
  public static final eNodeOpticalType TERMINAL_HUB_WEST = new eNodeOpticalType(_TERMINAL_HUB_WEST);
  public static final int _TERMINAL_OADM_EAST = 7;
  public static final eNodeOpticalType TERMINAL_OADM_EAST = new eNodeOpticalType(_TERMINAL_OADM_EAST);
  public static final int _TERMINAL_OADM_WEST = 8;
  public static final eNodeOpticalType TERMINAL_OADM_WEST = new eNodeOpticalType(_TERMINAL_OADM_WEST);
  public static final int _ACTIVE_TDM_HYBRID_SITE = 9;
  public static final eNodeOpticalType ACTIVE_TDM_HYBRID_SITE = new eNodeOpticalType(_ACTIVE_TDM_HYBRID_SITE);
  public static final int _PASSIVE_LINE_SITE = 10;
  public static final eNodeOpticalType PASSIVE_LINE_SITE = new eNodeOpticalType(_PASSIVE_LINE_SITE);
  public static final int _OSC_REGENERATION_SITE = 11;
  public static final eNodeOpticalType OSC_REGENERATION_SITE = new eNodeOpticalType(_OSC_REGENERATION_SITE);
  public static final int _ROADM = 12;
  public static final eNodeOpticalType ROADM = new eNodeOpticalType(_ROADM);

  public int value() {
    return this.__value;
  }

  /**
   * Looks the code up in the switch. For instance, from_int(12) returns ROADM and from_int(4)
   * returns OADM, while 13 or any negative code throws BAD_PARAM.
   */
  public static eNodeOpticalType from_int(final int value) {
    switch (value) {
      case _NODE_TYPE_UNKNOWN:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.NODE_TYPE_UNKNOWN;
      case _TERMINAL_OLD:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.TERMINAL_OLD;
      case _HUB:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.HUB;
      case _ACTIVE_LINE_SITE:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.ACTIVE_LINE_SITE;
      case _OADM:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.OADM;
      case _TERMINAL_HUB_EAST:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.TERMINAL_HUB_EAST;
      case _TERMINAL_HUB_WEST:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.TERMINAL_HUB_WEST;
      case _TERMINAL_OADM_EAST:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.TERMINAL_OADM_EAST;
      case _TERMINAL_OADM_WEST:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.TERMINAL_OADM_WEST;
      case _ACTIVE_TDM_HYBRID_SITE:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.ACTIVE_TDM_HYBRID_SITE;
      case _PASSIVE_LINE_SITE:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.PASSIVE_LINE_SITE;
      case _OSC_REGENERATION_SITE:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.OSC_REGENERATION_SITE;
      case _ROADM:
        return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.ROADM;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Protected, but the class is final, so only code in this package can call it; an instance made
   * that way would not be == to any constant.
   */
  protected eNodeOpticalType(final int value) {
    this.__value = value;
  }

  /**
   * Runs when Java serialization reads an instance and hands back the constant with the same code;
   * a code outside 0..12 throws BAD_PARAM instead.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eNodeOpticalType.from_int(this.value());
  }

}
