/*
 * Resolves named default values for a node and keeps resolved strings in a map. get checks the map
 * first, then a fixed set of legacy node defaults read from the delegate and its NeDefaultsModel.
 * Next comes the NE's client default, read through the base class by getNonCached. Last comes the
 * defaults manager's element under "CTC", then "NodeDefaults" persistence. set hands the value to
 * the base class and then empties the map, so later reads resolve again.
 */
package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Node.Defaults;
import sellatix.cms.idl.Node.xNoSuchDefault;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.model.EMCProvisionError;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.util.SDebug;

import java.util.HashMap;
import java.util.Map;

import org.omg.CORBA.UserException;

public class ClientDefaultsCachedValues extends NonCachedValue {

    // cache of resolved default values, keyed by default name;
    // emptied whenever a value is set
    private Map defaultValueCache = new HashMap();
    
    private NodeModelDelegate nmd;
    private SDebug db;

    
    

    /**
     * Package-private; the caller supplies the debug channel used for all logging here.
     */
    ClientDefaultsCachedValues (NodeModelDelegate nmd, SDebug db) {
        super(nmd);

        this.nmd = nmd;
        this.db  = db;
    }
    


    /**
     * Expects an Object[] holding the default name at [0] and its new value at [1], both Strings,
     * which go to setClientDefault on the node's Defaults reference.
     */
    protected void setValue (Object val) throws UserException {

        Object[] blob = (Object[]) val;
        getNodeDefaultsRef().setClientDefault((String) blob[0], (String) blob[1]);
    }    


    
    /**
     * val is the default name, looked up on the node's Defaults reference.
     */
    protected Object getValue (Object val) throws xNoSuchDefault, xProvisionError {
        return getNodeDefaultsRef().getClientDefault((String)val);
    }


    
    /**
     * Returns the stored value, so callers can cache and assign in one expression; the map is
     * recreated if it is null.
     */
    private String cache (String name, String value) {
        if (defaultValueCache == null) {
            defaultValueCache = new HashMap();
        }
        
        defaultValueCache.put(name, value);
        
        return value;
    }



    
    /**
     * Only an element that exists and is flagged as a displaced property counts; otherwise
     * NoSuchDefault is thrown. A numerically enumerated element yields its enum number as text
     * (enum value 3 gives "3"), and any other element yields its raw value.
     */
    private String helpGetInitialClientDefaultValue (String persistence, String name)
    throws NoSuchDefault
    {
        String value = "-1";

        DefaultsElement element = nmd.getDefaultsManager().getElement(persistence, name);
        if (element != null && element.isDisplacedProperty()) {
            db.info("helpGetInitialClientDefaultValue(): " + element.getFullName() + " result is >>" + element.getValue() + "<<");

            if (element.isNumericallyEnumerated()) {
                value = Integer.toString(element.getEnumValue());
            }
            else {
                value = element.getValue();
            }
        }  
        else {
            db.severe("helpGetInitialClientDefaultValue(): no such client default: " + name);
            throw new NoSuchDefault();
        }

        return value;
    }
    
    


    /**
     * If the "NodeDefaults" lookup also fails, its NoSuchDefault reaches the caller.
     */
    private String getInitialClientDefaultValue (String name)
    throws NoSuchDefault
    {
        String value = "-1";

        // try the client defaults first, then the node defaults
        try { 
            value = helpGetInitialClientDefaultValue("CTC", name);
        }
        catch (NoSuchDefault nsd) {
            db.info("getInitialClientDefaultValue(): trying node defaults on " + name);

            value = helpGetInitialClientDefaultValue("NodeDefaults", name);
        }

        return value;
    }



    
    /*
     * Return client defaults to caller. nsd is thrown back to
     * the caller if there are no values for the defaults that
     * are being queried.
     */
    private String getClientDefaultValue(String key)
    throws NoSuchDefault
    {
        db.info("getClientDefaultValue(): " + key);
        
        String value = "";

        // The NE's value wins; only a NoSuchDefault from the NE leads to the initial default. Any
        // other exception from the NE lookup, or a non-NoSuchDefault failure in the fallback,
        // becomes NoSuchDefault.
        try {
            value = getNonCached(key);
            db.info("getClientDefaultValue(): " + key + " is a cached client default");
        }
        catch (NoSuchDefault nsd) {
            // no NE override, so fall back to the initial client default
            db.info("getClientDefaultValue(): no NE override: " + nsd.toString());

            try {
                value = getInitialClientDefaultValue(key);
                db.info("getClientDefaultValue(): " + key + " is a non-cached client default");
            }
            catch (NoSuchDefault ctcNsd) {
                db.severe("getClientDefaultValue() initial ctcNsd: " + ctcNsd.toString());
                throw ctcNsd;
            }
            catch (Exception e)
            {
                db.severe("getClientDefaultValue(): unexpected exception " + e.toString());
                throw new NoSuchDefault();
            }
        }
        catch (Exception e) {
            db.severe("getClientDefaultValue(): unexpected exception " + value + " " + e.toString() + " using preferences");
            throw new NoSuchDefault();
        }
        
        // Both NE and initial results are cached, so later gets for this key skip these lookups
        // until set clears the map.
        cache(key, value);     
        
        return value;
    }

    


