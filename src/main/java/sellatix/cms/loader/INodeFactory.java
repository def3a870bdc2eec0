package sellatix.cms.loader;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.IViewController;
import sellatix.util.KDebug;

import java.awt.Image;

/**
 * The element code's entry point, loaded by name through the class loader of an element jar:
 * it makes the node models, views and renderers of the platforms it serves.
 */
public interface INodeFactory {
    IViewController createSVC(IViewController controller, INodeModel model, IUiToolkit toolkit);

    /**
     * Declares no checked exception, unlike IElementFactory.createNodeModel.
     */
    INodeModel createNodeModel(INodeModel proxy, KDebug db, String hostName, int nodeId);

    boolean isCardViewAvailable(IModuleModel mm);

    Image[] getIconSet();

    Image[] getIconSet(INodeModel entityNode);

    IEntityCellRenderer createEntityCellRenderer();

    IEntityCellRenderer createEntityCellRenderer(boolean useModuleDetails);

    IEntityCellRenderer createEntityCellRenderer(String iterable_type);

    /**
     * Two overloads: one with the node model and one without.
     */
    String getConstString(INodeModel model, Class clazz, int c);

    String getConstString(Class clazz, int c);

    boolean provides(Feature feature);

    /**
     * Boxed, so the result may be null and a caller must check it before unboxing.
     */
    Boolean isKnownDynamic(Feature feature);

    /**
     * Pairs with isKnownDynamic, which takes the same Feature.
     */
    void setDynamic(Feature feature, boolean isDynamic);
}
