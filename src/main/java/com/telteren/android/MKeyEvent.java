/*
 * Defines integer key codes for remote-control keys, gestures, sensors and factory or test
 * functions as public static final int fields on one class, with no logic of its own. The values
 * fall into separate numeric blocks (251–271, 301–318, 401–406, 501–514, 801–820, 4001–4020,
 * 0x1005–0x101D and 4201–4276) that do not overlap, so no two names share a value. Other code
 * compares incoming codes against these fields. Each field is a compile-time constant, so Java
 * copies the literal into every caller, and changing a value means recompiling those callers too.
 */
package com.telteren.android;

/**
 * Holds only static constants and no instance state. Every value across all blocks is distinct, so
 * any set of these names can serve as case labels in one switch without a duplicate-label compile
 * error.
 */
public class MKeyEvent {

	/**
	 * Application defined key codes.
	 */
	public static final int KEYCODE_SOUND_MODE = 251;
	/**
	 * Values 251 through 271 form one gap-free block with each number used once. The next free
	 * value after it is 272, and 301 opens the next block.
	 */
	public static final int KEYCODE_PICTURE_MODE = 252;
	public static final int KEYCODE_ASPECT_RATIO = 253;
	public static final int KEYCODE_CHANNEL_RETURN = 254;
	public static final int KEYCODE_SLEEP = 255;
	public static final int KEYCODE_EPG = 256;
	public static final int KEYCODE_LIST = 257;
	/** Key code constant: Subtitle key. */
	public static final int KEYCODE_SUBTITLE = 258;

	/** Key code constant: Favorite key. */
	public static final int KEYCODE_FAVORITE = 259;

	/** Key code constant: mts key. */
	public static final int KEYCODE_MTS = 260;
	/** Key code constant: freeze key. */
	public static final int KEYCODE_FREEZE = 261;
	/** Key code constant: ttx key. */
	public static final int KEYCODE_TTX = 262;
	/** Key code constant: cc key. */
	public static final int KEYCODE_CC = 263;
	/** Key code constant: TV settings key. */
	public static final int KEYCODE_TV_SETTING = 264;
	/** Key code constant: screen shot. */
	public static final int KEYCODE_SCREENSHOT = 265;
	/**
	 * The block stays gap-free through 271. However, USB 268 is declared after HDMI 269, so
	 * declaration order is not value order, and a new value has to be picked from the literals
	 * rather than from the position of a line.
	 */
	public static final int KEYCODE_CLOUD = 266;
	/** Key code constant: voice key. */
	public static final int KEYCODE_VOICE = 267;
	/** Key code constant: HDMI key. */
	public static final int KEYCODE_HDMI = 269;
	/** Key code constant: USB key. */
	public static final int KEYCODE_USB = 268;
	/** Key code constant: Display Mode */
	public static final int KEYCODE_DISPLAY_MODE = 270;
	/** Key code constant: Song System */
	public static final int KEYCODE_SONG_SYSTEM = 271;

	/** Key code constant: BESTV exit. */
	public static final int KEYCODE_KONKA_BESTV_EXIT = 510;
	/** Key code constant: BESTV forward. */
	public static final int KEYCODE_KONKA_BESTV_FORWARD = 511;
	/** Key code constant: BESTV backward. */
	public static final int KEYCODE_KONKA_BESTV_BACKWARD = 512;
	/** Key code constant: enter factory. */
	public static final int KEYCODE_KONKA_ENTER_FACTORY = 513;
	/** Key code constant: factory bake TV. */
	public static final int KEYCODE_KONKA_FACTORY_BAKE_TV = 514;
	/** Key code constant: voice switch. */
	public static final int KEYCODE_KONKA_VOICESWITCH = 505;
	/** Key code constant: fly ime finger select. */
	public static final int KEYCODE_KONKA_FLYIMEFINGER_SELECT = 506;
	/** Key code constant: fly ime finger cancel. */
	public static final int KEYCODE_KONKA_FLYIMEFINGER_CANCEL = 507;
	/**
	 * Key code constant: sound output enable
	 */
	public static final int KEYCODE_KONKA_SOUNDOUTPUT_ENABLE = 508;
	/**
	 * Key code constant: sound output disable
	 */
	public static final int KEYCODE_KONKA_SOUNDOUTPUT_DISABLE = 509;
	// THREE POINT FUNCTION IR KEYS ***************************//
	public static final int KEYCODE_KONKA_THREEPOINT_LOONPRESS = 502;
	/**
	 * This block covers 501 through 514 with no gaps but is declared out of order: 505–509 and
	 * 510–514 come before 502–504, and 501 is declared last.
	 */
	public static final int KEYCODE_KONKA_THREEPOINT_COLLECT = 503;
	/**
	 * 502, 503 and 504 form a run of three, which leaves 501 as the only value below it in the
	 * block.
	 */
	public static final int KEYCODE_KONKA_THREEPOINT_DISPERSE = 504;

