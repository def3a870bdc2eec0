package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.util.KDebug;
import sellatix.util.Preferences;
import sellatix.util.SDebug;
import sellatix.util.StringIndex;
import sellatix.util.matcher.AbstractMatcher;
import sellatix.util.xml.AbstractDOMParser;
import sellatix.util.xml.XIncludeXercesDOMParser;
import sellatix.util.xml.XercesDOMParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.StringSubstitution;
import org.apache.oro.text.regex.Util;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
* This class holds all of the metadata for all metadata classes and methods. The bulk of <br>
* this class holds a map which contains MethodTypeInfo objects, one per metadata method.
*/
public class TypeInfoRepository
{
    static final MethodTypeInfo[]              MethodTypeInfoArrayTemplate    = new MethodTypeInfo[0];
    static final String[]                      StringArrayTemplate            = new String[0];
    static final AttributeCmdClassification[]  AttributeCmdClassificationTemplate = 
        new AttributeCmdClassification[0];

    // XML tag definitions for metadata main structure tags
    static final String                        TYPE_INFO_TAG                  = "typeinfo";
    static final String                        CLASS_TAG                      = "class";
    static final String                        SUPER_TAG                      = "extends";
    static final String                        EXCLUDED_PRODUCTS_TAG          = "ExcludedProducts".toLowerCase();
    static final String                        METHOD_TAG                     = "method";
    static final String                        TYPE_TAG                       = "type";
    static final String                        COMMENT_TAG                    = "comment";
    static final String                        NS_ATTR                        = "xmlns";
    static final String                        NAME_ATTR                      = "name";
    static final String                        NAME_ASSIGN                    = NAME_ATTR + "=\"";
    static final String                        COMMENT_START                  = "<!-- ";
    static final String                        COMMENT_END                    = " -->";
    public static final String                 FIX_ME                         = "FIX_ME";

    // default resource type information (in schema/NNN.xml)
    private static final String                EXP_TYPEINFO_RES               = "schema/ExpandedCTCTypeInfo.xml";
    private static final String                TYPEINFO_RES                   = "schema/CTCTypeInfo.xml";

    // java property name for specific location of resource type info
    private static URL                         typeInfoUrl                    = null;
    private static final String                XML_TYPEINFO_FILE_PREF         = "xml.typeinfofile";
    private static final String                XML_IGNORE_METHOD_EXCEPTION    = "xml.ignoremethodexception";

    // map of lists of overloaded MethodTypeInfo values keyed by fully qualified
    // method names
    protected Map                              methodTypeInfoLists            = new HashMap();
    protected Map                              supers                         = new HashMap();
    protected Set                              superMethodsAdded              = new HashSet();
    protected Map                              excludedProducts               = new HashMap();
    protected Set                              fqClasses                      = new HashSet();
    protected Map                              nonFqToFqMap                   = new HashMap();

    protected ISubstituter                     substituter;

    // for regex-based substitution of attributes within parsed xml
    public static final String                 LoaderNeType                   = ReflectionUtil.getNeType();
    public static final boolean                IsUnspecified                  = ReflectionUtil.isNeTypeUnspecified(LoaderNeType);
    /**
     * indexOf finds "15" anywhere in the string, but the substring below always drops the first
     * two characters.
     */
    private static final int                   Index15                        = LoaderNeType.indexOf("15");
    public static final String                 Non15LoaderNeType              = (Index15 >= 0) ? LoaderNeType
    // 'strip off' leading '15'
                                                      .substring(2)
                                                      : LoaderNeType;

    private static final PatternCompiler       Compiler                       = new Perl5Compiler();
    /**
     * The literal placeholder ${netype} in class names is replaced with the loader's NE type when
     * the file is read.
     */
    private static final Pattern               NeTypePattern                  = regexCompile(Compiler, "${netype}");

    public static boolean                      ignoreMethodException          = Preferences.instance()
                                                      .getBoolean("ctc", XML_IGNORE_METHOD_EXCEPTION, true);

    public static IAttributeCmdClassification[] getPublicMethodAttrCmdClassifications()
    {
        return null;
    }

    public TypeInfoRepository()
    {
    }

    protected static RepositoryDebug db = new RepositoryDebug("TypeInfoRepository");

    /**
    * 'db' used for debugging through main() when run stand-alone
    */
    public static class RepositoryDebug extends SDebug
    {
        public RepositoryDebug(String name)
        {
            super(name);
        }

        public final void test(String url) throws MalformedURLException
        {
            URL urlObj = new URL(url);
            try
            {
                InputStream in = urlObj.openStream();
                TypeInfoRepository repos = TypeInfoRepository.createFromXmlStream(in);
                repos.print(db);
                IAttributeCmdClassification[] classes = repos.getAttrCmdClassifications();
                java.util.Arrays.sort(classes, AttributeCmdClassification.comparator);
                for (int i = 0; i < classes.length; ++i)
                {
                    if (classes[i] == null) System.out.println("null at " + i);
                    else System.out.println(classes[i].toString());
                }
                StringIndex[] lastArgIndexes = new StringIndex[2];
                boolean AllPass = true;

                String[] nameList = { "someString", "someInt" };
                String fqMethodName = "sellatix.cms.model.SomeModel.getFoo";
                MethodTypeInfo mtiobj1;
                if ((mtiobj1 = repos.lookupMethodTypeInfo(fqMethodName, nameList, lastArgIndexes)) == null)
                {
                    db.println("test case 1 failed");
                    AllPass = false;
                }
                else db.println("test case 1 found: " + mtiobj1.signatureString());

                nameList = new String[] { "someInt", "someString" };
                if ((mtiobj1 = repos.lookupMethodTypeInfo(fqMethodName, nameList, lastArgIndexes)) == null)
                {
                    db.println("test case 2 failed");
                    AllPass = false;
                }
                else db.println("test case 2 found: " + mtiobj1.signatureString());

                nameList = null;
                if ((mtiobj1 = repos.lookupMethodTypeInfo(fqMethodName, nameList, lastArgIndexes)) == null)
                {
                    db.println("test case 3 failed");
                    AllPass = false;
                }
                else db.println("test case 3 found: " + mtiobj1.signatureString());

                nameList = new String[] { "someint", "someString" };
                if ((mtiobj1 = repos.lookupMethodTypeInfo(fqMethodName, nameList, lastArgIndexes)) == null)
                {
                    db.println("test case 4 passed");
                }
                else
                {
                    db.println("failed - test case 4 found: " + mtiobj1.signatureString());
                    AllPass = false;
                }
                db.println("all tests " + ((AllPass) ? "passed" : "didn't pass"));

            }
            catch (Exception e)
            {
                db.println(e.getMessage());
                db.printStackTrace(e);
            }
        }
    }

    /**
    * create a single instance by calling initMethodTypeInfoLists()<br>
    * The XML information within the file which 'typeinfoNode' describes are <br>
    * accumulated into the fqNameToMethodsTypeInfoMap map which provides direct access<br>
    * to Lists of MethodTypeInfo information.
    * 
    * @param typeinfoNode
    *           the XML Element containing all of the type information
    */
    public TypeInfoRepository(Node typeinfoNode)
    {
        this();
        // The root element must be the typeinfo tag. Element children other than class are only
        // logged, and text and comment nodes are skipped.
        if (!typeinfoNode.getNodeName().equals(TYPE_INFO_TAG)) { throw new IllegalArgumentException(
                        "expected node w/ tag: " + TYPE_INFO_TAG); }

        NodeList children = typeinfoNode.getChildNodes();
        int len = children.getLength();

        for (int i = 0; i < len; i++)
        {
            Node node = children.item(i);
            if (node.getNodeType() == Element.ELEMENT_NODE)
            {
                String tag = node.getNodeName();
                if (tag.equals(CLASS_TAG)) decodeClassNode((Element) node);
                else if (db.on()) db.println("typeinfo - unknown tag: " + tag);
            }
        }
        // once we get read in all the data from the XML file, we can
        // now 'infer' method into sub methods which were not defined in the
        // xml metadata (derived classes don't always define all of the
        // methods in the base classes)
        addSuperMethodsToSubclasses();
    }

