package sellatix.util.xml;

import java.io.IOException;
import java.net.URL;

import org.apache.xerces.parsers.DOMParser;
import org.apache.xerces.parsers.XIncludeParserConfiguration;
import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import sellatix.util.KDebug;

/**
 * Xerces DOM parser that replaces xi:include elements by the documents they name. Relative
 * references in text and streams resolve against the default root.
 */
public class XIncludeXercesDOMParser extends XercesDOMParser {

    private String defaultRoot;

    protected XIncludeXercesDOMParser(URL schemaUrl, KDebug db) {
        super(schemaUrl, db);
    }

    public static XIncludeXercesDOMParser xinclInstance(URL schemaUrl, KDebug db) {
        return new XIncludeXercesDOMParser(schemaUrl, db);
    }

    /** URL of the directory that relative includes of text and streams are read from. */
    public void setDefaultRoot(String defaultRoot) {
        this.defaultRoot = defaultRoot;
    }

    /** The file with all its includes expanded. */
    public Document expand(String fileName) throws SAXException, IOException {
        return parse(fileName);
    }

    protected DOMParser createParser() {
        return new DOMParser(new XIncludeParserConfiguration());
    }

    protected String getBaseSystemId() {
        if (defaultRoot == null) return null;
        return defaultRoot.endsWith("/") ? defaultRoot : defaultRoot + "/";
    }
}
