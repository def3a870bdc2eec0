package sellatix.cms.ui.helper;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.INodeModel;

/**
 * Formats the place of a card: its shelf and slot.
 */
public class SlotHelper {

    /**
     * @return the slot of the entity, preceded by its shelf and the separator on a multishelf
     *         node, e.g. "2-5"
     */
    public static String getShortConcatenatedString(IEntityModel entity, char separator) {
        // A null node model is treated as single-shelf, so only the slot is shown.
        INodeModel node = entity.getNodeModel();
        if (node != null && node.isMultishelf()) {
            // String.valueOf keeps this a string concatenation even if the shelf id is numeric. An
            // int plus a char would otherwise add up to a number.
            return entity.getShelfId() + String.valueOf(separator) + entity.getSlot();
        }
        return Integer.toString(entity.getSlot());
    }

    /** @return the shelf of the entity after the prefix, e.g. "sh2" */
    public static String getShelfString(IEntityModel entity, String prefix) {
        return prefix + entity.getShelfId();
    }
}
