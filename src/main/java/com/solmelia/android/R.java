package com.solmelia.android;

/**
 * Resource index class. It groups the ID constants by resource type.
 */
public final class R {

	public static final class string {
		public static final int ACCEPT = 0x7f0c0000;
		public static final int ALERT = 0x7f0c0001;
		public static final int Advanced = 0x7f0c0002;
		public static final int Beginner = 0x7f0c0003;
		public static final int CC = 0x7f0c0004;
		public static final int CHdown = 0x7f0c0005;
		public static final int CHup = 0x7f0c0006;
		public static final int COMPETE = 0x7f0c0007;
		public static final int Calorie = 0x7f0c0008;
		public static final int Clear = 0x7f0c0009;
		public static final int ClubToken = 0x7f0c000a;
		public static final int Core = 0x7f0c000b;
		public static final int ENTERTAINMENT = 0x7f0c000c;
		public static final int EQ = 0x7f0c000d;
		public static final int EQUIPMENT = 0x7f0c000e;
		public static final int EXIT = 0x7f0c000f;
		public static final int Endurance = 0x7f0c0010;
		public static final int Enter = 0x7f0c0011;
		public static final int EquipmentID = 0x7f0c0012;
		public static final int EquipmentModel = 0x7f0c0013;
		public static final int EquipmentName = 0x7f0c0014;
		public static final int Feet = 0x7f0c0015;
		public static final int Glutes = 0x7f0c0016;
		public static final int INTERVAL_TIME = 0x7f0c0017;
		public static final int Incline = 0x7f0c0018;
		public static final int Intensity = 0x7f0c0019;
		public static final int Intermediate = 0x7f0c001a;
		public static final int Kilometers = 0x7f0c001b;
		public static final int LAP = 0x7f0c001c;
		public static final int LOSE_WEIGHT = 0x7f0c001d;
		public static final int Legs = 0x7f0c001e;
		public static final int MAP = 0x7f0c001f;
		public static final int MAX = 0x7f0c0020;
		public static final int MENU = 0x7f0c0021;
		public static final int MODE = 0x7f0c0022;
		public static final int MUTE = 0x7f0c0023;
		public static final int MachineSoftwareNumber = 0x7f0c0024;
		public static final int Meters = 0x7f0c0025;
		public static final int Miles = 0x7f0c0026;
		public static final int Minutes = 0x7f0c0027;
		public static final int NETWORK = 0x7f0c0028;
		public static final int OFF = 0x7f0c0029;
		public static final int OK = 0x7f0c002a;
		public static final int ON = 0x7f0c002b;
		public static final int PROMO_RACE_ANYWHERE = 0x7f0c002d;
		public static final int PROMO_RIDE_ANYWHERE = 0x7f0c002e;
		public static final int PROMO_RUN_ANYWHERE = 0x7f0c002f;
		public static final int PROMO_TOUR_WORLD = 0x7f0c0030;
		public static final int PWR = 0x7f0c0031;
		public static final int Pace = 0x7f0c0032;
		public static final int RCL = 0x7f0c0033;
		public static final int Resistance = 0x7f0c0034;
		public static final int SETTINGS = 0x7f0c0035;
		public static final int SET_A_GOAL = 0x7f0c0036;
		public static final int TRACK = 0x7f0c0037;
		public static final int TRAIN = 0x7f0c0038;
		public static final int TV_settings = 0x7f0c0039;
		public static final int VIDEO = 0x7f0c003a;
		public static final int VOLdown = 0x7f0c003b;
		public static final int VOLup = 0x7f0c003c;
		public static final int WEIGHT_LOSS = 0x7f0c003d;
		public static final int WORKOUT = 0x7f0c003e;
		public static final int Weight_Loss = 0x7f0c003f;
		public static final int _0 = 0x7f0c0040;
		public static final int _00 = 0x7f0c0041;
		public static final int _0_0 = 0x7f0c0042;
		public static final int _0_25_mets = 0x7f0c0043;
		public static final int _0_mi = 0x7f0c0044;
		public static final int _100m = 0x7f0c0045;
		public static final int _10_min = 0x7f0c0046;
		public static final int _1_min = 0x7f0c0047;
		public static final int _200m = 0x7f0c0048;
		public static final int _2_min = 0x7f0c0049;
		public static final int _30_seconds = 0x7f0c004a;
		public static final int _3_min = 0x7f0c004b;
		public static final int _400m = 0x7f0c004c;
		public static final int _50_60_heart_rate = 0x7f0c004d;
		public static final int _50m = 0x7f0c004e;
		public static final int _5_min = 0x7f0c004f;
		public static final int _60_75_heart_rate = 0x7f0c0050;
		public static final int _75_85_heart_rate = 0x7f0c0051;
		public static final int about_ifit_alert = 0x7f0c0052;
		public static final int about_ifit_subtitle = 0x7f0c0053;
		public static final int account_creaded_but_error_on_auth = 0x7f0c0054;
		public static final int account_created = 0x7f0c0055;
		public static final int action_not_available = 0x7f0c0056;
		public static final int activate = 0x7f0c0057;
		public static final int activate_today = 0x7f0c0058;
		public static final int activate_your_warranty = 0x7f0c0059;
		public static final int activation_code = 0x7f0c005a;
	}

	public static final class style {

