// Stand-in for kongzue DialogV2's com.kongzue.dialog.v2.DialogSettings (not served): the look the app asks for.
// The stand-in's dialogs are plain platform dialogs, which keep these values without drawing them.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static boolean use_blur;
    public static int style;
    public static int tip_theme;
    public static int dialog_theme;
}
