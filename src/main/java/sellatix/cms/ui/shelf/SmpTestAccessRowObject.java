/*
 * Turns one tap into the strings shown in one table row: its number, mode name, HO or LO type
 * term, and the A, B, E and F path endpoints. The node's framing type, captured in the
 * constructor, picks the notation. getHoString builds the slot, an optional port, a
 * framing-dependent prefix and the physical HO number. getLoString appends the LO number to the HO
 * string of the path's containing HO.
 */
package sellatix.cms.ui.shelf;

import sellatix.cms.idl.SonetTopology.eTestAccessMode;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.CircuitSize;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.HoTapModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.LoDefModel;
import sellatix.cms.model.LoTapModel;
import sellatix.cms.model.TapModel;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.util.EnumStrings;
import sellatix.util.HoLoHelper;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;
import sellatix.util.TDMTerminology;

class SmpTestAccessRowObject
{  
    /**
     * Indexed directly by the enum's value() in the constructor, so the string order must match
     * the value numbering.
     */
    final static String [] modeStrings = 
        EnumStrings.getStrings(eTestAccessMode.class);
    final static EntityCellRenderer renderer = new EntityCellRenderer();

    /**
     * Captured once from the node; 0 selects the /vc3- or /S and /V notations, any other value the
     * /vc4- and slash-separated LO notation.
     */
    int framingType;
  
    String tapNumber;
    String tapMode;
    String type;

    String tapA;
    String tapB;
    String pathE;
    String pathF;
  
    public SmpTestAccessRowObject(TapModel tap) 
    {
        INodeModel node = tap.getNodeModel();
        this.framingType = node.getFramingType();
        TDMTerminology terminology = node.getTDMTerminology();
    
        tapNumber = Short.toString(tap.getTapNumber());
        tapMode = modeStrings[tap.getTapMode().value()];

        // general term 0 names the HO flavor, 1 the LO flavor
        if (tap instanceof HoTapModel) {
            type = terminology.getGeneralTerms(0);
            HoTapModel hoTap = (HoTapModel) tap;
            tapA = getHoString(hoTap.getTapA());
            tapB = getHoString(hoTap.getTapB());
            pathE = getHoString(hoTap.getPathE());
            pathF = getHoString(hoTap.getPathF());
        } 
        else {
            type = terminology.getGeneralTerms(1);
            // Any tap that is not an HoTapModel is treated as LO, so a different subclass would
            // throw ClassCastException here.
            LoTapModel loTap = (LoTapModel) tap;
            tapA = getLoString(loTap.getTapA());
            tapB = getLoString(loTap.getTapB());
            pathE = getLoString(loTap.getPathE());
            pathF = getLoString(loTap.getPathF());
        }
    }

    // given a path def model, return a string which displays
    // the HO signal appropriate to the node's framing type
    // for example "s1/p1/vc3-1v2v5" (always gives the entity
    // model info)
    private String getHoString(IHoPathDefModel path) 
    {
        // An absent endpoint yields an empty cell rather than an error.
        if (path == null)
            return "";

        StringBuffer buf = new StringBuffer();
        try {
            IEntityModel entity = path.getPool().getEntityModel();
            int slot = entity.getSlot();
            buf.append('s');
            buf.append(slot);
            // Only port entities add a port segment; any other entity gives just the slot before
            // the prefix.
            if (entity instanceof IPortModel) {
                buf.append("/p");
                buf.append(renderer.getPortString(entity, false, true));
            }
            // With framing type 0, an optical port whose medium type is 0 gets "/vc3-", while
            // other ports and non-port entities get "/S".
            if (framingType == 0) {
                if (entity instanceof IPortModel
                    && ((IPortModel) entity).isOptical()
                    && ((IPortModel) entity).getMediumType()
                    == 0)
                    buf.append("/vc3-");
                else
                    buf.append("/S");
            }
            else {
                buf.append("/vc4-");
            }
            path.getStartingHo();
            buf.append(LoDefModel.physicalHo(path));
        }
        catch (AbstractCmsNoSuchEntityException e) {
            // shouldn't happen
            buf.append("<error>");
        }
        // If the lookup failed, the text built before the failure is kept with "<error>" appended,
        // so the cell still renders.
        return buf.toString();
    }
  
    // given a lo path def model, return a string which displays
    // the LO signal appropriate to the node's framing type
    // for example "s1/p1/vc3-1v2/V5" 
    private String getLoString(ILoDefModel path) 
    {
        if (path == null)
            return "";

        StringBuffer buf = new StringBuffer();
        // Reuses getHoString so LO cells share the HO cells' slot, port and prefix notation.
        buf.append(getHoString(path.getLoAdit().getHo()));
        ILoNum lonum = path.getLoNum();
        if (framingType == 0) {
            buf.append("/V");
            buf.append(lonum.groupString());
        }
        else {
            buf.append('/');
            buf.append(HoLoHelper.getDisplay(lonum, "/", true));
        }
        return buf.toString();
    }

    private String getTapType(HoTapModel tap) 
    {
        // determine circuit size
        CircuitSize sz = CircuitSize.getCircuitSize
            (tap.getTapA().getPathWidth());
        // Tap A's path width becomes a circuit size whose HO width code is looked up in the node's
        // element defaults to find the attribute key naming that size.
        short widthCode = sz.size2widthOfHoCircuit();
        // map circuit size to AttributeKey
        return ElementDefaults.getAttributeMap(tap.getNodeModel())
            .getAttributeForVal(ElementDefaults.CIRCUIT_SIZE_STRING, widthCode)
            .getKey();
    }

    private final static SDebug db  = new SDebug(SmpTestAccessPane.db,
                                                 "SmpTestAccessRowObject");
}