		public static final int ActivityTitle = 0x7f0d0000;
		public static final int ActivityTitle7 = 0x7f0d0001;
		public static final int AppBaseTheme_ = 0x7f0d0002;
		public static final int BlackMedium = 0x7f0d0003;
		public static final int ConsoleLarge = 0x7f0d0004;
		public static final int ConsoleLarge2Bold = 0x7f0d0005;
		public static final int ConsoleLarge3 = 0x7f0d0006;
		public static final int ConsoleLargeBlack = 0x7f0d0007;
		public static final int ConsoleLargeBlack2 = 0x7f0d0008;
		public static final int ConsoleLargeBold = 0x7f0d0009;
		public static final int ConsoleMedium = 0x7f0d000a;
		public static final int ConsoleMedium2 = 0x7f0d000b;
		public static final int ConsoleMedium2Black = 0x7f0d000c;
		public static final int ConsoleMedium2Bold = 0x7f0d000d;
		public static final int ConsoleMedium3 = 0x7f0d000e;
		public static final int ConsoleMedium3Bold = 0x7f0d000f;
		public static final int ConsoleMediumBold = 0x7f0d0010;
		public static final int ConsoleSmall = 0x7f0d0011;
		public static final int ConsoleSmallBold = 0x7f0d0012;
		public static final int ConsoleXLarge = 0x7f0d0013;
		public static final int DrawDarkLabel = 0x7f0d0014;
		public static final int EditTextSmall = 0x7f0d0015;
		public static final int FlipperLarge = 0x7f0d0016;
		public static final int FlipperLargeBlack = 0x7f0d0017;
		public static final int FlipperMedium = 0x7f0d0018;
		public static final int FlipperMediumSmallWhite = 0x7f0d0019;
		public static final int FlipperMediumWhite = 0x7f0d001a;
		public static final int FlipperSmall = 0x7f0d001b;
		public static final int FlipperSmallWhite = 0x7f0d001c;
		public static final int FooterButton = 0x7f0d001d;
		public static final int FormLabel = 0x7f0d001e;
		public static final int GreenMedium = 0x7f0d001f;
		public static final int GreenSmall = 0x7f0d0020;
		public static final int GreyButton = 0x7f0d0021;
		public static final int GreyButtonLabel = 0x7f0d0022;
		public static final int HeaderValue = 0x7f0d0023;
		public static final int HeaderValueSmall = 0x7f0d0024;
		public static final int HomeSubtitle = 0x7f0d0025;
		public static final int HomeTitle = 0x7f0d0026;
		public static final int HudBox = 0x7f0d0027;
		public static final int HudBox_7 = 0x7f0d0028;
		public static final int IfitButtonLink = 0x7f0d0029;
		public static final int IfitDashSubtitle = 0x7f0d002a;
		public static final int IfitDashSubtitleGreen = 0x7f0d002b;
		public static final int IfitDialog = 0x7f0d002c;
		public static final int IfitListData = 0x7f0d002d;
		public static final int IfitListLabel = 0x7f0d002e;
		public static final int IfitListTitle = 0x7f0d002f;
		public static final int IfitListWorkoutNumber = 0x7f0d0030;
		public static final int IntroDialogFragment = 0x7f0d0031;
		public static final int IntroFormText = 0x7f0d0032;
		public static final int IntroSubtitleText = 0x7f0d0033;
		public static final int IntroTitleText = 0x7f0d0034;
		public static final int LandingButtonLabel = 0x7f0d0035;
		public static final int LoginFields = 0x7f0d0036;
		public static final int MachineInfoLabel = 0x7f0d0037;
		public static final int MachineInfoValue = 0x7f0d0038;
		public static final int MyCustomDialogFragment = 0x7f0d0039;
		public static final int PortalEditText = 0x7f0d003a;
		public static final int PortalSpinner = 0x7f0d003b;
		public static final int RegistrationFlowBody = 0x7f0d003c;
		public static final int RegistrationFlowHeader = 0x7f0d003d;
		public static final int RegistrationFormPageSubTitle = 0x7f0d003e;
		public static final int RegistrationFormPageTitle = 0x7f0d003f;
		public static final int RegistrationSectionHeaderText = 0x7f0d0040;
		public static final int RightNumber = 0x7f0d0041;
		public static final int SaveBlueLabel = 0x7f0d0042;
		public static final int ScrollBarStyleTheme = 0x7f0d0043;
		public static final int SettingsButtonSubTitle = 0x7f0d0044;
		public static final int SettingsButtonTitle = 0x7f0d0045;
		public static final int SettingsLabel = 0x7f0d0046;
		public static final int SettingsValue = 0x7f0d0047;
		public static final int SetupFormElement = 0x7f0d0048;
		public static final int SplashSubtitle = 0x7f0d0049;
		public static final int SplashTitle = 0x7f0d004a;
		public static final int SummaryBoxItem = 0x7f0d004b;
		public static final int SummaryBoxItem_7 = 0x7f0d004c;
		public static final int SummaryLarge = 0x7f0d004d;
		public static final int SummaryLarge7 = 0x7f0d004e;
		public static final int Theme_Transparent = 0x7f0d004f;
		public static final int ToastLargeValue = 0x7f0d0050;
		public static final int ToastMediumLabel = 0x7f0d0051;
		public static final int ToastMediumValue = 0x7f0d0052;
		public static final int ToastSmallLabel = 0x7f0d0053;
		public static final int ToggleText = 0x7f0d0054;
		public static final int UserSettingsTitle = 0x7f0d0055;
		public static final int WhiteMedium = 0x7f0d0056;
		public static final int WorkoutTileLabel = 0x7f0d0057;
		public static final int WorkoutTileSmallLabel = 0x7f0d0058;
		public static final int WorkoutTileSmallValue = 0x7f0d0059;
		public static final int WorkoutTileSmallValue7 = 0x7f0d005a;
		public static final int WorkoutTileSmallValueUnit = 0x7f0d005b;
		public static final int WorkoutTileValue = 0x7f0d005c;
		public static final int WorkoutTileValue7 = 0x7f0d005d;
		public static final int WorkoutTileValueUnit = 0x7f0d005e;
		public static final int goal_list_item = 0x7f0d005f;
		public static final int ifit_intro_button = 0x7f0d0060;
		public static final int ifit_intro_button_reverse = 0x7f0d0061;
		public static final int ifit_ui_button = 0x7f0d0062;
		public static final int ifit_ui_button_holo = 0x7f0d0063;
		public static final int ifit_ui_button_holo_green = 0x7f0d0064;
		public static final int intro_button_blue = 0x7f0d0065;
		public static final int intro_edit_text = 0x7f0d0066;
		public static final int language_list_item_edit_text = 0x7f0d0067;
		public static final int med_box_style = 0x7f0d0068;
		public static final int spinner_style = 0x7f0d0069;
		public static final int spinner_style_large = 0x7f0d006a;
	}

