/*
 * Stand-in for com.bigkoo.pickerview.TimePickerView (Android-PickerView, not served here).
 * The app only declares a field of this type (MeCenterActivity) and never builds or shows one,
 * so the class has no members.
 */
package com.bigkoo.pickerview;

public class TimePickerView {
}
