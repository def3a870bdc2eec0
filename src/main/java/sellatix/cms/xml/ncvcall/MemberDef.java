/*
 * Models a field or method of a parsed class. For a method, it also holds the method's local
 * variable declarations and the finished call expressions of its body. While a body is parsed,
 * callers feed the current MCExpressionBuilder. pushBuilder and popBuilder nest builders, so an
 * inner expression becomes a sub-call of its enclosing builder, and an outermost one is stored in
 * mcExpressions. isNcvCallDone then searches those expressions recursively. A visited flag and the
 * shared static guardHit stop endless recursion and keep negatives cut short by it out of the
 * cached callNcvState.
 */
package sellatix.cms.xml.ncvcall;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

public class MemberDef extends ClassMember {
  /**
   * Values for callNcvState and for MethodCall results; AMBIG_CALL_NCV arises when the overloads
   * of a call disagree.
   */
  public final static int UNKNOWN_CALL_NCV = 0;
  public final static int AMBIG_CALL_NCV = 1;
  public final static int DOES_CALL_NCV = 2;
  public final static int DOES_NOT_CALL_NCV = 3;

  private int accessControl;
  private boolean isStatic;
  private String fqMemType;
  private LinkedList argTypes;
  /**
   * Decl entries in declaration order, parameters first.
   */
  private LinkedList variables;
  private LinkedList mcExpressions;

  /**
   * builderStack holds the enclosing builders; its last element is the direct parent of the
   * current builder.
   */
  private MCExpressionBuilder builder;
  private LinkedList builderStack;
  /**
   * True only while isNcvCallDone on this method is still running.
   */
  private boolean visited;
  /**
   * Cached result, set only when the NCV class is null or is this method's own class.
   */
  private int callNcvState = UNKNOWN_CALL_NCV;
  // Set when a search stops at a method already on the search path.
  static boolean guardHit;

  // field def constructor
  public MemberDef(ClassDef parent, String memType, String name) {
    // Fields leave argTypes, variables, mcExpressions and builder null, so the method-only
    // operations need a method-built member.
    super(parent, FIELD, name);
    this.fqMemType = memType;
    this.accessControl = PACKAGE_ACCESS;
  }

  // method def constructor
  public MemberDef(int access, boolean isStatic, ClassDef parent,
		   String returnType, String name,
		   LinkedList argTypes, LinkedList argNames) {
    super(parent, METHOD, name);
    this.fqMemType = returnType;
    this.argTypes = argTypes;
    variables = new LinkedList();
    mcExpressions = new LinkedList();
    // variables must already exist, because each parameter is appended as a declaration with its
    // type resolved through the parent class.
    addVariableDecls(argTypes, argNames); // looks at null
    builder = new MCExpressionBuilder(this);
    this.accessControl = access;
    this.isStatic = isStatic;
  }

  public String getFqMemType() { return fqMemType; }

  public LinkedList getArgTypes() { return argTypes; }

  public int getNumArgTypes() {
    return argTypes == null ? 0 : argTypes.size();
  }

  public boolean isPrivate() {
    return accessControl == PRIVATE_ACCESS;
  }

  public boolean isStatic() { return isStatic; }

  public boolean unknownToCallNcv() {
    return callNcvState == UNKNOWN_CALL_NCV;
  }

  public boolean doesCallNcv() {
    return callNcvState == DOES_CALL_NCV;
  }

  public boolean doesNotCallNcv() {
    return callNcvState == DOES_NOT_CALL_NCV;
  }

  public int getCallNcvState() { return callNcvState; }

  public void setCallNcvState(int callNcvState) {
    this.callNcvState = callNcvState;
  }

  public boolean wasVisited() { return visited; }

  public boolean visit() {
    visited = true;
    return true;
  }

  public boolean unvisit() {
    visited = false;
    return false;
  }

  public String getVariableDecl(String name) {
    // Searches from the newest declaration backward, so a later declaration with the same name
    // shadows an earlier one; an unknown name gives null.
    ListIterator iter = variables.listIterator(variables.size());
    String fqType = null;
    while (iter.hasPrevious()) {
      Decl decl = (Decl) iter.previous();
      if (decl.name.equals(name)) {
	fqType = decl.fqType;
	break;
      }
    }
    return fqType;
  }

  public void addVariableDecl(String type, String name) {
    String fqType = getParentClass().resolveType(type);
    variables.add(new Decl(fqType, name));
  }

  public void addVariableDecls(LinkedList types, LinkedList names) {
    if (types == null) { return; }
    Iterator iType = types.iterator();
    // names must have at least as many entries as types.
    Iterator iName = names.iterator();
    while (iType.hasNext()) {
      addVariableDecl((String) iType.next(), (String) iName.next());
    }
  }

  public MCExpressionBuilder getBuilder() { return builder; }

  public boolean isCallDepthGreater(int newDepth) {
    int baseDepth = builder.getLastCallDepth();
    // For example, with a last depth of 2, a new depth of 3 is greater. Before any depth is
    // recorded (-1), or at depth 0, this is always false.
    if (baseDepth <= 0) { return false; }
    return newDepth > baseDepth;
  }

  public boolean isCallDepthLesser(int newDepth) {
    // While the last depth is still -1, no non-negative depth counts as lesser.
    return newDepth < builder.getLastCallDepth();
  }

  public MCExpressionBuilder resetBuilder() {
    // The old builder is dropped without being finished, so its collected items are discarded.
    builder = new MCExpressionBuilder(this);
    return builder;
  }

