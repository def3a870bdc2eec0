package sellatix.cms.model;

import java.util.List;

/**
 * A slot for a pluggable module.
 */
public interface IPluggableSlotModel
{
    public int[] getHierarchyNums();
    /**
     * Returns a raw List for the given port equipment type.
     */
    public List getListOfValidUpgradeType(int portEqType);
}
