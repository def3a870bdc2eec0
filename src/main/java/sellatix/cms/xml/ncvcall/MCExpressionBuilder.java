/*
 * Collects the parts of one chained call expression in a method body onto a list used as a stack.
 * Each part's fully qualified type is resolved against the owning method's local variables, its
 * class, and ClassDefs. Each added call looks up its return type so that the next chained call can
 * be resolved against it. finish walks the list once from front to back and turns the call items
 * into a MethodCallsExpression, attaching runs of nested expressions of the same depth. A builder
 * can be finished only once; any later finish returns null.
 */
package sellatix.cms.xml.ncvcall;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

public class MCExpressionBuilder {
  /**
   * Kinds of stack Item. finish turns only PIDENT_CALL and PRIM_CALL items into calls, and
   * SUB_CALL items into nested expressions; typecast and access items only feed type resolution.
   */
  public final static int PIDENT_CALL = 1;
  public final static int PRIM_CALL = 2;
  public final static int TYPECAST = 3;
  public final static int FIELD_VAR_ACCESS = 4;
  public final static int STATIC_TYPE_ACCESS = 5;
  public final static int SUB_CALL = 6;

  // keep this was a weak reference to allow GC to clean up
  // everything ASAP
  private WeakReference parentMethod;
  /**
   * The last element is the top, which addPrimCall and isTypeCastOnTopOfStack read.
   */
  private LinkedList stack;
  /**
   * Both stay -1 until an add call records them; MemberDef.isCallDepthGreater treats any depth <=
   * 0 as having no base depth.
   */
  private int lastCallDepth = -1;
  private int lastNumArgs = -1;
  /**
   * Counts pushed Items but not sub-expressions, so unused() stays true for a builder that only
   * received sub-calls.
   */
  private int numPushes;
  private boolean finished;

  public MCExpressionBuilder (MemberDef parentMethod) {
    this.parentMethod = new WeakReference(parentMethod);
    this.stack = new LinkedList();
  }

  public MemberDef getParentMethod() {
    Object ref = parentMethod.get();
    // Null once the owning MemberDef is no longer strongly reachable.
    return ref == null ? null : (MemberDef) ref;
  }

  public ClassDef getParentClass() {
    return getParentMethod().getParentClass();
  }

  public void addPIdentCall(String ident,
			    int numArgs, int callDepth) {
    lastCallDepth = callDepth;
    lastNumArgs = numArgs;
    // A dotted ident is split at its last dot. For example, "list.size" with a local list of type
    // java.util.List first pushes a FIELD_VAR_ACCESS item for "list", then gives the name
    // "java.util.List.size".
    int lastDot = ident.lastIndexOf(".");
    String fqReturnName = "???";
    String fqParentType = null;
    String shortName;
    if (lastDot < 0) {
      // just a method from the current class
      // TODO: is it reference to an inner class, field?
      shortName = ident;
      // If no member matches, the name stays "???" and the parent type stays null.
      ClassMember member = getParentClass().resolveName(shortName, numArgs);
      if (member != null) {
	fqParentType = member.getParentClass().getFqName();
	fqReturnName = member.getFqName();
      }
    } else {
      shortName = ident.substring(lastDot + 1);
      Item parent = addFieldVarAccess(ident.substring(0, lastDot));
      // If the qualifier can't be resolved, both the parent type and the qualifier of the name
      // become "???".
      fqParentType = parent == null ? "???" : parent.fqType;
      fqReturnName = fqParentType + "." + shortName;
    }
    // This becomes "???" when ClassDefs has no entry for the parent type, so the next chained call
    // can't be resolved either.
    String fqReturnType =
      resolveFqReturnType(fqParentType, shortName, numArgs);
    push(new Item(PIDENT_CALL, fqReturnType, fqReturnName,
		  numArgs, callDepth));
  }

  public void addPrimCall(String methName, int numArgs, int callDepth) {
    lastCallDepth = callDepth;
    lastNumArgs = numArgs;
    // A call is chained onto the type of the top item. With an empty stack or a SUB_CALL on top,
    // nothing is pushed, but the depth and argument count are still recorded.
    Item item = top();
    if (item != null) {
      int callType = item.callType;
      switch (callType) {
      case PIDENT_CALL:
      case PRIM_CALL:
      case TYPECAST:
      case FIELD_VAR_ACCESS:
      case STATIC_TYPE_ACCESS:
	String fqType = item.fqType;
	String fqReturnType =
	  resolveFqReturnType(fqType, methName, numArgs);
	push(new Item(PRIM_CALL, fqReturnType, fqType +
		      "." + methName, numArgs, callDepth));
      } // switch
    } // !=null
  } // addPrimCall()