    /**
    * instantiate a new TypeInfoRepository from an XML file to be found at the 'typeInfoFileName' path
    * 
    * @param typeInfoFileName -
    *           String, the name of the file where all of the metadata is
    * @param debug -
    *           KDebug object to be used in constructing the TypeInfoRepository
    * @return TypeInfoRepository created repositories
    * @throws CTCUserException if the xml file cannot be read or parsed
    */
    public static TypeInfoRepository createFromXmlFile(String typeInfoFileName, sellatix.util.KDebug debug)
                    throws CTCUserException
    {
        InputStream in = null;
        TypeInfoRepository repos = null;
        String errMsg = null;
        URL url = null;
        try
        {
            File myFile = new File(typeInfoFileName);
            // File.toURL() gives a URL whose directory is used by getParser() as the root for
            // resolving XInclude references.
            url = myFile.toURL();
            in = new FileInputStream(myFile);
            repos = createFromXmlStream(in, url, debug);
        }
        catch (IOException ex)
        {
            errMsg = ex.getMessage();
        }
        finally
        {
            if (in != null)
            {
                try
                {
                    in.close();
                }
                catch (IOException ex)
                {
                }
            }
        }
        if (errMsg != null)
        {
            throw new CTCUserException("createFromXmlFile failed: " + errMsg);
        }
        return repos;
    }

    /**
    * instantiate a new TypeInfoRepository from a stream containing the metadata xml
    * 
    * @param in -
    *           stream containing the types data
    * @throws CTCUserException if the stream cannot be read or parsed
    */
    public static TypeInfoRepository createFromXmlStream(java.io.InputStream in) throws CTCUserException
    {
        return createFromXmlStream(in, null, null);
    }

    /**
    * instantiate a new TypeInfoRepository from the metadata xml found at a URL
    * 
    * @param url -
    *           location of the types data
    * @throws CTCUserException if the URL cannot be opened, read or parsed
    */
    public static TypeInfoRepository createFromXmlStream(URL url) throws CTCUserException
    {
        try
        {
            return createFromXmlStream(url.openStream(), url, null);
        }
        catch (IOException ex)
        {
            throw new CTCUserException("Unable to create InputStream from URL", ex);
        }
    }

    /**
    * instantiate a new TypeInfoRepository from a stream containing the metadata xml
    * 
    * @param in -
    *           stream containing the types data
    * @param debug -
    *           KDebug object to be used in constructing the TypeInfoRepository
    * @throws CTCUserException if the stream cannot be read or parsed
    */
    public static TypeInfoRepository createFromXmlStream(InputStream in, URL url, KDebug debug)
                    throws CTCUserException
    {
        TypeInfoRepository repos = null;
        String errMsg = null;
        Element typeInfoRoot = null;
        try
        {
            AbstractDOMParser domParser = getParser(url);
            typeInfoRoot = domParser.parse(in).getDocumentElement();
            repos = new TypeInfoRepository(typeInfoRoot);

            // once we get read in all the data from the XML file, we can
            // now 'infer' method into sub methods which were not defined in
            // the xml metadata (derived classes don't always define all of
            // the methods in the base classes)
            repos.addSuperMethodsToSubclasses();
        }
        catch (SAXException ex)
        {
            errMsg = "*** Please note that if you get an 'file not found' message, "
                            + "this may indicate that a typeinfo/XXX.xml MAY be 0-length. "
                            + "Please double-check ths..." + ex.getMessage();
        }
        catch (IOException ex)
        {
            errMsg = ex.getMessage();
        }

        // Both SAX and IO failures are turned into one CTCUserException carrying only the message,
        // so the original stack trace is lost.
        if (errMsg != null)
        {
            throw new CTCUserException("createFromXmlStream failed: " + errMsg);
        }
        return repos;
    }

    public ISubstituter getSubstituter()
    {
        return substituter;
    }

    public void setSubstituter(ISubstituter substituter)
    {
        this.substituter = substituter;
    }

    /**
    * @return parser for the default type info location
    */
    public static AbstractDOMParser getParser() throws CTCUserException
    {
        return getParser((URL) null);
    }

    /**
    * @param url
    *           specific URL if any to be used
    * @return parser for the type info xml; an XInclude-aware parser when the URL is not the expanded file
    */
    public static AbstractDOMParser getParser(URL url) throws CTCUserException
    {
        AbstractDOMParser xParser = null;
        // When no URL is given, the configured or class-path typeinfo location is used. If that is
        // also null, urlNeedsExpanding() will throw a NullPointerException.
        URL url2Use = (url != null) ? url : getTypeInfoUrl();

        // Any file other than the expanded typeinfo resource may hold xi:include references. Those
        // are resolved relative to the directory of the file.
        if (urlNeedsExpanding(url2Use))
        {
            xParser = XIncludeXercesDOMParser.xinclInstance(null, XIncludeXercesDOMParser.getDebug());
            ((XIncludeXercesDOMParser) xParser).setDefaultRoot(dirname(url2Use));
        }
        else
        {
            xParser = XercesDOMParser.instance(null, XercesDOMParser.getDebug());
        }
        return xParser;
    }

    protected static String dirname(URL url)
    {
        if (url == null) return null;
        String urlStr = url.toExternalForm();
        int len = urlStr.length();
        // A string of zero or one characters is returned unchanged.
        if (len <= 1) return urlStr;
        int i = len - 1;
        // take into account trailing '/'s
        if (urlStr.charAt(i) == '/') --i;
        // look for next '/'. note that we're relying on
        // urlStr.charAt(0) != '/'
        while (i >= 0 && urlStr.charAt(i) != '/')
            --i;
        // +1 so that the result keeps the slash
        return urlStr.substring(0, i + 1);
    }

    /**
    * add a class name. Keep reverse mappings for get...
    * 
    * @param fqClassName
    *           fully qualified class name
    */
    public void addClassName(String fqClassName)
    {
        String className = MethodTypeInfo.getLastSegment(fqClassName);
        fqClasses.add(fqClassName);
        // Only the last class with a given short name is kept, so two classes with the same short
        // name in different packages keep just the later mapping.
        nonFqToFqMap.put(className, fqClassName);
    }

