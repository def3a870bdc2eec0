package sellatix.cms.model.persistence;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Common ground of the streamers: closing the streams they open once a read or write is over,
 * without letting a failed close hide the outcome of the read or write.
 */
public abstract class AbstractStreamer
{
    /**
     * Accepts null, so a finally block can call it whether or not the stream was ever opened.
     */
    protected static void close(InputStream is)
    {
        if (is != null)
        {
            try
            {
                is.close();
            }
            catch (IOException e)
            {
                // the read or write has its own outcome; a failed close adds nothing to it
            }
        }
    }

    /**
     * Same null and error handling as the input stream version.
     */
    protected static void close(OutputStream os)
    {
        if (os != null)
        {
            try
            {
                os.close();
            }
            catch (IOException e)
            {
                // as above
            }
        }
    }
}
