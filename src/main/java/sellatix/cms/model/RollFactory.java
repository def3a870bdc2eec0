package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.eRollMode;
import sellatix.cms.idl.SonetTopology.sRollCircuitData;
import sellatix.cms.idl.SonetTopology.sStsPathRoll;
import sellatix.cms.idl.SonetTopology.sVtPathRoll;

import java.util.List;

/**
 * Converts roll models into the CORBA structs for STS and VT path rolls.
 */
public class RollFactory {

    /**
     * Gets a STS path <code>sStsPathRoll</code> struct from the 
     * <code>IHoPathRollModel</code> to which it is passed.
     * @return a <code>sStsPathRoll</code> struct for the object passed in
     */
    public static sStsPathRoll getStsPathRoll(IHoPathRollModel model) {
	// Field order must match the sStsPathRoll constructor: from path, to path, roll mode, target
	// circuit, then circuit roll data.
	sStsPathRoll roll =
	    new sStsPathRoll(
		HoPathDefModelFactory.getStsPathDef(model.getRollFromPath()),
		HoPathDefModelFactory.getStsPathDef(model.getRollToPath()),
		eRollMode.from_int(model.getRollMode()),
		CircuitIdFactory.getCircuitId(model.getRollToCircuit()),
		new sRollCircuitData(
		    model.getCircuitRollMode(),
		    model.getNumRolls()));
	return roll;
    }

    /**
     * Gets a STS path <code>sStsPathRoll</code> array from the 
     * <code>IHoPathRollModel</code> objects in the array that is passed in.
     * @param models array of <code>IHoPathRollModel</code> objects
     * @return array of <code>sStsPathRoll</code> structs
     */
    public static sStsPathRoll[] getStsPathRollArray(IHoPathRollModel[] models) {
	// The output array has the input's length and order; an empty input gives an empty array.
	sStsPathRoll[] rolls = new sStsPathRoll[models.length];
	for (int i = 0; i < models.length; i++) {
	    rolls[i] = getStsPathRoll(models[i]);
	}
	return rolls;
    }    


    /**
     * Gets a <code>sVtPathRoll</code> struct from the <code>ILoPathRollModel</code>
     * object to which it is passed.
     * @param model <code>ILoPathRollModel</code> object
     * @return a <code>sVtPathRoll</code> struct for the object passed in
     */
    public static sVtPathRoll getVtPathRoll(ILoPathRollModel model) {
	// Same field order as the STS case, but the paths use VT definitions.
	sVtPathRoll roll =
	    new sVtPathRoll(
		LoDefModelFactory.getVtDef(model.getRollFromPath()),
		LoDefModelFactory.getVtDef(model.getRollToPath()),
		eRollMode.from_int(model.getRollMode()),
		CircuitIdFactory.getCircuitId(model.getRollToCircuit()),
		new sRollCircuitData(
		    model.getCircuitRollMode(),
		    model.getNumRolls()));
	return roll;    
    }

    /**
     * Gets an array of <code>sVtPathRoll</code> structs from the 
     * <code>ILoPathRollModel</code> objects in the array that is passed in.
     * @param models Array of objects
     */
    public static sVtPathRoll[] getVtPathRollArray(ILoPathRollModel[] models) {
	sVtPathRoll[] rolls = new sVtPathRoll[models.length];
	for (int i = 0; i < models.length; i++) {
	    rolls[i] = getVtPathRoll(models[i]);
	}
	return rolls;
    }  
    
    /**
     * Every list element must be an Integer, or the cast throws ClassCastException.
     */
    public static int[] getRollIndexList(List list) {
	int[] models = new int[list.size()];
	for (int i = 0; i < models.length; i++) {
	    models[i] = ((Integer)list.get(i)).intValue();
	}
	return models;
    }

}
