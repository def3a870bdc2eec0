package sellatix.cms.xml;

import sellatix.cms.model.CTCUserException;
import sellatix.cms.xml.helper.BaseObjectHelper;
import sellatix.launcher.CachedJar;
import sellatix.launcher.CmsClassLoader;
import sellatix.util.SDebug;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * This class contains only static methods for converting Java method signatures into XML elements and
 * elements into XML tags.
 */

public class XmlTagFactory 
{
    public static final String COMMENT_START = "<!-- ";
    public static final String COMMENT_END = " -->";
    /**
     * Static initializers run in textual order, so thisClass must stay above ELE_VERSION and
     * CORE_VERSION, which read it while the class loads; moved below them it would still be null
     * there and loading would fail.
     */
    private static Class thisClass = XmlTagFactory.class;
    /**
     * Computed once at class load from the loader that loaded this class; later calls to
     * getEleBuildInfoVersionAndDate return this cached string.
     */
    private static String ELE_VERSION = getBuildInfoVersionAndDate(thisClass.getClassLoader());
    /**
     * Uses the parent of this class's loader, so the core version comes from the loader one level
     * up; if that parent is not a CmsClassLoader the text falls back to "???, run" plus the load
     * time.
     */
    private static String CORE_VERSION = getBuildInfoVersionAndDate(thisClass.getClassLoader().getParent());
    private static URL DEFAULT_URL = null;
    protected static final String INDEX_ATTR = " index=";
    public static String nl = System.getProperty("line.separator");
    public static final SDebug db = new SDebug("XmlTagFactory", false);
    public static final SDebug fdb = new SDebug("XmlFault", false);

    /**
     * Fills DEFAULT_URL, which getMetaDataUrl and getTypeInfoUrl return when the repository gives
     * null; if construction failed here the field would stay null and makeFaultElement would throw
     * on toString.
     */
    static
    {
        try
        {
            DEFAULT_URL = new URL("file://host");
        } catch (MalformedURLException e){}
    }

    private XmlTagFactory() {}

    public static String printHeader()
    {
        StringBuffer xmlHeader = new StringBuffer("<?xml version=\"1.0\"?>" + nl);
        return xmlHeader.toString();
    }

    public static String startDocument(String root, String systemId)
    {
        StringBuffer xmlHeader = new StringBuffer("<?xml version=\"1.0\"?>" + nl);
        xmlHeader.append("<!DOCTYPE " + rules(root) + " SYSTEM \"" + systemId + "\">" + nl);
        return xmlHeader.toString();
    }

    /**
     * Create an XML Fragment with a tab space at the beginning of the the attribute text that is
     * sent in and of the same count of the value in "tabSpace" parameter.
     * The tabSpace should be typically one more an the parent tag.
     * For example if the main element is at 0  level take
     *     <mainElement>
     *       <tagAtLevel0> text at 1 </tagAtLevel0>
     *     </mainElement>
     * the method with mainElement as the 1st parameter will be called with 1 as the third parameter.
     *
     * @param tag The name of the new XML element
     * @param theAttribute The contents of the new element
     * @param tabSpace The tab level at which this enclosed element is at
     */
    public static String makeElement(String tag, String theAttribute, int tabSpace)
    {
        StringBuffer tagFragment = new StringBuffer();
        tagFragment.append(tabSpace(tabSpace) + startElement(tag));
        if (theAttribute.length() > 0)
            tagFragment.append(value(theAttribute));
        tagFragment.append(endElement(tag));
        return tagFragment.toString();
    }

