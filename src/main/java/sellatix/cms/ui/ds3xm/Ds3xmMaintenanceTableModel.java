/*
 * Extends a line maintenance table model with one extra Boolean column for inhibiting far-end
 * loopback on each line. Values for that column are cached per row and loaded lazily from the
 * row's line model on first read. Edits write only to the cache and mark the cell dirty. The
 * refresh methods null out cache entries so the next read reloads them, and refreshMyLines keeps
 * entries only for rows whose line model object is unchanged.
 */
package sellatix.cms.ui.ds3xm;

import sellatix.cms.idl.Ds123Media.eLineType;
import sellatix.cms.model.AdminState;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.ui.ds123.Ds123LineMaintTableModel;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * A table model that provides line data for the DS3XM_LINE_CARD model
 */
public class Ds3xmMaintenanceTableModel extends Ds123LineMaintTableModel
{
    /**
     * Column index of the added column; it matches the slot setColumnNames appends to only when
     * the inherited names number exactly seven.
     */
    protected static final int INHIBITLBK_INDEX = 7;

    /**
     * Per-row cache of the column's values, where null means not yet loaded from the line model.
     */
    protected Boolean[] inhibitLoopback = null;

    private static final SDebug db = new SDebug("Ds3xmMaintenanceTableModel");
    /**
     * Constructor for Ds3xmMaintenanceTableModel.
     */
    public Ds3xmMaintenanceTableModel( INodeModel model, Ds123LineModel[] lineModels )
    {
        super( model, lineModels );

        // numLines is set from lineModels so the cache has one slot per line, or zero slots when
        // no models are given.
        if (lineModels == null || lineModels.length == 0)
        {
            if (db.on())
                db.println( "Model is null" );
            numLines = 0;
        } else {
            numLines = lineModels.length;
        }
        inhibitLoopback = new Boolean[numLines];
    }

    /**
     * @see Ds123LineMaintTableModel#getColumnClass(int)
     */
    public Class getColumnClass(int columnIndex)
    {
        switch(columnIndex)
        {
            case INHIBITLBK_INDEX:
                return Boolean.class;

        }
        return super.getColumnClass(columnIndex);
    }

    protected void setColumnNames()
    {
        db.fine( "Ds3xmMaintenanceTableModel.setColumnNames" );

        // Copies the existing names and appends the new header last, so the new column sits at
        // index columnNames.length.
        List cols = new ArrayList();
        for (int i = 0; i < columnNames.length; i++)
            cols.add(columnNames[i]);

        cols.add( "Inhibit FE Lbk" );
        columnNames = (String[])cols.toArray(new String[0]);
    }

    protected Attribute getAttributeFor( String name, int val )
    {
        // Prefixes the name with the card type, so name "x" with val 2 is looked up as
        // "DS3XM_LINE_CARD.x" with 2.
        return getAttributeMap().getAttributeForVal( "DS3XM_LINE_CARD." + name, val );
    }

    /**
     * @see Ds123LineMaintTableModel#getValueAt(int, int)
     */
    public Object getValueAt(int row, int column)
    {
        if(column == INHIBITLBK_INDEX)
        {
            // If loading the value throws, the exception is logged and the method falls through to
            // return null.
            try {
                return getInhibitLoopback(row);
            } catch (Exception e) {
                db.println( "Caught exception in getValueAt" );
                db.printStackTrace( e );
            }
        } else {
            return super.getValueAt(row, column);
        }

        return null;
    }

    /**
     * @see Ds123LineMaintTableModel#isCellEditable(int, int)
     */
    public boolean isCellEditable(int row, int column)
    {
        // The parent's check gates every column; the added column additionally needs the row's
        // admin state to allow it.
        if(super.isCellEditable(row, column))
        {
            if(column == INHIBITLBK_INDEX) {
                return canEditInhibitLbk(row);
            } else {
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * @see Ds123LineMaintTableModel#canEditSendCode(int)
     */
    protected boolean canEditSendCode(int row)
    {
        // Allowed only when the admin state admits send code and the line type is C_BIT_PARITY;
        // any exception, such as from getAdminState, denies editing.
        try {
            AdminState ma = getAdminState(row);
            if (!AdminState.admitsSendCode(ma.getAdminStateEnum()))
            {
                return false;
            }
            if(model[row].getConfig().lineType != eLineType.C_BIT_PARITY)
            {
                return false;
            }
        } catch (Exception e) {
            db.println( "Caught exception in canEditSendCode" );
            db.printStackTrace( e );
            return false;
        }

        return true;
    }

    protected boolean canEditInhibitLbk(int row)
    {
        try {
            AdminState ma = getAdminState(row);
            if(! AdminState.admitsFarEndLoopbackInhibition(ma.getAdminStateEnum()))
                return false;
        } catch (Exception e) {
            db.println( "Caught exception in canEditSendCode" );
            db.printStackTrace( e );
            return false;
        }

        return true;
    }

    /**
     * @see Ds123LineMaintTableModel#setValueAt(Object, int, int)
     */
    public void setValueAt(Object val, int row, int col)
    {
        switch(col)
        {
        case INHIBITLBK_INDEX:
            // The value is only cached and flagged in isDirty; nothing is written to the line
            // model here, and a non-Boolean val throws ClassCastException.
            inhibitLoopback[row] = (Boolean)val;
            isDirty[row][col] = true;
            fireTableCellUpdated(row, col);
            break;
        default:
            super.setValueAt(val, row, col);
            break;
        }
    }


    public Boolean getInhibitLoopback(int idx)
    {
        // First read of a row loads it from its line model; later reads return the cached value
        // until a refresh clears it.
        if(inhibitLoopback[idx] == null)
            this.inhibitLoopback[idx] = new Boolean( model[idx].getInhibitLoopback() );
        return inhibitLoopback[idx];
    }

    public void refreshFromModel()
    {
        // Clearing runs before the parent refresh so any read it triggers reloads fresh values.
        for (int i =0; i < numLines; i++)
            inhibitLoopback[ i ] = null;

        super.refreshFromModel();
    }

    public void refreshMyLines(Ds123LineModel[] newModel)
    {
        Ds123LineModel[] oldModel = model;
        model = newModel;
        // The cached values are copied by row position only where row i still holds the same line
        // model. Other rows start as null and are reloaded from their line model on the next read.
        Boolean[] tmp = new Boolean[model.length];

        for (int i = 0; i < tmp.length; i++)
        {
            // Example: three old lines and four new ones; rows 0 to 2 keep their values only if
            // the same objects are at those rows, and row 3 starts null.
            if (i < inhibitLoopback.length && oldModel[ i ] == model[ i ])
            {
                tmp[ i ] = inhibitLoopback[ i ];
            } else {
                tmp[ i ] = null;
            }
        }
        inhibitLoopback = tmp;

        // init runs before the change event so listeners see the rebuilt state.
        init();
        
        fireTableDataChanged();
    }

    /**
     * @see Ds123LineMaintTableModel#refreshLineFromModel(int)
     */
    public void refreshLineFromModel(int lineNum)
    {
        // Clears just this row so its next read reloads from the line model.
        inhibitLoopback[lineNum] = null;
        super.refreshLineFromModel(lineNum);
    }

}
