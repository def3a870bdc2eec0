/*
 * A javadoc doclet that collects type information about the public instance methods of model
 * classes into a TypeInfoRepository. start() builds the doclet from the RootDoc options, reads an
 * optional class filter list, walks the specified classes and packages, copies superclass methods
 * down to subclasses, optionally merges into a repository loaded from an XML file, and prints the
 * result with optional reports. The process overloads share per-call fields: process(ClassDoc)
 * resets method, process(MethodDoc) sets methodName, argTypes and method, and process(Parameter,
 * int) fills argTypes. They must therefore run nested and in that order on one thread. Types that
 * cannot be expressed are recorded with FIX_ME markers instead of being dropped, and javadoc
 * comments are rewritten into XML-friendly text.
 */
package sellatix.cms.xml;

import sellatix.cms.model.AbstractEntityModelFactory;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.CtcTimeZoneFactory;
import sellatix.cms.model.ICircuitFactoryModel;
import sellatix.cms.model.ICircuitModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IElementModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeAdapter;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPoller;
import sellatix.cms.model.IPoolModel;
import sellatix.cms.model.IPoolModels;
import sellatix.cms.model.IProgressManager;
import sellatix.cms.model.IorRepository;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ProtectionGroupModel;
import sellatix.cms.model.TapModel;
import sellatix.cms.model.TapModelCollection;
import sellatix.cms.model.TapModels;
import sellatix.cms.model.event.AlarmDecoder;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.xml.helper.IImplementDecode;
import sellatix.cms.xml.ncvcall.NCVCall;
import sellatix.util.KDebug;
import sellatix.util.StringIndex;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.matcher.AndMatcher;
import sellatix.util.matcher.OrMatcher;
import sellatix.util.matcher.StringFieldMatcher;

import com.sun.javadoc.ClassDoc;
import com.sun.javadoc.DocErrorReporter;
import com.sun.javadoc.MethodDoc;
import com.sun.javadoc.PackageDoc;
import com.sun.javadoc.Parameter;
import com.sun.javadoc.RootDoc;
import com.sun.javadoc.Tag;
import com.sun.javadoc.Type;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.StringSubstitution;
import org.apache.oro.text.regex.Util;

/**
 * This doclet can be used to build an xml ctml file containing information
 * regarding the properties of the CTC model methods.
 **/
public class TypeInfoDoclet implements ISubstituter {

  static Class me = TypeInfoDoclet.class;

  // file having a listing of all model classes
  static final String CLASSLIST_FILE = "/vob/pacwan/CTC/schema/classlist.txt";
  /**
   * Static, so it is shared across instances: once getObjState has printed the missing class list
   * notice, it never prints it again in this JVM.
   */
  static boolean missingClNoticeDone = false;

  static String ModelPkgPrefix = "sellatix.cms.model.";
  static String modelClassName = ModelPkgPrefix + "Model";
  /**
   * Resolved through loadClass during class initialisation, so this holds null rather than failing
   * when the model class cannot be loaded.
   */
  static Class modelClass = loadClass(modelClassName);
  protected static final String HelperPkgPrefix = "sellatix.cms.xml.helper.";
  protected static final String HelperSuffix = "Helper";
  /**
   * The messages from here to ASYMM_BEAN are the notCmt texts placed inside FIX_ME markers by
   * flagBadType.
   */
  protected static final String TOO_GENERAL_TYPE = "type not specific enough";
  protected static final String TOO_GENERAL_OR_NESTED_TYPE =
    "item type not specific enough or is a container type e.g. array, collection, map";
  protected static final String TOO_GENERAL_ASSOC_TYPE = "assoc type not specific enough";
  protected static final String ASYMM_BEAN = "asymmetric Bean - Do not use as input parameter";

  /**
   * Placed as the type inside both FIX_ME markers that flagMethodBadAssocType builds.
   */
  protected static final String OCLASS = "java.lang.Object";
  protected static final String JAVA_SUFFIX = ".java";
  protected static final String SELLATIX_PREFIX = "sellatix";
  /**
   * May be null when the class is not loadable; isClassRelatedToConnectionsOrCircuits checks for
   * null before using it.
   */
  protected static final Class IOhTermModelClass = loadClass(ModelPkgPrefix + "IOhTermModel");

  protected static final String FIX_IND = "FIX_ME"; // when type's needing fixing
  /**
   * Compiled once for the whole class; regexCompile swallows a malformed pattern, so
   * NePkgTypePattern may be null.
   */
  protected static final PatternCompiler Compiler = new Perl5Compiler();
  protected static final Pattern NePkgTypePattern =
    regexCompile(Compiler, "com.cisco.ctc[0-9A-Za-z]+");
  /**
   * adjustParmNameBasedOnType appends this once for each array dimension not already named in a
   * parameter, so an int[][] parameter called values becomes valuesArrayArray.
   */
  protected static final String ARRAY_SUFFIX = "Array";

  /**
   * Turns a missing class or a failed link into a null result, so callers test for null instead of
   * catching; every other loader in this class builds on this.
   */
  static Class loadClass(String cn) {
    Class cl = null;
    try {
      cl = ReflectionUtil.forName(cn);
    }
    catch(ClassNotFoundException cnfe) {
      ; // return null
    }
    catch (NoClassDefFoundError ncdfe) {
      ; // return null
    }
    return cl;
  }

  /**
   * All or nothing: the first name that cannot be loaded makes the whole result null, null input
   * gives null, and an empty array gives an empty array.
   */
  static Class[] loadClasses(String[] cns) {
    if (cns == null)
      return null;
    Class[] classes = new Class[cns.length];
    Class cl = null;
    for (int i = 0; i < cns.length; i++) {
      cl = loadClass(cns[i]);
      if (cl == null) {
        classes = null;
        break;
      }
      classes[i] = cl;
    }
    return classes;
  }

  /**
   * Same all-or-nothing rule as the String version, but reads each class name from
   * MethodInfo.getType(); the null result is passed on unchanged by isImplementedInSuperclass.
   */
  static Class[] loadClasses(MethodTypeInfo.MethodInfo[] mis) {
    if (mis == null)
      return null;
    Class[] classes = new Class[mis.length];
    Class cl = null;
    for (int i = 0; i < mis.length; i++) {
      cl = loadClass(mis[i].getType());
      if (cl == null) {
        classes = null;
        break;
      }
      classes[i] = cl;
    }
    return classes;
  }

  /**
   * If the first name fails to load, the second is never attempted; either class left null makes
   * the Class overload return false.
   */
  static boolean isSuperclassOf(String sn, String cn) {
    Class sc = null;
    Class cl = null;
    try {
      sc = ReflectionUtil.forName(sn);
      cl = ReflectionUtil.forName(cn);
    }
    catch(ClassNotFoundException cnfe) {
    }
    catch (NoClassDefFoundError ncfe) {
    }
    catch (UnsatisfiedLinkError ule) {
    }
    return isSuperclassOf(sc, cl);
  }

  /**
   * Equal classes also count, so a class passes when tested against itself; a null on either side
   * gives false.
   */
  static boolean isSuperclassOf(Class sc, Class cl) {
    return sc != null && cl != null
        && (ReflectionUtil.isSuperclassOf(sc, cl) || sc.equals(cl));
  }

  static boolean isImplementedInSuperclass(String targetLeaf,
                                           String targetRoot,
                                           String methodName,
                                           MethodTypeInfo.MethodInfo[] types) {
    // Any name that cannot be loaded reaches ReflectionUtil as a null argument, including a null
    // array when a single argument type is missing.
    return ReflectionUtil.isImplementedInSuperclass(
      loadClass(targetLeaf),
      loadClass(targetRoot),
      methodName,
      loadClasses(types)
      );
  }

  private static Pattern regexCompile(PatternCompiler compiler, String expr) {
    Pattern p = null;
    try {
      // A malformed expression is swallowed and null is returned.
      p = compiler.compile(expr);
    }
    catch (MalformedPatternException mfpe) {
      ;
    }
    return p;
  }

  /**
   * Installed on the repository in the constructor. Every match of NePkgTypePattern is replaced by
   * one fixed literal, because StringSubstitution does not interpolate ${...}; any exception falls
   * back to appending the input text unchanged.
   */
  public String substitute(String text) {
    StringBuffer buffer = new StringBuffer();
    try {
      StringSubstitution subst = new StringSubstitution("com.cisco.ctc${netype}");
      Perl5Matcher matcher = new Perl5Matcher();
      Util.substitute(buffer, matcher, NePkgTypePattern, subst, text, Util.SUBSTITUTE_ALL);
    }
    catch (Exception x) {
      buffer.append(text);
    }
    return buffer.toString();
  }

  /**
   * The RootDoc itself; every notice, warning and error from this doclet goes through it.
   */
  DocErrorReporter errorReporter;
  String outputFileName;
  /**
   * Set by -m or -M; the XML file is read into mrepository by setOptions.
   */
  String mergeFileName;
  /**
   * Set by -Z; when null, readClassFilterList does nothing and no class filtering happens.
   */
  String classListFile;
  /**
   * Built up by addToMatcher from class.method entries in the class list; it stays null when none
   * were given and is handed to the repository's print call.
   */
  OrMatcher matcher;
  /**
   * Opened by setOptions for -o; start temporarily swaps it in as System.out while printing.
   */
  PrintStream pout;
  boolean doMerge;
  boolean doDebug;
  boolean extendedChecking;
  boolean quietMode;
  boolean realQuietMode;
  /**
   * Set by -M, so process(RootDoc) returns at once and only the merge and output steps run.
   */
  boolean dontProcess;
  boolean doEmitComments;
  /**
   * Defaults to true in setOptions; -u clears it, which turns off the questionable-method and
   * illegal-class filters.
   */
  boolean doFilterQuestionable;
  boolean doFlagIsolatedMethods;
  boolean doCmdClassifications;
  boolean doEmitSuperclassMethods;
  boolean doReportOnOverloads;
  boolean doCheckForArgnameCollisions;
  /**
   * Set by -f; it only rescues classes rejected as illegal that also implement a connection
   * interface.
   */
  boolean doForceIllegalClass = false;
  /**
   * numClasses counts classes accepted by process(ClassDoc); numMethods counts MethodTypeInfo
   * objects built by process(MethodDoc, String).
   */
  public int numClasses;
  public int numMethods;

