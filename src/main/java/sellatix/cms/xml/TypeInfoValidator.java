/*
 * Checks a type info XML file for one platform against its schema and against the Java classes it
 * describes, as a command-line tool. main reads flags into static settings, builds a validator
 * whose constructor finds the type info URL and schema file, then calls validateTypeInfo. Quick
 * mode only parses the XML against the schema; other modes load a TypeInfoRepository and, for each
 * class, check FIX_ME entries, package-to-platform consistency, the declared superclass and every
 * method signature and return type by reflection, with NCV call checks when extended checking is
 * on. Every failure is printed and latches isValid to false, which becomes the process exit code.
 */
package sellatix.cms.xml;

import sellatix.cms.xml.ncvcall.NCVCall;
import sellatix.util.xml.AbstractDOMParser;
import sellatix.util.xml.DOMUtil;
import sellatix.util.xml.XIncludeXercesDOMParser;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Validates the type info XML file against its schema and against the
 * Java classes it describes.
 */

public class TypeInfoValidator {

  /**
   * Prefixes put in front of printed messages so each output line shows its category.
   */
  private final String CLASS_ERROR     = "[ Class Error:] ";
  private final String CTC_TYPEINFO_SCHEMA ="/vob/pacwan/CTC/CTCTypeInfoSchema.xsd";
  private final String FATAL_ERROR     = "[ Fatal Error:] ";
  private final String ERROR_MSG       = "[ERROR:] ";
  private final String FIXME           = "FIX_ME";
  private final String FIXME_ERROR     = "[FIX_ME Error:] ";
  private final String INFO_MSG        = "[    INFO:    ] ";
  private final String WARNING_MSG     = "[ WARNING:    ] ";
  private final String METHOD_ERROR    = "[Method Error:] ";
  private final String METHOD_WARNING  = "[Method Warning:] ";
  /**
   * Root class name; used as the default superclass when none is declared, and as the direct
   * superclass that skips the declared-name lookup.
   */
  private final String MODEL_CLASS     = "sellatix.cms.model.Model";
  private final String NF_SRC_CODE     = " not found in public source code ";
  private final String RETURN_TYPE_ERROR = "[Return Error:] ";  
  private final String SUPER_CLASS_ERROR = "[ Super Error:] ";  

  /**
   * Static, so the constructor and main both write it; infoPrintLine prints only while it is true.
   */
  private static boolean verboseMode = false;  
  /**
   * Set by -x; turns on the NCV call checks in isDefinedMethodLoadable and adds "Extended" to the
   * success summary.
   */
  private static boolean extendedChecking = false;  

  /**
   * Holds one of the literals "Quick", "Excluded" or "Full", chosen by the -m flag in main.
   */
  private static String MODE  = "Full";
  /**
   * An empty or blank value makes the constructor fall back to CTC_TYPEINFO_SCHEMA.
   */
  private static String schemaFileName    = "";
  /**
   * An empty or blank value makes createTypeInfoUrl take the URL from MetaDataRepository instead
   * of a file.
   */
  private static String typeInfoFileName  = "";
  private static String PLATFORM_TYPE     = "454";
  /**
   * Read only in Excluded mode, where classes that are not excluded from this platform are
   * skipped.
   */
  private static String BASE_PLATFORM_TYPE = "454";
  /**
   * Package prefix searched for in class names by isPlatformConsistent; the text right after it
   * must name the platform.
   */
  private static String PLATFORM_PKG_PREFIX = "com.cisco.ctc";

  private static final String NL = System.getProperty("line.separator");
  private static final String NLTAB = new StringBuffer().append(NL).
      append('\t').toString(); 
  
  /**
   * Written by isExtendsDefinedCorrectly for the class it last checked and read by
   * isSuperClassDefined, so its value depends on call order.
   */
  private boolean extendsModel    = false;
  /**
   * Starts true and only setIsValid(false) changes it; nothing sets it back, so one failure makes
   * the whole run fail.
   */
  private boolean isValid         = true;  
  private String fqTIClassString  = "";
  private String fqTISuperClassString  = "";
  private String fqClassName      = "";
  private String methodName       = "";
  private String expandedTypeInfoFile = "";
  private String expandedTypeInfoWithLineNum = "";
  private File schemaFile         = null;
  private URL typeInfoUrl         = null;  
  /**
   * Points at this instance once the four-argument constructor has run; the validation calls in
   * validateTypeInfo and its Quick-mode branch go through it.
   */
  private TypeInfoValidator validator = null;
  private TypeInfoRepository typeInfoRep = null;
  /**
   * Both this map and the local one in validateTypeInfo come from getSuperTypes: class name to
   * declared superclass name.
   */
  private Map fqTISuperClassNames = null;
  /**
   * Fully qualified names of all classes in the repository; also used to check that a declared
   * superclass has its own type info.
   */
  private Set fqTIClassNamesSet;
  private Class refSuperClasses[] = null;

  private AbstractDOMParser parser = null;
  private Document doc = null;
  
