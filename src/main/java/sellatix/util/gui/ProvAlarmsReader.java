package sellatix.util.gui;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CodingErrorAction;
import java.util.Vector;

/**
 * Reads an alarm profile file as written by ProvAlarmsWriter: the profile name on the first line,
 * then one line per alarm. Bytes that are no text of the platform's character set are reported,
 * not replaced.
 */
public class ProvAlarmsReader
{
    private final int capacity;

    /**
     * @param capacity the number of lines expected
     */
    public ProvAlarmsReader(int capacity)
    {
        this.capacity = capacity;
    }

    /**
     * The file's lines that are not blank, in order.
     * @return the lines, or null when the file holds none
     * @throws java.io.FileNotFoundException when the file cannot be opened
     * @throws java.nio.charset.MalformedInputException or UnmappableCharacterException when the
     * file is not text
     */
    public Vector readFile(String fileName) throws IOException
    {
        // REPORT makes readLine throw on undecodable bytes instead of putting in replacement
        // characters.
        CharsetDecoder decoder = Charset.defaultCharset().newDecoder()
            .onMalformedInput(CodingErrorAction.REPORT)
            .onUnmappableCharacter(CodingErrorAction.REPORT);
        BufferedReader in = new BufferedReader(new InputStreamReader(new FileInputStream(fileName), decoder));
        // The capacity only presizes the vector. The max keeps a negative value from throwing, and
        // more lines just grow it.
        Vector lines = new Vector(Math.max(1, capacity));
        try
        {
            String line;
            while ((line = in.readLine()) != null)
            {
                // Lines of only whitespace are skipped. Kept lines are not trimmed.
                if (line.trim().length() > 0)
                    lines.add(line);
            }
        }
        finally
        {
            // The file is closed even when decoding throws.
            in.close();
        }
        // A file with no non-blank line gives null, not an empty vector.
        return lines.isEmpty() ? null : lines;
    }
}
