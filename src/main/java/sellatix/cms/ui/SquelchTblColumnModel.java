package sellatix.cms.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.TableColumn;

/**
 * Column model of the squelch table, whose columns may be grouped under common headings.
 */
public class SquelchTblColumnModel extends DefaultTableColumnModel {

    private final List groups = new ArrayList();

    public void addColumnGroup(SquelchTblColumnGroup group) {
        // Groups are not checked for overlap; a column in two groups is found in the one added
        // first.
        groups.add(group);
    }

    /** @return the group holding the column, or null */
    public SquelchTblColumnGroup getColumnGroup(TableColumn column) {
        // Linear search through the groups; ungrouped columns give null.
        for (int i = 0; i < groups.size(); i++) {
            SquelchTblColumnGroup g = (SquelchTblColumnGroup) groups.get(i);
            if (g.contains(column)) {
                return g;
            }
        }
        return null;
    }
}