  protected TypeInfoValidator() {
    new TypeInfoValidator(this.typeInfoFileName, false, TypeInfoValidator.schemaFileName, 
                          this.PLATFORM_TYPE);
  }

  /**
   * Writes its arguments into the static settings, then resolves the type info URL and schema
   * file; either lookup ends the process with exit code 1 when its file is missing.
   */
  protected TypeInfoValidator(String typeInfoFileName, boolean verboseMode,
			      String schemaFileName, String platformType) {
    this.verboseMode = verboseMode;
    // A whitespace-only schema name counts as empty and selects the default schema path.
    this.schemaFileName  = (schemaFileName.trim().equals("")) ?
        CTC_TYPEINFO_SCHEMA : schemaFileName;
    this.typeInfoFileName = typeInfoFileName;
    this.PLATFORM_TYPE = platformType;
    this.typeInfoUrl = createTypeInfoUrl(typeInfoFileName);
    this.schemaFile = createSchemaFile(this.schemaFileName);
    // Must run after the lookups above, since those may exit before the instance is ready.
    this.validator = this;
  }

  protected TypeInfoValidator(boolean verboseMode) {
    this.verboseMode = verboseMode;
    new TypeInfoValidator(this.typeInfoFileName, this.verboseMode, TypeInfoValidator.schemaFileName, 
                          this.PLATFORM_TYPE);
  }

  /**
   * Chooses the source by turning the blank test into 0 or 1; sets the typeInfoUrl field as well
   * as returning it, and returns null only when the file path cannot become a URL.
   */
  private URL createTypeInfoUrl(String typeInfoFileName) 
  {
    int okToProceed = (typeInfoFileName.trim().equals("")) ? 0 : 1;
    switch (okToProceed)
    {
    case 0:
    {
      typeInfoUrl = MetaDataRepository.getTypeInfoUrl();
      typeInfoUrl.getFile();
      break;
    }
    case 1:
    {
      File typeInfoFile = new File(typeInfoFileName);
      // A missing file is fatal: isValid is cleared before getExitCode so the process exits with
      // 1.
      if (!typeInfoFile.isFile()) 
      {
        errorPrintLine(NL + FATAL_ERROR +
          typeInfoFileName + " Cannot be found, exiting....");
        setIsValid(false);
	System.exit(getExitCode());
      }
      else
      {
        try 
        {
          typeInfoUrl = typeInfoFile.toURL(); 
        }
        catch (MalformedURLException e) 
        {
          return null;
        }
      }
      break;
    }
    }
    return typeInfoUrl;
  }

  /**
   * Returns the schema file only if it names an existing regular file; otherwise prints a fatal
   * error and exits with code 1.
   */
  private File createSchemaFile(String schemaFileName) {
    
    File schemaFile = new File(schemaFileName);
    
    if (!schemaFile.isFile()) 
    {
      errorPrintLine(NL + FATAL_ERROR +
          schemaFileName + " Cannot be found, exiting....");
      setIsValid(false);
      System.exit(getExitCode());
    }
    return schemaFile;
  }


  /*
 
   1) Well-formed XML
   2) Method signatures exist in Java source
   */
  public void validateTypeInfo() 
  {
    // Printed only in verbose mode, like every infoPrintLine message.
    infoPrintLine(NL + "Beginning validation for " + PLATFORM_TYPE + NL + 
                  indentSpace(4) + 
                  "Using XML File    - " +
                  typeInfoFileName  + NL +
                  indentSpace(4) + "Using Schema File - " +
                  schemaFileName + NL);

    // Quick mode stops after the schema parse: the summary is printed and the process exits, so
    // nothing below runs.
    if (isRunQuickMode())
    {
      validator.isXmlFileValid();
      printSummaryResults();
      System.exit(getExitCode());
    }
    try
   {
      // Any failure while loading the repository is fatal, since every later check reads from it.
      typeInfoRep =
        TypeInfoRepository.createFromXmlStream(typeInfoUrl);
    }
    catch (Exception e)
    {
      errorPrintLine(FATAL_ERROR + "Cannot open file " +
        typeInfoUrl.getFile());
      setIsValid(false);
      printSummaryResults();
      System.exit(getExitCode());

    }

    // FIX_ME entries only mark the run invalid; validation of the classes still goes on.
    verifyFixMeTagsRemoved();
 
    Map TISuperClassNames = typeInfoRep.getSuperTypes();
    fqTISuperClassNames = typeInfoRep.getSuperTypes();
    fqTIClassNamesSet = typeInfoRep.getFullyQualifiedClassNames();
    Iterator fqTIClassNamesIter = fqTIClassNamesSet.iterator();
    while (fqTIClassNamesIter.hasNext()) {
      fqTIClassString = (String)fqTIClassNamesIter.next();
      infoPrintLine("Validating Class " + fqTIClassString);

      // A class excluded from the current platform is not checked at all.
      if (typeInfoRep.isProductExcluded(fqTIClassString, PLATFORM_TYPE) )
      {
        infoPrintLine("Skipping Class - " + fqTIClassString + " is excluded" + 
                          " from " + PLATFORM_TYPE + " in " + typeInfoFileName);
        continue;
      }
      // Excluded mode checks only classes that are excluded from the base platform; for example
      // with base 454, a class not excluded from 454 is skipped here.
      if (isRunExcludedMode()) {
        if (!typeInfoRep.isProductExcluded(fqTIClassString, BASE_PLATFORM_TYPE))
        {
          infoPrintLine("Skipping Class - " + fqTIClassString + 
                            " is included from " + BASE_PLATFORM_TYPE + " in " +typeInfoFileName);
          continue;
        }
      }
      // The result is only logged here; isPlatformConsistent already clears isValid on a mismatch.
      boolean con = validator.isPlatformConsistent(fqTIClassString, PLATFORM_TYPE);
      infoPrintLine("isPlatformConsistent:" + con + " for " + fqTIClassString);
      // A class with no declared superclass yields null, which isExtendsDefinedCorrectly treats as
      // the model root class.
      fqTISuperClassString = (String) TISuperClassNames.get(fqTIClassString);
      validator.isExtendsDefinedCorrectly(fqTIClassString, fqTISuperClassString);
      validator.isDefinedMethodLoadable(fqTIClassString);

    } // while (fqTIClassNamesIter.hasNext())

    // Unlike the Quick-mode path this returns; main turns isValid into the exit code.
    printSummaryResults();
  } // validateTypeInfo()


