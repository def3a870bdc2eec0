/*
 * Marshals the field-less xDuplicateCircuit exception, whose wire form is just its repository id
 * string. write emits that id and read checks it. insert and extract pass the same calls through
 * an Any. type() builds an exception type code with no members once and caches it.
 */
package sellatix.cms.idl.Epos;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class xDuplicateCircuitHelper
{
  private static TypeCode _type = null;
  public static TypeCode type ()
  {
    if (_type == null)
    {
        ORB orb = ORB.init ();
      _type = orb.create_exception_tc (xDuplicateCircuitHelper.id (), "xDuplicateCircuit", new StructMember[0]);
    }
    return _type;
  }

  public static void insert (Any a, xDuplicateCircuit that)
  {
    a.type (type ());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static xDuplicateCircuit extract (Any a)
  {
    return read (a.create_input_stream ());
  }

  public static String id ()
  {
    return _id;
  }

  private static final String _id = "IDL:Epos/xDuplicateCircuit:1.0";

  public static xDuplicateCircuit read (InputStream istream)
  {
    xDuplicateCircuit value = new xDuplicateCircuit ();
    // A string other than id(), such as a different exception's id, ends the read with MARSHAL.
    if (! istream.read_string ().equals (id())) throw new MARSHAL ("wrong id");
    return value;
  }

  public static void write (OutputStream ostream, xDuplicateCircuit value)
  {
    ostream.write_string (id());
  }

}