    /**
     * Make an element with the reasons for a given fault.
     * @param faultType The type of fault.
     * @param xmlCommand The top level of the command.
     * @param e The exception that contains the reason for the fault
     * @return An XML Fragment with the needed information
     */
    public static String makeFaultElement(String faultType, String xmlCommand, Exception e)
    {
        StringBuffer makeFault = new StringBuffer();
        int tabSpace = 0;
        int i = tabSpace;
        // Every child is written one level deeper than the fault tag, and the text of each child
        // is wrapped in an XML comment after any "--" pairs are broken up by decomment.
        makeFault.append( startElement( "fault", i ));
        makeFault.append( makeElement("faultcode", faultType, i+1) );
        // String.valueOf turns a null message into the text "null", so decomment and the comment
        // wrapper always get a value.
        makeFault.append( makeElement("faultstring", COMMENT_START + decomment( String.valueOf( e.getMessage() ) ) + COMMENT_END , i+1));
        makeFault.append( makeElement("ele-version", COMMENT_START + getEleBuildInfoVersionAndDate() + COMMENT_END, i+1 ));
        makeFault.append( makeElement("core-version", COMMENT_START + getCoreBuildInfoVersionAndDate() + COMMENT_END , i+1));
        makeFault.append( makeElement("thread", COMMENT_START + Thread.currentThread().toString() + COMMENT_END, i+1));

        makeFault.append( makeElement("metadata", COMMENT_START + getMetaDataUrl().toString() + COMMENT_END, i+1));
        makeFault.append( makeElement("typeinfo", COMMENT_START + getTypeInfoUrl().toString() + COMMENT_END, i+1));

        makeFault.append( makeElement("xmlCommand", COMMENT_START + decomment( xmlCommand ) + COMMENT_END, i+1));
        makeFault.append( makeElement("stacktrace", COMMENT_START + decomment( getStackTrace(e) ) + COMMENT_END, i+1));
        makeFault.append(endElement("fault", i));
        return(makeFault.toString());
    } // end makeFaultElement(String, String, Exception)

    static String getEleBuildInfoVersionAndDate()
    {
        return ELE_VERSION;
    } // end getEleBuildInfoVersionAndDate

    static String getCoreBuildInfoVersionAndDate()
    {
        return CORE_VERSION;
    } // end getCoreBuildInfoVersionAndDate

    /**
     * Both version and date come from the CachedJar only when the loader is a CmsClassLoader; any
     * other loader, including null, gets "???, run" plus the current time instead of a build date.
     */
    private static String getBuildInfoVersionAndDate(ClassLoader classLoader)
    {
        String result = null;

        // ensure we load it from a CachedJar
        if (classLoader instanceof CmsClassLoader)
        {
            CmsClassLoader cms = (CmsClassLoader)classLoader;
            CachedJar cachedJar = cms.getCachedJar();
            String version = cachedJar.getCachedSwVersion();
            String date = cachedJar.getCachedSwDate(null);
            result = version + ", built " + date;
        } // end if CmsClassLoader
        else
            result = "???, run " + new Date();

        return result;
    } // end getBuildInfoVersionAndDate

    /**
     * Walks down nested CTCUserException and InvocationTargetException wrappers and returns the
     * innermost one; it stops at the first throwable of another type, or at the last wrapper whose
     * target is null. A null argument returns null.
     */
    public static Throwable getOriginatingException(Throwable t)
    {
        Throwable targetException = t; 
        Throwable current = t; 
        while (current != null)
        {
            targetException = current;
            if (current instanceof CTCUserException) // Might be of several nests
                current = ((CTCUserException)targetException).getTargetException();
            else if (current instanceof InvocationTargetException)
                current = ((InvocationTargetException)targetException).getTargetException();
            else
                break;
        } // end while(current != null)
        return targetException;
    } // end getOriginatingException(Throwable)

    /**
     * Returns an empty string for null; otherwise the trace is of the innermost wrapped exception,
     * not of e itself.
     */
    protected static String getStackTrace(Exception e)
    {
        if (e == null)
            return "";
        StringWriter stackBuffer = new StringWriter();
        PrintWriter writer = new PrintWriter(stackBuffer);
        Throwable targetException = getOriginatingException(e);
        if (db.on || fdb.on)
            SDebug.printStackTrace(targetException);
        targetException.printStackTrace(writer);
        writer.close();
        return stackBuffer.toString();
    } // end getStackTrace(Exception)

    public static String makeIndexElement( String elementName, int level, int index )
    {
        StringBuffer buffer = new StringBuffer();
        String nodeName = rules(elementName);
        String nodeValue = BaseObjectHelper.integerToString(index,INDEX_ATTR);
        // The element is indented two levels deeper than level, self-closes and ends with a line
        // separator, unlike startElement.
        String element = tabSpace((level+2)) + "<" + nodeName + INDEX_ATTR + "\"" + nodeValue + "\"/>" + nl; 
        buffer.append( element );
        return buffer.toString();
    } // end makeIndexElement(String, int, int)