  /**
   * Always printed, whatever the verbose setting; the failure text also names the type info file.
   */
  private void printSummaryResults() 
  {
    String message = "";
    if (isValid) 
    {
      message = "  " + MODE + " Mode" + 
      ((extendedChecking) ? " Extended" : "")  
      + " Validation Successful for " + PLATFORM_TYPE + " Platform";
    } 
    else 
    {
      message = "  " + MODE + " Mode Validation Failed for " +
         PLATFORM_TYPE + " Platform - " + 
         typeInfoFileName  + NL + 
         "Email typeinfo-help@tools.example if you need assistance." + NL;
    }
    System.out.println(message);
  }

  protected void infoPrintLine(String msg) 
  {
    if (verboseMode) 
    {
      System.out.println(INFO_MSG + msg);
    }
  }

  /**
   * Prints the message as given, so callers add their own category prefix.
   */
  protected static void errorPrintLine(String msg)
  {
    System.out.println(msg);
  }

  protected void errorPrintLine(String msg, int line)
  {
    System.out.println(ERROR_MSG + "Line " + line + " - " + msg);
  }

  /**
   * Validate the xml file and setup the error handler etc 
   */
  public boolean isXmlFileValid() 
  {
    // Parses the type info file with schema checking; Handler turns parse errors into exceptions,
    // so any problem ends in the catch below and exits the process.
    try 
    {
      parser = TypeInfoRepository.getParser(); 
      parser.setErrorHandler(new Handler());
      // The parser is set up twice: once before include expansion and again with the last flag
      // true before the final parse.
      parser.setDOMParser(schemaFileName, null, false);
      // Only a file with includes has an XInclude parser to expand them; the expanded file is
      // parsed as it is.
      if (parser instanceof XIncludeXercesDOMParser) {
        // Expansion reads the repository's type info URL, not the typeInfoUrl field, and keeps the
        // expanded text so parse errors can be matched to numbered lines.
        doc = ((XIncludeXercesDOMParser) parser).expand(TypeInfoRepository.getTypeInfoUrl().getFile());
        expandedTypeInfoFile = DOMUtil.nodeToString(doc);
        if (verboseMode) {
          infoPrintLine(addLineNumbersToString(expandedTypeInfoFile));
        }
      }
      parser.setDOMParser(schemaFileName, null, true);
      // The final schema parse reads the file behind the typeInfoUrl field.
      doc = parser.parse(typeInfoUrl.getFile());
    } 

    catch (Exception e) 
    {
      setIsValid(false);
      errorPrintLine(NL + FATAL_ERROR +
        typeInfoFileName + " Invalid Syntax" + NL +
        indentSpace(16) + "Please correct syntax and restart ..." + NL);
      // Prints the expanded text with line numbers; it stays empty when the parser is not an
      // XInclude parser or failed before expanding.
      System.out.println(addLineNumbersToString(expandedTypeInfoFile));
      printSummaryResults();
      System.exit(getExitCode());
    }
    return isValid;
  }

