package sellatix.util.terminal;

import java.io.IOException;

/**
 * A terminal session to a remote host, with a thread passing what it reads to a data processor.
 */
public interface IReaderThread {

    /**
     * Opens the session and starts reading.
     * @param user user name for the session login, empty when the login happens in the data
     * @param password password for the session login
     * @param terminal whether the session acts as a terminal: telnet options are answered and
     *                 kept out of the data, and a secure session asks for a pseudo terminal
     */
    void connect(String host, int port, String user, String password, IDataProcessor processor,
                 boolean terminal) throws IOException;

    /**
     * The shown implementations send each char as one ISO-8859-1 byte.
     */
    void write(String text) throws IOException;

    /**
     * After a local disconnect the processor is not told of termination.
     */
    void disconnect() throws IOException;
}
