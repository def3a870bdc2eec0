/*
 * Declares the operations a pane uses to read and write J path trace and payload label settings,
 * along with integer mode constants. Ds3iSonetJnProvPane keeps one implementation per port and
 * switches between them. Setters for traces and format take a portIndex, while the matching
 * getters take none. Traces are written as Strings but read back as char arrays.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;

public interface IJTrace
{
    
    // aux methods
    public int numModels();
    public String getDisableAisString();
    public boolean providesCommonFeature();
    public boolean providesNoAis();
    public boolean providesAutoMode(int numOfexpctTrcModels);
    public String getDisableMismatchString();
    
    /**
     * Trace mode values: off, automatic and manual, with separate no-AIS variants of automatic and
     * manual.
     */
    int J_TRC_OFF = 0;
    int J_TRC_AUTO = 1;
    int J_TRC_MANUAL = 2;
    int J_TRC_AUTO_NO_AIS = 3;
    int J_TRC_MANUAL_NO_AIS = 4;

    // J1 consequential actions
    int J_CONS_ACTION_OFF = 0;
    /**
     * Consequential action value for AIS insertion on PLM; zero means no action.
     */
    int J_AIS_INSERTION_PLM = 1;

    public int getPayloadMode() throws NoSuchInterface, WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setPayloadMode(int signalLabel, int consOnPlm) throws NoSuchInterface,
        WrongInterfaceType, InternalCommError, UnsupportedOperation;
    
    public int getPathTraceMode() throws NoSuchInterface,
    WrongInterfaceType, InternalCommError, UnsupportedOperation;
    public void setPathTraceMode(int j1ModeIndex, int consAction)
        throws NoSuchInterface, WrongInterfaceType, 
        InternalCommError, UnsupportedOperation, ProvisionError;
    
    /**
     * Payload labels are single bytes. The current label is read from the interface and can be
     * compared with the expected one.
     */
    public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;
    public byte getExpectedPayloadLabel() throws NoSuchInterface, WrongInterfaceType, InternalCommError;

    public void setSendPathTrace(int portIndex, String trace)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError,
        UnsupportedOperation;
    public char[] getSendPathTrace();
    
    public void setExpectedPathTrace(int portIndex, String trace)
        throws NoSuchInterface, WrongInterfaceType, InternalCommError,
        UnsupportedOperation;
    public char[] getExpectedPathTrace();    
    /**
     * The received trace has no setter, unlike the send and expected traces.
     */
    public char[] getReceivedPathTrace();
    
    public void setPathTraceFormat(int portIndex, int format) throws NoSuchInterface,
    WrongInterfaceType, UnsupportedOperation;
    public int getPathTraceFormat()
        throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation;

}