  /**
   * Receives everything from this run; mrepository is loaded from the merge file and becomes the
   * output repository when merging.
   */
  TypeInfoRepository repository = new TypeInfoRepository();
  TypeInfoRepository mrepository; // merge repository
  /**
   * Scratch state shared by the process overloads: fqclass is set per class, methodName per
   * accepted method, argTypes is refilled per method, and method is reset to null by callers so a
   * rejected method is not mistaken for the previous one.
   */
  String fqclass;
  String methodName;
  MethodTypeInfo.MethodInfo returnType;
  MethodTypeInfo.MethodInfo[] argTypes;
  MethodTypeInfo method; // temporary

  Set doProcessClasses; // set of fully-qualified class names to process

  Set processedClasses; // set of ClassDoc's already processed

  /**
   * Lets a StringFieldMatcher read the method name of a MethodTypeInfo; a null object yields null.
   */
  static StringFieldMatcher.IAccessor MethodAccessor =
    new StringFieldMatcher.IAccessor() {
      public String getAttribute(Object mtObj) {
        return mtObj == null ?
          null : ((MethodTypeInfo)mtObj).getMethodName();
      }
    };
  /**
   * Lets a StringFieldMatcher read the fully qualified class name of a MethodTypeInfo; a null
   * object yields null.
   */
  static StringFieldMatcher.IAccessor FQClassAccessor =
    new StringFieldMatcher.IAccessor() {
      public String getAttribute(Object mtObj) {
        return mtObj == null ?
          null : ((MethodTypeInfo)mtObj).getFullyQualifiedClassName();
      }
    };

  /**
   * setOptions may open the output file and parse the merge repository, so their exceptions leave
   * the constructor. doEmitComments is cleared before the options are read so that -C can turn it
   * on.
   */
  public TypeInfoDoclet(RootDoc root)
                        throws Exception
  {
    repository.setSubstituter(this);
    errorReporter = root;
    doEmitComments = false;
    setOptions(root.options());
  }

  public TypeInfoRepository getRepository() {
    return repository;
  }

  public TypeInfoRepository getMergeRepository() {
    return mrepository;
  }

  /**
   * When merging, the merged repository is the one printed and reported on, not the one built by
   * this run.
   */
  public TypeInfoRepository getOutRepository() {
    return doMerge ? mrepository : repository;
  }

  public PrintStream getPrintStream() {
    return pout;
  }

  public boolean doMerge() {
    return doMerge;
  }

  public boolean doDebug() {
    return doDebug;
  }

  public boolean quietMode() {
    return quietMode;
  }

  public boolean realQuietMode() {
    return realQuietMode;
  }

  public String getMergeFileName() {
    return mergeFileName;
  }

  public OrMatcher getMatcher() {
    return matcher;
  }

  public boolean doEmitComments() {
    return doEmitComments;
  }

  public boolean doFlagIsolatedMethods() {
    return doFlagIsolatedMethods;
  }

  public boolean doCmdClassifications() {
    return doCmdClassifications;
  }

  public boolean doEmitSuperclassMethods() {
    return doEmitSuperclassMethods;
  }

  public boolean doReportOnOverloads() {
    return doReportOnOverloads;
  }

  public boolean doCheckForArgnameCollisions() {
    return doCheckForArgnameCollisions;
  }

  /**
   * The set is created before the first line is read, so an empty file leaves an empty set and
   * doProcess then rejects every class. The last readLine returns null, which addClassFilters
   * ignores, and then the loop ends. On an IOException the entries read so far stay in the set.
   */
  public void readClassFilterList() {
    if (classListFile == null)
      return;
    BufferedReader br = null;
    try {
      br = new BufferedReader(new FileReader(classListFile));
      doProcessClasses = new HashSet();
      String line = "";
      while (line != null) {
        line = br.readLine();
        addClassFilters(line);
      }
    }
    catch (IOException ioe) {
      errorReporter.printError("class filter list error: " + ioe.getMessage());
    }
    finally {
      if (br != null)
        try {
          br.close();
        }
        catch (IOException x) {}
      br = null;
    }
  }

  /**
   * @param line line of the class list file
   */
  protected void addClassFilters(String line)
  {
    if (line == null)
      return;
    StringTokenizer tok = new StringTokenizer(line, " \t");
    while (tok.hasMoreTokens())
      addClassFilter(tok.nextToken());
  }

  /**
   * @param classArg info about a class whose flavor is one
   * of the forms: <class>
   * <package>.<class>
   * <pathname of a model class>.java, where the part starting at 'sellatix'
   *     is taken as the package path.
   * <clazz>.<methodname> form also allowed
   **/
  protected void addClassFilter(String classArg) {
    // Normalises the entry into a class name. For example, src/sellatix/cms/model/Foo.java loses
    // .java, is cut at the first occurrence of sellatix, and has slashes turned into dots, giving
    // sellatix.cms.model.Foo; a bare Foo becomes sellatix.cms.model.Foo.
    String form = classArg;
    // prune a '.java' suffix
    if (form.endsWith(JAVA_SUFFIX)) {
      form = form.substring(0, form.length() - JAVA_SUFFIX.length());
    }
    // prune leading non-package stuff
    int ind = form.indexOf(SELLATIX_PREFIX);
    if (ind >= 0)
      form = form.substring(ind);
    form = form.replace('/', '.').replace('\\', '.');
    // test for no package name specified...
    if (form.indexOf(".") < 0)
      form = ModelPkgPrefix + form;
    Class cl = null;
    try {
      cl = ReflectionUtil.forName(form);
    }
    catch (ClassNotFoundException cnfe) {}

    // When the whole entry is not loadable, it is treated as class plus method: for
    // sellatix.cms.model.Foo.getName the class part is sellatix.cms.model.Foo and getName becomes
    // a matcher filter, while the class itself is still added to doProcessClasses.
    if (cl == null) {
      // determine if initial stuff is a class
      String tform = getClassName(form);
      if (tform == null) {
        errorReporter.printError("skipping unloadable user class: " + form);
        return;
      }
      addToMatcher(tform, getMethodName(form, tform));
      form = tform;
      try {
        cl = ReflectionUtil.forName(form);
      }
      catch (ClassNotFoundException cnfe) {
        errorReporter.printError("skipping unloadable user class: " + form);
        return;
      }
    }
    doProcessClasses.add(cl.getName());
  }

  /**
   * @param fullname fully qualified name e.g. A.B.C.D
   * @param classname name of class part
   **/
  protected String getMethodName(String fullname, String classname) {
    // Returns the text after the class name and the following dot, so fullname must begin with
    // classname plus a dot.
    if (fullname == null || classname == null)
      return null;
    return fullname.substring(classname.length() + 1, fullname.length());
  }

  /**
   * @param name string that should be a fully qualified name with all class
   * info included, for instance com.cisco.ctm.model.ctc2k.ele.Circuit.getPropertyNames
   * @return portion that must be a class name
   **/
  protected String getClassName(String name) {
    if (name == null)
      return null;
    // Takes the known package prefix and exactly one more segment. For a.b.C.m with package a.b
    // (length 3), the next dot is searched from index 4 and found at 5, so the candidate is a.b +
    // .C = a.b.C; null is returned when that class is not loadable.
    int ind = 0;
    String pkgname = getMostExplicitPackageName(name);
    int len = 0;
    if ((len = pkgname.length()) == 0) {
      return null; // failed to find an initial package name
    }
    ind = name.indexOf(".", len + 1);
    if (ind < 0)
      ind = name.length();

    String cname = pkgname + name.substring(len, ind);
    try {
      ReflectionUtil.forName(cname);
    }
    catch (ClassNotFoundException cnfe) {
      cname = null;
    }
    return cname;
  }

  /**
   * Grows a dotted prefix one token at a time and asks Package.getPackage whether each prefix is a
   * defined package. Non-package prefixes before the first package are passed over. At the first
   * non-package after a package, the last package is returned; for a.b.C.m this gives a.b when a.b
   * is defined. The result is "" when no prefix matched or when the full name is reached while
   * still matching.
   */
  protected String getMostExplicitPackageName(String name) {
    String pkgname = "";
    StringTokenizer tok = new StringTokenizer(name, ".");
    boolean foundit = false;
    while (tok.hasMoreTokens()) {
      String newStr = tok.nextToken();
      String oldname = pkgname;
      if (pkgname.length() == 0)
        pkgname = newStr;
      else
        pkgname = pkgname + "." + newStr;
      boolean tval = Package.getPackage(pkgname) != null;
      if (foundit && !tval) {
        foundit = true;
        pkgname = oldname;
        break;
      }
      foundit = tval;
    }
    return foundit ? pkgname : "";
  }

  /**
   * @param className class part
   * @param methodName non-fully qualified method part
   **/
  protected void addToMatcher(String className, String methodName) {
    // An empty or null method name becomes the pattern .*, which matches every method of the
    // class. Each call adds one AndMatcher of method and class to a single OrMatcher, so a
    // MethodTypeInfo passes if any registered pair matches.
    if (methodName == null || methodName.length() == 0)
      methodName = ".*";
    StringFieldMatcher sfm1 =
      new StringFieldMatcher("", methodName,
                             4,
                             true,
                             MethodAccessor, null);
    StringFieldMatcher sfm2 =
      new StringFieldMatcher("", className,
                             1,
                             true,
                             FQClassAccessor, null);
    AndMatcher am = new AndMatcher("", new AbstractMatcher[] {sfm1, sfm2});
    if (matcher == null)
      matcher = new OrMatcher("", am);
    else
      matcher.add(am);
  }