  /**
   * For every class not excluded from the platform, requires that a class whose reflected
   * superclass chain has more than one entry either directly extends the model root (per
   * extendsModel) or declares a superclass that is itself in the type info; the parameter is
   * overwritten by the loop, so an exception message names the last class reached.
   */
  private boolean isSuperClassDefined(String fqTIClassString) 
  {
    boolean isDefined = true;
    infoPrintLine("Processing Class " + fqTIClassString);
    
    try {
      Map TISuperClassNames = typeInfoRep.getSuperTypes();
      Iterator fqTIClassNamesIter = fqTIClassNamesSet.iterator();
      while (fqTIClassNamesIter.hasNext()) 
      {
        fqTIClassString = (String)fqTIClassNamesIter.next();
        if (typeInfoRep.isProductExcluded(fqTIClassString, PLATFORM_TYPE) )
        {
          infoPrintLine("Skipping Class - " + fqTIClassString + " is excluded" + 
                            " from " + PLATFORM_TYPE + " in " + typeInfoFileName);
          continue;
        }
        Class[] superClasses = ReflectionUtil.superclasses(fqTIClassString);
        String tiSuperClassName = 
            (String) TISuperClassNames.get(fqTIClassString);
        boolean tiSuperClassFound = false; 
        
        if ( extendsModel || fqTIClassNamesSet.contains(tiSuperClassName) ) 
        {
          tiSuperClassFound = true;
        }

        if (superClasses.length > 1 && !tiSuperClassFound) 
        {
          errorPrintLine(SUPER_CLASS_ERROR + "Superclass " + 
            tiSuperClassName + " Not Defined in TypeInfo file for class " + 
            fqTIClassString);
          isDefined = false;
        }  
      }
    }
    catch (Exception e) 
    {
      errorPrintLine(CLASS_ERROR + "Class "  + 
          fqTIClassString + NF_SRC_CODE); 
      isDefined = false;
    }
    setIsValid(isDefined);
    return isDefined;
  }

  private boolean isPlatformConsistent(String tiClassString, String neTypeString) 
  {
    // The platform name derived from the ne type is what the package segment must equal.
    String platform = ReflectionUtil.processNeType(neTypeString);
    boolean isConsistent = true;
    // The prefix may appear anywhere in the name; a class outside the platform packages always
    // passes.
    int prefixStart = tiClassString.indexOf(PLATFORM_PKG_PREFIX);
    if (prefixStart < 0)
    {
      return isConsistent; // not in a platform package, nothing to check
    }
    String msg = "";
    // The segment runs from just after the prefix up to the next dot, so a class named prefix +
    // "454.Node" yields "454".
    int modelPkgNameStart = prefixStart + PLATFORM_PKG_PREFIX.length();
    int modelPkgNameEnd = tiClassString.indexOf(".", modelPkgNameStart);
    // With no dot after the prefix there is no segment to compare and the class passes.
    if (modelPkgNameEnd > 0) 
    {
      String modelPkgName = tiClassString.substring(modelPkgNameStart, 
                               modelPkgNameEnd);
      if (!modelPkgName.equals(platform)) 
      {
        msg = NL + CLASS_ERROR + tiClassString + " class is in pkg " +
           PLATFORM_PKG_PREFIX + modelPkgName +
           " which is incorrect for netype: " + neTypeString;
        errorPrintLine(msg);
        setIsValid(false);
        isConsistent = false;
      }
    }
    
    return isConsistent;
  }

	
	
  /*
  Checks to see that the extends attribute in the XML metadata file
  is correct. If the Java Class simply extends sellatix.cms.model.Model
  then this is checked explicity. Otherwise, Compares the actual Java Class
  with the expected Superclass defined in the XML meta data.
  Returns true if extends is defined correctly.
  
  */
  private boolean isExtendsDefinedCorrectly(String classString, String superClassString)
  {
    // Requires the class's direct superclass to match the declared superclass, and that superclass
    // to have its own type info unless it is the model root; every outcome is latched into
    // isValid.
    Class clazz = null;
    Class superClass = null;
    boolean isDefined; 
    
    // A null class name fails at once and is reported.
    if (classString == null) {
      errorPrintLine(NL + CLASS_ERROR + classString + " classString found in" + 
		     " method " + "isExtendsDefinedCorrectly");
      setIsValid(false);
      return false;
    }
    
    // Get the name of the superClass defined for this class
    if (superClassString == null)
    {
      superClassString = MODEL_CLASS;
    }

    try 
    {
      Class modelClass = ReflectionUtil.forName(MODEL_CLASS);
      clazz = ReflectionUtil.forName(classString);
      
      // Records whether the direct superclass is the model root; isSuperClassDefined reads this
      // field later.
      extendsModel = 
        (clazz.getSuperclass() == modelClass);
      
      // When the class extends the model root directly, the declared superclass name is not loaded
      // or compared.
      superClass = (extendsModel) ? 
        modelClass :
        ReflectionUtil.forName(superClassString);
      
      isDefined =
        (clazz.getSuperclass() == superClass);
    } 
    
    catch (ClassNotFoundException e) 
    {
      // If the class itself failed to load, clazz stays null and the superclass message below is
      // skipped; if only the declared superclass failed, that message still shows the real
      // superclass.
      isDefined = false;
      errorPrintLine(CLASS_ERROR + "Class " + classString + 
		     NF_SRC_CODE );
    }
    
    if (clazz != null && !isDefined) 
    {
      errorPrintLine(SUPER_CLASS_ERROR + "Superclass for " +
		     clazz.getName() + " defined incorrectly" + 
		     NL + indentSpace(16) +
		     "Valid Superclass = " + clazz.getSuperclass().getName() );
    }
    
    // Now verify that the expected superClass is in the
    // expected superClassfully qualified classes set.
    
    // NOTE: the Model class has no XML metadata file of its own;
    //       all other classes must have a Java class and a XML file.
    
    if (isDefined) 
    {
      // Reached only when both classes loaded and matched, so superClass and clazz are non-null
      // here.
      Set<String> TISuperClassNamesSet =
        typeInfoRep.getFullyQualifiedClassNames();

      String fqExpectedSuperClassString =
        superClass.getName();

      String expectedSuperClassClassString =
        MethodTypeInfo.getLastSegment(
	  fqExpectedSuperClassString);

      // Compares the last segment of the superclass name, so any superclass whose simple name is
      // Model is accepted without a type info entry.
      if ((!expectedSuperClassClassString.equals("Model") &&
	   !TISuperClassNamesSet.contains(fqExpectedSuperClassString)))
      {
	errorPrintLine(SUPER_CLASS_ERROR +
		       "Superclass " + superClass +
		       " (for " + clazz.getName() + ") typeinfo is missing " +
		       NL + indentSpace(16) + "Check that there exists a " +
		       expectedSuperClassClassString + ".xml file");
	
	isDefined = false;
      }
      
    }
    setIsValid(isDefined);
    return isDefined;
  }
  
