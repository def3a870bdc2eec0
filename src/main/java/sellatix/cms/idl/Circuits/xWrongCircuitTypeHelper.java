/*
 * Converts xWrongCircuitType to and from CORBA streams and Any values. The wire form is the
 * repository ID followed by circuitType, whose own encoding and TypeCode come from
 * eCircuitTypeHelper. type() assembles and caches an exception TypeCode with that one member.
 * insert tags the Any with it, and read rejects any stream whose leading ID differs.
 */
package sellatix.cms.idl.Circuits;

public final class xWrongCircuitTypeHelper
{
  private static String  _id = "IDL:Circuits/xWrongCircuitType:1.0";

  public static void insert (org.omg.CORBA.Any a, xWrongCircuitType that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xWrongCircuitType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [1];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      // The member TypeCode is taken from eCircuitTypeHelper, so the exception's TypeCode follows
      // that type's definition.
      _tcOf_members0 = sellatix.cms.idl.Circuits.eCircuitTypeHelper.type ();
      _members0[0] = new org.omg.CORBA.StructMember (
        "circuitType",
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_exception_tc (sellatix.cms.idl.Circuits.xWrongCircuitTypeHelper.id (), "xWrongCircuitType", _members0);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static xWrongCircuitType read (org.omg.CORBA.portable.InputStream istream)
  {
    xWrongCircuitType value = new xWrongCircuitType ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ())) {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    // The circuit type is read after the ID check, in the same order write uses.
    value.circuitType = sellatix.cms.idl.Circuits.eCircuitTypeHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, xWrongCircuitType value)
  {
    // write the repository ID
    ostream.write_string (id ());
    sellatix.cms.idl.Circuits.eCircuitTypeHelper.write (ostream, value.circuitType);
  }

}