	public static final class styleable {
		public static final int[] AsyncImageView = {
				0x7f03004b, 0x7f03005c
		};

		public static final int AsyncImageView_noImageDrawable = 0;
		public static final int AsyncImageView_scaleType = 1;

		/**
		 * Attributes that can be used with a BikeHudComponentLarge.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudAuxIcon com.solmelia.android:hudAuxIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudAuxLabel com.solmelia.android:hudAuxLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainIcon com.solmelia.android:hudMainIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainPrimaryLabel com.solmelia.android:hudMainPrimaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainSecondaryLabel com.solmelia.android:hudMainSecondaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainShowAverage com.solmelia.android:hudMainShowAverage}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponentLarge_hudMainTitle com.solmelia.android:hudMainTitle}</td><td></td></tr>
		 * </table>
		 * @see #BikeHudComponentLarge_hudAuxIcon
		 * @see #BikeHudComponentLarge_hudAuxLabel
		 * @see #BikeHudComponentLarge_hudMainIcon
		 * @see #BikeHudComponentLarge_hudMainPrimaryLabel
		 * @see #BikeHudComponentLarge_hudMainSecondaryLabel
		 * @see #BikeHudComponentLarge_hudMainShowAverage
		 * @see #BikeHudComponentLarge_hudMainTitle
		 */
		public static final int[] BikeHudComponentLarge = {
				0x7f030026, 0x7f030027, 0x7f030029, 0x7f03002a, 0x7f03002b,
				0x7f03002c, 0x7f03002d
		};

		/**
		 * <p>This symbol is the offset where the hudAuxIcon
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudAuxIcon
		 */
		public static final int BikeHudComponentLarge_hudAuxIcon = 0;
		/**
		 * <p>This symbol is the offset where the hudAuxLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudAuxLabel
		 */
		public static final int BikeHudComponentLarge_hudAuxLabel = 1;
		/**
		 * <p>This symbol is the offset where the hudMainIcon
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainIcon
		 */
		public static final int BikeHudComponentLarge_hudMainIcon = 2;
		/**
		 * <p>This symbol is the offset where the hudMainPrimaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainPrimaryLabel
		 */
		public static final int BikeHudComponentLarge_hudMainPrimaryLabel = 3;
		/**
		 * <p>This symbol is the offset where the hudMainSecondaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainSecondaryLabel
		 */
		public static final int BikeHudComponentLarge_hudMainSecondaryLabel = 4;
		/**
		 * <p>This symbol is the offset where the hudMainShowAverage
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainShowAverage
		 */
		public static final int BikeHudComponentLarge_hudMainShowAverage = 5;
		/**
		 * <p>This symbol is the offset where the hudMainTitle
		 * attribute's value can be found in the {@link #BikeHudComponentLarge} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponentLarge_hudMainTitle
		 */
		public static final int BikeHudComponentLarge_hudMainTitle = 6;
		/**
		 * Attributes that can be used with a BikeHudComponent.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BikeHudComponent_hudIcon com.solmelia.android:hudIcon}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudPrimaryLabel com.solmelia.android:hudPrimaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudSecondaryLabel com.solmelia.android:hudSecondaryLabel}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudShowAverage com.solmelia.android:hudShowAverage}</td><td></td></tr>
		 * <tr><td>{@link #BikeHudComponent_hudTitle com.solmelia.android:hudTitle}</td><td></td></tr>
		 * </table>
		 * @see #BikeHudComponent_hudIcon
		 * @see #BikeHudComponent_hudPrimaryLabel
		 * @see #BikeHudComponent_hudSecondaryLabel
		 * @see #BikeHudComponent_hudShowAverage
		 * @see #BikeHudComponent_hudTitle
		 */
		public static final int[] BikeHudComponent = {
				0x7f030028, 0x7f03002e, 0x7f03002f, 0x7f030030, 0x7f030031
		};
		/**
		 * <p>This symbol is the offset where the hudIcon
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudIcon
		 */
		public static final int BikeHudComponent_hudIcon = 0;