    /**
    * create a bunch of MethodTypeInfo objects each one representing a method.<br>
    * add these into internal structure of MethodTypeInfoList objects
    * 
    * @param classNode
    *           The XML node representing an entire class
    */
    protected void decodeClassNode(Element classNode)
    {
        String nodeName;

        if (!classNode.getNodeName().equals(CLASS_TAG)) { throw new IllegalArgumentException("expected node w/ tag: "
                        + CLASS_TAG); }

        String nsClass = classNode.getAttribute(NS_ATTR);
        String pkg = MethodTypeInfo.namespaceToPkg(nsClass);
        String className = classNode.getAttribute(NAME_ATTR);
        String fqClassName = MethodTypeInfo.createFullyQualifiedClassName(pkg, className);
        // Any ${netype} in the class name is replaced with the loader's NE type before the name is
        // used as a key. The class names in supers and excludedProducts are treated the same way,
        // so all three maps agree.
        fqClassName = substitute(fqClassName);
        addClassName(fqClassName);

        // look for subnodes - typically method nodes
        NodeList children = classNode.getChildNodes();
        int len = children.getLength();
        // The excluded-products list applies only to methods that appear after the
        // ExcludedProducts element within the class. Methods before it get null.
        String[] excludedProducts = null;
        for (int i = 0; i < len; i++)
        {
            Node node = children.item(i);
            if (node.getNodeType() == Element.ELEMENT_NODE)
            {
                nodeName = node.getNodeName();
                if (nodeName.equals(METHOD_TAG))
                {
                    MethodTypeInfo mti;
                    try
                    {
                        mti = new MethodTypeInfo(pkg, className, (Element) node);
                    }
                    catch (IllegalArgumentException ex)
                    {
                        // By default (the preference defaults to true) a malformed method is
                        // logged and skipped. When the preference is false, the exception
                        // propagates and the whole load fails.
                        if (TypeInfoRepository.ignoreMethodException == false) throw ex;
                        String methodName = ((Element) node).getAttribute(NAME_ATTR);

                        db.println("method import warning '" + ex.getMessage()
                                        + "' while importing metadata for: " + className + "." + methodName
                                        + " ignoreping it...");
                        continue;
                    }
                    // This check runs before this class's own ExcludedProducts entry is stored if
                    // that element comes later in the file, so it sees only the exclusions
                    // recorded up to this point.
                    if (!isProductExcluded(mti.getFullyQualifiedClassName()))
                    {
                        this.add(mti);
                    }
                    mti.addExcludedProducts(excludedProducts);
                }
                else if (nodeName.equals(SUPER_TAG))
                {
                    decodeSuperNode(fqClassName, (Element) node);
                }
                else if (nodeName.equals(EXCLUDED_PRODUCTS_TAG))
                {
                    excludedProducts = MethodTypeInfo.decodeExcludedProductsNode((Element) node);
                    this.excludedProducts.put(fqClassName, excludedProducts);
                }
                else
                {
                    // ignore things like <comment>
                    if (!nodeName.equals(COMMENT_TAG) && db.on()) db.println("class " + fqClassName
                                    + " - unknown tag: " + nodeName);
                }
            }
        }
    }

    /**
    * <p>
    * Returns true if the product specified by the NE object's NE Type should be excluded from our metadata
    * along with the specified product exclusion patterns for the NE Type.
    * </p>
    * 
    * @param obj
    *           the NE object whose NE type will be searched for a match against the specified product
    *           exclusion patterns.
    * @param metaData
    *           the metadata holding the list of product exclusion patterns; null means excluded
    * @return true if the product specified by the NE object's NE Type should be excluded; false otherwise.
    */
    public boolean isProductExcluded(Object obj, AbstractSimpleMetaData metaData)
    {
        boolean isExcluded = false;
        String neType = ReflectionUtil.getNeType(obj);

        // A null metaData always counts as excluded.
        if (metaData == null)
        {
            isExcluded = true;
        }
        else if (!neType.equals("unknown"))
        {
            neType = ReflectionUtil.processNeType(neType);
            isExcluded = isProductExcluded(obj.getClass().getName(), neType);
            if (!isExcluded)
            {
                isExcluded = ReflectionUtil.isProductExcluded(metaData.getProductExclusions(), neType);
            }
        }
        return isExcluded;
    }

    /**
    * <p>
    * identical to: isProductExcluded(String, String) except that the NeType is 'automatically' substituted
    * in, assuming that one can be determined from the environment.
    * </p>
    * 
    * @see sellatix.cms.xml.TypeInfoRepository#isProductExcluded(String, String)
    */
    public boolean isProductExcluded(String fqClassName)
    {
        // When the loader has no NE type, nothing is excluded. Otherwise the loader's NE type is
        // checked against the class and its base classes.
        return (IsUnspecified) ? false // NeType was not specified, nothing is
                        // excluded
                        : isProductExcluded(fqClassName, LoaderNeType);
    }

    /**
    * <p>
    * Returns true if the product specified by the NE Type should be excluded from our metadata along with the
    * specified product exclusion patterns for the NE Type. It uses information from parent metadata
    * includes.
    * </p>
    * 
    * @param fqClassName
    *           the fully qualified name of the class being searched for a possible product exclusion.
    * @param neType
    *           the NE Type to match
    * @return true if the product specified by the NE object's NE Type should be excluded; false otherwise.
    */
    public boolean isProductExcluded(String fqClassName, String neType)
    {
        boolean isExcluded;

        // A null class name ends the walk up the supers chain, and it is not excluded.
        if (fqClassName == null)
        {
            isExcluded = false;
        }
        else
        {
            String patterns[] = (String[]) excludedProducts.get(fqClassName);

            // The recursive call passes neType along as it walks up the base types, so an
            // exclusion on any ancestor excludes this class too. A cycle in supers would recurse
            // without end.
            isExcluded = ReflectionUtil.isProductExcluded(patterns, neType)
                            || isProductExcluded((String) supers.get(fqClassName), neType);
        }

        return isExcluded;
    }

    /**
    * decode an XML Element specifying a 'extends' tag kind of issue
    * 
    * @param fullyQualifiedTypeName
    *           the type name that this extends data is about
    * @param supersNode
    *           the XML Element holding the supers data for this name
    */
    protected void decodeSuperNode(String fullyQualifiedTypeName, Element supersNode)
    {
        if (!supersNode.getNodeName().equals(SUPER_TAG)) { throw new IllegalArgumentException("expected node w/ tag: "
                        + SUPER_TAG); }

        NodeList children = supersNode.getChildNodes();
        int len = children.getLength();
        for (int i = 0; i < len; i++)
        {
            Node node = children.item(i);
            if (node.getNodeType() == Element.ELEMENT_NODE)
            {
                // The parameter is reused for each child element, and the tag check above has
                // already run on the original extends element.
                supersNode = (Element) node;

                String nodeName = supersNode.getNodeName();
                if (nodeName.equals(TYPE_TAG))
                {
                    String supersNS = supersNode.getAttribute(NS_ATTR);
                    String supersNSPkg = MethodTypeInfo.namespaceToPkg(supersNS);
                    String supersName = supersNode.getAttribute(NAME_ATTR);
                    supersName = MethodTypeInfo.createFullyQualifiedClassName(supersNSPkg, supersName);
                    supersName = substitute(supersName);

                    // Each type keeps only one base type. If several type children are given, the
                    // last one wins.
                    addSuper(supersName, fullyQualifiedTypeName);
                }
                // else ignore comment tags
            }
        }
    }

    public void addSuper(String fqBaseName, String fqTypeName)
    {
        // The map is keyed by the derived type, and its value is the base type.
        supers.put(fqTypeName, fqBaseName);
    }

    /**
    * first, get a copy of the super types and then move to add super types
    */
    public void addSuperMethodsToSubclasses()
    {
        // The keys are copied first because adding methods may add class names, and the iteration
        // must not see concurrent changes.
        HashSet tmpSet = new HashSet(supers.keySet());
        Iterator it = tmpSet.iterator();
        while (it.hasNext())
        {
            String fqTypeName = (String) it.next();
            boolean excluded = isProductExcluded(fqTypeName);
            if (!excluded) addSuperMethodsToSubclass(fqTypeName);
        }
    }

