/*
 * Two-valued enumeration of the APC administrative state, kept as fixed singleton instances that
 * wrap the integer sent on the wire. from_int maps 0 and 1 back to those singletons, and
 * readResolve does the same after Java deserialization, so instances can be compared with ==.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eApcAdminStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int value = (int)(-1);
  public static final int _APC_FORCE_DISABLE = 0;
  public static final sellatix.cms.idl.OpticsTopology.eApcAdminStatus APC_FORCE_DISABLE = new sellatix.cms.idl.OpticsTopology.eApcAdminStatus(_APC_FORCE_DISABLE);
  public static final int _APC_FREE_TO_RUN = 1;
  public static final sellatix.cms.idl.OpticsTopology.eApcAdminStatus APC_FREE_TO_RUN = new sellatix.cms.idl.OpticsTopology.eApcAdminStatus(_APC_FREE_TO_RUN);

  public int value ()
  {
    return this.value;
  }

  public static sellatix.cms.idl.OpticsTopology.eApcAdminStatus from_int (int value)
  {
    switch (value) {
    case _APC_FORCE_DISABLE:
      return APC_FORCE_DISABLE;
    case _APC_FREE_TO_RUN:
      return APC_FREE_TO_RUN;
    default:
      // Any other integer, such as 2, is rejected with BAD_PARAM.
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eApcAdminStatus (int value)
  {
    this.value = value;
  }

  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value());
  }
} // class eApcAdminStatus
