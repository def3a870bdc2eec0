package sellatix.cms.idl.FCTrunk;

/**
 * @generated from IDL alias "sFCTrunkConnectionIdList"
 */

public final class sFCTrunkConnectionIdListHelper {
  private static org.omg.CORBA.TypeCode _type = null;

  public static void insert(org.omg.CORBA.Any a, int[] that) {
    a.type(type());
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
    write(out, that);
    a.read_value(out.create_input_stream(), type());
  }

  public static int[] extract(org.omg.CORBA.Any a) {
    org.omg.CORBA.portable.InputStream in = a.create_input_stream();
    return read(in);
  }

  public static org.omg.CORBA.TypeCode type() {
    if (_type == null)
      _type = org.omg.CORBA.ORB.init().create_alias_tc(id(), "sFCTrunkConnectionIdList",
          org.omg.CORBA.ORB.init().create_sequence_tc(0, tFCTrunkConnectionIdHelper.type()));
    return _type;
  }

  public static String id() {
    return "IDL:FCTrunk/sFCTrunkConnectionIdList:1.0";
  }

  public static int[] read(org.omg.CORBA.portable.InputStream in) {
	int len = in.read_long();
    try {
		int avail = in.available();
		if (avail > 0 && len > avail) throw new org.omg.CORBA.MARSHAL("Sequence length too large. Only " + avail + " available and trying to assign " + len);
	} catch(java.io.IOException ioe) { }
    int _result_sFCTrunkConnectionIdList[]= new int[len];
    in.read_ulong_array(_result_sFCTrunkConnectionIdList, 0, _result_sFCTrunkConnectionIdList.length);
    return _result_sFCTrunkConnectionIdList;
  }

  public static void write(org.omg.CORBA.portable.OutputStream out, int[] that) {
    out.write_long(that.length);
    out.write_ulong_array(that, 0, that.length);
  }

}
