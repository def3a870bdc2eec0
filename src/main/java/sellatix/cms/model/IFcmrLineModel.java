/*
 * Declares a Fibre Channel multirate line with high order path trace support. It offers get/set
 * pairs for the expected trace, sent trace, trace format and trace mode, plus reads of the
 * received trace and current payload label. Every trace call declares UnsupportedOperation; only
 * getCurrentPayloadLabel omits it, and only that method and getReceivedPathTrace declare
 * InternalCommError.
 */
package sellatix.cms.model;

/**
 * A line of a Fibre Channel multirate card, with its path trace.
 */
public interface IFcmrLineModel extends IInterfaceModel, IHoPathTraceSupport
{
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public char[] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public int getPathTraceFormat() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public char[] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    /**
     * The sent trace is read as a String, while the expected and received traces come back as
     * char[].
     */
    public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setExpectedPathTrace(String expectedPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setPathTraceFormat(int pathTraceFormatAsInt) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setPathTraceMode(int pathTraceMode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setSendPathTrace(String sendPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
}
