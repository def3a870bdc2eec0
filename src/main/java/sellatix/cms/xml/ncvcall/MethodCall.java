/*
 * Describes one call in a chain: result type, name, target type, argument count and attached
 * sub-expressions, plus a mutable result state. createMethodCall interns zero-argument calls in a
 * static map, so equal ones share one instance and any state recorded on one is seen wherever it
 * is used. Equality and hashing cover every descriptive field and the sub-expressions.
 */
package sellatix.cms.xml.ncvcall;

import java.util.HashMap;
import java.util.LinkedList;

// use createMethodCall to try to avoid multiple copies of equal MethodCall
// being on the heap
class MethodCall {
  /**
   * Maps each first-created zero-argument call to itself; entries are never removed here.
   */
  protected static HashMap zeroMcs = new HashMap();

  public static MethodCall createMethodCall(int callType, String fqType,
					    String fqName, int numArgs) {
    MethodCall mc = new MethodCall(callType, fqType, fqName, numArgs);
    // Calls with arguments are never interned and are always fresh instances.
    if (numArgs != 0) { return mc; }
    // The lookup uses equals together with hashCode(), so equal zero-argument calls share one
    // instance.
    MethodCall canonical = (MethodCall) zeroMcs.get(mc);
    if (canonical != null) { return canonical; } // reuse
    zeroMcs.put(mc, mc);
    return mc;
  }
    
  public int ncvCallState = MemberDef.UNKNOWN_CALL_NCV;
  public final int callType;
  public final String fqType;
  public final String fqTargetType;
  public final String fqName; // fqTargetType.memberName
  public final int numArgs;
  public final LinkedList subMCCalls;

  MethodCall(int callType, String fqType, String fqName, int numArgs) {
    this.callType = callType;
    this.fqType = fqType;
    // The target type is everything before the last dot. For example, "java.util.List.size" gives
    // "java.util.List"; a name without a dot, like the empty typecast name, gives "???".
    int lastDot = fqName.lastIndexOf(".");
    this.fqTargetType = lastDot < 0 ? "???" :
      fqName.substring(0, lastDot);
    this.fqName = fqName;
    this.numArgs = numArgs;
    this.subMCCalls = new LinkedList();
  }

  public int getNcvCallState() { return ncvCallState; }

  public void setNcvCallState(int callState) {
    this.ncvCallState = callState;
  }

  public LinkedList getSubMCCalls() { return subMCCalls; }

  public void addSubMCCall(MethodCallsExpression subCall) {
    subMCCalls.add(subCall);
  }

  public boolean equals(Object o) {
    boolean equals = this == o;
    if (!equals && (o instanceof MethodCall)) {
      MethodCall mc = (MethodCall) o;
      equals = callType == mc.callType &&
	streq(fqName, mc.fqName) && numArgs == mc.numArgs &&
	streq(fqType, mc.fqType) &&
	streq(fqTargetType, mc.fqTargetType);
      if (equals && subMCCalls.size() > 0) {
	// LinkedList equality compares the sub-expressions element by element in order.
	equals = subMCCalls.equals(mc.subMCCalls);
      }
    }
    return equals;
  }

  private static boolean streq(String s1, String s2) {
    // A reference check comes first, then a null-safe equals.
    boolean equals = s1 == s2;
    if (!equals) {
      equals = s1 == null ? s2 == null : s1.equals(s2);
    }
    return equals;
  }

  public int hashCode() {
    return hashCode(null);
  }

  /**
   * The argument is ignored; subMCCalls adds to the hash only when there are sub-expressions.
   */
  public int hashCode(Object o) {
    int hash = 7;
    hash = 13 * hash + callType;
    hash = 13 * hash + strhc(fqName);
    hash = 13 * hash + numArgs;
    hash = 13 * hash + strhc(fqType);
    hash = 13 * hash + strhc(fqTargetType);
    if (subMCCalls.size() > 0) {
      hash = 13 * hash + subMCCalls.hashCode(); // TODO: deep equals?
    }
    return hash;
  }

  private static int strhc(String s1) {
    return s1 == null ? 0 : s1.hashCode();
  }

  public String toString() {
    return "MethodCall: " + callType + "," + fqType + "," +
      fqTargetType + "," + fqName + "," + numArgs;
  }
}
