/*
 * Represents a fixed set of 27 interface kinds as shared objects, each paired with an int code
 * from 0 to 26 that is what travels on the wire. from_int turns a received code into its shared
 * instance, and value() turns it back. Because each valid code maps to exactly one preallocated
 * instance, instances can be compared with ==. Java deserialization goes through readResolve,
 * which swaps a deserialized copy for the matching shared instance.
 */
package sellatix.cms.idl.If;

public final class eIfType implements org.omg.CORBA.portable.IDLEntity 
{
  /**
   * Wire code of this constant; the constructor always overwrites the -1 initializer, so every
   * constructed instance holds a code from 0 to 26.
   */
  private int value = -1;

  /**
   * Codes and instances are declared in pairs. The codes must stay dense from 0 and in the same
   * order as the member names in eIfTypeHelper.type(), since an enum TypeCode identifies members
   * by position.
   */
  public static final int _ETHERNET = 0;
  public static final eIfType ETHERNET = new eIfType(_ETHERNET);
  public static final int _DS1 = 1;
  public static final eIfType DS1 = new eIfType(_DS1);
  public static final int _DS3 = 2;
  public static final eIfType DS3 = new eIfType(_DS3);
  public static final int _ATM = 3;
  public static final eIfType ATM = new eIfType(_ATM);
  public static final int _AAL5 = 4;
  public static final eIfType AAL5 = new eIfType(_AAL5);
  public static final int _SONET_LINE = 5;
  public static final eIfType SONET_LINE = new eIfType(_SONET_LINE);
  public static final int _SONET_PATH = 6;
  public static final eIfType SONET_PATH = new eIfType(_SONET_PATH);
  public static final int _SONET_VT = 7;
  public static final eIfType SONET_VT = new eIfType(_SONET_VT);
  public static final int _DS0 = 8;
  public static final eIfType DS0 = new eIfType(_DS0);
  public static final int _DS0_BUNDLE = 9;
  public static final eIfType DS0_BUNDLE = new eIfType(_DS0_BUNDLE);
  public static final int _PPP = 10;
  public static final eIfType PPP = new eIfType(_PPP);
  public static final int _ANALOG_VIDEO = 11;
  public static final eIfType ANALOG_VIDEO = new eIfType(_ANALOG_VIDEO);
  public static final int _E1 = 12;
  public static final eIfType E1 = new eIfType(_E1);
  public static final int _E3 = 13;
  public static final eIfType E3 = new eIfType(_E3);
  public static final int _DS3I = 14;
  public static final eIfType DS3I = new eIfType(_DS3I);
  public static final int _E4 = 15;
  public static final eIfType E4 = new eIfType(_E4);
  public static final int _DWDM_CLIENT_LINE = 16;
  public static final eIfType DWDM_CLIENT_LINE = new eIfType(_DWDM_CLIENT_LINE);
  public static final int _DWDM_TRUNK_LINE = 17;
  public static final eIfType DWDM_TRUNK_LINE = new eIfType(_DWDM_TRUNK_LINE);
  public static final int _OTS = 18;
  public static final eIfType OTS = new eIfType(_OTS);
  public static final int _AOTS = 19;
  public static final eIfType AOTS = new eIfType(_AOTS);
  public static final int _OMS = 20;
  public static final eIfType OMS = new eIfType(_OMS);
  public static final int _OCH = 21;
  public static final eIfType OCH = new eIfType(_OCH);
  public static final int _FC = 22;
  public static final eIfType FC = new eIfType(_FC);
  public static final int _GFP_LINE = 23;
  public static final eIfType GFP_LINE = new eIfType(_GFP_LINE);
  public static final int _ESCON = 24;
  public static final eIfType ESCON = new eIfType(_ESCON);
  public static final int _PASS_THRU = 25;
  public static final eIfType PASS_THRU = new eIfType(_PASS_THRU);
  public static final int _OCH_TERM = 26;
  public static final eIfType OCH_TERM = new eIfType(_OCH_TERM);
  

  /**
   * Returns the int code that eIfTypeHelper.write puts on the stream.
   */
  public int value ()
  {     
    return value;
  } // value

  /**
   * Maps a code back to its shared instance: 21 returns OCH and 26 returns OCH_TERM, while 27 or
   * -1 falls to the default branch.
   */
  public static eIfType from_int (int value)
  {
    switch (value)
    {
      case _ETHERNET:
        return ETHERNET;
      case _DS1:
        return DS1;
      case _DS3:
        return DS3;
      case _ATM:
        return ATM;
      case _AAL5:
        return AAL5;
      case _SONET_LINE:
        return SONET_LINE;
      case _SONET_PATH:
        return SONET_PATH;
      case _SONET_VT:
        return SONET_VT;
      case _DS0:
        return DS0;
      case _DS0_BUNDLE:
        return DS0_BUNDLE;
      case _PPP:
        return PPP;
      case _ANALOG_VIDEO:
        return ANALOG_VIDEO;
      case _E1:
        return E1;
      case _E3:
        return E3;
      case _DS3I:
        return DS3I;
      case _E4:
        return E4;
      case _DWDM_CLIENT_LINE:
        return DWDM_CLIENT_LINE;
      case _DWDM_TRUNK_LINE:
        return DWDM_TRUNK_LINE;
      case _OTS:
        return OTS;
      case _AOTS:
        return AOTS;
      case _OMS:
        return OMS;
      case _OCH:
        return OCH;
      case _FC:
        return FC;
      case _GFP_LINE:
        return GFP_LINE;
      case _ESCON:
        return ESCON;
      case _PASS_THRU:
        return PASS_THRU;
      case _OCH_TERM:
        return OCH_TERM;
      default:
        // An unknown code raises the CORBA BAD_PARAM system exception instead of returning null,
        // so eIfTypeHelper.read fails here on an out-of-range value.
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  /**
   * The class is final, so this protected constructor can only be reached from this package; the
   * static fields above are its only callers shown.
   */
  protected eIfType (int value)
  {
    this.value = value;
  } // ctor

  /**
   * Java serialization calls this after reading an instance; it returns the constant with the same
   * code, so == comparisons still work on deserialized values.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eIfType
