package sellatix.cms;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.EntityModel;
import sellatix.cms.model.IChassisModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.AbstractViewController;
import sellatix.cms.ui.IGuestPaneFactory;
import sellatix.cms.ui.Pane;
import sellatix.cms.ui.TabbedView;
import sellatix.cms.ui.helper.EqTypeHelper;
import sellatix.cms.ui.ms.BayViewPanel;
import sellatix.cms.ui.ms.MsCardGraphic;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardBehavior;
import sellatix.cms.ui.shelf.ICardPainter;
import sellatix.util.IpSubnet;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.TDMTerminology;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * This is a platform with generic default behaviors.
 * Platforms should extend this class and only 
 * override defaults as needed.
 */
public abstract class ReferencePlatform implements IPlatform
{
    protected static final IpSubnet DEFAULT_INTERNAL_NETWORK =
        new IpSubnet(192, 168, 190, 0, 24);

    public boolean is310cl()
    {
        return false;
    }

    public boolean is600()
    {
        return false;
    }

    public boolean is454()
    {
        return false;
    }

    public boolean is455()
    {
        return false;
    }

    public boolean is327()
    {
        return false;
    }

    public boolean is310ma()
    {
        return false;
    }

    /**
     * The delegate is ignored here; a platform needing per-node behavior must override.
     */
    public CardBehavior getCardBehavior(NodeModelDelegate ndm, final SDebug dbg)
    {
        return new CardBehavior(this, dbg);
    }

    /**
     * The default internal subnet pane or null if there is no such pane
     */
    public Pane getInternalSubnetPane(String title, final TabbedView tview, IGuestPaneFactory guestPaneFactory,
                                      NodeModelDelegate ndm)
    {
        return null;
    }

    public IpSubnet[] getInternalSubnets(NodeModelDelegate ndm)
    {
        return new IpSubnet[]
        {
            DEFAULT_INTERNAL_NETWORK
        };
    }

    /**
     * @return the possible values for the epmplid of the 
     * OSI section module that is added when an OSI section is 
     * created.
     */
    public int[] getOsiModes()
    {
        return new int[]
        {
            0,
            1,
            2,
        };
    }

    public String getXconAName()
    {
        // Built from getXconASlot, so a platform that overrides only the slot number gets a
        // matching name, e.g. slot 8 gives "Slot 8".
        return "Slot " + getXconASlot();
    }

    public String getXconBName()
    {
        return "Slot " + getXconBSlot();
    }

    public boolean isConfigurableSDPSupported()
    {
        return true;
    }

    public boolean isEqTypeShown()
    {
        return false;
    }

    public boolean supportsXCSwitchOperations()
    {
        return true;
    }

    public int dayPmTableColumns()
    {
        return 3;
    }

    public boolean positionPortsVertically()
    {
        return true;
    }

    public String getXconCardName()
    {
        return "Cross-Connect";
    }

    public int getRow()
    {
        return 1;
    }

    public int getColumn()
    {
        return 2;
    }

    public String getSeparator()
    {
        return ",";
    }

    public boolean hasInventoryUserCode()
    {
        return false;
    }

    public boolean isRIPPaneSupported()
    {
        return true;
    }

    public int getMaxCmsAuditEvents()
    {
        return 800;
    }

    public String getReprovisioningScopeForDefaults()
    {
        return "These include some General and all the Timing and Security attributes.\n";
    }

    public boolean showPjMon()
    {
        return true;
    }

    public boolean showSSM()
    {
        return false;
    }

    public boolean showAdminSSM()
    {
        return true;
    }

    public boolean showType()
    {
        return true;
    }

    public boolean supportsTdmInfo()
    {
        return true;
    }

    public boolean supportsTdmTransceiver(int slotEqType)
    {
        return false;
    }

    public boolean supportsMaxTrapsperSecond()
    {
        return false;
    }

    public boolean isSnmpProxyCapable()
    {
        return true;
    }

    public boolean isFanTrayAlarmable()
    {
        return false;
    }

    public boolean isBlsrProtectionSupport()
    {
        return true;
    }

    public String getControlCardName()
    {
        return "TCC";
    }

    public int getFanCount()
    {
        return 1;
    }

    public boolean hasDccTunneling()
    {
        return true;
    }

