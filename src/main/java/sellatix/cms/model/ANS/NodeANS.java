/*
 * Declares a fixed table of default DWDM node parameter descriptors, with the column indexes, path
 * tokens and file-version constants needed to read it. Each row of defaultsList is a positional
 * record: five key enums and a spectrum id at the PKEY_ indexes, then two path templates, a unit,
 * a value class and its parameters at the P_ indexes. The path templates hold single-character
 * tokens, the TOC_ constants, for node side, IO type, band and index, so one row describes a
 * family of concrete parameters. The public instance fields hold the same five key enums as the
 * first row columns.
 */
package sellatix.cms.model.ANS;

import sellatix.cms.idl.Optics.POWER_MAX_VALUE;
import sellatix.cms.idl.Optics.POWER_MIN_VALUE;
import sellatix.cms.idl.OpticsTopology.eDwdmIO;
import sellatix.cms.idl.OpticsTopology.eNodeSide;
import sellatix.cms.idl.OpticsTopology.eParamCategory;
import sellatix.cms.idl.OpticsTopology.eParamType;
import sellatix.cms.idl.OpticsTopology.eSpectrumGranularity;

/**
 * Has no constructor beyond the default, so callers set side, dwdmIO, cat, type and spectrum
 * directly on the public fields.
 */
public class NodeANS implements POWER_MIN_VALUE, POWER_MAX_VALUE {

	/**
	 * Matches column PKEY_SIDE; every row of defaultsList leaves it SIDE_UNKNOWN, so the side
	 * enters the paths only through the '%' token.
	 */
	public eNodeSide			side;
	/**
	 * Matches PKEY_DWDMIO; rows that differ only here, such as the IO_RX and IO_TX TY_PIN
	 * thresholds, are separate parameters.
	 */
	public eDwdmIO				dwdmIO;
	/**
	 * Matches PKEY_CAT, which sets the path segment after the IO token; for example, CAT_AMPLI
	 * rows read "Amplifier" in the CTC path and "amp" in the MP path, and CAT_THRESHOLD rows read
	 * "Threshold" and "th".
	 */
	public eParamCategory		cat;
	/**
	 * Matches PKEY_TYP; across the table no two rows share the same combination of dwdmIO, cat,
	 * type and spectrum.
	 */
	public eParamType			type;
	/**
	 * Matches PKEY_SPEC_GRAN; SP_OMS and SP_OCH rows carry the '#' index token, and SP_OCH rows
	 * also carry '@'. SP_OTS and SP_UNKNOWN rows use at most the side and IO tokens.
	 */
	public eSpectrumGranularity	spectrum;
			
	/**
	 * Parameter name under which the file format version is stored; it shares the "dwdm." prefix
	 * of every path template.
	 */
	public static final String	FILE_VERSION_PARAM		= "dwdm.version";
	public static final int		PKEY_FILE_VERSION_ID	= 792000;
	/**
	 * Together with FILE_VERSION_STR_VAL this gives the same version as an int and as text, so the
	 * two change together.
	 */
	public static final int		FILE_VERSION_VAL		= 2;
	public static final String	FILE_VERSION_STR_VAL	= "2.0";
	
	/* PKEYs indexes */
	public static final int PKEY_SIDE			=  0;
	/**
	 * Indexes 0 to 5 are the key columns of a row, in the order side, dwdmIO, cat, type, spectrum
	 * granularity, spectrum id; changing them means reordering every row.
	 */
	public static final int PKEY_DWDMIO			=  1;
	public static final int PKEY_CAT			=  2;
	public static final int PKEY_TYP			=  3;
	public static final int PKEY_SPEC_GRAN		=  4;
	/**
	 * Column of the spectrum id, an Integer; every row holds SP_ID_UNKNOWN here.
	 */
	public static final int PKEY_SPEC_ID		=  5;
	
