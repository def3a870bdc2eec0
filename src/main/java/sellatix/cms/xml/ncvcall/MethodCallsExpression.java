package sellatix.cms.xml.ncvcall;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An ordered chain of method calls within one method body, checked for whether any of them reaches
 * an NCV call.
 */
public class MethodCallsExpression {
  public final static int CALL_TYPE = 0;
  public final static int TYPECAST_TYPE = 1;

  // experimental - set to true for max ambiguity check
  public static boolean maxAmbiguityResolution = true;

  private WeakReference parentMethod; // MemberDef
  private LinkedList calls;
  // declared NCV method calls (callee's may vary with subclasses)
  private HashSet calledDeclaredMethods;
  // results per call, overload and NCV class
  private HashMap ncvCallStates;

  public MethodCallsExpression(MemberDef method) {
    this.parentMethod = new WeakReference(method);
    this.calls = new LinkedList();
    this.calledDeclaredMethods = new HashSet();
    this.ncvCallStates = new HashMap();
  }

  public MemberDef getParentMethod() {
    return parentMethod == null ? null : (MemberDef) parentMethod.get();
  }

  public ClassDef getParentClass() {
    MemberDef method = getParentMethod();
    return method == null ? null : method.getParentClass();
  }

  public void addNewMethodCall(String fqType, String fqName, int numArgs) {
    calls.add(MethodCall.createMethodCall(CALL_TYPE, fqType, fqName, numArgs));
  }
    
  public void addNewTypecast(String fqType) {
    // name is irrelevant and unused, uses fqType instead
    calls.add(MethodCall.createMethodCall(TYPECAST_TYPE, fqType, "", 0));
  }
    
  public void addSubMCExpression(MethodCallsExpression subMCExpression) {
    // Attaches to the most recently added call; calls must be non-empty or getLast throws.
    MethodCall mc = (MethodCall)(calls.getLast());
    // An interned zero-argument call is shared, so it takes sub calls only as its own copy.
    if (mc.numArgs == 0 && mc.subMCCalls.size() == 0) {
      calls.removeLast();
      calls.add(mc = new MethodCall(mc.callType, mc.fqType, mc.fqName, mc.numArgs));
    }
    mc.addSubMCCall(subMCExpression);
  }

  public LinkedList getMethodCalls() { return calls; }

  public boolean isNcvCallDone(ClassDef ncvClass) {
    MemberDef parentMethod = getParentMethod();
    ClassDef parentClass = getParentClass();
    boolean done = false;
    Iterator iter = calls.iterator();
    MethodCall mc = null;
    while (iter.hasNext()) {
      mc = (MethodCall)(iter.next());
      String fqTargetType = mc.fqTargetType;
      ClassDef targetClass = ClassDefs.getClassDef(fqTargetType);
      // Falls back to inner classes; a type that cannot be found is treated as not calling NCV.
      if (targetClass == null) {
	targetClass = ClassDefs.getInnerClassDef(fqTargetType);
	if (targetClass == null) {
	  // unable to find the type, assume no NCV for now
	  continue;
	}
      }
      int ncvState;
      if (maxAmbiguityResolution) {
	ncvState = ncvCallAmbig(mc, targetClass, parentClass, ncvClass);
      } else {
	ncvState = ncvCall(mc,  targetClass, parentClass, ncvClass);
      }
      if (ncvState == MemberDef.DOES_CALL_NCV) {
	done = true;
	break;
      }
    }
    // Calls made on this class itself were recorded in calledDeclaredMethods; when the search is
    // for a subclass, that subclass's overrides are checked as well.
    if (!done && ncvClass != null && ncvClass != parentClass) {
      iter = calledDeclaredMethods.iterator();
      while (iter.hasNext()) {
	mc = (MethodCall)(iter.next());
	MemberDef override = ncvClass.getOverride
	  (mc.fqType, mc.fqName, mc.numArgs, parentClass);
	if (override != null) {
	  if (override.isNcvCallDone(ncvClass)) {
	    done = true;
	    break;
	  }
	}
      }
    }
    return done;
  }

  private int ncvCall(MethodCall mc, ClassDef targetClassDef, ClassDef myClass,
		      ClassDef ncvClass) {
    return ncvCall
      (mc, targetClassDef,
       targetClassDef.getMethodDef(mc.fqName, mc.numArgs, true),
       myClass, ncvClass);
  }

