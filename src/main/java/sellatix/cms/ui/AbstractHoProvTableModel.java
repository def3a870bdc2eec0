/*
 * Base table model for HO provisioning tables, with one row per HO model, columns named by the
 * subclass in init, and a per-cell dirty matrix. The constructor reads the framing type and
 * terminology from the node, calls init, and then sizes the interface-info cache and the dirty
 * matrix to the HO count. Interface info is fetched from an HO model on first use and cached per
 * row. setHoModel replaces the models, rebuilds both arrays and fires refresh events. Subclasses
 * supply cell reads and writes.
 */
package sellatix.cms.ui;

import sellatix.cms.idl.If.sInterface;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.AttributeMaps;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.TdmHoModel;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

import javax.swing.table.AbstractTableModel;

public abstract class AbstractHoProvTableModel extends AbstractTableModel
{
 public static final int  LINENUMBER_INDEX  = 0;
    protected final int framingType;
    protected final TDMTerminology terms;

    protected TdmHoModel [] model = null;

    public String [] columnNames;

    /**
     * Indexed [row][column] and sized numLines by getColumnCount(), so columnNames must be set
     * before it is allocated.
     */
    protected boolean [][] isDirty;
    //stores topology info
    protected sInterface[] info;
    protected int numLines;
    protected INodeModel node;


    static final protected SDebug db =
        new SDebug("AbstractHoProvTableModel");

    private EntityCellRenderer myPortRenderer;

    public AbstractHoProvTableModel(INodeModel model, TdmHoModel [] ho)
    {
        //will be immutable
        this.node = model;
        this.model = ho;

        //copy of the framing type
        framingType = node.getFramingType();
        terms = node.getTDMTerminology();

        myPortRenderer = new EntityCellRenderer();
        // A null ho array gives zero rows.
        numLines = (ho == null? 0:ho.length);

        // init runs before the dirty matrix is sized, because getColumnCount reads the columnNames
        // that init sets.
        init();

        // With a null array, info and isDirty stay null while getRowCount returns 0.
        if(ho == null)
        {
            if (db.on()) db.println("Model is null");
        }
        else{
        //create a new array
            info = new sInterface[numLines];
            isDirty = new boolean[numLines][getColumnCount()];
            resetDirtyBits();
        }
    }

 //inits table header and incoming attrMap
    abstract public void init();

    abstract public Object getValueAt(int row, int col);

    abstract public void setValueAt(Object value, int row, int col);

    public int getRowCount(){return numLines;}

 /**
  * Default number of columns.
  * Override only if necessary.
  */


    public  int getColumnCount(){return columnNames.length;}

public int getNumLines() {return numLines;}

    public  boolean isDirty(int row, int col){return isDirty[row][col];}

    public  String getColumnName(int col){return columnNames[col];}


    protected sInterface getInfo(int row)
        throws NoSuchInterface
    {
        // The first call asks the HO model, and later calls reuse the answer until setHoModel
        // clears the cache.
        if (info[row] == null)
        {
            info[row] = model[row].getInfo();
        }

        return info[row];
    }

    private String getPortDescriptionFor(int row)
        throws AbstractCmsNoSuchEntityException
    {
        return myPortRenderer.getPortString(
                                    model[row].getPortModel(),
                                    false);
    }

    public String getLineNumber(int row)
        throws NoSuchInterface, AbstractCmsNoSuchEntityException
    {
        StringBuffer tmp = new StringBuffer();
        Object vtG = null;

        // Called for its side effect of filling info[row], which getHoNum reads below.
        getInfo(row);

        if (info[row] != null)
        {
            // The mux index from the cached info is converted using the node's framing type. The
            // text then joins "Port", the port description, the first general term and that HO
            // number.
            IHoNum ho = HoLoFactory.idlSts2HoNum(framingType,
                getHoNum(row)
            );

            tmp.append("Port ");
            tmp.append(getPortDescriptionFor(row));
            tmp.append(", " + terms.getGeneralTerms(0) + " ");
            tmp.append(ho);
        }

        // An empty string is returned when the row has no info.
        return tmp.toString();
    }

    protected int getHoNum(int row)
    {
        return info[row].muxIndex;
    }

    public AttributeMaps getAttributeMap()
    {
        return ElementDefaults.getAttributeMap(framingType, terms);
    }

    private Attribute getAttributeFor(String group, int value)
    {
        return getAttributeMap().getAttributeForVal(group, value);
    }

    public void resetDirtyBits()
    {
        for (int i = 0; i < numLines; i++)
        {
            for (int j = 0; j < getColumnCount(); j++)
            {
                isDirty[i][j] = false;
            }
        }
    }

    //repaint and reload all fields
    public void refreshFromModel()
    {
        resetDirtyBits();
        // With zero rows this fires an update for rows 0 to -1.
        fireTableRowsUpdated(0, numLines - 1);
    }

public void refreshLineFromModel(int lineNum)
{
    // Clears only this row's dirty bits before repainting it, so lineNum must be a valid row.
    for(int i = 0; i< getColumnCount(); i++)
    {
        isDirty[lineNum][i] = false;
    }

    fireTableRowsUpdated(lineNum, lineNum);
}
    //VERY IMPORTANT
    //reset info array and refresh from model
    synchronized public void setHoModel(TdmHoModel [] models)
    {
        // Replacing the models discards the cached info and dirty bits, so rows are fetched again.
        // refreshFromModel repaints, and fireTableDataChanged tells the table that the row count
        // may have changed.
        this.model = models;
        numLines = (models == null? 0:models.length);
        //create a new array
            info = new sInterface[numLines];
            isDirty = new boolean[numLines][getColumnCount()];


        refreshFromModel();
        fireTableDataChanged();
    }

}
