package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Common.eQualityLevel;
import sellatix.cms.idl.Common.eReversionMode;
import sellatix.cms.idl.Common.sRevertiveBehavior;
import sellatix.cms.idl.Ds123Media.eSaBit;
import sellatix.cms.idl.Dwdm.eDwdmLineType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.SonetTopology.eDetectionGuardTimer;
import sellatix.cms.idl.SonetTopology.eRecoveryGuardTimer;
import sellatix.cms.idl.SonetTopology.eVerifyGuardTimer;
import sellatix.cms.idl.Synchronization.eResQualityLevel;
import sellatix.cms.idl.Synchronization.eSsmGen;
import sellatix.cms.idl.Synchronization.eTimingMode;
import sellatix.cms.idl.Synchronization.sSyncConfig;
import sellatix.cms.model.Feature;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.RevertiveBehaviorFactory;
import sellatix.cms.model.SynchronizationModel;
import sellatix.util.SDebug;

/**
 * Applies edited node-default tree values to the node and the defaults model. Each leaf is an
 * IDefaultsElement with a dirty flag, and leaves are cleaned once their value has been pushed.
 */
public class DefaultsTree {
    private NodeModelDelegate nmd;
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;

	private static final String[] RECOVERY_GUARD_TIMERS = new String[]{"0","0.05","0.1","0.5","1","2","3","4","5","6","7","8","9","10",};
	private static final String[] VERIFY_GUARD_TIMERS = new String[]{"0.5","1",};
	private static final String[] DETECTION_GUARD_TIMERS = new String[]{"0","0.05","0.1","0.5","1","2","3","4","5",};

    /**
     * Walks a four-level tree: port (trunk or client), layer, near or far end, interval. It hands
     * each set of TCA leaves to the line or section setter.
     */
    private void helpApplyDwdmPmByLineType(eEqType equipmentType, IDefaultsNode[] dwdmNodes) throws Exception {
        db.info("helpApplyToDwdmPm: dwdmNodes size = "+dwdmNodes.length);

        for (int i=0; i<dwdmNodes.length; i++) {
            // Any port name other than "trunk" is treated as a client line. The port type stays
            // DWDM_CLIENT_PORT for both.
            eDwdmLineType lineType = eDwdmLineType.DWDM_CLIENT;
            eEqType portType = eEqType.DWDM_CLIENT_PORT;
            if (dwdmNodes[i].getName().equals("trunk")) {
                lineType = eDwdmLineType.DWDM_TRUNK;
            }

            // 1 - line / ms / section / rs
            IDefaultsNode[] children = dwdmNodes[i].getChildren();
            for (int j=0; j<children.length; j++) {
                String layerRate = children[j].getName();

                // 2 - near end / far end
                IDefaultsNode[] grandChildren = children[j].getChildren();
                for (int k=0; k<grandChildren.length; k++) {
                    boolean isNearEnd = true; // assume near end
                    if (grandChildren[k].getName().equals("farend")) {
                        isNearEnd = false;
                    }

                    // 3 - 15min/1day
                    IDefaultsNode[] greatGrandChildren = grandChildren[k].getChildren();
                    for (int m=0; m<greatGrandChildren.length; m++) {
                        // Only the name "1day" selects the day interval; every other name falls
                        // back to 15 minutes.
                        eIntervalType periodType = eIntervalType.INTERVAL_15_MIN; // default to 15 min
                        if (greatGrandChildren[m].getName().equals("1day")) {
                            periodType = eIntervalType.INTERVAL_DAY;
                        }

                        // 4 - TCA items
                        IDefaultsNode[] treeItems = greatGrandChildren[m].getChildren();

                            // SONET and SDH layer names share one setter: "line" and "ms" go to
                            // the line setter, "section" and "rs" to the section setter.
                            if (layerRate.equals("line") || layerRate.equals("ms")) {
                                setLinePmToNodeVals(equipmentType, portType, lineType, treeItems, isNearEnd, periodType);
                            } else if (layerRate.equals("section") || layerRate.equals("rs")) {
                                setSectionPmToNodeVals(equipmentType, portType, lineType, treeItems, isNearEnd, periodType);
                            }else {
                                db.info("helpApplyToDwdmPm: couldn't set to node vals for "+equipmentType+" "+
                                        lineType+" "+treeItems.length+" "+isNearEnd+" "+periodType);
                            }
                    }
                }
            }
        }
    }