  /**
   * process ROOT
   */
  public void process(RootDoc root) {
    // Explicitly named classes are handled before packages. With -x, each accepted class is then
    // revisited so that its superclass methods are evaluated again on its behalf.
    if (dontProcess) {
      errorReporter.printNotice("skipping processing at user request...");
      return;
    }
    ClassDoc classes[] = root.specifiedClasses();
    for (int i = 0, len = classes == null ? 0 : classes.length; i < len; i++)
      process(classes[i]);
    PackageDoc packages[] = root.specifiedPackages();
    for (int i = 0, len = packages == null ? 0 : packages.length; i < len; i++)
      process(packages[i]);
    Iterator it = processedClasses == null ? null : processedClasses.iterator();
    if (extendedChecking && it != null) {
      while (it.hasNext())
        checkSubclassForNcvCall((ClassDoc)it.next());
    }
  }

  /* process(PackageDoc) */
  public void process(PackageDoc pkg) {
    String name = pkg.name();
    errorReporter.printNotice("processing pkg: " + name);
    ClassDoc classes[] = pkg.allClasses();
    for (int i = 0, len = classes == null ? 0 : classes.length; i < len; i++) {
      process(classes[i]);
    }
  }

  /* method should be used to filter out certain classes from being processed,
   * i.e. if class is related to the model class, then proceed
   **/
  protected boolean doProcess(ClassDoc cd) {
    // With a class list, only listed classes pass; each must also pass isSuperclassOf against the
    // model class name. While filtering is on, a class found by isXmlIllegalArgType is dropped
    // unless -f is set and it is connection-related. Accepted classes are announced with their
    // classifyClass label.
    String qName = cd.qualifiedName();
    if (doProcessClasses != null && !doProcessClasses.contains(qName))
      return false;
    boolean doProcess = isSuperclassOf(qName, modelClassName);
    if (doProcess && doFilterQuestionable) {
      doProcess = !isXmlIllegalArgType(qName);
      if (!doProcess && doForceIllegalClass)
    	  doProcess = isClassRelatedToAllowedException(qName);
    }
    if (doProcess)
      errorReporter.printNotice("processing: " + qName +
                                " (" + classifyClass(qName) + ")");
    return doProcess;
  }
  // for debugging purposes
  static boolean isClassRelatedToConnectionsOrCircuits(String classname) {
    Class cl = loadClass(classname);
    return cl == null ? false : isClassRelatedToConnectionsOrCircuits(cl);
  }
  /**
   * True when the class implements any interface in connectionsOrCircuitInterfaces, unless
   * isSuperclassOf relates it to IOhTermModelClass, in which case it is exempt.
   */
  static boolean isClassRelatedToConnectionsOrCircuits(Class cl) {
    boolean issue = false;
    for (int i = 0, len = connectionsOrCircuitInterfaces.length;
         !issue && i < len; i++)
      issue = ReflectionUtil.doesImplement(cl, connectionsOrCircuitInterfaces[i]);
    if (issue) {
      if (IOhTermModelClass != null && ReflectionUtil.isSuperclassOf(cl, IOhTermModelClass))
        issue = false;
    }
    return issue;
  }

  /**
   * A narrower test than the method above: only the two connection interfaces count and there is
   * no exemption; it backs the -f override.
   */
  static boolean isClassRelatedToConnections(String className) {
	    Class c = loadClass(className);
	    boolean issue = false;
	    if ( ( ReflectionUtil.doesImplement(c, IConnectionModel.class)) || 
	    	 ReflectionUtil.doesImplement(c, IConnectionModels.class) ) {
	    	issue = true;
	    }
	    return issue;
  }
  
  // for debugging purposes
  static String classifyClass(String classname) {
    Class c = loadClass(classname);
    return c == null ? "" : classifyClass(c);
  }
  /**
   * The first matching test wins, so a class implementing both IEntityModel and INodeModel is
   * labelled entity; the label is only used in notices.
   */
  static String classifyClass(Class c) {
    String otype = "other";
    if (ReflectionUtil.doesImplement(c, IEntityModel.class))
      otype = "entity";
    else if (ReflectionUtil.doesImplement(c, InterfaceModel.class))
      otype = "interface";
    else if (ReflectionUtil.doesImplement(c, IElementModel.class))
      otype = "opt protection";
    else if (isSuperclassOf(c, ProtectionGroupModel.class))
      otype = "elec protection";
    else if (isSuperclassOf(c, TapModel.class))
      otype = "tap";
    else if (ReflectionUtil.doesImplement(c, INodeModel.class))
      otype = "node";
    return otype;
  }

  /**
   * A superclass link is recorded unless the superclass cannot be loaded or is Model itself.
   */
  protected boolean doProcessSuper(ClassDoc super_doc) {
    String qname = super_doc.qualifiedName();
    Class cl = loadClass(qname);
    return cl != null &&
        !cl.equals(Model.class);
  }

  /* process(ClassDoc) */
  public void process(ClassDoc cd) {
    // Each accepted class is counted, registered, and linked to its superclass before its methods
    // are walked.
    boolean doProcess = doProcess(cd);
    if (doDebug)
      errorReporter.printNotice("processing(" + doProcess + "): " + cd.qualifiedName());
    if (!doProcess)
      return;
    if (processedClasses == null)
      processedClasses = new HashSet();
    processedClasses.add(cd);
    ++numClasses;
    fqclass = cd.qualifiedName();
    repository.addClassName(fqclass);
    ClassDoc super_doc = cd.superclass();
    if (super_doc != null && doProcessSuper(super_doc))
      repository.addSuper(super_doc.qualifiedName(), fqclass);
    MethodDoc methoddocs[] = cd.methods();
    for (int i = 0, len = methoddocs == null ? 0 : methoddocs.length; i < len; i++) {
      // Without this reset, a method rejected by process(MethodDoc) would leave the previous
      // method's MethodTypeInfo in place, and it would be added again.
      method = null; // reset temporary
      process(methoddocs[i]);
      // methodName is only read when method is non-null, that is after process(MethodDoc) has set
      // it for this method.
      if (method == null
          || isImplementedInSuperclass(fqclass, modelClassName, methodName, method.getTypes()))
        continue; // dont add methods already added to superclasses
      if (!realQuietMode && !quietMode)
        errorReporter.printNotice("added " + methodName);
      boolean didAdd = repository.add(method);
      if (!realQuietMode && !quietMode)
        if (!didAdd)
          errorReporter.printNotice("add failed");
    }
  }

  /**
   * True only if the class implements the interface and the interface has a public method with the
   * same name and parameter types; getMethod throws when there is none, which clears the result.
   */
  boolean doesDefineMethodInInterface(Class cl, Class iface, Method m) {
    boolean doesit = ReflectionUtil.doesImplement(cl, iface);
    if (doesit)
      try {
        iface.getMethod(m.getName(), m.getParameterTypes());
        if (doDebug)
          errorReporter.printNotice("...does implement: " + iface.getName()
                                    + " and has method: " + m.getName());
      }
      catch (Exception x) {
        doesit = false;
      }
    return doesit;
  }

  /**
   * Methods that come from these interfaces, such as compareTo, compare or update, are never
   * published.
   */
  static Class[] nonXmlInterfaces = {
    Observer.class,
    Comparable.class,
    Comparator.class,
  };

  static Class[] connectionsOrCircuitInterfaces = {
    IConnectionModel.class,
    IConnectionModels.class,
    ICircuitModel.class,
    ICircuitFactoryModel.class,
    IPoolModel.class,
    IPoolModels.class,
  };

  /**
   * Each superclass method is processed again with this subclass's name as overloadedClassName.
   * process(MethodDoc, String) then records it under subclass.methodName only when getObjState
   * returns false, that is when NCVCall reports the call as done.
   */
  void checkSubclassForNcvCall(ClassDoc cd) {
    String qname = cd.qualifiedName();
    ClassDoc super_doc = cd.superclass();
    MethodDoc methoddocs[] =
      super_doc == null ? null : super_doc.methods();
    for (int i = 0, len = methoddocs == null ? 0 : methoddocs.length; i < len; i++) {
      method = null; // reset temporary
      process(methoddocs[i], qname);
      if (method != null)
        repository.add(method);
    }
  }

  boolean doesDefineMethodInNonXmlInterface(Class cl, Method m) {
    boolean doesit = false;
    // The update clause runs the check and then increments i, and the condition is tested before
    // each pass, so the loop stops at the first interface that defines the method.
    for (int i = 0, len = nonXmlInterfaces.length; !doesit && i < len; doesit =
         doesDefineMethodInInterface(cl, nonXmlInterfaces[i], m), i++)
      ;
    return doesit;
  }

  /**
   * @return may return a zero length array
   */
  String[] getParameterTypes(MethodDoc methoddoc)
  {
    // Names come from getTypeName(Parameter), so nested classes use '$' and array parameters keep
    // their dimension suffix.
    Parameter[] parms = methoddoc.parameters();
    String[] parmTypes = new String[parms == null ? 0 : parms.length];
    for (int i = 0; i < parmTypes.length; i++)
      parmTypes[i] = getTypeName(parms[i]);
    return parmTypes;
  }

  /**
   * Any failure to load the containing class gives null.
   */
  Class getClass(MethodDoc methoddoc) {
    String containerName = methoddoc.containingClass().qualifiedTypeName();
    Class cl = null;
    try {
      cl = ReflectionUtil.forName(containerName);
    }
    catch (Exception x) {}
    return cl;
  }

  /**
   * Only public methods are found, because Class.getMethod is used. On failure the error shows the
   * resolved type names, or, when the types themselves could not be resolved, a question mark, the
   * first type name and an ellipsis if there were more.
   */
  Method getMethod(MethodDoc methoddoc) {
    Class cl= getClass(methoddoc);
    Class[] parmTypes = null;
    Method m = null;
    String[] tclasses = getParameterTypes(methoddoc);
    try {
      parmTypes = ReflectionUtil.forName(tclasses);
      m = cl.getMethod(methoddoc.name(), parmTypes);
    }
    catch (Exception x) {
      StringBuffer msg = new StringBuffer();
      int len = parmTypes == null ? 0 : parmTypes.length;
      Parameter[] parms;
      int ind;
      if (parmTypes == null) {
        msg.append("?");
        msg.append(tclasses[0]);
        if (tclasses.length > 1)
          msg.append("...");
      }
      else {
        parms = methoddoc.parameters();
        for (ind = 0; ind < parmTypes.length; ind++) {
          if (ind > 0)
            msg.append(", ");
          msg.append(parmTypes[ind].getName());
        }
      }
      errorReporter.printError("getMethod(" + methoddoc.qualifiedName()
                               + "(" + msg.toString() + ")" + ") failed "
                               + x.getClass().getName());
    }
    return m;
  }

