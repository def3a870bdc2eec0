package sellatix.cms.ncp;

/**
 * The protection operations applied to a path-protected span, as INetCircuitSpan.getProtectionOp
 * reports them; the names are those of NetworkDefaults.spanProtectionOPToString.
 */
public interface ISpanProtectionOp
{
  static final int CLEAR = 0;
  static final int MANUAL = 1;
  /**
   * No operation has value 2.
   */
  static final int FORCE = 3;
  static final int LOCKOUT_OF_PROTECTION = 4;
}