		/**
		 * <p>This symbol is the offset where the hudPrimaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudPrimaryLabel
		 */
		public static final int BikeHudComponent_hudPrimaryLabel = 1;
		/**
		 * <p>This symbol is the offset where the hudSecondaryLabel
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudSecondaryLabel
		 */
		public static final int BikeHudComponent_hudSecondaryLabel = 2;
		/**
		 * <p>This symbol is the offset where the hudShowAverage
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudShowAverage
		 */
		public static final int BikeHudComponent_hudShowAverage = 3;
		/**
		 * <p>This symbol is the offset where the hudTitle
		 * attribute's value can be found in the {@link #BikeHudComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BikeHudComponent_hudTitle
		 */
		public static final int BikeHudComponent_hudTitle = 4;
		/**
		 * Attributes that can be used with a BorderFrameLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #BorderFrameLayout_bottomBorderColor com.solmelia.android:bottomBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_bottomBorderWidth com.solmelia.android:bottomBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_leftBorderColor com.solmelia.android:leftBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_leftBorderWidth com.solmelia.android:leftBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_rightBorderColor com.solmelia.android:rightBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_rightBorderWidth com.solmelia.android:rightBorderWidth}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_topBorderColor com.solmelia.android:topBorderColor}</td><td></td></tr>
		 * <tr><td>{@link #BorderFrameLayout_topBorderWidth com.solmelia.android:topBorderWidth}</td><td></td></tr>
		 * </table>
		 * @see #BorderFrameLayout_bottomBorderColor
		 * @see #BorderFrameLayout_bottomBorderWidth
		 * @see #BorderFrameLayout_leftBorderColor
		 * @see #BorderFrameLayout_leftBorderWidth
		 * @see #BorderFrameLayout_rightBorderColor
		 * @see #BorderFrameLayout_rightBorderWidth
		 * @see #BorderFrameLayout_topBorderColor
		 * @see #BorderFrameLayout_topBorderWidth
		 */
		public static final int[] BorderFrameLayout = {
				0x7f030005, 0x7f030006, 0x7f030046, 0x7f030047, 0x7f030056,
				0x7f030057, 0x7f030074, 0x7f030075};

		/**
		 * <p>This symbol is the offset where the bottomBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_bottomBorderColor
		 */
		public static final int BorderFrameLayout_bottomBorderColor = 0;
		/**
		 * <p>This symbol is the offset where the bottomBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_bottomBorderWidth
		 */
		public static final int BorderFrameLayout_bottomBorderWidth = 1;
		/**
		 * <p>This symbol is the offset where the leftBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_leftBorderColor
		 */
		public static final int BorderFrameLayout_leftBorderColor = 2;
		/**
		 * <p>This symbol is the offset where the leftBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_leftBorderWidth
		 */
		public static final int BorderFrameLayout_leftBorderWidth = 3;
		/**
		 * <p>This symbol is the offset where the rightBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_rightBorderColor
		 */
		public static final int BorderFrameLayout_rightBorderColor = 4;
		/**
		 * <p>This symbol is the offset where the rightBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_rightBorderWidth
		 */
		public static final int BorderFrameLayout_rightBorderWidth = 5;
		/**
		 * <p>This symbol is the offset where the topBorderColor
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_topBorderColor
		 */
		public static final int BorderFrameLayout_topBorderColor = 6;
		/**
		 * <p>This symbol is the offset where the topBorderWidth
		 * attribute's value can be found in the {@link #BorderFrameLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#BorderFrameLayout_topBorderWidth
		 */
		public static final int BorderFrameLayout_topBorderWidth = 7;
		/**
		 * Attributes that can be used with a ChickletButton.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_accent_color com.solmelia.android:chicklet_accent_color}</td><td></td></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_icon com.solmelia.android:chicklet_icon}</td><td></td></tr>
		 * <tr><td>{@link #ChickletButton_chicklet_label com.solmelia.android:chicklet_label}</td><td></td></tr>
		 * </table>
		 * @see #ChickletButton_chicklet_accent_color
		 * @see #ChickletButton_chicklet_icon
		 * @see #ChickletButton_chicklet_label
		 */
		public static final int[] ChickletButton = {
				0x7f03000e, 0x7f03000f, 0x7f030010
		};

		/**
		 * <p>This symbol is the offset where the chicklet_accent_color
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_accent_color
		 */
		public static final int ChickletButton_chicklet_accent_color = 0;
		/**
		 * <p>This symbol is the offset where the chicklet_icon
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_icon
		 */
		public static final int ChickletButton_chicklet_icon = 1;
		/**
		 * <p>This symbol is the offset where the chicklet_label
		 * attribute's value can be found in the {@link #ChickletButton} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#ChickletButton_chicklet_label
		 */
		public static final int ChickletButton_chicklet_label = 2;
		/**
		 * Attributes that can be used with a CoachingToolTip.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CoachingToolTip_android_src android:src}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_selectedDotIndicator com.solmelia.android:selectedDotIndicator}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_subTitleText com.solmelia.android:subTitleText}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_titleText com.solmelia.android:titleText}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_viewToInflate com.solmelia.android:viewToInflate}</td><td></td></tr>
		 * <tr><td>{@link #CoachingToolTip_visiblePointer com.solmelia.android:visiblePointer}</td><td></td></tr>
		 * </table>
		 * @see #CoachingToolTip_android_src
		 * @see #CoachingToolTip_selectedDotIndicator
		 * @see #CoachingToolTip_subTitleText
		 * @see #CoachingToolTip_titleText
		 * @see #CoachingToolTip_viewToInflate
		 * @see #CoachingToolTip_visiblePointer
		 */
		public static final int[] CoachingToolTip = {
				0x01010119, 0x7f03005e, 0x7f03006d, 0x7f030073, 0x7f030083,
				0x7f030084
		};
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#src}
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_android_src
		 */
		public static final int CoachingToolTip_android_src = 0;
		/**
		 * <p>This symbol is the offset where the selectedDotIndicator
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_selectedDotIndicator
		 */
		public static final int CoachingToolTip_selectedDotIndicator = 1;
		/**
		 * <p>This symbol is the offset where the subTitleText
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_subTitleText
		 */
		public static final int CoachingToolTip_subTitleText = 2;
		/**
		 * <p>This symbol is the offset where the titleText
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_titleText
		 */
		public static final int CoachingToolTip_titleText = 3;
		/**
		 * <p>This symbol is the offset where the viewToInflate
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_viewToInflate
		 */
		public static final int CoachingToolTip_viewToInflate = 4;
		/**
		 * <p>This symbol is the offset where the visiblePointer
		 * attribute's value can be found in the {@link #CoachingToolTip} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CoachingToolTip_visiblePointer
		 */
		public static final int CoachingToolTip_visiblePointer = 5;

