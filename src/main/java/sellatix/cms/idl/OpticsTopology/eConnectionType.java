/*
 * Models the six connection kinds as singleton constants, each paired with an int code from 0 to
 * 5. from_int maps a received code back to its constant, value() gives the code to send, and
 * readResolve makes Java deserialization return those same singletons, so constants can be
 * compared with ==.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eConnectionType implements org.omg.CORBA.portable.IDLEntity {
  private        int __value = -1;

  public static final int _CONN_TYPE_UNKNOWN = 0;
  public static final eConnectionType CONN_TYPE_UNKNOWN = new eConnectionType(_CONN_TYPE_UNKNOWN);
  public static final int _CONN_TRANSPORT = 1;
  public static final eConnectionType CONN_TRANSPORT = new eConnectionType(_CONN_TRANSPORT);
  public static final int _CONN_MULTIPLEX = 2;
  public static final eConnectionType CONN_MULTIPLEX = new eConnectionType(_CONN_MULTIPLEX);
  public static final int _CONN_MULTIPLEX_PASSTH = 3;
  public static final eConnectionType CONN_MULTIPLEX_PASSTH = new eConnectionType(_CONN_MULTIPLEX_PASSTH);
  public static final int _CONN_CHANNEL = 4;
  public static final eConnectionType CONN_CHANNEL = new eConnectionType(_CONN_CHANNEL);
  public static final int _CONN_CHANNEL_PASSTH = 5;
  public static final eConnectionType CONN_CHANNEL_PASSTH = new eConnectionType(_CONN_CHANNEL_PASSTH);

  public int value() {
    return this.__value;
  }

  /**
   * Any code outside 0..5 raises BAD_PARAM; for example, from_int(3) returns CONN_MULTIPLEX_PASSTH
   * and from_int(6) throws.
   */
  public static eConnectionType from_int(final int value) {
    switch (value) {
      case _CONN_TYPE_UNKNOWN:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_TYPE_UNKNOWN;
      case _CONN_TRANSPORT:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_TRANSPORT;
      case _CONN_MULTIPLEX:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_MULTIPLEX;
      case _CONN_MULTIPLEX_PASSTH:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_MULTIPLEX_PASSTH;
      case _CONN_CHANNEL:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_CHANNEL;
      case _CONN_CHANNEL_PASSTH:
        return sellatix.cms.idl.OpticsTopology.eConnectionType.CONN_CHANNEL_PASSTH;
      default:
        throw new org.omg.CORBA.BAD_PARAM();
    }
  }

  protected eConnectionType(final int value) {
    this.__value = value;
  }

  /**
   * Java serialization calls this after it reads an instance and uses the constant with the same
   * code in its place; an out-of-range code fails with BAD_PARAM instead.
   */
  java.lang.Object readResolve() throws java.io.ObjectStreamException {
    return sellatix.cms.idl.OpticsTopology.eConnectionType.from_int(this.value());
  }

}
