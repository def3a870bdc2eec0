package sellatix.cms.ui;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.help.HelpSet;
import javax.imageio.ImageIO;

import org.junit.Test;

/**
 * Walks resource-paths.txt, the list of every resource path that the program loads, and loads each
 * one from the class path as its loaders do: images decode, pages have content, and each help set
 * opens with a map that knows its home id.
 */
public class ResourcePathsTest {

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
        assertTrue(paths.size() > 250);
        for (String path : paths) {
            URL url = ResourcePathsTest.class.getResource(path);
            assertNotNull("missing " + path, url);
            if (path.endsWith(".gif")) {
                assertNotNull("not an image: " + path, ImageIO.read(url));
            } else if (path.endsWith(".hs")) {
                HelpSet hs = new HelpSet(getClass().getClassLoader(), url);
                assertTrue(path, hs.getLocalMap().isValidID(hs.getHomeID().getIDString(), hs));
                assertNotNull(path, hs.getLocalMap().getURLFromID(hs.getHomeID()));
            } else {
                assertTrue("empty " + path, url.openStream().readAllBytes().length > 0);
            }
        }
    }
}
