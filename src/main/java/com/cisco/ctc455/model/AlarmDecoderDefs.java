/*
 * Holds the table that turns a numeric monitor-type code into its name. The code is the array
 * index, as the trailing comments record: code 0 gives MONTYPE_NONE, 6 gives ES-L and 27 gives
 * SES-L. The two public getters hand out that one array, and the SDH getter simply forwards to the
 * SONET getter. Both standards therefore share the same names and the same array object. Nothing
 * is computed or cached; the table is fixed when the class loads, and both getters return it
 * unchanged.
 */
package com.cisco.ctc455.model;

/**
 * Has only static members and no state beyond the one array. Both methods are plain static reads,
 * so they can be called at any time after class loading, in any order, with no set-up call. The
 * Platform class returns these same arrays from its own getSonetMonTypeNames and
 * getSdhMonTypeNames, so platform callers reach this table through it.
 */
public class AlarmDecoderDefs {

    /**
     * Position is the code: entry n is the name for code n, and the trailing comments give n for
     * entries 0 to 410. The four entries after 410 carry no such comment; by position they are
     * codes 411 to 414, which makes 415 entries in all. Valid codes therefore run from 0 to 414,
     * and indexing outside that range throws ArrayIndexOutOfBoundsException. Inserting or deleting
     * any entry shifts every later code onto another name, so the only change that leaves existing
     * codes intact is appending at the end. The blank lines between groups are layout only and add
     * no entries.
     */
    private static final String[] sonetMonTypeNames = {
        "MONTYPE_NONE",		//    0
        "CSSP",				//    1
        "CV-L", 			//    2  
        "CVP-P",			//    3
        "CVS",				//    4
        "CVV",				//    5
        "ES-L",				//    6
        "ESP-P",			//    7
        "ESA-P",			//    8
        "ESB-P",			//    9
        "ESS",				//   10
        "ESV",				//   11
        "FCP-P",			//   12
        "FCL",				//   13
        "HPNJC-PDET",		//   14
        "HPPJC-PDET", 		//   15
        "MS-PSC",			//   16
        "MS-PSC-R",			//   17
        "MS-PSC-S",			//   18
        "MS-PSC-W",			//   19
        "MS-PSD",			//   20
        "MS-PSD-R", 		//   21
        "MS-PSD-S", 		//   22
        "MS-PSD-W",			//   23
        "SASP-P",			//   24
        "SEFS",				//   25
        "SESFS-P",			//   26
        "SES-L",			//   27
        "SES-P",			//   28
        "SESS",				//   29
        "SESV",				//   30
        "UAS-L",			//   31
        "UAS-P",			//   32
        "UASV",				//   33
        "RS-BBE",			//   34
        "BBE-L",			//   35
        "P-BBE",			//   36
        "LP-BBE",			//   37
        "AISS-P", 			//   38
        "CVCP-P",			//   39
        "ESCP-P", 			//   40
        "LOSS-L", 			//   41
        "SASCP-P",			//   42
        "SESCP-P", 			//   43
        "UASCP-P", 			//   44
        "PJ-NEG-GEN",		//   45
        "PJ-POS-GEN", 		//   46
        "MS-EB",			//   47
        "RS-EB",			//   48
        "HP-EB",			//   49
        "LP-EB",			//   50
        "MS-ES",			//   51
        "RS-ES",			//   52
        "HP-ES",			//   53
        "LP-ES",			//   54
        "MS-SES",			//   55
        "RS-SES",			//   56
        "HP-SES", 			//   57
        "LP-SES",			//   58
        "MS-UAS", 			//   59
        "HP-UAS",			//   60
        "LP-UAS",			//   61
        "MS-FC",			//   62
        "HP-FC",			//   63
        "RS-OFS",			//   64
        "P-EB",				//   65
        "MS-BBE",	 		//   66
        "HP-BBE",			//   67
        "BBES",				//   68
        "FCLP",				//   69
        "BBEV",				//   70
        "PJCS-DET", 		//   71
        "PJCS-GEN", 		//   72
        "PJ-DIF", 			//   73
        "CSS",				//   74
        "UASS",				//   75
        "SESSR",			//   76
        "BBESR",			//   77
        "RS-UAS",			//   78
        "EBL",				//   79
        "ESLR", 			//   80
        "SESLR",			//   81
        "BBELR",			//   82
        "BBEPR",			//   83
        "BBE-SM",			//   84
        "BBE-PM", 			//   85
        "BBE-TCM1",			//   86
        "BBE-TCM2",			//   87
        "BBER-SM", 			//   88
        "BBER-PM", 			//   89
        "BBER-TCM1",		//   90
        "BBER-TCM2",		//   91
        "BIEC",				//   92
        "IPC",				//   93
        "BYEC",				//   94
        "DCG",				//   95
        "TX-PWR-MIN",		//   96
        "RX-PWR-MIN",		//   97
        "RX-TEMP-MIN",		//   98
        "LASER-BIAS-MIN",	//   99
        "LASER-TEMP-MIN",	//  100
        "XCVA-MIN",			//  101
        "VOA-MIN",			//  102
        "GAIN-MIN",			//  103
        "GAIN-MAX",			//  104
        "TX-PWR-MAX", 		//  105
        "RX-PWR-MAX", 		//  106
        "RX-TEMP-MAX",		//  107
        "LASER-BIAS-MAX",	//  108
        "LASER-TEMP-MAX",	//  109
        "XCVA-MAX",			//  110
        "VOA-MAX", 			//  111
        "VALID-PACKETS",	//  112
        "INVALID-PACKETS",	//  113
        "CGV",				//  114
        "IDLE-OS",	 		//  115
        "NIDLE-OS",			//  116
        "DGC", 				//  117
        "BIT-EC",   		//  118
        "BYTE-EC",  		//  119
        "BIT-0-ED", 		//  120
        "BIT-1-ED", 		//  121
        "CSS-P-FE", 		//  122
        "UNC-WORDS",		//  123
        "GAINAVG",	 		//  124
        "PWRAVG",			//  125
        "VOAAVG",			//  126
        "PWRMAX",			//  127
        "PWRMIN",			//  128
        "ES-SM",			//  129
        "ES-PM",			//  130
        "SES-SM",			//  131
        "UAS-SM",			//  132
        "FC-SM",			//  133
        "ESR-SM",			//  134
        "SESR-SM",			//  135
        "SES-PM", 			//  136
        "UAS-PM", 			//  137
        "FC-PM",			//  138
        "ESR-PM",			//  139
        "SESR-PM",			//  140
        "ES-TCM1",			//  141
        "SES-TCM1",			//  142
        "UAS-TCM1",			//  143
        "FC-TCM1",			//  144
        "ESR-TCM1", 		//  145
        "SESR-TCM1", 		//  146
        "ES-TCM2", 			//  147
        "SES-TCM2",			//  148
        "UAS-TCM2", 		//  149
        "FC-TCM2", 			//  150
        "ESR-TCM2", 		//  151
        "SESR-TCM2",		//  152
        "VPC", 				//  153
        "IOS", 				//  154
        "LATAVG", 			//  155
        "LATMAX", 			//  156
        "LATMIN", 			//  157
        "LBCLAVG", 			//  158
        "LBCLMAX", 			//  159
        "LBCLMIN", 			//  160
        "NIOS", 			//  161
        "OBED", 			//  162
        "OPRAVG", 			//  163
        "OPRMAX", 			//  164
        "OPRMIN", 			//  165
        "OPTAVG", 			//  166
        "OPTMAX", 			//  167
        "OPTMIN", 			//  168
        "UCW", 				//  169
        "XCVRAVG", 			//  170
        "XCVRMAX", 			//  171
        "XCVRMIN", 			//  172
        "ZBED", 			//  173
        "OPWRAVG",			//  174
        "OPWRMAX",			//  175
        "OPWRMIN",			//  176
        "ESSR", 			//  177
        "ESRP", 			//  178
        "SESRP", 			//  179
        "ESRHP",			//  180
        "SESRHP",			//  181
        "BBERHP",			//  182
        "ESRLP",			//  183
        "SESRLP",			//  184
        "BBERLP",			//  185
        "LOSSMS", 			//  186
        "HP-NPJC-PDET", 	//  187
        "HP-PPJC-PDET", 	//  188
        "HP-NPJC-PGEN", 	//  189
        "HP-PPJC-PGEN", 	//  190
        "HP-PJCS-PDET", 	//  191
        "HP-PJCS-PGEN", 	//  192
        "HP-PJCDIFF", 		//  193
        "PSCMS", 			//  194
        "PSCRMS", 			//  195
        "PSCSMS", 			//  196
        "PSCWMS", 			//  197
        "PSDMS", 			//  198
        "PSDRMS", 			//  199
        "PSDSMS",			//  200
        "PSDWMS",			//  201
        "LBCN", 			//  202
        "OPRN",				//  203
        "OPTN",				//  204
        "OPTN-LWT", 		//  205
        "OPTN-HWT", 		//  206
        "OPRN-LWT",			//  207
        "OPRN-HWT",			//  208
        "LBCN-LWT",			//  209
        "LBCN-HWT",			//  210
        "esnp",				//  211
        "sesnp",            //  212
        "uasnp",            //  213
        "esnpfe",           //  214
        "sesnpfe",          //  215
        "uasnpfe",          //  216
        "FCV",              //  217
        "ifInOctets",       //	218
        "ifInUcastPkts",    //	219
        "ifInMulticastPkts",//	220
        "ifInBroadcastPkts",//	221
        "ifInDiscards",     //	222
        "ifInErrors",       //	223
        "ifOutOctets",      //	224
        "ifOutUcastPkts",   //	225
        "ifOutMulticastPkts",// 226
        "ifOutBroadcastPkts",// 227
        "ifOutDiscards",    //	228
        "dot3StatsAlignmentErrors",//	229
        "dot3StatsFCSErrors",//	230
        "dot3StatsSingleCollisionFrames",//	231
        "dot3StatsMultipleCollisionFrames",//	232
        "dot3StatsDeferredTransmissions",//	233
        "dot3StatsLateCollisions",//	234
        "dot3StatsExcessiveCollisions",//	235
        "dot3StatsFrameTooLong",//	236
        "dot3StatsCarrierSenseErrors",//	237
        "dot3StatsSQETestErrors",//	238
        "etherStatsUndersizePkts",//	239
        "etherStatsFragments",//	240
        "etherStatsPkts64Octets",//	241
        "etherStatsPkts65to127Octets",//	242
        "etherStatsPkts128to255Octets",//	243
        "etherStatsPkts256to511Octets",//	244
        "etherStatsPkts512to1023Octets",//	245
        "etherStatsPkts1024to1518Octets",//	246
        "etherStatsBroadcastPkts",//	247
        "etherStatsMulticastPkts",//	248
        "etherStatsOversizePkts",//	249
        "etherStatsJabbers",//	250
        "etherStatsOctets",//	251
        "etherStatsCollisions",//	252
        "etherStatsCollisionFrames",//	253
        "etherStatsCRCAlignErrors",//	254
        "etherStatsDropEvents",//	255
        "rxPauseFrames",//	256
        "txPauseFrames",//	257
        "rxPktsDroppedInternalCongestion",//	258
        "txPktsDroppedInternalCongestion",//	259
        "txTotalPkts",//	260
        "rxTotalPkts",//	261
        "hdlcPktDrops",//	262
        "rxControlFrames",//	263
        "rxUnknownOpcodeFrames",//	264
        "ifInErrorBytePkts",//	265
        "ifInFramingErrorPkts",//	266
        "ifInJunkInterPkts",//	267
        "gfpStatsRxSBitErrors",//	268
        "gfpStatsRxMBitErrors",//	269
        "gfpStatsRxTypeInvalid",//	270
        "gfpStatsRxCRCErrors",//	271
        "gfpStatsRxCIDInvalid",//	272
        "gfpStatsLFDRaised",//	273
        "gfpStatsCSFRaised",//	274
        "gfpStatsRxFrame",//	275
        "gfpStatsTxFrame",//	276
        "gfpStatsRxOctets",//	277
        "gfpStatsTxOctets",//	278
        "gfpStatsRoundTripLatencyUSec",//	279
        "mediaIndStatsRxFramesTruncated",//	280
        "mediaIndStatsRxFramesTooLong",//	281
        "mediaIndStatsRxFramesBadCRC",//	282
        "mediaIndStatsTxFramesBadCRC",//	283
        "gfpStatsRxDistanceExtBuffers",//	284
        "gfpStatsTxDistanceExtBuffers",//	285
        "fcStatsLinkRecoveries",//	286
        "fcStatsRxCredits",//	287
        "fcStatsTxCredits",//	288
        "fcStatsZeroTxCredits",//	289
        "8b10bInvalidOrderedSets",//	290
        "8b10bStatsEncodingDispErrors",//	291
        "8b10bIdleOrderedSets",//	292
        "8b10bNonIdleOrderedSets",//	293
        "8b10bDataOrderedSets",//	294
        "8b10bLossOfSync",//	295
        "hdlcInOctets",//	296
        "hdlcRxAborts",//	297
        "hdlcOutOctets",//	298
        "mediaIndStatsRxShortPkts",//	299
        "mediaIndStatsOversizeDropped",//	300
        "fibreStatsRxFrames",//	301
        "fibreStatsTxFrames",//	302
        "etherStatsPkts",   //	303
        "ifOutErrors",      //	304
        "dot3StatsInternalMacTxErrors",//	305
        "dot3StatsInternalMacRxErrors",//	306
        "dot3StatsSymbolErrors",//	307
        "ifOutOversizePkts",//	308
        "gfpStatsRxSblkCRCErrors", //	309
        "mediaIndStatsTxFramesTooLong", //	310
        "ifInPayloadCrcErrors",	//			311
        "ifOutPayloadCrcErrors", //		312
        "fcStatsRxRecvrReady",//			313
        "fcStatsTxRecvrReady",//			314
        "8b10bInvalidOrderedSetsDispErrorsSum", //        315
        "rprSpanStatsRxUcastClassCFrames",//              316
        "rprSpanStatsRxUcastClassCOctets",//              317
        "rprSpanStatsRxMcastClassCFrames",//              318
        "rprSpanStatsRxMcastClassCOctets",//              319
        "rprSpanStatsRxUcastClassBEirFrames",//            320
        "rprSpanStatsRxUcastClassBEirOctets",//            321
        "rprSpanStatsRxMcastClassBEirFrames",//            322
        "rprSpanStatsRxMcastClassBEirOctets",//            323
        "rprSpanStatsRxUcastClassBCirFrames",//            324
        "rprSpanStatsRxUcastClassBCirOctets",//            325
        "rprSpanStatsRxMcastClassBCirFrames",//            326
        "rprSpanStatsRxMcastClassBCirOctets",//            327
        "rprSpanStatsRxUcastClassAFrames",	//            328
        "rprSpanStatsRxUcastClassAOctets",	//            329
        "rprSpanStatsRxMcastClassAFrames",	//            330
        "rprSpanStatsRxMcastClassAOctets",	//            331
        "rprSpanStatsRxCtrlFrames",//                     332
        "rprSpanStatsRxOamEchoFrames",//                  333
        "rprSpanStatsRxOamFlushFrames",//                 334
        "rprSpanStatsRxOamOrgFrames",//                   335
        "rprSpanStatsRxTopoAtdFrames",//                  336
        "rprSpanStatsRxTopoChkSumFrames",//               337
        "rprSpanStatsRxTopoTpFrames",//                   338
        "rprSpanStatsTxUcastClassCFrames",//              339
        "rprSpanStatsTxUcastClassCOctets",//              340
        "rprSpanStatsTxMcastClassCFrames",//              341
        "rprSpanStatsTxMcastClassCOctets",//              342
        "rprSpanStatsTxUcastClassBEirFrames",//            343
        "rprSpanStatsTxUcastClassBEirOctets",//            344
        "rprSpanStatsTxMcastClassBEirFrames",//            345
        "rprSpanStatsTxMcastClassBEirOctets",//            346
        "rprSpanStatsTxUcastClassBCirFrames",//            347
        "rprSpanStatsTxUcastClassBCirOctets",//            348
        "rprSpanStatsTxMcastClassBCirFrames",//            349
        "rprSpanStatsTxMcastClassBCirOctets",//            350
        "rprSpanStatsTxUcastClassAFrames",//               351
        "rprSpanStatsTxUcastClassAOctets",//               352
        "rprSpanStatsTxMcastClassAFrames",//               353
        "rprSpanStatsTxMcastClassAOctets",//               354
        "rprSpanStatsTxCtrlFrames",//                    355
        "rprSpanStatsTxOamEchoFrames",//                 356
        "rprSpanStatsTxOamFlushFrames",//                357
        "rprSpanStatsTxOamOrgFrames",//                  358
        "rprSpanStatsTxTopoAtdFrames",//                 359    	        
        "rprSpanStatsTxTopoChkSumFrames",//              360
        "rprSpanStatsTxTopoTpFrames",//                  361
            
        "rprClientStatsRxUcastClassCFrames",//            362
        "rprClientStatsRxUcastClassCOctets",//            363
        "rprClientStatsRxMcastClassCFrames",//            364
        "rprClientStatsRxMcastClassCOctets",//            365
        "rprClientStatsRxUcastClassBEirFrames",//          366
        "rprClientStatsRxUcastClassBEirOctets",//          367
        "rprClientStatsRxMcastClassBEirFrames",//          368
        "rprClientStatsRxMcastClassBEirOctets",//          369
        "rprClientStatsRxUcastClassBCirFrames",//          370
        "rprClientStatsRxUcastClassBCirOctets",//          371
        "rprClientStatsRxMcastClassBCirFrames",//          372
        "rprClientStatsRxMcastClassBCirOctets",//          373
        "rprClientStatsRxUcastClassAFrames",//             374
        "rprClientStatsRxUcastClassAOctets",//             375
        "rprClientStatsRxMcastClassAFrames",//             376
        "rprClientStatsRxMcastClassAOctets",//             377
        "rprClientStatsRxBcastFrames",//                  378
        "rprClientStatsTxUcastClassCFrames",//             379
        "rprClientStatsTxUcastClassCOctets",//             380
        "rprClientStatsTxMcastClassCFrames",//             381
        "rprClientStatsTxMcastClassCOctets",//             382
        "rprClientStatsTxUcastClassBEirFrames",//           383
        "rprClientStatsTxUcastClassBEirOctets",//           384
        "rprClientStatsTxMcastClassBEirFrames",//           385
        "rprClientStatsTxMcastClassBEirOctets",//           386
        "rprClientStatsTxUcastClassBCirFrames",//           387
        "rprClientStatsTxUcastClassBCirOctets",//           388
        "rprClientStatsTxMcastClassBCirFrames",//           389
        "rprClientStatsTxMcastClassBCirOctets",//           390
        "rprClientStatsTxUcastClassAFrames",//              391
        "rprClientStatsTxUcastClassAOctets",//              392
        "rprClientStatsTxMcastClassAFrames",//              393
        "rprClientStatsTxMcastClassAOctets",//              394
        "rprClientStatsTxBcastFrames",//                  395
            
        "rprIfStatsSumEastWestRxOctets",//                 396
        "rprIfStatsSumEastWestRxFrames",//                 397
        "rprIfStatsSumEastWestTxOctets",//                 398
        "rprIfStatsSumEastWestTxFrames",//                 399
            
        "rprSpanErrorStatsBadParityFrames",//              400
        "rprSpanErrorStatsBadHecFrames",//                 401
        "rprSpanErrorStatsTtlExpFrames",//                 402
        "rprSpanErrorStatsTooLongFrames",//                403
        "rprSpanErrorStatsTooShortFrames",//               404
        "rprSpanErrorStatsBadFcsFrames",//                  405
        "rprSpanErrorStatsSelfSrcUcastFrames",//          406
        "rprSpanErrorStatsPmdAbortFrames",//               407
        "rprSpanErrorStatsBadAddrFrames",//                408
        "rprSpanErrorStatsContainedFrames",//              409
        "rprSpanErrorStatsScffErrors",    //                410
		"GfpStatsCSFRaised",
		
		"GfpStatsRxCIDInvalid",
		
		"GfpStatsLFDRaised",
		"rprPortCounterError"
    };

