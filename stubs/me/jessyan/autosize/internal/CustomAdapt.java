/*
 * Replacement for AndroidAutoSize's CustomAdapt interface (me.jessyan.autosize), which no Maven
 * registry serves. Only the interface: nothing here rescales screens, so the values the
 * activities return are not applied.
 */
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    /** True to scale against the design width, false against the design height. */
    boolean isBaseOnWidth();

    /** The design size in dp along the axis isBaseOnWidth chooses. */
    float getSizeInDp();
}
