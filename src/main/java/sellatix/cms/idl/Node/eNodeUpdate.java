/*
 * Eight node-update kinds as shared instances with codes 0 to 7, following the IDL enum pattern of
 * the other types here: value() returns the code, from_int turns a code back into its instance,
 * and readResolve keeps deserialized copies identical to the constants.
 */
package sellatix.cms.idl.Node;

public final class eNodeUpdate implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _GENERAL_UPDATE = 0;
  public static final sellatix.cms.idl.Node.eNodeUpdate GENERAL_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_GENERAL_UPDATE);
  public static final int _NETWORK_UPDATE = 1;
  public static final sellatix.cms.idl.Node.eNodeUpdate NETWORK_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_NETWORK_UPDATE);
  public static final int _IP_NAME_UPDATE = 2;
  public static final sellatix.cms.idl.Node.eNodeUpdate IP_NAME_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_IP_NAME_UPDATE);
  public static final int _TIME_UPDATE = 3;
  public static final sellatix.cms.idl.Node.eNodeUpdate TIME_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_TIME_UPDATE);
  public static final int _POWER_MON_UPDATE = 4;
  public static final sellatix.cms.idl.Node.eNodeUpdate POWER_MON_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_POWER_MON_UPDATE);
  public static final int _PROXY_TNL_UPDATE = 5;
  public static final sellatix.cms.idl.Node.eNodeUpdate PROXY_TNL_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_PROXY_TNL_UPDATE);
  public static final int _FIREWALL_TNL_UPDATE = 6;
  public static final sellatix.cms.idl.Node.eNodeUpdate FIREWALL_TNL_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_FIREWALL_TNL_UPDATE);
  /**
   * LMP_UPDATE, code 7, is the highest; a new kind needs the next code, a case in from_int and a
   * name at the same index in eNodeUpdateHelper's TypeCode.
   */
  public static final int _LMP_UPDATE = 7;
  public static final sellatix.cms.idl.Node.eNodeUpdate LMP_UPDATE = new sellatix.cms.idl.Node.eNodeUpdate(_LMP_UPDATE);

  public int value ()
  {
    return __value;
  }

  public static eNodeUpdate from_int (int value)
  {
    switch (value) {
    case _GENERAL_UPDATE:
      return GENERAL_UPDATE;
    case _NETWORK_UPDATE:
      return NETWORK_UPDATE;
    case _IP_NAME_UPDATE:
      return IP_NAME_UPDATE;
    case _TIME_UPDATE:
      return TIME_UPDATE;
    case _POWER_MON_UPDATE:
      return POWER_MON_UPDATE;
    case _PROXY_TNL_UPDATE:
      return PROXY_TNL_UPDATE;
    case _FIREWALL_TNL_UPDATE:
      return FIREWALL_TNL_UPDATE;
    case _LMP_UPDATE:
      return LMP_UPDATE;
    default:
      // For example from_int(8) or from_int(-1) lands here, so callers decoding a stream get
      // BAD_PARAM instead of a null.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eNodeUpdate (int value)
  {
    __value = value;
  } // ctor

  /**
   * Java deserialization builds a new object, so without this a deserialized TIME_UPDATE would not
   * be == to the constant.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eNodeUpdate
