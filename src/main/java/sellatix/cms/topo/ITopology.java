package sellatix.cms.topo;

import java.util.Collection;

/**
 * A topology of the network (a set of elements connected by links) known by its id.
 */
public interface ITopology {
    int getTopoId();

    /**
     * The element type is not fixed by this interface.
     */
    Collection getTopoElems();
}
