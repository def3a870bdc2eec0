package sellatix.cms.idl.FCTrunk;

/**
* @generated from IDL exception "xNoSuchFCTrunkConnectionId"
*/

public final class xNoSuchFCTrunkConnectionIdHolder implements org.omg.CORBA.portable.Streamable {
    public xNoSuchFCTrunkConnectionId value;
    public xNoSuchFCTrunkConnectionIdHolder() {
      this(null);
    }
    public xNoSuchFCTrunkConnectionIdHolder(xNoSuchFCTrunkConnectionId initial) {
      value = initial;
    }
    public org.omg.CORBA.TypeCode _type() {
      return xNoSuchFCTrunkConnectionIdHelper.type();
    }
    public void _read(org.omg.CORBA.portable.InputStream in) {
      value = xNoSuchFCTrunkConnectionIdHelper.read(in);
    }
    public void _write(org.omg.CORBA.portable.OutputStream out) {
      xNoSuchFCTrunkConnectionIdHelper.write(out, value);
    }
}
