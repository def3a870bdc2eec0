package sellatix.cms.idl.Optics;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Marshals values of the tOpticalPower alias as a bare Java int sent as one signed long. insert
 * and extract wrap read and write, and type() gives the alias TypeCode that sVOAHelper reuses for
 * its power members.
 */
final public class tOpticalPowerHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, int that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    // Reloads the Any from the freshly written bytes under the alias TypeCode, so extract later
    // reads exactly one long.
    a.read_value(out.create_input_stream(), type());
  }
  public static int extract(Any a)
  {
    return read(a.create_input_stream());
  }
  public static TypeCode type()
  {
    // Built once and cached; sVOAHelper.type() reaches this through its calibrationPower and
    // referencePower members.
    if (_type == null)
      _type = ORB.init().create_alias_tc(id(), "tOpticalPower", ORB.init().get_primitive_tc(TCKind.from_int(3)));
    return _type;
  }

  public static String id()
  {
    return "IDL:Optics/tOpticalPower:1.0";
  }

  public static int read(InputStream istream)
  {
    int new_one;
    new_one = istream.read_long();
    return new_one;
  }

  public static void write(OutputStream out, int that)
  {
    out.write_long(that);
  }

}