    /**
    * Add metadata from the 'base types' to the derived type.<br>
    * The derived type may be something like sellatix.cms.model.BasicSonetPath, then add every method<br>
    * from 'SonetPath'. Recursively, fill in methods from basic types.
    * 
    * @param fqTypeName
    *           the fully qualified class name
    */
    protected void addSuperMethodsToSubclass(String fqTypeName)
    {
        // NOTE: this walks every known method name looking for ones that
        // belong to the base type.

        if ((fqTypeName == null) || (superMethodsAdded.contains(fqTypeName))) { return; }

        String fqBaseTypeName = (String) supers.get(fqTypeName);
        if (fqBaseTypeName == null) return;

        // The base type is filled first, so the methods it inherits are copied further down in
        // this same pass. Example: if C extends B and B extends A, A's methods reach C through B.
        addSuperMethodsToSubclass(fqBaseTypeName);

        // now take each method in the base class and copy it over to this
        // subclass, so that it has the same metadata as the parent class.
        if (fqBaseTypeName.equals(fqTypeName)) { throw new IllegalStateException("basetypename: " + fqBaseTypeName
                        + " can't be the same as typename"); }

        // The key set is copied because add() can put new keys into methodTypeInfoLists while this
        // loop runs.
        HashSet methods = new HashSet(this.getFullyQualifiedMethodNames());
        boolean changed = false;
        // The trailing dot stops a base named "x.Foo" from also matching methods of "x.FooBar".
        String fqBaseTypeName_ = fqBaseTypeName + ".";
        Iterator it = methods.iterator();
        while (it.hasNext())
        {
            String fqMethodName = (String) it.next();
            if (fqMethodName.startsWith(fqBaseTypeName_))
            {
                List fqMethodList = this.getOverloadedMethods(fqMethodName);
                for (int j = 0; j < fqMethodList.size(); j++)
                {
                    MethodTypeInfo method = (MethodTypeInfo) fqMethodList.get(j);

                    MethodTypeInfo existingMethod;
                    String fqBaseMethodName = method.getFullyQualifiedMethodName();
                    String baseMethodName = MethodTypeInfo.getLastSegment(fqBaseMethodName);
                    String derivedTypeName = fqTypeName;
                    // is the method already defined in the derived type?
                    existingMethod = this.lookupMethodTypeInfo(derivedTypeName + "." + baseMethodName,
                                    method.getArgNames(), null);

                    if (existingMethod == null)
                    {
                        // just copy base set of method data
                        MethodTypeInfo newM2I;
                        try
                        {
                            newM2I = new MethodTypeInfo(fqTypeName, method, true);
                        }
                        catch (IllegalArgumentException ex)
                        {
                            if (TypeInfoRepository.ignoreMethodException == false) throw ex;
                            db.println("method import warning '" + ex.getMessage()
                                            + "' while trying to inherit method metadata into " + fqTypeName
                                            + " for: " + method.getFullyQualifiedMethodName()
                                            + " ignoreping it...");
                            continue;
                        }
                        changed |= this.add(newM2I);
                    }
                }
            }
        }
        // A type is marked as filled only after all of its methods are copied. A base type with no
        // supers entry returns early and is never marked.
        superMethodsAdded.add(fqTypeName);
    }

    public Map getSuperTypes()
    {
        return supers;
    }

    /**
    * Allow our storage buckets to construct a collection of all method info tags.
    * 
    * @param upset
    *           the collection to be filled in with the MethodInfoTypes
    */
    public void addMethodTypeInfos(Collection upset)
    {
        String mname;
        Iterator it = getFullyQualifiedMethodNames().iterator();
        int i = 0;
        while (it.hasNext())
        {
            mname = (String) it.next();
            List oMethodList = getOverloadedMethods(mname);
            // The counter i is never read.
            for (int j = 0; j < oMethodList.size(); j++, i++)
            {
                MethodTypeInfo mm2i = (MethodTypeInfo) oMethodList.get(j);
                upset.add(mm2i);
            }
        }
    }

    /**
    * check for 'non-unique' arg names (that is, the repository will be in an
    * 'undefined' state. This developement-time check will turn up such issues.
    * 
    * @return fully qualified method name (including arg names) which are not
    *         unique in the types repositories.
    */
    public String checkForMatchingArgNames()
    {
        String fqMethodName = null;

        Iterator it = getFullyQualifiedMethodNames().iterator();
        // The search stops at the first method name that has two overloads with the same argument
        // names. It returns null if there is none.
        for (int i = 0; it.hasNext() && (fqMethodName == null); i++)
        {
            fqMethodName = checkForMatchingArgNames((String) it.next());
        }
        return fqMethodName;
    }

    /**
    * check for overloaded methods whose name are not unique simply by only looking at
    * the method arg names. Exact overloaded match plays a role in determining if this specific overloaded
    * method is unique or not, but only considering the specified arg names. When this occurs, uniqueness is
    * by definition broken.
    * 
    * @param fullyQualifiedMethodName
    *           method name including arguments to check for uniqueness.
    */
    protected String checkForMatchingArgNames(String fullyQualifiedMethodName)
    {
        String newMethodName = null;

        // This throws a NullPointerException for a name that has no overloads.
        List methodList = getOverloadedMethods(fullyQualifiedMethodName);
        MethodTypeInfo[] methodArray = (MethodTypeInfo[]) methodList.toArray(MethodTypeInfoArrayTemplate);

        int len = methodArray.length;
        // Every pair of overloads is compared once. The first overload of a conflicting pair gives
        // the returned name.
        for (int i = 0; (i < len) && (newMethodName == null); i++)
        {
            for (int j = i + 1; (j < len) && (newMethodName == null); j++)
            {
                MethodTypeInfo mm2i = methodArray[i];
                MethodTypeInfo mm2j = methodArray[j];
                if (mm2i.doesMatchByArgNames(mm2j))
                {
                    newMethodName = mm2i.getFullyQualifiedMethodName();
                }
            }
        }
        return newMethodName;
    }

    /**
    * check for overloaded methods whose name are not unique simply by only looking at
    * the method arg names. Exact overloaded match plays a role in determining if this specific overloaded
    * method is unique or not, but only considering the specified arg names. When this occurs, uniqueness is
    * by definition broken.
    * 
    * @param fullyQualifiedMethodName
    *           method name to check for uniqueness.
    * @param argNames
    *           arg names to be used with the method name when considering uniqueness
    */
    public String checkForMatchingArgNames(String fullyQualifiedMethodName, String[] argNames)
    {
        // note the basic pattern of the algorithm: return the first mtiobj w/
        // matching arg names, or null if none.
        String newMethodName = null;

        List methodList = getOverloadedMethods(fullyQualifiedMethodName);
        MethodTypeInfo[] methodArray = (MethodTypeInfo[]) methodList.toArray(MethodTypeInfoArrayTemplate);

        int len = methodArray.length;
        for (int i = 0; (i < len) && (newMethodName == null); i++)
        {
            MethodTypeInfo mm2i = methodArray[i];
            if (mm2i.doesMatchByArgNames(argNames))
            {
                newMethodName = mm2i.getFullyQualifiedMethodName();
            }
        }
        return newMethodName;
    }

    /**
    * Return a collection of all of our method info tags.
    */
    public Collection getMethodTypeInfos()
    {
        Collection methodSet = new LinkedList();
        addMethodTypeInfos(methodSet);
        return methodSet;
    }

    /**
    * Return a list of all of the methods which are marked as having FIX_ME <br>
    * therein.
    * 
    * @return list of fully qualified method names with FIX_ME in the description
    */
    public Collection getFixMes()
    {
        Iterator mm2iSet = getMethodTypeInfos().iterator();
        ArrayList fqMethodNames = new ArrayList();

        while (mm2iSet.hasNext())
        {
            MethodTypeInfo obj = (MethodTypeInfo) mm2iSet.next();
            if (obj.hasFixMe())
            {
                fqMethodNames.add(obj.getFullyQualifiedMethodName());
            }
        }
        return fqMethodNames;
    }

    /**
    * @return fully qualified method names to be used as key for retrieving corresponding method info
    */
    public Set getFullyQualifiedMethodNames()
    {
        // This returns the live key set, so callers that change it also change the repository.
        return methodTypeInfoLists.keySet();
    }

    protected Collection getFullyQualifiedMethodNameLists()
    {
        return methodTypeInfoLists.values();
    }

    /**
    * @return full class names for all of the classes in the repository
    */
    public Set getFullyQualifiedClassNames()
    {
        // This returns the live set, not a copy.
        return fqClasses;
    }

    public String lookupFullyQualifiedClassName(String className)
    {
        return (String) nonFqToFqMap.get(className);
    }