    public int getNumberOfTimingOutRef()
    {
        return 3;
    }

    public boolean isAISThresholdProvisionable()
    {
        return true;
    }

    public boolean isBitsOutStateProvisionable()
    {
        return true;
    }

    public boolean isPotentiallyLcdIpCapable()
    {
        return true;
    }

    public boolean isRetrieveDiagnosticsImplemented()
    {
        return true;
    }

    public int getBiggestStitchedEtherPath()
    {
        return 3;
    }

    public boolean Oc3SupportsLDC()
    {
        return false;
    }

    public boolean isBridgeAndRollCapable()
    {
        return false;
    }

    public boolean suppressMonitorCkt()
    {
        return false;
    }

    public boolean isMaxMultiCastDropsCapable()
    {
        return false;
    }

    public boolean isCAPCapable()
    {
        return false;
    }

    public boolean isBackupRestoreWithOptions()
    {
        return false;
    }

    public boolean isPortOOSserviceAfecting()
    {
        return true;
    }

    public boolean suppressDsIface()
    {
        return false;
    }

    public boolean suppressVtIface()
    {
        return false;
    }

    public boolean isESMCapable()
    {
        return true;
    }

    public boolean isAICICapable()
    {
        return true;
    }

    public boolean isUcpUnicCapable()
    {
        return true;
    }

    public boolean isEnhancedCircuitRepairCapable()
    {
        return true;
    }

    public boolean isSpanUpgradeCapable()
    {
        return true;
    }

    public boolean isUpsrDriCapable()
    {
        return true;
    }

    public boolean isHoldOffTimerCapable()
    {
        return true;
    }

    public boolean isXcEnabled(INodeModel nm)
    {
        return false;
    }

    public boolean allowsManualXcSwitching()
    {
        return true;
    }

    public boolean hasXcMixedMode(IChassisModel chassis)
    {
        return false;
    }

    public boolean hasVT2()
    {
        return false;
    }

    public boolean hasVC11()
    {
        return false;
    }

    public boolean isScreenEntitiesCapable()
    {
        return true;
    }

    /**
     * Keys the map by the boxed type so lookups by Integer find the same Attribute, whose value is
     * that same boxed type.
     */
    protected static void putAttribute(Map map, int type, String name)
    {

        Integer ival = new Integer(type);

        map.put(ival, new Attribute(name, ival));
    }

    /**
     * @return whether this platform supports DS1 line timing options
     */
    public boolean isDs1TimingSupported()
    {
        return false;
    }

    /**
     * @return whether this platform supports E1 line timing options
     */
    public boolean isE1TimingSupported()
    {
        return false;
    }

    /**
     * @param eqType the equipemnta type
     * @return whether this platform supports DS1 line timing
     */
    public boolean supportsDs1Timing(int eqType)
    {
        return false;
    }

    /**
     * Cards that have complete E1/DS1 options set, but
     * do not support DS1 timing
     */
    public boolean supportsCompleteDs1E1TimingOptions(int osiEqType)
    {
        return false;
    }

    /**
     * Simpler function to be delegated to by specific platforms
     */
    public boolean supportsCompleteDs1TimingOptions(int eqType)
    {
        return false;
    }

    /**
     * @param eqType the equipemnta type
     * @return whether this platform/eqType DS1/E1 synchronize sub/async
     */
    public boolean supportsDs1SyncAsync(int eqType)
    {
        return false;
    }

    /**
     * @return whether this platform supports DS1 auto-provisioning
     */
    public boolean supportsDs1AutoProvision()
    {
        return false;
    }

    /**
     * @return whether this platform supports auto read of DS1 line type
     * if out of service
     */
    public boolean supportsDs1DetectedLineType()
    {
        return false;
    }

    /**
     * @return whether this platform supports DS3E auto-provisioning
     */
    public boolean supportsDs3eAutoProvision()
    {
        return true;
    }

    /**
     * @return whether the DS3 has a far end, or null if not specified
     */
    public Boolean ds3HasFarEnd()
    {
        return null;
    }

    /**
     * @return whether this has option bits & bits out 2 timing option
     */
    public boolean supportsBits2()
    {
        return true;
    }

    /**
     * @return the eq port index for the AICI card to start the number
     */
    public int getAiciIoPortsStartNum()
    {
        // Port numbering of the AICI card begins at index 31 by default.
        return 31;
    }