	/** Key code constant: YPbPr. */
	public static final int KEYCODE_KONKA_YPBPR = 501;

	/**
	 * Written in hex, this block runs from 0x1005 to 0x101D, which is decimal 4101 to 4125 (for
	 * example, 0x100A is 4106). It therefore sits between the 4001–4020 block and the 4201–4276
	 * block without overlapping either.
	 */
	public static final int KEYCODE_CHANGHONGIR_HELP = 0x1005;
	public static final int KEYCODE_CHANGHONGIR_APP = 0x1006;
	public static final int KEYCODE_CHANGHONGIR_SPREAD = 0x1007;
	public static final int KEYCODE_CHANGHONGIR_PINCH = 0x1008;
	public static final int KEYCODE_CHANGHONGIR_FLCK_SL = 0x1009;
	public static final int KEYCODE_CHANGHONGIR_FLCK_SR = 0x100A;
	public static final int KEYCODE_CHANGHONGIR_INPUT = 0x100B;
	public static final int KEYCODE_CHANGHONGIR_BARCODE = 0x100C;
	/**
	 * The names with FAC_ run from 0x100D up to 0x101D, stepping by one each time, and make up the
	 * rest of this block.
	 */
	public static final int KEYCODE_CHANGHONGIR_FAC_PCAUTO = 0x100D;
	public static final int KEYCODE_CHANGHONGIR_FAC_YUVAUTO = 0x100E;
	public static final int KEYCODE_CHANGHONGIR_FAC_3D = 0x100F;
	public static final int KEYCODE_CHANGHONGIR_FAC_MAC = 0x1010;
	public static final int KEYCODE_CHANGHONGIR_FAC_AV1 = 0x1011;
	public static final int KEYCODE_CHANGHONGIR_FAC_AV2 = 0x1012;
	public static final int KEYCODE_CHANGHONGIR_FAC_YPBPR = 0x1013;
	public static final int KEYCODE_CHANGHONGIR_FAC_HDMI1 = 0x1014;
	public static final int KEYCODE_CHANGHONGIR_FAC_USB1 = 0x1015;
	public static final int KEYCODE_CHANGHONGIR_FAC_VGA = 0x1016;
	public static final int KEYCODE_CHANGHONGIR_FAC_M = 0x1017;
	public static final int KEYCODE_CHANGHONGIR_FAC_FACOUT = 0x1018;
	public static final int KEYCODE_CHANGHONGIR_FAC_CSYS = 0x1019;
	public static final int KEYCODE_CHANGHONGIR_FAC_SSYS = 0x101A;
	public static final int KEYCODE_CHANGHONGIR_FAC_SBAL = 0x101B;

	/**
	 * The blank line above does not break the sequence: 0x101B is followed directly by 0x101C and
	 * 0x101D, so 0x101E (decimal 4126) is the next unused value here.
	 */
	public static final int KEYCODE_CHANGHONGIR_FAC_AUTOSCAN = 0x101C;
	public static final int KEYCODE_CHANGHONGIR_FAC_PCPHASE = 0x101D;

	/** Key code constant: balance */
	public static final int KEYCODE_MSTAR_BALANCE = 301;

	/** Key code constant: index */
	public static final int KEYCODE_MSTAR_INDEX = 302;

	/** Key code constant: hold */
	public static final int KEYCODE_MSTAR_HOLD = 303;

	/** Key code constant: update */
	public static final int KEYCODE_MSTAR_UPDATE = 304;

	/** Key code constant: reveal */
	public static final int KEYCODE_MSTAR_REVEAL = 305;

	/** Key code constant: subcode */
	public static final int KEYCODE_MSTAR_SUBCODE = 306;

	/** Key code constant: size */
	public static final int KEYCODE_MSTAR_SIZE = 307;

	/** Key code constant: clock */
	public static final int KEYCODE_MSTAR_CLOCK = 308;

	/** Key code constant: storeup */
	public static final int KEYCODE_MSTAR_STORE_UP = 309;

	/** Key code constant: triangle up */
	public static final int KEYCODE_MSTAR_TRIANGLE_UP = 310;

	/** Key code constant: movie */
	public static final int KEYCODE_MSTAR_MOVIE = 311;

