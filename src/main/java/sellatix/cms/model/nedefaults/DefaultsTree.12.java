package sellatix.cms.model.nedefaults;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Lmp.sProductConfigAttrs;
import sellatix.cms.model.LmpModel;
import sellatix.cms.model.NoSuchDefault;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RadiusServer;
import sellatix.cms.model.RadiusServerModel;
import sellatix.util.InetUtil;
import sellatix.util.NetworkMapUtil;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Represents the tree structure of node defaults.
 *
 * The entry points are "resetFromNode(...)"
 * and "applyToNode(...)".
 *
 */
public class DefaultsTree {
	private SDebug db;
	private NodeModelDelegate nmd;
	private NeDefaultsModel neDefaultsModel;

	private HashMap pendingApplications;

	// Reads the RADIUS server list into the tree, or applies it from the tree.
	private void handleNodeRadiusServerList(IDefaultsNode[] child,
		boolean apply) throws Exception {
		// Counts only the provisioned servers collected in apply mode. It is also the size of the
		// list that is finally sent.
		int rsIdx = 0;
		RadiusServer rsList[];
		if (apply) {
			rsList = new RadiusServer[child.length];
		} else {
			rsList = RadiusServerModel.getInstance(nmd)
				.getRadiusServerList();
		}

		String ip = "";
		String rec_auth_port = "";
		String rec_acct_port = "";
		String share_sec = "";

		for (int i = 0; i < child.length; i++) {
			IDefaultsNode[] ch = (IDefaultsNode[]) child[i].getChildren();
			db.info("handleNodeRadiusServerList(): " + i + " "
					+ child[i].getName());

			String INVALID_IP = "UNPROVISIONED";

			// Reset for every child so that an entry lacking an element gets these values rather
			// than the previous server's.
			ip = INVALID_IP;
			rec_auth_port = "1812";
			rec_acct_port = "1813";
			share_sec = "";

			if (!apply && i < rsList.length) {
				RadiusServer rs = rsList[i];
				ip = InetUtil.makeDottedString(rs.getIpAddr());
				rec_auth_port = String.valueOf(rs.getAuthPort());
				rec_acct_port = String.valueOf(rs.getAcctPort());
				String secret = new String(rs.getSecret());
				share_sec = secret;
			}

			for (int j = 0; j < ch.length; j++) {
				IDefaultsElement child2 = (IDefaultsElement) ch[j];
				String childName = child2.getName();
				child2.getValue();

				db.info("handleNodeRadiusServerList(): "
						+ child2.getName());

				if (childName.equals("IPAddress")) {
					if (apply) {
						ip = child2.getValue();
					} else {
						child2.initValue(ip);
					}
				} else if (childName.equals("SharedSecret")) {
					if (apply) {
						share_sec = child2.getValue();
					} else {
						child2.initValue(share_sec);
					}
				} else if (childName.equals("AuthenticationPort")) {
					if (apply) {
						rec_auth_port = child2.getValue();
					} else {
						child2.initValue(rec_auth_port);
					}
				} else if (childName.equals("AccountingPort")) {
					if (apply) {
						rec_acct_port = child2.getValue();
					} else {
						child2.initValue(rec_acct_port);
					}
				}
			}

			// Unprovisioned entries are dropped without leaving a gap. For example, with 3
			// children and the second unprovisioned, rsList[0] and rsList[1] are filled and rsIdx
			// ends at 2. Short.parseShort throws on a non-numeric port or one above 32767, which
			// aborts the whole apply.
			if (apply && !ip.equals(INVALID_IP)) {
				rsList[rsIdx] =
					new RadiusServer(InetUtil.makeIpAddr(ip), Short
						.parseShort(rec_auth_port), Short
						.parseShort(rec_acct_port), share_sec.getBytes());
				rsIdx++;
			} else
				db.info("nothing to do with " + ip + " "
						+ rec_auth_port + " " + rec_acct_port);
		}

		// Finally apply it all
		if (apply) {
			db.info("applying");

			// send a list with only the real size
			RadiusServer sizedRsList[] = new RadiusServer[rsIdx];
			System.arraycopy(rsList, 0, sizedRsList, 0, rsIdx);
			RadiusServerModel rsModel = RadiusServerModel.getInstance(nmd);

			// The node's list is replaced as a whole, so servers absent from the tree are removed.
			rsModel.deleteRadiusServerList();

			rsModel.setRadiusServerList(sizedRsList);
		}
	}

