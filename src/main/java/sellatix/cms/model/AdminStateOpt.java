/*
 * Mutable holder for one admin state integer. The no-argument constructor leaves it at 0, and
 * duplicate returns a separate object with the same value.
 */
package sellatix.cms.model;

/**
 * Implements IAdminStateOpt.
 */
public class AdminStateOpt implements IAdminStateOpt {
    protected int adminState;

    public AdminStateOpt() {
	}

    public AdminStateOpt(int adminState) {
	this.adminState = adminState;
    }

    public IAdminStateOpt duplicate() {
        return new AdminStateOpt(getAdminState());
    }

    public int getAdminState() {
	return adminState;
    }
    
    public void setAdminState(int adminState) {
	this.adminState = adminState;
    }
}
