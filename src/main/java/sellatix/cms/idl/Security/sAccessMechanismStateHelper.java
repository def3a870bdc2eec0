/*
 * Marshals sAccessMechanismState as its two enum fields, mechanism then state, and wraps it in an
 * Any tagged with a struct TypeCode built from the two enum helpers' TypeCodes. read and write
 * must keep that order so it matches the StructMember list.
 */
package sellatix.cms.idl.Security;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sAccessMechanismStateHelper {
  private static TypeCode _type = null;

  public static TypeCode type() {
    if (_type == null) {
      // Calling the member helpers' type() here also builds their TypeCodes if they do not exist
      // yet.
      _type = ORB.init().create_struct_tc(id(), "sAccessMechanismState", new StructMember[] {
             new StructMember("mechanism", eAccessMechanismHelper.type(), null)
            ,new StructMember("state", eAccessStateHelper.type(), null)
      });
    }
    return _type;
  }

  public static void insert(Any any, sAccessMechanismState state) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, state);
    any.read_value(out.create_input_stream(), type());
  }

  public static sAccessMechanismState extract(Any any) {
    return read(any.create_input_stream());
  }

  public static String id() {
    return "IDL:Security/sAccessMechanismState:1.0";
  }

  /**
   * Builds a fresh instance and fills mechanism before state, the same order write uses.
   */
  public static sAccessMechanismState read(InputStream is) {
    sAccessMechanismState state = new sAccessMechanismState();
    state.mechanism = eAccessMechanismHelper.read(is);
    state.state = eAccessStateHelper.read(is);
    return state;
  }

  public static void write(OutputStream os, sAccessMechanismState state) {
    eAccessMechanismHelper.write(os,state.mechanism);
    eAccessStateHelper.write(os,state.state);
  }

}
