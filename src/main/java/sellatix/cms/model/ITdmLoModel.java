/*
 * A low order TDM path that joins interface, path trace and SF/SD support. It covers trace format
 * and mode, the expected, received and sent traces, payload mode, payload label and code, and SD
 * and SF BER levels, and it links to the line interface the path runs on. Most calls may throw
 * when the interface is missing or of the wrong type, and the trace and payload mode calls also
 * when the operation is unsupported.
 */
package sellatix.cms.model;

/**
 * A low order TDM path, with its trace and SF/SD models.
 */
public interface ITdmLoModel extends IInterfaceModel, ILoPathTraceSupport, ILoSfSdSupport
{
    /**
     * Can fail with NoSuchInterface when there is no line interface to return.
     */
    public IInterfaceModel getLineInterfaceModel() throws NoSuchInterface;
    /**
     * Expected and received traces come back as char arrays, while the sent trace and all trace
     * writes use Strings.
     */
    public char[] getLoExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    /**
     * The trace format getter and setter are the only calls here that declare no exceptions.
     */
    public int getLoPathTraceFormat();
    public int getLoPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public int getLoPayloadMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public char[] getLoReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public String getLoSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    /**
     * Unlike the other reads, reading the current payload label can also fail with
     * InternalCommError.
     */
    public byte getLoTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public byte getLoTermExpectedPayloadCode() throws NoSuchInterface, WrongInterfaceType;
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public void setLoExpectedPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setLoPathTraceFormat(int pathTraceFormat);
    public void setLoPathTraceMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setLoPayloadMode(int mode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setLoSendPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setSdBerLevel(short level) throws NoSuchInterface, WrongInterfaceType;
    public void setSfBerLevel(short level) throws NoSuchInterface, WrongInterfaceType;
}
