/*
 * Turns circuit endpoints into display text, both as a Swing list renderer and as static
 * formatters that other code can call. The long comma-separated form and the short slash-separated
 * form both start from the node and slot of the end's entity model. Each then adds a port, taken
 * from the entity itself or looked up on its module from the lo/ho path numbers, and finally the
 * ho and lo path parts formatted by HoLoHelper. Ho numbers are first mapped to an external
 * numbering on some cards. Missing data yields the UNAVAILABLE text instead of an exception, and
 * debug output is printed only while the shared SDebug instance is switched on.
 */
package sellatix.cms.ui.circuits;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.FramingType;
import sellatix.cms.model.ICircuitSize;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOchccPathDefModel;
import sellatix.cms.model.IOchncPathDefModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.HoLoFactory;
import sellatix.util.HoLoHelper;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * List renderer whose cells show circuit ends in the long comma-separated form; any other value
 * keeps the default text.
 */
public class CircuitEndCellRenderer extends DefaultListCellRenderer {

    private static final SDebug db = new SDebug("CircuitEndCellRenderer");
    /**
     * Returned, or appended, by the formatters whenever the end, node, entity or a lookup is
     * missing.
     */
    public static final String UNAVAILABLE =  "unavailable";

    @Override
    public Component getListCellRendererComponent(JList jList, Object obj, int index, boolean selected, boolean cellHasFocus) {
        // The superclass call sets colours, border and a default text from the value's toString,
        // so only the text needs replacing below.
        super.getListCellRendererComponent(jList, obj, index, selected, cellHasFocus);
        if(obj instanceof INetCircuitEnd) {
            INetCircuitEnd end = (INetCircuitEnd) obj;
            setText(asCommaSeparatedString(end, false));
        }
        return this;
    }

    /**
     * Picks the port to show for an end. EC1 ports and optical ports are shown as they are.
     * Otherwise, if there is a lo number, the DS1 port found by getDs1 is used, falling back to
     * the entity itself when no port matches or the lo number is null.
     */
    private static IEntityModel getLoPort(IEntityModel entityModel, ILoNum loNum, IHoNum hoNum) {
        IEntityModel em = entityModel;
        if(em instanceof IPortModel && (em.getEqType() == eEqType._EC1_PORT || ((IPortModel)em).isOptical())) {
            return em;
        }
        if(loNum != null) {
            IPortModel port = getDs1(em, loNum, hoNum);
            if(db.on()) {
                db.println("In getLoPort, entityModel is "+entityModel);
                db.println("In getLoPort, loNum is "+loNum.dumpString());
                db.println("In getLoPort, hoNum is "+hoNum.prettyString());
                db.println("In getLoPort, port is "+port);
            }
            if(port != null) {
                em = port;
            }
        }
        return em;
    }

    /**
     * Builds "node name, location, ho part, lo part". The location is "slot N (card type), port P"
     * on the two DS1/DS3/EC1 line card types and getEntityString of the chosen port elsewhere. A
     * null end or node gives UNAVAILABLE, and a missing entity gives "node name, unavailable
     * entity".
     */
    public static String asCommaSeparatedString(INetCircuitEnd circuitEnd, boolean includeType) {
        StringBuffer buffer = new StringBuffer(64);
        String delim = ", ";
        if(circuitEnd == null) {
            if(db.on()) db.println("asCommaSeparatedString: returning <null circuitend>");
            return UNAVAILABLE;
        }
        if(circuitEnd.getNodeModel() == null) {
            if(db.on()) db.println("asCommaSeparatedString: returning <null node>");
            return UNAVAILABLE;
        }
        buffer.append(circuitEnd.getNodeModel().getName());
        buffer.append(delim);
        IEntityModel entityModel = null;
        try {
            entityModel = circuitEnd.getEntityModel();
        } catch(ObjNotFound ex) {
            if(db.on()) db.println("asCommaSeparatedString: returning <null entity>");
            buffer.append("unavailable entity");
            return buffer.toString();
        }

        ILoNum loNum = circuitEnd.getLoNum();
        IHoNum hoNum = circuitEnd.getHoNum();
        
        // The module model is used without a null check, so every entity reaching this point must
        // belong to a module.
        IModuleModel mm = entityModel.getModuleModel();

        if(mm.getEqType() == eEqType._DS1_84_DS3_EC1_3_LINE_CARD || mm.getEqType() == eEqType._DS1_28_DS3_EC1_3_LINE_CARD) {
            int slotNum = entityModel.getSlot();
            buffer.append("slot ");
            buffer.append(slotNum);
            String mmTypeString = mm.getEqTypeName();
            buffer.append(" (");
            buffer.append(mmTypeString);
            buffer.append(')');
            buffer.append(delim);
            buffer.append("port ");
            int num = getPortForPath(entityModel.getModuleModel(), entityModel, loNum, hoNum);
            // A port number of zero or less is left out, leaving the text ending in "port ".
            if(num > 0) buffer.append(num);
        } else {
            buffer.append(getEntityString(getLoPort(entityModel, loNum, hoNum)));
        }

        if(hoNum != null) {
            buffer.append(delim);
            buffer.append(getHoString(entityModel, hoNum));
        }
        if(loNum != null) {
            buffer.append(", ");
            buffer.append(getLoString(loNum, delim));
        }
        return buffer.toString();
    }

