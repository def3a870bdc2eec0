package sellatix.cms.ui.e13;

import sellatix.cms.idl.Ds123Media.eClockSource;
import sellatix.cms.idl.Ds123Media.eLineCoding;
import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.idl.Ds123Media.eSignalMode;
import sellatix.cms.idl.Ds123Media.sConfig;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.ds123.Ds123LineTableModel;
import sellatix.util.SDebug;

/**
 * Line provisioning table model of the E1 and E3 cards, one row per line model. It is the DS1/DS3
 * table with the BER columns ahead of clock source, clock source and signal mode shown and edited,
 * and no FDL mode or AIS-V columns; getConfig builds the line configuration from the cached values.
 */
public class E13LineTableModel extends Ds123LineTableModel {

    //column constants; the others are as in Ds123LineTableModel
    public static final int SFBERLEVEL_INDEX = 4;
    /**
     * Each index must be the position of its name in columnNames: 4 is "SF BER", 5 is "SD BER", 6
     * is "Clock Source".
     */
    public static final int SDBERLEVEL_INDEX = 5;
    public static final int CLOCKSOURCE_INDEX = 6;

    /**
     * The order must match the index constants here and the inherited ones, such as
     * SIGNALMODE_INDEX. getColumnCount is taken from this array, 13 columns.
     */
    public static final String[] columnNames = { "Port","Port Name",
                                           "Admin State","Service State",
                                           "SF BER", "SD BER",
                                           "Clock Source", "Line Type",
                                           "Detected Line Type", "Line Coding",
                                           "Signal Mode", "Line Length",
                                           "AINS Soak"};

    protected static final SDebug db = new SDebug("E13LineTable");


    //constructors
     public E13LineTableModel(INodeModel node, Ds123LineModel[] lineModel) {
         super(node, lineModel);
     }

   /**
    * The value is stored as a cache entry and is not sent to the model until the pane applies the
    * row.
    */
   public void setValueAt(Object aValue, int row, int column) {

         // Only these four columns are cached in this class. Other columns go to the superclass
         // and return at once, so the dirty mark and update event below cover only these four.
         switch (column) {
            case CLOCKSOURCE_INDEX: clockSource[row] = (Attribute)aValue; break;
            case SIGNALMODE_INDEX: signalMode[row] = (Attribute)aValue; break;
            case SFBERLEVEL_INDEX: sfBerLevel[row] = (Attribute)aValue; break;
            case SDBERLEVEL_INDEX: sdBerLevel[row] = (Attribute)aValue; break;
            default: super.setValueAt(aValue, row, column); return;
         }
         // The cell is flagged as changed and repainted.
         isDirty[row][column] = true; fireTableCellUpdated(row, column);
    }

    public int getColumnCount() {
       return columnNames.length;
    }

    public String getColumnName(int index) {
      return columnNames[index];
    }

    /**
     * Any exception from the model, including a failed cast, is logged and shown as an empty cell
     * instead of propagating into Swing painting.
     */
    public Object getValueAt(int row, int column) {
        try {
            switch(column) {
            case CLOCKSOURCE_INDEX: return getClockSource(row);
            case SIGNALMODE_INDEX: return getSignalMode(row);
            case SDBERLEVEL_INDEX:
            return getSdBerLevelIndex(row);
            case SFBERLEVEL_INDEX:
            return getSfBerLevelIndex(row);

            default: return super.getValueAt(row, column);
        }
        } catch (Exception e) { db.println("Error in " +
              "getValueAt in E13LineTableModel "+e); if (db.on()) db.printStackTrace(e);
        return null;
        }
    }

    /**
     *  method will return an sConfig structure built from
     *  data in the table.
     */
    public sConfig getConfig(int i) throws NoSuchInterface, WrongInterfaceType {
        // sConfig takes the line coding before the signal mode, unlike the column order, so the
        // constructor arguments must keep this order.
        eClockSource ct = eClockSource.from_int(getClockSource(i).getIntValue());
        eLineType lt = eLineType.from_int(getLineType(i).getIntValue());
        eSignalMode sm = eSignalMode.from_int(getSignalMode(i).getIntValue());
        eLineCoding lc = eLineCoding.from_int(getLineCoding(i).getIntValue());
        // This is the bucketed range, not the raw length first read from the model.
        int length = getLineLength(i).getIntValue();
        if (db.on()) {
            db.println("Value for line length for row " + i + " is "
                       + length);
        }
        // The FDL mode is not shown for E1/E3 lines; the model's own value is sent back.
        int fdlm = getConfigStructure(i).fdlModeMask;
        // The line length is the bucketed table value, and the FDL mode mask is the model's own.
        return new sConfig(ct, lt, lc, sm, length, fdlm);
    }
}