  protected boolean doProcess(MethodDoc methoddoc) {
    // The checks below run in sequence, and once doProcess is false it stays false; check++ == 0
    // makes debug mode report only the first check that failed.
    boolean doProcess = methoddoc.isPublic() && !methoddoc.isStatic();
    if (doProcess) {
      if (doDebug)
        errorReporter.printNotice("METHOD: " + methoddoc.toString());
      Class cl = getClass(methoddoc);
      // A null class is only warned about here; getMethod then fails on it and the method is
      // rejected by the null test just below.
      if (cl == null)
    	  errorReporter.printWarning("class " + methoddoc.containingClass().qualifiedName() + " could not be loaded");
      Method m = getMethod(methoddoc);
      if (m == null) {
        errorReporter.printWarning("method " + methoddoc.qualifiedName() + " could not be found");
        return false;
      }
      int check = 0;
      String methodName = m.getName();
      doProcess = doProcess && !doesDefineMethodInNonXmlInterface(cl, m);
      if (doProcess == false && doDebug && check++ == 0)
        errorReporter.printNotice("failed doesDefineMethodInNonXmlInterface");
      // Methods already implemented at or above the Model base are left to that class and not
      // published again for each subclass.
      doProcess = doProcess
        && !ReflectionUtil.isImplementedInSuperclass(cl, Model.class, m, false);
      if (doProcess == false && doDebug && check++ == 0)
        errorReporter.printNotice("failed isImplementedInSuperclass");
      doProcess = doProcess && !cl.equals(Model.class);
      // skip a no-arg void init()
      doProcess = doProcess
        && !(methodName.equals("init")
             && m.getReturnType().equals(Void.TYPE)
             && m.getParameterTypes().length == 0);
      if (doProcess == false && doDebug && check++ == 0)
        errorReporter.printNotice("failed init() check");
      doProcess = doProcess
          && !(doFilterQuestionable && doesOverlapModelGetSetCommand(methodName));
      if (doProcess == false && doDebug && check++ == 0)
        errorReporter.printNotice("method failed as it overlaps model get/set xml cmd");
      // Lowercased names starting with discover, insert or remove are rejected, and names equal to
      // add or delete ignoring case are rejected. So removeTap and add are skipped, while addTap
      // is kept.
      if (doProcess && doFilterQuestionable) {
        methodName = methodName.toLowerCase();
        for (int i = 0;
             doProcess && i < questionableMethodNames.length;
             i++)
          doProcess = !methodName.startsWith(questionableMethodNames[i]);
        for (int i = 0;
             doProcess && i < questionableIsolatedMethodNames.length;
             i++)
          doProcess = !methodName.equalsIgnoreCase(questionableIsolatedMethodNames[i]);
        if (doDebug && !doProcess) {
          errorReporter.printNotice("skip METHOD: " + methoddoc.toString() +
                                    " it's considered unsafe for publishing");
        }
      }
    }
    else if (doDebug)
      errorReporter.printNotice("skip METHOD: " + methoddoc.toString());
    return doProcess;
  }

  /**
   * Always false here, so this test never rejects a method unless a subclass overrides it.
   */
  protected boolean doesOverlapModelGetSetCommand(String name) {
    return false;
  }

  /**
   * Returns true unless -x is on. With -x, the class part of fqname (all but its last segment) is
   * checked by NCVCall and the answer inverted. If that check throws, a warning is printed and the
   * result stays true.
   */
  protected boolean getObjState(String fqname, String overloadedClassName) {
    boolean objState = true;
    String fullClassName = MethodTypeInfo.getAllButLastSegment(fqname);
    if (extendedChecking) {
    	boolean emitMsg = !quietMode && !realQuietMode;
    	boolean isNcvCallDone = false;
    	try {
    		if (!new File(CLASSLIST_FILE).exists() && !missingClNoticeDone) {
    	      errorReporter.printNotice("NCVCall checking not possible due to missing class list file: " +
    	          CLASSLIST_FILE);
    	      missingClNoticeDone = true;
    		}
        isNcvCallDone = NCVCall.isNcvCallDone(fullClassName, fqname, "/vob", CLASSLIST_FILE, false, emitMsg, overloadedClassName);
      }
      catch (Exception x) {
        errorReporter.printWarning("(" + methodName + ") could not have ncv calling determined: " + x);
      }
      objState = !isNcvCallDone;
    }
    return objState;
  }

  /* process(MethodDoc) */
  public void process(MethodDoc methoddoc) {
    // A null overloadedClassName means the method is recorded under its own qualified name.
    process(methoddoc, null);
  }
  /**
   * Order matters: the return type is resolved, screened and described first, then each parameter
   * fills argTypes. Only when every part succeeds is the MethodTypeInfo built and its tags
   * applied. Any failure returns early, leaving method as null.
   */
  public void process(MethodDoc methoddoc, String overloadedClassName) {
    if (!doProcess(methoddoc))
      return;
    methodName = methoddoc.name();
    String fqname = methoddoc.qualifiedName();
    String rettype = getTypeName(methoddoc.returnType());
    if (doDebug)
      errorReporter.printNotice("process(MethodDoc methoddoc) return typename: " + rettype);
    Class cl = null;
    MethodTypeInfo.MethodInfo mi = null;
    try {
      cl = ReflectionUtil.forName(rettype);
    }
    catch (ClassNotFoundException cnfe) {
      errorReporter.printWarning("(" + methodName + ") could not load return type: " + rettype);
      return;
    }
    // An illegal return type, such as an Exception subclass or a job control type, silently drops
    // the method.
    if (isXmlIllegalArgType(cl))
      return;
    mi = determineReturnTypeInfo(cl, methodName);
    if (mi == null) {
      return;
    }
    Parameter[] parms = methoddoc.parameters();
    int numParms = parms == null ? 0 : parms.length;
    // A fresh array per method. The loop stops at the first parameter rejected by
    // process(Parameter, int), leaving later slots null, but then allOk is false and nothing is
    // built.
    argTypes = new MethodTypeInfo.MethodInfo[numParms];
    boolean allOk = true;
    for (int i = 0; allOk && i < numParms; i++) {
      allOk = process(parms[i], i);
      if (!allOk && doDebug)
        errorReporter.printNotice("failed when processing arg #" + i);
    }
    boolean objState = getObjState(fqname, overloadedClassName);
    // A directly declared method is built whenever every parameter passed. A superclass method
    // revisited for a subclass is built only when objState is false, under the name
    // subclass.methodName.
    if (allOk && (overloadedClassName == null || !objState)) {
      String comments = makeXmlComment(methoddoc.getRawCommentText());
      try {
        if (overloadedClassName != null && objState) {
          ;
        }
        else {
          if (overloadedClassName == null)
            overloadedClassName = fqname;
          else
            overloadedClassName += "." + methodName;
          method = new MethodTypeInfo(overloadedClassName, mi, argTypes, objState, comments, null);
          ++numMethods;
        }
      }
      catch (RuntimeException rte) {
        errorReporter.printError("problem processing method: " + fqname);
        // The method is named in an error and the exception is rethrown, so it aborts processing
        // and ends up in the Throwable handler of start.
        throw rte;
      }
    }
    if (method == null)
      return;
    process(methoddoc.tags(), method);
  }

  /**
   * Rewrites characters that would break XML. For example, a<p>b becomes a, newline, b; <br>
   * becomes a newline; <li> becomes "o "; "< " becomes lessthan; << becomes leftshift; & becomes
   * and. Any other tag is kept with its attribute values quoted by addQuotes, so <a href=x>
   * becomes <a href="x">. Text with neither character is returned as is before line cleanup.
   */
  protected static String makeXmlComment(String comments) {
    StringBuffer sbr = null;
    String specialChars = "<&";
    int ind = 0, matchInd = 0;
    int count = 0;
    while ((ind = findNextChar(comments, specialChars, ind)) >= 0) {
      ++count;
      if (sbr == null)
        sbr = new StringBuffer();
      // matchInd marks the end of text already consumed, so the plain text between the previous
      // special character and this one is copied first.
      if (matchInd < ind)
        // append preceding text
        sbr.append(comments.substring(matchInd, ind));
      switch (specialChars.indexOf(comments.charAt(ind))) {
        case 0: {
          // Up to three characters after the '<' are compared in lowercase, so <P> and <Br> are
          // also recognised.
          String subseq = comments.substring(ind + 1, Math.min(ind + 4, comments.length()));
          subseq = subseq.toLowerCase();
          if (subseq.startsWith("p>")) {
            sbr.append("\n");
            ind += 3;
            matchInd = ind;
          }
          else if (subseq.startsWith("br>")) {
            sbr.append("\n");
            ind += 4;
            matchInd = ind;
          }
          else if (subseq.startsWith("li>")) {
            sbr.append("o ");
            ind += 4;
            matchInd = ind;
          }
          else if (subseq.startsWith(" ")) {
            sbr.append("lessthan");
            ind += 2;
            matchInd = ind;
          }
          else if (subseq.startsWith("<")) {
            sbr.append("leftshift");
            ind += 2;
            matchInd = ind;
          }
          else {
            sbr.append("<");
            ++ind;
            matchInd = ind;
            // Everything up to and including the next '>' is copied through addQuotes; with no
            // '>', only the '<' is emitted and the rest is copied as plain text.
            int ind2 = findNextChar(comments, ">", ind);
            if (ind2 >= 0) {
              String phrase = comments.substring(ind, ++ind2);
              phrase = addQuotes(phrase);
              int ind3 = phrase.length();
              sbr.append(phrase);
              ind = ind2;
              matchInd = ind;
            }
          }
          --count;
          break;
        }
        case 1: {
          sbr.append("and");
          matchInd = ++ind;
          break;
        }
        default: {
          ++ind;
        }
      }
    }
    // Appends whatever follows the last special character handled.
    if (sbr != null)
      sbr.append(comments.substring(matchInd));
    String xml = sbr == null ? comments : sbr.toString();
    return removeJalopyExtraneousInfo(xml);
  }