	private void handleNodeNetwork(IDefaultsNode[] chd, boolean apply)
		throws Exception {
		db.fine("handleNodeNetwork: children size = " + chd.length);

		for (int i = 0; i < chd.length; i++) {
			String chdName = chd[i].getName();
			db.fine("handleNodeNetwork: " + chdName);

			// Only the "general" subtree is known here; other names are logged and skipped.
			if (chdName.equals("general")) {
				handleNodeNetworkGeneral(chd[i].getChildren(), apply);
			} else {
				db.severe("Unknown node network level " + chdName);
			}
		}
	}

	private void helpHandleNodeNetworkGeneralIPSettings(IDefaultsElement node,
		boolean apply) throws Exception {
		db.fine("handleNodeIPAddressSettings:");

		// Both directions pass the same element, so its IP settings are read or written in one
		// place.
		if (apply) {
			applyNodeIPSettings(node);
		} else {
			handleNodeIPSettings(node);
		}
	}

	/**
	 * Read-only walk of the NODE subtree. Used only by resetFromNode; applyToNodeTop handles the
	 * apply direction.
	 */
	private void handleNodeTop(IDefaultsNode[] child) throws Exception {
		final boolean APPLY = false; // read only!
		db.info("handleNodeTop: children size = " + child.length);

		for (int i = 0; i < child.length; i++) {
			String chdName = child[i].getName();
			db.fine("handleNodeTop: " + chdName);

			if (chdName.equals("general")) {
				handleNodeGeneral(child[i].getChildren());
			} else if (chdName.equals("lmp")) {
				handleNodeLmp(child[i].getChildren(), APPLY);
			} else if (chdName.equals("osi")) {
				handleTreelessDefaults(child[i], APPLY);
			} else if (chdName.equals("powerMonitor")) {
				handleNodePowerMonitor(child[i].getChildren(), APPLY);
			}

			else if (chdName.equals("network")) {
				handleNodeNetwork(child[i].getChildren(), APPLY);
			} else if (chdName.equals("security")) {
				handleNodeSecurity(child[i].getChildren(), APPLY);
			} else if (chdName.equals("timing")) {
				handleNodeTiming(child[i].getChildren(), APPLY);
			} else if (chdName.equals("protection")) {
				handleNodeProtection(child[i].getChildren());
			} else if (chdName.equals("circuits")) {
				handleNodeCircuits(child[i].getChildren());
			} else if (chdName.startsWith("XTCDS")) {
				handleDSn(
					sellatix.cms.idl.Equipment.eEqType.XTC_CARD,
					getEqTypeFromName(chdName), child[i].getChildren(), APPLY);
			} else {
				db.severe("Unknown general level " + chdName);
			}
		}
	}

	private void handleClientDefaults(IDefaultsElement element, boolean apply)
		throws Exception {
		String v;
		String fname = element.getFullName();
		db.info("handleClientDefaults(): " + fname);

		if (apply) {
			// Only edited elements are written. makeClean afterwards keeps a later apply from
			// storing the same value again.
			if (element.isDirty()) {
				// Numerically enumerated elements are stored as the integer's decimal string, and
				// read back with Integer.parseInt.
				if (element.isNumericallyEnumerated()) {
					v = String.valueOf(element.getEnumValue());
				} else {
					v = element.getValue();
				}

				neDefaultsModel.setClientDefault(fname, v);

				// Observers run only after the value is stored in the model, so they read the new
				// value.
				if (element.getFullName().startsWith("CTC.")) {
					notifyCtcDefaultsObservers(element);
				}

				element.makeClean();
			}
		} else {
			String value;

			try {
				value = neDefaultsModel.getClientDefault(fname);

				if (element.isNumericallyEnumerated()) {
					element.initEnumValue(Integer.parseInt(value));
				} else {
					element.initValue(value);
				}
			} catch (NoSuchDefault nsd) {
				element.resetValue();

				db.fine("No such default " + fname + " " + nsd);
			} catch (Exception e) {
				db.severe("Can't retrieve the default for " + fname + " " + e);
			}
		}
	} // handleClientDefaults