    public static String asSlashSeparatedString(IEntityModel em, IHoNum hoNum, ILoNum loNum, int pathId) {
        return asSlashSeparatedString(em, hoNum, loNum, pathId, false);
    }

    /**
     * On nodes whose delegate provides C310MA, the module resolves a port model and its number is
     * used only when getPortNum holds exactly one value; otherwise the module maps the lo/ho pair
     * to a port number directly. The result stays 0 when the lookup finds nothing.
     */
    public static int getPortForPath(IModuleModel mm, IEntityModel entity, ILoNum loNum, IHoNum hoNum) {
        int port = 0;
        if(Feature.delegateProvides(mm.getNodeModel(), Feature.C310MA)) {
            IPortModel p = mm.getPortModelForPath(entity, loNum, hoNum);
            if(p != null) {
                int[] portNum = p.getPortNum();
                if(portNum != null && portNum.length == 1) port = portNum[0];
            }        
        } else {
            port = mm.getPortForPath(loNum, hoNum);
        }
        return port;
    }

    /**
     * Short form, for example "shelf2/s4(card type)/p7/<ho>/<lo>". The shelf part appears only on
     * multishelf nodes and the type part only when includeType is set. The entity's own eq type
     * decides how the port is written and whether ho and lo follow.
     */
    public static String asSlashSeparatedString(IEntityModel entityModel, IHoNum hoNum, ILoNum loNum, int pathId, boolean includeType) {
        StringBuffer buffer = new StringBuffer(16);
        String delim = "/";

        try {
            if(entityModel != null) {
                int slot = entityModel.getSlot();
                int type = entityModel.getEqType();
                INodeModel node = entityModel.getNodeModel();

                // Both checks are needed: the feature check comes before asking the node whether
                // it is multishelf.
                if(Feature.provides(node, Feature.MULTISHELF) && node.isMultishelf()) {
                    int shelfId = entityModel.getShelfId();
                    buffer.append("shelf");
                    buffer.append(shelfId);
                    buffer.append(delim);
                }
                buffer.append('s');
                buffer.append(slot);

                if(includeType) {
                    String eqTypeName = entityModel.getModuleModel().getEqTypeName();
                    buffer.append('(');
                    buffer.append(eqTypeName);
                    buffer.append(')');
                }


                switch(type) {
                // For these four entity types the port is followed by "/m" plus the path id when
                // it is positive, and the method returns at once, so ho and lo parts are never
                // added.
                case 105:
                case 144:
                case 165:
                case 231:
                    buffer.append(delim);
                    buffer.append('p');
                    buffer.append(getPortString(entityModel, false, true));

                    if(pathId > 0) {
                        buffer.append(delim);
                        buffer.append('m');
                        buffer.append(pathId);
                    }
                    return buffer.toString();
                // These three types show the port only, again returning before any ho or lo part.
                case 35:
                case 36:
                case 63:
                    buffer.append(delim);
                    buffer.append('p');
                    buffer.append(getPortString(entityModel, false, true));
                    return buffer.toString();
                default:
                    // EPOS line card entities stop after the slot, for example "s4".
                    if((entityModel.getModuleModel().getEqType() == eEqType._EPOS_100_LINE_CARD) || (entityModel.getModuleModel().getEqType() == eEqType._EPOS_1000_LINE_CARD)) return buffer.toString();

                    if(entityModel instanceof IPortModel) {
                        buffer.append(delim);
                        buffer.append('p');
                        // The two DS1/DS3/EC1 line cards number ports per path, the same way as in
                        // the comma-separated form.
                        if(entityModel.getModuleModel().getEqType() == eEqType._DS1_84_DS3_EC1_3_LINE_CARD || entityModel.getModuleModel().getEqType() == eEqType._DS1_28_DS3_EC1_3_LINE_CARD) {
                            int num = getPortForPath(entityModel.getModuleModel(), entityModel, loNum, hoNum);
                            if(num > 0) buffer.append(num);
                        } else {
                            buffer.append(getPortString(getLoPort(entityModel, loNum, hoNum), false, true));
                        }
                    } else {
                        if(db.on()) db.println("In asSlashSeparatedString, em is "+entityModel);
                        buffer.append(delim);
                        buffer.append('p');
                        // A non-port entity takes its port from the DS1 lookup; if none is found,
                        // getPortString yields UNAVAILABLE after the "p".
                        buffer.append(getPortString(getDs1(entityModel, loNum, hoNum), false, true));
                    }
                    break;
                }

                if(hoNum != null) {
                    buffer.append(delim);
                    buffer.append(getHoShortString(entityModel, hoNum));
                }
                if(loNum != null) {
                    buffer.append(delim);
                    buffer.append(getLoShortString(loNum, delim));
                }
            } else {
                if(db.on()) db.println("asSlashSeparatedString: entityModel is null");
                buffer.append(UNAVAILABLE);
            }
        } catch(Exception e) {
            if(db.on()) {
                db.println("In asSlashSeparatedString, em is "+entityModel);
                SDebug.printStackTrace(e);
            }
            buffer.append(UNAVAILABLE);
        }
        return buffer.toString();
    }

