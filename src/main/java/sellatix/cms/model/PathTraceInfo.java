package sellatix.cms.model;

import sellatix.util.PathTraceUtil;

/**
 * A bean that contains information relevant to a path trace.
 */
public class PathTraceInfo {
	/** Representing an undefined Not Applicable value */
	public static final int UNDEFINED_NA = -1;
	private int circuitTypeCategory;
	private IPortModel port;
	private char[] expectedString;
	private char[] receivedString;
	private char c2Byte;
	private int mode;
	private int startingNum;
	private boolean isBlsrSwitched;  // this is true if it's determined that BLSR switching is enabled
	private int vcatMemberNum = 0;  // useful for vcat's

	/** 
	 * @param circuitTypeCategory The circuit type category
	 * @param port The port
	 * @param expectedString The expected J1 trace
	 * @param receivedString The received J1 trace
	 * @param c2Byte The C2 byte
	 * @param mode The mode of the trace
	 * @param startingNum The starting number for this path trace.
	 */
	public PathTraceInfo(int circuitTypeCategory, IPortModel port,
			char[] expectedString, char[] receivedString, char c2Byte,
			int mode, int startingNum) {
		this.circuitTypeCategory = circuitTypeCategory;
		this.port = port;
		// The char arrays are stored as given, not copied, so later changes by the caller show
		// through.
		this.expectedString = expectedString;
		this.receivedString = receivedString;
		this.c2Byte = c2Byte;
		this.mode = mode;
		this.startingNum = startingNum;
		// BLSR switching is off unless setBlsrSwitched is called later.
		isBlsrSwitched = false;  // by default
	}
    
	/** 
	 * Sets whether BLSR switching applies to this path trace.
	 */
	public void setBlsrSwitched( boolean yesno ) {
		isBlsrSwitched = yesno;
	}
	
	public int getCircuitTypeCategory() {
		return circuitTypeCategory;
	}
	
	public IPortModel getPort() {
		return port;
	}
	/**
	 * Returns the expected string.
	 * 
	 * @returns expected string.
	 */
	public char[] getExpectedString() {
		return expectedString;
	}
	
	/**
	 * Returns the received string.
	 * 
	 * @returns received string.
	 */
	public char[] getReceivedString() {
		return receivedString;
	}
	
	/**
	 * Returns the expected string as a byte[].
	 * 
	 * @return the expected string as bytes, or null if there is none.
	 */
	public byte[] getExpectedStringAsByteArray() {
		if(expectedString == null) {
			return null;
		}
		else {
			// Uses the platform default charset, so the bytes for non-ASCII characters depend on
			// the JVM.
			return ((new String(expectedString)).getBytes());
		}
	}
	
	/**
	 * Returns the received string as a byte[].
	 * 
	 * @return the received string as bytes, or null if there is none.
	 */
	public byte[] getReceivedStringAsByteArray() {
		if(receivedString == null) {
			return null;
		}
		else {
			return((new String(receivedString)).getBytes());
		}
	}

	/**
	 * Returns the C2 byte.
	 * 
	 * @returns C2 byte.
	 */
	public char getC2Byte() {
		return c2Byte;
	}
	
	/**
	 * Returns the PathTrace mode.
	 * @return int
	 */
	public int getPathTraceMode() {
		return mode;
	}
	
	public int getStartingNum() {
		return startingNum;
	}

	public boolean isBlsrSwitched() {
		return isBlsrSwitched;
	}
	
	/**
	 * Convenience method to get the C2 byte in hex format.
	 * 
	 * @return String in hex format.
	 */
	public String getC2ByteHexFormat() {    
		// c2Byte is a char; how values above 0xFF are handled is up to PathTraceUtil.hexFromByte.
		return PathTraceUtil.hexFromByte(c2Byte);
	}

	public int getVcatMemberNum() { return vcatMemberNum; }
	public void setVcatMemberNum( int num ) { vcatMemberNum = num; }

	public String toString() {
		StringBuffer b = new StringBuffer();
		// Null trace strings are printed as "NULL" rather than throwing.
		b.append("Port = "+port);
		b.append("\nExp = "+(expectedString != null ? (new String(expectedString)) : "NULL"));
		b.append("\nRec = "+(receivedString != null ? (new String(receivedString)) : "NULL" ));
		b.append("\nC2  = "+getC2ByteHexFormat());
		b.append("\nMode = "+mode);
		b.append("\nIs BLSR Switched = "+isBlsrSwitched);
		b.append("\nVCAT Member Num = "+vcatMemberNum+"\n");
		return b.toString();
	}
}
