package sellatix.cms.ui;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.model.AbstractCmsNoSuchElementException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.Attribute;
import sellatix.cms.model.DwdmModuleModel;
import sellatix.cms.model.ElementDefaults;
import sellatix.cms.model.ElementModel;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.model.PluggableModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmPortModel;
import sellatix.cms.ui.helper.PluggableHelper;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/** Rendering for the Jlists and JTables that keep shelf lists and so on. */
public class EntityCellRenderer implements IEntityCellRenderer {
	// could be things like "shelf " or "slot "
	private String prefix;
	/**
	 * When false, port strings carry only the port number and no alias; toggled through
	 * showPortAlias.
	 */
	private boolean iShowPortAlias = true;
	private boolean useDs1PortNums = false;

	/**
	 * Both delegates are created lazily on first use and then reused for every cell, so the
	 * returned component is shared and only valid until the next render call.
	 */
	private DefaultListCellRenderer dlcr;
	private DefaultTableCellRenderer dtcr;

	/**
	 * Cached once for all instances from the first node asked; later nodes reuse that term, and a
	 * failed lookup leaves it null so the next call retries.
	 */
	private static String BLSR_TERM = null;

	public EntityCellRenderer() {
		this("", false);
	}

	/**
	 * @param prefix - "shelf ", "slot ", etc. so that we get something like "slot 8 (ISM...."
	 */
	public EntityCellRenderer(String prefix) {
		this(prefix, false);
	}

	/**
	 * @param useDs1PortNums - passed on when formatting port numbers
	 */
	public EntityCellRenderer(boolean useDs1PortNums) {
		this("", useDs1PortNums);
	}

	/**
	 * @param prefix - "shelf ", "slot ", etc. so that we get something like "slot 8 (ISM...."
	 * @param useDs1PortNums - passed on when formatting port numbers
	 */
	public EntityCellRenderer(String prefix, boolean useDs1PortNums) {
		this.prefix = prefix;
		this.useDs1PortNums = useDs1PortNums;
	}