    /*
     * Handles the legacy node defaults.
     * if nsd is thrown, then it is passed back up to the caller.
     */
    private String getNodeDefaultValue(String key)
    throws NoSuchDefault
    {    
        // Keys must match exactly; any key outside this list throws NoSuchDefault, which makes get
        // fall back to client defaults.
        String value = "-1";
        
        try {
            NeDefaultsModel model = nmd.getNeDefaultsModel();
            
            // Both the UPSR and SNCP keys report the same model value.
            if (key.equals("NODE.circuits.upsr.AllowUpsrOverOnePlusOne") || 
                    key.equals("NODE.circuits.sncp.AllowSncpOverOnePlusOne"))
            {
                value = cache(key, "" + model.allowUpsrOverOnePlusOne());
            }
            else if (key.equals("NODE.circuits.SendPDIP"))
            {
                // Branches that do not call cache, like this one, are read from the delegate again
                // on every get.
                value = "" + nmd.getSendPDIP();
            }
            else if (key.equals("NODE.circuits.State"))
            {
                value = cache(key, "" + model.getDefaultCircuitAdminState().value());
            }
            else if (key.equals("NODE.circuits.upsr.STS_SFBER"))
            {
                // The STS keys pass 2 and the VT keys pass 1 to the same delegate getters.
                value = "" + nmd.getUpsrSfBerLevel(2);
            }
            else if (key.equals("NODE.circuits.upsr.STS_SDBER"))
            {
                value = "" + nmd.getUpsrSdBerLevel(2);
            }
            else if (key.equals("NODE.circuits.upsr.VT_SFBER"))
            {
                value = "" + nmd.getUpsrSfBerLevel(1);
            }
            else if (key.equals("NODE.circuits.upsr.VT_SDBER"))
            {
                value = "" + nmd.getUpsrSdBerLevel(1);
            }
            else if (key.equals("NODE.circuits.upsr.Revertive"))
            {
                value = "" + nmd.getUpsrReversion().getReversionMode();
            }
            else if (key.equals("NODE.circuits.upsr.ReversionTime"))
            {
                value = "" + nmd.getUpsrReversion().getReversionTime();
            }
            else if (key.equals("NODE.circuits.upsr.SwitchOnPDIP") )
            {
                value = "" + nmd.getUpsrSwitchOnPdip();
            }

            else if (key.equals("NODE.protection.1+1.BidirectionalSwitching"))
            {
                value = cache(key, "" + model.getDefOnePlusOneBidir());
            }
            else if (key.equals("NODE.protection.1+1.Revertive"))
            {
                // Stored as "true" or "false", depending on whether the reversion mode equals
                // REVERTIVE_BEHAVIOR; the other Revertive keys work the same way.
                value = cache(key, "" + model.getDefOnePlusOneRev().reversionMode.equals(eReversionMode.REVERTIVE_BEHAVIOR));
            }
            else if (key.equals("NODE.protection.1+1.ReversionTime"))
            {
                value = cache(key, "" + model.getDefOnePlusOneRev().reversionTime);
            }
            else if (key.equals("NODE.protection.1+1.RecoveryGuardTimer"))
            {
                value = cache(key, "" + model.getDefRecoveryGuardTimer().value());
            }
            else if (key.equals("NODE.protection.1+1.VerifyGuardTimer"))
            {
                value = cache(key, "" + model.getDefVerifyGuardTimer().value());
            }
            else if (key.equals("NODE.protection.1+1.DetectionGuardTimer"))
            {
                value = cache(key, "" + model.getDefDetectionGuardTimer().value());
            }
            
            
            else if (key.equals("NODE.protection.blsr.RingRevertive"))
            {
                value = cache(key, "" + model.getDefBlsrRingRev().reversionMode.equals(eReversionMode.REVERTIVE_BEHAVIOR));
            }
            else if (key.equals("NODE.protection.blsr.RingReversionTime"))
            {
                value = cache(key, "" + model.getDefBlsrRingRev().reversionTime);
            }
            else if (key.equals("NODE.protection.blsr.SpanRevertive"))
            {
                value = cache(key, "" + model.getDefBlsrSpanRev().reversionMode.equals(eReversionMode.REVERTIVE_BEHAVIOR));
            }
            else if (key.equals("NODE.protection.blsr.SpanReversionTime"))
            {
                value = "" + model.getDefBlsrSpanRev().reversionTime;
            }

            else if (key.equals("NODE.protection.ycable.BidirectionalSwitching"))
            {
                value = cache(key, "" + model.getDefYCableBidir());
            }
            else if (key.equals("NODE.protection.ycable.Revertive"))
            {
                value = cache(key, "" + model.getDefYCableRev().reversionMode.equals(eReversionMode.REVERTIVE_BEHAVIOR));
            }
            else if (key.equals("NODE.protection.ycable.ReversionTime"))
            {
                value = cache(key, "" + model.getDefYCableRev().reversionTime);
            }
            else
            {
                db.info(key + " is not a legacy node default");
                throw new NoSuchDefault();
            }
        } // end try
        catch (NoSuchDefault nsd) {
            throw nsd;
        }
        catch (Exception e)
        {
            if (db.isInfoEnabled()) {
                db.info("getNodeDefaultValue(): " + e.toString());
                SDebug.printStackTrace(e);
            }

            throw new NoSuchDefault();
        }

        db.info("getNodeDefaultValue(): returning " + value + " for " + key);
        
        return value;
    }


    
    
