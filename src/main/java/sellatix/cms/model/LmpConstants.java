/*
 * Defines shared keys, labels, defaults and limits for LMP settings. Each setting path joins a
 * table base path with a short name; for example, ENABLE_LMP_PATH becomes
 * NODE.lmp.general.Enabled. Defaults are strings, and boolean defaults use "1" for true.
 */
package sellatix.cms.model;

public interface LmpConstants {

    /**
     * Unit text "ms". The interval defaults and limits below are plain numbers with no unit of
     * their own.
     */
    String UNITS = "ms";

    //hierarchy bases
    String BASE_PATH = "NODE.lmp.";
    String GENERAL_BASE_PATH = BASE_PATH+"general.";
    String CTRL_CHAN_BASE_PATH = BASE_PATH+"controlChannel.";
    String TE_LINK_BASE_PATH = BASE_PATH+"teLink.";
    String DATA_LINK_BASE_PATH = BASE_PATH+"dataLink.";

    // general table
    String ALLOW_LMP_NAME = "Allowed";
    String ALLOW_LMP_PATH = GENERAL_BASE_PATH+ALLOW_LMP_NAME;
    String ALLOW_LMP_DEFAULT = "1"; //true
    String ENABLE_LMP_NAME = "Enabled";
    String ENABLE_LMP_PATH = GENERAL_BASE_PATH+ENABLE_LMP_NAME;
    String LMP_WDM_NAME = "LMP-WDM";
    String LMP_WDM_PATH = GENERAL_BASE_PATH+LMP_WDM_NAME;
    String ROLE_NAME = "Role";
    String ROLE_PATH = GENERAL_BASE_PATH+ROLE_NAME;

    // control channel table
    String ADMIN_STATE = "Admin State";
    String ADMIN_STATE_NAME = "AdminState";
    String CTRL_CHAN_ADMIN_STATE_PATH = CTRL_CHAN_BASE_PATH+ADMIN_STATE_NAME;
    /**
     * Stored as a string to match the other defaults; Integer.toString(1) gives "1".
     */
    String ADMIN_STATE_DEFAULT = Integer.toString(1);
    String OPERATIONAL_STATE = "Operational State";
    String LOCAL_PORT = "Local Port";
    String LOCAL_PORT_ID = "Local Port Id";
    String LOCAL_CONTROL_CHANNEL_ID = "Local Control Channel Id";
    String REMOTE_NODE_IP_ADDRESS = "Remote Node IP Address";
    String REMOTE_NODE_ID = "Remote Node Id";
    String REMOTE_CONTROL_CHANNEL_ID = "Remote Control Channel Id";
    String HELLO_INTERVAL = "Requested Hello Interval";
    String HELLO_INTERVAL_NAME = "HelloInterval";
    String HELLO_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+HELLO_INTERVAL_NAME;
    /**
     * The default of 500 lies inside HELLO_MIN to HELLO_MAX (300 to 5000), and the min and max
     * defaults, 300 and 2000, also fall in that range.
     */
    String HELLO_INTERVAL_DEFAULT = "500";
    int HELLO_MIN = 300;
    int HELLO_MAX = 5000;
    String MIN_HELLO_INTERVAL = "Min Hello Interval";
    String MIN_HELLO_INTERVAL_NAME = "MinHelloInterval";
    String MIN_HELLO_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+MIN_HELLO_INTERVAL_NAME;
    String MIN_HELLO_INTERVAL_DEFAULT = "300";
    String MAX_HELLO_INTERVAL = "Max Hello Interval";
    String MAX_HELLO_INTERVAL_NAME = "MaxHelloInterval";
    String MAX_HELLO_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+MAX_HELLO_INTERVAL_NAME;
    String MAX_HELLO_INTERVAL_DEFAULT = "2000";
    String HELLO_DEAD_INTERVAL = "Requested Hello Dead Interval";
    String HELLO_DEAD_INTERVAL_NAME = "HelloDeadInterval";
    String HELLO_DEAD_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+HELLO_DEAD_INTERVAL_NAME;
    /**
     * The default of 12000 lies within HELLO_DEAD_MIN to HELLO_DEAD_MAX (2000 to 20000), whose
     * ends equal the min and max dead defaults.
     */
    String HELLO_DEAD_INTERVAL_DEFAULT = "12000";
    String ACT_HELLO_INTERVAL = "Actual Hello Interval";
    int HELLO_DEAD_MIN = 2000;
    int HELLO_DEAD_MAX = 20000;
    String MIN_HELLO_DEAD_INTERVAL = "Min Hello Dead Interval";
    String MIN_HELLO_DEAD_INTERVAL_NAME = "MinHelloDeadInterval";
    String MIN_HELLO_DEAD_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+MIN_HELLO_DEAD_INTERVAL_NAME;
    String MIN_HELLO_DEAD_INTERVAL_DEFAULT = "2000";
    String MAX_HELLO_DEAD_INTERVAL = "Max Hello Dead Interval";
    String MAX_HELLO_DEAD_INTERVAL_NAME = "MaxHelloDeadInterval";
    String MAX_HELLO_DEAD_INTERVAL_PATH = CTRL_CHAN_BASE_PATH+MAX_HELLO_DEAD_INTERVAL_NAME;
    String MAX_HELLO_DEAD_INTERVAL_DEFAULT = "20000";
    String ACT_HELLO_DEAD_INTERVAL = "Actual Hello Dead Interval";

    // TE link table
    String TE_LINK_ADMIN_STATE_PATH = TE_LINK_BASE_PATH+ADMIN_STATE_NAME;
    String LOCAL_TE_LINK_ID = "Local TE Link Id";
    String REMOTE_TE_LINK_ID = "Remote TE Link Id";
    String DWDM = "DWDM?";
    String DWDM_NAME = "DWDM";
    String DWDM_PATH = TE_LINK_BASE_PATH+DWDM_NAME;
    String DWDM_DEFAULT = "1";  // true
    String MUX_CAPABILITY = "MUX Capability";
    String MUX_CAPABILITY_NAME = "MuxCapability";
    String MUX_CAPABILITY_PATH = TE_LINK_BASE_PATH+MUX_CAPABILITY_NAME;
    /**
     * As with the admin state default, this numeric default becomes a string, here "6".
     */
    String MUX_CAPABILITY_DEFAULT = Integer.toString(6);

    // data link table
    String LOCAL_DATA_LINK_ID = "Local Data Link Id";
    String DATA_LINK_TYPE = "Data Link Type";
    String DATA_LINK_TYPE_NAME = "Type";
    String DATA_LINK_TYPE_PATH = DATA_LINK_BASE_PATH+DATA_LINK_TYPE_NAME;
    /**
     * The default is "0", and the path uses the short name Type, giving NODE.lmp.dataLink.Type.
     */
    String DATA_LINK_TYPE_DEFAULT = Integer.toString(0);
    String DATA_LINK_REMOTE_PORT_ID = "Remote Port Id";
}
