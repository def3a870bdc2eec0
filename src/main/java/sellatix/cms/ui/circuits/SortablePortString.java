/*
 * Wraps an entity model as a table cell value that displays a port string but orders by entity
 * index. The constructor fills the display and sortable strings only for port entities; otherwise
 * both stay empty. equals() compares the display strings while compareTo() compares indices, so
 * two values can be unequal yet compare as equal.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.IEntityModel;
import sellatix.util.ComparisonUtil;

public class SortablePortString implements Comparable {
    int entityIndex;
    String sortablePort;
    String port;
    IEntityModel entityModel;

    public IEntityModel getEntityModel() {return entityModel;}
    
    public SortablePortString(IEntityModel entModel) {
        entityModel = entModel;
        entityIndex = 0;
        sortablePort = "";
        port = "";
        if (entityModel != null) {
            entityIndex = entityModel.getEntityIndex();
            // generic class 7 is a port
            if (entityModel.getGenericClass() == 7) {
                sortablePort = CircuitEndCellRenderer.getPortString(entityModel, false);
                port = CircuitEndCellRenderer.getPortString(entityModel, true);
            }
        }
    }

    public SortablePortString() {this(null);}

    public boolean equals(Object obj) {
        return ( (obj instanceof SortablePortString)
                 && (((SortablePortString)obj).port.equals(port)));
    }
    
    public String toSortableString() {return sortablePort;}

    public String toString() {return port;}

    public void setPortString(String s) { port = s; }
    
    /**
     * Any argument that is not a SortablePortString yields 1, so this value always orders after
     * it; null input also lands here rather than throwing.
     */
    public int compareTo(Object obj) {
        if (obj instanceof SortablePortString) {
            SortablePortString ss = (SortablePortString) obj;
            return ComparisonUtil.compare(entityIndex, ss.entityIndex);
        }
        else {
            return 1;
        }
    }

    public boolean isEmpty() {return port == "";}
}
