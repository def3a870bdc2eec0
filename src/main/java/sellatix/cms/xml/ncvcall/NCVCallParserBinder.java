/*
 * Binds callbacks from a Java source recognizer into a model of classes and methods kept in
 * ClassDefs, then records what each method body does: local variable declarations, casts, method
 * calls and field or variable accesses. Package and import callbacks set up an ImportResolver;
 * class callbacks keep a dotted fully qualified name and the current ClassDef in step with
 * nesting; method callbacks set currentMethod, which every body callback attaches to. Body work
 * runs in static pass-2 methods. During parser pass 1, or outside a method body, each call is
 * instead stored as a Thunk holding a reflective Method and its arguments, and doPass2Thunks
 * replays these in order. In verbose mode a stack of CallItem entries regroups nested calls, so
 * each expression is logged with its own line first and its children indented below.
 */
package sellatix.cms.xml.ncvcall;

import antlr.Token;
import antlr.collections.AST;

import sellatix.util.antlr.ASTChildIterator;
import sellatix.util.antlr.ASTUtil;
import sellatix.util.antlr.DefaultParserBinder;
import sellatix.util.antlr.IParserBinder;
import sellatix.util.antlr.JavaRecognizer;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * State is per instance except for parsingManager and srcPathResolver, which are static and shared
 * by all binders.
 */
public class NCVCallParserBinder extends DefaultParserBinder implements IParserBinder {

   /**
    * Passed into every ClassDef this binder creates.
    */
   private static IParsingManager parsingManager = ParsingManager.inst();
   private static SourcePathResolver srcPathResolver;

   /**
    * Supplies the resolver that each ImportResolver receives in bindPackageDef, so it has to run
    * before packages are bound; calling it again affects only resolvers made afterwards.
    */
   public static void init(String srcRoot, String classRoot) {
      srcPathResolver = new SourcePathResolver(srcRoot, classRoot);
   }

   /**
    * Stored and returned through getPass and setPass; the pass checks below read the parser's pass
    * instead.
    */
   private int pass;

   private String packag;
   private ImportResolver importResolver;
   /**
    * The top-level ClassDef being bound; currentClass moves into and out of inner classes beneath
    * it.
    */
   private ClassDef thisClass;

   private ClassDef currentClass;
   /**
    * Dotted name of the class being parsed, e.g. "p.Outer.Inner". It is null between top-level
    * classes, which tells bindClassDef to start again from the package.
    */
   private String currentFQClass = null;
   /**
    * MemberDef of the method whose body is being parsed. It is null outside method bodies, and the
    * method-call callbacks return early then.
    */
   private MemberDef currentMethod;
   /**
    * Verbose-only list of CallItem entries, each pairing a call depth with its log text, used to
    * regroup nested member accesses before printing.
    */
   private LinkedList callStack = new LinkedList();

   /**
    * Deferred pass-2 work in the order the parser reported it. That order matters, because the
    * builder push and pop decisions compare each call depth with the one before.
    */
   private LinkedList thunks = new LinkedList();

   /**
    * Call kinds handed to bindMethodCallPass2, which compares them with ==, so only these constant
    * objects are recognized.
    */
   private static final String PIDENT_CALL = "pident";
   private static final String PRIM_CALL = "prim";
   private static final String SUPER_CALL = "super";

   /**
    * Each handle is found by exact name and parameter types, which must match the private static
    * method of that name below; a mismatch makes lookup throw while the class initializes.
    * Primitive parameters are named with Integer.TYPE and Boolean.TYPE, and the callers pass boxed
    * Integer and Boolean values for them.
    */
   private static Method endBindMethodDefPass2Method =
      lookup("endBindMethodDefPass2", new Class[] {MemberDef.class});

   private static Method bindVariableDeclPass2Method =
      lookup("bindVariableDeclPass2", new Class[] {
         Boolean.TYPE, String.class, String.class, NCVCallParserBinder.class, MemberDef.class});

   private static Method bindTypeCastPass2Method =
      lookup("bindTypeCastPass2", new Class[] {
         Integer.TYPE, Boolean.TYPE, AST.class, NCVCallParserBinder.class, MemberDef.class});

