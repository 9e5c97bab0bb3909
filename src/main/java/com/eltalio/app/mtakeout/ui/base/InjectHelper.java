/*
 * Reads the AhView value from an object's runtime class; AhView is not marked inherited, so a
 * subclass without its own annotation makes injectObject throw.
 */
package com.eltalio.app.mtakeout.ui.base;

public class InjectHelper {

    public static int injectObject(Object o) throws Exception {

        AhView ahView = o.getClass().getAnnotation(AhView.class);
        if (ahView == null) {
            throw new Exception("No injection layout");
        }

        try {
            int layout = ahView.value();
            return layout;
        } catch (Throwable e) {
            throw new Exception("No injection layout");
        }

    }
}
