/*
 * Module model that collects descendant ports by equipment type: TDM at OC3, OC12, OC48 and OC192,
 * plus L1P Ethernet and L1P POS. Each port is mapped to its line model through the port's
 * interface or TDM line model, giving arrays in the same order as the ports. Path-trace lines join
 * the TDM lines and the POS lines, and PIM slot queries report slots that are empty or whose PIM
 * is deleted while the module is not.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqState;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class AsapModuleModel extends PluggableCarrierModel
{
    public AsapModuleModel(NodeModelDelegate parent, Entity entity, int equivIndex,
                          eEqType eqType, eClass eqClass, int lowestEntityIndex) {

        // Passes the class's static logger, which is already set when any constructor runs.
        this( parent, entity, equivIndex, eqType, eqClass, lowestEntityIndex, db );
    }

    public AsapModuleModel(NodeModelDelegate parent, Entity entity, int equivIndex,
                          eEqType eqType, eClass eqClass, int lowestEntityIndex, SDebug debug) {

        super( parent, entity, equivIndex, eqType, eqClass, lowestEntityIndex, debug );
    }

    /** Get the lines directly associated with this <code>AsapModuleModel</code>.
     Namely, returns its <code>TdmLineModel</code>s. */
    public InterfaceModel[] getLineInterfaces() {

        return getTdmLines();

    }

    public TdmLineModel[] getTdmLines() {
        return getAllTdmLines();
    }

    public AsapEtherLineModel[] getEtherLineModels() {
        AsapEtherPortModel[] portModels = getEtherPortModels();
        // Index k of the result is the line of port k; an interface model that is not an
        // AsapEtherLineModel throws ClassCastException.
        AsapEtherLineModel[] lineModels = new AsapEtherLineModel[portModels.length];
        for (int k = 0; k< portModels.length; k++)
            lineModels[k] = (AsapEtherLineModel) portModels[k].getInterfaceModel();

        db.fine("Returning " + lineModels.length + " EtherLineModels");

        return lineModels;
    }


    /** Get all the ethernet ports below this module. */
    public AsapEtherPortModel[] getEtherPortModels() {
        // A descendant of this type that is not an AsapEtherPortModel makes toArray throw
        // ArrayStoreException.
        return (AsapEtherPortModel[]) 
            getAllEtherPortModels().toArray(new AsapEtherPortModel[0]);
    }



    /** Returns all the TDM ports below this module. */
    public TdmPortModel[] getTdmPorts() {
        return getAllTdmPorts();
    }


    /** Returns all the POS ports below this module. */
    public AsapPosPortModel[] getPosPortModels() {
        return (AsapPosPortModel[]) 
            getAllPosPortModels().toArray(new AsapPosPortModel[0]);
    }


    public AsapPosLineModel[] getPosLineModels() {
        AsapPosPortModel[] portModels = getPosPortModels();
        AsapPosLineModel[] lineModels = new AsapPosLineModel[portModels.length];
        for (int k = 0; k< portModels.length; k++) {
            lineModels[k] = (AsapPosLineModel) portModels[k].getInterfaceModel();
            db.fine("getting line " + lineModels[k]);
        }


        return lineModels;
    }



    /**
     * @return all TDM interfaces
     */
    protected TdmLineModel[] getAllTdmLines()
    {
        // Exhaustive, brute force approach.
        TdmLineModel[] lineModels = null;
        Exception exception = null;
        // An exception before the array is built returns null; one inside the loop returns the
        // array with the remaining slots left null.
        try{
            TdmPortModel[] portModels = getAllTdmPorts();
            lineModels = new TdmLineModel[portModels.length];
            for (int k=0; k< portModels.length; k++)
                lineModels[k] = portModels[k].getTdmLineModel();
        } catch (Exception e ) {
            exception = e;
            db.println( "Error in getting ASAP TDM line interfaces" + e );
            SDebug.printStackTrace( e );
        }
        return lineModels;
    }

    /**
     * @param eqType
     * @return all TDM interfaces of specific eEqType
     */
    protected TdmLineModel[] getTdmLinesOfType(eEqType eqType)
    {
        TdmPortModel[] portModels = null;
        TdmLineModel[] lineModels = null;
        List v = null;
        Exception exception = null;
        // Same failure rule as getAllTdmLines: null when the port list fails, and trailing nulls
        // when a line lookup fails.
        try{
            v = getTdmPortsOfType( eqType );
            portModels = (TdmPortModel[]) v.toArray(new TdmPortModel[0]);
            lineModels = new TdmLineModel[portModels.length];
            for (int k=0; k < portModels.length; k++)
                lineModels[k] = portModels[k].getTdmLineModel();
        } catch(Exception e) {
            exception = e;
            db.println("Error in getting interface lines" + e);
            SDebug.printStackTrace(e);
        }
        return lineModels;
    }


    /** Get all TDM ports of all speeds (OC3, OC12, etc). */
    protected TdmPortModel[] getAllTdmPorts()
    {
        // The TreeSet orders the ports by EntityModelComparator across all four speeds and keeps
        // one of any ports that compare equal.
        Set tdmPorts = new TreeSet( new EntityModel.EntityModelComparator() );
        Exception exception = null;

        tdmPorts.addAll( getTdmPortsOfType( eEqType.OC3_PORT) );
        tdmPorts.addAll( getTdmPortsOfType( eEqType.OC12_PORT) );
        tdmPorts.addAll( getTdmPortsOfType( eEqType.OC48_PORT) );
        tdmPorts.addAll( getTdmPortsOfType( eEqType.OC192_PORT) );

	if (db.on())
	    db.println("Total number of ASAP TDM ports " + tdmPorts.size());

        return (TdmPortModel[]) tdmPorts.toArray( new TdmPortModel[tdmPorts.size()] );
    }


    /** Get TDM ports having a specific speed. */
    protected List getTdmPortsOfType(eEqType eqType)
    {
        List v = null;
        Exception exception = null;

        // Returns whatever getDescendantsOfType gives; the elements are expected to be
        // TdmPortModels.
        v = getDescendantsOfType( eqType );
		// Elements are TdmPortModels

        if(db.on())
            db.println("Number of TDM ports of eqType= " + eqType.value() + ", num= " + v.size() );

        return v;
    }

    /** All ether ports at all levels.
     @return all Ethernet ports below this module. */
    protected List getAllEtherPortModels() {
        List portModels;
        portModels = getDescendantsOfType(eEqType.L1P_ETHER_PORT);
        return portModels;
    }

    /** @return all POS ports below this module. */
    protected List getAllPosPortModels() {
        List portModels;
        portModels = getDescendantsOfType(eEqType.L1P_POS_PORT);
        return portModels;
    }

    /** Get all lines that can be used when tracing paths
     through the network: the TDM lines followed by the POS lines. */
    public InterfaceModel[] getPathTraceLines()
    {
        // When getTdmLines returns null after an error, Arrays.asList throws NullPointerException.
        ArrayList lines = new ArrayList();
	TdmLineModel[] timingLines = getTdmLines();
	AsapPosLineModel[] posLines = getPosLineModels();

	lines.addAll(Arrays.asList(timingLines));
	lines.addAll(Arrays.asList(posLines));
	InterfaceModel[] lineInterfaces =
	    (InterfaceModel[]) lines.toArray(new InterfaceModel[0]);
	return lineInterfaces;
    }

    /**
     * Slots that are empty, or whose PIM is deleted while this module is not.
     */
    public List getAvailablePimSlots() {
        List avail = new ArrayList();
        PluggableSlotModel[] availSlots = getPimSlots();
        // A slot counts when it has no children, or when its first child, taken as a PimModel, is
        // deleted while this module is not.
        for (int i = 0; i < availSlots.length; i++) {
            if (availSlots[i].getChildren().isEmpty()) {
                avail.add(availSlots[i]);
            } else {
                PimModel pm = (PimModel) availSlots[i].getChildren().get(0);
				 if ( pm.getState() == eEqState.DELETED && getState() != eEqState.DELETED ) {
                    avail.add(availSlots[i]);
                }

            }
        }
        return avail;
    }

    public int[] getAvailablePimSlotNumbers() {
        List avail = getAvailablePimSlots();
        int[] retVal = new int[avail.size()];
        for (int i = 0; i < avail.size(); i++) {
            PluggableSlotModel psm = (PluggableSlotModel) avail.get(i);
            // Takes the first hierarchy number of each available slot, in the order of
            // getAvailablePimSlots.
            retVal[i] = psm.getHierarchyNums()[0];
        }
        return retVal;
    }

    boolean allowsPortEditing(PpmModel ppmModel) {
        // Looks two levels above the PPM; ports are editable unless that entity's type is
        // _PIM_1_PPM.
        int type = ppmModel.getParent().getParent().getEqType();
        return type != eEqType._PIM_1_PPM;
    }

    public String toString() {
        return "Asap" + super.toString();
    }

    /**
     * Shared by every instance and passed up through the six-argument constructor.
     */
    private static final SDebug db = new SDebug("AsapModuleModel");
}
