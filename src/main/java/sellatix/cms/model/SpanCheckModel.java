/*
 * Models the span-loss check for one side of a node. Measured loss and resolution come from the
 * optical setup's span-loss list, held in a cached holder and matched by side. Minimum and maximum
 * expected loss come from two ANS parameter models found by side and type. Values arrive as
 * integers in tenths and are shown as decimal strings, or "N/A" when absent. init registers for
 * optical-setup events at obsIndex and locates the parameter models; dispose and destroy release
 * them. Each incoming event sets the calculation status and passes on a deleted, changed or added
 * notification. calculateSpanLoss asks the setup to recompute, and writes go through the node's
 * ANS manager.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Event.eUpdateType;
import sellatix.cms.idl.OpticsTopology.eNodeSide;
import sellatix.cms.idl.OpticsTopology.eParamType;
import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.idl.OpticsTopology.sSpanLossInfo;
import sellatix.cms.idl.OpticsTopology.xCannotPerform;
import sellatix.cms.model.event.IObjectMessageInfo;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class SpanCheckModel extends Model {

    private NodeModelDelegate nmd;
    protected static final SDebug db = new SDebug( "SpanCheckModel" );
    private EventDispatcher dispatcher;
    private eNodeSide nodeSide = null;
    /**
     * Index used both to register with the dispatcher and, through getIdx, to unregister, so it
     * must stay the same between init and dispose.
     */
    private int obsIndex;

    /**
     * Selectors passed to getSpanAttribute to choose which raw tenths value to read.
     */
    private static final int MEASURED_SPAN_LOSS = 0;
    private static final int EXPECTED_MIN_SPAN_LOSS = 1;
    private static final int EXPECTED_MAX_SPAN_LOSS = 2;
    private static final int RESOLUTION = 3;
    private static final int DIFFERENCE = 4;
 
    public static final String UNDEFINED = "N/A";

    /**
     * Set true by a change event or when a measured value is found, and set false by a delete
     * event, an undefined measured value, or a failed calculation.
     */
    private boolean calcResponseStatus = false;

    /**
     * Sentinel that marks a missing value, whether it comes from the server data or from
     * getSpanAttribute itself.
     */
    private static final int VAL_UNDEF = -1000000;
    private AnsParamModel spanMinExpElem;
    private AnsParamModel spanMaxExpElem;
    private sParameterKey spanExpKey;

    public int getIdx()
    {
        return obsIndex;
    }

    SpanCheckModel(NodeModelDelegate nmd, eNodeSide nodeSide, int index)
    {
        super(db);
        this.nmd = nmd;
        this.nodeSide = nodeSide;
        this.obsIndex = index;
        this.dispatcher = null;
        // Both holders are created here, before init, so the getters and updateLocal can use them
        // right after construction.
        calcSpanLossRef = new CalculateSpanLoss(this.nmd, "SpanCheckModel::CalculateSpanLoss");
        spanLossInfoRef = new SpanLossInfo(this.nmd, "SpanCheckModel::SpanLossInfo");
    }
    
    protected void updateLocal()
    {
        // The span-loss holder is updated before the base class's local update runs.
        spanLossInfoRef.update();
        super.updateLocal();
    }

    public void forceUpdate()
    {
        // localInit runs first so that parameter models missing at init are looked up again.
        // setChanged only marks the model; observers are not notified here.
        localInit();
        updateLocal();
        setChanged();
    }

    public static final String[] sides = { "Unknown", "East", "West" };

    public String getSide()
    {
        // The side's integer value indexes the names, so value 1 gives "East" and value 2 gives
        // "West".
        return sides[nodeSide.value()];
    }

    public synchronized void update(Observable from, Object arg)
    {
        if (db.on())
            db.println("Got update from " + from + " arg=" + arg);
        if (from instanceof CmsObservable)
        {
            int val;
            // The argument is either message info or a bare Integer; any other type fails the
            // cast.
            if( arg instanceof IObjectMessageInfo )
                val = ((IObjectMessageInfo) arg).getUpdateType();
            else
                val = ((Integer) arg).intValue();
            if( db.on() )
                db.println( "update(): this=" + this + ", From=" + from +
                            ", arg=" + EnumStrings.getStrings( eUpdateType.class )[val] );
            // val indexes the eUpdateType names, as the debug line shows. 0 becomes DELETED, 1
            // becomes CHANGED after refreshing local data, and 2 becomes ADDED. Other values are
            // ignored.
            switch (val)
            {
            case 0:
                calcResponseStatus = false;
                setChanged();
                notifyObservers(ModelUpdateType.DELETED);
                break;
            case 1:
                calcResponseStatus = true;
                updateLocal();
                setChanged();
                notifyObservers(ModelUpdateType.CHANGED);
                break;
            case 2:
                setChanged();
                notifyObservers(ModelUpdateType.ADDED);
                break;
            }
        } else
        {
            if( db.on() )
                db.println("update(): Unrecognized Observable = "+ from + ", arg = "+ arg );
        }
    }

    public void init()
    {
        super.init0();
        dispatcher = nmd.getDispatcher();
        if (dispatcher != null)
        {
            // With no dispatcher, no event registration happens, but the parameter models are
            // still located.
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalSetup, getIdx(), this);
        }
        localInit();
    }
    
    private void localInit()
    {
        // Skipped once both parameter models are known; otherwise the whole parameter list is
        // scanned again.
        if( spanMinExpElem != null && spanMaxExpElem != null )
            return;
        AnsParamModel aModel[] =
            nmd.getANSManager().getNeANSModel().getAnsParamList();
        boolean foundMin = false;
        boolean foundMax = false;
        // Stops as soon as both the minimum and the maximum entry for this side are found. The
        // spanExpKey field is left holding the last key examined.
        for (int i = 0; i < aModel.length && !(foundMin && foundMax); i++)
        {
            spanExpKey = aModel[i].getParamKey();
            // Only keys for this model's side are considered; keys of other types on the same side
            // are passed over.
            if( spanExpKey != null && spanExpKey.side == nodeSide )
            {
                if ( spanExpKey.type == eParamType.TY_MINEXPSPANLOSS )
                {
                    spanMinExpElem = aModel[i];
                    spanMinExpElem.addObserver(this);
                    foundMin = true;
                }
                else if ( spanExpKey.type == eParamType.TY_MAXEXPSPANLOSS )
                {
                    spanMaxExpElem = aModel[i];
                    spanMaxExpElem.addObserver(this);
                    foundMax = true;
                }
            }
        }
    }
    
    public void dispose()
    {
        // Unregisters with the same object type and index used in init.
        if (dispatcher != null)
        {
            dispatcher.deleteObserver(ObjectType.ObjectDwdmOpticalSetup, getIdx(), this);
            dispatcher = null;
        }
        if (spanMinExpElem != null)
        {
            spanMinExpElem.deleteObserver(this);
            spanMinExpElem = null;
        }
        if (spanMaxExpElem != null)
        {
            spanMaxExpElem.deleteObserver(this);
            spanMaxExpElem = null;
        }

        // A failure while disposing the holder is logged rather than thrown, so that super.dispose
        // still runs.
        if( spanLossInfoRef != null )
            try { spanLossInfoRef.dispose(); }
            catch( Exception _e )
            {
                db.println( "Unexpected exception occurred while trying to dispose " +
                            spanLossInfoRef );
                if( db.on() )
                    db.printStackTrace( _e );
            }
        super.dispose();
    }

    public void destroy()
    {
        // The references are not cleared here, and dispose nulls them, so destroy after dispose
        // leaves the parameter models untouched.
        if (spanMinExpElem != null)
            try { spanMinExpElem.destroy(); }
            catch( Exception _e )
            {
                db.println( "Unexpected exception occurred while trying to destroy " +
                            spanMinExpElem );
                if( db.on() )
                    db.printStackTrace( _e );
            }
        if (spanMaxExpElem != null)
            try { spanMaxExpElem.destroy(); }
            catch( Exception _e )
            {
                db.println( "Unexpected exception occurred while trying to destroy " +
                            spanMaxExpElem );
                if( db.on() )
                    db.printStackTrace( _e );
            }
        super.destroy();
    }

    public INodeModel getNodeModel()
    {
        return nmd;
    }

    public String getMeasuredSpanLoss()
    {
       
        // Raw values are tenths: 235 becomes "23.5". This getter also updates calcResponseStatus
        // as a side effect.
        int i = getSpanAttribute(MEASURED_SPAN_LOSS);
        String slover = "N/A";
        if (i !=VAL_UNDEF)
        {
            calcResponseStatus = true;
            slover = Float.toString(i / 10.0f);
	}
        else
            calcResponseStatus = false;
	return slover;
    }

    private CalculateSpanLoss calcSpanLossRef;
        
    public void calculateSpanLoss() throws CannotPerform
    {
        try{
            // A server refusal clears the success flag and is rethrown as the model's own
            // CannotPerform.
            calcSpanLossRef.setValue();
        }
        catch(xCannotPerform ex){
            calcResponseStatus = false;
            throw new CannotPerform("calculateSpanLoss Error");
        }
    }
    
    private class CalculateSpanLoss extends NonCachedValue
    {
        public CalculateSpanLoss(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected void setValue() throws xCannotPerform
        {
            if( db.on )
                db.println( getClass() + "::getValue" );
            // Asks the optical setup to recalculate span loss for this model's side.
            node.getIorRepository().getDwdmOpticalSetupRef().calulateSpanLoss(nodeSide);
        }
        public Object outer() { return SpanCheckModel.this; }
    }
    
    // Returns Min and Max expected Span Loss values and the
    // Measured Span loss (UNDEFINED if not available)
    private SpanLossInfo spanLossInfoRef;
    /**
     * Returns {min expected, max expected, measured}. If no entry exists for this side, all three
     * are "N/A". The measured value is formatted here directly, while min and max come from the
     * parameter models even when they are missing, in which case they are "N/A".
     */
    public String [] getSpanLoss()
    {
        String [] sloss = new String [3];
        
        // Get Values from ObjectDwdmOpticalSetup:
        sSpanLossInfo spanLoss = getSpanLossInfo();
        if (spanLoss != null)
        {
            if (spanLoss.value == VAL_UNDEF)
                sloss[2] = UNDEFINED;
            else
                sloss[2] = 
                                Float.toString(spanLoss.value / 10.0f);
            // Get Expceted Span Loss values from ObjectANSParams:
            sloss[0] = getMinExpectedSpanLoss();
            sloss[1] = getMaxExpectedSpanLoss();
        }
        else
        {
            sloss[0] = UNDEFINED;
            sloss[1] = UNDEFINED;
            sloss[2] = UNDEFINED;
        }
        return sloss;
    }
 
    public String getExpectedSpanLoss()
    {
        // Always returns "N/A"; no single expected value is read.
        return UNDEFINED;
    }
    
    public String getMinExpectedSpanLoss()
    {
        int i = getSpanAttribute(EXPECTED_MIN_SPAN_LOSS); 
        String slover = UNDEFINED;
        if (i !=VAL_UNDEF)
            slover = Float.toString(i / 10.0f);       
	return slover;
    }
    
    public String getMaxExpectedSpanLoss()
    {
        int i = getSpanAttribute(EXPECTED_MAX_SPAN_LOSS); 
        String slover = UNDEFINED;
        if (i !=VAL_UNDEF)
            slover = Float.toString(i / 10.0f);       
	return slover;
    }
    
    public void setExpectedSpanLoss(String valueAsString)
        throws EMCProvisionError
    {
        // The same value is written as both the minimum and the maximum.
        setMinExpectedSpanLoss(valueAsString);
        setMaxExpectedSpanLoss(valueAsString);
    }
    
    public void setMinExpectedSpanLoss(String valueAsString)
        throws EMCProvisionError
     {
        // Parses the text, scales it to tenths and truncates toward zero: "23.57" gives 235.7,
        // stored as 235. Non-numeric text throws NumberFormatException. localInit must already
        // have found the minimum parameter model.
        int newValue = (int)(Float.parseFloat(valueAsString) * 10.0f); 
        nmd.getANSManager().getNeANSModel().setParam(spanMinExpElem.getParamKey(), newValue);
    }
    
    public void setMaxExpectedSpanLoss(String valueAsString)
        throws EMCProvisionError
     {
        int newValue = (int)(Float.parseFloat(valueAsString) * 10.0f); 
        // Same scaling as the minimum setter, written to the maximum parameter's key.
        nmd.getANSManager().getNeANSModel().setParam(spanMaxExpElem.getParamKey(), newValue);
    }
    
    public String getResolution()
    {
        int i = getSpanAttribute(RESOLUTION);
        String res = UNDEFINED;
        // Resolution is also in tenths, so 5 becomes "0.5".
        if (i != VAL_UNDEF)
            res = Float.toString(i / 10.0f );
	return res;
    }
    
    public String getDifference()
    {
        int i = getSpanAttribute(DIFFERENCE);
        String res = UNDEFINED;
        if (i !=VAL_UNDEF)
             res = Float.toString(i / 10.0f);
	return res;
    }
    
    /*
     * getNodeSide
     */
    eNodeSide getNodeSide()
    {
        return nodeSide;
    }
    
    /*
     * getSpanAttribute
     */
    private int getSpanAttribute(int attNo)
    {
        // Returns the sentinel when the source data is missing or the selector has no case below.
        int attValue = VAL_UNDEF;
        switch (attNo)
        {
            case MEASURED_SPAN_LOSS:    
                sSpanLossInfo spanLoss = getSpanLossInfo();
                if (spanLoss != null)
                {
                    attValue = spanLoss.value;
                }
                
                break;
        
            case EXPECTED_MIN_SPAN_LOSS: 
                if (spanMinExpElem != null)
                    attValue = spanMinExpElem.getParamInfo().value.currentValue;
                break;
                
            case EXPECTED_MAX_SPAN_LOSS:
                if (spanMaxExpElem != null)
                    attValue = spanMaxExpElem.getParamInfo().value.currentValue;
                break;
                
            case RESOLUTION:
                spanLoss = getSpanLossInfo();
                if (spanLoss != null)
                {
                    attValue = spanLoss.resolution;
                }
                break;
       
        }
        return attValue;
    }
    
    /*
     * getSpanLossInfo
     */
    private sSpanLossInfo getSpanLossInfo()
    {
        sSpanLossInfo sloss[] = null;
        try
        {
            // A UserException from the holder is turned into an unchecked exception by doUnknown
            // and thrown.
            sloss = (sSpanLossInfo[]) spanLossInfoRef.get();
        } catch ( UserException _ue )
        {
            throw NodeModelDelegate.doUnknown(db, "getSpanLossInfo", _ue);
        }
        // Returns the first entry whose side matches this model's side.
        for (int i = 0; i < sloss.length; i++)
        {
            if (sloss[i].side == nodeSide)
                return sloss[i];
        }
       
        // no span loss info
        return null;
    } 

    public boolean isCalcSuccessful()
    {
        return calcResponseStatus;
    }
    
    /**
     * Cached holder for the whole span-loss list for all sides; getValue fetches it from the
     * optical setup.
     */
    private class SpanLossInfo extends CachedValue
    {
        public SpanLossInfo(NodeModelDelegate nmd, String name)
        {
            super(nmd, name);
        }

        protected Object getValue() throws UserException
        {
            if( db.on )
                db.println( getClass() + "::getValue" );
            return node.getIorRepository().getDwdmOpticalSetupRef().getSpanLoss();
        }
        /**
         * Builds a new array of new sSpanLossInfo structs with the same index, side, resolution
         * and value, so the copies share no struct with the held value. The held value must be an
         * object array of sSpanLossInfo.
         */
        protected Object cloneValue()
        {
            sSpanLossInfo values[] = null;
            Object inValue = value;
            values = new sSpanLossInfo[((Object[]) inValue).length];

            for (int i=0; i < values.length; i++)
            {
                sSpanLossInfo cur = (sSpanLossInfo)(((Object[])inValue)[i]);
                values[i] = new sSpanLossInfo(cur.index, cur.side, cur.resolution, cur.value );
            }
            return values;
        }
        public Object outer()
        {
            return SpanCheckModel.this;
        }
    }
}
