package sellatix.cms.loader;

import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.IViewController;
import sellatix.util.KDebug;

import java.awt.Image;

/**
 * Finds the element code of a node and makes, through it, the node's model, shelf view and
 * renderers. ElementFactoryFinder hands out the implementation.
 */
public interface IElementFactory {
    /**
     * Unlike INodeFactory.createNodeModel, this also takes the NE type and may throw a checked
     * exception.
     */
    INodeModel createNodeModel(INodeModel connection, KDebug debug, String hostName, String neType, int nodeId)
            throws Exception;

    IViewController createSVC(IViewController mainController, INodeModel model, IUiToolkit toolkit);

    /**
     * Three overloads: by node model and name, by module model, or by node model alone.
     */
    IEntityCellRenderer createEntityCellRenderer(INodeModel model, String name);

    IEntityCellRenderer createEntityCellRenderer(IModuleModel model);

    IEntityCellRenderer createEntityCellRenderer(INodeModel nodeModel);

    String getBuildInfo(INodeModel model);

    Image[] getIconSet(INodeModel model);

    /**
     * May throw a checked exception; callers must catch or declare it.
     */
    void removeClassLoader(ClassLoader classLoader) throws Exception;
}
