/*
 * Handles the xNoMoreEtherCircuit exception on the wire, where it is encoded as nothing but its
 * repository id. Stream read and write do the work, and insert and extract apply them to an Any.
 * type() supplies a cached exception type code without members.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xNoMoreEtherCircuitHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xNoMoreEtherCircuitHelper.id (), "xNoMoreEtherCircuit", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xNoMoreEtherCircuit that)
  {
    OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Moves the written id back into the Any, which keeps it alongside the exception type code.
    a.read_value (out.create_input_stream (), type ());
  }

  public static xNoMoreEtherCircuit extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xNoMoreEtherCircuit:1.0";

  public static xNoMoreEtherCircuit read (InputStream istream)
  {
    xNoMoreEtherCircuit value = new xNoMoreEtherCircuit ();
    // A mismatched id string throws MARSHAL instead of returning the instance.
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xNoMoreEtherCircuit value)
  {
    ostream.write_string (id());
  }

}
