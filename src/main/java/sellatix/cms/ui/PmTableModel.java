/*
 * Supplies a performance-monitoring table whose rows are the parameters of a stack of PmLayer
 * objects, one per interface layer, from a physical line up through its higher-layer interfaces.
 * setChoice builds the stack: it takes the chosen model at one layer, creates a PmLayer for its
 * interface type, then climbs to the first higher-layer model each time until none remain or a
 * layer stops showing higher PMs. While it does so it keeps layers, choiceRanges and choiceIFModel
 * in step and adds each layer's parameter count to numRows. Table reads map a row to its layer
 * through a cached row window and subtract a per-row baseline in the first data column. Interval
 * and near/far-end settings are pushed into every layer, and tossData compares them with their
 * previous values to reset the baseline or rebuild the stack, while the clearing methods build
 * short-lived PmLayer objects to clear counters per parameter, per port or per card.
 */
package sellatix.cms.ui;

import sellatix.cms.IPlatform;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.If.eIfType;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractOpticsLineModel;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.DwdmCliLineModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.PortModel;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs1Path;
import sellatix.cms.ui.pm.PmLayerDs3Line;
import sellatix.cms.ui.pm.PmLayerDs3i;
import sellatix.cms.ui.pm.PmLayerDwdmOptics;
import sellatix.cms.ui.pm.PmLayerE1;
import sellatix.cms.ui.pm.PmLayerE3;
import sellatix.cms.ui.pm.PmLayerE4Line;
import sellatix.cms.ui.pm.PmLayerLoPath;
import sellatix.cms.ui.pm.PmLayerOptics;
import sellatix.cms.ui.pm.PmLayerSdhHoPath;
import sellatix.cms.ui.pm.PmLayerSdhLine;
import sellatix.cms.ui.pm.PmLayerSonetHoPath;
import sellatix.cms.ui.pm.PmLayerSonetLine;
import sellatix.cms.ui.pm.PmLayerSonetLinePhys;
import sellatix.cms.ui.pm.PmLayerSonetStsPjc;
import sellatix.util.AnnotatedException;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;
import sellatix.util.SDebug;
import sellatix.util.gui.IFixedColumnsTableModel;

import java.awt.Frame;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Performance monitoring table model. Rows are the parameters of a stack of
 * PmLayer instances, one per interface layer.
 */
