/*
 * Base table model for environment alarm inputs, one row per EnvAlarmModel. It keeps parallel
 * per-line arrays (settings, type, virtual-wire and severity attributes, and the raised flags).
 * refreshLine reads a line's settings from the element and turns its enum and severity values into
 * display Attributes. applyToModel writes back only rows the base class marks dirty. Subclasses
 * supply the column definitions and the cell get and set logic.
 */
package sellatix.cms.ui.aic;

import sellatix.cms.idl.Alarm.eSeverity;
import sellatix.cms.idl.Equipment.eEnvAlrmType;
import sellatix.cms.idl.Equipment.eVirtWire;
import sellatix.cms.idl.Equipment.sEnvAlrmInputConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.CmsObjectNotExistException;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EnvAlarmModel;
import sellatix.cms.model.IModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.event.ElementAlarmStore;
import sellatix.cms.ui.AbstractProvTableModel;
import sellatix.util.SDebug;

import java.awt.Frame;

public abstract class AbstractAicEnvAlarmTableModel extends AbstractProvTableModel
{

    public AbstractAicEnvAlarmTableModel(INodeModel nodeModel, EnvAlarmModel provAlarmModels[], EnvAlarmModel storeAlarmModels[])
    {
        // numLines comes from the base class once super returns, so the per-line arrays can only
        // be sized after this call.
        super(provAlarmModels, true, "AICEnvAlarm.");
        _frame = nodeModel.getUiToolkit().getApplicationFrame();
        provModels = provAlarmModels;
        alarmStoreModels = storeAlarmModels;
        alarmType = new Attribute[numLines];
        severity = new Attribute[numLines];
        alarmSeverity = new int[numLines];
        virtualWire = new Attribute[numLines];
        raised = new boolean[numLines];
        // Entries stay null until refreshLine fills them; readers of settings[i] need that line
        // refreshed first.
        settings = new sEnvAlrmInputConfig[numLines];
        for(int i = 0; i < numLines; i++)
            raised[i] = false;

    }

    protected Frame getFrame()
    {
        return _frame;
    }

    public abstract boolean isCellEditable(int row, int column);

    public abstract Class getColumnClass(int column);

    public abstract Object getValueAt(int row, int column);

    public abstract void setValueAt(Object value, int row, int column);

    /**
     * The fallback used when the element returns no settings: two false flags, the miscellaneous
     * alarm type, an empty description, no virtual wire, and severity letter 'N'.
     */
    protected sEnvAlrmInputConfig defaultSettings()
    {
        return new sEnvAlrmInputConfig(false, eEnvAlrmType.ENV_ALM_MISC, "", eVirtWire.VIRT_WIRE_NONE, false, envAlmSeverityNames[0]);
    }

    /**
     * Linear lookup of a severity letter: 'M' gives 3 and 'C' gives 4. Any unlisted letter also
     * gives 0, the same as 'N'.
     */
    protected int getAlarmSeverity(char c)
    {
        for(int i = 0; i < envAlmSeverityNames.length; i++)
            if(envAlmSeverityNames[i] == c)
                return i;

        return 0;
    }

    protected void refreshLine(int i)
    {
        // If the element reports the object missing, the exception is logged and swallowed, and
        // the line keeps whatever values it had before.
        try
        {
            settings[i] = provModels[i].settings();
            if(settings[i] == null)
                settings[i] = defaultSettings();
            alarmType[i] = getAttributeFor(eEnvAlrmType.class.getName(), settings[i].type.value(), provModels[i]);
            virtualWire[i] = getAttributeFor(eVirtWire.class.getName(), settings[i].virtualWireOutput.value(), provModels[i]);
            // Called only after a null result has been replaced with defaults, because
            // printSettings dereferences settings[i].
            printSettings("from NE", i);
            alarmSeverity[i] = getAlarmSeverity(settings[i].severity);
            // The severity attribute is looked up by the letter's index, not by the letter itself.
            severity[i] = getAttributeFor(eSeverity.class.getName(), alarmSeverity[i], provModels[i]);
        }
        catch(CmsObjectNotExistException _ex)
        {
            if(db.on())
                db.println("Caught CmsObjectNotExistException in refreshLine");
        }
    }

    public void refreshFromModel()
        throws Exception
    {
        super.refreshFromModel();
    }

    public void applyToModel()
        throws Exception
    {
        if(db.on())
            db.println("applyToModel");
        // Only dirty rows are written. The flag is cleared after the write, so if the write
        // throws, the row stays dirty for the next apply and the exception reaches the caller.
        for(int i = 0; i < numLines; i++)
            if(rowDirty[i])
            {
                provModels[i].settings(settings[i]);
                rowDirty[i] = false;
            }

    }

    protected Attribute getAttributeFor(String className, int value, IModel model)
    {
        // The key is the inherited prefix plus the enum class name, resolved in the attribute map
        // of the given line's model.
        return ElementDefaults.getAttributeMap(model).getAttributeForVal(prefix + className, value);
    }

    protected void printSettings(String source, int line)
    {
        if(db.on())
        {
            sEnvAlrmInputConfig config = settings[line];
            db.println(source + "[" + line + "] " + (config.enabled ? "enabled" : "disabled") + " raised/cl=" + config.raisedWhenClosed + " severity=" + config.severity + " vw=" + config.virtualWireOutput.value() + " type=" + config.type.value() + " desc=" + config.description);
        }
    }

    private Frame _frame;
    protected static final String PREFIX = "AICEnvAlarm.";
    protected EnvAlarmModel provModels[];
    protected EnvAlarmModel alarmStoreModels[];
    protected sEnvAlrmInputConfig settings[] = null;
    protected Attribute alarmType[];
    protected Attribute severity[];
    protected Attribute virtualWire[];
    protected int alarmSeverity[];
    protected boolean raised[];
    protected ElementAlarmStore alarmStore;
    protected SDebug db;
    /**
     * A letter's position is the numeric severity used for eSeverity attributes, so reordering
     * this array changes the severity every line shows.
     */
    protected static final char envAlmSeverityNames[] = {
        'N', 'A', 'I', 'M', 'C'
    };

}