		/**
		 * Attributes that can be used with a CockpitGaugeComponent.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeIcon com.solmelia.android:gaugeIcon}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeLabelColor com.solmelia.android:gaugeLabelColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeMaxColor com.solmelia.android:gaugeMaxColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeMinColor com.solmelia.android:gaugeMinColor}</td><td></td></tr>
		 * <tr><td>{@link #CockpitGaugeComponent_gaugeTitle com.solmelia.android:gaugeTitle}</td><td></td></tr>
		 * </table>
		 * @see #CockpitGaugeComponent_gaugeIcon
		 * @see #CockpitGaugeComponent_gaugeLabelColor
		 * @see #CockpitGaugeComponent_gaugeMaxColor
		 * @see #CockpitGaugeComponent_gaugeMinColor
		 * @see #CockpitGaugeComponent_gaugeTitle
		 */
		public static final int[] CockpitGaugeComponent = {
				0x7f03001b, 0x7f03001c, 0x7f03001d, 0x7f03001e, 0x7f03001f
		};

		/**
		 * <p>This symbol is the offset where the gaugeIcon
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeIcon
		 */
		public static final int CockpitGaugeComponent_gaugeIcon = 0;
		/**
		 * <p>This symbol is the offset where the gaugeLabelColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeLabelColor
		 */
		public static final int CockpitGaugeComponent_gaugeLabelColor = 1;
		/**
		 * <p>This symbol is the offset where the gaugeMaxColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeMaxColor
		 */
		public static final int CockpitGaugeComponent_gaugeMaxColor = 2;
		/**
		 * <p>This symbol is the offset where the gaugeMinColor
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeMinColor
		 */
		public static final int CockpitGaugeComponent_gaugeMinColor = 3;
		/**
		 * <p>This symbol is the offset where the gaugeTitle
		 * attribute's value can be found in the {@link #CockpitGaugeComponent} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CockpitGaugeComponent_gaugeTitle
		 */
		public static final int CockpitGaugeComponent_gaugeTitle = 4;
		/**
		 * Attributes that can be used with a CompetitorWidget.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #CompetitorWidget_competitor_name com.solmelia.android:competitor_name}</td><td></td></tr>
		 * <tr><td>{@link #CompetitorWidget_pin_color com.solmelia.android:pin_color}</td><td></td></tr>
		 * </table>
		 * @see #CompetitorWidget_competitor_name
		 * @see #CompetitorWidget_pin_color
		 */
		public static final int[] CompetitorWidget = {
				0x7f030015, 0x7f03004f
		};

		/**
		 * <p>This symbol is the offset where the competitor_name
		 * attribute's value can be found in the {@link #CompetitorWidget} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CompetitorWidget_competitor_name
		 */
		public static final int CompetitorWidget_competitor_name = 0;
		/**
		 * <p>This symbol is the offset where the pin_color
		 * attribute's value can be found in the {@link #CompetitorWidget} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#CompetitorWidget_pin_color
		 */
		public static final int CompetitorWidget_pin_color = 1;
		/**
		 * Attributes that can be used with a DataBox.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #DataBox_dataLabel com.solmelia.android:dataLabel}</td><td></td></tr>
		 * <tr><td>{@link #DataBox_leftIcon com.solmelia.android:leftIcon}</td><td></td></tr>
		 * </table>
		 * @see #DataBox_dataLabel
		 * @see #DataBox_leftIcon
		 */
		public static final int[] DataBox = {
				0x7f030016, 0x7f030048
		};

		/**
		 * <p>This symbol is the offset where the dataLabel
		 * attribute's value can be found in the {@link #DataBox} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#DataBox_dataLabel
		 */
		public static final int DataBox_dataLabel = 0;
		/**
		 * <p>This symbol is the offset where the leftIcon
		 * attribute's value can be found in the {@link #DataBox} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#DataBox_leftIcon
		 */
		public static final int DataBox_leftIcon = 1;
		/**
		 * Attributes that can be used with a FlowLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #FlowLayout_horizontalSpacing com.solmelia.android:horizontalSpacing}</td><td></td></tr>
		 * <tr><td>{@link #FlowLayout_verticalSpacing com.solmelia.android:verticalSpacing}</td><td></td></tr>
		 * </table>
		 * @see #FlowLayout_horizontalSpacing
		 * @see #FlowLayout_verticalSpacing
		 */
		public static final int[] FlowLayout = {
				0x7f030025, 0x7f030082
		};

