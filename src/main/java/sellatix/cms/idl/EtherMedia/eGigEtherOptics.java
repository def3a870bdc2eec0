/*
 * Lists 48 optics and module states as singleton instances with consecutive int codes 0 to 47. The
 * int code is the wire form: from_int maps an incoming code to its shared instance through one
 * switch, value() hands the code back for encoding, and readResolve routes Java deserialization
 * through from_int so restored objects are the same singletons. Callers can therefore compare
 * instances with == as long as they come from these constants.
 */
package sellatix.cms.idl.EtherMedia;

/**
 * Implements IDLEntity, which extends Serializable, so instances can be Java-serialized and
 * readResolve takes effect on restore.
 */
public final class eGigEtherOptics implements org.omg.CORBA.portable.IDLEntity
{
  /**
   * Starts at -1, but the constructor always overwrites it, so every instance reports the code it
   * was built with.
   */
  private int value = -1;

  /**
   * The first six codes, 0 to 5, mix status values (O_UNKNOWN, O_UNPLUGGED) with module kinds;
   * O_UNPLUGGED sits at 4 between BASE entries, so code order does not follow name groups.
   */
  public static final int _O_UNKNOWN = 0;
  public static final eGigEtherOptics O_UNKNOWN = new eGigEtherOptics(_O_UNKNOWN);
  public static final int _O_1000_BASE_SX = 1;
  public static final eGigEtherOptics O_1000_BASE_SX = new eGigEtherOptics(_O_1000_BASE_SX);
  public static final int _O_1000_BASE_LX = 2;
  public static final eGigEtherOptics O_1000_BASE_LX = new eGigEtherOptics(_O_1000_BASE_LX);
  public static final int _O_1000_BASE_ZX = 3;
  public static final eGigEtherOptics O_1000_BASE_ZX = new eGigEtherOptics(_O_1000_BASE_ZX);
  public static final int _O_UNPLUGGED = 4;
  public static final eGigEtherOptics O_UNPLUGGED = new eGigEtherOptics(_O_UNPLUGGED);
  public static final int _O_1000_BASE_CX = 5;
  public static final eGigEtherOptics O_1000_BASE_CX = new eGigEtherOptics(_O_1000_BASE_CX);
  /**
   * CWDM_ entries take codes 6 through 13, eight values in a row. Each int must stay paired with
   * its constant, since peers decode the same number to the constant at that position.
   */
  public static final int _CWDM_1470 = 6;
  public static final eGigEtherOptics CWDM_1470 = new eGigEtherOptics(_CWDM_1470);
  public static final int _CWDM_1490 = 7;
  public static final eGigEtherOptics CWDM_1490 = new eGigEtherOptics(_CWDM_1490);
  public static final int _CWDM_1510 = 8;
  public static final eGigEtherOptics CWDM_1510 = new eGigEtherOptics(_CWDM_1510);
  public static final int _CWDM_1530 = 9;
  public static final eGigEtherOptics CWDM_1530 = new eGigEtherOptics(_CWDM_1530);
  public static final int _CWDM_1550 = 10;
  public static final eGigEtherOptics CWDM_1550 = new eGigEtherOptics(_CWDM_1550);
  public static final int _CWDM_1570 = 11;
  public static final eGigEtherOptics CWDM_1570 = new eGigEtherOptics(_CWDM_1570);
  public static final int _CWDM_1590 = 12;
  public static final eGigEtherOptics CWDM_1590 = new eGigEtherOptics(_CWDM_1590);
  public static final int _CWDM_1610 = 13;
  public static final eGigEtherOptics CWDM_1610 = new eGigEtherOptics(_CWDM_1610);
  /**
   * ITU_100G_ entries run from 14 to 45, thirty-two consecutive codes; the number suffix in each
   * name is only part of the identifier and plays no role in the code.
   */
  public static final int _ITU_100G_1530_33 = 14;
  public static final eGigEtherOptics ITU_100G_1530_33 = new eGigEtherOptics(_ITU_100G_1530_33);
  public static final int _ITU_100G_1531_12 = 15;
  public static final eGigEtherOptics ITU_100G_1531_12 = new eGigEtherOptics(_ITU_100G_1531_12);
  public static final int _ITU_100G_1531_90 = 16;
  public static final eGigEtherOptics ITU_100G_1531_90 = new eGigEtherOptics(_ITU_100G_1531_90);
  public static final int _ITU_100G_1532_68 = 17;
  public static final eGigEtherOptics ITU_100G_1532_68 = new eGigEtherOptics(_ITU_100G_1532_68);
  public static final int _ITU_100G_1534_25 = 18;
  public static final eGigEtherOptics ITU_100G_1534_25 = new eGigEtherOptics(_ITU_100G_1534_25);
  public static final int _ITU_100G_1535_04 = 19;
  public static final eGigEtherOptics ITU_100G_1535_04 = new eGigEtherOptics(_ITU_100G_1535_04);
  public static final int _ITU_100G_1535_82 = 20;
  public static final eGigEtherOptics ITU_100G_1535_82 = new eGigEtherOptics(_ITU_100G_1535_82);
  public static final int _ITU_100G_1536_61 = 21;
  public static final eGigEtherOptics ITU_100G_1536_61 = new eGigEtherOptics(_ITU_100G_1536_61);
  public static final int _ITU_100G_1538_19 = 22;
  public static final eGigEtherOptics ITU_100G_1538_19 = new eGigEtherOptics(_ITU_100G_1538_19);
  public static final int _ITU_100G_1538_98 = 23;
  public static final eGigEtherOptics ITU_100G_1538_98 = new eGigEtherOptics(_ITU_100G_1538_98);
  public static final int _ITU_100G_1539_77 = 24;
  public static final eGigEtherOptics ITU_100G_1539_77 = new eGigEtherOptics(_ITU_100G_1539_77);
  public static final int _ITU_100G_1540_56 = 25;
  public static final eGigEtherOptics ITU_100G_1540_56 = new eGigEtherOptics(_ITU_100G_1540_56);
  public static final int _ITU_100G_1542_14 = 26;
  public static final eGigEtherOptics ITU_100G_1542_14 = new eGigEtherOptics(_ITU_100G_1542_14);
  public static final int _ITU_100G_1542_94 = 27;
  public static final eGigEtherOptics ITU_100G_1542_94 = new eGigEtherOptics(_ITU_100G_1542_94);
  public static final int _ITU_100G_1543_73 = 28;
  public static final eGigEtherOptics ITU_100G_1543_73 = new eGigEtherOptics(_ITU_100G_1543_73);
  public static final int _ITU_100G_1544_53 = 29;
  public static final eGigEtherOptics ITU_100G_1544_53 = new eGigEtherOptics(_ITU_100G_1544_53);
  public static final int _ITU_100G_1546_12 = 30;
  public static final eGigEtherOptics ITU_100G_1546_12 = new eGigEtherOptics(_ITU_100G_1546_12);
  public static final int _ITU_100G_1546_92 = 31;
  public static final eGigEtherOptics ITU_100G_1546_92 = new eGigEtherOptics(_ITU_100G_1546_92);
  public static final int _ITU_100G_1547_72 = 32;
  public static final eGigEtherOptics ITU_100G_1547_72 = new eGigEtherOptics(_ITU_100G_1547_72);
  public static final int _ITU_100G_1548_51 = 33;
  public static final eGigEtherOptics ITU_100G_1548_51 = new eGigEtherOptics(_ITU_100G_1548_51);
  public static final int _ITU_100G_1550_12 = 34;
  public static final eGigEtherOptics ITU_100G_1550_12 = new eGigEtherOptics(_ITU_100G_1550_12);
  public static final int _ITU_100G_1550_92 = 35;
  public static final eGigEtherOptics ITU_100G_1550_92 = new eGigEtherOptics(_ITU_100G_1550_92);
  public static final int _ITU_100G_1551_72 = 36;
  public static final eGigEtherOptics ITU_100G_1551_72 = new eGigEtherOptics(_ITU_100G_1551_72);
  public static final int _ITU_100G_1552_52 = 37;
  public static final eGigEtherOptics ITU_100G_1552_52 = new eGigEtherOptics(_ITU_100G_1552_52);
  public static final int _ITU_100G_1554_13 = 38;
  public static final eGigEtherOptics ITU_100G_1554_13 = new eGigEtherOptics(_ITU_100G_1554_13);
  public static final int _ITU_100G_1554_94 = 39;
  public static final eGigEtherOptics ITU_100G_1554_94 = new eGigEtherOptics(_ITU_100G_1554_94);
  public static final int _ITU_100G_1555_75 = 40;
  public static final eGigEtherOptics ITU_100G_1555_75 = new eGigEtherOptics(_ITU_100G_1555_75);
  public static final int _ITU_100G_1556_55 = 41;
  public static final eGigEtherOptics ITU_100G_1556_55 = new eGigEtherOptics(_ITU_100G_1556_55);
  public static final int _ITU_100G_1558_17 = 42;
  public static final eGigEtherOptics ITU_100G_1558_17 = new eGigEtherOptics(_ITU_100G_1558_17);
  public static final int _ITU_100G_1558_98 = 43;
  public static final eGigEtherOptics ITU_100G_1558_98 = new eGigEtherOptics(_ITU_100G_1558_98);
  public static final int _ITU_100G_1559_79 = 44;
  public static final eGigEtherOptics ITU_100G_1559_79 = new eGigEtherOptics(_ITU_100G_1559_79);
  public static final int _ITU_100G_1560_61 = 45;
  public static final eGigEtherOptics ITU_100G_1560_61 = new eGigEtherOptics(_ITU_100G_1560_61);
  /**
   * The two O_100_BASE_ kinds take the last codes, 46 and 47, after the ITU block; a new constant
   * would take 48 and need a matching case in from_int.
   */
  public static final int _O_100_BASE_FX = 46;
  public static final eGigEtherOptics O_100_BASE_FX = new eGigEtherOptics(_O_100_BASE_FX);
  public static final int _O_100_BASE_LX = 47;
  public static final eGigEtherOptics O_100_BASE_LX = new eGigEtherOptics(_O_100_BASE_LX);