    public static String asSlashSeparatedString(INetCircuitEnd circuitEnd) {
        return asSlashSeparatedString(circuitEnd, null, false);
    }

    /**
     * Resolves the path's port entity through the node's entity table by index; an unknown index
     * gives UNAVAILABLE. The port is then formatted with no ho or lo part and path id 0.
     */
    public static String asSlashSeparatedString(IOchncPathDefModel pathDef) {
        IEntityModel pem = null;
        try {
            pem = pathDef.getNodeModel().getEntityTable().getEntityModelByIndex(pathDef.getPortEntityIdx());
        } catch(AbstractCmsNoSuchEntityException ex) {
            return UNAVAILABLE;
        }
        return asSlashSeparatedString(pem, null, null, 0);
    }

    /**
     * Same lookup and formatting as the OCHNC overload, for OCHCC path definitions.
     */
    public static String asSlashSeparatedString(IOchccPathDefModel pathDef) {
        IEntityModel pem = null;
        try {
            pem = pathDef.getNodeModel().getEntityTable().getEntityModelByIndex(pathDef.getPortEntityIdx());
        } catch(AbstractCmsNoSuchEntityException ex) {
            return UNAVAILABLE;
        }
        return asSlashSeparatedString(pem, null, null, 0);
    }

    private static int getMinHoPathWidth(IHoNum hoNum) {
        return FramingType.getFramingType(hoNum.getFramingType()).getMinimumHoPathWidth();
    }

    /**
     * Counts the minimum-width ho paths that the circuit spans, for example a width of 3 over a
     * minimum of 1 gives 3; integer division drops any remainder.
     */
    private static int getHoOffset(IHoNum hoNum, ICircuitSize size) {
        return size.size2widthOfHoCircuit() / getMinHoPathWidth(hoNum);
    }

    /**
     * The span includes the first path, so offset 3 starting from ho 1 adds 2 and ends at ho 3.
     */
    private static IHoNum getLastHoNum(IHoNum hoNum, int offset) {
        offset--;
        return HoLoFactory.addOffset(hoNum, offset);
    }

    /**
     * Converts to the external numbering when the entity is known, so the range end matches the
     * displayed start, giving text such as "..3".
     */
    private static String getLastHoSuffix(IEntityModel entityModel, IHoNum hoNum,int offset) {
        IHoNum hoNumber = (entityModel == null) ? hoNum : convertToExternalHoNumber(entityModel, hoNum);

        IHoNum lastHoNum = getLastHoNum(hoNumber, offset);
        return new StringBuffer().append("..").append(lastHoNum.getHoNum()).toString();
    }

    public static String asSlashSeparatedString(INetCircuitEnd circuitEnd, ICircuitSize circuitSize) {
        return asSlashSeparatedString(circuitEnd, circuitSize, false);
    }

