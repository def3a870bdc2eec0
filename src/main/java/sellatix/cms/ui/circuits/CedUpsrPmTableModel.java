/*
 * Builds a table of protection-switch counts for the selectors of one network circuit, with one
 * row per selector and columns for the node name plus the current and earlier registers.
 * rebuildSelectors probes each selector and fills three parallel arrays of the same length:
 * models, upsrIndex and supported. It also sizes the statsVal cache. getValueAtImpl fills that
 * cache lazily from the selector's counters for currInterval. tossData empties the cache, rebuilds
 * the rows and resets the baseline when the interval changed or a reset was requested.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.HoPathDefModel;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.IHoConnectionModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoConnectionModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPmStat;
import sellatix.cms.model.UpsrSelector;
import sellatix.cms.model.circuits.NetCircuitModel;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ui.AbstractPmTableModel;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CedUpsrPmTableModel extends AbstractPmTableModel
{
	SDebug db = new SDebug("CedUpsrPmTableModel");
	/**
	 * Result codes of supportsSwitchCounts. A SUPPORT_SWCOUNTS selector gets a row with values, a
	 * NO_SUPPORT_SWCOUNTS selector gets a row that shows only its name, and an
	 * EXCEPTION_IN_SWCOUNTS selector gets no row.
	 */
	protected static final int SUPPORT_SWCOUNTS = 0;
	protected static final int NO_SUPPORT_SWCOUNTS = 1;
	protected static final int EXCEPTION_IN_SWCOUNTS = 2;
	// State:
	private INetCircuit circuit;
	private IConnectionModel[] models;
	private boolean[] supported;
	/**
	 * Each entry is "Only Selector", "First Selector" or "Second Selector". It chooses both the
	 * suffix on the node name and whether forward or reverse counts are read.
	 */
	private String[] upsrIndex;
	/**
	 * currInterval is passed as the interval type to every counter call. prevInterval lets
	 * tossData see that the interval changed.
	 */
	private int currInterval;
	private int prevInterval;
	private boolean resetTrigger = false;
	/**
	 * Column c (c >= 1) shows register c-1, so "Curr" is register 0 and "Prev-31" is register 32.
	 */
	private static final String[] COLUMNS = new String[]
	{ "Node",
	"Curr",
	"Prev",
	"Prev-1",
	"Prev-2",
	"Prev-3",
	"Prev-4",
	"Prev-5",
	"Prev-6",
	"Prev-7",
	"Prev-8",
	"Prev-9",
	"Prev-10",
	"Prev-11",
	"Prev-12",
	"Prev-13",
	"Prev-14",
	"Prev-15",
	"Prev-16",
	"Prev-17",
	"Prev-18",
	"Prev-19",
	"Prev-20",
	"Prev-21",
	"Prev-22",
	"Prev-23",
	"Prev-24",
	"Prev-25",
	"Prev-26",
	"Prev-27",
	"Prev-28",
	"Prev-29",
	"Prev-30",
	"Prev-31" };
	/**
	 * Cached cells indexed by [row][register]. A null entry has not been fetched yet.
	 */
	private Object[][] statsVal;

	/**
	 * setIntervalType(0) on fresh fields leaves both intervals at 0, so the first tossData sees no
	 * interval change.
	 */
	public CedUpsrPmTableModel(NetCircuitModel model) 
	{
		setColNames(COLUMNS);
		circuit = model.getNetCircuit();
		prevInterval = 0;
		currInterval = 0;
		setIntervalType(0);
		rebuildSelectors();
	}

	/**
	 * Example: selector A is supported, has a second selector and has the reverse-count feature,
	 * so it gives two rows, "First Selector" and "Second Selector". B lacks the counter method and
	 * gives one "Only Selector" row. C throws and gives no row. The result is newLength = 3.
	 */
	protected synchronized void rebuildSelectors()
	{
		if(db.on())
			db.println("rebuild selectors!");
		List selectors = CedUpsrTableModel.getConnectionModels(circuit);
		models = null;
		statsVal = null;
		int newLength = 0;
		ArrayList tmpModels = new ArrayList();
		ArrayList tmpSupported = new ArrayList();
		ArrayList tmpUpsrIndex = new ArrayList();
		for(int i = 0; i < selectors.size(); i++)
		{
			IConnectionModel selector = (IConnectionModel)selectors.get(i);
			if(selector == null)
			{
				db.println("Index #"+i+" has a null UPSR/SNCP"+
						" Selector!");
				continue;
			}
			int tmpSwReturnCode = supportsSwitchCounts(selector);
			if(db.on())
				db.println(selector+" return code is "+tmpSwReturnCode);
			if(tmpSwReturnCode == SUPPORT_SWCOUNTS)
			{
				newLength++;
				tmpModels.add(selector);
				// Each supported selector is added here only once. Both of its rows are still
				// marked supported, because supported[i] is later found by a contains lookup.
				tmpSupported.add(selector);
				tmpUpsrIndex.add("Only Selector");

				//do we have a second selector? if so,
				// fix the label (since there's a 1st one)
				//and add an entry for the second.
				if(CircuitMapUtil.connectionHasSecondSelector(selector))
				{
					INodeModel myNMD = null;
					try
					{
						// If the node lookup or the feature check throws, the error is logged, the
						// first row keeps its "Only Selector" label and no second row is added.
						myNMD = ((IConnectionModel)selectors.get(i)).
							getNodeModel();
						if(Feature.provides(myNMD,
									Feature.UPSR_REVERSE_SWITCH_COUNTS))
						{
							//fix label for previous selector:
							tmpUpsrIndex.set(tmpUpsrIndex.size()-1,
									"First Selector");

							//ADD SECOND ENTRY
							//turn my switch into 2, if this NMD supports it
							tmpModels.add(selector);
							tmpUpsrIndex.add("Second Selector");
							newLength++;
						}
					} catch(Exception ex) {
						db.println("Error with myNMD="+myNMD);
						db.printStackTrace(ex);
					}
				}
			}
			else if(tmpSwReturnCode == NO_SUPPORT_SWCOUNTS)
			{
				tmpModels.add(selector);
				newLength++;
				tmpUpsrIndex.add("Only Selector");
			}
		}
		if(db.on())
			db.println("rebuilt selectors, newLength="+newLength);
		// newLength is raised on every tmpModels.add, so it equals tmpModels.size() and the copy
		// loop fills each array exactly.
		models = new IConnectionModel[newLength];
		upsrIndex = new String[newLength];
		supported = new boolean[newLength];
		if(db.on())
			db.println(" rowCount="+getRowCount());
		for(int i = 0; i < tmpModels.size(); i++)
		{
			models[i] = (IConnectionModel)tmpModels.get(i);
			upsrIndex[i] = (String)tmpUpsrIndex.get(i);
			supported[i] = tmpSupported.contains(models[i]);
		}
		// numRegisters comes from the superclass and gives every row one cache slot per register.
		statsVal = new Object[models.length][numRegisters];
	}

    /**
     * Probes the selector by reading register 0 of interval 0. AbstractMethodError means the
     * implementing class lacks the counter method, which gives NO_SUPPORT. An unknown selector
     * type or any other exception gives EXCEPTION. A null selector falls through as SUPPORT.
     */
    private int supportsSwitchCounts(IConnectionModel thisSelector)
    {
        int returnCode = SUPPORT_SWCOUNTS;
        if(thisSelector != null)
        {
        	try {
                if(thisSelector instanceof UpsrSelector)
                {
                    ((UpsrSelector)thisSelector).getSwitchCountStat(
                            0, (short) 0);
                }
                else if(thisSelector instanceof IHoConnectionModel)
                {
                    ((IHoConnectionModel)thisSelector).getSwitchCount(
                        0, (short) 0);
                }
                else if(thisSelector instanceof ILoConnectionModel)
                {
                    ((ILoConnectionModel)thisSelector).getSwitchCount(
                        0, (short) 0);
                }
                else
                {
                    if(db.on())
                    {
                        db.println("error determining selector type; it is "+
                            thisSelector);
                    }
                    returnCode = EXCEPTION_IN_SWCOUNTS;
                }
            } catch(AbstractMethodError e) {
                returnCode = NO_SUPPORT_SWCOUNTS;
            } catch(Exception ex) {
                db.println("Exception in switchCounts, selector="+thisSelector);
                if(db.on())
                    db.printStackTrace(ex);
                returnCode = EXCEPTION_IN_SWCOUNTS;
            }
        }
        return returnCode;
    }

	/**
	 * Describes the physical high-order path for pathDef. For a low-order model the high-order
	 * path is looked up from the node's connection models and the low-order number is added.
	 * pathDef must match the model's type or the cast fails.
	 */
	private String dumpPathInfo(int i, Object pathDef)
	{
		IConnectionModels cm = models[i].getNodeModel().getConnectionModels();
		if(models[i] instanceof IHoConnectionModel)
		{
			IHoPathDefModel hoPD = (IHoPathDefModel)pathDef;
			return "getPhysicalHo(): "+
				HoPathDefModel.physicalHo(hoPD);
		}
		else if(models[i] instanceof ILoConnectionModel)
		{
			ILoDefModel loPD = (ILoDefModel)pathDef;
			IHoPathDefModel tmpPD = cm.getHoPathDef(loPD);
			ILoNum loNum = loPD.getLoNum();
			return "getPhysicalHo(): "+
				HoPathDefModel.physicalHo(tmpPD)+
				" - "+loNum.dumpString();
		}
		else
		{
			return "Unknown Model Type: "+
				models[i].getClass();
		}
	}

	/**
	 * Calls clearSwitchCountStat once per row for the current interval, so a selector with two
	 * rows is cleared twice. Cached cells are not dropped here; they refresh on the next tossData.
	 */
	public void clearStats()
	{
		for(int i = 0; i < models.length; i++)
		{
			IConnectionModel selector = models[i];
			if(db.on())
			{
				db.println("Going to clear stats on NodeModel: "+
					selector.getNodeModel().getName());
				db.println("\tinstance of Class: "+selector.getClass());
				// Any selector that is not high-order is cast to the low-order interface for this
				// debug line.
				final boolean isHo = selector instanceof IHoConnectionModel;
				db.println("\tconnection type: "+(isHo?
					((IHoConnectionModel)selector).getConnectionType():
					((ILoConnectionModel)selector).getConnectionType()
					));
				IConnectionModels cm = selector.getNodeModel().getConnectionModels();
				//path details are only dumped for ho selectors:
				if(isHo)
				{
					IHoConnectionModel hoSelector =
						(IHoConnectionModel)selector;
					IHoPathDefModel[] ignorePD = hoSelector.getPaths();
					db.println("\tWorking Path/getPaths[0]: "+
						CedUpsrTableModel.getPathString(cm,
							ignorePD[0], isHo));
					db.println("\tProtect Path/getPaths[1]: "+
						CedUpsrTableModel.getPathString(cm,
							ignorePD[1], isHo));
					ignorePD = hoSelector.getActivePaths();
					db.println("\tActivePath: "+
						CedUpsrTableModel.getPathString(cm,
							ignorePD[0], isHo));
				}
			}
			// Rows marked unsupported are skipped, and so are supported non-UpsrSelector rows, for
			// which only a debug message is printed.
			if(supported[i])
			{
				//only UpsrSelector models can clear their switch counts
				if(selector instanceof UpsrSelector)
				{
					((UpsrSelector)selector).clearSwitchCountStat(currInterval);
				}
				else
				{
					if(db.on())
					{
						db.println("Can't clear row "+i+" because model "+
								"supports stats, but not clearing stats.");
					}
				}
			}
		}
	}

	public int getRowCount() 
	{ 
		return models.length; 
	}

	public Object getValueAtImpl(int rowIndex, int colIndex)
	{
		if(colIndex == 0) //Node Name
		{
			// Only "First Selector" and "Second Selector" rows get a selector description, with
			// true for the first and false for the second. "Only Selector" rows show just the node
			// name.
			IConnectionModel selector = models[rowIndex];
			String s = selector.getNodeModel().getName();
			if(upsrIndex[rowIndex].equals("First Selector"))
			{
				s += " ("+CircuitMapUtil.getSelectorString(
					selector, true, db)+")";
			}
			else if(upsrIndex[rowIndex].equals("Second Selector"))
			{
				s += " ("+CircuitMapUtil.getSelectorString(
					selector, false, db)+")";
			}
			if(!supported[rowIndex])
			{
			}
			return s;
		}
		// Unsupported rows have empty counter cells.
		if(!supported[rowIndex])
			return null;
		// Example: column 3 ("Prev-1") reads register 2.
		int i = colIndex - 1;
		if(statsVal[rowIndex][i] == null)
		{
			// UpsrSelector cells hold the returned stat object. Second-selector rows read the
			// reverse count.
			if(models[rowIndex] instanceof UpsrSelector)
			{
				if(upsrIndex[rowIndex].equals("Only Selector")
						|| upsrIndex[rowIndex].equals("First Selector"))
				{
					statsVal[rowIndex][i] = ((UpsrSelector)
						models[rowIndex]).getSwitchCountStat(
								currInterval, (short) i);
				}
				else
				{
					statsVal[rowIndex][i] =
						((UpsrSelector) models[rowIndex]).
						getReverseSwitchCountStat(currInterval, (short) i);
				}
			}
			else
			{
				// A high- or low-order model returns a plain int, which is stored as an Integer.
				// Any other type stores -1.
				int val = -1;
				if(models[rowIndex] instanceof IHoConnectionModel)
				{
					val = (((IHoConnectionModel)models[rowIndex]).
						getSwitchCount(currInterval, (short) i));
				}
				else if(models[rowIndex] instanceof ILoConnectionModel)
				{
					val = (((ILoConnectionModel)models[rowIndex]).
						getSwitchCount(currInterval, (short) i));
				}
				statsVal[rowIndex][i] = new Integer(val);
			}
		}
		return statsVal[rowIndex][i];
	}

    /**
     * Expects the cell to be an IPmStat and returns its count.
     */
    public long getLongValue(Object exData)
    {
		return ((IPmStat)exData).getCnt();
	}

    public Object setLongValue(Object exData, long val)
    {
		// The new value is narrowed to int before a fresh stat is built from exData.
		return ((IPmStat)exData).createPmStat((int)val);
	}


	/**
	 * Only records the change. Cached values stay until tossData, which compares the two fields.
	 */
	public void setIntervalType(int intType)
	{
		prevInterval = currInterval;
		currInterval = intType;
	}

	public void destroy()
	{
		//nothing to release
	}

	public void tossData()
	{
		if(statsVal != null)
		{
			// Every cached cell is cleared before the rows are rebuilt. rebuildSelectors then
			// replaces the array anyway.
			for(int i = 0; i < statsVal.length; i++)
				for(int j = 0; j < numRegisters; j++)
					statsVal[i][j] = null;
		}
		else
		{
			if(db.on())
			{
				db.println("statsVal[][] is null!");
			}
		}
		rebuildSelectors();
		// After an interval change prevInterval is brought level, so the reset happens once per
		// change.
		if(prevInterval != currInterval)
		{
			if(db.on())
			{
				db.println("Changing interval from "+prevInterval+
					" to "+currInterval+".");
			}
			prevInterval = currInterval;
			resetTrigger = true;
		}
		// A reset comes either from an interval change or from setResetTrigger, and the flag is
		// cleared once the reset is done.
		if(resetTrigger)
		{
			if(db.on())
				db.println("In tossData(), resetting baseline.");
			resetBaseline();
			resetTrigger = false;
		}
	}

	public void setResetTrigger()
	{
		//the baseline is reset on the next tossData()
		resetTrigger = true;
	}

    /**
     * Maps each node to how many rows it has, leaving out UpsrSelector rows. A node whose two rows
     * come from one selector counts 2. Nodes that cannot be found, or whose lookup throws, are
     * left out.
     */
    public Map getPartialPmSupportNodes()
    {
        if(db.on())
            db.println("asked to get partial pm support nodes.");
        Map nodes = new HashMap();
        if(models != null)
        {
            for(int i = 0; i < models.length; i++)
            {
                INodeModel node = null;
                if(models[i] == null)
                    continue;
                //UpsrSelector entries are not counted
                if(models[i] instanceof UpsrSelector)
                    continue;
                try
                {
                    node = models[i].getNodeModel();
                } catch(Exception ex) {
                    db.printStackTrace(ex);
                }
                if(node == null)
                    continue;
                Integer count;
                if(nodes.containsKey(node))
                {
                    count = (Integer)nodes.get(node);
                    count = new Integer(count.intValue() + 1);
                } else {
                    count = new Integer(1);
                }
                nodes.put(node, count);
            }
        }
        if(db.on())
        {
            Object[] keys = nodes.keySet().toArray();
            for(int i = 0; i < keys.length; i++)
            {
                Integer val = (Integer)(nodes.get(keys[i]));
                db.println(keys[i]+"\t"+val.intValue());
            }
        }
        return nodes;
    }
}