	/** Key code constant: file */
	public static final int KEYCODE_MSTAR_FILE = 312;
	
	/** Key code constant: star plus */
	public static final int KEYCODE_MSTAR_STAR_PLUS = 313;

	/** Key code constant: audio track */
	public static final int KEYCODE_MSTAR_AUDIO_TRACK = 314;

	/** Key code constant: optional time */
	public static final int KEYCODE_MSTAR_OPTIONAL_TIME = 315;

	/** Key code constant: loop */
	public static final int KEYCODE_MSTAR_LOOP = 316;

	/** Key code constant: inbox */
	public static final int KEYCODE_MSTAR_INBOX = 317;

	/** Key code constant: vvoip */
	public static final int KEYCODE_MSTAR_VVOIP = 318;
	
	
	/**
	 * Values 801 through 820 form a gap-free block, one value per name, ending at 820.
	 */
	public static final int KEYCODE_TCL_MITV = 801;

	public static final int KEYCODE_TCL_USB = 802;

	public static final int KEYCODE_TCL_USB_MENU = 803;

	/**
	 * SWING_R1 to R4 take 804 to 807 and SWING_L1 to L4 take 808 to 811, so for each index the L
	 * code is the R code plus 4, for example R2 805 and L2 809.
	 */
	public static final int KEYCODE_TCL_SWING_R1 = 804;

	public static final int KEYCODE_TCL_SWING_R2 = 805;

	public static final int KEYCODE_TCL_SWING_R3 = 806;

	public static final int KEYCODE_TCL_SWING_R4 = 807;

	public static final int KEYCODE_TCL_SWING_L1 = 808;

	public static final int KEYCODE_TCL_SWING_L2 = 809;

	public static final int KEYCODE_TCL_SWING_L3 = 810;

	public static final int KEYCODE_TCL_SWING_L4 = 811;

	/**
	 * The VGR_ names take 812 through 819 in declaration order, which leaves 820 as the last value
	 * of the block.
	 */
	public static final int KEYCODE_TCL_VGR_LEFT = 812;

	public static final int KEYCODE_TCL_VGR_RIGHT = 813;

	public static final int KEYCODE_TCL_VGR_TAP = 814;

	public static final int KEYCODE_TCL_VGR_WAVE = 815;

	public static final int KEYCODE_TCL_VGR_WAVE_LEFT = 816;

	public static final int KEYCODE_TCL_VGR_WAVE_RIGHT = 817;

	public static final int KEYCODE_TCL_VGR_ACTIVE = 818;

	public static final int KEYCODE_TCL_VGR_DEACTIVE = 819;

	public static final int KEYCODE_TCL_BODY_SENSOR = 820;

	/**
	 * A second block with the same prefix starts at 4001 instead of continuing after 820, and it
	 * runs without gaps to 4020.
	 */
	public static final int KEYCODE_TCL_EPG = 4001;

	public static final int KEYCODE_TCL_FAVORITE = 4002;

	public static final int KEYCODE_TCL_SERACH = 4003;

	/**
	 * The four diagonal codes take 4004 to 4007, while the plain UP, DOWN, LEFT and RIGHT codes
	 * further down take 4014 to 4017, so the two sets of directions are ten apart in matching
	 * order.
	 */
	public static final int KEYCODE_TCL_UP_LEFT = 4004;

	public static final int KEYCODE_TCL_UP_RIGHT = 4005;

	public static final int KEYCODE_TCL_DOWN_LEFT = 4006;

	public static final int KEYCODE_TCL_DOWN_RIGHT = 4007;

	public static final int KEYCODE_TCL_CIRCLE_CLOCKWISE = 4008;

	public static final int KEYCODE_TCL_CIRCLE_CTR_CLO = 4009;

	public static final int KEYCODE_TCL_GESTURE_X = 4010;

	public static final int KEYCODE_TCL_GESTURE_ALPHA = 4011;

	public static final int KEYCODE_TCL_GESTURE_MUTE = 4012;

	public static final int KEYCODE_TCL_WIDGET = 4013;

	/**
	 * These four direction values follow the same up, down, left, right order as the diagonal
	 * group, which means 4014 minus 10 gives UP_LEFT at 4004.
	 */
	public static final int KEYCODE_TCL_UP = 4014;

	public static final int KEYCODE_TCL_DOWN = 4015;

	public static final int KEYCODE_TCL_LEFT = 4016;

	public static final int KEYCODE_TCL_RIGHT = 4017;

	public static final int KEYCODE_TCL_TP_LPRESSD = 4018;