    /**
     * Formats the end with the short form and, for ho-only ends (no lo number) whose size covers
     * more than one ho path, appends the range end, for example "s4/<ho>..3". Any exception,
     * including one from a null end, gives UNAVAILABLE.
     */
    public static String asSlashSeparatedString(INetCircuitEnd circuitEnd, ICircuitSize circuitSize, boolean includeType) {
        try {
            IEntityModel em = circuitEnd.getEntityModel();
            IHoNum hoNum = circuitEnd.getHoNum();
            ILoNum loNum = circuitEnd.getLoNum();
            String suffix = asSlashSeparatedString(em, hoNum, loNum, circuitEnd.getPathIdentifier(), includeType);

            // add hoNum range suffix.
            if(circuitSize != null && (loNum == null && hoNum != null) ) {
                int offset = getHoOffset(hoNum, circuitSize);
                if(offset > 1) suffix += getLastHoSuffix(em, hoNum, offset);
            }
            return suffix;
        } catch(ObjNotFound e) {
            if(db.on()) SDebug.printStackTrace(e);
            return UNAVAILABLE;
        } catch(Exception e) {
            if(db.on()) SDebug.printStackTrace(e);
            return UNAVAILABLE;
        }
    }

    /**
     * Without the FTG feature this gives "slot 3" or "slot 3, port X", the port being left out
     * when its number is 0. With FTG the node's element factory builds a renderer for the module
     * and formats the entity with the "slot " prefix.
     */
    public static String getEntityString(IEntityModel em) {
        String result = "";
        if(em == null) {
            if(db.on()) db.println("getEntityString: returning <null entity>");
            return UNAVAILABLE;
        }

        INodeModel node = em.getNodeModel();
        if(!Feature.provides(node,  Feature.FTG)) {
            int slotNum = em.getSlot();
            int portNum = em.getPort();
            return "slot " + slotNum + (portNum == 0? "" : ", port "+ getPortString(em, false));
        } else {
            IModuleModel mm = em.getModuleModel();
            IEntityCellRenderer renderer = ElementFactoryFinder.getElementFactory(node).createEntityCellRenderer(mm);
            return renderer.getString(em, "slot ");
        }
    }

    public static String getPortString(IEntityModel em, boolean includeType) {
        return getPortString(em, includeType, false);
    }

    /**
     * A null entity gives UNAVAILABLE. Entities of generic class 7 are formatted by PortHelper
     * when they are DS1 VT mapped. The other class-7 entities use the node renderer with the
     * expanded form only where the node provides EXP_PORT_NUM. Any other entity uses the renderer
     * without its type.
     */
    public static String getPortString(IEntityModel em, boolean includeType, boolean useExpForm) {
        String portStr = UNAVAILABLE;

        if(em != null) {
            INodeModel node = em.getNodeModel();
            IEntityCellRenderer renderer = ElementFactoryFinder.getElementFactory(node).createEntityCellRenderer(node);
            if(em.getGenericClass() == 7) {
                if(em.getEqType() == eEqType._DS1_VT_MAPPED) {
                    portStr = PortHelper.getPortNumAndTypeString((IPortModel) em, useExpForm, false);
                } else {
                    if(hasExpPortNum(em)) {
                        portStr = renderer.getPortString(em, includeType, useExpForm);
                    } else {
                        portStr = renderer.getPortString(em, includeType);
                    }
                }
            } else {
                portStr = renderer.getPortString(em, false);
            }
        }
        return portStr;
    }
    
    private static boolean hasExpPortNum(IEntityModel em) {
        return Feature.provides(em.getNodeModel(), Feature.EXP_PORT_NUM);
    }
    /**
     * Delegates to the renderer that the node's element factory creates for the entity's module.
     */
    public static int getMediumType(IEntityModel em) {
        return ElementFactoryFinder.getElementFactory(em.getNodeModel()).createEntityCellRenderer(em.getModuleModel()).getMediumType(em);
    }

    /**
     * A null ho number is returned as null. Otherwise the number is always rebuilt from its IDL
     * value with the same framing type. Only for class-7 entities on an XTC card whose node lacks
     * EXP_PORT_NUM is the value replaced first: a DS3 uses its port plus one (port 0 gives 1), and
     * DS1 VT mapped uses 1.
     */
    public static IHoNum convertToExternalHoNumber(IEntityModel em, IHoNum oldHl) {
        IHoNum newHoNum = oldHl;
        if(oldHl != null) {
            int id = oldHl.getIdlHoNum();
            if(em.getGenericClass() == 7) {
                IModuleModel mm = em.getModuleModel();
                if(mm.getEqType() == eEqType._XTC_CARD && !hasExpPortNum(mm)) {
                    switch(em.getEqType()) {
                    case eEqType._DS3: 
                        id = em.getPort() + 1;
                        break;
                    case eEqType._DS1_VT_MAPPED:  id = 1; break;
                    }
                }
            }
            newHoNum = HoLoFactory.idlSts2HoNum(oldHl.getFramingType(), id);
        }
        return newHoNum;
    }

