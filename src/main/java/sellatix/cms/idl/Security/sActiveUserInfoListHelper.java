/*
 * Marshals an array of sActiveUserInfo as an unbounded CORBA sequence under the alias
 * sActiveUserInfoList. write sends the array length as a 32-bit long and then each entry through
 * sActiveUserInfoHelper, and read reverses that. An empty array travels as a bare count of 0.
 */
package sellatix.cms.idl.Security;

import java.io.IOException;

import org.omg.CORBA.Any;
import org.omg.CORBA.MARSHAL;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class sActiveUserInfoListHelper {
  private static TypeCode _type = null;

  public static void insert(Any any, sActiveUserInfo[] infos) {
    any.type(type());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
    write(out, infos);
    any.read_value(out.create_input_stream(), type());
  }

  public static sActiveUserInfo[] extract(Any any) {
    return read(any.create_input_stream());
  }

  public static TypeCode type() {
    if (_type == null) {
      _type = ORB.init().create_alias_tc(id(), "sActiveUserInfoList", ORB.init().create_sequence_tc(0,sActiveUserInfoHelper.type()));
    }
    return _type;
  }

  public static String id() {
    return "IDL:Security/sActiveUserInfoList:1.0";
  }

  public static sActiveUserInfo[] read(InputStream is) {
    int len = is.read_long();
    try {
      // When the stream reports a positive available() smaller than the count, read fails early
      // with MARSHAL instead of allocating the array. A report of 0 or an IOException skips this
      // check.
      int av = is.available();
      if (av > 0 && len > av)
        throw new MARSHAL("Sequence length too large. Only " + av + " available and trying to assign " + len);
    } catch (IOException ioex) {}
    sActiveUserInfo[] infos = new sActiveUserInfo[len];
    for (int i=0;i<infos.length;i++) infos[i] = sActiveUserInfoHelper.read(is);
    return infos;
  }

  public static void write(OutputStream os, sActiveUserInfo[] infos) {
    os.write_long(infos.length);
    for (int i=0;i<infos.length;i++) sActiveUserInfoHelper.write(os,infos[i]);
  }

}