	public static final int KEYCODE_TCL_TP_LPRESSU = 4019;

	public static final int KEYCODE_TCL_QUICK_MENU = 4020;


	/**
	 * Values 401 through 406 form a gap-free block between the 301–318 and 501–514 blocks.
	 */
	public static final int KEYCODE_HAIER_TASK = 401;

	public static final int KEYCODE_HAIER_TOOLS = 402;

	public static final int KEYCODE_HAIER_POWERSLEEP = 403;
	
	public static final int KEYCODE_HAIER_WAKEUP = 404;

	public static final int KEYCODE_HAIER_UNMUTE = 405;

	public static final int KEYCODE_HAIER_CLEANSEARCH = 406;
	
	/**
	 * This block spans 4201 to 4276. Plain slides take 4203 to 4206 and rapid slides take 4207 to
	 * 4210 in the same up, down, left, right order, so each rapid code is its plain code plus 4:
	 * SLIDELEFT 4205 gives RAPID_SLIDELEFT 4209.
	 */
	public static final int KEYCODE_HISENSE_G_SENSOR = 4201;
	public static final int KEYCODE_HISENSE_LOW_BATTERY = 4202;
	public static final int KEYCODE_HISENSE_SLIDEUP = 4203;
	public static final int KEYCODE_HISENSE_SLIDEDOWN = 4204;
	public static final int KEYCODE_HISENSE_SLIDELEFT = 4205;
	public static final int KEYCODE_HISENSE_SLIDERIGHT = 4206;
	public static final int KEYCODE_HISENSE_RAPID_SLIDEUP = 4207;
	public static final int KEYCODE_HISENSE_RAPID_SLIDEDOWN = 4208;
	public static final int KEYCODE_HISENSE_RAPID_SLIDELEFT = 4209;
	public static final int KEYCODE_HISENSE_RAPID_SLIDERIGHT = 4210;
	
	/**
	 * The FAC_NEC_ names fill 4211 to 4244 but are declared out of value order: PC is 4215 while
	 * F1 is 4219, and OK, MAC and AV run 4226, 4227, 4228 in reverse of their lines.
	 */
	public static final int KEYCODE_HISENSE_FAC_NEC_M = 4211;
	public static final int KEYCODE_HISENSE_FAC_NEC_IP = 4212;
	public static final int KEYCODE_HISENSE_FAC_NEC_SAVE = 4213;
	public static final int KEYCODE_HISENSE_FAC_NEC_3D = 4214;
	public static final int KEYCODE_HISENSE_FAC_NEC_F1 = 4219;
	public static final int KEYCODE_HISENSE_FAC_NEC_F2 = 4220;
	public static final int KEYCODE_HISENSE_FAC_NEC_F3 = 4221;
	public static final int KEYCODE_HISENSE_FAC_NEC_F4 = 4222;
	public static final int KEYCODE_HISENSE_FAC_NEC_F5 = 4223;
	public static final int KEYCODE_HISENSE_FAC_NEC_F6 = 4224;
	public static final int KEYCODE_HISENSE_FAC_NEC_F7 = 4225;
	public static final int KEYCODE_HISENSE_FAC_NEC_HDMI = 4218;
	public static final int KEYCODE_HISENSE_FAC_NEC_LOGO = 4216;
	public static final int KEYCODE_HISENSE_FAC_NEC_YPBPR = 4217;
	public static final int KEYCODE_HISENSE_FAC_NEC_PC = 4215;
	public static final int KEYCODE_HISENSE_FAC_NEC_AV = 4228;
	public static final int KEYCODE_HISENSE_FAC_NEC_MAC = 4227;
	public static final int KEYCODE_HISENSE_FAC_NEC_OK = 4226;
	public static final int KEYCODE_HISENSE_FAC_NEC_PATTERN = 4229;
	public static final int KEYCODE_HISENSE_FAC_NEC_AGING = 4230;
	public static final int KEYCODE_HISENSE_FAC_NEC_BALANCE = 4231;
	public static final int KEYCODE_HISENSE_FAC_NEC_ADC = 4232;
	/**
	 * Each increase code here is odd and its decrease is the next even value. The pairs are RDRV
	 * 4233/4234, GDRV 4235/4236 and BDRV 4237/4238, and the three CUT pairs repeat the pattern
	 * from 4239 to 4244.
	 */
	public static final int KEYCODE_HISENSE_FAC_NEC_RDRV_INCREASE = 4233;
	public static final int KEYCODE_HISENSE_FAC_NEC_RDRV_DECREASE = 4234;
	public static final int KEYCODE_HISENSE_FAC_NEC_GDRV_INCREASE = 4235;
	public static final int KEYCODE_HISENSE_FAC_NEC_GDRV_DECREASE = 4236;
	public static final int KEYCODE_HISENSE_FAC_NEC_BDRV_INCREASE = 4237;
	public static final int KEYCODE_HISENSE_FAC_NEC_BDRV_DECREASE = 4238;
	public static final int KEYCODE_HISENSE_FAC_NEC_RCUT_INCREASE = 4239;
	public static final int KEYCODE_HISENSE_FAC_NEC_RCUT_DECREASE = 4240;
	public static final int KEYCODE_HISENSE_FAC_NEC_GCUT_INCREASE = 4241;
	public static final int KEYCODE_HISENSE_FAC_NEC_GCUT_DECREASE = 4242;
	public static final int KEYCODE_HISENSE_FAC_NEC_BCUT_INCREASE = 4243;
	public static final int KEYCODE_HISENSE_FAC_NEC_BCUT_DECREASE = 4244;
	