	/**
	 * Indexes 6 to 10 address the columns after the keys; the CTC path is the dotted label form
	 * with spaces, e.g. row 0's "dwdm.% Side.$.Power.Band #.Drop Power".
	 */
	public static final int P_CTC_PATH			=  6;
	/**
	 * The MP path is the compact form with the side token last, e.g. row 0's
	 * "dwdm.$.power.DropB#%".
	 */
	public static final int P_MP_PATH			=  7;
	/**
	 * Unit text: "dBm", "dB", or empty in the two S_ENUM rows.
	 */
	public static final int P_UOM				=  8;
	/**
	 * Holds IANSElement.S_STRING or IANSElement.S_ENUM, which decides how the cells from P_PAR
	 * onward are read.
	 */
	public static final int P_CLASS				=  9;
	/**
	 * First parameter cell; rows end at different lengths, so readers must stop at the row length.
	 * S_STRING rows hold two numeric strings, smaller first (tilt has "-15","15"). S_ENUM rows
	 * hold the choice labels, three for network type and two for working mode.
	 */
	public static final int P_PAR				= 10;
	
	/**
	 * Templates are built by concatenating these String tokens; each has a char twin below holding
	 * the same character.
	 */
	public static final String	TOC_NODE_SIDE		= "%";
	public static final String	TOC_IO_TYP			= "$";
	public static final String	TOC_GRANULARITY		= "&";
	/**
	 * In SP_OMS rows '#' marks the band number ("Band #"); in SP_OCH rows it marks the channel, as
	 * in "Band @.Ch # Drop Power".
	 */
	public static final String	TOC_INDEX			= "#";
	/**
	 * Appears only in the two SP_OCH rows, where it takes the band position.
	 */
	public static final String	TOC_BAND			= "@";
	/**
	 * Char forms of the String tokens above; each pair must hold the same character.
	 */
	public static final char	TOC_CNODE_SIDE		= '%';
	public static final char	TOC_CIO_TYP			= '$';
	public static final char	TOC_CGRANULARITY	= '&';
	public static final char	TOC_CINDEX			= '#';
	public static final char	TOC_CBAND			= '@';
	
	/**
	 * new Integer creates a distinct object, not the cached Integer.valueOf(0), so spectrum ids
	 * compare correctly only with equals, not ==.
	 */
	public static final Integer SP_ID_UNKNOWN = new Integer(0);
	
