/*
 * Defines a closed set of 60 environment alarm codes as a CORBA IDL-style enum. Each code is a
 * shared singleton instance paired with an int constant, and the ints run from 0 to 59. The int
 * form is the one that goes on the wire: value() supplies it for writing, and from_int turns a
 * received int back into the matching singleton. Because each code has one canonical instance,
 * callers can compare with == or switch on the underscore int constants. readResolve keeps that
 * identity through Java serialization, and eEnvAlrmTypeHelper's TypeCode lists the member names in
 * the same order as these ints.
 */
package sellatix.cms.idl.Equipment;

/**
 * The public static fields below are the only values from_int can return. IDLEntity extends
 * java.io.Serializable, so instances can also cross Java serialization, which is why readResolve
 * is needed.
 */
public final class eEnvAlrmType implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * The -1 initializer is always overwritten by the constructor, so every constant holds a code in
   * 0..59.
   */
  private        int __value = -1;

  /**
   * Each code is declared as a pair. The first is the int constant, which is a compile-time
   * constant and so can be a switch case label. The second is the singleton built from that int.
   * The ints have no gaps: a new code must take the next number, get a case in from_int and have
   * its name added at the same position in the helper's TypeCode array.
   */
  public static final int _ENV_ALM_NORMAL = 0;
  /**
   * This is the instance from_int returns for 0, so comparing a decoded value with == against
   * ENV_ALM_NORMAL holds.
   */
  public static final eEnvAlrmType ENV_ALM_NORMAL = new eEnvAlrmType(_ENV_ALM_NORMAL);
  public static final int _ENV_ALM_AIRCOMPR = 1;
  public static final eEnvAlrmType ENV_ALM_AIRCOMPR = new eEnvAlrmType(_ENV_ALM_AIRCOMPR);
  public static final int _ENV_ALM_AIRCOND = 2;
  public static final eEnvAlrmType ENV_ALM_AIRCOND = new eEnvAlrmType(_ENV_ALM_AIRCOND);
  public static final int _ENV_ALM_AIRDRYR = 3;
  public static final eEnvAlrmType ENV_ALM_AIRDRYR = new eEnvAlrmType(_ENV_ALM_AIRDRYR);
  public static final int _ENV_ALM_BATDSCHRG = 4;
  public static final eEnvAlrmType ENV_ALM_BATDSCHRG = new eEnvAlrmType(_ENV_ALM_BATDSCHRG);
  public static final int _ENV_ALM_BATTERY = 5;
  public static final eEnvAlrmType ENV_ALM_BATTERY = new eEnvAlrmType(_ENV_ALM_BATTERY);
  public static final int _ENV_ALM_CLFAN = 6;
  public static final eEnvAlrmType ENV_ALM_CLFAN = new eEnvAlrmType(_ENV_ALM_CLFAN);
  public static final int _ENV_ALM_CPMAJOR = 7;
  public static final eEnvAlrmType ENV_ALM_CPMAJOR = new eEnvAlrmType(_ENV_ALM_CPMAJOR);
  public static final int _ENV_ALM_CPMINOR = 8;
  public static final eEnvAlrmType ENV_ALM_CPMINOR = new eEnvAlrmType(_ENV_ALM_CPMINOR);
  public static final int _ENV_ALM_ENGINE = 9;
  public static final eEnvAlrmType ENV_ALM_ENGINE = new eEnvAlrmType(_ENV_ALM_ENGINE);
  public static final int _ENV_ALM_ENGOPRG = 10;
  public static final eEnvAlrmType ENV_ALM_ENGOPRG = new eEnvAlrmType(_ENV_ALM_ENGOPRG);
  public static final int _ENV_ALM_EXPLGS = 11;
  public static final eEnvAlrmType ENV_ALM_EXPLGS = new eEnvAlrmType(_ENV_ALM_EXPLGS);
  public static final int _ENV_ALM_FIRDETR = 12;
  public static final eEnvAlrmType ENV_ALM_FIRDETR = new eEnvAlrmType(_ENV_ALM_FIRDETR);
  public static final int _ENV_ALM_FIRE = 13;
  public static final eEnvAlrmType ENV_ALM_FIRE = new eEnvAlrmType(_ENV_ALM_FIRE);
  public static final int _ENV_ALM_FLOOD = 14;
  public static final eEnvAlrmType ENV_ALM_FLOOD = new eEnvAlrmType(_ENV_ALM_FLOOD);
  public static final int _ENV_ALM_FUSE = 15;
  public static final eEnvAlrmType ENV_ALM_FUSE = new eEnvAlrmType(_ENV_ALM_FUSE);
  public static final int _ENV_ALM_GEN = 16;
  public static final eEnvAlrmType ENV_ALM_GEN = new eEnvAlrmType(_ENV_ALM_GEN);
  public static final int _ENV_ALM_HIAIR = 17;
  public static final eEnvAlrmType ENV_ALM_HIAIR = new eEnvAlrmType(_ENV_ALM_HIAIR);
  public static final int _ENV_ALM_HIHUM = 18;
  public static final eEnvAlrmType ENV_ALM_HIHUM = new eEnvAlrmType(_ENV_ALM_HIHUM);
  public static final int _ENV_ALM_HITEMP = 19;
  public static final eEnvAlrmType ENV_ALM_HITEMP = new eEnvAlrmType(_ENV_ALM_HITEMP);
  public static final int _ENV_ALM_HIWTR = 20;
  public static final eEnvAlrmType ENV_ALM_HIWTR = new eEnvAlrmType(_ENV_ALM_HIWTR);
  public static final int _ENV_ALM_INTRUDER = 21;
  public static final eEnvAlrmType ENV_ALM_INTRUDER = new eEnvAlrmType(_ENV_ALM_INTRUDER);
  public static final int _ENV_ALM_LWBATVG = 22;
  public static final eEnvAlrmType ENV_ALM_LWBATVG = new eEnvAlrmType(_ENV_ALM_LWBATVG);
  public static final int _ENV_ALM_LWFUEL = 23;
  public static final eEnvAlrmType ENV_ALM_LWFUEL = new eEnvAlrmType(_ENV_ALM_LWFUEL);
  public static final int _ENV_ALM_LWHUM = 24;
  public static final eEnvAlrmType ENV_ALM_LWHUM = new eEnvAlrmType(_ENV_ALM_LWHUM);
  public static final int _ENV_ALM_LWPRES = 25;
  public static final eEnvAlrmType ENV_ALM_LWPRES = new eEnvAlrmType(_ENV_ALM_LWPRES);
  public static final int _ENV_ALM_LWTEMP = 26;
  public static final eEnvAlrmType ENV_ALM_LWTEMP = new eEnvAlrmType(_ENV_ALM_LWTEMP);
  public static final int _ENV_ALM_LWWTR = 27;
  public static final eEnvAlrmType ENV_ALM_LWWTR = new eEnvAlrmType(_ENV_ALM_LWWTR);
  public static final int _ENV_ALM_MISC = 28;
  public static final eEnvAlrmType ENV_ALM_MISC = new eEnvAlrmType(_ENV_ALM_MISC);
  public static final int _ENV_ALM_OPENDR = 29;
  public static final eEnvAlrmType ENV_ALM_OPENDR = new eEnvAlrmType(_ENV_ALM_OPENDR);
  public static final int _ENV_ALM_POWER = 30;
  public static final eEnvAlrmType ENV_ALM_POWER = new eEnvAlrmType(_ENV_ALM_POWER);
  public static final int _ENV_ALM_PUMP = 31;
  public static final eEnvAlrmType ENV_ALM_PUMP = new eEnvAlrmType(_ENV_ALM_PUMP);
  public static final int _ENV_ALM_PWR48 = 32;
  public static final eEnvAlrmType ENV_ALM_PWR48 = new eEnvAlrmType(_ENV_ALM_PWR48);
  public static final int _ENV_ALM_RECT = 33;
  public static final eEnvAlrmType ENV_ALM_RECT = new eEnvAlrmType(_ENV_ALM_RECT);
  public static final int _ENV_ALM_RECTHI = 34;
  public static final eEnvAlrmType ENV_ALM_RECTHI = new eEnvAlrmType(_ENV_ALM_RECTHI);
  public static final int _ENV_ALM_RECTLO = 35;
  public static final eEnvAlrmType ENV_ALM_RECTLO = new eEnvAlrmType(_ENV_ALM_RECTLO);
  public static final int _ENV_ALM_SMOKE = 36;
  public static final eEnvAlrmType ENV_ALM_SMOKE = new eEnvAlrmType(_ENV_ALM_SMOKE);
  public static final int _ENV_ALM_TOXICGAS = 37;
  public static final eEnvAlrmType ENV_ALM_TOXICGAS = new eEnvAlrmType(_ENV_ALM_TOXICGAS);
  public static final int _ENV_ALM_VENT = 38;
  public static final eEnvAlrmType ENV_ALM_VENT = new eEnvAlrmType(_ENV_ALM_VENT);
  /**
   * Codes 1 to 38 are in alphabetical order by name, and code 39 starts a new run. Sorting the
   * names therefore cannot recover the numbers; each code's position is fixed only by its int.
   */
  public static final int _ENV_ALM_ENGTRANS = 39;
  public static final eEnvAlrmType ENV_ALM_ENGTRANS = new eEnvAlrmType(_ENV_ALM_ENGTRANS);
  public static final int _ENV_ALM_FUELLEAK = 40;
  public static final eEnvAlrmType ENV_ALM_FUELLEAK = new eEnvAlrmType(_ENV_ALM_FUELLEAK);
  public static final int _ENV_ALM_GASALARM = 41;
  public static final eEnvAlrmType ENV_ALM_GASALARM = new eEnvAlrmType(_ENV_ALM_GASALARM);
  public static final int _ENV_ALM_HATCH = 42;
  public static final eEnvAlrmType ENV_ALM_HATCH = new eEnvAlrmType(_ENV_ALM_HATCH);
  public static final int _ENV_ALM_LEVELCON = 43;
  public static final eEnvAlrmType ENV_ALM_LEVELCON = new eEnvAlrmType(_ENV_ALM_LEVELCON);
  public static final int _ENV_ALM_LVDADSL = 44;
  public static final eEnvAlrmType ENV_ALM_LVDADSL = new eEnvAlrmType(_ENV_ALM_LVDADSL);
  public static final int _ENV_ALM_LVDBYPAS = 45;
  public static final eEnvAlrmType ENV_ALM_LVDBYPAS = new eEnvAlrmType(_ENV_ALM_LVDBYPAS);
  public static final int _ENV_ALM_PWR_139 = 46;
  public static final eEnvAlrmType ENV_ALM_PWR_139 = new eEnvAlrmType(_ENV_ALM_PWR_139);
  public static final int _ENV_ALM_PWR_190 = 47;
  public static final eEnvAlrmType ENV_ALM_PWR_190 = new eEnvAlrmType(_ENV_ALM_PWR_190);
  public static final int _ENV_ALM_PWRMJ = 48;
  public static final eEnvAlrmType ENV_ALM_PWRMJ = new eEnvAlrmType(_ENV_ALM_PWRMJ);
  public static final int _ENV_ALM_PWRMN = 49;
  public static final eEnvAlrmType ENV_ALM_PWRMN = new eEnvAlrmType(_ENV_ALM_PWRMN);
  public static final int _ENV_ALM_RINGGENMJ = 50;
  public static final eEnvAlrmType ENV_ALM_RINGGENMJ = new eEnvAlrmType(_ENV_ALM_RINGGENMJ);
  public static final int _ENV_ALM_RINGENMN = 51;
  public static final eEnvAlrmType ENV_ALM_RINGENMN = new eEnvAlrmType(_ENV_ALM_RINGENMN);
  public static final int _ENV_ALM_RTACADSL = 52;
  public static final eEnvAlrmType ENV_ALM_RTACADSL = new eEnvAlrmType(_ENV_ALM_RTACADSL);
  public static final int _ENV_ALM_RTACCRIT = 53;
  public static final eEnvAlrmType ENV_ALM_RTACCRIT = new eEnvAlrmType(_ENV_ALM_RTACCRIT);
  public static final int _ENV_ALM_RTACPWR = 54;
  public static final eEnvAlrmType ENV_ALM_RTACPWR = new eEnvAlrmType(_ENV_ALM_RTACPWR);
  public static final int _ENV_ALM_RTACPWRENG = 55;
  public static final eEnvAlrmType ENV_ALM_RTACPWRENG = new eEnvAlrmType(_ENV_ALM_RTACPWRENG);
  public static final int _ENV_ALM_RTBAYPWR = 56;
  public static final eEnvAlrmType ENV_ALM_RTBAYPWR = new eEnvAlrmType(_ENV_ALM_RTBAYPWR);
  public static final int _ENV_ALM_RTRVENG = 57;
  public static final eEnvAlrmType ENV_ALM_RTRVENG = new eEnvAlrmType(_ENV_ALM_RTRVENG);
  public static final int _ENV_ALM_TEMP = 58;
  public static final eEnvAlrmType ENV_ALM_TEMP = new eEnvAlrmType(_ENV_ALM_TEMP);
  public static final int _ENV_ALM_TREPEATER = 59;
  /**
   * 59 is the highest code, so from_int rejects 60 and above.
   */
  public static final eEnvAlrmType ENV_ALM_TREPEATER = new eEnvAlrmType(_ENV_ALM_TREPEATER);

  /**
   * Returns the int that eEnvAlrmTypeHelper.write sends as a CORBA long; for example,
   * ENV_ALM_FIRE.value() is 13.
   */
  public int value ()
  {
    return __value;
  }

  /**
   * Maps a wire int back to its singleton, so the result is one of the public constants and never
   * a new object. For example, from_int(13) returns ENV_ALM_FIRE and from_int(0) returns
   * ENV_ALM_NORMAL.
   */
  public static eEnvAlrmType from_int (int value)
  {
    // The cases must stay in step with the constants above: a code that has a field but no case
    // here cannot be decoded from a stream or restored by readResolve.
    switch (value)
    {
      case _ENV_ALM_NORMAL:
        return ENV_ALM_NORMAL;
      case _ENV_ALM_AIRCOMPR:
        return ENV_ALM_AIRCOMPR;
      case _ENV_ALM_AIRCOND:
        return ENV_ALM_AIRCOND;
      case _ENV_ALM_AIRDRYR:
        return ENV_ALM_AIRDRYR;
      case _ENV_ALM_BATDSCHRG:
        return ENV_ALM_BATDSCHRG;
      case _ENV_ALM_BATTERY:
        return ENV_ALM_BATTERY;
      case _ENV_ALM_CLFAN:
        return ENV_ALM_CLFAN;
      case _ENV_ALM_CPMAJOR:
        return ENV_ALM_CPMAJOR;
      case _ENV_ALM_CPMINOR:
        return ENV_ALM_CPMINOR;
      case _ENV_ALM_ENGINE:
        return ENV_ALM_ENGINE;
      case _ENV_ALM_ENGOPRG:
        return ENV_ALM_ENGOPRG;
      case _ENV_ALM_EXPLGS:
        return ENV_ALM_EXPLGS;
      case _ENV_ALM_FIRDETR:
        return ENV_ALM_FIRDETR;
      case _ENV_ALM_FIRE:
        return ENV_ALM_FIRE;
      case _ENV_ALM_FLOOD:
        return ENV_ALM_FLOOD;
      case _ENV_ALM_FUSE:
        return ENV_ALM_FUSE;
      case _ENV_ALM_GEN:
        return ENV_ALM_GEN;
      case _ENV_ALM_HIAIR:
        return ENV_ALM_HIAIR;
      case _ENV_ALM_HIHUM:
        return ENV_ALM_HIHUM;
      case _ENV_ALM_HITEMP:
        return ENV_ALM_HITEMP;
      case _ENV_ALM_HIWTR:
        return ENV_ALM_HIWTR;
      case _ENV_ALM_INTRUDER:
        return ENV_ALM_INTRUDER;
      case _ENV_ALM_LWBATVG:
        return ENV_ALM_LWBATVG;
      case _ENV_ALM_LWFUEL:
        return ENV_ALM_LWFUEL;
      case _ENV_ALM_LWHUM:
        return ENV_ALM_LWHUM;
      case _ENV_ALM_LWPRES:
        return ENV_ALM_LWPRES;
      case _ENV_ALM_LWTEMP:
        return ENV_ALM_LWTEMP;
      case _ENV_ALM_LWWTR:
        return ENV_ALM_LWWTR;
      case _ENV_ALM_MISC:
        return ENV_ALM_MISC;
      case _ENV_ALM_OPENDR:
        return ENV_ALM_OPENDR;
      case _ENV_ALM_POWER:
        return ENV_ALM_POWER;
      case _ENV_ALM_PUMP:
        return ENV_ALM_PUMP;
      case _ENV_ALM_PWR48:
        return ENV_ALM_PWR48;
      case _ENV_ALM_RECT:
        return ENV_ALM_RECT;
      case _ENV_ALM_RECTHI:
        return ENV_ALM_RECTHI;
      case _ENV_ALM_RECTLO:
        return ENV_ALM_RECTLO;
      case _ENV_ALM_SMOKE:
        return ENV_ALM_SMOKE;
      case _ENV_ALM_TOXICGAS:
        return ENV_ALM_TOXICGAS;
      case _ENV_ALM_VENT:
        return ENV_ALM_VENT;
      case _ENV_ALM_ENGTRANS:
        return ENV_ALM_ENGTRANS;
      case _ENV_ALM_FUELLEAK:
        return ENV_ALM_FUELLEAK;
      case _ENV_ALM_GASALARM:
        return ENV_ALM_GASALARM;
      case _ENV_ALM_HATCH:
        return ENV_ALM_HATCH;
      case _ENV_ALM_LEVELCON:
        return ENV_ALM_LEVELCON;
      case _ENV_ALM_LVDADSL:
        return ENV_ALM_LVDADSL;
      case _ENV_ALM_LVDBYPAS:
        return ENV_ALM_LVDBYPAS;
      case _ENV_ALM_PWR_139:
        return ENV_ALM_PWR_139;
      case _ENV_ALM_PWR_190:
        return ENV_ALM_PWR_190;
      case _ENV_ALM_PWRMJ:
        return ENV_ALM_PWRMJ;
      case _ENV_ALM_PWRMN:
        return ENV_ALM_PWRMN;
      case _ENV_ALM_RINGGENMJ:
        return ENV_ALM_RINGGENMJ;
      case _ENV_ALM_RINGENMN:
        return ENV_ALM_RINGENMN;
      case _ENV_ALM_RTACADSL:
        return ENV_ALM_RTACADSL;
      case _ENV_ALM_RTACCRIT:
        return ENV_ALM_RTACCRIT;
      case _ENV_ALM_RTACPWR:
        return ENV_ALM_RTACPWR;
      case _ENV_ALM_RTACPWRENG:
        return ENV_ALM_RTACPWRENG;
      case _ENV_ALM_RTBAYPWR:
        return ENV_ALM_RTBAYPWR;
      case _ENV_ALM_RTRVENG:
        return ENV_ALM_RTRVENG;
      case _ENV_ALM_TEMP:
        return ENV_ALM_TEMP;
      case _ENV_ALM_TREPEATER:
        return ENV_ALM_TREPEATER;
      // No member exists for an int outside 0..59, such as -1 or 60, so the unchecked CORBA
      // BAD_PARAM exception is thrown instead of returning null. A stream carrying an unknown code
      // therefore makes eEnvAlrmTypeHelper.read throw.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * This constructor is protected on a final class, so apart from this class only code in the same
   * package can call it. All 60 constants are built through it during class initialization.
   */
  protected eEnvAlrmType (int value)
  {
    __value = value;
  }
  /**
   * Without this method, Java deserialization would produce a fresh object that fails == against
   * the constants. Returning from_int(value()) swaps in the canonical instance. A serialized value
   * outside 0..59 makes deserialization throw BAD_PARAM.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