  /**
   * Tag names, without '@', that findNextPlussedLine looks for right after an '@'.
   */
  static final String[] jalopyTags = {
      "param",
      "return",
      "throws",
  };

  static String removeJalopyExtraneousInfo(String xml) {
    StringIndex sind = null;
    final String docMe = "DOCUMENT ME!";
    int ind = xml.indexOf(docMe);
    int matchInd = 0;
    if (ind >= 0) {
      sind = removeLineAt(xml, ind);
      xml = sind.str;
      matchInd = sind.index;
    }
    while ((ind = findNextPlussedLine(xml, matchInd)) >= 0) {
      sind = removeLineAt(xml, ind);
      xml = sind.str;
      matchInd = sind.index;
    }
    return sind == null ? xml : sind.str;
  }

  static StringIndex removeLineAt(StringIndex sind, int matchInd) {
    return removeLineAt(sind.str, matchInd);
  }

  /**
   * @param xml text that should be spaced out in lines
   * @param matchInd index of location in text
   * @return text with the line containing matchInd removed, and the start index of that line
   **/
  static StringIndex removeLineAt(String xml, int matchInd) {
    // Null, empty text or a negative index are returned unchanged in a StringIndex.
    if (xml == null || xml.length() == 0 || matchInd < 0)
      return new StringIndex(xml, matchInd);
    int len = xml.length();
    int lineStart = matchInd - 1;
    while (lineStart >= 0) {
      if (isLineEnd(xml.charAt(lineStart)))
        break;
      --lineStart;
    }
    // lineStart ends one before the start (on the line break, or at -1), so it is stepped forward.
    ++lineStart;
    int lineEnd = matchInd;
    while (lineEnd < len) {
      if (isLineEnd(xml.charAt(lineEnd)))
        break;
      ++lineEnd;
    }
    // Consumes the whole run of line-end characters, so a \r\n pair or blank lines after the
    // removed line go with it.
    while (lineEnd < len) {
      if (isLineEnd(xml.charAt(lineEnd)))
        ++lineEnd;
      else
        break;
    }
    StringBuffer sb = new StringBuffer(xml.substring(0, lineStart));
    sb.append(xml.substring(lineEnd));
    // The returned index is where the removed line began, which is where the next search should
    // resume.
    return new StringIndex(sb.toString(), lineStart);
  }

  private static boolean isLineEnd(char c) {
    // Besides \n and \r, Unicode line separators such as U+2028 also end a line.
    return c == '\n' || c == '\r'
        || Character.getType(c) == Character.LINE_SEPARATOR;
  }

  /**
   * Only the first '@' at or after startInd is examined; if it is not one of the listed tags with
   * a '+' on its line, -1 is returned. A hit returns the index of the '@'.
   */
  static int findNextPlussedLine(String xml, int startInd) {
    if (xml == null || xml.length() == 0 || startInd < 0)
      return -1;
    int matchInd = xml.indexOf("@", startInd);
    if (matchInd < 0)
      return matchInd;
    ++matchInd;
    String ts = null;
    for (int i = 0; i < jalopyTags.length; i++)
      if (xml.regionMatches(matchInd, ts = jalopyTags[i], 0, ts.length()))
        if (isPlusBeforeEol(xml, matchInd))
          return matchInd - 1;
    return -1;
  }

  /**
   * @return true if a '+' occurs before the end of the line
   **/
  static boolean isPlusBeforeEol(String xml, int j) {
    // Scans forward from j and stops at the first '+' or line end, so a '+' on a later line does
    // not count.
    if (xml == null || xml.length() == 0 || j < 0)
      return false;
    int len = xml.length();
    char c = 0;
    while (j < len) {
      c = xml.charAt(j);
      if (isLineEnd(c) || c == '+')
        break;
      ++j;
    }
    return j < len && c == '+';
  }

  /**
   * @param specialChars string regarded as set of chars
   */
  protected static int findNextChar(String comments, String specialChars, int j) {
    // -1 is returned when no listed character appears at or after j, including when j is past the
    // end.
    int fInd = -1;
    for (int i = j, len = comments.length(); i < len; i++)
      if (specialChars.indexOf(comments.charAt(i)) >= 0) {
        fInd = i;
        break;
      }
    return fInd;
  }

  /**
   * add quotes to unquoted attribute values
   */
  protected static String addQuotes(String phrase) {
    // Opens a quote after each '=' not already followed by '"' and closes it at the next space,
    // tab or '>'. For a=1 b=2> the result is a="1" b="2">. The character right after '=' is copied
    // by hand and skipped by the extra ++i.
    StringBuffer sb = null;
    int len = phrase.length();
    int start = 0;
    boolean inOmission = false;
    for (int i = 0; i < len; i++) {
      char c = phrase.charAt(i);
      switch (c) {
        case '=': {
          ++i;
          if (i < len) {
            char d = phrase.charAt(i);
            if (d != '"') {
              if (sb == null)
                sb = new StringBuffer();
              sb.append(phrase.substring(start, i));
              start = i + 1;
              sb.append("\"");
              sb.append(d);
              inOmission = true;
            }
          }
          break;
        }
        case '>': {
          if (!inOmission)
            break;
          sb.append(phrase.substring(start, i));
          start = i + 1;
          sb.append("\">");
          inOmission = true;
          break;
        }
        case '\t':
        case ' ': {
          if (!inOmission)
            break;
          inOmission = false;
          sb.append(phrase.substring(start, i));
          start = i + 1;
          sb.append("\"");
          sb.append(c);
          break;
        }
      }
    }
    if (sb != null)
      sb.append(phrase.substring(start));
    return sb != null ? sb.toString() : phrase;
  }

  protected static boolean isXmlProblemArgType(Class cl, int argTypeVal) {
    return ReflectionUtil.isXmlProblemArgType(cl, argTypeVal);
  }

  protected String getTypeName(ClassDoc cd) {
    // For nested class Inner of Outer in package p, the result is p.Outer$Inner, the binary name
    // that class loading expects.
    final char replChar = '$'; // allows inner class defs w/o impacting model repository
    PackageDoc pkgdoc = cd.containingPackage();
    String fullName =
      pkgdoc.name() + "." + cd.typeName().replace('.', replChar);
    return fullName;
  }

  /**
   * null gives ""; a type without a ClassDoc, such as a primitive, falls back to its toString();
   * otherwise the binary class name gets the dimension suffix, as in p.Outer$Inner[].
   */
  protected String getTypeName(Type tp) {
    if (tp == null)
      return "";
    ClassDoc cd = tp.asClassDoc();
    if (cd == null)
      return tp.toString();
    String dim = tp.dimension();
    if (dim == null)
      dim = "";
    return getTypeName(cd) + dim;
  }

  protected String getTypeName(Parameter parm) {
    return parm == null ? "" : getTypeName(parm.type());
  }

  /**
   * Always true here, so every parameter goes through full checking.
   */
  protected boolean doProcess(Parameter parm) {
    return true;
  }

  /**
   * @param argindex index of arg in arglist
   * @return true if arg is acceptable, false otherwise
   */
  public boolean process(Parameter parm, int argindex) {
    // Failing to load the type or finding it illegal returns false, which makes process(MethodDoc,
    // String) drop the whole method.
    if (!doProcess(parm))
      return true;
    String argname = parm.name();
    String tn = getTypeName(parm);
    Class cl = null;
    String fullname = null;
    MethodTypeInfo.MethodInfo mi = null;
    try {
      cl = ReflectionUtil.forName(tn);
    }
    catch (ClassNotFoundException cnfe) {
      errorReporter.printWarning("(" + methodName + ") could not load arg type: " + tn);
      return false;
    }
    if (isXmlIllegalArgType(cl)) {
      if (doDebug)
        errorReporter.printNotice("isXmlIllegalArgType " + tn);
      return false;
	  }
    String orgname = argname;
    StringBuffer sb = new StringBuffer();
    // adjustParmNameBasedOnType returns the same String object when it adds nothing, so the
    // reference test below detects a rename and attaches the explanation built in sb.
    argname = adjustParmNameBasedOnType(cl, argname, sb);
    mi = determineParmTypeInfo(argname, cl, methodName);
    if (mi != null && argname != orgname)
      mi.setComment(sb.toString());
    argTypes[argindex] = mi;
    // A null MethodInfo in the slot counts as an unacceptable argument.
    return mi != null;
  }

  /**
   * Counts the array dimensions of the type and the non-overlapping occurrences of Array in the
   * name, then appends the shortfall. A String[] named itemArray is unchanged, while an int[][]
   * named values becomes valuesArrayArray and the comment buffer explains why. A name with more
   * Array than dimensions is left alone.
   */
  protected String adjustParmNameBasedOnType(Class cl, String argname, StringBuffer comment) {
    String newTn = argname;
    int dim = 0;
    Class c = cl;
    while (c != null)
      if (c.isArray()) {
        c = c.getComponentType();
        ++dim;
      }
      else
        c = null;
    int arrayCount = 0;
    int pos = 0;
    while (pos >= 0) {
      pos = argname.indexOf(ARRAY_SUFFIX, pos);
      if (pos >= 0) {
        pos += ARRAY_SUFFIX.length();
        ++arrayCount;
      }
    }
    if (dim != arrayCount && dim > arrayCount) {
      // make the # of 'Array' even with the predetermined dimensionality
      int diff = dim - arrayCount;
      StringBuffer nTn = new StringBuffer(newTn);
      for (int i = 0; i < diff; i++)
        nTn.append(ARRAY_SUFFIX);
      newTn = nTn.toString();
      if (comment != null)
        comment.append("CTM requires array params like: '" + argname + "' end in the phrase 'Array'");
    }
    return newTn;
  }