  // Loops and validates all stored MethodTypeInfo's
  
  protected boolean isDefinedMethodLoadable(String classString)
  {
    // Checks every method in the type info for this class against reflection; result is false if
    // any check fails, and the finally block latches it into isValid.
    boolean result = true;
    MethodTypeInfo mtiInfo = null;
    
    try
    {
      java.util.Iterator methodInfoIter =
        typeInfoRep.getTypeInfosByClass(classString).iterator();
      
      while(methodInfoIter.hasNext())
      {
        mtiInfo = (MethodTypeInfo) methodInfoIter.next();
        mtiInfo.getArgNames();
        String[] tiMethodArgTypes = mtiInfo.getRealArgTypes();
        methodName = mtiInfo.getMethodName();
        fqClassName = mtiInfo.getFullyQualifiedClassName();
        // The class is loaded per method from the method's own fully qualified class name.
        Class clazz = ReflectionUtil.forName(fqClassName);
        // The lookup matches the method name and the argument type names from the type info; null
        // means no such method.
        Method method =
          ReflectionUtil.getMethodWithSignature(clazz, methodName, tiMethodArgTypes);
	infoPrintLine("Validating Method " + clazz.getName() + "." + methodName);

        if (method == null) 
        {
          result = false;
          errorPrintLine(METHOD_ERROR + "Method " + mtiInfo.signatureString() +
              NF_SRC_CODE);
        }
        else {
          // The return value is not used, since isReturnTypeValid latches any failure into isValid
          // itself.
          isReturnTypeValid(mtiInfo, method);
          if (extendedChecking) {
            String returnTypeStr = mtiInfo.getRealReturnType();
            boolean isAction = mtiInfo.getIsAction();
            // The NCV checks apply only to methods with no arguments, a non-void return and not
            // marked as actions; the continues move on to the next method.
            if ((tiMethodArgTypes !=null) && tiMethodArgTypes.length != 0) 
            {
              continue;
            }
            if (returnTypeStr != null && returnTypeStr.equals("void")) 
            {
              continue;
            }
            if (isAction) {
              continue;
            }
            
            String fqMethod = mtiInfo.getFullyQualifiedMethodName();
                  // A method not marked as an action must not do an NCV call in its own class.
                  boolean isNcvCallDone = NCVCall.isNcvCallDone( fqClassName, fqMethod,
                  "/vob", "/vob/pacwan/CTC/schema/classlist.txt", false, verboseMode);
            // A method marked as ACTION=false must not do an NCV call
            if (isNcvCallDone)
            {
              errorPrintLine(METHOD_WARNING + "Method " + mtiInfo.signatureString() +
                  " is marked as ACTION=false but internally does an NCV call" );
              result = false;
            }

            // PROCESS SUBCLASSES of THIS SUPERCLASS
            // IF this method is implemented then it must be marked as
            // ACTION=true
            if (!isNcvCallDone)
            {
              // Only reached when the class's own method does no NCV call; each subclass whose
              // version does one must then define the method as an action.
              List subClasses =
                ReflectionUtil.subclasses(fqClassName);

              java.util.Iterator subClassIter =
                (subClasses != null) ? subClasses.iterator() : null;
              String clonedMethodName = mtiInfo.getMethodName();
              while ((subClassIter != null ) && subClassIter.hasNext())
              {
                String subClass = (String) subClassIter.next();
                // The subclass list can include the class itself, which was already checked above.
                if (subClass.equals(fqClassName)) 
                {
                  continue;
                }

                if (!NCVCall.isNcvCallDone(fqClassName, fqMethod,
                  "/vob", "/vob/pacwan/CTC/schema/classlist.txt", 
                  false, verboseMode, subClass) )
                {
                  continue;
                }

                // Looks up the subclass's own entry by subclass name plus method name with the
                // same argument types.
                MethodTypeInfo mtiInfo2 = 
                  typeInfoRep.lookupMethodTypeInfoByType(
                    subClass + "." + clonedMethodName, 
                    tiMethodArgTypes);
                if (mtiInfo2 == null)  {
                  // A missing entry is reported only when the subclass is not excluded from the
                  // current platform.
                  if (!typeInfoRep.isProductExcluded(subClass, PLATFORM_TYPE))
                  {
                    errorPrintLine("[Method Warning:] Method " + 
                                   mtiInfo.signatureString() +
                                   " needs to be cloned in " +
                                   subClass + " and marked as ACTION=true");
                    result = false;
                  }
                } else if (!mtiInfo2.getIsAction()) 
                {
                  errorPrintLine("[Method Warning:] Method " + 
                                 mtiInfo2.signatureString() +
                      " should instead be marked as ACTION=true" );
                  result = false;
                }
              }
            }
          } // extendedChecking
        }
      }
    }
    catch (ClassNotFoundException e) 
    {
      // A class that fails to load ends the loop, so the class's remaining methods are not
      // checked.
      result = false;
      errorPrintLine(CLASS_ERROR + "Class "  + 
          fqClassName + NF_SRC_CODE); 
          e.printStackTrace();

    }
    catch (Exception e)
    {
      result = false;
      errorPrintLine(METHOD_ERROR + "Method " + mtiInfo.signatureString() +
          NF_SRC_CODE);
      e.printStackTrace();
    }
    finally    
    {
      setIsValid(result);
    }
    return result;
  }
	
	
  /* isReturnTypeValid
  
  Checks the return type and return helper defined in the type info
  against the return type of the reflected method. A Model return type
  needs the ModelAsId helper, a Model array the ModelAsIdArray helper,
  and a container return type may not declare items which are containers
  themselves.
  */
  
