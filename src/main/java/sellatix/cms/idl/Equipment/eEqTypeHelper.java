/*
 * Serializes eEqType values as a single 32-bit code on CORBA streams and inside Any containers,
 * and publishes the enum TypeCode and repository id for the type. type() builds the TypeCode once
 * from a long, ordered list of member names and reuses it after that. insert and extract wrap the
 * stream calls for Any values. read hands the decoded code to eEqType.from_int to get the value
 * object. The list order and the codes from eEqType.value() must agree, or the TypeCode and the
 * stream contents describe different members.
 */
package sellatix.cms.idl.Equipment;

public final class eEqTypeHelper
{
  /**
   * Cached TypeCode; it stays null until the first call to type().
   */
  private static org.omg.CORBA.TypeCode _type = null;
  public static org.omg.CORBA.TypeCode type ()
  {
    if (_type == null)
    {
      // ORB.init() with no arguments gives the singleton ORB, used here only as a TypeCode
      // factory.
      org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init ();
      // Each name's position in this array is its member index in the TypeCode, so INVALID is 0,
      // UNPROVISIONED is 1 and TCC_CARD is 2. Inserting a name in the middle would shift every
      // later index.
      _type = orb.create_enum_tc (id (), "eEqType", new String[]
             {"INVALID","UNPROVISIONED","TCC_CARD","XC_CARD","DS1_LINE_CARD","DS1N_LINE_CARD","DS3_LINE_CARD","DS3N_LINE_CARD","DS3XM_LINE_CARD","OC3_LINE_CARD","OC12_LINE_CARD","OC48_LINE_CARD","EC1_LINE_CARD","EC1N_LINE_CARD","EPOS_100_LINE_CARD","EPOS_1000_LINE_CARD","AIP","BIC_SMB","BIC_BNC","FCB"
             ,"CHASSIS_454","IO_SLOT","TCC_SLOT","XC_SLOT","AIC_SLOT","FAN_TRAY_SLOT","BACKPLANE_454","FAN_TRAY","OC3_PORT","OC12_PORT","OC48_PORT","EC1_PORT","DS3","DS3_TRANS_MUX","DS1_VT_MAPPED","ETHER_10_100_T","ETHER_1000_F","AIC_CARD"
             ,"ENVIRONMENT_ALARM","ENVIRONMENT_CONTROL","TEMPERATURE_SENSOR","LED_INDICATOR","AUDIBLE_ALARM","XCVT_CARD","ORDER_WIRE","CHASSIS_15327","BACKPLANE_15327","XTC_CARD","MIC_CARD","MIC_EXT_CARD","XTC_SLOT","MIC_SLOT","VIC_ENCODER_LINE_CARD"
             ,"VIC_DECODER_LINE_CARD","VIC_ENCODER_PORT","VIC_DECODER_PORT","VIC_TEST_PORT","DS3E_LINE_CARD","DS3NE_LINE_CARD","XC192_CARD","OC192_LINE_CARD","OC192_PORT","G1000_LINE_CARD","ETHER_1000_HDGE","E1N_LINE_CARD","E3_LINE_CARD","DS3I_LINE_CARD","DS3IN_LINE_CARD"
             ,"E1_PORT","E3_PORT","DS3I_PORT","CHASSIS_454SDH","BACKPLANE_454SDH","EFCA_454SDH","FMEC_SMZ_E1_CARD","FMEC_SMZ_E3_CARD","FMEC_DB_CARD","FMEC_BLANK_CARD","FMEC_SLOT","ALM_PWR_SLOT","CRFT_TMG_SLOT","ALM_PWR_CARD","CRFT_TMG_CARD","E1_LINE_CARD"
             ,"XCVXL_CARD","OC12_4_LINE_CARD","OC192_4_LINE_CARD","OC48_16_LINE_CARD","CONTROLLER_SLOT","TSC_CARD","CXC_SLOT","CXC_CARD","CHASSIS_600","BACKPLANE_600","CAP","UNKNOWN_CARD","APE","AICI_CARD","F_UDC_PORT","MS_UDC_PORT","ALM_EXP_PANEL","ALM_IF_EXTNSN"
             ,"L2SC_100_LINE_CARD","L2SC_GIG_LINE_CARD","L2SC_ETHER_PORT","L2SC_POS_PORT","OC3_8_LINE_CARD","XCVXL25G_CARD","E1_42_LINE_CARD","E1N_42_LINE_CARD","FMEC_E1_42_UNPROT_120_CARD","FMEC_E1_42_1TO3_120A_CARD","FMEC_E1_42_1TO3_120B_CARD"
             ,"STM1E_12_LINE_CARD","STM1E_PORT","FMEC_155E_CARD_UNPROT","FMEC_155E_CARD_1TO1","FMEC_155E_CARD_1TO3","TXP_MR_10G_LINE_CARD","MXP_2_5G_10G_LINE_CARD","TXP_MR_2_5G_LINE_CARD","TXPP_MR_2_5G_LINE_CARD","DWDM_CLIENT_PORT","DWDM_TRUNK_PORT"
             ,"OC3_1_LINE_CARD","FILLER_CARD","OC48_8_LINE_CARD","OSCM_CARD","OSC_CSM_CARD","OPT_PRE","OPT_BST","MUX32_O_CARD","DMX32_O_CARD","MUX_DMX4_CARD","AD_1C_CARD","AD_2C_CARD","AD_4C_CARD","AD_1B_CARD","AD_4B_CARD","MUX_DMX_PORT","AMP_PORT","OADM_PORT"
             ,"OSCM_PORT","FCMR_LINE_CARD","FCMR_PORT","DS3XM12_LINE_CARD","ASAP_4_LINE_CARD","PIM_SLOT","PIM_4_PPM","PPM_SLOT","PPM_1_PORT","BACKPLANE_15310_CL","BACKPLANE_15310_MA_ANSI","BACKPLANE_15310_MA_ETSI","CHASSIS_15310_CL","CHASSIS_15310_MA_ANSI"
             ,"CHASSIS_15310_MA_ETSI","CTX_CARD","CTX_SLOT","BBE_SLOT","BBE_LINE_CARD","WBE_SLOT","WBE_LINE_CARD","ML2_MAPPER_LINE_CARD","ML2_L2L3_LINE_CARD","L1P_POS_PORT","L1P_ETHER_PORT","ONE_GE_PORT","TEN_GE_PORT","ESCON_PORT","DV6000_PORT","SDI_D1_VIDEO_PORT"
             ,"HDTV_PORT","PASS_THRU_PORT","ETR_CLO_PORT","ISC_PORT","FC1G_PORT","FC2G_PORT","FC10G_PORT","FICON1G_PORT","FICON2G_PORT","TXP_MR_10E_LINE_CARD","MXP_2_5G_10E_LINE_CARD","MXP_MR_2_5G_LINE_CARD","MXPP_MR_2_5G_LINE_CARD","DS3_EC1_48_LINE_CARD"
             ,"GFP_PORT","ML2_EXIGE_MAPPER_CARD","PWR","BIC_UNIV","BIC_UNKNOWN","WSS_32_CARD","DMX32_R_CARD","MR_SLOT","ISC3_PORT","BACKPLANE_454_HD","OPT_BST_E","DS1I_LINE_CARD","FMEC_DB_DS1I_CARD","CHASSIS_305","BACKPLANE_305","STM1_2_CARD","STM4_2_CARD"
             ,"STM16_1_CARD","GE_2_CARD","E100_8_CARD","E3T3_6_CARD","E1_8_CARD","E1_63_CARD","STM1_2_E1_21_CARD","NxFE_MAP_CARD","NxGE_MAP_CARD","WAN_PORT","ETH_MAP_PORT","WAN_MAP_PORT","STM1_WAN_8_CARD","XCVXC_CARD","XCVXC25G_CARD","DS1_E1_56_LINE_CARD"
             ,"MRC_12_LINE_CARD","OC192_XFP_LINE_CARD","ML_FX_100_LINE_CARD","ETH_MAP_1000_PORT","WAN_MAP_1000_PORT","MGMT_PORT","AUX_PORT","SYNC_PORT","MM_850_PORT","SM_1310_PORT","CE1000_4_CARD","CE_1000_ETHER_PORT","CE_1000_POS_PORT","CTX_2500_CARD"
             ,"DS1_28_DS3_EC1_3_LINE_CARD","DS1_84_DS3_EC1_3_LINE_CARD","DS3_EC1_6_LINE_CARD","BIC_TELCO","BIC_CMN","MS_ISC_100T_CARD","OPT_BST_L","OPT_AMP_L","DMX32_L_CARD","WSS32_L_CARD","MXP_MR_10DME_LINE_CARD","FC4G_PORT","FICON4G_PORT","ISC3_1G_PORT"
             ,"ISC3_2G_PORT","RAN_SVC_LINE_CARD","MMU_CARD","PIM_1_PPM","UNKNOWN"});
    }
    return _type;
  }

  /**
   * Sets the Any's TypeCode, encodes s into a stream taken from the Any, then reads those bytes
   * back into the Any so it holds the value under this TypeCode.
   */
  public static void insert (org.omg.CORBA.Any any, eEqType s)
  {
    any.type (type ());
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    write (out, s);
    any.read_value (out.create_input_stream (), type ());
  }

  public static eEqType extract (org.omg.CORBA.Any any)
  {
    // Decodes the code stored in the Any; the Any's TypeCode is not compared with type()
    // beforehand.
    return read (any.create_input_stream ());
  }

  /**
   * Repository id, used both inside the TypeCode and to identify the type to remote peers.
   */
  public static String id ()
  {
    return "IDL:Equipment/eEqType:1.0";
  }

  public static eEqType read (org.omg.CORBA.portable.InputStream in)
  {
    // read_long consumes a signed 32-bit code, which eEqType.from_int turns into the matching
    // value object.
    return eEqType.from_int (in.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream out, eEqType s)
  {
    // Writes only the code from s.value(), so s must not be null; a receiver decodes it with read
    // above.
    out.write_long (s.value ());
  }

}
