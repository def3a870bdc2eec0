package sellatix.cms.idl.FCTrunk;

/**
* @generated from IDL alias "sFCTrunkConnectionIdList"
*/

public final class sFCTrunkConnectionIdListHolder implements org.omg.CORBA.portable.Streamable {
    public int[] value;
    public sFCTrunkConnectionIdListHolder() {
      this(null);
    }
    public sFCTrunkConnectionIdListHolder(int[] initial) {
      value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
      return sFCTrunkConnectionIdListHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
      value = sFCTrunkConnectionIdListHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
      sFCTrunkConnectionIdListHelper.write(out, value);
    }
}
