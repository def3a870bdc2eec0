package sellatix.cms.idl.FCTrunk;

/**
* @generated from IDL exception "xUnsupportFCTrunkMapping"
*/

public final class xUnsupportFCTrunkMappingHolder implements org.omg.CORBA.portable.Streamable {
    public xUnsupportFCTrunkMapping value;
    public xUnsupportFCTrunkMappingHolder() {
      this(null);
    }
    public xUnsupportFCTrunkMappingHolder(xUnsupportFCTrunkMapping initial) {
      value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
      return xUnsupportFCTrunkMappingHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
      value = xUnsupportFCTrunkMappingHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
      xUnsupportFCTrunkMappingHelper.write(out, value);
    }
}
