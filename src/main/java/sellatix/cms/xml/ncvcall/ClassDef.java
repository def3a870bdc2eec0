/*
 * Models one parsed Java class: its fields, overloaded methods, inner classes, superclass and
 * enclosing class, registering global and inner instances in the static ClassDefs tables as they
 * are built. Name and type lookups search this class, then its superclass chain, then enclosing
 * classes. Failing that, the name goes through the ImportResolver, and a class with no ClassDef
 * yet is parsed on demand through the IParsingManager before the lookup is retried. Member names
 * without a dot are qualified with this class's fully qualified name. Further queries collect or
 * count overloads by argument count, find overrides and log state-candidate methods flagged by
 * MemberDef.
 */
package sellatix.cms.xml.ncvcall;

import sellatix.util.antlr.StopException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ClassDef extends ClassMember
{
  /**
   * Sentinel for the extra argument of resolveName: -1 means look up a field, while any value of
   * zero or more is the argument count of a method.
   */
  private static final int FIELD_NUM_ARGS = -1;

  /**
   * When true, resolveName logs names it could not resolve, except those under the java., org. and
   * jacorb. prefixes.
   */
  public static boolean verbose = false;

  private ImportResolver importResolver;
  private ClassDef superClass;
  /**
   * Fields, methods and inner classes in the order they were added; duplicates rejected by
   * addFieldDef and addMethodDef are not appended.
   */
  private ArrayList classMembers;
  private HashMap innerClassDefs;
  private HashMap fieldDefs;
  /**
   * Method name to a HashSet of MemberDef overloads; order within a set is unspecified, so "first
   * match" lookups below may pick any overload of the right arity.
   */
  private HashMap methodDefs;
  /**
   * Returned by resolveName for "this", typed as this class.
   */
  private MemberDef thisFieldDef;
  private IParsingManager parsingManager;

  public ClassDef (ClassDef parentClass, int memtype, ImportResolver importResolver, String fqName, IParsingManager parsingManager)
  {
    super (parentClass, memtype, fqName);
    this.importResolver = importResolver;
    // Asked before registration, but the StopException is thrown only at the end, so a stopped
    // class is still entered in its parent and in ClassDefs.
    boolean doContinueParsing = parsingManager.doContinueParsing (importResolver.getPackage(), fqName);
    classMembers = new ArrayList();
    innerClassDefs = new HashMap();
    fieldDefs = new HashMap();
    methodDefs = new HashMap();
    // Inner classes join their enclosing class's maps and the inner table, and global classes join
    // the global table; any other combination registers nowhere.
    if (parentClass != null && memtype == ClassMember.INNER_CLASS)
    {
      parentClass.innerClassDefs.put (fqName, this);
      parentClass.classMembers.add (this);
      ClassDefs.addInnerClassDef (this);
    }
    else if (memtype == ClassMember.GLOBAL_CLASS)
    {
      ClassDefs.addClassDef (this);
    }
    this.parsingManager = parsingManager;
    this.thisFieldDef = new MemberDef (this, getFqName(), "this");
    if (!doContinueParsing)
      throw new StopException ("stop parsing detected at the class decl phase in: " + fqName);
  }

  /**
   * Only the first superclass set is kept; later calls are ignored.
   */
  public void addSuperClassDef (ClassDef superClass)
  {
    if (this.superClass == null)
      this.superClass = superClass;
  }

  public void addFieldDef (String fqType, String fieldName)
  {
    // An existing field of that name wins, and the later declaration and its type are dropped.
    if (getFieldDef (fieldName) != null)
      return;
    fqType = resolveType (fqType);
    MemberDef memberDef = new MemberDef (this, fqType, fieldName);
    fieldDefs.put (fieldName, memberDef);
    classMembers.add (memberDef);
  }

  public MemberDef addMethodDef (String access, boolean isStatic, String fqMemType, String fqName, LinkedList argTypes, LinkedList throwedTypes)
  {
    int accessControl = determineAccessControl (access);
    fqMemType = resolveType (fqMemType);
    // Null and empty argument lists both yield an empty resolved list, so a no-argument method is
    // stored with an empty list rather than null.
    int numArgTypes = (argTypes == null ? 0 : argTypes.size());
    LinkedList resolvedArgTypes = new LinkedList();
    if (numArgTypes > 0)
      for (Iterator it = argTypes.iterator(); it.hasNext(); )
        resolvedArgTypes.add (resolveType ((String)it.next()));
    MemberDef memberDef;
    // Same name and identical resolved argument types return the existing MemberDef unchanged,
    // ignoring the new access, static flag, return type and thrown types.
    if ((memberDef = findMethod (fqName, resolvedArgTypes)) != null)
      return memberDef;
    memberDef = new MemberDef (accessControl, isStatic, this, fqMemType, fqName, resolvedArgTypes, throwedTypes);
    HashSet methodDefs = (HashSet)this.methodDefs.get (fqName);
    if (methodDefs == null)
      this.methodDefs.put (fqName, methodDefs = new HashSet());
    methodDefs.add (memberDef);
    classMembers.add (memberDef);
    return memberDef;
  }

  /**
   * Qualifies a dotless name with this class's name, e.g. "run" becomes "pkg.Cls.run"; names
   * containing any dot are returned as given.
   */
  private String fq (String fqName)
  {
    String resultType = fqName;
    if (fqName.indexOf (".") < 0)
      resultType = getFqName() + "." + fqName;
    return resultType;
  }

  /**
   * Keeps the text after the last dot, e.g. "pkg.Cls.run" becomes "run".
   */
  private String defq (String fqName)
  {
    String deFqName = fqName;
    int lastIndexOf = fqName.lastIndexOf (".");
    if (lastIndexOf >= 0)
      deFqName = fqName.substring (lastIndexOf + 1);
    return deFqName;
  }

  public ClassDef getInnerClassDef (String fqName)
  {
    fqName = fq (fqName);
    return (ClassDef)innerClassDefs.get (fqName);
  }

  public MemberDef getFieldDef (String fqName)
  {
    fqName = fq (fqName);
    return (MemberDef)fieldDefs.get (fqName);
  }

  public HashSet getMethodDef (String fqName)
  {
    fqName = fq (fqName);
    return (HashSet)methodDefs.get (fqName);
  }

  public MemberDef getMethodDef (String fqName, int numArgTypes)
  {
    return getMethodDef (fqName, numArgTypes, false);
  }

  /**
   * Returns the first overload, in set order, with exactly numArgTypes arguments. With deep set
   * and no local match, the last segment is requalified for the superclass, e.g. "pkg.B.run"
   * becomes "pkg.A.run", and the search recurses up the chain.
   */
  public MemberDef getMethodDef (String fqName, int numArgTypes, boolean deep)
  {
    fqName = fq (fqName);
    MemberDef memberDef = null;
    HashSet methodDefs = (HashSet)this.methodDefs.get (fqName);
    if (methodDefs != null)
    {
      MemberDef temp;
      Iterator it;
      for (it = methodDefs.iterator(); it.hasNext() && memberDef == null; )
        if ((temp = (MemberDef)it.next()).getNumArgTypes() == numArgTypes)
          memberDef = temp;
    }
    if (memberDef == null && deep && superClass != null)
    {
      int lastIndexOf = fqName.lastIndexOf (".");
      String tempFqName = (lastIndexOf < 0 ? fqName : superClass.getFqName() + "." + fqName.substring (lastIndexOf + 1));
      memberDef = superClass.getMethodDef (tempFqName, numArgTypes, deep);
    }
    return memberDef;
  }

  public ClassMember resolveName (String name)
  {
    return resolveName (name, FIELD_NUM_ARGS);
  }

  /**
   * Tries "this", then members visible through _resolveName, then the import resolver without a
   * source-path check; returns null when nothing matches.
   */
  public ClassMember resolveName (String name, int extra)
  {
    ClassMember resolvedName = null;
    if (name == null)
      return resolvedName;
    if (name.equals ("this"))
      return thisFieldDef;

    if ((resolvedName = _resolveName (name, true, extra)) != null)
      return resolvedName;

    String fqName = importResolver.resolve (name, false);
    // Names under these prefixes are never parsed from the source path and are never logged as
    // unresolved.
    boolean isExternalName = (fqName != null
                              && (fqName.startsWith ("java.")
                                  || fqName.startsWith ("org.")
                                  || fqName.startsWith ("jacorb.")));
    ClassDef deep = ClassDefs.getClassDef (fqName);
    // Parses the source on demand, then resolves again with the source-path check so the name can
    // map to the newly registered class; a parse failure is only logged.
    if (deep == null && fqName != null && !isExternalName)
    {
      String filePath = importResolver.getSourcePathResolver().findInSourcePath (fqName);
      if (filePath != null)
      {
        try
        {
          parsingManager.parseFile (filePath);
        }
        catch (Exception e)
        {
          parsingManager.logln ("error parsing file: " + fqName + " - " + e);
        }
        fqName = importResolver.resolve (name);
        deep = ClassDefs.getClassDef (fqName);
      }
    }
    // Delegating with fqName, which is deep's own name, makes deep's _resolveName return deep, so
    // a name resolving to another registered class yields that ClassDef.
    if (deep != null && deep != this)
    {
      resolvedName = deep.resolveName (fqName, extra);
      if (resolvedName != null)
        return resolvedName;
    }
    if (!isExternalName)
    {
      if (verbose)
      {
        if (extra == ClassDef.FIELD_NUM_ARGS)
          parsingManager.logln ("cannot resolve name: " + name + " via " + getFqName());
        else
          parsingManager.logln ("cannot resolve method name: " + name + "(" + extra + ") via " + getFqName());
      }
    }
    return resolvedName;
  }

  /**
   * In member mode (resolveName true) looks for a field when extra is FIELD_NUM_ARGS, otherwise a
   * method with extra arguments; in type mode it looks for an inner class. Both modes return this
   * for its own name, then fall back to the superclass chain and only then the enclosing class, so
   * a superclass member shadows an enclosing one.
   */
  private ClassMember _resolveName (String name, boolean resolveName, int extra)
  {
    ClassMember resolvedName = null;
    if (name.equals (getFqName()))
      return this;

    if (resolveName)
    {
      if (extra == ClassDef.FIELD_NUM_ARGS && (resolvedName = getFieldDef (name)) != null
          || extra != ClassDef.FIELD_NUM_ARGS && (resolvedName = getMethodDef (name, extra)) != null)
      {
        return resolvedName;
      }
    }

    if (!resolveName)
    {
      String fqName = (name.indexOf (".") < 0 ? (getFqName() + "." + name) : name);
      ClassDef deep = getInnerClassDef (fqName);
      if (deep != null)
        return deep;
    }

    if (resolvedName == null && superClass != null)
      resolvedName = superClass._resolveName (name, resolveName, extra);
    if (resolvedName == null)
    {
      ClassDef parentClass = getParentClass();
      if (parentClass != null)
        resolvedName = parentClass._resolveName (name, resolveName, extra);
    }
    return resolvedName;
  }

  /**
   * Returns null for null or empty input and the input itself for "void". A type in scope gives
   * its fully qualified name; otherwise the import resolver's answer is used, with on-demand
   * parsing, and if still no ClassDef exists the original text is returned unchanged.
   */
  public String resolveType (String fqType)
  {
    if (fqType == null || fqType.length() == 0)
      return null;

    String resolvedType = fqType;   // default

    if (fqType.equals ("void"))
      return resolvedType;
    if (fqType.equals (getFqName()))
      return getFqName();

    ClassMember resolvedMember;
    if ((resolvedMember = _resolveName (fqType, false, 0)) != null)
      return resolvedMember.getFqName();

    String fqName = importResolver.resolve (fqType);
    ClassDef deep = ClassDefs.getClassDef (fqName);
    if (deep == null && fqName != null)
    {
      String filePath = importResolver.getSourcePathResolver().findInSourcePath (fqName);
      if (filePath != null)
      {
        try
        {
          parsingManager.parseFile (filePath);
        }
        catch (Exception e)
        {
          parsingManager.logln ("error parsing file: " + fqName + " - " + e);
        }
        fqName = importResolver.resolve (fqType);
        deep = ClassDefs.getClassDef (fqName);
      }
    }

    if (deep != null)
      resolvedType = fqName;
    return resolvedType;
  }

  /**
   * Searches only this class's own overloads. Counts those with numArgTypes arguments in set order
   * and returns the return type of the one at zero-based position callIndex. Example: with two
   * one-argument overloads, callIndex 1 gives the second one's type and callIndex 2 gives null.
   */
  public String resolveReturnType (String fqName, int numArgTypes, int callIndex)
  {
    String fqMemType = null;
    int index = 0;
    HashSet methodDefs = getMethodDef (fqName);
    if (methodDefs != null)
    {
      for (Iterator it = methodDefs.iterator(); it.hasNext(); )
      {
        MemberDef memberDef = (MemberDef)it.next();

        LinkedList argTypes = memberDef.getArgTypes();
        int temp = (argTypes == null ? 0 : argTypes.size());
        if (temp == numArgTypes)
        {
          if (index == callIndex)
          {
            fqMemType = memberDef.getFqMemType();
            break;
          }
          index++;
        }
      }
    }
    if (index < callIndex)
      fqMemType = null;
    return fqMemType;
  }

  /**
   * Result is null for no match, the MemberDef itself for one, or a LinkedList for several, so
   * callers test with instanceof. With deep set, superclass results are merged in, always skipping
   * private methods there.
   */
  public Object getOverloaded (String fqName, int numArgTypes, boolean deep, boolean skipPrivate)
  {
    fqName = fq (fqName);
    Object overloaded = null;
    LinkedList multiInList = null;
    HashSet methodDefs = getMethodDef (fqName);
    if (methodDefs != null)
    {
      for (Iterator it = methodDefs.iterator(); it.hasNext(); )
      {
        MemberDef memberDef = (MemberDef)it.next();

        if (skipPrivate && memberDef.isPrivate())
          continue;

        LinkedList argTypes = memberDef.getArgTypes();
        int temp = (argTypes == null ? 0 : argTypes.size());
        if (temp == numArgTypes)
        {
          if (overloaded == null)
          {
            overloaded = memberDef;
            continue;
          }
          // On the second match the single MemberDef moves into a new list, which then collects
          // every further match.
          if (multiInList == null)
            multiInList = new LinkedList();
          if (overloaded instanceof MemberDef)
          {
            multiInList.add (overloaded);
            overloaded = multiInList;
          }
          multiInList.add (memberDef);
        }
      }
    }
    if (deep && superClass != null)
    {
      int lastIndexOf = fqName.lastIndexOf (".");
      String tempFqName = (lastIndexOf < 0 ? fqName : superClass.getFqName() + "." + fqName.substring (lastIndexOf + 1));
      overloaded = combine (overloaded, superClass.getOverloaded (tempFqName, numArgTypes, true, true));
    }
    return overloaded;
  }

  /**
   * Merges two null, MemberDef or List results; when both are single MemberDefs they are put
   * into a new list.
   */
  private static Object combine (final Object o1, final Object o2)
  {
    // A list argument is extended in place and returned, not copied; with two lists the second's
    // elements are appended to the first.
    Object result = null;
    if (o1 == null && o2 == null)
      result = null;
    else if (o1 != null && o2 == null)
      result = o1;
    else if (o1 == null && o2 != null)
      result = o2;
    else
      if (o1 instanceof List)
        if (o2 instanceof List)
          result = copy ((List)o1, (List)o2);
        else
        {
          ((List)o1).add (o2);
          result = o1;
        }
      else if (o2 instanceof List)
      {
        ((List)o2).add (o1);
        result = o2;
      }
      else
      {
        List list = new LinkedList();
        list.add (o1);
        list.add (o2);
        result = list;
      }

    return result;
  }

  private static Object copy (final List a, final List b)
  {
    for (Iterator it = b.iterator(); it.hasNext(); )
      a.add (it.next());
    return a;
  }

  /**
   * Applies the same filters and recursion as getOverloaded, so it equals the number of MemberDefs
   * that getOverloaded returns for the same arguments.
   */
  public int getNumOverloaded (String fqName, int numArgTypes, boolean deep, boolean skipPrivate)
  {
    fqName = (fqName.indexOf (".") < 0 ? (getFqName() + "." + fqName) : fqName);
    int count = 0;
    HashSet methodDefs = getMethodDef (fqName);
    if (methodDefs != null)
    {
      for (Iterator it = methodDefs.iterator(); it.hasNext(); )
      {
        MemberDef memberDef = (MemberDef)it.next();

        if (skipPrivate && memberDef.isPrivate())
          continue;

        LinkedList argTypes = memberDef.getArgTypes();
        int temp = (argTypes == null ? 0 : argTypes.size());
        if (temp == numArgTypes)
          count++;
      }
    }
    if (deep && superClass != null)
    {
      int lastIndexOf = fqName.lastIndexOf (".");
      String tempFqName = (lastIndexOf < 0 ? fqName : superClass.getFqName() + "." + fqName.substring (lastIndexOf + 1));
      count += superClass.getNumOverloaded (tempFqName, numArgTypes, true, true);
    }
    return count;
  }

  /**
   * Exact match: the argument type lists must be equal element by element under List.equals, and a
   * null list matches only a stored null list. Only this class is searched.
   */
  public MemberDef findMethod (String fqName, LinkedList fqArgTypes)
  {
    MemberDef resultMemberDef = null;
    HashSet methodDefs = getMethodDef (fqName);
    if (methodDefs != null)
    {
      for (Iterator it = methodDefs.iterator(); it.hasNext() && resultMemberDef == null; )
      {
        MemberDef memberDef = (MemberDef)it.next();
        LinkedList argTypes = memberDef.getArgTypes();
        if (argTypes == null && fqArgTypes == null || argTypes != null && argTypes.equals (fqArgTypes))
          resultMemberDef = memberDef;
      }
    }
    return resultMemberDef;
  }

  /**
   * Walks from this class up the superclass chain. Returns true on reaching NonCachedValue and
   * false if CachedValue comes first or the chain ends. Example: a class extending CachedValue
   * gives false even if CachedValue extends NonCachedValue, because CachedValue is checked first.
   */
  public boolean isDirectNcv()
  {
    ClassDef classDef = this;
    boolean isNcv = false;
    String fqName = classDef.getFqName();
    String ncvFqName = "sellatix.cms.model.NonCachedValue";
    String cvFqName = "sellatix.cms.model.CachedValue";
    while (classDef != null && !(isNcv = fqName.equals (ncvFqName)))
    {
      if (fqName.equals (cvFqName))
        return false;
      classDef = classDef.superClass;
      if (classDef != null)
        fqName = classDef.getFqName();
    }
    return isNcv;
  }

  /**
   * Counts every state-candidate method, skipping private ones when asked, and logs those whose
   * isNcvCallDone is true for startingClass; unlogged ones still count. Superclass methods are
   * checked against the original class and always skip private ones.
   */
  private int reportNcvCalls (boolean includingSuperClass, boolean skipPrivate, ClassDef startingClass)
  {
    if (startingClass == null)
      startingClass = this;
    int count = 0;
    HashSet methodDefs;
    for (Iterator it = this.methodDefs.keySet().iterator(); it.hasNext(); )
    {
      String fqName = (String)it.next();
      for (Iterator it2 = (methodDefs = (HashSet)this.methodDefs.get (fqName)).iterator(); it2.hasNext(); )
      {
        MemberDef memberDef = (MemberDef)it2.next();
        memberDef.getFqName();
        if (!memberDef.isStateCandidate())
          continue;
        if (skipPrivate && memberDef.isPrivate())
          continue;

        count++;
        if (memberDef.isNcvCallDone (startingClass))
          parsingManager.logln ("  " + memberDef.getNonFqName() + " calls an NCV method");
      }
    }
    if (includingSuperClass && superClass != null)
     count += superClass.reportNcvCalls (true, true, startingClass);
    return count;
  }

  public int reportNcvCalls (boolean includingSuperClass, boolean skipPrivate)
  {
    return reportNcvCalls (includingSuperClass, skipPrivate, null);
  }

  //  return the number of distinct method names declared in this class (does NOT count super class methods)
  public int getMethodCount()
  {
    return methodDefs.size();
  }

  /**
   * Returns null at once when called on startingClass. Otherwise it looks for a non-private method
   * with the same simple name, argument count and return type, here and then up the superclass
   * chain. The name is stripped by defq and requalified per class, e.g. "pkg.B.run" becomes
   * "pkg.A.run" in A.
   */
  public MemberDef getOverride (String fqMemType, String fqName, int fqNameNumParam, ClassDef startingClass)
  {
    MemberDef resultMemberDef = null;
    if (this == startingClass)
      return resultMemberDef;

    fqName = defq (fqName);
    Object obj = getOverloaded (fqName, fqNameNumParam, false, true);
    if (obj instanceof MemberDef)
    {
      resultMemberDef = (MemberDef)obj;
      if (!resultMemberDef.getFqMemType().equals (fqMemType))
        resultMemberDef = null;
    }
    else if (obj instanceof List)
    {
      List list = (List)obj;
      if (list.size() > 0)
      {
        for (Iterator it = list.iterator(); it.hasNext() && resultMemberDef == null; )
        {
          resultMemberDef = (MemberDef)it.next();
          if (!resultMemberDef.getFqMemType().equals (fqMemType))
            resultMemberDef = null;
        }
      }
    }
    if (resultMemberDef == null && superClass != null)
      resultMemberDef = superClass.getOverride (fqMemType, fqName, fqNameNumParam, startingClass);
    return resultMemberDef;
  }

  /**
   * Equality and hash both use only the fully qualified name, so two ClassDefs of the same name
   * are interchangeable as keys.
   */
  public int hashCode()
  {
    return fqName.hashCode();
  }

  public boolean equals (Object obj)
  {
    if (obj == this)
      return true;
    boolean equals = obj instanceof ClassDef;
    if (equals)
    {
      ClassDef classDef = (ClassDef)obj;
      equals = this.fqName.equals (classDef.fqName);
    }
    return equals;
  }
}
