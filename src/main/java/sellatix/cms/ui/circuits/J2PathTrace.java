/*
 * Adapts one or more lower-order interface models to the IJTrace path trace interface. Every
 * accessor chooses between two back ends. When pathTraceCleanupSupported is set, it goes through
 * the model's ILoPathTraceSupport path trace model; otherwise it calls the ITdmLoModel Lo methods
 * directly. Getters read only the first model, while setters take an index so each model in the
 * array can be written separately. The char-array trace getters turn any failure into placeholder
 * text, and the other accessors let the model exceptions propagate.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ILoPathTraceSupport;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.ITdmLoModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;

/**
 * Class J2PathTrace. wrapper for the J2 (lower order) Path Trace
 */

public class J2PathTrace extends AbstractPathTrace implements IJTrace {
	
	/**
	 * Texts returned by getDisableAisString and getDisableMismatchString; each begins with a
	 * space.
	 */
	public static final String DISABLE_AIS = " Disable AIS and RDI on J2-TIM";
	public static final String DISABLE_MISMATCH = " Disable AIS on LO SLM";
	
	int oldState=0;
	private IInterfaceModel loModels[];
	
  protected final boolean circuitLevel;
  protected INetCircuit netCircuit;

  /**
   * Hands the first model to the superclass, so a null or empty array throws here; that is why
   * later guards test only the elements.
   */
  public J2PathTrace(IInterfaceModel loModels[], INetCircuit netCircuit, boolean circuitLevel) {
    super(loModels[0]);
    this.circuitLevel = circuitLevel;
    this.netCircuit = netCircuit;
    this.loModels = loModels;
  }
	
	/**
	 * False when there is no first model; otherwise it depends only on whether the first model's
	 * node offers J2_COMMON.
	 */
	public boolean providesCommonFeature(){
		boolean common=false;
		if(loModels!=null&&loModels[0]!=null)
			common= loModels[0].getNodeModel().provides(Feature.J2_COMMON);
		return common;
	}
	
	/**
	 * Unlike providesCommonFeature, this checks every model and returns true as soon as any node
	 * offers J2_NOAIS; the loop runs only when the first element is non-null.
	 */
	public boolean providesNoAis(){
		boolean result=false;
		if(loModels!=null&&loModels[0]!=null)
			for(int i=0;i<loModels.length;i++)
				if(loModels[i].getNodeModel().provides(Feature.J2_NOAIS))
					return true;
		return result;
	}
	
	
	/**
	 * Starts at true and turns false only when the model at index has a node offering
	 * NO_J1_AUTOMODE. A missing array, first model, indexed model or node leaves the default, and
	 * an index outside the array throws ArrayIndexOutOfBoundsException.
	 */
	public boolean providesAutoMode(int index){
		boolean auto=true;
		if(loModels!=null&&loModels[0]!=null&&loModels[index]!=null){
			INodeModel nodeModel=loModels[index].getNodeModel();
			if(nodeModel!=null)	{
				auto=!Feature.provides(nodeModel,Feature.NO_J1_AUTOMODE);
			}
		}
		return auto;
	}
	
	
	public String getDisableAisString(){
		return DISABLE_AIS;
	}
	
	/**
	 * Zero for a null array, otherwise the array length with null slots counted.
	 */
	public int numModels(){
		int count=0;
		if(loModels!=null)
			count=loModels.length;
		return count;
	}

	public String getDisableMismatchString(){
		return DISABLE_MISMATCH;
	}
	