  boolean isReturnTypeValid(MethodTypeInfo mti, Method method) 
  {
    // Compares the reflected return type with the type info's return type and helper, prints at
    // most one return-type message per stage, and returns the global isValid, so a failure
    // anywhere earlier in the run also makes it return false.
    String tiReturnType = mti.getRealReturnType();
    String xmlReturnType = mti.getReturnType();
    String xmlReturnHelper = mti.getReturnHelper();
    String fullyQualifiedMethod = mti.getFullyQualifiedMethodName();
    // This is  the return type reported by the relection analysis
    Class realMethodClass = method.getReturnType();
    String methodClass = realMethodClass.getName();
    String errorMsg = "";
    Class realReturnClass = null;
    Class xmlReturnClass = null;

    boolean result = true;
    // Primitive names compare directly as strings, for example "int" against int.class.getName();
    // no helper or container check follows.
    if (realMethodClass.isPrimitive()) {
      if (!tiReturnType.equals(methodClass) ) {
        errorMsg = RETURN_TYPE_ERROR + "Invalid (" +
            tiReturnType + ") return type defined for method " +
            mti.getFullyQualifiedMethodName() + NL + indentSpace(16) +
            "Valid return type = " + realMethodClass.getName();
        result = false;
        setIsValid(result);
      }
      if (!result) {
        errorPrintLine(errorMsg); 
      }
      return isValid;
    }
    
    try {
      // If either class fails to load, realReturnClass stays null and the model and array checks
      // below see null.
      ReflectionUtil.forName(methodClass);
      realReturnClass = ReflectionUtil.forName(tiReturnType);
    }
    catch(ClassNotFoundException e) {
      infoPrintLine("Inside method isReturnTypeValid(): " + tiReturnType + 
          " is invalid.");
      result = false;
      setIsValid(result);
    }
    
    boolean isRealReturnTypeModel =  ReflectionUtil.isModelClass(realReturnClass);
    
    if (isRealReturnTypeModel)
    {
      // A model array needs the helper "ModelAsIdArray"; a single model needs "ModelAsId".
      if ( ReflectionUtil.isArrayClass(realReturnClass))
      {
        if (xmlReturnHelper.equals("ModelAsIdArray"))
        {
          result = true;
        }
        else 
        {
          result = false;
          errorMsg = RETURN_TYPE_ERROR + "Invalid return type for method" +
            fullyQualifiedMethod + " - Valid return type  = ModlAsIdArray";
          errorPrintLine(errorMsg);
          
        }
        setIsValid(result);
      }
      else 
      {
        if (xmlReturnHelper.equals("ModelAsId") )
        {
          result = true;
        }
        else
        {
          result = false;
          errorMsg = RETURN_TYPE_ERROR + "Invalid return type for method " +
            fullyQualifiedMethod + " - Valid return type = ModelAsId";
          errorPrintLine(errorMsg);
        }
        setIsValid(result);
      } 
    } // If the realReturnClass is a modelClass
    
    // If you get here then we are checking to see if:
      // The return type is an array/collection/map, etc 
      // The return item type is an instance of the ret type 
      // Make sure that we are not declaring an array of arrays 
      
      if (result && isContainer(realMethodClass))
      {
        if (!xmlReturnType.equals(tiReturnType))
        {
          try {
            xmlReturnClass = ReflectionUtil.forName(xmlReturnType);
          }
          catch(ClassNotFoundException e) {
            infoPrintLine("Inside method isReturnTypeValid(): " + xmlReturnType + 
                " is invalid.");
            setIsValid(false);
          }
          // xmlReturnClass is null if the item type failed to load; null is no container.
          if (isContainer(xmlReturnClass))
          {
            result = false;
            errorMsg = RETURN_TYPE_ERROR + "Invalid (" +
                xmlReturnType + ") return item type for method " +
                mti.getFullyQualifiedMethodName() + 
                " - cannot return an item which itself is an array/collection/map";
            setIsValid(result);
            errorPrintLine(errorMsg); 
            return isValid;
          }
          
        }
      } // if result && is Container 
      
      
    boolean classesMatch;
    
    // Names from getName use the JVM form for arrays, such as "[Ljava.lang.String;", so for arrays
    // the loaded classes are compared instead.
    if (tiReturnType.equals(methodClass)) {
      classesMatch = true;
    }
    else
    {
      if (realMethodClass.isArray())
      {
        if (realMethodClass.equals(realReturnClass) ) {
          classesMatch = true;
        } else {
          classesMatch = false;
          errorMsg = RETURN_TYPE_ERROR + "Invalid (" +
              tiReturnType + ") return type for method " +
              mti.getFullyQualifiedMethodName() + " - Valid return type == " + 
              methodClass;
        }
      }
      else {
        classesMatch = false;
        errorMsg = RETURN_TYPE_ERROR + "Invalid (" +
            tiReturnType + ") return type for method " +
            mti.getFullyQualifiedMethodName() + " - Valid return type is " + 
            methodClass;
      }
    }
    
    
    boolean isValidXmlHelper = true;
    try {
      // A helper name unknown to XmlHelperFactory counts like a missing class; its message
      // replaces any class mismatch message, so only one is printed.
      if (XmlHelperFactory.getXmlHelperClass(xmlReturnHelper) == null) {
        throw new ClassNotFoundException();
      }
    }
    catch (ClassNotFoundException e) {
      isValidXmlHelper = false;
      errorMsg = RETURN_TYPE_ERROR + "Return helper " + xmlReturnHelper + " is not valid, for method " + 
          fullyQualifiedMethod;
    }
    // Overwrites any earlier result, but earlier failures were already latched by setIsValid.
    result = classesMatch && isValidXmlHelper;
    setIsValid(result);
    if (!result) {
      errorPrintLine(errorMsg);
    }
    return isValid;
  } // isReturnTypeValid

