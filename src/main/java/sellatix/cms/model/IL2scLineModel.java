/*
 * Declares a line of an L2 switching card with both high and low order path trace and SF/SD
 * support. It has parallel HO and Lo-prefixed get/set pairs for expected and sent traces, trace
 * format, trace mode, and SD and SF BER levels. It also reads received traces and payload labels
 * at each order. The format calls declare no checked exceptions, and the BER calls declare only
 * NoSuchInterface and WrongInterfaceType. Every trace and payload call adds InternalCommError.
 */
package sellatix.cms.model;

/**
 * A line of an L2 switching card, with its path traces and SF/SD models.
 */
public interface IL2scLineModel extends IInterfaceModel, IHoPathTraceSupport, IHoSfSdSupport, ILoPathTraceSupport, ILoSfSdSupport
{
    /**
     * This is the HO payload label; its low order counterpart is getLoTermCurrentPayloadLabel,
     * which does not follow the plain Lo-prefix naming of the other methods.
     */
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public char[] getExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public char[] getLoExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    /**
     * The Lo format getter and setter, like the HO pair, declare no checked exceptions, unlike the
     * mode calls beside them.
     */
    public int getLoPathTraceFormat();
    public int getLoPathTraceMode() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public char[] getLoReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    /**
     * BER levels are read and written as shorts through these methods, in addition to the
     * ISfSdModel objects the inherited getHoSfSdModel and getLoSfSdModel return.
     */
    public short getLoSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    /**
     * At both orders, sent traces come back as String, while expected and received traces come
     * back as char[].
     */
    public String getLoSendPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public short getLoSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public byte getLoTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public int getPathTraceFormat();
    public int getPathTraceMode() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public char[] getReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public String getSendPathTrace() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public void setExpectedPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setLoExpectedPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setLoPathTraceFormat(int format);
    public void setLoPathTraceMode(int pathTraceMode) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setLoSdBerLevel(short sdberLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setLoSendPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setLoSfBerLevel(short sfberLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setPathTraceFormat(int format);
    public void setPathTraceMode(int pathTraceMode) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setSdBerLevel(short sdberLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setSendPathTrace(String pathTrace) throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setSfBerLevel(short sfberLevel) throws NoSuchInterface, WrongInterfaceType;
}