	/**
	 * Some CTC defaults, like the network map, take effect on the
	 * client right away once they are stored.
	 * @param node the stored default
	*/
	private void notifyCtcDefaultsObservers(IDefaultsNode node) {
		// Failures are logged and swallowed so that an observer cannot fail the apply after the
		// default has already been stored.
		try {
			if (node.getFullName().equals("CTC.network.Map")) {
				// by now the default has been set in the data model
				String map = ((IDefaultsElement) node).getValue();
				NetworkMapUtil.changeNetworkMap(map);
			}
		} catch (Exception e) {
			db.severe("notifyCtcDefaultsObservers(): " + e.toString());
			db.printStackTrace(e);
		}
	}

	private void handleNode(IDefaultsNode n, boolean apply, ArrayList l)
		throws Exception {
		IDefaultsNode[] child = n.getChildren();
		db.fine("Starting handleNode on "
				+ nmd.getName() + ", " + child.length + " children, applying? "
				+ apply);

		for (int i = 0; i < child.length; i++) {
			IDefaultsNode current_node = (IDefaultsNode) child[i];
			String nodeName = current_node.getName();

			// When applying, subtrees with no edits are skipped, so only changed defaults reach
			// the node.
			if (apply && !current_node.isDirty()) {
				db.info(
					nodeName + " is clean... continuing...");

				continue;
			}

			db.fine("Current name : " + nodeName);

			try {
				if (nodeName.startsWith("NODE")) {
					// We're at the level of the node
					// under NODE.Defaults
					if (apply) {
						applyToNodeTop(child[i].getChildren());
					} else {
						handleNodeTop(child[i].getChildren());
					}
				}
				else if (nodeName.startsWith("CTC")) { // CTC.

					handleTreelessDefaults(child[i], apply);
				} else {
					// Equipment defaults, dispatched by card name
					sellatix.cms.idl.Equipment.eEqType current_chd_eEqType =
						getEqTypeFromName(nodeName);

					// These exact names also start with "DS", so they must be tested before the
					// generic DS branch or they would be handled as DSn cards.
					if (nodeName.startsWith("CTX")
							|| nodeName.equals("DS3-EC1-48")
							|| nodeName.equals("DS1-E1-56")
							|| nodeName.equals("DS3-EC1-6")
							|| nodeName.equals("DS1-28-DS3-EC1-3")
							|| nodeName.equals("DS1-84-DS3-EC1-3")) {
						// A Ctx-like card
						handleCtx(current_chd_eEqType, child[i]
							.getChildren(), apply);
					}
					// A DSn-like card
					else if (nodeName.startsWith("DS")
							|| nodeName.startsWith("E1")
							|| nodeName.startsWith("E3")) {
						handleDSn(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else if (nodeName.startsWith("XTCDS")) {
						// A Xtc DSn card
						handleDSn(
							sellatix.cms.idl.Equipment.eEqType.XTC_CARD,
							getEqTypeFromName(nodeName), child[i].getChildren(),
							apply);
					} else if (nodeName.startsWith("EC")
							|| nodeName.startsWith("OC")
							|| nodeName.startsWith("ST")
							|| nodeName.startsWith("OSC")) {
						// An OCn-like card
						handleOCn(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else if (nodeName.startsWith("MXP")
							|| nodeName.startsWith("TXP")) {
						// A MXP or TXP card
						handleDwdm(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("OPT")) {
						handleOpt(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("ASAP")
							|| nodeName.startsWith("MRC")) {
						handleMrc(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("FC-MR")) {
						handleFcmr(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("RAN-SVC")) {
						handleRanSvc(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.startsWith("ML100")
							|| nodeName.startsWith("ML-100")) {
						handleMl(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("CE-100T-8")) {
						handleML2Mapper(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("CE-1000-4")) {
						handleCE1000(
							current_chd_eEqType, child[i].getChildren(), apply);
					} else if (nodeName.equals("G1000")) {
						handleG1000(
							current_chd_eEqType, getPortTypeForCard(
							current_chd_eEqType), child[i].getChildren(), apply);
					} else {
						db.severe(
							"Unknown card = " + nodeName);
						// Unknown cards are logged and skipped without failing the walk.
						continue;
					}
				}
			} catch (Exception e) {
				// With no list (applyToNode), the first failing entry aborts the walk and the rest
				// are not applied. With a list (resetFromNode), the failure is recorded and the
				// next entry is still loaded.
				if (l == null) {
					throw e;
				}

				l.add(nodeName + ": " + e);

				if (db.isSevereEnabled()) {
					db.printStackTrace(e);
				}

				continue;
			}
		} // for
	} // end of handleNode();

	/**
	 * Every entry is attempted before failing. The thrown message lists each entry that could not
	 * be loaded, one per line.
	 */
	public void resetFromNode(IDefaultsNode nd) throws Exception {
		// All elements become clean before they are reloaded
		nd.resetDirty();

		// Pending applications from an earlier edit session are discarded on reload.
		pendingApplications.clear();
		ArrayList l = new ArrayList();

		handleNode(nd, false, l); // read only

		if (l.size() > 0) {
			StringBuffer sb =
				new StringBuffer("Failed to load the following:\n");
			Iterator it = l.iterator();

			while (it.hasNext()) {
				sb.append(it.next() + "\n");
			}

			throw new Exception(sb.toString());
		}
	}

	public void applyToNode(IDefaultsNode nd) throws Exception {
		handleNode(nd, true, null); // apply
	}

	// Maps a card's equipment type to the type of its ports
	private sellatix.cms.idl.Equipment.eEqType
		getPortTypeForCard(sellatix.cms.idl.Equipment.eEqType chd_eEqType) {
		// Give a default value
		sellatix.cms.idl.Equipment.eEqType retval =
			sellatix.cms.idl.Equipment.eEqType.INVALID;

		if (chd_eEqType == null) {
			return retval;
		}

		switch (chd_eEqType.value()) {
			case 4:
				retval = eEqType.DS1_VT_MAPPED;
				break;

			case 6:
				retval = eEqType.DS3;
				break;

			case 8:
			case 145:
				retval = eEqType.DS3_TRANS_MUX;
				break;

			case 9:
				retval = eEqType.OC3_PORT;
				break;

			case 10:
				retval = eEqType.OC12_PORT;
				break;

			case 11:
				retval = eEqType.OC48_PORT;
				break;

			case 12:
				retval = eEqType.EC1_PORT;
				break;

			case 14:
				retval = eEqType.ETHER_10_100_T;
				break;

			case 15:
				retval = eEqType.ETHER_1000_F;
				break;

			case 37:
			case 53:
			case 160:
				retval = eEqType.UNKNOWN;
				if (db.on()) {
					db.println(
						"getPortTypeForCard: port type unknown for eEqType= "
							+ chd_eEqType.value());
				}

				break;

			case 47:
				retval = eEqType.INVALID;
				break;

			case 52:
				retval = eEqType.VIC_ENCODER_PORT;
				break;

			case 57:
				retval = eEqType.DS3;
				break;

			case 60:
			case 220:
				retval = eEqType.OC192_PORT;
				break;

			case 62:
				retval = eEqType.ETHER_1000_HDGE;
				break;

			case 65:
				retval = eEqType.E3_PORT;
				break;

			case 66:
				retval = eEqType.DS3I_PORT;
				break;

			case 83:
				retval = eEqType.E1_PORT;
				break;

			case 85:
				retval = eEqType.OC12_PORT;
				break;

			case 86:
				retval = eEqType.OC192_PORT;
				break;

			case 87:
				retval = eEqType.OC48_PORT;
				break;

			case 102:
			case 103:
			case 221:
			case 238:
				retval = eEqType.L2SC_ETHER_PORT;
				break;

			case 106:
				retval = eEqType.OC3_PORT;
				break;

			case 108:
				retval = eEqType.E1_PORT;
				break;

			case 113:
				retval = eEqType.STM1E_PORT;
				break;

			case 118:
			case 119:
			case 120:
			case 121:
			case 146:
			case 157:
			case 219:
				retval = eEqType.INVALID;
				if (db.on()) {
					db.println(
						"getPortTypeForCard: port type ambiguous for eEqType= "
							+ chd_eEqType.value());
				}

				break;

			case 124:
				retval = eEqType.OC3_PORT;
				break;

			case 126:
				retval = eEqType.OC48_PORT;
				break;

			case 127:
				retval = eEqType.OC3_PORT;
				break;

			case 128:
				retval = eEqType.OC3_PORT;
				break;

			case 143:
				retval = eEqType.FCMR_PORT;
				break;

			case 185:
				retval = eEqType.DS3;
				break;

			case 218:
				retval = eEqType.DS1_VT_MAPPED;
				break;

			default:

				if (db.on()) {
					db.severe(
						"getPortTypeForCard: unknown/unsupported eEqType = "
							+ chd_eEqType.value());
				}

				break;
		} // switch

		return retval;
	}

	private sellatix.cms.idl.Equipment.eEqType getMrcPortTypeFromName(
		String name) {
		// Give a default value
		sellatix.cms.idl.Equipment.eEqType retval =
			sellatix.cms.idl.Equipment.eEqType.INVALID;

		// SONET and SDH names of the same rate share one port type. Any other name yields INVALID.
		if (name.equals("oc3") || name.equals("stm1")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC3_PORT;
		} else if (name.equals("oc12") || name.equals("stm4")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC12_PORT;
		} else if (name.equals("oc48") || name.equals("stm16")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC48_PORT;
		} else if (name.equals("oc192") || name.equals("stm64")) {
			retval = sellatix.cms.idl.Equipment.eEqType.OC192_PORT;
		} else if (name.equals("ether")) {
			retval =
				sellatix.cms.idl.Equipment.eEqType.L1P_ETHER_PORT;
		} else {
			db.severe(
				"getMrcPortTypeFromName: unexpected port eEqType= "
					+ retval.value());
		}

		return retval;
	}

	private void handleNodeLmpGeneral(IDefaultsNode chd[], boolean apply)
		throws Exception {
		db.fine("handleNodeLmpGeneral: children size = " + chd.length);

		// The attributes start from the node's current values, so fields whose elements are clean
		// are written back unchanged.
		LmpModel m = LmpModel.getInstance(nmd);

		sProductConfigAttrs s =
			new sProductConfigAttrs(
			m.isEnabled(), m.isWdm(), m.getWdmRole(), m.getLocalNodeId());

		// Set when any field is dirty, so the model is written at most once, and only when
		// something changed.
		boolean shouldBeStored = false;

		for (int i = 0; i < chd.length; i++) {
			IDefaultsElement child = (IDefaultsElement) chd[i];
			String chdName = child.getName();

			if (chdName.equals("Allowed")) {
				handleTreelessDefaults(child, apply);
			} else if (chdName.equals("Enabled")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						// Enum value 1 means true; any other value means false.
						s.enabled = (child.getEnumValue() == 1);
					}
				} else {
					child.initEnumValue((s.enabled ? 1 : 0));
				}
			} else if (chdName.equals("LMP-WDM")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						s.wdm = (child.getEnumValue() == 1);
					}
				} else {
					child.initEnumValue((s.wdm ? 1 : 0));
				}
			} else if (chdName.equals("Role")) {
				if (apply) {
					if (child.isDirty()) {
						shouldBeStored = true;
						s.wdm_role =
							sellatix.cms.idl.Lmp.eWdmRoleType
								.from_int(child.getEnumValue());
					}
				} else {
					child.initEnumValue(s.wdm_role.value());
				}
			}
		}

		if (apply && shouldBeStored) {
			m.set(s);
		}
	}

	private void handleNodeLmp(IDefaultsNode chd[], boolean apply)
		throws Exception {
		db.fine("handleNodeLmp: children size = " + chd.length);

		for (int i = 0; i < chd.length; i++) {
			String chdName = chd[i].getName();
			db.fine("handleNodeLmp: " + chdName);

			if (chdName.equals("general")) {
				handleNodeLmpGeneral(chd[i].getChildren(), apply);
			} else {
				// Subtrees other than "general" are handled generically as treeless defaults.
				handleTreelessDefaults(chd[i], apply);
			}
		}
	}
}
