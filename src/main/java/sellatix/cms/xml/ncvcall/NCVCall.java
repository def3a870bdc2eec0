package sellatix.cms.xml.ncvcall;

import sellatix.util.antlr.JavaRecognizer;

/**
 * Tells whether a no-argument method of a model class ends up calling a NonCachedValue, that
 * is, whether reading the attribute goes to the node. The sources are parsed on demand from the
 * source root, restricted to the classes of the class list.
 */
public class NCVCall
{
  /**
   * These hold the source root and class list the parser binder was last set up with. It is set up
   * again only when either one changes.
   */
  private static String initedSrcRoot;
  private static String initedClassList;

  private NCVCall()
  {
  }

  public static boolean isNcvCallDone (String fqClassName, String fqMethod, String srcRoot,
                                       String classListFile, boolean verboseParsing, boolean emitMsg)
    throws Exception
  {
    return isNcvCallDone (fqClassName, fqMethod, srcRoot, classListFile, verboseParsing, emitMsg, null);
  }

  /**
   * @param overloadedClassName a subclass of fqClassName in whose context the call is judged, or
   *        null for fqClassName itself
   */
  public static synchronized boolean isNcvCallDone (String fqClassName, String fqMethod, String srcRoot,
                                                    String classListFile, boolean verboseParsing,
                                                    boolean emitMsg, String overloadedClassName)
    throws Exception
  {
    // srcRoot and classListFile must not be null, since equals is called on them.
    if (!srcRoot.equals (initedSrcRoot) || !classListFile.equals (initedClassList))
    {
      NCVCallParserBinder.init (srcRoot, classListFile);
      initedSrcRoot = srcRoot;
      initedClassList = classListFile;
    }
    JavaRecognizer.verbose = verboseParsing;
    SourcePathResolver resolver = new SourcePathResolver (srcRoot, classListFile);
    ClassDef classDef = classDef (fqClassName, resolver);
    ClassDef context = overloadedClassName == null ? classDef : classDef (overloadedClassName, resolver);
    if (classDef == null || context == null)
      throw new Exception ("no source found for " + (classDef == null ? fqClassName : overloadedClassName));
    // For example, "a.b.C.getX(int)" becomes "a.b.C.getX" and then "getX".
    String name = fqMethod.indexOf ('(') < 0 ? fqMethod : fqMethod.substring (0, fqMethod.indexOf ('('));
    String method = name.substring (name.lastIndexOf ('.') + 1);
    // Only the no-argument method is looked up, whatever signature fqMethod carries.
    MemberDef memberDef = context.getMethodDef (method, 0, true);
    if (memberDef == null)
      throw new Exception ("no method " + method + "() in " + context.getFqName());
    boolean done = memberDef.isNcvCallDone (context);
    if (emitMsg)
      System.out.println (context.getFqName() + "." + method + (done ? " calls" : " does not call")
                          + " an NCV method");
    return done;
  }

  private static ClassDef classDef (String fqName, SourcePathResolver resolver) throws Exception
  {
    // Already parsed classes are reused. A source file is parsed only on a miss, and null means no
    // source file was found.
    ClassDef classDef = ClassDefs.getClassDef (fqName);
    if (classDef == null)
    {
      String path = resolver.findInSourcePath (fqName);
      if (path == null)
        return null;
      ParsingManager.inst().parseFile (path);
      classDef = ClassDefs.getClassDef (fqName);
    }
    return classDef;
  }
}