    /**
     * The Defaults reference is fetched from the IOR repository on every call instead of being
     * held.
     */
    private Defaults getNodeDefaultsRef () {
        return nmd.getIorRepository().getNodeDefaultsRef();
    }

    
    

    /*
     * get the cached value first, then the legacy node default,
     * and if that fails the client default
     */
    protected synchronized String get (String key) throws NoSuchDefault {
        db.info("getDefaultValue(): " + key);

        String value = null;

        // value will be non-null if it has been cached
        if (defaultValueCache != null) {
            value = (String) defaultValueCache.get(key);
        }

        db.info("get(): value from cache " + value);

        // A cached entry bypasses all lookups. For example, the first get("NODE.circuits.State")
        // reads the model and caches the result, and later calls return that text until set clears
        // the map.
        if (value == null) {
            value = "";
            try {
                value = getNodeDefaultValue(key);
                db.info("get(): value from node defaults " + value);
            }
            catch (NoSuchDefault nsd1) {
                // A NoSuchDefault from the client-default lookup propagates to the caller of get.
                value = getClientDefaultValue(key);
                db.info("get(): value from client defaults " + value);
            }
        }

        db.info("get(): final value " + value);

        return value;
    }



    
    /*
     * Get the NE version of the client default
     */
    protected String getNonCached (String key) throws NoSuchDefault, EMCProvisionError {
        // Maps IDL exceptions onto model exceptions: xNoSuchDefault becomes NoSuchDefault,
        // xProvisionError becomes EMCProvisionError carrying the key and the node platform, and
        // any other UserException becomes NoSuchDefault.
        try {
            return (String) super.get(key);
        }
        catch (xNoSuchDefault xnsd) {
            throw new NoSuchDefault();
        }
        catch (xProvisionError xpe) {
            throw new EMCProvisionError(xpe, key, nmd.getPlatform());
        }
        catch (UserException ue) {
            db.severe("getNonCached(): What happened here? " + ue);
            throw new NoSuchDefault();
        }
    }

    


    /**
     * Empties the existing map rather than replacing it.
     */
    protected synchronized void clear () {
        if (defaultValueCache != null) {
            db.fine("clearing default values cache");
            defaultValueCache.clear();
        }
    }



    
    /**
     * Synchronized like get and clear. The map is cleared after the base class accepts the value,
     * so the next get resolves that key again rather than returning the old value.
     */
    public synchronized void set (Object val) throws UserException {
        super.set(val);
        // drop cached values so they are fetched again
        clear();
    }
}
