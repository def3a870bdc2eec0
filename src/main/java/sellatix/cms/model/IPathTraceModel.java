/*
 * Reads and sets the path trace of one path: the expected, received and sent trace, the trace mode
 * and format, and the payload label, code and mode. Every call except the two trace format
 * accessors declares NoSuchInterface and WrongInterfaceType. Only getCurrentPayloadLabel and
 * getReceivedPathTrace declare InternalCommError.
 */
package sellatix.cms.model;

/**
 * The path trace of a path.
 */
public interface IPathTraceModel
{
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    /**
     * The expected trace is read as a char array but set from a String, while the sent trace is a
     * String both ways.
     */
    public char[] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public byte getExpectedPayloadCode() throws NoSuchInterface, WrongInterfaceType;
    public int getPathTraceFormat();
    public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public int getPayloadMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public char[] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation, InternalCommError;
    public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setExpectedPathTrace(String sequence) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setExpectedPayloadCode(byte expected) throws NoSuchInterface, WrongInterfaceType;
    /**
     * The format setter and getter declare no exception, unlike every other call here.
     */
    public void setPathTraceFormat(int format);
    public void setPathTraceMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setPayloadMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setSendPathTrace(String sequence) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
}
