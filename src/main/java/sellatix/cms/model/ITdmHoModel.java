/*
 * A high order TDM path that joins interface, path trace and SF/SD support. It covers trace format
 * and mode, the expected, received and sent traces, payload mode, payload label and code, SD and
 * SF BER levels, and a cross-connect loopback check. Most calls may throw when the interface is
 * missing or of the wrong type. Trace and payload mode calls may also throw when the operation is
 * unsupported.
 */
package sellatix.cms.model;

/**
 * A high order TDM path, with its trace and SF/SD models.
 */
public interface ITdmHoModel extends IInterfaceModel, IHoPathTraceSupport, IHoSfSdSupport
{
    /**
     * The trace format getter and setter are the only calls here that declare no exceptions.
     */
    public int getHoPathTraceFormat();
    public int getHoPathTraceMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public int getHoPayloadMode() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public byte getHoTermCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType;
    /**
     * Expected and received traces come back as char arrays, while the sent trace and all trace
     * writes use Strings.
     */
    public char[] getHoTermExpectedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public byte getHoTermExpectedPayloadCode() throws NoSuchInterface, WrongInterfaceType;
    public char[] getHoTermReceivedPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public String getHoTermSendPathTrace() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    /**
     * The SD and SF levels are shorts, the same type as in ISfSdModel.
     */
    public short getSdBerLevel() throws NoSuchInterface, WrongInterfaceType;
    public short getSfBerLevel() throws NoSuchInterface, WrongInterfaceType;
    /**
     * This is the only call that throws InvalidPath instead of interface errors.
     */
    public boolean hasXcLoopback() throws InvalidPath;
    public void setHoPathTraceFormat(int format);
    public void setHoPathTraceMode(int pathTraceMode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setHoPayloadMode(int payloadMode) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setHoTermExpectedPathTrace(String expPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setHoTermSendPathTrace(String sendPathTrace) throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;
    public void setSdBerLevel(short sdBerLevel) throws NoSuchInterface, WrongInterfaceType;
    public void setSfBerLevel(short sfBerLevel) throws NoSuchInterface, WrongInterfaceType;
}
