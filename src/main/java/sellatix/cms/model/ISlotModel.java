package sellatix.cms.model;

import java.util.List;

/**
 * A slot of a shelf.
 */
public interface ISlotModel extends IEntityModel
{
    /**
     * Raw Lists: this interface fixes no element type, so callers cast.
     */
    public List getListOfValidPortTypes(int slotType);
    public List getListOfValidUpgradeType(int slotType);
}
