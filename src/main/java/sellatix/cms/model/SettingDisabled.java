package sellatix.cms.model;

/**
 * Model error: "setting disabled".
 */
public class SettingDisabled extends CTCUserException {
}
