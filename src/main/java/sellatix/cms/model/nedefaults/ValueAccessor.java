/*
 * Interface that looks up a value by its string id.
 */
package sellatix.cms.model.nedefaults;

public interface ValueAccessor {
    public String getValue(String id);
}
