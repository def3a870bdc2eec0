/*
 * Shared constants for OSI routing provisioning: display labels, units, default values and allowed
 * ranges for node routing mode, LSP buffers, timers, hello intervals, DIS priority, IS-IS cost,
 * LAPD and tunnel settings, plus four integer type codes. Numeric bounds, steps and defaults are
 * held as Strings, so any range check must parse them first; for example,
 * Integer.parseInt(ESH_UPPER_BOUND) gives 1000. Each *_DEFAULTS_STRING is a dotted key declared
 * next to the DEFAULT_* value of the same setting.
 */
package sellatix.cms.model;

public interface IOsiConstants
{

    //OSI mode settings
    public static final String OSI_MODE_STRING = "Node Routing Mode";
    /**
     * The end system, level 1 and level 1/2 choices for the OSI_MODE_STRING setting; the L1 and L2
     * LSP buffer ranges are declared right after the level 1 and level 1/2 choices.
     */
    public static final String OSI_MODE_END_SYSTEM_STRING = "End System";
    public static final String OSI_MODE_INTERMEDIATE_SYSTEM_LEVEL_1_STRING = "Intermediate System Level 1";

    /**
     * String.valueOf(512) yields the text "512", the same result a string literal would give.
     */
    public static final String L1_LSP_BUFFER_LOWER_BOUND = String.valueOf(512);
    public static final String L1_LSP_BUFFER_UPPER_BOUND = String.valueOf(1500);
    public static final String L1_LSP_BUFFER_UOM = "bytes";

    public static final String OSI_MODE_INTERMEDIATE_SYSTEM_LEVEL_1_LEVEL_2_STRING = "Intermediate System Level 1/Level 2";

    /**
     * This is the same 512 to 1500 byte range as L1 and as LAPD_MTU, but each has its own
     * constants, so changing one leaves the others as they are.
     */
    public static final String L2_LSP_BUFFER_LOWER_BOUND = String.valueOf(512);
    public static final String L2_LSP_BUFFER_UPPER_BOUND = String.valueOf(1500);
    public static final String L2_LSP_BUFFER_UOM = "bytes";

    /**
     * A delay of 0 to 255 seconds, the range of one unsigned byte.
     */
    public static final String TYPE4_PDU_DELAY_LOWER_BOUND = String.valueOf(0);
    public static final String TYPE4_PDU_DELAY_UPPER_BOUND = String.valueOf(255);
    public static final String TYPE4_PDU_DELAY_UOM = "sec";

    public static final String LDB_ENTRY_LOWER_BOUND = String.valueOf(1);
    public static final String LDB_ENTRY_UPPER_BOUND = String.valueOf(10);
    public static final String LDB_ENTRY_UOM = "min";

    /**
     * 1440 minutes is 24 hours (24 x 60), and the flush range starts at 0, while the entry range
     * above starts at 1.
     */
    public static final String LDB_FLUSH_LOWER_BOUND = String.valueOf(0);
    public static final String LDB_FLUSH_UPPER_BOUND = String.valueOf(1440);
    public static final String LDB_FLUSH_UOM = "min";

    /**
     * T1 through T4 share a range of 0 to 3600 seconds, up to one hour, but each keeps separate
     * constants.
     */
    public static final String T1_TIMER_LOWER_BOUND = String.valueOf(0);
    public static final String T1_TIMER_UPPER_BOUND = String.valueOf(3600);
    public static final String T1_TIMER_UOM = "sec";

    public static final String T2_TIMER_LOWER_BOUND = String.valueOf(0);
    public static final String T2_TIMER_UPPER_BOUND = String.valueOf(3600);
    public static final String T2_TIMER_UOM = "sec";

    public static final String T3_TIMER_LOWER_BOUND = String.valueOf(0);
    public static final String T3_TIMER_UPPER_BOUND = String.valueOf(3600);
    public static final String T3_TIMER_UOM = "sec";

    public static final String T4_TIMER_LOWER_BOUND = String.valueOf(0);
    public static final String T4_TIMER_UPPER_BOUND = String.valueOf(3600);
    public static final String T4_TIMER_UOM = "sec";
    /**
     * Generic unit labels with the same text as the per-setting units; for example, T1_TIMER_UOM
     * and SECONDS_UOM both equal "sec".
     */
    public static final String MINUTES_UOM = "min";
    public static final String SECONDS_UOM = "sec";

    //IS_IS subnet settings
    public static final String ROUTER_NUMBER_STRING = "Router #";
    public static final String SLOT_PORT_STRING = "Slot/Port";
    public static final String SUBNET_TYPE_STRING = "Subnet Type";
    public static final String PROTOCOL_STRING = "Protocol";
    public static final String ENABLED_STRING = "Enabled";
    /**
     * Despite its GRE name, this constant holds the IP over CLNS tunnel label.
     */
    public static final String GRE_TUNNEL_STRING = "IP Over CLNS Tunnel";

