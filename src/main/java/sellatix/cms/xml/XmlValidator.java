package sellatix.cms.xml;

import sellatix.util.xml.XercesDOMParser;

import java.net.MalformedURLException;
import java.net.URL;

import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * XmlValidator is a convenience class provided to do a quick check if a particular xml request given in a file
 * conforms to the requirements specified in the corresponding xsd  file. It should be run as a stand-alone program
 */

public class XmlValidator 
{
    /**
     * fileName is the XML document to check and schemaUrl is the schema URL; on failure the innermost
     * wrapped exception's trace is printed instead of thrown, so callers cannot tell success from
     * failure.
     */
    public XmlValidator(String fileName, URL schemaUrl)
    {
        String urlStr = schemaUrl.toExternalForm();
        
        //
        // Parse the xml file against the given schema
        // 

        String theSchemaFile= null;
        try
        {
            XercesDOMParser xercesDOMParser = null;
            xercesDOMParser = XercesDOMParser.instance(schemaUrl);
            String uri =  schemaUrl.toExternalForm();
            xercesDOMParser.setDOMParser(uri, null, true);
            xercesDOMParser.setErrorHandler(new Handler());
            Document doc = xercesDOMParser.parse(fileName,null);
            String eleName = doc.getDocumentElement().getNodeName();
            System.out.println("The entity name is " + eleName);
            System.out.println("Validation Successful ");
        }
        catch(Throwable e)
        {
            Throwable t;
            t = XmlTagFactory.getOriginatingException(e);
            t.printStackTrace();
        } // end try - catch
    } // end constructor


    public class Handler 
    implements ErrorHandler
    {
        /**
         * Errors and fatal errors are turned into SAXException so that parsing stops and the
         * constructor's catch prints the failure; warnings only print and parsing goes on.
         */
        public void error(SAXParseException e)
            throws SAXException
            {
                System.out.println(" There was an error in the parsing ");
                e.printStackTrace();
                throw new SAXException("Exception");
            } // end error(SAXParseException)

        public void fatalError(SAXParseException e)
            throws SAXException
            {
                System.out.println(" There was an error in the parsing ");
                e.printStackTrace();
                throw new SAXException("Exception");
            } // end fatalError(SAXParseException)

        public void warning(SAXParseException e)
            {
                System.out.println(" There was a warning in the parsing ");
                e.printStackTrace();
            } // end warning(SAXParseException)
    } // end class Handler

    public static void main(String[] args)
    {
    	
        // With no ctc.netype property set, the schema file name contains the text "null".
        String netype = System.getProperty("ctc.netype");
        String workingSchemaPath="/vob/pacwan/CTC/schema/";
        String workingSchemaFile =  workingSchemaPath + "CTCSchema" + netype + ".xsd";

        if (args.length < 1)
        {
            System.out.println("Wrong number of Arguments: Required Argument [xml_file]," +
                    	" Optional Argument <Fully Qualifed Schema File Name> ");
        }
        else
        {
            try
            {
                // A second argument replaces the default schema path only when exactly two
                // arguments are given; any extra arguments are ignored.
                if(args.length == 2)
                {
                    if(args[1] != null)
                        workingSchemaFile = args[1];
                }
                // Builds a file URL from the local path with an empty host, for example
                // file:/a/b.xsd.
                URL schemaUrl = new URL("file", "", workingSchemaFile);
                String str = schemaUrl.getFile();
                XmlValidator oXmlValidator = new XmlValidator(args[0], schemaUrl);
            }
            catch( MalformedURLException e)
            {
                System.out.println("Malformed URL Exception caught");
                e.printStackTrace();
            } // end try - catch
        } // end if - else
    } // end main
}
