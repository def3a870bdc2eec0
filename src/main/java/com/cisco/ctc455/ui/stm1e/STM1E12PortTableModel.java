/*
 * Backs the port table: column 0 shows a 1-based port number and column 1 shows the line's STM-1E
 * mode as an Attribute. Each mode is read lazily from its line model, turned into an Attribute
 * through the node's defaults, and cached in lInterface until a refresh clears it. An edit
 * replaces the cached Attribute and sets a per-cell dirty bit plus a table-wide flag. applyChanges
 * converts dirty cells back to eStm1eMode values, writes them to the lines, then clears all dirty
 * state.
 */
package com.cisco.ctc455.ui.stm1e;

import sellatix.cms.idl.SonetMedia.eStm1eMode;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.SecurityLevel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.AbstractPane;
import sellatix.util.SDebug;

import javax.swing.table.AbstractTableModel;

public class STM1E12PortTableModel extends AbstractTableModel
{

    /**
     * isDirty is sized numLines by the column count, so columnNames must be set before
     * getColumnCount is first called here.
     */
    public STM1E12PortTableModel(INodeModel n, TdmLineModel lineModels[])
    {
        this.lineModels = null;
        node = null;
        numLines = 0;
        dirty = false;
        columnNames = (new String[] {
            "Port", "Interface"
        });
        lInterface = null;
        isDirty = null;
        this.lineModels = lineModels;
        node = n;
        numLines = this.lineModels.length;
        lInterface = new Attribute[numLines];
        isDirty = new boolean[numLines][getColumnCount()];
        resetDirtyBits();
    }

    public String getColumnName(int col)
    {
        return columnNames[col];
    }

    public int getColumnCount()
    {
        return columnNames.length;
    }

    /**
     * Column 1 reports eStm1eMode as its class; every other column reports Object.
     */
    public Class getColumnClass(int col)
    {
        switch(col)
        {
        case 1:
            return eStm1eMode.class;

        default:
            return Object.class;
        }
    }

    /**
     * Row 0 shows port 1, and column 1 loads and caches the mode. Any exception is printed and the
     * cell shows null, and columns past 1 also give null.
     */
    public Object getValueAt(int row, int col)
    {
        try
        {
            switch(col)
            {
            case 0:
                return new Integer(row + 1);

            case 1:
                return getInterfaceIndex(row);
            }
        }
        catch(Exception e)
        {
            System.err.println((new StringBuilder()).append("STM1E12PortTableModel: error in getValueAt ").append(e).toString());
        }
        return null;
    }

    /**
     * Writes only rows whose mode cell is dirty. On failure the error is logged and rethrown, and
     * the dirty state stays set.
     */
    public void applyChanges()
        throws Exception
    {
        try
        {
            // If a write throws midway, the lines before it are already set and the dirty bits
            // remain, so a retry writes those lines again.
            for(int i = 0; i < numLines; i++)
                if(isDirty(i, 1))
                {
                    lineModels[i].setStm1eMode(getInterface(i));
                }

            dirty = false;
            resetDirtyBits();
        }
        catch(Exception e)
        {
            db.println((new StringBuilder()).append("Error in applyChanges ").append(e).toString());
            throw e;
        }
    }

    public boolean isDirty()
    {
        return dirty;
    }

    private eStm1eMode getInterface(int lineNo)
        throws AbstractCmsIOException
    {
        // The cache entry for lineNo must be non-null here. That holds for any row edited through
        // setValueAt with an Attribute.
        return eStm1eMode.from_int(lInterface[lineNo].getIntValue());
    }

    public int getRowCount()
    {
        return numLines;
    }

    /**
     * Only column 1 stores the value, but any column is marked dirty and fires a cell update. v
     * must be an Attribute or the cast fails.
     */
    public void setValueAt(Object v, int row, int col)
    {
        switch(col)
        {
        case 1:
            lInterface[row] = (Attribute)v;
            break;
        }
        dirty = true;
        isDirty[row][col] = true;
        fireTableCellUpdated(row, col);
    }

