/*
 * STS path settings of a SONET line: path trace format and mode, the expected, received and sent
 * trace messages, and the current payload label. Apart from the trace format calls, each read and
 * write may throw when the interface is missing or of the wrong type.
 */
package sellatix.cms.model;

/**
 * An STS path of a SONET line.
 */
public interface ISonetStsModel extends IInterfaceModel
{
    /**
     * The trace format getter and setter are the only calls here that declare no exceptions.
     */
    public int getStsPathTraceFormat();
    public int getStsPathTraceMode() throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    /**
     * Reading the payload label cannot throw UnsupportedOperation, unlike the trace calls.
     */
    public byte getStsTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType;
    /**
     * Expected and received traces are read as char arrays but written as Strings. A caller that
     * compares a trace it set with the one read back must convert between the two forms.
     */
    public char[] getStsTermExpectedPathTrace() throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public char[] getStsTermReceivedPathTrace() throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public String getStsTermSendPathTrace() throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public void setStsPathTraceFormat(int stsPathTraceFormat);
    public void setStsPathTraceMode(int stsPathTraceMode) throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public void setStsTermExpectedPathTrace(String stsTermExpectedPathTrace) throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
    public void setStsTermSendPathTrace(String stsTermSendPathTrace) throws NoSuchInterface, UnsupportedOperation, WrongInterfaceType;
}