  public MCExpressionBuilder pushBuilder() {
    if (builderStack == null) {
      builderStack = new LinkedList();
    }
    builderStack.add(builder);
    builder = new MCExpressionBuilder(this);
    return builder;
  }

  public MCExpressionBuilder popBuilder() {
    // The current builder is finished while it is still inside builderStack, so its expression
    // goes to the enclosing builder. With an empty stack it is stored in mcExpressions, and the
    // finished builder stays current.
    finishBuilder();
    if (builderStack == null || builderStack.size() == 0) { return null; }
    builder = (MCExpressionBuilder)(builderStack.removeLast());
    return builder;
  }
    
  // in case there's a problem
  public void popAllBuilder() {
    if (builderStack != null) {
      while (builderStack.size() > 0) {
	popBuilder();
      }
    }
    // Stores the outermost expression once everything nested has been folded into it.
    finishBuilder();
  }
    
  public void finishBuilder() {
    if (builder == null) { return; }
    MethodCallsExpression mc = builder.finish(this);
    if (mc == null) { return; }
    if (builderStack == null || builderStack.size() <= 0) {
      addMCExpression(mc);
    } else {
      ((MCExpressionBuilder)(builderStack.getLast()))
	.addSubCall(mc);
    }
  }

  public boolean unusedBuilder() {
    return builder.unused();
  }

  public boolean isTypeCastOnTopOfStack() {
    return builder.isTypeCastOnTopOfStack();
  }

  private void addMCExpression(MethodCallsExpression mc) {
    mcExpressions.add(mc);
  }

  /**
   * Accepts only non-void methods without parameters; fields fail the METHOD check.
   */
  public boolean isStateCandidate() {
    return getMemType() == METHOD &&
      !fqMemType.equals("void") &&
      (argTypes == null || argTypes.size() == 0);
  }

  public boolean isNcvCallDone(ClassDef ncvClass) {
    try {
    // Re-entering a method already on the search path answers false and marks guardHit, so callers
    // don't cache that negative.
    if (wasVisited()) {
      guardHit = true;
      return false;
    } else {
      visit();
    }
    // A cached positive is trusted for any NCV class.
    boolean yes = doesCallNcv();
    if (yes) {
      unvisit();
      return true;
    }

    ClassDef classDef = getParentClass();
    boolean useNcvStateOptimization = (ncvClass == null ||
				       ncvClass == classDef);
    // A cached negative is reused only when the optimization applies; otherwise every stored
    // expression is searched until one reaches an NCV call.
    if (!useNcvStateOptimization || !doesNotCallNcv()) {
      boolean outerGuardHit = guardHit;
      guardHit = false;
      Iterator iter = mcExpressions.iterator();
      while (iter.hasNext() && !yes) {
	MethodCallsExpression mc =
	  (MethodCallsExpression)(iter.next());
	yes = mc.isNcvCallDone(ncvClass);
      }
      if (useNcvStateOptimization && (yes || !guardHit)) {
	// only possible when done by the most specific/derived
	// class so that class-hierarchy optimizations are not
	// possible; a negative answer cut short by the recursion
	// guard is not stored
	setCallNcvState(yes ? DOES_CALL_NCV : DOES_NOT_CALL_NCV);
      }
      guardHit |= outerGuardHit;
    }
    unvisit();
    return yes;
    } catch (RuntimeException e) {
      System.out.println("### runtime error: " + e);
      e.printStackTrace(System.out);
      throw e;
    }
  }

  public boolean isDirectNcvCall(ClassDef ncvClass) {
    boolean isDirectNcv = false;
    if (ncvClass.isDirectNcv()) {
      String name = getFqName();
      int lastDot = name.lastIndexOf(".");
      // For example, "a.B.getX" gives "getX", which counts as direct when the target class is
      // flagged as direct.
      String shortName = name.substring(lastDot + 1);
      // TODO: look for NCV methods via bytecode
      if (shortName.startsWith("get") ||
	  shortName.startsWith("set")) {
	isDirectNcv = true;
      }
    }
    return isDirectNcv;
  }

  public int hashCode() {
    int memTypeHash = fqMemType.hashCode();
    int nameHash = fqName.hashCode();
    int hash = getMemType() + 17 * memTypeHash + 17 * nameHash;
    // A null or empty argTypes both count as zero arguments, matching how equals compares them.
    int numArgs = argTypes == null ? 0 : argTypes.size();
    if (numArgs > 0) {
      Iterator iter = argTypes.iterator();
      while (iter.hasNext()) {
	hash += 17 * (iter.next().hashCode());
      }
    }
    return hash;
  }

  public boolean equals(Object o) {
    if (o == this) { return true; }
    boolean equals = (o instanceof MemberDef);
    if (equals) {
      MemberDef memberDef = (MemberDef) o;
      equals = fqMemType.equals(memberDef.fqMemType) &&
        fqName.equals(memberDef.fqName);
      if (!equals) { return false; }
      int numArgs = argTypes == null ? 0 : argTypes.size();
      int nArgs = memberDef.argTypes == null ? 0 :
        memberDef.argTypes.size();
      // Argument types are compared pairwise in order after the counts match.
      if (numArgs != nArgs) { return false; }
      else if (numArgs == 0) { return true; } // equal
      Iterator iter = argTypes.iterator();
      Iterator iter2 = memberDef.argTypes.iterator();
      while (equals && iter.hasNext()) {
        equals &= iter.next().equals(iter2.next());
      }
    }
    return equals;
  }
}