    //ESH provisioning
    public static final String ESH_STRING = "ESH";
    /**
     * ESH runs from 10 to 1000 seconds in steps of 10. Counted from the lower bound this gives 10,
     * 20 up to 1000, which is (1000 - 10) / 10 + 1 = 100 values, and the default is the minimum.
     */
    public static final String ESH_DEFAULTS_STRING = "NODE.osi.subnet.ESH";
    public static final String ESH_UOM = "sec";
    public static final String DEFAULT_ESH = "10";
    public static final String ESH_LOWER_BOUND = String.valueOf(10);
    public static final String ESH_UPPER_BOUND = String.valueOf(1000);
    public static final String ESH_STEP = String.valueOf(10);

    //ISH provisioning
    public static final String ISH_STRING = "ISH";
    /**
     * ISH repeats the range, step and default of ESH, with its own defaults key.
     */
    public static final String ISH_DEFAULTS_STRING = "NODE.osi.subnet.ISH";
    public static final String ISH_UOM = "sec";
    public static final String DEFAULT_ISH = "10";
    public static final String ISH_LOWER_BOUND = String.valueOf(10);
    public static final String ISH_UPPER_BOUND = String.valueOf(1000);
    public static final String ISH_STEP = String.valueOf(10);

    //IIH provisioning
    public static final String IIH_STRING = "IIH";
    public static final String IIH_DEFAULTS_STRING = "NODE.osi.subnet.IIH";
    public static final String IIH_UOM = "sec";
    /**
     * A default of 3 falls inside the range 1 to 600; this step is a plain literal, which gives
     * the same text as String.valueOf.
     */
    public static final String DEFAULT_IIH = "3";
    public static final String IIH_LOWER_BOUND = String.valueOf(1);
    public static final String IIH_UPPER_BOUND = String.valueOf(600);
    public static final String IIH_STEP = "1";

    //DIS priority provisioning
    public static final String DISP_PRIO_STRING = "DIS Priority";
    public static final String DISP_PRIO_DEFAULTS_STRING = "NODE.osi.subnet.DISPriority";
    public static final String DISP_PRIO_UOM = "";
    /**
     * The default priority of 63 lies inside 1 to 127 and equals the top of the IS-IS cost range.
     */
    public static final String DEFAULT_DISP_PRIO = "63";
    public static final String DISP_PRIO_LOWER_BOUND = String.valueOf(1);
    public static final String DISP_PRIO_UPPER_BOUND = String.valueOf(127);
    public static final String DISP_PRIO_STEP = "1";

    //IS-IS Metric provisioning
    public static final String METRIC_STRING = "IS-IS Cost";

    //LAN
    public static final String LAN_METRIC_DEFAULTS_STRING = "NODE.osi.subnet.LANISISCost";
    /**
     * LAN, LDCC, SDCC, GCC and OSC each have a defaults key and a default cost (20, 40, 60, 60,
     * 60), but they share the generic bounds below.
     */
    public static final String LAN_DEFAULT_METRIC = "20";

    //LDCC
    public static final String LDCC_METRIC_DEFAULTS_STRING = "NODE.osi.subnet.LDCCISISCost";
    public static final String LDCC_DEFAULT_METRIC = "40";

    //SDCC
    public static final String SDCC_METRIC_DEFAULTS_STRING = "NODE.osi.subnet.SDCCISISCost";
    public static final String SDCC_DEFAULT_METRIC = "60";

    //GCC
    public static final String GCC_METRIC_DEFAULTS_STRING = "NODE.osi.subnet.GCCISISCost";
    public static final String GCC_DEFAULT_METRIC = "60";

    //OSC
    public static final String OSC_METRIC_DEFAULTS_STRING = "NODE.osi.subnet.OSCISISCost";
    public static final String OSC_DEFAULT_METRIC = "60";

    //Generic
    public static final String METRIC_UOM = "";
    /**
     * One cost range of 1 to 63 serves every subnet type above, and all five defaults fall inside
     * it.
     */
    public static final String METRIC_LOWER_BOUND = String.valueOf(1);
    public static final String METRIC_UPPER_BOUND = String.valueOf(63);
    public static final String METRIC_STEP = "1";

