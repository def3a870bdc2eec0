package sellatix.cms.model;

import sellatix.util.Preferences;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuditTrail {

	protected int sequenceNumber;
	protected int timeStamp;
	protected short operationId;
	protected short level;
	protected char succeeded;
	protected String userId;
	protected String arguments;
	protected INodeModel node;
	private String myString;

	public AuditTrail(){
		myString = null;
		node = null;
		arguments = null;
		userId = null;
		
	}

	public AuditTrail(INodeModel node, int sequenceNumber, int timeStamp, short operationId, 
					short level, char succeeded, String userId, String arguments ){
		this.sequenceNumber = sequenceNumber;
		this.timeStamp = timeStamp;
		this.operationId = operationId;
		this.level = level;
		this.succeeded = succeeded;
		this.userId = userId;
		this.arguments = arguments;
		this.node = node;
		myString = null;
	}

	/**
	 * @return Returns the sequenceNumber.
	 */
	public int getSequenceNumber() {
		return sequenceNumber;
	}

	/**
	 * @param sequenceNumber The sequenceNumber to set.
	 */
	public void setSequenceNumber(int sequenceNumber) {
		this.sequenceNumber = sequenceNumber;
	}

	/**
	 * @return Returns the timeStamp.
	 */
	public int getTimeStamp() {
		return timeStamp;
	}

	/**
	 * @param timeStamp The timeStamp to set.
	 */
	public void setTimeStamp(int timeStamp) {
		this.timeStamp = timeStamp;
	}

	/**
	 * @return Returns the operationId.
	 */
	public short getOperationId() {
		return operationId;
	}

	/**
	 * @param operationId The operationId to set.
	 */
	public void setOperationId(short operationId) {
		this.operationId = operationId;
	}

	/**
	 * @return Returns the level.
	 */
	public short getLevel() {
		return level;
	}

	/**
	 * @param level The level to set.
	 */
	public void setLevel(short level) {
		this.level = level;
	}

	/**
	 * @return Returns the succeeded.
	 */
	public char getSucceeded() {
		return succeeded;
	}

	/**
	 * @param succeeded The succeeded to set.
	 */
	public void setSucceeded(char succeeded) {
		this.succeeded = succeeded;
	}

	/**
	 * @return Returns the userId.
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * @param userId The userId to set.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * @return Returns the arguments.
	 */
	public String getArguments() {
		return arguments;
	}

	/**
	 * @param arguments The arguments to set.
	 */
	public void setArguments(String arguments) {
		this.arguments = arguments;
	}
	
	public INodeModel getNodeModel() {
		return node;
	}

	public String toString(){
		
		if ( myString == null ){
			try {
				SimpleDateFormat dateFormat = null;
				String sDateFormat = sellatix.util.Preferences.instance().getProperty("ctc", "dateFormat", "MM/DD/YY");
	            // Any preference other than MM/DD/YY selects the day-first format.
	            if (sDateFormat.equals("MM/DD/YY"))
	                dateFormat = new SimpleDateFormat("MM/dd/yy HH:mm:ss");
	            else
	                dateFormat = new SimpleDateFormat("dd/MM/yy HH:mm:ss");
	            // Built once and kept in myString, so later changes made through the setters do
	            // not appear in the text.
	            myString = "";
				// sequence number
				myString += sequenceNumber + " ";
				// time
				myString += dateFormat.format(new Date(timeStamp * 1000L)) + " ";
				// audit trail operation; negative ids are shown as "0"
				myString += ( (operationId < 0) ? "0" : getAuditString() )+ arguments+ " ";			
				// level
				myString += level + " ";
				// succeeded character
				myString += succeeded + " ";
				// user ID
				myString += userId;
			} catch (Exception ex) {
			    // an unfinished string is not kept
			    if (myString != null)
			        myString = ""; //$NON-NLS-1$
			    return ""; //$NON-NLS-1$
			}
		}
		
		return myString;
	}
	
	private String getAuditString() {
		Integer key = new Integer(operationId);
		// The node must be a NodeModelDelegate; any other INodeModel throws ClassCastException,
		// which toString turns into an empty result.
		NodeModelDelegate node_deleget = (NodeModelDelegate)node;
		StringTag rval = (StringTag)node_deleget.getAuditOpList().get(key);

		// operation ids without an entry are reported as unknown
		if(rval == null)
			return "Unknown Operation";
		
		StringBuffer buf = new StringBuffer();
		buf.append(rval.getFirst()).append("::").append(rval.getSecond());
		return buf.toString();
		
	}
}
