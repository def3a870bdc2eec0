package sellatix.cms.model;

/**
 * The kinds of update a model passes to its observers. The first three are numbered as the IDL
 * enum sellatix.cms.idl.Event.eUpdateType (deleted, changed, added), so an update arg can be
 * switched on the same numbers whichever way it arrived. The constants are shared Integer
 * instances: observers may compare them by reference as well as with equals.
 */
public final class ModelUpdateType
{
    public static final int _DELETED = 0;
    /**
     * new Integer, not a shared boxed value, so each constant is its own instance and reference
     * comparison stays exact.
     */
    public static final Integer DELETED = new Integer(_DELETED);
    public static final int _CHANGED = 1;
    public static final Integer CHANGED = new Integer(_CHANGED);
    public static final int _ADDED = 2;
    public static final Integer ADDED = new Integer(_ADDED);
    /**
     * From 3 on, the numbers go past the three IDL update values and have no counterpart there.
     */
    public static final int _STRUCTURE_CHANGED = 3;
    public static final Integer STRUCTURE_CHANGED = new Integer(_STRUCTURE_CHANGED);
    public static final int _LOGOUT = 4;
    public static final Integer LOGOUT = new Integer(_LOGOUT);
    public static final int _INIT_NEEDED = 5;
    public static final Integer INIT_NEEDED = new Integer(_INIT_NEEDED);
    public static final int _SYSTEM_TIME_CHANGED = 6;
    public static final Integer SYSTEM_TIME_CHANGED = new Integer(_SYSTEM_TIME_CHANGED);

    /**
     * The class cannot be instantiated; only its constants are used.
     */
    private ModelUpdateType() {
    }
}