    /**
     * Add an begin object element with an index attribute e.g. <ServiceList index="1">
     * @param elementName the class name from which the element name is derived.
     * @param level The tabcount where this element is placed in the hierarchy of objects.
     * @param index the value of the index attribute.
     * @return An XML fragment containing the opening tag element.
     */

    public static String startElement(String elementName, int level, int index)
    {
        String nodeName = rules(elementName);
        String nodeValue = BaseObjectHelper.integerToString(index,INDEX_ATTR);
        return tabSpace(level) + "<" + nodeName + INDEX_ATTR + "\"" + nodeValue + "\">";
    } // end startElement(String, int, int)

    /**
     * Add an begin object element with a prefix and an index attribute.
     * @param elementName the class name from which the element name is derived.
     * @param level The tabcount where this element is placed in the hierarchy of objects.
     * @param index the value of the index attribute.
     * @param namespace the prefix put in front of the element name.
     * @return An XML fragment containing the opening tag element.
     */
    public static String startElement(String elementName, int level, int index, String namespace)
    {
        // The namespace is prepended after rules has shortened the name, so it is never stripped
        // off by the '.' or '$' handling.
        String nodeName = namespace + rules(elementName);
        String nodeValue = BaseObjectHelper.integerToString(index,INDEX_ATTR);
        String element = tabSpace(level) + "<" + nodeName + INDEX_ATTR + "\"" + nodeValue + "\">";
        return element;
    } // end startElement(String, int, int, String)

    /**
     * Add an begin object element to the output buffer e.g. <ServiceList>
     * @param elementName the class name from which the element name is derived.
     * @return An XML fragment containing the opening tag element.
     */

    public static String startElement(String elementName)
    {
        return startElement(elementName,0);
    } // end startElement(String)

    /**
     * Add an begin object element to the output buffer e.g. <ServiceList>
     * @param elementName the class name from which the element name is derived.
     * @param level count of tab at this level
     * @return An XML fragment containing the opening tag element.
     */

    public static String startElement(String elementName, int level )
    {
        String nodeName = rules(elementName);
        String element = tabSpace(level )
                    + "<" + nodeName + ">";
        return element;
    } // end startElement(String, int)


    /** Creates a closing XML tag element without indentation.
     * @param nodeName The name of the node of this closing element.
     */
    
    public static String endElement(String nodeName)
    {
        return endElement(nodeName,0);
    } // end endElement(String)

    /**
     * Add an end object element to the output buffer e.g. </ServiceList> with the proper tab descrepency.
     * @param elementName the class name from which the element name is derived.
     * @param level The tabcount where this element is placed in the hierarchy of objects.
     * At a minimum it would be expected that this value is 1 more than the value
     * for the parent element.
     * @return An XML fragment containing the closing element.
     */
    
    public static String endElement(String elementName, int level)
    {
        StringBuffer buffer = new StringBuffer();
        String nodeName = rules(elementName);
        String element = tabSpace(level)
                + "</" + nodeName + ">" + nl;
        buffer.append(element);
        return buffer.toString();
    } // end endElement(String, int)
    
    /**
     * Add an end object element to the output buffer e.g. </ServiceList> with the proper tab descrepency.
     * @param elementName the class name from which the element name is derived.
     * @param level The tabcount where this element is placed in the hierarchy of objects.
     * At a minimum it would be expected that this value is 1 more than the value
     * for the parent element.
     * @param prefix the prefix put in front of the element name.
     * @return An XML fragment containing the closing element.
     */
    
    public static String endElement(String elementName, int level, String prefix)
    {
        StringBuffer buffer = new StringBuffer();
        String nodeName = rules(elementName);
        String element = tabSpace(level)
                   + "</" + prefix + nodeName + ">" + nl;
        buffer.append(element);
        return buffer.toString();
    } // end endElement(String, int, String)