  /**
   * For example, type java.lang.Object with TOO_GENERAL_TYPE gives FIX_ME(type not specific
   * enough, java.lang.Object); a null type omits the type part.
   */
  protected static String flagBadType(String type, String notCmt) {
    if (type == null)
      return FIX_IND + "(" + notCmt + ")";
    return FIX_IND + "(" + notCmt + ", " + type + ")";
  }

  /* prescribe mi with fix me */
  protected static MethodTypeInfo.MethodInfo flagMethodBadType(String name, String type, String notCmt) {
    String disabledText = null;
    String empty = "";
    String arrFlag = empty;
    String fixMe = flagBadType(type, notCmt);
    return new MethodTypeInfo.MethodInfo(name, fixMe, empty, arrFlag, disabledText);
  }

  /* prescribe mi with fix me */
  protected static MethodTypeInfo.MethodInfo flagMethodBadType(String type, String notCmt) {
    return flagMethodBadType(null, type, notCmt);
  }

  /**
   * The real type and helper name are kept and only the item type position carries the FIX_ME
   * marker.
   */
  protected static MethodTypeInfo.MethodInfo flagMethodBadComponentType(String name, String type,
                                                                        String helpedType,
                                                                        String helperName, String notCmt) {
    String empty = "";
    String arrFlag = flagBadType(helpedType, notCmt);
    return new MethodTypeInfo.MethodInfo(name, type, arrFlag, empty, helperName);
  }

  protected static MethodTypeInfo.MethodInfo flagMethodBadComponentType(String type, String helpedType,
                                                                        String helperName, String notCmt) {
    return flagMethodBadComponentType(null, type, helpedType, helperName, notCmt);
  }

  /**
   * Both the item and association positions get a FIX_ME marker naming java.lang.Object, and the
   * helper position is set to Map.
   */
  protected static MethodTypeInfo.MethodInfo flagMethodBadAssocType(String name, String type, String notCmt) {
    String disabledText = "Map";
    String obClass = OCLASS;
    String arrFlag = flagBadType(obClass, notCmt);
    String assocFlag = flagBadType(obClass, notCmt);
    return new MethodTypeInfo.MethodInfo(name, type, arrFlag, assocFlag, disabledText);
  }

  protected static MethodTypeInfo.MethodInfo flagMethodBadAssocType(String type, String notCmt) {
    return flagMethodBadAssocType(null, type, notCmt);
  }

  /**
   * Returns null when isXmlProblemArgType accepts the type. A problem association type is warned
   * about, unless quiet, whether or not it is flagged; it is flagged only if it is also a map
   * class, so other association types come back as null.
   */
  protected MethodTypeInfo.MethodInfo determineBadTypeInfo(String parmName, Class cl, String methodName, int argNature) {
    MethodTypeInfo.MethodInfo mi = null;
    String tn = cl.getName();
    boolean isAssocClass = ReflectionUtil.isXmlProblemAssociationType(cl);
    // @CHECK should we be possibly checking the nested type here as well?
    boolean isMapClass = isAssocClass && ReflectionUtil.isMapClass(cl);
    if (isAssocClass && !realQuietMode && !quietMode)
      errorReporter.printWarning("(" + methodName + ") " + TOO_GENERAL_ASSOC_TYPE
                                 + ": " + ReflectionUtil.fromJvmClassname(cl.getName()));
    if (isXmlProblemArgType(cl, argNature)) {
      if (isAssocClass) {
        if (isMapClass)
          mi = flagMethodBadAssocType(parmName, tn, TOO_GENERAL_TYPE);
      }
      else
        mi = flagMethodBadType(parmName, tn, TOO_GENERAL_TYPE);
    }
    return mi;
  }

  protected MethodTypeInfo.MethodInfo determineBadTypeInfo(Class cl, String methodName, int argNature) {
    return determineBadTypeInfo(null, cl, methodName, argNature);
  }

  /**
   * Starts from the problem-type verdict, then checks an array's component type. A registered
   * converter discards the verdict. The helper is looked up for the converted class. Nested bad
   * items, collections and asymmetric beans are flagged, and otherwise a full MethodInfo is built.
   * A CTCUserException leaves whatever mi held at that point.
   */
  protected MethodTypeInfo.MethodInfo determineParmTypeInfo(String parmName, Class cl, String methodName) {
    MethodTypeInfo.MethodInfo mi = determineBadTypeInfo(parmName, cl, methodName, 2);
    String tn = cl.getName();
    Class arrayClass = null;
    String helpedType = null;
    String assocTypeName = null;
    Class helpedClass = cl;
    boolean nestedTypeBad = false;
    try {
      boolean isArray = false;
      if ((isArray = ReflectionUtil.isArrayClass(cl))) {
        helpedClass = cl.getComponentType();
        helpedType = helpedClass.getName();
        nestedTypeBad = isXmlProblemArgType(helpedClass, 2);
      }
      ConverterFactory factory = ConverterFactory.getInstance();
      Class convertClass = factory.getConvertClass(cl.getName(), 1);
      if (convertClass == null) {
        convertClass = cl;
        if (!quietMode)
          errorReporter.printNotice("(" + methodName + ") NO arg type conv. to " + cl.getName());
      }
      else {
        mi = null;
        if (!quietMode)
          errorReporter.printNotice("(" + methodName + ") arg type conv. from " + convertClass.getName()
                                    + " to " + cl.getName());
      }
      // try to find the associated helper for this type
      convertClass = typeToHelperType(convertClass, realQuietMode ? null : errorReporter);

      String methodParmName = ReflectionUtil.fromJvmClassname(tn);
      // A helper that does not implement IImplementDecode cannot rescue a problem type, so the
      // FIX_ME verdict is returned.
      if (convertClass != null &&
        !ReflectionUtil.doesImplement(convertClass, IImplementDecode.class) &&
        mi != null)
        return mi;
      String helperName = helperToName(convertClass);
      if (helperName == null)
        return mi;
      // The component type is run through this method again; if its description comes back as
      // FIX_ME, the array is flagged at item level.
      if (nestedTypeBad) {

        String nestedParmName = "item in " + methodParmName;
        MethodTypeInfo.MethodInfo nestedMi =
          determineParmTypeInfo(nestedParmName, helpedClass, methodName);
        String nestedType = nestedMi.getType();
        if (nestedType.startsWith("FIX_ME"))
          return flagMethodBadComponentType(parmName, methodParmName,
                                            helpedType, helperName, TOO_GENERAL_TYPE);
      }
      else if (ReflectionUtil.isCollectionClass(cl))
        return flagMethodBadComponentType(parmName, methodParmName,
                                          helpedType, helperName, TOO_GENERAL_TYPE);
      if (ReflectionUtil.isBeanClass(cl) && !ReflectionUtil.isSymmetricBean(cl))
        return flagMethodBadType(parmName, methodParmName, ASYMM_BEAN);
      if (helpedType != null && ReflectionUtil.isBeanClass(helpedClass) &&
          !ReflectionUtil.isSymmetricBean(helpedClass))
        return flagMethodBadComponentType(parmName, methodParmName,
                                          helpedType, helperName, ASYMM_BEAN);
      mi = new MethodTypeInfo.MethodInfo(parmName,
                                         methodParmName,
                                         ReflectionUtil.fromJvmClassname(helpedType),
                                         ReflectionUtil.fromJvmClassname(assocTypeName),
                                         helperName);

    }
    catch (CTCUserException factx) {}
    return mi;
  }

  /**
   * Unlike the parameter path, a problem-type verdict returns at once and a converter cannot
   * override it. A converter replaces the reported type name with the converted class name.
   */
  protected MethodTypeInfo.MethodInfo determineReturnTypeInfo(Class cl, String methodName) {
    Class arrayClass = null;
    MethodTypeInfo.MethodInfo mi = null;
    if ((mi = determineBadTypeInfo(cl, methodName, 1)) != null)
      return mi;
    String tn = cl.getName();
    String helperName = null;
    String helpedType = null;
    String assocTypeName = null;
    Class helpedClass = cl;
    boolean nestedTypeBad = false;
    try {
      boolean isArray = false;
      if ((isArray = ReflectionUtil.isArrayClass(cl))) {
        helpedClass = cl.getComponentType();
        helpedType = helpedClass.getName();
        helpedType = ReflectionUtil.fromJvmClassname(helpedType);
        nestedTypeBad = isXmlProblemArgType(helpedClass, 1);
      }
      ConverterFactory factory = ConverterFactory.getInstance();
      Class convertClass = factory.getConvertClass(cl.getName(), 0);
      if (convertClass == null) {
        convertClass = cl;
        if (!quietMode)
          errorReporter.printNotice("(" + methodName + ") NO return type conv. from " + cl.getName());
      }
      else {
        tn = convertClass.getName();
        mi = null;
        if (!quietMode)
          errorReporter.printNotice("(" + methodName + ") return type conv. from " + cl.getName()
                                    + " to " + tn);
      }
      // try to find the associated helper for this type
      if (!convertClass.equals(Void.TYPE)) {
        helperName =
            typeToHelper(convertClass, realQuietMode ? null : errorReporter);
        if (helperName == null) {
          // mi is null at this point, so a type without a helper makes process(MethodDoc, String)
          // drop the method.
          return mi;
        }
        if (nestedTypeBad)
          return flagMethodBadComponentType(tn, helpedType,
                                            helperName, TOO_GENERAL_OR_NESTED_TYPE);
        if (ReflectionUtil.isCollectionClass(cl) ||
            ReflectionUtil.isMapClass(cl)) {
          helpedType = null;
          return flagMethodBadComponentType(tn, helpedType, helperName,
                                            TOO_GENERAL_OR_NESTED_TYPE);
        }
      }
    }
    catch (CTCUserException factx) {}
    return new MethodTypeInfo.MethodInfo(null,
                                         ReflectionUtil.fromJvmClassname(tn),
                                         ReflectionUtil.fromJvmClassname(helpedType),
                                         ReflectionUtil.fromJvmClassname(assocTypeName),
                                         helperName);
  }

  String typeToHelper(Class cl, DocErrorReporter errorReporter) throws CTCUserException {
    Class helperClass = typeToHelperType(cl, errorReporter);
    return helperToName(helperClass);
  }