	/**
	 * Handles the node circuit subtree. Path-protection items, the default admin state and
	 * SendPDIP are applied separately.
	 */
	private void applyToNodeCircuits(IDefaultsNode[] nodeCircuitChildren) throws Exception {
        boolean dirty = false;
        for (int i=0; i<nodeCircuitChildren.length; i++) {
            String type = "";
            IDefaultsElement c  = null;
            type = nodeCircuitChildren[i].getName();

            if (type.equals("upsr") || type.equals("sncp")) {
                IDefaultsNode[] upsrSncpChildren  = nodeCircuitChildren[i].getChildren();
                sRevertiveBehavior rev = new sRevertiveBehavior();
                // Revertive and ReversionTime fill one shared sRevertiveBehavior. Both are always
                // read, so the struct sent is complete even if only one of them changed.
                for (int j=0; j<upsrSncpChildren.length; j++) {
                    c = (IDefaultsElement)upsrSncpChildren[j];
                    String name = c.getName();
                    if (name.equals("Revertive")) {
                        dirty |= c.isDirty();
                        String val = c.getValue();
                        rev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (val.equals("TRUE"))
                            rev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    }else if (name.equals("ReversionTime")) {
                        dirty |= c.isDirty();
                        // The tree holds minutes and the struct holds whole seconds, truncated:
                        // "0.5" gives 30 and "1.01" gives 60. A non-numeric value throws
                        // NumberFormatException.
                        rev.reversionTime = (int)(Float.parseFloat(c.getValue()) * 60.0f);
                    }else {
                        // Items other than the two revertive ones are pushed one at a time and
                        // only when dirty, and each is cleaned on its own.
                        if (c.isDirty()) {
                            if (name.equals("STS_SFBER") || name.equals("HO_SFBER")) {
                                short sf = (short)c.getEnumValue();
                                // Level 2 is used for the STS/HO path names and level 1 for VT/LO,
                                // with SONET and SDH names mapped alike.
                                nmd.setUpsrSfBerLevel(2,sf);
                            }else if (name.equals("STS_SDBER") || name.equals("HO_SDBER")) {
                                short sd = (short)c.getEnumValue();
                                nmd.setUpsrSdBerLevel(2,sd);
                            }else if (name.equals("VT_SFBER") || name.equals("LO_SFBER")) {
                                short sf = (short)c.getEnumValue();
                                nmd.setUpsrSfBerLevel(1,sf);
                            } else if (name.equals("VT_SDBER") || name.equals("LO_SDBER")) {
                                short sd = (short)c.getEnumValue();
                                nmd.setUpsrSdBerLevel(1,sd);
                            } else if (name.equals("SwitchOnPDIP")) {
                                boolean switchOnPdip = stringToBool(c.getValue());
                                nmd.setUpsrSwitchOnPdip(switchOnPdip);
                            } else if (name.equals("AllowUpsrOverOnePlusOne") || name.equals("AllowSncpOverOnePlusOne")) {
                                neDefaultsModel.allowUpsrOverOnePlusOne(stringToBool(c.getValue()));
                            }else {
                                db.severe("applyNodeCircuits: unknown " + name);
                            }
                            c.makeClean();
                        }
                    }
                }
                // The reversion is sent only if Revertive or ReversionTime changed. Then every
                // child is cleaned, including ones already cleaned above.
                if (dirty) {
                    nmd.setUpsrReversion(RevertiveBehaviorFactory.getIRevertiveBehavior(rev));
                    makeClean(upsrSncpChildren);
                }
            }else if (type.equals("State") || type.equals("AdminState")) {
                c = (IDefaultsElement)nodeCircuitChildren[i];
                if (c.isDirty()) {
                    eAdminState adminState = eAdminState.from_int(c.getEnumValue());
                    neDefaultsModel.setDefaultCircuitAdminState(adminState);
                    c.makeClean();
                }
            }else if (type.equals("SendPDIP")) {
                c = (IDefaultsElement)nodeCircuitChildren[i];
                if (c.isDirty()) {
                    boolean sendPDIP = stringToBool(c.getValue());
                    nmd.setSendPDIP(sendPDIP);
                    c.makeClean();
                }
            } else {
                db.severe("Unknown node circuit " + type);
            }
        }
	}