		/**
		 * <p>This symbol is the offset where the horizontalSpacing
		 * attribute's value can be found in the {@link #FlowLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_horizontalSpacing
		 */
		public static final int FlowLayout_horizontalSpacing = 0;
		/**
		 * <p>This symbol is the offset where the verticalSpacing
		 * attribute's value can be found in the {@link #FlowLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_verticalSpacing
		 */
		public static final int FlowLayout_verticalSpacing = 1;
		/**
		 * Attributes that can be used with a FlowLayout_LayoutParams.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #FlowLayout_LayoutParams_breakLine com.solmelia.android:breakLine}</td><td></td></tr>
		 * <tr><td>{@link #FlowLayout_LayoutParams_layoutSpacing com.solmelia.android:layoutSpacing}</td><td></td></tr>
		 * </table>
		 * @see #FlowLayout_LayoutParams_breakLine
		 * @see #FlowLayout_LayoutParams_layoutSpacing
		 */
		public static final int[] FlowLayout_LayoutParams = {
				0x7f030007, 0x7f03003e
		};

		/**
		 * <p>This symbol is the offset where the breakLine
		 * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_LayoutParams_breakLine
		 */
		public static final int FlowLayout_LayoutParams_breakLine = 0;
		/**
		 * <p>This symbol is the offset where the layoutSpacing
		 * attribute's value can be found in the {@link #FlowLayout_LayoutParams} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#FlowLayout_LayoutParams_layoutSpacing
		 */
		public static final int FlowLayout_LayoutParams_layoutSpacing = 1;
		/**
		 * Attributes that can be used with a Footer.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #Footer_showBackButton com.solmelia.android:showBackButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showHomeButton com.solmelia.android:showHomeButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showNavButtons com.solmelia.android:showNavButtons}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showSettingsButton com.solmelia.android:showSettingsButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showWebsitesButton com.solmelia.android:showWebsitesButton}</td><td></td></tr>
		 * <tr><td>{@link #Footer_showWorkoutsButton com.solmelia.android:showWorkoutsButton}</td><td></td></tr>
		 * </table>
		 * @see #Footer_showBackButton
		 * @see #Footer_showHomeButton
		 * @see #Footer_showNavButtons
		 * @see #Footer_showSettingsButton
		 * @see #Footer_showWebsitesButton
		 * @see #Footer_showWorkoutsButton
		 */
		public static final int[] Footer = {
				0x7f030061, 0x7f030062, 0x7f030063, 0x7f030064, 0x7f030065,
				0x7f030066
		};