	/**
	 * Returns 0 when there is no first model. A model that does not implement the cast target for
	 * the current back end throws ClassCastException to the caller.
	 */
	public int getPathTraceMode()
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		int result=0;
		if(loModels!=null&&loModels[0]!=null){
			if(pathTraceCleanupSupported)
				result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getPathTraceMode();
			else
				result=((ITdmLoModel)loModels[0]).getLoPathTraceMode();
		}
		return result;
	}

	public int getPayloadMode()
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		int result=0;
		if(loModels!=null&&loModels[0]!=null){
			if(pathTraceCleanupSupported)
				result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getPayloadMode();
			else
				result=((ITdmLoModel)loModels[0]).getLoPayloadMode();
		}
		return result;
	}

	/**
	 * Setters write to the model at index, so each port can be configured on its own while reads
	 * show the first; a null slot is skipped silently.
	 */
	public void setPathTraceMode(int index,int mode)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		if(loModels!=null&&loModels[index]!=null){
			if(pathTraceCleanupSupported)
				((ILoPathTraceSupport)loModels[index]).getLoPathTraceModel().setPathTraceMode(mode);
			else
				((ITdmLoModel)loModels[index]).setLoPathTraceMode(mode);
		}
	}
	
	
	public void setPayloadMode(int index,int mode)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		if(loModels!=null&&loModels[index]!=null){
			if(pathTraceCleanupSupported)
				((ILoPathTraceSupport)loModels[index]).getLoPathTraceModel().setPayloadMode(mode);
			else
				((ITdmLoModel)loModels[index]).setLoPayloadMode(mode);
		}
	}
	

	/**
	 * Same dispatch as the mode getters; 0 when there is no first model.
	 */
	public byte getCurrentPayloadLabel()
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		byte result=0;
		if(loModels!=null&&loModels[0]!=null){
			if(pathTraceCleanupSupported)
				result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getCurrentPayloadLabel();
			else
				result=((ITdmLoModel)loModels[0]).getLoTermCurrentPayloadLabel();
		}
		return result;
	}
	
	public byte getExpectedPayloadLabel()
	throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		byte result=0;
		if(loModels!=null&&loModels[0]!=null){
			if(pathTraceCleanupSupported)
				result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getExpectedPayloadCode();
			else
				result=((ITdmLoModel)loModels[0]).getLoTermExpectedPayloadCode();
		}
		return result;
	}


	public void setSendPathTrace(int index,String value)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		if(loModels!=null&&loModels[index]!=null){
			if(pathTraceCleanupSupported)
				((ILoPathTraceSupport)loModels[index]).getLoPathTraceModel().setSendPathTrace(value);
			else
				((ITdmLoModel)loModels[index]).setLoSendPathTrace(value);
		}
	}
	

	/**
	 * Returns null when there is no first model or the model reports a null trace. Any exception,
	 * including a failed cast, is logged and replaced by a readable message, so a failed read
	 * still gives the caller text to show.
	 */
	public char[] getSendPathTrace(){
		char[] result = null;
		try{
			String value=null;
			if(loModels!=null&&loModels[0]!=null)
				if(pathTraceCleanupSupported)
					value=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getSendPathTrace();
				else
					value=((ITdmLoModel)loModels[0]).getLoSendPathTrace();
			if(value!=null)
				result=value.toCharArray();
		} catch(Exception e) {
			db.printStackTrace(e);
			result = "<unable to retrieve transmit path trace from card>".toCharArray();
		}
		return result;
	}
	

	public void setExpectedPathTrace(int index,String value)
	throws NoSuchInterface, WrongInterfaceType, InternalCommError,UnsupportedOperation {
		if(loModels!=null&&loModels[index]!=null){
			if(pathTraceCleanupSupported)
				((ILoPathTraceSupport)loModels[index]).getLoPathTraceModel().setExpectedPathTrace(value);
			else
				((ITdmLoModel)loModels[index]).setLoExpectedPathTrace(value);
		}
	}


	
	
	/**
	 * Both back ends already return char arrays here, so unlike getSendPathTrace there is no
	 * conversion; failure handling is the same.
	 */
	public char[] getExpectedPathTrace(){
		char[] result = null;
		try{
			if(loModels!=null&&loModels[0]!=null){
				if(pathTraceCleanupSupported)
					result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getExpectedPathTrace();
				else
					result=((ITdmLoModel)loModels[0]).getLoExpectedPathTrace();
			}
		} catch(Exception e) {
			db.printStackTrace(e);
			result= "<unable to retrieve expected path trace from card>".toCharArray();
		}	
		return result;	
	}


	public char[] getReceivedPathTrace(){
		char[] result = null;
		try{
			if(loModels!=null&&loModels[0]!=null){
				if(pathTraceCleanupSupported)
					result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getReceivedPathTrace();
				else
					result=((ITdmLoModel)loModels[0]).getLoReceivedPathTrace();
			}
		} catch(Exception e) {
			db.printStackTrace(e);
			result= "<unable to retrieve received path trace from card>".toCharArray();
		}	
		return result;	
	}

	
	/**
	 * Unlike the other setters, this one declares no InternalCommError.
	 */
	public void setPathTraceFormat(int index,int format)
	throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		if(loModels!=null&&loModels[index]!=null){
			if(pathTraceCleanupSupported)
				((ILoPathTraceSupport)loModels[index]).getLoPathTraceModel().setPathTraceFormat(format);
			else
				((ITdmLoModel)loModels[index]).setLoPathTraceFormat(format);
		}
			
	}


	public int getPathTraceFormat()
	throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		int result=0;
		if(loModels!=null&&loModels[0]!=null){
			if(pathTraceCleanupSupported)
				result=((ILoPathTraceSupport)loModels[0]).getLoPathTraceModel().getPathTraceFormat();
			else
				result=((ITdmLoModel)loModels[0]).getLoPathTraceFormat();
		}
		return result;
	}



	/**
	 * Debug channel that logs the exceptions caught in the trace getters.
	 */
	private static final SDebug db = new SDebug("J2PathTrace");

}
