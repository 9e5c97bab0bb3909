package com.eltalio.app.mtakeout.versionb;

/**
 * Version-update information. The me tab (MeFragment1) only declares a field of this type and
 * never fills or reads it, so the class has no members yet.
 */
public class UpdataInfo {
}
