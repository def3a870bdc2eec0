/*
 * Maps the eGigEtherOptics enum to and from CORBA streams and Any values. write sends the enum's
 * int value as a 32-bit long, and read turns such a long back into an instance through
 * eGigEtherOptics.from_int. insert and extract route an Any through these same two methods, and
 * type supplies the enum type code that insert attaches to the Any.
 */
package sellatix.cms.idl.EtherMedia;

public final class eGigEtherOpticsHelper
{
  /**
   * Cached enum type code, null until the first call to type builds it and reused by later calls.
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The no-argument ORB.init() returns the singleton ORB, used here only as a factory for the
      // type code. Each name's position in the list below is the int that the matching constant
      // must return from value(), because peers decode the integer on the wire by that position.
      _type = 
        org.omg.CORBA.ORB.init()
            .create_enum_tc(
                eGigEtherOpticsHelper.id(),
                "eGigEtherOptics",
                new String[]
                    {
                        "O_UNKNOWN",
                        "O_1000_BASE_SX",
                        "O_1000_BASE_LX",
                        "O_1000_BASE_ZX",
                        "O_UNPLUGGED",
                        "O_1000_BASE_CX",
                        "CWDM_1470",
                        "CWDM_1490",
                        "CWDM_1510",
                        "CWDM_1530",
                        "CWDM_1550",
                        "CWDM_1570",
                        "CWDM_1590",
                        "CWDM_1610",
                        "ITU_100G_1530_33",
                        "ITU_100G_1531_12",
                        "ITU_100G_1531_90",
                        "ITU_100G_1532_68",
                        "ITU_100G_1534_25",
                        "ITU_100G_1535_04",
                        "ITU_100G_1535_82",
                        "ITU_100G_1536_61",
                        "ITU_100G_1538_19",
                        "ITU_100G_1538_98",
                        "ITU_100G_1539_77",
                        "ITU_100G_1540_56",
                        "ITU_100G_1542_14",
                        "ITU_100G_1542_94",
                        "ITU_100G_1543_73",
                        "ITU_100G_1544_53",
                        "ITU_100G_1546_12",
                        "ITU_100G_1546_92",
                        "ITU_100G_1547_72",
                        "ITU_100G_1548_51",
                        "ITU_100G_1550_12",
                        "ITU_100G_1550_92",
                        "ITU_100G_1551_72",
                        "ITU_100G_1552_52",
                        "ITU_100G_1554_13",
                        "ITU_100G_1554_94",
                        "ITU_100G_1555_75",
                        "ITU_100G_1556_55",
                        "ITU_100G_1558_17",
                        "ITU_100G_1558_98",
                        "ITU_100G_1559_79",
                        "ITU_100G_1560_61",
                        "O_100_BASE_FX",
                        "O_100_BASE_LX"
                    }
		);
    }
    return _type;
  }

  /**
   * Sets the Any's type code first, then writes the value to a stream and loads it into the Any,
   * so the Any describes what it holds.
   */
  public static void insert (org.omg.CORBA.Any a, eGigEtherOptics that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value replaces the Any's contents with the bytes just written, tagged with this type
    // code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static eGigEtherOptics extract (org.omg.CORBA.Any a)
  {
    // Reads the Any's contents as this enum without comparing its type code, so the caller must
    // know the Any holds one.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:EtherMedia/eGigEtherOptics:1.0";
  }

  public static eGigEtherOptics read (org.omg.CORBA.portable.InputStream istream)
  {
    return eGigEtherOptics.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eGigEtherOptics value)
  {
    ostream.write_long (value.value ());
  }

}
