package sellatix.cms.ui.helper;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IInterfaceModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IPortModel;

/**
 * Formats port numbers, port types and port aliases for display. A port number is the path of
 * the port through its pluggable carriers, e.g. "2-1" for port 1 of the pluggable in position 2.
 */
public class PortHelper {

    /** Separator of the numbers of a port path. */
    private static final char SEPARATOR = '-';

    /** @return the numbers joined by '-', "" for null */
    public static String getConcatenatedString(int[] nums) {
        return getConcatenatedString(nums, SEPARATOR);
    }

    /** @return the numbers joined by <code>separator</code>, "" for null */
    public static String getConcatenatedString(int[] nums, char separator) {
        // An empty array also gives "".
        StringBuffer sb = new StringBuffer();
        if (nums != null) {
            for (int i = 0; i < nums.length; i++) {
                if (i > 0) {
                    sb.append(separator);
                }
                sb.append(nums[i]);
            }
        }
        return sb.toString();
    }

    /** @return the port path of a port, or the plain port number of any other entity */
    public static String getPortNumString(IEntityModel port) {
        if (port instanceof IPortModel) {
            return getConcatenatedString(((IPortModel) port).getPortNum());
        }
        // Entities that are not IPortModel have no port path, only the single port number.
        return Integer.toString(port.getPort());
    }

    /** @return the display name of the port's equipment type */
    public static String getPortTypeString(IPortModel port) {
        return port.getEqTypeName();
    }

    /** @return the display name of a port equipment type on the given node */
    public static String getPortTypeString(INodeModel node, int eqType) {
        return EntityModel.eqType2Name(node.getTDMTerminology(), eqType);
    }

    /** @return the name of a TDM port equipment type in the node's terminology (SONET or SDH) */
    public static String getTDMPortTypeString(INodeModel node, int eqType) {
        // With SDH terminology, optical rates come out as STM names, e.g. "STM16" for an OC48 port
        // type.
        return EqTypeHelper.eqTypeToName(node.getTDMTerminology(), eqType);
    }

    /**
     * @param port the port
     * @param showType append the port type, e.g. "1 (OC3)"
     * @param useDs1PortNums number DS1 ports by their own DS1 numbers; these are the port paths
     *        the node gives them, so the number is the same either way
     * @return the port number, followed by its type if asked
     */
    public static String getPortNumAndTypeString(IPortModel port, boolean showType, boolean useDs1PortNums) {
        String s = getPortNumString(port);
        if (showType) {
            s += " (" + getPortTypeString(port) + ")";
        }
        return s;
    }

    /** @return " (alias)" when the port's interface has an alias, else "" */
    public static String getFormattedPortAlias(IPortModel port) {
        // Any exception from reading the interface or its alias just means no alias is shown. A
        // blank alias counts as none, and the shown alias is trimmed.
        try {
            IInterfaceModel im = port.getInterfaceModel();
            String alias = (im == null) ? null : im.getAlias();
            if (alias != null && alias.trim().length() > 0) {
                return " (" + alias.trim() + ")";
            }
        } catch (Exception e) {
            // a port without a readable interface has no alias to show
        }
        return "";
    }
}