  /**
   * Local variables win over class members. A local yields its declared type. A field yields its
   * member type and fully qualified name. A class or inner class yields a static-type item whose
   * type and name are both the class name. Anything else pushes nothing and returns null. Unlike
   * the call methods, this does not record a call depth.
   */
  public Item addFieldVarAccess(String fqName) {
    String fqReturnType = "???";
    Item item = null;
    Object ref = resolveName(fqName);
    if (ref instanceof String) {
      fqReturnType = (String) ref;
      item = new Item(FIELD_VAR_ACCESS, fqReturnType, fqName);
    } else if (ref instanceof ClassMember) {
      ClassMember member = (ClassMember) ref;
      int memType = member.getMemType();
      if (memType == ITypeConstants.FIELD) { // field
	MemberDef decl = (MemberDef) member;
	fqReturnType = decl.getFqMemType();
	fqName = decl.getFqName();
	item = new Item(FIELD_VAR_ACCESS, fqReturnType, fqName);
      } else if (memType == ITypeConstants.GLOBAL_CLASS ||
		 memType == ITypeConstants.INNER_CLASS) { // class or inner class
	fqReturnType = member.getFqName();
	item = new Item(STATIC_TYPE_ACCESS, fqReturnType, fqReturnType);
      }
    }
    if (item != null) {
      push(item);
    }
    return item;
  }

  public void addTypecast(String type, int callDepth) {
    lastCallDepth = callDepth;
    String fqType = resolveFqType(type);
    // The cast item itself produces no call in finish, but a following addPrimCall resolves
    // against the cast type.
    push(new Item(TYPECAST, fqType, callDepth));
  }

  public boolean isTypeCastOnTopOfStack() {
    boolean yes = false;
    if (stack.size() > 0) {
      Item item = (top());
      if (item.callType == TYPECAST) { yes = true; }
    }
    return yes;
  }

  public void addSubCall(MethodCallsExpression subCall) {
    push(subCall);
  }

  public int getLastCallDepth() { return lastCallDepth; }

  public int getLastNumArgs() { return lastNumArgs; }

  public MethodCallsExpression finish(MemberDef callingMethod) {
    // Only the first finish builds a result, so MemberDef can call finishBuilder repeatedly
    // without storing the same expression twice.
    if (finished) { return null; } // perhaps log ??
    finished = true;

    String fqName = callingMethod.getFqName();
    MethodCallsExpression mc = new MethodCallsExpression(callingMethod);
    Item pending = null;
    Iterator iter = stack.iterator();
    LinkedList subCalls = null;
    // pending is tested along with the iterator, so an item read ahead while collecting sub-calls
    // is still processed after the iterator runs dry.
    while (pending != null || iter.hasNext()) {
      Item item;
      if (pending == null) {
	item = (Item)(iter.next());
      } else {
	item = pending;
	pending = null;
      }
      switch (item.callType) {
      case PIDENT_CALL:
      case PRIM_CALL:
	mc.addNewMethodCall(item.fqType, item.fqName, item.numArgs);
	// After each call is added, every expression in the most recently collected run is attached to
	// it.
	if (subCalls != null) {
	  Iterator iter2 = subCalls.iterator();
	  while (iter2.hasNext()) {
	    Item sub = (Item)(iter2.next());
	    mc.addSubMCExpression(sub.methodCall);
	  }
	}
	break;
      case SUB_CALL:
	// This gathers consecutive SUB_CALL items at the depth of the first one. For example, [SUB d2,
	// SUB d2, PRIM] collects both subs, and then the PRIM call is added with both attached.
	subCalls = new LinkedList();
	int depth = item.callDepth;
	subCalls.add(item);
	while (iter.hasNext()) {
	  Item sub = (Item)(iter.next());
	  if (sub.callType == SUB_CALL && sub.callDepth == depth) {
	    subCalls.add(sub);
	  } else {
	    // A non-matching item ends the run and is handled on the next loop pass instead of being
	    // lost.
	    pending = sub; // continue processing it
	    break;
	  }
	}
      } // switch
    } // while iter.hasNext
    return mc;
  }

  private Object resolveName(String name) {
    // A hit here returns the local's type String; otherwise the result is whatever the class
    // resolves, which addFieldVarAccess distinguishes with instanceof.
    String temp = getLocalVariable(name);
    if (temp != null) {
      return temp;
    }
    ClassDef classDef = getParentClass();
    Object memberDef = classDef.resolveName(name);

    return memberDef;
  }

  private String getLocalVariable(String name) {
    MemberDef method = getParentMethod();
    return method.getVariableDecl(name);
  }

  private String resolveFqType(String name) {
    return getParentClass().resolveType(name);
  }

  private String resolveFqReturnType(String fqParentType,
				     String entityName,
				     int numArgs) {
    ClassDef parentDef = ClassDefs.getClassDef(fqParentType);
    if (parentDef == null) { return "???"; }
    return parentDef.resolveReturnType(entityName, numArgs, 0);
  }

  private void push(Item item) {
    ++numPushes;
    stack.add(item);
  }

  private void push(MethodCallsExpression subCall) {
    stack.add(new Item(subCall));
  }

  private Item pop() {
    return stack.size() == 0 ? null : (Item) stack.removeLast();
  }

  private Item top() {
    return stack.size() == 0 ? null : (Item) stack.getLast();
  }

  public boolean unused() {
    return numPushes == 0;
  }
}
