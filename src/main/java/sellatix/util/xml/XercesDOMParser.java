package sellatix.util.xml;

import java.net.URL;

import org.apache.xerces.parsers.DOMParser;
import org.xml.sax.SAXException;

import sellatix.util.KDebug;

/**
 * Plain Xerces DOM parser. The schema given when it is made is known to the parser; documents
 * are validated against a schema only after setDOMParser asks for it.
 */
public class XercesDOMParser extends AbstractDOMParser {

    private static final KDebug debug = new KDebug("XercesDOMParser");

    protected XercesDOMParser(URL schemaUrl, KDebug db) {
        super(db);
        try {
            // Validation is off here; a later setDOMParser builds a new parser and keeps this
            // schema only if it is passed again.
            setDOMParser(schemaUrl == null ? null : schemaUrl.toExternalForm(), null, false);
        } catch (SAXException e) {
            // Unchecked, so constructors and instance declare no SAXException.
            throw new IllegalStateException("Xerces parser set-up failed: " + e.getMessage());
        }
    }

    public static XercesDOMParser instance(URL schemaUrl) {
        return instance(schemaUrl, debug);
    }

    public static XercesDOMParser instance(URL schemaUrl, KDebug db) {
        return new XercesDOMParser(schemaUrl, db);
    }

    public static KDebug getDebug() {
        return debug;
    }

    protected DOMParser createParser() {
        return new DOMParser();
    }
}
