/*
 * Holds one model's state for a batch: model type, sequence number, identity, state object, model
 * and a skip flag. Fields are public and reset in place, so one instance can be filled by init and
 * emptied by clear.
 */
package sellatix.cms.model;

import sellatix.util.id.INetwideModelIdentity;

public class StateBatchInfo implements IStateBatchInfo {
	
	public int modelType;
	public Long seqNum;
	public INetwideModelIdentity id;
	public Object state;
	public PersistableModel model;
	public boolean doSkip;
	
	public StateBatchInfo(int modelType, Long seqNum, PersistableModel model) {
		init(modelType, seqNum, model);
	}
	
	/**
	 * Also sets doSkip back to false, so an entry that was cleared counts again. id and state are
	 * left as they were.
	 */
	public void init(int modelType, Long seqNum, PersistableModel model) {
		this.modelType = modelType;
		this.seqNum = seqNum;
		this.model = model;
		this.doSkip = false;
	}
	
	/**
	 * Leaves every reference null and doSkip false.
	 */
	public StateBatchInfo() {
		// EMPTY
	}
	
	/**
	 * Marks the entry to be skipped and drops its references. modelType keeps its last value.
	 */
	public void clear() {
		seqNum = null;
		id = null;
		state = null;
		model = null;
		doSkip = true;
	}
	
	public INetwideModelIdentity getId() {
		return id;
	}
	
	public Object getState() {
		return state;
	}
	
	public Long getSeqNum() {
		return seqNum;
	}

	public boolean doSkip() {
		return doSkip;
	}
	
	public String toString() {
		StringBuffer s = new StringBuffer();
		s.append("doSkip: " + doSkip + "\n");
		s.append("modelType: " + modelType + "\n");
		s.append("seqNum: " + seqNum + "\n");
		s.append("id: " + (id == null ? "null" : id.toString()) + "\n");
		s.append("state: " + state + "\n");
		s.append("model: " + model + "\n");
		return s.toString();
	}

}
