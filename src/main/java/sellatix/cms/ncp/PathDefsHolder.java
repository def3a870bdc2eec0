package sellatix.cms.ncp;

import java.util.ArrayList;

/**
 * The path definitions a circuit node gathers before it creates its connection: the paths in,
 * out and both ways, the UPSR cost of each path in and out, and for each two-way path whether its
 * span is on the source ring.
 */
class PathDefsHolder {
    /**
     * The fields are final but the lists are mutable; callers fill them in place.
     */
    final ArrayList inPathDefs = new ArrayList();
    final ArrayList outPathDefs = new ArrayList();
    final ArrayList omniPathDefs = new ArrayList();
    /**
     * The lists are untyped, so readers cast each entry they take out.
     */
    final ArrayList inUpsrCost = new ArrayList();
    final ArrayList outUpsrCost = new ArrayList();
    final ArrayList omniSpanPos = new ArrayList();
}