   private static Method bindMethodCallPass2Method =
      lookup("bindMethodCallPass2", new Class[] {
         Integer.TYPE, String.class, String.class, Integer.TYPE,
         NCVCallParserBinder.class, MemberDef.class});

   private static Method bindFieldVarAccessPass2Method =
      lookup("bindFieldVarAccessPass2", new Class[] {
         Integer.TYPE, Boolean.TYPE, String.class,
         NCVCallParserBinder.class, MemberDef.class});

   private static Method endBindMethodCallPass2Method =
      lookup("endBindMethodCallPass2", new Class[] {
         Integer.TYPE, Boolean.TYPE, NCVCallParserBinder.class});

   /**
    * Wraps any reflection failure, such as NoSuchMethodException, in a RuntimeException so it can
    * leave a static initializer.
    */
   private static Method lookup(String name, Class[] classes) {
      Method m = null;
      try {
         m = NCVCallParserBinder.class.getDeclaredMethod(name, classes);
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
      return m;
   }

   public NCVCallParserBinder(final JavaRecognizer recognizer, int pass) {
      super(recognizer);
      this.pass = pass;
   }

   public int getPass() {
      return pass;
   }

   public void setPass(int pass) {
      this.pass = pass;
   }

   public void logln(String logEntry) {
      // Nothing is logged while the parser is in pass 1, and output also needs
      // JavaRecognizer.verbose.
      if (getParser().getPass() == 1) return;
      if (JavaRecognizer.verbose) _logln(logEntry);
   }

   public void log(String logEntry) {
      if (getParser().getPass() == 1) return;
      if (JavaRecognizer.verbose) _log(logEntry);
   }

   public void timestamp(String s) {
      // Unlike log and logln, this is not gated by pass or verbose.
      _timestamp(s);
   }

   /**
    * Runs the stored thunks in order, and the first RuntimeException stops the run and makes the
    * result false. Either way the list is cleared and the field set to null, so stored thunks run
    * at most once.
    */
   public boolean doPass2Thunks() {
      boolean success = true;
      try {
         Iterator it = thunks.iterator();
         while (it.hasNext()) {
            Thunk t = (Thunk)it.next();
            t.invoke();
         }
      } catch (RuntimeException e) {
         success = false;
      } finally {
         thunks.clear();
         thunks = null;
      }
      return success;
   }

   /**
    * Builds one type string per parameter node: child 1 of the node holds the type, and its first
    * child goes through trueType. Parameters lacking those nodes are skipped, and a null
    * parameters node gives an empty list.
    */
   private LinkedList getParmTypes(AST parameters) {
      LinkedList parmTypes = new LinkedList();
      if (parameters != null) {
         AST parm = parameters.getFirstChild();
         while (parm != null) {
            AST parmTypeAst = ASTUtil.getChild(parm, 1);
            if (parmTypeAst != null) {
               AST childType = parmTypeAst.getFirstChild();
               if (childType != null) {
                  String parmType = trueType(childType);
                  parmTypes.add(parmType);
               }
            }
            parm = parm.getNextSibling();
         }
      }
      return parmTypes;
   }

   /**
    * Takes the text of child 2 of each parameter node as its argument name. Nodes are skipped here
    * and in getParmTypes independently, so the two lists line up only when every parameter has
    * both children.
    */
   private LinkedList getArgs(AST parameters) {
      LinkedList args = new LinkedList();
      if (parameters != null) {
         AST parm = parameters.getFirstChild();
         while (parm != null) {
            AST argAst = ASTUtil.getChild(parm, 2);
            if (argAst != null) {
               args.add(argAst.getText());
            }
            parm = parm.getNextSibling();
         }
      }
      return args;
   }

   /**
    * Joins the types with ", ": ["int", "String[]"] gives "int, String[]"; null or empty gives "".
    */
   private static String toParmTypesStr(List parmTypes) {
      StringBuffer sbuf = new StringBuffer("");
      if (parmTypes != null) {
         Iterator it = parmTypes.iterator();
         int n = 0;
         while (it.hasNext()) {
            if (n > 0) sbuf.append(", ");
            String type = (String)it.next();
            sbuf.append(type);
            n++;
         }
      }
      return sbuf.toString();
   }

   public void bindPackageDef(AST packageDefAst) {
      super.bindPackageDef(packageDefAst);
      // The package name is the text of the node itself.
      String packageName = packageDefAst.getText();
      bindPackageDef(packageName);
   }

   private void bindPackageDef(String packageName) {
      // Also starts a fresh ImportResolver, which bindImport relies on, so the package has to be
      // bound before any import.
      this.packag = packageName;
      importResolver = new ImportResolver(packageName, srcPathResolver);
      logln("package: " + packageName);
   }

   public void bindImport(AST importAst) {
      super.bindImport(importAst);
      String importedPackage = importAst.getText();
      bindImport(importedPackage);
   }

   private void bindImport(String importedPackage) {
      importResolver.addImport(importedPackage);
      logln("import: " + importedPackage);
   }

   public void bindClassDef(AST classDefAst) {
      super.bindClassDef(classDefAst);
      String className = classDefAst.getText();

      // Package "a.b" with class "Foo" gives "a.b.Foo"; an inner class Bar then extends that to
      // "a.b.Foo.Bar".
      if (currentFQClass == null) {
         currentFQClass = packag + "." + className;
      } else {
         currentFQClass += "." + className;
      }

      // A ClassDef already registered under this name is reused; a new one is built only when the
      // lookup returns null.
      ClassDef newClassDef = ClassDefs.getClassDef(currentFQClass);

      // Nesting 0 is a top-level class, which becomes thisClass with a null parent. Deeper classes
      // take the enclosing currentClass as parent, which endBindClassDef walks back to.
      int classNesting = getParser().getClassNesting();
      if (classNesting == 0) {
         if (newClassDef != null) {
            thisClass = newClassDef;
         } else {
            thisClass = new ClassDef(null, ITypeConstants.GLOBAL_CLASS,
               importResolver, currentFQClass, parsingManager);
         }
         currentClass = thisClass;
      } else {
         if (newClassDef != null) {
            currentClass = newClassDef;
         } else {
            currentClass =
               new ClassDef(currentClass, ITypeConstants.INNER_CLASS,
                  importResolver, currentFQClass, parsingManager);
         }
      }
      for (int i=0; i<classNesting; i++) log("  ");
      log("class: " + currentFQClass);
   }

   public void endBindClassDef() {
      super.endBindClassDef();
      // Returns to the enclosing class; after a top-level class this is the null parent.
      currentClass = currentClass.getParentClass();
      // remove current class from currentFQClass
      int idx = currentFQClass.lastIndexOf(".");
      // Drops the last segment: "a.b.Foo.Bar" becomes "a.b.Foo", and "a.b.Foo" becomes "a.b". That
      // equals the package, so the field resets to null for the next top-level class.
      currentFQClass = currentFQClass.substring(0, idx);
      if (currentFQClass.equals(packag)) currentFQClass = null;
   }

   public void bindSuperClass(AST superClassAst) {
      super.bindSuperClass(superClassAst);
      // The name is the text of the node's first child, or "" when the node or the child is
      // missing.
      String superClassName = "";
      AST child = superClassAst;
      if (child != null) child = child.getFirstChild();
      if (child != null) superClassName = child.getText();
      // The name is looked up as written first, and only on failure is it resolved through the
      // class's imports and looked up again. The result is added even when both lookups return
      // null.
      ClassDef superClassDef = ClassDefs.getClassDef(superClassName);
      if (superClassDef == null) {
         // Try to resolve superclass name, maybe it's not fully qualified
         superClassDef = ClassDefs.getClassDef(currentClass.resolveType(superClassName));
      }
      currentClass.addSuperClassDef(superClassDef);
      // Superclasses whose name ends with "NonCachedValue" are marked in the log.
      if (superClassName.endsWith("NonCachedValue")) {
         logln("...ncv");
      } else {
         logln("");
      }
   }

   private String trueType(AST typeAst) {
      // A node of token type 14 wraps the real type node, so its first child is used instead.
      if (typeAst.getType() == 14) {
         typeAst = typeAst.getFirstChild();
      }
      String type = typeAst.getText();

      // one "[]" per matching child
      int rank = ASTUtil.countChild(typeAst, 18);
      for (int i=0; i<rank; i++) {
         type += "[]";
      }
      return type;
   }

   public void bindMethodDef(AST modifiersAst, AST typeAst, AST identAst,
                             AST parametersAst) {
      super.bindMethodDef(modifiersAst, typeAst, identAst, parametersAst);
      int classNesting = getParser().getClassNesting();
      String identText = identAst.getText();
      for (int i=0; i<classNesting; i++) log("  ");

      String type = trueType(typeAst);
      String ac = getAccessControl(modifiersAst);
      boolean staticness = getStaticness(modifiersAst);
      String fqName = currentFQClass + "." + identText;
      LinkedList parmTypes = getParmTypes(parametersAst);
      LinkedList argNames = getArgs(parametersAst);
      // The returned MemberDef becomes currentMethod, so each body callback until endBindMethodDef
      // attaches to it.
      currentMethod =
         currentClass.addMethodDef(ac, staticness, type, fqName, parmTypes,
            argNames);
      String parmTypesStr = toParmTypesStr(parmTypes);
      // Logs a line like "void method run: int, String".
      String thisLog = type + " method " + identText + ": " +
          parmTypesStr;
      logln(thisLog);
   }
   
   /**
    * Returns the first of public, private or protected among the modifiers, or null when none of
    * them appears.
    */
   private static String getAccessControl(AST modifiersAst) {
      String ac = null;
      ASTChildIterator ki = new ASTChildIterator(modifiersAst);
      while (ki.hasNext() && ac == null) {
         String token = ki.nextAST().getText();
         if (token.equals("public")) ac = "public";
         else if (token.equals("private")) ac = "private";
         else if (token.equals("protected")) ac = "protected";
      } 
      return ac;
   }
   
   /**
    * True as soon as any modifier's text is "static".
    */
   private static boolean getStaticness(AST modifiersAst) {
      boolean staticness = false;
      ASTChildIterator ki = new ASTChildIterator(modifiersAst);
      while (ki.hasNext() && !staticness) {
         String token = ki.nextAST().getText();
         if (token.equals("static")) staticness = true;
      }
      return staticness;
   }

   public void endBindMethodDef() {
      super.endBindMethodDef();
      if (currentMethod == null) return;
      // The thunk keeps this MemberDef, because currentMethod is cleared just below and reused by
      // the next method.
      if (getParser().getPass() == 1) {
         thunks.add(new Thunk(endBindMethodDefPass2Method, currentMethod));
      } else {
         endBindMethodDefPass2(currentMethod);
      }
      // Once cleared, method-call callbacks arriving outside any body return early.
      currentMethod = null;
   }

   /**
    * Static so that a thunk can replay it with the MemberDef captured when it was recorded, not
    * whatever the fields hold at replay time; the same holds for every pass-2 method below.
    */
   private static void endBindMethodDefPass2(MemberDef currentMethod) {
      currentMethod.popAllBuilder();
   }

   public void bindFieldDef(AST fieldDefAst, AST variableDefAst) {
      super.bindFieldDef(fieldDefAst, variableDefAst);
      AST typeAst = fieldDefAst;
      AST varDef = variableDefAst;
      AST assign = null;
      if (varDef != null) {
         // The field name is the next sibling after the first child's next sibling. The variable
         // node has to have these children, since fieldNameAst.getText is called without a null
         // check.
         assign = varDef.getFirstChild().getNextSibling();
      }
      AST fieldNameAst = null;
      if (assign != null) fieldNameAst = assign.getNextSibling();
      int classNesting = getParser().getClassNesting();
      // Field lines indent one level deeper than their class line.
      for (int i=0; i<classNesting+1; i++) log("  ");
      String type = trueType(typeAst);
      String fieldName = fieldNameAst.getText();
      String fq = currentFQClass + "." + fieldName;

      currentClass.addFieldDef(type, fq);
      logln(type + " field " + fieldName);
   }

   /**
    * Indent for member-access log lines: two spaces per class level plus one, then two per call
    * depth beyond the first, then "..". With nesting 1 and call depth 3, that is 4 + 4 = 8 spaces
    * before "..".
    */
   private StringBuffer prepMemberAccessBuffer() {
      StringBuffer sbuf = new StringBuffer();
      JavaRecognizer parser = getParser();
      int classNesting = parser.getClassNesting();
      for (int i=0; i<classNesting+1; i++) sbuf.append("  ");
      int callDepth = parser.getCallDepth();
      for (int i=0; i<callDepth-1; i++) sbuf.append("  ");
      sbuf.append("..");
      return sbuf;
   }

   ////////////////////////////////////////////////////////////////////////
   //  Method: bindVariableDecl
   ////////////////////////////////////////////////////////////////////////
   public void bindVariableDecl (AST typeAst, Token nameToken) {
      super.bindVariableDecl(typeAst, nameToken);

      // check -pass option
      JavaRecognizer parser = getParser();
      int pass = parser.getPass();
      // only call variable decl analysis in method defs
      boolean isInMethodDef = parser.isInMethodDef();
      String type = null;
      String name = null;
      // Type and name are read only inside a method body; elsewhere they stay null and the pass-2
      // method does nothing.
      if (isInMethodDef) {
         type = trueType(typeAst);
         name = nameToken.getText();
      }

      // Deferred during pass 1 and also outside method bodies. The thunk captures currentMethod as
      // it stands now, because the field changes as parsing moves on.
      if (pass == 1 || !isInMethodDef) {
         thunks.add(new Thunk(bindVariableDeclPass2Method, 
            new Boolean(isInMethodDef), type, name, this, currentMethod));
      } else {
         bindVariableDeclPass2(isInMethodDef, type, name, this, currentMethod);
      }
   }

   private static void bindVariableDeclPass2(boolean isInMethodDef, 
      String type, String name, NCVCallParserBinder binder, MemberDef method) {
      if (isInMethodDef) {
         method.addVariableDecl(type, name);
         if (JavaRecognizer.verbose) {
            binder.log(binder.prepMemberAccessBuffer().toString());
            binder.logln(type + " variable " + name);
         }
      }
   }

   ////////////////////////////////////////////////////////////////////////
   //  Method: bindTypeCast
   ////////////////////////////////////////////////////////////////////////
   public void bindTypeCast(AST typeNameAst) {
      super.bindTypeCast(typeNameAst);
      JavaRecognizer parser = getParser();
      int pass = parser.getPass();
      // only analyse within method defs
      boolean isInMethodDef = parser.isInMethodDef();
      int callDepth = parser.getCallDepth();

      if (pass == 1 || !isInMethodDef) {
         thunks.add(new Thunk(bindTypeCastPass2Method, new Integer(callDepth),
            new Boolean(isInMethodDef), typeNameAst,  this, currentMethod));
      } else {
         bindTypeCastPass2(callDepth, isInMethodDef, typeNameAst, this, currentMethod);
      }
   }

   private static void bindTypeCastPass2(int callDepth,
      boolean isInMethodDef, AST typeNameAst, NCVCallParserBinder binder, MemberDef method) {
      // The builder stack follows call depth. A deeper cast pushes a new builder and a shallower
      // one pops back. At the same depth, a builder already in use is finished and reset, so the
      // cast starts a new one.
      if (isInMethodDef) {
         // The cast's type is the first child of the type-name node.
         String typeName = binder.trueType(typeNameAst.getFirstChild());
         if (method.isCallDepthGreater(callDepth)) {
            method.pushBuilder();
         } else if (method.isCallDepthLesser(callDepth)) {
            method.popBuilder();
         } else if (!method.unusedBuilder()) {
            method.finishBuilder();
            method.resetBuilder();
         }
         method.getBuilder().addTypecast(typeName, callDepth);
         if (JavaRecognizer.verbose) {
            StringBuffer sbuf = binder.prepMemberAccessBuffer();
            sbuf.append(typeName + " typecast(" + callDepth + "}");
            binder.bindMemberAccess(sbuf);
         }
      }
   }

   ////////////////////////////////////////////////////////////////////////
   //  Method: bindPIdentMethodCall
   ////////////////////////////////////////////////////////////////////////
   public void bindPIdentMethodCall(Token identPrimary, AST expressionsAst) {
      super.bindPIdentMethodCall(identPrimary, expressionsAst);
      // Calls outside a method body are dropped here, before any thunk is made.
      if (currentMethod == null) return;
      bindMethodCall(PIDENT_CALL, identPrimary, expressionsAst);
   }

   public void bindPrimMethodCall(Token identPrimary, AST expressions) {
      super.bindPrimMethodCall(identPrimary, expressions);
      if (currentMethod == null) return;
      bindMethodCall(PRIM_CALL, identPrimary, expressions);
   }

   public void bindSuperMethodCall(Token identPrimary, AST expressions) {
      super.bindSuperMethodCall(identPrimary, expressions);
      if (currentMethod == null) return;
      bindMethodCall(SUPER_CALL, identPrimary, expressions);
   }

   private void bindMethodCall(String callType, Token identPrimary, AST expressions) {
      bindMethodCall(callType, identPrimary.getText(), expressions);
   }

   private void bindMethodCall(String callType, String methodName, AST expressions) {
      // A null expressions node counts as zero arguments; otherwise each child counts as one
      // argument.
      int numArgs = (expressions == null) ? 0 : expressions.getNumberOfChildren();
      bindMethodCall(callType, methodName, numArgs);
   }

   private void bindMemberAccess(StringBuffer sbuf) {
      if (JavaRecognizer.verbose) {
         // order parent/children
         CallItem parentItem = (callStack.size() == 0) ? null :
            (CallItem) callStack.getLast();
         // Pull previous children of this expr, then append them
         // in reverse order.
         int callDepth = getParser().getCallDepth();
         // Children of this access were recorded one level deeper, so the trailing entries at
         // callDepth + 1 are pulled off the stack.
         int callStackDepth = callDepth + 1;
         // parentItem serves only to test that the stack is non-empty.
         if (parentItem != null) {
            LinkedList childItems = new LinkedList();
            // get the children
            while(callStack.size() > 0) {
               CallItem item = (CallItem)callStack.getLast();
               if (item.callDepth != callStackDepth) break;
               item = (CallItem)callStack.removeLast();
               childItems.add(item);
            }
            // flatten children
            while(childItems.size() > 0) {
               CallItem item = (CallItem)childItems.removeLast();
               sbuf.append('\n');
               sbuf.append(item.text);
            }
         }
         CallItem curItem = new CallItem(callDepth, sbuf.toString());

         // The merged entry replaces its children; later it is pulled in by a shallower parent or
         // printed by endBindMethodCallPass2.
         callStack.add(curItem);
      }
   }

   private void bindMethodCall(String callType, String methodName, int numArgs) {
      JavaRecognizer parser = getParser();
      // check -pass option
      int pass = parser.getPass();
      // only analyse within method defs
      boolean isInMethodDef = parser.isInMethodDef();
      // which call depth?
      int callDepth = parser.getCallDepth();

      // Deferred on the same rule as casts, which keeps a single ordered stream of builder events
      // for pass 2.
      if (pass == 1 || !isInMethodDef) {
         thunks.add(new Thunk(bindMethodCallPass2Method, 
            new Integer(callDepth), callType, methodName,
            new Integer(numArgs), this, currentMethod));
      } else {
         bindMethodCallPass2(callDepth, callType, methodName, numArgs, this, currentMethod);
      }
   }

   private static void bindMethodCallPass2(int callDepth, String callType, String methodName,
         int numArgs, NCVCallParserBinder binder, MemberDef method) {
      // Only the "pident" kind drives the builder stack, using the same depth rules as casts. The
      // exception is at the same depth: the builder is kept while isTypeCastOnTopOfStack reports
      // true. "prim" calls are only appended to the current builder, and "super" calls reach only
      // the logging below.
      if (callType == PIDENT_CALL) {
         if (method.isCallDepthGreater(callDepth)) {
            method.pushBuilder();
         } else if (method.isCallDepthLesser(callDepth)) {
            method.popBuilder();
         } else if (!method.isTypeCastOnTopOfStack() && !method.unusedBuilder()) {
            method.finishBuilder();
            method.resetBuilder();
         }
         method.getBuilder().addPIdentCall(methodName, numArgs, callDepth);
      } else if (callType == PRIM_CALL) {
         method.getBuilder().addPrimCall(methodName, numArgs, callDepth);
      }
      if (JavaRecognizer.verbose) {
         StringBuffer sbuf = binder.prepMemberAccessBuffer();
         sbuf.append(callType + " call{" + callDepth + "}: " + methodName + "(" + numArgs + ")");
         binder.bindMemberAccess(sbuf);
      }
   }

   public void bindFieldVarAccess(String varName) {
      super.bindFieldVarAccess(varName);
      JavaRecognizer parser = getParser();
      // check -pass option
      int pass = parser.getPass();
      // only analyse within method defs
      boolean isInMethodDef = parser.isInMethodDef();
      int callDepth = parser.getCallDepth();

      if (pass == 1 || !isInMethodDef) {
         thunks.add(new Thunk(bindFieldVarAccessPass2Method, 
            new Integer(callDepth), new Boolean(isInMethodDef), varName,
            this, currentMethod));
      } else {
         bindFieldVarAccessPass2(callDepth, isInMethodDef, varName, this, currentMethod);
      }
   }

   private static void bindFieldVarAccessPass2(
         int callDepth, boolean isInMethodDef, String varName, NCVCallParserBinder binder, MemberDef method) {
      // A null name, or an access outside a method body, is ignored. Otherwise the access goes
      // into the current builder with no push or pop.
      if (varName != null && isInMethodDef) {
         method.getBuilder().addFieldVarAccess(varName);
         if (JavaRecognizer.verbose) {
            StringBuffer sbuf = binder.prepMemberAccessBuffer();
            // show depth
            sbuf.append("fieldvar-access{" + callDepth + "}: " + varName);
            binder.bindMemberAccess(sbuf);
         }
      }
   }

   public void endBindMethodCall() {
      super.endBindMethodCall();
      JavaRecognizer parser = getParser();
      // check -pass option
      int pass = parser.getPass();
      // only analyse within method defs
      boolean isInMethodDef = parser.isInMethodDef();
      int callDepth = parser.getCallDepth();

      if (pass == 1 || !isInMethodDef) {
         thunks.add(new Thunk(endBindMethodCallPass2Method, 
            new Integer(callDepth), new Boolean(isInMethodDef), this));
      } else {
         endBindMethodCallPass2(callDepth, isInMethodDef, this);
      }
   }
   
   private static void endBindMethodCallPass2(
         int callDepth, boolean isInMethodDef, NCVCallParserBinder binder) {
      // Output happens only when the outermost call closes (depth 0) and entries are pending.
      if (JavaRecognizer.verbose && isInMethodDef) {
         if (callDepth == 0 && binder.callStack.size() > 0) {
            // We're finished with the call stack--log it.
            LinkedList callStack = binder.callStack;
            LinkedList logStack = new LinkedList();

            // Takes the trailing depth-1 entries, already merged with their children by
            // bindMemberAccess, and logs them in recorded order. Entries at other depths stay on
            // the stack.
            CallItem item = (CallItem)callStack.getLast();
            while(item.callDepth == 1) {
               callStack.removeLast();
               logStack.add(item.text);
               if (callStack.size() == 0) break;
               item = (CallItem)callStack.getLast();
            }
            while(logStack.size() > 0) {
               String itemText = (String)logStack.removeLast();
               binder.logln(itemText);
            }
         }
      }
   }

   public void reportNcvCalls(String className) {
      // Writes through _logln directly, so the report appears regardless of pass or verbose.
      _logln("*** starting NCV call checking report for: " + className);
      ClassDef classDef = null;
      classDef = ClassDefs.getClassDef(className);
      // When the name is not registered, every registered fully qualified name is listed after the
      // not-found line.
      if (classDef == null) {
         _logln(className + " not found...");
         for (Iterator i = ClassDefs.getFqNameIterator(); i.hasNext();) {
            String fqName = (String)i.next();
            classDef = ClassDefs.getClassDef(fqName);
            _logln("--- " + fqName);
         }
      } else {
         // The returned count is the number of candidates considered. A class with 12 methods and
         // 3 candidates logs "*** (12) considered 3 candidates".
         int considered = classDef.reportNcvCalls(true, false);
         int methodCount = classDef.getMethodCount();
         _logln("*** (" + methodCount + ") considered " +
            considered + " candidates");
      }
      _logln("");
   }

}
