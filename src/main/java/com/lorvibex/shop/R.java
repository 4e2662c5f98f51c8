package com.lorvibex.shop;

public final class R {
    private R() {}

    public static final class color {
        public static int cream = 2131034170;
        public static int cream_2 = 2131034171;
        public static int emerald = 2131034214;
        public static int gold = 2131034219;
        public static int gold_deep = 2131034220;
        public static int ink = 2131034223;
        public static int ink_soft = 2131034224;
        public static int maroon = 2131034660;
        public static int maroon_dark = 2131034661;
        public static int ruby = 2131034893;
        public static int white = 2131034919;

        private color() {}
    }

    public static final class drawable {
        public static int bg_badge_cart = 2131165305;
        public static int bg_badge_discount = 2131165306;
        public static int bg_button_maroon = 2131165307;
        public static int bg_button_outline = 2131165308;
        public static int bg_card = 2131165309;
        public static int bg_chip = 2131165310;
        public static int splash_logo = 2131165447;

        private drawable() {}
    }

    public static final class id {
        public static int accountButton = 2131230768;
        public static int addToCartButton = 2131230792;
        public static int addressInput = 2131230793;
        public static int applyCouponButton = 2131230809;
        public static int backButton = 2131230817;
        public static int buyControlsRow = 2131230832;
        public static int buyNowButton = 2131230833;
        public static int callAulButton = 2131230838;
        public static int callPattamundaiButton = 2131230840;
        public static int cartBadge = 2131230843;
        public static int cartButton = 2131230844;
        public static int cartRecycler = 2131230845;
        public static int categoryRecycler = 2131230846;
        public static int categorySpinner = 2131230847;
        public static int changeNumberLink = 2131230856;
        public static int checkoutSection = 2131230860;
        public static int chipLabel = 2131230861;
        public static int cityInput = 2131230864;
        public static int contactButton = 2131230875;
        public static int contactLink = 2131230876;
        public static int continueShoppingButton = 2131230881;
        public static int couponInput = 2131230886;
        public static int deliveryFields = 2131230898;
        public static int deliveryTab = 2131230899;
        public static int discountBadge = 2131230914;
        public static int drawerAbout = 2131230926;
        public static int drawerAccount = 2131230927;
        public static int drawerAccountLabel = 2131230928;
        public static int drawerCart = 2131230929;
        public static int drawerCollections = 2131230930;
        public static int drawerContact = 2131230931;
        public static int drawerFavourites = 2131230932;
        public static int drawerHome = 2131230933;
        public static int drawerLayout = 2131230934;
        public static int drawerOrders = 2131230935;
        public static int emailInput = 2131230945;
        public static int emptyText = 2131230947;
        public static int favouriteButton = 2131230957;
        public static int favouritesLink = 2131230958;
        public static int googleSignInButton = 2131230980;
        public static int googleStatusText = 2131230981;
        public static int itemAmount = 2131231016;
        public static int itemLineTotal = 2131231017;
        public static int itemMeta = 2131231018;
        public static int itemName = 2131231019;
        public static int itemPhoto = 2131231020;
        public static int itemProductName = 2131231021;
        public static int itemStatus = 2131231022;
        public static int itemUnavailable = 2131231023;
        public static int labelDiscount = 2131231028;
        public static int labelGst = 2131231029;
        public static int logoutButton = 2131231043;
        public static int mapsButton = 2131231045;
        public static int menuButton = 2131231072;
        public static int nameInput = 2131231108;
        public static int newAccountFields = 2131231119;
        public static int orderRecycler = 2131231145;
        public static int ordersLink = 2131231146;
        public static int otpHint = 2131231147;
        public static int otpInput = 2131231148;
        public static int payButton = 2131231161;
        public static int phoneInput = 2131231164;
        public static int pickupFields = 2131231165;
        public static int pickupTab = 2131231166;
        public static int pincodeInput = 2131231168;
        public static int productImage = 2131231173;
        public static int productMeta = 2131231174;
        public static int productMrp = 2131231175;
        public static int productName = 2131231176;
        public static int productPrice = 2131231177;
        public static int productRecycler = 2131231178;
        public static int profileEmail = 2131231180;
        public static int profileName = 2131231181;
        public static int profilePhone = 2131231182;
        public static int qtyMinusButton = 2131231186;
        public static int qtyPlusButton = 2131231187;
        public static int qtyText = 2131231188;
        public static int rate22k = 2131231190;
        public static int rate24k = 2131231191;
        public static int rateSilver = 2131231192;
        public static int referenceText = 2131231195;
        public static int removeButton = 2131231196;
        public static int rowCoupon = 2131231204;
        public static int rowDiscount = 2131231205;
        public static int rowGst = 2131231206;
        public static int rowMaking = 2131231207;
        public static int rowMetal = 2131231208;
        public static int rowWallet = 2131231209;
        public static int sendCodeButton = 2131231241;
        public static int showroomSpinner = 2131231248;
        public static int stateInput = 2131231274;
        public static int statusText = 2131231277;
        public static int step1Container = 2131231278;
        public static int step2Container = 2131231279;
        public static int swipeRefresh = 2131231286;
        public static int unavailableCard = 2131231340;
        public static int unavailableNoteText = 2131231341;
        public static int useWalletCheckbox = 2131231347;
        public static int valCategory = 2131231348;
        public static int valCoupon = 2131231349;
        public static int valDiscount = 2131231350;
        public static int valGst = 2131231351;
        public static int valMaking = 2131231352;
        public static int valMakingType = 2131231353;
        public static int valMetal = 2131231354;
        public static int valStock = 2131231355;
        public static int valSubtotal = 2131231356;
        public static int valTotal = 2131231357;
        public static int valWallet = 2131231358;
        public static int variantChipRow = 2131231359;
        public static int variantScroll = 2131231360;
        public static int verifyButton = 2131231361;
        public static int viewBillButton = 2131231363;
        public static int viewOrdersButton = 2131231364;
        public static int walletLabel = 2131231373;
        public static int walletRow = 2131231374;
        public static int whatsappAulButton = 2131231376;
        public static int whatsappPattamundaiButton = 2131231377;

        private id() {}
    }

    public static final class layout {
        public static int activity_about = 2131427356;
        public static int activity_account = 2131427357;
        public static int activity_cart = 2131427358;
        public static int activity_checkout = 2131427359;
        public static int activity_collections = 2131427360;
        public static int activity_contact = 2131427361;
        public static int activity_favourites = 2131427362;
        public static int activity_home = 2131427363;
        public static int activity_login = 2131427364;
        public static int activity_order_confirmation = 2131427365;
        public static int activity_orders = 2131427366;
        public static int activity_product_detail = 2131427367;
        public static int activity_splash = 2131427368;
        public static int item_cart = 2131427387;
        public static int item_category_chip = 2131427388;
        public static int item_order = 2131427389;
        public static int item_product = 2131427390;

        private layout() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {}
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int default_web_client_id = 2131755073;

        private string() {}
    }

    public static final class style {
        public static int BreakupLabel = 2131820831;
        public static int BreakupRow = 2131820832;
        public static int BreakupValue = 2131820833;
        public static int DrawerItem = 2131820838;
        public static int Theme_AviramShop = 2131821094;
        public static int Theme_AviramShop_Splash = 2131821095;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config = 2131951617;

        private xml() {}
    }
}