  /**
   * Warnings are printed only when a reporter is passed; callers pass null in real quiet mode.
   */
  Class typeToHelperType(Class cl, DocErrorReporter errorReporter) throws CTCUserException {
    Class helperClass = doDebug ?
                        XmlHelperFactory.lookupHelperClass(cl, null) :
                        XmlHelperFactory.lookupHelperClass(cl);
    if (helperClass == null) {
      if (errorReporter != null)
        errorReporter.printWarning("couldn't find helper for type: " + cl.getName());
      return null;
    }
    return helperClass;
  }

  /**
   * A helper outside the helper package keeps its package and loses only the suffix, so
   * x.y.FooHelper becomes x.y.Foo.
   */
  String helperToName(Class helperClass) throws CTCUserException {
    if (helperClass == null)
      return null;
    String helperName = helperClass.getName();
    // Strips the helper package prefix and the "Helper" suffix, e.g.
    // sellatix.cms.xml.helper.IntHelper becomes "Int".
    if (helperName.startsWith(HelperPkgPrefix)) {
      helperName = helperName.substring(HelperPkgPrefix.length());
    }
    if (helperName.endsWith(HelperSuffix)) {
      helperName = helperName.substring(0, helperName.length()
                                           - HelperSuffix.length());
    }
    return helperName;
  }

  /**
   * False on any failure: the class or an argument type no longer loads, or no public method with
   * that signature exists.
   */
  protected boolean doesPublicMethodExist(MethodTypeInfo mti) {
    boolean exists = false;
    try {
      Class cl = ReflectionUtil.forName(mti.getFullyQualifiedClassName());
      Class[] args = ReflectionUtil.forName(mti.getArgTypes());
      String fqmn = mti.getFullyQualifiedMethodName();
      Method m = cl.getMethod(mti.getMethodName(), args);
      exists = true;
    }
    catch (Exception x) {}
    return exists;
  }

  /**
   * Only the merge repository is pruned. Each overload list is copied before removal so that it is
   * not changed while being iterated.
   */
  public void removeNonExistentPublicMethods() {
    if (mrepository == null)
      return;
    for (String fqmethodName : (Set<String>) mrepository.getFullyQualifiedMethodNames())
      for (MethodTypeInfo mti : new ArrayList<MethodTypeInfo>(mrepository.getOverloadedMethods(fqmethodName)))
        if (!doesPublicMethodExist(mti))
          mrepository.remove(mti);
  }

  /**
   * Used both to reject whole classes in doProcess(ClassDoc) and to reject return and argument
   * types; null gives false.
   */
  public static boolean isXmlIllegalArgType(Class cl) {
    return cl != null &&
        (
          ReflectionUtil.isIdlInterfaceClass(cl) ||
          isSuperclassOf(cl, KDebug.class) ||
          cl.equals(TapModels.class) ||
          ReflectionUtil.doesImplement(cl, IAlarmStore.class) ||
          ReflectionUtil.doesImplement(cl, IEventStore.class) ||
          ReflectionUtil.doesImplement(cl, IJobControl.class) ||
          ReflectionUtil.doesImplement(cl, IJobProgressControl.class) ||
          cl.equals(IUiToolkit.class) ||
          isSuperclassOf(cl, ClassLoader.class) ||
          isSuperclassOf(cl, Exception.class) ||
          cl.equals(CtcTimeZoneFactory.class) ||
          cl.equals(TapModelCollection.class) ||
          cl.equals(AlarmDecoder.class) ||
          cl.equals(Observer.class) ||
          cl.equals(INodeModel.AbstractConnectionNotifier.class) ||
          cl.equals(IPoller.class) ||
          cl.equals(INodeAdapter.class) ||
          cl.equals(IProgressManager.class) ||
          isClassRelatedToConnectionsOrCircuits(cl) ||
          cl.equals(Model.class) ||
          isSuperclassOf(cl, AbstractEntityModelFactory.class) ||
          cl.equals(IorRepository.class));
  }

  /**
   * A class name that cannot be loaded is treated as legal.
   */
  public static boolean isXmlIllegalArgType(String classname) {
    Class c = loadClass(classname);
    return c == null ? false : isXmlIllegalArgType(c);
  }

  private boolean isClassRelatedToAllowedException(String className) {
	    boolean issue = false;
	    if (isClassRelatedToConnections(className)) {
	        issue = true;
	    }
	    return issue;

  }
  /**
   * Matched as lowercase prefixes, so removeAll and insertTap are both rejected.
   */
  static final String[] questionableMethodNames = {
      "discover",
      "insert",
      "remove",
  };

  /**
   * Matched only as whole names ignoring case, so add is rejected but addTap is not.
   */
  static final String[] questionableIsolatedMethodNames = {
      "add",
      "delete"
  };

  /**
   * Runs for -I: every method in the output repository is looked up for a counterpart, isolated
   * ones are announced along the way, and the number with a counterpart is printed out of the
   * total.
   */
  public void doCounterpartMethodsExist() {
    TypeInfoRepository rep = getOutRepository();
    ArrayList typeInfos = new ArrayList();
    rep.addMethodTypeInfos(typeInfos);
    int count = 0;
    for (Iterator it = typeInfos.iterator(); it.hasNext();) {
      MethodTypeInfo info = (MethodTypeInfo) it.next();
      if (findCounterpartMethod(info) != null)
        ++count;
    }
    errorReporter.printNotice("# counterpart methods: " + count + " / " + typeInfos.size());
    typeInfos.clear();
  }

  protected MethodTypeInfo findCounterpartMethod(MethodTypeInfo info) {
    TypeInfoRepository rep = getOutRepository();
    AttributeCmdClassification mcm = info.createClassification();
    boolean isAccessor = mcm.isAccessor();
    boolean isMutator = mcm.isMutator();
    MethodTypeInfo counterpart = rep.lookupCounterpartMethod(info, mcm);
    boolean isIsolated = isAccessor || isMutator;
    // Anything not classified as an accessor is labelled mutator, but the notice below only prints
    // for real accessors or mutators.
    String ms = isAccessor ? "accessor" : "mutator";
    if (counterpart == null && isIsolated)
      errorReporter.printNotice("*** isolated " + ms + " : " +
                                info.getFullyQualifiedMethodName());
    return counterpart;
  }

  /**
   * Runs for -A: prints every classification and then how many have a counterpart out of the
   * total.
   */
  public void displayCmdClassifications() {
    IAttributeCmdClassification attrs[] = getOutRepository().getAttrCmdClassifications();

    int len = attrs.length;
    int pairs = 0;
    for (int i = 0; i < len; i++) {
      IAttributeCmdClassification cmdClass = attrs[i];
      errorReporter.printNotice(cmdClass.toString());
      if (cmdClass.getCounterpart() != null)
        ++pairs;
    }
    errorReporter.printNotice("# paired methods: " + pairs + " / " + len);
  }

  /**
   * Runs for -O: only method names with more than one overload are listed, grouped under their
   * class name and separated by a blank notice.
   */
  public void displayOverloadedMethods() {
    TypeInfoRepository rep = getOutRepository();
    Iterator it = rep.getFullyQualifiedMethodNames().iterator();
    errorReporter.printNotice("start overloaded method report");
    int numOverloads = 0;
    while (it.hasNext()) {
      String fqMethodName = (String) it.next();
      List overloadedMethods = rep.getOverloadedMethods(fqMethodName);
      int numOver = overloadedMethods.size();
      if (numOver > 1) {
        Iterator it2 = overloadedMethods.iterator();
        errorReporter.printNotice(MethodTypeInfo.getAllButLastSegment(fqMethodName) + ":");
        while (it2.hasNext()) {
          ++numOverloads;
          MethodTypeInfo mti = (MethodTypeInfo) it2.next();
          errorReporter.printNotice(
            mti.signatureString(false, false));
        }
        errorReporter.printNotice("");
      }
    }
    errorReporter.printNotice("end overloaded method report");
  }

  /**
   * Runs for -k; the repository reports at most one colliding method name.
   */
  public void checkForArgnameCollisions() {
    TypeInfoRepository rep = getOutRepository();
    String fqMethodName = rep.checkForMatchingArgNames();
    if (fqMethodName != null)
      errorReporter.printWarning("overloaded method: " + fqMethodName
                                 + " has arg name collisions");
    else
      errorReporter.printNotice("no argname collisions were found");
  }

  protected boolean process(Tag[] tags, MethodTypeInfo mti) {
    Properties prop = new Properties();
    boolean changed = false;
    if (tags == null)
      return changed;
    String defaultLabel = MethodTypeInfo.getLastSegment(mti.getFullyQualifiedMethodName());
    for (int j = 0; j < tags.length; j++) {
      Tag tag = tags[j];
      String tagName = stripNonAlnum(tag.name());
      if (doDebug)
        errorReporter.printNotice(defaultLabel + " - " + "tag name: " + tagName);
      switch (categorizeTag(tagName)) {
        case LABEL_CAT: {
          String label = tag.text();
          if (label == null || label.length() == 0)
            label = defaultLabel;
          prop.put("association-name", label);
          changed = true;
          break;
        }
      }
    }
    mti.mergeProperties(prop);
    return changed;
  }

  /**
   * ASSOCIATES_CAT is recognised by categorizeTag, but process(Tag[], MethodTypeInfo) acts only on
   * LABEL_CAT.
   */
  public static final int UNKNOWN_CAT = -1;
  public static final int LABEL_CAT = 1;
  public static final int ASSOCIATES_CAT = 2;

  /**
   * Only label and associates map to categories; the standard javadoc tags listed below and any
   * other name all give UNKNOWN_CAT.
   */
  protected static int categorizeTag(String tagName) {
    int cat = UNKNOWN_CAT;
    if (tagName == null)
      return cat;
    if (tagName.equals("label"))
      cat = LABEL_CAT;
    else
    if (tagName.equals("associates"))
      cat = ASSOCIATES_CAT;
    else
      // discard?
    if (tagName.equals("author"))
      ;
    else
    if (tagName.equals("docRoot"))
      ;
    else
    if (tagName.equals("deprecated"))
      ;
    else
    if (tagName.equals("exception"))
      ;
    else
    if (tagName.equals("link"))
      ;
    else
    if (tagName.equals("param"))
      ;
    else
    if (tagName.equals("return"))
      ;
    else
    if (tagName.equals("see"))
      ;
    else
    if (tagName.equals("serial"))
      ;
    else
    if (tagName.equals("serialData"))
      ;
    else
    if (tagName.equals("serialField"))
      ;
    else
    if (tagName.equals("since"))
      ;
    else
    if (tagName.equals("throws"))
      ;
    else
    if (tagName.equals("version"))
      ;
    else
    if (tagName.equals("deprecated"))
      ;
    else
    if (tagName.equals("uses-deprecated"))
      ;
    return cat;
  }

