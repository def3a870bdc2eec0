/*
 * Converts sequences of sCircuitId to and from CORBA streams and Any values, and describes them
 * with an alias TypeCode named circuitIdList. Each element is read or written by sCircuitIdHelper.
 * The holder class uses read and write to carry the sequence as an out or inout parameter.
 */
package sellatix.cms.idl.Circuits;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

final public class circuitIdListHelper
{
  private static TypeCode _type = null;
  public static void insert(Any a, sCircuitId[] that)
  {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static sCircuitId[] extract(Any a) {
    return read(a.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // Built lazily on the first call: an unbounded sequence (bound 0) of the sCircuitId
      // TypeCode, wrapped in an alias under this helper's repository id.
      _type = ORB.init().create_alias_tc(id(), "circuitIdList", ORB.init().create_sequence_tc(0, sCircuitIdHelper.type()));
    }

    return _type;
  }

  public static String id() {
    return "IDL:Circuits/circuitIdList:1.0";
  }

  public static sCircuitId[] read(InputStream istream) {
    // The element count comes first on the wire. It is checked against available() only when that
    // is positive; for example, a count of 10 with 4 reported throws MARSHAL. An IOException
    // simply skips the check.
    int _len0 = istream.read_long();
    try {
      int maxLength = istream.available();
      if ((maxLength > 0) && (_len0 > maxLength)) {
        throw new MARSHAL("Sequence length too large. Only " + maxLength + " available and trying to assign " + _len0);
      }

    }
    catch (IOException e)
    {
    }

    sCircuitId[] value = new sCircuitId[_len0];
    for (int _o1 = 0; _o1 < value.length; _o1++) {
      value[_o1] = sCircuitIdHelper.read(istream);
    }

    return value;
  }

  public static void write(OutputStream ostream, sCircuitId[] value) {
    // Writes the count, then each element in index order, the same layout that read expects.
    ostream.write_long(value.length);
    for (int _i0 = 0; _i0 < value.length; _i0++)
      sCircuitIdHelper.write(ostream, value[_i0]);
  }
}
