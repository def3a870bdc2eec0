/*
 * Table row wrapper for a connection model; its natural order is by optical port index.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IOhTermModel;
import sellatix.util.ComparisonUtil;

class TermRowObject implements Comparable {

    IConnectionModel model;

    public TermRowObject(IConnectionModel model) {
        this.model = model;
    }

    /**
     * A null other row sorts before this one; the model must be an IOhTermModel.
     */
    public int compareTo(Object other) {
        TermRowObject otherObj = (TermRowObject) other;
        if (otherObj == null) return 1;

        return ComparisonUtil.compare(
            ((IOhTermModel)model).getOpticalPortIndex(),
            ((IOhTermModel)otherObj.model).getOpticalPortIndex()
        );
    }

}