public class PmTableModel extends AbstractPmTableModel implements
        IFixedColumnsTableModel
{
    /**
     * One entry of the layer selector built by getItemList: a label, the layer index, and the
     * choices offered at that layer.
     */
    public static class Item
    {
        /**
         * Holds InterfaceModel objects for layer 0, LoInfo for layers whose label contains "VT",
         * Integer mux indices for "VC LO" layers and MuxIndex objects for every other layer.
         */
        public ArrayList contents = new ArrayList();

        public String label;

        /**
         * Index into layers that this item was built from, counted from zero.
         */
        public int layer;
    }

    /**
     * Layer that owns the rows in the window [currRowMin, currRowMax); getValueAtImpl reuses it
     * until a row outside that window is asked for.
     */
    protected PmLayer currLayer;

    /**
     * First table row of currLayer; setChoice sets it above currRowMax so that the next read
     * always rescans.
     */
    protected int currRowMin;

    /**
     * One past the last table row of currLayer, found by summing parmCount over the layers up to
     * and including it.
     */
    protected int currRowMax;

    /**
     * For each layer index, the interface model chosen there; its higher-layer models are the
     * choices for the next layer index.
     */
    protected ArrayList choiceIFModel = new ArrayList(10);

    /**
     * For each layer index, an Integer holding how many sibling models could be chosen there; its
     * size serves as the layer count.
     */
    protected ArrayList choiceRanges = new ArrayList(10);

    /**
     * contains the PmLayer instances in order.
     */
    protected ArrayList layers = new ArrayList(10);

    /**
     * Choices for layer 0; kept by reference and only read again when setChoice or a clearing
     * method runs.
     */
    protected InterfaceModel[] lineModels;

    /**
     * Sum of parmCount over all layers in the stack; setChoice subtracts removed layers and adds
     * new ones so the two stay equal.
     */
    protected int numRows;

    /**
     * Fixed row count of 3 that getRowCount reports in current-values mode, in place of numRows.
     */
    protected int CurrentValues_numRows;

    /**
     * layer we were set to display
     */
    private int curLayer;

    /**
     * choice within the layer we were set to display
     */
    private int curChoice;

    /**
     * If true, strangeness/confusion may result because the result data is
     * from the remote (peer) card and not ours!
     */

    private boolean fromPeerCard;

    /**
     * 0/MIN15 count by 1/DAY.
     */
    private int currIntervalType;

    /**
     * Interval type before the last setIntervalType call; tossData resets the baseline when it
     * differs from currIntervalType.
     */
    private int prevIntervalType;

    /**
     * Near end is 'true', far end is 'false'.
     */
    private boolean currNearEnd;

    /**
     * End selection before the last setNearEnd call, compared in tossData the same way as
     * prevIntervalType.
     */
    private boolean prevNearEnd;

    /**
     * set to true if the click is from current events
     */
    private boolean IsCurrentValue;

    /**
     * Debug channel; several messages are printed only when it is switched on.
     */
    public static SDebug db = new SDebug("PmTableModel");

    /**
     * Set by createPmLayer, true only for interface types 18 to 21; every createPmLayer call
     * resets it, including those made by the clearing methods, so it reflects the layer created
     * most recently.
     */
    public boolean flg_Barolo_Card = false;

    /**
     * Marker value for an unavailable reading; readings equal to it are not baseline-adjusted in
     * the optics branches.
     */
    public double NA_VALUE = -1000000;

    /**
     * The NodeModel (cc) or platform (gsc) for the node we're associated with.
     */
    protected IPlatform pci;

    /**
     * Creates a new PM Table Model.
     *
     * @param models
     *            physical interfaces to get PMs for
     * @param delegate
     *            the NodeModel instance
     */
    public PmTableModel(InterfaceModel[] models, NodeModelDelegate delegate)
    {
        // Same as the three-argument form with current-values mode off.
        this(models, false, delegate);
    }

    /**
     * Creates a new PM Table Model.
     *
     * @param models
     *            physical interfaces to get PMs for
     * @param currentValues
     *            true if the table lists current values
     * @param delegate
     *            the NodeModel instance
     */
    public PmTableModel(InterfaceModel[] models, boolean currentValues, NodeModelDelegate delegate)
    {
        // No layers exist yet; the stack is empty until setChoice is called.
        lineModels = models;

        numRows = 0;
        // In current-values mode the table always reports this many rows.
        CurrentValues_numRows = 3;
        fromPeerCard = false;

        IsCurrentValue = currentValues;

        currIntervalType = 0;
        prevIntervalType = 0;
        currNearEnd = true;
        prevNearEnd = true;

        // The platform answers the 600-type checks and supplies the column names used below.
        pci = delegate.getPlatform();

        this.setColNames(pci.getPmColumnNames());
    }
    
	/**
	 * Looks up the alias of the port at the given slot and port by scanning every entity in the
	 * entity table; if several match, the last one wins, and any exception from a lookup or cast
	 * is logged and that entity skipped.
	 */
	private String getDs1PortName(NodeModelDelegate delegate, int slotID, int portId) {
		String portName = "";
		Integer[] elementIndices;
		elementIndices = delegate.getEntityTable().getElementIndices();
		Integer ix0;

		for (int k = 0; k < elementIndices.length; k++) {
			try {
				ix0 = elementIndices[k];

				EntityModel m;
				m = (EntityModel) delegate.getEntityTable().getEntityModelByIndex(ix0);
				if (m.getSlot() == slotID && m.getPort() == portId) {
					PortModel pm = (PortModel) m;
					InterfaceModel im = (InterfaceModel) pm.getInterfaceModel();
					portName =  im.getAlias();
				}
			} catch (Exception e) {
				db.finest("Exception in getDs1PortName " + e);
			}
		}
		
		// A non-empty alias is returned quoted with a leading space, so alias ABC becomes  "ABC";
		// an empty or missing alias gives an empty string.
		if ((portName != null) && (!portName.equals("")))
			portName = " \"" + portName + "\"";

		return portName;

	}

    /**
     * Builds the rows for display in the table.
     * 
     * @param delegate
     *            the NodeModel instance we're associated with
     * @param nLayerStart
     *            which layer we start with
     *
     * @return the row data, a list of PmTableModel.Item instances.
     */
    protected synchronized ArrayList getItemList(NodeModelDelegate delegate,
            int nLayerStart, int fromPeerCard)
    {
        int choiceCount;
        ArrayList result = new ArrayList(10);
        int j;
        String str;
        short mux;
        MuxIndex index;

        // Builds one Item per layer from nLayerStart to the last layer, choosing the kind of
        // content by the layer's label text.
        for (int i = nLayerStart; i < layerCount(); i++)
        {

            Item x = new Item();
            choiceCount = choiceCount(i);
            str = layerLabel(i) + ":";
            
            
            // The node framing type is handed to every LoInfo built for a VT layer.
            int ft = delegate.getFramingType();

            x.label = str;
            x.layer = i;

            
            // Layer 0 offers the physical line models themselves, one per choice.
            if (i == 0)
            {

                for (j = 0; j < choiceCount; j++)
                {
                    x.contents.add(lineModels[j]);
                }
            }
            else if (str.indexOf("VT") != -1)
            {
                // VT layers offer LoInfo values built from the framing type and each choice's mux
                // index.
                for (j = 0; j < choiceCount; j++)
                {

                    mux = (short) layerMuxIndex(i, j);
                    x.contents.add(new LoInfo(ft, mux));

                }
            }
            else if (str.indexOf("VC LO") != -1)
            {
                // VC LO layers offer the bare mux index of each choice.
                for (j = 0; j < choiceCount; j++)
                {
                    mux = (short) layerMuxIndex(i, j);
                    x.contents.add(new Integer(mux));
                }
            }
            else
            {
                for (j = 0; j < choiceCount; j++)
                {
                    // Other layers offer MuxIndex objects; layerMux may return null or an empty
                    // MuxIndex for a choice it cannot resolve.
                    index = layerMux(i, j);
                    x.contents.add(index);
                }
            }

            result.add(x);
        }

        return result;
    }

    /**
     * Gets a layer label
     *
     * @param list
     *            the list of items
     *
     * @return the layer label.
     */
    protected synchronized String getLabel(ArrayList list)
    {
        int len = layerCount();
        String lab = "";
        String layerLabelText;
        LoInfo loi;
        MuxIndex idx;

        // Needs at least one entry per layer; a shorter or empty list gives an empty label.
        if (list.isEmpty() || (list.size() < len))
        {
            return lab;
        }

        // Appends one fragment per layer, such as "label 2-3, " for a LoInfo or "label
        // #short-string port-name, " for a MuxIndex; null entries and other types add nothing, and
        // the trailing comma is kept.
        for (int i = 0; i < len; i++)
        {
            layerLabelText = layerLabel(i);

            Object item1 = list.get(i);

            if (item1 != null)
            {
                if (item1 instanceof LoInfo)
                {
                    loi = (LoInfo) (item1);
                    lab = lab + layerLabelText + " " + loi.loGroup + "-" + loi.loNum
                            + ", ";
                }
                else if (item1 instanceof MuxIndex)
                {
                    idx = (MuxIndex) (item1);
                    lab = lab + layerLabel(i) + " #"
                            + idx.toShortString() + idx.getPortName() + ", ";
                }
            }
        }
        return lab;
    }

    /**
     * Gets the count of choices for a given layer.
     *
     * @param layer
     *            the layer in question
     *
     * @return the choice count.
     */
    protected synchronized int choiceCount(int layer)
    {
        // Reads the stored choice count; a layer index at or beyond layerCount throws from the
        // list.
        return ((Integer) choiceRanges.get(layer)).intValue();
    }

    /**
     * Clears statistics for only for the given rows.
     *
     * Note that it expects the PmLayer instances in <i>layers </i> to contain
     * all the same interfaces as when refreshPmStats() is called. We use this
     * fact to determine which interfaces are associated with which rows.
     *
     * @param rows
     *            the array of rows to clear. Must be in ascending order.
     *
     * @throws WrongInterfaceType
     *             as documented first-hand
     * @throws InternalCommError
     *             as documented first-hand
     * @throws NoSuchInterface
     *             as documented first-hand
     */
    public synchronized void clearStatsForParam(int[] rows)
      throws NoSuchInterface, WrongInterfaceType, InternalCommError
    {
        // Walks the layers in display order, giving each its row window, and takes the rows that
        // fall inside it; because rows are ascending, the first row past the window ends that
        // layer's share. Example: parmCounts 4 and 5 give windows [0,4) and [4,9), so rows {1,5,6}
        // send one name to the first layer and two to the second.
        String[] parmNames;
        currRowMax = 0;
        Iterator layerI = layers.iterator();
        int j = 0;

        while (layerI.hasNext())
        {
            // Each layer's window starts where the previous one ended, so the first layer begins
            // at row 0.
            currRowMin = currRowMax;
            currLayer = (PmLayer) layerI.next();
            currRowMax += currLayer.parmCount();

            ArrayList subRows = new ArrayList();

            while (j < rows.length)
            {
                if ((rows[j] >= currRowMin) && (rows[j] < currRowMax))
                {
                    // Column 0 yields the parameter name; since the row lies inside the window
                    // just set, getValueAtImpl reuses currLayer instead of rescanning.
                    subRows.add((String) getValueAt(rows[j], 0));
                    j++;
                }
                else
                {
                    break;
                }
            }

            // Layers with no selected rows are not asked to clear anything.
            if (subRows.size() != 0)
            {
                Object[] o = subRows.toArray();

                parmNames = new String[o.length];
                // Copies into a String array because clearStats takes parameter names as String[].
                System.arraycopy(o, 0, parmNames, 0, o.length);
                currLayer.clearStats(parmNames);
            }
        }
    }

    /**
     * On non-600 platforms clears every line and its higher layers one interface at a time; on 600
     * platforms issues one card-wide clear through a layer for the first line, then discards
     * cached data under every line.
     */
    public void clearStatsForCard() throws NoSuchInterface,
      WrongInterfaceType, InternalCommError, ConfigError,
      UnsupportedOperation
    {
        InterfaceModel im = null;

        if (!pci.is600())
        {
            for (int i = 0; i < lineModels.length; i++)
            {
                im = lineModels[i];

                db.println("clearing stats for interface: " + im);
                clearStatsForChildInterfaces(im);
            }
        }
        else
        {
            if (null != lineModels[0])
            {
                InterfaceModel line = lineModels[0];
                // A fresh PmLayer is built only to issue the request; it is not added to the
                // displayed stack.
                PmLayer icard = createPmLayer(line.getInfo().ifType, line);

                if (null != icard)
                {
                    if (db.on())
                    {
                        db.println("clearing stats for card: ");
                    }

                    icard.clearAllStatsForCard();

                    // Need to clear layers under Interface
                    for (int i = 0; i < lineModels.length; i++)
                    {
                        clearStatsForChildInterfaces(lineModels[i]);
                    }
                }
            }
        }
    }

    /**
     * Mirrors clearStatsForCard for one line: non-600 platforms clear it through
     * clearStatsForChildInterfaces, while 600 platforms first issue a line-wide clear and then
     * walk its children.
     */
    public void clearStatsForPort(InterfaceModel line) throws NoSuchInterface,
      WrongInterfaceType, InternalCommError, ConfigError,
      UnsupportedOperation
    {
        if (!pci.is600())
        {
            if (db.on())
            {
                db.println("clearing stats for interface: " + line);
            }

            clearStatsForChildInterfaces(line);
        }
        else
        {
            PmLayer iface = createPmLayer(line.getInfo().ifType, line);

            if (null != iface)
            {
                if (db.on())
                {
                    db.println("clearing stats for interface: " + line);
                }

                iface.clearAllStatsForLine();
                // Need to clear children layers on the Interface
                clearStatsForChildInterfaces(line);
            }
        }
    }

    /**
     * Clear stats lower PMs for given interface
     *
     * @param line
     *            InterfaceModel
     */
    private void clearStatsForChildInterfaces(InterfaceModel line)
      throws NoSuchInterface, WrongInterfaceType, InternalCommError,
      ConfigError, UnsupportedOperation
    {
        // Builds a short-lived layer and, for the 15-minute and then the day interval, near end
        // and, if supported, far end, clears counters and throws away cached data; on 600
        // platforms only the cached data is dropped, since the callers already issued the card- or
        // line-wide clear.
        int i;

        PmLayer layer = createPmLayer(line.getInfo().ifType, line);

        if (null != layer)
        {
            if (db.on())
            {
                db.println("clearing stats for layer: "
                        + layer.layerLabel());
            }

            // clearStats acts on whatever interval the layer is set to, so the interval is
            // switched before each clear.
            layer.setIntervalType(eIntervalType.INTERVAL_15_MIN);

            if (!pci.is600())
            {
               
                layer.clearStats();
            }

            // Drops cached values so the next read fetches the cleared counters.
            layer.tossData();
            layer.setIntervalType(eIntervalType.INTERVAL_DAY);

            if (!pci.is600())
            {
                layer.clearStats();
            }

            layer.tossData();

            // Only layers that report far-end data get a far-end pass; the rest are logged and
            // skipped.
            if (layer.hasFarEnd())
            {
                layer.setNearEnd(false);
                layer.setIntervalType(eIntervalType.INTERVAL_15_MIN);

                if (!pci.is600())
                {
                    layer.clearStats();
                }

                layer.tossData();
                layer.setIntervalType(eIntervalType.INTERVAL_DAY);

                if (!pci.is600())
                {
                    layer.clearStats();
                }

                layer.tossData();
            }
            else
            {
                db.println("ignoring far end for: "
                        + layer.layerLabel());
            }
        }

        // Also clear children PMs when higher PMs are displayed
        if ((null != layer) && layer.isHigherPmDisplayed())
        {
            // Recurses into every higher-layer model, so the whole subtree under the line is
            // cleared as far as each layer keeps displaying higher PMs.
            InterfaceModel[] children = line.getHigherLayerModels();

            for (i = 0; i < children.length; i++)
            {
                clearStatsForChildInterfaces(children[i]);
            }
        }
    }

    /**
     * Clears the current statistics for all layers.
     * 
     * @throws NoSuchInterface
     *             if one of my PmModel instances refers to a non-existent
     *             interface.
     * @throws WrongInterfaceType
     *             if one of my PmModel instances refers to the wrong interface.
     * @throws InternalCommError
     *             as documented first-hand
     * @throws ConfigError
     *             as documented first-hand
     * @throws UnsupportedOperation
     *             as documented first-hand
     */
    public synchronized void clearStats() throws NoSuchInterface,
      WrongInterfaceType, InternalCommError, ConfigError,
      UnsupportedOperation
    {
        // Clears counters on the displayed layers only, each using its current interval and end
        // setting.
        Iterator layerI = layers.iterator();
        PmLayer lyr;

        while (layerI.hasNext())
        {
            lyr = (PmLayer) layerI.next();

            // A layer set to far end is skipped unless it actually has far-end data.
            if (lyr.nearEnd || lyr.hasFarEnd())
            {
                if (db.on())
                {
                    db.println(
                            "clearing current stats for layer: "
                            + lyr.layerLabel());
                }

                lyr.clearStats();
            }
        }
    }

    protected PmLayer createPmLayerDs1Path(Ds123LineModel lineModel)
    {
        // Each of these factories builds one PmLayer bound to this model and the register count
        // numRegisters; createPmLayer picks which factory to call.
        return new PmLayerDs1Path(this, lineModel, numRegisters);
    }

    protected PmLayer createPmLayerE1(Ds123LineModel lineModel)
    {
        return new PmLayerE1(this, lineModel, numRegisters);
    }

    protected PmLayer createPmLayerE3(Ds123LineModel lineModel)
    {
        return new PmLayerE3(this, lineModel, numRegisters);
    }

    protected PmLayer createPmLayerE4Line(TdmLineModel lineModel)
    {
        return new PmLayerE4Line(this, lineModel, numRegisters);
    }

    protected PmLayer createPmLayerDs3Line(Ds123LineModel models)
    {
        return new PmLayerDs3Line(this, models, numRegisters);
    }

    protected PmLayer createPmLayerDs3i(Ds123LineModel makePmModels)
    {
        return new PmLayerDs3i(this, makePmModels, numRegisters);
    }

    protected PmLayer createPmLayerDwdmCliLine(DwdmCliLineModel lineModel)
    {
        return new PmLayerDwdmOptics(this, lineModel, numRegisters);
    }

    protected PmLayer createPmLayerDwdmTrkLine(DwdmTrkLineModel lineModel)
    {
        return new PmLayerDwdmOptics(this, lineModel, numRegisters);
    }

    /**
     * Chooses the line layer class: the physical-line layer on 600 platforms, otherwise a SONET
     * layer when the node framing type is 0 and an SDH layer for any other framing type.
     */
    protected PmLayer createPmLayerSonetLine(TdmLineModel lineModel)
    {
    	PmLayer layer;

        if( pci.is600() )
        {
            layer = new PmLayerSonetLinePhys(this, lineModel, numRegisters);
        }
        else
        {
            // framing type 0 is SONET, anything else SDH
            if (lineModel.getNodeModel().getFramingType() == 0)
                layer = new PmLayerSonetLine(this, lineModel, numRegisters);
            else
                layer = new PmLayerSdhLine(this, lineModel, numRegisters);
        }

        return layer;
    }

    /**
     * Builds the high-order path layer; far-end support is turned on only when the highest parent
     * is a TDM line on a module of equipment type 219 or 220.
     */
    protected PmLayer createPmLayerTdmHo(TdmHoModel models)
    {
        PmLayer layer;
        boolean nearFar = false;

        try
        {
            // A failed entity lookup leaves nearFar false and is logged only when debugging is on.
            InterfaceModel hp = models.getHighestParent();

            if ((hp != null)&&(hp instanceof ITdmLineModel))
            {
            	ITdmLineModel hpl = (ITdmLineModel)hp;
            	int nt = hpl.getPortModel().getModuleModel().getEqType();

            	// module equipment types that support far end PM
            	if (nt == 219 || nt == 220)
            	{
            		nearFar = true;
            	}
            }
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            if (db.on())
            {
                db.println("PmTableModel: Could not determine if HO Interface supports Far End PM. Defaulting to false");
            }
        }

        if( pci.is600() )
        {
            // On 600 platforms the STS pointer-justification layer is used, and it does not take
            // the far-end flag.
            layer = new PmLayerSonetStsPjc(this, models, numRegisters);
        }
        else
        {
            if (models.getNodeModel().getFramingType() == 0)
                layer = new PmLayerSonetHoPath(this, models, numRegisters,
                        nearFar);
            else
                layer = new PmLayerSdhHoPath(this, models, numRegisters,
                        nearFar);
        }

        return layer;
    }

    protected PmLayer createPmLayerTdmLo(TdmLoModel model)
    {
        return new PmLayerLoPath(this, model, numRegisters);
    }

    protected PmLayer createPmLayerOptics(AbstractOpticsLineModel lineModel)
    {
        return new PmLayerOptics(this, lineModel, numRegisters);
    }

    /**
     * Reports that this model does not show RMON statistics.
     */
    public boolean isRMON()
    {
        return false;
    }

    /**
     * Returns true if we have Far End PM to display.
     *
     * @return true if our layers have far-end data.
     */
    public synchronized boolean hasFarEnd()
    {
        // Starts false, so an empty stack has no far end.
        boolean result = false;
        Iterator layerI = layers.iterator();

        while (layerI.hasNext())
        {
            PmLayer pmLayer = (PmLayer) layerI.next();

            // Any layer that disables far end makes the whole table report no far end, even when
            // an earlier layer had far-end data.
            if (pmLayer.disableFarEnd())
            {
                return false;
            }

            if (pmLayer.hasFarEnd())
            {
                result = true;
            }
        }

        return result;
    }

    // ************** TableModel methods **************
    public int getRowCount()
    {
        // Current-values mode uses a fixed row count; otherwise the count is the sum of all layer
        // parameter counts.
        if (IsCurrentValue)
        {
            return CurrentValues_numRows;
        }
        else
        {
            return numRows;
        }
    }

    public Object getValueAt(int row, int col)
    {
        // Reads the raw cell, then for column 1 subtracts the row's baseline; any exception is
        // logged and null is returned.
        try
        {
            Object value = getValueAtImpl(row, col);
            if ((col == 1) && (value != null))
            {
                // Creates the baseline array on first use, sized to the row count at that moment.
                initBaseline();

                if (value instanceof PmRendererStat)
                {
                    PmRendererStat stat = (PmRendererStat) value;
                    long valueL = stat.getLongCnt();
                    long base = baseline[row];

                    if (!flg_Barolo_Card)
                    {
                        // A negative raw count is returned unchanged and is not compared with the
                        // baseline.
                        if (valueL < 0)
                        {
                            return value;
                        }

                        valueL = valueL - base;

                        // A count that fell below its baseline resets every row's baseline to zero
                        // and shows the raw value. Example: raw 80 with base 100 gives -20, so the
                        // baseline is zeroed and 80 is shown; raw 150 with base 100 shows 50.
                        if (valueL < 0)
                        {
                            resetBaseline();
                            return value;
                        }

                        // With a zero baseline the stat object is returned as read, without
                        // rewriting its count.
                        if (base > 0)
                        {
                            return setLongValue(stat, valueL);
                        }
                    }
                    else
                    {
                        if (valueL != NA_VALUE)
                        {
                            // For the optics layer the difference is written back as a float
                            // through setLongValueB, unless the reading is the unavailable marker.
                            value = setLongValueB(stat, valueL - base);
                        }
                    }
                }
                else if (value instanceof PmRendererStatRatio)
                {
                    // Case Optical pm
                    PmRendererStatRatio stat = (PmRendererStatRatio) value;
                    float valueL = stat.getFloatCnt();
                    // The baseline is kept in tenths by setBaseline, so dividing by 10 restores
                    // the float; a stored 37 is 3.7, so a reading of 5.2 is shown as 1.5.
                    float base = baseline[row]/10.0f;

                    // Ratio statistics are adjusted only when the most recently created layer was
                    // an optics layer.
                    if (flg_Barolo_Card)
                    {
                        if (valueL != NA_VALUE)
                        {
                            value = setFloatValue(stat, valueL - base);
                        }
                    }
                }
            }

            return value;
        }
        catch (InternalCommError e)
        {
            // Communication errors are reported only when debugging is on, while other exceptions
            // are always logged and get a stack trace when debugging is on.
            if (db.on())
            {
                db.println("Caught exception in getValueAt(" + row
                        + ", " + col + ": " + e);
                SDebug.printStackTrace(e);
            }
        }
        catch (Exception e)
        {
            db.println("Caught exception in getValueAt(" + row + ", "
                    + col + ": " + e);

            if (db.on())
            {
                SDebug.printStackTrace(e);
            }
        }

        return null;
    }

    protected Object getValueAtImpl(int row, int col) throws NoSuchInterface,
      WrongInterfaceType, InternalCommError
    {
        // Shifts the column so table column 0 becomes -1 (parameter names) and table column 1
        // becomes layer column 0.
        col--;

        if (db.on())
        {
            db.println("[PmTableModel] getValueAtImpl(" + row + "," + (col + 1)
                    + ")");
        }

        // Rows past the end are clamped to the last row.
        if (row >= numRows)
        {
            row = numRows - 1;
        }

        // Rescans only when the row is outside the cached window. Example: parmCounts 4 and 5 and
        // row 6 make the second layer current with the window [4,9), and the local row becomes 2.
        if ((row < currRowMin) || (row >= currRowMax))
        {
            Iterator layerI = layers.iterator();

            currRowMax = 0;

            // Stops at the first layer whose cumulative end passes the row, leaving currRowMin at
            // that layer's first row.
            while (layerI.hasNext() && (row >= currRowMax))
            {
                currRowMin = currRowMax;
                currLayer = (PmLayer) layerI.next();
                currRowMax += currLayer.parmCount();
            }
        }

        // Turns the table row into the row index within currLayer.
        row -= currRowMin;

        if (col == -1)
        {
            return currLayer.parmName(row);
        }
        else
        {
            if (db.on())
            {
                db.println("Calling refreshPmStats for " + currLayer);
            }

            // Every data read asks the layer to refresh the column before the value is taken, and
            // then records whether that data came from the peer card.
            currLayer.refreshPmStats(col);
            fromPeerCard = currLayer.isFromPeerCard();

            return currLayer.getPmValue(row, col);
        }
    }

    public long getLongValue(Object value)
    {
        // Casts without checking, so a value of another type throws ClassCastException.
        return ((PmRendererStat) value).getLongCnt();
    }
    
    public float getLongValueB(Object value)
    {
        // Despite the name, reads the float count of a ratio statistic.
        return ((PmRendererStatRatio) value).getFloatCnt();
    }    

    public Object setLongValue(Object value, long newValue)
    {
        ((PmRendererStat) value).setLongCnt(newValue);

        return value;
    }

    public Object setLongValueB(Object value, long newValue)
    {
        ((PmRendererStatRatio) value).setFloatCnt(newValue);

        return value;
    }
    
    public float getFloatValue(Object value)
    {
        // Reads the count field directly instead of going through getFloatCnt.
        return ((PmRendererStatRatio) value).cnt;
    }

    public Object setFloatValue(Object value, float newValue)
    {
        ((PmRendererStatRatio) value).cnt = newValue;

        return value;
    }
    
    /**
     * If true, strangeness/confusion may result because the result data is from
     * the remote (peer) card and not ours!
     */
    public boolean isFromPeerCard()
    {
        return this.fromPeerCard;
    }

    protected synchronized int layerCount()
    {
        // choiceRanges grows and shrinks together with layers in setChoice, so its size is the
        // number of layers.
        return choiceRanges.size();
    }

    protected synchronized String layerLabel(int layer)
    {
        return ((PmLayer) (layers.get(layer))).layerLabel();
    }

    protected int getMuxIndex(int result)
    {
        // Passes the raw mux index through unchanged.
        return result;
    }

    protected String getMediumStr(InterfaceModel i)
    {
        // Supplies an empty medium string.
        return "";
    }

    /**
     * Resolves the choices for the layer the same way setChoice does, from lineModels at layer 0
     * or from the higher-layer models of the previous layer's chosen interface, and wraps the
     * picked one; any exception, such as an out-of-range choice, yields an empty MuxIndex.
     */
    protected synchronized MuxIndex layerMux(int layer, int choice)
    {
        MuxIndex result;

        try
        {
            Object[] models;
            if (layer < 1)
            {
                models = lineModels;
            }
            else
            {
                models =
                    getNextLayer(
                            (InterfaceModel) (choiceIFModel.get(layer - 1)));
            }

            // createMuxIndex returns null for a non-interface or a failed port lookup, so the
            // result can be null.
            result = createMuxIndex(models[choice], choice);
        }
        catch (Exception e)
        {
            result = new MuxIndex();
            db.println("error in PmTableModel.layerMuxIndex()" + e);
            SDebug.printStackTrace(e);
        }

        return result;
    }

    /**
     * Construct by deriving everything from the InterfaceModel
     * @param o - should be an InterfaceModel
     * @param choice - the choice index within the layer
     * 
     * @return MuxIndex
     */
    protected MuxIndex createMuxIndex(Object o, int choice){
        
        // Builds the index from the interface and its port number; it stays null if the object is
        // not an InterfaceModel or its port model cannot be found.
        MuxIndex result = null;
        
        if (o != null && o instanceof InterfaceModel){
            InterfaceModel im = (InterfaceModel) o;
            
            try{
                result = new MuxIndex((InterfaceModel)o,im.getPortModel().getPort());
            }catch(AbstractCmsNoSuchEntityException e){
                db.println("Caught exception in createMuxIndex");
                if(db.on()){
                    SDebug.printStackTrace(e);
                }
            }
        }
        
        return result;
    }
    
    /**
     * Returns null instead of throwing when the port model lookup fails, and prints the trace only
     * when debugging is on.
     */
    private IPortModel getPortModel(InterfaceModel lineModel){
        
        try
        {
            return lineModel.getPortModel();
           
        }
        catch (AbstractCmsNoSuchEntityException e)
        {
            if (db.on())
            {
                SDebug.printStackTrace(e);
            }
            
            return null;
        }
    }
    
    /**
     * Gets the port name : AID + Alias
     * @param lineModel
     * @return String - Port Name
     */
    public String getPortName(InterfaceModel lineModel){
        // Returns an empty name when no port model exists; otherwise the port number string, then
        // the quoted alias if there is one, then a medium suffix for TDM lines whose medium type
        // is 0.
        String portName="";
        String alias = "";
        IPortModel pm = getPortModel(lineModel);
        if (pm != null) {
            portName = PortHelper.getPortNumString(pm);
            try
            {
                // A missing interface is treated as having no alias.
                alias = lineModel.getAlias();
            }
            catch (NoSuchInterface ex)
            {
                alias = "";
            }

            if( alias != null  && !alias.equals("") )
            {
                portName = portName + " \"" + alias + "\"";
            }

            if( lineModel instanceof TdmLineModel )
            {
                TdmLineModel iModel = (TdmLineModel)lineModel;
                if( iModel.getMediumType() == 0 )
                {
                    portName += " (" + ElementDefaults.getPortMediumString(0) + ")";
                }
            }
        }
        return portName;
    }
    
    
    /**
     * For layers whose label mentions DS1, DS3 or Port, the short form of the mux index is parsed
     * as a port number and the alias for that slot and port is attached before the string is
     * built; a non-numeric short form throws NumberFormatException.
     */
    protected String getMuxString(int layer, int choice, String layerLbl, NodeModelDelegate delegate, int slotID) {
    	MuxIndex m = layerMux(layer, choice);
    	
		if ( (layerLbl.indexOf("DS1") >= 0) || (layerLbl.indexOf("DS3") >= 0) || (layerLbl.indexOf("Port") >= 0) ) {
			int portId = Integer.parseInt(m.toShortString());
			String portName = getDs1PortName(delegate, slotID, portId);
			m.setPortName(portName);
		}	
    	return m.toString();
    }    

    /**
     * Returns the mux index from the interface info; a value below 1 is replaced by the one-based
     * choice, so choice 2 gives 3, and any exception leaves 0.
     */
    protected synchronized int layerMuxIndex(int layer, int choice)
    {
        int result = 0;

        try
        {
            Object[] models;

            if (layer < 1)
            {
                models = lineModels;
            }
            else
            {
                models =
                    getNextLayer(
                            (InterfaceModel) (choiceIFModel.get(layer - 1)));
            }

            result = getMuxIndex(models[choice]);

            if (result < 1)
            {
                result = choice + 1;
            }
        }
        catch (Exception e)
        {
            db.println("error in PmTableModel.layerMuxIndex()" + e);
            SDebug.printStackTrace(e);
        }

        return result;
    }

    protected int getMuxIndex(Object o) throws NoSuchInterface
    {
        // Objects that are not interfaces give 0, which layerMuxIndex then replaces with the
        // choice number.
        int result = 0;

        if ((o != null) && o instanceof InterfaceModel)
        {
            result = getMuxIndex(((InterfaceModel) o).getInfo().muxIndex);
        }

        return result;
    }

    /**
     * A new layer/choice selector has been chosen. Layer zero is ALWAYS an
     * array of InterfaceModel.
     *
     * @param layer
     *            indicates the layer of the current selection, where layer 0 is
     *            the 1st layer.
     * @param choice
     *            indicates which index was chosen. This index is relative to
     *            the models of the given layer.
     */
    public synchronized void setChoice(int layer, int choice)
    {
    	if (db.on() )
    	{
    		db.println("PmTableModel::setChoice(layer=" + layer + ", choice=" + choice + ") was called.");
    	}
    	
        Object[] models;
        PmLayer pmLayer;
        // Setting the window minimum above the maximum makes the next getValueAtImpl call rescan
        // the layers.
        currRowMin = 1;
        currRowMax = 0;

        // With no line models nothing is changed, including the current stack and row count.
        if (lineModels == null)
        {
            if (db.on())
            {
                db.println("Line Models are null");
            }

            return;
        }
        else if (lineModels.length < 1)
        {
            if (db.on())
            {
                db.println("Line Models has no lines");
            }

            // With an empty line list the whole stack is dropped and the table has no rows.
            choiceIFModel.clear();
            choiceRanges.clear();
            layers.clear();
            numRows = 0;

            return;
        }

        // Removes every layer at or above the given index, destroying each and subtracting its
        // rows, so layers below the new selection stay as they were.
        while (layers.size() > layer)
        {
            PmLayer oldLayer = (PmLayer) (layers.get(layer));

            oldLayer.destroy();
            numRows -= oldLayer.parmCount();
            layers.remove(layer);
            choiceRanges.remove(layer);
            choiceIFModel.remove(layer);
        }

        if (layer < 1)
        {
            models = lineModels;
        }
        else
        {
            try
            {
                models =
                    getNextLayer(
                            (InterfaceModel) (choiceIFModel.get(layer - 1)));
            }
            catch (Exception e)
            {
                // If the previous layer's higher models cannot be read, no new layers are added
                // but the removed ones stay removed.
                models = null;
                db.println("error in PmTableModel.setChoice()" + e);
                SDebug.printStackTrace(e);
            }
        }

        // Saved so tossData can rebuild the same selection through setChoice.
        this.curLayer = layer;
        this.curChoice = choice;

        // Each pass adds the layer for models[choice] and then climbs to that model's higher-layer
        // models, taking the first one from then on.
        while (models != null)
        {
            pmLayer = null;

            try
            {
                pmLayer = createPmLayer(getEIfType(models[choice]),
                        models[choice]);

                // A type with no layer class adds nothing, but the walk still climbs to that
                // model's higher models.
                if (pmLayer != null)
                {
                    // New layers take the table's current end and interval settings.
                    pmLayer.setNearEnd(currNearEnd);
                    pmLayer.setIntervalType(eIntervalType.from_int(currIntervalType));

                    layers.add(pmLayer);
                    // Records how many siblings were available, which choiceCount later reports
                    // for this layer.
                    choiceRanges.add(new Integer(models.length));
                    choiceIFModel.add(models[choice]);

                    numRows += pmLayer.parmCount();
                }

                // Only arrays of InterfaceModel are climbed; any other array ends the walk.
                if (models instanceof InterfaceModel[])
                {
                    models = getNextLayer((InterfaceModel) models[choice]);
                }
                else
                {
                    models = null;
                }

                if (models != null)
                {
                    if (db.on())
                    {
                        db.println("going a level up: #" + models.length);
                    }

                    // An interface without higher layers ends the walk.
                    models = (models.length == 0) ? null : models;
                }

                choice = 0;

                // Stop when this layer does not display higher PMs
                if ((pmLayer != null) && !pmLayer.isHigherPmDisplayed())
                {
                    models = null;
                }
            }
            catch (Exception e)
            {
                // Any failure ends the walk and keeps the layers added so far.
                models = null;
                db.println("error in PmTableModel.init()"
                        + AnnotatedException.prettyString(e));
                SDebug.printStackTrace(e);
            }
        }

        // The row count may have changed, so the baseline is rebuilt at the new size with every
        // row at zero before listeners are told the data changed.
        resetBaseline();
        fireTableDataChanged();
    }

    /**
     * Returns a PmLayer.
     *
     * @param eifType
     *            The type of the interface, identified by eIfType values
     * @param o
     *            is the object to create pm for (e.g. InterfaceModel)
     *
     * @return A PmLayer instance of <i>o </i>.
     */
    protected PmLayer createPmLayer(eIfType eifType, Object o)
    {
        PmLayer pmLayer = null;
        InterfaceModel line;

        // Nulls and non-interface objects get no layer.
        if ((o == null) || !(o instanceof InterfaceModel))
        {
            return pmLayer;
        }

        line = (InterfaceModel) o;

        // Cleared first so only the optics cases below leave it true.
        flg_Barolo_Card = false;

        // cases are eIfType values
        switch (eifType.value())
        {
            case 1:
                pmLayer = createPmLayerDs1Path((Ds123LineModel) line);
                break;

            case 2:
                pmLayer = createPmLayerDs3Line((Ds123LineModel) line);
                break;

            case 5:
                pmLayer = createPmLayerSonetLine((TdmLineModel) line);
                break;

            case 6:
                pmLayer = createPmLayerTdmHo((TdmHoModel) line);
                break;

            case 7:
                pmLayer = createPmLayerTdmLo((TdmLoModel) line);
                break;

            case 12:
                pmLayer = createPmLayerE1((Ds123LineModel) line);
                break;

            case 13:
                pmLayer = createPmLayerE3((Ds123LineModel) line);
                break;

            case 14:
                pmLayer = createPmLayerDs3i((Ds123LineModel) line);
                break;

            case 15:
                pmLayer = createPmLayerE4Line((TdmLineModel) line);
                break;

            case 16:
                pmLayer = createPmLayerDwdmCliLine((DwdmCliLineModel) line);
                break;

            case 17:
                pmLayer = createPmLayerDwdmTrkLine((DwdmTrkLineModel) line);
                break;

            case 18:
            case 19:
            case 20:
            case 21:
                // Interface types 18 to 21 share one optics layer and switch the table to
                // float-based baseline handling.
                flg_Barolo_Card = true;
                pmLayer = createPmLayerOptics((AbstractOpticsLineModel) line);
                break;

            default:
                // Unknown types are logged and return null.
                db.println("PmTableModel::createPmLayer: unknown type:" + eifType);
                break;
        }

        return pmLayer;
    }

    protected eIfType getEIfType(Object o) throws NoSuchInterface
    {
        // Returns null for a null or non-interface object.
        eIfType result = null;

        if (o != null)
        {
            if (o instanceof InterfaceModel)
            {
                result = ((InterfaceModel) o).getInfo().ifType;
            }
        }

        return result;
    }

    protected Object[] getNextLayer(InterfaceModel iface)
    {
        // A null interface has no higher layer, so the result is null.
        InterfaceModel[] result = null;

        if (iface != null)
        {
            result = iface.getHigherLayerModels();
        }

        return result;
    }

    /**
     * @param interval
     *            one of Common.eIntervalType
     */
    public synchronized void setIntervalType(int interval)
    {
        // Applies the interval to every displayed layer; the baseline is not reset here but by the
        // next tossData call.
        Iterator iterator = layers.iterator();

        while (iterator.hasNext())
        {
            ((PmLayer) (iterator.next()))
                    .setIntervalType(
                            eIntervalType.from_int(interval));
        }

        // Keeps the old value so tossData can see that the interval changed.
        prevIntervalType = currIntervalType;
        currIntervalType = interval;
    }

    public synchronized void destroy()
    {
        // Destroys each layer but leaves them in the list.
        if (layers == null)
        {
            return;
        }

        Iterator iterator = layers.iterator();

        while (iterator.hasNext())
        {
            ((PmLayer) (iterator.next())).destroy();
        }
    }

    /**
     * @param nearEnd
     *            if true, current endpoint is near-end
     */
    public synchronized void setNearEnd(boolean nearEnd)
    {
        // Switches every displayed layer between near end and far end; as with the interval, the
        // baseline reset waits for tossData.
        Iterator iterator = layers.iterator();

        while (iterator.hasNext())
        {
            ((PmLayer) (iterator.next())).setNearEnd(nearEnd);
        }

        prevNearEnd = currNearEnd;
        currNearEnd = nearEnd;
    }

    public synchronized void tossData()
    {
        // Drops cached data in every layer and rebuilds the stack from the saved layer and choice
        // if any layer asks for it.
        boolean restart = false;
        Iterator iterator = layers.iterator();

        while (iterator.hasNext())
        {
            PmLayer temp = (PmLayer) (iterator.next());

            temp.tossData();

            if (temp.needsRebuild())
            {
                restart = true;
            }
        }

        if (restart)
        {
            // setChoice also resets the baseline, because the row count may change.
            setChoice(curLayer, curChoice);
        }

        // A changed interval type or end invalidates the baseline
        if ((prevIntervalType != currIntervalType)
                || (prevNearEnd != currNearEnd))
        {
            resetBaseline();
            prevIntervalType = currIntervalType;
            prevNearEnd = currNearEnd;
        }
    }

    /**
     * When taking a baseline, get the values, put them in the 'baseline' array,
     * and then ask for the table to be refreshed
     *
     * @throws WrongInterfaceType
     * @throws NoSuchInterface
     * @throws InternalCommError
     */
    public void setBaseline() throws NoSuchInterface, WrongInterfaceType,
      InternalCommError
    {
        // Captures the current column-1 value of every row as its baseline; the branch depends on
        // whether the most recently created layer was an optics layer.
        int rowCount = getRowCount();
        initBaseline();

        if (!flg_Barolo_Card)
        {
            for (int i = 0; i < rowCount; i++)
            {
                Object obj = getValueAtImpl(i, 1);

                if (obj instanceof PmRendererStat)
                {
                    long longValue = getLongValue(obj);

                    // Negative counts store a zero baseline, matching getValueAt, which leaves
                    // negative counts unadjusted.
                    if (longValue < 0)
                    {
                        baseline[i] = 0;
                    }
                    else
                    {
                        baseline[i] = longValue;
                    }
                }
            }

            // Errors in this branch propagate to the caller, while the optics branch below shows
            // an error dialog instead.
            fireTableDataChanged();
        }
        else
        {
            try
            {
                for (int i = 0; i < rowCount; i++)
                {
                    Object obj = getValueAtImpl(i, 1);

                    if (obj instanceof PmRendererStatRatio)
                    {
                        // The float is scaled to tenths and then rounded to a whole number. For
                        // example, 3.7 is stored as 37.
                        float rawValue = getLongValueB(obj);
                        long floatValue = Math.round(rawValue * 10.0);
                        // The unavailable marker stores a zero baseline so it is never subtracted.
                        if (rawValue == NA_VALUE)
                        {
                            baseline[i] = 0;
                        }
                        else
                        {
                            baseline[i] = floatValue;
                        }
                    }
                }
            }
            catch (Exception e)
            {
                // Any failure while sampling the optics rows shows the not-allowed error, and the
                // table is still refreshed with whatever rows were captured.
                ErrorMsg.displayError(getFrame(),
                        EMC.EID_REQUESTED_ACTION_NOT_ALLOWED);
            }

            fireTableDataChanged();
        }
    }

    /**
     * @param val
     *            the new line models
     */
    public void refreshMyLines(InterfaceModel[] val)
    {
        // Only swaps the line list; the displayed layers stay as they are until the next
        // setChoice.
        lineModels = val;
    }

    private void initBaseline()
    {
        // Keeps an existing array even if the row count has changed since it was made.
        if (baseline == null)
        {
            baseline = new long[getRowCount()];
        }
    }

    protected void resetBaseline()
    {
        // Discards every stored baseline, leaving zeros sized to the current row count.
        baseline = new long[getRowCount()];
    }

    private Frame getFrame()
    {
        // Takes the application frame from the first line's node; with no lines the error dialog
        // gets a null frame.
        if ((lineModels != null) && (lineModels.length > 0))
        {
            return lineModels[0].getNodeModel().getUiToolkit()
                    .getApplicationFrame();
        }
        else
        {
            return null;
        }
    }

    protected int getCurChoice()
    {
        // Returns the choice last passed to setChoice for the layer returned by getCurLayer.
        return curChoice;
    }

    protected int getCurLayer()
    {
        // Returns the layer index last passed to setChoice.
        return curLayer;
    }

}
