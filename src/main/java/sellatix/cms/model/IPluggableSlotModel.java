package sellatix.cms.model;

import java.util.List;

public interface IPluggableSlotModel
{
    public int[] getHierarchyNums();
    public List getListOfValidUpgradeType(int portEqType);
}