    /**
     * Only the mode cell of a port from row 8 on without tributaries can be edited.
     */
    public boolean isCellEditable(int rowIndex, int columnIndex)
    {
        if(lineModels == null || numLines <= 0)
            return false;
        // Authorization and protect-module status are taken from the first line only, and they
        // decide the answer for every row.
        boolean isAuth = AbstractPane.isUserAuthorized(lineModels[0], SecurityLevel.PROVISIONING);
        try
        {
            if(!isAuth || lineModels[0].getModuleModel().isProtectModule())
                return false;
            // For example, row 9 in column 1 goes on to the tributary check, while rows 0 to 7 and
            // column 0 stop here.
            if(columnIndex < 1 || rowIndex < 8)
                return false;
            // A port with tributaries reports the cell as not editable
            InterfaceModel tributaries[] = lineModels[rowIndex].getHigherLayerModels();
            if(tributaries.length != 0)
                return false;
            else
                return true;
        }
        catch(AbstractCmsNoSuchEntityException e)
        {
            db.println("Caught exception in isCellEditable");
            SDebug.printStackTrace(e);
        }
        // Reached only when the lookup throws, so a failed lookup means the cell is not editable.
        return false;
    }

    protected Attribute getAttributeFor(Object obj, int value)
    {
        // The key is the STM1E_12_LINE_CARD prefix plus the value's runtime class name, the same
        // key form the pane uses for its combo choices.
        String name = (new StringBuilder()).append("STM1E_12_LINE_CARD.").append(obj.getClass().getName()).toString();
        return ElementDefaults.getAttributeMap(node).getAttributeForVal(name, value);
    }

    /**
     * Reads from the line only on a cache miss. A lookup exception is logged and null stays
     * cached, so the next read tries again.
     */
    private Attribute getInterfaceIndex(int lineNo)
        throws AbstractCmsIOException
    {
        try
        {
            if(lInterface[lineNo] == null)
            {
                eStm1eMode value = lineModels[lineNo].getStm1eMode();
                lInterface[lineNo] = getAttributeFor(value, value.value());
            }
        }
        catch(NoSuchInterface i)
        {
            db.println((new StringBuilder()).append("Error in getInterfaceIndex ").append(i).toString());
        }
        catch(WrongInterfaceType t)
        {
            db.println((new StringBuilder()).append("Error in getInterfaceIndex ").append(t).toString());
        }
        return lInterface[lineNo];
    }

    /**
     * Out-of-range line numbers are ignored. Otherwise the row's cache and dirty bits are cleared
     * and listeners redraw the row, which reloads the mode on its next read; the table-wide dirty
     * flag is left as it was.
     */
    public void refreshLineFromModel(int lineNo)
    {
        if(lineNo >= numLines || lineNo < 0)
        {
            if(db.on())
                db.println((new StringBuilder()).append("Invalid lineNo for refresh ").append(lineNo).toString());
            return;
        } else
        {
            resetLineCache(lineNo);
            fireTableRowsUpdated(lineNo, lineNo);
            return;
        }
    }

    protected void resetLineCache(int line)
    {
        lInterface[line] = null;
        for(int col = 0; col < getColumnCount(); col++)
            isDirty[line][col] = false;

    }

    public boolean isDirty(int row, int col)
    {
        return isDirty[row][col];
    }

    private void resetDirtyBits()
    {
        for(int row = 0; row < numLines; row++)
        {
            for(int col = 0; col < getColumnCount(); col++)
                isDirty[row][col] = false;

        }

    }

    /**
     * Clears every row and then reports rows 0 to numLines-1 as updated. The table-wide dirty flag
     * is not reset here.
     */
    public void refreshFromModel()
    {
        for(int i = 0; i < numLines; i++)
            resetLineCache(i);

        fireTableRowsUpdated(0, numLines - 1);
    }

    protected TdmLineModel lineModels[];
    protected INodeModel node;
    private int numLines;
    private boolean dirty;
    /**
     * Header names, left package-visible so the pane can look up columns by name.
     */
    final String columnNames[];
    public static final int LINENUMBER_INDEX = 0;
    public static final int INTERFACE_INDEX = 1;
    private Attribute lInterface[];
    private boolean isDirty[][];
    private static final SDebug db = new SDebug("STM1E12PortTableModel");
}
