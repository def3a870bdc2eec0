package sellatix.cms.ui;

import sellatix.cms.model.IEntityModel;

import javax.swing.ListCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * Renders equipment (shelves, slots, cards, ports) as text, in lists, tables and messages. Each
 * platform supplies its own through its element factory.
 */
public interface IEntityCellRenderer extends ListCellRenderer, TableCellRenderer {

    /**
     * @param value an entity
     * @param prefix put before the slot or card, e.g. "slot "
     * @return the text of the entity
     */
    String getString(Object value, String prefix);

    /** @return the medium type of a port's line */
    int getMediumType(IEntityModel entityModel);

    /** @return the name of the medium type of a port's line */
    String getMediumTypeStr(IEntityModel entityModel);

    /** @return the port number and alias, with the medium type if asked */
    String getPortString(IEntityModel port, boolean showMediumType);

    /**
     * @param includePrimaryPortTypeTxt also give the port type
     * @return the port number and alias, with the medium type if asked
     */
    String getPortString(IEntityModel port, boolean showMediumType, boolean includePrimaryPortTypeTxt);
}
