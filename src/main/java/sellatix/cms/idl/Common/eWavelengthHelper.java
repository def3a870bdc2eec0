/*
 * Marshals eWavelength values on CORBA streams as one 32-bit integer, builds its enum TypeCode
 * lazily, and copies values into and out of Any containers. insert and extract route through the
 * same write and read methods, so a value inside an Any has the same wire form as a plain
 * parameter. The integer conversion itself is left to eWavelength's value and from_int.
 */
package sellatix.cms.idl.Common;

import org.omg.CORBA.ORB;

public final class eWavelengthHelper {
    /**
     * Null until the first type() call; after that, every caller gets the same TypeCode instance.
     */
    private static org.omg.CORBA.TypeCode _type = null;
    public static org.omg.CORBA.TypeCode type() {
        if (_type == null) {
            // Each label's position in this array is the integer sent on the wire, from
            // WV_AUTOPROV at position 0 through WV_UNKNOWN last. Inserting or reordering names
            // shifts the meaning of every later code, so new labels can only go at the end without
            // changing existing ones.
            _type = ORB.init().create_enum_tc (id(), "eWavelength", new String[] {"WV_AUTOPROV","WV_1530_33","WV_1531_12","WV_1531_90","WV_1532_68","WV_1534_25","WV_1535_04","WV_1535_82","WV_1536_61","WV_1538_19","WV_1538_98","WV_1539_77","WV_1540_56","WV_1542_14","WV_1542_94","WV_1543_73","WV_1544_53","WV_1546_12","WV_1546_92","WV_1547_72","WV_1548_51","WV_1550_12","WV_1550_92","WV_1551_72","WV_1552_52","WV_1554_13","WV_1554_94","WV_1555_75","WV_1556_55","WV_1558_17","WV_1558_98","WV_1559_79","WV_1560_61","WV_1577_44","WV_1577_86","WV_1578_27","WV_1578_69","WV_1579_10","WV_1579_52","WV_1579_93","WV_1580_35","WV_1580_77","WV_1581_18","WV_1581_60","WV_1582_02","WV_1582_44","WV_1582_85","WV_1583_27","WV_1583_69","WV_1584_11","WV_1584_53","WV_1584_95","WV_1585_36","WV_1585_78","WV_1586_20","WV_1586_62","WV_1587_04","WV_1587_46","WV_1587_88","WV_1588_30","WV_1588_73","WV_1589_15","WV_1589_57","WV_1589_99","WV_1590_41","WV_1590_83","WV_1591_26","WV_1591_68","WV_1592_10","WV_1592_52","WV_1592_95","WV_1593_37","WV_1593_79","WV_1310","WV_1550","WV_1470","WV_1490","WV_1510","WV_1530","WV_1570","WV_1590","WV_1610","WV_1529_55","WV_1529_94","WV_1530_73","WV_1531_51","WV_1532_29","WV_1533_07","WV_1533_47","WV_1533_86","WV_1534_64","WV_1535_43","WV_1536_22","WV_1537_00","WV_1537_40","WV_1537_79","WV_1538_58","WV_1539_37","WV_1540_16","WV_1540_95","WV_1541_35","WV_1541_75","WV_1542_54","WV_1543_33","WV_1544_13","WV_1544_92","WV_1545_32","WV_1545_72","WV_1546_52","WV_1547_32","WV_1548_12","WV_1548_92","WV_1549_32","WV_1549_71","WV_1550_52","WV_1551_32","WV_1552_12","WV_1552_93","WV_1553_33","WV_1553_73","WV_1554_54","WV_1555_34","WV_1556_15","WV_1556_96","WV_1557_36","WV_1557_77","WV_1558_58","WV_1559_39","WV_1560_20","WV_1561_01","WV_1570_83","WV_1571_24","WV_1571_65","WV_1572_06","WV_1572_48","WV_1572_89","WV_1573_30","WV_1573_71","WV_1574_13","WV_1574_54","WV_1574_95","WV_1575_37","WV_1575_78","WV_1576_20","WV_1576_61","WV_1577_03","WV_1594_22","WV_1594_64","WV_1595_06","WV_1595_49","WV_1595_91","WV_1596_34","WV_1596_76","WV_1597_19","WV_1597_62","WV_1598_04","WV_1598_47","WV_1598_89","WV_1599_32","WV_1599_75","WV_1600_17","WV_1600_60","WV_1601_03","WV_1601_46","WV_1601_88","WV_1602_31","WV_1602_74","WV_1603_17","WV_1603_60","WV_1604_03","WV_1561_42","WV_1561_83","WV_850_00","WV_UNKNOWN"} );
        }
        return _type;
    }

    public static void insert (org.omg.CORBA.Any a, eWavelength that) {
        // The Any's type is set before the value is copied in, so the read_value call below
        // decodes against this TypeCode.
        a.type (type ());
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static eWavelength extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    public static String id() {return "IDL:Common/eWavelength:1.0";}

    public static eWavelength read (org.omg.CORBA.portable.InputStream istream) {
        // Hands the integer code to eWavelength.from_int to obtain the instance.
        return eWavelength.from_int (istream.read_long ());
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, eWavelength value) {
        ostream.write_long (value.value ());
    }
}