  protected static String stripNonAlnum(String str) {
    if (str == null)
      return str;
    int len = str.length();
    StringBuffer sbr = new StringBuffer();
    for (int i = 0; i < len; i++) {
      char c = str.charAt(i);
      switch (Character.getType(c)) {
        case Character.SPACE_SEPARATOR:
        case Character.START_PUNCTUATION:
        case Character.END_PUNCTUATION:
          break;
        default:
          if (c != '@')
            sbr.append(c);
      }
    }
    return sbr.toString();
  }

  protected static String usage() {
    String usage = "Usage: javadoc {-o outputfile} {-m mergefile} {-d}"
                   + " -doclet sellatix.cms.xml.TypeInfoDoclet {classes}";
    return usage;
  }

  /**
   * Printed when optionLength sees -h, just before it throws to abort the run.
   */
  public static void outputExtendedUsage() {
    System.out.println("-----------------------------------");
    System.out.println(usage());
    System.out.println("-A : print attr cmd classifications");
    System.out.println("-a : do emit superclass methods in output");
    System.out.println("   generally for test purposes only");
    System.out.println("-C : enable emitting comments");
    System.out.println("-d : turn-on debug output");
    System.out.println("-u : disable filter-out questionable methods");
    System.out.println("-I : flag isolated methods");
    System.out.println("   set(get) attribute method with no get(set)");
    System.out.println("-k : check for overload argname collisions");
    System.out.println("-f : force processing of illegal class");
    System.out.println("     (-f only applies if classes == 'ele')");
    System.out.println("-m : merge w/ existing repo file option");
    System.out.println("-O : overloaded method report");
    System.out.println("-o <filename> : is for output result to a file");
    System.out.println("-Q : real quiet mode option");
    System.out.println("-q : quiet mode option");
    System.out.println("");
    System.out.println("if classes == 'model', all model classes are published");
    System.out.println("if classes == 'ele modelclass1..modelclassN', only the N specified model classes published");
    System.out.println("-----------------------------------");
    System.out.println();
  }
  /**
   * Each entry holds an option followed by as many values as optionLength declared, so param[1]
   * exists for -o, -m, -M and -Z. Unknown options are ignored, -Q also sets -q, and -M is -m plus
   * skipping processing.
   */
  private void setOptions(String[][] options)
      throws Exception
  {
    String templatePath = null;
    doFilterQuestionable = true;
    int len = options.length;
    for (int i = 0; i < len; i++) {
      String[] param = options[i];
      String s = param[0];
      if (s.equals("-o"))
        outputFileName = param[1];
      else
      if (s.equals("-m")) {
        mergeFileName = param[1];
        doMerge = true;
      }
      else
      if (s.equals("-M")) {
        // merge only, skipping doclet processing
        mergeFileName = param[1];
        doMerge = true;
        dontProcess = true;
      }
      else if (s.equals("-Z"))
    	  classListFile = param[1];
      else if (s.equals("-f"))
    	  doForceIllegalClass = true;
      else
        if (s.equals("-d"))
          doDebug = true;
        else
        if (s.equals("-x")) {
          extendedChecking = true;
        }
        else
        if (s.equals("-q"))
          quietMode = true;
        else
        if (s.equals("-Q")) {
          quietMode = true;
          realQuietMode = true;
        }
        else
          if (s.equals("-C"))
            doEmitComments = true;
          else
            if (s.equals("-u"))
              doFilterQuestionable = false;
            else
              if (s.equals("-I"))
                doFlagIsolatedMethods = true;
              else
                if (s.equals("-A"))
                  doCmdClassifications = true;
                else
                  if (s.equals("-a"))
                    doEmitSuperclassMethods = true;
                  else
                    if (s.equals("-O"))
                      doReportOnOverloads = true;
                    else
                      if (s.equals("-k"))
                        doCheckForArgnameCollisions = true;
    }

    if (this.outputFileName != null) {
      // Opened after all options are parsed, so the last -o wins; start later swaps this stream in
      // for System.out while printing.
      pout = new PrintStream(new FileOutputStream(new File(this.outputFileName)));
    }
    if (this.doMerge) {
      // Parsed only when -m or -M was given; this repository then becomes the output repository.
      mrepository = TypeInfoRepository.createFromXmlFile(this.mergeFileName, null);
    }
    if (doDebug && !doFilterQuestionable)
      errorReporter.printNotice("*** METHOD FILTERING DISABLED! ***");
  }

  /**
   * optionCount is never changed from zero, so every option set is accepted after a line is
   * printed to stdout.
   */
  public static boolean validOptions(String options[][],
                                     DocErrorReporter reporter) {
    int optionCount = 0;
    System.out.println("validOptions reports: " + (optionCount == 0) + "...");
    if (optionCount != 0)
      reporter.printError(usage());
    return optionCount == 0;
  }

  /**
   * Under the javadoc doclet protocol, the result is the number of tokens an option takes
   * including itself, and 0 marks an option this doclet does not know. -h prints the extended
   * usage and then throws to stop javadoc.
   */
  public static int optionLength(String option) {
    int len = 0;
    System.out.println("optionLength called for '" + option + "' ...");
    if (option.equals("-o"))
      len = 2;
    else if (option.equals("-m") ||
             option.equals("-M") ||
             option.equals("-Z")
    )
      len = 2;
    else if (option.equals("-d") ||
          option.equals("-h") ||
          option.equals("-q") ||
          option.equals("-Q") ||
          option.equals("-f") ||
          option.equals("-C") ||
          option.equals("-u") ||
          option.equals("-I") ||
          option.equals("-A") ||
          option.equals("-a") ||
          option.equals("-O") ||
          option.equals("-k") ||
          option.equals("-x"))
      len = 1;
    // abort the doclet after printing the extended usage
    if (option.equals("-h")) {
      outputExtendedUsage();
      throw new IllegalStateException("ignore this exception -- doclet aborting...");
    }
    return len;
  }

  /**
   * Captures the full stack trace as text so that it can go through the error reporter.
   */
  private static String getStackTrace(Throwable x)  {
  StringWriter sw = new StringWriter();
  PrintWriter pw = new PrintWriter(sw);
  x.printStackTrace(pw);
  return sw.getBuffer().toString();
}

  /**
   * The javadoc entry point. The class list must be read before processing, because doProcess
   * consults it. Superclass methods are copied down after all classes are seen, and nonexistent
   * methods are pruned only after merging. Any Throwable is reported as an error, and the method
   * always returns true.
   */
  public static boolean start(RootDoc doclet) {
    final DocErrorReporter reporter = doclet;
    reporter.printNotice("starting doclet...");
    try {
      TypeInfoDoclet docThis = new TypeInfoDoclet(doclet);
      TypeInfoRepository rep = docThis.getRepository();
      TypeInfoRepository rep2 = docThis.getMergeRepository();
      PrintStream pout = docThis.getPrintStream();
      boolean doMerge = docThis.doMerge();
      docThis.readClassFilterList();
      docThis.process(doclet);
      rep.addSuperMethodsToSubclasses();
      reporter.printNotice("doclet processing done...");
      String data = rep.getSummary();
      reporter.printNotice("repository summary:");
      reporter.printNotice(data);
      if (doMerge) {
        reporter.printNotice("now merging into file: " + docThis.getMergeFileName());
        rep.mergeInto(rep2, null, !docThis.quietMode());
        // drop methods that no longer exist as public methods
        docThis.removeNonExistentPublicMethods();
      }
      TypeInfoRepository outputRep = docThis.getOutRepository();
      MethodTypeInfo.doEmitComments = docThis.doEmitComments();
      boolean doEmitSuper = docThis.doEmitSuperclassMethods();
      PrintStream pout2 = null;
      boolean printed = false;
      // With -o, stdout is flushed before the swap so its pending text does not end up in the
      // file. Without -o and outside real quiet mode, the output is printed to stdout here.
      if (pout != null) {
        pout2 = System.out;
        pout2.flush();
      }
      else if (!docThis.realQuietMode()) {
        outputRep.print(null, doEmitSuper, docThis.getMatcher());
        printed = true;
      }
      if (pout != null) {
        pout2.flush();
        System.setOut(pout);
      }
      // Without -o this never prints again: either it already printed above, or real quiet mode
      // also set quiet mode. With -o the output is written to the file.
      if (pout != null || (!docThis.quietMode() && !printed))
        outputRep.print(null, doEmitSuper, docThis.getMatcher());
      // Restores the original stdout saved in pout2 after flushing the file stream.
      if (pout != null) {
        pout.flush();
        System.setOut(pout2);
      }
      reporter.printNotice("# of classes processed: " + docThis.numClasses);
      reporter.printNotice("# of methods processed: " + docThis.numMethods);
      // The optional reports run on the output repository after printing, each enabled by its own
      // option: -I, -A, -O and -k.
      if (docThis.doFlagIsolatedMethods()) {
        docThis.doCounterpartMethodsExist();
      }
      if (docThis.doCmdClassifications()) {
        docThis.displayCmdClassifications();
      }
      if (docThis.doReportOnOverloads()) {
        docThis.displayOverloadedMethods();
      }
      if (docThis.doCheckForArgnameCollisions()) {
        docThis.checkForArgnameCollisions();
      }
    }
    catch (Throwable x) {
      String msg =  x.getClass().getName();
      reporter.printError("TypeInfoDoclet error (" + msg + "): " + x.getMessage());
      reporter.printError(getStackTrace(x));
    }
    return true;
  }
}
