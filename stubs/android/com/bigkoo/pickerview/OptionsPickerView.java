/*
 * Stand-in for com.bigkoo.pickerview.OptionsPickerView (Android-PickerView, not served here).
 * The app only declares fields of this type (MeCenterActivity) and never builds or shows one,
 * so the class has no members.
 */
package com.bigkoo.pickerview;

public class OptionsPickerView {
}
