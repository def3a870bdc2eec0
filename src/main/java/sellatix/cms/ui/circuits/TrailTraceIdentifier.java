/*
 * Adapts one interface model to the path-trace interface used by the circuits UI for Trail Trace
 * Identifier settings. The constructor takes the first model as both the monitoring-level line and
 * the trace line. Every trace access except the fixed-value and throwing methods first sets the
 * monitoring level to PATH_MONITORING_LEVEL, then goes to the trace line. Setters turn ConfigError
 * into UnsupportedOperation, while getters log any failure and return a placeholder message. Index
 * parameters are ignored, since only one model is handled.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.ConfigError;
import sellatix.cms.model.IDwdmTrkLineModel;
import sellatix.cms.model.IGenericTraceLine;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.ProvisionError;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ncp.INetCircuit;
import sellatix.util.SDebug;

public class TrailTraceIdentifier extends AbstractPathTrace implements IJTrace {

	private static final SDebug db = new SDebug( "TrailTraceIdentifier" );

	/**
	 * Stored as given and not read anywhere in this class.
	 */
	protected final boolean circuitLevel;
	protected INetCircuit netCircuit;

	private static final String DISABLE_AIS_CMD = "DISABLE_FDI";
	public static final String DISABLE_MISMATCH = "Disable Mis";
	
	private int PATH_MONITORING_LEVEL = 1;

	/**
	 * Only ifaceModels[0] is used; it must implement both IDwdmTrkLineModel and IGenericTraceLine,
	 * or the casts throw ClassCastException.
	 */
	public TrailTraceIdentifier( 
			IInterfaceModel[] ifaceModels,
			INetCircuit netCircuit, boolean circuitLevel ) {
		
		super( ifaceModels[0] );
		this.circuitLevel = circuitLevel;
		this.netCircuit = netCircuit;
		monLevLine = (IDwdmTrkLineModel)ifaceModels[0];
		setPathMonLevel();
		traceLineModel = (IGenericTraceLine) ifaceModels[0];
	}


	/**
	 * Called before each trace access, so every read or write runs at PATH_MONITORING_LEVEL on the
	 * shared line model whatever level was set earlier.
	 */
	private void setPathMonLevel() {
		monLevLine.setMonitoringLevel( PATH_MONITORING_LEVEL);
	}


	/**
	 * These capability checks all return false, so callers should not offer the common, no-AIS or
	 * auto-mode options for this trace.
	 */
	public boolean providesCommonFeature() {
		return false;
	}

	public boolean providesNoAis() {
		return false;
	}

	public boolean providesAutoMode( int index ) {
		return false;
	}

	public String getDisableAisString() {
		return DISABLE_AIS_CMD;
	}

	/**
	 * Matches the single model taken from ifaceModels in the constructor.
	 */
	public int numModels() {
		return 1;
	}

	public String getDisableMismatchString() {
		return DISABLE_MISMATCH;
	}

	public int getPathTraceMode()
	throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, UnsupportedOperation {
		setPathMonLevel();
		return traceLineModel.getTraceMode();
	}

	/**
	 * Payload mode is not read from the card; 0 is always returned.
	 */
	public int getPayloadMode()
	throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, UnsupportedOperation {
		return 0;
	}

	/**
	 * The index argument is ignored because there is only one trace line.
	 */
	public void setPathTraceMode( int index, int mode )
	throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, UnsupportedOperation, ProvisionError {
		setPathMonLevel();
			// set trace mode
		try {
			// ConfigError is logged and passed to the caller as UnsupportedOperation, so a
			// refused setting is not reported as success; the same applies to the other setters.
			traceLineModel.setTraceMode(mode);
		}
		catch(ConfigError exc) {
			db.println("Caught Exception in setPathTraceMode");
			if (db.on()) db.printStackTrace(exc);
			throw new UnsupportedOperation("setPathTraceMode: " + exc.getMessage());
		}
	}
	
	public void setPayloadMode(int index, int payloadLabel) 
			throws NoSuchInterface, WrongInterfaceType, 
					InternalCommError, UnsupportedOperation {
		// Payload settings are refused outright for TTI traces.
		throw new UnsupportedOperation("setPayloadMode, TTI invalid request");
	}

	public byte getCurrentPayloadLabel() 
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		setPathMonLevel();
		return traceLineModel.getCurrentPayloadLabel();
	}
	
	/**
	 * No expected payload label is read; 0 is returned.
	 */
	public byte getExpectedPayloadLabel() 
			throws NoSuchInterface, WrongInterfaceType, InternalCommError {
		return (byte)0;
	}

	public void setSendPathTrace(int index, String txString)
	throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, UnsupportedOperation {
		setPathMonLevel();
		try{
			traceLineModel.setSendTrace(txString);
		}
		catch(ConfigError exc) {
			db.println("Caught Exception in setSendPathTrace");
			if (db.on()) db.printStackTrace(exc);
			throw new UnsupportedOperation("setSendPathTrace: " + exc.getMessage());
		}
	}

	public char[] getSendPathTrace() { 
		// Default text is returned when the card read fails, so callers always get a displayable
		// array.
		char[]  sendTraceString = "<unable to retrieve transmit Trail Trace Identifier from card>".toCharArray();
		
		try {
			setPathMonLevel();
			sendTraceString = traceLineModel.getSendTraceAsTrace().getTrace();
		}
		catch (Exception e) {
			db.println("Caught Exception in getSendPathTrace");
			if (db.on()) db.printStackTrace(e);
		}
		
		return sendTraceString;
	}

	public void setExpectedPathTrace(int index, String expTrackString)
	throws NoSuchInterface, WrongInterfaceType, 
		InternalCommError, UnsupportedOperation {
		setPathMonLevel();
		try {
			traceLineModel.setExpectedTrace(expTrackString);
		}
		catch(ConfigError exc) {
			db.println("Caught Exception in setExpectedPathTrace");
			if (db.on()) db.printStackTrace(exc);
			throw new UnsupportedOperation("setExpectedPathTrace: " + exc.getMessage());
		}
	}

	public char[] getExpectedPathTrace() { 
		char[] expectedTraceString = "<unable to retrieve expected Trail Trace Identifier from card>".toCharArray();

		// Runs before the try, so an exception from setting the level reaches the caller instead
		// of giving the default text.
		setPathMonLevel();
		try {
			expectedTraceString = traceLineModel.getExpectedTrace();
		}
		catch (Exception e) {
			db.println("Caught Exception in getExpectedPathTrace");
			if (db.on()) db.printStackTrace(e);
		}

		return expectedTraceString;
	}

	public char[] getReceivedPathTrace() { 
		char[] receivedTraceString = "<not available for current card state>".toCharArray();
		
		setPathMonLevel();
		try {
			// The received trace is read only when the model allows it; otherwise the "not
			// available" text is returned.
			if (traceLineModel.canRequestReceivedTrace()) {
				receivedTraceString = traceLineModel.getReceivedTrace();
			}
		}
		catch (Exception e) {
			db.println("Caught Exception in getReceivedPathTrace");
			if (db.on()) db.printStackTrace(e);
		}

		return receivedTraceString;
	}

	public void setPathTraceFormat( int index, int mode )
	throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		setPathMonLevel();
		
		try {
			traceLineModel.setTraceFormat(mode);
		}
		catch(ConfigError exc) {
			db.println("Caught Exception in setPathTraceFormat");
			if (db.on()) db.printStackTrace(exc);
			throw new UnsupportedOperation("setPathTraceFormat: " + exc.getMessage());
		}
	}

	public int getPathTraceFormat()
	throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
		setPathMonLevel();
		return traceLineModel.getTraceFormat();
	}
	/**
	 * Same object as monLevLine, seen through the trace-line interface.
	 */
	private IGenericTraceLine traceLineModel;

	int oldState = 0;
	
	private IDwdmTrkLineModel monLevLine;

}