    /**
     * Returns the table itself, not a copy, so a write into the returned array changes that code's
     * name for every later caller, including callers of getSdhMonTypeNames. The order runs as
     * follows. Code 0 is the MONTYPE_NONE placeholder. Codes 1 to 217 are short abbreviations such
     * as CV-L and ES-L, with the MIN and MAX power, temperature and gain entries at 96 to 111.
     * Codes 218 to 315 are camel-case interface, Ethernet, GFP, Fibre Channel and 8b10b counters
     * starting at ifInOctets. Codes 316 to 410 are RPR span, client, interface-sum and span-error
     * statistics. Codes 411 to 414 are the four trailing names.
     */
    public static String[] getSonetMonTypeNames() {
        // Indexing the result with a code gives its name: for example, index 41 is LOSS-L, index
        // 218 is ifInOctets and index 316 is rprSpanStatsRxUcastClassCFrames. The names at 411,
        // 412 and 413 differ from those at 274, 272 and 273 only in the case of their first
        // letter. A lookup from name back to code therefore finds different codes depending on
        // that letter.
        return sonetMonTypeNames;
    }

    /**
     * There is no separate SDH table. An SDH code n yields exactly the same name as SONET code n;
     * for example, 34 gives RS-BBE, 47 gives MS-EB and 59 gives MS-UAS. Both getters return that
     * one array.
     */
    public static String[] getSdhMonTypeNames() {
        // Delegating rather than reading the field directly returns the identical object that
        // getSonetMonTypeNames returns, so a change made through either getter shows up in both.
        return getSonetMonTypeNames();
    }
    
    
}