	/**
	 * START and OVER take the two values right after the last cutoff pair, 4245 and 4246.
	 */
	public static final int KEYCODE_HISENSE_PRODUCT_SCAN_START = 4245;
	public static final int KEYCODE_HISENSE_PRODUCT_SCAN_OVER = 4246;
	
	/**
	 * DTV 4248 is declared before TV 4247. Apart from these two lines, the run from 4247 to 4257
	 * is in order.
	 */
	public static final int KEYCODE_HISENSE_TEST_BROAD_DTV = 4248;
	public static final int KEYCODE_HISENSE_TEST_BROAD_TV = 4247;
	public static final int KEYCODE_HISENSE_TEST_BROAD_AV1 = 4249;
	public static final int KEYCODE_HISENSE_TEST_BROAD_AV2 = 4250;
	public static final int KEYCODE_HISENSE_TEST_BROAD_AV3 = 4251;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SVIDEO1 = 4252;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SVIDEO2 = 4253;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SVIDEO3 = 4254;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SCART1 = 4255;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SCART2 = 4256;
	public static final int KEYCODE_HISENSE_TEST_BROAD_SCART3 = 4257;
	
	/**
	 * This run continues straight on from 4257. BTSC 4275 and CCD 4274 are declared in reverse
	 * value order, and FAC_OK 4276 closes the block, whose 76 values from 4201 to 4276 are each
	 * used exactly once.
	 */
	public static final int KEYCODE_HISENSE_TEST_BOARD_YPBPR1 = 4258;
	public static final int KEYCODE_HISENSE_TEST_BOARD_YPBPR2 = 4259;
	public static final int KEYCODE_HISENSE_TEST_BOARD_YPBPR3 = 4260;
	public static final int KEYCODE_HISENSE_TEST_BOARD_VGA = 4261;
	public static final int KEYCODE_HISENSE_TEST_BOARD_HDMI1 = 4262;
	public static final int KEYCODE_HISENSE_TEST_BOARD_HDMI2 = 4263;
	public static final int KEYCODE_HISENSE_TEST_BOARD_HDMI3 = 4264;
	public static final int KEYCODE_HISENSE_TEST_BOARD_HDMI4 = 4265;
	public static final int KEYCODE_HISENSE_TEST_BOARD_HDMI5 = 4266;
	public static final int KEYCODE_HISENSE_TEST_BOARD_DMP = 4267;
	public static final int KEYCODE_HISENSE_TEST_BOARD_EMP = 4268;
	public static final int KEYCODE_HISENSE_TEST_BOARD_AUTOCOLOR = 4269;
	public static final int KEYCODE_HISENSE_TEST_BOARD_SAVE = 4270;
	public static final int KEYCODE_HISENSE_TEST_BOARD_TELITEXT = 4271;
	public static final int KEYCODE_HISENSE_TEST_BOARD_SAPL = 4272;
	public static final int KEYCODE_HISENSE_TEST_BOARD_VCHIP = 4273;
	public static final int KEYCODE_HISENSE_TEST_BOARD_BTSC = 4275;
	public static final int KEYCODE_HISENSE_TEST_BOARD_CCD = 4274;
	public static final int KEYCODE_HISENSE_TEST_BOARD_FAC_OK = 4276;

	/**
	 * Always throws a RuntimeException, so code cannot get an instance through this constructor.
	 * The constants are static and are read through the class name.
	 */
	public MKeyEvent() {
		throw new RuntimeException("stub");
	}

}
