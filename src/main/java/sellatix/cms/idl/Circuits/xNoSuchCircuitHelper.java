/*
 * Moves xNoSuchCircuit, which carries no data, between CORBA streams and Any values; only its
 * repository ID crosses the wire. insert writes through write and loads the result into the Any
 * under the cached TypeCode. extract and the holder rely on read, which checks that ID.
 */
package sellatix.cms.idl.Circuits;

public final class xNoSuchCircuitHelper
{

  private static org.omg.CORBA.TypeCode _type;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null) {
      // Created on first use with an empty member array.
      _type = org.omg.CORBA.ORB.init ().create_exception_tc (xNoSuchCircuitHelper.id (), "xNoSuchCircuit", new org.omg.CORBA.StructMember[0]);
    }
    return _type;
  }

  public static void insert (org.omg.CORBA.Any a, sellatix.cms.idl.Circuits.xNoSuchCircuit that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    // The Any is refilled from the just-written stream so its content matches type().
    a.read_value (out.create_input_stream (), type ());
  }

  public static sellatix.cms.idl.Circuits.xNoSuchCircuit extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return "IDL:Circuits/xNoSuchCircuit:1.0";
  }

  public static sellatix.cms.idl.Circuits.xNoSuchCircuit read (org.omg.CORBA.portable.InputStream istream)
  {
    sellatix.cms.idl.Circuits.xNoSuchCircuit value = new sellatix.cms.idl.Circuits.xNoSuchCircuit ();
    // read and check the repository ID
    if (!istream.read_string ().equals (id ())) {
      throw new org.omg.CORBA.MARSHAL ("wrong id");
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, sellatix.cms.idl.Circuits.xNoSuchCircuit value)
  {
    // write the repository ID
    ostream.write_string (id ());
  }

}
