/*
 * Marshals sEntity as a CORBA struct. type() builds and caches a struct TypeCode listing six
 * members, and read and write move the fields in that same order, delegating name, eqType and
 * genericClass to their helpers and handling the three int fields directly. insert and extract
 * pass an sEntity through an Any by way of write and read. Member order in the TypeCode, in read
 * and in write must stay identical, because the stream carries no field names.
 */
package sellatix.cms.idl.Equipment;

public final class sEntityHelper
{
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
          // index and parent share the tIndex TypeCode, while posInParent uses a primitive
          // TypeCode chosen by its kind number.
          _type = orb.create_struct_tc (sellatix.cms.idl.Equipment.sEntityHelper.id (), "sEntity", new org.omg.CORBA.StructMember[]
  {
            new org.omg.CORBA.StructMember ("index", sellatix.cms.idl.Equipment.tIndexHelper.type (), null),
            new org.omg.CORBA.StructMember ("name", sellatix.cms.idl.Common.tObjectNameHelper.type (), null),
            new org.omg.CORBA.StructMember ("eqType", sellatix.cms.idl.Equipment.eEqTypeHelper.type (), null),
            new org.omg.CORBA.StructMember ("genericClass", sellatix.cms.idl.Equipment.eClassHelper.type (), null),
            new org.omg.CORBA.StructMember ("parent", sellatix.cms.idl.Equipment.tIndexHelper.type (), null),
            new org.omg.CORBA.StructMember ("posInParent", orb.get_primitive_tc (org.omg.CORBA.TCKind.from_int (3)), null)
  }
  );
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Equipment.sEntity that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // Reloads the marshalled struct bytes into the Any under the struct TypeCode, so the Any holds
    // the encoded fields.
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Equipment.sEntity extract (org.omg.CORBA.Any a)
  {
    // The Any's TypeCode is not checked; its bytes are decoded as if they held an sEntity.
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Equipment/sEntity:1.0";
  }

  public static sellatix.cms.idl.Equipment.sEntity read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a default-constructed record; if any helper read throws, the exception
    // propagates and no partially filled record is returned.
    sellatix.cms.idl.Equipment.sEntity value = new sellatix.cms.idl.Equipment.sEntity ();
    // read_ulong yields a Java int, so unsigned values above 2147483647 show as negative;
    // 4294967295 becomes -1. The same applies to parent.
    value.index = istream.read_ulong ();
    value.name = sellatix.cms.idl.Common.tObjectNameHelper.read (istream);
    value.eqType = sellatix.cms.idl.Equipment.eEqTypeHelper.read (istream);
    value.genericClass = sellatix.cms.idl.Equipment.eClassHelper.read (istream);
    value.parent = istream.read_ulong ();
    // posInParent is read as a signed long, unlike index and parent, and must stay so to match
    // write_long below.
    value.posInParent = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Equipment.sEntity value)
  {
    // Each write mirrors one read in read(); swapping two lines here without the matching swap
    // there would misalign every later field.
    ostream.write_ulong (value.index);
    sellatix.cms.idl.Common.tObjectNameHelper.write (ostream, value.name);
    sellatix.cms.idl.Equipment.eEqTypeHelper.write (ostream, value.eqType);
    sellatix.cms.idl.Equipment.eClassHelper.write (ostream, value.genericClass);
    ostream.write_ulong (value.parent);
    ostream.write_long (value.posInParent);
  }

}
