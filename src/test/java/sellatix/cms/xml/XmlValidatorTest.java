package sellatix.cms.xml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.io.Writer;

import org.junit.Test;

/**
 * XmlValidator against the shipped schema (SchemaGenerator's output): a request of a model
 * validates, one that names an element the schema lacks is refused with that element named.
 */
public class XmlValidatorTest {

    /**
     * Writes the request with an XML declaration to a temporary file, runs the validator and
     * returns everything it printed.
     */
    private static String validate(String xml) throws Exception {
        File doc = File.createTempFile("request", ".xml");
        doc.deleteOnExit();
        try (Writer w = new FileWriter(doc)) {
            w.write("<?xml version=\"1.0\"?>\n" + xml + "\n");
        }
        // It prints its verdict, and the parser's error with its trace.
        PrintStream out = System.out, err = System.err;
        ByteArrayOutputStream text = new ByteArrayOutputStream();
        System.setOut(new PrintStream(text, true));
        // System.out is already the capture stream here, so the parser's error and its trace land
        // in the same text.
        System.setErr(System.out);
        try {
            // The constructor does the whole validation. The schema path is relative to the
            // working directory, so the test runs from the project root.
            new XmlValidator(doc.getPath(), new File("src/main/resources/schema/CTCSchema.xsd").toURI().toURL());
        } finally {
            // Both streams are restored even when the validator throws.
            System.setOut(out);
            System.setErr(err);
        }
        return text.toString();
    }

    @Test
    public void validRequestPassesAndInvalidOneIsRefusedNamingTheElement() throws Exception {
        String valid = validate("<Ne310ClDefaultsModel index=\"1\"><getNe310ClDefaultsModel index=\"1\"/></Ne310ClDefaultsModel>");
        assertTrue(valid, valid.contains("Validation Successful"));
        String invalid = validate("<Ne310ClDefaultsModel index=\"1\"><getNoSuchThing index=\"1\"/></Ne310ClDefaultsModel>");
        assertFalse(invalid, invalid.contains("Validation Successful"));
        assertTrue(invalid, invalid.contains("getNoSuchThing"));
    }
}