    /** 
     * Add an attribute without the proper tab descepencey
     * @param value The parameter value.
     * @return An XML fraggment containing the primitive value.
     */
    
    public static String value(String value)
    {
        return value(value,0);
    } // end value(String)

    /**
     * Add an attribute with the proper tab descepencey 
     * @param value The parameter value.
     * @param level The tab level of the value.
     * @return An XML fraggment containing the primitive value.
     */

    public static String value(String value, int level) 
    {
        String element = tabSpace(level) + value;
        return element;
    } // end value(String, int)

    /**
     * Turns a Java class name into an element name. "[Lfoo.Bar;" becomes "BarList", "foo.Bar"
     * becomes "Bar", and "foo.Outer$Inner" becomes "Inner". When a '$' is present only the text
     * after the last '$' is kept and dots are ignored.
     */
    public static String rules(String className)
    {
        int endIndx; // length of the class name
        boolean FLAG= false; // indicates that you deal with a list
        String nameForXML;
        endIndx=className.length();
        // A name counts as an array only if it has both the leading '[' and the trailing ';';
        // primitive array names such as "[I" are left as they are.
        if((className.startsWith("[")) && (className.endsWith(";")))
        {
            FLAG=true;
        }
        if(FLAG)
        {
            // Drops the first and last characters, for example "[Lfoo.Bar;" gives "Lfoo.Bar", and
            // the leading 'L' then disappears with the package prefix below.
            nameForXML =className.substring(1,endIndx-1);
            nameForXML +="List";
        }
        else
        {
            nameForXML =className;
        }
        if (nameForXML.lastIndexOf('$') == -1)
        { 
            nameForXML = nameForXML.substring(nameForXML.lastIndexOf('.')+1);
        }
        else
        { 
            nameForXML = nameForXML.substring((nameForXML.lastIndexOf('$'))+1); 
        }
        return nameForXML;
    } // end rules(String)
      
    public static String addTabSpace(String string, int tabCount)
    {
        return tabSpace(tabCount) + string;
    } // end addTabSpace(String, int)

    /**
     * Each level is four spaces, so level 2 gives eight spaces; zero or a negative count gives an
     * empty string.
     */
    public static String tabSpace(int tabCount)
    {
        StringBuffer tab = new StringBuffer();
        for(int i=0; i <tabCount; i++)
        {
            tab.append("    ");
        }

        return tab.toString();
    } // end tabSpace(int)

    /**
     * Create an XML Comment to be enclosed between the
     * Comment wrapper "&lt;!-- " and " --&gt;".
     *
     * @param comment
     *            The String that the comment element will Contain
     *
     * @return The String to be added to the output printWriter
     */
    public static String createCommentElement(String comment)
    {
        return COMMENT_START + decomment(comment) + COMMENT_END + nl;
    } // end createCommentElement(String)

    /**
     * Null input gives an empty string. Only the second dash of each pair is replaced, and the
     * index then skips past it, so "---" becomes "- -" and "----" becomes "- - ".
     */
    static String decomment(String input)
    {
        StringBuffer buffer = new StringBuffer(input != null ? input : "");
        int i = 0;
        int len = input != null ? input.length() : 0;
        while (i < len)
        {
            // Blank the second dash of each "--" pair so the text can sit inside an XML comment.
            if (buffer.charAt(i++) == '-') 
            {
                if (i < len && buffer.charAt(i) == '-') 
                {
                    buffer.setCharAt(i++, ' ');
                }
            } // end if(char=='-')
        } // end while
        return buffer.toString();
    } // end decomment(String)

    private static URL getMetaDataUrl()
    {
        URL metaDataUrl = MetaDataRepository.getMetaDataUrl();
        if (metaDataUrl == null) {
            metaDataUrl = DEFAULT_URL;
        }
        return metaDataUrl;
    } // end getMetaDataUrl

    private static URL getTypeInfoUrl()
    {
        URL typeInfoUrl = MetaDataRepository.getTypeInfoUrl();
        if (typeInfoUrl == null) {
            typeInfoUrl = DEFAULT_URL;
        }
        return typeInfoUrl;
    } // end getTypeInfoUrl
} // end XmlTagFactory
