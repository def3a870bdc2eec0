package sellatix.cms.model.nedefaults;

import sellatix.cms.idl.Common.eIntervalType;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.eEtherDuplex;
import sellatix.cms.idl.EtherMedia.eEtherSpeed;
import sellatix.cms.idl.EtherMedia.eFlowControlNegotiated;
import sellatix.cms.idl.EtherMedia.ePosFramingType;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2MapperEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.FCMedia.sFCLineAdminInfo;
import sellatix.util.SDebug;

/**
 * Walks defaults node trees per card type. With bSet true it pushes node values into
 * neDefaultsModel; otherwise it loads model defaults into the nodes.
 */
public class DefaultsTree {
    private SDebug db;
    private NeDefaultsModel neDefaultsModel;
    
    // Handle the OC-n PM nodes, logging an error for unexpected PM node names
    private void helpHandleOCnPm(String name, eEqType cardEqType, eEqType portEqType, IDefaultsNode[] ocnPmElems, boolean thr, eIntervalType intType, boolean bSet) throws Exception {
        db.fine("helpHandleOCnPm: ocnPmElems size = " + ocnPmElems.length + ", applying " + bSet);
        // Each pair of names reaches the same handler. bSet chooses between writing node values to
        // the model and loading model values into the nodes.
        if( name.equals("line") || name.equals("ms") ) {
            if( bSet == true ) setLinePmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getLinePmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else if( name.equals("section") || name.equals("rs") ) {
            if( bSet == true ) setSectionPmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getSectionPmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else if( name.equals("sts") || name.equals("sts1") || name.equals("path") || name.startsWith("sts3c") || name.startsWith("sts12c")) {
            // sts_xc is the concatenation size passed on as a short: 1 for "sts", "sts1" or
            // "path", 3 for names starting "sts3c" such as "sts3c-2", and 12 for names starting
            // "sts12c". The initial value of 1 is always overwritten below.
            int sts_xc = 1;
            if( name.equals("sts1") || name.equals("sts") || name.equals("path") ) sts_xc = 1;
            else if( name.startsWith("sts3c") ) sts_xc = 3;
            else sts_xc = 12;
            if( bSet == true ) setStsPathPmToNodeVals(cardEqType, portEqType, (short)sts_xc, ocnPmElems, thr, intType);
            else getStsPathPmFromNodeVals(cardEqType, portEqType, (short)sts_xc, ocnPmElems, thr, intType);
        } else if( name.equals("vt") || name.equals("vclo") ) {
            if( bSet == true ) setVtPathPmToNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
            else getVtPathPmFromNodeVals(cardEqType, portEqType, ocnPmElems, thr, intType);
        } else {
            // Unknown names are only logged. No exception is thrown, and the nodes are left as
            // they were.
            db.severe("helpHandleOCnPm: unexpected name " + name);
        }
    }

    // Config nodes
    private void getDistExtensionConfigFromNodeVals(sFCLineAdminInfo fcLineAdmin, IDefaultsNode[] configElems) throws Exception {
        for (int i = 0; i < configElems.length; i++) {
            String attrName = configElems[i].getName();
            // Every child is assumed to be an IDefaultsElement; any other node type throws
            // ClassCastException.
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            if( attrName.equals("Enabled") ) {
                val = boolToString(fcLineAdmin.portDistanceExtension);
                e.initValue(val);
            } else if( attrName.equals("AutoDetect") ) {
                val = boolToString(fcLineAdmin.creditAutoDetect);
                e.initValue(val);
            } else if( attrName.equals("NumCredits") ) {
                val = Short.toString(fcLineAdmin.numCredits);
                e.initValue(val);
            } else if( attrName.equals("AutoadjustGFPBufferThreshold") ) {
                val = boolToString(fcLineAdmin.gfpBufferAutoThreshold);
                e.initValue(val);
            } else if( attrName.equals("NumGFPBuffers") ) {
                val = Short.toString(fcLineAdmin.gfpNumBuffers);
                e.initValue(val);
            } else {
                db.severe("Unknown config value " + attrName);
                // An unknown attribute still gets a value ("UNKNOWN"), so every element passed in
                // is initialised.
                val = "UNKNOWN";
                e.initValue(val);
            }
            db.fine("name=" + attrName + " val is now: " + val);
        }
    }
    private void getEnhancedFcFiconConfigFromNodeVals(sFCLineAdminInfo fcLineAdmin, IDefaultsNode[] configElems) throws Exception {
        for (int i = 0; i < configElems.length; i++) {
            String attrName = configElems[i].getName();
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            if( attrName.equals("IngressIdleFiltering") ) {
                val = boolToString(fcLineAdmin.ingressFiltering);
                e.initValue(val);
            } else if( attrName.equals("MaxFrameSize") ) {
                val = Short.toString(fcLineAdmin.maxFrameSize);
                e.initValue(val);
            } else {
                db.severe("Unknown config value " + attrName);
                val = "UNKNOWN";
                e.initValue(val);
            }
            db.fine("name=" + attrName + " val is now: " + val);
        }
    }
    private void getFcmrConfigFromNodeVals(eEqType cardEqType, eEqType fcmrPortEqType, IDefaultsNode[] configElems) throws Exception {
        sFCLineAdminInfo fcLineAdmin = null;
        // One struct is fetched here and shared by this level and both nested groups, so all of
        // them read from the same snapshot.
        fcLineAdmin = neDefaultsModel.getDefFcmrConfig(cardEqType, fcmrPortEqType); 

        for (int i = 0; i < configElems.length; i++) {
            String name = configElems[i].getName();
            // These two names are groups, not elements. They recurse into their children and must
            // skip the IDefaultsElement cast below.
            if( name.equals("distanceExtension") ) {
                getDistExtensionConfigFromNodeVals(fcLineAdmin, configElems[i].getChildren());
                continue;
            }
            if( name.equals("enhancedFibreChannelFicon")) {
                getEnhancedFcFiconConfigFromNodeVals(fcLineAdmin, configElems[i].getChildren());
                continue;
            }
            IDefaultsElement e = (IDefaultsElement)configElems[i];
            String val = "";
            // This path only loads values, so soak time is always handled with bSet false.
            if( name.equals("State") || name.equals("AdminState") ) e.initEnumValue(fcLineAdmin.portState.value());
            else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, fcmrPortEqType, e, false);
            else if( name.equals("MediaType") ) e.initEnumValue(fcLineAdmin.portMediaType.value());
            else if( name.equals("DistanceExtensionVsLinkRecovery") ) {
                // Distance extension wins when both flags are true. 0 means neither flag is set, 1
                // means distance extension, 2 means link recovery.
                int mode = 0;
                if( fcLineAdmin.portDistanceExtension == true ) mode = 1;
                else if( fcLineAdmin.portLinkRecovery == true ) mode = 2;
                e.initEnumValue(mode);                
            } else {
                db.severe("getFcmrConfigFromNodeVals(): unknown  " + name);
            }
        }
    }

    // card and port nodes; when setting, the card and port nodes are collected first and applied together
    private void handleFcmr(eEqType cardEqType, IDefaultsNode[] portNodes, boolean bSet) throws Exception {
        db.fine("handleFcmr: fcmrNodes size = " + portNodes.length);
        for (int i = 0; i < portNodes.length; i++) {
            if( portNodes[i].getName().equals("config") ) {
                IDefaultsNode[] fcmrConfigElems = portNodes[i].getChildren();
                IDefaultsNode fcmrCardElems = null;
                IDefaultsNode fcmrPortElems = null;
                for (int j = 0; j < fcmrConfigElems.length; j++) {
                    String name = fcmrConfigElems[j].getName();
                    if( name.equals("card") ) {
                        // When setting, the node is only remembered here. It is applied after the
                        // loop together with the port node.
                        if( bSet == true ) fcmrCardElems = fcmrConfigElems[j];
                        else getCardMode(cardEqType, fcmrConfigElems[j].getChildren());
                    }
                    else if( name.equals("port") ) {
                        if( bSet == true ) fcmrPortElems = fcmrConfigElems[j];
                        else getFcmrConfigFromNodeVals(cardEqType, getPortTypeForCard(cardEqType), fcmrConfigElems[j].getChildren());
                    }
                    else db.severe("handleFcmr(): Unknown name " + name);
                }
                if( bSet == true ) {
                    // When setting, the card and port nodes are applied together in one call, so
                    // both a "card" and a "port" child must be present under "config". If either
                    // is absent, getChildren() is called on null and a NullPointerException is
                    // thrown. If a name repeats, the last node with that name is used.
                    setFcmrConfigToNodeVals(cardEqType, getPortTypeForCard(cardEqType), fcmrCardElems.getChildren(), fcmrPortElems.getChildren());
                }
            }
        }
    }
    
    // ios nodes
    private void helpHandleMlIos(eEqType cardEqType, IDefaultsNode[] iosElems, boolean bSet) throws Exception {
        for (int j = 0; j < iosElems.length; j++) {
            IDefaultsElement e = (IDefaultsElement)iosElems[j];
            String name = e.getName();
            if( name.equals("consolePortAccess") ) {
                if( bSet == true ) {
                    // Only dirty elements are written, and each one is cleaned right away so a
                    // later set does not send it again.
                    if( e.isDirty() == true ) {
                        neDefaultsModel.setDefIosConsolePortAccess(cardEqType, stringToBool(e.getValue()));
                        e.makeClean();
                    }
                } else {
                    e.initValue(boolToString(neDefaultsModel.getDefIosConsolePortAccess(cardEqType)));
                }
            } else if( name.equals("radiusServerAccess") ) {
                if( bSet == true ) {
                    if( e.isDirty() == true ) {
                        neDefaultsModel.setDefIosRadiusRelayAccess(cardEqType, stringToBool(e.getValue()));
                        e.makeClean();
                    }
                } else {
                    e.initValue(boolToString(neDefaultsModel.getDefIosRadiusRelayAccess(cardEqType)));
                }
            } else {
                db.severe("helpHandleMlIos(): unknown name " + name);
            }
        }
    }
    
    // RanSvc nodes
    private void handleRanSvc(eEqType cardEqType, IDefaultsNode[] ranSvcNodes, boolean bSet) throws Exception {
        db.fine("handleRanSvc: ranSvcNodes size = " + ranSvcNodes.length);
        for (int i = 0; i < ranSvcNodes.length; i++) {
            String name = ranSvcNodes[i].getName();
            // Only "ios" children are handled; any other name is just logged.
            if( name.equals("ios") ) {
                helpHandleMlIos(cardEqType, ranSvcNodes[i].getChildren(), bSet);
            } else db.severe("handleRanSvc: unknown elem" + name);
        }
    }

    // card config and ios nodes
    private void handleMl(eEqType cardEqType, IDefaultsNode[] mrcNodes, boolean bSet) throws Exception {
        db.fine("handleMl: mlNodes size = " + mrcNodes.length);
        for (int i = 0; i < mrcNodes.length; i++) {
            String name = mrcNodes[i].getName();
            if( name.equals("config") ) {
                IDefaultsNode[] mrcConfigElems = mrcNodes[i].getChildren();
                for (int j = 0; j < mrcConfigElems.length; j++) {
                    String confName = mrcConfigElems[j].getName();
                    if( confName.equals("card") ) {
                        handleCardMode(cardEqType, mrcConfigElems[j], bSet);
                    } else db.severe("handleMl: unknown config" + confName);
                }
            } else if( name.equals("ios")) helpHandleMlIos(cardEqType, mrcNodes[i].getChildren(), bSet);
            else db.severe("handleMl: unknown elem" + name);
        }
    }
    
    // ML2 mapper nodes
    private void handleML2Mapper(eEqType cardEqType, IDefaultsNode[] mlxPNodes, boolean bSet) throws Exception {
        db.fine("handleML2Mapper: nodes size = " + mlxPNodes.length);
        for (int i = 0; i < mlxPNodes.length; i++) {
            String porttype = mlxPNodes[i].getName();
            eEqType portEqType = eEqType.L1P_ETHER_PORT;
            if( porttype.equals("config") ) {
                portEqType = eEqType.L1P_ETHER_PORT;
                IDefaultsNode[] mlxEtherNodes = mlxPNodes[i].getChildren();
                for (int m = 0; m < mlxEtherNodes.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)mlxEtherNodes[m];
                    String name = e.getName();
                    if( name.equals("State") || name.equals("AdminState") ) helpHandleAdminState(cardEqType, portEqType, e, bSet);
                    else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, portEqType, e, bSet);
                    else db.severe("unknown ml2 mapper elem " + name);
                }
            } else if( porttype.equals("posPortConfig") ) {
                portEqType = eEqType.L1P_POS_PORT;
                
            } else if( porttype.equals("etherPortConfig") ) {
                portEqType = eEqType.L1P_ETHER_PORT;
                sML2MapperEtherLineAdminInfo etherPortConfig = neDefaultsModel.getDefML2MapperEtherLineAdminInfo(cardEqType, portEqType);
                // The dirty flag is collected across all elements, but every element's value is
                // copied into the struct whether or not it is dirty. A single write happens if at
                // least one element changed. For example, if only LinkSpeed is dirty, all five
                // fields are still taken from the nodes and written in one set call.
                boolean dirty = false;
                IDefaultsNode[] ports = mlxPNodes[i].getChildren();
                for( int k=0; k<ports.length; k++ ) {
                    IDefaultsElement e = (IDefaultsElement)ports[k];
                    String name = e.getName();
                    if( name.equals("802-1Q-VlanCoS") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            // The Short constructor throws NumberFormatException for non-numeric
                            // text or values outside -32768..32767, for example "40000". The
                            // exception escapes this method before anything is written.
                            etherPortConfig.vlanCosThreshold = (new Short(e.getValue())).shortValue();
                        } else {
                            e.initValue((new Short(etherPortConfig.vlanCosThreshold)).toString());
                        }
                    } else if( name.equals("IP-ToS") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.ipTosThreshold = (new Short(e.getValue())).shortValue();
                        } else {
                            e.initValue((new Short(etherPortConfig.ipTosThreshold)).toString());
                        }
                    } else if( name.equals("EnableFlowControl") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.flowControlEnabled = stringToBool(e.getValue());
                        } else {
                            e.initValue(boolToString(etherPortConfig.flowControlEnabled));
                        }
                    } else if( name.equals("LinkDuplex") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.linkDuplex = eEtherDuplex.from_int(e.getEnumValue());
                        } else {
                            e.initEnumValue(etherPortConfig.linkDuplex.value());
                        }
                    } else if( name.equals("LinkSpeed") ) {
                        if( bSet == true ) {
                            dirty |= e.isDirty();
                            etherPortConfig.linkSpeed = eEtherSpeed.from_int(e.getEnumValue());
                        } else {
                            e.initEnumValue(etherPortConfig.linkSpeed.value());
                        }
                    }
                    else {
                        db.severe("unknown ml2 config mapper name " + name);
                    }
                }
                if( bSet == true && dirty == true ) {
                    neDefaultsModel.setDefML2MapperEtherLineAdminInfo(cardEqType, portEqType, etherPortConfig);
                    int retries = 0;
                    // Nodes are cleaned only after the write returns. If
                    // setDefML2MapperEtherLineAdminInfo throws, the nodes stay dirty and will be
                    // written again on the next set.
                    makeClean(ports);
                }
                
            } else db.severe("unknown ml2 mapper port type " + porttype);
        }
    }    
    
    // ce 1000 nodes
    private void handleCE1000(eEqType cardEqType, IDefaultsNode[] nodes, boolean bSet) throws Exception {
        db.fine("handleCE1000: nodes size = " + nodes.length);
        for (int i = 0; i < nodes.length; i++) {
            String porttype = nodes[i].getName();
            eEqType portEqType = eEqType.CE_1000_ETHER_PORT;
            if( porttype.equals("config") ) {
                portEqType = eEqType.CE_1000_ETHER_PORT;
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    // Only "State" is accepted here. An "AdminState" node is logged as unknown.
                    if( name.equals("State") ) helpHandleAdminState(cardEqType, portEqType, e, bSet);
                    else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, portEqType, e, bSet);
                    else db.severe("unknown ml2 mapper elem " + name);
                }
                
            } else if( porttype.equals("posPortConfig") ) {
                portEqType = eEqType.CE_1000_POS_PORT;
                // The struct is fetched before the loop, so both the set and the get branches work
                // on the same copy.
                sML2PosPortAdminInfo posPortConfig = neDefaultsModel.getDefCE1000PosPortAdminInfo(cardEqType, portEqType);
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    String value = e.getValue();
                    if( name.equals("FramingType") ) {
                        if( bSet == true ) {
                            // Only "HDLC" and "GFP-F" are recognised. Any other value is logged
                            // and stored as HDLC, and the get branch below writes the same two
                            // strings back.
                            if( value.equals("HDLC") ) posPortConfig.framingType = ePosFramingType.HDLC;
                            else if( value.equals("GFP-F") )  posPortConfig.framingType = ePosFramingType.GFP_F;
                            else {
                                db.severe("Unknown CE1000 POS framing type " + value);
                                posPortConfig.framingType = ePosFramingType.HDLC;
                            }
                            // On set this writes the struct and cleans every sibling in config,
                            // whether or not FramingType was dirty.
                            neDefaultsModel.setDefCE1000PosPortAdminInfo(cardEqType, portEqType, posPortConfig);
                            makeClean(config);
                        } else {
                            if( posPortConfig.framingType == ePosFramingType.HDLC ) 
                                e.initValue("HDLC");
                            else if( posPortConfig.framingType == ePosFramingType.GFP_F )
                                e.initValue("GFP-F");
                            else {
                                db.severe("Unknown CE1000 POS framing type " + value);
                                e.initValue("HDLC");
                            }
                        }
                    }
                }
            } else if( porttype.equals("etherPortConfig") ) {
                portEqType = eEqType.CE_1000_ETHER_PORT;
                sCE1000EtherLineAdminInfo etherPortConfig = neDefaultsModel.getDefCE1000EtherLineAdminInfo(cardEqType, portEqType);
                boolean dirty = false;
                IDefaultsNode[] config = nodes[i].getChildren();
                for (int m = 0; m < config.length; m++) {
                    IDefaultsElement e = (IDefaultsElement)config[m];
                    String name = e.getName();
                    String value = e.getValue();
                    if( name.equals("FlowControl") ) {
                        if( bSet == true ) {
                            // Only "Pass Through" and "Symmetric" are matched exactly. Every other
                            // string, including the "None" written by the get branch, maps to
                            // NO_FLOW_CONTROL.
                            if( value.equals("Pass Through") ) 
                                etherPortConfig.flowControl = eFlowControlNegotiated.PASS_THROUGH_FLOW_CONTROL;
                            else if( value.equals("Symmetric") )
                                etherPortConfig.flowControl = eFlowControlNegotiated.SYMMETRIC_FLOW_CONTROL;
                            else
                                etherPortConfig.flowControl = eFlowControlNegotiated.NO_FLOW_CONTROL;
                            // Dirty is set whenever a known element is present on set, not only
                            // when it changed. So any FlowControl, AutoNegotiation or MTU node
                            // causes the whole struct to be written back.
                            dirty = true;
                        } else {
                            if( etherPortConfig.flowControl == eFlowControlNegotiated.PASS_THROUGH_FLOW_CONTROL )
                                e.initValue("Pass Through");
                            else if( etherPortConfig.flowControl == eFlowControlNegotiated.SYMMETRIC_FLOW_CONTROL )
                                e.initValue("Symmetric");
                            else
                                e.initValue("None");
                        }
                    } else if( name.equals("AutoNegotiation") ) {
                        if( bSet == true ) {
                            etherPortConfig.negotiation = stringToBool(value);
                            dirty = true;
                        } else {
                            e.initValue(boolToString(etherPortConfig.negotiation));
                        }
                    } else if(  name.equals("MTU") ) {
                        if( bSet == true ) {
                            // Integer.parseInt throws NumberFormatException on empty or
                            // non-numeric text. Fields already copied into etherPortConfig are
                            // then not written.
                            etherPortConfig.maxFrameSize = Integer.parseInt(value);                    
                            dirty = true;
                        } else {
                            e.initValue(String.valueOf(etherPortConfig.maxFrameSize));
                        }
                    }
                }
                if( bSet == true && dirty == true ) {
                    neDefaultsModel.setDefCE1000EtherLineAdminInfo(cardEqType, portEqType, etherPortConfig);
                    int retries = 0;
                    makeClean(config);
                }
            } else db.severe("unknown CE1000 port type " + porttype);
        }
    }
    
    // MRC ether port nodes
    private void handleEtherConfig(eEqType cardEqType, eEqType etherPortEqType, IDefaultsNode[] config, boolean bSet) throws Exception {
        for (int m = 0; m < config.length; m++) {
            IDefaultsElement e = (IDefaultsElement)config[m];
            String name = e.getName();
            db.fine("handleEtherConfig(): " + name);
            if( name.equals("State") || name.equals("AdminState") ) helpHandleAdminState(cardEqType, etherPortEqType, e, bSet);
            else if( name.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, etherPortEqType, e, bSet);
            else db.severe("unknown MRC ETHER name " + name);
        }
    }

    // DWDM g1000 port nodes
    private void handleG1000(eEqType cardEqType, eEqType etherPortEqType, IDefaultsNode[] nodes, boolean bSet) throws Exception {
        for (int i = 0; i < nodes.length; i++) {
            IDefaultsNode n = nodes[i];
            String name = n.getName();
            db.fine("handleG1000(): " + name);
            // Every child of this node is treated as a port group. Each grandchild must be an
            // IDefaultsElement.
            IDefaultsNode[] ports = n.getChildren();
            for (int j = 0; j < ports.length; j++) {
                IDefaultsElement e = (IDefaultsElement)ports[j];
                String elemName = e.getName();
                db.fine("handleG1000(): " + name + "." + elemName);                
                if( elemName.equals("State") || elemName.equals("AdminState") ) helpHandleAdminState(cardEqType, etherPortEqType, e, bSet);
                else if( elemName.equals("AINSSoakTime") ) helpHandleSoakTime(cardEqType, etherPortEqType, e, bSet);
                else db.severe("unknown g1000 name " + elemName);
            }
        }
    }
    
    // ctx nodes
    private void handleCtx(eEqType cardEqType, IDefaultsNode[] ctxNodes, boolean bSet) throws Exception {
        for (int i = 0; i < ctxNodes.length; i++) {
            String name = ctxNodes[i].getName();
            // getEqTypeFromName may return null, which is logged as -1. It is called twice here
            // and once more in the dispatch below.
            db.fine("handleCtx() " + name + " " + (getEqTypeFromName(name) == null ? -1 : getEqTypeFromName(name).value()));
            // Dispatch uses name prefixes, so names such as "DS1" and "DS3" share one handler with
            // their own port type.
            if( name.startsWith("DS") || name.startsWith("E1") || name.startsWith("E3") )
                handleDSn(cardEqType, getEqTypeFromName(name), ctxNodes[i].getChildren(), bSet);
            else if( name.startsWith("OC") || name.startsWith("EC") || name.startsWith("ST") )
                handleOCn(cardEqType, getEqTypeFromName(name), ctxNodes[i].getChildren(), bSet);
            else if( name.equals("Wideband") || name.equals("Broadband") || name.equals("PPM") )
                handleMutablePorts(cardEqType, ctxNodes[i], bSet);
            else if( name.equals("config") )
                handleDSnConfig(cardEqType, eEqType.DS1_VT_MAPPED, ctxNodes[i].getChildren(), bSet);
            else db.severe("handleCtx(): Unknown name " + name);
        }
    }
}