  /**
   * True when ReflectionUtil reports the class as an array, collection or map.
   */
  private static boolean isContainer(Class clazz)
  {
    return (ReflectionUtil.isArrayClass(clazz) || 
        ReflectionUtil.isCollectionClass(clazz) || 
        ReflectionUtil.isMapClass(clazz));
  }

  /**
   * Receives XML parser callbacks: error and fatalError print and rethrow, so the parse stops and
   * isXmlFileValid's catch exits; warning only prints and parsing goes on.
   */
  private class Handler implements ErrorHandler 
  {
    public Handler() {
    }

    public void error(SAXParseException e) 
      throws SAXException 
      {
      errorPrintLine(NL + FATAL_ERROR +
          "There was an error while parsing on line number " +
          e.getLineNumber());
      e.printStackTrace();
      throw e;
    }

    public void fatalError(SAXParseException e) 
     throws SAXException 
    {
        errorPrintLine(FATAL_ERROR +
          "There was an error while parsing on line number " +
          e.getLineNumber() + " (" + e.getColumnNumber() + ")" );
      e.printStackTrace();
      throw e;
    }

    public void warning(SAXParseException e) 
    {
        errorPrintLine(WARNING_MSG +
          "There was an error while parsing on line number " +
          e.getLineNumber() + " (" + e.getColumnNumber() + ")" );
      e.printStackTrace();
    }
  }// end class Handler

