package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IHoPathTraceSupport;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.ILoPathTraceSupport;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathTraceModel;

/**
 * Base of the path trace wrappers (J1, J2, trail trace) over the interfaces of a circuit or
 * port. On nodes with the path trace cleanup the trace is read and written through the
 * interface's path trace model; otherwise through the interface's own accessors.
 */
public abstract class AbstractPathTrace {

    /** True if the node of the interface reads and writes traces through a path trace model. */
    protected boolean pathTraceCleanupSupported;

    /** The path trace model of the interface, when the node has the cleanup; else null. */
    protected IPathTraceModel pathTraceModel = null;

    /**
     * @param ifModel the interface whose trace is shown; a low-order interface gives its LO
     *        path trace model, otherwise its HO one is taken
     */
    protected AbstractPathTrace(IInterfaceModel ifModel) {
        // A null interface, or a node without the cleanup, leaves pathTraceModel null.
        pathTraceCleanupSupported = ifModel != null && isPathTraceCleanupSupported(ifModel.getNodeModel());
        if (pathTraceCleanupSupported) {
            // The LO check comes first, so an interface supporting both kinds gets its LO model.
            // One supporting neither keeps a null model even with the cleanup.
            if (ifModel instanceof ILoPathTraceSupport) {
                pathTraceModel = ((ILoPathTraceSupport) ifModel).getLoPathTraceModel();
            } else if (ifModel instanceof IHoPathTraceSupport) {
                pathTraceModel = ((IHoPathTraceSupport) ifModel).getHoPathTraceModel();
            }
        }
    }

    /** @return true if the node reads and writes path traces through path trace models */
    public static boolean isPathTraceCleanupSupported(INodeModel nodeModel) {
        return nodeModel != null && Feature.provides(nodeModel, Feature.PATH_TRACE_CLEANUP);
    }
}
