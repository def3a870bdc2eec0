/*
 * Enumerates ten port attributes as singleton constants with int codes 0 through 9, PA_UNKNOWN
 * first. value() returns the code, from_int maps a code back to its one constant, and readResolve
 * routes Java deserialization through from_int so that no duplicate instances appear.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eNodeSetupPortAttr implements org.omg.CORBA.portable.IDLEntity {
  /**
   * Set by the constructor for each constant; -1 matches no code.
   */
  private        int __value = -1;

  /**
   * Codes are consecutive from 0, and each new code needs a matching case in from_int, or looking
   * it up throws.
   */
  public static final int _PA_UNKNOWN = 0;
  public static final eNodeSetupPortAttr PA_UNKNOWN = new eNodeSetupPortAttr(_PA_UNKNOWN);
  public static final int _PA_WORKING_MODE = 1;
  public static final eNodeSetupPortAttr PA_WORKING_MODE = new eNodeSetupPortAttr(_PA_WORKING_MODE);
  public static final int _PA_PER_CHANNEL_POWER = 2;
  public static final eNodeSetupPortAttr PA_PER_CHANNEL_POWER = new eNodeSetupPortAttr(_PA_PER_CHANNEL_POWER);
  public static final int _PA_GAIN = 3;
  public static final eNodeSetupPortAttr PA_GAIN = new eNodeSetupPortAttr(_PA_GAIN);
  public static final int _PA_TILT = 4;
  public static final eNodeSetupPortAttr PA_TILT = new eNodeSetupPortAttr(_PA_TILT);
  public static final int _PA_LOS_P_THRESHOLD = 5;
  public static final eNodeSetupPortAttr PA_LOS_P_THRESHOLD = new eNodeSetupPortAttr(_PA_LOS_P_THRESHOLD);
  public static final int _PA_LOS_O_THRESHOLD = 6;
  public static final eNodeSetupPortAttr PA_LOS_O_THRESHOLD = new eNodeSetupPortAttr(_PA_LOS_O_THRESHOLD);
  public static final int _PA_VOA_ATTENUATION = 7;
  public static final eNodeSetupPortAttr PA_VOA_ATTENUATION = new eNodeSetupPortAttr(_PA_VOA_ATTENUATION);
  public static final int _PA_VOA_POWER = 8;
  public static final eNodeSetupPortAttr PA_VOA_POWER = new eNodeSetupPortAttr(_PA_VOA_POWER);
  public static final int _PA_TOTAL_POWER = 9;
  public static final eNodeSetupPortAttr PA_TOTAL_POWER = new eNodeSetupPortAttr(_PA_TOTAL_POWER);

  public int value() {
    return this.__value;
  }

  /**
   * Looks the code up in the switch. from_int(3) returns PA_GAIN and from_int(9) returns
   * PA_TOTAL_POWER, while 10 or -1 throws BAD_PARAM.
   */
  public static eNodeSetupPortAttr from_int(final int value) {
    switch (value) {
      case _PA_UNKNOWN:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_UNKNOWN;
      case _PA_WORKING_MODE:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_WORKING_MODE;
      case _PA_PER_CHANNEL_POWER:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_PER_CHANNEL_POWER;
      case _PA_GAIN:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_GAIN;
      case _PA_TILT:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_TILT;
      case _PA_LOS_P_THRESHOLD:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_LOS_P_THRESHOLD;
      case _PA_LOS_O_THRESHOLD:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_LOS_O_THRESHOLD;
      case _PA_VOA_ATTENUATION:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_VOA_ATTENUATION;
      case _PA_VOA_POWER:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_VOA_POWER;
      case _PA_TOTAL_POWER:
        return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.PA_TOTAL_POWER;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  /**
   * Because the class is final, this can only be called from within the package; the constants
   * above are the only instances from_int returns.
   */
  protected eNodeSetupPortAttr(final int value) {
    this.__value = value;
  }

  /**
   * Serialization hook that returns the canonical constant for the stored code, so == holds after
   * a round trip; it throws BAD_PARAM for a code outside 0..9.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eNodeSetupPortAttr.from_int(this.value());
  }

}
