package sellatix.cms.model;

/**
 * Model error: "setting disabled".
 */
public class SettingDisabled extends CTCUserException {
    public SettingDisabled(String message) {
        super(message);
    }
}