  /**
   * Returns the int code that encoders write to the stream; for O_100_BASE_LX this is 47.
   */
  public int value ()
  {
    return value;
  }

  /**
   * Maps a code to its shared instance and never creates a new one, so the result can be compared
   * with ==.
   */
  public static eGigEtherOptics from_int (int value)
  {
    // Each case label is the int constant paired with the instance it returns; a case returning
    // the wrong constant would decode that code to a different optic.
    switch (value)
    {
      // Example: a stream carrying 0 yields O_UNKNOWN, and 4 yields O_UNPLUGGED rather than a
      // module kind.
      case _O_UNKNOWN:
        return O_UNKNOWN;
      case _O_1000_BASE_SX:
        return O_1000_BASE_SX;
      case _O_1000_BASE_LX:
        return O_1000_BASE_LX;
      case _O_1000_BASE_ZX:
        return O_1000_BASE_ZX;
      case _O_UNPLUGGED:
        return O_UNPLUGGED;
      case _O_1000_BASE_CX:
        return O_1000_BASE_CX;
      // Example: 6 yields CWDM_1470 and 13 yields CWDM_1610, the two ends of the CWDM_ range.
      case _CWDM_1470:
        return CWDM_1470;
      case _CWDM_1490:
        return CWDM_1490;
      case _CWDM_1510:
        return CWDM_1510;
      case _CWDM_1530:
        return CWDM_1530;
      case _CWDM_1550:
        return CWDM_1550;
      case _CWDM_1570:
        return CWDM_1570;
      case _CWDM_1590:
        return CWDM_1590;
      case _CWDM_1610:
        return CWDM_1610;
      // Example: 14 yields ITU_100G_1530_33 and 45 yields ITU_100G_1560_61, the ends of the
      // ITU_100G_ range.
      case _ITU_100G_1530_33:
        return ITU_100G_1530_33;
      case _ITU_100G_1531_12:
        return ITU_100G_1531_12;
      case _ITU_100G_1531_90:
        return ITU_100G_1531_90;
      case _ITU_100G_1532_68:
        return ITU_100G_1532_68;
      case _ITU_100G_1534_25:
        return ITU_100G_1534_25;
      case _ITU_100G_1535_04:
        return ITU_100G_1535_04;
      case _ITU_100G_1535_82:
        return ITU_100G_1535_82;
      case _ITU_100G_1536_61:
        return ITU_100G_1536_61;
      case _ITU_100G_1538_19:
        return ITU_100G_1538_19;
      case _ITU_100G_1538_98:
        return ITU_100G_1538_98;
      case _ITU_100G_1539_77:
        return ITU_100G_1539_77;
      case _ITU_100G_1540_56:
        return ITU_100G_1540_56;
      case _ITU_100G_1542_14:
        return ITU_100G_1542_14;
      case _ITU_100G_1542_94:
        return ITU_100G_1542_94;
      case _ITU_100G_1543_73:
        return ITU_100G_1543_73;
      case _ITU_100G_1544_53:
        return ITU_100G_1544_53;
      case _ITU_100G_1546_12:
        return ITU_100G_1546_12;
      case _ITU_100G_1546_92:
        return ITU_100G_1546_92;
      case _ITU_100G_1547_72:
        return ITU_100G_1547_72;
      case _ITU_100G_1548_51:
        return ITU_100G_1548_51;
      case _ITU_100G_1550_12:
        return ITU_100G_1550_12;
      case _ITU_100G_1550_92:
        return ITU_100G_1550_92;
      case _ITU_100G_1551_72:
        return ITU_100G_1551_72;
      case _ITU_100G_1552_52:
        return ITU_100G_1552_52;
      case _ITU_100G_1554_13:
        return ITU_100G_1554_13;
      case _ITU_100G_1554_94:
        return ITU_100G_1554_94;
      case _ITU_100G_1555_75:
        return ITU_100G_1555_75;
      case _ITU_100G_1556_55:
        return ITU_100G_1556_55;
      case _ITU_100G_1558_17:
        return ITU_100G_1558_17;
      case _ITU_100G_1558_98:
        return ITU_100G_1558_98;
      case _ITU_100G_1559_79:
        return ITU_100G_1559_79;
      case _ITU_100G_1560_61:
        return ITU_100G_1560_61;
      // Codes 46 and 47 are the last valid inputs; 48 falls through to default.
      case _O_100_BASE_FX:
        return O_100_BASE_FX;
      case _O_100_BASE_LX:
        return O_100_BASE_LX;
      // Any code outside 0 to 47, including negatives such as -1, throws BAD_PARAM, an unchecked
      // CORBA system exception, so callers decoding remote data see it as a runtime failure.
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  /**
   * This constructor is protected on a final class, so in practice only this class or package can
   * create instances; an instance made outside the constants would hold a valid code but not be ==
   * to the matching constant.
   */
  protected eGigEtherOptics (int value)
  {
    this.value = value;
  }
  /**
   * Java deserialization calls this after restoring value, and returning the singleton from
   * from_int makes the restored object the same instance as the constant; a stream holding a code
   * outside 0 to 47 makes it throw BAD_PARAM.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
