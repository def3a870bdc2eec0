package sellatix.cms.ui;

import sellatix.cms.model.AdminState;

/**
 * This interface is being used to access the table model
 * which is used to contain the administrative state of a list of entities.
 * This interface should be implemented by all table models which have the possibility
 * to reflect administrative state of a list of entities.
 */
public interface IAdminTableAccess {

    /**
     * Gets the status of an administrative state at a given row index.
     * @param rowIdx
     * @return true if the administrative state at given row is dirty and ready to push to NE.
     */
    public boolean isAdminStateDirty(int rowIdx);
    
    /**
     * Gets an Administrative state object encapsulating the administrative state
     * of the entity at a given row.
     * @param rowIdx
     * @return the administrative state to set.
     * @throws Exception if the administrative state can't be obtained.
     */
    public AdminState getAdminState(int rowIdx) throws Exception;
}