	/**
	 * Rows are untyped Object arrays, so readers cast each cell by its column. Row 0, for example,
	 * gives SIDE_UNKNOWN, IO_UNKNOWN, CAT_POWER, TY_DROP, SP_OMS, SP_ID_UNKNOWN, two templates,
	 * "dBm", S_STRING, "-50" and "30".
	 */
	public static final Object[][] defaultsList = {
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_DROP ,				// type
			eSpectrumGranularity.SP_OMS,		// spectrum			
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Band "+TOC_INDEX+".Drop Power" ,
			"dwdm."+TOC_IO_TYP+".power.DropB"+TOC_INDEX+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30",
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_ATTEN ,			// cat
			eParamType.TY_DROP ,				// type
			eSpectrumGranularity.SP_OMS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Attenuation.Band "+TOC_INDEX+".Partial VOA" ,
			"dwdm."+TOC_IO_TYP+".attenuation.DropB"+TOC_INDEX+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30",
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_DROP ,				// type
			eSpectrumGranularity.SP_OCH,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Band "+TOC_BAND+".Ch "+TOC_INDEX+" Drop Power" ,
			"dwdm."+TOC_IO_TYP+".power.DropCh"+TOC_INDEX+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30",
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_ADD ,					// type
			eSpectrumGranularity.SP_OCH,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Band "+TOC_BAND+".Ch "+TOC_INDEX+" Add Power" ,
			"dwdm."+TOC_IO_TYP+".power.AddCh"+TOC_INDEX+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30",
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_COMMON ,			// cat
			eParamType.TY_NETWORKTYPE ,			// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm.Network Type" ,
			"dwdm.NetworkType" ,
			"",IANSElement.S_ENUM,"Metro-Access","Metro-Core","Not-DWDM"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_COMMON ,			// cat
			eParamType.TY_MINEXPSPANLOSS ,		// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Min Expected Span Loss" ,
			"dwdm."+TOC_IO_TYP+".MinExpSpanLoss"+TOC_NODE_SIDE ,
			"dB",IANSElement.S_STRING,"0","60"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_COMMON ,			// cat
			eParamType.TY_MAXEXPSPANLOSS ,		// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Max Expected Span Loss" ,
			"dwdm."+TOC_IO_TYP+".MaxExpSpanLoss"+TOC_NODE_SIDE ,
			"dB",IANSElement.S_STRING,"0","60"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_AMPLI ,			// cat
			eParamType.TY_WRKMODE ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Amplifier.Working Mode" ,
			"dwdm."+TOC_IO_TYP+".amp.WkgMode"+TOC_NODE_SIDE ,
			"",IANSElement.S_ENUM,"Control Power","Control Gain"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_AMPLI ,			// cat
			eParamType.TY_CHPWR ,				// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Amplifier.Ch Power" ,
			"dwdm."+TOC_IO_TYP+".amp.ChPwr"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-10","17"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_AMPLI ,			// cat
			eParamType.TY_GAIN ,				// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Amplifier.Gain" ,
			"dwdm."+TOC_IO_TYP+".amp.Gain"+TOC_NODE_SIDE ,
			"dB",IANSElement.S_STRING,"0","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_AMPLI ,			// cat
			eParamType.TY_TILT ,				// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Amplifier.Tilt" ,
			"dwdm."+TOC_IO_TYP+".amp.Tilt"+TOC_NODE_SIDE ,
			"dB",IANSElement.S_STRING,"-15","15"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_OSCLOSS ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.OSC LOS Threshold" ,
			"dwdm."+TOC_IO_TYP+".th.OscLosTh"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_CHLOSS ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.Channel LOS Threshold" ,
			"dwdm."+TOC_IO_TYP+".th.ChLosTh"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_PIN ,					// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.Amplifier In "+"Power Fail Th" ,
			"dwdm."+TOC_IO_TYP+".th.AmpRxIn"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_TX ,						// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_PIN ,					// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.Fiber Stage Input Threshold" ,
			"dwdm."+TOC_IO_TYP+".th.FSLosInTh"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_TX ,						// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_POUT ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.In Power Fail Th" ,
			"dwdm."+TOC_IO_TYP+".th.AmpTxOut"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_THRESHOLD ,		// cat
			eParamType.TY_POUT ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Threshold.Out Power Fail Th" ,
			"dwdm."+TOC_IO_TYP+".th.AmpRxOut"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_POUT ,				// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Add&Drop - Output Power" ,
			"dwdm."+TOC_IO_TYP+".power.OutAd"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING, "-50", "30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_UNKNOWN ,				// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_PIN ,					// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Add&Drop - Input Power" ,
			"dwdm."+TOC_IO_TYP+".power.InAd"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_TX ,						// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_PBYPASS ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Add&Drop - ByPass Power" ,
			"dwdm."+TOC_IO_TYP+".power.ByAd"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_RX ,						// dwdmIO
			eParamCategory.CAT_POWER ,			// cat
			eParamType.TY_DROP ,				// type
			eSpectrumGranularity.SP_OTS,		// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Power.Add&Drop - Drop Power" ,
			"dwdm."+TOC_IO_TYP+".power.Drop"+TOC_NODE_SIDE ,
			"dBm",IANSElement.S_STRING,"-50","30"
		},
		{	eNodeSide.SIDE_UNKNOWN ,			// side
			eDwdmIO.IO_TX ,						// dwdmIO
			eParamCategory.CAT_ATTEN ,			// cat
			eParamType.TY_PEXP ,				// type
			eSpectrumGranularity.SP_UNKNOWN,	// spectrum
			SP_ID_UNKNOWN,						// spectrum id
			
			"dwdm."+TOC_NODE_SIDE+" Side."+TOC_IO_TYP+".Attenuation.By Pass Partial VOA" ,
			"dwdm."+TOC_IO_TYP+".attenuation.By"+TOC_NODE_SIDE ,
			"dB",IANSElement.S_STRING,"-50","30"
		}
	};
}
