/*
 * Holds one fixed table of name strings, running from MONTYPE_NONE through codes such as CVL and
 * ESR-PM to counter names such as ifInOctets and rprPortCounterError. Two static getters hand it
 * out, one for SONET and one for SDH, and both return the very same array object. Nothing here
 * reads, sorts or changes the table after it is built, so whatever callers do with the returned
 * array is shared by every caller of either getter.
 */
package com.cisco.ctc310ma.model;

/**
 * Has only static members and no state that depends on an instance, so callers reach the table
 * through the class name, and the array is built once when the class is loaded.
 */
public class AlarmDecoderDefs
{
    /**
     * Each position holds one name, and entry 0 is MONTYPE_NONE, so a zero position reads as that
     * name. Names are not unique: BBEHP appears twice, and GfpStatsCSFRaised differs from
     * gfpStatsCSFRaised only in letter case, so a name alone does not lead back to a single
     * position. The final modifier fixes only the reference; the slots stay writable. Inserting or
     * removing an entry shifts every later name to a new position, so any code that reads names by
     * position would see different names.
     */
    private static final String sonetMonTypeNames[] = {
            "MONTYPE_NONE", "CSSP", "CVL", "CVP", "CVS", "CVV", "ESL", "ESP", "ESA-P", "ESB-P",
            "ESS", "ESV", "FCP", "FCL", "NPJC_PDET", "PPJC_PDET", "PSC", "PSC-R", "PSC-S", "PSC-W",
            "PSD", "PSD_R", "PSD_S", "PSD_W", "SASP", "SEFS", "SESFS-P", "SESL", "SESP", "SESS",
            "SESV", "UASL", "UASP", "UASV", "BBERS", "BBEMS", "BBEHP", "BBELP", "AISSP", "CVCPP",
            "ESCPP", "LOSSL", "SASCPP", "SESCPP", "UASCPP", "PJ-NEG-GEN", "PJ-POS-GEN", "EBMS", "EBRS", "EBHP",
            "EBLP", "ESMS", "ESRS", "ESHP", "ESLP", "SESMS", "SESRS", "SESHP", "SESLP", "UASMS",
            "UASHP", "UASLP", "FCMS", "FCHP", "SEFSRS", "EBP", "BBEM", "BBEHP", "BBES", "FCLP",
            "BBEV", "PJCS-DET", "PJCS-GEN", "PJ-DIF", "CSS", "UASS", "SESSR", "BBESR", "UASR", "EBL",
            "ESLR", "SESLR", "BBELR", "BBEPR", "BBE-SM", "BBE-PM", "BBE-TCM1", "BBE-TCM2", "BBER-SM", "BBER-PM",
            "BBER-TCM1", "BBER-TCM2", "BIEC", "IPC", "BYEC", "DCG", "TX-PWR-MIN", "RX-PWR-MIN", "RX-TEMP-MIN",
            "LASER-BIAS-MIN", "LASER-TEMP-MIN", "XCVA-MIN", "VOA-MIN", "GAIN-MIN", "GAIN-MAX", "TX-PWR-MAX", "RX-PWR-MAX", "RX-TEMP-MAX",
            "LASER-BIAS-MAX", "LASER-TEMP-MAX", "XCVA-MAX", "VOA-MAX", "VALID-PACKETS", "INVALID-PACKETS", "CGV", "IDLE-OS", "NIDLE-OS",
            "DGC", "BIT-EC", "BYTE-EC", "BIT-0-ED", "BIT-1-ED", "CSS-P-FE", "UNC-WORDS", "GAINAVG", "PWRAVG",
            "VOAAVG", "PWRMAX", "PWRMIN", "ES-SM", "ES-PM", "SES-SM", "UAS-SM", "FC-SM", "ESR-SM", "SESR-SM",
            "SES-PM", "UAS-PM", "FC-PM", "ESR-PM", "SESR-PM", "ES-TCM1", "SES-TCM1", "UAS-TCM1", "FC-TCM1", "ESR-TCM1",
            "SESR-TCM1", "ES-TCM2", "SES-TCM2", "UAS-TCM2", "FC-TCM2", "ESR-TCM2", "SESR-TCM2", "VPC", "IOS", "LATAVG",
            "LATMAX", "LATMIN", "LBCLAVG", "LBCLMAX", "LBCLMIN", "NIOS", "OBED", "OPRAVG", "OPRMAX", "OPRMIN",
            "OPTAVG", "OPTMAX", "OPTMIN", "UCW", "XCVRAVG", "XCVRMAX", "XCVRMIN", "ZBED", "OPWRAVG", "OPWRMAX",
            "OPWRMIN", "ESSR", "ESRP", "SESRP", "ESRHP", "SESRHP", "BBERHP", "ESRLP", "SESRLP",
            "BBERLP", "LOSSMS", "HP-NPJC-PDET", "HP-PPJC-PDET", "HP-NPJC-PGEN", "HP-PPJC-PGEN", "HP-PJCS-PDET", "HP-PJCS-PGEN", "HP-PJCDIFF",
            "PSCMS", "PSCRMS", "PSCSMS", "PSCWMS", "PSDMS", "PSDRMS", "PSDSMS", "PSDWMS",
            "LBCN", "OPRN", "OPTN", "OPTN-LWT", "OPTN-HWT", "OPRN-LWT", "OPRN-HWT", "LBCN-LWT",
            "LBCN-HWT", "esnp", "sesnp", "uasnp", "esnpfe", "sesnpfe", "uasnpfe", "FCV",
            "ifInOctets", "ifInUcastPkts", "ifInMulticastPkts", "ifInBroadcastPkts", "ifInDiscards", "ifInErrors", "ifOutOctets", "ifOutUcastPkts",
            "ifOutMulticastPkts", "ifOutBroadcastPkts", "ifOutDiscards", "dot3StatsAlignmentErrors", "dot3StatsFCSErrors", "dot3StatsSingleCollisionFrames", "dot3StatsMultipleCollisionFrames", "dot3StatsDeferredTransmissions",
            "dot3StatsLateCollisions", "dot3StatsExcessiveCollisions", "dot3StatsFrameTooLong", "dot3StatsCarrierSenseErrors", "dot3StatsSQETestErrors", "etherStatsUndersizePkts", "etherStatsFragments", "etherStatsPkts64Octets",
            "etherStatsPkts65to127Octets", "etherStatsPkts128to255Octets", "etherStatsPkts256to511Octets", "etherStatsPkts512to1023Octets", "etherStatsPkts1024to1518Octets", "etherStatsBroadcastPkts", "etherStatsMulticastPkts", "etherStatsOversizePkts",
            "etherStatsJabbers", "etherStatsOctets", "etherStatsCollisions", "etherStatsCollisionFrames", "etherStatsCRCAlignErrors", "etherStatsDropEvents", "rxPauseFrames", "txPauseFrames",
            "rxPktsDroppedInternalCongestion", "txPktsDroppedInternalCongestion", "txTotalPkts", "rxTotalPkts", "hdlcPktDrops", "rxControlFrames", "rxUnknownOpcodeFrames", "ifInErrorBytePkts",
            "ifInFramingErrorPkts", "ifInJunkInterPkts", "gfpStatsRxSBitErrors", "gfpStatsRxMBitErrors", "gfpStatsRxTypeInvalid", "gfpStatsRxCRCErrors", "gfpStatsRxCIDInvalid", "gfpStatsLFDRaised",
            "gfpStatsCSFRaised", "gfpStatsRxFrame", "gfpStatsTxFrame", "gfpStatsRxOctets", "gfpStatsTxOctets", "gfpStatsRoundTripLatencyUSec", "mediaIndStatsRxFramesTruncated", "mediaIndStatsRxFramesTooLong",
            "mediaIndStatsRxFramesBadCRC", "mediaIndStatsTxFramesBadCRC", "gfpStatsRxDistanceExtBuffers", "gfpStatsTxDistanceExtBuffers", "fcStatsLinkRecoveries", "fcStatsRxCredits", "fcStatsTxCredits", "fcStatsZeroTxCredits",
            "8b10bInvalidOrderedSets", "8b10bStatsEncodingDispErrors", "8b10bIdleOrderedSets", "8b10bNonIdleOrderedSets", "8b10bDataOrderedSets", "8b10bLossOfSync", "hdlcInOctets", "hdlcRxAborts",
            "hdlcOutOctets", "mediaIndStatsRxShortPkts", "mediaIndStatsOversizeDropped", "fibreStatsRxFrames", "fibreStatsTxFrames", "etherStatsPkts",
            "ifOutErrors", "dot3StatsInternalMacTxErrors", "dot3StatsInternalMacRxErrors", "dot3StatsSymbolErrors", "ifOutOversizePkts", "gfpStatsRxSblkCRCErrors", "mediaIndStatsTxFramesTooLong", "ifInPayloadCrcErrors",
            "ifOutPayloadCrcErrors", "fcStatsRxRecvrReady", "fcStatsTxRecvrReady", "8b10bInvalidOrderedSetsDispErrorsSum", "rprSpanStatsRxUcastClassCFrames", "rprSpanStatsRxUcastClassCOctets", "rprSpanStatsRxMcastClassCFrames", "rprSpanStatsRxMcastClassCOctets",
            "rprSpanStatsRxUcastClassBEirFrames", "rprSpanStatsRxUcastClassBEirOctets", "rprSpanStatsRxMcastClassBEirFrames", "rprSpanStatsRxMcastClassBEirOctets", "rprSpanStatsRxUcastClassBCirFrames", "rprSpanStatsRxUcastClassBCirOctets", "rprSpanStatsRxMcastClassBCirFrames", "rprSpanStatsRxMcastClassBCirOctets",
            "rprSpanStatsRxUcastClassAFrames", "rprSpanStatsRxUcastClassAOctets", "rprSpanStatsRxMcastClassAFrames", "rprSpanStatsRxMcastClassAOctets", "rprSpanStatsRxCtrlFrames", "rprSpanStatsRxOamEchoFrames", "rprSpanStatsRxOamFlushFrames", "rprSpanStatsRxOamOrgFrames",
            "rprSpanStatsRxTopoAtdFrames", "rprSpanStatsRxTopoChkSumFrames", "rprSpanStatsRxTopoTpFrames", "rprSpanStatsTxUcastClassCFrames", "rprSpanStatsTxUcastClassCOctets", "rprSpanStatsTxMcastClassCFrames", "rprSpanStatsTxMcastClassCOctets", "rprSpanStatsTxUcastClassBEirFrames",
            "rprSpanStatsTxUcastClassBEirOctets", "rprSpanStatsTxMcastClassBEirFrames", "rprSpanStatsTxMcastClassBEirOctets", "rprSpanStatsTxUcastClassBCirFrames", "rprSpanStatsTxUcastClassBCirOctets", "rprSpanStatsTxMcastClassBCirFrames", "rprSpanStatsTxMcastClassBCirOctets", "rprSpanStatsTxUcastClassAFrames",
            "rprSpanStatsTxUcastClassAOctets", "rprSpanStatsTxMcastClassAFrames", "rprSpanStatsTxMcastClassAOctets", "rprSpanStatsTxCtrlFrames", "rprSpanStatsTxOamEchoFrames", "rprSpanStatsTxOamFlushFrames", "rprSpanStatsTxOamOrgFrames", "rprSpanStatsTxTopoAtdFrames",
            "rprSpanStatsTxTopoChkSumFrames", "rprSpanStatsTxTopoTpFrames", "rprClientStatsRxUcastClassCFrames", "rprClientStatsRxUcastClassCOctets", "rprClientStatsRxMcastClassCFrames", "rprClientStatsRxMcastClassCOctets", "rprClientStatsRxUcastClassBEirFrames", "rprClientStatsRxUcastClassBEirOctets",
            "rprClientStatsRxMcastClassBEirFrames", "rprClientStatsRxMcastClassBEirOctets", "rprClientStatsRxUcastClassBCirFrames", "rprClientStatsRxUcastClassBCirOctets", "rprClientStatsRxMcastClassBCirFrames", "rprClientStatsRxMcastClassBCirOctets", "rprClientStatsRxUcastClassAFrames",
            "rprClientStatsRxUcastClassAOctets", "rprClientStatsRxMcastClassAFrames", "rprClientStatsRxMcastClassAOctets", "rprClientStatsRxBcastFrames", "rprClientStatsTxUcastClassCFrames", "rprClientStatsTxUcastClassCOctets", "rprClientStatsTxMcastClassCFrames",
            "rprClientStatsTxMcastClassCOctets", "rprClientStatsTxUcastClassBEirFrames", "rprClientStatsTxUcastClassBEirOctets", "rprClientStatsTxMcastClassBEirFrames", "rprClientStatsTxMcastClassBEirOctets", "rprClientStatsTxUcastClassBCirFrames",
            "rprClientStatsTxUcastClassBCirOctets", "rprClientStatsTxMcastClassBCirFrames", "rprClientStatsTxMcastClassBCirOctets", "rprClientStatsTxUcastClassAFrames", "rprClientStatsTxUcastClassAOctets", "rprClientStatsTxMcastClassAFrames",
            "rprClientStatsTxMcastClassAOctets", "rprClientStatsTxBcastFrames", "rprIfStatsSumEastWestRxOctets", "rprIfStatsSumEastWestRxFrames", "rprIfStatsSumEastWestTxOctets", "rprIfStatsSumEastWestTxFrames",
            "rprSpanErrorStatsBadParityFrames", "rprSpanErrorStatsBadHecFrames", "rprSpanErrorStatsTtlExpFrames", "rprSpanErrorStatsTooLongFrames", "rprSpanErrorStatsTooShortFrames", "rprSpanErrorStatsBadFcsFrames", "rprSpanErrorStatsSelfSrcUcastFrames", "rprSpanErrorStatsPmdAbortFrames",
            "rprSpanErrorStatsBadAddrFrames", "rprSpanErrorStatsContainedFrames", "rprSpanErrorStatsScffErrors", "GfpStatsCSFRaised", "GfpStatsRxCIDInvalid", "GfpStatsLFDRaised", "rprPortCounterError"};

    /**
     * Returns the stored array itself rather than a copy, so a write through the returned
     * reference changes the table for every later caller of either getter.
     */
    public static String[]	getSonetMonTypeNames()
    {
        return sonetMonTypeNames;
    }
    /**
     * SDH callers get the identical table: this delegates to getSonetMonTypeNames, so both getters
     * return one array object, and an entry changed through one is seen through the other.
     */
    public static String[]	getSdhMonTypeNames()
    {
        return getSonetMonTypeNames();
    }
}