		/**
		 * <p>This symbol is the offset where the showBackButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showBackButton
		 */
		public static final int Footer_showBackButton = 0;
		/**
		 * <p>This symbol is the offset where the showHomeButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showHomeButton
		 */
		public static final int Footer_showHomeButton = 1;
		/**
		 * <p>This symbol is the offset where the showNavButtons
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showNavButtons
		 */
		public static final int Footer_showNavButtons = 2;
		/**
		 * <p>This symbol is the offset where the showSettingsButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showSettingsButton
		 */
		public static final int Footer_showSettingsButton = 3;
		/**
		 * <p>This symbol is the offset where the showWebsitesButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showWebsitesButton
		 */
		public static final int Footer_showWebsitesButton = 4;
		/**
		 * <p>This symbol is the offset where the showWorkoutsButton
		 * attribute's value can be found in the {@link #Footer} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#Footer_showWorkoutsButton
		 */
		public static final int Footer_showWorkoutsButton = 5;
		/**
		 * Attributes that can be used with a GridLayout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #GridLayout_alignmentMode com.solmelia.android:alignmentMode}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_columnCount com.solmelia.android:columnCount}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_columnOrderPreserved com.solmelia.android:columnOrderPreserved}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_orientation com.solmelia.android:orientation}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_rowCount com.solmelia.android:rowCount}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_rowOrderPreserved com.solmelia.android:rowOrderPreserved}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_useDefaultMargins com.solmelia.android:useDefaultMargins}</td><td></td></tr>
		 * </table>
		 * @see #GridLayout_alignmentMode
		 * @see #GridLayout_columnCount
		 * @see #GridLayout_columnOrderPreserved
		 * @see #GridLayout_orientation
		 * @see #GridLayout_rowCount
		 * @see #GridLayout_rowOrderPreserved
		 * @see #GridLayout_useDefaultMargins
		 */
		public static final int[] GridLayout = {
				0x7f030000, 0x7f030013, 0x7f030014, 0x7f03004d, 0x7f03005a,
				0x7f03005b, 0x7f030081
		};
		/**
		 * <p>This symbol is the offset where the alignmentMode
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_alignmentMode
		 */
		public static final int GridLayout_alignmentMode = 0;
		/**
		 * <p>This symbol is the offset where the columnCount
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_columnCount
		 */
		public static final int GridLayout_columnCount = 1;
		/**
		 * <p>This symbol is the offset where the columnOrderPreserved
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_columnOrderPreserved
		 */
		public static final int GridLayout_columnOrderPreserved = 2;
		/**
		 * <p>This symbol is the offset where the orientation
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_orientation
		 */
		public static final int GridLayout_orientation = 3;
		/**
		 * <p>This symbol is the offset where the rowCount
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_rowCount
		 */
		public static final int GridLayout_rowCount = 4;
		/**
		 * <p>This symbol is the offset where the rowOrderPreserved
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_rowOrderPreserved
		 */
		public static final int GridLayout_rowOrderPreserved = 5;
		/**
		 * <p>This symbol is the offset where the useDefaultMargins
		 * attribute's value can be found in the {@link #GridLayout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_useDefaultMargins
		 */
		public static final int GridLayout_useDefaultMargins = 6;
		/**
		 * Attributes that can be used with a GridLayout_Layout.
		 * <p>Includes the following attributes:</p>
		 *
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_height android:layout_height}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_margin android:layout_margin}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginBottom android:layout_marginBottom}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginLeft android:layout_marginLeft}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginRight android:layout_marginRight}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_marginTop android:layout_marginTop}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_android_layout_width android:layout_width}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_column com.solmelia.android:layout_column}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_columnSpan com.solmelia.android:layout_columnSpan}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_columnWeight com.solmelia.android:layout_columnWeight}</td>
		 * <td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_gravity com.solmelia.android:layout_gravity}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_row com.solmelia.android:layout_row}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_rowSpan com.solmelia.android:layout_rowSpan}</td><td></td></tr>
		 * <tr><td>{@link #GridLayout_Layout_layout_rowWeight com.solmelia.android:layout_rowWeight}</td><td></td></tr>
		 * </table>
		 * @see #GridLayout_Layout_android_layout_height
		 * @see #GridLayout_Layout_android_layout_margin
		 * @see #GridLayout_Layout_android_layout_marginBottom
		 * @see #GridLayout_Layout_android_layout_marginLeft
		 * @see #GridLayout_Layout_android_layout_marginRight
		 * @see #GridLayout_Layout_android_layout_marginTop
		 * @see #GridLayout_Layout_android_layout_width
		 * @see #GridLayout_Layout_layout_column
		 * @see #GridLayout_Layout_layout_columnSpan
		 * @see #GridLayout_Layout_layout_columnWeight
		 * @see #GridLayout_Layout_layout_gravity
		 * @see #GridLayout_Layout_layout_row
		 * @see #GridLayout_Layout_layout_rowSpan
		 * @see #GridLayout_Layout_layout_rowWeight
		 */
		public static final int[] GridLayout_Layout = {
				0x010100f4, 0x010100f5, 0x010100f6, 0x010100f7, 0x010100f8, 0x010100f9, 0x010100fa,
				0x7f03003f, 0x7f030040, 0x7f030041, 0x7f030042, 0x7f030043,
				0x7f030044, 0x7f030045
		};
		/**
		 * <p>This symbol is the offset where the layout_column
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_column
		 */
		public static final int GridLayout_Layout_layout_column = 7;
		/**
		 * <p>This symbol is the offset where the layout_columnSpan
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_columnSpan
		 */
		public static final int GridLayout_Layout_layout_columnSpan = 8;
		/**
		 * <p>This symbol is the offset where the layout_columnWeight
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_columnWeight
		 */
		public static final int GridLayout_Layout_layout_columnWeight = 9;
		/**
		 * <p>This symbol is the offset where the layout_gravity
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_gravity
		 */
		public static final int GridLayout_Layout_layout_gravity = 10;
		/**
		 * <p>This symbol is the offset where the layout_row
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_row
		 */
		public static final int GridLayout_Layout_layout_row = 11;
		/**
		 * <p>This symbol is the offset where the layout_rowSpan
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_rowSpan
		 */
		public static final int GridLayout_Layout_layout_rowSpan = 12;
		/**
		 * <p>This symbol is the offset where the layout_rowWeight
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_layout_rowWeight
		 */
		public static final int GridLayout_Layout_layout_rowWeight = 13;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_width}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_width
		 */
		public static final int GridLayout_Layout_android_layout_width = 0;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_height}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_height
		 */
		public static final int GridLayout_Layout_android_layout_height = 1;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_margin}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_margin
		 */
		public static final int GridLayout_Layout_android_layout_margin = 2;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginLeft}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginLeft
		 */
		public static final int GridLayout_Layout_android_layout_marginLeft = 3;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginTop}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginTop
		 */
		public static final int GridLayout_Layout_android_layout_marginTop = 4;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginRight}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginRight
		 */
		public static final int GridLayout_Layout_android_layout_marginRight = 5;
		/**
		 * <p>This symbol is the offset where the {@link android.R.attr#layout_marginBottom}
		 * attribute's value can be found in the {@link #GridLayout_Layout} array.
		 *
		 * @attr ref com.solmelia.android.R.styleable#GridLayout_Layout_android_layout_marginBottom
		 */
		public static final int GridLayout_Layout_android_layout_marginBottom = 6;

		public static final int[] HeaderAndSubtitleButton = {
				0x7f030004, 0x7f030034, 0x7f03006e, 0x7f030072
		};
		public static final int HeaderAndSubtitleButton_bg_drawable = 0;
		public static final int HeaderAndSubtitleButton_icon_drawable = 1;
		public static final int HeaderAndSubtitleButton_subtitle = 2;
		public static final int HeaderAndSubtitleButton_title = 3;

		public static final int[] IfitButton = {
				0x7f030002, 0x7f030008, 0x7f03007d
		};
		public static final int IfitButton_autoFitButton = 0;
		public static final int IfitButton_buttonStyle = 1;
		public static final int IfitButton_typeface = 2;

		public static final int[] IfitFooterPopup = {
				0x7f030050
		};
		public static final int IfitFooterPopup_popup_is_cancelable = 0;

		public static final int[] IfitHeader = {
				0x7f030020, 0x7f030021, 0x7f030022, 0x7f030023
		};
		public static final int IfitHeader_header_buttonLabel = 0;
		public static final int IfitHeader_header_icon = 1;
		public static final int IfitHeader_header_subtitle = 2;
		public static final int IfitHeader_header_title = 3;

		public static final int[] IfitLandingButton = {
				0x7f03003c, 0x7f03003d
		};
		public static final int IfitLandingButton_landing_button_background = 0;
		public static final int IfitLandingButton_landing_title = 1;

		public static final int[] IfitRadioButton = {
				0x7f030035
		};
		public static final int IfitRadioButton_ifitRadioButtonLabel = 0;

		public static final int[] IfitSplitButton = {
				0x7f030009, 0x7f03000a, 0x7f030012, 0x7f030033, 0x7f030070
		};
		public static final int IfitSplitButton_buttonText = 0;
		public static final int IfitSplitButton_button_icon = 1;
		public static final int IfitSplitButton_colorType = 2;
		public static final int IfitSplitButton_iconHeight = 3;
		public static final int IfitSplitButton_textSize = 4;

		public static final int[] IfitTextView = {
				0x7f030001, 0x7f03007d, 0x7f03007e
		};
		public static final int IfitTextView_autoFit = 0;
		public static final int IfitTextView_typeface = 1;
		public static final int IfitTextView_underlined = 2;

		public static final int[] IfitToggleButton = {
				0x7f03000b, 0x7f03000c
		};
		public static final int IfitToggleButton_button_text = 0;
		public static final int IfitToggleButton_button_type = 1;

		public static final int[] IfitToggleContainer = {
				0x7f03005f
		};
		public static final int IfitToggleContainer_selectedIndex = 0;

		public static final int[] IntroTextViewWithImage = {
				0x7f030037, 0x7f030038
		};
		public static final int IntroTextViewWithImage_introTextViewImage = 0;
		public static final int IntroTextViewWithImage_introTextViewlabel = 1;

		public static final int[] MedBox = {
				0x7f030017, 0x7f030019, 0x7f030032, 0x7f03003a, 0x7f03007f
		};
		public static final int MedBox_dataText = 0;
		public static final int MedBox_extraText = 1;
		public static final int MedBox_icon = 2;
		public static final int MedBox_labelText = 3;
		public static final int MedBox_unitText = 4;

		public static final int[] NumberFlipper = {
				0x7f030003, 0x7f030018, 0x7f03001a, 0x7f03003b, 0x7f030071
		};
		public static final int NumberFlipper_background = 0;
		public static final int NumberFlipper_dataTextSize = 1;
		public static final int NumberFlipper_footerTextSize = 2;
		public static final int NumberFlipper_labelTextSize = 3;
		public static final int NumberFlipper_text_color = 4;

		public static final int[] PortalButton = {
				0x010100d4, 0x7f030011, 0x7f030039, 0x7f03004e, 0x7f03005d, 0x7f030060,
				0x7f03006c, 0x7f03007d
		};
		public static final int PortalButton_android_background = 0;
		public static final int PortalButton_color = 1;
		public static final int PortalButton_label = 2;
		public static final int PortalButton_parent_color = 3;
		public static final int PortalButton_secondary_color = 4;
		public static final int PortalButton_set_state_color_text = 5;
		public static final int PortalButton_src = 6;
		public static final int PortalButton_typeface = 7;

		public static final int[] PortalCheckBox = {
				0x7f030051, 0x7f030052, 0x7f03007d
		};
		public static final int PortalCheckBox_portalCheckBoxText = 0;
		public static final int PortalCheckBox_portalCheckBoxTextSize = 1;
		public static final int PortalCheckBox_typeface = 2;

		public static final int[] PortalEditText = {
				0x01010220, 0x7f03000d, 0x7f030024, 0x7f030036, 0x7f03004a,
				0x7f030053, 0x7f03006f, 0x7f03007d
		};
		public static final int PortalEditText_android_inputType = 0;
		public static final int PortalEditText_checkboxVisibility = 1;
		public static final int PortalEditText_hint = 2;
		public static final int PortalEditText_imageVisibility = 3;
		public static final int PortalEditText_nextFocusId = 4;
		public static final int PortalEditText_portalEditTextErrorMessage = 5;
		public static final int PortalEditText_textColorHint = 6;
		public static final int PortalEditText_typeface = 7;

		public static final int[] RmrGenreItem = {
				0x7f030058, 0x7f030059
		};
		public static final int RmrGenreItem_rmrGenreImageSrc = 0;
		public static final int RmrGenreItem_rmrGenreTitle = 1;

		public static final int[] RoundProgress = {
				0x7f030049, 0x7f03004c, 0x7f030054, 0x7f030055, 0x7f030076
		};
		public static final int RoundProgress_max = 0;
		public static final int RoundProgress_numTicks = 1;
		public static final int RoundProgress_progress = 2;
		public static final int RoundProgress_progressDrawable = 3;
		public static final int RoundProgress_track = 4;

		public static final int[] SquareProgress = {
				0x7f030067, 0x7f030068, 0x7f030069, 0x7f03006a, 0x7f03006b
		};
		public static final int SquareProgress_square_numTicks = 0;
		public static final int SquareProgress_square_progress = 1;
		public static final int SquareProgress_square_progressDrawable = 2;
		public static final int SquareProgress_square_progressMax = 3;
		public static final int SquareProgress_square_progressTrack = 4;

		public static final int[] TargetSlider = {
				0x7f030080
		};
		public static final int TargetSlider_upsideDown = 0;

		public static final int[] TrackDataBox = {
				0x7f030077, 0x7f030078, 0x7f030079, 0x7f03007a, 0x7f03007b,
				0x7f03007c
		};
		public static final int TrackDataBox_track_data_icon = 0;
		public static final int TrackDataBox_track_data_secondary_value = 1;
		public static final int TrackDataBox_track_data_title = 2;
		public static final int TrackDataBox_track_data_title_text_size = 3;
		public static final int TrackDataBox_track_data_value = 4;
		public static final int TrackDataBox_track_data_value_text_size = 5;

		public static final int[] WifiButton = {
				0x7f030085
		};
		public static final int WifiButton_wifiStrength = 0;
	}

	public static final class xml {
		public static final int widget_info = 0x7f0f0000;
	}
}
