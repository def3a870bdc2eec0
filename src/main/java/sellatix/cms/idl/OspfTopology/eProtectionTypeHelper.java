/*
 * Marshals the eProtectionType enum for CORBA. type() builds an enum TypeCode on its first call
 * and reuses it afterwards. write and read carry the value as a single long taken from value() and
 * turned back with from_int. insert and extract move a value through an Any by way of those two
 * methods.
 */
package sellatix.cms.idl.OspfTopology;

final public class eProtectionTypeHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // The labels are listed in ordinal order, so the long that write emits selects the label at
      // that position when this TypeCode is used to decode.
      _type = org.omg.CORBA.ORB.init().create_enum_tc (eProtectionTypeHelper.id (), "eProtectionType",
                new String[] { "protBLSR2F", "protOnePlusOne", "protVtt", "protUnProt", "protBLSR4F", "protPCA2F", "protPCA4F", "protYCable", "protSplitter", "protUnknown" });
      }
    return _type;
   // type ()
   }

  public static void insert (org.omg.CORBA.Any a, eProtectionType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reading the freshly written bytes back with this TypeCode makes the Any hold the encoded
    // value together with its type.
    a.read_value (out.create_input_stream (), type ());
   // insert
   }

  public static eProtectionType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
   // extract
   }

  public static String id ()
  {
    return "IDL:OspfTopology/eProtectionType:1.0";
   // id ()
   }

  public static eProtectionType read (org.omg.CORBA.portable.InputStream istream)
  {
    return eProtectionType.from_int (istream.read_long ());
   // read
   }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, eProtectionType value)
  {
    ostream.write_long (value.value ());
   // write
   }

 // eProtectionTypeHelper
 }