  /**
   * For example 4 gives four spaces; zero or a negative count gives an empty string.
   */
  public static String indentSpace(int spaces) {
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < spaces; i++)
      sb.append(" ");
    return sb.toString();
  }
  
  /**
   * Only ever clears isValid, so passing true has no effect and a failure cannot be undone.
   */
  private void setIsValid(boolean valid) 
  {
    if (!valid)
    {
      isValid = false;
    }
  }

  private boolean isRunQuickMode() 
  {
    // MODE only holds the literals assigned in main and its initializer, so comparing by reference
    // with the same literal matches.
    return (MODE == "Quick");
  }
  
  private boolean isRunExcludedMode() 
  {
    return (MODE == "Excluded");
  }

  private String addLineNumbersToString(String theString) 
  {
    String oneLine = "";

    StringBuffer buf = new StringBuffer();
    BufferedReader fr  = new BufferedReader(new StringReader(theString));
    try 
    {
      String lineStr = fr.readLine();
      int line = 1;
      while (lineStr != null)
      {
        oneLine = line + lineStr + NL;
        buf.append(oneLine);
        lineStr = fr.readLine();
        line++;
      }
    } 
    catch (IOException e) 
    {
      errorPrintLine(NL + FATAL_ERROR +
        "Error reading line from" + typeInfoFileName);
    }
    finally
    {
      if (fr != null)
      {
        try {
          fr.close();
        } catch (IOException e2) { }
      }
    }
    return buf.toString();
  }

  private void verifyFixMeTagsRemoved() 
  {
    // Without a loaded repository there is nothing to check.
    if (typeInfoRep == null)
    {
      return;
    }
    Collection<String> unverifiedFixMes = (Collection<String>) typeInfoRep.getFixMes();
    // Each FIX_ME entry is reported separately and marks the run as failed.
    for (String msg : unverifiedFixMes) {
      errorPrintLine(ERROR_MSG + "FIX_ME found in definition for " + msg + ".  Replace with correct definition."); 
      setIsValid(false);
    }
  }

  /**
   * Exit code 0 while everything has passed, 1 after any failure.
   */
  private int getExitCode()
  {
    return (isValid) ? 0 : 1;
  }
  
  /**
   * Prints the help text and always ends the process with exit code 0.
   */
  public static void usage()
  {
    System.out.println("Usage: validate-ctctypeinfo [-? | -h] -p platform"
      + " [-t CTCTypeInfo.xml file]  [-s CTCTypeInfoSchema.xsd file]"
      + " [-m Q] [-v] [-x]" + NL);    

    System.out.println("       -?|-h              - Display Usage");
    System.out.println("       -p all|platform(s) - platform can be one of");
    System.out.println("                single platform 454|455|327|600|310CL");
    System.out.println("                file, where platforms are space separated");
    System.out.println("                command separated list of platforms");
    System.out.println("       -m Q|E|F           - Quick, Excluded, or Full Mode");
    System.out.println("                Default Mode = Full");
    System.out.println("                Quick Mode checks well formed XML only");
    System.out.println("                Excluded Mode checks validity of classes where excluded products are defined");
    System.out.println("       -s schema-file     - Fully qualified file name");
    System.out.println("       -t typeinfo-file   - Fully qualified file name");
    System.out.println("       -v                 - Verbose output enabled");
    System.out.println("       -x                 - Extended checking enabled");
    System.out.println("                (e.g. NCV call checking)");
    
    System.out.println(NL + "Required argument -p <platform>, " +
      "all other parameters are optional");
    System.out.println("     e.g. validate-ctctypeinfo -p 454" + NL);
    System.out.println(NL + "Email typeinfo-help@tools.example if you need assistance." + NL);
    System.exit(0);
    
  }

  public static void main(String[] args) 
  {
    try 
    {    
      // Each value is attached to its flag with no space, for example "-p454" gives "454" through
      // substring(2); a later flag overrides an earlier one and unknown arguments are ignored.
      for (int i = 0, j = args.length; i < j; i++) 
      {
        String arg          = args[i];  
  
        if (arg.startsWith("-?") || arg.startsWith("?"))
        {
          usage();
        }
    
        else if (arg.startsWith("-h") || arg.startsWith("-?"))
        {
          usage();
        }
    
	else if (arg.startsWith("-m") || arg.startsWith("-M")) 
        {
	    // Q or E in either case selects Quick or Excluded; anything else, including nothing,
	    // selects Full.
	    String mode = arg.substring(2);
	    if (mode.equalsIgnoreCase("Q")) 
	    {
	      MODE = "Quick";
	    } 
            else if (mode.equalsIgnoreCase("E")) {
	      MODE = "Excluded";
            } else {
	      MODE = "Full";
	    }
	} 
        else if (arg.startsWith("-b") || arg.startsWith("-B")) 
        {
          BASE_PLATFORM_TYPE = arg.substring(2);
        } 
        else if (arg.startsWith("-p") || arg.startsWith("-P")) 
        {
          PLATFORM_TYPE = arg.substring(2);
        }
        else if (arg.startsWith("-s") || arg.startsWith("-S")) 
        {
          schemaFileName = arg.substring(2);
        }
        else if (arg.startsWith("-t") || arg.startsWith("-T")) 
        {
          typeInfoFileName = arg.substring(2);
        }
    
        else if (arg.startsWith("-v") || arg.startsWith("-V")) 
        {
          verboseMode = true;
        }
    
        else if (arg.startsWith("-x") || arg.startsWith("-X")) 
        {
          extendedChecking = true;
        }
    
      } // for 
      // If -p is not given, PLATFORM_TYPE stays "454"; if -s is not given, the default schema
      // file is used.
      TypeInfoValidator validator = 
        new TypeInfoValidator(typeInfoFileName, verboseMode, schemaFileName, PLATFORM_TYPE);
    
      // In Quick mode this call exits the process itself and does not return.
      validator.validateTypeInfo();
      System.exit( (validator.isValid) ? 0 : 1);
    } catch (Exception e) {

      // Any exception outside the validator's own handling prints its message and stack trace and
      // exits with 1.
      errorPrintLine(e.getMessage());
      e.printStackTrace(System.out);
      System.exit(1);
    }
  } // main
}//EOF TypeInfoValidator