  // alas, ambiguity is tricky to resolve correctly because of
  // declared vs actual types of common supertype vars
  private int ncvCallAmbig(MethodCall mc, ClassDef targetClassDef,
			   ClassDef myClass, ClassDef ncvClass) {
    Object targets =
      targetClassDef.getOverloaded(mc.fqName, mc.numArgs, true, false);
    if (targets == null) {
      return MemberDef.DOES_NOT_CALL_NCV;
    } else if (targets instanceof MemberDef) {
      return ncvCall(mc, targetClassDef,
		     (MemberDef) targets, myClass, ncvClass);
    } else {
      int notNcvCall = 0;
      int isNcvCall = 0;
      int ambigNcvCall = 0;
      int val = 0;
      List list = (List) targets;
      int size = list.size();
      Iterator iter = list.iterator();
      MemberDef memberDef = null;
      while (iter.hasNext()) {
	memberDef = (MemberDef)(iter.next());
	val = ncvCall(mc, targetClassDef, memberDef, myClass, ncvClass);
	switch (val) {
	case MemberDef.DOES_CALL_NCV:
	  ++isNcvCall;
	  break;
	case MemberDef.DOES_NOT_CALL_NCV:
	  ++notNcvCall;
	  break;
	case MemberDef.AMBIG_CALL_NCV:
	  ++ambigNcvCall;
	  break;
	}
      }
      // With several overloads the result is only definite when every overload agrees; any mix
      // gives AMBIG_CALL_NCV.
      if (isNcvCall == size) {
	val = MemberDef.DOES_CALL_NCV;
      } else if (notNcvCall == size) {
	val = MemberDef.DOES_NOT_CALL_NCV;
      } else {
	val = MemberDef.AMBIG_CALL_NCV;
      }
      return val;
    }
  }

  private int ncvCall(MethodCall mc, ClassDef targetClassDef,
		      MemberDef methodDef, ClassDef myClass,
		      ClassDef ncvClass) {
    if (mc.fqTargetType.equals(myClass.getFqName())) {
      // not referred off of another variable, can't just use it
      calledDeclaredMethods.add(mc);
    }
    List cacheKey = Arrays.asList(new Object[] {mc, methodDef, ncvClass});
    Integer cached = (Integer) ncvCallStates.get(cacheKey);
    int callState = cached == null ? MemberDef.UNKNOWN_CALL_NCV : cached.intValue();
    // A cached result for the same call, overload and NCV class is returned as is.
    if (callState != MemberDef.UNKNOWN_CALL_NCV) {
      return callState;
    }
    callState = MemberDef.DOES_NOT_CALL_NCV;
    boolean outerGuardHit = MemberDef.guardHit;
    MemberDef.guardHit = false;
    MethodCallsExpression subMCExpression = null;
    Iterator subMCIter = null;
    // a static call without sub calls must be something like
    // Boolean.valueOf()
    if (methodDef != null &&
	(mc.subMCCalls.size() != 0 || !methodDef.isStatic())) {
      if (methodDef.isDirectNcvCall(targetClassDef) ||
	  methodDef.isNcvCallDone(ncvClass)) {
	callState = MemberDef.DOES_CALL_NCV;
      } else {
	// otherwise, we have to call subMCs, if any
	subMCIter = mc.subMCCalls.iterator();
	while (subMCIter.hasNext()) {
	  subMCExpression = (MethodCallsExpression)(subMCIter.next());
	  if (subMCExpression.isNcvCallDone(ncvClass)) {
	    callState = MemberDef.DOES_CALL_NCV;
	    break;
	  }
	}
      }
    }
    // Caches the result for this call, overload and NCV class; the MethodCall also records it,
    // shared wherever the call appears because of interning. A negative answer cut short by the
    // recursion guard is not cached.
    if (callState == MemberDef.DOES_CALL_NCV || !MemberDef.guardHit) {
      ncvCallStates.put(cacheKey, new Integer(callState));
      mc.setNcvCallState(callState);
    }
    MemberDef.guardHit |= outerGuardHit;
    return callState;
  }

  public boolean equals(Object o) {
    boolean equals = this == o;
    if (!equals && (o instanceof MethodCallsExpression)) {
      MethodCallsExpression expression = (MethodCallsExpression) o;
      equals = calls.equals(expression.calls);
    }
    return equals;
  }

  public int hashCode() {
    return calls.hashCode();
  }
}
