package sellatix.cms.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.help.HelpSet;
import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXParseException;

/**
 * Walks resource-paths.txt, the list of every resource path that the program loads, and loads each
 * one from the class path as its loaders do: images decode, pages have content, each help set
 * opens with a map that knows its home id, XML files parse and a DTD reads without a fatal error
 * when a document names it.
 */
public class ResourcePathsTest {

    /**
     * Lines starting with "#" and blank lines are skipped. Only the text before the first tab is
     * the path, so later columns on a line are never read.
     */
    private static List<String> paths() throws Exception {
        List<String> paths = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ResourcePathsTest.class.getResourceAsStream("/resource-paths.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.startsWith("#") && !line.isBlank()) {
                    paths.add(line.split("\t")[0]);
                }
            }
        }
        return paths;
    }

    @Test
    public void everyListedResourceLoads() throws Exception {
        List<String> paths = paths();
        // This floor on the count fails the test when the list reads short, instead of passing
        // after checking only a few entries.
        assertTrue(paths.size() > 250);
        for (String path : paths) {
            URL url = ResourcePathsTest.class.getResource(path);
            assertNotNull("missing " + path, url);
            if (path.endsWith(".gif")) {
                assertNotNull("not an image: " + path, ImageIO.read(url));
            } else if (path.endsWith(".hs")) {
                // The help set resolves its map and pages through the class loader given here, so
                // the map's targets are checked as the program finds them.
                HelpSet hs = new HelpSet(getClass().getClassLoader(), url);
                assertTrue(path, hs.getLocalMap().isValidID(hs.getHomeID().getIDString(), hs));
                assertNotNull(path, hs.getLocalMap().getURLFromID(hs.getHomeID()));
            } else if (path.endsWith(".xml") || path.endsWith(".xsd")) {
                assertNotNull(path, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(url.toString()).getDocumentElement());
            } else if (path.endsWith(".dtd")) {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setValidating(true);
                DocumentBuilder builder = factory.newDocumentBuilder();
                // The one-line document below names the system id "dtd". The resolver answers any
                // id with the listed file, so the parser reads this DTD.
                builder.setEntityResolver((publicId, systemId) -> new InputSource(url.openStream()));
                // Validation errors are ignored because <x/> need not match the DTD. Only a fatal
                // error, a DTD that does not read, fails the test.
                builder.setErrorHandler(new ErrorHandler() {
                    public void warning(SAXParseException e) { }
                    public void error(SAXParseException e) { }
                    public void fatalError(SAXParseException e) throws SAXParseException { throw e; }
                });
                builder.parse(new InputSource(new StringReader("<!DOCTYPE x SYSTEM \"dtd\"><x/>")));
            } else {
                // Any other kind of resource only has to exist and hold at least one byte.
                assertTrue("empty " + path, url.openStream().readAllBytes().length > 0);
            }
        }
    }
}
