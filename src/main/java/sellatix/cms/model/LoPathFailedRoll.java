/*
 * Pairs the low-order path definitions a roll goes from and to with the integer from and to values
 * kept by PathFailedRoll.
 */
package sellatix.cms.model;

public class LoPathFailedRoll 
extends PathFailedRoll
implements ILoPathFailedRoll {
	private ILoDefModel rollFromDef, rollToDef;

	public LoPathFailedRoll( ILoDefModel rollFromDef,ILoDefModel rollToDef, int rollFrom, int rollTo) {
		super( rollFrom, rollTo);
		this.rollFromDef = rollFromDef;
		this.rollToDef = rollToDef;
	}
	
	public ILoDefModel getRollFromPath() {
		return rollFromDef;
	}
		
	public ILoDefModel getRollToPath() {
		return rollToDef;
	}

}
