package com.calvonia.adplugin;

/**
 * Callback ids of the Unity listener. The engine registers its targets with these indices:
 * AdPlugIn.subscribeUnityCallBackFunctions(getIndex(), object, method). The indices are numbered in the order
 * the launcher's listener first uses the constants, then the ad events of the ad core (AD_*).
 */
public enum SubscribeType {
    EVENT_D(1),
    EVENT_M(2),
    EVENT_R(3),
    EVENT_A(4),
    EVENT_T(5),
    EVENT_K0(6),
    EVENT_F(7),
    EVENT_F2(8),
    EVENT_C(9),
    EVENT_H(10),
    EVENT_W0(11),
    EVENT_G(12),
    EVENT_G0(13),
    EVENT_H2(14),
    EVENT_K(15),
    EVENT_K2(16),
    EVENT_E(17),
    EVENT_S(18),
    EVENT_P(19),
    EVENT_P0(20),
    EVENT_L(21),
    EVENT_X(22),
    EVENT_M0(23),
    EVENT_I2(24),
    EVENT_Y2(25),
    EVENT_Q(26),
    EVENT_V0(27),
    EVENT_Y(28),
    EVENT_J2(29),
    EVENT_J0(30),
    EVENT_D0(31),
    EVENT_E0(32),
    EVENT_O(33),
    GOOGLE_LOGIN_SUCCESS(34),
    PURCHASE_ID(35),
    GET_PRODUCT_PRICE(36),
    EVENT_B(37),
    EVENT_I0(38),
    EVENT_N(39),
    EVENT_H0(40),
    EVENT_I(41),
    EVENT_J(42),
    PURCHASE_ORDER_ID(43),
    EVENT_Z(44),
    EVENT_E2(45),
    BANNER_CLICK(46),
    CLICK_AD(47),
    BACK_PRESSED(48),
    GOOGLE_LOGIN_FAILED(49),
    BANNER_FAILED(50),
    EVENT_C0(51),
    EVENT_O0(52),
    EVENT_L0(53),
    EVENT_R0(54),
    EVENT_T0(55),
    EVENT_S0(56),
    AD_LOAD_FAILED(57),
    AD_SHOW_FAILED(58),
    AD_REWARDED(59),
    AD_REVENUE(60),
    AD_EVENT(61);

    private final int index;

    SubscribeType(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
