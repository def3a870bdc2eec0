/*
 * Base table model for environment control outputs, one row per EnvControlModel. Its settings
 * array of EnvCtrlSetting objects is filled by subclasses; refreshFromModel refreshes and logs
 * each entry before the base refresh. Attribute lookups use the node's attribute map with the
 * inherited prefix.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvControlModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.util.SDebug;

import java.awt.Frame;

public abstract class AbstractAicEnvControlTableModel extends AbstractProvTableModel
{

    public AbstractAicEnvControlTableModel(INodeModel nodeModel, EnvControlModel controlModels[])
    {
        super(controlModels, true, "AICControl.");
        node = nodeModel;
        models = controlModels;
    }

    protected Frame getFrame()
    {
        // The frame is fetched from the node's toolkit on every call instead of being cached.
        return node.getUiToolkit().getApplicationFrame();
    }

    public abstract boolean isCellEditable(int row, int column);

    public abstract Class getColumnClass(int column);

    public abstract Object getValueAt(int row, int column);

    public abstract void setValueAt(Object value, int row, int column);

    public void refreshFromModel()
        throws Exception
    {
        // settings must hold numLines non-null entries before this runs; a missing entry throws
        // NullPointerException before the base refresh.
        for(int i = 0; i < numLines; i++)
        {
            settings[i].refresh();
            settings[i].print(db, "From NE [" + i + "]");
        }

        super.refreshFromModel();
    }

    protected Attribute getAttributeFor(String className, int value)
    {
        // Unlike the alarm model, lookups use the node's attribute map rather than a per-line
        // model.
        return ElementDefaults.getAttributeMap(node).getAttributeForVal(prefix + className, value);
    }
    protected INodeModel node;
    protected EnvControlModel models[];
    protected EnvCtrlSetting settings[];
    protected static final String PREFIX = "AICControl.";
    protected SDebug db;
}