	/**
	 * Handles the protection subtree. The 1+1/lmsp, ycable and splitter groups start from the
	 * model's current reversion struct, so unchanged fields keep their model values.
	 */
	private void applyToNodeProtection(IDefaultsNode[] nodeProtectionChildren) throws Exception {
		for (int i=0; i<nodeProtectionChildren.length; i++) {
			IDefaultsNode c1 = nodeProtectionChildren[i];
			IDefaultsNode[] revToHandle = null;
			String type = "";
			String item = "";
			boolean dirty = false;

			type=c1.getName();
			if (type.equals("1+1") || type.equals("lmsp")) {
				sRevertiveBehavior rev1 = neDefaultsModel.getDefOnePlusOneRev();
				dirty = false;
				revToHandle = c1.getChildren();
				for (int j=0; j<revToHandle.length; j++) {
					IDefaultsElement r = (IDefaultsElement)revToHandle[j];
					item=r.getName();

					String vs1 = r.getValue();
					if (item.equals("BidirectionalSwitching")) {
						if (r.isDirty()) {
							boolean bi1 = stringToBool(vs1);
							neDefaultsModel.setDefOnePlusOneBidir(bi1);
							r.makeClean();
						}
					}else if (item.equals("Revertive")) {
						dirty |= r.isDirty();
						// Any value other than "TRUE" means non-revertive.
						rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						if (vs1.equals("TRUE"))
							rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
					}else if (item.equals("ReversionTime")) {
						dirty |= r.isDirty();
						rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
					}else if (item.equals("RecoveryGuardTimer")) {
						if (r.isDirty()) {
							// The position of the value in its table is used as the enum ordinal.
							// The table order must therefore match the enum order: "0.5" in
							// RECOVERY_GUARD_TIMERS is index 3.
							int index = findIndex(RECOVERY_GUARD_TIMERS,vs1);
							eRecoveryGuardTimer guardTimer = eRecoveryGuardTimer.from_int(index);
							neDefaultsModel.setDefRecoveryGuardTimer(guardTimer);
							r.makeClean();
						}
					}else if (item.equals("VerifyGuardTimer")) {
						if (r.isDirty()) {
							int index = findIndex(VERIFY_GUARD_TIMERS,vs1);
							eVerifyGuardTimer guardTimer = eVerifyGuardTimer.from_int(index);
							neDefaultsModel.setDefVerifyGuardTimer(guardTimer);
							r.makeClean();
						}
					}else if (item.equals("DetectionGuardTimer")) {
						if (r.isDirty()) {
							int index = findIndex(DETECTION_GUARD_TIMERS,vs1);
							eDetectionGuardTimer guardTimer = eDetectionGuardTimer.from_int(index);
							neDefaultsModel.setDefDetectionGuardTimer(guardTimer);
							r.makeClean();
						}
					} else {
						db.severe("applyToNodeProtection:unknown 1+1 item "+item);
					}
				}
				// The struct is written back only if a revertive item changed. Bidirectional and
				// guard-timer items were already applied and cleaned on their own.
				if (dirty) {
					neDefaultsModel.setDefOnePlusOneRev(rev1);
					makeClean(revToHandle);
				}
            }else if (type.startsWith("ycable")) {
                sRevertiveBehavior rev1 = neDefaultsModel.getDefYCableRev();
                dirty = false;
                revToHandle = c1.getChildren();
                for (int j=0; j<revToHandle.length; j++) {
                    IDefaultsElement r = (IDefaultsElement)revToHandle[j];
                    item=r.getName();
                    String vs1 = r.getValue();
                    if (item.equals("BidirectionalSwitching")) {
                        if (r.isDirty()) {
                            boolean bi1 = stringToBool(vs1);
                            neDefaultsModel.setDefYCableBidir(bi1);
                            r.makeClean();
                        }
                    } else if (item.equals("Revertive")) {
                        dirty |= r.isDirty();
                        rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (vs1.equals("TRUE"))
                            rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    } else if (item.equals("ReversionTime")) {
                        dirty |= r.isDirty();
                        rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
                    } else {
                        db.severe("applyToNodeProtection:unknown ycable item "+item);
                    }
                }
                if (dirty) {
                    neDefaultsModel.setDefYCableRev(rev1);
                    makeClean(revToHandle);
                }
            }else if (type.startsWith("splitter")) {
                sRevertiveBehavior rev1 = neDefaultsModel.getDefSplittRev();
                dirty = false;
                revToHandle = c1.getChildren();
                for (int j=0; j<revToHandle.length; j++) {
                    IDefaultsElement r = (IDefaultsElement)revToHandle[j];
                    item=r.getName();
                    String vs1 = r.getValue();
                    if (item.equals("Revertive")) {
                        dirty |= r.isDirty();
                        rev1.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
                        if (vs1.equals("TRUE"))
                            rev1.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                    } else if (item.equals("ReversionTime")) {
                        dirty |= r.isDirty();
                        rev1.reversionTime = (int)(Float.parseFloat(vs1) * 60.0f);
                    } else {
                        db.severe("applyToNodeProtection:unknown ycable item "+item);
                    }
                }
                if (dirty) {
                    neDefaultsModel.setDefSplittRev(rev1);
                    makeClean(revToHandle);
                }
			}else if (type.equals("blsr") || type.equals("msspr")) {
                // Ring and span keep separate dirty flags, so a change on one side does not
                // rewrite the other.
                boolean ringDirty = false;
                boolean spanDirty = false;
				sRevertiveBehavior blsrRingRev = neDefaultsModel.getDefBlsrRingRev();
				sRevertiveBehavior blsrSpanRev = neDefaultsModel.getDefBlsrSpanRev();

				revToHandle = c1.getChildren();
				for (int j=0; j<revToHandle.length; j++) {
					IDefaultsElement r = (IDefaultsElement)revToHandle[j];
					item=r.getName();
					if (item.equals("RingRevertive")) {
						String val = r.getValue();
						ringDirty |= r.isDirty();
						blsrRingRev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						if (val.equals("TRUE"))
							blsrRingRev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
                        neDefaultsModel.setDefBlsrRingRev(blsrRingRev);
						r.makeClean();
					}else if (item.equals("RingReversionTime")) {
						ringDirty |= r.isDirty();
						blsrRingRev.reversionTime = (int)(Float.parseFloat(r.getValue()) * 60.0f);
					}else if (item.equals("SpanRevertive")) {
						String val = r.getValue();
						spanDirty |= r.isDirty();
						blsrSpanRev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
						if (val.equals("TRUE"))
							blsrSpanRev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;

					}else if (item.equals("SpanReversionTime")) {
						spanDirty |= r.isDirty();
                        blsrSpanRev.reversionTime = (int)(Float.parseFloat(r.getValue()) * 60.0f);
					} else {
						db.severe("applyToNodeProtection:unknown 1+1 item "+item);
					}
				}
                if (ringDirty)
                    neDefaultsModel.setDefBlsrRingRev(blsrRingRev);
                if (spanDirty)
                    neDefaultsModel.setDefBlsrSpanRev(blsrSpanRev);
                // Unlike the other groups, all children are cleaned here whether or not anything
                // changed.
                makeClean(revToHandle);
            }else {
                db.severe("applyToNodeProtection:unknown prot type "+type);
            }
		}
	}

