package sellatix.cms.ui;

/**
 * Marks the views and panes that name their own tabs.
 */
public interface ITabName {
}