    //LAPD provisioning
    public static final String LAPD_ACKNOWLEDGEMENT = "Mode";
    /**
     * LAPD_ACKNOWLEDGEMENT labels the LAPD "Mode" setting, with choices AITS and UITS and a
     * default of AITS, and its defaults key ends in Mode.
     */
    public static final String LAPD_ACKNOWLEDGEMENT_DEFAULTS_STRING = "NODE.osi.lapd.Mode";
    public static final String LAPD_ACKNOWLEDGEMENT_AITS = "AITS";
    public static final String LAPD_ACKNOWLEDGEMENT_UITS = "UITS";
    public static final String DEFAULT_LAPD_ACKNOWLEDGEMENT = "AITS";

    public static final String LAPD_MODE = "Role";
    /**
     * LAPD_MODE labels the "Role" setting, with choices Network and User and a default of Network,
     * so the constant names do not match the shown labels.
     */
    public static final String LAPD_MODE_DEFAULTS_STRING = "NODE.osi.lapd.Role";
    public static final String LAPD_MODE_NETWORK = "Network";
    public static final String LAPD_MODE_USER = "User";
    public static final String DEFAULT_LAPD_MODE = "Network";

    public static final String LAPD_MTU_STRING = "MTU";
    public static final String LAPD_MTU_DEFAULTS_STRING = "NODE.osi.lapd.MTU";
    public static final String LAPD_MTU_UOM = "";
    /**
     * The default MTU of 512 equals the lower bound, and a step of 1 allows 1500 - 512 + 1 = 989
     * values.
     */
    public static final String DEFAULT_LAPD_MTU = "512";
    public static final String LAPD_MTU_LOWER_BOUND = String.valueOf(512);
    public static final String LAPD_MTU_UPPER_BOUND = String.valueOf(1500);
    public static final String LAPD_MTU_STEP = "1";

    public static final String LAPD_T200_STRING = "T200";
    public static final String LAPD_T200_DEFAULTS_STRING = "NODE.osi.lapd.T200";
    public static final String LAPD_T200_UOM = "ms";
    /**
     * T200 runs from 200 to 20000 ms in 100 ms steps, which gives 199 values, and the default is
     * the minimum.
     */
    public static final String DEFAULT_LAPD_T200 = "200";
    public static final String LAPD_T200_LOWER_BOUND = String.valueOf(200);
    public static final String LAPD_T200_UPPER_BOUND = String.valueOf(20000);
    public static final String LAPD_T200_STEP = "100";

    public static final String LAPD_T203_STRING = "T203";
    public static final String LAPD_T203_DEFAULTS_STRING = "NODE.osi.lapd.T203";
    public static final String LAPD_T203_UOM = "ms";
    /**
     * A default of 10000 ms lies on the 100 ms grid counted from 4000, since (10000 - 4000) / 100
     * = 60 steps.
     */
    public static final String DEFAULT_LAPD_T203 = "10000";
    public static final String LAPD_T203_LOWER_BOUND = String.valueOf(4000);
    public static final String LAPD_T203_UPPER_BOUND = String.valueOf(120000);
    public static final String LAPD_T203_STEP = "100";

    public static final String GRE_TUNNEL_IP_MASK_DEFAULTS_STRING = "NODE.osi.greTunnel.SubnetMask";
    /**
     * The subnet mask is a prefix length in bits, from 8 to 32; the default of 24 corresponds to
     * 255.255.255.0.
     */
    public static final String GRE_TUNNEL_DEFAULT_IP_MASK = "24";
    public static final String GRE_TUNNEL_IP_MASK_UOM = "bits";
    public static final String GRE_TUNNEL_IP_MASK_LOWER_BOUND = "8";
    public static final String GRE_TUNNEL_IP_MASK_UPPER_BOUND = "32";

    public static final String GRE_TUNNEL_OSPF_METRIC_STRING = "OSPF Cost";
    public static final String GRE_TUNNEL_OSPF_METRIC_DEFAULTS_STRING = "NODE.osi.greTunnel.OspfCost";
    /**
     * The default OSPF cost of 110 equals the lower bound, and 65535 is the largest unsigned
     * 16-bit value.
     */
    public static final String GRE_TUNNEL_DEFAULT_OSPF_METRIC = "110";
    public static final String GRE_TUNNEL_OSPF_METRIC_LOWER_BOUND = String.valueOf(110);
    public static final String GRE_TUNNEL_OSPF_METRIC_UPPER_BOUND = String.valueOf(65535);
    public static final String GRE_TUNNEL_OSPF_METRIC_STEP = "1";

    public static final String NSAP_STRING = "NSAP";

	/**
	 * Four distinct integer type codes, numbered 0 to 3.
	 */
	public static final int TYPE_MAT = 0;
	public static final int TYPE_TDC = 1;
	public static final int TYPE_GRE = 2;
	public static final int TYPE_MAA = 3;
}