	/**
	 * Maps a tree quality-level string to the enum. Unrecognized strings give PRS.
	 */
	private eQualityLevel getQualityLevel(String vs) {
		eQualityLevel qualityLevel = eQualityLevel.PRS;

		if (vs.equals("PRS")) {
			qualityLevel = eQualityLevel.PRS;
		}else if (vs.equals("STU")) {
            // On nodes that provide SDH, STU and DUS map to their SDH variants.
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.STU_SDH;
            } else {
                qualityLevel = eQualityLevel.STU;
            }
        }else if (vs.equals("ST2")) {
			qualityLevel = eQualityLevel.ST2;
		}else if (vs.equals("TNC")) {
			qualityLevel = eQualityLevel.TNC;
		}else if (vs.equals("ST3E")) {
			qualityLevel = eQualityLevel.ST3E;
		}else if (vs.equals("ST3")) {
			qualityLevel = eQualityLevel.ST3;
		}else if (vs.equals("SMC")) {
			qualityLevel = eQualityLevel.SMC;
		}else if (vs.equals("ST4")) {
			qualityLevel = eQualityLevel.ST4;
		}else if (vs.equals("DUS")) {
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.DUS_SDH;
            } else {
                qualityLevel = eQualityLevel.DUS;
            }
        }else if (vs.equals("RES")) {
            qualityLevel = eQualityLevel.RES;
        }else if (vs.equals("G811")) {
            qualityLevel = eQualityLevel.G811;
        }else if (vs.equals("G812T")) {
            qualityLevel = eQualityLevel.G812T;
        }else if (vs.equals("G812L")) {
            qualityLevel = eQualityLevel.G812L;
        }else if (vs.equals("SETS")) {
            qualityLevel = eQualityLevel.SETS;
        }else if (vs.equals("RES")) {
            if (nmd.provides(Feature.SDH)) {
                qualityLevel = eQualityLevel.RES_SDH;
            } else {
                qualityLevel = eQualityLevel.RES;
            }
        }

		return qualityLevel;
	}

	/**
	 * Maps a Sa bit number "4" to "8" to the enum. Any other string gives SA4.
	 */
	private eSaBit getSabit(String vs) {
		eSaBit saBit = eSaBit.SA4;

		if (vs.equals("4")) {
			saBit = eSaBit.SA4;
		}else if (vs.equals("5")) {
			saBit = eSaBit.SA5;
		}else if (vs.equals("6")) {
			saBit = eSaBit.SA6;
		}else if (vs.equals("7")) {
			saBit = eSaBit.SA7;
		}else if (vs.equals("8")) {
			saBit = eSaBit.SA8;
		}

		return saBit;
	}

	/**
	 * With apply true, tree values are written into the sync config. With apply false, the tree
	 * leaves are loaded from the current config and nothing is written back.
	 */
	private void helpHandleTimingGeneral(IDefaultsNode[] timingGeneralChildren, boolean apply) throws Exception {
        SynchronizationModel syncModel = nmd.getNcChassis().getSyncModel();
        sSyncConfig sc = syncModel.getConfig();
        sRevertiveBehavior rev = sc.reversion;
		IDefaultsElement g = null;
		boolean dirty = false;

		for (int i=0; i<timingGeneralChildren.length; i++) {
			g=(IDefaultsElement)timingGeneralChildren[i];
			String name = timingGeneralChildren[i].getName();

			// Dirtiness is gathered from every child, including unknown names. Any one change
			// sends the whole config.
			dirty |= g.isDirty();

			if (name.equals("Revertive")) {
				if (apply) {
					// Only "FALSE" means non-revertive here. Any other value, including an empty
					// one, is revertive, which is the opposite default to the protection items.
					if (g.getValue().equals("FALSE"))
						rev.reversionMode = eReversionMode.NON_REVERTIVE_BEHAVIOR;
					else
						rev.reversionMode = eReversionMode.REVERTIVE_BEHAVIOR;
				}else {
					g.initValue(boolToString(rev.reversionMode == eReversionMode.REVERTIVE_BEHAVIOR));
				}
			}else if (name.equals("ReversionTime")) {
				if (apply) {
					rev.reversionTime = (int)(Float.parseFloat(g.getValue()) * 60.0f);
				}else {
					// Seconds are turned back to minutes as a double string, so 300 loads as
					// "5.0".
					g.initValue(String.valueOf(rev.reversionTime / 60.0));
				}
			}else if (name.equals("QualityOfRES")) {
				if (apply) {
					sc.interpretResAs = eResQualityLevel.from_int(g.getEnumValue());
				}else {
					// The SSMMessageSet sibling is loaded before this element's own value. It
					// therefore holds the current generation even if it comes later in the list.
					g.getSiblingElement("SSMMessageSet").initEnumValue(sc.ssmGeneration.value());
					g.initEnumValue(sc.interpretResAs.value());
				}
			}else if (name.equals("SSMMessageSet")) {
				if (apply) {
					sc.ssmGeneration = eSsmGen.from_int(g.getEnumValue());
				}else {
					g.initEnumValue(sc.ssmGeneration.value());
				}
			}else if (name.equals("Mode")) {
                String mode = "UNKNOWN";
                if (apply) {
                    String val = g.getValue();
                    // An unrecognized mode string leaves the timing mode unchanged; only a log
                    // entry marks it.
                    if (val.equals("External"))
                         sc.timingMode = eTimingMode.EXT_TIME;
                     else if (val.equals("Mixed"))
                         sc.timingMode = eTimingMode.MIXED_TIME;
                     else if (val.equals("Line"))
                         sc.timingMode = eTimingMode.LINE_TIME;
                     else
                         db.severe("unknown mode "+sc.timingMode.value());
                }else {
                    if (sc.timingMode == eTimingMode.EXT_TIME)
                        mode = "External";
                     else if (sc.timingMode == eTimingMode.MIXED_TIME)
                         mode = "Mixed";
                     else if (sc.timingMode == eTimingMode.LINE_TIME)
                         mode = "Line";
                     else
                         db.severe("unknown mode "+sc.timingMode.value());
                    // If the config holds an unrecognized mode, the leaf is loaded with "UNKNOWN".
                    g.initValue(mode);
                }
			}else {
				db.severe("handleNodeTiming: unknown general element= "+name);
			}
		}
        // The config is sent once after the loop, so changes to several general items go out in a
        // single setConfig call.
        if (apply && dirty) {
            syncModel.setConfig(sc);
            makeClean(timingGeneralChildren);
        }
	}

}
