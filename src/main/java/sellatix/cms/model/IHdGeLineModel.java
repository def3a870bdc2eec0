/*
 * Declares a high density Gigabit Ethernet line with high order path trace support. It offers
 * get/set pairs for the expected trace, sent trace, format and mode, plus received trace and
 * payload label reads.
 */
package sellatix.cms.model;

/**
 * A line of a high density Gigabit Ethernet card, with its path trace.
 */
public interface IHdGeLineModel extends IInterfaceModel, IHoPathTraceSupport
{
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public char[] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    /**
     * The format getter and setter declare no checked exceptions, while every other call here may
     * throw NoSuchInterface, WrongInterfaceType and InternalCommError.
     */
    public int getPathTraceFormat();
    public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public char[] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setExpectedPathTrace(String pt_name) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setPathTraceFormat(int fmt);
    public void setPathTraceMode(int mode_) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setSendPathTrace(String pt_name) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
}