    public AbstractShelfLayout getMsShelfLayout(IChassisModel chassisModel,
                                                AbstractViewController treeViewController,
                                                BayViewPanel bayView)
    {
        return null;
    }

    public ICardPainter getMsCardPainter(MsCardGraphic cgfx)
    {
        return null;
    }

    public MsCardGraphic createMsCard(EntityModel entity, AbstractShelfLayout layout)
    {
        return null;
    }

    public boolean isISTUCapable()
    {
        return true;
    }

    public boolean isDiagGeneratorCapable()
    {
        return false;
    }

    public boolean isVCATCapable()
    {
        return true;
    }

    public boolean isLCASCapable()
    {
        return true;
    }

    public boolean supportsLDCC()
    {
        return true;
    }

    public boolean supportsDWDM()
    {
        return true;
    }

    public boolean supportsPPC()
    {
        return true;
    }

    public boolean isSecureModeSupported()
    {
        return true;
    }

    public boolean canSendPdip()
    {
        return true;
    }

    public boolean supportsDetailedSwUpgradeInfo()
    {
        return false;
    }

    /**
     * Indexes of eq types whose names are not unique but should
     * still be found by name. Default implementation returns none.
     */
    protected int[] eqTypesWithoutUniqueNames()
    {
        // Returns an empty array, so by default every shared name stays unresolved.
        return new int[0];
    }

    public TDMTerminology getTDMTerminology()
    {
        return SONETTDMTerminology.instance();
    }

    // eq type name to eq type index, built on first lookup
    private HashMap platformEqTypeStrings = null;

    public int eqTypeName2EqType(String eqTypeName)
    {
        final TDMTerminology terminology = getTDMTerminology();
        // A new helper is built on each call, but the table it fills lives in this platform and is
        // built only once.
        EqTypeHelper th = new EqTypeHelper()
        {
            public Integer name2EqType(TDMTerminology terminology, String eqTypeName)
            {
                // Built lazily on first lookup; the check and the build run under the platform
                // lock, so the table is built once and is read only when complete.
                synchronized (ReferencePlatform.this)
                {
                if (platformEqTypeStrings == null)
                {
                    platformEqTypeStrings = new HashMap();

                    synchronized (platformEqTypeStrings)
                    {
                        String[] allNames = EqTypeHelper.getEqTypeNames(terminology);

                        ArrayList duplicatedNames = new ArrayList();

                        // Walking from the highest index down, put returns the earlier value,
                        // which marks a name seen before as duplicated.
                        for (int i = allNames.length - 1; i > -1; i--)
                        {
                            if (platformEqTypeStrings.put(allNames[i], new Integer(i))
                                != null)
                                duplicatedNames.add(allNames[i]);
                        }

                        // names shared by several eq types can't be resolved
                        for (int i = 0; i < duplicatedNames.size(); i++)
                        {
                            // Removing duplicates means a name shared by two eq types maps to
                            // nothing, so the lookup yields 0 instead of an arbitrary index.
                            platformEqTypeStrings.remove(
                                (String) duplicatedNames.get(i));
                        }

                        // Exceptions are added after the removal, so they survive it; if two
                        // listed indexes share a name, the later one in the array wins.
                        int[] noUnique = eqTypesWithoutUniqueNames();

                        for (int i = 0; i < noUnique.length; i++)
                        {
                            platformEqTypeStrings.put(allNames[noUnique[i]],
                                                      new Integer(noUnique[i]));
                        }
                    }
                }
                }

                return (Integer) platformEqTypeStrings.get(eqTypeName);
            }
        };

        Integer theEqTypeFound = th.name2EqType(terminology, eqTypeName);
        // An unmapped name becomes 0, so callers cannot tell an unknown name from eq type 0.
        return ((theEqTypeFound == null) ? 0
                : theEqTypeFound.intValue());

    }

    public boolean supportsMultishelf()
    {
        return false;
    }

    public int baysPerRack()
    {
        return 4;
    }

    public boolean supportsOnePlusOneOpt()
    {
        return false;
    }

    public boolean supportsJ2PathTraceOnEc1()
    {
        return false;
    }

    public boolean supportsServerTrail()
    {
        return false;
    }

}