    /**
     * On an XTC card the given number is replaced by the first ho number for the node's framing
     * type; on any other module it is returned unchanged. testPoint must not be null.
     */
    public static IHoNum convertFromExternalHoNumber(IEntityModel testPoint, IHoNum externalHlClass) {
        IEntityModel mm = testPoint.getModuleModel();
        IHoNum hoNumI = externalHlClass;
        if(mm != null && mm.getEqType() == eEqType._XTC_CARD) {
            hoNumI = HoLoFactory.createFirstHoNum(mm.getNodeModel().getFramingType());
        }
        return hoNumI;
    }

    private static String getHoShortString(IEntityModel testPoint, IHoNum oldHoNumber) {
        return getHoString(testPoint, oldHoNumber, true);
    }

    private static String getHoString(IEntityModel testPoint, IHoNum oldHoNumber) {
        return getHoString(testPoint, oldHoNumber, false);
    }

    /**
     * A null test point gives an empty string. The suffix flag selects the short display.
     */
    private static String getHoString(IEntityModel testPoint, IHoNum oldHoNumber, boolean suffix) {
        String hoString = "";
        IHoNum hoNumber = null;
        if(testPoint != null) {
            hoNumber = convertToExternalHoNumber(testPoint, oldHoNumber);
            int framingType = hoNumber.getFramingType();
            // When both framing type and medium type are 0, framing type 2 is passed to the
            // display instead.
            if(hoNumber.getFramingType() == 0 && getMediumType(testPoint) == 0) {
                framingType = 2;
            }
            hoString = HoLoHelper.getDisplay(hoNumber, suffix, framingType);
        }
        return hoString;
    }

    /**
     * Long lo display using the caller's delimiter.
     */
    public static String getLoString(ILoNum oldLoNumber, String delim) {
        return HoLoHelper.getDisplay(oldLoNumber, delim, false);
    }

    /**
     * Short lo display used by the slash form.
     */
    public static String getLoShortString(ILoNum oldLoNumber, String delim) {
        return HoLoHelper.getDisplay(oldLoNumber, delim, true);
    }

    /**
     * Returns null for a null test point or an optical port. Without C310MA it scans the module's
     * class-7 descendants for the first one whose position in its parent equals the port number
     * that the module maps the path to. When the test point is itself a port, that candidate must
     * also have the same eq type as the test point. With C310MA the module resolves the port
     * directly.
     */
    public static IPortModel getDs1(IEntityModel testPoint, ILoNum loNum, IHoNum hoNum) {

        IPortModel ds1Port = null;
        // The flag is true for any port, not only optical ones; the optical check comes after it.
        boolean optical = testPoint instanceof IPortModel;
        if(testPoint == null || (optical && (((IPortModel) testPoint).isOptical()))) {
            return null;
        }
        IModuleModel mm = testPoint.getModuleModel();
        if(!Feature.provides(mm.getNodeModel(), Feature.C310MA)) {
            int type = testPoint.getEqType();
            int path = mm.getPortForPath(loNum, hoNum);

            ds1Port = null;

            IPortModel[] dsPorts = (IPortModel[]) mm.getDescendantsOfClassType(7).toArray(new IPortModel[0]);

            for(int i = 0; i < dsPorts.length; i++) {
                if((optical == false || (type == (dsPorts[i]).getEqType()))) {
                    if(((dsPorts[i].getPositionInParent()) == path)) {
                        ds1Port = dsPorts[i];
                        break;
                    }
                }
            }
        } else {
            ds1Port = mm.getPortModelForPath(testPoint, loNum, hoNum);
        }
        return ds1Port;
    }

    /**
     * Gives the DS1 port's interface alias with a leading space and quotes, for example alias A1
     * becomes ` "A1"`. An empty alias is returned as it is, and an empty string is returned when
     * no port is found or the lookup throws.
     */
    public static String getDs1PortName(IEntityModel testPoint, ILoNum loNum, IHoNum hoNum) {
        String returnValue = "";
        IPortModel ds1Port = getDs1(testPoint, loNum, hoNum);
        if(ds1Port != null) {
            try {
                returnValue = ds1Port.getInterfaceModel().getAlias();
                if(returnValue != null && !returnValue.equals("")) {
                    returnValue = " \"" + returnValue + "\"";
                }
            } catch(Exception ex) {
                if(db.on()) SDebug.printStackTrace(ex);
            }
        }
        return returnValue;
    }

}
