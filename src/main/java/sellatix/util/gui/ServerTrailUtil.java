package sellatix.util.gui;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPathDefModel;
import sellatix.cms.ui.circuits.NetCircuitNodeColumnRenderer;

/**
 * Text of server trail ends.
 */
public class ServerTrailUtil
{
    private ServerTrailUtil()
    {
    }

    /**
     * The end as node/[shelf/]slot/port/path, for example "N1/s5/p1/S3"; "unknown" when the path
     * cannot be named.
     */
    public static String getEndpointString(IPathDefModel path)
    {
        // The path text is fetched before the null check, so it is also computed for a null path.
        String pathString = NetCircuitNodeColumnRenderer.getPathDefString(path);
        if (path == null || "unknown".equals(pathString))
            return "unknown";
        INodeModel node = path.getNodeModel();
        // A path without a node yields the path text alone, for example "s5/p1/S3".
        return node == null ? pathString : node.getName() + "/" + pathString;
    }
}
