/*
 * Records a roll that failed between two HO paths. It keeps the path rolled from and the path
 * rolled to, beside the roll mode and error that PathFailedRoll holds.
 */
package sellatix.cms.model;

/**
 * Adds the high-order source and target path definitions to a failed roll.
 */
public class HoPathFailedRoll extends PathFailedRoll implements IHoPathFailedRoll
{
    /**
     * Both definitions are stored as given when constructed, and no null check is made.
     */
    private final IHoPathDefModel rollFromDef;
    private final IHoPathDefModel rollToDef;

    public HoPathFailedRoll(IHoPathDefModel rollFromDef, IHoPathDefModel rollToDef, int rollMode, int rollError) {
        super(rollMode, rollError);
        this.rollFromDef = rollFromDef;
        this.rollToDef = rollToDef;
    }

    public IHoPathDefModel getRollFromPath() {
        return rollFromDef;
    }

    public IHoPathDefModel getRollToPath() {
        return rollToDef;
    }
}
