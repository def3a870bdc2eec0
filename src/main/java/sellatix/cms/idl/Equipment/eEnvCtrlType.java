/*
 * Represents one of ten fixed environment-control kinds as shared constant objects, each carrying
 * an integer code from 0 to 9, so callers compare instances with == and exchange only the bare
 * code. from_int maps a code back to its constant and rejects any other code with BAD_PARAM.
 * readResolve sends Java deserialization through the same lookup, so only the shared constants
 * circulate.
 */
package sellatix.cms.idl.Equipment;

public final class eEnvCtrlType implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Holds the code; every constant passes its own code to the constructor, so the -1 default is
   * always replaced.
   */
  private int value = -1;

  public static final int _ENV_CTL_NONE = 0;
  public static final eEnvCtrlType ENV_CTL_NONE = new eEnvCtrlType(_ENV_CTL_NONE);
  public static final int _ENV_CTL_AIRCOND = 1;
  public static final eEnvCtrlType ENV_CTL_AIRCOND = new eEnvCtrlType(_ENV_CTL_AIRCOND);
  public static final int _ENV_CTL_ENGINE = 2;
  public static final eEnvCtrlType ENV_CTL_ENGINE = new eEnvCtrlType(_ENV_CTL_ENGINE);
  public static final int _ENV_CTL_FAN = 3;
  public static final eEnvCtrlType ENV_CTL_FAN = new eEnvCtrlType(_ENV_CTL_FAN);
  public static final int _ENV_CTL_GEN = 4;
  public static final eEnvCtrlType ENV_CTL_GEN = new eEnvCtrlType(_ENV_CTL_GEN);
  public static final int _ENV_CTL_HEAT = 5;
  public static final eEnvCtrlType ENV_CTL_HEAT = new eEnvCtrlType(_ENV_CTL_HEAT);
  public static final int _ENV_CTL_LIGHT = 6;
  public static final eEnvCtrlType ENV_CTL_LIGHT = new eEnvCtrlType(_ENV_CTL_LIGHT);
  public static final int _ENV_CTL_MISC = 7;
  public static final eEnvCtrlType ENV_CTL_MISC = new eEnvCtrlType(_ENV_CTL_MISC);
  public static final int _ENV_CTL_SPKLR = 8;
  public static final eEnvCtrlType ENV_CTL_SPKLR = new eEnvCtrlType(_ENV_CTL_SPKLR);
  public static final int _ENV_CTL_AUDIBLE = 9;
  public static final eEnvCtrlType ENV_CTL_AUDIBLE = new eEnvCtrlType(_ENV_CTL_AUDIBLE);


  public int value ()
  {
    return value;
  }

  /**
   * Returns the existing constant and never builds a new object; for example 3 yields ENV_CTL_FAN,
   * while 10 or -1 falls to default.
   */
  public static eEnvCtrlType from_int (int value)
  {
    switch (value)
    {
      case _ENV_CTL_NONE:
        return ENV_CTL_NONE;
      case _ENV_CTL_AIRCOND:
        return ENV_CTL_AIRCOND;
      case _ENV_CTL_ENGINE:
        return ENV_CTL_ENGINE;
      case _ENV_CTL_FAN:
        return ENV_CTL_FAN;
      case _ENV_CTL_GEN:
        return ENV_CTL_GEN;
      case _ENV_CTL_HEAT:
        return ENV_CTL_HEAT;
      case _ENV_CTL_LIGHT:
        return ENV_CTL_LIGHT;
      case _ENV_CTL_MISC:
        return ENV_CTL_MISC;
      case _ENV_CTL_SPKLR:
        return ENV_CTL_SPKLR;
      case _ENV_CTL_AUDIBLE:
        return ENV_CTL_AUDIBLE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eEnvCtrlType (int value)
  {
    this.value = value;
  }

  /**
   * Swaps a freshly deserialized copy for the matching shared constant so == comparisons keep
   * working; an unknown code throws BAD_PARAM here.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }

}
