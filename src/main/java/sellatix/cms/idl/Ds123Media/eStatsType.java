/*
 * Defines a closed set of nine eStatsType values, coded 0 to 8, each a single shared instance.
 * Integers are turned into instances only through from_int. The helper's read and readResolve both
 * use it, so == comparison stays valid. A new value needs a new int constant, an instance field, a
 * switch case and a name in eStatsTypeHelper at the matching position.
 */
package sellatix.cms.idl.Ds123Media;

import java.io.ObjectStreamException;

public final class eStatsType implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts at -1 and is then set by the constructor, so the nine instances hold codes 0 to 8.
   */
  private        int __value = -1;

  public static final int _LINE_STATS = 0;
  public static final sellatix.cms.idl.Ds123Media.eStatsType LINE_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_LINE_STATS);
  public static final int _P_BIT_STATS = 1;
  public static final sellatix.cms.idl.Ds123Media.eStatsType P_BIT_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_P_BIT_STATS);
  public static final int _CP_BIT_STATS = 2;
  public static final sellatix.cms.idl.Ds123Media.eStatsType CP_BIT_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_CP_BIT_STATS);
  public static final int _FE_CP_BIT_STATS = 3;
  public static final sellatix.cms.idl.Ds123Media.eStatsType FE_CP_BIT_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_FE_CP_BIT_STATS);
  public static final int _PATH_STATS = 4;
  public static final sellatix.cms.idl.Ds123Media.eStatsType PATH_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_PATH_STATS);
  public static final int _FE_PATH_STATS = 5;
  public static final sellatix.cms.idl.Ds123Media.eStatsType FE_PATH_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_FE_PATH_STATS);
  public static final int _LINE_STATS_TX = 6;
  public static final sellatix.cms.idl.Ds123Media.eStatsType LINE_STATS_TX = new sellatix.cms.idl.Ds123Media.eStatsType(_LINE_STATS_TX);
  public static final int _PATH_STATS_TX = 7;
  public static final sellatix.cms.idl.Ds123Media.eStatsType PATH_STATS_TX = new sellatix.cms.idl.Ds123Media.eStatsType(_PATH_STATS_TX);
  public static final int _NETWORK_PATH_STATS = 8;
  public static final sellatix.cms.idl.Ds123Media.eStatsType NETWORK_PATH_STATS = new sellatix.cms.idl.Ds123Media.eStatsType(_NETWORK_PATH_STATS);

  public int value ()
  {
    return __value;
  }

  /**
   * Returns the shared constant for the code. For example, 0 gives LINE_STATS, 3 gives
   * FE_CP_BIT_STATS and 8 gives NETWORK_PATH_STATS.
   */
  public static sellatix.cms.idl.Ds123Media.eStatsType from_int (int i)
  {
    switch (i)
    {
      case _LINE_STATS:
        return LINE_STATS;
      case _P_BIT_STATS:
        return P_BIT_STATS;
      case _CP_BIT_STATS:
        return CP_BIT_STATS;
      case _FE_CP_BIT_STATS:
        return FE_CP_BIT_STATS;
      case _PATH_STATS:
        return PATH_STATS;
      case _FE_PATH_STATS:
        return FE_PATH_STATS;
      case _LINE_STATS_TX:
        return LINE_STATS_TX;
      case _PATH_STATS_TX:
        return PATH_STATS_TX;
      case _NETWORK_PATH_STATS:
        return NETWORK_PATH_STATS;
      default:
        // Codes such as 9 or -1 throw BAD_PARAM, so callers never get null or an unlisted
        // instance.
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * The class is final, so only the nine static fields above use this constructor.
   */
  protected eStatsType (int i)
  {
    __value = i;
  }
  /**
   * Java deserialization makes a fresh object. This returns the shared constant with the same code
   * instead, or throws BAD_PARAM if the code is outside 0 to 8.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eStatsType