	/**
	 * Lets the default renderer set colours and focus first, then replaces the text only for
	 * EntityModel values; anything else keeps its toString text.
	 */
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		if (dlcr == null) {
			dlcr = new DefaultListCellRenderer();
		}
		dlcr.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		if (value instanceof EntityModel) {
			dlcr.setText(getString((EntityModel) value, prefix));
		}
		return dlcr;
	}

	/**
	 * Shortens "slot " and "port " in the given string to "s" and "p".
	 * 
	 * @param str
	 *            the string to shorten
	 * @return the shortened string, or "" on failure
	 */
	public String getTruncatedString(String str) {
		String tempStr = "";
		try {
			// A missing "slot " or "port " is left as it is; a null str throws and the method
			// returns "".
			StringBuffer sBuff = new StringBuffer(str);
			int slotIndex = sBuff.indexOf("slot ");
			// Keeps the "s" and removes "lot ", so "slot 8, port 3" becomes "s8, port 3".
			if (slotIndex >= 0) sBuff = sBuff.replace(slotIndex + 1, slotIndex + "slot ".length(), "");
			int index = sBuff.indexOf("port ");
			if (index >= 0) sBuff = sBuff.replace(index + 1, index + "port ".length(), "");
			tempStr = sBuff.toString();

		} catch (Exception e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		return tempStr;
	}

	/**
	 * Same pattern as the list renderer: default styling first, then the entity text overrides it.
	 */
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		if (dtcr == null) {
			dtcr = new DefaultTableCellRenderer();
		}
		dtcr.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (value instanceof EntityModel) {
			dtcr.setText(getString((EntityModel) value, prefix));
		}
		return dtcr;
	}

	/**
	 * Returns "<invalid entity>" for null or non-entity values, and "Unknown" if the model throws
	 * while being formatted.
	 */
	public String getString(Object value, String prefix) {
		String retString = "<invalid entity>";
		if (value == null) {
			return retString;
		}

		if (value instanceof EntityModel) {
			EntityModel model = (EntityModel) value;
			StringBuffer buffer = new StringBuffer(32);
			try {
				switch (model.getGenericClass()) {
				case 6:
					if (model instanceof ModuleModel) {
                        int shelf = model.getShelfId();
                        // On a single-shelf node the shelf number is forced to 0 so it is never
                        // printed.
                        if (!model.getNodeModel().isMultishelf()) {
                            shelf = 0;
                        }
						int slot = model.getSlot();
						if (slot == 0) { //an unprovisioned module
							buffer.append("<no slot>");
						} else {
							// The prefix is compared by reference, so only the literal "shelf " or
							// "slot " strings trigger these labels; an equal but separately built
							// string prints the bare slot number.
							if (shelf <= 0 || prefix != "shelf ") {
								if (prefix == "slot ") {
									buffer.append("slot ");
								}
							} else {
								buffer.append("shelf ");
								// Pads one-digit numbers with a space so "shelf  3, slot  8" lines
								// up with two-digit values in a list.
								if (shelf < 10) {
									buffer.append(' ');
								}
								buffer.append(shelf);
								buffer.append(", slot ");
							}
							if (slot >= 0 && slot < 10) {
								buffer.append(' ');
							}
							buffer.append(slot);
						}
						buffer.append(" (");
						buffer.append(((ModuleModel) model).getEqTypeName());
						buffer.append(")");
					} else if (model instanceof PluggableModel) {
						PluggableModel pm = (PluggableModel) model;
						int[] num = pm.getHierarchyNums();
						buffer.append(PluggableHelper.getHierarchyNumString(num, '-'));
					}
					retString = buffer.toString();
					break;
				case 7:
					// A port is shown as its module's text followed by the port, e.g. "slot  8
					// (X), port 2", reusing the same prefix rules.
					buffer.append(getString(model.getModuleModel(), prefix));
					buffer.append(", ");
					buffer.append("port ");
					buffer.append(getPortString(model, false, false));
					retString = buffer.toString();
					break;
				default:
					retString = model.toString();

				}
			} catch (Exception e) {
				db.finer("Exception in getString. " + e);
				retString = "Unknown";
			}
		}

		return retString;
	}

	/**
	 * Extract port medium information specific to the line type
	 * 
	 * @param entityModel
	 * @return the medium type as an integer
	 */
	public int getMediumType(IEntityModel entityModel) {
		// Falls back to the node's framing (SONET gives 1, otherwise 0) unless the TDM line lookup
		// succeeds; if both fail the result stays 1.
		boolean passToFraming = true;
		int mediumType = 1;
		switch (entityModel.getEqType()) {
		case eEqType._OC3_PORT:
		case eEqType._OC12_PORT:
		case eEqType._OC48_PORT:
		case eEqType._OC192_PORT:
			try {
				// Tdm line objects contain the medium type
				// electrical or optical
				mediumType = ((TdmLineModel) ((TdmPortModel) entityModel).getInterfaceModel()).getMediumType();
				passToFraming = false;
			} catch (Exception e1) {
				if (db.on()) {
					SDebug.printStackTrace(e1);
				}
			}
		}

		if (passToFraming) {
			// Use the framing info
			try {
				mediumType = Model.getFramingType(entityModel.getNodeModel()).isSonet() ? 1 : 0;
			} catch (Exception e) {
				if (db.on()) {
					SDebug.printStackTrace(e);
				}
			}
		}

		return mediumType;
	}

	/**
	 * Retrieves a line medium type string for the specified interface model
	 * 
	 * @param lineModel
	 * @return a medium type string
	 */
	public String getMediumTypeStr(TdmLineModel lineModel) {
		return getMediumTypeStr(lineModel.getMediumType());
	}

	/**
	 * Retrieves a line medium type string for the specified interface model
	 * 
	 * @param ifcModel
	 * @return a medium type string
	 */
	public String getMediumTypeStr(IEntityModel ifcModel) {
		return getMediumTypeStr(getMediumType(ifcModel));
	}

	/**
	 * Retrieves a line medium type string for the specified medium type
	 * 
	 * @param mediumType
	 * @return a medium type string, or "" unless the medium type is 0
	 */
	private String getMediumTypeStr(int mediumType) {
		// Only medium type 0 yields a string, so callers see "" for everything else and skip the
		// suffix.
		return mediumType == 0 ? ElementDefaults.getPortMediumString(mediumType) : "";
	}

	/**
	 * Unknown module types throw inside the try on purpose, so the result is "" and the error is
	 * logged.
	 */
	public static String getPayloadTypeStr(InterfaceModel portModel) {
		String payloadTypeStr = "";
		try {
			ModuleModel mm = portModel.getModuleModel();
			String key = null;
			switch (mm.getEqType()) {
			case eEqType._TXP_MR_10G_LINE_CARD:
				key = "declTXP10GPayloadDataType";
				break;
			case eEqType._MXP_2_5G_10G_LINE_CARD:
			case eEqType._MXP_2_5G_10E_LINE_CARD:
				key = "declMXP10GPayloadDataType";
				break;
			case eEqType._TXP_MR_2_5G_LINE_CARD:
			case eEqType._TXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXP_MR_2_5G_LINE_CARD:
			case eEqType._MXPP_MR_2_5G_LINE_CARD:
			case eEqType._MXP_MR_10DME_LINE_CARD:
				key = "declAllDataRate";
				break;
			case eEqType._TXP_MR_10E_LINE_CARD:
				key = "declTXP10EPayloadDataType";
				break;
			default:
                throw new Exception(portModel + " is not a DWDM Line Model");
			}
			Attribute attrb = ElementDefaults.getAttributeMap(mm).getAttributeForVal(key,
					((AbstractDwdmLineModel) portModel).getDataRate());
			payloadTypeStr = attrb.getKey();
		} catch (Exception e) {
			db.println("Caught exception in getPayloadTypeStr");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		return payloadTypeStr;
	}

	public static int mapPayloadType(int payloadType) {
		// Payload type 8 is mapped to 2 here; every other value goes through the line model's
		// framing mapping.
		return payloadType == 8 ? 2 : AbstractDwdmLineModel.mapFramingType(payloadType);
	}

	/**
	 * A lookup method that returns the framing type String of a port
	 * 
	 * @param portModel
	 * @return the framing type string of the given port or "" if it can't be looked up.
	 */
	public String getFramingTypeStr(InterfaceModel portModel) {
		String framingTypeStr = "";
		try {
			Attribute attrb = ElementDefaults.getAttributeMap(portModel.getModuleModel()).getAttributeForVal(
					"declFullSetDwdmFramingType", ((AbstractDwdmLineModel) portModel).getFramingType());
			framingTypeStr = attrb.getKey();
		} catch (Exception e) {
			db.println("Caught exception in getFramingTypeStr");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		return framingTypeStr;
	}

	/**
	 * A lookup method that returns the setting of the Term Mode of the given port
	 */
	public String getTermMode(InterfaceModel portModel) {
		String str = "";
		try {
			AbstractDwdmLineModel lineModel = (AbstractDwdmLineModel) portModel;
			String key;
			DwdmModuleModel mm = (DwdmModuleModel) lineModel.getModuleModel();
			// Modules supporting section termination use the full set of term modes, so the value
			// is looked up in a different attribute list.
			if (mm.supportSectionTermMode()) {
				key = "declTermModeFullSet";
			} else {
				key = "declTermModeTransparentSection";
			}
			Attribute attrb = ElementDefaults.getAttributeMap(mm).getAttributeForVal(key, lineModel.getTermMode());
			str = attrb.getKey();
		} catch (Exception e) {
			db.println("Caught exception in getTermMode");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		return str;
	}

	/**
	 * This method returns the string representation of a port.
	 * 
	 * @param port
	 * @param showMediumType -
	 *            if true, and the node uses SONET framing and the port is a TDM port, append
	 *            the medium type
	 * @param includePrimaryPortTypeTxt -
	 *            passed on when formatting the port number
	 * @return a port number and port alias string for ports, otherwise a string with just
	 *         the port number; "" on failure
	 */
	public String getPortString(IEntityModel port, boolean showMediumType, boolean includePrimaryPortTypeTxt) {
		String str = null;
		if (port == null) {
			return "";
		}
		try {
			// The number comes first, then the alias, then an optional " (medium)" suffix that is
			// added only for TDM ports on SONET nodes and only when non-empty.
			StringBuffer sb = new StringBuffer(getFormattedPortNumberFor(port, includePrimaryPortTypeTxt));

			if (port instanceof IPortModel) {
				sb.append(getFormattedPortAliasFor((IPortModel) port));
			}

			if (showMediumType && Model.getFramingType(port.getNodeModel()).isSonet()) {
				if (port instanceof TdmPortModel) {
					String mediumTypeStr = getMediumTypeStr(port);
					if (mediumTypeStr.length() > 0) {
						sb.append(" (");
						sb.append(mediumTypeStr);
						sb.append(")");
					}
				}
			}
			str = sb.toString();
		} catch (Exception e) {
			db.info("Caught exception in getPortString");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		// Any exception leaves str null, which is turned into "" so callers never get null.
		return str == null ? "" : str;
	}


	public String getPortString(IEntityModel port, boolean showMediumType) {
		return getPortString(port, showMediumType, false);
	}

	public String getSonetLineProtectionDescription(TdmLineModel lineModel, boolean longMode) {
		String unprotected = longMode ? ", Unprotected" : ":Unprotected";
		// Stays "Unprotected" when the line has no element model or the lookup fails.
		String retVal = unprotected;
		ElementModel em = null;
		try {
			em = lineModel.getElementModel();
		} catch (AbstractCmsNoSuchElementException e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		if (em != null) {
			String adminStateSuffix = "";
			String elemType = null;
			String unprot = longMode ? ": Active" : ":Act";
			String sby = longMode ? ": Standby" : ":Sby";
			String actCpt1Plus1 = longMode ? ", One plus one" : ":1+1";
			if (BLSR_TERM == null) {
				try {
					BLSR_TERM = Model.getTDMTerminology(lineModel.getNodeModel()).getRingTerms(1);
				} catch (Exception e) {
					if (db.on()) {
						SDebug.printStackTrace(e);
					}
				}
			}
			String blsrTerm = BLSR_TERM != null ? BLSR_TERM : "BLSR/MS-SPRing";
			String activeCpt2Fiber = longMode ? ", " +
				blsrTerm + " 2 fiber" : ":" + blsrTerm + " 2F";
			String activeCpt4Fiber = longMode ? ", " +
				blsrTerm + " 4 fiber" : ":" + blsrTerm + " 4F";

			try {
				int adminState = lineModel.getAdminState();
				// Admin states 1 and -1 get no Active/Standby suffix; all others show whether the
				// line is currently active.
				if (adminState == 1 || adminState == -1) {
					adminStateSuffix = "";
				} else {
					adminStateSuffix = lineModel.isCurrentlyActive() ? unprot : sby;
				}

				switch (em.getType()) {
				case 1:
					elemType = actCpt1Plus1;
					retVal = elemType + adminStateSuffix;
					break;
				case 2:
					elemType = activeCpt2Fiber;
					retVal = elemType + adminStateSuffix;
					break;
				case 3:
					elemType = activeCpt4Fiber;
					retVal = elemType + adminStateSuffix;
					break;
				default:
					//if the line is not in one of these 3 states, it has to be unprotected
					retVal = unprotected;
					// A standby suffix on an unprotected line is inconsistent, so it is logged as
					// severe while the text stays "Unprotected".
					if (adminStateSuffix.equals(sby)) {
						db.severe("Standby status on unprotected line " + lineModel.getIndex() + " detected!");
					}
					break;
				}
			} catch (Exception e) {
				db.info("TdmLineModel or elementModel.getType() threw an exception - accepting default");
				if (db.on()) {
					SDebug.printStackTrace(e);
				}
			}
		}
		return retVal;
	}

	public String getDwdmLineProtectionDescription(InterfaceModel portModel, boolean longMode) {
		String retVal = "";
		ElementModel em = null;
		// Non-DWDM interfaces take their protection from their highest parent.
		if (!(portModel instanceof AbstractDwdmLineModel)) {
			portModel = portModel.getHighestParent();
		}
		try {
			if (portModel != null) {
				em = portModel.getElementModel();
			}
		} catch (AbstractCmsNoSuchElementException e) {
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}

		// Returns "" rather than "Unprotected" when no element model is found, unlike the SONET
		// variant.
		if (em != null) {
			String adminStateSuffix = "";
			String elemType = null;
			String unprot = longMode ? ": Active" : ":Act";
			String sby = longMode ? ": Standby" : ":Sby";
			String yCable = longMode ? ", Y Cable" : ":Ycbl";
			String splitter = longMode ? ", Splitter" : ":Spltr";
			String unprotected = longMode ? ", Unprotected" : ":Unprot";

			try {
				int adminState = portModel.getAdminState();
				if (adminState == 1 || adminState == -1) {
					adminStateSuffix = "";
				} else {
					adminStateSuffix = portModel.isCurrentlyActive() ? unprot : sby;
				}
			} catch (Exception e) {
				db.info("Caught exception in getDwdmLineProtectionDescription");
				if (db.on()) {
					SDebug.printStackTrace(e);
				}
			}

			switch (em.getType()) {
			case 4:
				elemType = yCable;
				retVal = elemType + adminStateSuffix;
				break;
			case 5:
				elemType = splitter;
				retVal = elemType + adminStateSuffix;
				break;
			default:
				// if the line is not in one of these two states, it has to be unprotected
				retVal = unprotected;
				if (adminStateSuffix.equals(sby)) {
					db.severe("Standby status on unprotected line " + portModel.getIndex() + " detected!");
				}
				break;
			}

		}

		return retVal;
	}
	public void showPortAlias(boolean showPortAlias) { iShowPortAlias = showPortAlias; }
	public boolean isShowingPortAlias() { return iShowPortAlias; }

	protected String getFormattedPortAliasFor(IPortModel pm) {
		return iShowPortAlias ? PortHelper.getFormattedPortAlias(pm) : "";
	}

	/**
	 * Non-port entities show only their raw port number, without type text or DS1 numbering.
	 */
	protected String getFormattedPortNumberFor(IEntityModel pm, boolean showType) {
		return ((pm instanceof IPortModel)
				? PortHelper.getPortNumAndTypeString((IPortModel) pm, showType, useDs1PortNums)
				: Integer.toString(pm.getPort()));
	}

	protected static SDebug db = new SDebug("EntityCellRenderer");
}
