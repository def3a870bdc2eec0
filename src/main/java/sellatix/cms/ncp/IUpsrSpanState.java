package sellatix.cms.ncp;

// This interface defines the state constants of a span of a path protected circuit at one of
// its nodes (NetCircuitSpan.getSpanState(), getUpsrSpanState()).
//
public interface IUpsrSpanState
{
  /**
   * Plain int codes 0 to 3; span states are compared against these values.
   */
  static final int ACTIVE = 0;
  static final int STANDBY = 1;
  static final int BOTH = 2;
  static final int UNUSED = 3;
}