    public LinkedList getFullyQualifiedMethodNames(String prefix)
    {
        LinkedList keys = new LinkedList();
        Iterator it = methodTypeInfoLists.keySet().iterator();
        while (it.hasNext())
        {
            String key = (String) it.next();
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    /**
    * @param fullyQualified
    *           if true, return the fully qualified class names
    * @return the class names in the repository, minus any excluded ones
    */
    public Set getClassNames(boolean fullyQualified)
    {
        HashSet clsNameSet = new HashSet();

        Iterator it = getFullyQualifiedClassNames().iterator();
        while (it.hasNext())
        {
            String fqCls = (String) it.next();
            if (isProductExcluded(fqCls)) continue;
            String cls = (fullyQualified) ? fqCls : MethodTypeInfo.getLastSegment(fqCls);
            clsNameSet.add(cls);
        }
        return clsNameSet;
    }

    public LinkedList getTypeInfosByClass(String fullyQualifiedClassName)
    {
        Set methodSet = methodTypeInfoLists.keySet();
        LinkedList methodList = new LinkedList();
        Iterator it = methodSet.iterator();
        while (it.hasNext())
        {
            String fqMethodName = (String) it.next();
            // The trailing dot stops a class "x.Foo" from also collecting the methods of "x.FooBar".
            if (fqMethodName.startsWith(fullyQualifiedClassName + "."))
                methodList.addAll((List) methodTypeInfoLists.get(fqMethodName));
        }
        return methodList;
    }

    /**
    * Get a list of all overloaded methods with the specified name.
    * 
    * @param fullyQualifiedMethodName
    *           the name w/o the argument list
    * @return list of overloaded methods
    */
    public List getOverloadedMethods(String fullyQualifiedMethodName)
    {
        // This returns the stored list itself, or null if the name is unknown. Changes made by the
        // caller reach the repository directly.
        return (ArrayList) methodTypeInfoLists.get(fullyQualifiedMethodName);
    }

    /**
    * add a method to the holding map, _unless_ an exactly equivalent method is already in the types list
    * 
    * @return true if the method was, in fact, added
    */
    public boolean add(MethodTypeInfo mm2i)
    {
        boolean added = false;

        // A null method, or one that reports itself as product-excluded, is never stored, and
        // add() returns false for it.
        if (mm2i != null && !mm2i.isProductExcluded())
        {
            String mname = mm2i.getFullyQualifiedMethodName();

            addClassName(mm2i.getFullyQualifiedClassName());

            List<MethodTypeInfo> mlist = getOverloadedMethods(mname);

            // The list for a method name is kept sorted by ascending parameter count, so overloads
            // with the same count sit together in one sublist. Lookups rely on this order to stop
            // early.
            if (mlist == null) methodTypeInfoLists.put(mname, mlist = new ArrayList<MethodTypeInfo>());

            // add in semi-sorted order: order by the # of args. In case of
            // equal numbers, insert it within the common sublist;
            // this allows us to check for a 'duplicate' within this sublist
            int numArgs = mm2i.getNumParms();
            boolean noMatch = true;
            int firstDup = -1;
            int i = 0;
            int len = mlist.size();

            // The scan walks past every entry with no more parameters than the new method.
            // firstDup is set at the first entry with an equal count, and from then on each entry
            // is compared with equals() for a duplicate. Example: for counts [0,1,1,3] and a new
            // method with 1 parameter, firstDup becomes 1, entries 1 and 2 are compared, and the
            // scan stops at index 3.
            while ((noMatch) && (i < len))
            {
                MethodTypeInfo orig = mlist.get(i);
                int origNumArgs = orig.getNumParms();
                if (origNumArgs <= numArgs)
                {
                    if (origNumArgs == numArgs) firstDup = i;
                    // check for duplicate
                    if (firstDup >= 0)
                    {
                        noMatch = !orig.equals(mm2i);
                    }
                    i++;
                }
                else
                {
                    // When no entry with an equal count exists, this marks the first entry with
                    // more parameters as the insertion point. For counts [0,2] and a new method
                    // with 1 parameter, it goes in at index 1.
                    if (firstDup < 0) firstDup = i;
                    break;
                }
            }
            if (noMatch)
            {
                // didn't match anything, make sure it's added at firstDup (or
                // at end of list)
                if (firstDup < 0) firstDup = len; // len is 'one-past-the-end'
                int q = mlist.size();
                // firstDup is the first index of the equal-count sublist, so a new overload goes
                // in front of its equal-count siblings, not after them. This still keeps the list
                // ordered by parameter count.
                mlist.add(firstDup, mm2i);
                q = mlist.size();
                added = true;
            }
        }
        return added;
    }

    /**
    * this merges 'this' repository into the passed -in repository, not the other way around.
    * We simply take all the data in our repository and add non-dups into the passed-in repository,
    * which is then reflected out to the caller.
    * 
    * @param intoTypes
    *           other repository where ours will be added
    * @param me
    *           KDebug object to be used in constructing the TypeInfoRepository
    * @param printAdded
    *           boolean which controls debugging message levels
    */
    public void mergeInto(TypeInfoRepository intoTypes, KDebug me, boolean printAdded)
    {
        Collection mset = getMethodTypeInfos();
        Iterator it = mset.iterator();
        while (it.hasNext())
        {
            MethodTypeInfo mm2i = (MethodTypeInfo) it.next();
            // A method that already exists in the target, matched by name and argument names, gets
            // this method's data merged into it. Only methods with no match are added to the
            // target.
            MethodTypeInfo ctcMM2i = intoTypes.lookupMethodTypeInfo(mm2i);
            if (ctcMM2i != null)
            {
                mm2i.mergeInto(ctcMM2i, true);
            }
            else
            {
                intoTypes.add(mm2i);
                if (printAdded) MethodTypeInfo.println(me, "adding method: "
                                + mm2i.getFullyQualifiedMethodName());
            }
        }
    }

    public MethodTypeInfo lookupMethodTypeInfo(String fullyQualifiedClassName, String classShortName,
                    String methodName,
                    String[] argNames, // in order like the xml file / java method
                    // def (may be null)
                    StringIndex[] lastArgIndexes)
    {
        // The class and short name are joined with the class-name helper, and methodName is then
        // added with the method-name helper.
        String fullyQualifiedMethodName = MethodTypeInfo.createFullyQualifiedMethodName(
                        MethodTypeInfo.createFullyQualifiedClassName(fullyQualifiedClassName, classShortName),
                        methodName);

        return lookupMethodTypeInfo(fullyQualifiedMethodName, argNames, lastArgIndexes);
    }

    /**
    * This method lookup is a less performing version of 'lookup' which has to make sure to go through the
    * superclass list.
    * 
    * @param fullyQualifiedClassName
    * @param methodName
    * @param argNames
    * @param lastArgIndexes
    * @return metadata if found, null if not otherwise
    */
    public MethodTypeInfo lookupMethodTypeInfo(String fullyQualifiedClassName, String methodName,
                    String[] argNames, StringIndex[] lastArgIndexes) throws CTCUserException
    {
        return lookupMethodTypeInfo(fullyQualifiedClassName, methodName, argNames, lastArgIndexes, true);
    }

    /**
    * if searchSupers is true, search up the supers list for a hit.
    * 
    * @return metadata if found, null if not otherwise
    */
    public MethodTypeInfo lookupMethodTypeInfo(String fullyQualifiedClassName, String methodName,
                    String[] argNames, StringIndex[] lastArgIndexes, boolean searchSupers)
                    throws CTCUserException
    {
        MethodTypeInfo method2Info = null;
        try
        {
            if (searchSupers)
            {
                // The candidate classes are tried in the order returned by
                // ReflectionUtil.superclasses(), and the first match wins. The named class has to
                // be loadable.
                Class[] classes = ReflectionUtil.superclasses(fullyQualifiedClassName);
                for (int i = 0; (method2Info == null) && (i < classes.length); i++)
                {
                    String fqClassName = classes[i].getName();
                    String fullyQualifiedMethodName = MethodTypeInfo.createFullyQualifiedMethodName(fqClassName,
                                    methodName);
                    method2Info = lookupMethodTypeInfo(fullyQualifiedMethodName, argNames, lastArgIndexes);
                }
            }
            else
            {
                String fullyQualifiedMethodName = MethodTypeInfo.createFullyQualifiedMethodName(
                                fullyQualifiedClassName, methodName);
                method2Info = lookupMethodTypeInfo(fullyQualifiedMethodName, argNames, lastArgIndexes);
            }
        }
        catch (ClassNotFoundException ex)
        {
            // The ClassNotFoundException cause is not kept.
            throw new CTCUserException(fullyQualifiedClassName + " not found");
        }
        return method2Info;
    }

    /**
    * Lookup the method with the same name and arg names
    * 
    * @param mm2i
    */
    public MethodTypeInfo lookupMethodTypeInfo(MethodTypeInfo mm2i)
    {
        return lookupMethodTypeInfo(mm2i.getFullyQualifiedMethodName(), mm2i.getArgNames(), null);
    }

    /**
    * @return return the MethodTypeInfo associated with the specified params, or null if none
    */
    public MethodTypeInfo lookupMethodTypeInfo(String fullyQualifiedMethodName, String[] argNames,
                    StringIndex[] moreIdxs)
    {
        MethodTypeInfo retval = null;
        List list = getOverloadedMethods(fullyQualifiedMethodName);
        boolean found = false;
        int i = 0;

        if (list != null)
        {
            // A null argNames list is treated as zero arguments, so it can only match a method
            // with no parameters.
            int len = (argNames == null) ? 0 : argNames.length;
            i = 0;
            int size = list.size();
            while (!found && i < size)
            {
                MethodTypeInfo origMethod2Info = (MethodTypeInfo) list.get(i);
                int nMethodArgs = origMethod2Info.getNumParms();
                // The overload list is ordered by ascending parameter count. Once an entry needs
                // more arguments than were supplied, no later entry can match, so the loop breaks.
                // A null argNames is treated as zero arguments.
                if (nMethodArgs > len)
                    break;
                else if (nMethodArgs == len && origMethod2Info.doesMatchByArgNames(argNames, moreIdxs))
                {
                    retval = origMethod2Info;
                    found = true;
                }
                i++;
            }
        }
        return retval;
    }

    /**
    * @return the typeinfo if found
    */
    public MethodTypeInfo lookupMethodTypeInfoByType(String fullyQualifiedMethodName, String[] argsTypes,
                    boolean remove)
    {
        MethodTypeInfo retval = null;
        List list = getOverloadedMethods(fullyQualifiedMethodName);
        if (list == null) return retval;
        boolean found = false;
        int i = 0;

        int removeIdx = -1;
        int len = (argsTypes == null) ? 0 : argsTypes.length;
        i = 0;
        int size = list.size();
        while (!found && i < size)
        {
            MethodTypeInfo origMethodInfo = (MethodTypeInfo) list.get(i);
            int nMethodArgs = origMethodInfo.getNumParms();
            // This is the same early exit as in the name-based lookup, which depends on the
            // ascending parameter-count order kept by add().
            if (nMethodArgs > len) return retval;
            if (nMethodArgs == len
                            && origMethodInfo.doesMatchByMethodName(fullyQualifiedMethodName)
                            && origMethodInfo.doesMatchByArgTypes(argsTypes))
            {
                removeIdx = i;
                retval = origMethodInfo;
                found = true;
            }
            i++;
        }

        // The entry is removed only after the scan finishes, so the loop's indices stay valid. At
        // most one entry is removed, and that is the first match.
        if (remove && removeIdx >= 0) list.remove(removeIdx);
        return retval;
    }

    /**
    * Find and return the specified method type info.
    * 
    * @param fullyQualifiedMethodName
    * @param argsTypes
    * @return the type info if found
    */
    public MethodTypeInfo lookupMethodTypeInfoByType(String fullyQualifiedMethodName, String[] argsTypes)
    {
        // This method does not remove any found data from the repository
        return lookupMethodTypeInfoByType(fullyQualifiedMethodName, argsTypes, false);
    }

    /**
    * @return the typeinfo if found
    */
    public MethodTypeInfo lookupMethodTypeInfoByType(String fullyQualifiedClassName,
                    String fqMethodName, String[] argsTypes, boolean remove)
    {
        String fullyQualifiedMethodName = MethodTypeInfo.createFullyQualifiedMethodName(fullyQualifiedClassName,
                        fqMethodName);
        return lookupMethodTypeInfoByType(fullyQualifiedMethodName, argsTypes, remove);
    }

    /**
    * @return the typeinfo if found
    */
    public MethodTypeInfo lookupMethodTypeInfoByType(String fullyQualifiedClassName,
                    String fqMethodName, String[] argsTypes)
    {
        // This method does not remove any found data from the repository
        return lookupMethodTypeInfoByType(fullyQualifiedClassName, fqMethodName, argsTypes, false);
    }

    /**
    * Find and return the specified method type info.
    * 
    * @return the type info if found
    */
    public MethodTypeInfo lookupMethodTypeInfoByType(MethodTypeInfo methodInfo)
    {
        // This method does not remove the specified type info from the repository
        return lookupMethodTypeInfoByType(methodInfo.getFullyQualifiedMethodName(), methodInfo.getRealArgTypes());
    }

    /**
    * Find and removes the specified method type info from the repository. To remove must find it, and it'll
    * be removed as a side-effect.
    * 
    * @return true if the type info was found and removed, and false if it wasn't found
    */
    public boolean remove(MethodTypeInfo methodInfo)
    {
        // getArgTypes() is used here, while the non-removing lookup by MethodTypeInfo uses
        // getRealArgTypes(). The two lookups can therefore match differently for the same method.
        MethodTypeInfo remMethodInfo = lookupMethodTypeInfoByType(methodInfo.getFullyQualifiedMethodName(),
                        methodInfo.getArgTypes(), true);

        return (remMethodInfo != null);
    }

    /**
    * if we have get- or set- on a parameter, look for the 'other'
    */
    protected MethodTypeInfo lookupCounterpartMethod(MethodTypeInfo mm2i, AttributeCmdClassification atrMdl)
    {
        MethodTypeInfo cMethod2Info = null;

        if (atrMdl == null) return cMethod2Info;
        boolean isGetter = atrMdl.isAccessor();
        boolean isSetter = atrMdl.isMutator();
        if (!isGetter && !isSetter) return cMethod2Info;

        String fullyQualifiedClassName = mm2i.getFullyQualifiedClassName();
        String cmdName = atrMdl.getCmdName();
        String attributeName = atrMdl.getAttributeName();

        String counterMethodName = attributeName;
        String[] counterArgTypes = mm2i.getRealArgTypes();
        String argType = null;
        // A setter is looked up with zero argument types when its counterpart is a getter, and a
        // getter is looked up with one argument, its return type, when its counterpart is a
        // setter.
        counterArgTypes = new String[(isGetter) ? 1 : 0];

        String getFormat = "get%s";
        String setFormat = "set%s";

        if (isGetter)
        {
            counterMethodName = new StringBuffer().append(String.format(setFormat, attributeName)).toString();
            counterArgTypes[0] = mm2i.getRealReturnType();
        }
        else if (isSetter)
        {
            counterMethodName = new StringBuffer().append(String.format(getFormat, attributeName)).toString();
            // For a setter, argType is its first parameter type. It is used below both for the
            // boolean "is" fallback and to check the getter's return type.
            argType = mm2i.getRealArgTypes()[0];
        }
        // first see if we have a matching 'counterpart' find using
        // method typeinfo objects
        cMethod2Info = this.lookupMethodTypeInfoByType(fullyQualifiedClassName, counterMethodName,
                        counterArgTypes);

        // If none and this is a 'boolean get', we may find an 'is' method as
        // well
        if ((cMethod2Info == null) && isSetter && argType.equals("boolean"))
        {
            counterMethodName = new StringBuffer().append(String.format("is%s", attributeName)).toString();
            cMethod2Info = this.lookupMethodTypeInfoByType(fullyQualifiedClassName, counterMethodName,
                            counterArgTypes);
        }

        // Verify the return type of the method against the type we are looking for
        if ((cMethod2Info != null) && (argType != null))
        {
            if (!cMethod2Info.getRealReturnType().equals(argType))
            {
                // args (types) don't match
                cMethod2Info = null;
            }
        }
        return cMethod2Info;
    }

    /**
    * create a one-to-one mapping of attr cmd classifications from the typeinfo repository contents.
    * 
    * @see #getAttrCmdClassifications(boolean attrOnly)
    * @return array of AttributeCmdClassification with each method being visited. This is one-to-one into the
    *         metadata. Hence, there won't be, for example, any 'phony' attributes added to accomodate 'set-
    *         methods with no accompanying 'get-'.
    */
    public IAttributeCmdClassification[] getAttrCmdClassifications()
    {
        return getAttrCmdClassifications(false);
    }

    /**
    * create a one-to-one mapping of attr cmd classifications from the typeinfo repository contents.
    * 
    * @param attrOnly
    *           passed on when creating each method's classification
    * @return array of AttributeCmdClassification with each method being visited. This is one-to-one into the
    *         metadata. Hence, there won't be, for example, any 'phony' attributes added to accomodate 'set-
    *         methods with no accompanying 'get-'.
    */
    public IAttributeCmdClassification[] getAttrCmdClassifications(boolean attrOnly)
    {
        ArrayList list = new ArrayList();
        addMethodTypeInfos(list);
        AttributeCmdClassification[] acca = new AttributeCmdClassification[list.size()];

        int nMatchingCounterparts = 0;
        int i = 0;
        Iterator it = list.iterator();
        while (it.hasNext())
        {
            MethodTypeInfo mm2i = (MethodTypeInfo) it.next();
            AttributeCmdClassification atrMdl = mm2i.createClassification(attrOnly);
            // When the attrOnly classification gives nothing useful, the default classification is
            // used instead.
            if (atrMdl == null || atrMdl.getModelName() == null)
                atrMdl = mm2i.createClassification();
            MethodTypeInfo cMethod2Info = this.lookupCounterpartMethod(mm2i, atrMdl);

            // at this point we ought to have all of the 'counterpart' methods
            // mapped to each other.
            if (cMethod2Info != null)
            {
                nMatchingCounterparts++;
                AttributeCmdClassification cCM = cMethod2Info.createClassification();
                atrMdl.setCounterpart(cCM);
            }
            acca[i++] = atrMdl;
        }
        return acca;
    }

    /**
    * @return the part of a fully qualified name before its last '.'
    */
    protected static String getFullyQualifiedClass(String fullyQualifiedClassName)
    {
        int methodOffset = fullyQualifiedClassName.lastIndexOf(".");
        // A name with no dot makes lastIndexOf return -1, and substring then throws.
        return fullyQualifiedClassName.substring(0, methodOffset);
    }

    /**
    * take a set of method full-names and _re-cluster_ them into a map based on similar classes
    * 
    * @param set
    *           the set of full names (class and method names)
    * @return a map from class name key to values, a set of method names (not full)
    */
    static Map createClassMethodMap(Set set)
    {
        Map clsNameMap = new HashMap();
        Iterator i = set.iterator();
        while (i.hasNext())
        {
            String key = (String) i.next();
            // The key is split at its last dot. For "a.b.C.getX" this gives class "a.b.C" and
            // method "getX". A key with no dot would throw.
            int offset = key.lastIndexOf(".");
            String clsName = key.substring(0, offset);
            String methodName = key.substring(offset + 1);
            Set methodList = (Set) clsNameMap.get(clsName);
            if (methodList == null)
            {
                methodList = new HashSet();
                clsNameMap.put(clsName, methodList);
            }
            methodList.add(methodName);
        }
        return clsNameMap;
    }

    /**
    * print the effective file for types support for all classes
    */
    public void print(KDebug me)
    {
        print(me, false);
    }

    /**
    * print the effective file for types support for all classes
    * 
    * @param includeAdded
    *           if true, include adds _that the original content_ didn't have
    */
    public void print(KDebug me, boolean includeAdded)
    {
        print(me, includeAdded, true);
    }

    /**
    * print the effective file for types support for all classes
    * 
    * @param includeAdded
    *           if true, include adds _that the original content_ didn't have
    * @param matcher
    *           specifies which selected method types to print out.
    */
    public void print(KDebug me, boolean includeAdded, AbstractMatcher matcher)
    {
        print(me, includeAdded, true, matcher);
    }

    public void print(KDebug me, boolean includeAdded, boolean detailedFormat)
    {
        print(me, includeAdded, detailedFormat, null);
    }

    /**
    * print the effective file for types support for all classes
    * 
    * @param includeAdded
    *           if true, include adds _that the original content_ didn't have
    * @param detailedFormat
    *           if true, uses long form, otherwise, uses a more compact, terse set of name=value output
    * @param matcher
    *           specifies which selected method types to print out.
    */
    public void print(KDebug me, boolean includeAdded, boolean detailedFormat, AbstractMatcher matcher)
    {
        boolean all = (matcher == null);

        int indent = 2;

        if (all) MethodTypeInfo.println(me, "<?xml version=\"1.0\" ?>");

        int i = -1;
        Iterator it;
        Map clsNameMap = createClassMethodMap(getFullyQualifiedMethodNames());
        // Classes are taken from the method names. The full class set is used only when there are
        // no methods at all, so classes with no methods print nothing otherwise.
        if (clsNameMap.size() > 0)
            it = clsNameMap.keySet().iterator();
        else
            it = getFullyQualifiedClassNames().iterator();
        while (it.hasNext())
        {
            ++i;
            if ((i > 0) && all)
            {
                MethodTypeInfo.println(me, "");
                MethodTypeInfo.println(me, "");
            }
            String className = (String) it.next();
            printClassComment(me, indent, className);
            printClass(me, includeAdded, detailedFormat, matcher, clsNameMap, className, indent);
        }
    }

    /**
    * print a comment telling where the class element below belongs.
    * 
    * @param me
    * @param indent
    * @param fqClassName
    */
    protected void printClassComment(KDebug me, int indent, String fqClassName)
    {
        indent += 2;
        String className = MethodTypeInfo.getLastSegment(fqClassName);
        MethodTypeInfo.println(me, indent - 2, COMMENT_START);
        MethodTypeInfo.println(me, indent, "Be sure that there is a tag with content:");
        printClassInclude(me, indent, false, className);
        MethodTypeInfo.println(me, indent, "in the CTCTypeInfo.xml file");
        String schemaPath = "/vob/pacwan/CTC/schema/" + getClassFileName(className);
        MethodTypeInfo.println(me, indent, "The class element below should go into file: " + schemaPath);
        MethodTypeInfo.println(me, indent, "Also, make sure if needed to cc_mkelem " + schemaPath);
        MethodTypeInfo.println(me, indent - 2, COMMENT_END);
    }

    protected void printClassInclude(KDebug me, int indent, boolean surroundWithTag, String fqClassName)
    {
        indent += 2;
        String classFileName = getClassFileName(fqClassName);
        if (surroundWithTag) MethodTypeInfo.print(me, indent - 2, "<");
        MethodTypeInfo.print(me, indent, "xi:include href=\"" + classFileName + "\"");
        if (surroundWithTag) MethodTypeInfo.print(me, ">");
        MethodTypeInfo.println(me, "");
    }

    /**
    * relative path of the typeinfo include file for a class
    */
    protected static String getClassFileName(String className)
    {
        return ("typeinfo/" + className + ".xml");
    }

    /**
    * print the class element and all of its methods as specified in the clsNameMap map.
    */
    protected void printClass(KDebug me, boolean includeAdded, boolean detailedFormat, AbstractMatcher matcher,
                    Map clsNameMap, String fqClassName, int indent)
    {
        boolean all = (matcher == null);
        String className = fqClassName;

        int j = 0;
        indent += 2;
        String superClsName = (String) supers.get(fqClassName);
        String tmpClassName = className;
        String tmpSuperClsName = superClsName;
        String[] platforms = ReflectionUtil.getWhichPlatforms(className);
        // Substitution is applied only for classes on more than one platform and only when a
        // substituter is set.
        if (platforms != null && platforms.length > 1)
        {
            if (getSubstituter() != null)
            {
                tmpClassName = getSubstituter().substitute(className);
                tmpSuperClsName = getSubstituter().substitute(superClsName);
            }
        }
        if (all)
        {
            MethodTypeInfo.printOpenTag(me, indent - 2, CLASS_TAG, NAME_ASSIGN + tmpClassName + "\"");
            if (superClsName != null)
            {
                MethodTypeInfo.printOpenTag(me, indent, SUPER_TAG);
                MethodTypeInfo.printOpenCloseTag(me, indent + 2, TYPE_TAG, NAME_ASSIGN + tmpSuperClsName + "\"");
                MethodTypeInfo.printCloseTag(me, indent, SUPER_TAG);
                MethodTypeInfo.println(me, "");
            }
        }

        // now list all of the methods within the class
        j = -1;

        Set methodNames = (Set) clsNameMap.get(className);
        if (methodNames != null)
        {
            Iterator it2 = methodNames.iterator();
            while (it2.hasNext())
            {
                String nextKey = (String) it2.next();
                String fullyQualifiedMethodName = MethodTypeInfo.createFullyQualifiedMethodName(className, nextKey);
                List fooList = getOverloadedMethods(fullyQualifiedMethodName);
                // Every name in clsNameMap comes from methodTypeInfoLists, so the overload list is
                // never null here.
                Iterator foosIt = fooList.iterator();
                while (foosIt.hasNext())
                {
                    j++;
                    MethodTypeInfo nextMTI2I = (MethodTypeInfo) foosIt.next();
                    if (all || matcher.doesMatch(nextMTI2I))
                    {
                        // exclude all adds
                        if (!includeAdded && nextMTI2I.isAdded()) continue;
                        if (j > 0) MethodTypeInfo.println(me, "");
                        nextMTI2I.print(me, indent, detailedFormat);
                    }
                }
            }
        }
        if (all) MethodTypeInfo.printCloseTag(me, indent - 2, CLASS_TAG);

    }

    /**
    * dump internal structures used by the repository to quickly get to the various methods contained therein.
    * This is a useful debugging feature.
    * 
    * @param me
    *           the debugging object to be used when emitting data
    */
    public void dump(KDebug me)
    {
        MethodTypeInfo.println(me, "TypeInfoRepository internal structure:");
        String[] keys = (String[]) methodTypeInfoLists.keySet().toArray(StringArrayTemplate);
        Arrays.sort(keys);
        int len = keys.length;
        MethodTypeInfo.println(me, "# method names: " + len);

        for (int i = 0; i < len; ++i)
        {
            String key = keys[i];
            List fooList = getOverloadedMethods(key);
            int sz = fooList.size();

            MethodTypeInfo.println(me, "*** # " + i + " overloaded methods: " + key + " has " + sz + " entries");
            for (int j = 0; j < sz; ++j)
            {
                MethodTypeInfo mtiobj = (MethodTypeInfo) fooList.get(j);
                String ms = mtiobj.signatureString(true, false);
                MethodTypeInfo.println(me, "    " + j + ": " + ms);
            }
        }
    }

    /**
    * return the typeinfo resource location, from the preference if set, otherwise from the class loader
    * 
    * @return the typeinfo URL, or null if none could be determined
    */
    public static URL getTypeInfoUrl()
    {
        // The URL is resolved once and cached in a static field. A preference change afterwards
        // has no effect until the cache is cleared.
        if (typeInfoUrl == null)
        {
            String typeInfoFileProp = Preferences.instance().getProperty("ctc", XML_TYPEINFO_FILE_PREF, "");
            try
            {
                if (typeInfoFileProp != null && typeInfoFileProp.length() != 0)
                {
                    if (typeInfoFileProp.startsWith("file:") || typeInfoFileProp.startsWith("http:"))
                    {
                        typeInfoUrl = new URL(typeInfoFileProp);
                    }
                    else
                    {
                        // A plain path is turned into a file URL, with Windows backslashes turned
                        // into forward slashes.
                        typeInfoUrl = new URL("file", "", typeInfoFileProp.replace('\\', '/'));
                    }
                }
                else
                {

                    ClassLoader sysLoader = TypeInfoRepository.class.getClassLoader();

                    // first try the expanded resource, then the plain one

                    typeInfoUrl = sysLoader.getResource(EXP_TYPEINFO_RES);
                    if (typeInfoUrl == null)
                    {
                        typeInfoUrl = sysLoader.getResource(TYPEINFO_RES);
                    }
                }
            }
            catch (java.net.MalformedURLException ex)
            {
            }
        }

        return typeInfoUrl;
    }

    public static boolean urlNeedsExpanding(URL url)
    {
        boolean retval = false;
        // True for any URL whose path does not contain the expanded resource name.
        if (url.getFile().indexOf(EXP_TYPEINFO_RES) < 0)
        {
            retval = true;
        }
        return retval;
    }

    protected static String substitute(String str)
    {
        StringBuffer fQClassName = new StringBuffer();
        try
        {
            // When no NE type is set, "xxx" is put in place of ${netype}. Otherwise the NE type is
            // used without any leading "15".
            StringSubstitution substitution = new StringSubstitution((IsUnspecified) ? "xxx"
                            : Non15LoaderNeType);
            Perl5Matcher matcher = new Perl5Matcher();
            Util.substitute(fQClassName, matcher, NeTypePattern, substitution, str, Util.SUBSTITUTE_ALL);
        }
        catch (Exception ex)
        {
            db.println("substitute() error on string: '" + str + "': " + ex);
            db.printStackTrace(ex);
            // If substitution fails, the input is appended unchanged. Any partial output already
            // in the buffer stays in front of it.
            fQClassName.append(str);
        }
        return fQClassName.toString();
    }

    private static Pattern regexCompile(PatternCompiler compiler, String pattern)
    {
        Pattern p = null;
        try
        {
            // The pattern is quoted so that "${netype}" matches literally rather than as regex
            // syntax.
            p = compiler.compile(Perl5Compiler.quotemeta(pattern));
        }
        catch (MalformedPatternException ex)
        {
        }
        return p;
    }

    /**
    * @return a string summarizing the entries into the type repostiory.
    */
    public String getSummary()
    {
        StringBuffer summary = new StringBuffer();
        summary.append("# classes: " + fqClasses.size() + "\n");
        int nWithDups = 0;
        for (Iterator i = getFullyQualifiedMethodNameLists().iterator(); i.hasNext();)
        {
            List l = (List) i.next();
            nWithDups += l.size();
        }
        // The first number counts distinct method names, and the second, in brackets, counts every
        // overload.
        summary.append("# of methods: " + getFullyQualifiedMethodNames().size() + " (" + nWithDups + ")\n");
        return summary.toString();
    }

    /**
    * test metadata through using a URL of a specified TypeInfo.xml path
    */
    public static void main(String[] args)
    {
        String url2Use = args[0];
        try
        {
            InputStream in;

            URL url = new URL(url2Use);
            in = url.openStream();
            TypeInfoRepository repos = TypeInfoRepository.createFromXmlStream(in);
            IAttributeCmdClassification[] classes = repos.getAttrCmdClassifications();
            java.util.Arrays.sort(classes, AttributeCmdClassification.comparator);
            for (int i = 0; i < classes.length; ++i)
            {
                if (classes[i] == null) System.out.println("null at " + i);
                else System.out.println(classes[i].toString());
            }
        }
        catch (Exception e)
        {
            System.out.println(e.getMessage());
            e.printStackTrace(System.out);
        }
    }
}
