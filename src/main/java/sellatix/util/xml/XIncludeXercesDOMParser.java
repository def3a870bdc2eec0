package sellatix.util.xml;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import sellatix.util.KDebug;

/**
 * Xerces DOM parser that replaces XInclude include elements (namespace of 2001 or of 2003) by
 * what they name: the root element of the named document, itself expanded, or its text when
 * parse="text". Relative references resolve against the including file, or for text and
 * streams against the default root.
 */
public class XIncludeXercesDOMParser extends XercesDOMParser {

    private static final String[] XINCLUDE_NS = {
        "http://www.w3.org/2001/XInclude", "http://www.w3.org/2003/XInclude" };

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

    protected Document parse(InputSource in) throws SAXException, IOException {
        Document doc = super.parse(in);
        // A parse from a file has its own system id; text and streams fall back to the default
        // root.
        String base = in.getSystemId() != null ? in.getSystemId() : getBaseSystemId();
        expandIncludes(doc, base);
        return doc;
    }

    protected String getBaseSystemId() {
        if (defaultRoot == null) return null;
        return defaultRoot.endsWith("/") ? defaultRoot : defaultRoot + "/";
    }

    private void expandIncludes(Document doc, String base) throws SAXException, IOException {
        // Gathered first, since the NodeList is live and would shrink as includes are replaced.
        List includes = new ArrayList();
        for (int n = 0; n < XINCLUDE_NS.length; n++) {
            NodeList list = doc.getElementsByTagNameNS(XINCLUDE_NS[n], "include");
            for (int i = 0; i < list.getLength(); i++) includes.add(list.item(i));
        }
        for (int i = 0; i < includes.size(); i++) {
            Element inc = (Element) includes.get(i);
            String href = inc.getAttribute("href");
            // Without a base, href must be an absolute URL, or a MalformedURLException, an
            // IOException, is thrown.
            URL url = base == null ? new URL(href) : new URL(new URL(base), href);
            Node replacement;
            if ("text".equals(inc.getAttribute("parse"))) {
                replacement = doc.createTextNode(readText(url));
            } else {
                // Goes through parse, so the included file's own includes expand, relative to its
                // URL.
                Document included = parse(new InputSource(url.toExternalForm()));
                // Only the root element is copied in; the included document's other top-level
                // nodes are left out.
                replacement = doc.importNode(included.getDocumentElement(), true);
            }
            inc.getParentNode().replaceChild(replacement, inc);
        }
    }

    private static String readText(URL url) throws IOException {
        InputStream in = url.openStream();
        try {
            // Text is always read as UTF-8.
            Reader r = new InputStreamReader(in, "UTF-8");
            StringBuffer sb = new StringBuffer();
            char[] buf = new char[4096];
            int n;
            while ((n = r.read(buf)) > 0) sb.append(buf, 0, n);
            return sb.toString();
        } finally {
            // Closing the stream also releases the reader on it.
            in.close();
        }
    }
}
