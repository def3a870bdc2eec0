package sellatix.util.terminal;

/**
 * Receives what a terminal session reads from the remote end.
 */
public interface IDataProcessor {

    /**
     * Data read from the session.
     * @param data the data for display, size bytes of it
     * @param raw the bytes as read, protocol bytes included, rawSize of them
     * @param source the reader thread
     */
    void incomingData(byte[] data, int size, byte[] raw, int rawSize, Object source);

    /** The remote end closed the session, or reading failed. */
    void terminated(Object source);
}
