package sellatix.cms.model;

/**
 * A path roll that the node could not carry out: the roll mode asked for and the error the node
 * reported (eRollError value). Subclasses add the paths.
 */
public abstract class PathFailedRoll
{
    private final int rollMode;
    private final int rollError;

    /**
     * Neither value is checked; rollError is stored as the node sent it.
     */
    protected PathFailedRoll(int rollMode, int rollError) {
        this.rollMode = rollMode;
        this.rollError = rollError;
    }

    public int getRollMode() {
        return rollMode;
    }

    public int getRollError() {
        return rollError;
    }
}
