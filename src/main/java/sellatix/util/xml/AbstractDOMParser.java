package sellatix.util.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sellatix.util.KDebug;

/**
 * Parses XML text, files and streams into DOM documents with a Xerces parser, optionally
 * validating against an XML schema.
 */
public abstract class AbstractDOMParser {

    private static final String NAMESPACES = "http://xml.org/sax/features/namespaces";
    private static final String VALIDATION = "http://xml.org/sax/features/validation";
    private static final String SCHEMA_VALIDATION = "http://apache.org/xml/features/validation/schema";
    private static final String DEFER_NODE_EXPANSION = "http://apache.org/xml/features/dom/defer-node-expansion";
    private static final String NO_NAMESPACE_SCHEMA =
        "http://apache.org/xml/properties/schema/external-noNamespaceSchemaLocation";
    private static final String SCHEMA_LOCATION = "http://apache.org/xml/properties/schema/external-schemaLocation";

    protected final KDebug db;
    private DOMParser parser;
    private ErrorHandler errorHandler;

    protected AbstractDOMParser(KDebug db) {
        this.db = db;
    }

    /** Makes the Xerces parser used by setDOMParser. */
    protected abstract DOMParser createParser();

    /**
     * Sets the parser up anew.
     * @param noNamespaceSchemaLocation URL of the schema for documents without a namespace, or null
     * @param schemaLocation pairs of namespace and schema URL, separated by blanks, or null
     * @param validate whether documents are validated against the schema
     */
    public void setDOMParser(String noNamespaceSchemaLocation, String schemaLocation, boolean validate)
        throws SAXException {
        // Each call builds a new parser, so features and schemas of an earlier call are dropped;
        // only the error handler is carried over.
        DOMParser p = createParser();
        p.setFeature(NAMESPACES, true);
        p.setFeature(VALIDATION, validate);
        p.setFeature(SCHEMA_VALIDATION, validate);
        // Nodes are built in full while parsing, not on first access.
        p.setFeature(DEFER_NODE_EXPANSION, false);
        if (noNamespaceSchemaLocation != null) p.setProperty(NO_NAMESPACE_SCHEMA, noNamespaceSchemaLocation);
        if (schemaLocation != null) p.setProperty(SCHEMA_LOCATION, schemaLocation);
        if (errorHandler != null) p.setErrorHandler(errorHandler);
        parser = p;
        if (db != null && db.on())
            db.println("parser set: schema=" + noNamespaceSchemaLocation + " validate=" + validate);
    }

    public void setErrorHandler(ErrorHandler handler) throws SAXException {
        errorHandler = handler;
        // Builds the default parser first if none is set; later setDOMParser calls keep this
        // handler.
        getParser().setErrorHandler(handler);
    }

    private DOMParser getParser() throws SAXException {
        // Default: no schema and no validation.
        if (parser == null) setDOMParser(null, null, false);
        return parser;
    }

    /** Parses a file, given by path or URL. */
    public Document parse(String fileName) throws SAXException, IOException {
        return parse(fileName, null);
    }

    /** Parses a file, given by path or URL, read in the given encoding (null: as declared). */
    public Document parse(String fileName, String encoding) throws SAXException, IOException {
        // The file is read by the parser from its system id.
        InputSource in = new InputSource(toSystemId(fileName));
        if (encoding != null) in.setEncoding(encoding);
        return parse(in);
    }

    public Document parse(InputStream stream) throws SAXException, IOException {
        InputSource in = new InputSource(stream);
        String base = getBaseSystemId();
        // Relative references in the stream resolve against this base.
        if (base != null) in.setSystemId(base);
        return parse(in);
    }

    public Document parseString(String xml) throws SAXException, IOException {
        InputSource in = new InputSource(new StringReader(xml));
        String base = getBaseSystemId();
        if (base != null) in.setSystemId(base);
        return parse(in);
    }

    protected Document parse(InputSource in) throws SAXException, IOException {
        DOMParser p = getParser();
        try {
            p.parse(in);
            return p.getDocument();
        } finally {
            // Reset whether the parse worked or threw, so the next parse starts fresh.
            p.reset();
        }
    }

    /** System id given to text and streams, against which relative references resolve. */
    protected String getBaseSystemId() {
        return null;
    }

    protected static String toSystemId(String fileName) {
        // A scheme of two or more letters before ":/" is kept as a URL; a drive letter, as in
        // "C:/x.xml", puts ":/" at index 1, so that becomes a file URI.
        if (fileName.indexOf(":/") > 1 || fileName.startsWith("file:")) return fileName;
        // A relative path resolves against the working directory.
        return new File(fileName).toURI().toString();
    }
}
