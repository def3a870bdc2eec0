/*
 * Marshals an array of sAccessMechanismState as a CORBA sequence: a 32-bit element count followed
 * by each element in order through sAccessMechanismStateHelper. The TypeCode is an alias named
 * sAccessMechanismStateList over an unbounded sequence and is built once.
 */
package sellatix.cms.idl.Security;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAccessMechanismStateListHelper {
  private static TypeCode _type = null;

  public static void insert(Any any, sAccessMechanismState[] states) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, states);
    any.read_value(out.create_input_stream(), type());
  }

  public static sAccessMechanismState[] extract(Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      // A bound of 0 in create_sequence_tc marks the sequence as unbounded.
      _type = ORB.init().create_alias_tc(id(), "sAccessMechanismStateList", ORB.init().create_sequence_tc(0,sAccessMechanismStateHelper.type()));
    }
    return _type;
  }

  public static String id() {
    return "IDL:Security/sAccessMechanismStateList:1.0";
  }

  public static sAccessMechanismState[] read(InputStream is) {
    int len = is.read_long();
    try {
      // Rejects a count larger than the bytes left; for example, with 3 bytes available and a
      // count of 5 it throws MARSHAL. When available() reports 0 or throws IOException, the check
      // is skipped and the count is used as is.
      int av = is.available();
      if (av > 0 && len > av)
        throw new MARSHAL("Sequence length too large. Only " + av + " available and trying to assign " + len);
    } catch (IOException ioex) {}
    sAccessMechanismState[] states = new sAccessMechanismState[len];
    for (int i=0;i<states.length;i++) states[i] = sAccessMechanismStateHelper.read(is);
    return states;
  }

  public static void write(OutputStream os, sAccessMechanismState[] states) {
    os.write_long(states.length);
    for (int i=0;i<states.length;i++) sAccessMechanismStateHelper.write(os,states[i]);
  }

}
